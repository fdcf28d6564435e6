/*
 * Runs the login and add-address requests asynchronously through the Retrofit client and reads or
 * writes the remembered-login values in secure preferences. login copies the credentials into
 * fields and posts them. On an accepted response it stores the token, profile and remember values,
 * registers the alias, and reports the role. Every failure path ends in onError. getRememberMeData
 * reads the same remember keys back synchronously. addAdress sends the stored token with the
 * address as multipart parts. The fields are shared, so a response callback reads whatever values
 * they hold when it runs.
 */
package com.brateren.atlantis.UI.Activity.Login;

import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.ProjectAddressResult;
import com.brateren.atlantis.Pojo.Login_Item.Data;
import com.brateren.atlantis.Pojo.Login_Item.LoginData;
import com.brateren.atlantis.Pojo.Login_Item.LoginParam;
import com.brateren.atlantis.Pojo.Login_Item.User;
import com.brateren.atlantis.Pojo.ServerResponse_Item.CommonResponseData;
import com.brateren.atlantis.UI.Fragment.New_Project.Address1;
import com.brateren.atlantis.Utils.Common_Utils;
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

public class LoginInteractorImpl implements LoginInteractor {
    /**
     * Set by login and read later in its response callback; getRememberMeData also overwrites
     * them.
     */
    public boolean isRemember;
    public String strUsername, strPassword;
    public String token;
    public static List<ProjectAddressResult> projectAddressResultList = new ArrayList<>();
    public SecurePreferences securePreferences;
    /**
     * @param loginParam     of logged in person
     * @param removeListener listener to change UI part
     */
    @Override
    public void login(LoginParam loginParam,
                      final ViewChangeListener removeListener) {
        // Copied before enqueue because the callback runs after this method returns and reads the
        // fields, not the parameter.
        isRemember = loginParam.isRememberMe();
        securePreferences = Common_Utils.getSecurePreferences();
        strUsername = loginParam.getEmail();
        strPassword = loginParam.getPassword();
        RestClient.getAtlantisClient().postLogin(loginParam).enqueue(new Callback<LoginData>() {
            @Override
            public void onResponse(Call<LoginData> call,
                                   Response<LoginData> response) {
                // Three outcomes: a non-2xx HTTP response gives the parsed error; a 2xx response
                // whose status is rejected gives the status message; an accepted status stores the
                // data and reports success.
                if(response.isSuccessful()){
                    LoginData loginData = response.body();
                    if (ResponseHandle.getStatus(loginData.getStatus())) {
                        Data  data= loginData.getData();
                        User user = data.getUser();
                        //save data here.
                        String bearerToken = "Bearer " + data.getToken();
                        // Stored as first and last name joined by one space, e.g. "Ann" and "Lee"
                        // give "Ann Lee".
                        String profileName = user.getFirstName() +
                                " " + user.getLastName();
                        // These three keys are what getRememberMeData reads. They are written
                        // whatever the flag says; the activity uses them only when the flag is
                        // true.
                        securePreferences.putBoolean("isremember",isRemember);
                        securePreferences.put("rem_password",strPassword);
                        securePreferences.put("rem_username",strUsername);
                        securePreferences.putBoolean("isloggedin", true);
                        securePreferences.put("token",bearerToken);
                        securePreferences.put("profilename",profileName);
                        // Numeric ids are kept as strings because the preferences store text
                        // values here.
                        securePreferences.put("userId", String.valueOf(user.getId()));
                        securePreferences.put("clientId", String.valueOf(user.getClientId()));
                        securePreferences.put("password", strPassword);
                        securePreferences.put("role",user.getRole());
                        securePreferences.put("firstname",user.getFirstName());
                        securePreferences.put("lastname",user.getLastName());
                        securePreferences.put("email",user.getEmail());
                        securePreferences.put("profilePic",user.getProfileImage());
                        securePreferences.put("status",user.getStatus());
                        securePreferences.put("technician_classification_id",user.getTechnicianClassificationId());
                        // The alias is the username-deviceID text built by the activity.
                        // Registration is called before onSuccess, so it starts before the view
                        // closes the screen.
                        String alias=loginParam.getAlias();
                        AtlantisApp.registerToAerogear(alias);
                        removeListener.onSuccess(user.getRole());
                    }else {
                        removeListener.onError(loginData.getStatus().getMessage());
                    }
                }else {
                    removeListener.onError(ErrorUtils.parseError(response));
                }
            }
            @Override
            public void onFailure(Call<LoginData> call, Throwable t) {
                // Reached when no usable response exists, such as a connection or conversion
                // failure, and always reports the same fixed message.
                removeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    @Override
    public void addAdress(final ViewChangeListener clientAddressInteractor, Address1 address1) {
        securePreferences = Common_Utils.getSecurePreferences();

        // Relies on a token stored by an earlier successful login.
        token= securePreferences.getString("token");
        RestClient.getAtlantisClient().postNewAddress(token,requestAddress(address1)).
                enqueue(new Callback<CommonResponseData>() {
                    @Override
                    public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                        if(response.isSuccessful()){
                            CommonResponseData addReponse = response.body();
                            // Address responses use getStatusPost rather than getStatus, and a
                            // rejected status is reported with an empty message.
                            if (ResponseHandle.getStatusPost(addReponse.getStatus())) {
                                clientAddressInteractor.onSuccess();
                            }else {
                                clientAddressInteractor.onError("");
                            }
                        }else {
                            clientAddressInteractor.onError(ErrorUtils.parseError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseData> call, Throwable t) {
                        clientAddressInteractor.onError("Servers cannot be reached. Please try again1");
                    }
                });


    }

    @Override
    public void getRememberMeData(ViewChangeListener removeListener) {
        // Works synchronously: the listener is called before this method returns, which is how the
        // activity's fields are filled during init.
        securePreferences = Common_Utils.getSecurePreferences();
        strUsername = securePreferences.getString("rem_username");
        strPassword = securePreferences.getString("rem_password");
        // A missing flag reads as false, so before any login with remember checked the activity
        // leaves the fields empty.
        isRemember = securePreferences.getBoolean("isremember",false);
        LoginParam loginParam = new LoginParam();
        loginParam.setEmail(strUsername);
        loginParam.setPassword(strPassword);
        loginParam.setRememberMe(isRemember);
        removeListener.setRemeberdata(loginParam);
    }

    /**
     * Builds one multipart part per server field name. Numeric values go through String.valueOf,
     * e.g. latitude 12.5 becomes "12.5". address_type[0] is always sent as "1".
     */
    public final Map<String, RequestBody> requestAddress(Address1 address) {

        Map<String, RequestBody> data = new HashMap<>();

        data.put("address_name", RestClient.createPartFromString(address.getAddress_name()));
        data.put("address_line_1", RestClient.createPartFromString(address.getAddress_line_1()));
        data.put("city", RestClient.createPartFromString(address.getCity()));
        data.put("state", RestClient.createPartFromString(address.getState()));
        data.put("country", RestClient.createPartFromString(address.getCountry()));
        data.put("zip", RestClient.createPartFromString(address.getZip()));
        data.put("latitude", RestClient.createPartFromString(String.valueOf(address.getLat())));
        data.put("longitude", RestClient.createPartFromString(String.valueOf(address.getLongn())));
        data.put("punch_area", RestClient.createPartFromString(String.valueOf(address.getPunch_area())));
        data.put("address_type[0]", RestClient.createPartFromString(String.valueOf("1")));

        System.out.println("data" + data.toString());

        return data;
    }
}
