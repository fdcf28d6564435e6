/*
 * Links the forgot-password view and the interactor. When the device is connected, it opens
 * progress and hands itself to the interactor as the listener. It then forwards the success or
 * error text to the view. Each call skips the view if it is null.
 */
package com.brateren.atlantis.UI.Activity.ForgotPassword;

import com.brateren.atlantis.Utils.Common_Utils;

public class ForgotPasswordPresenterImpl implements ForgotPasswordPresenter, ForgotPasswordInteractor.ViewChangeListener {

    public ForgotPasswordInteractor forgotPasswordInteractor;
    public ForgotPasswordView forgotPasswordView;

    public ForgotPasswordPresenterImpl(ForgotPasswordView forgotPasswordView) {
        // Each presenter creates its own interactor, and the interactor keeps no fields between
        // requests.
        forgotPasswordInteractor = new ForgotPasswordInteractorImpl();
        this.forgotPasswordView = forgotPasswordView;
    }

    @Override
    public void forgotPasswordApi(String email) {
        // The progress dialog opens only when the network is available; offline, no request goes
        // out and an error is reported to the view instead.
        if (Common_Utils.isNetworkAvailable()) {
            if (forgotPasswordView != null) {
                forgotPasswordView.showProgress();
            }
            forgotPasswordInteractor.forgotPasswordApi(email, this);
        } else {
            // Offline requests never reach the interactor; onError delivers the message so the
            // view handles it like any other failure.
            onError("No network connection");
        }
    }

    @Override
    public void onShowSuccess(String msg) {
        if (forgotPasswordView != null) {
            forgotPasswordView.showSuccess(msg);
        }
    }

    @Override
    public void onError(String msg) {
        if (forgotPasswordView != null) {
            forgotPasswordView.showError(msg);
        }
    }
}
