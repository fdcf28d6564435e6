/*
 * Takes the filled feedback parameters from the view and starts sending them.
 */
package com.brateren.atlantis.UI.Activity.Feedback;

import com.brateren.atlantis.Pojo.Feedback_Item.FeedbackParam;

public interface FeedbackPresenter {
    void postFeedbackData(FeedbackParam feedbackData);
}
