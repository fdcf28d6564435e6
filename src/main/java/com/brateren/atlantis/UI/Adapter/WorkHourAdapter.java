/*
 * Shows work hours by day: each WorkHourItem row has a date, an hour total and a nested list of
 * its Payroll schedule entries. onBindViewHolder formats the date, shows the count as "N hrs",
 * builds a new ScheduleListAdapter for the nested RecyclerView and colours the total with
 * setColorToApproved. Tapping a nested entry shows a toast when its schedule has an absent reason.
 * Otherwise it opens ShiftDetailActivity for that schedule's id through shiftDetail, using the
 * Context given to the constructor.
 */
package com.brateren.atlantis.UI.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.WorkHour_Item.Payroll;
import com.brateren.atlantis.Pojo.WorkHour_Item.WorkHourItem;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;

import java.util.ArrayList;
import java.util.List;

public class WorkHourAdapter extends RecyclerView.Adapter<WorkHourAdapter.ViewHolder> {
    public List<WorkHourItem> mData;
    /**
     * Used both to build the nested layout managers and to start the detail activity, and held for
     * the adapter's lifetime.
     */
    public Context context;
    public OnItemClickListener mItemClickListener;

    public WorkHourAdapter(Context context, List<WorkHourItem> arr) {
        mData = arr;
        this.context = context;
    }

    @NonNull
    @Override
    public WorkHourAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_workhour_list_row, parent, false);
        return new ViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkHourAdapter.ViewHolder holder, int position) {
        final WorkHourItem item = mData.get(position);
        String date = DateTime_Parser.get_FROM_DATE1(item.getFullDate());
        // getArrCount must return at least two elements; index 1 is shown as the hour figure, so
        // "7.5" displays as "7.5 hrs".
        String hrs = item.getArrCount()[1];
        final List<Payroll> scheduleList = item.getScheduleList();

        holder.txtDate.setText(date);
        holder.txtAmount.setText(hrs+" hrs");

        // A new adapter, layout manager and animator are set on every bind, so a recycled row
        // drops the previous day's nested list and its listener.
        ScheduleListAdapter scheduleListAdapter = new ScheduleListAdapter(scheduleList);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        holder.recycleviewTask.setLayoutManager(layoutManager);
        holder.recycleviewTask.setItemAnimator(new DefaultItemAnimator());
        holder.recycleviewTask.setAdapter(scheduleListAdapter);

        scheduleListAdapter.setOnItemClickListener(new ScheduleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Here position is the nested list's index and item is a Payroll; both shadow the
                // outer bind's variables, and scheduleList is the list captured at bind time.
                Payroll item = scheduleList.get(position);
                String absentReason = item.getSchedule().getAbsentReason();
                String shiftid = item.getSchedule().getId();

                // Any non-empty absent reason blocks navigation, so absent entries only show the
                // toast.
                if(Common_Utils.isNotNullOrEmpty(absentReason)) {
                    Common_Utils.showToast("No shift details found.");
                } else {
                    shiftDetail(shiftid);
                }
            }
        });

        setColorToApproved(holder, scheduleList);
    }

    /**
     * Counts entries whose status equals "approved", ignoring case; null or empty statuses do not
     * count. An empty schedule list also gives red, so for example 3 of 3 approved is green, and 2
     * of 3 or none at all is red.
     */
    public final void setColorToApproved(@NonNull ViewHolder holder, List<Payroll> scheduleList) {
        List<String> arrStatus = new ArrayList<String>();

        for(Payroll p : scheduleList) {
            String status = p.getStatus();

            if(Common_Utils.isNotNullOrEmpty(status)) {
                if(status.equalsIgnoreCase("approved")) {
                    arrStatus.add("approved");
                }
            }
        }

        // green only when every schedule entry is approved
        if(!arrStatus.isEmpty()) {
            if (arrStatus.size() == scheduleList.size()) {
                holder.txtAmount.setTextColor(AtlantisApp.getAppContext().getResources().getColor(R.color.green_500));
            } else {
                holder.txtAmount.setTextColor(AtlantisApp.getAppContext().getResources().getColor(R.color.red_500));
            }
        } else {
            holder.txtAmount.setTextColor(AtlantisApp.getAppContext().getResources().getColor(R.color.red_500));
        }
    }

    public final void shiftDetail(String id) {
        Bundle bundle = new Bundle();
        // The detail screen receives the id under the "shift_id" extra key.
        bundle.putString("shift_id", id);
        Intent intent = new Intent(context, ShiftDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        @BindView(R.id.txt_date)
        public TextView txtDate;
        @BindView(R.id.txt_amount)
        public TextView txtAmount;
        @BindView(R.id.recycleview_task)
        public RecyclerView recycleviewTask;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(v == null) {
                System.out.println("nulll");
            }
            if (mItemClickListener != null) {
                // Sends the row root, which is the clicked view, and the adapter position, which
                // may be RecyclerView.NO_POSITION while the row is removed.
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops click reporting.
     */
    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
