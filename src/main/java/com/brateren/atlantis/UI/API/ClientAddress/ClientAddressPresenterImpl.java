/*
 * Connects a ClientAddressView to the address interactor for both creating and listing addresses.
 * Both requests show progress first. The interactor's callbacks are then passed to the view on the
 * matching method.
 */
package com.brateren.atlantis.UI.API.ClientAddress;

import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.ProjectAddressResult;
import com.brateren.atlantis.UI.Fragment.New_Project.Address1;

import java.util.List;

public class ClientAddressPresenterImpl implements ClientAddressPresenter, ClientAddressInteractor.ClientAddressChangeListener {

    public ClientAddressView clientAddressView;
    public ClientAddressInteractor addressInteractor;

    /**
     * The interactor is created here, so each presenter has its own instance.
     */
    public ClientAddressPresenterImpl(ClientAddressView clientAddressView) {
        this.clientAddressView = clientAddressView;
        addressInteractor = new ClientAddressInteractorImpl();
    }

    @Override
    public void getAllAddressList() {
        if (clientAddressView != null)
            clientAddressView.showProgress();
        // The presenter passes itself as the listener, so the list or the error returns through
        // getTitleAddress or onError.
        addressInteractor.getAllProjectAddress(this);
    }

    @Override
    public void addAddress(String title, Address1 address1) {
        if (clientAddressView != null)
            clientAddressView.showProgress();
        // The title is passed along, but the shown requestAddress builds its fields only from
        // address1.
        addressInteractor.addAdress(this, title, address1);
    }

    @Override
    public void onSuccess(AddressData data) {
        // The view may be null, so replies with no view are dropped.
        if (clientAddressView != null)
            clientAddressView.showSuccess(data);
    }

    @Override
    public void getTitleAddress(List<ProjectAddressResult> list) {
        if (clientAddressView != null)
            clientAddressView.getTitleAddress(list);
    }


    @Override
    public void onError(String error) {
        if (clientAddressView != null)
            clientAddressView.showError(error);
    }
}
