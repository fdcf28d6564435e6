package com.brateren.atlantis.UI.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.Utils.GPS_Location.GPSTracker;

import java.util.ArrayList;
import java.util.List;

import permission.auron.com.permissionhelper.FragmentManagePermission;

/**
 * Base of the drawer screens of EmployeeDashboardActivity (dashboard, shifts, day-off requests,
 * work hours, certificates). Each inflates getLayout; a screen whose hasCustomToolbar is true
 * carries its own toolbar (id toolbar), which gets the screen's title and a drawer button that
 * opens the host's navigation drawer.
 */
public abstract class BaseFragmentDashBoard extends FragmentManagePermission {

    public Unbinder unbinder;
    public Toolbar mToolbar;
    public GPSTracker gpsTracker;

    @LayoutRes
    public abstract int getLayout();

    @StringRes
    public int getTitle() {
        return R.string.app_name;
    }

    public boolean hasCustomToolbar() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The toolbar is set up here, before subclasses read it through getToolbar in their own
     * onViewCreated.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar = null;
        if (hasCustomToolbar()) {
            setToolbar(view);
        }
    }

    public void setToolbar(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        if (mToolbar == null) {
            return;
        }
        mToolbar.setTitle(getTitle());
        mToolbar.setNavigationIcon(new DrawerArrowDrawable(mToolbar.getContext()));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof EmployeeDashboardActivity) {
                    ((EmployeeDashboardActivity) getActivity()).openDrawer();
                }
            }
        });
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Ids that the progress layouts keep shown over an empty or error state, as in BaseActivity.
     */
    public List<Integer> getVisibleView() {
        List<Integer> list = new ArrayList<>();
        list.add(R.id.coordinator_layout);
        list.add(R.id.appbar);
        list.add(R.id.toolbar);
        return list;
    }

    public GPSTracker getGpsTracker() {
        if (gpsTracker == null) {
            gpsTracker = new GPSTracker(getActivity());
        }
        return gpsTracker;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
