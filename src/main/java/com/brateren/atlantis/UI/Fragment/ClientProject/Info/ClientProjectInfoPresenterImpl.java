/*
 * Relays between the info view and its interactor. It shows progress, starts the request with
 * itself as listener, and passes the page, success and error back to the view.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Info;

public class ClientProjectInfoPresenterImpl implements ClientProjectInfoPresenter, ClientProjectInfoInteractor.ClientProjectInfoChangeListener{

    public ClientProjectInfoView projectInfoView;
    public ClientProjectInfoInteractor projectInfoInteractor;

    public ClientProjectInfoPresenterImpl(ClientProjectInfoView projectInfoView){
        this.projectInfoView = projectInfoView;
        this.projectInfoInteractor= new ClientProjectInfoInteractorImpl();
    }

    @Override
    public void getProjectInfo(String projectID) {
        // Progress is shown before the request starts, so the hide calls made on success or error
        // come after it.
        if(projectInfoView != null)
            projectInfoView.onShowProgress();

        projectInfoInteractor.getProjectInfo(projectID,this);
    }


    @Override
    public void onShowPage(String info) {
        // Each callback is dropped when the view reference is null.
        if(projectInfoView != null)
            projectInfoView.onShowProjectInfo(info);
    }

    @Override
    public void onSuccess() {
        if(projectInfoView != null)
            projectInfoView.onSuccess();
    }

    @Override
    public void onError(String error) {
        if(projectInfoView != null)
            projectInfoView.onError(error);
    }

}
