package com.brateren.atlantis.UI.Activity.Login;

import com.brateren.atlantis.Pojo.Login_Item.LoginParam;

/**
 * Callbacks the presenter uses to drive progress, navigation, errors and remembered credentials on
 * the login screen.
 */
public interface LoginView {

    void showProgress();

    void navigateToHome(String role);

    void showError(String error);

    void showSuccess();

    void setRemeberData(LoginParam loginParam);
}
