/*
 * Makes the two Retrofit calls of the new-address flow. postNewAddress reads the stored token,
 * turns the NewAddressParam into string parts via requestAddress and posts them. getLatLong asks
 * the map client about a zipcode and passes on the first result's location. Both calls are
 * enqueued, so results reach the listener later through onSuccess, getLatLong or onError.
 */
package com.brateren.atlantis.UI.Activity.ClientNewAddress;

import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.NewAddressParam;
import com.brateren.atlantis.Pojo.LocationAddress_Item.Location;
import com.brateren.atlantis.Pojo.LocationAddress_Item.LocationData;
import com.brateren.atlantis.Pojo.LocationAddress_Item.Result;
import com.brateren.atlantis.Pojo.ServerResponse_Item.CommonResponseData;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientNewAddressInteractorImpl implements ClientNewAddressInteractor {
    /**
     * Fetched again, and the token reread, on every post, so each request uses the token stored at
     * that moment.
     */
    public SecurePreferences securePreferences;
    public String token;

    @Override
    public void postNewAddress(NewAddressParam newAddressParam, final ClientNewAddressChangeListener registerChangeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        token = securePreferences.getString("token");
        Map<String, RequestBody> params = requestAddress(newAddressParam);
        Call<CommonResponseData> postNewAddress = RestClient.getAtlantisClient().postNewAddress(token, params);
        postNewAddress.enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                // There are three outcomes. A 2xx whose status getStatusPost accepts gives
                // onSuccess. A 2xx with any other status gives onError with an empty message. A
                // non-2xx gives the text that ErrorUtils.parseError extracts.
                if (response.isSuccessful()) {
                    CommonResponseData response1 = response.body();
                    if (ResponseHandle.getStatusPost(response1.getStatus())) {
                        registerChangeListener.onSuccess();
                    } else {
                        registerChangeListener.onError("");
                    }
                } else {
                    registerChangeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                // Reached when no usable response arrives; every such failure maps to the same
                // fixed message.
                registerChangeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    @Override
    public void getLatLong(String pincode, final ClientNewAddressChangeListener registerChangeListener) {
        Call<LocationData> getLatLong = RestClient.getMapClient().getLoction(pincode, true);
        getLatLong.enqueue(new Callback<LocationData>() {
            @Override
            public void onResponse(Call<LocationData> call, Response<LocationData> response) {
                // A failed HTTP status on the lookup is reported to the listener as an error.
                if (response.isSuccessful()) {
                    LocationData locationData = response.body();

                    // Only the first result is used. A missing or empty list is reported as an
                    // error, the same way a failed HTTP status is.
                    if (locationData.getResults() != null && !locationData.getResults().isEmpty()) {
                        List<Result> locationList = locationData.getResults();
                        Location location = locationList.get(0).getGeometry().getLocation();
                        registerChangeListener.getLatLong(location);
                    }else {
                        registerChangeListener.onError("Location not found.");
                    }
                } else {
                    registerChangeListener.onError("Location not found.");
                }
            }

            @Override
            public void onFailure(Call<LocationData> call, Throwable t) {
                registerChangeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    /**
     * Builds the multipart fields: one string part per address field, with coordinates rendered by
     * String.valueOf, so 0.0 becomes "0.0", and a fixed address_type[0] of "1".
     */
    public final Map<String, RequestBody> requestAddress(NewAddressParam newAddressParam) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("address_name", RestClient.createPartFromString(newAddressParam.getAddress_name()));
        map.put("address_line_1", RestClient.createPartFromString(newAddressParam.getAddress_line_1()));
        map.put("address_line_2", RestClient.createPartFromString(newAddressParam.getAddress_line_2()));
        map.put("city", RestClient.createPartFromString(newAddressParam.getCity()));
        map.put("state", RestClient.createPartFromString(newAddressParam.getState()));
        map.put("country", RestClient.createPartFromString(newAddressParam.getCountry()));
        map.put("zip", RestClient.createPartFromString(newAddressParam.getZip()));
        map.put("latitude", RestClient.createPartFromString(String.valueOf(newAddressParam.getLatitude())));
        map.put("longitude", RestClient.createPartFromString(String.valueOf(newAddressParam.getLongitude())));
        map.put("punch_area", RestClient.createPartFromString(newAddressParam.getPunch_area()));
        map.put("address_type[0]", RestClient.createPartFromString("1"));

        return map;
    }
}
