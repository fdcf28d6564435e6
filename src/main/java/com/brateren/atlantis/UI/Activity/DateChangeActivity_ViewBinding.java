/*
 * Binds DateChangeActivity's date-change button and close text. Each view is looked up once,
 * stored on the activity and given a click listener that calls onClickDateChange or onClickClose.
 * Both views are also kept in this binding so unbind can detach their listeners after clearing the
 * activity's fields. unbind is single use.
 */
package com.brateren.atlantis.UI.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;

public class DateChangeActivity_ViewBinding implements Unbinder {
  public DateChangeActivity target;

  /**
   * Kept only so unbind can remove the date-change button's listener.
   */
  public View view7f0a00d4;

  /**
   * Kept only so unbind can remove the close view's listener.
   */
  public View view7f0a0491;

  @UiThread
  public DateChangeActivity_ViewBinding(DateChangeActivity target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateChangeActivity_ViewBinding(final DateChangeActivity target, View source) {
    this.target = target;

    View view;
    // If btn_date_change is absent, lookup fails with a message built from the description string;
    // the cast then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_date_change, "field 'btnDateChange' and method 'onClickDateChange'");
    target.btnDateChange = Utils.castView(view, R.id.btn_date_change, "field 'btnDateChange'", Button.class);
    view7f0a00d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDateChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_close, "field 'txtClose' and method 'onClickClose'");
    target.txtClose = Utils.castView(view, R.id.txt_close, "field 'txtClose'", TextView.class);
    view7f0a0491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateChangeActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDateChange = null;
    target.txtClose = null;

    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
    view7f0a0491.setOnClickListener(null);
    view7f0a0491 = null;
  }
}
