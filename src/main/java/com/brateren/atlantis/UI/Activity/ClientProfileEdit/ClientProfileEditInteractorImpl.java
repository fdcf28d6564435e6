/*
 * Performs the profile fetch and update as Retrofit calls through RestClient's client. Each call
 * reads the saved token from SecurePreferences and enqueues the request. In the callback, the HTTP
 * outcome becomes a single listener call: a body with an accepted status yields onGetProfile or
 * onSuccess, and anything else yields onError. The update is sent as multipart, combining the text
 * parts from requestProfile with a profile_image file part.
 */
package com.brateren.atlantis.UI.Activity.ClientProfileEdit;

import com.brateren.atlantis.Pojo.ClientProfile_Item.ClientProfileData;
import com.brateren.atlantis.Pojo.ClientProfile_Item.ClientProfileParam;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientProfileEditInteractorImpl implements ClientProfileEditInteractor {

    /**
     * Reassigned at the start of each call rather than held from construction.
     */
    public SecurePreferences securePreferences;

    @Override
    public void getProfile(final CustomerProfileChangeListener customerProfileChangeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        // Both calls read the same "token" key and pass it as the API method's first argument.
        String token = securePreferences.getString("token");
        Call<ClientProfileData> call = RestClient.getAtlantisClient().getCustomerProfile(token);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers the
        // callbacks on the main thread, so the listener may update views.
        call.enqueue(new Callback<ClientProfileData>() {
            @Override
            public void onResponse(Call<ClientProfileData> call, Response<ClientProfileData> response) {
                if (response.isSuccessful()) {
                    ClientProfileData clientProfileData = response.body();
                    // If the body is null, as with an empty 2xx response, this line throws. A
                    // rejected status reports the server's status message.
                    if (ResponseHandle.getStatus(clientProfileData.getStatus())) {
                        customerProfileChangeListener.onGetProfile(clientProfileData.getProfileData());
                    } else customerProfileChangeListener.onError(clientProfileData.getStatus().getMessage());
                } else customerProfileChangeListener.onError(ErrorUtils.parseError(response));
            }

            @Override
            public void onFailure(Call<ClientProfileData> call, Throwable t) {
                // onFailure covers transport failures such as no connection or a timeout, not HTTP
                // error codes.
                customerProfileChangeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    @Override
    public void updateProfile(ClientProfileParam clientProfileParam, final CustomerProfileChangeListener customerProfileChangeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        String token = securePreferences.getString("token");
        // The photo travels as its own part named profile_image. The file is null when no photo
        // was picked.
        MultipartBody.Part body = RestClient.prepareFilePart("profile_image", clientProfileParam.getProfile_image());
        Map<String, RequestBody> data = requestProfile(clientProfileParam);
        Call<CommonResponseDataa> call = RestClient.getAtlantisClient().postUpdateProfile(token, data, body);
        call.enqueue(new Callback<CommonResponseDataa>() {
            @Override
            public void onResponse(Call<CommonResponseDataa> call, Response<CommonResponseDataa> response) {
                if (response.isSuccessful()) {
                    CommonResponseDataa commonResponseDataa = response.body();
                    // Update responses are judged by getStatusPost2, a different check from the
                    // one the fetch uses.
                    if (ResponseHandle.getStatusPost2(commonResponseDataa.getStatus())) {
                        customerProfileChangeListener.onSuccess();
                    } else customerProfileChangeListener.onError("");
                } else customerProfileChangeListener.onError(ErrorUtils.parseError(response));
            }

            @Override
            public void onFailure(Call<CommonResponseDataa> call, Throwable t) {
                String message = ("updateProfileCall: onFailure " + t.getMessage());
                customerProfileChangeListener.onError("Servers cannot be reached. Please try again");
            }
        });
    }

    /**
     * Each text field becomes a request part keyed by its form name, with the company name sent
     * under "name". A HashMap keeps no insertion order, so the parts may go out in any order.
     */
    public final Map<String, RequestBody> requestProfile(ClientProfileParam addCustomerParam) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("name", RestClient.createPartFromString(addCustomerParam.getCompanyName()));
        map.put("first_name", RestClient.createPartFromString(addCustomerParam.getFirst_name()));
        map.put("last_name", RestClient.createPartFromString(addCustomerParam.getLast_name()));
        map.put("job_title", RestClient.createPartFromString(addCustomerParam.getJob_title()));
        map.put("email", RestClient.createPartFromString(addCustomerParam.getEmail()));
        map.put("mobile_no", RestClient.createPartFromString(addCustomerParam.getMobile_no()));
        map.put("phone_no", RestClient.createPartFromString(addCustomerParam.getPhone_no()));
        System.out.println("data" + map.toString());
        return map;
    }
}
