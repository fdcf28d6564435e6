/*
 * Sends the technician registration request asynchronously and turns each outcome into exactly one
 * listener call. The three outcomes are success, an error parsed from a non-200 response, or a
 * fixed message when the server cannot be reached.
 */
package com.brateren.atlantis.UI.Fragment.Registration.Technician;

import com.brateren.atlantis.Pojo.Register_Item.Register_Param;
import com.brateren.atlantis.Pojo.ServerResponse_Item.CommonResponseData;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterInteractorImpl implements RegisterInteractor {

    @Override
    public void postRegisterTechCall(Register_Param param, final ViewChangeListener viewChangeListener) {
        Call<CommonResponseData> call = RestClient.getAtlantisClient().postRegisterTechBody(param);
        // enqueue returns at once, and Retrofit later runs exactly one of onResponse or onFailure.
        call.enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {

                // Only status 200 takes this branch. Any other code, including other 2xx codes,
                // goes to ErrorUtils for its message.
                if(response.code()==200){
                    // A 200 can still carry a failed status in its body, and
                    // ResponseHandle.getStatusPost decides which case applies.
                    if (ResponseHandle.getStatusPost(response.body().getStatus())) {
                        viewChangeListener.onSuccessRegister();
                    } else {
                        // getStatusPost has already shown the server's message; the empty
                        // message adds no second toast.
                        viewChangeListener.onError("");
                    }
                }else {
                    // if error occurs in network transaction then we can get the error in this way
                    viewChangeListener.onError(ErrorUtils.parseError(response));
                }

            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                // Runs when no HTTP response exists, such as on network errors.
                viewChangeListener.onError("Servers cannot be reached. Please try again");
            }
        });
    }

}
