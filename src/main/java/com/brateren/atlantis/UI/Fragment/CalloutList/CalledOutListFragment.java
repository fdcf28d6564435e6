/*
 * Shows called-out requests as a grouped list and lets the user narrow it by callout reason and by
 * date range. CalloutPresenter loads the data and answers through the CalloutView callbacks:
 * showCalledOutRequestList fills shiftDataList, showError empties it, and getCalloutReasonsDDData
 * fills the reason spinner in the filter bottom sheet. The filter state lives in applyClickFlag,
 * formattedDate1/formattedDate2, selectedDatesGlobal, reasonList and calloutListDataSpinnerList,
 * which the sheet, the date dialog and fetchShiftData all share. init must run before any fetch
 * because it creates the presenter, and openBottomSheet must run before a filtered fetch or a
 * clear because it assigns the sheet's views.
 */
package com.brateren.atlantis.UI.Fragment.CalloutList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.Pojo.Callout.AllColloutData;
import com.brateren.atlantis.Pojo.Callout.CalledRequestData;
import com.brateren.atlantis.Pojo.Callout.CalloutListDataSpinner;
import com.brateren.atlantis.Pojo.Callout.GetCalloutRequest;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutParms;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutReasoonsDDData;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.Callout.AddDayOffRequestActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.MultiSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SpinnerListener;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;
import com.brateren.atlantis.UI.Custom_Widget.SavviDatePicker.CalendarPickerView;
import com.brateren.atlantis.UI.Event.ClaerListSelected;
import com.brateren.atlantis.UI.Fragment.BaseFragmentDashBoard;
import com.brateren.atlantis.UI.Fragment.Callout.CalloutPresenter;
import com.brateren.atlantis.UI.Fragment.Callout.CalloutPresenterImpl;
import com.brateren.atlantis.UI.Fragment.Callout.CalloutRequestdata;
import com.brateren.atlantis.UI.Fragment.Callout.CalloutView;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, the pull-to-refresh listener, the adapter's item-click listener
 * and the toolbar menu listener, so all four kinds of callback arrive on this one object.
 */
public class CalledOutListFragment extends BaseFragmentDashBoard implements CalloutView, SwipeRefreshLayout.OnRefreshListener, CallOutRequestAdapter.OnItemClickListener, Toolbar.OnMenuItemClickListener {

    /**
     * Taken from getToolbar in onViewCreated; init inflates the add and filter menu actions into
     * it.
     */
    public Toolbar toolbar;

