/*
 * Runs a screen where the user picks a callout reason and one or more weekday dates, then submits
 * them through CalloutPresenter. On creation it asks the presenter for the reason list and for
 * existing requests. The presenter answers through the CalloutView callbacks, which fill the
 * searchable spinner, the leave balance labels and requestDateList, the dates highlighted in the
 * picker. Picked dates live in three parallel lists (selectedDatesGlobal, list for display chips,
 * listDate for the request body) that must stay index-aligned. Submitting needs a reason and at
 * least one date; success shows a dialog whose OK closes the screen.
 */
package com.brateren.atlantis.UI.Activity.Callout;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Pojo.Callout.AllColloutData;
import com.brateren.atlantis.Pojo.Callout.GetCalloutRequest;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutParms;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutReasoonsDDData;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SpinnerListener;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.SavviDatePicker.CalendarPickerView;
import com.brateren.atlantis.UI.Fragment.Callout.CalloutPresenter;
import com.brateren.atlantis.UI.Fragment.Callout.CalloutPresenterImpl;
import com.brateren.atlantis.UI.Fragment.Callout.CalloutRequestdata;
import com.brateren.atlantis.UI.Fragment.Callout.CalloutView;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.CustomDatePickerDialog;
import com.google.android.material.textfield.TextInputLayout;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Acts as the presenter's view, as the click handler for the date field and the submit button, and
 * as the date dialog listener.
 */
