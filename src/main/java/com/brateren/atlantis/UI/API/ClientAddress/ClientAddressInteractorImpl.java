/*
 * Posts a new client address and loads every project address through Retrofit. Both calls read
 * credentials from secure preferences. Each call reports back to the listener through onSuccess,
 * getTitleAddress or onError.
 */
package com.brateren.atlantis.UI.API.ClientAddress;

import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.AllProjectAddressData;
import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.ProjectAddressResult;
import com.brateren.atlantis.Pojo.ServerResponse_Item.CommonResponseData;
import com.brateren.atlantis.UI.Fragment.New_Project.Address1;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.LogUtils;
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

public class ClientAddressInteractorImpl implements ClientAddressInteractor {

    /**
     * Static and shared, and getAddresDetail reads from it.
     */
    public static List<ProjectAddressResult> projectAddressResultList = new ArrayList<>();
    public SecurePreferences securePreferences;
    public String token;

    @Override
    public void addAdress(final ClientAddressChangeListener clientAddressInteractor, String title, Address1 address1) {
        securePreferences = Common_Utils.getSecurePreferences();
        token = securePreferences.getString("token");
        // The fields come from requestAddress, and enqueue returns before the reply arrives.
        RestClient.getAtlantisClient().postNewAddress(token, requestAddress(address1)).enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                if (response.isSuccessful()) {
                    CommonResponseData dateRes = response.body();
                    // The create call checks the body with getStatusPost, not getStatus.
                    if (ResponseHandle.getStatusPost(dateRes.getStatus())) {
                        clientAddressInteractor.onSuccess(dateRes.getData());
                    } else {
                        // A rejected body status is reported with an empty message.
                        clientAddressInteractor.onError("");
                    }
                } else {
                    clientAddressInteractor.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                // The failure reason is dropped here, unlike in the list call below.
                clientAddressInteractor.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    /**
     * Every value is sent as a text part. Latitude, longitude and punch area go through
     * String.valueOf, so a null object becomes the text "null".
     */
    public final Map<String, RequestBody> requestAddress(Address1 address1) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("address_name", RestClient.createPartFromString(address1.getAddress_name()));
        map.put("address_line_1", RestClient.createPartFromString(address1.getAddress_line_1()));
        map.put("city", RestClient.createPartFromString(address1.getCity()));
        map.put("state", RestClient.createPartFromString(address1.getState()));
        map.put("country", RestClient.createPartFromString(address1.getCountry()));
        map.put("zip", RestClient.createPartFromString(address1.getZip()));
        map.put("latitude", RestClient.createPartFromString(String.valueOf(address1.getLat())));
        map.put("longitude", RestClient.createPartFromString(String.valueOf(address1.getLongn())));
        map.put("punch_area", RestClient.createPartFromString(String.valueOf(address1.getPunch_area())));
        // Sends a single address type at index 0 with the fixed value "1".
        map.put("address_type[0]", RestClient.createPartFromString("1"));
        return map;
    }

    @Override
    public void getAllProjectAddress(final ClientAddressChangeListener changeListener) {


        securePreferences = Common_Utils.getSecurePreferences();
        // The list is scoped to the clientId saved in secure preferences along with the token.
        String token = securePreferences.getString("token");
        String clientId = securePreferences.getString("clientId");
        LogUtils.LOGD("submit", "getAllProjectAddress");
        RestClient.getAtlantisClient().getAllProjectAddress(token, clientId).enqueue(new Callback<AllProjectAddressData>() {
            @Override
            public void onResponse(Call<AllProjectAddressData> call, Response<AllProjectAddressData> response) {
                if (response.isSuccessful()) {
                    AllProjectAddressData loginResponse = response.body();
                    // For example, an HTTP 200 reply whose body status fails getStatus still
                    // reaches onError, with the server's status message.
                    if (ResponseHandle.getStatus(loginResponse.getStatus())) {
                        changeListener.getTitleAddress(loginResponse.getData());
                    } else {
                        changeListener.onError(loginResponse.getStatus().getMessage());
                    }
                } else {
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<AllProjectAddressData> call, Throwable t) {
                LogUtils.LOGD("submit", "getAllProjectAddress" + t.getMessage());
                // The Throwable's message is appended directly to the fixed text, with no
                // separator.
                changeListener.onError("Servers cannot be reached. Please try again1" + t.getMessage());
            }
        });

    }

    /**
     * Returns null when the shared list is empty, but a position outside the list's range throws.
     */
    public static ProjectAddressResult getAddresDetail(int position) {
        return projectAddressResultList != null && !projectAddressResultList.isEmpty() ? projectAddressResultList.get(position) : null;
    }
}
