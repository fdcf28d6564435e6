/*
 * Connects the upload fragment's views to its fields, wires its save and delete buttons, and reads
 * the retry text from resources. Each lookup throws if the id is missing under source or the view
 * is of another type. The two clickable views are kept in fields so unbind can detach their
 * debounced listeners. unbind nulls the view fields but leaves strRetry, and a second call throws
 * IllegalStateException.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit.ImagesUpload;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.ExpandableHeightGridView;

public class ImageUploadFragment_ViewBinding implements Unbinder {
  public ImageUploadFragment target;

  public View view7f0a00c2;

  public View view7f0a0225;

  @UiThread
  public ImageUploadFragment_ViewBinding(final ImageUploadFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", ExpandableHeightGridView.class);
    // This lookup fills btnAction and also receives the listener that calls saveData, so its error
    // text names both.
    View view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'saveData'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", Button.class);
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveData();
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.sCount = Utils.findRequiredViewAsType(source, R.id.s_count, "field 'sCount'", TextView.class);
    // Unlike the edit fragment, this fragment keeps a field for the delete icon as well as its
    // click handler.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'delImage'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view7f0a0225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delImage();
      }
    });
    target.selectionItem = Utils.findRequiredViewAsType(source, R.id.selection_item, "field 'selectionItem'", LinearLayout.class);
    target.progressEmpty = Utils.findRequiredViewAsType(source, R.id.progress_empty, "field 'progressEmpty'", ProgressRelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    // The string comes from the source view's context, so it follows that context's resources,
    // such as its locale.
    Context context = source.getContext();
    target.strRetry = context.getResources().getString(R.string.retry);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageUploadFragment target = this.target;
    // target is cleared before any field, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.btnAction = null;
    target.cardView = null;
    target.swipeRefreshLayout = null;
    target.sCount = null;
    target.imgDelete = null;
    target.selectionItem = null;
    target.progressEmpty = null;
    target.imageView = null;

    // The listeners capture the fragment, so they are removed to keep the views from holding it.
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
    view7f0a0225.setOnClickListener(null);
    view7f0a0225 = null;
  }
}
