/*
 * Callbacks that an edit-profile screen implements to receive progress, loaded profile data,
 * success and error.
 */
package com.brateren.atlantis.UI.Activity.ClientProfileEdit;

import com.brateren.atlantis.Pojo.ClientProfile_Item.ProfileData;

public interface ClientProfileEditView {

    void showProgress();

    void getProfile(ProfileData profileData);

    void onSuccess();

    void onError(String error);


}
