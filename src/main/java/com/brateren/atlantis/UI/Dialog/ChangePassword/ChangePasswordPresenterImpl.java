/*
 * Sits between the dialog and ChangePasswordIntractorImpl. It checks connectivity, shows progress,
 * starts the request with itself as the listener, and forwards the result to the view.
 */
package com.brateren.atlantis.UI.Dialog.ChangePassword;

import com.brateren.atlantis.Pojo.ChangePassword_Item.ChangePasswordParam;
import com.brateren.atlantis.Utils.Common_Utils;

public class ChangePasswordPresenterImpl implements ChangePasswordPreseneter, ChangePasswordIntractor.ChangePasswordListener{

    public ChangePasswordIntractor changePasswordIntractor;
    public ChangePasswordView changePasswordView;

    public ChangePasswordPresenterImpl(ChangePasswordView changePasswordView) {
        this.changePasswordView = changePasswordView;
        changePasswordIntractor = new ChangePasswordIntractorImpl();
    }

    @Override
    public void onChangePassword(ChangePasswordParam param) {
        // With no network the interactor is never called, and the view gets onError with a fixed
        // message. No progress indicator has been shown in that case.
        if (Common_Utils.isNetworkAvailable()) {
            if (changePasswordView != null) {
                // Progress is shown only when a request is actually sent.
                changePasswordView.onShowProgress();
            }
            // Passing this makes the interactor's result come back through onSuccess and onError
            // below.
            changePasswordIntractor.changePassword(param, this);
        } else {
            onError("No network connection");
        }
    }

    @Override
    public void onSuccess() {
        // Each forward checks the view for null, so results are dropped when the constructor was
        // given a null view.
        if (changePasswordView != null) {
            changePasswordView.onSuccess();
        }
    }

    @Override
    public void onError(String strError) {
        if (changePasswordView != null) {
            changePasswordView.onError(strError);
        }
    }
}
