/*
 * Presenter between a pincode view and the interactor it creates in its constructor. It shows
 * progress, checks the network, starts the lookup with itself as the listener, and passes the
 * interactor's address or error callbacks on to the view. Each view call is skipped when the view
 * is null.
 */
package com.brateren.atlantis.UI.API.Pincode;

import com.brateren.atlantis.Utils.Common_Utils;

// Duty of PincodeApiPresenterImpl
public class PincodeApiPresenterImpl implements PincodeApiPresenter, PincodeApiInteractor.PunchApiInteractorChangeListener {
    public PincodeApiView punchApiView;
    public PincodeApiInteractor punchApiInteractor;


    public PincodeApiPresenterImpl(PincodeApiView punchApiView) {
        this.punchApiView = punchApiView;
        punchApiInteractor = new PincodeApiInteractorImpl();

    }

    /**
     * Shows progress, then delegates the pincode lookup to the interactor
     * when the network is available.
     *
     * @param pincode pincode to look up
     */

    @Override
    public void getAddressFromPincode(String pincode) {
        if (punchApiView != null) {
            punchApiView.showPunchProgress();
        }
        // Progress is shown before this network check, so with no network the view sees progress
        // and then onError. The punch presenter checks the network first.
        if (Common_Utils.isNetworkAvailable()) {
            punchApiInteractor.getAddressFromPincode(pincode, this);

        } else {
            onError("No internet connection");
        }
    }

    @Override
    public void onError(String message) {
        if (punchApiView != null) {
            punchApiView.onError(message);
        }
    }

    @Override
    public void setAddressFromPincode(Data1 data) {
        if (punchApiView != null) {
            punchApiView.showAddressFromPincode(data);
        }

    }


}
