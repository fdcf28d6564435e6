/*
 * Screen callbacks: showProgress before a request, then showSuccess or showError with the text to
 * display.
 */
package com.brateren.atlantis.UI.Activity.ForgotPassword;

public interface ForgotPasswordView {
    void showSuccess(String msg);
    void showError(String msg);
    void showProgress();
}
