/*
 * Contract the login view uses to start a login, load remembered credentials, post a new address
 * and detach on destroy.
 */
package com.brateren.atlantis.UI.Activity.Login;

import com.brateren.atlantis.Pojo.Login_Item.LoginParam;
import com.brateren.atlantis.UI.Fragment.New_Project.Address1;

public interface LoginPresenter {

    void validateCredentials(LoginParam loginParam);
    void getRememberData();
    void onDestroy();

    void addAddress(Address1 address1);
}
