package com.brateren.atlantis.UI.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brateren.atlantis.Pojo.Dashboard_Item.Menu;
import com.brateren.atlantis.R;

import java.util.ArrayList;

/**
 * Tiles of the logged-in client grid, one per entry of the AfterLogin.json menu. Taps are handled
 * by DashboardActivity's touch listener, which matches the tile by its name.
 */
public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> {

    /**
     * Shared with DashboardActivity, which refills it and calls notifyDataSetChanged.
     */
    public ArrayList<Menu> mData;

    public DashboardAdapter(ArrayList<Menu> mData) {
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dashboard_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtMenuName.setText(mData.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtMenuName;

        public ViewHolder(View itemView) {
            super(itemView);
            txtMenuName = itemView.findViewById(R.id.txt_menu_name);
        }
    }
}
