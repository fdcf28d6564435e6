/*
 * Fetches the client's project list over Retrofit with the stored token and reports the result
 * through ClientProjectChangeListener. getParam turns the sort parameters into a query map that
 * holds only the fields that are set. In onResponse, HTTP status and body status are checked in
 * turn, which decides between delivering the list and reporting an error. onFailure covers
 * requests that never got a response.
 */
package com.brateren.atlantis.UI.Activity.ClientProjectList;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectData;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItem;
import com.brateren.atlantis.Pojo.ClientProject_Item.ProjectListParam;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientProjectListInteractorImpl implements ClientProjectListInteractor {


    public String token;
    public SecurePreferences securePreferences;

    @Override
    public void getProjectList(ProjectListParam projectListParam, final ClientProjectChangeListener clientProjectChangeListener) {
        // The token is read again on every call, so a token changed elsewhere is picked up by the
        // next fetch.
        securePreferences = Common_Utils.getSecurePreferences();
        token = securePreferences.getString("token");
        RestClient.getAtlantisClient().getClientProject(token, getParam(projectListParam))
                .enqueue(new Callback<ClientProjectData>() {
                    @Override
                    public void onResponse(Call<ClientProjectData> call, Response<ClientProjectData> response) {
                        // Only HTTP 200 counts as success. Any other code goes to
                        // ErrorUtils.parseError for the message.
                        if (response.code() == 200) {
                            ClientProjectData clientProjectResponse = response.body();

                            // A 200 response can still be rejected by its body status, as
                            // ResponseHandle.getStatus decides. In that case onError receives the
                            // server's status message.
                            if (ResponseHandle.getStatus(clientProjectResponse.getStatus())) {
                                // The list is delivered before onSuccess, so rows are already in
                                // place when the view stops its progress indicator.
                                clientProjectChangeListener.onShowProject((ArrayList<ClientProjectItem>) clientProjectResponse.getData());
                                clientProjectChangeListener.onSuccess();

                            } else {
                                clientProjectChangeListener.onError(clientProjectResponse.getStatus().getMessage());
                            }

                        } else {
                            clientProjectChangeListener.onError(ErrorUtils.parseError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ClientProjectData> call, Throwable t) {
                        System.out.println("failure" + t.getMessage());


                        // Reached when no HTTP response arrives at all, as opposed to a non-200
                        // response, which goes through onResponse.
                        clientProjectChangeListener.onError("Servers cannot be reached. Please try again");
                    }
                });

    }

    /**
     * Empty or null fields are left out of the query. For example, date "desc" with no name gives
     * {date=desc}, and an empty parameter object gives an empty map.
     */
    public final Map<String, String> getParam(ProjectListParam projectListParam) {
        Map<String, String> queryMap = new HashMap<>();

        if (Common_Utils.isNotNullOrEmpty(projectListParam.getDate()))
            queryMap.put("date", projectListParam.getDate());

        if (Common_Utils.isNotNullOrEmpty(projectListParam.getName()))
            queryMap.put("name", projectListParam.getName());

        return queryMap;
    }
}
