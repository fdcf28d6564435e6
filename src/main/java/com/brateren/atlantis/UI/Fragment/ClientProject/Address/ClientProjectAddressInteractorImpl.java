/*
 * Fetches a project's address from the web API using the stored token and reports it to a
 * listener. The call is enqueued, so getProjectAddress returns at once. The listener hears back
 * later through Retrofit's callback, getting the address data on success and an error message in
 * every other case.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Address;

import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.ProjectAdddressData;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import retrofit2.Response;

public class ClientProjectAddressInteractorImpl implements ClientProjectAddressInteractor {

    public SecurePreferences securePreferences;

    @Override
    public void getProjectAddress(String id, final ClientProjectAddressChangeListener listener) {

        // The token is read again from preferences on every request.
        securePreferences= Common_Utils.getSecurePreferences();
        String token = securePreferences.getString("token");

        retrofit2.Call<ProjectAdddressData> call = RestClient.getAtlantisClient().getProjectAddress(token, id);

        call.enqueue(new retrofit2.Callback<ProjectAdddressData>() {
            @Override
            public void onResponse(retrofit2.Call<ProjectAdddressData> call, Response<ProjectAdddressData> response) {

                // A non-2xx response is turned into a message by ErrorUtils from the response
                // itself.
                if(response.isSuccessful()){
                    ProjectAdddressData projectAdddressData = response.body();
                    // An HTTP success can still carry a failed status in the body, which is
                    // reported as an error with the server's status message.
                    if(ResponseHandle.getStatus(projectAdddressData.getStatus())){
                        listener.getAddressData(projectAdddressData.getData());
                    }else{
                        listener.onError(projectAdddressData.getStatus().getMessage());
                    }
                }else{
                    listener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ProjectAdddressData> call, Throwable t) {
                // onFailure covers requests that got no HTTP response at all, such as a lost
                // connection, and reports a fixed message.
                listener.onError("Servers cannot be reached. Please try again1");
            }
        });

    }


}
