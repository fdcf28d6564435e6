/*
 * Actions the edit screen asks of its presenter: first load, refresh and profile update.
 */
package com.brateren.atlantis.UI.Activity.EmpProfileEdit;

import com.brateren.atlantis.Pojo.ClientProfile_Item.ClientProfileParam;

public interface EmpProfileEditPresenter {

    void getProfile();

    void getProfileRefresh();

    void updateProfile(ClientProfileParam params);
}
