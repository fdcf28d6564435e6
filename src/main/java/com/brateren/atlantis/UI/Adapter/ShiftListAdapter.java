/*
 * Feeds a RecyclerView with one header row followed by one row per ShiftResult in mData, so every
 * adapter position p above zero shows mData[p - 1]. getItemViewType marks position 0 as type 0,
 * and onCreateViewHolder inflates the header or shift layout for the type. onBindViewHolder fills
 * only shift rows: it builds the address and time text, puts a site marker on the row's MapView,
 * and shows the punch card only when the shift's time window and the device location pass their
 * checks. Row and punch taps reach the registered OnItemClickListener with the data index, not the
 * adapter position.
 */
package com.brateren.atlantis.UI.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brateren.atlantis.Pojo.Shift_Item.Address;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.GPS_Location.GPSTracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class ShiftListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    public List<ShiftResult> mData = null;
    public Context context;
    public OnItemClickListener mItemClickListener;
    /**
     * Shared by all rows: each row's map callback overwrites it, so it holds whichever map became
     * ready last.
     */
    public GoogleMap mMap;
    /**
     * Created once per adapter and used while binding to test whether the device is inside a
     * site's punch area.
     */
    public GPSTracker gpsTracker;


    public ShiftListAdapter(Context context, List<ShiftResult> data) {
        mData = data;
        this.context = context;
        gpsTracker = new GPSTracker(context);

    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v;

        // Type 0 comes only from position 0 through getItemViewType, and type 1 from every other
        // position; any other type makes this method return null.
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.custom_header_current_shift, parent, false);
            HeaderViewHolder vh = new HeaderViewHolder(v);
            return vh;
        } else if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.custom_current_shift_list_row, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof ViewHolder) {
            // Position 0 is the header, so row positions shift down by one: three shifts give four
            // adapter positions, and position 1 binds mData[0].
            final ShiftResult current = mData.get(position - 1);


            final ViewHolder vh = (ViewHolder) holder;

            final String pname = current.getProject().getName();
            // The coordinates are kept as strings for use inside the map callback, then parsed
            // back to doubles there and again in the punch-area check below.
            final String lat = String.valueOf(current.getProject().getAddress().getLat());
            final String longi = String.valueOf(current.getProject().getAddress().get_long());
            final Double punchArea = current.getProject().getAddress().getPunchArea();
            final String punchStatus = current.getPunchStatus();

            String location = getLocation(current.getProject().getAddress());
            String shiftTiming = getShiftTiming(current);
            String shiftDate = DateTime_Parser.get_FROM_DATE(current.getDay());
            DateTime_Parser.isValidCurrentDate(current.getFrom());


            // Initialise the MapView
            vh.map.onCreate(null);
            // Set the map ready callback to receive the GoogleMap object
            vh.map.getMapAsync(new OnMapReadyCallback() {
                // Can run after this bind has returned. clear removes any marker a recycled view
                // showed for an earlier shift; the site marker is then added and the camera moved
                // onto it.
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    mMap = googleMap;

                    // Show the zoom buttons
                    mMap.getUiSettings().setZoomControlsEnabled(true);

                    double latd = Double.parseDouble(lat);
                    double longt = Double.parseDouble(longi);

                    LatLng siteLatLng = new LatLng(latd, longt);
                    mMap.clear();
                    mMap.addMarker(new MarkerOptions().position(siteLatLng).title(pname));
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(siteLatLng));
                }
            });

            // The punch card shows only when both checks pass: DateTime_Parser accepts the shift's
            // from/to window, and the GPS tracker places the device within punchArea of the site.
            // Every other case hides it, which also resets a recycled row.
            if (DateTime_Parser.isValidDateTime(current.getFrom(), current.getTo())) {
                if (gpsTracker.validLocation(Double.parseDouble(lat), Double.parseDouble(longi), punchArea)) {
                    // show Punch In/Out Button

                    vh.cardView.setVisibility(View.VISIBLE);
                    // A status of punch_in, in any letter case, means the user is already in, so
                    // the button offers punch-out on a red background. A null, empty or other
                    // status offers punch-in on green.
                    if (Common_Utils.isNotNullOrEmpty(punchStatus) && punchStatus.equalsIgnoreCase("punch_in")) {
                        vh.btnPunch.setText(context.getResources().getString(R.string.punchout));
                        vh.btnPunch.setBackgroundResource(R.drawable.btn_red_selector);
                    } else {
                        vh.btnPunch.setText(context.getResources().getString(R.string.punchin));
                        vh.btnPunch.setBackgroundResource(R.drawable.btn_green_selector);
                    }

                } else {
                    // outside the site's punch area

                    vh.cardView.setVisibility(View.GONE);

                }
            } else {
                vh.cardView.setVisibility(View.GONE);
            }


            vh.txtProjectname.setText(pname);
            vh.txtLocation.setText(location);
            vh.txtShiftDate.setText(shiftDate);
            vh.txtShiftTime.setText(shiftTiming);


        }

    }


    /**
     * Formats both ends of the shift with DateTime_Parser.get_FROM_TIME and joins them, so
     * formatted times A and B give "A To B".
     */
    public final String getShiftTiming(ShiftResult current) {

        String fromTime = current.getFrom();
        String toTime = current.getTo();

        fromTime = DateTime_Parser.get_FROM_TIME(fromTime);
        toTime = DateTime_Parser.get_FROM_TIME(toTime);

        return fromTime + " To " + toTime;
    }

    /**
     * Builds a multi-line address: optional "room, floor" line, then "line1, line2", "city state -
     * zip" and the country; null parts show as empty text.
     */
    public final String getLocation(Address address) {

        // Room and floor are read as they are and used only when Common_Utils.isNotNullOrEmpty
        // accepts them; every other part falls back to empty text.
        String roomName = address.getRoomName();
        String floorNo = address.getFloorNo();
        String addressLine1 = address.getAddressLine1() == null ? "" : address.getAddressLine1();
        String addressLine2 = address.getAddressLine2() == null ? "" : address.getAddressLine2();
        String city = address.getCity() == null ? "" : address.getCity();
        String stateCode = address.getStates() == null || address.getStates().getStateCode() == null ? "" : address.getStates().getStateCode();
        String country = address.getCountry() == null ? "" : address.getCountry();
        String zip = address.getZip() == null ? "" : address.getZip();

        String text = null;

        if (Common_Utils.isNotNullOrEmpty(roomName)) {
            text = roomName;

            // The floor is appended only when present; the room line always ends with a newline.
            if (Common_Utils.isNotNullOrEmpty(roomName) && Common_Utils.isNotNullOrEmpty(floorNo)) {
                text += ", " + floorNo;
            }

            // With room R1, floor 2, line1 L1, an empty line2, city C, state S, zip Z and country
            // N, this gives "R1, 2", "L1, ", "C S - Z" and "N" on four lines. The separators stay
            // even when parts are empty.
            text += "\n" + addressLine1 + ", " + addressLine2 + "\n" + city + " " + stateCode + " - " + zip + "\n" + country;
        } else {

            text = addressLine1 + ", " + addressLine2 + "\n" + city + " " + stateCode + " - " + zip + "\n" + country;
        }
        return text;
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every later position, up to mData.size(), is a shift row.
        if (isPositionHeader(position))
            return 0;

        return 1;
    }

    /*return count+1 as 1 item in adapter for header view*/
    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_projectname)
        public TextView txtProjectname;
        @BindView(R.id.txt_shift_date)
        public TextView txtShiftDate;
        @BindView(R.id.txt_shift_time)
        public TextView txtShiftTime;
        @BindView(R.id.btn_punch)
        public Button btnPunch;

        @BindView(R.id.txt_location)
        public TextView txtLocation;

        @BindView(R.id.map)
        public MapView map;

        @BindView(R.id.ft_detail)
        public FontText ftDetail;

        @BindView(R.id.card_view)
        public CardView cardView;


        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);

            // Taps anywhere on the row go to onClick; the punch button has its own listener, set
            // by ButterKnife.bind.
            v.setOnClickListener(this);
        }


        /**
         * Reports the data index, which is the adapter position minus one for the header; the tap
         * is ignored when no listener is set.
         */
        @Override
        public void onClick(View v) {
            if (v == null) {
                System.out.println("nulll");
            }
            // Pass the view to the interface
            if (mItemClickListener != null)
                mItemClickListener.onItemClick(v, getAdapterPosition() - 1);
        }


        @OnClick(R.id.btn_punch)
        public void punchClick() {
            if (mItemClickListener != null) {
                mItemClickListener.punchClick(getAdapterPosition() - 1);
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {


        public HeaderViewHolder(View view) {
            super(view);

        }

        @BindView(R.id.chronometer1)
        public Chronometer chronometer1;

        @BindView(R.id.lv_session)
        public LinearLayout lvSession;


    }


    // Define the listener interface
    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void punchClick(int position);

    }

    /**
     * Replaces any earlier listener; passing null turns off both the row and the punch callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    /**
     * Used by getItemViewType to pick the header layout for position 0 only.
     */
    public final boolean isPositionHeader(int position) {
        return position == 0;
    }
}
