/*
 * Finds views in a layout root and assigns them to fields of an ImageUploadFragmentView, and wires
 * six click handlers to that target's methods. Each required lookup throws when the id is missing
 * or has the wrong type, so the layout must contain every id used here. unbind reverses this: it
 * nulls the fields, detaches the listeners and refuses a second call.
 */
package com.brateren.atlantis.UI.Fragment.EODR.View.ImagesUpload;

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

public class ImageUploadFragmentView_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the fields; after unbind it is null, which marks the bindings as
   * cleared.
   */
  public ImageUploadFragmentView target;

  /**
   * Each view that carries a click handler is kept here so that unbind can remove its listener,
   * including for img_delete and btnCloseAttachment, which have no field on the target.
   */
  public View btnBackView;

  public View btnCloseView;

  public View lvCameraView;

  public View lvGalleryView;

  public View imgDeleteView;

  public View btnCloseAttachmentView;

  @UiThread
  public ImageUploadFragmentView_ViewBinding(final ImageUploadFragmentView target, View source) {
    this.target = target;

    View view;
    // Lookups fail at once with the quoted description in the error message rather than leaving a
    // field null.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", ExpandableHeightGridView.class);
    target.lvHeader = Utils.findRequiredViewAsType(source, R.id.lv_header, "field 'lvHeader'", LinearLayout.class);
    // When a view has both a field and a handler, it is found once, cast into the field and also
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'setBtnBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener collapses quick repeated taps into a single call to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnBack();
      }
    });
    target.linearLayoutBtn = Utils.findRequiredViewAsType(source, R.id.ll_view_btn, "field 'linearLayoutBtn'", LinearLayout.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", HtmlTextView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.lvAttachment = Utils.findRequiredViewAsType(source, R.id.lv_attachment, "field 'lvAttachment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onCloseInfo'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_camera, "field 'lvCamera' and method 'onClickCamera'");
    target.lvCamera = Utils.castView(view, R.id.lv_camera, "field 'lvCamera'", LinearLayout.class);
    lvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_gallery, "field 'lvGallery' and method 'onClickGallery'");
    target.lvGallery = Utils.castView(view, R.id.lv_gallery, "field 'lvGallery'", LinearLayout.class);
    lvGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGallery();
      }
    });
    target.lvDocument = Utils.findRequiredViewAsType(source, R.id.lv_document, "field 'lvDocument'", LinearLayout.class);
    target.lvHeaderAttachment = Utils.findRequiredViewAsType(source, R.id.lv_header_attachment, "field 'lvHeaderAttachment'", LinearLayout.class);
    target.btnDraft = Utils.findRequiredViewAsType(source, R.id.btn_draft, "field 'btnDraft'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnSubmit'", Button.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.sCount = Utils.findRequiredViewAsType(source, R.id.s_count, "field 'sCount'", TextView.class);
    // selectionItem is bound here from R.id.selection_item_edit.
    target.selectionItem = Utils.findRequiredViewAsType(source, R.id.selection_item_edit, "field 'selectionItem'", LinearLayout.class);
    // This view gets only a click handler, so it is stored only in the local field.
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'delImage'");
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCloseAttachment, "method 'onCloseAttachment'");
    btnCloseAttachmentView = view;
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
    ImageUploadFragmentView target = this.target;
    // A second unbind throws, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the target from holding onto views after its view hierarchy is
    // gone.
    target.gridView = null;
    target.lvHeader = null;
    target.btnBack = null;
    target.linearLayoutBtn = null;
    target.txtDescription = null;
    target.rvAttachment = null;
    target.lvAttachment = null;
    target.btnClose = null;
    target.lvCamera = null;
    target.lvGallery = null;
    target.lvDocument = null;
    target.lvHeaderAttachment = null;
    target.btnDraft = null;
    target.btnSubmit = null;
    target.swipeRefreshLayout = null;
    target.sCount = null;
    target.selectionItem = null;

    // Listeners are detached so that the views no longer reference the target through its
    // handlers.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    lvCameraView.setOnClickListener(null);
    lvCameraView = null;
    lvGalleryView.setOnClickListener(null);
    lvGalleryView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    btnCloseAttachmentView.setOnClickListener(null);
    btnCloseAttachmentView = null;
  }
}
