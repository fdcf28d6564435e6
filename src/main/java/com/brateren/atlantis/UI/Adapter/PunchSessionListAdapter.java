/*
 * Lists a shift's punch-in sessions as numbered rows showing start time, end time and, for closed
 * sessions, the working hours. getShiftTiming turns each PunchIn into a start and end string, and
 * onBindViewHolder colors the end text by whether the session is closed, still running or missing
 * its punch-out. Only five rows show until setShowMore(true), which refreshes the list and reports
 * the new state to the listener. shiftEndTime and bufferTime decide whether the last open session
 * counts as in progress.
 */
package com.brateren.atlantis.UI.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.Shift_Item.PunchIn;
import com.brateren.atlantis.R;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;

import java.util.List;

public class PunchSessionListAdapter extends RecyclerView.Adapter<PunchSessionListAdapter.ViewHolder> {

    public List<PunchIn> mData;
    public String shiftEndTime;
    public OnItemClickListener mItemClickListener;
    /**
     * When false, getItemCount caps the list at five rows.
     */
    public boolean isShowMore;
    /**
     * Passed with shiftEndTime to DateTime_Parser.isValidBeforeBufferTime, which defines its unit.
     */
    public int bufferTime = 0;

    public PunchSessionListAdapter(List<PunchIn> mData, String shiftEndTime, int bufferTime) {
        this.mData = mData;
        this.shiftEndTime = shiftEndTime;
        this.bufferTime = bufferTime;
    }

    /**
     * Called only from setShowMore with the new show-more state; row taps are not reported through
     * it.
     */
    public interface OnItemClickListener {
        void onShowVisibleState(boolean state);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_start_time)
        public TextView txtStartTime;
        @BindView(R.id.txt_end_time)
        public TextView txtEndTime;
        @BindView(R.id.txt_duration)
        public TextView txtDuration;
        @BindView(R.id.txt_hashcode)
        public TextView txtHashcode;
        @BindView(R.id.txt_space)
        public TextView txtSpace;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public PunchSessionListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custom_punch_session_list_row, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PunchSessionListAdapter.ViewHolder viewHolder, int position) {

        PunchIn dataset = mData.get(position);


        // Any exception while formatting clears the row's times and duration, so a recycled row
        // shows none of its previous content.
        try {
            String b[] = getShiftTiming(dataset, position);
            String hashcodeText = null;

            // A recorded punch-out means the session is closed: its working hours show and the end
            // time takes the primary color. Otherwise the duration is hidden and the end text from
            // getShiftTiming turns green for In-Progress and red for anything else, such as N/A.
            if (Common_Utils.isNotNullOrEmpty(dataset.getPunchOut())) {
                String diff = dataset.getWorkingHours();
                viewHolder.txtDuration.setVisibility(View.VISIBLE);
                viewHolder.txtDuration.setText(diff);
                viewHolder.txtEndTime.setTextColor(AtlantisApp.getAppContext().getResources().getColor(R.color.primary));
            } else {
                viewHolder.txtDuration.setVisibility(View.GONE);
                if (b[1].equalsIgnoreCase("In-Progress")) {
                    viewHolder.txtEndTime.setTextColor(AtlantisApp.getAppContext().getResources().getColor(R.color.green_500));
                } else {
                    viewHolder.txtEndTime.setTextColor(AtlantisApp.getAppContext().getResources().getColor(R.color.red_500));
                }
            }
            // Rows are numbered from 1; position 0 shows "#1. ".
            hashcodeText = "#" + (position + 1) + ". ";
            // " to " appears only when both strings are non-empty, giving for example "start to
            // In-Progress"; otherwise a single space is shown.
            String spText = Common_Utils.isNotNullOrEmpty(b[0]) && Common_Utils.isNotNullOrEmpty(b[1]) ? " to " : " ";
            viewHolder.txtSpace.setText(spText);
            viewHolder.txtStartTime.setText(b[0]);
            viewHolder.txtEndTime.setText(b[1]);
            viewHolder.txtHashcode.setText(hashcodeText);
        } catch (Exception ex) {
            viewHolder.txtStartTime.setText("");
            viewHolder.txtEndTime.setText("");
            viewHolder.txtSpace.setText(" ");
            viewHolder.txtDuration.setVisibility(View.GONE);
            viewHolder.txtHashcode.setText("#" + (position + 1) + ". ");
        }


    }

    @Override
    public int getItemCount() {
        // Three sessions show 3 rows. Eight sessions show 5 rows unless isShowMore is true, in
        // which case all 8 show.
        if ((5 > mData.size())) return mData.size();
        else if (isShowMore) return mData.size();
        else return 5;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    /**
     * Preparing the list shift-in shift-out time portion
     */
    public final String[] getShiftTiming(PunchIn case_In, int position) {

        final String b[] = new String[2];

        String shiftDate = case_In.getPunchIn();
        String shiftEndDate = case_In.getPunchOut();


        b[0] = DateTime_Parser.get_FROM_TIME(shiftDate);

        if (Common_Utils.isNotNullOrEmpty(shiftEndDate)) {
            b[1] = DateTime_Parser.get_FROM_TIME(shiftEndDate);
        } else if (position == mData.size() - 1 && DateTime_Parser.isValidBeforeBufferTime(shiftEndTime, bufferTime)) {
            b[1] = "In-Progress";
        } else {
            b[1] = "N/A";
        }


        return b;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
        // Refreshes before notifying because getItemCount depends on isShowMore; the listener then
        // receives the new state.
        notifyDataSetChanged();
        if (mItemClickListener != null) {
            mItemClickListener.onShowVisibleState(isShowMore);
        }
    }
}
