/*
 * Shows the user's shifts grouped by day in a scrolling list, loads them through
 * MyShiftPresenterImpl and opens a detail screen for a tapped shift. init wires the
 * pull-to-refresh, the adapter over shiftDataList and the presenter, then requests the first load;
 * the presenter answers through showProgress, showAllShift, showError or showNoConnection.
 * fetchShiftData sends either the chosen filter date or the literal "0", depending on flagFilter,
 * which the date picker sets and the clear button resets. showAllShift posts a
 * RefreshRecyclerviewPosition event for today's day, which onMessageEvent receives only while
 * registered between onStart and onStop. scrollRecyclerview then scrolls at most once until
 * onPause or onStop resets count.
 */
package com.brateren.atlantis.UI.Fragment.MyShift_Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.Pojo.Shift_Item.Address;
import com.brateren.atlantis.Pojo.Shift_Item.AllShiftData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.UI.Adapter.AllShiftListAdapter;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;
import com.brateren.atlantis.UI.Dialog.DatePickerDialog;
import com.brateren.atlantis.UI.Event.RefreshRecyclerviewPosition;
import com.brateren.atlantis.UI.Fragment.BaseFragmentDashBoard;
import com.brateren.atlantis.Utils.CenterLayoutManager;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.ShiftLogMaintain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyShift_Fragment extends BaseFragmentDashBoard implements MyShiftView, SwipeRefreshLayout.OnRefreshListener, AllShiftListAdapter.OnItemClickListener, androidx.appcompat.widget.Toolbar.OnMenuItemClickListener {

    @BindView(R.id.recycleview)
    public EmptyRecyclerView recycleview;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Taken from getToolbar in onViewCreated and may be null, in which case no menu is inflated
     * and no menu listener is set.
     */
    public Toolbar toolbar;
    /**
     * The host activity, assigned in onViewCreated before init builds the adapter and before the
     * date picker is opened with it.
     */
    public Context context;

    @BindView(R.id.lv_header)
    public LinearLayout lvHeader;
    @BindView(R.id.txt_date)
    public TextView txtDate;
    @BindView(R.id.btnClear)
    public Button btnClear;

    public AllShiftListAdapter allShiftListAdapter;

    /**
     * Created once in init and afterwards only cleared and refilled in place; each change is
     * followed by notifyDataSetChanged on allShiftListAdapter.
     */
    public List<AllShiftData> shiftDataList;

    public MyShiftPresenter myShiftPresenter;

    @BindView(R.id.progress_empty)
    public ProgressRelativeLayout progressEmpty;

    @BindString(R.string.retry)
    public String strRetry;



    /**
     * Filter date: seeded by setCurrentdate, preselected in the date picker and replaced by the
     * picked date; sent to the presenter only while flagFilter is true.
     */
    public String strFilterDate;
    /**
     * Call tag passed to the presenter: "oncreate" for the default and resume loads, "onrefresh"
     * for a swipe, "onfilter" after a date is picked; the retry listener resends the last one.
     */
    public String currentCall;

    /**
     * True after a date is picked and false after the clear button; decides both the date
     * fetchShiftData sends and whether showInfo shows the header.
     */
    public boolean flagFilter;

    /**
     * Kept so scrollRecyclerview can start its smooth scroller on the same manager the list uses.
     */
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Number of scrolls done since the fragment last paused or stopped; scrollRecyclerview acts
     * only while it is 0.
     */
    public int count = 0;



    /*
     * Method : Get Instance
     * Param :
     * Description : Instance Created
     * */
    public static MyShift_Fragment newInstance() {
        return new MyShift_Fragment();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

 @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
     // May be null here: the menu inflate and the listener set in init both check for this.
     toolbar = getToolbar();
        init();
    }

    /*
     * Method : Init back
     * Param :
     * Description : Realted to Init call
     * */
    public final void init() {

        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.toolbar);
            System.out.println("toolbar");

        }


        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);
        shiftDataList = new ArrayList<>();

        // The cast holds because shiftDataList was created as an ArrayList on the line above.
        allShiftListAdapter = new AllShiftListAdapter((ArrayList<AllShiftData>) shiftDataList, context);


      layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);

        /// Normal Recyclerview
        recycleview.setItemAnimator(new DefaultItemAnimator());

        recycleview.setAdapter(allShiftListAdapter);
        allShiftListAdapter.setOnItemClickListener(this);

        myShiftPresenter = new MyShiftPresenterImpl(this);
        // flagFilter is still false here, so this first load sends "0" as the date; setCurrentdate
        // runs after it and only seeds the value the date picker opens with. On first display this
        // load and the one from onResume both run.
        onDefaultCall();

        setCurrentdate();

        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(this);
        }

    }





    /**
     * Delivered on the main thread while the fragment is registered, from onStart to onStop; the
     * event is acted on only when its refresh flag is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshRecyclerviewPosition refreshRecyclerviewPosition) {

        int tempPos = refreshRecyclerviewPosition.getPosition() + refreshRecyclerviewPosition.getPosition();
        if (refreshRecyclerviewPosition.isFlagRefresh()) {
            scrollRecyclerview(tempPos);

        }

    }

    public final void scrollRecyclerview(final int pos) {


        // The scroll is queued on the list's message queue rather than run at once, so it happens
        // after the current main-thread work, such as the adapter refresh in showAllShift. Because
        // the count check is inside the runnable, when several events queue runnables only the
        // first to run scrolls.
        recycleview.post(new Runnable() {
            @Override
            public void run() {
                // Only the first scroll after the fragment becomes visible is performed
                if (count == 0) {


                    RecyclerView.SmoothScroller smoothScroller = new CenterLayoutManager.CenterSmoothScroller(recycleview.getContext());
                    smoothScroller.setTargetPosition(pos);

                    layoutManager.startSmoothScroll(smoothScroller);


                    // Blocks further scrolls until onPause or onStop sets count back to 0.
                    count += 1;
                }
            }
        });

    }

    public AllShiftListAdapter getAllShiftListAdapter() {
        return allShiftListAdapter;
    }

    /*
     * Method   : onItem Click
     * Param    : position
     * Response :
     * Description : Related to recycleview adapter item click*/

    @Override
    public void onItemClick(int sectionPosition, int itemPosition) {

        /** Next Shift Details Pass to View **/


        List<ShiftResult> sList = shiftDataList.get(sectionPosition).getShiftResultList();
        // itemPosition indexes the inner shift list of the day at sectionPosition; an out-of-range
        // index throws before the null check.
        ShiftResult shiftResult = sList.get(itemPosition);

        // A tap opens the detail screen only when the shift exists, has a non-empty id and its
        // project address yields non-empty text from getLocation; otherwise it is ignored.
        if (shiftResult == null) {
            return;
        }

        String id = shiftResult.getId();
        if (!Common_Utils.isNotNullOrEmpty(id)) {
            return;
        }
        // getLocation returns "" for a null address, so a shift whose project has no address is
        // not opened.
        Address address = shiftResult.getProject().getAddress();
        if (!Common_Utils.isNotNullOrEmpty(getLocation(address))) {
            return;
        }



        if (shiftResult.getAbsentReason() != null) {
            String absentReason = shiftResult.getAbsentReason().getName();
            String message = "onItemClick: " + shiftResult.getAbsentReason().getName();
        }


        boolean flagWorking = false;

        // firstShiftEnable is given only the tapped day's list, so the ongoing flag is decided
        // within that day.
        String firstEnableId = ShiftLogMaintain.firstShiftEnable(sList);

        // The tapped shift is marked ongoing only when its id matches, ignoring case, the id that
        // firstShiftEnable picked for that day; every other shift of the day opens with false.
        if (id.equalsIgnoreCase(firstEnableId)) {
            flagWorking = true;
        }

        shiftDetail(id, flagWorking);

    }

    @OnClick(R.id.btnClear)
    public void onClickClearFilter() {
        // Clears the filter first so showInfo hides the header and the reload below sends "0";
        // setCurrentdate resets the date the picker will open with.
        flagFilter = false;
        showInfo();
        setCurrentdate();
        onDefaultCall();
    }


    @Override
    public void showProgress() {
        progressEmpty.showLoading();
    }

    @Override
    public void showNoConnection() {
        // The retry button reruns fetchShiftData with the last call tag.
        progressEmpty.showError(R.drawable.ic_sad, "No internet connection available.", "", strRetry, settingClickListener, getVisibleView());
    }


    @Override
    public void showShift(List<ShiftResult> shiftResultList) {

    }

    @Override
    public void showAllShift(List<AllShiftData> allShiftDataList) {
        /* Remove Loader*/
        Common_Utils.hideProgress();
        // Hides the global loader and shows the list content before the list is refilled.
        progressEmpty.showContent();
        if (allShiftDataList.size() > 0 && !allShiftDataList.get(0).getShiftResultList().isEmpty()) {
            // Reads the first shift of the first day, only when that day's shift list is not
            // empty.
            String message = "showAllShift: " + allShiftDataList.size() + "    " + allShiftDataList.get(0).getShiftResultList().get(0).getDay();

        }

        swipeRefreshLayout.setRefreshing(false);

        // Each response replaces the whole list: old days are cleared, the new ones appended, then
        // the adapter is told everything changed.
        if (shiftDataList != null && !shiftDataList.isEmpty()) {
            shiftDataList.clear();

        }

        for (int i = 0; i <= allShiftDataList.size(); i++) {

        }
        shiftDataList.addAll(allShiftDataList);
        allShiftListAdapter.notifyDataSetChanged();

        // Scroll to the entry of today's date
        int pos = 0;
        // Finds today's day by comparing the first space-separated token of each full date with
        // Common_Utils.getCurrentDateMyShift, ignoring case. For days at indexes 0, 1 and 2 where
        // only index 2 matches, one event with position 2 is posted. Every match posts its own
        // event, but scrollRecyclerview acts on the first only.
        for (int k = 0; k < shiftDataList.size(); k++) {
           if (Common_Utils.isNotNullOrEmpty(shiftDataList.get(k).getFullDate())) {
               String tempFullDate = shiftDataList.get(k).getFullDate();
               String fullDate[] = tempFullDate.split(" ");

               if (Common_Utils.isNotNullOrEmpty(Common_Utils.getCurrentDateMyShift()) && Common_Utils.isNotNullOrEmpty(fullDate[0])) {

                   if (Common_Utils.getCurrentDateMyShift().equalsIgnoreCase(fullDate[0])) {
                       pos = k;
                       EventBus.getDefault().post(new RefreshRecyclerviewPosition(true, pos));
                   }
               }

           }
       }

    }


    public String getCurrentDate() {

        // Today's date as year, month and day joined by hyphens, formatted with the default
        // locale.
        Date sDate = Calendar.getInstance().getTime();


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String currentDate = sdf.format(sDate);

        return currentDate;
    }


    @Override
    public void showError(String error) {
        Common_Utils.hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        // Drops the shown days so the error view does not sit over stale shifts; the list is left
        // alone when already empty.
        if (shiftDataList != null && !shiftDataList.isEmpty()) {
            shiftDataList.clear();
            allShiftListAdapter.notifyDataSetChanged();

        }
        progressEmpty.showError(R.drawable.ic_sad, error, error, strRetry, settingClickListener, getVisibleView());

    }

    /*
     * Method : Default Call
     * Param :
     * Description : Realted to Default Call method */

    public final void onDefaultCall() {
        // Same tag as onRefresh1, so the default load and the resume load look alike to the
        // presenter.
        currentCall = "oncreate";
        fetchShiftData(currentCall);

    }

    /*
     * Method   : shiftDetail
     * Param    : shift id, ongoing flag
     * Response : open shift detail screen*/


    public final void shiftDetail(String id, boolean flagWorking) {

        Bundle bundle = new Bundle();
        // The detail screen receives the shift id under "shift_id" and the ongoing flag under
        // AppConstant.isOngoing.
        bundle.putString("shift_id", id);
        bundle.putBoolean(AppConstant.isOngoing, flagWorking);
        Intent detail = new Intent(getActivity(), ShiftDetailActivity.class);
        detail.putExtras(bundle);
        startActivity(detail);

    }



    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_datechange:
                // The picker opens only when Common_Utils.handleMultipleClick returns true.
                if (Common_Utils.handleMultipleClick()){
                    setDateChange();
                }

                break;

        }

        // Returning true reports every menu item as handled, including ids other than the date
        // change.
        return true;
    }

    public final void setDateChange() {

        DatePickerDialog datePickerDialog = new DatePickerDialog();


        // The picker opens on strFilterDate, the value from setCurrentdate until a date is picked.
        datePickerDialog.select_date_filter(strFilterDate, context);


        datePickerDialog.setCustomEventListener(new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSet(String selectedDate) {

                if (Common_Utils.handleMultipleClick()) {
                    // The date and flag are set before fetchShiftData, which reads both, and
                    // before showInfo, which formats the date into the header.
                    strFilterDate = selectedDate;
                    currentCall = "onfilter";
                    flagFilter = true;
                    fetchShiftData(currentCall);

                    showInfo();


                }
            }
        });

    }

    /*
     * Method : Fetch shift data
     * Param : call type
     * Description : Loads shifts for the filter date, or all shifts when no filter is set */
    public final void fetchShiftData(String currentCall) {

        // The call tag reaches the presenter unchanged; only the date argument depends on the
        // filter.
        if (flagFilter) {
            myShiftPresenter.getAllShift(currentCall, strFilterDate);
        } else {
            myShiftPresenter.getAllShift(currentCall, "0");
        }
    }

    public final void setCurrentdate() {

        strFilterDate = DateTime_Parser.getCurrentDateCertificate();

    }


    public final void showInfo() {

        // The header is made visible before its slide-in animation runs, and set gone before the
        // slide-out animation.
        if (flagFilter) {
            lvHeader.setVisibility(View.VISIBLE);
            txtDate.setText(DateTime_Parser.get_FROM_DATE1(strFilterDate));
            Common_Utils.animate_view(R.anim.screen_push_down_in, lvHeader);

        } else {
            lvHeader.setVisibility(View.GONE);
            Common_Utils.animate_view(R.anim.screen_push_up_out, lvHeader);
        }
    }




    /*
     * Method : Retry method
     * Param : view
     * Description : Realted to Retry call*/

    public View.OnClickListener settingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the fragment's current call tag and filter state, so a retry repeats the kind
            // of load that failed.
            fetchShiftData(currentCall);
        }
    };


    /**
     * Builds the text "room, floor\nline1, line2\ncity state - zip\ncountry". Room and floor are
     * left out when empty, and other null parts come out as empty text. If anything throws, the string
     * built so far is returned, which is "" when address is null.
     */
    public final String getLocation(Address address) {

        String strAddress = "";

        try {
            String city;
            String zip;
            String state;
            String country;
            String addressLine1;
            String addressLine2;


            addressLine1 = Objects.toString(address.getAddressLine1(), "");
            addressLine2 = Objects.toString(address.getAddressLine2(), "");
            city = Objects.toString(address.getCity(), "");
            state = address.getStates() == null ? "" : Objects.toString(address.getStates().getStateCode(), "");
            country = Objects.toString(address.getCountry(), "");
            zip = Objects.toString(address.getZip(), "");
            String roomName = address.getRoomName();
            String floor = address.getFloorNo();


            // Example: room "R1", floor "2", line1 "A", line2 "B", city "C", state code "S", zip
            // "Z", country "N" gives "R1, 2\nA, B\nC S - Z\nN". With only the floor set the first
            // line is "2", and with only the room it is "R1, " with its trailing separator.
            if (Common_Utils.isNotNullOrEmpty(roomName)) {
                strAddress += roomName + ", ";
            }
            if (Common_Utils.isNotNullOrEmpty(floor)) {
                if (Common_Utils.isNotNullOrEmpty(strAddress)) {
                    strAddress += floor;
                } else {
                    strAddress = floor;
                }
            }

            if (Common_Utils.isNotNullOrEmpty(strAddress)) {
                strAddress += "\n";

                strAddress += addressLine1 + ", " + addressLine2 + "\n" + city + " " + state + " - " + zip + "\n" + country;
            } else {
                strAddress = addressLine1 + ", " + addressLine2 + "\n" + city + " " + state + " - " + zip + "\n" + country;

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return strAddress;


    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so scroll events are received only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        // Resetting count here and in onPause lets the next visible session scroll once more.
        count = 0;
        super.onStop();
    }


    @Override
    public void onPause() {
        super.onPause();
        count = 0;

    }

    @Override
    public int getLayout() {
        return R.layout.frag_myshift;
    }



    /**
     * Reload used by onResume, tagged like the default load.
     */
    public void onRefresh1() {
        currentCall = "oncreate";
        fetchShiftData(currentCall);

    }

    @Override
    public void onRefresh() {
        // Swipe-triggered load; the spinner it starts is stopped in showAllShift or showError.
        currentCall = "onrefresh";
        fetchShiftData(currentCall);
    }

    @Override
    public int getTitle() {
        return R.string.myshift;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including after returning from the detail screen; on first
        // display this adds to the load requested in init.
        onRefresh1();
    }

    @Override
    public boolean hasCustomToolbar() {
        return true;
    }
}
