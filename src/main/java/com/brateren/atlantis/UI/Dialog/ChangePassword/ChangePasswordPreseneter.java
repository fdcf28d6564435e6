/*
 * Entry point the dialog calls with the filled param to start a password change.
 */
package com.brateren.atlantis.UI.Dialog.ChangePassword;

import com.brateren.atlantis.Pojo.ChangePassword_Item.ChangePasswordParam;

public interface ChangePasswordPreseneter {

    public void onChangePassword(ChangePasswordParam param);
}
