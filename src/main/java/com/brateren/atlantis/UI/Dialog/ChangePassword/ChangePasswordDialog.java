/*
 * Shows a non-cancelable change-password dialog whose three fields are checked by a Saripaar
 * Validator before anything is sent. Pressing Update runs validation. On success, the field texts
 * are packed into a ChangePasswordParam and handed to the presenter. The presenter then calls back
 * through the ChangePasswordView methods here to show progress, dismiss on success, or show a
 * toast on error. onCreateDialog must run before onResume, because it binds the views, creates the
 * validator and presenter, and builds the AlertDialog whose positive button onResume then wires.
 */
package com.brateren.atlantis.UI.Dialog.ChangePassword;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brateren.atlantis.Pojo.ChangePassword_Item.ChangePasswordParam;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.Utils.Common_Utils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

public class ChangePasswordDialog extends DialogFragment implements Validator.ValidationListener , ChangePasswordView{
    public AlertDialog.Builder _builder;

    /**
     * Trimmed text must be non-empty and at least 6 characters long; the message is what
     * Common_Utils.showError receives when a rule fails.
     */
    @BindView(R.id.et_oldpassword)
    @NotEmpty(trim = true) @Length(min = 6, message = "Password must be at least 6 characters.")
    public CustomEditText etOldpassword;
    @BindView(R.id.et_password)
    @Length(message = "Password must be at least 6 characters.")
    @Password
    public CustomEditText etPassword;
    @BindView(R.id.et_confirmpassword)
    @Length(message = "Password must be at least 6 characters.")
    @ConfirmPassword
    public CustomEditText etConfirmpassword;

    public Context context;
    public Validator validator;

    public ChangePasswordPreseneter changePasswordPreseneter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for onShowProgress, which runs later from the presenter callback rather than during
        // creation.
        context = getContext();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        _builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_password, null);
        _builder.setView(view);
        _builder.setCancelable(false);
        _builder.setTitle("Change Password");
        //set the dialog button here, but do not assign any listener to it. We will do that after show() to prevent dismissing of dialog when button is pressed
        _builder.setPositiveButton("Update",null);
        _builder.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        // Binding fills the annotated fields that the validator and changePassword read; without
        // it they stay null when Update is pressed.
        ButterKnife.bind(this, view);
        validator = new Validator(this);
        validator.setValidationListener(this);

        // The presenter holds this dialog as its view, so its results land in onShowProgress,
        // onSuccess and onError below.
        changePasswordPreseneter = new ChangePasswordPresenterImpl(this);

        return _builder.create();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The button exists only once the dialog is shown, so the listener is set here rather than
        // on the builder. Setting it directly on the Button keeps a click from auto-dismissing the
        // dialog, so the dialog stays open when validation fails.
        final AlertDialog dialog = (AlertDialog)getDialog();
        if(dialog != null)
        {
            Button positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    System.out.println("positive");
                    // Ends in either onValidationSucceeded or onValidationFailed.
                    validator.validate();
                }
            });

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onValidationSucceeded() {
        changePassword();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Common_Utils.showError(getActivity(), errors);
    }

    public final void changePassword(){
        ChangePasswordParam params = new ChangePasswordParam();
        params.setOld_password(etOldpassword.getText().toString());
        params.setPassword(etPassword.getText().toString());
        params.setPassword_confirmation(etConfirmpassword.getText().toString());
        changePasswordPreseneter.onChangePassword(params);
    }

    @Override
    public void onShowProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public void onSuccess() {
        Common_Utils.hideProgress();
        // This is the only place the dialog closes after Update, and it runs only once the request
        // reports success.
        getDialog().dismiss();
    }

    @Override
    public void onError(String strError) {
        // strError can be empty, because the interactor passes "" when a 200 reply carries a
        // non-success status.
        Common_Utils.hideProgress();
        Common_Utils.showToast(strError);
    }
}
