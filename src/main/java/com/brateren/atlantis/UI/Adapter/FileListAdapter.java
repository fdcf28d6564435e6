/*
 * Shows a list of File items in a RecyclerView with one underlined name per row, and reports row
 * taps with their adapter position to a registered listener. The value field picks the style: 1
 * makes the title white at 16, and any other value keeps the layout's own styling. Taps are
 * ignored while no listener is set.
 */
package com.brateren.atlantis.UI.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brateren.atlantis.Pojo.ClientTicket_Item.File;
import com.brateren.atlantis.R;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {

    public List<File> mData;
    public OnItemClickListener mItemClickListener;
    /**
     * This is the style mode. Only the two-argument constructor sets it, and its default of 0
     * means standard styling.
     */
    public int value = 0;

    // data is passed into the constructor
    public FileListAdapter(List<File> data) {
        this.mData = data;

    }

    public FileListAdapter(List<File> data, int val) {
        this.value = val;
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.custom_file_listview, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        File file = mData.get(position);
        // The underlined name is set in both branches. Only value 1 also changes color and size,
        // and setTextSize(16f) is read as scaled pixels.
        if (value == 1) {
            holder.txtTitle.setText(Common_Utils.getUnderline(file.getName()));
            holder.txtTitle.setTextColor(holder.colorWhite);
            holder.txtTitle.setTextSize(16f);
        } else {
            holder.txtTitle.setText(Common_Utils.getUnderline(file.getName()));
        }

    }


    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_title)
        public TextView txtTitle;
        @BindColor(R.color.white)
        public int colorWhite;
        @BindColor(R.color.primary)
        public int colorPrimery;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, so a tap anywhere on it reaches onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == null) {
                System.out.println("nulll");
            }
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and that value is passed to the listener unchanged.
            if (mItemClickListener != null)
                mItemClickListener.onItemClick(view, getAdapterPosition());
        }


    }

    // allows clicks events to be caught
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;

    }

    // parent activity will implement this method to respond to click events
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
