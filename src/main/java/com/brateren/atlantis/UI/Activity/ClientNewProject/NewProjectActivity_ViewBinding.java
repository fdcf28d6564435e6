/*
 * Binds NewProjectActivity's views and strings for ButterKnife and wires up the Next button. The
 * constructor looks up the required views in the source view, attaches a debouncing click listener
 * that calls setBtnNext, and reads the next and submit strings. unbind clears the activity's view
 * fields and removes the listener.
 */
package com.brateren.atlantis.UI.Activity.ClientNewProject;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.NonSwipeableViewPager.NonSwipeableViewPager;

public class NewProjectActivity_ViewBinding implements Unbinder {
  public NewProjectActivity target;

  public View view7f0a00e0;

  @UiThread
  public NewProjectActivity_ViewBinding(NewProjectActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProjectActivity_ViewBinding(final NewProjectActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NonSwipeableViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'setBtnNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    // The button view is kept here so unbind can detach its listener later.
    view7f0a00e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnNext();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    Resources res = source.getContext().getResources();
    target.strNext = res.getString(R.string.next);
    target.strSubmit = res.getString(R.string.submit);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProjectActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.btnNext = null;
    target.toolbar = null;

    view7f0a00e0.setOnClickListener(null);
    view7f0a00e0 = null;
  }
}
