/*
 * Contract for sending a change-password request. The result comes back later through
 * ChangePasswordListener, as onSuccess or as onError with a message.
 */
package com.brateren.atlantis.UI.Dialog.ChangePassword;

import com.brateren.atlantis.Pojo.ChangePassword_Item.ChangePasswordParam;

public interface ChangePasswordIntractor {

    interface ChangePasswordListener{
        void onSuccess();
        void onError(String str);
    }

    void changePassword(ChangePasswordParam param, ChangePasswordListener changePasswordListener);
}
