/*
 * Sends feedback to the server through the Retrofit client, passing the stored auth token with the
 * request, and reports the result to a listener from the Retrofit callback. A successful HTTP
 * response goes to onSuccess only if ResponseHandle.getStatusPost accepts the body's status. Every
 * other outcome goes to onError, with either a parsed error body, an empty message, or a fixed
 * unreachable-server text.
 */
package com.brateren.atlantis.UI.Activity.Feedback;

import com.brateren.atlantis.Pojo.Feedback_Item.FeedbackParam;
import com.brateren.atlantis.UI.Activity.ClientProfileEdit.CommonResponseDataa;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackInteractorImpl implements FeedBackInteractor {

    public SecurePreferences securePreferences;

    @Override
    public void postFeedbackData(final FeedbackParam feedbackData, final FeedbackChangeListener feedbackChangeListener) {

        // The token is read on every call, so a token stored after login is used without
        // recreating this object.
        securePreferences = Common_Utils.getSecurePreferences();
        String token = securePreferences.getString("token");
        Call<CommonResponseDataa> call = RestClient.getAtlantisClient().postFeedback(token, feedbackData);
        // enqueue runs the request off the calling thread, and the listener hears back from the
        // callback.
        call.enqueue(new Callback<CommonResponseDataa>() {
            @Override
            public void onResponse(Call<CommonResponseDataa> call, Response<CommonResponseDataa> response) {
                if (response.isSuccessful()) {
                    if (ResponseHandle.getStatusPost(response.body().getStatus())) {

                        feedbackChangeListener.onSuccess();
                    } else {
                        feedbackChangeListener.onError("");
                    }
                } else {
                    // For non-2xx responses, ErrorUtils turns the error body into the message.
                    feedbackChangeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseDataa> call, Throwable t) {
                // Every network or conversion failure produces the same fixed message.
                feedbackChangeListener.onError("Servers cannot be reached. Please try again1");
            }
        });

    }

}
