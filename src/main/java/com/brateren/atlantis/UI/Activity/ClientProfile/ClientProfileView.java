/*
 * Methods the profile presenter calls on its screen: show progress, display loaded profile data,
 * or report an error message.
 */
package com.brateren.atlantis.UI.Activity.ClientProfile;

import com.brateren.atlantis.Pojo.ClientProfile_Item.ProfileData;

public interface ClientProfileView {

    void showProgress();

    void getProfile(ProfileData profileData);

    void onError(String msg);
}
