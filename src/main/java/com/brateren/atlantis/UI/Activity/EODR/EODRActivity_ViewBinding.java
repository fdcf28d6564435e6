/*
 * Looks up each of the activity's bound views by resource id and assigns it to the matching public
 * field. unbind nulls those fields again. Each lookup must find a view of the stated type, and
 * unbind may be called only once per binding.
 */
package com.brateren.atlantis.UI.Activity.EODR;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.EODR.Multipicker.CustomViewPager;
import com.brateren.atlantis.UI.Activity.EODR.View.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class EODRActivity_ViewBinding implements Unbinder {
  public EODRActivity target;

  @UiThread
  public EODRActivity_ViewBinding(EODRActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EODRActivity_ViewBinding(EODRActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted field name appears in that error.
    target.progressEmpty = Utils.findRequiredViewAsType(source, R.id.progress_empty, "field 'progressEmpty'", ProgressFrameLayout.class);
    target.tabLayoutSkillsAthletic = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayoutSkillsAthletic'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewpager'", CustomViewPager.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarSubTitle, "field 'tvToolbarSubTitle'", TextView.class);
    target.lenss = Utils.findRequiredViewAsType(source, R.id.lenss, "field 'lenss'", ImageView.class);
    target.spCopyEODR = Utils.findRequiredViewAsType(source, R.id.sp_copy_eodr, "field 'spCopyEODR'", SingleSpinnerSearch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EODRActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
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
