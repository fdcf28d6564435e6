/*
 * Runs the first page of a multi-page new-project form: it collects the project name, estimated
 * duration, technician count, address and contact details, checks them with Saripaar annotations,
 * and on success stores them in the shared ClientProjectDataParam singleton before asking
 * NewProjectActivity to go to position 1. Values already held by that singleton are copied back
 * into the fields when the view is created and on each resume, so a user returning to this page
 * sees what they entered before. Duration and technician count come from number-picker dialogs.
 * Their choices sit in fields and reach the project item at submit only if a flag shows that the
 * dialog's Ok was pressed. Typing a pincode starts a lookup through PincodeApiPresenter, and its
 * result fills the state and city fields.
 */
package com.brateren.atlantis.UI.Fragment.New_Project;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectDataParam;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItemParam;
import com.brateren.atlantis.Pojo.Shift_Item.States;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.API.Pincode.Data1;
import com.brateren.atlantis.UI.API.Pincode.PincodeApiPresenter;
import com.brateren.atlantis.UI.API.Pincode.PincodeApiPresenterImpl;
import com.brateren.atlantis.UI.API.Pincode.PincodeApiView;
import com.brateren.atlantis.UI.API.State.AllStateApiPresenter;
import com.brateren.atlantis.UI.API.State.AllStateApiPresenterImpl;
import com.brateren.atlantis.UI.API.State.AllStateApiView;
import com.brateren.atlantis.UI.Activity.ClientNewProject.NewProjectActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData;
import com.brateren.atlantis.UI.Custom_Widget.MaskedEditText.MaskedEditText;
import com.brateren.atlantis.UI.Custom_Widget.SeekBar.CrystalSeekbar;
import com.brateren.atlantis.UI.Custom_Widget.SeekBar.OnSeekbarChangeListener;
import com.brateren.atlantis.UI.Fragment.BaseFragment;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.Utils.SeekBar.SeekBarWithNumber;
import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * Acts as the Saripaar listener so the Validator reports back here, as the view for both the state
 * and pincode presenters so their results arrive here, and as the click listener for the
 * technician-count field.
 */
