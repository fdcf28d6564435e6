/*
 * Posts the email to the forgot-password endpoint with Retrofit and reports the outcome from the
 * callback. If the HTTP response succeeds and its status passes ResponseHandle.getStatus, the
 * server message goes to onShowSuccess. If the status fails, that message goes to onError. Non-2xx
 * responses send ErrorUtils' parsed text, and network failures send a fixed message.
 */
package com.brateren.atlantis.UI.Activity.ForgotPassword;

import com.brateren.atlantis.Pojo.ServerResponse_Item.CommonResponseData;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordInteractorImpl implements ForgotPasswordInteractor {

    @Override
    public void forgotPasswordApi(String email, final ViewChangeListener viewChangeListener) {
        // No token is attached; the request carries only the email.
        Call<CommonResponseData> call = RestClient.getAtlantisClient().postForgotPassword(email);
        call.enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                if (response.isSuccessful()) {
                    // The body's status object holds both the pass-or-fail verdict and the message
                    // shown to the user.
                    CommonResponseData forgotPasswordData = response.body();
                    if (ResponseHandle.getStatus(forgotPasswordData.getStatus())) {
                        viewChangeListener.onShowSuccess(forgotPasswordData.getStatus().getMessage());
                    } else {
                        // Failed status checks send the server's message to the toast.
                        viewChangeListener.onError(forgotPasswordData.getStatus().getMessage());
                    }
                } else {
                    viewChangeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                viewChangeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

}
