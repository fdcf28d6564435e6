/*
 * Entry points the address screen calls to submit a new address or start a coordinate lookup for a
 * zipcode.
 */
package com.brateren.atlantis.UI.Activity.ClientNewAddress;

import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.NewAddressParam;

public interface ClientNewAddressPresenter {

    public void addNewAddress(NewAddressParam newAddressParam);
    public void getLatLong(String pincode);
}
