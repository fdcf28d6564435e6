/*
 * Starts a password reset request for the entered email on behalf of the view.
 */
package com.brateren.atlantis.UI.Activity.ForgotPassword;

public interface ForgotPasswordPresenter {
    void forgotPasswordApi(String email);
}
