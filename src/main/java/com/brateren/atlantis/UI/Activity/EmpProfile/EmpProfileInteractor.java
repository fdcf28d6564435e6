/*
 * Contract for loading an employee profile; the outcome comes back through the listener, either as
 * a UserProfileResult or as an error message.
 */
package com.brateren.atlantis.UI.Activity.EmpProfile;

import com.brateren.atlantis.Pojo.EmpProfile_Item.UserProfileResult;

public interface EmpProfileInteractor {
    interface EmpProfileChangeListener {
        void onGetProfile(UserProfileResult userProfileResult);
        void onError(String msg);
    }
    void getProfile(EmpProfileChangeListener listener);

}
