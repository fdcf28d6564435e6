/*
 * Feeds a sectioned RecyclerView in which each AllShiftData is a section whose header shows a
 * converted date and whose child rows are its ShiftResult entries. Binding a row picks one of two
 * cards: a shift card with project, location, time and EODR badge, or a benched or absent card
 * with a message, an icon and an optional button. Both row taps and button taps are passed to one
 * OnItemClickListener as a section index plus an index within that section. Binding a row whose
 * day equals the current shift day also posts a RefreshRecyclerviewPosition event on EventBus.
 */
package com.brateren.atlantis.UI.Fragment.MyShift_Fragment.NewMyShift;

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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class AllShiftListAdapterNew extends SectionedRecyclerViewAdapter<AllShiftListAdapterNew.ViewHolder> {
    /**
     * The caller's list is stored as given and read on every count and bind, so the caller's later
     * edits show up here.
     */
    public List<AllShiftData> mData;
    /**
     * Stays null until setOnItemClickListener is called, and both click paths check it first.
     */
    public OnItemClickListener mItemClickListener;

    public AllShiftListAdapterNew(List<AllShiftData> data, Context context) {
        mData = data;
    }

    @Override
    public int getSectionCount() {
        return mData.size();
    }

    @Override
    public int getItemCount(int section) {
        // Calls size() on the section's list directly, so every section is expected to carry a
        // non-null list. getCheckItemCount is the variant that returns 0 for a null list.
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
        String headerTitle = mData.get(section).getHeaderTitle();
        // The raw header title is replaced by DateTime_Parser's conversion before display. Only
        // the header layout is expected to contain txtShiftDate.
        headerTitle = DateTime_Parser.get_FROM_DATE1(headerTitle);
        holder.txtShiftDate.setText(headerTitle);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int section, int relativePosition, int absolutePosition) {

        List<ShiftResult> arrayList = mData.get(section).getShiftResultList();
        ShiftResult obj = arrayList.get(relativePosition);

        // Reformats the row day from yyyy-MM-dd to MM-dd-yy. When parsing fails, formatdate stays
        // empty.
        SimpleDateFormat dt = new SimpleDateFormat("MM-dd-yy");
        SimpleDateFormat dt1 = new SimpleDateFormat("yyyy-MM-dd");
        String formatdate = "";
        try {
            formatdate = dt.format(dt1.parse(obj.getDay()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Fires on every bind of a row whose day matches the current date string, ignoring case.
        // Each scroll that rebinds that row posts another event carrying its section.
        if (Common_Utils.isNotNullOrEmpty(Common_Utils.getCurrentDateMyShift()) && Common_Utils.isNotNullOrEmpty(obj.getDay()) && Common_Utils.getCurrentDateMyShift().equalsIgnoreCase(obj.getDay())) {
            EventBus.getDefault().post(new RefreshRecyclerviewPosition(true, section));
        }

        // A row whose id is null or empty takes the no-shift path. Inside it, only a null id
        // changes the views, so an empty-string id leaves the holder as it was.
        if (arrayList == null || (arrayList != null && arrayList.size() <= 0) || !Common_Utils.isNotNullOrEmpty(obj.getId())) {
//            no shift
            if (obj != null && obj.getId() == null) {
                holder.cardViewBenchedUnpaid.setVisibility(View.VISIBLE);
                holder.btnView.setVisibility(View.GONE);
                holder.llMainLayout.setVisibility(View.GONE);
                holder.txtShowMsg.setText("Benched Unpaid, No Project");
                // Without an icon URL the image view is not reset, so a recycled holder keeps its
                // earlier image.
                if (obj != null && obj.getAbsentReason() != null && Common_Utils.isNotNullOrEmpty(obj.getAbsentReason().getIcon())) {
                    Common_Utils.getImageFromServerHTTPS(holder.ivIcon, obj.getAbsentReason().getIcon(), R.drawable.image_default);
                }
            }
        } else {
//            shift
            if (obj != null && obj.getProject() != null && obj.getProject().getAddress() != null
                    && Common_Utils.isNotNullOrEmpty(getLocation(obj.getProject().getAddress()))
                    && Common_Utils.isNotNullOrEmpty(obj.getStatus()) && obj.getStatus().contains("final")) {
                holder.cardViewBenchedUnpaid.setVisibility(View.GONE);
                holder.llMainLayout.setVisibility(View.VISIBLE);
                String project_name = obj.getProject() != null ? obj.getProject().getName() : "N/A";
                String project_location = obj.getProject() != null ? getLocation(obj.getProject().getAddress()) : "N/A";
                String project_time = getShiftTiming(obj);
                holder.txtProjectname.setText(project_name);
                holder.txtLocation.setText(project_location);
                holder.txtShiftTime.setText(project_time);
                // Only statuses containing "Pending" or "Submitted" restyle the badge. Any other
                // non-empty status keeps lvEODR visible with whatever text and background it had
                // before.
                if (obj != null && Common_Utils.isNotNullOrEmpty(obj.getEodrStatus())) {
                    holder.lvEODR.setVisibility(View.VISIBLE);
                    if (obj.getEodrStatus().contains("Pending")) {
                        holder.txtStatus.setBackgroundResource(R.drawable.custom_button_corner_pending);
                        holder.txtStatus.setText("EODR Pending");
                    } else if (obj.getEodrStatus().contains("Submitted")) {
                        holder.txtStatus.setBackgroundResource(R.drawable.custom_green_corner_approved);
                        holder.txtStatus.setText("EODR Submitted");
                    }
                } else {
                    holder.lvEODR.setVisibility(View.GONE);
                }
            } else {
                // A non-final shift, or one without an address, falls back to the absent card.
                holder.cardViewBenchedUnpaid.setVisibility(View.VISIBLE);
                holder.llMainLayout.setVisibility(View.GONE);

                // The detail button is shown only when the row has both an absent-reason name and
                // a project address. This address test uses Common_Utils.getLocation, not the
                // adapter's own method.
                if (obj.getAbsentReason() != null && Common_Utils.isNotNullOrEmpty(obj.getAbsentReason().getName()) &&
                        (obj.getProject() != null && obj.getProject().getAddress() != null && Common_Utils.isNotNullOrEmpty(Common_Utils.getLocation(obj.getProject().getAddress())))) {

                    String txtValue = obj.getAbsentReason().getName();
                    holder.btnView.setVisibility(View.VISIBLE);
                    holder.txtShowMsg.setText(txtValue + " , No Project");

                    if (obj != null && obj.getAbsentReason() != null && Common_Utils.isNotNullOrEmpty(obj.getAbsentReason().getIcon())) {
                        Common_Utils.getImageFromServerHTTPS(holder.ivIcon, obj.getAbsentReason().getIcon(), R.drawable.image_default);
                    }
                } else {
                    // With no absent reason name, the message, icon and button are cleared so a
                    // recycled holder does not keep its previous row's content.
                    if (obj.getAbsentReason() != null && Common_Utils.isNotNullOrEmpty(obj.getAbsentReason().getName())) {
                        String txtValue = obj.getAbsentReason().getName();
                        // The reason name without a project address shows the same message but
                        // hides the button.
                        holder.btnView.setVisibility(View.GONE);
                        holder.txtShowMsg.setText(txtValue + " , No Project");
                        if (obj != null && obj.getAbsentReason() != null && Common_Utils.isNotNullOrEmpty(obj.getAbsentReason().getIcon())) {
                            Common_Utils.getImageFromServerHTTPS(holder.ivIcon, obj.getAbsentReason().getIcon(), R.drawable.image_default);
                        }
                    } else {
                        holder.btnView.setVisibility(View.GONE);
                        holder.txtShowMsg.setText("");
                        holder.ivIcon.setImageResource(R.drawable.image_default);
                    }
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, boolean header) {
        View view;
        // Headers and rows inflate different layouts into the same ViewHolder class. Each layout
        // fills only the fields whose ids it contains.
        if (header) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_all_shift_header_list_row, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_all_shift_list_new, parent, false);
            // Only row roots get the card_view id, and onClick uses that id to tell a row tap
            // apart from other views.
            view.setId(R.id.card_view);
        }
        return new ViewHolder(view);
    }

    /**
     * Receives the section index and the child index within that section, never the flat adapter
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int relativePosition);
    }

    // allows clicks events to be caught
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Declared as an inner class so its click handlers can read the adapter's current
     * mItemClickListener.
     */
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


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached to every root, headers included. Whether a tap counts is
            // decided in onClick by the view's id.
            itemView.setOnClickListener(this);
        }

        @OnClick(R.id.txt_status_view)
        @Optional
        public void onClickDetailView() {
            // A NO_POSITION result means the holder is not bound to an adapter position, so the
            // tap is dropped. Otherwise the flat position is split with the base class's
            // getParentPosition and getChildPosition.
            if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int position = getAdapterPosition();
                mItemClickListener.onItemClick(getParentPosition(position), getChildPosition(position));
            }
        }

        @Override
        public void onClick(View v) {
            if (v == null) {
                System.out.println("nulll");
            }

            // Like the button handler, this path ignores clicks while the position is NO_POSITION.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // v is always itemView here, so this branch matches only row roots given the card_view
            // id in onCreateViewHolder.
            if (mItemClickListener != null && v.getId() == R.id.card_view) {
                int position = getAdapterPosition();
                mItemClickListener.onItemClick(getParentPosition(position), getChildPosition(position));
            }else if (mItemClickListener != null && v.getId() == R.id.txt_status) {
                int position = getAdapterPosition();
                mItemClickListener.onItemClick(getParentPosition(position), getChildPosition(position));
            }

        }
    }

    /**
     * Both ends go through DateTime_Parser.get_FROM_TIME and are joined with " to ". For example,
     * parser outputs A and B give "A to B".
     */
    public final String getShiftTiming(ShiftResult obj) {

        String from_time = obj.getFrom();
        String to_time = obj.getTo();
        from_time = DateTime_Parser.get_FROM_TIME(from_time);
        to_time = DateTime_Parser.get_FROM_TIME(to_time);
        return from_time + " to " + to_time;
    }

    /**
     * Builds up to four lines: optional suite and floor, street lines, city, state and zip, then
     * country. Missing parts are joined in as empty text. Any exception returns whatever was
     * built so far.
     */
    public final String getLocation(Address address) {
        String full_location = "";
        try {
            String address_1 = Objects.toString(address.getAddressLine1(), "");
            String address_2 = Objects.toString(address.getAddressLine2(), "");
            String city = Objects.toString(address.getCity(), "");
            // A null states object gives an empty state code rather than an exception.
            String state = address.getStates() == null ? "" : Objects.toString(address.getStates().getStateCode(), "");
            String country = Objects.toString(address.getCountry(), "");
            String zip = Objects.toString(address.getZip(), "");
            String suite_num = address.getRoomName();
            String floor_num = address.getFloorNo();
            // Example: suite S, floor F, lines L1 and L2, city C, state ST, zip Z and country CO
            // give "S, F\nL1, L2\nC ST - Z\nCO". With no suite or floor, the first line starts at
            // "L1, L2".
            if (Common_Utils.isNotNullOrEmpty(suite_num)) {
                suite_num = suite_num + ", ";
                full_location = suite_num;
            }

            if (Common_Utils.isNotNullOrEmpty(floor_num)) {
                // The floor is appended straight after "S, ". When only the floor is present, it
                // starts the line alone.
                if (Common_Utils.isNotNullOrEmpty(full_location)) {
                    full_location = full_location + floor_num;
                } else {
                    full_location = floor_num;
                }
            }

            if (Common_Utils.isNotNullOrEmpty(full_location)) {
                full_location = full_location + "\n";
                full_location = full_location + address_1 + ", " + address_2 + "\n" + city + " " + state + " - " + zip + "\n" + country;
            } else {
                full_location = address_1 + ", " + address_2 + "\n" + city + " " + state + " - " + zip + "\n" + country;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return full_location;
    }

    public String getCurrentDate() {
        Date date = Calendar.getInstance().getTime();
        // Uses the device's default locale, and the pattern ends with a space, so the returned
        // text has a trailing space.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Lists dates from startDate inclusive, stepping one calendar day at a time while still before
     * endDate, and keeps startDate's time of day. For example, with a start at midnight, an end
     * two days later at midnight gives 2 dates, and an end at 10:00 on that day gives 3. A start
     * not before the end gives an empty list.
     */
    public static List<Date> getDatesBetweenUsingJava7(
            Date startDate, Date endDate) {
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