public class Page_One_Frag extends BaseFragment implements Validator.ValidationListener,
        AllStateApiView, PincodeApiView, View.OnClickListener {
    public static String TAG = "NumberPicker";
    @BindView(R.id.et_title)
    @NotEmpty(trim = true)
    @Order(1)
    @Length(min = 5, message = "Project name must be at least 5 characters.", trim = true)
    public CustomEditText etTitle;

    /**
     * Filled by the duration dialog's Ok button with text such as "3 WEEKS". The annotation only
     * requires it to be non-blank.
     */
    @BindView(R.id.et_datepicker)
    @NotEmpty(trim = true)
    @Order(2)
    public CustomEditText etDatepicker;

    /**
     * Filled by the technician dialog's Ok button with the chosen count as text, such as "4".
     */
    @BindView(R.id.et_no_of_technicians)
    @NotEmpty(trim = true)
    @Order(3)
    public CustomEditText etNoOfTechnicians;

    /**
     * The Length check has no trim, so spaces count toward the minimum of 3. "  a" has length 3
     * and passes, and NotEmpty also passes because the trimmed "a" is not empty.
     */
    @BindView(R.id.et_register_city)
    @Length(min = 3, message = "City must be at least 3 characters.")
    @NotEmpty(trim = true)
    @Order(4)
    public CustomEditText etCity;

    /**
     * Has no validation annotations; its length decides when the watcher set in init asks for an
     * address lookup.
     */
    @BindView(R.id.et_register_pincode)
    public MaskedEditText etPincode;
    @BindView(R.id.til_country)
    public TextInputLayout tilCountry;
    @BindView(R.id.et_contact_number)
    public MaskedEditText etContactNumber;

    /**
     * Built in init with this fragment as both the annotated object and the listener. setBtnNext
     * checks it for null in case the button fires before init has run.
     */
    public Validator validator;

    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.til_contact_name)
    public TextInputLayout tilContactName;
    @BindView(R.id.til_contact_number)
    public TextInputLayout tilContactNumber;

    @BindView(R.id.till_title)
    public TextInputLayout tilTitle;

    @BindView(R.id.til_state)
    public TextInputLayout tilState;

    @BindView(R.id.til_city)
    public TextInputLayout tilCity;

    @BindView(R.id.til_pincode)
    public TextInputLayout tilPincode;

    @BindView(R.id.til_addressline1)
    public TextInputLayout tilAddressline1;
    /**
     * Its Order value is 7 while etState's is 6, so the state is checked before the country even
     * though this field is declared first.
     */
    @BindView(R.id.et_country)
    @Length(min = 3, message = "Country must be at least 3 characters.")
    @NotEmpty(trim = true)
    @Order(7)
    public CustomEditText etCountry;

    @BindView(R.id.et_state)
    @Length(min = 3, message = "State must be at least 3 characters.")
    @NotEmpty(trim = true)
    @Order(6)
    public CustomEditText etState;

    @BindView(R.id.et__contact_name)
    @Length(min = 3, message = "Contact name must be at least 3 characters.")
    @NotEmpty(trim = true)
    @Order(10)
    public CustomEditText etContactName;

    /**
     * Shows the email format error set in onValidationSucceeded. The annotations on etEmail check
     * only presence and length, not format.
     */
    @BindView(R.id.til_email)
    public TextInputLayout tilEmail;
    /**
     * A length of 3 lets "a@b" through this stage; the format check in checkEmail rejects it
     * later.
     */
    @BindView(R.id.et__email)
    @Length(min = 3, message = "Please enter the email id.")
    @NotEmpty(trim = true)
    @Order(11)
    public CustomEditText etEmail;

    /**
     * Set up by setRangeSeekbar6 to a range of 1 to 30. Each change is written to textMin6 and
     * seekBarValue.
     */
    @BindView(R.id.rangeSeekbar6)
    public CrystalSeekbar rangeSeekbar6;
    @BindView(R.id.textMin6)
    public TextView textMin6;
    @BindView(R.id.textMax6)
    public TextView textMax6;
    @BindView(R.id.sbn)
    public SeekBarWithNumber seekBarWithNumber;

    /**
     * Taken from Common_Utils in init.
     */
    public SecurePreferences securePreferences;
    /**
     * Set to the host activity in onViewCreated before init runs. The dialogs and the progress
     * helper use it, so it must not be null when they run.
     */
    public Context context;

    public AllStateApiPresenter allStateApiPresenter;

    public List<String> arrayListState;

    /**
     * Set by getCurrentDate. The month is stored 1-based because Calendar.MONTH counts from 0, and
     * the day is stored as DAY_OF_MONTH plus one.
     */
    public int mYear, mMonth, mDay;
    public Calendar cal;
    public PincodeApiPresenter pincodeApiPresenter;

    /**
     * A blank item until showPreviousData replaces it with the item held by the singleton.
     * onValidationSucceeded writes the form values into whichever object it points to at that
     * time.
     */
    public ClientProjectItemParam clientProjectItemParam;
    public Address1 address1;
    /**
     * The process-wide singleton that carries data between the form's pages. This page writes to
     * it on a successful submit and reads from it in showPreviousData.
     */
    public ClientProjectDataParam projectDataParam;
    /**
     * Replaced on every 5-character pincode by waitForActionDone, so only the lookup scheduled
     * last can run.
     */
    public Timer timer = new Timer();

    @BindView(R.id.til_addres_title)
    public TextInputLayout tilAddresTitle;
    /**
     * Address title; required, checked eighth.
     */
    @BindView(R.id.et_address_title)
    @NotEmpty(trim = true)
    @Order(8)
    public CustomEditText etAddressTitle;

    @BindView(R.id.et_update_addressline1)
    @NotEmpty(trim = true)
    @Order(9)
    public CustomEditText etUpdateAddressline1;

    @BindView(R.id.et_update_addressline2)
    public CustomEditText etUpdateAddressline2;


    /**
     * Count last chosen in the duration dialog. It persists between openings, so the picker
     * reopens at that count, and a value of 1 switches the unit labels to singular.
     */
    public int newNumberValue = 1;
    /**
     * Technician count last chosen in the technician dialog; the picker reopens at this value.
     */
    public int noOfTechInt = 1;
    /**
     * Unit text that is joined to newNumberValue when the duration dialog's Ok is pressed. The
     * unit-picker listeners set it to a singular or plural form.
     */
    public String newStringValue = "DAYS";
    /**
     * Text form of noOfTechInt captured at Ok. It is copied into the item only while flagNOT is
     * set.
     */
    public String strNoOfTechnicians;


    /**
     * Looked up again from each newly inflated dialog layout, so they always refer to the views of
     * the most recently opened dialog.
     */
    public NumberPicker numberPicker, numberPicker1, noOfTechniciansPicker;

    public final Pattern EMAIL_ADDRESS_PATTERN = Pattern
            .compile("[a-zA-Z0-9+._%-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9-]{0,64}"
                    + "(.[a-zA-Z0-9][a-zA-Z0-9-]{0,25})+");
    /**
     * Last value reported by rangeSeekbar6, starting at 1.
     */
    public Number seekBarValue=1;
    /**
     * flag is set by the duration dialog's Ok and flagNOT by the technician dialog's Ok.
     * onValidationSucceeded copies the matching value into the item only while its flag is set,
     * then clears the flag.
     */
    public boolean flag=false, flagNOT=false;


    /**
     * Android recreates fragments through a public no-argument constructor, so one must exist. The
     * KeyPairBoolData created here is not kept.
     */
    public Page_One_Frag() {
        new KeyPairBoolData();
    }


    /**
     * Attaches an empty argument Bundle; this page reads no arguments.
     */
    public static Page_One_Frag newInstance() {
        Page_One_Frag fragment = new Page_One_Frag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Supplies BaseFragment with the layout for this page.
     */
    @Override
    public int getLayout() {
        return R.layout.frag_project_page1;
    }


    /**
     * The order of steps matters. context is assigned first because code reached from init, such
     * as the progress helper and the dialogs, reads it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        getCurrentDate();
        init();
    }

    /**
     * Duration text from the last Ok in the duration dialog, for example "2 WEEKS". It is only
     * read when flag is set.
     */
    public String estimatedate;

    /**
     * Prepares shared objects, the validator, both presenters and the pincode watcher, then
     * restores stored values. The state request is sent at once, and its reply arrives in
     * setAllState.
     */
    public final void init() {

        securePreferences = Common_Utils.getSecurePreferences();
        projectDataParam = ClientProjectDataParam.getInstance();

        // A fresh item is used when the singleton holds no data yet. Otherwise showPreviousData
        // swaps it for the stored item a few steps later.
        clientProjectItemParam = new ClientProjectItemParam();

        arrayListState = new ArrayList<>();
        address1 = new Address1();

        seekBarWithNumber.setDefaultSelected(1);



        seekBarWithNumber.setRangeSliderListener(new SeekBarWithNumber.NumberChangeListener() {
            @Override
            public void onNumberChange(int seekBar) {
            }
        });


        validator = new Validator(this);
        validator.setValidationListener(this);

        // Each presenter is created only when absent, so an existing instance is reused if init
        // runs again.
        if (allStateApiPresenter == null)
            allStateApiPresenter = new AllStateApiPresenterImpl(this);

        allStateApiPresenter.getAllState();

        if (pincodeApiPresenter == null)
            pincodeApiPresenter = new PincodeApiPresenterImpl(this);

        // Only the resulting length of the pincode text matters, so the two callbacks before and
        // during the change do nothing.
        etPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 5 digits waits for more input, 10 characters is a full ZIP+4 and is looked up at once
                if (editable.length() == 5) {
                    waitForActionDone();
                } else if (editable.length() == 10) {
                    pincodeApiPresenter.getAddressFromPincode(etPincode.getText().toString());
                }
            }
        });


        showPreviousData();
        // Must run after showPreviousData so that a technician count restored from the singleton
        // becomes the seekbar's starting value.
        setRangeSeekbar6();

        // Sends taps on the technician field to onClick below, which opens the count picker
        // dialog.
        etNoOfTechnicians.setOnClickListener(this);

    }

    /**
     * Fills the fields again from the singleton each time the page resumes, for example when the
     * user comes back from a later page. On first display this repeats the fill already done in
     * init.
     */
    @Override
    public void onResume() {
        super.onResume();
        showPreviousData();
    }


    /**
     * Runs every annotated check. The outcome is delivered to onValidationSucceeded or
     * onValidationFailed.
     */
    @OnClick(R.id.btn_next)
    public void setBtnNext() {
        if (validator != null)
            validator.validate();
    }

    @OnClick(R.id.et_datepicker)
    public void onSetDate() {
        openDailog();
    }



    /**
     * Builds the date text with no zero padding, as day-month-year joined by dashes. For example,
     * Calendar day 5 of month index 3 gives a text starting with "6-4-".
     */
    public final void getCurrentDate() {
        cal = Calendar.getInstance();

        // current date
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH) + 1;
        mDay = cal.get(Calendar.DAY_OF_MONTH) + 1;
        String dateeTime = mDay + "-" + mMonth + "-" + mYear;
        DateTime_Parser.getDatee(dateeTime);
    }

    /**
     * Parses text such as "05-Mar-" followed by a four-digit year. Month names are matched in the
     * device's default locale. On a ParseException the stack trace is printed and null is
     * returned.
     */
    public Date getDate(String str) {
        Date date = null;

        SimpleDateFormat simpl = new SimpleDateFormat("dd-MMM-yyyy");
        try {
            date = simpl.parse(str);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return date;
    }

    /**
     * Configures the seekbar's range and colours, then listens for changes. A stored technician
     * count moves the starting thumb, and that count must be numeric text such as "4" because
     * Integer.valueOf accepts nothing else.
     */
    public final void setRangeSeekbar6() {

        rangeSeekbar6.setCornerRadius(10f)
                .setMinValue(1)
                .setMaxValue(30)
                .setBarColor(Color.parseColor("#f69988"))
                .setBarHighlightColor(Color.parseColor("#FF5722"))
                .apply();

        // set listener
        rangeSeekbar6.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
            @Override
            public void valueChanged(Number value) {
                textMin6.setText(String.valueOf(value));
                seekBarValue=value;
            }
        });

        if (Common_Utils.isNotNullOrEmpty(clientProjectItemParam.getTechnicians_needed())){
            rangeSeekbar6.setMinStartValue(Integer.valueOf(clientProjectItemParam.getTechnicians_needed()));
        }

    }

    /**
     * Saripaar calls this only after every annotated field has passed. It copies the form into the
     * project item and a new address, and moves to the next page only if the email also passes
     * checkEmail.
     */
    @Override
    public void onValidationSucceeded() {

        String tempClientName =etTitle.getText().toString();

        String tempHouseName = "";
        // trim() removes both ends but only runs when the title starts with a space. " Roof "
        // becomes "Roof", while "Roof " keeps its trailing space.
        if (tempClientName.startsWith(" ")){
            tempHouseName = tempClientName.trim();
            etTitle.setText(tempHouseName);
        }


        clientProjectItemParam.setName(etTitle.getText().toString());
        clientProjectItemParam.setContact_name(etContactName.getText().toString());
        clientProjectItemParam.setContact_number(etContactNumber.getText().toString());

        // When flag is false, the item keeps the estimate it already had, such as one restored by
        // showPreviousData.
        if (flag){
            flag = false;
            clientProjectItemParam.setEstimate_duration(estimatedate);
        }

        // Same rule for the technician count: the item's value changes only after an Ok in the
        // technician dialog.
        if (flagNOT){
            flagNOT = false;
            clientProjectItemParam.setTechnicians_needed(strNoOfTechnicians);
        }


        // A fresh Address1 is built on each submit from the fields on screen. Coordinates are
        // always "0.00000", and punch area is always 500.0.
        Address1 address = new Address1();
        address.setCity(etCity.getText().toString());
        address.setZip(etPincode.getText().toString());
        address.setAddress_line_1(etUpdateAddressline1.getText().toString());
        address.setAddress_line_2(etUpdateAddressline2.getText().toString());
        address.setState(etState.getText().toString());
        address.setCountry(etCountry.getText().toString());
        address.setPunch_area(500.0);
        address.setAddress_name(etAddressTitle.getText().toString());
        address.setLat("0.00000");
        address.setLongn("0.00000");
        address.setAddress_name(etAddressTitle.getText().toString());
        address.setAddress_type(new String[]{"1"});

        // The email must be non-empty and match the platform e-mail pattern. If it fails, the
        // singleton's address and item references are not set, the page does not advance, and the
        // error appears on tilEmail.
        if (Common_Utils.isNotNullOrEmpty(etEmail.getText().toString())
                && checkEmail(etEmail.getText().toString())) {
            clientProjectItemParam.setEmail_id(etEmail.getText().toString());
            projectDataParam.setAddress(address);
            projectDataParam.setProjectItemParam(clientProjectItemParam);
            ((NewProjectActivity)getActivity()).setPosition(1);
        } else {
            tilEmail.setError("Please enter proper email");
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Hands Saripaar's error list to Common_Utils for display.
        Common_Utils.showError(getActivity(), errors);
    }

    public final boolean checkEmail(String email) {
        return !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Acts only when the singleton reports stored data. The title is always overwritten, while the
     * other fields change only if their stored value is non-empty, so text the user typed there is
     * kept. The address block is skipped when no address is stored.
     */
    public final void showPreviousData() {

        // This can run before init has set the field, so the singleton is fetched here if needed.
        if (projectDataParam == null)
            projectDataParam = ClientProjectDataParam.getInstance();

        if (projectDataParam.dataIsExits()) {
            System.out.println("show Previous data");
            clientProjectItemParam = projectDataParam.getProjectItemParam();
            address1 = projectDataParam.getAddress1();


            etTitle.setText(clientProjectItemParam.getName());
             if (address1 != null) {
                 if (Common_Utils.isNotNullOrEmpty(address1.getZip()))
                     etPincode.setText(address1.getZip());
                 if (Common_Utils.isNotNullOrEmpty(address1.getCity()))
                     etCity.setText(address1.getCity());
                 if (Common_Utils.isNotNullOrEmpty(address1.getState()))
                     etState.setText(address1.getState());
                 if (Common_Utils.isNotNullOrEmpty(address1.getCountry()))
                     etCountry.setText(address1.getCountry());
                 if (Common_Utils.isNotNullOrEmpty(address1.getAddress_line_1()))
                     etUpdateAddressline1.setText(address1.getAddress_line_1());
                 if (Common_Utils.isNotNullOrEmpty(address1.getAddress_line_2()))
                     etUpdateAddressline2.setText(address1.getAddress_line_2());
                 if (Common_Utils.isNotNullOrEmpty(address1.getAddress_name()))
                     etAddressTitle.setText(address1.getAddress_name());
             }

            if (Common_Utils.isNotNullOrEmpty(clientProjectItemParam.getEstimate_duration())) {
                etDatepicker.setText(clientProjectItemParam.getEstimate_duration());
            }

            if (Common_Utils.isNotNullOrEmpty((clientProjectItemParam.getTechnicians_needed()))) {
                etNoOfTechnicians.setText(clientProjectItemParam.getTechnicians_needed());
            }


            if (Common_Utils.isNotNullOrEmpty(clientProjectItemParam.getContact_name()))
                etContactName.setText(clientProjectItemParam.getContact_name());

            if (Common_Utils.isNotNullOrEmpty(clientProjectItemParam.getContact_number()))
                etContactNumber.setText(clientProjectItemParam.getContact_number());

            if (Common_Utils.isNotNullOrEmpty(clientProjectItemParam.getEmail_id()))
                etEmail.setText(clientProjectItemParam.getEmail_id());

            Common_Utils.setSelection(etTitle);
        }
    }


    /**
     * Inflates a new estimate_date layout on every call. Ok joins the count and unit, so count 3
     * with "WEEKS" gives "3 WEEKS", and sets flag. Cancel only dismisses, but newNumberValue and
     * newStringValue keep whatever the pickers last set.
     */
    public void openDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view1 = factory.inflate(R.layout.estimate_date, null);

        TextView mytitle = new TextView(context);
        mytitle.setText("Estimated Duration");
        mytitle.setPadding(30, 30, 20, 30);
        mytitle.setTextSize(20);
        mytitle.setBackgroundColor(getResources().getColor(R.color.accent));
        mytitle.setTextColor(Color.WHITE);

        builder.setView(view1)
                .setCustomTitle(mytitle)
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                            }
                        })

                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();

                                flag = true;
                                estimatedate =newNumberValue + " "+newStringValue;
                                etDatepicker.setText(newNumberValue + " "+newStringValue);

                            }
                        });

        // Both pickers must be found before openEstimateDurationDialog, which configures them and
        // attaches their listeners.
        numberPicker = view1.findViewById(R.id.number_picker);
        numberPicker1 = view1.findViewById(R.id.horizontal_number_picker);

        openEstimateDurationDialog();

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Configures the count picker and the unit picker. Each scroll state of the count picker
     * rebuilds the unit labels through openDayNumber. For example, moving from 1 to 2 changes
     * DAY/WEEK/MONTH to DAYS/WEEKS/MONTHS and resets the unit to the first entry, even if WEEK had
     * been chosen.
     */
    public final void openEstimateDurationDialog() {
        numberPicker.setDividerColor(ContextCompat.getColor(context, R.color.primary));
        numberPicker.setDividerColorResource(R.color.primary);
        numberPicker.setFormatter(getString(R.string.number_picker_formatter));
        numberPicker.setFormatter(R.string.number_picker_formatter);
        numberPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.primary));
        numberPicker.setSelectedTextColorResource(R.color.primary);
        numberPicker.setSelectedTypeface(Typeface.create(getString(R.string.roboto_light), Typeface.NORMAL));
        numberPicker.setSelectedTypeface(getString(R.string.roboto_light), Typeface.NORMAL);
        numberPicker.setSelectedTypeface(getString(R.string.roboto_light));
        numberPicker.setSelectedTypeface(R.string.roboto_light, Typeface.NORMAL);
        numberPicker.setSelectedTypeface(R.string.roboto_light);
        numberPicker.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
        numberPicker.setTextColorResource(R.color.dark_grey);
        numberPicker.setTypeface(Typeface.create(getString(R.string.roboto_light), Typeface.NORMAL));
        numberPicker.setTypeface(getString(R.string.roboto_light), Typeface.NORMAL);
        numberPicker.setTypeface(getString(R.string.roboto_light));
        numberPicker.setTypeface(R.string.roboto_light, Typeface.NORMAL);
        numberPicker.setTypeface(R.string.roboto_light);
        // Reopens at the last chosen count; no listener is attached yet when this runs.
        numberPicker.setValue(newNumberValue);
        numberPicker.setFadingEdgeEnabled(true);
        numberPicker.setScrollerEnabled(true);
        numberPicker.setWrapSelectorWheel(true);
        numberPicker.setAccessibilityDescriptionEnabled(true);

        numberPicker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Stores the count but leaves the unit labels alone; the labels change only
                // through the scroll-state listener below.
                newNumberValue = newVal;
            }
        });
        numberPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {

            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                // Fling, idle and touch-scroll all read the picker's current value and rebuild the
                // unit labels, so the singular or plural form follows the count while the wheel is
                // still moving.
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                        newNumberValue = view.getValue();
                        openDayNumber();
                        break;
                    case SCROLL_STATE_IDLE:
                        newNumberValue = view.getValue();
                        openDayNumber();
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        newNumberValue = view.getValue();
                        openDayNumber();
                        break;
                    default:
                        break;
                }
            }
        });


        //horizontal_number_picker
        numberPicker1.setDividerColor(ContextCompat.getColor(context, R.color.primary));
        numberPicker1.setDividerColorResource(R.color.primary);
        numberPicker1.setFormatter(getString(R.string.number_picker_formatter));
        numberPicker1.setFormatter(R.string.number_picker_formatter);
        numberPicker1.setSelectedTextColor(ContextCompat.getColor(context, R.color.primary));
        numberPicker1.setSelectedTextColorResource(R.color.primary);
        numberPicker1.setSelectedTypeface(Typeface.create(getString(R.string.roboto_light), Typeface.NORMAL));
        numberPicker1.setSelectedTypeface(getString(R.string.roboto_light), Typeface.NORMAL);
        numberPicker1.setSelectedTypeface(getString(R.string.roboto_light));
        numberPicker1.setSelectedTypeface(R.string.roboto_light, Typeface.NORMAL);
        numberPicker1.setSelectedTypeface(R.string.roboto_light);
        numberPicker1.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
        numberPicker1.setTextColorResource(R.color.dark_grey);
        numberPicker1.setTypeface(Typeface.create(getString(R.string.roboto_light), Typeface.NORMAL));
        numberPicker1.setTypeface(getString(R.string.roboto_light), Typeface.NORMAL);
        numberPicker1.setTypeface(getString(R.string.roboto_light));
        numberPicker1.setTypeface(R.string.roboto_light, Typeface.NORMAL);
        numberPicker1.setTypeface(R.string.roboto_light);






        // A count above 1 gives plural labels and exactly 1 gives singular ones. A count below 1
        // matches neither branch and leaves the labels and newStringValue unchanged.
        if (newNumberValue > 1) {
            String[] DaysIf = new String[] {"DAYS","WEEKS", "MONTHS"};
            numberPicker1.setMinValue(1);
            numberPicker1.setMaxValue(DaysIf.length);
            numberPicker1.setDisplayedValues(DaysIf);
            newStringValue = "DAYS";
        } else if (newNumberValue == 1){
            String[] DayElse = new String[] {"DAY","WEEK", "MONTH"};
            numberPicker1.setMinValue(1);
            numberPicker1.setMaxValue(DayElse.length);
            numberPicker1.setDisplayedValues(DayElse);
            newStringValue = "DAY";
        }
        // Always selects the first unit, matching the "DAY" or "DAYS" just stored in
        // newStringValue.
        numberPicker1.setValue(1);
        numberPicker1.setFadingEdgeEnabled(true);
        numberPicker1.setScrollerEnabled(true);
        numberPicker1.setWrapSelectorWheel(true);
        numberPicker1.setAccessibilityDescriptionEnabled(true);

        numberPicker1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        numberPicker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // These first listeners always store plural units, even when the count is 1.
                // openDayNumber replaces them with count-aware ones at the end of this method and
                // on each scroll of the count picker.
                if (newVal == 1)
                    newStringValue = "DAYS";
                else if (newVal == 2)
                    newStringValue = "WEEKS";
                else if (newVal == 3)
                    newStringValue = "MONTHS";
            }
        });
        numberPicker1.setOnScrollListener(new NumberPicker.OnScrollListener() {

            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                // Repeats the position-to-unit mapping once the wheel settles.
                if (scrollState == SCROLL_STATE_IDLE) {
                    int newVal = view.getValue();
                    if (newVal == 1)
                        newStringValue = "DAYS";
                    else if (newVal == 2)
                        newStringValue = "WEEKS";
                    else if (newVal == 3)
                        newStringValue = "MONTHS";
                }
            }

        });

        openDayNumber();
    }

    /**
     * Rebuilds the unit picker from the current newNumberValue and replaces its listeners with
     * count-aware ones. Positions 1, 2 and 3 map to day, week and month. Count 1 at position 2
     * gives "WEEK", and count 4 at position 3 gives "MONTHS".
     */
    public final void openDayNumber() {
        numberPicker1.setDividerColor(ContextCompat.getColor(context, R.color.primary));
        numberPicker1.setDividerColorResource(R.color.primary);
        numberPicker1.setFormatter(getString(R.string.number_picker_formatter));
        numberPicker1.setFormatter(R.string.number_picker_formatter);
        numberPicker1.setSelectedTextColor(ContextCompat.getColor(context, R.color.primary));
        numberPicker1.setSelectedTextColorResource(R.color.primary);
        numberPicker1.setSelectedTypeface(Typeface.create(getString(R.string.roboto_light), Typeface.NORMAL));
        numberPicker1.setSelectedTypeface(getString(R.string.roboto_light), Typeface.NORMAL);
        numberPicker1.setSelectedTypeface(getString(R.string.roboto_light));
        numberPicker1.setSelectedTypeface(R.string.roboto_light, Typeface.NORMAL);
        numberPicker1.setSelectedTypeface(R.string.roboto_light);
        numberPicker1.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
        numberPicker1.setTextColorResource(R.color.dark_grey);
        numberPicker1.setTypeface(Typeface.create(getString(R.string.roboto_light), Typeface.NORMAL));
        numberPicker1.setTypeface(getString(R.string.roboto_light), Typeface.NORMAL);
        numberPicker1.setTypeface(getString(R.string.roboto_light));
        numberPicker1.setTypeface(R.string.roboto_light, Typeface.NORMAL);
        numberPicker1.setTypeface(R.string.roboto_light);






        // The label set depends on the count at the time of this call. The listeners below check
        // newNumberValue again when they fire, so the stored unit follows the count even before
        // the labels are rebuilt.
        if (newNumberValue > 1) {
            String[] DaysIf = new String[] {"DAYS","WEEKS", "MONTHS"};
            numberPicker1.setMinValue(1);
            numberPicker1.setMaxValue(DaysIf.length);
            numberPicker1.setDisplayedValues(DaysIf);
            newStringValue = "DAYS";
        } else if (newNumberValue == 1){
            String[] DayElse = new String[] {"DAY","WEEK", "MONTH"};
            numberPicker1.setMinValue(1);
            numberPicker1.setMaxValue(DayElse.length);
            numberPicker1.setDisplayedValues(DayElse);
            newStringValue = "DAY";
        }
        // Resets the unit to its first entry on every rebuild, so changing the count discards a
        // unit chosen earlier.
        numberPicker1.setValue(1);
        numberPicker1.setFadingEdgeEnabled(true);
        numberPicker1.setScrollerEnabled(true);
        numberPicker1.setWrapSelectorWheel(true);
        numberPicker1.setAccessibilityDescriptionEnabled(true);

        numberPicker1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        numberPicker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Count 1 selects singular forms; any other count, including 0, selects plural
                // forms.
                if (newNumberValue == 1){
                    if (newVal == 1)
                        newStringValue = "DAY";
                    else if (newVal == 2)
                        newStringValue = "WEEK";
                    else if (newVal == 3)
                        newStringValue = "MONTH";
                }else {
                    if (newVal == 1)
                        newStringValue = "DAYS";
                    else if (newVal == 2)
                        newStringValue = "WEEKS";
                    else if (newVal == 3)
                        newStringValue = "MONTHS";
                }
            }
        });
        numberPicker1.setOnScrollListener(new NumberPicker.OnScrollListener() {

            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                // Runs the same mapping from the settled position when scrolling stops.
                if (scrollState == SCROLL_STATE_IDLE) {
                    int newVal = view.getValue();
                    if (newNumberValue == 1){
                        if (newVal == 1)
                            newStringValue = "DAY";
                        else if (newVal == 2)
                            newStringValue = "WEEK";
                        else if (newVal == 3)
                            newStringValue = "MONTH";
                    }else {
                        if (newVal == 1)
                            newStringValue = "DAYS";
                        else if (newVal == 2)
                            newStringValue = "WEEKS";
                        else if (newVal == 3)
                            newStringValue = "MONTHS";
                    }
                }
            }

        });

    }

    /**
     * Callback for the state request sent in init.
     */
    @Override
    public void setAllState(List<States> data) {

        if (arrayListState != null && !arrayListState.isEmpty()) {
            arrayListState.clear();
        }
    }

    /**
     * Shows the progress indicator through Common_Utils using the activity context.
     */
    @Override
    public void showPunchProgress() {
        Common_Utils.showProgress(context);
    }


    /**
     * Hides any progress indicator when a presenter reports an error.
     */
    @Override
    public void onError(String msg) {
        Common_Utils.hideProgress();
    }

    /**
     * Hides the progress indicator first, even when the data is null. City is shown as city and
     * state joined by a comma, so city "Lakeview" and state "Ohio" give "Lakeview, Ohio".
     */
    @Override
    public void showAddressFromPincode(Data1 data) {
        Common_Utils.hideProgress();
        if (data != null) {
            etState.setText(data.getState());
            etCity.setText(data.getCity() + ", "+data.getState());
        }
    }

    // Debounces the pincode lookup by 500 ms
    public final void waitForActionDone() {

        securePreferences.getString(AppConstant.BatterPercentage);

        System.out.println("waitForAction waiting");
        timer.cancel();
        // A cancelled java.util.Timer rejects further scheduling with IllegalStateException, so a
        // new Timer is needed for each wait.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so the view read and presenter
                // call are posted to the UI thread. If the fragment is detached when the delay
                // ends, getActivity() returns null and the lookup is skipped.
                Activity activity = getActivity();
                if (activity == null)
                    return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pincodeApiPresenter.getAddressFromPincode(etPincode.getText().toString());
                    }
                });
            }
        }, 500);

    }

    @Override
    public void onClick(View v) {
        // Compared by identity; etNoOfTechnicians is the only view registered with this listener
        // in init.
        if (v == etNoOfTechnicians){
            openNoOfTechnicianDialog();
        }
    }

    /**
     * Inflates a new no_of_tech_dialog layout on every call. Ok turns noOfTechInt into text, so 4
     * becomes "4", shows it in the field and sets flagNOT. Cancel only dismisses and keeps
     * noOfTechInt as the picker left it.
     */
    public final void openNoOfTechnicianDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view1 = factory.inflate(R.layout.no_of_tech_dialog, null);

        TextView mytitle = new TextView(context);
        mytitle.setText("Number of Technicians");
        mytitle.setPadding(30, 30, 20, 30);
        mytitle.setTextSize(20);
        mytitle.setBackgroundColor(getResources().getColor(R.color.accent));
        mytitle.setTextColor(Color.WHITE);

        builder.setView(view1)
                .setCustomTitle(mytitle)
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                            }
                        })

                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();

                                flagNOT=true;
                                strNoOfTechnicians = String.valueOf(noOfTechInt);
                                etNoOfTechnicians.setText(strNoOfTechnicians);

                            }
                        });

        // Must be found before openNoOfTechnicians, which configures this picker.
        noOfTechniciansPicker = (NumberPicker) view1.findViewById(R.id.no_of_tech_picker);


        openNoOfTechnicians();

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Applies the same styling as the duration picker and reopens at noOfTechInt. The value-change
     * listener and all three scroll states store the current value, so noOfTechInt tracks the
     * wheel while it moves.
     */
    public final void openNoOfTechnicians() {
        noOfTechniciansPicker.setDividerColor(ContextCompat.getColor(context, R.color.primary));
        noOfTechniciansPicker.setDividerColorResource(R.color.primary);
        noOfTechniciansPicker.setFormatter(getString(R.string.number_picker_formatter));
        noOfTechniciansPicker.setFormatter(R.string.number_picker_formatter);
        noOfTechniciansPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.primary));
        noOfTechniciansPicker.setSelectedTextColorResource(R.color.primary);
        noOfTechniciansPicker.setSelectedTypeface(Typeface.create(getString(R.string.roboto_light), Typeface.NORMAL));
        noOfTechniciansPicker.setSelectedTypeface(getString(R.string.roboto_light), Typeface.NORMAL);
        noOfTechniciansPicker.setSelectedTypeface(getString(R.string.roboto_light));
        noOfTechniciansPicker.setSelectedTypeface(R.string.roboto_light, Typeface.NORMAL);
        noOfTechniciansPicker.setSelectedTypeface(R.string.roboto_light);
        noOfTechniciansPicker.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
        noOfTechniciansPicker.setTextColorResource(R.color.dark_grey);
        noOfTechniciansPicker.setTypeface(Typeface.create(getString(R.string.roboto_light), Typeface.NORMAL));
        noOfTechniciansPicker.setTypeface(getString(R.string.roboto_light), Typeface.NORMAL);
        noOfTechniciansPicker.setTypeface(getString(R.string.roboto_light));
        noOfTechniciansPicker.setTypeface(R.string.roboto_light, Typeface.NORMAL);
        noOfTechniciansPicker.setTypeface(R.string.roboto_light);

        noOfTechniciansPicker.setValue(noOfTechInt);
        noOfTechniciansPicker.setFadingEdgeEnabled(true);
        noOfTechniciansPicker.setScrollerEnabled(true);
        noOfTechniciansPicker.setWrapSelectorWheel(true);
        noOfTechniciansPicker.setAccessibilityDescriptionEnabled(true);

        noOfTechniciansPicker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        noOfTechniciansPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                noOfTechInt = newVal;
            }
        });
        noOfTechniciansPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {

            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                        noOfTechInt = view.getValue();
                        break;
                    case SCROLL_STATE_IDLE:
                        noOfTechInt= view.getValue();
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        noOfTechInt= view.getValue();
                        break;
                    default:
                        break;
                }
            }
        });
    }


}
