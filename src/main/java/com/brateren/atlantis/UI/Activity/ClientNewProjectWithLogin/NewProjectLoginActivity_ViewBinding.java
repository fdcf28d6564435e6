/*
 * Connects NewProjectLoginActivity to its layout. The constructors look up the viewpager by id in
 * the given view, or in the window's decor view when none is passed, and fail if it is missing or
 * of another type. unbind clears the field and throws if called a second time.
 */
package com.brateren.atlantis.UI.Activity.ClientNewProjectWithLogin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.NonSwipeableViewPager.NonSwipeableViewPager;

public class NewProjectLoginActivity_ViewBinding implements Unbinder {
  public NewProjectLoginActivity target;

  @UiThread
  public NewProjectLoginActivity_ViewBinding(NewProjectLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProjectLoginActivity_ViewBinding(NewProjectLoginActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NonSwipeableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProjectLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
