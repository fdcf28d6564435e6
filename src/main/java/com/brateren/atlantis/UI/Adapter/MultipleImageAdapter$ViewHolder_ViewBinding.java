/*
 * Binds the five views of one MultipleImageAdapter row to the ViewHolder's fields by id and clears
 * them again on unbind. The constructor throws if an id is missing from source or the view is of
 * another type. No listener is set here; the ViewHolder attaches the row click itself.
 */
package com.brateren.atlantis.UI.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.SquareImageView;

public class MultipleImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MultipleImageAdapter.ViewHolder target;

  @UiThread
  public MultipleImageAdapter$ViewHolder_ViewBinding(MultipleImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.squareImageView = Utils.findRequiredViewAsType(source, R.id.sq_image, "field 'squareImageView'", SquareImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'imgPreview'", ImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleImageAdapter.ViewHolder target = this.target;
    // unbind works only once: target is nulled, so a repeat call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.squareImageView = null;
    target.background = null;
    target.cardView = null;
    target.imgPreview = null;
    target.flVideo = null;
  }
}
