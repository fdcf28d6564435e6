/*
 * Connects the address view to its interactor. The view's request goes to the interactor with this
 * object as listener, and results and errors come back through the listener methods to the view.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Address;

import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.ProjectAddressResult;

public class ClientProjectAddressPresenterImpl implements ClientProjectAddressPresenter, ClientProjectAddressInteractor.ClientProjectAddressChangeListener {

    public ClientProjectAddressInteractor projectAddressInteractor;
    public ClientProjectAddressView projectAddressView;

    public ClientProjectAddressPresenterImpl(ClientProjectAddressView projectAddressView){
        this.projectAddressView = projectAddressView;
        // Each presenter builds its own interactor, so every call of the fragment's init creates a
        // new pair.
        this.projectAddressInteractor = new ClientProjectAddressInteractorImpl();
    }

    @Override
    public void getProjectAddress(String id) {
        projectAddressInteractor.getProjectAddress(id,this);
    }

    @Override
    public void getAddressData(ProjectAddressResult projectAddressResult) {
        // Nothing is forwarded when the view reference is null.
        if(projectAddressView != null)
            projectAddressView.getProjectAddress(projectAddressResult);
    }


    @Override
    public void onError(String error) {
        if(projectAddressView != null)
            projectAddressView.showError(error);
    }

}
