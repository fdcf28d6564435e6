/*
 * Links the registration view to the interactor. It checks connectivity, shows progress and starts
 * the request, then relays the interactor's success or error to the view, skipping any call when
 * the view is null.
 */
package com.brateren.atlantis.UI.Fragment.Registration.Technician;

import com.brateren.atlantis.Pojo.Register_Item.Register_Param;
import com.brateren.atlantis.Utils.Common_Utils;

public class RegisterPresenterimpl implements RegisterPresenter,RegisterInteractor.ViewChangeListener{

    public RegisterView registerView;
    public RegisterInteractor registerInteractor;

    public RegisterPresenterimpl( RegisterView registerView) {
        this.registerView = registerView;
        // Each presenter owns one interactor and passes itself as the listener on every request.
        registerInteractor=new RegisterInteractorImpl();
    }

    @Override
    public void postRegisterTechData(Register_Param param) {
        // Progress is shown only when a request is made; without a network the view gets an error.
        if (Common_Utils.isNetworkAvailable()) {
            if (registerView != null)
                registerView.onShowProgress();
            registerInteractor.postRegisterTechCall(param,this);
        } else if (registerView != null)
            registerView.onError("No network connection");
    }


    @Override
    public void onSuccessRegister() {
        if (registerView!=null)
            registerView.onSuccess();
    }

    @Override
    public void onError(String s) {
        // The message is forwarded unchanged, so an empty string reaches the view as is.
        if (registerView!=null)
            registerView.onError(s);
    }
}
