/*
 * Fetches ticket lists over Retrofit and reports each outcome to a MessageChangeListener. Both
 * methods read the stored token fresh on every call and enqueue the request. On HTTP 200 with a
 * success status they call setTicketList and then onSuccess. A 200 with a failed status passes the
 * server's message to onError, any other code passes ErrorUtils.parseError's text, and a network
 * failure passes a fixed message. The listener is called from the Retrofit callback after the
 * method has returned.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Message;

import com.brateren.atlantis.Pojo.ClientTicket_Item.ClientTicketData;
import com.brateren.atlantis.Pojo.ClientTicket_Item.ClientTicketItem;
import com.brateren.atlantis.Pojo.ClientTicket_Item.ProjectTicketData;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItem;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientMessageInteractorImpl implements ClientMessageInteractor {


    /**
     * Both fields are overwritten at the start of each request, so they hold the token used by the
     * latest call.
     */
    public SecurePreferences securePreferences;
    public String token;

    public ClientMessageInteractorImpl() {

    }


    @Override
    public void getTicketList(String projectID, MessageChangeListener listener) {
        securePreferences = Common_Utils.getSecurePreferences();
        token = securePreferences.getString("token");
        Call<ProjectTicketData> call = RestClient.getAtlantisClient().getProjectTicket(token, projectID);
        call.enqueue(new Callback<ProjectTicketData>() {
            @Override
            public void onResponse(Call<ProjectTicketData> call, Response<ProjectTicketData> response) {
                if (response.code() == 200) {
                    ProjectTicketData projectTicketData = response.body();
                    String status = projectTicketData.getStatus().getResponse();
                    // The comparison ignores case, so "SUCCESS" and "Success" both count as
                    // success.
                    if (status.equalsIgnoreCase("success")) {
                        // The list is delivered before onSuccess, so the view already has its data
                        // when success is reported.
                        listener.setTicketList((ArrayList<TicketItem>) projectTicketData.getData());
                        listener.onSuccess();
                    } else {
                        // A non-success status reports the server's status message.
                        listener.onError(projectTicketData.getStatus().getMessage());
                    }
                } else {
                    listener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<ProjectTicketData> call, Throwable t) {
                listener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    @Override
    public void getTicketList(MessageChangeListener listener) {
        securePreferences = Common_Utils.getSecurePreferences();
        token = securePreferences.getString("token");
        Call<ClientTicketData> call = RestClient.getAtlantisClient().getClientTicket(token);
        call.enqueue(new Callback<ClientTicketData>() {
            @Override
            public void onResponse(Call<ClientTicketData> call, Response<ClientTicketData> response) {
                if (response.code() == 200) {
                    ClientTicketData clientTicketData = response.body();
                    // This endpoint's status goes through ResponseHandle.getStatus instead of the
                    // string test used for project tickets.
                    Boolean status = ResponseHandle.getStatus(clientTicketData.getStatus());
                    if (status) {

                        // Only the first data entry is used; an empty data list throws
                        // IndexOutOfBoundsException here.
                        ClientTicketItem mClientTicketItem =  clientTicketData.getData().get(0);
                        listener.setTicketList((ArrayList<TicketItem>) mClientTicketItem.getClientTickets());
                        listener.onSuccess();
                    } else {
                        listener.onError(clientTicketData.getStatus().getMessage());
                    }
                } else {
                    listener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<ClientTicketData> call, Throwable t) {
                listener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

}
