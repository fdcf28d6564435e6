/*
 * Screen that asks for an email, checks that it is non-blank and well-formed, and asks the
 * presenter to send a password reset request. Progress opens before the request is sent. On
 * success, a non-cancelable dialog shows the server message, and closing it finishes the activity.
 * On error, progress is hidden and the message appears as a toast.
 */
package com.brateren.atlantis.UI.Activity.ForgotPassword;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseTwoActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.Utils.Common_Utils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class ForgotPasswordActivity extends BaseTwoActivity implements ForgotPasswordView, Validator.ValidationListener {

    public Context context;
    public ForgotPasswordPresenter forgotPasswordPresenter;

    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    /**
     * Both checks run on validate(); a blank or malformed address such as "user@" goes to
     * onValidationFailed, and no request is sent.
     */
    @Email
    @NotEmpty(trim = true)
    @BindView(R.id.et_email)
    public CustomEditText etEmail;

    public Validator validator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        init();
    }

    /**
     * Must run before any click, because onclickSubmit uses the validator built here.
     */
    public final void init() {
        forgotPasswordPresenter = new ForgotPasswordPresenterImpl(this);
        this.validator = new Validator(this);
        this.validator.setValidationListener(this);
    }

    @OnClick({R.id.btn_submit})
    public void onclickSubmit() {
        validator.validate();
    }

    /**
     * Hides the progress dialog before showing the result dialog with the server's message.
     */
    @Override
    public void showSuccess(String msg) {
        Common_Utils.hideProgress();
        showSuccessMsg(msg);
    }

    @Override
    public void showError(String msg) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(msg);
    }

    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public int getActivityTitle() {
        return R.string.forgotpassword;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void onValidationSucceeded() {
        // The field text is sent as the email without trimming.
        forgotPasswordPresenter.forgotPasswordApi(etEmail.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Common_Utils.showError(this, errors);
    }

    /**
     * Builds a dialog titled with the app name; setCancelable(false) stops back presses and
     * outside taps from closing it, so OK is the only way out.
     */
    public final void showSuccessMsg(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(msg);
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Finishing after OK leaves this screen, so a second request cannot be sent from
                // the same instance.
                finish();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
