/*
 * Fills the activity's drawer and navigation view fields by id when constructed. unbind clears
 * them again, so the binding no longer holds the activity.
 */
package com.brateren.atlantis.UI.Activity.EmployeeDashboard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Binds the drawer and its navigation view of EmployeeDashboardActivity.
 */
public class EmployeeDashboardActivity_ViewBinding implements Unbinder {
    public EmployeeDashboardActivity target;

    @UiThread
    public EmployeeDashboardActivity_ViewBinding(EmployeeDashboardActivity target) {
        // Uses the window's decor view as the root, so setContentView must come first or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmployeeDashboardActivity_ViewBinding(EmployeeDashboardActivity target, View source) {
        this.target = target;

        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployeeDashboardActivity target = this.target;
        // A second unbind throws because target was cleared on the first call. Subclasses that
        // override unbind must call this one, as @CallSuper marks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDrawerLayout = null;
        target.mNavigationView = null;
    }
}
