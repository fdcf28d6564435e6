/*
 * Entry point the view calls to submit technician registration data.
 */
package com.brateren.atlantis.UI.Fragment.Registration.Technician;

import com.brateren.atlantis.Pojo.Register_Item.Register_Param;

public interface RegisterPresenter {

    void postRegisterTechData(Register_Param param);

}
