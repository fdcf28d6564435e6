/*
 * Callbacks the presenter uses to drive the address screen: progress, error, success and lookup
 * results.
 */
package com.brateren.atlantis.UI.Activity.ClientNewAddress;

import com.brateren.atlantis.Pojo.LocationAddress_Item.Location;

public interface ClientNewAddressView {
    void showProgress();

    void showError(String errorMsg);

    void showSuccess();

    void getLatLong(Location location);
}
