/*
 * Lists the shifts of one day together with that day's total pay and hours. init reads the date
 * and a two-element totals array from the intent and fills the toolbar and header. It then wires a
 * swipe-to-refresh list to an adapter that shares shiftResultList and asks a shift presenter for
 * that date. The presenter answers through the MyShiftView callbacks, which either refill the list
 * in place or switch the progress layout to an error view with a retry button. Tapping a row opens
 * the detail screen for that shift's id.
 */
package com.brateren.atlantis.UI.Activity.WorkHourByDay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Pojo.Shift_Item.AllShiftData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.UI.Adapter.WorkByDayListAdapter;
import com.brateren.atlantis.UI.Custom_Widget.AutoFitView.AutofitTextView;
import com.brateren.atlantis.UI.Custom_Widget.DividerDecoration.DividerItemDecoration;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;
import com.brateren.atlantis.UI.Fragment.MyShift_Fragment.MyShiftPresenter;
import com.brateren.atlantis.UI.Fragment.MyShift_Fragment.MyShiftPresenterImpl;
import com.brateren.atlantis.UI.Fragment.MyShift_Fragment.MyShiftView;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;

import java.util.ArrayList;
import java.util.List;

public class WorkByDayActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, WorkByDayListAdapter.OnItemClickListener,
        MyShiftView {

    @BindView(R.id.recycleview)
    public EmptyRecyclerView recycleview;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.txt_total_hr)
    public TextView txtTotalHr;

    @BindView(R.id.txt_total)
    public AutofitTextView txtTotal;

    @BindView(R.id.progress_empty)
    public ProgressRelativeLayout progressEmpty;

    @BindString(R.string.retry)
    public String strRetry;

    public MyShiftPresenter myShiftPresenter;

    public Context context;
    public Toolbar toolbar;
    public WorkByDayListAdapter workByDayListAdapter;

    /**
     * This is the same instance given to the adapter in init. It is only cleared and refilled,
     * never reassigned, so the adapter always sees the current rows.
     */
    public List<ShiftResult> shiftResultList;

    /**
     * Both come from the "shiftDateCount" extra: the amount at index 0 and the hours at index 1.
     */
    public String totalAmount, totalHour;
    public String shiftDate;

    @Override
    public int getLayout() {
        return R.layout.activity_work_by_day;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        init(getIntent().getExtras());
    }

    public final void init(Bundle bundlePost) {
        toolbar = getToolbar();

        // The header and title are filled only when a "shiftDate" string is present. Otherwise
        // shiftDate stays null, and the request below is still made with null.
        if (bundlePost != null && bundlePost.getString("shiftDate") != null) {
            shiftDate = bundlePost.getString("shiftDate");

            // When shiftDate is given, the array must hold at least two elements. Example: {"40",
            // "8"} shows "8 hrs" in the hours field and passes "40" to getInDoller for the total.
            String[] shiftDateCount = bundlePost.getStringArray("shiftDateCount");
            totalAmount = shiftDateCount[0];
            totalHour = shiftDateCount[1];

            String premiumValue = Common_Utils.getInDoller(totalAmount);
            String totalHr = totalHour + " hrs";

            toolbar.setTitle(DateTime_Parser.get_FROM_DATE(shiftDate));

            txtTotal.setText(premiumValue);
            txtTotalHr.setText(totalHr);
        }

        swipeRefreshLayout.setColorSchemeColors(context.getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
        // Pull-to-refresh calls onRefresh on this activity.
        swipeRefreshLayout.setOnRefreshListener(this);

        shiftResultList = new ArrayList<>();
        workByDayListAdapter = new WorkByDayListAdapter(shiftResultList);

        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycleview.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recycleview.setLayoutManager(llm);
        recycleview.setItemAnimator(new DefaultItemAnimator());
        recycleview.setAdapter(workByDayListAdapter);

        workByDayListAdapter.setOnItemClickListener(this);

        myShiftPresenter = new MyShiftPresenterImpl(this);
        // The first argument tags this call as the initial load. onRefresh sends "onrefresh" for
        // the same date.
        myShiftPresenter.getAllShift("oncreate", shiftDate);
    }

    @Override
    public void onRefresh() {
        myShiftPresenter.getAllShift("onrefresh", shiftDate);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The click position indexes straight into shiftResultList, because that list is the
        // adapter's own backing list.
        ShiftResult shiftData = shiftResultList.get(position);
        shiftDetail_2(shiftData.getId());
    }

    /**
     * Passes only the shift id, under the "shift_id" key, to ShiftDetailActivity.
     */
    private void shiftDetail_2(String shiftId) {
        Bundle bundlePost = new Bundle();
        bundlePost.putString("shift_id", shiftId);
        Intent shiftIntent = new Intent(WorkByDayActivity.this, ShiftDetailActivity.class);
        shiftIntent.putExtras(bundlePost);
        startActivity(shiftIntent);
    }

    @Override
    public void showAllShift(List<AllShiftData> allShiftData) {
    }

    @Override
    public void showProgress() {
        progressEmpty.showLoading();
    }

    @Override
    public void showShift(List<ShiftResult> allShiftResult) {
        // Ends all three loading indicators: the shared progress, the progress layout and the
        // swipe spinner.
        Common_Utils.hideProgress();
        progressEmpty.showContent();
        swipeRefreshLayout.setRefreshing(false);

        // The list is refilled in place because the adapter holds this instance. The new result
        // replaces the old rows instead of being appended to them.
        if (shiftResultList != null && !shiftResultList.isEmpty()) {
            shiftResultList.clear();
        }
        shiftResultList.addAll(allShiftResult);
        workByDayListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String strError) {
        Common_Utils.hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        // Also stops the swipe spinner, so a failed pull-to-refresh does not keep spinning. The
        // retry button is wired to settingClickListener.
        progressEmpty.showError(R.drawable.ic_sad, strError, "", strRetry,
                settingClickListener, getVisibleView());
    }

    @Override
    public void showNoConnection() {
        // Unlike showError, this does not hide the shared progress.
        swipeRefreshLayout.setRefreshing(false);
        progressEmpty.showError(R.drawable.ic_sad, "No internet connection available.", "",
                strRetry, settingClickListener, getVisibleView());
    }

    /**
     * This listener is created with the activity, before init sets myShiftPresenter. It reads that
     * field only when clicked, and by then init has run. Retry repeats the initial "oncreate"
     * request for the same date.
     */
    public View.OnClickListener settingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            myShiftPresenter.getAllShift("oncreate", shiftDate);
        }
    };
}
