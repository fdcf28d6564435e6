/*
 * Connects CommentWithCameraImageActivity's annotated fields to views in its layout and routes
 * taps on the send view to onClickSend. The constructor looks up each id under a root view and
 * assigns it to the activity. It also keeps the send view in view7f0a01f0, so unbind can detach
 * that view's listener and clear every field later.
 */
package com.brateren.atlantis.UI.Activity.EODR.Multipicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;

public class CommentWithCameraImageActivity_ViewBinding implements Unbinder {
  public CommentWithCameraImageActivity target;

  public View view7f0a01f0;

  @UiThread
  public CommentWithCameraImageActivity_ViewBinding(CommentWithCameraImageActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentWithCameraImageActivity_ViewBinding(final CommentWithCameraImageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", ImageView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.ft_send, "field 'ftSend' and method 'onClickSend'");
    target.ftSend = Utils.castView(view, R.id.ft_send, "field 'ftSend'", FontText.class);
    view7f0a01f0 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a rapid double tap
    // gives a single onClickSend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarSubTitle, "field 'tvToolbarSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentWithCameraImageActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDetail = null;
    target.txtComment = null;
    target.ftSend = null;
    target.tvToolbarTitle = null;
    target.tvToolbarSubTitle = null;

    // Removing the listener stops the send view from calling into the activity once it is unbound.
    view7f0a01f0.setOnClickListener(null);
    view7f0a01f0 = null;
  }
}
