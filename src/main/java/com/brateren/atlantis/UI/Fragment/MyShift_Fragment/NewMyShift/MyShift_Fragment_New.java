/*
 * Shows a pull-to-refresh list of days, each holding shifts, and opens a detail screen for a
 * tapped shift. init builds the adapter over the shared shiftDataList, creates the presenter and
 * starts a fetch. The presenter answers through showProgress, showAllShift, showError and
 * showNoConnection, and the list is refilled in place before the adapter is notified. The filter
 * state is flagFilter plus strFilterDate, set from the toolbar date dialog, and fetchShiftData
 * sends either that date or "0". showAllShift posts an EventBus event for today's row, and
 * onMessageEvent scrolls to it at most once until onPause or onStop resets count.
 */
package com.brateren.atlantis.UI.Fragment.MyShift_Fragment.NewMyShift;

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
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;
import com.brateren.atlantis.UI.Dialog.DatePickerDialog;
import com.brateren.atlantis.UI.Event.RefreshRecyclerviewPosition;
import com.brateren.atlantis.UI.Fragment.BaseFragmentDashBoard;
import com.brateren.atlantis.UI.Fragment.MyShift_Fragment.MyShiftPresenter;
import com.brateren.atlantis.UI.Fragment.MyShift_Fragment.MyShiftPresenterImpl;
import com.brateren.atlantis.UI.Fragment.MyShift_Fragment.MyShiftView;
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

/**
 * Acts as the presenter's view, the swipe-refresh listener, the nested adapter's click listener
 * and the toolbar menu listener.
 */