public class AddDayOffRequestActivity extends BaseActivity implements CalloutView, View.OnClickListener, CustomDatePickerDialog.ExampleDialogListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.sp_callout_reason)
    SingleSpinnerSearch spCalloutReason;

    @BindView(R.id.til_callout_reason)
    TextInputLayout tilCalloutReason;

    @BindView(R.id.date)
    CustomEditText et_date;

    @BindView(R.id.til_date)
    TextInputLayout tilDate;

    @BindView(R.id.progress_empty)
    ProgressRelativeLayout progressEmpty;

    @BindView(R.id.submit)
    Button btnSubmit;

    @BindView(R.id.tags)
    TagContainerLayout tagContainerLayout;

    @BindView(R.id.ll_tags)
    LinearLayout lltagContainerLayout;

    @BindString(R.string.retry)
    String strRetry;

    @BindString(R.string.callout_error)
    String strError;

    @BindView(R.id.txt_sick)
    TextView tvSick;

    @BindView(R.id.txt_vacation)
    TextView tvVacation;

    /**
     * Last reason the spinner reported as selected; its values string carries the server id of the
     * reason.
     */
    private KeyPairBoolData calloutData = new KeyPairBoolData();
    /**
     * Spinner items rebuilt on every reasons response; an item's id is its 1-based position, not
     * the server id.
     */
    private List<KeyPairBoolData> calloutReasoonsDDDataList;

    private CalloutPresenter calloutPresenter;
    private CalendarPickerView calendar;
    /**
     * Dates picked in the calendar dialog, fed back as the preselected dates when the dialog
     * reopens; Ok replaces the reference with the picker's own list.
     */
    List<Date> selectedDatesGlobal;
    /**
     * Dates of requests already made, parsed from the request list headers and shown highlighted
     * in the picker.
     */
    List<Date> requestDateList;
    /**
     * Request body built up in pieces: the spinner callback sets reason_id, and showDateonChips
     * sets the dates and the IP.
     */
    CalloutParms calloutParms;

    private Context context;
    /**
     * Display strings in MM/dd/yyyy, one per chip, kept at the same index as listDate and
     * selectedDatesGlobal.
     */
    List<String> list;
    /**
     * The yyyy-MM-dd strings; this same list object is handed to calloutParms.setDates, so
     * clearing or removing here changes what gets submitted.
     */
    List<String> listDate;

    Calendar cal = Calendar.getInstance();
    SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
    /**
     * Formatted once when the instance is built, in a 12-hour clock with an AM/PM marker.
     */
    String strtDate = df.format(cal.getTime());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so anonymous listeners can build dialogs and toasts, where this would be the
        // listener.
        context = this;
        init();
    }

    /**
     * Dereferences btnSubmit and et_date, so the view bindings must already be in place when
     * onCreate calls this after super.onCreate.
     */
    private void init() {
        // Created before any presenter call, because the callbacks and clearFields read these
        // lists without null checks.
        requestDateList = new ArrayList<>();
        list = new ArrayList<>();
        listDate = new ArrayList<>();
        selectedDatesGlobal = new ArrayList<>();
        calloutParms = new CalloutParms();

        btnSubmit.setOnClickListener(this);

        et_date.setOnClickListener(this);


        calloutReasoonsDDDataList = new ArrayList<>();

        // The presenter keeps this activity as the view it reports results to.
        calloutPresenter = new CalloutPresenterImpl(this);
        GetCalloutRequest getCalloutRequest = new GetCalloutRequest();
        // Both flags are sent as "1". calloutRequestSucces rebuilds the same request to reload the
        // reasons.
        getCalloutRequest.setHide_atlantis_paid_holiday("1");
        getCalloutRequest.setShow_technician_reasons("1");
        calloutPresenter.getCalloutReasons(getCalloutRequest);

        // Loads the existing requests so that showCalledOutRequestList can fill requestDateList
        // for highlighting.
        calloutPresenter.getCalledOutRequest(new CalloutRequestdata());
    }

    /**
     * Walks every network interface and its addresses and keeps non-loopback IPv4 ones only in a
     * local variable. It returns nothing, and a SocketException is printed and swallowed.
     */
    public static void getLocalAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            String ipAddress = inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save: {
                // handleMultipleClick gates repeated taps, so the toast shows only when that check
                // passes.
                if (Common_Utils.handleMultipleClick()) {
                    Common_Utils.showToast("Message");
                }
                // Returns true for action_save whether or not the guard passed, so the event never
                // reaches the superclass.
                return true;

            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_callout;
    }

    @Override
    public boolean hasCustomToolbar() {
        return true;
    }

    @Override
    public int getActivityTitle() {
        return R.string.callout;
    }

    @Override
    public void showNoConnection() {
        // The retry button runs settingClickListener, which restores the content, clears the
        // inputs and repeats the requests.
        progressEmpty.showError(R.drawable.ic_sad, "No internet connection available.", "", strRetry, settingClickListener, getVisibleView());
    }

    @Override
    public void showProgress() {
        progressEmpty.showLoading();
    }

    @Override
    public void showError(String errorMsg) {
        Common_Utils.hideProgress();
        clearFields();
        Common_Utils.showToast(errorMsg);
        // Guarded because the error may arrive when the view field is null.
        if (progressEmpty != null) {
            progressEmpty.showContent();
        }
    }

    @Override
    public void calloutRequestSucces(String message) {
        progressEmpty.showContent();
        showDialog(message);
        Common_Utils.hideProgress();
        et_date.setText("");
        clearFields();
        spCalloutReason.clearSelection();

        GetCalloutRequest getCalloutRequest = new GetCalloutRequest();
        getCalloutRequest.setHide_atlantis_paid_holiday("1");
        getCalloutRequest.setShow_technician_reasons("1");
        calloutPresenter.getCalloutReasons(getCalloutRequest);

        calloutPresenter.getCalledOutRequest(new CalloutRequestdata());
    }

    public void showDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.app_name);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // OK closes the whole activity, so the reload started below is followed by the
                // screen going away.
                finish();
                dialog.dismiss();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Empties the chip lists, including listDate, which calloutParms shares, and switches back to
     * the plain date field. selectedDatesGlobal is left as it is, so the picker reopens with the
     * earlier selection.
     */
    private void clearFields() {
        if (list.size() > 0) {
            list.clear();
        }
        if (listDate.size() > 0) {
            listDate.clear();
        }
        lltagContainerLayout.setVisibility(View.GONE);
        tilDate.setVisibility(View.VISIBLE);
        spCalloutReason.clearSelection();
    }

    @Override
    public void getCalloutReasonsDDData(List<CalloutReasoonsDDData> calloutReasonsDDData) {
        Common_Utils.hideProgress();
        progressEmpty.showContent();

        if (calloutReasoonsDDDataList != null && !calloutReasoonsDDDataList.isEmpty()) {
            calloutReasoonsDDDataList.clear();
        }

        for (int i = 0; i < calloutReasonsDDData.size(); i++) {

            KeyPairBoolData keyPairBoolData = new KeyPairBoolData();
            // For example, the third reason in the response gets id 3.
            keyPairBoolData.setId(i + 1);
            keyPairBoolData.setName(calloutReasonsDDData.get(i).getName());
            keyPairBoolData.setValues(String.valueOf(calloutReasonsDDData.get(i).getId()));

            if (Common_Utils.isNotNullOrEmpty(calloutReasonsDDData.get(i).getIcon())) {
                keyPairBoolData.setIcon(String.valueOf(calloutReasonsDDData.get(i).getIcon()));
            }

            if (Common_Utils.isNotNullOrEmpty(calloutReasonsDDData.get(i).getRemainingPto())) {
                keyPairBoolData.setLeaveAvailable(String.valueOf(calloutReasonsDDData.get(i).getRemainingPto()));
            }
            keyPairBoolData.setSelected(false);
            calloutReasoonsDDDataList.add(keyPairBoolData);
        }

        // When several items report selected, the last one in the list wins and its server id
        // becomes reason_id.
        spCalloutReason.setItems(calloutReasoonsDDDataList, false, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                for (int i = 0; i < items.size(); i++) {

                    if (items.get(i).isSelected()) {
                        calloutData = items.get(i);
                        calloutParms.setReason_id(calloutData.getValues());

                        String strSick = "Size: " + calloutReasonsDDData.size();
                    }
                }
            }
        });
    }

    @Override
    public void calloutLevaveData(String remaining_sick, String remaining_pto) {
        String strSick = "calloutLevaveData: " + remaining_sick + "   " + remaining_pto;

        if (Common_Utils.isNotNullOrEmpty(remaining_sick)) {
            tvSick.setText("Sick : " + remaining_sick);
        }

        if (Common_Utils.isNotNullOrEmpty(remaining_pto)) {
            tvVacation.setText("Vacation : " + remaining_pto);
        }
    }

    @Override
    public void showCalledOutRequestList(List<AllColloutData> calledOutRequest) {
        if (!requestDateList.isEmpty()) {
            requestDateList.clear();
        }

        for (int i = 0; i < calledOutRequest.size(); i++) {
            if (Common_Utils.isNotNullOrEmpty(calledOutRequest.get(i).getHeaderTitle())) {

                SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");

                Date dt1 = null;
                try {
                    dt1 = input.parse(calledOutRequest.get(i).getHeaderTitle());
                    System.out.println(calledOutRequest.get(i).getHeaderTitle() + "\t" + dt1);
                    requestDateList.add(dt1);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void applyTexts(List<Date> datesArray) {

        Toast.makeText(context, "" + datesArray.toString(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onClick(View view) {

        // Taps on the date field are debounced; submit taps are not.
        if (view == et_date && Common_Utils.handleMultipleClick()) {
            openDialog();
        }

        if (view == btnSubmit) {
            callout();
        }
    }

    /**
     * Inflates a fresh calendar view each time. The calendar field must be set before
     * OpenPickerDialog runs, because that method configures it.
     */
    public void openDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle1);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.date_layout, null);
        builder.setView(view)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        if (selectedDatesGlobal.size() > 0) {
                            selectedDatesGlobal.clear();
                        }

                        // Swaps in the picker's list; the clear above only affected the previous
                        // list object.
                        selectedDatesGlobal = calendar.getSelectedDates();

                        showDateonChips(calendar.getSelectedDates());
                    }
                });

        calendar = (CalendarPickerView) view.findViewById(R.id.calendar_view1);

        OpenPickerDialog();

        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Rebuilds the chips from the picked dates, then appends a " Select Date " tag at index
     * list.size() that reopens the picker. Cross clicks remove dates one at a time.
     */
    private void showDateonChips(List<Date> datesArray) {

        if (list.size() > 0) {
            list.clear();
        }
        if (listDate.size() > 0) {
            listDate.clear();
        }

        lltagContainerLayout.setVisibility(View.VISIBLE);
        tilDate.setVisibility(View.GONE);


        if (datesArray != null && !datesArray.isEmpty()) {

            for (Date date : datesArray) {

                // Each date is formatted twice: MM/dd/yyyy for the chip, yyyy-MM-dd for the
                // request.
                SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy");
                String strDate = outputFormat.format(date);
                String strDates = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);

                System.out.println("Converted String: " + strDate);
                listDate.add(strDates);
                list.add(strDate);
            }
        }

        // With no dates the plain field comes back, but the " Select Date " tag is still added
        // below.
        if (list.size() == 0) {
            lltagContainerLayout.setVisibility(View.GONE);
            tilDate.setVisibility(View.VISIBLE);
        } else {
            tagContainerLayout.setTags(list);
        }

        // The trailing " Select Date " tag reopens the date picker
        tagContainerLayout.addTag(" Select Date ", list.size());

        for (int i = 0; i < tagContainerLayout.getTags().size(); i++) {
            TagView tagView = tagContainerLayout.getTagView(i);
            if (tagView.getText().equalsIgnoreCase(" Select Date ")) {
                tagView.setTagBackgroundColor(getResources().getColor(R.color.accent));
                tagView.setTagTextColor(getResources().getColor(R.color.white));
                tagView.setTagBorderColor(getResources().getColor(R.color.white));
                tagView.setPadding(20, 20, 20, 20);
                tagView.setEnableCross(false);
            }
            tagContainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text) {
                    // With two dates the chips sit at 0 and 1 and " Select Date " at 2, so only a
                    // tap at 2 reopens the picker.
                    if (list.size() == position) {
                        openDialog();
                    }
                }

                @Override
                public void onTagLongClick(int position, String text) {

                }

                @Override
                public void onSelectedTagDrag(int position, String text) {

                }

                @Override
                public void onTagCrossClick(int position) {
                    list.remove(position);
                    listDate.remove(position);
                    selectedDatesGlobal.remove(position);

                    if (list.size() == 0) {
                        lltagContainerLayout.setVisibility(View.GONE);
                        tilDate.setVisibility(View.VISIBLE);
                    } else {
                        tagContainerLayout.setTags(list);
                    }
                    tagContainerLayout.addTag(" Select Date ", list.size());

                    for (int i = 0; i < tagContainerLayout.getTags().size(); i++) {
                        TagView tagView = tagContainerLayout.getTagView(i);
                        if (tagView.getText().equalsIgnoreCase(" Select Date ")) {
                            tagView.setTagBackgroundColor(getResources().getColor(R.color.accent));
                            tagView.setTagTextColor(getResources().getColor(R.color.white));
                            tagView.setTagBorderColor(getResources().getColor(R.color.white));
                            tagView.setPadding(20, 20, 20, 20);
                            tagView.setEnableCross(false);
                        }
                    }
                }
            });
            // Runs once per tag in the loop, each time setting the same shared listDate. The IP is
            // set only when the lookup returns a non-empty value.
            calloutParms.setDates(listDate);

            if (Common_Utils.isNotNullOrEmpty(Common_Utils.getIPAddress(true))) {
                calloutParms.setIp(Common_Utils.getIPAddress(true));
            }
        }

    }

    /**
     * The range runs from now to ten years ahead, despite the variable name pastYear. Weeks start
     * on Monday and Saturdays and Sundays cannot be picked. Earlier picks are preselected and
     * existing requests are highlighted.
     */
    private void OpenPickerDialog() {

        Calendar pastYear = Calendar.getInstance(TimeZone.getDefault(), Locale.US);
        pastYear.add(Calendar.YEAR, 10);
        pastYear.setFirstDayOfWeek(Calendar.MONDAY);

        Calendar nextDate = Calendar.getInstance(TimeZone.getDefault(), Locale.US);
        nextDate.setFirstDayOfWeek(Calendar.MONDAY);

        ArrayList<Integer> disabledDaysOfWeek = new ArrayList<>();
        if (disabledDaysOfWeek.size() > 0) {
            disabledDaysOfWeek.clear();
        }
        disabledDaysOfWeek.add(Calendar.SUNDAY);
        disabledDaysOfWeek.add(Calendar.SATURDAY);

        calendar.deactivateDates(disabledDaysOfWeek);

        // MULTIPLE mode lets several dates be picked. Month headers use the "MMMM, yyyy" pattern
        // in the UK locale.
        calendar.init(nextDate.getTime(), pastYear.getTime(), TimeZone.getDefault(), Locale.US, new SimpleDateFormat("MMMM, yyyy", Locale.UK)).inMode(CalendarPickerView.SelectionMode.MULTIPLE)
                .withDeactivateDates(disabledDaysOfWeek).withSelectedDates(selectedDatesGlobal).withHighlightedDates(requestDateList);

        calendar.scrollToDate(new Date());
    }

    /**
     * Checks the reason first, then the date count. It relies on calloutParms already holding
     * reason_id from the spinner and dates from showDateonChips.
     */
    private void callout() {
        if (Common_Utils.isNotNullOrEmpty(spCalloutReason.getText().toString())) {
            if (list.size() > 0) {
                calloutPresenter.calloutRequest(calloutParms);
            } else {
                Common_Utils.showToast("Please select date");
            }
        } else {
            Common_Utils.showToast("Please select reason");
        }
    }

    /**
     * Used as the retry action of the no-connection view; it restores the content, clears the
     * date text and reason, and asks for the reasons and the existing requests again.
     */
    View.OnClickListener settingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            progressEmpty.showContent();
            et_date.setText("");
            spCalloutReason.clearSelection();

            GetCalloutRequest getCalloutRequest = new GetCalloutRequest();
            getCalloutRequest.setHide_atlantis_paid_holiday("1");
            getCalloutRequest.setShow_technician_reasons("1");
            calloutPresenter.getCalloutReasons(getCalloutRequest);

            calloutPresenter.getCalledOutRequest(new CalloutRequestdata());
        }
    };
}
