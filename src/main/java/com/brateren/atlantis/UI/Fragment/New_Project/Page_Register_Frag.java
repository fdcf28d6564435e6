/*
 * Shows a company registration form, validates it and posts the result as part of a new-project
 * flow. The input fields carry Saripaar rules. Submit starts validation, and on success the form
 * values are packed into a ClientRegister_Param, stored on the shared ClientProjectDataParam
 * instance and posted through the new-project presenter. A text watcher on the zip field asks the
 * pincode presenter for an address once five characters are entered, and the reply fills city,
 * state and country. The registration reply stores contact and address ids in secure preferences
 * and hands control back to the host activity.
 */
package com.brateren.atlantis.UI.Fragment.New_Project;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectDataParam;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItemParam;
import com.brateren.atlantis.Pojo.NewProject_Item.ProjectResult;
import com.brateren.atlantis.Pojo.Register_Item.ClientRegisterResult;
import com.brateren.atlantis.Pojo.Register_Item.ClientRegister_Param;
import com.brateren.atlantis.Pojo.Shift_Item.States;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.API.Pincode.Data1;
import com.brateren.atlantis.UI.API.Pincode.PincodeApiPresenter;
import com.brateren.atlantis.UI.API.Pincode.PincodeApiPresenterImpl;
import com.brateren.atlantis.UI.API.Pincode.PincodeApiView;
import com.brateren.atlantis.UI.API.State.AllStateApiPresenterImpl;
import com.brateren.atlantis.UI.API.State.AllStateApiView;
import com.brateren.atlantis.UI.Activity.ClientNewProject.NewProjectPresenter;
import com.brateren.atlantis.UI.Activity.ClientNewProject.NewProjectPresenterImpl;
import com.brateren.atlantis.UI.Activity.ClientNewProject.NewProjectView;
import com.brateren.atlantis.UI.Activity.ClientNewProjectWithLogin.NewProjectLoginActivity;
import com.brateren.atlantis.UI.Activity.Dashboard.DashboardActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData;
import com.brateren.atlantis.UI.Custom_Widget.MaskedEditText.MaskedEditText;
import com.brateren.atlantis.UI.Fragment.BaseFragment;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenters built in init report back through the three view interfaces, and the Validator
 * reports back through the validation listener.
 */
