package com.brateren.atlantis.UI.Dialog.ChangePassword;

import com.brateren.atlantis.Pojo.ChangePassword_Item.ChangePasswordParam;
import com.brateren.atlantis.Utils.Common_Utils;

/**
 * Sits between the view and the interactor and forwards the interactor's results to the view.
 */
public class ChangePasswordPresenterImpl implements ChangePasswordPreseneter, ChangePasswordIntractor.ChangePasswordListener{

    public ChangePasswordIntractor changePasswordIntractor;
    public ChangePasswordView changePasswordView;

    public ChangePasswordPresenterImpl(ChangePasswordView changePasswordView) {
        this.changePasswordView = changePasswordView;
        changePasswordIntractor = new ChangePasswordIntractorImpl();
    }

    @Override
    public void onChangePassword(ChangePasswordParam param) {
        if (changePasswordView != null) {
            // Progress appears before the network check, so with no network it is never hidden and
            // the view gets no callback.
            changePasswordView.onShowProgress();
        }

        if (Common_Utils.isNetworkAvailable()) {
            changePasswordIntractor.changePassword(param, this);
        }
    }

    @Override
    public void onSuccess() {
        // The null checks let a missing view drop callbacks.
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