public class MyShift_Fragment_New extends BaseFragmentDashBoard implements MyShiftView, SwipeRefreshLayout.OnRefreshListener, AllShiftListAdapterNew.OnItemClickListener, Toolbar.OnMenuItemClickListener {
    /* Views & binding */
    @BindView(R.id.swipeRefreshLayout) public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycleview) public EmptyRecyclerView recycleview;
    @BindView(R.id.lv_header) public LinearLayout lvHeader;
    @BindView(R.id.txt_date) public TextView txtDate;
    @BindView(R.id.btnClear) public Button btnClear;
    /**
     * Switches between the loading, error and content states of the screen.
     */
    @BindView(R.id.progress_empty) public ProgressRelativeLayout progressEmpty ;
    /**
     * Label for the retry button on the error views.
     */
    @BindString(R.string.retry) public String strRetry;
    
    
    /* Recyclerview */
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Built once in init over shiftDataList, so refills must change that list in place before
     * calling notifyDataSetChanged.
     */
    public AllShiftListAdapterNew allShiftListAdapter;
    public List<AllShiftData> shiftDataList;
    
     /* Presenter*/
    public  MyShiftPresenter myShiftPresenter;
   
    /*String*/
    public String strFilterDate;
    /**
     * Kind of the last request ("oncreate", "onrefresh" or "onfilter"), passed to the presenter
     * and reused by settingClickListener so a retry repeats the same kind.
     */
    public String currentCall;
   
    /* Boolean*/
    public boolean flagFilter;
    
    /* Context */
    public Context context;
    public Toolbar toolbar;

    /**
     * Gates auto-scrolling: the first scroll sets it to 1, and onPause or onStop set it back to 0.
     */
    public int count=0;


    public static MyShift_Fragment_New newInstance() {
        return new MyShift_Fragment_New();
    }

    @Override
    public int getLayout() {
        return R.layout.frag_myshift;
    }
   
    @Override
    public int getTitle() {
        return R.string.myshift;
    }

    @Override
    public boolean hasCustomToolbar() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
       
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lets the fragment take part in options-menu callbacks.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for the adapter and the date dialog.
        context = getActivity();
        toolbar = getToolbar();
        init();
    }

   
    /*
     * Sets up the toolbar and the list, then loads the shift data
     * */
    public final void init() {
        // The menu is inflated only when the base class supplies a toolbar.
        if ( toolbar != null) {
            toolbar.inflateMenu(R.menu.toolbar);
            System.out.println("toolbar");
        }

        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The list must exist before the adapter that is built over it.
        shiftDataList = new ArrayList<>();
        allShiftListAdapter = new AllShiftListAdapterNew(shiftDataList, context);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);


        recycleview.setLayoutManager(layoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());
        recycleview.setAdapter(allShiftListAdapter);
        allShiftListAdapter.setOnItemClickListener(this);

        // The presenter must exist before onDefaultCall, because fetchShiftData calls it;
        // flagFilter is still false here, so this first fetch sends "0" whatever setCurrentdate
        // stores next.
        myShiftPresenter = new MyShiftPresenterImpl(this);
        onDefaultCall();
        setCurrentdate();
        toolbar.setOnMenuItemClickListener(this);


    }
    
    /**
     * Runs on the main thread, and only between onStart and onStop, while the fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshRecyclerviewPosition event) {
        // The target index is twice the event's position, e.g. position 3 scrolls to index 6.
        int position = event.getPosition() + event.getPosition();
        if (event.isFlagRefresh()) {
            scrollRecyclerview( position);
        }
    }

    /**
     * Posting defers the scroll until the view has handled the adapter change, and the count check
     * lets only the first queued scroll run.
     */
    public final void  scrollRecyclerview(final int pos){
        recycleview.post(new Runnable() {
            @Override
            public void run() {
                if(count==0) {
                    RecyclerView.SmoothScroller smoothScroller = new CenterLayoutManager.CenterSmoothScroller(recycleview.getContext());
                    smoothScroller.setTargetPosition(pos);
                    layoutManager.startSmoothScroll(smoothScroller);
                    count++;
                }
            }
        });
    }
    
    public AllShiftListAdapterNew getAllShiftListAdapter() {
        return allShiftListAdapter;
    }

    
    /*
     * Nested recyclerview Interfac method
     * */
    @Override
    public void onItemClick(int parentPosition, int childPosition) {
        // Get the shift list of the clicked day
        List<ShiftResult> shiftResultList = shiftDataList.get(parentPosition).getShiftResultList();
        ShiftResult shiftResult = shiftResultList.get(childPosition);

        // getLocation returns "" only when building the text throws, e.g. for a null address, so
        // such a shift is ignored; an address whose fields are all empty still yields separators
        // and passes.
        if (shiftResult != null && Common_Utils.isNotNullOrEmpty(shiftResult.getId()) && Common_Utils.isNotNullOrEmpty(getLocation(shiftResult.getProject().getAddress()))) {
            //get reason of absent
            if (shiftResult.getAbsentReason() != null) {
                shiftResult.getAbsentReason().getName();
                String strLog = "onItemClick: " + shiftResult.getAbsentReason().getName();
            }

            String id = shiftResult.getId();

            // Find the id of the first enabled shift
            String firstId=  ShiftLogMaintain.firstShiftEnable(shiftResultList);
            // The id match ignores case; the result is passed on as the AppConstant.isOngoing
            // extra.
            boolean isFirstShift = shiftResult.getId().equalsIgnoreCase(firstId);
            shiftDetail(id,isFirstShift);
        }
    }
    
    /*
     * Clear Filter
     *
     * */
    @OnClick(R.id.btnClear)
    public void onClickClearFilter() {
        
        // The flag is cleared first so showInfo hides the header, then the date is reset and an
        // unfiltered fetch runs.
        flagFilter = false;
        showInfo();
        setCurrentdate();
        onDefaultCall();
    }
    


    @Override
    public void showProgress() {


        progressEmpty.showLoading();

    }


    // show if there are no internet connection.
    @Override
    public void showNoConnection() {
        // Retry reruns fetchShiftData with the last currentCall.
        progressEmpty.showError(R.drawable.ic_sad, "No internet connection available.", "", strRetry, settingClickListener, getVisibleView());
    }


    @Override
    public void showAllShift(List<AllShiftData> allShiftData) {


        Common_Utils.hideProgress();

        progressEmpty.showContent();

        // Guards the lookup of the first day's first shift against empty data.
        if (allShiftData.size() > 0 && !allShiftData.get(0).getShiftResultList().isEmpty()) {
            // Logged only when the first day holds at least one shift.
            String strLog = "showAllShift: " + allShiftData.size() + "    " + ((ShiftResult) allShiftData.get(0).getShiftResultList().get(0)).getDay();
        }

        swipeRefreshLayout.setRefreshing(false);
        // Old rows are dropped before the new ones are added, so repeated fetches do not pile up.
        if (shiftDataList != null && !shiftDataList.isEmpty()) {
            shiftDataList.clear();

        }


        for (int i = 0; i <= allShiftData.size(); i++) {
        }


        // add all shift data
        shiftDataList.addAll(allShiftData);
        allShiftListAdapter.notifyDataSetChanged();
        //scroll recyclerview to current date

        for (int pos = 0; pos < shiftDataList.size(); pos++) {

            // Compares the first space-separated token of a day's full date with today's date from
            // Common_Utils; e.g. "X Y" is compared as "X". Each matching day posts an event, but
            // the count gate lets only the first scroll run.
            if ( Common_Utils.isNotNullOrEmpty(shiftDataList.get(pos).getFullDate())){
                String strParseDate[] = (shiftDataList.get(pos).getFullDate()).split(" ");


                String strcurrentDate = Common_Utils.getCurrentDateMyShift();


                if (Common_Utils.isNotNullOrEmpty(strcurrentDate) && Common_Utils.isNotNullOrEmpty(strParseDate[0]) && strcurrentDate.equalsIgnoreCase(strParseDate[0])) {
                    EventBus.getDefault().post(new RefreshRecyclerviewPosition(true, pos));

                }
            }
        }


    }
    
    /**
     * Formats the current time as yyyy-MM-dd in the default locale; the local variable shadows the
     * field, so the field strFilterDate is left unchanged.
     */
    public String getCurrentDate() {
        Date c = Calendar.getInstance().getTime();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String strFilterDate = simpleDateFormat.format(c);
        return strFilterDate;
    }

    //Hide the progressbar, clear the list and show the error
    @Override
    public void showError(String errorMessage) {

        Common_Utils.hideProgress();

        swipeRefreshLayout.setRefreshing(false);
        // Clears the rows so old shifts do not remain behind the error view.
        if (shiftDataList != null && !shiftDataList.isEmpty()) {
            shiftDataList.clear();
            allShiftListAdapter.notifyDataSetChanged();
        }
        // The error message is used as both the title and the body.
        progressEmpty.showError(R.drawable.ic_sad, errorMessage, errorMessage, strRetry, settingClickListener, getVisibleView());

    }
    
    @Override
    public void showShift(List<ShiftResult> shiftResult) {
    }

    public final void onDefaultCall(){


        currentCall="oncreate";
        fetchShiftData(currentCall);
    }
    
    /**
     * Starts ShiftDetailActivity with the shift id under "shift_id" and the first-shift flag.
     */
    public final void shiftDetail( String idValue, boolean isFirstShift) {
        Bundle bundle = new Bundle();
        bundle.putString("shift_id",idValue);
        bundle.putBoolean(AppConstant.isOngoing, isFirstShift);

        Intent intent = new Intent(getActivity(), ShiftDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Created with the fragment and handed to every error view as the retry action.
     */
    public View.OnClickListener settingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            fetchShiftData(currentCall);

        }
    };
    
    /*
     * for swifreresh layout
     * */
    @Override
    public void onRefresh() {
        // Called by the swipe gesture; the presenter is told the request came from a refresh.
        currentCall="onrefresh";
       fetchShiftData(currentCall);
    }
    public void onRefresh1() {
        currentCall="oncreate";
        fetchShiftData(currentCall);
    }


    @Override
    public void onResume() {
        // Refetches every time the fragment resumes, e.g. on return from the detail screen.
        super.onResume();
        
        // Call the API to fetch data up on return
        onRefresh1();
    }

    /**
     * Sends strFilterDate only while a filter is active, otherwise "0".
     */
    public final void fetchShiftData(String currentCall) {

        if (flagFilter) {
            myShiftPresenter.getAllShiftNew(currentCall,strFilterDate);
        } else {
            myShiftPresenter.getAllShiftNew(currentCall,"0");
            
        }
        
    }
    
    public final void setDateChange() {

        // The dialog is seeded with the current strFilterDate.
        final DatePickerDialog newFragment = new DatePickerDialog();
        newFragment.select_date_filter(strFilterDate, context);
        newFragment.setCustomEventListener(new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSet(String dateSelected) {

                // Repeated taps are ignored; the date and flag are set before fetching so
                // fetchShiftData sends the chosen date, and showInfo then shows the header for it.
                if ( Common_Utils.handleMultipleClick()){
                    strFilterDate = dateSelected;

                    currentCall="onfilter";
                    flagFilter = true;
                    fetchShiftData(currentCall);
                    showInfo();
                }

                

               
            }
        });
    }
    
    public final void setCurrentdate() {
        // Resets the filter date to today, using DateTime_Parser's format.
        strFilterDate = DateTime_Parser.getCurrentDateCertificate();

    }
    
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Show date dialog
            case R.id.action_datechange:
                if ( Common_Utils.handleMultipleClick()){
                    setDateChange();

                }

                break;
        }


        // Every item click is reported as handled.
        return true;
    }
    
    public final void showInfo() {
        if (flagFilter) {
            lvHeader.setVisibility(View.VISIBLE);

            // Converts strFilterDate to display text through DateTime_Parser before showing it in
            // the header.
            String strDateFormat = DateTime_Parser.get_FROM_DATE1(strFilterDate);

            txtDate.setText(strDateFormat);
            Common_Utils.animate_view(R.anim.screen_push_down_in, lvHeader);
        } else {
            lvHeader.setVisibility(View.GONE);
            Common_Utils.animate_view(R.anim.screen_push_up_out, lvHeader);
        }
    }
    /**
     * Builds multi-line location text. For example, room "R", floor "2", line1 "A", line2 empty,
     * city "C", no states, zip "Z" and country "K" give "R, 2\nA, \nC  - Z\nK". With a floor but
     * no room, the first line is just the floor. Returns "" if reading the address throws.
     */
    public final String getLocation(Address addressObject) {
        String roomFloorDetail = "";
        String strLocationDetails = "";
        try {
            String addressLine1 = Objects.toString(addressObject.getAddressLine1(), "");
            String addressLine2 = Objects.toString(addressObject.getAddressLine2(), "");
            String city = Objects.toString(addressObject.getCity(), "");
            String stateCode = "";
            // A missing states object leaves the state code empty instead of throwing.
            if (addressObject.getStates() != null)
                stateCode = Objects.toString(addressObject.getStates().getStateCode(), "");
            String country = Objects.toString(addressObject.getCountry(), "");
            String zip = Objects.toString(addressObject.getZip(), "");


            String roomName = addressObject.getRoomName();
            String floorNumber = addressObject.getFloorNo();
            if (Common_Utils.isNotNullOrEmpty(roomName)) {
                roomFloorDetail += roomName + ", ";
            }

            if (Common_Utils.isNotNullOrEmpty(floorNumber)) {
                if (Common_Utils.isNotNullOrEmpty(roomFloorDetail))
                    roomFloorDetail += floorNumber;
                else
                    roomFloorDetail = floorNumber;
            }

            if (Common_Utils.isNotNullOrEmpty(roomFloorDetail)) {
                strLocationDetails = roomFloorDetail + "\n";
                strLocationDetails += addressLine1 + ", " + addressLine2 + "\n" + city + " " + stateCode + " - " + zip + "\n" + country;
            } else {
                strLocationDetails = addressLine1 + ", " + addressLine2 + "\n" + city + " " + stateCode + " - " + zip + "\n" + country;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return strLocationDetails;
    }

    /**
     * Subscribes to new events
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from all events
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
   

        // Reset so the next start can auto-scroll to today again.
        count=0;
        super.onStop();
    }

    @Override
    public void onPause() {
        
        super.onPause();
        // Also reset on pause, so a resume after a pause without a stop can scroll again.
        count=0;
    }
    
    
}