public class Page_Register_Frag extends BaseFragment implements Validator.ValidationListener, AllStateApiView, NewProjectView, PincodeApiView {
    /**
     * Set to the host activity in onViewCreated; the progress helpers use it.
     */
    public Context context;
    @BindView(R.id.et_register_compnay)
    @NotEmpty(trim = true)
    @Order(1)
    public CustomEditText etRegisterCompnay;
    @BindView(R.id.et_register_firstname)
    @Length(min = 3, message = "name must be at least 3 characters.")
    @NotEmpty(trim = true)
    @Order(2)
    public CustomEditText etRegisterFirstname;
    @BindView(R.id.et_register_lastname)
    @Length(min = 3, message = "name must be at least 3 characters.")
    @NotEmpty(trim = true)
    @Order(3)
    public CustomEditText etRegisterLastname;
    @BindView(R.id.et_register_job_title)
    @NotEmpty(trim = true)
    @Order(4)
    public CustomEditText etRegisterJobTitle;
    @BindView(R.id.et_register_email)
    @Email()
    @Order(5)
    public CustomEditText etRegisterEmail;
    @BindView(R.id.et_update_mobile)
    @NotEmpty(trim = true)
    @Length(min = 16, messageResId = R.string.valid_number_error)
    @Order(6)
    public MaskedEditText etUpdateMobile;
    @BindView(R.id.et_update_phone)
    public MaskedEditText etUpdatePhone;
    @BindView(R.id.et_register_password)
    @Password()
    @Order(8)
    public CustomEditText etRegisterPassword;
    @BindView(R.id.et_register_confirmpassword)
    @ConfirmPassword()
    @Order(9)
    public CustomEditText etRegisterConfirmpassword;
    @BindView(R.id.et_register_address_title)
    @NotEmpty(trim = true)
    @Order(10)
    public CustomEditText etRegisterAddressTitle;
    @BindView(R.id.et_register_address1)
    @NotEmpty(trim = true)
    @Order(11)
    public CustomEditText etRegisterAddress1;
    @BindView(R.id.et_register_address2)
    public CustomEditText etRegisterAddress2;
    @BindView(R.id.et_register_city)
    @NotEmpty(trim = true)
    @Length(min = 3, message = "city must be at least 3 characters.")
    @Order(12)
    public CustomEditText etRegisterCity;
    @BindView(R.id.et_register_state)
    @NotEmpty(trim = true)
    @Length(min = 3, message = "state must be at least 3 characters.")
    @Order(13)
    public CustomEditText etRegisterState;
    @BindView(R.id.et_register_country)
    @NotEmpty(trim = true)
    @Length(min = 3, message = "country must be at least 3 characters.")
    @Order(14)
    public CustomEditText etRegisterCountry;
    /**
     * The five-character minimum matches the watcher in init, which looks up an address only when
     * the zip is exactly five characters long.
     */
    @BindView(R.id.et_register_pincode)
    @NotEmpty(trim = true)
    @Length(min = 5, message = "zip code must be 5 character.")
    @Order(15)
    public CustomEditText etRegisterPincode;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    /**
     * Built in init, so setBtnSubmit depends on init having run first.
     */
    public Validator validator;
    public ClientProjectItemParam clientProjectItemParam;
    /**
     * Taken from ClientProjectDataParam.getInstance, so values written here are visible to any
     * other code that reads that same shared instance.
     */
    public ClientProjectDataParam projectDataParam;
    public SecurePreferences securePreferences;
    public List<String> arrayListState;
    public NewProjectPresenter projectPresenter;
    public Address1 address1;
    public PincodeApiPresenter pincodeApiPresenter;


