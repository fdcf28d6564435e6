/*
 * Connects the registration view to the interactor. It shows progress, checks connectivity, starts
 * the request and passes itself as the listener, so both outcomes return through its own
 * callbacks. It forwards those outcomes to the view only when a view is attached.
 */
package com.brateren.atlantis.UI.Fragment.Registration.Client;

import com.brateren.atlantis.Pojo.Register_Item.ClientRegisterResult;
import com.brateren.atlantis.Pojo.Register_Item.ClientRegister_Param;
import com.brateren.atlantis.Utils.Common_Utils;

public class RegisterPresenterimpl implements RegisterPresenter, RegisterInteractor.ViewChangeListener {
    public RegisterView registerView;
    public RegisterInteractor registerInteractor;

    public RegisterPresenterimpl(RegisterView registerView) {
        this.registerView = registerView;
        // The interactor is created here rather than passed in, so each presenter owns its own
        // instance.
        registerInteractor = new RegisterInteractorImpl();
    }

    @Override
    public void postRegisterClientData(ClientRegister_Param clientRegisterParam) {
        if (registerView != null) {
            registerView.onShowProgress();
        }
        // The progress indicator is already showing at this point; without a network nothing is
        // sent and the error path is taken instead.
        if (Common_Utils.isNetworkAvailable()) {
           registerInteractor.postRegisterClientCall(clientRegisterParam, this);
        } else {
            // Goes through the same onError path as a server error, so the view hides the progress
            // it just showed.
            onError("No network connection");
        }
    }

    @Override
    public void onSuccessRegister(ClientRegisterResult clientRegisterResult) {
        if (registerView != null) {
           registerView.onSuccess(clientRegisterResult);
        }
    }


    @Override
    public void onError(String errorMsg) {
        // The null checks let the presenter run without a view; results are then dropped.
        if (registerView != null) {
            registerView.onError(errorMsg);
        }
    }
}
