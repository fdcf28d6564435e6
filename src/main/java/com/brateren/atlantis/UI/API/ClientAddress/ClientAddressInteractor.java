/*
 * Declares two asynchronous address calls, one to create an address and one to list addresses.
 * Both report back through one listener interface.
 */
package com.brateren.atlantis.UI.API.ClientAddress;

import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.ProjectAddressResult;
import com.brateren.atlantis.UI.Fragment.New_Project.Address1;

import java.util.List;

public interface ClientAddressInteractor {

    public interface ClientAddressChangeListener {
        /**
         * Called after a create succeeds, with the new address id.
         */
        void onSuccess(AddressData data);
        /**
         * Called after the list call succeeds, with the addresses.
         */
        void getTitleAddress(List<ProjectAddressResult> projectAddressResultList);
        void onError(String message);
    }

    void addAdress(ClientAddressChangeListener changeListener, String title, Address1 address1);
    void getAllProjectAddress(ClientAddressInteractor.ClientAddressChangeListener changeListener);

}
