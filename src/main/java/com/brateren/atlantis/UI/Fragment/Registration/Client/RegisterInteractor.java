/*
 * Contract for sending a client registration request. The result arrives later on a
 * ViewChangeListener, either as the parsed registration result or as an error message string.
 */
package com.brateren.atlantis.UI.Fragment.Registration.Client;

import com.brateren.atlantis.Pojo.Register_Item.ClientRegisterResult;
import com.brateren.atlantis.Pojo.Register_Item.ClientRegister_Param;

public interface RegisterInteractor {
    interface ViewChangeListener {
        void onSuccessRegister(ClientRegisterResult clientRegisterResult);

        void onError(String errorMsg);
    }

   void postRegisterClientCall(ClientRegister_Param clientRegisterParam, ViewChangeListener viewChangeListener);
}
