/*
 * Contract for loading, refreshing and updating an employee profile. All three operations report
 * through one listener, which has separate callbacks for the first load, a refresh, a successful
 * update and an error message.
 */
package com.brateren.atlantis.UI.Activity.EmpProfileEdit;

import com.brateren.atlantis.Pojo.ClientProfile_Item.ClientProfileParam;
import com.brateren.atlantis.Pojo.EmpProfile_Item.UserProfileResult;

public interface EmpProfileEditInteractor {
    interface EmpProfileChangeListener{
        void onSuccess();
        void onGetProfile(UserProfileResult userProfileResult);
        void getProfileRefresh(UserProfileResult userProfileResult);
        void onError(String msg);
    }
    void getProfileRefresh(EmpProfileChangeListener listener);

    void getProfile(EmpProfileChangeListener listener);

    void updateProfile(ClientProfileParam profileParam, EmpProfileChangeListener listener);
}
