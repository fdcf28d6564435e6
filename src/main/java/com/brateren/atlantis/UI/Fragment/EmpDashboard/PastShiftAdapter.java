/*
 * Drives a sectioned RecyclerView of shifts. Each AllCurrentShiftData is one section, made of a
 * header plus one row per ShiftResult, and headers and rows share one ViewHolder class. A row in a
 * "Past Shift" section whose status is absent or called_out gets a short message layout with date,
 * project, reason and icon. Every other row gets the full card from bindContent: project, address,
 * timing, map and punch-button state. The map is set up lazily per holder. The ShiftResult is
 * stored in the MapView tag, and either onMapReady or a later bind draws the markers, the
 * punch-area circle and the camera fit. Clicks are reported to an OnItemClickListener as section
 * and in-section positions.
 */
package com.brateren.atlantis.UI.Fragment.EmpDashboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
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

import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.Shift_Item.AbsentReason;
import com.brateren.atlantis.Pojo.Shift_Item.Address;
import com.brateren.atlantis.Pojo.Shift_Item.AllCurrentShiftData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.SectionedRecyclerViewAdapter;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.GPS_Location.GPSTracker;
import com.brateren.atlantis.webapi.RestClient;
import com.google.android.gms.maps.CameraUpdate;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PastShiftAdapter extends SectionedRecyclerViewAdapter<PastShiftAdapter.ViewHolder>
{
    public static final int NOTIFICATION_ID = 199;
    public boolean isCounterRunning = false;

    public OnItemClickListener mItemClickListener;
    public List<AllCurrentShiftData> mData;
    public Context context;
    public GPSTracker gpsTracker;
    /**
     * Set to true by bindContent whenever a row qualifies for the punch card. In this class only
     * setNextShift sets it back.
     */
    public boolean isNextShift;
    /**
     * Compared against ShiftResult.getId() in bindContent. Together with checkValidTime, it lets
     * that one shift show the punch card.
     */
    public String enableShift;

    public PastShiftAdapter(Context context, List<AllCurrentShiftData> data)
    {
        this.mData = data;
        this.context = context;
        // Shared by all holders. It decides whether the punch button follows the location-valid
        // branch, and it supplies the "My Location" marker.
        gpsTracker = new GPSTracker(context);
    }

    @Override
    public int getSectionCount()
    {
        // One section per list entry, so an empty list shows nothing at all, not even headers.
        return mData.size();
    }

    @Override
    public int getItemCount(int section)
    {
        // The child count is the size of that entry's shift list. A null list would throw here.
        return mData.get(section).getShiftResultList().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, boolean viewType) {
        View view;
        // true selects the header layout. Because both layouts are bound by the same ViewHolder,
        // any field may be null depending on which layout this is.
        if (viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_header_current_shift, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_current_shift_list_row, parent, false);
            view.setId(R.id.card_view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder holder, int section)
    {
        try
        {
            // The title is set before get(0), so for an empty section the title still shows and
            // the IndexOutOfBoundsException is only logged. Both branches below hide the session
            // and remaining-time views, so a header shows just its title either way.
            String shiftTitle = mData.get(section).getHeaderTitle();
            holder.txtShiftTitle.setText(shiftTitle);
            ShiftResult shiftResult = mData.get(section).getShiftResultList().get(0);
            if (shiftTitle.equalsIgnoreCase("Current Shift"))
            {
                holder.lvSession.setVisibility(View.GONE);
                holder.txtRemainingTime.setVisibility(View.GONE);
            }
            else
            {
                holder.lvSession.setVisibility(View.GONE);
                holder.txtRemainingTime.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int section, int relativePosition, int absolutePosition)
    {
        ShiftResult shiftResult = mData.get(section).getShiftResultList().get(relativePosition);
        String projectName = null;
        String absentReasonName = null;
        String reasonIcon = null;
        AbsentReason absentReason = shiftResult.getAbsentReason();
        // The project name and reason fields are filled only when an absent reason exists.
        // Otherwise they stay null, and the message texts below fall back to defaults.
        if (absentReason != null)
        {
            // This reached only with an absent reason, and then getProject() must be non-null or
            // this throws, because nothing here catches it.
            projectName = shiftResult.getProject().getName();
            AbsentReason reason = shiftResult.getAbsentReason();
            if (reason != null)
            {
                absentReasonName = reason.getName();
                reasonIcon = reason.getIcon();
            }
        }
        String date = shiftResult.getDay();
        String shiftsTitle = mData.get(section).getFutureHeaderTitle();
        String status = shiftResult.getStatus();
        // Reset on every bind because the Benched Unpaid branch hides the card, and recycled
        // holders would otherwise keep it hidden.
        holder.lvCardView.setVisibility(View.VISIBLE);
        //PastShift
        if (Common_Utils.isNotNullOrEmpty(shiftsTitle)) {
            if (shiftsTitle.equalsIgnoreCase("Past Shift")) {
                if (Common_Utils.isNotNullOrEmpty(status)) {
                    if ((status.equalsIgnoreCase("absent")) || (status.equalsIgnoreCase("called_out"))) {
                        if ((shiftResult.getAbsentReason() != null) && (Common_Utils.isNotNullOrEmpty(shiftResult.getAbsentReason().getName())) && (shiftResult.getAbsentReason().getName().equalsIgnoreCase("Benched Unpaid")))
                        {
                            holder.lvHeaderMessage.setVisibility(View.VISIBLE);
                            holder.lvHeaderContent.setVisibility(View.VISIBLE);
                            // Benched Unpaid hides the card but leaves lvHeaderMessage and
                            // lvHeaderContent visible. Each bind shows the card again first, so a
                            // recycled holder does not keep it hidden.
                            holder.lvCardView.setVisibility(View.GONE);
                        } else {
                            holder.lvHeaderMessage.setVisibility(View.VISIBLE);

                            // Formats the day through DateTime_Parser for the message layout's
                            // date text.
                            String ndate = DateTime_Parser.get_FROM_DATE1(date);
                            // The date and project texts are always written. The reason text is
                            // cleared when the reason has no name.
                            holder.txtShiftDate.setText(ndate);
                            if (Common_Utils.isNotNullOrEmpty(projectName)) {
                                holder.txtShiftCalledOut.setText(projectName);
                            } else {
                                holder.txtShiftCalledOut.setText("No Project");
                            }
                            if (Common_Utils.isNotNullOrEmpty(absentReasonName)) {
                                holder.txtShiftReason.setText("Reason: " + absentReasonName);
                            } else {
                                holder.txtShiftReason.setText("");
                            }



                            // A reason icon without an http or https scheme is treated as a
                            // server-relative path. For example, "icons/a.png" becomes
                            // RestClient.SERVER_APIURL_IMAGE + "icons/a.png", and ic_shift_new is
                            // passed as the fallback.
                            if (Common_Utils.isNotNullOrEmpty(reasonIcon)) {
                                String image = reasonIcon;
                                if (!image.contains("http://") && !image.contains("https://")) {
                                    image = RestClient.SERVER_APIURL_IMAGE + image;
                                }
                                Common_Utils.loadImageFromUrl(image, holder.imgReasonIcon, R.drawable.ic_shift_new);
                            }
                            // The message layout replaces the full content, so only the time text
                            // is filled through bindContent1.
                            holder.lvHeaderContent.setVisibility(View.GONE);
                            holder.bindContent1(shiftResult);
                        }
                    } else {
                        holder.lvHeaderMessage.setVisibility(View.GONE);
                        holder.lvHeaderContent.setVisibility(View.VISIBLE);
                        holder.bindContent(shiftResult, shiftsTitle);
                    }
                } else {
                    holder.lvHeaderMessage.setVisibility(View.GONE);
                    holder.lvHeaderContent.setVisibility(View.VISIBLE);
                    holder.bindContent(shiftResult, shiftsTitle);
                }
            } else {
                holder.lvHeaderMessage.setVisibility(View.GONE);
                holder.lvHeaderContent.setVisibility(View.VISIBLE);
                holder.bindContent(shiftResult, shiftsTitle);
            }
        }else{
            holder.lvHeaderMessage.setVisibility(View.GONE);
            holder.lvHeaderContent.setVisibility(View.VISIBLE);
            holder.bindContent(shiftResult, shiftsTitle);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {
        @Nullable
        @BindView(R.id.txt_shift_time)
        public TextView txtShiftTime;

        @Nullable
        @BindView(R.id.map)
        public MapView map;
        public GoogleMap googleMap;

        @Nullable
        @BindView(R.id.txt_projectname)
        public TextView txtProjectname;


        @Nullable
        @BindView(R.id.ft_detail)
        public FontText ftDetail;

        @Nullable
        @BindView(R.id.lv_detail)
        public LinearLayout lvDetail;
        @Optional
        @OnClick(R.id.lv_detail)
        public void onClickDetailView() {
            // Clicks are ignored without a listener, or when the holder has no adapter position,
            // for example while it is being removed. The flat position is split into section and
            // child indices before being reported.
            if (mItemClickListener != null) {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    int adapterPosition = getAdapterPosition();
                    int section = getParentPosition(adapterPosition);
                    int position = getChildPosition(adapterPosition);
                    mItemClickListener.onItemClickPast(section, position);

                }
            }
        }

        @Nullable
        @BindView(R.id.txt_location)
        public TextView txtLocation;

        @Nullable
        @BindView(R.id.card_view_btn)
        public CardView cardView;

        @Nullable
        @BindView(R.id.btn_punch)
        public Button btnPunch;

        @Optional
        @OnClick(R.id.btn_punch)
        public void punchClick() {
            if (mItemClickListener != null) {
                // The label is compared case-insensitively. A button reading "Punch Out" triggers
                // the blink before the click is reported.
                if (btnPunch.getText().toString().equalsIgnoreCase("Punch Out")) {
                    blink();
                }
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    int adapterPosition = getAdapterPosition();
                    int section = getParentPosition(adapterPosition);
                    int position = getChildPosition(adapterPosition);
                    mItemClickListener.punchClickPast(section, position);
                }
            }
        }

        @Nullable
        @BindView(R.id.txt_shift_title)
        public TextView txtShiftTitle;

        @Nullable
        @BindView(R.id.chronometer1)
        public Chronometer chronometer1;


        @Nullable
        @BindView(R.id.lv_heading)
        public LinearLayout lvheading;

        @Nullable
        @BindView(R.id.lv_session)
        public LinearLayout lvSession;

        @Nullable
        @BindView(R.id.txt_remaining_time)
        public TextView txtRemainingTime;

        @Nullable
        @BindView(R.id.lv_header_content)
        public LinearLayout lvHeaderContent;

        @Nullable
        @BindView(R.id.lv_header_message)
        public LinearLayout lvHeaderMessage;

        @Nullable
        @BindView(R.id.txt_shift_calledout)
        public TextView txtShiftCalledOut;


        @Nullable
        @BindView(R.id.txt_shift_timee)
        public TextView txtTime;

        @Nullable
        @BindView(R.id.txt_shift_date)
        public TextView txtShiftDate;

        @Nullable
        @BindView(R.id.txt_shift_reason)
        public TextView txtShiftReason;

        @Nullable
        @BindView(R.id.img_reason_icon)
        public ImageView imgReasonIcon;

        @Nullable
        @BindView(R.id.cv_layout)
        public CardView lvCardView;

        /**
         * Per holder, so each MapView gets onCreate and getMapAsync at most once, however many
         * times it is rebound.
         */
        private boolean mapCreated = false;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * MapView needs onCreate before getMapAsync. This runs on every bind, but the map is
         * created and asked for only once per view.
         */
        public void initializeMapView() {
            try {
                // map is null in the header layout, and the flag stops a recycled holder from
                // re-creating its MapView.
                if (map != null && !mapCreated) {
                    mapCreated = true;
                    // Initialise the MapView
                    map.onCreate(null);
                    map.getMapAsync(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Fills in the full shift card. It needs a non-null project, and it needs the
         * map, cardView and btnPunch views to be in the layout, or it throws a
         * NullPointerException.
         */
        public void bindContent(ShiftResult shiftResult, String fTitle) {

            // Both the project and the full-card views are dereferenced without checks. The
            // address is optional and yields an empty location string when missing.
            String projectName = shiftResult.getProject().getName();
            String punchStatus = shiftResult.getPunchStatus();
            String calledOutStatus = null;
            if (shiftResult.getCalledOutRequest() != null) {
                calledOutStatus = shiftResult.getCalledOutRequest().getStatus();
            }


            String location = "";
            if (shiftResult.getProject().getAddress() != null) {
                location = getLocation(shiftResult.getProject().getAddress());
            }
            if ((shiftResult != null) && (shiftResult.getFrom() != null)) {
                DateTime_Parser.getDeadLineTime(shiftResult.getFrom());
            }
            String time = getShiftTiming(shiftResult);

            initializeMapView();
            // The tag carries the row being bound now, so an onMapReady that fires later draws
            // this row and not the one bound when the map was first requested.
            map.setTag(shiftResult);
            // googleMap stays null until onMapReady. Once it is set, clearing it first removes the
            // previous row's markers and circle before drawing this one.
            if (googleMap != null) {
                googleMap.clear();
                setMapLocation(googleMap, shiftResult);
            }

            // A called_out status always wins and shows a disabled grey button. Otherwise the
            // punch card appears only when checkValidTimeBtn passes, or when checkValidTime passes
            // and this shift's id equals enableShift. In every other case the card is hidden.
            if ("called_out".equalsIgnoreCase(shiftResult.getStatus())) {
                cardView.setVisibility(View.VISIBLE);
                btnPunch.setVisibility(View.VISIBLE);
                btnPunch.setEnabled(false);
                btnPunch.setBackgroundResource(R.drawable.btn_grey_selector);
                btnPunch.setText(context.getResources().getString(R.string.called_out));
            } else if ((ShiftDetailActivity.checkValidTimeBtn(shiftResult)) || ((ShiftDetailActivity.checkValidTime(shiftResult)) && (Common_Utils.isNotNullOrEmpty(enableShift)) && (enableShift.equalsIgnoreCase(shiftResult.getId())))) {
                isNextShift = true;
                cardView.setVisibility(View.VISIBLE);
                // With a valid location, a punched-in shift gets red, a pending called-out request
                // disables the button and turns it grey, and no called-out status gives green. A
                // called-out status other than pending leaves the background unchanged.
                if (gpsTracker.validLocation()) {
                    btnPunch.setEnabled(true);

                    if (((Common_Utils.isNotNullOrEmpty(punchStatus)) && (punchStatus.equalsIgnoreCase("punch_in")))) {
                        btnPunch.setBackgroundResource(R.drawable.btn_red_selector);
                    } else if (Common_Utils.isNotNullOrEmpty(calledOutStatus)) {
                        if (calledOutStatus.equalsIgnoreCase("pending")) {
                            btnPunch.setEnabled(false);
                            btnPunch.setBackgroundResource(R.drawable.btn_grey_selector);
                        }
                    } else {
                        btnPunch.setBackgroundResource(R.drawable.btn_green_selector);
                    }
                } else {
                    // Without a valid location, only travel-only shifts (flag containing "1") get
                    // the same colouring as above. All other shifts get an enabled green button.
                    if (((Common_Utils.isNotNullOrEmpty(shiftResult.getIs_travel_only_shift())) && (shiftResult.getIs_travel_only_shift().contains("1")))) {
                        btnPunch.setEnabled(true);
                        if (((Common_Utils.isNotNullOrEmpty(punchStatus)) && (punchStatus.equalsIgnoreCase("punch_in")))) {
                            btnPunch.setBackgroundResource(R.drawable.btn_red_selector);
                        } else if (Common_Utils.isNotNullOrEmpty(calledOutStatus)) {
                            if (calledOutStatus.equalsIgnoreCase("pending")) {
                                btnPunch.setEnabled(false);
                                btnPunch.setBackgroundResource(R.drawable.btn_grey_selector);
                            }
                        } else {
                            btnPunch.setBackgroundResource(R.drawable.btn_green_selector);
                        }
                    } else {
                        btnPunch.setEnabled(true);
                        btnPunch.setBackgroundResource(R.drawable.btn_green_selector);
                    }
                }


                // The label depends only on punchStatus. "punch_in" shows the punch-out text, and
                // anything else, including null, shows the punch-in text.
                if (((Common_Utils.isNotNullOrEmpty(punchStatus)) && (punchStatus.equalsIgnoreCase("punch_in")))) {
                    btnPunch.setText(context.getResources().getString(R.string.punchout));
                } else {
                    btnPunch.setText(context.getResources().getString(R.string.punchin));

                }

            } else {
                cardView.setVisibility(View.GONE);
            }


            txtProjectname.setText(projectName);
            txtLocation.setText(location);
            txtShiftTime.setText(time);
            // This runs after all the branches above, so the button ends hidden after every
            // bindContent. Only cardView's visibility and the button's enabled state, background
            // and text are kept.
            btnPunch.setVisibility(View.GONE);
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            try {
                // Initialises the Maps SDK before BitmapDescriptorFactory is used in
                // setMapLocation.
                MapsInitializer.initialize(AtlantisApp.getAppContext());
                this.googleMap = googleMap;
                ShiftResult shiftResult = null;
                if (map != null) {
                    if (map.getTag() != null) {
                        // Reads the row stored by the latest bindContent, so the map shows
                        // whatever the holder is currently bound to.
                        shiftResult = (ShiftResult) map.getTag();
                    }
                }
                if (shiftResult != null) {
                    setMapLocation(googleMap, shiftResult);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        public final void blink()
        {
            // lvSession is absent from some layouts, and then there is nothing to animate.
            if (lvSession == null) {
                return;
            }
            lvSession.setAnimation(Common_Utils.getBlinkAnimation());
            // Handler() uses the calling thread's looper, which is the UI thread for a click. The
            // animation is cancelled after 3000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run()
                {
                    lvSession.getAnimation().cancel();
                }
            }, 3000);
        }


        /**
         * Used only by the message layout, which shows nothing but the shift's time range.
         */
        public void bindContent1(ShiftResult shiftResult) {
            String time = getShiftTiming(shiftResult);
            txtTime.setText(time);
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClickPast(int section, int position);

        void punchClickPast(int section, int position);

        void onAutoRefreshFuture();
    }

    /**
     * Builds the time range from the from and to values. For example, if get_FROM_TIME gives
     * "9:00" and "17:00", the result is "9:00 to 17:00".
     */
    public final String getShiftTiming(ShiftResult shiftResult) {
        String fromDate = shiftResult.getFrom();
        String toDate = shiftResult.getTo();
        String fromTime = DateTime_Parser.get_FROM_TIME(fromDate);
        String toTime = DateTime_Parser.get_FROM_TIME(toDate);
        return fromTime + " to " + toTime;
    }

    public final void setMapLocation(GoogleMap googleMap, ShiftResult shiftResult) {
        try {
            // The defaults apply when data is missing. Coordinates fall back to 0,0 and the
            // punch-area radius to 0, so the site marker is still drawn.
            Double latFlag = 0.0;
            Double lonFlag = 0.0;
            Double punchAreaFlag = 0.0;
            if (shiftResult.getProject() != null) {
                if (shiftResult.getProject().getAddress() != null) {
                    if ((shiftResult.getProject().getAddress().getLat() != null) && (shiftResult.getProject().getAddress().get_long() != null)) {
                        latFlag = shiftResult.getProject().getAddress().getLat();
                        lonFlag = shiftResult.getProject().getAddress().get_long();
                    }
                }
            }
            if (shiftResult != null) {
                if (shiftResult.getProject() != null) {
                    if (shiftResult.getProject().getAddress() != null) {
                        if (shiftResult.getProject().getAddress().getPunchArea() != null) {
                            punchAreaFlag = shiftResult.getProject().getAddress().getPunchArea();
                        }
                    }
                }

            }
            // A null project throws here. The catch below stops the drawing, leaving only what was
            // added before.
            String projectName = shiftResult.getProject().getName();
            googleMap.getUiSettings().setZoomControlsEnabled(false);
            double lat = latFlag;
            double lon = lonFlag;
            List<LatLng> pList = new ArrayList<>();
            LatLng latLngTest = new LatLng(lat, lon);
            pList.add(latLngTest);
            Bitmap bitmap = Common_Utils.getBitmapFromVectorDrawable(context, R.drawable.ic_my_location_pin);
            googleMap.addMarker(new MarkerOptions()
                    .position(latLngTest)
                    .title(projectName)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));

            // These camera moves are overridden by zoomRoute at the end, which moves the camera to
            // the bounds immediately.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLngTest));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(16));
            LatLng currentLocation = gpsTracker.getCurrentLocation();
            // A current location of 0 latitude or 0 longitude is treated as unknown. It gets no
            // marker and is left out of the points that zoomRoute fits.
            if ((currentLocation.latitude != 0d) && (currentLocation.longitude != 0d)) {
                Bitmap bitmap2 = Common_Utils.getBitmapFromVectorDrawable(context, R.drawable.ic_my_location_pin_accent);
                googleMap.addMarker(new MarkerOptions()
                        .position(currentLocation)
                        .title("My Location")
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap2)));
                pList.add(currentLocation);
            }
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(latLngTest);
            builder.include(currentLocation);
            builder.build();
            // The circle is centred on the site, with the address's punch area as its radius.
            // CircleOptions takes the radius in metres, so a missing punch area gives a zero-size
            // circle.
            CircleOptions circleOptions = new CircleOptions()
                    .center(latLngTest)
                    .radius(punchAreaFlag)
                    .strokeWidth(3f)
                    .strokeColor(0x202196F3)
                    .fillColor(0x202196F3);
            googleMap.addCircle(circleOptions);
            zoomRoute(googleMap, pList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void zoomRoute(GoogleMap googleMap, List<LatLng> lstLatLngRoute) {
        try {
            // With a single point the bounds collapse to that point. The 100 px padding applies on
            // every edge. newLatLngBounds with padding can throw if the map has not been laid out
            // yet, and the catch absorbs that.
            if (googleMap == null || lstLatLngRoute == null || lstLatLngRoute.isEmpty()) return;
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (LatLng latLngPoint : lstLatLngRoute) {
                boundsBuilder.include(latLngPoint);
            }
            int padding = 100; // offset from edges of the map in pixels
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding);
            googleMap.moveCamera(cu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds up to three lines: an optional "room, floor" line, then "line1, line2", then "city
     * state - zip", then country. Null parts print as empty text. An exception returns whatever has
     * been built so far.
     */
    public final String getLocation(Address address) {
        String strAddress = "";
        try {
            String addressLine1 = Objects.toString(address.getAddressLine1(), "");
            String addressLine2 = Objects.toString(address.getAddressLine2(), "");
            String city = Objects.toString(address.getCity(), "");
            String state = "";
            if (address.getStates() != null) {
                state = Objects.toString(address.getStates().getStateCode(), "");
            }
            String country = Objects.toString(address.getCountry(), "");
            String zipCode = Objects.toString(address.getZip(), "");
            String roomName = address.getRoomName();
            String floorNo = address.getFloorNo();
            // Examples: room "R1" with floor "2" gives "R1, 2". Room only gives "R1, ". Floor only
            // gives "2". The prefix, when present, is followed by a newline.
            if (Common_Utils.isNotNullOrEmpty(roomName)) {
                strAddress = roomName + ", ";
            }
            if (Common_Utils.isNotNullOrEmpty(floorNo)) {
                if (Common_Utils.isNotNullOrEmpty(strAddress)) {
                    strAddress += floorNo;
                } else {
                    strAddress = floorNo;
                }
            }

            // Full example: room "R1", floor "2", line1 "1 Main", line2 "Apt", city "Town", state
            // "ST", zip "123", country "C" gives "R1, 2\n1 Main, Apt\nTown ST - 123\nC". The
            // separators always print, so empty parts leave text such as ", ".
            if (Common_Utils.isNotNullOrEmpty(strAddress)) {
                strAddress += "\n";
                strAddress += addressLine1 + ", " +
                        addressLine2 + "\n" +
                        city + " " + state + " " + "-" + " " + zipCode + "\n" +
                        country;
            } else {
                strAddress = addressLine1 + "," + " " +
                        addressLine2 + "\n" +
                        city + " " + state + " " + "-" + " " + zipCode + "\n" +
                        country;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strAddress;
    }

    public void startService() {
    }

    public void stopService() {
    }

    /**
     * Reads the flag that bindContent raises when a row qualifies for punching.
     */
    public boolean isNextShift() {
        return isNextShift;
    }

    public void setNextShift(boolean isNextShift) {
        this.isNextShift = isNextShift;
    }
}
