/*
 * Contract for the address screen's network work: posting a new address and looking up coordinates
 * for a zipcode. Each reports back asynchronously through the nested listener.
 */
package com.brateren.atlantis.UI.Activity.ClientNewAddress;

import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.NewAddressParam;
import com.brateren.atlantis.Pojo.LocationAddress_Item.Location;

public interface ClientNewAddressInteractor {

    void postNewAddress(NewAddressParam newAddressParam, ClientNewAddressChangeListener registerChangeListener);
    void getLatLong(String pincode,ClientNewAddressChangeListener registerChangeListener);

    /*ChangeListener*/
    interface ClientNewAddressChangeListener {
        void onSuccess();

        void onError(String errorMsg);
        void getLatLong(Location location);

    }
}