    public Page_Register_Frag() {
        new KeyPairBoolData();
    }

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static Page_Register_Frag newInstance() {
        Page_Register_Frag fragment = new Page_Register_Frag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayout() {
        return R.layout.frag_project_register;
    }

    /**
     * init writes into the bound widgets, so it runs only after the view has been created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        init();
    }

    /**
     * The order of steps matters. The default country is set before setAdderssData so that a
     * stored country can overwrite it. The zip watcher is attached last, so restoring a saved
     * five-character zip does not trigger a lookup before pincodeApiPresenter exists.
     */
    public final void init() {
        securePreferences = Common_Utils.getSecurePreferences();
        boolean flag_login = securePreferences.getBoolean("isloggedin", false);
        new AllStateApiPresenterImpl(this);
        new ArrayList<>();
        projectDataParam = ClientProjectDataParam.getInstance();
        // The Validator is given this fragment so it can read the rule annotations on the fields
        // above.
        validator = new Validator(this);
        validator.setValidationListener(this);
        etRegisterCountry.setText(getResources().getString(R.string.default_country));
        setAdderssData();
        projectPresenter = new NewProjectPresenterImpl(this);
        pincodeApiPresenter = new PincodeApiPresenterImpl(this);


        // Look up the address once a full zip code has been entered
        etRegisterPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup fires only at exactly five characters. Typing the fifth digit
                // triggers one lookup, a sixth character triggers none, and deleting back down to
                // five triggers another.
                if (s.length() == 5) {
                    pincodeApiPresenter.getAddressFromPincode(etRegisterPincode.getText().toString());
                }
            }
        });


    }

    /**
     * Copies each non-empty part of the stored address into its form field. Parts that are null or
     * empty leave their field unchanged, and a null address leaves the whole form untouched. It
     * also refreshes clientProjectItemParam from the shared instance.
     */
    public final void setAdderssData() {
        clientProjectItemParam = projectDataParam.getProjectItemParam();
        address1 = projectDataParam.getAddress1();

        if (address1 != null) {
            if (Common_Utils.isNotNullOrEmpty(address1.getZip())) {
                etRegisterPincode.setText(address1.getZip());
            }

            if (Common_Utils.isNotNullOrEmpty(address1.getCity())) {
                etRegisterCity.setText(address1.getCity());
            }

            if (Common_Utils.isNotNullOrEmpty(address1.getState())) {
                etRegisterState.setText(address1.getState());
            }

            if (Common_Utils.isNotNullOrEmpty(address1.getCountry())) {
                etRegisterCountry.setText(address1.getCountry());
            }
            if (Common_Utils.isNotNullOrEmpty(address1.getAddress_line_1())) {
                etRegisterAddress1.setText(address1.getAddress_line_1());
            }
            if (Common_Utils.isNotNullOrEmpty(address1.getAddress_line_2())) {
                etRegisterAddress2.setText(address1.getAddress_line_2());
            }
            if (Common_Utils.isNotNullOrEmpty(address1.getAddress_name())) {
                etRegisterAddressTitle.setText(address1.getAddress_name());
            }
        }
    }

    /**
     * Runs on every resume, not only the first time, so returning to this page re-checks the
     * stored project data.
     */
    @Override
    public void onResume() {
        super.onResume();
        showPreviousData();
    }

    /**
     * Only starts validation; the outcome arrives in onValidationSucceeded or onValidationFailed.
     */
    @OnClick(R.id.btn_submit)
    public void setBtnSubmit() {

        validator.validate();
    }

    /**
     * Builds the registration request from the current form text. Mobile and phone use their
     * unmasked strings so that mask characters are not sent.
     */
    @Override
    public void onValidationSucceeded() {
        clientProjectItemParam = projectDataParam.getProjectItemParam();

        ClientRegister_Param clientRegister_param = new ClientRegister_Param();
        clientRegister_param.setName(etRegisterCompnay.getText().toString());
        clientRegister_param.setFirst_name(etRegisterFirstname.getText().toString());
        clientRegister_param.setLast_name(etRegisterLastname.getText().toString());
        clientRegister_param.setJob_title(etRegisterJobTitle.getText().toString());
        clientRegister_param.setEmail(etRegisterEmail.getText().toString());
        clientRegister_param.setMobile_no(etUpdateMobile.getUnMaskedString());
        clientRegister_param.setPhone_no(etUpdatePhone.getUnMaskedString());
        clientRegister_param.setPassword(etRegisterPassword.getText().toString());
        clientRegister_param.setPassword_confirmation(etRegisterConfirmpassword.getText().toString());
        //address
        clientRegister_param.setAddress_name(etRegisterAddressTitle.getText().toString());
        clientRegister_param.setAddress_line_1(etRegisterAddress1.getText().toString());
        clientRegister_param.setAddress_line_2(etRegisterAddress2.getText().toString());
        clientRegister_param.setCity(etRegisterCity.getText().toString());
        clientRegister_param.setState(etRegisterState.getText().toString());
        clientRegister_param.setCountry(etRegisterCountry.getText().toString());
        clientRegister_param.setZip(etRegisterPincode.getText().toString());
        // Coordinates, punch area and colour are fixed constants, not taken from the form.
        clientRegister_param.setLat("0.00000");
        clientRegister_param.setLong1("0.00000");
        clientRegister_param.setPunch_area("500");
        clientRegister_param.setColor("#000000");

        // Both address type codes, "1" and "2", are sent with every registration.
        String[] addresstype = {"1", "2"};
        clientRegister_param.setAddress_type(addresstype);


        // The request is stored on the shared project item and read back from the shared instance
        // before posting, so other readers of that instance see the same values.
        clientProjectItemParam.setClientRegister_param(clientRegister_param);
        projectDataParam.setProjectItemParam(clientProjectItemParam);
        ClientRegister_Param param_company = projectDataParam.getProjectItemParam().getClientRegister_param();
        // A failure to show the progress dialog is only logged. The progress message is still set
        // and the post still goes out.
        try {
            Common_Utils.showProgressAlert(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Common_Utils.setMessageToProgress("Create Company Profile...");
        projectPresenter.postCompanyDetails(param_company);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Common_Utils.showError(getActivity(), errors);
    }


    /**
     * Fetches the shared instance itself if init has not done so yet. When stored data exists and
     * the project has a non-empty name, it calls setSelection on the first-name field; otherwise
     * it does nothing.
     */
    public final void showPreviousData() {
        if (projectDataParam == null) {
            projectDataParam = ClientProjectDataParam.getInstance();
        }
        if (projectDataParam.dataIsExits()) {
            System.out.println("show Previous data");
            clientProjectItemParam = projectDataParam.getProjectItemParam();
            if (!Common_Utils.isNotNullOrEmpty(clientProjectItemParam.getName())) {
                return;
            }
            Common_Utils.setSelection(etRegisterFirstname);
        }

    }

    /**
     * The incoming states are not used; the method only empties arrayListState when it holds
     * entries.
     */
    @Override
    public void setAllState(List<States> states) {
        if (arrayListState != null && !arrayListState.isEmpty()) {
            arrayListState.clear();
        }
    }

    @Override
    public void onShowProgress() {
        Common_Utils.showProgress(context);
    }

    /**
     * Saves the returned contact person id and address id in secure preferences. The cast requires
     * the host activity to be a NewProjectLoginActivity, or a ClassCastException is thrown.
     */
    @Override
    public void onSuccessRegister(ClientRegisterResult clientRegisterResult) {
        securePreferences = Common_Utils.getSecurePreferences();
        securePreferences.put("contactpersonid", clientRegisterResult.getContactPersonId());
        securePreferences.put("addressid", clientRegisterResult.getAddressId());

        ((NewProjectLoginActivity) getActivity()).setResultLogin(false);

    }


    /**
     * Pressing OK dismisses the dialog, resets the shared project data and opens the dashboard, in
     * that order.
     */
    public void showDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.app_name);
        builder.setMessage(msg);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                clearFields();
                Intent intent = new Intent(getActivity(), DashboardActivity.class);
                getActivity().startActivity(intent);
            }
        });
        builder.create().show();
    }

    /**
     * Resets the shared project item's text fields to empty strings and its scope and registration
     * data to null, then writes the item back. address1 is re-read but left unchanged.
     */
    public final void clearFields() {
        clientProjectItemParam = projectDataParam.getProjectItemParam();
        address1 = projectDataParam.getAddress1();
        clientProjectItemParam.setTechnicians_needed("");
        clientProjectItemParam.setSow(null);

        clientProjectItemParam.setEstimate_duration("");
        clientProjectItemParam.setAddress_id("");
        clientProjectItemParam.setName("");
        clientProjectItemParam.setClient_id("");
        clientProjectItemParam.setClientRegister_param(null);

        clientProjectItemParam.setContact_person_id("");
        projectDataParam.setProjectItemParam(clientProjectItemParam);
    }

    @Override
    public void showPunchProgress() {
        Common_Utils.showProgress(context);
    }

    /**
     * Hides both kinds of progress indicator, since either one may be showing when an error
     * arrives.
     */
    @Override
    public void onError(String msg) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(msg);
        Common_Utils.hideProgressAlert();
    }

    @Override
    public void showProjectBanner(List<String> list) {

    }


    @Override
    public void onSuccess(String msg, ProjectResult projectResult) {

    }

    /**
     * A null reply only hides the progress indicator. Otherwise state, city and country are
     * overwritten, and the address lines and title stay as the user typed them.
     */
    @Override
    public void showAddressFromPincode(Data1 data) {
        Common_Utils.hideProgress();
        if (data != null) {
            etRegisterState.setText(data.getState());
            etRegisterCity.setText(data.getCity());
            etRegisterCountry.setText(data.getCountry());
        }
    }


}
