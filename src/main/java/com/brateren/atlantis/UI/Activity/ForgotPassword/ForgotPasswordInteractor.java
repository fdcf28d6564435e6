/*
 * Contract for sending a reset request for an email; the nested listener receives the result as
 * success text or error text.
 */
package com.brateren.atlantis.UI.Activity.ForgotPassword;

public interface ForgotPasswordInteractor {
    void forgotPasswordApi(String email, ViewChangeListener viewChangeListener);

    interface ViewChangeListener {
        void onShowSuccess(String localizedMessage);

        void onError(String localizedMessage);
    }
}
