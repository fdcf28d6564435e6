/*
 * Loads and updates an employee profile through Retrofit and reports each outcome to a listener.
 * Each request reads a token from secure preferences, queues an asynchronous call, and then takes
 * one of three paths in the callback: a network failure, an unsuccessful HTTP reply parsed by
 * ErrorUtils, or a successful reply whose body status picks between the data or success callback
 * and onError. getProfile and getProfileRefresh send the same request and differ only in which
 * listener method receives the data. updateProfile sends a multipart request made of an image part
 * plus the text parts built by requestProfile.
 */
package com.brateren.atlantis.UI.Activity.EmpProfileEdit;

import com.brateren.atlantis.Pojo.ClientProfile_Item.ClientProfileParam;
import com.brateren.atlantis.Pojo.EmpProfile_Item.UserProfileData;
import com.brateren.atlantis.UI.Activity.ClientProfileEdit.CommonResponseDataa;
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

public class EmpProfileEditInteractorImpl implements EmpProfileEditInteractor {

    /**
     * Shared by all three requests and overwritten at the start of each, so it holds whichever
     * preferences the latest call fetched.
     */
    public SecurePreferences securePreferences;

    @Override
    public void getProfile(EmpProfileChangeListener changeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        // The token is read again for each request, so a token stored after login is picked up
        // without rebuilding this object.
        String headerToken = securePreferences.getString("token");
        Call<UserProfileData> call = RestClient.getAtlantisClient().getEmpProfile(headerToken);
        // enqueue returns at once and the listener is called later from Retrofit's callback, not
        // within this method.
        call.enqueue(new Callback<UserProfileData>() {
            @Override
            public void onResponse(Call<UserProfileData> call, Response<UserProfileData> response) {
                if (response.isSuccessful()) {
                    UserProfileData userProfileData = response.body();
                    // A successful HTTP reply can still carry a failing status in its body; that
                    // case reports the server's status message.
                    if (ResponseHandle.getStatus(userProfileData.getStatus())) {
                        changeListener.onGetProfile(userProfileData.getData());
                    } else {
                        changeListener.onError(userProfileData.getStatus().getMessage());
                    }
                } else {
                    // A non-2xx reply has no usable body here, so ErrorUtils builds the message
                    // from the raw response.
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<UserProfileData> call, Throwable t) {
                // Reached when no reply arrives or the body can't be read; the throwable is not
                // passed on, and the listener gets a fixed message.
                changeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    @Override
    public void getProfileRefresh(EmpProfileChangeListener changeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        String headerToken = securePreferences.getString("token");
        Call<UserProfileData> call = RestClient.getAtlantisClient().getEmpProfile(headerToken);
        call.enqueue(new Callback<UserProfileData>() {
            @Override
            public void onResponse(Call<UserProfileData> call, Response<UserProfileData> response) {
                if (response.isSuccessful()) {
                    UserProfileData userProfileData = response.body();
                    if (ResponseHandle.getStatus(userProfileData.getStatus())) {
                        // Routing the same data to getProfileRefresh lets the view tell a refresh
                        // apart from the first load.
                        changeListener.getProfileRefresh(userProfileData.getData());
                    } else {
                        changeListener.onError(userProfileData.getStatus().getMessage());
                    }
                } else {
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<UserProfileData> call, Throwable t) {
                changeListener.onError("Servers cannot be reached. Please try again1");
            }
        });

    }

    @Override
    public void updateProfile(ClientProfileParam params, EmpProfileChangeListener changeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        String headerToken = securePreferences.getString("token");

        // The image taken from params is sent as a file part named "profile_image", separate from
        // the text map.
        MultipartBody.Part body = RestClient.prepareFilePart("profile_image", params.getProfile_image());

        Call<CommonResponseDataa> call = RestClient.getAtlantisClient().postUpdateEmpProfile(
                headerToken, requestProfile(params), body);

        call.enqueue(new Callback<CommonResponseDataa>() {
            @Override
            public void onResponse(Call<CommonResponseDataa> call, Response<CommonResponseDataa> response) {
                if (response.isSuccessful()) {
                    CommonResponseDataa commonResponseData = response.body();
                    // The update reply's status is judged by getStatusPost, whereas the profile
                    // reads use getStatus.
                    if (ResponseHandle.getStatusPost(commonResponseData.getStatus())) {
                        changeListener.onSuccess();
                    } else {
                        // When the body status fails, the listener gets an empty message here
                        // rather than the server's message as in the reads.
                        changeListener.onError("");
                    }
                } else {
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseDataa> call, Throwable t) {
                changeListener.onError("Servers cannot be reached. Please try again1");
            }
        });

    }

    /**
     * Builds the text parts of the update form, keyed by the server's field names. A null params
     * gives an empty map. Any field that fails isNotNullOrEmpty is left out, so the request
     * carries only the fields that are set.
     */
    public final Map<String, RequestBody> requestProfile(ClientProfileParam params) {
        Map<String, RequestBody> data = new HashMap<>();
        if (params != null) {
            if (Common_Utils.isNotNullOrEmpty(params.getFirst_name()))
                data.put("first_name", RestClient.createPartFromString(params.getFirst_name()));
            if (Common_Utils.isNotNullOrEmpty(params.getLast_name()))
                data.put("last_name", RestClient.createPartFromString(params.getLast_name()));
            if (Common_Utils.isNotNullOrEmpty(params.getEmail()))
                data.put("email", RestClient.createPartFromString(params.getEmail()));
            if (Common_Utils.isNotNullOrEmpty(params.getMobile_no()))
                data.put("mobile_no", RestClient.createPartFromString(params.getMobile_no()));
            if (Common_Utils.isNotNullOrEmpty(params.getPhone_no()))
                data.put("phone_no", RestClient.createPartFromString(params.getPhone_no()));
            if (Common_Utils.isNotNullOrEmpty(params.getAddress_line_1()))
                data.put("address_line_1", RestClient.createPartFromString(params.getAddress_line_1()));
            if (Common_Utils.isNotNullOrEmpty(params.getAddress_line_2()))
                data.put("address_line_2", RestClient.createPartFromString(params.getAddress_line_2()));
            if (Common_Utils.isNotNullOrEmpty(params.getCity()))
                data.put("city", RestClient.createPartFromString(params.getCity()));
            if (Common_Utils.isNotNullOrEmpty(params.getState()))
                data.put("state", RestClient.createPartFromString(params.getState()));
            if (Common_Utils.isNotNullOrEmpty(params.getCountry()))
                data.put("country", RestClient.createPartFromString(params.getCountry()));
            if (Common_Utils.isNotNullOrEmpty(params.getZip()))
                data.put("zip", RestClient.createPartFromString(params.getZip()));

            // Each classification id is sent as an indexed array part
            for (int i = 0; params.getTechnician_classification_id() != null
                    && i < params.getTechnician_classification_id().size(); i++) {
                // Empty ids are skipped but the index still advances, so keys can have gaps: ids
                // ["4", "", "7"] yield technician_classification_id[0] and
                // technician_classification_id[2] only.
                if (Common_Utils.isNotNullOrEmpty(params.getTechnician_classification_id().get(i))) {
                    data.put("technician_classification_id[" + i + "]",
                            RestClient.createPartFromString(params.getTechnician_classification_id().get(i)));
                }
            }

            System.out.println("data" + data.toString());
        }
        // A new map is built on each call, so callers don't share entries between updates.
        return data;
    }
}
