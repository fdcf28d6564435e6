/*
 * Contract for sending a technician registration request and reporting the outcome to a listener
 * as either success or an error message.
 */
package com.brateren.atlantis.UI.Fragment.Registration.Technician;

import com.brateren.atlantis.Pojo.Register_Item.Register_Param;

public interface RegisterInteractor {

    interface ViewChangeListener {
        void onSuccessRegister();
        void onError(String msg);
    }

    void postRegisterTechCall(Register_Param param, RegisterInteractor.ViewChangeListener viewChangeListener);

}
