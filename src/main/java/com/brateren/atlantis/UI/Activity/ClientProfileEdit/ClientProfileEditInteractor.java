/*
 * Declares the profile fetch and update, both asynchronous and both reporting through
 * CustomerProfileChangeListener.
 */
package com.brateren.atlantis.UI.Activity.ClientProfileEdit;

import com.brateren.atlantis.Pojo.ClientProfile_Item.ClientProfileParam;
import com.brateren.atlantis.Pojo.ClientProfile_Item.ProfileData;

public interface ClientProfileEditInteractor {

    void  getProfile(CustomerProfileChangeListener customerProfileChangeListener);

    void updateProfile(ClientProfileParam addCustomerParam, CustomerProfileChangeListener customerProfileChangeListener);


    /**
     * onGetProfile answers a fetch, onSuccess answers an update, and onError can answer either.
     */
    interface CustomerProfileChangeListener {

        void onGetProfile(ProfileData data);

        void onSuccess();

        void onError(String message);
    }
}
