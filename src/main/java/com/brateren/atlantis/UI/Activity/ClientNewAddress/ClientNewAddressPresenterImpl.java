/*
 * Sits between the address screen and ClientNewAddressInteractorImpl. It forwards requests to the
 * interactor, passing itself as the listener, and relays each callback to the view, skipping it
 * when the view is null. Only addNewAddress checks connectivity and shows progress.
 */
package com.brateren.atlantis.UI.Activity.ClientNewAddress;

import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.NewAddressParam;
import com.brateren.atlantis.Pojo.LocationAddress_Item.Location;
import com.brateren.atlantis.Utils.Common_Utils;

public class ClientNewAddressPresenterImpl implements ClientNewAddressPresenter, ClientNewAddressInteractor.ClientNewAddressChangeListener {
    public ClientNewAddressView clientNewAddressView;
    public ClientNewAddressInteractor clientNewAddressInteractor;

    public ClientNewAddressPresenterImpl(ClientNewAddressView clientNewAddressView) {
        this.clientNewAddressView = clientNewAddressView;
        this.clientNewAddressInteractor = new ClientNewAddressInteractorImpl();
    }

    @Override
    public void addNewAddress(NewAddressParam newAddressParam) {
        // Offline, no request is made and no progress indicator is shown; an error is reported instead.
        if (Common_Utils.isNetworkAvailable()) {
            if (clientNewAddressView != null) {
                clientNewAddressView.showProgress();
            }
            clientNewAddressInteractor.postNewAddress(newAddressParam, this);
        } else {
            onError("No internet connection");
        }
    }

    @Override
    public void getLatLong(String pincode) {
        // No network check here; a failed lookup comes back through onError and so reaches
        // showError.
        clientNewAddressInteractor.getLatLong(pincode,this);
    }

    @Override
    public void getLatLong(Location location) {
        if (clientNewAddressView != null) {
            clientNewAddressView.getLatLong(location);
        }
    }



    @Override
    public void onSuccess() {
        if (clientNewAddressView != null) {
            clientNewAddressView.showSuccess();
        }
    }

    /**
     * Carries post errors, lookup errors and the offline case alike to the view's showError.
     */
    @Override
    public void onError(String errorMsg) {
        if (clientNewAddressView != null) {
            clientNewAddressView.showError(errorMsg);
        }
    }
}
