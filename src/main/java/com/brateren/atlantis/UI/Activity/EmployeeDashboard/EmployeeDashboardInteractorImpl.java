/*
 * Sends the stored token to the logout endpoint asynchronously and reports the outcome to the
 * listener. On any HTTP 200, it clears the token, the logged-in and battery-saver flags and two
 * travel-shift keys before checking the body status. Local logout state is therefore cleared even
 * when the server's status says the logout failed. Non-200 replies and network failures only reach
 * onError.
 */
package com.brateren.atlantis.UI.Activity.EmployeeDashboard;

import com.brateren.atlantis.Pojo.ServerResponse_Item.CommonResponseData;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeDashboardInteractorImpl implements EmployeeDashboardInteractor {
    public SecurePreferences securePreferences;

    @Override
    public void logOutApi(final ViewChangeListener viewChangeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        // The token is read fresh on each call, so it reflects the latest login.
        String token = securePreferences.getString("token");

        Call<CommonResponseData> call = RestClient.getAtlantisClient().getLogout(token);
        call.enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                if (response.code() == 200) {

                    securePreferences.put("token", "");
                    securePreferences.putBoolean("isloggedin", false);
                    securePreferences.putBoolean("BatterySaverFlag", false);

                    securePreferences.removeValue("travelShiftFlag1stTime");
                    securePreferences.removeValue("travelShiftOnlyFlag");

                    CommonResponseData responseData = response.body();
                    // ResponseHandle.getStatus decides success from the body status. On failure,
                    // the status message is passed to onError.
                    if (ResponseHandle.getStatus(responseData.getStatus())) {
                        viewChangeListener.userLogOut();
                    } else {
                        String message = responseData.getStatus().getMessage();
                        viewChangeListener.onError(message);
                    }

                } else {
                    // For non-200 codes, ErrorUtils.parseError builds the message from the
                    // response.
                    viewChangeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                viewChangeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }
}
