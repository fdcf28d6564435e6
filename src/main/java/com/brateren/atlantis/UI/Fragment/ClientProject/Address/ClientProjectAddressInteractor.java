/*
 * Declares the address fetch and a listener that receives either the project's address result or
 * an error message.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Address;

import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.ProjectAddressResult;

public interface ClientProjectAddressInteractor {
    void getProjectAddress(String id, ClientProjectAddressChangeListener listener);

    interface ClientProjectAddressChangeListener{
        void getAddressData(ProjectAddressResult projectAddressResult);
        void onError(String error);
    }
}
