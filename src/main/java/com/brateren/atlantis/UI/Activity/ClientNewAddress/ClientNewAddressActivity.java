/*
 * Form screen for entering a new address. When submit is tapped, a Saripaar Validator checks the
 * annotated fields. On success the values are packed into a NewAddressParam and handed to the
 * address presenter. The state choices come from a state-list presenter, which calls back
 * setAllState, and the spinner item chosen supplies the state value that is sent. Typing a zipcode
 * starts a coordinate lookup through the address presenter; pendingZipcode keeps one lookup in
 * flight at a time, and an answer for an older zipcode triggers a fresh lookup instead of being
 * stored. The submit button is disabled while a post is outstanding, and showSuccess or showError
 * enables it again.
 */
package com.brateren.atlantis.UI.Activity.ClientNewAddress;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.NewAddressParam;
import com.brateren.atlantis.Pojo.LocationAddress_Item.Location;
import com.brateren.atlantis.Pojo.Shift_Item.States;
import com.brateren.atlantis.UI.API.State.AllStateApiPresenter;
import com.brateren.atlantis.UI.API.State.AllStateApiPresenterImpl;
import com.brateren.atlantis.UI.API.State.AllStateApiView;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SpinnerListener;
import com.brateren.atlantis.Utils.Common_Utils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.List;

public class ClientNewAddressActivity extends BaseActivity implements ClientNewAddressView, Validator.ValidationListener, AllStateApiView, TextWatcher {
    /**
     * Saripaar checks these annotations when validate() runs and sends failures to
     * onValidationFailed; the title must be non-blank and at least 5 characters.
     */
    @BindView(R.id.et_register_address_title)
    @NotEmpty(trim = true)
    @Length(min = 5, message = "title must be at least 5 characters.")
    public CustomEditText etRegisterAddressTitle;
    @BindView(R.id.et_register_address1)
    @NotEmpty(trim = true)
    public CustomEditText etRegisterAddress1;
    /**
     * Optional second line: it has no validation annotations, so it may be left empty.
     */
    @BindView(R.id.et_register_address2)
    public CustomEditText etRegisterAddress2;
    @BindView(R.id.et_register_city)
    @NotEmpty(trim = true)
    @Length(min = 3, message = "city must be at least 3 characters.")
    public CustomEditText etRegisterCity;
    /**
     * The state sent on submit comes from stateData, set by the spinner listener in loadState, not
     * from reading this view.
     */
    @BindView(R.id.sp_state)
    @NotEmpty(trim = true)
    public SingleSpinnerSearch spState;
    @BindView(R.id.et_register_country)
    @NotEmpty(trim = true)
    @Length(min = 3, message = "country must be at least 3 characters.")
    public CustomEditText etRegisterCountry;
    /**
     * Init also registers this activity as the field's TextWatcher, so edits here drive the
     * coordinate lookups.
     */
    @BindView(R.id.et_register_pincode)
    @NotEmpty(trim = true)
    @Length(min = 5, message = "zipcode must be at least 5 characters.")
    public CustomEditText etRegisterPincode;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    public Context context;

    public Validator validator;
    public ClientNewAddressPresenter clientNewAddressPresenter;
    public List<KeyPairBoolData> stateList;
    public List<String> arrayListState;
    /**
     * Every zipcode edit resets these to 0.0; they are set only when a lookup answer matches the
     * text now in the field.
     */
    public Double latitude = 0.0;
    public Double longitute = 0.0;
    /**
     * State name to preselect, compared ignoring case in loadState; when it matches no state,
     * loadState passes -1 as the position.
     */
    public String defaultState;
    /**
     * The spinner listener replaces this with the selected item; its getValues(), the server state
     * id, is what gets submitted.
     */
    public KeyPairBoolData stateData = new KeyPairBoolData();
    public AllStateApiPresenter allStateApiPresenter;
    /**
     * Zipcode whose lookup is in flight, or null when none is; getLatLong clears it when the
     * answer arrives, and showError clears it on an error.
     */
    private String pendingZipcode;

    @Override
    public int getActivityTitle() {
        return R.string.new_address;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_client_new_address;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        init();
    }

    /**
     * Presenters, validator and lists are created before the state request goes out, so stateList
     * exists when setAllState fills it.
     */
    public final void init() {
        clientNewAddressPresenter = new ClientNewAddressPresenterImpl(this);
        allStateApiPresenter = new AllStateApiPresenterImpl(this);
        stateList = new ArrayList<>();

        validator = new Validator(this);
        validator.setValidationListener(this);
        etRegisterPincode.addTextChangedListener(this);
        etRegisterCountry.setText(getResources().getString(R.string.default_country));

        allStateApiPresenter.getAllState();
    }

