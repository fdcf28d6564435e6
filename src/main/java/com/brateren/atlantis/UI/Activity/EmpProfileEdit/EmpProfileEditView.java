/*
 * Callbacks the edit screen implements for the presenter: profile data for the first load or a
 * refresh, update success, progress start and error messages.
 */
package com.brateren.atlantis.UI.Activity.EmpProfileEdit;

import com.brateren.atlantis.Pojo.EmpProfile_Item.UserProfileResult;

public interface EmpProfileEditView {

    void getProfile(UserProfileResult userProfileResult);

    void getProfileRefresh(UserProfileResult userProfileResult);

    void onSuccess();

    void showProgress();

    void onError(String errorMsg);
}
