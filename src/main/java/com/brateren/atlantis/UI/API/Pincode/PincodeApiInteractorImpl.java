/*
 * Sends the zip lookup asynchronously through the shared Retrofit client. It reports back on the
 * listener exactly once per request: setAddressFromPincode on a good reply, onError otherwise.
 */
package com.brateren.atlantis.UI.API.Pincode;

import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Looks up city, state and country for a zip code (GET clients/get-address-by-zip/{pincode}).
 */
public class PincodeApiInteractorImpl implements PincodeApiInteractor {

    @Override
    public void getAddressFromPincode(String pincode, final PunchApiInteractorChangeListener changeListener) {
        RestClient.getAtlantisClient().getPincodeAddress(pincode).enqueue(new Callback<PincodeResponse>() {
            @Override
            public void onResponse(Call<PincodeResponse> call, Response<PincodeResponse> response) {
                if (response.isSuccessful()) {
                    PincodeResponse pincodeResponse = response.body();
                    // A 2xx reply still counts as failed unless the body exists and ResponseHandle
                    // accepts its status. In that case the server's status message goes to
                    // onError, or "" when the body or status is null.
                    if (pincodeResponse != null && ResponseHandle.getStatus(pincodeResponse.getStatus())) {
                        changeListener.setAddressFromPincode(pincodeResponse.getData());
                    } else {
                        changeListener.onError(pincodeResponse != null && pincodeResponse.getStatus() != null
                                ? pincodeResponse.getStatus().getMessage() : "");
                    }
                } else {
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<PincodeResponse> call, Throwable t) {
                // Reached when no usable HTTP reply arrives, such as with no network or a timeout,
                // so a fixed message stands in for any server text.
                changeListener.onError("Servers cannot be reached. Please try again");
            }
        });
    }
}
