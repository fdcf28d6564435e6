/*
 * Callbacks the presenter drives: onShowProgress before the request, then either onSuccess or
 * onError.
 */
package com.brateren.atlantis.UI.Dialog.ChangePassword;

public interface ChangePasswordView {
    void onShowProgress();
    void onSuccess();
    void onError(String strError);
}
