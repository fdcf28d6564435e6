/*
 * Butter Knife view binding for Binarization: the constructor finds the seek bar, the extension
 * layout and the image view by id under the given root view and assigns them to the activity's
 * fields, and unbind clears them. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.brateren.atlantis.UI.Custom_Widget.MlKit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;

public class Binarization_ViewBinding implements Unbinder {
  public Binarization target;

  @UiThread
  public Binarization_ViewBinding(Binarization target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Binarization_ViewBinding(Binarization target, View source) {
    this.target = target;

    target.seekBar = Utils.findRequiredViewAsType(source, R.id.umbralization, "field 'seekBar'", AppCompatSeekBar.class);
    target.extension = Utils.findRequiredViewAsType(source, R.id.extension, "field 'extension'", LinearLayout.class);
    target.croppedImage = Utils.findRequiredViewAsType(source, R.id.croppedImage, "field 'croppedImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Binarization target = this.target;
    // The target reference is dropped on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.extension = null;
    target.croppedImage = null;
  }
}
