/*
 * Asynchronous profile fetch contract: getProfile reports back through the listener with either
 * the profile data or an error message.
 */
package com.brateren.atlantis.UI.Activity.ClientProfile;

import com.brateren.atlantis.Pojo.ClientProfile_Item.ProfileData;

public interface ClientProfileInteractor {

    interface CustomerProfileChangeListener {

        void onGetProfile(ProfileData profileData);

        void onError(String msg);
    }
    void getProfile(CustomerProfileChangeListener changeListener);

}
