/*
 * Screen for filing callout requests. As soon as the view exists it asks CalloutPresenter for the
 * reason list and for the dates that already have requests. Reasons fill a searchable
 * single-choice spinner, and several weekdays can be picked in a calendar dialog. Chosen dates are
 * kept in step in three lists: display strings in list, server-format strings in listDate, and
 * Date objects in selectedDatesGlobal. They appear as removable tags followed by a " Select Date "
 * tag that reopens the picker. The reason id and server dates go into the shared calloutParms,
 * which callout() sends; presenter callbacks switch progressEmpty between loading, content and
 * error and reset the inputs afterwards.
 */
package com.brateren.atlantis.UI.Fragment.Callout;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.brateren.atlantis.Pojo.Callout.AllColloutData;
import com.brateren.atlantis.Pojo.Callout.GetCalloutRequest;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutParms;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutReasoonsDDData;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SpinnerListener;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.SavviDatePicker.CalendarPickerView;
import com.brateren.atlantis.UI.Fragment.BaseFragmentDashBoard;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.CustomDatePickerDialog;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Serves as the CalloutView the presenter reports to, as the click listener for the date field and
 * submit button, and as the listener for CustomDatePickerDialog.
 */
public class CalloutFragment extends BaseFragmentDashBoard implements CalloutView, View.OnClickListener, CustomDatePickerDialog.ExampleDialogListener {
    /**
     * Request body filled from two places: the spinner listener sets the reason id and
     * showDateonChips sets the dates. It is recreated in init, so earlier choices are dropped
     * whenever the view is rebuilt.
     */
    public CalloutParms calloutParms;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.sp_callout_reason)
    public SingleSpinnerSearch spCalloutReason;
    @BindView(R.id.til_callout_reason)
    public TextInputLayout tilCalloutReason;
    @BindView(R.id.date)
    public CustomEditText et_date;
    @BindView(R.id.til_date)
    public TextInputLayout tilDate;
    @BindView(R.id.progress_empty)
    public ProgressRelativeLayout progressEmpty;
    @BindString(R.string.callout_error)
    public String strError;
    @BindString(R.string.retry)
    public String strRetry;
    @BindView(R.id.submit)
    public Button btnSubmit;
    @BindView(R.id.tags)
    public TagContainerLayout tagContainerLayout;
    @BindView(R.id.ll_tags)
    public LinearLayout lltagContainerLayout;
    public Context context;
    /**
     * Spinner items built from the server reasons: each id is the 1-based position, and values
     * holds the server id as text.
     */
    public List<KeyPairBoolData> calloutReasoonsDDDataList;
    /**
     * Dates last confirmed in the picker; data() passes them back to the calendar so they show as
     * selected when the dialog reopens.
     */
    public List<Date> selectedDatesGlobal;
    /**
     * Dates as MM/dd/yyyy display strings, one per tag, in the same order as listDate and
     * selectedDatesGlobal.
     */
    public List<String> list;
    /**
     * The same dates as yyyy-MM-dd strings, which are what calloutParms receives.
     */
    public List<String> listDate;
    public KeyPairBoolData calloutData = new KeyPairBoolData();
    /**
     * Dates that already have requests, parsed from the server list and highlighted in the
     * calendar.
     */
    public List<Date> requestDateList;
    public CalendarPickerView calendar;
    public Calendar cal = Calendar.getInstance();
    public SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
    public CalloutPresenter calloutPresenter;
    /**
     * Retry action shared by the error states: it returns to the content view, empties the date
     * field and the reason selection, and requests the reasons and the existing requests again.
     */
    public View.OnClickListener settingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            progressEmpty.showContent();
            et_date.setText("");
            spCalloutReason.clearSelection();
            calloutPresenter.getCalloutReasons(new GetCalloutRequest(" 0"));
            calloutPresenter.getCalledOutRequest(new CalloutRequestdata());
        }
    };

    public CalloutFragment() {
        df.format(cal.getTime());
    }

    @Override
    public boolean hasCustomToolbar() {
        return true;
    }

    @Override
    public int getTitle() {
        return R.string.callout;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_callout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context is taken after the view exists; showDialog and applyTexts depend on it.
        context = getActivity();
        init();
    }

    /**
     * Must run after view binding because it wires the bound button and date field. It creates all
     * collections before the presenter calls, so the callbacks find them ready.
     */
    public final void init() {
        requestDateList = new ArrayList<>();
        list = new ArrayList<>();
        listDate = new ArrayList<>();
        selectedDatesGlobal = new ArrayList<>();
        calloutParms = new CalloutParms();
        btnSubmit.setOnClickListener(this);
        et_date.setOnClickListener(this);
        calloutReasoonsDDDataList = new ArrayList<>();
        calloutPresenter = new CalloutPresenterImpl(this);
        // Two requests start together: reasons come back in getCalloutReasonsDDData and existing
        // requests come back in showCalledOutRequestList.
        calloutPresenter.getCalloutReasons(new GetCalloutRequest(" 0"));
        calloutPresenter.getCalledOutRequest(new CalloutRequestdata());
    }

    @Override
    public boolean onOptionsItemSelected(@androidx.annotation.NonNull MenuItem item) {
        // action_save only shows a toast; every other item goes to the base class.
        switch (item.getItemId()) {
            case R.id.action_save:
                Common_Utils.showToast("Message");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showNoConnection() {
        // Uses the same retry handler as showError, so retry resets the screen and reloads.
        progressEmpty.showError(R.drawable.ic_sad, "No internet connection available.", "", strRetry, settingClickListener, getVisibleView());

    }

    @Override
    public void showProgress() {
        progressEmpty.showLoading();
    }

    /**
     * Drops the chosen date strings and shows the error text with a retry button wired to
     * settingClickListener.
     */
    @Override
    public void showError(String error) {
        Common_Utils.hideProgress();
        String message = "showError: " + error;
        clearFields();
        progressEmpty.showError(R.drawable.ic_sad, error, "", strRetry, settingClickListener, getVisibleView());
    }

    /**
     * After a successful submit, shows the server message in a dialog, then resets the date field,
     * the tags and the reason.
     */
    @Override
    public void calloutRequestSucces(String results) {
        progressEmpty.showContent();
        showDialog(results);
        Common_Utils.hideProgress();
        et_date.setText("");
        clearFields();
        spCalloutReason.clearSelection();
    }

    public void showDialog(String results) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(R.string.app_name);
        alertDialogBuilder.setMessage(results);
        alertDialogBuilder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Empties both date string lists and swaps the tag row back to the plain date field.
     * selectedDatesGlobal is left as it is, so the picker still preselects the earlier picks.
     */
    public final void clearFields() {
        if (list.size() > 0) {
            list.clear();
        }
        if (listDate.size() > 0) {
            listDate.clear();
        }
        lltagContainerLayout.setVisibility(View.GONE);
        tilDate.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCalloutReasonsDDData(List<CalloutReasoonsDDData> calloutReasoonsDDDataList) {
        Common_Utils.hideProgress();
        progressEmpty.showContent();
        String message = "calloutReasoonsDDDataList: " + calloutReasoonsDDDataList.size();
        // Rebuilds the item list in place so the spinner holds only the latest response.
        if (this.calloutReasoonsDDDataList != null && !this.calloutReasoonsDDDataList.isEmpty()) {
            this.calloutReasoonsDDDataList.clear();
        }
        for (int i = 0; i < calloutReasoonsDDDataList.size(); ++i) {
            KeyPairBoolData data = new KeyPairBoolData();
            // Example: the third reason with server id 7 becomes id 3 with values "7".
            data.setId(i + 1);
            data.setName(calloutReasoonsDDDataList.get(i).getName());
            data.setValues(String.valueOf(calloutReasoonsDDDataList.get(i).getId()));
            data.setSelected(false);
            this.calloutReasoonsDDDataList.add(data);
        }
        // The listener scans every item and stores the server id of the selected one as the
        // reason; if several report selected, the last one found wins.
        spCalloutReason.setItems(this.calloutReasoonsDDDataList, false, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        calloutData = items.get(i);
                        calloutParms.setReason_id(calloutData.getValues());
                    }}
            }
        });
    }

    @Override
    public void calloutLevaveData(String leaveDataByDate, String calloutDataByDate) {

    }

    /**
     * Replaces requestDateList with header titles parsed as dd/MM/yyyy. A title that fails to
     * parse leaves d null, and that null is still added.
     */
    @Override
    public void showCalledOutRequestList(List<AllColloutData> allColloutDataList) {
        if (!requestDateList.isEmpty()) {
            requestDateList.clear();
        }
        for (int i = 0; i < allColloutDataList.size(); i++) {
            Date d = null;
            try {
                d = new SimpleDateFormat("dd/MM/yyyy").parse(allColloutDataList.get(i).getHeaderTitle());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            System.out.println(allColloutDataList.get(i).getHeaderTitle() + "\t" + d);
            requestDateList.add(d);
        }
    }

    @Override
    public void onClick(View v) {
        // Both checks are independent, and each view runs only its own action.
        if (v == et_date) {
            openDialog();
        }
        if (v == btnSubmit) {
            callout();
        }
    }

    /**
     * Builds the picker dialog from date_layout and configures the calendar through data() before
     * showing it. Ok replaces selectedDatesGlobal with the picker's selection and redraws the
     * tags; Cancel changes nothing.
     */
    public void openDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.date_layout, null);
        builder.setView(view)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (selectedDatesGlobal.size() > 0) {
                            selectedDatesGlobal.clear();
                        }
                        // The next data() call preselects exactly these dates.
                        selectedDatesGlobal = calendar.getSelectedDates();
                        showDateonChips(calendar.getSelectedDates());

                    }
                });
        // calendar must be assigned before data(), which calls methods on it.
        calendar = view.findViewById(R.id.calendar_view1);
        data();
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Rebuilds both date lists from the given dates and redraws the tags. Index i of list,
     * listDate and the tags always refers to the same date.
     */
    public final void showDateonChips(List<Date> selectedDates) {
        if (list.size() > 0) {
            list.clear();
        }
        if (listDate.size() > 0) {
            listDate.clear();
        }
        lltagContainerLayout.setVisibility(View.VISIBLE);
        tilDate.setVisibility(View.GONE);

        if (selectedDates != null && !selectedDates.isEmpty()) {
            for (Date date : selectedDates) {
                // Each date yields two strings: month/day/year for display and year-month-day for
                // the server.
                SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
                String strDate = formatter.format(date);
                SimpleDateFormat serverDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String serverDate = serverDateFormatter.format(date);

                System.out.println("Converted String: " + strDate);
                listDate.add(serverDate);
                list.add(strDate);
            }
        }
        // With no dates the tag row is hidden again; otherwise the tags are replaced by the
        // display strings.
        if (list.size() == 0) {
            lltagContainerLayout.setVisibility(View.GONE);
            tilDate.setVisibility(View.VISIBLE);
        } else {
            tagContainerLayout.setTags(list);
        }
        // The action tag is appended at index list.size(), after the dates; with two dates it sits
        // at position 2, which is the position onTagClick checks for.
        tagContainerLayout.addTag(" Select Date ", list.size());
        int position = 0;
        // Finds the action tag by its text and styles it differently, without a cross, so it
        // cannot be removed like a date.
        for (int i = position; i < tagContainerLayout.getTags().size(); i++) {
            final TagView tagView = tagContainerLayout.getTagView(i);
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
                    // The trailing " Select Date " tag reopens the picker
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

                // Removes the same index from all three lists, then rebuilds the tags and the
                // trailing action tag as above. Example: with three dates, crossing position 1
                // leaves two and moves the action tag to position 2.
                @Override
                public void onTagCrossClick(int position) {
                    String message = "onTagCrossClick: " + position;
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
                    int position1 = 0;
                    for (int i = position1; i < tagContainerLayout.getTags().size(); i++) {
                        final TagView tagView = tagContainerLayout.getTagView(i);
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
            // calloutParms receives the server-format strings from listDate, not the display
            // strings.
            calloutParms.setDates(listDate);
        }
    }

    /**
     * Configures the freshly inflated calendar: the range runs from today to ten years ahead with
     * multiple selection, earlier picks are preselected and highlighted, and existing requests are
     * highlighted.
     */
    public final void data() {
        // Weekends (Sunday and Saturday) cannot be selected
        List<Integer> weekendDays = new ArrayList<>();
        if (weekendDays.size() > 0) {
            weekendDays.clear();
        }
        weekendDays.add(Calendar.SUNDAY);
        weekendDays.add(Calendar.SATURDAY);
        this.calendar.deactivateDates(weekendDays);
        List<Date> dates2 = new ArrayList<>();
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            Date date5 = format.parse(DateTime_Parser.getCurrentDate());
            String s = "21-01-2021";
            Date date6 = format.parse(s);
            dates2.add(date5);
            dates2.add(date6);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both range bounds use the default time zone and US locale, with Monday as the first day
        // of the week.
        Calendar lastYear = Calendar.getInstance(TimeZone.getDefault(), Locale.US);
        lastYear.add(Calendar.YEAR, 10); // Max date is 10 years from today
        lastYear.setFirstDayOfWeek(Calendar.MONDAY);

        Calendar today = Calendar.getInstance(TimeZone.getDefault(), Locale.US);
        today.setFirstDayOfWeek(Calendar.MONDAY);
        // init fixes the date range first; the chained calls then apply the mode, the blocked
        // days, the selection and the two highlight sets.
        calendar.init(today.getTime(), lastYear.getTime(), TimeZone.getDefault(), Locale.US, new SimpleDateFormat("MMMM, yyyy", Locale.UK))
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE)
                .withDeactivateDates(weekendDays)
                .withSelectedDates(selectedDatesGlobal)
                .withHighlightedDates(selectedDatesGlobal)
                .withHighlightedDates(requestDateList);
        // Opens the picker on the current month.
        calendar.scrollToDate(new Date());

    }

    /**
     * Checks the reason first, then the dates. Each missing input shows its own toast and nothing
     * is sent.
     */
    public final void callout() {
        if (Common_Utils.isNotNullOrEmpty(spCalloutReason.getText().toString())) {
            if (list.size() > 0) {
                // calloutParms already holds the reason id from the spinner listener and the dates
                // from showDateonChips.
                calloutPresenter.calloutRequest(calloutParms);
            } else {
                Common_Utils.showToast("Please select date");
            }
        } else {
            Common_Utils.showToast("Please select reason");
        }
    }

    /**
     * Dialog-listener callback: it only shows the received dates in a toast and leaves the
     * selection unchanged.
     */
    @Override
    public void applyTexts(List<Date> selectedDates) {
        Toast.makeText(context, "" + selectedDates.toString(), Toast.LENGTH_SHORT).show();
    }

}
