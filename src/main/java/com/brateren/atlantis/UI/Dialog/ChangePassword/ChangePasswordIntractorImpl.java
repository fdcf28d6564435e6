/*
 * Sends the change-password request through the app's Retrofit client, reading the token and email
 * from secure preferences, and maps the reply onto the listener. Only an HTTP 200 whose body
 * status passes ResponseHandle.getStatusPost counts as success. Any other reply, or a transport
 * failure, becomes onError.
 */
package com.brateren.atlantis.UI.Dialog.ChangePassword;

import com.brateren.atlantis.Pojo.ChangePassword_Item.ChangePasswordParam;
import com.brateren.atlantis.Pojo.ServerResponse_Item.CommonResponseData;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordIntractorImpl implements ChangePasswordIntractor {

    public SecurePreferences securePreferences;

    @Override
    public void changePassword(ChangePasswordParam param, final ChangePasswordListener changePasswordListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        String token = securePreferences.getString("token");
        // The email is set here from stored preferences, overwriting any email already on the
        // param, so callers need not fill it in.
        param.setEmail(securePreferences.getString("email"));
        // enqueue returns at once, and the listener is called later from the Retrofit callback.
        RestClient.getAtlantisClient().postChangePassword(token, param).enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                if (response.code() == 200) {
                    if (ResponseHandle.getStatusPost(response.body().getStatus())) {
                        changePasswordListener.onSuccess();
                    } else {
                        // A 200 reply with a non-success status yields an empty message.
                        changePasswordListener.onError("");
                    }
                } else {
                    // Non-200 codes, for example 401, take their message from the error body
                    // through ErrorUtils.parseError.
                    changePasswordListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                changePasswordListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }
}
