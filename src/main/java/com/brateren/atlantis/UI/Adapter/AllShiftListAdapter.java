/*
 * Shows shifts grouped into date sections in a sectioned RecyclerView. Each AllShiftData entry is
 * one section: its header shows a date built from the header title, and its rows are its
 * ShiftResult items. One ViewHolder with nullable fields serves both header and row layouts.
 * onBindViewHolder gives each row one of three looks: a finalized shift with project, time,
 * location and an optional EODR badge; an absence card with reason text and icon; or a fixed
 * "Benched Unpaid" card for shifts with a null id. Taps on a row or its View button reach the
 * registered OnItemClickListener as section and item positions.
 */
package com.brateren.atlantis.UI.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.brateren.atlantis.Pojo.Shift_Item.Address;
import com.brateren.atlantis.Pojo.Shift_Item.AllShiftData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.SectionedRecyclerViewAdapter;
import com.brateren.atlantis.UI.Event.RefreshRecyclerviewPosition;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AllShiftListAdapter extends SectionedRecyclerViewAdapter<AllShiftListAdapter.ViewHolder> {


    /**
     * The caller's list is kept by reference, so changes the caller makes show up after the next
     * notify.
     */
    public List<AllShiftData> mData;
    /**
     * Null until setOnItemClickListener is called, and every click is ignored while it is null.
     */
    public OnItemClickListener mItemClickListener;


    // data is passed into the constructor
    public AllShiftListAdapter(List<AllShiftData> data, Context context) {
        this.mData = data;
    }

    @Override
    public int getSectionCount() {
        // One section per AllShiftData entry.
        return mData.size();
    }

    @Override
    public int getItemCount(int section) {
        // Expects each section's shift list to be non-null. getCheckItemCount is the variant that
        // returns 0 for a null list.
        return mData.get(section).getShiftResultList().size();
    }

    public int getCheckItemCount(int section) {
        if (mData.get(section).getShiftResultList() != null) {
            return mData.get(section).getShiftResultList().size();
        } else {
            return 0;
        }

    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder holder, int section) {
        // The header title is passed to DateTime_Parser.get_FROM_DATE1, and the returned text is
        // shown as the section date.
        String sectionName = mData.get(section).getHeaderTitle();
        String date = DateTime_Parser.get_FROM_DATE1(sectionName);
        holder.txtShiftDate.setText(date);


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int section, int relativePosition, int absolutePosition) {
        List<ShiftResult> shiftList = mData.get(section).getShiftResultList();
        ShiftResult shiftResult = shiftList.get(relativePosition);

        // Reformats the shift day from year-month-day text into month-day-two-digit-year text. A
        // parse failure or a null day is only logged, and binding continues.
        SimpleDateFormat simpledateFormat = new SimpleDateFormat("MM-dd-yy");
        SimpleDateFormat simpleformat = new SimpleDateFormat("yyyy-MM-dd");

        String shiftIndex;
        try {
            Date date = simpleformat.parse(shiftResult.getDay());
            shiftIndex = simpledateFormat.format(date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // If the shift's day equals Common_Utils.getCurrentDateMyShift (ignoring case), a
        // RefreshRecyclerviewPosition event carrying this section is posted on the default
        // EventBus. This happens on every bind of such a row, including rebinds while scrolling.
        if (Common_Utils.isNotNullOrEmpty(Common_Utils.getCurrentDateMyShift())) {
            if (Common_Utils.isNotNullOrEmpty(shiftResult.getDay())) {
                if (Common_Utils.getCurrentDateMyShift().equalsIgnoreCase(shiftResult.getDay())) {
                    EventBus.getDefault().post(new RefreshRecyclerviewPosition(true, section));
                }
            }
        }

        // Only shifts with a non-empty id reach the full or absence look. A null id goes to the
        // benched branch below.
        if (shiftList != null && shiftList.size() > 0 && Common_Utils.isNotNullOrEmpty(shiftResult.getId())) {

            // The full card needs a project, an address, non-empty location text and a status
            // containing the lowercase text "final". Any other shift with an id falls to the
            // absence card.
            if (shiftResult != null && shiftResult.getProject() != null && shiftResult.getProject().getAddress() != null
                    && Common_Utils.isNotNullOrEmpty(getLocation(shiftResult.getProject().getAddress())) && Common_Utils.isNotNullOrEmpty(shiftResult.getStatus()) && shiftResult.getStatus().contains("final")) {
                // Both containers are toggled on every bind because holders are recycled, and a
                // reused holder may still show the other look.
                holder.cardViewBenchedUnpaid.setVisibility(View.GONE);
                holder.llMainLayout.setVisibility(View.VISIBLE);
                String projectname = shiftResult.getProject() != null ? shiftResult.getProject().getName() : "N/A";
                String location = shiftResult.getProject() != null ? getLocation(shiftResult.getProject().getAddress()) : "N/A";
                // Builds the "from to to" text from the shift's from and to values.
                String shiftTiming = getShiftTiming(shiftResult);



                holder.txtProjectname.setText(projectname);
                holder.txtLocation.setText(location);
                holder.txtShiftTime.setText(shiftTiming);
                // The badge shows only for an EODR status containing "Pending" or "Submitted"; a
                // null or empty status also hides it. Background and text are both set each time
                // so a recycled badge never keeps the other state.
                if (shiftResult != null && Common_Utils.isNotNullOrEmpty(shiftResult.getEodrStatus())) {
                    holder.lvEODR.setVisibility(View.VISIBLE);
                    // An EODR status that contains neither "Pending" nor "Submitted" hides the
                    // EODR badge.
                    if (shiftResult.getEodrStatus().contains("Pending")) {
                        holder.txtStatus.setBackgroundResource(R.drawable.custom_button_corner_pending);
                        holder.txtStatus.setText("EODR Pending");
                    } else if (shiftResult.getEodrStatus().contains("Submitted")) {
                        holder.txtStatus.setBackgroundResource(R.drawable.custom_green_corner_approved);
                        holder.txtStatus.setText("EODR Submitted");
                    } else {
                        holder.lvEODR.setVisibility(View.GONE);
                    }
                } else {
                    holder.lvEODR.setVisibility(View.GONE);

                }
            } else {
                // Absence card: the full layout is hidden and the reason area is shown instead.
                holder.cardViewBenchedUnpaid.setVisibility(View.VISIBLE);
                holder.llMainLayout.setVisibility(View.GONE);

                // The View button appears only when there is an absence reason and the project
                // address is usable. With a reason but no usable address, the button is hidden.
                // With no reason at all, the msg shows "No Project", the icon is reset and the
                // button hidden.
                if (shiftResult.getAbsentReason() != null && Common_Utils.isNotNullOrEmpty(shiftResult.getAbsentReason().getName()) && shiftResult.getProject() != null && shiftResult.getProject().getAddress() != null && Common_Utils.isNotNullOrEmpty(Common_Utils.getLocation(shiftResult.getProject().getAddress()))) {
                    String reason = shiftResult.getAbsentReason().getName();
                    holder.btnView.setVisibility(View.VISIBLE);

                    // For example, reason "Sick" shows as "Sick , No Project".
                    holder.txtShowMsg.setText(reason + " , No Project");
                    if (shiftResult != null && shiftResult.getAbsentReason() != null && Common_Utils.isNotNullOrEmpty(shiftResult.getAbsentReason().getIcon())) {
                        // The icon is loaded from its URL with image_default as the fallback. When
                        // there is no URL, image_default is set directly so a recycled holder
                        // drops its old icon.
                        Common_Utils.getImageFromServerHTTPS(holder.ivIcon, shiftResult.getAbsentReason().getIcon(), R.drawable.image_default);
                    } else {
                        holder.ivIcon.setImageResource(R.drawable.image_default);
                    }
                }else if (shiftResult.getAbsentReason() != null && Common_Utils.isNotNullOrEmpty(shiftResult.getAbsentReason().getName())) {
                    String reason = shiftResult.getAbsentReason().getName();
                    holder.btnView.setVisibility(View.GONE);
                    holder.txtShowMsg.setText(reason + " , No Project");
                    if (shiftResult != null && shiftResult.getAbsentReason() != null && Common_Utils.isNotNullOrEmpty(shiftResult.getAbsentReason().getIcon())) {
                        Common_Utils.getImageFromServerHTTPS(holder.ivIcon, shiftResult.getAbsentReason().getIcon(), R.drawable.image_default);
                    } else {
                        holder.ivIcon.setImageResource(R.drawable.image_default);
                    }
                } else {
                    holder.btnView.setVisibility(View.GONE);
                    holder.txtShowMsg.setText(R.string.no_project);
                    holder.ivIcon.setImageResource(R.drawable.image_default);
                }
            }
        } else if (shiftResult != null && shiftResult.getId() == null) {
            holder.cardViewBenchedUnpaid.setVisibility(View.VISIBLE);
            holder.btnView.setVisibility(View.GONE);
            holder.llMainLayout.setVisibility(View.GONE);
            holder.txtShowMsg.setText("Benched Unpaid, No Project");
            if (shiftResult != null && shiftResult.getAbsentReason() != null && Common_Utils.isNotNullOrEmpty(shiftResult.getAbsentReason().getIcon())) {
                Common_Utils.getImageFromServerHTTPS(holder.ivIcon, shiftResult.getAbsentReason().getIcon(), R.drawable.image_default);
            } else {
                holder.ivIcon.setImageResource(R.drawable.image_default);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, boolean viewType) {
        View view;
        if (viewType) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_all_shift_header_list_row, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_all_shift_list_row, parent, false);
            // Row roots get this id so that onClick, which checks the clicked view's id, reports
            // taps on the row.
            view.setId(R.id.card_view);
        }
        return new ViewHolder(view);
    }


    // allows clicks events to be caught
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        // Replaces any earlier listener, and passing null turns click reporting off.
        this.mItemClickListener = itemClickListener;
    }


    // builds the "from to to" time range of a shift
    public final String getShiftTiming(ShiftResult shiftResult) {
        // Each end is formatted by DateTime_Parser.get_FROM_TIME, and the two parts are joined
        // with " to ".
        String from = shiftResult.getFrom();
        String to = shiftResult.getTo();
        String fromTime = DateTime_Parser.get_FROM_TIME(from);
        String toTime = DateTime_Parser.get_FROM_TIME(to);
        return fromTime + " to " + toTime;
    }

    /**
     * Builds up to four lines: optional "room, floor", then "line1, line2", "city state - zip" and
     * country. Any exception is logged and leaves whatever text was built so far, which is "" if
     * it happens early. Null parts appear as empty text.
     */
    public final String getLocation(Address projectAddress) {
        // Null address fields become "" so the joins below never print "null".
        String country = "", zip = "", addressLine1 = "", addressLine2 = "", city = "", stateName = "";
        String address = "";
        try {

            addressLine1 = projectAddress.getAddressLine1() == null ? "" : projectAddress.getAddressLine1();
            addressLine2 = projectAddress.getAddressLine2() == null ? "" : projectAddress.getAddressLine2();
            city = projectAddress.getCity() == null ? "" : projectAddress.getCity();
            stateName = projectAddress.getStates() == null || projectAddress.getStates().getStateCode() == null ? "" : projectAddress.getStates().getStateCode();
            country = projectAddress.getCountry() == null ? "" : projectAddress.getCountry();
            zip = projectAddress.getZip() == null ? "" : projectAddress.getZip();
            String room = projectAddress.getRoomName();
            String floor_name = projectAddress.getFloorNo();


            // Room then floor form an optional first line. Room only gives "R1, ", floor only
            // gives "2", and both give "R1, 2".
            if (Common_Utils.isNotNullOrEmpty(room)) {
                address += room + ", ";
            }
            if (Common_Utils.isNotNullOrEmpty(floor_name)) {

                address = Common_Utils.isNotNullOrEmpty(address) ? address + floor_name : floor_name;
            }
            // The branches differ only by the leading newline, which separates the room/floor line
            // from the street lines. For example, room "R1", floor "2", line1 "A", empty line2,
            // city "C", state code "S", zip "Z" and country "K" give "R1, 2\nA, \nC S - Z\nK".
            if (Common_Utils.isNotNullOrEmpty(address)) {
                address += "\n" + addressLine1 + ", " + addressLine2 + "\n" + city + " " + stateName + " - " + zip + "\n" + country;
            } else {
                address += addressLine1 + ", " + addressLine2 + "\n" + city + " " + stateName + " - " + zip + "\n" + country;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.txt_shift_date)
        public TextView txtShiftDate;
        @Nullable
        @BindView(R.id.txt_projectname)
        public TextView txtProjectname;
        @Nullable
        @BindView(R.id.ft_detail)
        public FontText ftDetail;
        @Nullable
        @BindView(R.id.txt_shift_time)
        public TextView txtShiftTime;
        @Nullable
        @BindView(R.id.txt_location)
        public TextView txtLocation;
        @Nullable
        @BindView(R.id.ll_main_layout)
        public LinearLayout llMainLayout;
        @Nullable
        @BindView(R.id.txt_show_msg)
        public TextView txtShowMsg;


        @Nullable
        @BindView(R.id.txt_status_view)
        public Button btnView;

        @Nullable
        @BindView(R.id.card_view_benched_unpaid)
        public LinearLayout cardViewBenchedUnpaid;

        @Nullable
        @BindView(R.id.txt_eodrstatus)
        public TextView txtStatus;
        @Nullable
        @BindView(R.id.lv_eodr)
        public LinearLayout lvEODR;

        @Nullable
        @BindView(R.id.iv_image)
        public ImageView ivIcon;

        @Optional
        @OnClick(R.id.txt_status_view)
        public void onClickDetailView() {

            if (mItemClickListener != null) {
                // NO_POSITION occurs while the holder is being removed or the data has changed
                // before layout, and such clicks are dropped.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    int position = getAdapterPosition(); // gets the position of the Item in the RecyclerView
                    // The flat adapter position is converted to section and in-section positions
                    // with the sectioned base adapter's helpers.
                    mItemClickListener.onItemClick(getParentPosition(position), getChildPosition(position));
                }
            }

        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are bound before the listener is set. Every holder, headers included, listens
            // on its root view.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (view == null) {
                System.out.println("nulll");
            }
            if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {


                // Only a root carrying R.id.card_view, which onCreateViewHolder gives to row
                // views, is reported as a row tap.
                if (view.getId() == R.id.card_view) {

                    int position = getAdapterPosition(); // gets the position of the Item in the RecyclerView
                    mItemClickListener.onItemClick(getParentPosition(position), getChildPosition(position));
                    String s = "onClickEvent: " + getParentPosition(position) + "   " + getChildPosition(position);

                } else if (view.getId() == R.id.txt_status) {
                    int position = getAdapterPosition(); // gets the position of the Item in the RecyclerView
                    mItemClickListener.onItemClick(getParentPosition(position), getChildPosition(position));
                }
            }
        }
    }

    // receives clicks with the section and item positions
    public interface OnItemClickListener {
        /**
         * sectionPosition and itemPosition come from getParentPosition and getChildPosition of the
         * tapped holder's adapter position.
         */
        void onItemClick(int sectionPosition, int itemPosition);
    }

    public String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();

        // The pattern ends with a space, so the returned text carries a trailing space after the
        // day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault());
        String formattedDate = sdf.format(today);

        return formattedDate;
    }

    /**
     * Returns one Date per day, from the start date inclusive to the end date exclusive, each
     * keeping the start's time of day. An end equal to or before the start gives an empty list.
     * For example, a start at 09:00 on day D and an end at 08:00 on day D+2 give D and D+1 at
     * 09:00, because D+2 at 09:00 is not before the end.
     */
    public static List<Date> getDatesBetweenUsingJava7(Date startDate, Date endDate) {
        List<Date> datesInRange = new ArrayList<>();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(startDate);

        Calendar endCalendar = new GregorianCalendar();
        endCalendar.setTime(endDate);

        while (calendar.before(endCalendar)) {
            Date result = calendar.getTime();
            datesInRange.add(result);
            calendar.add(Calendar.DATE, 1);
        }
        return datesInRange;
    }
}
