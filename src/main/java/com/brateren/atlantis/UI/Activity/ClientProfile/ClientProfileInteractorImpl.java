/*
 * Fetches the client profile from the server with the stored token and reports the outcome to the
 * given listener as either profile data or an error message.
 */
package com.brateren.atlantis.UI.Activity.ClientProfile;

import com.brateren.atlantis.Pojo.ClientProfile_Item.ClientProfileData;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class  ClientProfileInteractorImpl implements ClientProfileInteractor {

    public SecurePreferences securePreferences;
    public ClientProfileInteractorImpl() {

    }
    @Override
    public void getProfile(final CustomerProfileChangeListener changeListener) {

        securePreferences = Common_Utils.getSecurePreferences();
        // The token is read on every call, so a token saved after this object was created is still
        // used.
        String token = securePreferences.getString("token");

        Call<ClientProfileData> call = RestClient.getAtlantisClient().getCustomerProfile(token);
        // enqueue returns immediately; Retrofit runs the request in the background and, on
        // Android, delivers these callbacks on the main thread, which the view updates downstream
        // rely on.
        call.enqueue(new Callback<ClientProfileData>() {
            @Override
            public void onResponse(Call<ClientProfileData> call, Response<ClientProfileData> response) {
                if (response.isSuccessful()) {

                    ClientProfileData clientData = response.body();
                    // A successful HTTP response can still carry a failed status in its body;
                    // ResponseHandle.getStatus decides which case applies.
                    if(ResponseHandle.getStatus(clientData.getStatus())){
                        changeListener.onGetProfile(clientData.getProfileData());
                    }
                    else{
                        // The status failure reports the server's status message in the toast.
                        changeListener.onError(clientData.getStatus().getMessage());
                    }

                } else {
                    // For a non-success HTTP code, ErrorUtils turns the error response into the
                    // message shown to the user.
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<ClientProfileData> call, Throwable t) {
                // Reached when the request cannot complete, such as a network failure, and reports
                // a fixed message.
                changeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }
}
