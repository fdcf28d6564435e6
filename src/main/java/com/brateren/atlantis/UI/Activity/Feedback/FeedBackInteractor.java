/*
 * Declares how feedback is sent asynchronously; the nested listener later receives either success
 * or an error message.
 */
package com.brateren.atlantis.UI.Activity.Feedback;

import com.brateren.atlantis.Pojo.Feedback_Item.FeedbackParam;

public interface FeedBackInteractor {
    void postFeedbackData(FeedbackParam feedbackData, FeedbackChangeListener viewChangeListener);

    interface FeedbackChangeListener {
        void onSuccess();

        void onError(String localizedMessage);
    }
}
