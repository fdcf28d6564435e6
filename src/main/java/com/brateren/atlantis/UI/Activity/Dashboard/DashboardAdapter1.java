package com.brateren.atlantis.UI.Activity.Dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brateren.atlantis.Pojo.Dashboard_Item.Menu;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Adapter.DashboardAdapter;

import java.util.ArrayList;

/**
 * Rows of the logged-out list (BeforeLogin.json menu: Login, New Project): the same binding as
 * the client grid's DashboardAdapter, in a full-width row. Taps are handled by DashboardActivity.
 */
public class DashboardAdapter1 extends DashboardAdapter {

    public DashboardAdapter1(ArrayList<Menu> mData) {
        super(mData);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dashboard_list, parent, false);
        return new ViewHolder(view);
    }
}
