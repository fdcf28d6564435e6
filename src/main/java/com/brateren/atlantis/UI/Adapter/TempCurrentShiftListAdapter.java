/*
 * Feeds a sectioned RecyclerView of shifts: each AllCurrentShiftData is a section whose header
 * shows its title, and each of its ShiftResults is a row. The header title selects the behaviour:
 * "Current Shift" runs a worked-time chronometer built from the punch-ins, while "Past Shift" and
 * "Next Shift" count down to the shift start and ask the listener to refresh when done. Rows show
 * either an absence card or a shift card with address, times, map and a punch button. Header binds
 * set the shared enableShift and countDownTimer fields, and taps reach OnItemClickListener as
 * section and child positions.
 */
package com.brateren.atlantis.UI.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.Shift_Item.AbsentReason;
import com.brateren.atlantis.Pojo.Shift_Item.Address;
import com.brateren.atlantis.Pojo.Shift_Item.AllCurrentShiftData;
import com.brateren.atlantis.Pojo.Shift_Item.PunchIn;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.SectionedRecyclerViewAdapter;
import com.brateren.atlantis.UI.Service.LocationUpdateService;
import com.brateren.atlantis.UI.Service.MyLocationService;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.GPS_Location.GPSTracker;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.Utils.ShiftLogMaintain;
import com.brateren.atlantis.webapi.RestClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TempCurrentShiftListAdapter extends SectionedRecyclerViewAdapter<TempCurrentShiftListAdapter.ViewHolder> {


    public static final int NOTIFICATION_ID = 199;

    /**
     * Sections in display order. The list is held as passed in, so changes to it appear once the
     * adapter is notified.
     */
    public List<AllCurrentShiftData> mData;
    public Context context;
    public OnItemClickListener mItemClickListener;
    /**
     * Assigned only when a Current Shift header binds; storeShiftDetails uses its own local
     * instance instead.
     */
    public SecurePreferences securePreferences;
    /**
     * One timer for the whole adapter. Each countDown_Start call cancels the previous timer, so
     * only the most recently bound countdown header keeps ticking.
     */
    public CountDownTimer countDownTimer;
    /**
     * True while ticks arrive; it is set false when the timer is cancelled and when it finishes.
     */
    public boolean isCounterRunning = false;
    /**
     * Parts of the remaining time, rewritten on every tick of the current countdown.
     */
    public int mDisplaySeconds, mDisplayMinutes, mDisplayHours, mDisplayDays;
    public GPSTracker gpsTracker;
    /**
     * Id that ShiftLogMaintain.firstShiftEnable picked for the last bound header. bindContent
     * compares each row's shift id with it to decide whether a shift that only passes
     * checkValidTime still shows its punch button.
     */
    public String enableShift;
    /**
     * Set true by bindContent whenever a row's punch button is shown; inside this class only
     * setNextShift changes it otherwise.
     */
    public boolean isNextShift;
    /**
     * Latch that lets a finished countdown request an auto refresh at most once. Nothing in this
     * class sets it back to false.
     */
    public boolean autoRefreshCount;

    public TempCurrentShiftListAdapter(Context context, List<AllCurrentShiftData> data) {
        mData = data;
        this.context = context;
        // One GPSTracker per adapter, shared by every row for the GPS-fix check and for the
        // current-location map marker.
        this.gpsTracker = new GPSTracker(context);
    }


    /**
     * This returns number of sections you need
     */
    @Override
    public int getSectionCount() {
        // One section per AllCurrentShiftData entry, so mData must not be null.
        return mData.size();
    }

    /**
     * This returns number of items in each section
     */
    @Override
    public int getItemCount(int section) {

        // The number of rows in a section comes from that section's shift list, which must exist
        // for every section.
        return mData.get(section).getShiftResultList().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, boolean isHeader) {

        // Header and row layouts share the ViewHolder type. Views a layout lacks stay null, so
        // each bind path must only touch views that belong to the layout it binds.
        if (isHeader) {
            //header layout
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_header_current_shift, parent, false);
            ViewHolder vh = new ViewHolder(headerView);
            return vh;
        } else {
            //item layout
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_current_shift_list_row, parent, false);
            itemView.setId(R.id.card_view);
            ViewHolder vh = new ViewHolder(itemView);
            return vh;

        }
    }


    @Override
    public void onBindHeaderViewHolder(ViewHolder holder, int section) {


        try {

            // The title string drives every branch below and is matched ignoring case. A title
            // other than the known ones hides both the session area and the countdown text.
            String fotterTitle = mData.get(section).getHeaderTitle();
            holder.txtShiftTitle.setText(fotterTitle);

            // Only the first shift of the section feeds the header's chronometer or countdown. An
            // empty list throws here, and the catch then skips the rest, including the enableShift
            // update.
            ShiftResult shiftResult = mData.get(section).getShiftResultList().get(0);


            if (fotterTitle.equalsIgnoreCase("Current Shift")) {
                securePreferences = Common_Utils.getSecurePreferences();
                // While not punched in, the GPS, battery and notification counters are reset to
                // "0", and the location service is started unless the travel-shift flag is set.
                boolean isPunch = securePreferences.getBoolean("isPunchIn", false);

                if (!isPunch) {
                    String punchinlog = "travelShiftFlag:0 ---" + shiftResult.getIs_travel_shift() +
                            "    " + shiftResult.getIs_travel_only_shift() + "   Saved   " + isPunch;

                    securePreferences.put(AppConstant.countGPSPuchout, "0");
                    securePreferences.put(AppConstant.countBatteryPuchout, "0");
                    securePreferences.put(AppConstant.countShowNotificationGPS, "0");

                    boolean travelShiftFlag = Common_Utils.getTravelShiftFlag();
                    if (!travelShiftFlag) {
                        MyLocationService.startService();
                    }

                }


                holder.lvSession.setVisibility(View.VISIBLE);
                holder.txtRemainingTime.setVisibility(View.GONE);
                // showSessionCount may throw; the catch below swallows the exception together with
                // everything after it, including the enableShift update.
                showSessionCount(shiftResult, holder);

            } else if (fotterTitle.equalsIgnoreCase("Past Shift")) {
                holder.lvSession.setVisibility(View.VISIBLE);
                holder.txtRemainingTime.setVisibility(View.VISIBLE);
                String from = shiftResult.getFrom();
                // Past and Next headers both count down to the shift's from time; only the Past
                // branch keeps the session area visible.
                countDown_Start(holder, from);
            } else if (fotterTitle.equalsIgnoreCase("Next Shift")) {
                holder.txtRemainingTime.setVisibility(View.VISIBLE);
                String from = shiftResult.getFrom();
                String log = "+++++++onBindHeaderViewHolder: 2 Next Shift" + fotterTitle;
                holder.lvSession.setVisibility(View.GONE);
                countDown_Start(holder, from);
            } else if (fotterTitle.equalsIgnoreCase("Past Shift")) {
                String log = "+++++++onBindHeaderViewHolder: 4 Next Shift" + fotterTitle;
                holder.lvSession.setVisibility(View.GONE);
                holder.txtRemainingTime.setVisibility(View.GONE);
                String from = shiftResult.getFrom();
                countDown_Start(holder, from);
            } else {
                String log = "+++++++onBindHeaderViewHolder: 3 Next Shift" + fotterTitle;
                holder.lvSession.setVisibility(View.GONE);
                holder.txtRemainingTime.setVisibility(View.GONE);
            }
            // Computed after the branch work, so an earlier exception leaves the previous header's
            // value in place. Rows bound afterwards read it through bindContent.
            enableShift = ShiftLogMaintain.firstShiftEnable(mData.get(section).getShiftResultList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int section, final int relativePosition, final int absolutePosition) {
        // relativePosition indexes into this section's shift list, so it must stay below
        // getItemCount(section).
        ShiftResult shiftResult = mData.get(section).getShiftResultList().get(relativePosition);
        String projectName = null;
        String reason = null, icon = null;
        // Project name, reason and icon are gathered only for shifts with an absence reason.
        // Otherwise they stay null, and the message card below leaves its date, project and reason
        // texts unchanged.
        if (shiftResult.getAbsentReason() != null) {
            projectName = shiftResult.getProject() != null ? shiftResult.getProject().getName() : null;
            AbsentReason absentReason = shiftResult.getAbsentReason();
            if (absentReason != null) {
                reason = absentReason.getName();
                icon = absentReason.getIcon();
            }
        }
        String headerTitle = mData.get(section).getHeaderTitle();
        String status = shiftResult.getStatus();
        String datetime = shiftResult.getDay();
        // A message card is used only under the Current Shift header and only for absent or
        // called_out status. Every other row, including absent shifts under other headers, gets
        // the full shift card from bindContent.
        if (headerTitle.equalsIgnoreCase("Current Shift") && Common_Utils.isNotNullOrEmpty(status) && (status.equalsIgnoreCase("absent") || status.equalsIgnoreCase("called_out"))) {
            // A "Benched Unpaid" reason hides the card view and shows the header content with just
            // the shift times.
            if(shiftResult.getAbsentReason() != null && Common_Utils.isNotNullOrEmpty(shiftResult.getAbsentReason().getName())
                && shiftResult.getAbsentReason().getName().equalsIgnoreCase("Benched Unpaid")){
                    holder.lvHeaderMessage.setVisibility(View.VISIBLE);
                    holder.lvHeaderContent.setVisibility(View.VISIBLE);
                    holder.lvCardView.setVisibility(View.GONE);
                    holder.bindContent1(shiftResult);


            }
            else {
                    holder.lvHeaderMessage.setVisibility(View.VISIBLE);
                    holder.lvCardView.setVisibility(View.VISIBLE);
                    String formatedDate = DateTime_Parser.get_FROM_DATE1(datetime);
                    // Date, project and reason are written only when the reason is non-empty, so a
                    // recycled row without a reason keeps its earlier texts.
                    if (Common_Utils.isNotNullOrEmpty(reason)) {
                        holder.txtShiftDate.setText(formatedDate);
                        if (Common_Utils.isNotNullOrEmpty(projectName)) {
                            holder.txtShiftCalledOut.setText(projectName);
                        } else {
                            holder.txtShiftCalledOut.setText("No Project");
                        }

                        holder.txtShiftReason.setText("Reason: " + reason);
                    }
                    if (Common_Utils.isNotNullOrEmpty(icon)) {
                        icon = !icon.contains("http://") && !icon.contains("https://") ? RestClient.SERVER_APIURL_IMAGE + icon : icon;
                        Common_Utils.loadImageFromUrl(icon, holder.imgReasonIcon, R.drawable.ic_shift_new);
                    }
                    holder.lvHeaderContent.setVisibility(View.GONE);
                    holder.bindContent1(shiftResult);
                }
        } else {

            String log = "+++++++onBindHeaderViewHolder: 5 Next Shift" + headerTitle;
            holder.lvHeaderMessage.setVisibility(View.GONE);
            holder.lvHeaderContent.setVisibility(View.VISIBLE);
            holder.lvCardView.setVisibility(View.VISIBLE);
            holder.bindContent(shiftResult, headerTitle);
        }
    }

    /*===================================================================================================================================
                                                            ViewHolder Class
    ===================================================================================================================================*/
    public class ViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {
        @BindView(R.id.txt_shift_time)
        @Nullable
        public TextView txtShiftTime;

        @BindView(R.id.map)
        @Nullable
        public MapView map;

        @BindView(R.id.txt_projectname)
        @Nullable
        public TextView txtProjectname;

        @BindView(R.id.ft_detail)
        @Nullable
        public FontText ftDetail;

        @BindView(R.id.lv_detail)
        @Nullable
        public LinearLayout lvDetail;

        @BindView(R.id.txt_location)
        @Nullable
        public TextView txtLocation;

        @BindView(R.id.card_view_btn)
        @Nullable
        public CardView cardView;


        @BindView(R.id.btn_punch)
        @Nullable
        public Button btnPunch;

        @BindView(R.id.txt_shift_title)
        @Nullable
        public TextView txtShiftTitle;

        @BindView(R.id.chronometer1)
        @Nullable
        public Chronometer chronometer1;

        @BindView(R.id.lv_heading)
        @Nullable
        public LinearLayout lvheading;

        @BindView(R.id.lv_session)
        @Nullable
        public LinearLayout lvSession;

        @BindView(R.id.txt_remaining_time)
        @Nullable
        public TextView txtRemainingTime;

        /*For header content*/
        @BindView(R.id.lv_header_content)
        @Nullable
        public LinearLayout lvHeaderContent;

        /*For header message*/
        @BindView(R.id.lv_header_message)
        @Nullable
        public LinearLayout lvHeaderMessage;

        @BindView(R.id.txt_shift_calledout)
        @Nullable
        public TextView txtShiftCalledOut;

        @BindView(R.id.txt_shift_timee)
        @Nullable
        public TextView txtTime;

        @BindView(R.id.txt_shift_date)
        @Nullable
        public TextView txtShiftDate;

        @BindView(R.id.txt_shift_reason)
        @Nullable
        public TextView txtShiftReason;

        @BindView(R.id.img_reason_icon)
        @Nullable
        public ImageView imgReasonIcon;

        @BindView(R.id.cv_layout)
        @Nullable
        public CardView lvCardView;

        /**
         * Set by onMapReady and null until the asynchronous map load completes. bindContent draws
         * at once only when it is already present and otherwise leaves the drawing to onMapReady.
         */
        public GoogleMap googleMap;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields above and wires the detail and punch click handlers through the
            // view binding class.
            ButterKnife.bind(this, itemView);
        }


        public void bindContent(final ShiftResult shiftResult, String headerTitle) {
            // A shift without a project shows "No Project" and no address.
            String project_name = shiftResult.getProject() != null ? shiftResult.getProject().getName() : "No Project";
            String punchStatus = shiftResult.getPunchStatus();

            String callOutState = null;

            // Status of the call-out request, or null when there is none. A "pending" status greys
            // out and disables the button below.
            if (shiftResult.getCalledOutRequest() != null) {
                callOutState = shiftResult.getCalledOutRequest().getStatus();
            }

            //set Address
            String address = "";
            if (shiftResult.getProject() != null && shiftResult.getProject().getAddress() != null) {
                address = getLocation(shiftResult.getProject().getAddress());
            }

            if (shiftResult != null && shiftResult.getFrom() != null) {
                long deadLineTime = DateTime_Parser.getDeadLineTime(shiftResult.getFrom());
            }

            //set shift timing
            String time = getShiftTiming(shiftResult);

            // Maps
            initializeMapView();

            // The tag carries the shift to onMapReady. It is set before the googleMap check, so a
            // map that finishes loading later draws the most recently bound shift.
            map.setTag(shiftResult);
            if (googleMap != null) {
                setMapLocation(googleMap, shiftResult);
            }

            String log = "+++++++++++bindContent: " + shiftResult.getStatus();

            /**
             * Disable Button if status is calledout;
             */
            if ("called_out".equalsIgnoreCase(shiftResult.getStatus())) {
                cardView.setVisibility(View.VISIBLE);
                btnPunch.setEnabled(false);
                btnPunch.setBackgroundResource(R.drawable.btn_grey_selector);
                btnPunch.setText(context.getResources().getString(R.string.called_out));
            } else {
                //  For Punch Button
                if (ShiftDetailActivity.checkValidTimeBtn(shiftResult) || (ShiftDetailActivity.checkValidTime(shiftResult) && Common_Utils.isNotNullOrEmpty(enableShift)
                        && enableShift.equalsIgnoreCase(shiftResult.getId()))) {
                    isNextShift = true;
                    cardView.setVisibility(View.VISIBLE);
                    // With a valid GPS fix, the button colour shows its state: red for punched in,
                    // grey and disabled for a pending call-out, green otherwise, including a
                    // call-out in a state other than pending.
                    if (gpsTracker.validLocation()) {
                        btnPunch.setEnabled(true);
                        /*Start gps tracker service*/
                        boolean travelShiftFlag = Common_Utils.getTravelShiftFlag();
                        // With a valid fix, the location service is also started from here unless
                        // the travel-shift flag is set.
                        if (!travelShiftFlag) {
                            MyLocationService.startService();
                        }

                        if (Common_Utils.isNotNullOrEmpty(punchStatus) && punchStatus.equalsIgnoreCase("punch_in")) {
                            btnPunch.setBackgroundResource(R.drawable.btn_red_selector);
                        } else if (Common_Utils.isNotNullOrEmpty(callOutState)) {
                            if (callOutState.equalsIgnoreCase("pending")) {
                                btnPunch.setEnabled(false);
                                btnPunch.setBackgroundResource(R.drawable.btn_grey_selector);
                            } else {
                                btnPunch.setBackgroundResource(R.drawable.btn_green_selector);
                            }
                        } else {
                            btnPunch.setBackgroundResource(R.drawable.btn_green_selector);
                        }


                    } else if (Common_Utils.isNotNullOrEmpty(shiftResult.getIs_travel_only_shift()) &&
                            shiftResult.getIs_travel_only_shift().contains("1")) {
                        btnPunch.setEnabled(true);
                        if (Common_Utils.isNotNullOrEmpty(punchStatus) && punchStatus.equalsIgnoreCase("punch_in")) {
                            btnPunch.setBackgroundResource(R.drawable.btn_red_selector);
                        } else if (Common_Utils.isNotNullOrEmpty(callOutState)) {
                            if (callOutState.equalsIgnoreCase("pending")) {
                                btnPunch.setEnabled(false);
                                btnPunch.setBackgroundResource(R.drawable.btn_grey_selector);
                            } else {
                                btnPunch.setBackgroundResource(R.drawable.btn_green_selector);
                            }
                        } else {
                            btnPunch.setBackgroundResource(R.drawable.btn_green_selector);
                        }
                    } else {
                        // Without a GPS fix, any other shift gets an enabled green button whatever
                        // its punch or call-out state.
                        btnPunch.setEnabled(true);
                        btnPunch.setBackgroundResource(R.drawable.btn_green_selector);
                    }

                    // The label depends only on punch status: "punch_in" means the next action is
                    // Punch Out, and anything else, including null, shows Punch In. punchClick
                    // reads this label back.
                    if (Common_Utils.isNotNullOrEmpty(punchStatus) && punchStatus.equalsIgnoreCase("punch_in")) {
                        btnPunch.setText(context.getResources().getString(R.string.punchout));
                    } else {
                        btnPunch.setText(context.getResources().getString(R.string.punchin));
                    }

                    try {
                        // Saves the shift and starts or stops tracking. A failure there is only
                        // logged, so the row texts below are still set.
                        storeShiftDetails(shiftResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    cardView.setVisibility(View.GONE);
                }
            }
            // These three texts are set on every bind, whichever branch the button logic took.
            txtProjectname.setText(project_name);
            txtLocation.setText(address);
            txtShiftTime.setText(time);
        }


        public void initializeMapView() {
            try {
                if (map != null) {
                    // Initialise the MapView
                    map.onCreate(null);
                    // Set the map ready callback to receive the GoogleMap object
                    map.getMapAsync(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            try {
                MapsInitializer.initialize(AtlantisApp.getAppContext());
                // The map is kept for later binds, and the shift stored in the tag, if any, is
                // drawn now.
                this.googleMap = googleMap;
                ShiftResult data = null;
                if (map != null) {
                    data = (ShiftResult) map.getTag();
                }
                if (data != null) {
                    setMapLocation(this.googleMap, data);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Optional
        @OnClick(R.id.lv_detail)
        public void onClickDetailView() {
            // -1 is RecyclerView's NO_POSITION, meaning the holder is not currently placed in the
            // adapter; taps in that state are dropped.
            if (mItemClickListener != null && getAdapterPosition() != -1) {
                int position = getAdapterPosition();
                mItemClickListener.onItemClick(getParentPosition(position),
                        getChildPosition(position));
            }
        }

        /**
         * Blinks the session area for 3 seconds.
         */
        public final void blink() {
            // Only the header layout carries lvSession, so row holders return here without
            // animating.
            if (lvSession == null) {
                return;
            }
            lvSession.setAnimation(Common_Utils.getBlinkAnimation());

            //set the timer to stop
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //cancels animation
                    if (lvSession.getAnimation() != null) lvSession.getAnimation().cancel();
                }
            }, 3000);
        }

        @Optional
        @OnClick(R.id.btn_punch)
        public void punchClick() {
            if (mItemClickListener != null) {
                // Compares the visible label, so the blink happens only when the punchout string
                // reads "Punch Out" ignoring case. The listener call below runs regardless of the
                // label.
                String status = btnPunch.getText().toString();
                if (status.equalsIgnoreCase("Punch Out")) {
                    blink();
                }
                if (getAdapterPosition() != -1) {
                    int position = getAdapterPosition();
                    mItemClickListener.punchClick(getParentPosition(position),
                            getChildPosition(position));

                }
            }


        }

        /**
         * Used for absence message rows. Only the time range goes into txtTime, and the other row
         * views are left as they were.
         */
        public void bindContent1(final ShiftResult shiftResult) {

            //set shift timing
            String time = getShiftTiming(shiftResult);

            txtTime.setText(time);


        }
    }

    //Parent click listener:
    public interface OnItemClickListener {

        /**
         * Called for taps on the detail area, with positions converted by getParentPosition and
         * getChildPosition.
         */
        void onItemClick(int groupPosition, int childPosition);

        /**
         * Called for punch button taps. When the label reads Punch Out, the session area blinks
         * before this call.
         */
        void punchClick(int groupPosition, int childPosition);

        /**
         * Called when a header countdown finishes, at most once per adapter because of
         * autoRefreshCount.
         */
        void onAutoRefresh();
    }


    /**
     * With no listener set, detail taps, punch taps and the countdown refresh all do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }


    /**
     * Formats both ends with DateTime_Parser.get_FROM_TIME and joins them with " to ". For
     * example, if the parser yields "09:00" and "17:00", the result is "09:00 to 17:00".
     */
    public final String getShiftTiming(ShiftResult data) {
        // Set Shift Timing
        String from_date = "", to_date = "";
        String from_time = "", to_time = "";
        String shiftTiming = "";
        from_date = data.getFrom();
        to_date = data.getTo();
        from_time = DateTime_Parser.get_FROM_TIME(from_date);
        to_time = DateTime_Parser.get_FROM_TIME(to_date);

        shiftTiming = from_time + " to " + to_time;
        return shiftTiming;
    }


    public final void setMapLocation(GoogleMap googleMap, ShiftResult shiftResult) {
        try {
            // Clearing first removes the markers and circle of whichever shift this recycled map
            // showed before.
            googleMap.clear();
            // A missing project, address or coordinate leaves the site at 0,0, and a missing punch
            // area gives a zero-radius circle.
            Double lat = 0.0, lng = 0.0;
            Double polyLineRange = 0.0;
            if (shiftResult.getProject() != null) {
                if (shiftResult.getProject().getAddress() != null) {
                    if (shiftResult.getProject().getAddress().getLat() != null && shiftResult.getProject().getAddress().get_long() != null) {
                        lat = shiftResult.getProject().getAddress().getLat();
                        lng = shiftResult.getProject().getAddress().get_long();
                    }
                }
            }
            if (shiftResult != null) {
                if (shiftResult.getProject() != null) {
                    if (shiftResult.getProject().getAddress() != null) {
                        if (shiftResult.getProject().getAddress().getPunchArea() != null) {
                            polyLineRange = shiftResult.getProject().getAddress().getPunchArea();
                        }
                    }
                }
            }
            String projectName = shiftResult.getProject().getName();

            googleMap.getUiSettings().setZoomControlsEnabled(false);

            // Points that zoomRoute fits: always the site, plus the device location when it is
            // known.
            List<LatLng> latLngpoints = new ArrayList<LatLng>();
            // adding a marker on map with the received geo location
            LatLng latLng = new LatLng(lat, lng);
            latLngpoints.add(latLng);


            Bitmap bitmap = Common_Utils.getBitmapFromVectorDrawable(context, R.drawable.ic_my_location_pin);

            googleMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(projectName)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));


            // The camera first centres on the site at zoom 16; zoomRoute at the end then refits it
            // to all points with padding.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(16));

            LatLng myLatLng = gpsTracker.getCurrentLocation();
            // A location with a zero latitude or longitude counts as unknown. In that case no
            // second marker is drawn and only the site is fitted.
            if (myLatLng.latitude != 0 && myLatLng.longitude != 0) {
                //Creating map marker according to current location
                Bitmap bitmap1 = Common_Utils.getBitmapFromVectorDrawable(context, R.drawable.ic_my_location_pin_accent);
                googleMap.addMarker(new MarkerOptions().position(myLatLng)
                        .title("My Location")
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap1)));

                latLngpoints.add(myLatLng);
            }

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(latLng);
            builder.include(myLatLng);
            LatLngBounds bounds = builder.build();

            // The circle around the site shows the punch area, with the address's punchArea value
            // used as the radius in metres.
            googleMap.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(polyLineRange)
                    .strokeWidth(3f)
                    .strokeColor(Color.parseColor("#202196F3"))
                    .fillColor(Color.parseColor("#202196F3"))

            );

            // Zoom the route on the map.
            zoomRoute(googleMap, latLngpoints);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void zoomRoute(GoogleMap googleMap, List<LatLng> lstLatLngRoute) {
        try {
            // A null map, a null list or an empty list does nothing.
            if (googleMap == null || lstLatLngRoute == null || lstLatLngRoute.isEmpty()) return;

            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (LatLng latLngPoint : lstLatLngRoute)
                boundsBuilder.include(latLngPoint);

            // Padding in pixels on each side of the bounding box of all points.
            int routePadding = 100;
            LatLngBounds latLngBounds = boundsBuilder.build();

            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, routePadding));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds "room, floor\nline1, line2\ncity state - zip\ncountry". Null fields are printed as
     * empty text, and a failure returns whatever text was built before it.
     */
    public final String getLocation(Address address) {
        // Example: room "R1", floor "2", lines "L1" and "L2", city "C", state code "S", zip "Z"
        // and country "K" give "R1, 2\nL1, L2\nC S - Z\nK". With only floor "2" the first line is
        // just "2", and with neither the room line is dropped. A null address throws at the first
        // getter and returns "".
        String location = "";
        try {
            String addressLine1 = address.getAddressLine1() == null ? "" : address.getAddressLine1();
            String addressLine2 = address.getAddressLine2() == null ? "" : address.getAddressLine2();
            String city = address.getCity() == null ? "" : address.getCity();
            String state = address.getStates() == null ? "" : address.getStates().getStateCode();
            String country = address.getCountry() == null ? "" : address.getCountry();
            String zipcode = address.getZip() == null ? "" : address.getZip();
            String room_name = address.getRoomName();
            String Floor_no = address.getFloorNo();

            if (Common_Utils.isNotNullOrEmpty(room_name)) {
                // A room alone leaves a trailing ", " on its line, e.g. "R1, ".
                location = room_name + ", ";
            }
            if (Common_Utils.isNotNullOrEmpty(Floor_no)) {
                if (Common_Utils.isNotNullOrEmpty(location)) {
                    location += Floor_no;
                } else {
                    location = Floor_no;
                }
            }

            if (Common_Utils.isNotNullOrEmpty(location)) {
                location += "\n";
                location += addressLine1 + ", " + addressLine2 + "\n"
                        + city + " " + state + " - " + zipcode + "\n"
                        + country;
            } else {
                location = addressLine1 + ", " + addressLine2 + "\n"
                        + city + " " + state + " - " + zipcode + "\n"
                        + country;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return location;
    }


    /**
     * A non-empty punch status leads to totalling the punches; otherwise the elapsed time stays 0
     * and the chronometer shows 00:00:00. An absent shift with no punch status swaps the session
     * area for the heading.
     */
    public final void showSessionCount(final ShiftResult shiftResult, ViewHolder viewHolder) throws Exception {

        String punchStatus = shiftResult.getPunchStatus();
        long elapsedRealTimeSec = 0;
        if (Common_Utils.isNotNullOrEmpty(punchStatus)) {
            viewHolder.lvSession.setVisibility(View.VISIBLE);
            elapsedRealTimeSec = getStartTime(shiftResult);
            showInfo(elapsedRealTimeSec, viewHolder, punchStatus, shiftResult);
        } else {
            if (shiftResult.getAbsentReason() != null) {
                viewHolder.lvSession.setVisibility(View.GONE);
                viewHolder.lvheading.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lvSession.setVisibility(View.VISIBLE);
            }
            showInfo(elapsedRealTimeSec, viewHolder, punchStatus, shiftResult);
        }
    }

    /**
     * elapsedRealTimeSec is used as milliseconds. It is subtracted from
     * SystemClock.elapsedRealtime() to set the chronometer base and compared with 4.5*60*60*1000 =
     * 16,200,000, which is 4.5 hours.
     */
    public final void showInfo(long elapsedRealTimeSec, ViewHolder viewHolder, final String punchStatus, final ShiftResult shiftResult) {

        if (elapsedRealTimeSec == 0) {
            viewHolder.chronometer1.setText("00:00:00");
        }

        long secsSinceBoot = SystemClock.elapsedRealtime();
        secsSinceBoot = SystemClock.elapsedRealtime();

        if (elapsedRealTimeSec == 0) {
            viewHolder.chronometer1.setText("00:00:00");
        }


        // Above 4.5 hours, non-travel shifts always get the unpaid-lunch note. Below it, the tick
        // listener adds the note only once the live time passes 4.5 hours.
        if (elapsedRealTimeSec > 4.5 * 60 * 60 * 1000) {

            viewHolder.chronometer1.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer cArg) {

                    // Example: 3,723,000 ms since the base gives h 1, m 2 and s 3, and the text
                    // "01:02:03".
                    long time = SystemClock.elapsedRealtime() - cArg.getBase();
                    int h = (int) (time / 3600000);
                    int m = (int) (time - h * 3600000) / 60000;
                    int s = (int) (time - h * 3600000 - m * 60000) / 1000;

                    String hh = h < 10 ? "0" + h : h + "";
                    String mm = m < 10 ? "0" + m : m + "";
                    String ss = s < 10 ? "0" + s : s + "";

                    String elapsedTime = hh + ":" + mm + ":" + ss;
                    // A shift counts as travel when either travel flag contains "1"; travel shifts
                    // never get the lunch note.
                    if ((Common_Utils.isNotNullOrEmpty(shiftResult.getIs_travel_shift()) && shiftResult.getIs_travel_shift().contains("1"))
                            || (Common_Utils.isNotNullOrEmpty(shiftResult.getIs_travel_only_shift()) && shiftResult.getIs_travel_only_shift().contains("1"))) {
                        cArg.setText(elapsedTime);
                    } else {
                        cArg.setText(elapsedTime + " (Includes 30 mins unpaid lunch break)");
                    }

                }
            });
            // The elapsed != 0 test comes first, so a null punchStatus, which only arrives
            // together with elapsed 0, is never dereferenced.
            if (elapsedRealTimeSec != 0 && punchStatus.equalsIgnoreCase("punch_in")) {
                // Punched in: the base is set back by the worked time, so the chronometer starts
                // there and keeps counting.
                viewHolder.chronometer1.setBase(SystemClock.elapsedRealtime() - elapsedRealTimeSec);
                viewHolder.chronometer1.start();
            } else if (elapsedRealTimeSec != 0 && punchStatus.equalsIgnoreCase("punch_out")) {
                viewHolder.chronometer1.setBase(SystemClock.elapsedRealtime() - elapsedRealTimeSec);
                // Punched out: the worked time is frozen. The chronometer's default text is MM:SS
                // under an hour and H:MM:SS from one hour up, so 5- and 7-character texts are
                // padded to HH:MM:SS. For example, "45:10" becomes "00:45:10" and "5:02:03"
                // becomes "05:02:03".
                CharSequence chronometerString = viewHolder.chronometer1.getText();
                if (chronometerString.length() == 5) {
                    if ((Common_Utils.isNotNullOrEmpty(shiftResult.getIs_travel_shift()) && shiftResult.getIs_travel_shift().contains("1"))
                            || (Common_Utils.isNotNullOrEmpty(shiftResult.getIs_travel_only_shift()) && shiftResult.getIs_travel_only_shift().contains("1"))) {
                        viewHolder.chronometer1.setText("00:" + chronometerString);
                    } else {
                        viewHolder.chronometer1.setText("00:" + chronometerString + " (Includes 30 mins unpaid lunch break)");
                    }

                } else if (chronometerString.length() == 7) {
                    if ((Common_Utils.isNotNullOrEmpty(shiftResult.getIs_travel_shift()) && shiftResult.getIs_travel_shift().contains("1"))
                            || (Common_Utils.isNotNullOrEmpty(shiftResult.getIs_travel_only_shift()) && shiftResult.getIs_travel_only_shift().contains("1"))) {
                        viewHolder.chronometer1.setText("0" + chronometerString);
                    } else {
                        viewHolder.chronometer1.setText("0" + chronometerString + " (Includes 30 mins unpaid lunch break)");
                    }

                }
                viewHolder.chronometer1.stop();
            } else {
                // Any other case, including a shift with no punches, leaves the chronometer
                // stopped.
                viewHolder.chronometer1.stop();
            }

        } else {

            viewHolder.chronometer1.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer cArg) {

                    // Same arithmetic as the tick listener above; only the rule for adding the
                    // lunch note differs.
                    long time = SystemClock.elapsedRealtime() - cArg.getBase();
                    int h = (int) (time / 3600000);
                    int m = (int) (time - h * 3600000) / 60000;
                    int s = (int) (time - h * 3600000 - m * 60000) / 1000;

                    String hh = h < 10 ? "0" + h : h + "";
                    String mm = m < 10 ? "0" + m : m + "";
                    String ss = s < 10 ? "0" + s : s + "";

                    String elapsedTime = hh + ":" + mm + ":" + ss;
                    if ((Common_Utils.isNotNullOrEmpty(shiftResult.getIs_travel_shift()) && shiftResult.getIs_travel_shift().contains("1"))
                            || (Common_Utils.isNotNullOrEmpty(shiftResult.getIs_travel_only_shift()) && shiftResult.getIs_travel_only_shift().contains("1"))) {
                        cArg.setText(elapsedTime);
                    } else if (time > 4.5 * 60 * 60 * 1000) {
                        cArg.setText(elapsedTime + " (Includes 30 mins unpaid lunch break)");
                    } else {
                        cArg.setText(elapsedTime);
                    }
                }
            });
            if (elapsedRealTimeSec != 0 && punchStatus.equalsIgnoreCase("punch_in")) {
                viewHolder.chronometer1.setBase(SystemClock.elapsedRealtime() - elapsedRealTimeSec);
                viewHolder.chronometer1.start();
            } else if (elapsedRealTimeSec != 0 && punchStatus.equalsIgnoreCase("punch_out")) {
                viewHolder.chronometer1.setBase(SystemClock.elapsedRealtime() - elapsedRealTimeSec);
                CharSequence chronometerString = viewHolder.chronometer1.getText();
                if (chronometerString.length() == 5) {
                    viewHolder.chronometer1.setText("00:" + chronometerString);
                } else if (chronometerString.length() == 7) {
                    viewHolder.chronometer1.setText("0" + chronometerString);
                }
                viewHolder.chronometer1.stop();
            } else {
                viewHolder.chronometer1.stop();
            }
        }
    }

    /**
     * No punch-ins give 0, and any other count returns getTotalWorkHour over all the punches. A
     * null punch list throws to the caller.
     */
    public final long getStartTime(ShiftResult shiftResult) throws Exception {
        long startTimeSec = 0;

        int size = shiftResult.getPunchIns().size();

        if (size == 0) {
            startTimeSec = 0;
        } else if (size < 1) {
            PunchIn punch = shiftResult.getPunchIns().get(0);
            startTimeSec = DateTime_Parser.getTimeDiffSec(punch.getPunchIn(), DateTime_Parser.getCurrentTime());
        } else if (size >= 1) {
            startTimeSec = getTotalWorkHour(shiftResult);
        } else {
            startTimeSec = 0;
        }
         return startTimeSec;
    }

    public void startService() {

    }

    public void stopService() {

    }

    /**
     * Sums getTimeDiffSec over every punch, using the current time for a punch without a
     * punch-out. For example, punches 09:00–12:00 and 13:00–open at 14:30 give 3 h plus 1.5 h, 4.5
     * h in total, which is not above the showInfo threshold.
     */
    public final long getTotalWorkHour(ShiftResult shiftResult) throws Exception {
        long totalWorkTimeSec = 0;
        for (PunchIn punchIn : shiftResult.getPunchIns()) {
            totalWorkTimeSec += DateTime_Parser.getTimeDiffSec(punchIn.getPunchIn(), Common_Utils.isNotNullOrEmpty(punchIn.getPunchOut()) ? punchIn.getPunchOut() : DateTime_Parser.getCurrentTime());
        }
        return totalWorkTimeSec;
    }

    public final void countDown_Start(final ViewHolder viewHolder, String from) throws NullPointerException {
        final String[] strTime = new String[3];
        // The value from DateTime_Parser.getDeadLineTime becomes the timer length in milliseconds;
        // the timer ticks once per second.
        long mLeftTime = DateTime_Parser.getDeadLineTime(from);

        if (countDownTimer != null) {
            // The earlier timer is cancelled even if it has not ticked yet.
            countDownTimer.cancel();
            isCounterRunning = false;
        }

        countDownTimer = new CountDownTimer(mLeftTime, 1000) { // adjust the milli seconds here
            @Override
            public void onTick(long millisUntilFinished) {
                isCounterRunning = true;
                long time = millisUntilFinished / 1000;
                // Example: 90,061 s gives 1 day, 1 h, 1 m, 1 s. The days are added to the hours
                // shown, so this countdown displays 25:01:01.
                mDisplayDays = (int) (time / 86400);
                mDisplayHours = (int) ((time - mDisplayDays * 86400) / 3600);
                mDisplayMinutes = (int) ((time - (mDisplayDays * 86400 + mDisplayHours * 3600)) / 60);
                mDisplaySeconds = (int) (time % 60);

                // The hours shown include whole days, so the first field can exceed 24; it is
                // zero-padded only below 10.
                if (mDisplayDays * 24 + mDisplayHours < 10) {
                    strTime[0] = "0" + String.valueOf(mDisplayDays * 24 + mDisplayHours);
                } else {
                    strTime[0] = String.valueOf(mDisplayDays * 24 + mDisplayHours);
                }

                if (mDisplayMinutes < 10) {
                    strTime[1] = "0" + String.valueOf(mDisplayMinutes);
                } else {
                    strTime[1] = String.valueOf(mDisplayMinutes);
                }

                if (mDisplaySeconds < 10) {
                    strTime[2] = "0" + String.valueOf(mDisplaySeconds);
                } else {
                    strTime[2] = String.valueOf(mDisplaySeconds);
                }

                // The unit word follows the largest non-zero part, as in "Start in: 02:05:00 hrs",
                // "Start in: 00:05:00 mins" or "Start in: 00:00:09 secs". A tick with all parts
                // zero leaves the previous text in place.
                if (Common_Utils.isNotNullOrEmpty(strTime[0]) && !strTime[0].equalsIgnoreCase("00")) {
                    viewHolder.txtRemainingTime.setText("Start in: " + strTime[0] + ":" + strTime[1] + ":" + strTime[2] + " hrs");
                } else if (Common_Utils.isNotNullOrEmpty(strTime[1]) && !strTime[1].equalsIgnoreCase("00")) {
                    viewHolder.txtRemainingTime.setText("Start in: " + strTime[0] + ":" + strTime[1] + ":" + strTime[2] + " mins");
                } else if (Common_Utils.isNotNullOrEmpty(strTime[2]) && !strTime[2].equalsIgnoreCase("00")) {
                    viewHolder.txtRemainingTime.setText("Start in: " + strTime[0] + ":" + strTime[1] + ":" + strTime[2] + " secs");
                }

            }

            @Override
            public void onFinish() {
                isCounterRunning = false;
                // A finished countdown asks the listener to refresh the list; autoRefreshCount
                // keeps later finishes from asking again.
                if (mItemClickListener != null && !autoRefreshCount) {
                    autoRefreshCount = true;
                    mItemClickListener.onAutoRefresh();
                }
            }
        };
        countDownTimer.start();
    }

    public final void storeShiftDetails(ShiftResult shiftResult) throws Exception {

        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
        String punchStatus = shiftResult.getPunchStatus();
        // While punched in, the shift is saved as JSON under "currentshifttag" and
        // "currentshiftchangetag" is set true. Tracking and the shift log start unless the travel
        // flag is set, and the log entry is stored along with whether validateShiftID accepts the
        // shift id.
        if (Common_Utils.isNotNullOrEmpty(punchStatus) && punchStatus.equalsIgnoreCase("punch_in")) {
            securePreferences.putBoolean("currentshiftchangetag", true);
            securePreferences.put("currentshifttag", new Gson().toJson(shiftResult));

            // Start gps tracker service and shift log
            boolean travelShiftFlag = Common_Utils.getTravelShiftFlag();
            if (!travelShiftFlag) {
                MyLocationService.startService();
                ShiftLogMaintain.startShiftLog(context,shiftResult);
            }
            ShiftLogMaintain shiftLogMaintain = new ShiftLogMaintain();
            boolean punchIn_shiftId = shiftLogMaintain.validateShiftID(shiftResult.getId());
            shiftLogMaintain.storeLog(shiftResult,punchIn_shiftId);


        } else {
            // Otherwise the JSON is saved only when DateTime_Parser accepts the from/to pair, but
            // in every case both location services stop, the change tag is cleared and the shift
            // log is stopped.
            if (DateTime_Parser.isValidDateTime(shiftResult.getFrom(), shiftResult.getTo())) {
                securePreferences.put("currentshifttag", new Gson().toJson(shiftResult));
            }
            MyLocationService.stopService();
            LocationUpdateService.stopService();
            securePreferences.putBoolean("currentshiftchangetag", false);
            ShiftLogMaintain.stopShiftLog(context,shiftResult.getId());
        }

    }

    public boolean isNextShift() {
        return isNextShift;
    }

    public void setNextShift(boolean nextShift) {
        isNextShift = nextShift;
    }

}
