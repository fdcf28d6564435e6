/*
 * Lists client projects, one row per ClientProjectItem, showing its name, its status and its
 * project image, loaded through Common_Utils with a fallback drawable. The list passed to the
 * constructor is held as is. A tap forwards the tapped view and its adapter position to the
 * listener from setOnItemClickListener, if one is set.
 */
package com.brateren.atlantis.UI.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItem;
import com.brateren.atlantis.R;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.ArrayList;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ViewHolder> {

    /**
     * Held by reference, so the caller's changes appear only after a notify call.
     */
    public ArrayList<ClientProjectItem> mData;
    public OnItemClickListener mItemClickListener;

    public ProjectListAdapter(ArrayList<ClientProjectItem> mData) {
        this.mData = mData;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_backdrop)
        public ImageView imgBackdrop;
        @BindView(R.id.txt_title)
        public TextView txtTitle;
        @BindView(R.id.txt_subtitle)
        public TextView txtSubtitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == null) System.out.println("nulll");
            // With no listener set the tap does nothing. The position is read at tap time, not at
            // bind time.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public ProjectListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custom_project_listview, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProjectListAdapter.ViewHolder viewHolder, int position) {

        ClientProjectItem dataset = mData.get(position);

        String txtTitle = dataset.getName();
        String txtSubtitle = dataset.getStatus();
        String imgBackdrop = dataset.getProjectImage();


        viewHolder.txtTitle.setText(txtTitle);
        viewHolder.txtSubtitle.setText(txtSubtitle);
        // A null or empty URL still reaches getImageFromServer, as an empty string, so every bind
        // gives the row's ImageView to the loader with the noimage fallback.
        if (Common_Utils.isNotNullOrEmpty(imgBackdrop)) {
            Common_Utils.getImageFromServer(viewHolder.imgBackdrop, imgBackdrop, R.drawable.noimage);
        } else {
            Common_Utils.getImageFromServer(viewHolder.imgBackdrop, "", R.drawable.noimage);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
