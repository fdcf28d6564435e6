/*
 * Feeds a sectioned RecyclerView of shifts, where each AllCurrentShiftData in mData is one section
 * with a header title and a list of ShiftResult rows. A row shows one of two things: a compact
 * called-out message, for absent or called-out shifts in a "Future Shift" section, or full content
 * with project, address, time range, a map and a punch card. Whether the punch card shows, and its
 * colour, depends on the ShiftDetailActivity time checks, enableShift, GPSTracker location
 * validity and the punch and called-out statuses. Map drawing is asynchronous: bindContent stores
 * the row's ShiftResult as the MapView tag and onMapReady reads it back. Detail and punch clicks
 * reach OnItemClickListener as section and row positions.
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

public class FutureShiftAdapter extends SectionedRecyclerViewAdapter<FutureShiftAdapter.ViewHolder> {

    public boolean isCounterRunning = false;
    public Context context;
    public List<AllCurrentShiftData> mData;
    public OnItemClickListener mItemClickListener;
    /**
     * Created once in the constructor and shared by every row. It is used both for the
     * punch-button location check and for the current-location marker.
     */
    public GPSTracker gpsTracker;
    /**
     * Set to true by bindContent whenever a row's punch card is shown. Otherwise it changes only
     * through setNextShift.
     */
    public boolean isNextShift;
    /**
     * Compared with a row's id. When they match and ShiftDetailActivity.checkValidTime passes,
     * that row shows its punch card even if checkValidTimeBtn fails.
     */
    public String enableShift;
    public static final int NOTIFICATION_ID = 199;

    public FutureShiftAdapter(Context context, List<AllCurrentShiftData> data) {
        this.mData = data;
        this.context = context;
        gpsTracker = new GPSTracker(context);
    }


    @Override
    public int getItemCount(int section) {
        // Each section has as many rows as its ShiftResult list has entries.
        return mData.get(section).getShiftResultList().size();
    }

    @Override
    public int getSectionCount() {
        return mData.size();
    }

    @Override
    public FutureShiftAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, boolean isHeader) {
        View view;
        if (isHeader) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.future_shift_header_row, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_current_shift_list_row, parent, false);
            view.setId(R.id.card_view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder holder, int section) {
        try {
            // Any exception is printed and swallowed, so a failing header keeps whatever its
            // recycled views last showed.
            String title = mData.get(section).getHeaderTitle();
            holder.txtShiftTitle.setText(title);

            // An empty section throws IndexOutOfBoundsException here. The catch below handles it,
            // and the session views then keep their earlier visibility.
            ShiftResult shiftResult = mData.get(section).getShiftResultList().get(0);
            // Both title cases hide the session and remaining-time views.
            if (title.equalsIgnoreCase("Current Shift")) {
                holder.lvSession.setVisibility(View.GONE);
                holder.txtRemainingTime.setVisibility(View.GONE);
            } else {
                holder.lvSession.setVisibility(View.GONE);
                holder.txtRemainingTime.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int section, int relativePosition, int absolutePosition) {
        // relativePosition indexes the row within its section, not the whole list.
        ShiftResult pojo = mData.get(section).getShiftResultList().get(relativePosition);
        AbsentReason absentReason = pojo.getAbsentReason();
        String project_name = null;
        String reason = null;
        String icon = null;
        // Project name, reason and icon are collected only when the shift has an absent reason.
        // Otherwise they stay null, so a message row shows "No Project" and an empty reason.
        if (absentReason != null) {
            //Getting project name
            project_name = pojo.getProject().getName();
            //Getting reason,icon
            AbsentReason pojoabsentReason = pojo.getAbsentReason();
            if (pojoabsentReason != null) {
                reason = pojoabsentReason.getName();
                icon = pojoabsentReason.getIcon();
            }
        }
        String dt = pojo.getDay();
        // This is the future-header title, not the header title shown by onBindHeaderViewHolder.
        // Only this value chooses the row layout.
        String val = mData.get(section).getFutureHeaderTitle();

        String checkValue = pojo.getStatus();
        // Reset to visible on every bind because a recycled holder may still carry GONE from a
        // "Benched Unpaid" row.
        holder.lvCardView.setVisibility(View.VISIBLE);
        // Cases: a "Future Shift" section with status absent or called_out and reason "Benched
        // Unpaid" shows both areas and hides the card. Other absent or called_out rows show only
        // the message with date, project, reason and icon. Every other row shows the full content.
        if (Common_Utils.isNotNullOrEmpty(val) && val.equalsIgnoreCase("Future Shift")) {
            if (Common_Utils.isNotNullOrEmpty(checkValue) && (checkValue.equalsIgnoreCase("absent") || checkValue.equalsIgnoreCase("called_out"))) {
                if (pojo.getAbsentReason() != null && Common_Utils.isNotNullOrEmpty(pojo.getAbsentReason().getName()) && pojo.getAbsentReason().getName().equalsIgnoreCase("Benched Unpaid")) {
                    holder.lvHeaderMessage.setVisibility(View.VISIBLE);
                    holder.lvHeaderContent.setVisibility(View.VISIBLE);
                    holder.lvCardView.setVisibility(View.GONE);
                } else {
                    holder.lvHeaderMessage.setVisibility(View.VISIBLE);
                    String date = DateTime_Parser.get_FROM_DATE1(dt);
                    // The date and project texts are always written. The reason text is cleared
                    // when there is no reason.
                    holder.txtShiftDate.setText(date);
                    if (Common_Utils.isNotNullOrEmpty(project_name)) {
                        holder.txtShiftCalledOut.setText(project_name);
                    } else {
                        holder.txtShiftCalledOut.setText("No Project");
                    }
                    if (Common_Utils.isNotNullOrEmpty(reason)) {
                        holder.txtShiftReason.setText("Reason: " + reason);
                    } else {
                        holder.txtShiftReason.setText("");
                    }
                    String photo = icon;
                    // With no icon, the image view keeps whatever it last displayed.
                    if (Common_Utils.isNotNullOrEmpty(photo)) {
                        if (photo != null) {
                            if (!photo.contains("http://") && !photo.contains("https://")) photo = RestClient.SERVER_APIURL_IMAGE + photo;
                            Common_Utils.loadImageFromUrl(photo, holder.imgReasonIcon, R.drawable.ic_shift_new);
                        }
                    }
                    holder.lvHeaderContent.setVisibility(View.GONE);
                    holder.bindContent1(pojo);
                }
            } else {
                holder.lvHeaderMessage.setVisibility(View.GONE);
                holder.lvHeaderContent.setVisibility(View.VISIBLE);
                holder.bindContent(pojo, val);
            }
        } else {
            holder.lvHeaderMessage.setVisibility(View.GONE);
            holder.lvHeaderContent.setVisibility(View.VISIBLE);
            holder.bindContent(pojo, val);
        }
    }

    /**
     * Callbacks for shift row and punch button clicks
     */
    public interface OnItemClickListener {
        /**
         * Called with the section index and the row index within that section.
         */
        void  onItemClickFuture(int parentPosition, int childPosition);

       /**
        * Called on a punch click with the same section and row indexes.
        */
       void punchClickFuture(int parentPosition, int childPosition);

        void onAutoRefreshFuture();
    }

    public void setOnItemClickListener( OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Serves both header and row layouts, so every bound view is nullable. Also receives the
     * map-ready callback for its own MapView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {

        @Nullable
        @BindView(R.id.txt_shift_time)
        public TextView txtShiftTime;
        @Nullable
        @BindView(R.id.map)
        public MapView map;
        @Nullable
        @BindView(R.id.txt_projectname)
        public TextView txtProjectname;
        @Nullable
        @BindView(R.id.ft_detail)
        public FontText ftDetail;
        @Nullable
        @BindView(R.id.lv_detail)
        public LinearLayout lvDetail;
        @Nullable
        @BindView(R.id.txt_location)
        public TextView txtLocation;
        @Nullable
        @BindView(R.id.card_view_btn)
        public CardView cardView;
        @Nullable
        @BindView(R.id.btn_punch)
        public Button btnPunch;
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
         * Null until onMapReady first runs for this holder. After that it is reused, so later
         * binds can draw immediately.
         */
        public GoogleMap googleMap;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and attaches the click handlers declared below.
            ButterKnife.bind(this, itemView);
        }

        public void bindContent(ShiftResult pojo, String futureHeaderTitle) {
            String projectName = pojo.getProject().getName();
            String punchStatus = pojo.getPunchStatus();
            String currentStatus = null;
            if (pojo.getCalledOutRequest() != null)
                currentStatus = pojo.getCalledOutRequest().getStatus();
            String address = "";
            if (pojo.getProject().getAddress() != null)
                address = getLocation(pojo.getProject().getAddress());
            if (pojo != null && pojo.getFrom() != null)
                DateTime_Parser.getDeadLineTime(pojo.getFrom());
            String shiftTime = getShiftTiming(pojo);
            //Init Map
            initializeMapView();
            //Setting tag
            map.setTag(pojo);

            // A holder whose map is already ready redraws right away for the newly bound shift.
            if (googleMap != null) {
                //Show Map Location
                setMapLocation(googleMap, pojo);
            }

            // A null status is not treated as called out. Called-out shifts always get a disabled grey button,
            // whatever the time or location checks say.
            if ("called_out".equalsIgnoreCase(pojo.getStatus())) {
                cardView.setVisibility(View.VISIBLE);
                btnPunch.setVisibility(View.VISIBLE);
                btnPunch.setEnabled(false);
                btnPunch.setBackgroundResource(R.drawable.btn_grey_selector);
                btnPunch.setText(context.getResources().getString(R.string.called_out));
            } else if (ShiftDetailActivity.checkValidTimeBtn(pojo)
                    || (ShiftDetailActivity.checkValidTime(pojo) && Common_Utils.isNotNullOrEmpty(enableShift) && enableShift.equalsIgnoreCase(pojo.getId()))) {

                isNextShift = true;
                cardView.setVisibility(View.VISIBLE);

                //Show Button Punch/Punch Out
                if (gpsTracker.validLocation()) {
                    btnPunch.setEnabled(true);
                    if (Common_Utils.isNotNullOrEmpty(punchStatus) && punchStatus.equalsIgnoreCase("punch_in")) {
                        btnPunch.setBackgroundResource(R.drawable.btn_red_selector);
                    } else if (Common_Utils.isNotNullOrEmpty(currentStatus)) {
                        if (currentStatus.equalsIgnoreCase("pending")) {
                            btnPunch.setEnabled(false);
                            btnPunch.setBackgroundResource(R.drawable.btn_grey_selector);
                        }
                    } else {
                        btnPunch.setBackgroundResource(R.drawable.btn_green_selector);
                    }
                } else if (Common_Utils.isNotNullOrEmpty(pojo.getIs_travel_only_shift()) && pojo.getIs_travel_only_shift().contains("1")) {
                    btnPunch.setEnabled(true);
                    if (Common_Utils.isNotNullOrEmpty(punchStatus) && punchStatus.equalsIgnoreCase("punch_in")) {
                        btnPunch.setBackgroundResource(R.drawable.btn_red_selector);
                    } else if (Common_Utils.isNotNullOrEmpty(currentStatus)) {
                        if (currentStatus.equalsIgnoreCase("pending")) {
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
                // The label follows the punch status alone. punch_in shows the punch-out text, and
                // anything else, including null, shows the punch-in text.
                if (Common_Utils.isNotNullOrEmpty(punchStatus) && punchStatus.equalsIgnoreCase("punch_in")) {
                    btnPunch.setText(context.getResources().getString(R.string.punchout));
                } else {
                    btnPunch.setText(context.getResources().getString(R.string.punchin));
                }
            } else {
                cardView.setVisibility(View.GONE);
            }

            txtProjectname.setText(projectName);
            txtLocation.setText(address);
            txtShiftTime.setText(shiftTime);
            btnPunch.setVisibility(View.GONE);
        }

        public void initializeMapView() {
            try {
                if (map != null) {
                    // A MapView needs onCreate before getMapAsync. The null bundle means no saved
                    // map state is restored.
                    map.onCreate(null);
                    map.getMapAsync(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * This callback is triggered when the map is ready to be used.
         */
        @Override
        public void onMapReady(GoogleMap googleMap) {
            try {
                // Initializes the Maps SDK before setMapLocation uses BitmapDescriptorFactory for
                // the marker icons.
                MapsInitializer.initialize(AtlantisApp.getAppContext());
                this.googleMap = googleMap;
                ShiftResult pojo = null;
                // The tag holds the ShiftResult most recently bound to this holder, so a recycled
                // holder draws its current shift.
                if (map != null)
                    pojo = (ShiftResult) map.getTag();

                if (pojo != null)
                    setMapLocation(this.googleMap, pojo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Optional
        @OnClick(R.id.lv_detail)
        public void onClickDetailView() {
            // NO_POSITION means the holder is not currently tied to an adapter item, so the click
            // is dropped. The flat position is converted by the base adapter's getParentPosition
            // and getChildPosition.
            if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int position = getAdapterPosition();
                mItemClickListener.onItemClickFuture(getParentPosition(position), getChildPosition(position));
            }
        }

        @Optional
        @OnClick(R.id.btn_punch)
        public void punchClick() {
            if (mItemClickListener != null) {
                // Compares the displayed label, so this depends on R.string.punchout resolving to
                // "Punch Out". The blink runs even when the position check below then drops the
                // click.
                if (btnPunch.getText().toString().equalsIgnoreCase("Punch Out")) {
                    blink();
                }
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    int position = getAdapterPosition();
                    mItemClickListener.punchClickFuture(getParentPosition(position), getChildPosition(position));
                }
            }
        }

        /**
         * Gives lvSession a blink animation and cancels it after 3000 ms. The Handler posts to the
         * looper of the calling thread.
         */
        public final void blink() {
            if (lvSession == null) return;

            lvSession.setAnimation(Common_Utils.getBlinkAnimation());
            final long period = 3000;

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    lvSession.getAnimation().cancel();
                }
            }, period);
        }

        /**
         * Fills only the time text used by the compact called-out message row.
         */
        public void bindContent1(ShiftResult pojo) {
            String shiftTime = getShiftTiming(pojo);
            txtTime.setText(shiftTime);
        }
    }

    /**
     * Formats both ends with DateTime_Parser.get_FROM_TIME and joins them as "<from> to <to>".
     */
    public final String getShiftTiming(ShiftResult pojo) {
        String shiftTime;
        String from = pojo.getFrom();
        String to = pojo.getTo();
        String txtFrom = DateTime_Parser.get_FROM_TIME(from);
        String txtTo = DateTime_Parser.get_FROM_TIME(to);
        shiftTime = txtFrom + " to " + txtTo;
        return shiftTime;
    }

    /**
     * Shows the project location, its punch area and the current location on the map
     */
    public final void setMapLocation(GoogleMap googleMap, ShiftResult pojo) {
        try {

            final List<LatLng> latlngs = new ArrayList<>();

            // Center of the Map
            Double latitude = 0.0;
            Double longitude = 0.0;
            Double raidus = 0.0;
            if (pojo != null && pojo.getProject() != null &&
                    pojo.getProject().getAddress() != null &&
                    pojo.getProject().getAddress().getLat() != null &&
                    pojo.getProject().getAddress().get_long() != null) {

                latitude = pojo.getProject().getAddress().getLat();
                longitude = pojo.getProject().getAddress().get_long();
            }

            if (pojo != null &&
                    pojo.getProject() != null &&
                    pojo.getProject().getAddress() != null &&
                    pojo.getProject().getAddress().getPunchArea() != null) {

                raidus = pojo.getProject().getAddress().getPunchArea();
            }

            String projectName = pojo.getProject().getName();

            //Hide Google Map Button
            googleMap.getUiSettings().setZoomControlsEnabled(false);
            // Cleared first so a recycled holder does not keep the previous shift's markers and
            // circle.
            googleMap.clear();

            // Add a marker at the project location
            LatLng latLng = new LatLng(latitude, longitude);
            latlngs.add(latLng);
            Bitmap icon = Common_Utils.getBitmapFromVectorDrawable(context, R.drawable.ic_my_location_pin);
            googleMap.addMarker(new MarkerOptions().position(latLng)
                    .title(projectName)
                    .icon(BitmapDescriptorFactory.fromBitmap(icon)));
            // The centring and zoom 16 are overridden by zoomRoute at the end whenever the map has
            // been laid out.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(16));

            //Current Location

            LatLng currentLatLng = gpsTracker.getCurrentLocation();

            // The current-location marker is added only when both coordinates are non-zero. Only
            // then does it join the points that zoomRoute fits.
            if (currentLatLng.latitude != 0.0 && currentLatLng.longitude != 0.0) {
                Bitmap icon1 = Common_Utils.getBitmapFromVectorDrawable(context, R.drawable.ic_my_location_pin_accent);
                googleMap.addMarker(new MarkerOptions().position(currentLatLng)
                        .title("My Location")
                        .icon(BitmapDescriptorFactory.fromBitmap(icon1)));
                latlngs.add(currentLatLng);
            }

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(latLng);

            //Include current latlang
            builder.include(currentLatLng);

            builder.build();

            // Draw the punch area around the project location
            googleMap.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(raidus)
                    .strokeWidth(3)
                    .strokeColor(0x202196f3)
                    .fillColor(0x202196f3));

            //Zoom to Route
            zoomRoute(googleMap, latlngs);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void zoomRoute(GoogleMap googleMap, List<LatLng> lstLatLngRoute) {
        try {
            // Returns early on an empty list because LatLngBounds.Builder.build throws when no
            // point has been included.
            if (googleMap == null || lstLatLngRoute == null || lstLatLngRoute.isEmpty()) return;

            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (LatLng latLngPoint : lstLatLngRoute)
                boundsBuilder.include(latLngPoint);

            int routePadding = 100;
            LatLngBounds latLngBounds = boundsBuilder.build();

            // newLatLngBounds with padding throws if the map has not been laid out yet. That
            // exception is caught below and the earlier camera move stays.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, routePadding));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, room "R1", floor "2", lines "A" and "B", city "C", state code "S", zip "Z" and
     * country "K" give "R1, 2\nA, B\nC S - Z\nK". With room "R1" and no floor, the first line is
     * "R1, ".
     */
    public final String getLocation(Address address) {
        String location = "";
        try {
            String addr1 = Objects.toString(address.getAddressLine1(), "");
            String addr2 = Objects.toString(address.getAddressLine2(), "");
            String city = Objects.toString(address.getCity(), "");
            // A null state object or null text field becomes empty text.
            String state = (address.getStates() == null) ? "" : Objects.toString(address.getStates().getStateCode(), "");
            String country = Objects.toString(address.getCountry(), "");
            String zip = Objects.toString(address.getZip(), "");
            String roomno = address.getRoomName();
            String floorno = address.getFloorNo();
            // Room and floor are read without null conversion. isNotNullOrEmpty decides whether
            // they are added at all.
            if (Common_Utils.isNotNullOrEmpty(roomno)) {
                location = roomno + ", ";
            }
            if (Common_Utils.isNotNullOrEmpty(floorno)) {
                if (Common_Utils.isNotNullOrEmpty(location)) location = location + floorno;
                else location = floorno;
            }
            // With neither room nor floor, the text starts directly at the address lines.
            if (Common_Utils.isNotNullOrEmpty(location))
                location = location + "\n" + addr1 + ", " + addr2 + "\n" + city + " " + state + " - " + zip + "\n" + country;
            else location = addr1 + ", " + addr2 + "\n" + city + " " + state + " - " + zip + "\n" + country;
        } catch (Exception e) {
            // A null address throws on the first getter, and the method then returns the empty
            // text.
            e.printStackTrace();
        }
        return location;
    }

    public boolean isNextShift() {
        return isNextShift;
    }

    public void setNextShift(boolean nextShift) {
        isNextShift = nextShift;
    }

    public void startService() {
    }

    public void stopService() {
    }


}
