/*
 * Sits between the feedback view and the interactor. It checks connectivity and opens progress,
 * then passes itself to the interactor as the listener and relays the outcome to the view. Every
 * view call is guarded by a null check on the stored view.
 */
package com.brateren.atlantis.UI.Activity.Feedback;

import com.brateren.atlantis.Pojo.Feedback_Item.FeedbackParam;
import com.brateren.atlantis.Utils.Common_Utils;

public class FeedbackPresenterImpl implements FeedbackPresenter, FeedBackInteractor.FeedbackChangeListener {

    public FeedBackInteractor feedBackInteractor;
    public FeedbackView feedbackView;

    public FeedbackPresenterImpl(FeedbackView feedbackView) {

        this.feedbackView = feedbackView;
        // The interactor is created here, so each presenter owns its own instance.
        feedBackInteractor = new FeedbackInteractorImpl();

    }

    @Override
    public void postFeedbackData(FeedbackParam feedbackData) {
        // The progress dialog opens only when the network is available; offline, no request is
        // sent and an error is reported to the view instead.
        if (Common_Utils.isNetworkAvailable()){
            if (feedbackView != null) {
                feedbackView.onShowProgress();
            }
            feedBackInteractor.postFeedbackData(feedbackData,this);
        } else {
            // Reuses onError so the offline case reaches the view the same way a server error
            // does.
            onError("No network connection");
        }
    }

    @Override
    public void onSuccess() {
        if (feedbackView != null) {
            feedbackView.onSuccess();
        }
    }

    @Override
    public void onError(String msg) {
        if (feedbackView != null) {
            feedbackView.onError(msg);
        }
    }
}
