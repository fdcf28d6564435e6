/*
 * Finds ViewVideoActivity's video view, close button and cache icon under a root view and assigns
 * them to the activity's fields. It routes close-button clicks to onClickClose, and unbind clears
 * the fields and the click listener.
 */
package com.brateren.atlantis.UI.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;

public class ViewVideoActivity_ViewBinding implements Unbinder {
  public ViewVideoActivity target;

  /**
   * Keeps the close button so unbind can detach its listener after the activity fields are
   * cleared.
   */
  public View view7f0a00c0;

  @UiThread
  public ViewVideoActivity_ViewBinding(ViewVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewVideoActivity_ViewBinding(final ViewVideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    // Lookup and type check are separate steps so the untyped view can be stored and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClickClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
    view7f0a00c0 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onClickClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    target.cacheStatusImageView = Utils.findRequiredViewAsType(source, R.id.cacheStatusImageView, "field 'cacheStatusImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewVideoActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.btnClose = null;
    target.cacheStatusImageView = null;

    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
  }
}
