/*
 * A screen calls these methods to create an address or to load all addresses.
 */
package com.brateren.atlantis.UI.API.ClientAddress;

import com.brateren.atlantis.UI.Fragment.New_Project.Address1;

public interface ClientAddressPresenter {

    void addAddress(String title, Address1 address1);
    void getAllAddressList();
}
