/*
 * Sits between LoginView and LoginInteractor. It forwards each request to the interactor with
 * itself as the listener, then passes each callback on to the view only while a view is attached.
 * After onDestroy, late responses are dropped.
 */
package com.brateren.atlantis.UI.Activity.Login;

import com.brateren.atlantis.Pojo.Login_Item.LoginParam;
import com.brateren.atlantis.UI.Fragment.New_Project.Address1;
import com.brateren.atlantis.Utils.Common_Utils;

public class LoginPresenterImpl implements LoginPresenter,
    LoginInteractor.ViewChangeListener {

    public LoginView loginView;
    public LoginInteractor loginInteractor;

    public LoginPresenterImpl(LoginView loginView) {
        this.loginView = loginView;
        loginInteractor = new LoginInteractorImpl();
    }

    @Override
    public void validateCredentials(LoginParam loginParam) {
        // When offline, the error goes through onError, whose view handler also hides the progress
        // indicator.
        if(Common_Utils.isNetworkAvailable()) {
            if (loginView != null) {
                loginView.showProgress();
            }
            // Passing this routes the interactor's result back through onSuccess and onError
            // below.
            loginInteractor.login(loginParam, this);
        } else {
            onError("No network connection");
        }
    }
    @Override
    public void getRememberData() {
        loginInteractor.getRememberMeData(this);
    }

    @Override
    public void onDestroy() {
        loginView = null;
    }

    @Override
    public void addAddress(Address1 address1) {
        if (loginView != null) {
            loginView.showProgress();
        }
        loginInteractor.addAdress(this, address1);
    }

    /**
     * The one-argument onSuccess is the login result carrying the role; the no-argument onSuccess
     * below is the address result.
     */
    @Override
    public void onSuccess(String role) {
        if (loginView != null) {
            loginView.navigateToHome(role);
        }
    }

    @Override
    public void onError(String error) {
        if (loginView != null) {
            loginView.showError(error);
        }
    }

    @Override
    public void setRemeberdata(LoginParam loginParam) {
        if (loginView != null) {
            loginView.setRemeberData(loginParam);
        }
    }

    @Override
    public void onSuccess() {
        if (loginView != null) {
            loginView.showSuccess();
        }
    }
}
