/*
 * Login screen that restores remembered credentials on start, checks the form fields on each login
 * click and hands a LoginParam to LoginPresenter. The presenter calls back into the LoginView
 * methods here: showProgress while the request runs, then navigateToHome or showError. The outcome
 * goes back to the starting activity through setResult and finish. RESULT_OK carries the role, and
 * only a client or technician role gets there. Back always returns RESULT_CANCELED. Field rules
 * come from the Saripaar annotations and are checked only when validator.validate() runs.
 */
package com.brateren.atlantis.UI.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.Pojo.Login_Item.LoginParam;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.ForgotPassword.ForgotPasswordActivity;
import com.brateren.atlantis.UI.Activity.Register.RegisterActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.Utils.Common_Utils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

public class LoginActivity extends BaseActivity implements LoginView, Validator.ValidationListener {

    @BindView(R.id.et_login_username)
    @Email
    @NotEmpty(trim = true)
    public CustomEditText etLoginUsername;
    @BindView(R.id.et_login_password)
    @Password
    public CustomEditText etLoginPassword;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.btn_login_createaccount)
    public Button btnLoginCreateaccount;
    @BindView(R.id.btn_login_forgotpassword)
    public Button btnLoginForgotpassword;
    @BindView(R.id.saveLoginCheckBox)
    public CheckBox saveLoginCheckBox;

    public Context context;
    public LoginPresenter loginPresenter;
    public Validator validator;

    public static int REQUEST_LOGIN = 700;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before init, because getRememberData calls setRemeberData
        // synchronously and that method writes into the bound fields.
        ButterKnife.bind(this);
        context = this;
        // For Remember user Name and Password
        Common_Utils.getSecurePreferences();
        init();
    }

    /**
     * Creates the presenter with this activity as its view and the validator with this activity as
     * its listener, then loads remembered data last, since that call fills the already-bound
     * fields straight away.
     */
    public final void init() {
        loginPresenter = new LoginPresenterImpl(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        loginPresenter.getRememberData();
    }

    @Override
    public void setRemeberData(LoginParam loginParam) {
        // Fields are filled only when the stored remember flag is true; otherwise they keep their
        // layout state. The cursor goes to the end of the username, e.g. position 12 for a
        // 12-character email.
        boolean isRemember = loginParam.isRememberMe();
        if (isRemember) {
            saveLoginCheckBox.setChecked(isRemember);
            etLoginUsername.setText(loginParam.getEmail());
            etLoginPassword.setText(loginParam.getPassword());
            etLoginUsername.setSelection(etLoginUsername.length());
        }
    }

    @OnClick(R.id.btn_login)
    public void onClickLoginButton() {
        // With no network the click does nothing here and shows no message; the presenter checks
        // the network again before sending.
        if (Common_Utils.isNetworkAvailable()) {
            validator.validate();
        }
    }

    @OnClick(R.id.btn_login_forgotpassword)
    public void onClickForgotPassword() {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_login_createaccount)
    public void onClickRegistration() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    /**
     * The whole remember row flips the checkbox, so a tap anywhere in it sets the box to the
     * opposite of its current state.
     */
    @OnClick(R.id.ll_rememberme)
    public void onClickRemember() {
        if (saveLoginCheckBox.isChecked()) {
            saveLoginCheckBox.setChecked(false);
        } else {
            saveLoginCheckBox.setChecked(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not use the default behaviour; it always ends the screen with RESULT_CANCELED.
        setResultBack();
    }

    public final void setResultBack() {
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }


    /**
     * Set result back after successfully login
     *
     * @param role of logged in person
     */
    public final void setResultLogin(String role) {
        // The caller gets the LOGIN_CONFERM flag set to true and the role together with RESULT_OK.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(AppConstant.LOGIN_CONFERM, true);
        returnIntent.putExtra(AppConstant.LOGIN_ROLE, role);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public void navigateToHome(String role) {
        // Progress is hidden first; any role other than client or technician leaves the screen
        // open with no message.
        Common_Utils.hideProgress();
        if (role.equalsIgnoreCase(AppConstant.LOGIN_CLIENT_ROLE) ||
                role.equalsIgnoreCase(AppConstant.LOGIN_Technician_ROLE)) {
            setResultLogin(role);
        }
    }

    @Override
    public void showError(String error) {
        Common_Utils.hideProgress();
        // Prefixing "" turns a null error into the text "null" instead of passing null to the
        // toast.
        Toast.makeText(context, "" + error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void onValidationSucceeded() {
        String username = etLoginUsername.getText().toString();
        String password = etLoginPassword.getText().toString();
        String deviceKey = Common_Utils.getDeviceID();
        String aliasTXT = username + "-" + deviceKey;
        LoginParam loginParam = new LoginParam();
        loginParam.setEmail(username);
        loginParam.setPassword(password);
        loginParam.setAlias(aliasTXT);
        loginParam.setRememberMe(saveLoginCheckBox.isChecked());

        // Credentials are checked by the server login
        loginPresenter.validateCredentials(loginParam);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Shows the failed rules; no request is sent in this case.
        Common_Utils.showError(this, errors);
    }

    /**
     * Supplies the title string and layout resource that the base activity asks for.
     */
    @Override
    public int getActivityTitle() {
        return R.string.login;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

}
