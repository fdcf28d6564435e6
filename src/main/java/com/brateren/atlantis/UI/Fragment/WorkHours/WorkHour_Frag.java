/*
 * Shows a list of per-day work-hour items for a date range, with a total row below it. When the
 * view is created, the fragment sets up the toolbar's clear-filter button, the presenter, the
 * swipe-to-refresh layout and the list adapter, then loads the default range of the last 15 days.
 * Picking a range in the date-range dialog reloads with those dates and marks the filter as
 * active, which shows the clear button; the clear button, the retry action and onClick all return
 * to the default range. Results are written into the list given to the adapter at setup, and
 * tapping an item opens a per-day detail screen.
 */
package com.brateren.atlantis.UI.Fragment.WorkHours;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.Pojo.WorkHour_Item.WorkHourItem;
import com.brateren.atlantis.Pojo.WorkHour_Item.WorkHourResult;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.WorkHourByDay.WorkByDayActivity;
import com.brateren.atlantis.UI.Adapter.WorkHourAdapter;
import com.brateren.atlantis.UI.Custom_Widget.AutoFitView.AutofitTextView;
import com.brateren.atlantis.UI.Custom_Widget.DateRangePicker.DateRangePickerFragment;
import com.brateren.atlantis.UI.Custom_Widget.DividerDecoration.DividerItemDecoration;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;
import com.brateren.atlantis.UI.Fragment.BaseFragmentDashBoard;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The fragment is its own view for the presenter and also handles refresh, item taps, picked date
 * ranges and plain clicks.
 */
public class WorkHour_Frag extends BaseFragmentDashBoard implements WorkHourView, SwipeRefreshLayout.OnRefreshListener, WorkHourAdapter.OnItemClickListener, DateRangePickerFragment.OnDateRangeSelectedListener, View.OnClickListener {

    @BindView(R.id.txt_period)
    public AutofitTextView txtPeriod;
    @BindView(R.id.recycleview)
    public EmptyRecyclerView recycleview;

    @BindView(R.id.lv_peroid)
    public LinearLayout lvPeroid;

