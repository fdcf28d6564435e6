/*
 * Connects the edit screen to the network interactor. Each request first shows progress on the
 * view, then passes this presenter to the interactor as its listener. The interactor's callbacks
 * come back here and go on to the matching view method. Every view call is guarded by a null
 * check, so with a null view the results are dropped without error.
 */
package com.brateren.atlantis.UI.Activity.EmpProfileEdit;

import com.brateren.atlantis.Pojo.ClientProfile_Item.ClientProfileParam;
import com.brateren.atlantis.Pojo.EmpProfile_Item.UserProfileResult;
import com.brateren.atlantis.Utils.Common_Utils;

public class EmpProfileEditPresenterImpl implements EmpProfileEditPresenter,
        EmpProfileEditInteractor.EmpProfileChangeListener {

    public EmpProfileEditView empProfileEditView;
    public EmpProfileEditInteractor empProfileEditInteractor;

    public EmpProfileEditPresenterImpl(EmpProfileEditView empProfileEditView) {
        this.empProfileEditView = empProfileEditView;
        // The interactor is created here rather than passed in, so each presenter has its own.
        empProfileEditInteractor = new EmpProfileEditInteractorImpl();
    }

    @Override
    public void getProfile() {
        // Unlike updateProfile, the network is not checked first; with no connection the
        // interactor's onFailure path reports the error.
        if (empProfileEditView != null) {
            empProfileEditView.showProgress();
        }
        // Passing this object as the listener sends the result to onGetProfile or onError below.
        empProfileEditInteractor.getProfile(this);

    }

    @Override
    public void getProfileRefresh() {
        if (empProfileEditView != null) {
            empProfileEditView.showProgress();
        }
        // Same request as getProfile, but the result returns through getProfileRefresh.
        empProfileEditInteractor.getProfileRefresh(this);

    }

    @Override
    public void updateProfile(ClientProfileParam params) {
        // With no network the interactor is never called, so progress is not shown and an error
        // is reported to the view instead.
        if (Common_Utils.isNetworkAvailable()) {
            if (empProfileEditView != null) {
                empProfileEditView.showProgress();
            }
            empProfileEditInteractor.updateProfile(params, this);
        } else {
            onError("No network connection");
        }
    }

    @Override
    public void onGetProfile(UserProfileResult userProfileResult) {
        if (empProfileEditView != null) {
            empProfileEditView.getProfile(userProfileResult);
        }
    }

    @Override
    public void getProfileRefresh(UserProfileResult userProfileResult) {
        if (empProfileEditView != null) {
            empProfileEditView.getProfileRefresh(userProfileResult);
        }
    }

    @Override
    public void onSuccess() {
        if (empProfileEditView != null) {
            empProfileEditView.onSuccess();
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Receives server messages, parsed HTTP errors and the local "No network connection"
        // message from updateProfile alike.
        if (empProfileEditView != null) {
            empProfileEditView.onError(errorMsg);
        }
    }
}
