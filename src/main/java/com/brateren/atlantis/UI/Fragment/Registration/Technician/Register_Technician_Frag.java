/*
 * Technician registration screen that loads classification choices into a searchable spinner,
 * validates the form and submits it. A submit click runs the validator; on success sumbitData
 * builds the request and the registration presenter sends it, answering through onSuccess or
 * onError, which hide the progress dialog. A second presenter fetches classifications and answers
 * in getTitleClassification. The spinner listener stores the picked item in classificationData,
 * which is read only at submit time.
 */
package com.brateren.atlantis.UI.Fragment.Registration.Technician;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brateren.atlantis.Pojo.Classification_Item.TechClassData;
import com.brateren.atlantis.Pojo.Register_Item.Register_Param;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.API.Classification.ClassificationPresenter;
import com.brateren.atlantis.UI.API.Classification.ClassificationPresenterImpl;
import com.brateren.atlantis.UI.API.Classification.ClassificationView;
import com.brateren.atlantis.UI.Activity.Login.LoginActivity;
import com.brateren.atlantis.UI.Activity.Register.RegisterActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SpinnerListener;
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

public class Register_Technician_Frag extends BaseFragment implements Validator.ValidationListener, RegisterView, ClassificationView {

    public static Register_Technician_Frag newInstance() {
        Register_Technician_Frag fragment = new Register_Technician_Frag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.et_register_firstname)
    @Order(1)
    @NotEmpty(trim = true)
    @Length(min = 3, message = "first name must be at least 3 characters.")
    public CustomEditText etRegisterFirstname;

    @BindView(R.id.et_register_lastname)
    @Order(2)
    @NotEmpty(trim = true)
    @Length(min = 3, message = "last name must be at least 3 characters.")
    public CustomEditText etRegisterLastname;

    /**
     * The value actually sent for classification comes from classificationData, not from this
     * view.
     */
    @BindView(R.id.sp_classification)
    @Order(4)
    @NotEmpty(trim = true)
    public SingleSpinnerSearch spClassification;

    @BindView(R.id.et_register_email)
    @Order(3)
    @Email
    public CustomEditText etRegisterEmail;

    /**
     * Needs at least 6 characters, with the error text taken from a string resource.
     */
    @BindView(R.id.et_register_password)
    @Order(5)
    @Password(min = 6, messageResId = R.string.error_password_length, sequence = 1)
    public CustomEditText etRegisterPassword;

    @BindView(R.id.et_register_confirmpassword)
    @Order(6)
    @ConfirmPassword
    @Length(message = "Password must be at least 6 characters.")
    public CustomEditText etRegisterConfirmpassword;

    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.btn_back_to_login)
    public Button btnBackToLogin;


    public Validator validator;
    public RegisterPresenter registerPresenter;
    /**
     * Set from getActivity() in onViewCreated and used as the context for the progress dialog.
     */
    public Context context;

    /**
     * Spinner items built from the server list; classificationData starts as a fresh object and is
     * replaced when the user picks an item.
     */
    public List<KeyPairBoolData> classificationList;
    public KeyPairBoolData classificationData=new KeyPairBoolData();
    public ClassificationPresenter classificationPresenter;


    @Override
    public int getLayout() {
        return R.layout.frag_register_technician;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and wires the submit click before onViewCreated calls init,
        // which needs btnBackToLogin.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sets up the presenters, the validator and the back-to-login button, and requests the classification list.
     */
    public final void init() {
        registerPresenter=new RegisterPresenterimpl(this);
        // Both presenters get this fragment as their view, so their callbacks land in the methods
        // below.
        classificationPresenter = new ClassificationPresenterImpl(this);
        classificationList = new ArrayList<>();
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Its result arrives later in getTitleClassification.
        classificationPresenter.getClassificationList();

        btnBackToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onClickSubmit(){
        // The validator answers through onValidationSucceeded or onValidationFailed, so a request
        // is sent only after every annotated rule passes.
        validator.validate();
    }

    /**
     * Copies the untrimmed field text and the id stored by the spinner listener into the request.
     * If nothing was picked, classificationData is still the default object.
     */
    public final void sumbitData() {

        Register_Param register_param = new Register_Param();
        register_param.setFirst_name(etRegisterFirstname.getText().toString());
        register_param.setLast_name(etRegisterLastname.getText().toString());
        register_param.setEmail(etRegisterEmail.getText().toString());
        register_param.setPassword(etRegisterPassword.getText().toString());
        register_param.setPassword_confirmation(etRegisterConfirmpassword.getText().toString());
        register_param.setTechnician_classification_id(classificationData.getValues());

        registerPresenter.postRegisterTechData(register_param);

    }

    @Override
    public void onSuccess() {
        Common_Utils.hideProgress();
        // getActivity() returns null once the fragment is detached. Otherwise the host is cast to
        // RegisterActivity and finished.
        if (getActivity() != null) {
            ((RegisterActivity) getActivity()).finish();
        }
    }

    @Override
    public void getTitleClassification(List<TechClassData> list) {
        Common_Utils.hideProgress();
        loadClassification(list);
    }

    @Override
    public void onError(String message) {
        // Always hides progress before showing the message as a toast.
        Common_Utils.hideProgress();
        Common_Utils.showToast(message);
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
        // No request is sent; the errors go to Common_Utils.showError.
        Common_Utils.showError(getActivity(), errors);
    }

    /**
     * Each item gets a 1-based position id, the description as its label and the server id as its
     * value. For example, the third entry gets id 3 and its TechClassData id as its value.
     */
    public final void loadClassification(List<TechClassData> proclassificationList) {
        try {
            // Clearing first keeps a repeated load from appending duplicates.
            if (classificationList != null && !classificationList.isEmpty()) {
                classificationList.clear();
            }
            int i;
            for (i = 0; i < proclassificationList.size(); i++) {
                KeyPairBoolData item = new KeyPairBoolData();
                item.setId(i + 1);
                item.setName(proclassificationList.get(i).getDescription());
                item.setValues(proclassificationList.get(i).getId());
                item.setSelected(false);
                classificationList.add(item);
            }

            spClassification.setItems(
                    classificationList,
                    false, -1, new SpinnerListener() {
                        @Override
                        public void onItemsSelected(List<KeyPairBoolData> items) {
                            // Keeps the first selected item. If none is selected,
                            // classificationData keeps its previous value.
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i).isSelected()) {
                                    classificationData = items.get(i);
                                    break;
                                }
                            }

                        }
                    });

        } catch (Exception e) {
            // Any exception, such as from a null list, is only printed, so setItems is skipped for
            // this load.
            e.printStackTrace();
        }
    }


}
