package com.brateren.atlantis.UI.Activity.Login;

import com.brateren.atlantis.Pojo.Login_Item.LoginParam;
import com.brateren.atlantis.UI.Fragment.New_Project.Address1;

public interface LoginInteractor {

    /**
     * Logs in with the given credentials
     *
     * @param loginParam                  of the user
     * @param removeListener              listener to change UI part
     */
    void login(LoginParam loginParam, ViewChangeListener removeListener);

    void getRememberMeData(ViewChangeListener removeListener);

    void addAdress(ViewChangeListener viewChangeListener, Address1 address1);
    interface ViewChangeListener {
        void onSuccess(String role);
        void onError(String error);
        void setRemeberdata(LoginParam loginParam);
        void onSuccess();
    }
}
