/*
 * Requests the signed-in profile asynchronously and calls the listener exactly once: onGetProfile
 * with the reply's data, or onError.
 */
package com.brateren.atlantis.UI.Activity.EmpProfile;

import com.brateren.atlantis.Pojo.EmpProfile_Item.UserProfileData;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the signed-in technician's profile (GET users/profile) with the stored token.
 */
public class EmpProfileInteractorImpl implements EmpProfileInteractor {

    @Override
    public void getProfile(final EmpProfileChangeListener listener) {
        // The token is read fresh on each call, so a token saved after login, or changed later, is
        // picked up without rebuilding this object.
        String token = Common_Utils.getSecurePreferences().getString("token");
        RestClient.getAtlantisClient().getEmpProfile(token).enqueue(new Callback<UserProfileData>() {
            @Override
            public void onResponse(Call<UserProfileData> call, Response<UserProfileData> response) {
                if (response.isSuccessful()) {
                    UserProfileData userProfileData = response.body();
                    if (userProfileData != null && ResponseHandle.getStatus(userProfileData.getStatus())) {
                        listener.onGetProfile(userProfileData.getData());
                    } else {
                        // Unlike the zip lookup, a rejected status here sends an empty message
                        // instead of the server's own text.
                        listener.onError("");
                    }
                } else {
                    listener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<UserProfileData> call, Throwable t) {
                // Covers calls that got no HTTP reply, so no server message is available.
                listener.onError("Servers cannot be reached. Please try again");
            }
        });
    }
}
