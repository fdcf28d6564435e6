/*
 * Connects the edit fragment's layout views to its fields and wires six click handlers, then
 * undoes this in unbind. The constructor looks up each required view under the source root and
 * casts it to the field's type. For six views it also keeps the view in a field and attaches a
 * DebouncingOnClickListener that calls a method on the fragment. unbind clears the target
 * reference first, then nulls every view field and detaches the six listeners. Build the binding
 * on the UI thread once the layout exists, and call unbind only once.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit.ImagesUpload;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.ExpandableHeightGridView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ImageUploadFragmentEdit_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  public ImageUploadFragmentEdit target;

  /**
   * Keeps the back button so unbind can remove its listener; the other View fields below do the
   * same for their own views.
   */
  public View view7f0a00c8;

  public View view7f0a00c0;

  public View view7f0a0275;

  public View view7f0a0280;

  public View view7f0a0225;

  public View view7f0a00c1;

  @UiThread
  public ImageUploadFragmentEdit_ViewBinding(final ImageUploadFragmentEdit target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", ExpandableHeightGridView.class);
    target.lvHeader = Utils.findRequiredViewAsType(source, R.id.lv_header, "field 'lvHeader'", LinearLayout.class);
    // A single lookup serves both the field and the click handler, so the description passed for
    // the error message names both.
    View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'setBtnBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view7f0a00c8 = view;
    // ButterKnife's debouncing listener ignores further debounced clicks until a re-enable posted
    // to the main thread has run, so a quick double tap calls setBtnBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnBack();
      }
    });
    target.linearLayoutBtn = Utils.findRequiredViewAsType(source, R.id.ll_view_btn, "field 'linearLayoutBtn'", LinearLayout.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", HtmlTextView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onCloseInfo'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_camera, "field 'lvCamera' and method 'onClickCamera'");
    target.lvCamera = Utils.castView(view, R.id.lv_camera, "field 'lvCamera'", LinearLayout.class);
    view7f0a0275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_gallery, "field 'lvGallery' and method 'onClickGallery'");
    target.lvGallery = Utils.castView(view, R.id.lv_gallery, "field 'lvGallery'", LinearLayout.class);
    view7f0a0280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGallery();
      }
    });
    target.lvDocument = Utils.findRequiredViewAsType(source, R.id.lv_document, "field 'lvDocument'", LinearLayout.class);
    target.lvAttachment = Utils.findRequiredViewAsType(source, R.id.lv_attachment, "field 'lvAttachment'", LinearLayout.class);
    target.lvHeaderAttachment = Utils.findRequiredViewAsType(source, R.id.lv_header_attachment, "field 'lvHeaderAttachment'", LinearLayout.class);
    target.btnDraft = Utils.findRequiredViewAsType(source, R.id.btn_draft, "field 'btnDraft'", Button.class);
    // The field btnSubmit is bound to the view with id btn_next, so renaming that id in the layout
    // means changing it here.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnSubmit'", Button.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.sCount = Utils.findRequiredViewAsType(source, R.id.s_count, "field 'sCount'", TextView.class);
    target.selectionItem = Utils.findRequiredViewAsType(source, R.id.selection_item_edit, "field 'selectionItem'", LinearLayout.class);
    // Only a click handler is bound for this view; the fragment gets no field for it, so the view
    // is held only here for unbind.
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'delImage'");
    view7f0a0225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCloseAttachment, "method 'onCloseAttachment'");
    view7f0a00c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseAttachment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageUploadFragmentEdit target = this.target;
    // Because target is cleared before the fields are, a second unbind reaches this check and
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views so they are no longer reachable through the
    // fragment after unbind.
    target.gridView = null;
    target.lvHeader = null;
    target.btnBack = null;
    target.linearLayoutBtn = null;
    target.txtDescription = null;
    target.rvAttachment = null;
    target.btnClose = null;
    target.lvCamera = null;
    target.lvGallery = null;
    target.lvDocument = null;
    target.lvAttachment = null;
    target.lvHeaderAttachment = null;
    target.btnDraft = null;
    target.btnSubmit = null;
    target.swipeRefreshLayout = null;
    target.sCount = null;
    target.selectionItem = null;

    // Each anonymous listener captures the fragment, so removing it stops a view that outlives the
    // binding from keeping the fragment reachable.
    view7f0a00c8.setOnClickListener(null);
    view7f0a00c8 = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
    view7f0a0275.setOnClickListener(null);
    view7f0a0275 = null;
    view7f0a0280.setOnClickListener(null);
    view7f0a0280 = null;
    view7f0a0225.setOnClickListener(null);
    view7f0a0225 = null;
    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;
  }
}
