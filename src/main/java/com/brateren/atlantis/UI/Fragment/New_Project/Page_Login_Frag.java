/*
 * Login page of the new-project flow. Tapping submit validates the email and password fields; on
 * success it builds a LoginParam and passes it to a LoginPresenter, which reports back through
 * navigateToHome or showError. A login with the client role tells the NewProjectLoginActivity host
 * through setResultLogin, and the create-account text asks the host to switch to position 1. init
 * must run after the views are bound, because the validator reads the annotated fields.
 */
package com.brateren.atlantis.UI.Fragment.New_Project;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectDataParam;
import com.brateren.atlantis.Pojo.Login_Item.LoginParam;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.ClientNewProjectWithLogin.NewProjectLoginActivity;
import com.brateren.atlantis.UI.Activity.Login.LoginPresenter;
import com.brateren.atlantis.UI.Activity.Login.LoginPresenterImpl;
import com.brateren.atlantis.UI.Activity.Login.LoginView;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Fragment.BaseFragment;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

public class Page_Login_Frag extends BaseFragment implements LoginView,Validator.ValidationListener {
    public ClientProjectDataParam projectDataParam;



    /**
     * The username must be a well-formed email address and must not be blank after trimming.
     */
    @BindView(R.id.et_login_username)
    @Email
    @NotEmpty(trim = true)
    public CustomEditText etLoginUsername;

    /**
     * Checked only against the library's default password rules.
     */
    @BindView(R.id.et_login_password)
    @Password
    public CustomEditText etLoginPassword;

    @BindView(R.id.txt_create)
    public TextView txtCreate;


    @BindView(R.id.btn_submit)
    public Button btnSubmit;


    public SecurePreferences securePreferences;
    public Validator validator;
    public LoginPresenter loginPresenter;
    public Context context;





    public static Page_Login_Frag newInstance() {
        Page_Login_Frag fragment = new Page_Login_Frag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayout() {
        return R.layout.frag_project_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getActivity();
        projectDataParam = ClientProjectDataParam.getInstance();
        Address1 address1 = new Address1();

        securePreferences = Common_Utils.getSecurePreferences();
        // Runs after the views are bound, so the validator finds the annotated fields.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void init() {
        // The presenter calls back into this fragment through showProgress, navigateToHome,
        // showError and showSuccess.
        loginPresenter = new LoginPresenterImpl(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @OnClick(R.id.txt_create)
    public void onClickCreateAccount() {
        ((NewProjectLoginActivity) getActivity()).setPosition(1);
    }

    @OnClick(R.id.btn_submit)
    public void setBtnSubmit() {
        // The outcome arrives in onValidationSucceeded or onValidationFailed.
        validator.validate();
    }


    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public void navigateToHome(String role) {


        String clientId = securePreferences.getString("clientId");
        projectDataParam.getAddress1();


        Common_Utils.hideProgress();
        // Only the client role is passed on to the host; any other role just dismisses the
        // progress dialog.
        if (role.equalsIgnoreCase(AppConstant.LOGIN_CLIENT_ROLE)){
            ((NewProjectLoginActivity) getActivity()).setResultLogin(true);
        }
    }

    @Override
    public void showError(String message) {
        Common_Utils.hideProgress();
        // Dismisses the progress dialog and shows the server's message as a toast.
        Common_Utils.showToast(message);
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void setRemeberData(LoginParam user) {
        Gson gson = new Gson();
        String loginvalues = gson.toJson(user);
    }



    @Override
    public void onValidationSucceeded() {

        String email = etLoginUsername.getText().toString();
        String password = etLoginPassword.getText().toString();

        String androidId = Common_Utils.getDeviceID();
        String alias = email+"-"+androidId;


        LoginParam user = new LoginParam();
        user.setEmail(email);
        user.setPassword(password);
        user.setAlias(alias);
        // The role is always the client role constant, which navigateToHome checks against.
        user.setRole(AppConstant.LOGIN_CLIENT_ROLE);


        // The result arrives through navigateToHome or showError.
        loginPresenter.validateCredentials(user);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Common_Utils.showError(getActivity(), errors);
    }

}
