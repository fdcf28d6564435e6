/*
 * Connects ViewMultipleImageActivity's viewPager field to the R.id.pager view under a given root,
 * and clears the field again in unbind.
 */
package com.brateren.atlantis.UI.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomViewPager;

public class ViewMultipleImageActivity_ViewBinding implements Unbinder {
  public ViewMultipleImageActivity target;

  @UiThread
  public ViewMultipleImageActivity_ViewBinding(ViewMultipleImageActivity target) {
    // The single-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewMultipleImageActivity_ViewBinding(ViewMultipleImageActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a CustomViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewMultipleImageActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
