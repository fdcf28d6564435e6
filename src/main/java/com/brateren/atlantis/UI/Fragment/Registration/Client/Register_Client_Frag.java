/*
 * Collects a client's registration details in a form and submits them. The fields are bound views
 * carrying validation annotations, and the Saripaar Validator checks them when submit is pressed.
 * Only when validation passes does sumbitData copy the texts into a ClientRegister_Param and hand
 * it to the presenter. init also requests the list of states, and setAllState and loadState fill
 * the searchable state spinner, whose chosen entry becomes stateData, the state id that is sent.
 * The presenter's callbacks close the progress dialog and then either finish the host activity or
 * show the error as a toast.
 */
package com.brateren.atlantis.UI.Fragment.Registration.Client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.Pojo.Register_Item.ClientRegisterResult;
import com.brateren.atlantis.Pojo.Register_Item.ClientRegister_Param;
import com.brateren.atlantis.Pojo.Shift_Item.States;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.API.State.AllStateApiPresenter;
import com.brateren.atlantis.UI.API.State.AllStateApiPresenterImpl;
import com.brateren.atlantis.UI.API.State.AllStateApiView;
import com.brateren.atlantis.UI.Activity.ClientNewProject.NewProjectActivity;
import com.brateren.atlantis.UI.Activity.Register.RegisterActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SpinnerListener;
import com.brateren.atlantis.UI.Custom_Widget.MaskedEditText.MaskedEditText;
import com.brateren.atlantis.UI.Fragment.BaseFragment;
import com.brateren.atlantis.Utils.Common_Utils;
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

public class Register_Client_Frag extends BaseFragment implements RegisterView, Validator.ValidationListener, AllStateApiView {


    /**
     * Set to the host activity in onViewCreated, before init uses it for resources and the
     * progress dialog.
     */
    public Context context;
    @NotEmpty(trim = true)
    @Length(min = 3, message = "First name must be at least 3 characters.")
    @Order(1)
    @BindView(R.id.et_register_firstname)

    public CustomEditText etRegisterFirstname;

    @NotEmpty(trim = true)
    @Length(min = 3, message = "Last name must be at least 3 characters.")
    @Order(2)

    @BindView(R.id.et_register_lastname)
    public CustomEditText etRegisterLastname;

    @Email
    @Order(3)

    @BindView(R.id.et_register_email)

    public CustomEditText etRegisterEmail;

    /**
     * min = 6 sets the shortest accepted password, and the error text comes from a string
     * resource.
     */
    @Password(min = 6, messageResId = R.string.error_password_length, sequence = 1)
    @Order(4)

    @BindView(R.id.et_register_password)
    public CustomEditText etRegisterPassword;

    @NotEmpty(messageResId = R.string.error_password_empty, sequence = 1)
    @ConfirmPassword
    @Order(5)

    @BindView(R.id.et_register_confirmpassword)

    public CustomEditText etRegisterConfirmpassword;

    @BindView(R.id.btn_submit)

    public Button btnSubmit;
    @NotEmpty(trim = true)

    @Order(6)
    @BindView(R.id.et_register_compnay)

    public CustomEditText etRegisterCompnay;

    @NotEmpty(trim = true)

    @Order(7)
    @BindView(R.id.et_register_job_title)

    public CustomEditText etRegisterJobTitle;

    /**
     * The rule checks the field's text as shown, while sumbitData sends getUnMaskedString, so the
     * validated value and the sent value come from different forms of the same input.
     */
    @Length(min = 16, messageResId = R.string.valid_number_error)
    @NotEmpty(trim = true)

    @BindView(R.id.et_update_mobile)

    @Order(8)
    public MaskedEditText etUpdateMobile;

    @Length(min = 16, messageResId = R.string.valid_number_error)
    @NotEmpty(trim = true)
    @Order(9)
    @BindView(R.id.et_update_phone)
    public MaskedEditText etUpdatePhone;

    @NotEmpty(trim = true)
    @Order(10)
    @BindView(R.id.et_register_address1)
    public CustomEditText etRegisterAddress1;

    /**
     * Second address line carries no rules, so it may be left empty.
     */
    @BindView(R.id.et_register_address2)
    public CustomEditText etRegisterAddress2;

    @Length(min = 3, message = "city must be at least 3 characters.")
    @NotEmpty(trim = true)
    @Order(11)
    @BindView(R.id.et_register_city)
    public CustomEditText etRegisterCity;

    @NotEmpty(trim = true)

    @Order(12)
    @BindView(R.id.sp_state)

    public SingleSpinnerSearch spState;

    @Length(min = 3, message = "country must be at least 3 characters.")
    @NotEmpty(trim = true)
    @Order(13)

    @BindView(R.id.et_register_country)

    public CustomEditText etRegisterCountry;

    /**
     * Only a minimum of 5 is set, so longer zip codes also pass.
     */
    @Length(min = 5, message = "zipcode must contain 5 characters.")
    @NotEmpty(trim = true)
    @Order(14)
    @BindView(R.id.et_register_pincode)
    public CustomEditText etRegisterPincode;

    @Order(15)
    @Length(min = 3, message = "Address title must be at least 3 characters.")
    @NotEmpty(trim = true)
    @BindView(R.id.et_register_address_title)
    public CustomEditText etRegisterAddressTitle;

    @BindView(R.id.lv_nestedScrollView)
    public NestedScrollView lvNestedScrollView;

    @BindView(R.id.btn_back_to_login)
    public Button btnBackToLogin;

