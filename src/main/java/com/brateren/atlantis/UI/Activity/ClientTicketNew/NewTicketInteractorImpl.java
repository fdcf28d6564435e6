/*
 * Calls the server through Retrofit to load ticket dropdown options and the client's project list,
 * and to submit a new ticket as a multipart request with attachments. getDropDownList reads the
 * saved token and, on a good response, chains into getProjectList, which reuses that token field.
 * Results reach the NewTicketChangeListener asynchronously from the Retrofit callbacks. A static
 * project list backs the helpers that turn a position or a name into a project id.
 */
package com.brateren.atlantis.UI.Activity.ClientTicketNew;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectData;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItem;
import com.brateren.atlantis.Pojo.ClientTicket_Item.NewTicketItemParam;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketDropDownData;
import com.brateren.atlantis.Pojo.ServerResponse_Item.CommonResponseData;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewTicketInteractorImpl implements NewTicketInteractor {
    public SecurePreferences securePreferences;
    /**
     * Set by each public call before its request. getProjectList reads it without refreshing it,
     * so getDropDownList must have stored it first.
     */
    public String token;
    /**
     * Static, so all instances share it; the id lookup helpers read from it.
     */
    public static List<ClientProjectItem> projectList = new ArrayList<>();

    @Override
    public void getDropDownList(final NewTicketChangeListener changeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        token = securePreferences.getString("token");
        Call<TicketDropDownData> call  = RestClient.getAtlantisClient().getDropDownItem(token);
        call.enqueue(new Callback<TicketDropDownData>() {
            @Override
            public void onResponse(Call<TicketDropDownData> call, Response<TicketDropDownData> response) {
                if (response.isSuccessful()){
                    TicketDropDownData ticketDropDownData = response.body();
                    // ResponseHandle checks the app-level status inside the body, so a 2xx HTTP
                    // response can still end in onError.
                    if (ResponseHandle.getStatus(ticketDropDownData.getStatus())) {
                        changeListener.onShowDropDown(ticketDropDownData.getData());
                        // Projects are requested only after the dropdown succeeds, so if the
                        // dropdown fails, no project list arrives.
                        getProjectList(changeListener);
                    }else {
                        // Rejected status reports the server's status message.
                        changeListener.onError(ticketDropDownData.getStatus().getMessage());
                    }
                }else{
                    // For non-2xx responses, ErrorUtils turns the error response into the message.
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<TicketDropDownData> call, Throwable throwable) {
                // Retrofit calls onFailure when no usable response arrives, such as when the
                // server can't be reached or times out.
                changeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    /* post ticket*/
    @Override
    public void postNewTicket(NewTicketItemParam newTicketItemParam, final NewTicketChangeListener changeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        token = securePreferences.getString("token");
        // Attachments go out as multipart parts named attachment, and the text fields travel in
        // the separate part map built by requestTicket.
        List<MultipartBody.Part> part = RestClient.prepareMulitpleFilePart("attachment", newTicketItemParam.getAttachment());
        Call<CommonResponseData> response = RestClient.getAtlantisClient().postNewTicket(token,requestTicket(newTicketItemParam),part);
        response.enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                if (response.isSuccessful()){
                    CommonResponseData response1 = response.body();
                    // Posting uses getStatusPost, a separate status check from the one the two
                    // loading calls use.
                    if (ResponseHandle.getStatusPost(response1.getStatus())) {
                        // On success the listener gets onSuccess and then onPostComment, in that
                        // order.
                        changeListener.onSuccess();
                        changeListener.onPostComment();
                    }else {
                        changeListener.onError("");
                    }
                }else{
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable throwable) {
                changeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    /*Get Project List*/
    public final void getProjectList(final NewTicketChangeListener changeListener){
        HashMap<String,String> map = new HashMap<>();
        // Sends an empty parameter map with the token that getDropDownList stored.
        Call<ClientProjectData> call = RestClient.getAtlantisClient().getClientProject(token,map);
        call.enqueue(new Callback<ClientProjectData>() {
            @Override
            public void onResponse(Call<ClientProjectData> call, Response<ClientProjectData> response) {
                if (response.isSuccessful()){
                    ClientProjectData clientProjectData = response.body();
                    if (ResponseHandle.getStatus(clientProjectData.getStatus())) {
                        changeListener.onShowProjectList(clientProjectData.getData());
                        // On this path onSuccess fires after both the dropdown data and the
                        // project list have been delivered.
                        changeListener.onSuccess();
                    }else {
                        changeListener.onError(clientProjectData.getStatus().getMessage());
                    }
                }else{
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<ClientProjectData> call, Throwable throwable) {
                System.out.println("failure");
                changeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    // Pass Project Data into Parts
    public final Map<String, RequestBody> requestTicket(NewTicketItemParam newTicketItemParam) {
        // Each key is a form field name sent to the endpoint, and each value is wrapped as a text
        // part.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("project_id", RestClient.createPartFromString(newTicketItemParam.getProject_id()));
        map.put("category", RestClient.createPartFromString(newTicketItemParam.getCategory()));
        map.put("priority", RestClient.createPartFromString(newTicketItemParam.getPriority()));
        map.put("subject", RestClient.createPartFromString(newTicketItemParam.getSubject()));
        map.put("description", RestClient.createPartFromString(newTicketItemParam.getDescription()));
        return map;
    }

    /**
     * Maps a spinner position to a project id: position 2 returns the id of the third stored
     * project. A null or empty list gives null, and a position outside the list throws.
     */
    public static String getProjectID(int projectPosition){
        if (projectList!= null && !projectList.isEmpty()){
            return projectList.get(projectPosition).getId();
        }
        return null;
    }

    /**
     * Returns the id of the project whose name matches case-insensitively. The loop doesn't stop
     * at the first match, so with names [Alpha, ALPHA] and query alpha the second id wins. With no
     * match or an empty list it returns null.
     */
    public static String getProjectName(String projectName){
        String projectId = null;
        if (projectList!= null && !projectList.isEmpty()){
            for (int i = 0; i<projectList.size(); i++){
                if (projectList.get(i).getName().equalsIgnoreCase(projectName)){
                    projectId = projectList.get(i).getId();
                }
            }
            return projectId;
        }
        return projectId;
    }
}