    @OnClick(R.id.btn_submit)
    public void onClickSubmit() {
        // Results arrive at onValidationSucceeded or onValidationFailed, the listener set in init.
        validator.validate();
    }

    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);

    }

    @Override
    public void showSuccess() {
        btnSubmit.setEnabled(true);
        Common_Utils.hideProgress();
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        // Both post errors and lookup errors end here. Clearing pendingZipcode lets the next
        // zipcode edit start a new lookup.
        pendingZipcode = null;
        Common_Utils.hideProgress();
        Common_Utils.showToast(errorMsg);
        btnSubmit.setEnabled(true);
    }

    @Override
    public void onValidationSucceeded() {
        // Disabled so that repeated taps cannot post twice; showSuccess or showError enables it
        // again, including in the offline case.
        btnSubmit.setEnabled(false);

        NewAddressParam newAddressParam = new NewAddressParam();
        newAddressParam.setAddress_name(etRegisterAddressTitle.getText().toString());
        newAddressParam.setAddress_line_1(etRegisterAddress1.getText().toString());
        newAddressParam.setAddress_line_2(etRegisterAddress2.getText().toString());
        newAddressParam.setCity(etRegisterCity.getText().toString());
        newAddressParam.setState(stateData.getValues());
        newAddressParam.setCountry(etRegisterCountry.getText().toString());
        newAddressParam.setZip(etRegisterPincode.getText().toString());
        // Latitude and longitude hold the lookup result for the current zipcode, or 0.0 until one
        // succeeds; the server reads 0.0 as no coordinates and takes those of the zip.
        newAddressParam.setLatitude(latitude);
        newAddressParam.setLongitude(longitute);
        // Sent as the same fixed string for every address.
        newAddressParam.setPunch_area("500");

        clientNewAddressPresenter.addNewAddress(newAddressParam);
    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Common_Utils.showError(this, errors);
    }

    @Override
    public void setAllState(List<States> allState) {
        if (arrayListState != null && !arrayListState.isEmpty()) {
            arrayListState.clear();
        }
        loadState(allState);
    }

    @Override
    public void getLatLong(Location location) {
        // Example: a lookup was sent for 12345 and the user then typed 123456. The answer for
        // 12345 is dropped, and because 123456 has more than 4 characters, a new lookup starts for
        // it. If the field was cut to 1234 instead, nothing is sent and the coordinates stay 0.0.
        String requested = pendingZipcode;
        pendingZipcode = null;
        String current = etRegisterPincode.getText().toString();
        if (current.equals(requested)) {
            latitude = location.getLat();
            longitute = location.getLng();
        } else if (current.length() > 4) {
            pendingZipcode = current;
            clientNewAddressPresenter.getLatLong(current);
        }
    }

    /**
     * Errors from the state-list presenter end here; unlike showError, this leaves pendingZipcode
     * and the submit button untouched.
     */
    @Override
    public void onError(String errorMsg) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(errorMsg);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Fires on every keystroke; from five characters on, a lookup starts when none is in flight,
     * and only a response matching the current zipcode sets the coordinates.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String zipcode = s.toString();
        // Any edit voids earlier coordinates, even while a lookup is pending; the pending answer
        // restores them only if the text ends equal to the requested zip.
        latitude = 0.0;
        longitute = 0.0;
        // More than 4 means five characters or more. While a lookup is pending, later edits are
        // picked up by getLatLong when its answer arrives.
        if (zipcode.length() > 4 && pendingZipcode == null) {
            pendingZipcode = zipcode;
            clientNewAddressPresenter.getLatLong(zipcode);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Rebuilds stateList: each item gets its 1-based position as id and the server id as value,
     * unselected. orderId is the 0-based index of the last name equal to defaultState; e.g. a
     * match at index 2 of 3 states gives 2, and no match gives -1.
     */
    public final void loadState(List<States> allState) {
        if (stateList != null && !stateList.isEmpty()) {
            stateList.clear();
        }
        int orderId = -1;
        for (int i = 0; i < allState.size(); i++) {
            KeyPairBoolData stateModel = new KeyPairBoolData();
            stateModel.setId(i + 1);
            stateModel.setName(allState.get(i).getStateName());
            stateModel.setValues(allState.get(i).getId());
            String states = allState.get(i).getStateName();
            stateModel.setSelected(false);
            if (Common_Utils.isNotNullOrEmpty(defaultState) && defaultState.equalsIgnoreCase(states)) {
                orderId = i;
            }
            stateList.add(stateModel);
        }
        spState.setItems(stateList, false, orderId, new SpinnerListener() {

            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                // Takes the first item flagged selected; if none is, stateData keeps its previous
                // value.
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
