package com.brateren.atlantis.UI.Activity.ClientNewAddress;

import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.NewAddressParam;
import com.brateren.atlantis.Pojo.LocationAddress_Item.Location;
import com.brateren.atlantis.Utils.Common_Utils;

/**
 * Connects the view and the interactor and forwards interactor results to the view when one is
 * set.
 */
public class ClientNewAddressPresenterImpl implements ClientNewAddressPresenter, ClientNewAddressInteractor.ClientNewAddressChangeListener {
    public ClientNewAddressView clientNewAddressView;
    public ClientNewAddressInteractor clientNewAddressInteractor;

    public ClientNewAddressPresenterImpl(ClientNewAddressView clientNewAddressView) {
        this.clientNewAddressView = clientNewAddressView;
        this.clientNewAddressInteractor = new ClientNewAddressInteractorImpl();
    }

    @Override
    public void addNewAddress(NewAddressParam newAddressParam) {
        if (clientNewAddressView != null) {
            clientNewAddressView.showProgress();
        }
        // Offline, showProgress has already run but no request is made, so the progress indicator
        // is left showing.
        if (Common_Utils.isNetworkAvailable()) {
            clientNewAddressInteractor.postNewAddress(newAddressParam, this);
        }
    }

    @Override
    public void getLatLong(String pincode) {
        // No network check or progress indicator here; the lookup runs in the background.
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

    @Override
    public void onError(String errorMsg) {
        if (clientNewAddressView != null) {
            clientNewAddressView.showError(errorMsg);
        }
    }
}
