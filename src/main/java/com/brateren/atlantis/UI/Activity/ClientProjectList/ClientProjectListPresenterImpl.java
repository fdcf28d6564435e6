/*
 * Passes the view's list requests to a ClientProjectListInteractorImpl and sends its callbacks
 * back to the view. It registers itself as the interactor's listener. Every callback checks that
 * the view is non-null before forwarding.
 */
package com.brateren.atlantis.UI.Activity.ClientProjectList;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItem;
import com.brateren.atlantis.Pojo.ClientProject_Item.ProjectListParam;

import java.util.ArrayList;

public class ClientProjectListPresenterImpl implements ClientProjectListPresenter, ClientProjectListInteractor.ClientProjectChangeListener {

    public ClientProjectView clientProjectView;
    public ClientProjectListInteractor clientProjectListInteractor;

    public ClientProjectListPresenterImpl(ClientProjectView clientProjectView) {

        this.clientProjectView = clientProjectView;
        // Each presenter creates its own interactor, so the view only ever depends on this
        // presenter.
        this.clientProjectListInteractor = new ClientProjectListInteractorImpl();
    }

    @Override
    public void getProjectList(ProjectListParam projectListParam) {
        if (clientProjectView != null)
            clientProjectView.onShowProgress();

        // Passing this makes the presenter receive onShowProject, onSuccess and onError.
        clientProjectListInteractor.getProjectList(projectListParam, this);

    }


    @Override
    public void onShowProject(ArrayList<ClientProjectItem> clientProjectItemArrayList) {
        if (clientProjectView != null)
            clientProjectView.setProjectList(clientProjectItemArrayList);

    }

    @Override
    public void onSuccess() {
        if (clientProjectView != null)
            clientProjectView.onSuccess();

    }

    @Override
    public void onError(String error) {
        if (clientProjectView != null)
            clientProjectView.onError(error);

    }


}
