/*
 * A screen calls this to submit a crew request with a title and project data.
 */
package com.brateren.atlantis.UI.API.BuildACrew;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectDataParam;

public interface BuildACrewPresenter {

    void addBuildACew(String title, ClientProjectDataParam data);
}
