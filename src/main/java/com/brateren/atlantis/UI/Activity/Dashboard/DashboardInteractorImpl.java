/*
 * Supplies dashboard data: the menu is parsed synchronously from a bundled JSON asset chosen by
 * role, while logout and the image list are fetched with asynchronous Retrofit calls. Every
 * outcome goes to the ViewChangeListener passed in, through changeMenu, userLogOut,
 * onGetDashboardImage or onError. HTTP errors are turned into text by ErrorUtils.parseError, and
 * unreachable servers produce a fixed message.
 */
package com.brateren.atlantis.UI.Activity.Dashboard;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.Dashboard_Item.DashboardData;
import com.brateren.atlantis.Pojo.Dashboard_Item.DashboardImageData;
import com.brateren.atlantis.Pojo.Dashboard_Item.Menu;
import com.brateren.atlantis.Pojo.ServerResponse_Item.CommonResponseData;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardInteractorImpl implements DashboardInteractor {
    /**
     * Assigned by logOutApi just before the token is read from it.
     */
    public SecurePreferences securePreferences;

    public DashboardInteractorImpl() {

    }


    @Override
    public void dashboardImageApi(final ViewChangeListener changeListener) {
        Call<DashboardImageData> dataCall = RestClient.getAtlantisClient().getImageArray();
        dataCall.enqueue(new Callback<DashboardImageData>() {
            @Override
            public void onResponse(final Call<DashboardImageData> call, final Response<DashboardImageData> response) {
                if (response.isSuccessful()) {
                    DashboardImageData getData = response.body();
                    // A successful HTTP response can still report failure in its status. That case
                    // reports the server's status message.
                    if (ResponseHandle.getStatus(getData.getStatus())) {
                        // The returned data is cast to ArrayList before being handed to
                        // onGetDashboardImage.
                        ArrayList<String> arrayList = (ArrayList) getData.getData();
                        changeListener.onGetDashboardImage(arrayList);
                    } else {
                        changeListener.onError(getData.getStatus().getMessage());
                    }
                } else {
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(final Call<DashboardImageData> call, final Throwable t) {
                changeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    @Override
    public void logOutApi(final ViewChangeListener changeListener) {
        //Log out
        securePreferences = Common_Utils.getSecurePreferences();
        String token = securePreferences.getString("token");
        Call<CommonResponseData> apiCall = RestClient.getAtlantisClient().getLogout(token);
        apiCall.enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                if (response.code() == 200) {
                    CommonResponseData commonResponseData = response.body();
                    if (ResponseHandle.getStatus(commonResponseData.getStatus())) {
                        changeListener.userLogOut();
                    } else {
                        changeListener.onError(commonResponseData.getStatus().getMessage());
                    }

                } else {
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                changeListener.onError("Servers cannot be reached. Please try again");
            }
        });
    }

    @Override
    public void changeMenuList(String role, final ViewChangeListener changeListener) {
        //Change the menu list based on user role
        ArrayList<Menu> dashboardItemArrayList = getMenuList(role);
        changeListener.changeMenu(dashboardItemArrayList);
    }


    /**
     * Parses the role's asset with Gson and copies its menu entries into a new list.
     */
    public final ArrayList<Menu> getMenuList(String role) {
        ArrayList<Menu> menu = new ArrayList<Menu>();
        String jsonLoader = loadJSONFromAsset(role);
        Gson gson = new GsonBuilder().create();
        DashboardData dashboardData = gson.fromJson(jsonLoader, DashboardData.class);
        menu.addAll(dashboardData.getMenu());
        return menu;
    }

    /**
     * The client role, compared ignoring case, loads AfterLogin.json; any other role loads
     * BeforeLogin.json. Returns null when the asset cannot be opened or read.
     */
    public String loadJSONFromAsset(String role) {
        String json = null;
        String fileName = "";
        if (role.equalsIgnoreCase(AppConstant.LOGIN_CLIENT_ROLE)) {
            fileName = "AfterLogin.json";
        } else {
            fileName = "BeforeLogin.json";
        }
        try {
            InputStream is = AtlantisApp.getAppContext().getAssets().open(fileName);
            // The buffer is sized from available() and filled with a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
