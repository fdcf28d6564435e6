/*
 * Runs the ticket network calls asynchronously with Retrofit and reports their outcomes to the
 * listener. Each call first reads the stored token from secure preferences and sends it with the
 * request. postComment sends the comment and reply_to as multipart text parts along with the
 * attachment file parts. getCommentData fetches one ticket by id. Both calls report three cases as
 * errors, each with its own message: a non-2xx response, a body whose status check fails, and a
 * transport failure.
 */
package com.brateren.atlantis.UI.Activity.ClientTicket;

import com.brateren.atlantis.Pojo.ClientTicket_Item.ClientTicketDetailData;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItemParam;
import com.brateren.atlantis.Pojo.ServerResponse_Item.CommonResponseData;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketInteractorImpl implements TicketInteractor {
    /**
     * Both fields are reloaded at the start of every call, so they hold the values used by the
     * most recent request.
     */
    public String token;
    public SecurePreferences securePreferences;

    @Override
    public void postComment(TicketItemParam ticketItemParam, final TicketChangeListener changeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        token = securePreferences.getString("token");
        // Attachments become multipart file parts under the name attachment, while the text fields
        // travel in the map built by requestComment.
        List<MultipartBody.Part> documents = RestClient.prepareMulitpleFilePart("attachment", ticketItemParam.getAttachment());
        Call<CommonResponseData> call = RestClient.getAtlantisClient().postTicketComment(token, requestComment(ticketItemParam),documents);
        // enqueue runs the request off the calling thread. On Android, Retrofit delivers these
        // callbacks on the main thread, so the listener methods can touch views.
        call.enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                // For non-2xx responses the message comes from ErrorUtils.parseError, not from the
                // body status.
                if(response.isSuccessful()){
                    CommonResponseData responseData = response.body();
                    // An HTTP success may still carry a failure status in the body; that case
                    // reports the server's status message.
                    if(ResponseHandle.getStatus(responseData.getStatus()))
                        changeListener.onPostComment();
                    else changeListener.onError(responseData.getStatus().getMessage());
                }else changeListener.onError(ErrorUtils.parseError(response));
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                // Retrofit calls onFailure for network or conversion failures, not for HTTP error
                // codes, which go to onResponse.
                changeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    @Override
    public void getCommentData(String id, final TicketChangeListener changeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        token = securePreferences.getString("token");
        Call<ClientTicketDetailData> call = RestClient.getAtlantisClient().getTicketDetail(token, id);
        call.enqueue(new Callback<ClientTicketDetailData>() {
            @Override
            public void onResponse(Call<ClientTicketDetailData> call, Response<ClientTicketDetailData> response) {
                if(response.isSuccessful()){
                    ClientTicketDetailData responseData = response.body();
                    // The data is handed over before onSuccess, so the view already has the ticket
                    // when it is told the load finished.
                    if(ResponseHandle.getStatus(responseData.getStatus())){
                        changeListener.onShowCommentData(responseData.getData());
                        changeListener.onSuccess();
                    } else changeListener.onError(responseData.getStatus().getMessage());
                }else changeListener.onError(ErrorUtils.parseError(response));
            }

            @Override
            public void onFailure(Call<ClientTicketDetailData> call, Throwable t) {
                changeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    /**
     * Wraps the comment text and the id it replies to as text parts. The map keys become the
     * multipart form field names.
     */
    public final Map<String, RequestBody> requestComment(TicketItemParam ticketItemParam) {
        Map<String, RequestBody> paramMap = new HashMap<>();
        paramMap.put("comment", RestClient.createPartFromString(ticketItemParam.getComment()));
        paramMap.put("reply_to", RestClient.createPartFromString(ticketItemParam.getReply_to()));
        return paramMap;
    }
}
