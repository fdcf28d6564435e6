/*
 * Entry point the info view calls to request a project's page by id.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Info;

public interface ClientProjectInfoPresenter {
    void getProjectInfo(String projectID);
}