    @BindView(R.id.recycleview)
    public EmptyRecyclerView recycleview;
    /**
     * Displays shiftDataList and is told to redraw with notifyDataSetChanged whenever that list's
     * contents are swapped.
     */
    public CallOutRequestAdapter allShiftListAdapter;
    @BindString(R.string.retry)
    public String strRetry;
    @BindView(R.id.progress_empty)
    public ProgressRelativeLayout progressEmpty;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txt_date)
    public TextView txtDate;

    /**
     * Reason ids sent with a filtered request; setCollectionFilter rebuilds them from the spinner
     * selection.
     */
    public List<String> reasonList;
    /**
     * Name and id pairs of the reasons in the last applied filter. setMultipleCalloutReasons
     * matches on these names to preselect reasons when the sheet reloads them.
     */
    public List<CalloutListDataSpinner> calloutListDataSpinnerList;
    public Context context;
    /**
     * Reasons as received from the presenter, each carrying a selected flag that mirrors the
     * applied filter.
     */
    public List<CalloutReasoonsDDData> calloutListDataSpinnerListOriginal;
    /**
     * Spinner items built from the received reasons, one per reason, in the same order.
     */
    public List<KeyPairBoolData> calloutReasoonsDDDataList;
    /**
     * Assigned from the bottom sheet layout in openBottomSheet, so it is null until the sheet has
     * been opened once, and it is replaced each time the sheet opens.
     */
    public MultiSpinnerSearch spCalloutReason;
    /**
     * Holds either "oncreate" or "onrefresh"; the retry button replays it.
     */
    public String currentCall;
    /**
     * Id of the first selected reason reported by the spinner listener.
     */
    public String reasonId;
    public List<AllColloutData> shiftDataList;
    public CalloutPresenter calloutPresenter;
    /**
     * End of the chosen range as MM/dd/yyyy text; formattedDate1 below holds the start.
     */
    public String formattedDate2;
    public String formattedDate1;
    public CalendarPickerView calendar;
    /**
     * Holds the start and end of the chosen range at indexes 0 and 1. It is handed back to the
     * calendar so the range stays highlighted when the picker reopens.
     */
    public List<Date> selectedDatesGlobal;
    /**
     * Date range field in the bottom sheet; tapping it opens the calendar dialog.
     */
    public CustomEditText et_date;
    public Button btnLast3Months;
    public Button btnApply;
    /**
     * Set to true by Apply and back to false by Cancel or Clear. fetchShiftData reads it to choose
     * between the filtered and the unfiltered request.
     */
    public boolean applyClickFlag = false;
    public CalloutParms calloutParms;
    /**
     * Last item the spinner listener found selected.
     */
    public KeyPairBoolData calloutData = new KeyPairBoolData();
    /**
     * The current filter bottom sheet; openBottomSheet builds a new one on every call.
     */
    public RoundedBottomSheetDialog dialog;

    /**
     * Shown only while a filter is applied; showInfo toggles it.
     */
    @BindView(R.id.lv_header)
    public LinearLayout lvHeader;

    @BindView(R.id.btnClear)
    public Button btnClear;

    /**
     * Takes no arguments; all state is built in init once the view exists.
     */
    public static CalledOutListFragment newInstance() {

        CalledOutListFragment fragment = new CalledOutListFragment();

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. onViewCreated has already run by this point, so the presenter
        // exists. An applied filter is kept because fetchShiftData checks applyClickFlag.
        fetchShiftData("oncreate");
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_called_out_list;
    }

    @Override
    public int getTitle() {
        return R.string.callout;
    }

    @Override
    public boolean hasCustomToolbar() {
        return true;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Kept for building the date dialog in openDateDialog.
        context = getActivity();
        toolbar = getToolbar();
        // init inflates menus into toolbar, so the toolbar has to be fetched before init runs.
        init();
    }

    /**
     * Creates the filter lists, sets up the refresh colours and the recycler, creates the
     * presenter if there is none, and starts the first unfiltered load.
     */
    @SuppressLint({"ResourceAsColor", "InflateParams"})
    public final void init() {
        calloutParms = new CalloutParms();
        reasonList = new ArrayList<>();
        calloutListDataSpinnerList = new ArrayList<>();
        calloutReasoonsDDDataList = new ArrayList<>();
        calloutListDataSpinnerListOriginal = new ArrayList<>();
        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.callout_request_menu);
            System.out.println("toolbar");
        }
        selectedDatesGlobal = new ArrayList<>();
        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);
        shiftDataList = new ArrayList<>();
        // The cast holds because shiftDataList was created as an ArrayList on the line above.
        allShiftListAdapter = new CallOutRequestAdapter((ArrayList<AllColloutData>) shiftDataList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(mLayoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());
        recycleview.setAdapter(allShiftListAdapter);
        allShiftListAdapter.setOnItemClickListener(this);
        // Kept when already set, so calling init again reuses the same presenter.
        if (calloutPresenter == null) {
            calloutPresenter = new CalloutPresenterImpl(this);
        }
        // Requests the unfiltered list directly. onDefaultCall then records currentCall as
        // oncreate and asks again through fetchShiftData.
        calloutPresenter.getCalledOutRequest(new CalloutRequestdata());
        onDefaultCall();
        setCurrentdate();
        toolbar.setOnMenuItemClickListener(this);

    }


    /**
     * parentPosition picks the group in shiftDataList, and childPosition picks the request inside
     * that group.
     */
    @Override
    public void onItemClick(int parentPosition, int childPosition) {
        CalledRequestData shiftListModels = shiftDataList.get(parentPosition).getCalledRequestDataList().get(childPosition);

    }

    /**
     * Undoes an applied filter: hides the header, empties every selection list and both date
     * fields, closes the sheet and reloads without filters. It touches spCalloutReason, et_date
     * and dialog, which exist only after openBottomSheet has run once.
     */
    @OnClick(R.id.btnClear)
    public void onClickClearFilter() {
        applyClickFlag = false;
        filterONorOFF();
        showInfo();
        if (selectedDatesGlobal != null) {
            selectedDatesGlobal.clear();
        }
        if (reasonList != null) {
            reasonList.clear();
        }
        clearMultipleCalloutReasons();
        if (calloutListDataSpinnerList != null) {
            calloutListDataSpinnerList.clear();
        }
        if (null != calloutListDataSpinnerListOriginal && !calloutListDataSpinnerListOriginal.isEmpty()) {
            for (int i = 0; i < calloutListDataSpinnerListOriginal.size(); i++) {
                if (calloutListDataSpinnerListOriginal.get(i).isSelected()) {
                    calloutListDataSpinnerListOriginal.get(i).setSelected(false);
                }
            }
        }
        if (calloutListDataSpinnerListOriginal != null) {
            calloutListDataSpinnerListOriginal.clear();
        }
        if (calloutReasoonsDDDataList != null) {
            calloutReasoonsDDDataList.clear();
        }
        spCalloutReason.setText(" ");
        et_date.setText(" ");
        formattedDate2 = " ";
        formattedDate1 = " ";
        dialog.dismiss();

        // applyClickFlag is already false at this point, so this call takes the unfiltered branch.
        fetchShiftData("oncreate");
    }

    @Override
    public void showProgress() {
        progressEmpty.showLoading();
    }

    @Override
    public void showNoConnection() {
        // Retry goes through settingClickListener, which replays currentCall.
        progressEmpty.showError(R.drawable.ic_sad, "No internet connection available.", "", strRetry, settingClickListener, getVisibleView());

    }

    /**
     * fetchShiftData does not read its argument, so a retry follows applyClickFlag: a filtered
     * view retries with the same filter.
     */
    public View.OnClickListener settingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            fetchShiftData(currentCall);
        }
    };

    /**
     * Returns the current moment as a Date, with the time of day included. The Last 3 months
     * button uses it as the range end.
     */
    public Date getCurrentDate() {
        final Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = sdf.format(date.getTime());
        return date;
    }

    /**
     * Returns today as yyyy-MM-dd text in the device locale.
     */
    public String getCurrentDate1() {
        final Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = sdf.format(date.getTime());
        return currentDate;
    }

    /**
     * Stops the refresh spinner and empties the list, so old rows are not left under the error.
     */
    @Override
    public void showError(String s) {
        Common_Utils.hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        if (null != shiftDataList && !shiftDataList.isEmpty()) {
            shiftDataList.clear();
            allShiftListAdapter.notifyDataSetChanged();
        }
        // The test is a case-sensitive substring match, so a message containing "Not" also gets
        // the full error panel with retry, while one that only contains "no" is just toasted above
        // the emptied list.
        if (Common_Utils.isNotNullOrEmpty(s) && s.contains("No")) {
            progressEmpty.showError(R.drawable.ic_sad, s, s, strRetry, settingClickListener, getVisibleView());
        } else {
            Common_Utils.showToast(s);
        }
    }

    /**
     * Rebuilds the spinner items from the reasons just received and preselects those matching the
     * last applied filter. It then installs a listener that records the first selected reason.
     */
    @Override
    public void getCalloutReasonsDDData(List<CalloutReasoonsDDData> callout_reasons_dd_data) {
        Common_Utils.hideProgress();

        progressEmpty.showContent();
        if (null != this.calloutReasoonsDDDataList && !this.calloutReasoonsDDDataList.isEmpty()) {
            this.calloutReasoonsDDDataList.clear();
        }
        // A fresh list is made on each call, so index i below refers to the same reason in both
        // this list and callout_reasons_dd_data.
        calloutListDataSpinnerListOriginal = new ArrayList<>();

        calloutListDataSpinnerListOriginal.addAll(callout_reasons_dd_data);
        // Must run after the copy above and before the loop, because the loop reads the selected
        // flags this call sets.
        setMultipleCalloutReasons();

        for (int i = 0; i < callout_reasons_dd_data.size(); i++) {
            KeyPairBoolData h = new KeyPairBoolData();
            // Ids are 1-based positions, so the third reason gets id 3. The reason's own id
            // travels as the string value.
            h.setId(i + 1);
            h.setName(callout_reasons_dd_data.get(i).getName());
            h.setValues(String.valueOf(callout_reasons_dd_data.get(i).getId()));
            h.setIcon(String.valueOf(callout_reasons_dd_data.get(i).getIcon()));
            if (calloutListDataSpinnerListOriginal.get(i).isSelected()) {
                h.setSelected(true);
            } else {
                h.setSelected(false);
            }

            calloutReasoonsDDDataList.add(h);
        }

        spCalloutReason.setItems(calloutReasoonsDDDataList, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                // Only the first selected item is kept. With several reasons chosen, reasonId and
                // calloutParms hold just the earliest one in list order. fetchFilterCalloutList
                // reads the full selection again from getSelectedItems.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        calloutData = items.get(i);
                        reasonId = calloutData.getValues();

                        calloutParms.setReason_id(calloutData.getValues());
                        break;
                    }
                }
            }
        });
    }

    /**
     * Marks as selected every received reason whose name equals, ignoring case, a name in the
     * applied filter. For example, a filter entry "Sick" selects a received reason "SICK". The
     * work is the received count times the filter count.
     */
    public final void setMultipleCalloutReasons() {
        if (calloutListDataSpinnerList != null) {
            for (int i = 0; i < calloutListDataSpinnerListOriginal.size(); i++) {
                for (CalloutListDataSpinner data : calloutListDataSpinnerList) {
                    if (data.getName().equalsIgnoreCase(calloutListDataSpinnerListOriginal.get(i).getName())) {
                        calloutListDataSpinnerListOriginal.get(i).setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Mirrors setMultipleCalloutReasons with the same case-insensitive name match, but clears the
     * flag instead. It must run before calloutListDataSpinnerList is emptied, because that list
     * supplies the names.
     */
    public final void clearMultipleCalloutReasons() {
        if (calloutListDataSpinnerList != null) {
            for (int i = 0; i < calloutListDataSpinnerListOriginal.size(); i++) {
                for (CalloutListDataSpinner data : calloutListDataSpinnerList) {
                    if (data.getName().equalsIgnoreCase(calloutListDataSpinnerListOriginal.get(i).getName())) {
                        calloutListDataSpinnerListOriginal.get(i).setSelected(false);
                    }
                }
            }
        }
    }


    /**
     * Replaces the rows with the new result. The list object is kept and only its contents change,
     * then the adapter is told to redraw.
     */
    @Override
    public void showCalledOutRequestList(List<AllColloutData> calledOutRequest) {
        Common_Utils.hideProgress();

        progressEmpty.showContent();
        swipeRefreshLayout.setRefreshing(false);

        if (null != shiftDataList && !shiftDataList.isEmpty()) {
            shiftDataList.clear();
        }
        shiftDataList.addAll(calledOutRequest);
        allShiftListAdapter.notifyDataSetChanged();
    }

    /**
     * Records the call origin for retries before loading.
     */
    public final void onDefaultCall() {
        currentCall = "oncreate";
        fetchShiftData(currentCall);
    }

    /**
     * Pull-to-refresh handler. The spinner is stopped later in showCalledOutRequestList or in
     * showError.
     */
    @Override
    public void onRefresh() {
        currentCall = "onrefresh";
        fetchShiftData(currentCall);
    }


    /**
     * The from argument is not read; the branch depends only on applyClickFlag. Both branches rely
     * on calloutPresenter from init, and the filtered branch also needs spCalloutReason from
     * openBottomSheet.
     */
    public final void fetchShiftData(String from) {

        if (applyClickFlag) {
            fetchFilterCalloutList();
        } else {
            calloutPresenter.getCalledOutRequest(new CalloutRequestdata());

        }
    }


    @Override
    public void calloutRequestSucces(String s) {

    }


    /**
     * Opens the add screen. When the user comes back, onResume reloads the list.
     */
    public final void setDateChange() {
        Intent intent = new Intent(getActivity(), AddDayOffRequestActivity.class);
        this.startActivity(intent);
    }


    /**
     * Shows the range calendar in a dialog. On Ok, the first and last selected days become the
     * filter range, stored both as Dates and as MM/dd/yyyy text.
     */
    public void openDateDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialoglayout = inflater.inflate(R.layout.date_layout, null);
        alert.setView(dialoglayout)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                        // Emptied first so that the two add calls below land at indexes 0 and 1.
                        if (selectedDatesGlobal.size() > 0) {
                            selectedDatesGlobal.clear();
                        }
                        // Anything thrown while reading the selection is printed and swallowed.
                        // The dialog is already dismissed by then, and et_date keeps its earlier
                        // text.
                        try {
                            if (calendar != null && calendar.getSelectedDates() != null) {
                                if (calendar.getSelectedDates().get(0) != null) {

                                    selectedDatesGlobal.add(0, calendar.getSelectedDates().get(0));
                                }
                                // For a single-day pick, the first and last entries are the same
                                // day, so the range starts and ends on that day.
                                if (calendar.getSelectedDates().get(calendar.getSelectedDates().size() - 1) != null) {
                                    selectedDatesGlobal.add(1, calendar.getSelectedDates().get(calendar.getSelectedDates().size() - 1));

                                }

                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
                                formattedDate1 = simpleDateFormat.format(calendar.getSelectedDates().get(0));
                                formattedDate2 = simpleDateFormat.format(calendar.getSelectedDates().get(calendar.getSelectedDates().size() - 1));
                                et_date.setText(formattedDate1 + " to " + formattedDate2);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                    }
                });

        // Looked up and initialised before show so the picker is ready when the dialog appears;
        // the Ok handler reads this field later.
        calendar = dialoglayout.findViewById(R.id.calendar_view1);
        initCalendar();
        final AlertDialog alertDialog = alert.create();
        alertDialog.show();

    }

    /**
     * Sets up the picker for range selection from ten years before now to ten years after, with
     * weekends blocked, and restores the previously chosen range.
     */
    public final void initCalendar() {
        Calendar nextYear = Calendar.getInstance(TimeZone.getDefault(), Locale.US);
        nextYear.add(Calendar.YEAR, 10);
        nextYear.setFirstDayOfWeek(Calendar.MONDAY);
        Calendar lastYear = Calendar.getInstance(TimeZone.getDefault(), Locale.US);
        lastYear.add(Calendar.YEAR, -10);
        lastYear.setFirstDayOfWeek(Calendar.MONDAY);

        // Weekends cannot be picked
        ArrayList<Integer> daysToDeactivate = new ArrayList<>();
        if (daysToDeactivate.size() > 0) {
            daysToDeactivate.clear();
        }
        daysToDeactivate.add(Calendar.SUNDAY);
        daysToDeactivate.add(Calendar.SATURDAY);
        calendar.deactivateDates(daysToDeactivate);

        final List<Date> deactivatedDates = new ArrayList<Date>();
        try {
            SimpleDateFormat dated = new SimpleDateFormat("dd-MM-yyyy");
            Date deactivateDate1 = dated.parse(getCurrentDate1());
            Date deactivateDate2 = dated.parse("21-01-2021");
            deactivatedDates.add(deactivateDate1);
            deactivatedDates.add(deactivateDate2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A four-entry list is trimmed to its first two entries. Index 3 is removed before index 2
        // so that the second removal still hits the intended entry.
        if (null != selectedDatesGlobal && selectedDatesGlobal.size() == 4) {
            selectedDatesGlobal.remove(3);
            selectedDatesGlobal.remove(2);
        }


        // Days use the US locale, and month titles use full month name and year in a UK locale. In
        // RANGE mode, withSelectedDates receives the start and end dates.
        calendar.init(lastYear.getTime(), nextYear.getTime(), TimeZone.getDefault(), Locale.US, new SimpleDateFormat("MMMM, yyyy", Locale.UK))
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withDeactivateDates(daysToDeactivate)
                .withSelectedDates(selectedDatesGlobal);
        // Opens scrolled to today rather than to the start of the twenty-year span.
        calendar.scrollToDate(new Date());

    }

    public final void setCurrentdate() {
        String currentDate = DateTime_Parser.getCurrentDate();
    }


    /**
     * Every path returns true, so the click counts as handled even for ids not listed. Each action
     * runs only when Common_Utils.handleMultipleClick returns true.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                if (Common_Utils.handleMultipleClick())
                    setDateChange();

                return true;
            case R.id.action_filter:
                if (Common_Utils.handleMultipleClick()) {
                    openBottomSheet();
                }
                return true;
            // Both filter ids open the same sheet.
            case R.id.action_filter_orrange:
                if (Common_Utils.handleMultipleClick()) {
                    openBottomSheet();
                }
                return true;
        }
        return true;
    }

    /**
     * Builds a fresh filter sheet on each call and reassigns the view fields. It requests the
     * reason list, restores the saved range and reason text, and wires up the sheet's buttons.
     */
    @SuppressLint("InflateParams")
    public final void openBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.filter_botttom_sheet, null);
        dialog = new RoundedBottomSheetDialog(getActivity());
        dialog.setContentView(view);
        ImageView ivCross = view.findViewById(R.id.iv_cross);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        spCalloutReason = view.findViewById(R.id.sp_callout_reason_filter);
        et_date = view.findViewById(R.id.date_range_filter);
        btnLast3Months = view.findViewById(R.id.btn_last3Months);
        Button btnClearSpinner = view.findViewById(R.id.btn_clearSpinner);
        btnApply = view.findViewById(R.id.apply_filter);

        // When the presenter answers, getCalloutReasonsDDData fills spCalloutReason, which is why
        // that view is assigned above.
        calloutPresenter.getCalloutReasons(new GetCalloutRequest("0"));
        if (Common_Utils.isNotNullOrEmpty(formattedDate1) && Common_Utils.isNotNullOrEmpty(formattedDate2)) {
            et_date.setText(formattedDate1 + " to " + formattedDate2);
        }
        if (applyClickFlag) {
            if (null != calloutListDataSpinnerList) {
                // Strips square brackets and parentheses from the list's printed form, so a list
                // that prints as [A, B] shows as A, B.
                String calloutId = calloutListDataSpinnerList.toString().replaceAll("[\\[\\]\\(\\)]", "");
                spCalloutReason.setText(calloutId);
            }
            if (Common_Utils.isNotNullOrEmpty(formattedDate1) && Common_Utils.isNotNullOrEmpty(formattedDate2)) {
                et_date.setText(formattedDate1 + " to " + formattedDate2);
            }
        } else {
            if (null != calloutListDataSpinnerList) {
                String calloutId = calloutListDataSpinnerList.toString().replaceAll("[\\[\\]\\(\\)]", "");
                spCalloutReason.setText(calloutId);
            }
        }

        // Sets the range from three months and a day ago up to now, in MM/dd/yyyy, without opening
        // the calendar.
        btnLast3Months.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date last3Months = getLast3MonthsDate();
                Date currentDate = getCurrentDate();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
                String from = simpleDateFormat.format(last3Months.getTime());
                String to = simpleDateFormat.format(currentDate.getTime());
                formattedDate1 = from;
                formattedDate2 = to;
                selectedDatesGlobal.clear();
                if (null != last3Months) {
                    // The list is emptied first, so inserting at 0 and 1 leaves only this range's
                    // start and end.
                    selectedDatesGlobal.add(0, last3Months);
                }
                if (null != currentDate) {
                    selectedDatesGlobal.add(1, currentDate);
                }
                if (Common_Utils.isNotNullOrEmpty(formattedDate1) && Common_Utils.isNotNullOrEmpty(formattedDate2)) {
                    et_date.setText(formattedDate1 + " to " + formattedDate2);
                }
            }
        });

        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateDialog();
            }
        });
        // Resets the whole filter the same way onClickClearFilter does, then reopens a fresh empty
        // sheet and reloads without filters.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyClickFlag = false;
                filterONorOFF();
                showInfo();
                if (selectedDatesGlobal != null) {
                    selectedDatesGlobal.clear();
                }
                if (reasonList != null) {
                    reasonList.clear();
                }
                clearMultipleCalloutReasons();
                if (calloutListDataSpinnerList != null) {
                    calloutListDataSpinnerList.clear();
                }
                if (null != calloutListDataSpinnerListOriginal && !calloutListDataSpinnerListOriginal.isEmpty()) {
                    for (int i = 0; i < calloutListDataSpinnerListOriginal.size(); i++) {
                        if (calloutListDataSpinnerListOriginal.get(i).isSelected()) {
                            calloutListDataSpinnerListOriginal.get(i).setSelected(false);
                        }
                    }
                }
                if (calloutListDataSpinnerListOriginal != null) {
                    calloutListDataSpinnerListOriginal.clear();
                }
                if (calloutReasoonsDDDataList != null) {
                    calloutReasoonsDDDataList.clear();
                }
                spCalloutReason.setText(" ");
                et_date.setText(" ");
                formattedDate2 = " ";
                formattedDate1 = " ";
                dialog.dismiss();
                // The new sheet is built after the old one closes, so the user stays in the filter
                // screen with empty fields.
                openBottomSheet();
                fetchShiftData("oncreate");
            }
        });
        // The flag is set before fetchShiftData so that the call takes the filtered branch.
        // showInfo reads the same flag to show the header.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyClickFlag = true;
                fetchShiftData("oncreate");
                filterONorOFF();
                showInfo();
                dialog.dismiss();

            }
        });
        // Closes without changing any stored filter state, so the saved dates are shown again on
        // the next opening.
        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * n is fixed before the loop, so the loop stops after the original count even though it
     * appends to the list it reads.
     */
    public void setCalloutReasonItems() {
        for (int i = 0, n = calloutReasoonsDDDataList.size(); i < n; i++) {
            KeyPairBoolData h = new KeyPairBoolData();
            h.setId(i + 1);
            h.setName(calloutReasoonsDDDataList.get(i).getName());
            h.setValues(String.valueOf(calloutReasoonsDDDataList.get(i).getId()));
            h.setSelected(false);

            calloutReasoonsDDDataList.add(h);
        }

        // Uses the same first-selected rule as the listener in getCalloutReasonsDDData.
        spCalloutReason.setItems(calloutReasoonsDDDataList, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        calloutData = items.get(i);
                        reasonId = calloutData.getValues();

                        calloutParms.setReason_id(calloutData.getValues());
                        break;
                    }
                }
            }
        });
    }

    public void filterONorOFF() {

    }

    /**
     * Slides the header in while a filter is applied and out otherwise.
     */
    public final void showInfo() {
        if (applyClickFlag) {
            lvHeader.setVisibility(View.VISIBLE);
            Common_Utils.animate_view(R.anim.screen_push_down_in, lvHeader);
        } else {
            lvHeader.setVisibility(View.GONE);
            Common_Utils.animate_view(R.anim.screen_push_up_out, lvHeader);
        }
    }

    /**
     * EventBus calls this on the main thread, and only between onStart and onStop. A flagged event
     * clears the reason text and the stored selections but keeps applyClickFlag and the date
     * strings. It needs spCalloutReason from openBottomSheet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClaerListSelected event) {
        if (event.isFlagSelected()) {
            spCalloutReason.setText(" ");
            if (selectedDatesGlobal != null) {
                selectedDatesGlobal.clear();
            }
            if (reasonList != null) {
                reasonList.clear();
            }
            if (calloutListDataSpinnerList != null) {
                calloutListDataSpinnerList.clear();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events arrive only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Deselects the spinner items in place and leaves the applied-filter lists untouched.
     */
    public void clearSelection() {
        if (null != calloutReasoonsDDDataList && !calloutReasoonsDDDataList.isEmpty()) {
            for (int i = 0; i < calloutReasoonsDDDataList.size(); i++) {
                if (calloutReasoonsDDDataList.get(i).isSelected()) {
                    calloutReasoonsDDDataList.get(i).setSelected(false);
                }
            }
        }

    }


    /**
     * Rebuilds reasonList and calloutListDataSpinnerList from the given selection and returns
     * reasonList itself. For example, items A with value 3 and B with value 7 give reasonList [3,
     * 7] and two name-id pairs. Both lists must already exist, which init ensures.
     */
    public final List<String> setCollectionFilter(List<KeyPairBoolData> list) {
        if (!reasonList.isEmpty()) {
            reasonList.clear();
        }
        if (!calloutListDataSpinnerList.isEmpty()) {
            calloutListDataSpinnerList.clear();
        }
        for (int i = 0; i < list.size(); i++) {

            reasonList.add(list.get(i).getValues());
            calloutListDataSpinnerList.add(new CalloutListDataSpinner(list.get(i).getName(), list.get(i).getValues()));

        }
        return reasonList;
    }

    /**
     * Builds the filtered request from the stored MM/dd/yyyy dates, converted by
     * DateTime_Parser.getApIResponseDate, and from the reasons currently selected in the spinner.
     */
    public final void fetchFilterCalloutList() {
        if (calloutPresenter == null) {
            calloutPresenter = new CalloutPresenterImpl(this);
        }
        CalloutRequestdata calloutRequestdata = new CalloutRequestdata();
        calloutRequestdata.setRomDate(DateTime_Parser.getApIResponseDate(formattedDate1));
        calloutRequestdata.setTodate(DateTime_Parser.getApIResponseDate(formattedDate2));
        // With nothing selected, reasonList is emptied, so the request carries an empty list
        // rather than the previous reasons.
        if (!spCalloutReason.getSelectedItems().isEmpty()) {
            reasonList = setCollectionFilter(spCalloutReason.getSelectedItems());
        } else {
            reasonList.clear();
        }

        if (reasonList != null) {
            calloutRequestdata.setReason(reasonList);
        }
        calloutPresenter.getCalledOutRequest(calloutRequestdata);

    }

    /**
     * Steps back three months and then one more day from now, keeping the time of day. Calendar
     * clamps the day when the target month is shorter: from the 31st into a 30-day month it lands
     * on the 30th, and the extra day then gives the 29th.
     */
    public Date getLast3MonthsDate() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -3);
        cal.add(Calendar.DATE, -1);
        Date to = cal.getTime();
        return to;
    }

    @Override
    public void calloutLevaveData(String fromDate, String todate) {

    }
}
