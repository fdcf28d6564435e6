/*
 * Sends EODR requests through the shared Retrofit client and turns each reply into a single
 * listener callback. Each method first reads the auth token from secure preferences under the key
 * "token" and then enqueues the request, so the result arrives later in a Callback rather than as
 * a return value. Create and update send their text fields as a multipart map built by
 * requestEODR, plus an optional list of image parts. A reply counts as success only when the HTTP
 * status passes and the body's status object passes a ResponseHandle check. Otherwise the body's
 * message, the parsed error body, or a fixed unreachable-server text goes to the error callback.
 */
package com.brateren.atlantis.UI.Activity.EODR.Edit;

import com.brateren.atlantis.Pojo.EODR.EODRCopyResponse;
import com.brateren.atlantis.Pojo.EODR.EODRDataRequest;
import com.brateren.atlantis.Pojo.EODR.EODRResponseData;
import com.brateren.atlantis.Pojo.EODR.GetEODRequest;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EODRInteractorImpl implements EODRInteractor{

    /**
     * Reassigned at the start of every request method rather than set once, so it holds whichever
     * preferences object was fetched most recently.
     */
    public SecurePreferences securePreferences;
    @Override
    public void getEODRDetails(GetEODRequest ShiftDetailRequest, final ShiftDetailChangeListener changeListener) {

        securePreferences = Common_Utils.getSecurePreferences();
        String authToken = securePreferences.getString("token");
        RestClient.getAtlantisClient().getEODRDetail(authToken, ShiftDetailRequest).enqueue(new Callback<EODRResponseData>() {
            @Override
            public void onResponse(Call<EODRResponseData> call, Response<EODRResponseData> response) {
                // isSuccessful accepts any 2xx code, while the other three methods here accept
                // exactly 200.
                if (response.isSuccessful()) {
                    EODRResponseData data = response.body();
                    // getEODRStatus judges the body's status object; when it fails, that status's
                    // message is sent as the error instead of the data.
                    if (ResponseHandle.getEODRStatus(data.getStatus())) {
                        changeListener.getEODRDetailsResult(data.getData());
                    } else {
                        changeListener.onError(data.getStatus().getMessage());
                    }
                } else {
                    // For a non-2xx reply, ErrorUtils.parseError builds the message from the raw
                    // response.
                    changeListener.onError(ErrorUtils.parseError(response));
                }

            }

            @Override
            public void onFailure(Call<EODRResponseData> call, Throwable t) {
                // Retrofit calls onFailure when no usable response arrives; every such case gets
                // the same fixed text, and the Throwable is not passed on.
                changeListener.onError("Servers cannot be reached. Please try again");
            }
        });
    }

    @Override
    public void getCopyEODR(String planID, final ShiftDetailChangeListener changeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        String authToken = securePreferences.getString("token");
        // The copy request is keyed by plan ID, and its response type carries a list of records
        // rather than a single one.
        RestClient.getAtlantisClient().getCopyEODRList(authToken,planID).enqueue(new Callback<EODRCopyResponse>() {
            @Override
            public void onResponse(Call<EODRCopyResponse> call, Response<EODRCopyResponse> response) {
                int code = response.code();
                // Only an exact 200 is read as a body; a 201 or 204, for example, takes the
                // parse-error branch.
                if (code == 200) {
                    EODRCopyResponse data = response.body();
                    // Uses ResponseHandle.getStatus, not the getEODRStatus check used by the other
                    // three calls.
                    if (ResponseHandle.getStatus(data.getStatus())) {
                        changeListener.getCopyEODRResult(data.getData());
                    } else {
                        // Failures here go to onCopyError, so the view shows them as
                        // a copy error.
                        changeListener.onCopyError(data.getStatus().getMessage());
                    }
                } else {
                    // Every failure path of this call reports through onCopyError, never through
                    // onError.
                    changeListener.onCopyError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<EODRCopyResponse> call, Throwable t) {
                changeListener.onCopyError("Servers cannot be reached. Please try again");
            }
        });
    }

    @Override
    public void createEODR(EODRDataRequest ShiftDetailRequest, final ShiftDetailChangeListener changeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        String authToken = securePreferences.getString("token");
        // Stays null when the request has no images, and that null is passed to createEODR as the
        // image-part argument.
        List<MultipartBody.Part> multipart_Images=null;
        if(ShiftDetailRequest != null && ShiftDetailRequest.getImages()!=null)
            multipart_Images = RestClient.prepareMulitpleFilePart("images", ShiftDetailRequest.getImages());

        // requestEODR copes with a null request by returning an empty map, so a null request still
        // produces a call.
        RestClient.getAtlantisClient().createEODR(authToken,requestEODR(ShiftDetailRequest),multipart_Images).enqueue(new Callback<EODRResponseData>() {
            @Override
            public void onResponse(Call<EODRResponseData> call, Response<EODRResponseData> response) {
                int code = response.code();
                // The same exact-200 rule as the copy call applies here.
                if (code == 200) {
                    EODRResponseData data = response.body();
                    if (ResponseHandle.getEODRStatus(data.getStatus())) {
                        // onSuccess receives the whole response object, including its status, not
                        // just the record data.
                        changeListener.onSuccess(data);
                    } else {
                        changeListener.onError(data.getStatus().getMessage());
                    }
                } else {
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<EODRResponseData> call, Throwable t) {
                changeListener.onError("Servers cannot be reached. Please try again");
            }
        });
    }

    @Override
    public void updateEODR(String eodrID, EODRDataRequest ShiftDetailRequest, final ShiftDetailChangeListener changeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        String authToken = securePreferences.getString("token");
        List<MultipartBody.Part> multipart_Images=null;
        if(ShiftDetailRequest != null && ShiftDetailRequest.getImages()!=null) {
            multipart_Images = RestClient.prepareMulitpleFilePart("images", ShiftDetailRequest.getImages());
        }
        // Built like createEODR, except that the record ID goes along with the token and the Call
        // is held in a local variable before it is enqueued.
        Call<EODRResponseData> call = RestClient.getAtlantisClient().updateEODR(authToken,eodrID,requestEODR(ShiftDetailRequest),multipart_Images);

        call.enqueue(new Callback<EODRResponseData>() {
            @Override
            public void onResponse(Call<EODRResponseData> call, Response<EODRResponseData> response) {
                int code = response.code();
                if (code == 200) {
                    EODRResponseData data = response.body();
                    if (ResponseHandle.getEODRStatus(data.getStatus())) {
                        changeListener.onSuccess(data);
                    } else {
                        changeListener.onError(data.getStatus().getMessage());
                    }
                } else {
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<EODRResponseData> call, Throwable t) {
                changeListener.onError("Servers cannot be reached. Please try again");
            }
        });
    }
    // Builds the multipart form fields; empty or null values are left out
    public final Map<String, RequestBody> requestEODR(EODRDataRequest model){
        // A LinkedHashMap keeps the parts in insertion order: completed tasks, tomorrow's tasks
        // and deleted images first, then the single-value fields.
        Map<String, RequestBody> hashMapParams = new LinkedHashMap<>();
        if(model != null && model.getTaskCompletedToday() != null) {
            // Each key keeps the entry's list index, so a skipped empty entry leaves a gap; for
            // ["a", "", "b"] the keys are task_completed_today[0] and task_completed_today[2].
            for (int n = 0; n < model.getTaskCompletedToday().size(); n++) {
                if (Common_Utils.isNotNullOrEmpty(model.getTaskCompletedToday().get(n).toString())) {
                    hashMapParams.put("task_completed_today[" + n + "]", RestClient.createPartFromString(model.getTaskCompletedToday().get(n)));
                }
            }
        }
         if(model != null && model.getTaskForTomorrow() != null){
            // Unlike the other two lists, these entries are added without the emptiness check, so
            // an empty string still becomes a task_for_tomorrow[n] part.
            for(int n=0;n<model.getTaskForTomorrow().size();n++){
                hashMapParams.put("task_for_tomorrow["+n+"]", RestClient.createPartFromString(model.getTaskForTomorrow().get(n)));
            }
        }
         if(model != null && model.getDeleteImages() != null){
             for (int n = 0; n < model.getDeleteImages().size(); n++) {
                 if (Common_Utils.isNotNullOrEmpty(model.getDeleteImages().get(n).toString())) {
                     // The same index-keeping rule applies, so deleted image IDs keep their
                     // original positions in the keys.
                     hashMapParams.put("delete_images[" + n + "]", RestClient.createPartFromString(model.getDeleteImages().get(n)));
                 }
             }
        }
        // Form names differ from the getter names: getIssue_and_concerns maps to
        // issues_and_concerns and getApAssestOnsite to ap_assets_onsite.
        if(model != null && Common_Utils.isNotNullOrEmpty(model.getIssue_and_concerns())){
            hashMapParams.put("issues_and_concerns",RestClient.createPartFromString(model.getIssue_and_concerns()));
        }
        if(model != null && Common_Utils.isNotNullOrEmpty(model.getApAssestOnsite())){
            hashMapParams.put("ap_assets_onsite",RestClient.createPartFromString(model.getApAssestOnsite()));
        }
        if(model != null && Common_Utils.isNotNullOrEmpty(model.getOtHours())){
            hashMapParams.put("ot_hours",RestClient.createPartFromString(model.getOtHours()));
        }
        if(model != null && Common_Utils.isNotNullOrEmpty(model.getOtTechsOnsite())){
            hashMapParams.put("ot_techs_onsite",RestClient.createPartFromString(model.getOtTechsOnsite()));
        }
        if(model != null && Common_Utils.isNotNullOrEmpty(model.getShiftID())){
            hashMapParams.put("shift_id",RestClient.createPartFromString(model.getShiftID()));
        }
        if(model != null && Common_Utils.isNotNullOrEmpty(model.getTechnicianID())){
            hashMapParams.put("technician_id",RestClient.createPartFromString(model.getTechnicianID()));
        }
        if(model != null && Common_Utils.isNotNullOrEmpty(model.getStatus())){
            hashMapParams.put("status",RestClient.createPartFromString(model.getStatus()));
        }
        // With a null model every guard fails, so the result is an empty map.
        return hashMapParams;
    }
}
