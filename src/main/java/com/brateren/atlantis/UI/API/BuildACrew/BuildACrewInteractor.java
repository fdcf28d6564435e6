/*
 * Declares the asynchronous crew-request call, whose outcome comes back through the listener's
 * onSuccess or onError.
 */
package com.brateren.atlantis.UI.API.BuildACrew;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectDataParam;

public interface BuildACrewInteractor {

    public interface BuildACrewListener {
        void onError(String message);
        void onSuccess(String data);
    }

    void addBuildACrew(BuildACrewListener changeListener, String title, ClientProjectDataParam data);
}
