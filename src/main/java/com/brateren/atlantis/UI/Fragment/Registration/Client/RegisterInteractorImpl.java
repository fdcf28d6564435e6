/*
 * Sends a client registration through the shared Retrofit client and routes the outcome to the
 * listener. requestParam flattens the parameter object into a map of string form fields, and the
 * call is then enqueued. In Retrofit's callback, a 2xx response whose body status passes yields
 * the data. A failing body status, a non-2xx response or a transport failure each yield an error
 * message instead. The caller gets exactly one callback per request, either success or error.
 */
package com.brateren.atlantis.UI.Fragment.Registration.Client;

import com.brateren.atlantis.Pojo.Register_Item.ClientRegisterData;
import com.brateren.atlantis.Pojo.Register_Item.ClientRegister_Param;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterInteractorImpl implements RegisterInteractor {
    @Override
    public void postRegisterClientCall(ClientRegister_Param clientRegisterParam, final ViewChangeListener viewChangeListener) {

        // enqueue returns at once. The listener is called later from Retrofit's callback, which
        // runs on the Android main thread by default.
        RestClient.getAtlantisClient().postRegisterClient(requestParam(clientRegisterParam)).enqueue(new Callback<ClientRegisterData>() {
            @Override
            public void onResponse(Call<ClientRegisterData> call, Response<ClientRegisterData> response) {

                if (response.isSuccessful()) {
                    ClientRegisterData clientRegisterData = response.body();
                    // A 2xx response can still carry a failure status in its body, and that case
                    // is reported as an error with the server's status message.
                    if (ResponseHandle.getStatus(clientRegisterData.getStatus())) {
                        viewChangeListener.onSuccessRegister(clientRegisterData.getData());
                    } else {
                        viewChangeListener.onError(clientRegisterData.getStatus().getMessage());
                    }
                } else {
                    // For a non-2xx status the message shown is whatever ErrorUtils extracts from
                    // the error response.
                    viewChangeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<ClientRegisterData> call, Throwable t) {
                // Retrofit calls this for transport problems such as no connection or a timeout,
                // and when the body cannot be converted. The cause in t is not passed on, so every
                // such case shows the same text.
                viewChangeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    /**
     * Maps each parameter to the form key sent for it. Some keys differ from the getter names: the
     * company name set by the fragment goes under "name", and getLong1 goes under "long". Each
     * call builds a new HashMap, so no state is shared between requests.
     */
    public final Map<String, String> requestParam(ClientRegister_Param clientRegisterParam) {
        Map<String, String> params = new HashMap<>();
        params.put("password", clientRegisterParam.getPassword());
        params.put("password_confirmation", clientRegisterParam.getPassword_confirmation());
        params.put("name", clientRegisterParam.getName());
        params.put("first_name", clientRegisterParam.getFirst_name());
        params.put("last_name", clientRegisterParam.getLast_name());
        params.put("job_title", clientRegisterParam.getJob_title());
        params.put("email", clientRegisterParam.getEmail());
        params.put("mobile_no", clientRegisterParam.getMobile_no());
        params.put("phone_no", clientRegisterParam.getPhone_no());
        params.put("address_name", clientRegisterParam.getAddress_name());
        params.put("address_line_1", clientRegisterParam.getAddress_line_1());
        params.put("address_line_2", clientRegisterParam.getAddress_line_2());
        params.put("city", clientRegisterParam.getCity());
        params.put("state", clientRegisterParam.getState());
        params.put("country", clientRegisterParam.getCountry());
        params.put("zip", clientRegisterParam.getZip());
        params.put("lat", clientRegisterParam.getLat());
        params.put("long", clientRegisterParam.getLong1());
        params.put("punch_area", clientRegisterParam.getPunch_area());
        params.put("color", clientRegisterParam.getColor());
        // Sends the fixed value "1" as the first element of an address_type array field, using the
        // indexed key form.
        params.put("address_type[0]", "1");
        return params;
    }
}
