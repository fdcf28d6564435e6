/*
 * Binds each EODRActivityView field marked with @BindView by finding its view by id under a root
 * view and assigning it to that field. unbind later clears the same fields and drops the target,
 * and it may run only once.
 */
package com.brateren.atlantis.UI.Activity.EODR.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.EODR.Multipicker.CustomViewPager;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class EODRActivityView_ViewBinding implements Unbinder {
    public EODRActivityView target;

    @UiThread
    public EODRActivityView_ViewBinding(EODRActivityView target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EODRActivityView_ViewBinding(EODRActivityView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is of another class, naming
        // the quoted field in its error.
        target.progressEmpty = Utils.findRequiredViewAsType(source, R.id.progress_empty, "field 'progressEmpty'", ProgressFrameLayout.class);
        target.tabLayoutSkillsAthletic = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayoutSkillsAthletic'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewpager'", CustomViewPager.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarSubTitle, "field 'tvToolbarSubTitle'", TextView.class);
        target.lenss = Utils.findRequiredViewAsType(source, R.id.lenss, "field 'lenss'", ImageView.class);
        target.spCopyEODR = Utils.findRequiredViewAsType(source, R.id.sp_copy_eodr, "field 'spCopyEODR'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EODRActivityView target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code using them after unbind gets
        // null.
        target.progressEmpty = null;
        target.tabLayoutSkillsAthletic = null;
        target.viewpager = null;
        target.appbar = null;
        target.tvToolbarTitle = null;
        target.tvToolbarSubTitle = null;
        target.lenss = null;
        target.spCopyEODR = null;
    }
}