    @BindView(R.id.txt_total_hr)
    public TextView txtTotalHr;
    @BindView(R.id.txt_total)
    public AutofitTextView txtTotal;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.lv_total)
    public LinearLayout lvTotal;
    @BindView(R.id.progress_empty)
    public ProgressRelativeLayout progressEmpty;

    @BindString(R.string.retry)
    public String strRetry;

    public static WorkHour_Frag newInstance() {
        WorkHour_Frag fragment = new WorkHour_Frag();
        return fragment;
    }

    public Context context;
    public WorkHourPresenter workHourPresenter;

    public WorkHourAdapter workHourAdapter;
    public List<WorkHourItem> workHourItemList;
    /**
     * Range of the last request, reused by pull-to-refresh and handed to the date picker so it
     * opens on the current range.
     */
    public String start_date, end_date;
    public Toolbar toolbar;
    public Button btnClearFilter;
    /**
     * True only after a range is picked in the dialog; every reset path sets it back to false and
     * then calls setToolBarBtn.
     */
    public boolean flagFilter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        // With a null toolbar, setToolBar does nothing and btnClearFilter is never assigned.
        toolbar = getToolbar();
        init();
    }

    /**
     * Order matters: setToolBar assigns btnClearFilter before setToolBarBtn uses it, and the
     * presenter and adapter must exist before getData starts a request whose result fills the
     * list.
     */
    public final void init() {
        setToolBar();
        setToolBarBtn();
        workHourPresenter = new WorkHourPresenterImpl(this);

        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);

        swipeRefreshLayout.setOnRefreshListener(this);

        // An anonymous subclass with an instance initializer sets the vertical orientation.
        recycleview.setLayoutManager(new LinearLayoutManager(context) {{
            setOrientation(LinearLayoutManager.VERTICAL);
        }});
        workHourItemList = new ArrayList<>();
        // The cast holds because workHourItemList was created as an ArrayList just above.
        workHourAdapter = new WorkHourAdapter(context, (ArrayList<WorkHourItem>) workHourItemList);
        recycleview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recycleview.setItemAnimator(new DefaultItemAnimator());
        recycleview.setAdapter(workHourAdapter);
        workHourAdapter.setOnItemClickListener(this);
        getData();

    }

    /**
     * Inflates the toolbar menu and finds the clear button inside the action view of the
     * action_clear item. Its click reloads the default range and clears the filter flag. The
     * button is made visible here, but init then hides it through setToolBarBtn while flagFilter
     * is still false.
     */
    public final void setToolBar() {

        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.toolbar_my_shift);
            final View actionConfig = toolbar.getMenu().findItem(R.id.action_clear).getActionView();
            btnClearFilter = (Button) actionConfig.findViewById(R.id.btn_clear);
            btnClearFilter.setVisibility(View.VISIBLE);
            btnClearFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                    flagFilter = false;
                    setToolBarBtn();
                }
            });
            System.out.println("toolbar");
        }
    }

    // Returns {today, 15 days ago} as M/d/yyyy
    public final String[] getDefaultDateRange() {
        String[] default_date = new String[2];
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so March (2) prints as 3; day and month are not
        // zero-padded.
        default_date[0] = (cal.get(Calendar.MONTH) + 1) + "/" + (cal.get(Calendar.DAY_OF_MONTH)) + "/" + cal.get(Calendar.YEAR);
        Calendar fifteenDAysAgo = Calendar.getInstance();
        // Subtracting 15 days rolls back across month and year boundaries, so the start can fall
        // in the previous year.
        fifteenDAysAgo.add(Calendar.DAY_OF_MONTH, -15);
        default_date[1] = (fifteenDAysAgo.get(Calendar.MONTH) + 1) + "/" + (fifteenDAysAgo.get(Calendar.DAY_OF_MONTH)) + "/" + fifteenDAysAgo.get(Calendar.YEAR);
        return default_date;
    }

    /**
     * Shows the default range as "start to end" and stores both ends, converted by
     * getApIResponseDate, for later refreshes and the picker. The "oncreate" type makes the
     * presenter show the loading state. This method does not reset flagFilter; each caller that
     * clears the filter does that afterwards.
     */
    public final void getData() {
        String[] defaultDate = getDefaultDateRange();
        String period = defaultDate[1] + " to " + defaultDate[0];
        txtPeriod.setText(period);
        start_date = DateTime_Parser.getApIResponseDate(defaultDate[1]);
        end_date = DateTime_Parser.getApIResponseDate(defaultDate[0]);
        String startDate = start_date;
        String endDate = end_date;
        workHourPresenter.getWorkHourData("oncreate", startDate, endDate);
    }

    @Override
    public void onItemClick(View v, int position) {
        // The position indexes workHourItemList, the same list the adapter was built with.
        shiftDetail(workHourItemList.get(position));
    }

    @Override
    public void onRefresh() {
        // Refreshes the stored range, which may be a picked one rather than the default.
        workHourPresenter.getWorkHourData("onrefresh", start_date, end_date);
    }

    @OnClick(R.id.lv_peroid)
    public void setPeroid() {
        setDate();
    }

    public final void setDate() {
        DateRangePickerFragment dateRangePickerFragment = DateRangePickerFragment.newInstance(this, true, start_date, end_date);

        dateRangePickerFragment.show(getChildFragmentManager(), "Period");
    }

    @Override
    public void onDateRangeSelected(int i, int i1, int i2, int i3, int i4, int i5) {
        // The month argument starts at 0, hence the +1. The result is a year-month-day string with
        // dashes, as the interactor reads it, so 5 March 2024 gives "2024-3-5".
        start_date = i + "-" + (i1 + 1) + "-" + i2;
        end_date = i3 + "-" + (i4 + 1) + "-" + i5;
        workHourPresenter.getWorkHourData("oncreate", start_date, end_date);
        flagFilter = true;
        // The label shows day/month/year with the same +1 shift on the month index.
        String date1 = i2 + "/" + (i1 + 1) + "/" + i;
        String date2 = i5 + "/" + (i4 + 1) + "/" + i3;
        String getDate = date1 + " to " + date2;
        txtPeriod.setText(getDate);
        // flagFilter is set first, so this call shows the clear button.
        setToolBarBtn();

    }

    /**
     * The clear button is visible only while a picked range is active.
     */
    public final void setToolBarBtn() {
        if (flagFilter)
            btnClearFilter.setVisibility(View.VISIBLE);
        else
            btnClearFilter.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressEmpty.showLoading();
    }

    @Override
    public void showNoConnection() {
        progressEmpty.showError(R.drawable.ic_sad, "No internet connection available.", "", strRetry, settingClickListener, getVisibleView());
    }

    /**
     * Retry action for the error and no-connection states; like the clear button, it reloads the
     * default range and turns the filter off.
     */
    public View.OnClickListener settingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getData();
            flagFilter = false;
            setToolBarBtn();
        }
    };

    /**
     * Stops the swipe indicator and hides the global progress, empties the list and totals so rows
     * from the earlier request are not left showing, then hides the total row and shows the error
     * state with a retry button wired to settingClickListener.
     */
    @Override
    public void showError(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        Common_Utils.hideProgress();
        Common_Utils.showToast(msg);
        setToolBarBtn();
        if (workHourItemList != null && !workHourItemList.isEmpty()) {
            workHourItemList.clear();
            workHourAdapter.notifyDataSetChanged();
            txtTotal.setText("");
            txtTotalHr.setText("");
        }
        lvTotal.setVisibility(View.GONE);
        progressEmpty.showError(R.drawable.ic_sad, msg, "", strRetry, settingClickListener, getVisibleView());
    }

    /**
     * Replaces the list contents with the new items in place and notifies the adapter. The total
     * row is shown only when at least one item arrived.
     */
    @Override
    public void getWorkHour(WorkHourResult workHourResult, List<WorkHourItem> workHourItems) {
        Common_Utils.hideProgress();
        progressEmpty.showContent();
        setToolBarBtn();
        swipeRefreshLayout.setRefreshing(false);
        if (workHourItemList != null && !workHourItemList.isEmpty()) {
            workHourItemList.clear();
        }
        workHourItemList.addAll(workHourItems);
        workHourAdapter.notifyDataSetChanged();
        if (!workHourItemList.isEmpty()) {
            lvTotal.setVisibility(View.VISIBLE);
            // The hours total is only written when present; otherwise it is cleared.
            if (Common_Utils.isNotNullOrEmpty(workHourResult.getSum().getTotalHours())) {
                String totalHr = workHourResult.getSum().getTotalHours() + " hrs";
                // The total hours value gets " hrs" appended, so a value X shows as "X hrs".
                txtTotal.setText(totalHr);
            } else {
                txtTotal.setText("");
            }
        } else {
            lvTotal.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the per-day screen with the day's first schedule start, which can be null, and its
     * {amount, hours} array, under the keys "shiftDate" and "shiftDateCount".
     */
    public final void shiftDetail(WorkHourItem workHourItem) {
        String date = workHourItem.getFullDate();
        String dateCount[] = workHourItem.getArrCount();
        Bundle bundle = new Bundle();
        bundle.putString("shiftDate", date);
        bundle.putStringArray("shiftDateCount", dateCount);
        Intent intent = new Intent(getActivity(), WorkByDayActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Same reset as the clear button: default range, filter off, button hidden.
     */
    @Override
    public void onClick(View v) {
        getData();
        flagFilter = false;
        setToolBarBtn();
    }

    @Override
    public int getTitle() {
        return R.string.work_hours;
    }

    /**
     * Returning true makes the base fragment treat the toolbar as custom, whose menu setToolBar
     * inflates.
     */
    @Override
    public boolean hasCustomToolbar() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.frag_workhour;
    }
}