    public RegisterPresenter registerPresenter;
    public Validator validator;
    public AllStateApiPresenter allStateApiPresenter;
    public List<String> arrayListState;
    /**
     * When non-empty, loadState preselects the state whose name equals this value, ignoring case.
     */
    public String defaultState;
    /**
     * The arguments bundle is empty, and nothing is read from it.
     */
    public static Register_Client_Frag newInstance() {
        Register_Client_Frag fragment = new Register_Client_Frag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be assigned before init, which reads the default country string through it.
        context = getActivity();
        init();
    }

    @Override
    public int getLayout() {
        return R.layout.frag_register_client;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    /**
     * Creates both presenters and the validator, prefills the country, and asks for the state
     * list. stateList is created before getAllState because the result flows through setAllState
     * into loadState, which adds entries to it.
     */
    public final void init() {

        registerPresenter = new RegisterPresenterimpl(this);
        allStateApiPresenter = new AllStateApiPresenterImpl(this);
        stateList = new ArrayList<>();
        validator = new Validator(this);
        validator.setValidationListener(this);
        etRegisterCountry.setText(context.getResources().getString(R.string.default_country));
        allStateApiPresenter.getAllState();
        // Touching the scroll area moves focus onto it and away from the field being edited.
        // Returning false lets the touch go on to scroll as usual.
        lvNestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
        btnBackToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts NewProjectActivity on top of the current activity without finishing it.
                Intent intent= new Intent(getActivity(), NewProjectActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onClickSubmit() {
        // The result comes back through onValidationSucceeded or onValidationFailed; no request is
        // built here.
        validator.validate();
    }

    /**
     * Reads every field as plain text, with two exceptions: the phone fields are taken unmasked,
     * and the state is the id stored in the selected spinner entry rather than its name. If no
     * state was picked, stateData is still the blank entry created when the fragment was built.
     */
    public final void sumbitData() {
        ClientRegister_Param clientRegisterParam = new ClientRegister_Param();
        // The company field fills name, which requestParam sends under the "name" key.
        clientRegisterParam.setName(etRegisterCompnay.getText().toString());
        clientRegisterParam.setFirst_name(etRegisterFirstname.getText().toString());
        clientRegisterParam.setLast_name(etRegisterLastname.getText().toString());
        clientRegisterParam.setJob_title(etRegisterJobTitle.getText().toString());
        clientRegisterParam.setEmail(etRegisterEmail.getText().toString());
        clientRegisterParam.setMobile_no(etUpdateMobile.getUnMaskedString());
        clientRegisterParam.setPhone_no(etUpdatePhone.getUnMaskedString());
        clientRegisterParam.setPassword(etRegisterPassword.getText().toString());
        clientRegisterParam.setPassword_confirmation(etRegisterConfirmpassword.getText().toString());
        clientRegisterParam.setAddress_name(etRegisterAddressTitle.getText().toString());
        clientRegisterParam.setAddress_line_1(etRegisterAddress1.getText().toString());
        clientRegisterParam.setAddress_line_2(etRegisterAddress2.getText().toString());
        clientRegisterParam.setCity(etRegisterCity.getText().toString());
        clientRegisterParam.setState(stateData.getValues());
        clientRegisterParam.setCountry(etRegisterCountry.getText().toString());
        clientRegisterParam.setZip(etRegisterPincode.getText().toString());
        registerPresenter.postRegisterClientData(clientRegisterParam);
    }

    @Override
    public void onSuccess(ClientRegisterResult clientRegisterResult) {
        // Finishing requires the host to be a RegisterActivity; the cast throws for any other
        // host.
        Common_Utils.hideProgress();
        if (getActivity() != null) {
            ((RegisterActivity)getActivity()).finish();
        }
    }

    @Override
    public void setAllState(List<States> states) {
        // Clears arrayListState only if it already holds items; the spinner entries themselves are
        // rebuilt in loadState.
        if (arrayListState != null && !arrayListState.isEmpty()) {
            arrayListState.clear();
        }
        loadState(states);
    }

    @Override
    public void onError(String msg) {
        // Closes the dialog opened by onShowProgress before the toast. This path covers server
        // errors, transport failures and the no-network case.
        Common_Utils.hideProgress();
        Common_Utils.showToast(msg);
    }

    @Override
    public void onShowProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public void onValidationSucceeded() {
       sumbitData();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Displays the Validator's failures; nothing is sent.
        Common_Utils.showError(getActivity(), errors);
    }

    /**
     * Entries backing the state spinner, cleared and rebuilt on each loadState call.
     */
    public List<KeyPairBoolData> stateList;
    /**
     * Holds the chosen state. It starts as a blank entry and is replaced when the user picks one.
     */
    public KeyPairBoolData stateData = new KeyPairBoolData();

    public final void loadState(List<States> strings) {
        if (stateList != null && !stateList.isEmpty()) {
            stateList.clear();
        }
        // pos stays -1 when defaultState is empty or matches no name. Otherwise it ends at the
        // last matching index: for states Ohio and Texas with defaultState "texas", pos becomes 1.
        int pos = -1;
        for (int i = 0; i < strings.size(); i++) {
            KeyPairBoolData h = new KeyPairBoolData();
            // ids are 1-based list positions, while values hold the state id from the server,
            // which is what gets submitted.
            h.setId(i + 1);
            h.setName(strings.get(i).getStateName());
            h.setValues(strings.get(i).getId());
            String state = strings.get(i).getStateName();
            h.setSelected(false);
            if (Common_Utils.isNotNullOrEmpty(defaultState) && defaultState.equalsIgnoreCase(state)) {
                pos = i;
            }
            stateList.add(h);
        }

        spState.setItems(stateList, false, pos, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                // Takes the first entry marked selected. If none is marked, stateData keeps its
                // previous value.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        stateData = items.get(i);
                                       break;
                    }
                }

            }
        });
    }




}
