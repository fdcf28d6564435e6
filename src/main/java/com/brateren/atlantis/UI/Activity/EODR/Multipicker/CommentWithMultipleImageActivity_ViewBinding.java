/*
 * Connects CommentWithMultipleImageActivity to its layout. It looks up the thumbnail list, the
 * pager and both buttons in the given root view and assigns them to the activity's fields. Cancel
 * and save clicks go to onClickCancel and onClickSend through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the root. unbind clears the fields and
 * listeners and may run only once.
 */
package com.brateren.atlantis.UI.Activity.EODR.Multipicker;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomViewPager;

public class CommentWithMultipleImageActivity_ViewBinding implements Unbinder {
  private CommentWithMultipleImageActivity target;

  /**
   * Button views are kept here so unbind can detach their click listeners later.
   */
  private View view7f0a00d0;

  private View view7f0a00e7;

  @UiThread
  public CommentWithMultipleImageActivity_ViewBinding(CommentWithMultipleImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentWithMultipleImageActivity_ViewBinding(final CommentWithMultipleImageActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    // findRequiredView fails when the id is absent from the layout, so btn_cancel and btn_save
    // must both exist there.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view7f0a00d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClickSend'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0a00e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentWithMultipleImageActivity target = this.target;
    // target is set to null just below, so a second unbind call always reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.viewPager = null;
    target.btnCancel = null;
    target.btnSave = null;

    view7f0a00d0.setOnClickListener(null);
    view7f0a00d0 = null;
    view7f0a00e7.setOnClickListener(null);
    view7f0a00e7 = null;
  }
}
