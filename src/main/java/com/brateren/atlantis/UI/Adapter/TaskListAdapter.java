package com.brateren.atlantis.UI.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brateren.atlantis.Pojo.Shift_Item.Sow;
import com.brateren.atlantis.R;

import java.util.List;

/**
 * The shift's scope of work on the shift detail screen, one numbered row per entry.
 */
public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.ViewHolder> {

    public List<Sow> mData;

    public TaskListAdapter(List<Sow> mData) {
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_task_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtTaskNo.setText(String.valueOf(position + 1));
        holder.txtTask.setText(mData.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTaskNo;
        public TextView txtTask;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTaskNo = itemView.findViewById(R.id.txt_task_no);
            txtTask = itemView.findViewById(R.id.txt_task);
        }
    }
}
