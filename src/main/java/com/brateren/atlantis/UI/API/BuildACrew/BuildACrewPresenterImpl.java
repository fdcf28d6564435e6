/*
 * Connects a BuildACrewView to the crew interactor and passes its own listener callbacks back to
 * the view. Progress is shown before the request starts, and later success or error text goes to
 * the same view.
 */
package com.brateren.atlantis.UI.API.BuildACrew;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectDataParam;

public class BuildACrewPresenterImpl implements BuildACrewPresenter, BuildACrewInteractor.BuildACrewListener {

    public BuildACrewView clientAddressView;
    public BuildACrewInteractor addressInteractor;

    public BuildACrewPresenterImpl(BuildACrewView clientAddressView) {
        this.clientAddressView = clientAddressView;
        addressInteractor = new BuildACrewInteractorImpl();
    }

    @Override
    public void onError(String error) {
        // The view may be null, so every callback checks it before use and a reply with no view is
        // dropped.
        if (clientAddressView != null)
            clientAddressView.showError(error);
    }


    @Override
    public void onSuccess(String data) {
        if (clientAddressView != null)
            clientAddressView.showSuccess(data);
    }

    @Override
    public void addBuildACew(String title, ClientProjectDataParam data) {
        if (clientAddressView != null)
            clientAddressView.showProgress();
        // It passes itself as the listener, so the interactor's replies arrive in onError or
        // onSuccess above.
        addressInteractor.addBuildACrew(this, title, data);

    }
}
