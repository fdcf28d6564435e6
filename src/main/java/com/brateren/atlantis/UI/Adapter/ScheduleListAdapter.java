/*
 * Lists payroll entries, one row each, with the project name, the shift's start and end times and
 * a coloured status taken from the entry's Schedule and Payroll data. Each row's views are bound
 * through ButterKnife in the ViewHolder. A tap anywhere on a row is passed, with its adapter
 * position, to the optional OnItemClickListener.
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
import com.brateren.atlantis.Pojo.WorkHour_Item.Payroll;
import com.brateren.atlantis.Pojo.WorkHour_Item.Schedule;
import com.brateren.atlantis.R;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;

import java.util.List;

public class ScheduleListAdapter extends RecyclerView.Adapter<ScheduleListAdapter.ViewHolder> {

    /**
     * Held as given, not copied, so changes the caller makes to the list show up after a notify
     * call.
     */
    public List<Payroll> mData;

    public ScheduleListAdapter(List<Payroll> data) {
        this.mData = data;
    }


    @Override
    public ScheduleListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_work_shift_list_row, parent, false);
        ScheduleListAdapter.ViewHolder viewHolder = new ScheduleListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ScheduleListAdapter.ViewHolder holder, final int position) {

        Payroll payroll = mData.get(position);
        Schedule schedule=payroll.getSchedule();

        String time = getShiftTiming(schedule);
        // Falls back to a single space when the schedule, its project or the project name is
        // missing or empty.
        String projectName = (schedule!=null && schedule.getProject()!=null && Common_Utils.isNotNullOrEmpty(schedule.getProject().getName())) ?
                (schedule.getProject() != null ? schedule.getProject().getName() : "") : " ";

        String status = payroll.getStatus();

        holder.txtTime.setText(time);
        holder.txtProject.setText(projectName);

        // With no status the TextView is cleared, so a recycled holder does not show the
        // previous row's status.
        if (Common_Utils.isNotNullOrEmpty(status)) {

            // Only "approved", in any letter case, is shown green; any other non-empty status,
            // such as "Pending", is shown red.
            if (status.equalsIgnoreCase("approved")) {
                holder.txtStatus.setTextColor(AtlantisApp.getAppContext().getResources().getColor(R.color.green_500));
                holder.txtStatus.setText(status);

            } else {
                holder.txtStatus.setTextColor(AtlantisApp.getAppContext().getResources().getColor(R.color.red_500));
                holder.txtStatus.setText(status);

            }
        } else {
            holder.txtStatus.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_project)
        public TextView txtProject;
        @BindView(R.id.txt_status)
        public TextView txtStatus;
        @BindView(R.id.txt_time)
        public TextView txtTime;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view==null)
                System.out.println("nulll");
            if (mItemClickListener != null) {
                // getAdapterPosition is RecyclerView.NO_POSITION (-1) while the row is being
                // removed or before layout, and the listener receives that value as is.
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    // allows clicks events to be caught
    public OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }



    /**
     * Both bounds go through DateTime_Parser.get_FROM_TIME, and a null schedule or an empty bound
     * passes "" to it. If the parser returns A and B, the result is "(A to B)".
     */
    public final String getShiftTiming(Schedule schedule)
    {
        String fromDate = "";
        String toDate = "";

        if (schedule!=null && Common_Utils.isNotNullOrEmpty(schedule.getFrom()))
            fromDate = schedule.getFrom();

        if (schedule!=null && Common_Utils.isNotNullOrEmpty(schedule.getTo()))
            toDate = schedule.getTo();

        fromDate=DateTime_Parser.get_FROM_TIME(fromDate);
        toDate=DateTime_Parser.get_FROM_TIME(toDate);


        return "(" + fromDate + " to " + toDate + ")";
    }

}
