/*
 * Looks up the dashboard's annotated views by id and stores them in the activity's fields, then
 * clears those fields on unbind. Each lookup through findRequiredViewAsType throws if the id is
 * absent or the view has another type, naming the field in the message.
 */
package com.brateren.atlantis.UI.Activity.Dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;

public class DashboardActivity_ViewBinding implements Unbinder {
    public DashboardActivity target;

    @UiThread
    public DashboardActivity_ViewBinding(DashboardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
        this.target = target;

        target.simpleGrid = Utils.findRequiredViewAsType(source, R.id.simpleGrid, "field 'simpleGrid'", RecyclerView.class);
        target.aboutUs = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'aboutUs'", TextView.class);
        target.llBerofeLogin = Utils.findRequiredViewAsType(source, R.id.ll_berofe_login, "field 'llBerofeLogin'", LinearLayout.class);
        target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'",
                LinearLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'",
                RelativeLayout.class);
        target.simpleGrid1 = Utils.findRequiredViewAsType(source, R.id.simpleGrid1, "field 'simpleGrid1'",
                RecyclerView.class);
    }

    /**
     * Works once; a second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        DashboardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleGrid = null;
        target.aboutUs = null;
        target.llBerofeLogin = null;
        target.linearLayout1 = null;
        target.mainContent = null;
        target.simpleGrid1 = null;
    }
}
