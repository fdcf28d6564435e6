/*
 * Callbacks the presenter uses to drive the screen: show progress, display the loaded profile, or
 * show an error.
 */
package com.brateren.atlantis.UI.Activity.EmpProfile;

import com.brateren.atlantis.Pojo.EmpProfile_Item.UserProfileResult;

public interface EmpProfileView {
    void showProgress();

    void getProfile(UserProfileResult userProfileResult);

    void onError(String msg);
}
