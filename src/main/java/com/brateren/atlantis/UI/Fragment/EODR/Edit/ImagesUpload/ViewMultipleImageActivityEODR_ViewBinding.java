/*
 * Binds the activity's pager field to the view with id pager, throwing if it is missing or of
 * another type. The one-argument constructor uses the window's decor view as the search root, so
 * the content view must be set before binding. unbind nulls the field, and a second call throws
 * IllegalStateException.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit.ImagesUpload;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomViewPager;

public class ViewMultipleImageActivityEODR_ViewBinding implements Unbinder {
  public ViewMultipleImageActivityEODR target;

  @UiThread
  public ViewMultipleImageActivityEODR_ViewBinding(ViewMultipleImageActivityEODR target) {
    // getDecorView is the window's root view, so lookups cover the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewMultipleImageActivityEODR_ViewBinding(ViewMultipleImageActivityEODR target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewMultipleImageActivityEODR target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
