/*
 * Sends the new-project screen's three requests with Retrofit and turns each response into exactly
 * one NewProjectChangeListener call. The project post uses the V2 client, while registration and
 * the banner fetch use the default client. All calls are enqueued, so results arrive in callbacks.
 * Each response falls into one of three cases: HTTP success with a good body status, HTTP success
 * with a failing status, or an HTTP error parsed by ErrorUtils. Transport failures add a fourth
 * case with a fixed message. Registration fields are flattened into a string map by requestParam.
 */
package com.brateren.atlantis.UI.Activity.ClientNewProject;

import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItemParam;
import com.brateren.atlantis.Pojo.Dashboard_Item.DashboardImageData;
import com.brateren.atlantis.Pojo.NewProject_Item.NewProjectData;
import com.brateren.atlantis.Pojo.Register_Item.ClientRegisterData;
import com.brateren.atlantis.Pojo.Register_Item.ClientRegister_Param;
import com.brateren.atlantis.R;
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

public class NewProjectInteractorImpl implements NewProjectInteractor {

    public SecurePreferences securePreferences;
    /**
     * Shared by every call on this instance, so each post copies it into a final local before
     * enqueueing.
     */
    public boolean flagType;

    @Override
    public void postProjectDetails(ClientProjectItemParam request, final NewProjectChangeListener listener) {
        securePreferences = Common_Utils.getSecurePreferences();
        securePreferences.getString("token");

        // A project that carries registration data gets the company-success message instead of the
        // plain project-success one.
        if (request.getClientRegister_param() != null) {
            flagType = true;
        } else {
            flagType = false;
        }
        // The callback reads this copy, so a later postProjectDetails on the same instance cannot
        // change which message an earlier response shows.
        final boolean withRegistration = flagType;
        Call<NewProjectData> call = RestClient.getAtlantisClientV2().postProjectDetail(request);
        call.enqueue(new Callback<NewProjectData>() {
            @Override
            public void onResponse(Call<NewProjectData> call, Response<NewProjectData> response) {
                if (response.isSuccessful()) {
                    NewProjectData projectData = response.body();
                    // An HTTP success with a failing status in the body is still reported as an
                    // error, with the server's status message.
                    if (ResponseHandle.getStatus(projectData.getStatus())) {
                        if (withRegistration) {
                            listener.onSuccess(AtlantisApp.getAppContext().getResources().getString(R.string.company_project_success), projectData.getData());
                        } else {
                            listener.onSuccess(AtlantisApp.getAppContext().getResources().getString(R.string.project_success), projectData.getData());
                        }
                    } else {
                        // Callers receive the server's status message here and show it as a toast.
                        listener.onError(projectData.getStatus().getMessage());
                    }
                } else {
                    //failed response
                    String error = ErrorUtils.parseError(response);
                    listener.onError(error);
                }
            }

            @Override
            public void onFailure(Call<NewProjectData> call, Throwable t) {
                // Any transport or conversion failure gets this fixed message rather than the
                // throwable's text.
                listener.onError("Servers cannot be reached. Please try again1");
            }
        });

    }

    @Override
    public void postCompanyDetails(ClientRegister_Param request, final NewProjectChangeListener listener) {
        // The registration fields are sent as the string map built by requestParam.
        Call<ClientRegisterData> call = RestClient.getAtlantisClient().postRegisterClient(requestParam(request));
        call.enqueue(new Callback<ClientRegisterData>() {
            @Override
            public void onResponse(Call<ClientRegisterData> call, Response<ClientRegisterData> response) {
                if (response.isSuccessful()) {
                    ClientRegisterData register = response.body();
                    // Judged with getStatusPost rather than getStatus; a failing status reaches
                    // onError with an empty message.
                    if (ResponseHandle.getStatusPost(register.getStatus())) {
                        listener.onSuccessRegister(register.getData());
                    } else {
                        listener.onError("");
                    }
                } else {
                    //failed response
                    String error = ErrorUtils.parseError(response);
                    listener.onError(error);
                }
            }

            @Override
            public void onFailure(Call<ClientRegisterData> call, Throwable t) {
                listener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    @Override
    public void getBannerImage(final NewProjectChangeListener listener) {
        Call<DashboardImageData> call = RestClient.getAtlantisClient().getProjectBanner();
        call.enqueue(new Callback<DashboardImageData>() {
            @Override
            public void onResponse(Call<DashboardImageData> call, Response<DashboardImageData> response) {
                if (response.isSuccessful()) {
                    DashboardImageData dashboardImage = response.body();
                    if (ResponseHandle.getStatus(dashboardImage.getStatus())) {
                        // The body data is handed on as the banner list; a failing status sends
                        // the server message to onError instead.
                        ArrayList<String> projectBanners = (ArrayList<String>) dashboardImage.getData();
                        listener.getProjectBanner(projectBanners);
                    } else {
                        listener.onError(dashboardImage.getStatus().getMessage());
                    }
                } else {
                    //failed response
                    String error = ErrorUtils.parseError(response);
                    listener.onError(error);
                }
            }

            @Override
            public void onFailure(Call<DashboardImageData> call, Throwable t) {
                listener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    /**
     * Maps each registration field to its request key. When Common_Utils.isNotNullOrEmpty rejects
     * the phone number, a single space is sent as phone_no instead. address_type[0] and type are
     * always sent as "1".
     */
    public final Map<String, String> requestParam(ClientRegister_Param clientRegisterParam) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("password", clientRegisterParam.getPassword());
        params.put("password_confirmation", clientRegisterParam.getPassword_confirmation());
        params.put("name", clientRegisterParam.getName());
        params.put("first_name", clientRegisterParam.getFirst_name());
        params.put("last_name", clientRegisterParam.getLast_name());
        params.put("job_title", clientRegisterParam.getJob_title());
        params.put("email", clientRegisterParam.getEmail());
        params.put("mobile_no", clientRegisterParam.getMobile_no());
        if (Common_Utils.isNotNullOrEmpty(clientRegisterParam.getPhone_no())) {
            params.put("phone_no", clientRegisterParam.getPhone_no());
        } else {
            params.put("phone_no", " ");
        }
        params.put("address_name", clientRegisterParam.getAddress_name());
        params.put("address_line_1", clientRegisterParam.getAddress_line_1());
        params.put("address_line_2", clientRegisterParam.getAddress_line_2());
        params.put("city", clientRegisterParam.getCity());
        params.put("state", clientRegisterParam.getState());
        params.put("country", clientRegisterParam.getCountry());
        params.put("zip", clientRegisterParam.getZip());
        params.put("lat", clientRegisterParam.getLat());
        // The longitude comes from getLong1 and is sent under the key long.
        params.put("long", clientRegisterParam.getLong1());
        params.put("punch_area", clientRegisterParam.getPunch_area());
        params.put("color", clientRegisterParam.getColor());
        params.put("address_type[0]", "1");
        params.put("type", "1");
        return params;
    }

}
