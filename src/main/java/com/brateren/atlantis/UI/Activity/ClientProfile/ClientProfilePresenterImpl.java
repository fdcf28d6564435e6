/*
 * Sits between the profile screen and ClientProfileInteractorImpl. getProfile shows progress and
 * starts the fetch, passing itself as the listener. Both callbacks forward to the view only while
 * it is non-null.
 */
package com.brateren.atlantis.UI.Activity.ClientProfile;

import com.brateren.atlantis.Pojo.ClientProfile_Item.ProfileData;

public class ClientProfilePresenterImpl  implements ClientProfilePresenter,ClientProfileInteractor.CustomerProfileChangeListener {

    public ClientProfileInteractor clientProfileInteractor;
    public ClientProfileView clientProfileView;
    public ClientProfilePresenterImpl(ClientProfileView clientProfileView) {
        this.clientProfileView = clientProfileView;
        this.clientProfileInteractor = new ClientProfileInteractorImpl();
    }

    @Override
    public void getProfile() {

        if (clientProfileView != null) {
            // Progress is shown before the request so that the view's success or error handler can
            // hide it.
            clientProfileView.showProgress();
        }
        clientProfileInteractor.getProfile(this);
    }


    @Override
    public void onGetProfile(ProfileData profileData) {
        if (clientProfileView != null) {

            clientProfileView.getProfile(profileData);
        }
    }

    @Override
    public void onError(String msg) {
        if (clientProfileView != null) {
            clientProfileView.onError(msg);
        }

    }
}
