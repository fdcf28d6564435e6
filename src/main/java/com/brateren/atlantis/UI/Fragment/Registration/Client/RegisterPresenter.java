/*
 * Entry point the view calls to start registering a client from the filled-in parameters.
 */
package com.brateren.atlantis.UI.Fragment.Registration.Client;

import com.brateren.atlantis.Pojo.Register_Item.ClientRegister_Param;

public interface RegisterPresenter {
   void postRegisterClientData(ClientRegister_Param clientRegisterParam);

}
