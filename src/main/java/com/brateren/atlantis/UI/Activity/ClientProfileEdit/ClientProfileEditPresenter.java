/*
 * Two commands issued by the view, whose results return through ClientProfileEditView.
 */
package com.brateren.atlantis.UI.Activity.ClientProfileEdit;

import com.brateren.atlantis.Pojo.ClientProfile_Item.ClientProfileParam;

public interface ClientProfileEditPresenter {

    void  getProfile();

    void updateProfile(ClientProfileParam addCustomerParam);
}
