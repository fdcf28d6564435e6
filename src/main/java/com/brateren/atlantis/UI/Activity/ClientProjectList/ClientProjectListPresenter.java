/*
 * Entry point that a view calls to request the project list.
 */
package com.brateren.atlantis.UI.Activity.ClientProjectList;

import com.brateren.atlantis.Pojo.ClientProject_Item.ProjectListParam;

public interface ClientProjectListPresenter {

    void getProjectList(ProjectListParam projectListParam) ;
}
