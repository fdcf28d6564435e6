/*
 * Callbacks the presenter drives on the feedback screen: show progress, then report success or an
 * error message.
 */
package com.brateren.atlantis.UI.Activity.Feedback;

public interface FeedbackView {
    void onSuccess();
    void onError(String msg);
    void onShowProgress();
}
