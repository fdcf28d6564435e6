/*
 * Screen that collects a feedback subject and a description, checks them with Saripaar
 * annotations, and hands a FeedbackParam to the presenter. A button click starts validation. When
 * validation succeeds, the request is built with the user id from secure preferences. The
 * presenter opens progress and later calls onSuccess or onError. Both hide progress; success then
 * clears the form, and an error shows the message as a toast.
 */
package com.brateren.atlantis.UI.Activity.Feedback;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.Pojo.Feedback_Item.FeedbackParam;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class FeedbackActivity extends BaseActivity implements FeedbackView, Validator.ValidationListener {

    public Context context;
    public FeedbackPresenter feedbackPresenter;
    @BindView(R.id.btn_update)
    public Button btnUpdate;
    /**
     * The subject must be non-blank after trimming and at least 10 characters long; for example,
     * "Bad login" has 9 characters and fails with this message.
     */
    @Length(min = 10, message = "subject must be at least 10 characters.")
    @NotEmpty(trim = true)
    @BindView(R.id.et_feedback_subject)
    public CustomEditText etFeedbackSubject;
    /**
     * The description only has to be non-blank after trimming; no length limit applies to it.
     */
    @NotEmpty(trim = true)
    @BindView(R.id.et_feedback_value)
    public CustomEditText etFeedbackValue;
    public Validator validator;
    public SecurePreferences securePreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        init();

    }

    /**
     * Creates the presenter with this activity as its view and registers this activity as the
     * validator's listener, so validate() later calls back onValidationSucceeded or
     * onValidationFailed.
     */
    public final void init() {
        feedbackPresenter = new FeedbackPresenterImpl(this);
        securePreferences = Common_Utils.getSecurePreferences();
        this.validator = new Validator(this);
        this.validator.setValidationListener(this);
    }

    @OnClick(R.id.btn_update)
    public void onClickUpdate() {
        // Runs the field annotations; nothing is sent until onValidationSucceeded is called.
        validator.validate();
    }

    @Override
    public void onSuccess() {
        // Hides the progress dialog opened by onShowProgress, then empties the form for another
        // entry.
        Common_Utils.hideProgress();
        clearField();
    }

    @Override
    public void onError(String msg) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(msg);
    }

    @Override
    public void onShowProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public int getActivityTitle() {
        return R.string.feedback;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onValidationSucceeded() {
        FeedbackParam param = new FeedbackParam();
        // The user id is read from secure preferences under "userId"; both fields are sent as
        // typed, without trimming.
        String user_id = securePreferences.getString("userId");
        String subject = etFeedbackSubject.getText().toString();
        String desc = etFeedbackValue.getText().toString();

        param.setUser_id(user_id);
        param.setSubject(subject);
        param.setDescription(desc);

        feedbackPresenter.postFeedbackData(param);
    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Common_Utils.showError(this, errors);
    }

    /**
     * Empties both fields and moves focus back to the subject, so the next entry starts there.
     */
    public final void clearField() {
        etFeedbackSubject.setText("");
        etFeedbackValue.setText("");
        etFeedbackSubject.requestFocus();
    }
}
