/*
 * Shows callout requests grouped into sections. Each AllColloutData in mData is one section: its
 * header title is reformatted by DateTime_Parser for the header, and its CalledRequestData items
 * become the rows. A true viewType inflates the header layout and false the row layout, but one
 * ViewHolder class wraps both, and only the views present in the inflated layout get bound. The
 * two bind methods then fill either the date or the reason, icon and status badge. A tap on a row
 * reaches ViewHolder.onClick, which turns the flat adapter position into a section and row pair
 * and passes them to the listener stored by setOnItemClickListener.
 */
package com.brateren.atlantis.UI.Fragment.CalloutList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brateren.atlantis.Pojo.Callout.AllColloutData;
import com.brateren.atlantis.Pojo.Callout.CalledRequestData;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.SectionedRecyclerViewAdapter;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.webapi.RestClient;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CallOutRequestAdapter extends SectionedRecyclerViewAdapter<CallOutRequestAdapter.ViewHolder> {
    /**
     * Null until setOnItemClickListener is called; while it is null, row taps do nothing.
     */
    public OnItemClickListener mItemClickListener;

    /**
     * Each entry is one section, in list order, and each must have a non-null request list,
     * because getItemCount calls size() on it directly.
     */
    public List<AllColloutData> mData;

    /**
     * The interface that receives onItemClick messages
     */
    public interface OnItemClickListener {
        public void onItemClick(int section, int position);
    }

    /**
     * The list is kept by reference, so later changes to the caller's list change the counts this
     * adapter reports.
     */
    public CallOutRequestAdapter(List<AllColloutData> data) {
        mData = data;
    }

    @Override
    public int getSectionCount() {
        return mData.size();
    }

    @Override
    public int getItemCount(int section) {
        return mData.get(section).getCalledRequestDataList().size();
    }

    // Return the number of rows (items) you want for a particular section
    public int getCheckItemCount(int section) {
        // Null-safe count: a section whose list is null gives 0 instead of throwing, and one with
        // three requests gives 3.
        if (mData.get(section).getCalledRequestDataList() != null) {
            return mData.get(section).getCalledRequestDataList().size();
        } else {
            return 0;
        }

    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder holder, int section) {
        // txtShiftDate is nullable, so the header layout must contain txt_shift_date for this call
        // to succeed.
        String headerTitle = mData.get(section).getHeaderTitle();
        headerTitle = DateTime_Parser.get_FROM_DATE1(headerTitle);
        holder.txtShiftDate.setText(headerTitle);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int section, int relativePosition, int absolutePosition) {

        List<CalledRequestData> calledRequestDatas = mData.get(section).getCalledRequestDataList();
        // relativePosition indexes this section's list and must be below its size, because the get
        // runs before the null and size check below.
        CalledRequestData calledRequestData = calledRequestDatas.get(relativePosition);

        if (calledRequestDatas != null && calledRequestDatas.size() > 0) {
            // A row whose id is null or empty skips every step below, so its views are not set
            // here.
            if (Common_Utils.isNotNullOrEmpty(calledRequestData.getId())) {

                // The reason text falls back to N/A when no name exists.
                String desc = "N/A";
                if (calledRequestData.getAbsentReson() != null && Common_Utils.isNotNullOrEmpty(calledRequestData.getAbsentReson().getName())) {
                    desc = calledRequestData.getAbsentReson() != null ? calledRequestData.getAbsentReson().getName() : "N/A";
                }
                holder.txtCalloutReason.setText(desc);

                // The icon is loaded when present; otherwise the default icon is shown.
                if (calledRequestData.getAbsentReson() != null && Common_Utils.isNotNullOrEmpty(calledRequestData.getAbsentReson().getIcon())) {

                    String myUrl = calledRequestData.getAbsentReson().getIcon();
                    // Relative icon paths are resolved against the image server
                    if (!myUrl.contains("http://") && !myUrl.contains("https://")) {
                        myUrl = RestClient.SERVER_APIURL_IMAGE + calledRequestData.getAbsentReson().getIcon();
                    }

                    Common_Utils.loadImageFromUrl(myUrl, holder.icon, R.drawable.ic_shift_new);
                } else {
                    holder.icon.setImageResource(R.drawable.ic_shift_new);
                }


                // Status matching ignores case; any value other than the three listed hides the
                // badge.
                holder.txtStatus.setVisibility(View.INVISIBLE);
                if (calledRequestData != null && Common_Utils.isNotNullOrEmpty(calledRequestData.getStatus())) {
                    holder.txtStatus.setVisibility(View.VISIBLE);
                    // Example: "PENDING" and "pending" both match here, and the badge text is then
                    // normalised to "Pending".
                    if (calledRequestData.getStatus().equalsIgnoreCase("pending")) {
                        holder.txtStatus.setBackgroundResource(R.drawable.custom_button_corner_pending);
                        holder.txtStatus.setText("Pending");
                    } else if (calledRequestData.getStatus().equalsIgnoreCase("approved")) {
                        holder.txtStatus.setBackgroundResource(R.drawable.custom_green_corner_approved);
                        holder.txtStatus.setText("Approved");
                    } else if (calledRequestData.getStatus().equalsIgnoreCase("unapproved")) {
                        holder.txtStatus.setBackgroundResource(R.drawable.cutom_red_corner_unapproved);
                        holder.txtStatus.setText("Unapproved");
                    } else {
                        holder.txtStatus.setVisibility(View.INVISIBLE);
                    }
                }

            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, boolean viewType) {
        View view;

        // True selects the header layout, which onBindHeaderViewHolder fills. False selects the
        // row layout, which onBindViewHolder fills.
        if (viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.custom_header_callout_request, parent, false);

        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.custom_called_out_list_row, parent, false);
            // Giving every row root the card_view id is what lets ViewHolder.onClick recognise row
            // taps; without it, taps on rows would not reach the listener.
            view.setId(R.id.card_view);
        }

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.txt_shift_date)
        public TextView txtShiftDate;

        @Nullable
        @BindView(R.id.txt_status)
        public Button txtStatus;

        @Nullable
        @BindView(R.id.txt_called_out_reason1)
        public TextView txtCalloutReason;

        @Nullable
        @BindView(R.id.iv_image)
        public ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the nullable fields from whatever views the inflated layout contains, through
            // the generated binding class.
            ButterKnife.bind(this, itemView);
            // The listener is set on the root view, so onClick receives the root and its id
            // decides whether the tap counts.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (view == null) {
                System.out.println("nulll");
            }

            // Clicks are handled only when the root's id equals card_view, the id every row root
            // is given, and not while the row has no position.
            if (mItemClickListener != null && view.getId() == R.id.card_view && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The position is read again here, after the NO_POSITION check, and is then split
                // by the base-class helpers into section and row indexes.
                int adapterPosition = getAdapterPosition();

                mItemClickListener.onItemClick(getParentPosition(adapterPosition),
                        getChildPosition(adapterPosition));
            }
        }
    }


    /**
     * Convenience method to set a listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; passing null stops row taps from being forwarded.
        this.mItemClickListener = listener;
    }


    /**
     * Formats the current device time with the default locale and time zone. The pattern ends in a
     * space, so the result is a ten-character date followed by one trailing space.
     */
    public String getCurrentDate() {
        Date date = Calendar.getInstance().getTime();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault());
        return dateFormat.format(date);
    }
}
