/*
 * The address presenter calls showProgress before each request, then one of the other three
 * methods.
 */
package com.brateren.atlantis.UI.API.ClientAddress;

import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.ProjectAddressResult;

import java.util.List;

public interface ClientAddressView {

    void showProgress();

    void showSuccess(AddressData data);

    void showError(String message);

    void getTitleAddress(List<ProjectAddressResult> list);
}
