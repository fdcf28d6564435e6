/*
 * Connects NewProjectView to an interactor, passing itself as the interactor's listener. Requests
 * go out through the interactor; results come back through the listener methods and are passed to
 * the view, with a null check on the success and error paths.
 */
package com.brateren.atlantis.UI.Activity.ClientNewProject;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItemParam;
import com.brateren.atlantis.Pojo.NewProject_Item.ProjectResult;
import com.brateren.atlantis.Pojo.Register_Item.ClientRegisterResult;
import com.brateren.atlantis.Pojo.Register_Item.ClientRegister_Param;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.List;

public class NewProjectPresenterImpl implements NewProjectPresenter, NewProjectInteractor.NewProjectChangeListener {

    public NewProjectView projectView;
    public NewProjectInteractor projectInteractor;

    public NewProjectPresenterImpl(NewProjectView projectView) {
        this.projectView = projectView;
        // The interactor is created here rather than passed in, so each presenter has its own
        // instance and its own flagType state.
        projectInteractor = new NewProjectInteractorImpl();
    }

    @Override
    public void postProjectDetails(ClientProjectItemParam clientProjectItemParam) {
        // Offline, no request is sent and the view gets an error, which closes its progress.
        if (Common_Utils.isNetworkAvailable()) {
            projectInteractor.postProjectDetails(clientProjectItemParam, this);
        } else {
            onError("No internet connection");
        }
    }

    @Override
    public void postCompanyDetails(ClientRegister_Param clientRegisterParam) {
        // Same network check as postProjectDetails: when offline, onError reaches the view and no
        // request is sent.
        if (Common_Utils.isNetworkAvailable()) {
            projectInteractor.postCompanyDetails(clientRegisterParam, this);
        } else {
            onError("No internet connection");
        }
    }

    //Interactor callback
    @Override
    public void onSuccess(String msg, ProjectResult projectResult) {
        if (projectView != null) {
            projectView.onSuccess(msg, projectResult);
        }
    }

    @Override
    public void onSuccessRegister(ClientRegisterResult createRegisterClient) {
        if (projectView != null) {
            projectView.onSuccessRegister(createRegisterClient);
        }
    }

    @Override
    public void onError(String message) {
        if (projectView != null) {
            projectView.onError(message);
        }
    }

    @Override
    public void getProjectBanner() {
        // Sent without the network check used by the other two requests.
        projectInteractor.getBannerImage(this);
    }

    @Override
    public void getProjectBanner(List<String> projectBanner) {
        projectView.showProjectBanner(projectBanner);
    }
}
