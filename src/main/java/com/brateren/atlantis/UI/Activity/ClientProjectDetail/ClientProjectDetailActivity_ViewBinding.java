/*
 * Butter Knife binding for the detail screen. Its constructor looks up each required view in the
 * source view, the window's decor view by default, and writes it into the activity's public
 * fields. A missing view or a view of the wrong type fails at this point, and the quoted field
 * name is used in the error. unbind nulls those fields and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.brateren.atlantis.UI.Activity.ClientProjectDetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomToolbar.HeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class ClientProjectDetailActivity_ViewBinding implements Unbinder {
  public ClientProjectDetailActivity target;

  @UiThread
  public ClientProjectDetailActivity_ViewBinding(ClientProjectDetailActivity target) {
    // Binding against the decor view means the activity's content must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientProjectDetailActivity_ViewBinding(ClientProjectDetailActivity target, View source) {
    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.toolbarHeaderView = Utils.findRequiredViewAsType(source, R.id.toolbar_header_view, "field 'toolbarHeaderView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientProjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail rather than silently nulling the
    // fields again.
    this.target = null;

    target.appbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.toolbarHeaderView = null;
  }
}
