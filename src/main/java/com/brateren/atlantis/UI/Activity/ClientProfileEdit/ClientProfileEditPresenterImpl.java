/*
 * Sits between the activity and a ClientProfileEditInteractorImpl that it creates itself. Each
 * request from the view first shows progress, then goes to the interactor with this object as the
 * listener. Each result is passed back only while a view is set. Updates are also gated on network
 * availability, but fetches are not.
 */
package com.brateren.atlantis.UI.Activity.ClientProfileEdit;

import com.brateren.atlantis.Pojo.ClientProfile_Item.ClientProfileParam;
import com.brateren.atlantis.Pojo.ClientProfile_Item.ProfileData;
import com.brateren.atlantis.Utils.Common_Utils;

public class ClientProfileEditPresenterImpl implements ClientProfileEditPresenter, ClientProfileEditInteractor.CustomerProfileChangeListener {

    public ClientProfileEditView clientProfileEditView;
    public ClientProfileEditInteractor clientProfileEditInteractor;

    public ClientProfileEditPresenterImpl(ClientProfileEditView clientProfileView) {
        this.clientProfileEditView = clientProfileView;
        this.clientProfileEditInteractor = new ClientProfileEditInteractorImpl();
    }

    @Override
    public void getProfile() {
        if (clientProfileEditView != null) {
            clientProfileEditView.showProgress();
        }
        // There is no network check here. When offline, the fetch fails in the interactor's
        // onFailure and comes back through onError.
        clientProfileEditInteractor.getProfile(this);
    }


    @Override
    public void updateProfile(ClientProfileParam clientProfileParam) {
        // Progress is shown before the network check. When there is no network, no request is made
        // and the view is told through onError.
        if (clientProfileEditView != null)
            clientProfileEditView.showProgress();
        if (Common_Utils.isNetworkAvailable())
            clientProfileEditInteractor.updateProfile(clientProfileParam, this);
        else
            onError("No internet connection");
    }

    @Override
    public void onGetProfile(ProfileData data) {
        if (clientProfileEditView != null)
            clientProfileEditView.getProfile(data);

    }

    @Override
    public void onSuccess() {
        if (clientProfileEditView != null)
            clientProfileEditView.onSuccess();
    }

    @Override
    public void onError(String message) {
        if (clientProfileEditView != null)
            clientProfileEditView.onError(message);
    }

}
