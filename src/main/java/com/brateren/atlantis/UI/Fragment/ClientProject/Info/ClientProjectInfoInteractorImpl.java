/*
 * Fetches a project's information page through getAtlantisClientV2 using the stored token. The
 * call is enqueued, so getProjectInfo returns at once. The listener later gets the page text
 * followed by onSuccess, or gets onError with a message.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Info;

import com.brateren.atlantis.Pojo.ClientProjectInfo_Item.ClientProjectInfoData;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import retrofit2.Response;

public class ClientProjectInfoInteractorImpl implements ClientProjectInfoInteractor {

    public SecurePreferences securePreferences;
    public String token;

    @Override
    public void getProjectInfo(String projectID, final ClientProjectInfoChangeListener listener) {

        securePreferences= Common_Utils.getSecurePreferences();
        // Kept in a field, but read again from preferences on every request.
        token = securePreferences.getString("token");

        retrofit2.Call<ClientProjectInfoData> call = RestClient.getAtlantisClientV2().getClientProjectInfo(token, projectID);

        call.enqueue(new retrofit2.Callback<ClientProjectInfoData>() {
            @Override
            public void onResponse(retrofit2.Call<ClientProjectInfoData> call, Response<ClientProjectInfoData> response) {

                // Only status 200 counts as success here; any other code, including other 2xx
                // codes, goes to ErrorUtils.
                if(response.code()==200){
                    ClientProjectInfoData projectData = response.body();
                    if(ResponseHandle.getStatus(projectData.getStatus())){
                        // The page is delivered before onSuccess, so it is already loading by the
                        // time progress is hidden.
                        listener.onShowPage(projectData.getData());
                        listener.onSuccess();
                    }else{
                        // A failed status in the body gives the server's message as the error.
                        listener.onError(projectData.getStatus().getMessage());
                    }
                }
                else
                {
                    listener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ClientProjectInfoData> call, Throwable t) {
                // Reached when no HTTP response arrived at all, and reported with a fixed message.
                listener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }
}
