/*
 * Sends a crew request to the server and turns the reply into a listener callback. addBuildACrew
 * reads the saved token, builds multipart fields with requestAddress and enqueues the POST. The
 * result arrives later on Retrofit's callback, as onSuccess with the server message or as onError.
 */
package com.brateren.atlantis.UI.API.BuildACrew;

import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.ProjectAddressResult;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectDataParam;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItemParam;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuildACrewInteractorImpl implements BuildACrewInteractor {

    public static List<ProjectAddressResult> projectAddressResultList = new ArrayList<>();
    public SecurePreferences securePreferences;
    public String token;

    @Override
    public void addBuildACrew(final BuildACrewListener clientAddressInteractor, String title, ClientProjectDataParam data) {
        // The token is read again on every call, so a token saved after this object was created is
        // still picked up.
        securePreferences = Common_Utils.getSecurePreferences();
        token = securePreferences.getString("token");
        // enqueue returns at once, and the listener is called only after the server replies or the
        // call fails.
        RestClient.getAtlantisClientV2().postBuildACrew(token, requestAddress(data)).enqueue(new Callback<BuildACrewResponse>() {
            @Override
            public void onResponse(Call<BuildACrewResponse> call, Response<BuildACrewResponse> response) {
                if (response.isSuccessful()) {
                    BuildACrewResponse dateRes = response.body();
                    // Success needs both an HTTP 2xx reply and a body status that passes
                    // getStatusPost1.
                    if (ResponseHandle.getStatusPost1(dateRes.getStatus())) {
                        clientAddressInteractor.onSuccess(dateRes.getStatus().getMessage());
                    } else {
                        // A rejected body status is reported with an empty message, so the view
                        // gets no server text for this case.
                        clientAddressInteractor.onError("");
                    }
                } else {
                    clientAddressInteractor.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<BuildACrewResponse> call, Throwable t) {
                // Network or parsing failures all collapse into one fixed message, and the
                // Throwable is dropped.
                clientAddressInteractor.onError("Servers cannot be reached. Please try again");
            }
        });
    }

    /**
     * Returns an empty map when the data or its project item is null, so the request is then sent
     * with no fields.
     */
    public final Map<String, RequestBody> requestAddress(ClientProjectDataParam clientProjectDataParam) {
        Map<String, RequestBody> map = new HashMap<>();
        if (clientProjectDataParam != null && clientProjectDataParam.getProjectItemParam() != null) {
            ClientProjectItemParam clientProjectItemParam = clientProjectDataParam.getProjectItemParam();
            map.put("name", RestClient.createPartFromString(clientProjectItemParam.getName()));
            map.put("zip", RestClient.createPartFromString(clientProjectDataParam.getAddress1().getZip()));
            map.put("city_state", RestClient.createPartFromString(clientProjectDataParam.getAddress1().getCity()));
            map.put("country", RestClient.createPartFromString(clientProjectDataParam.getAddress1().getCountry()));
            map.put("contact_name", RestClient.createPartFromString(clientProjectItemParam.getContact_name()));
            map.put("contact_number", RestClient.createPartFromString(String.valueOf(clientProjectItemParam.getContact_number())));
            map.put("email_id", RestClient.createPartFromString(String.valueOf(clientProjectItemParam.getEmail_id())));
            map.put("technicians_needed", RestClient.createPartFromString(String.valueOf(clientProjectItemParam.getTechnicians_needed())));
            map.put("estimated_duration", RestClient.createPartFromString(String.valueOf(clientProjectItemParam.getEstimate_duration())));
            List<String> arraySOW;
            // The copy, not the caller's list, is what gets read and cleared below.
            arraySOW = new ArrayList<>(clientProjectItemParam.getSow());
            // Each scope-of-work entry becomes its own indexed part; for example ["Wiring",
            // "Testing"] gives keys "sow[0]" and "sow[1]".
            for (int i=0; i<=clientProjectItemParam.getSow().size()-1; i++){
                map.put("sow["+i+"]", RestClient.createPartFromString(arraySOW.get(i)));
            }
            // Clears the local copy after it is copied into parts; the caller's list keeps its
            // sow entries if the same data object is reused.
            arraySOW.clear();
        }
        return map;
    }
}
