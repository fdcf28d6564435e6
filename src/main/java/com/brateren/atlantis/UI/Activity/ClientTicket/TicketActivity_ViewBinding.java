/*
 * Binds the ticket screen's views to TicketActivity fields with Butter Knife, and connects six
 * clickable views to the activity's handlers through debouncing click listeners. The constructor
 * looks up each view by id inside source, which is the window's decor view by default, and casts
 * it to the field's type. unbind is the only way back out. It nulls every bound field, detaches
 * the listeners and works once per binding.
 */
package com.brateren.atlantis.UI.Activity.ClientTicket;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TicketActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  public TicketActivity target;

  /**
   * Each clickable view is kept here with its listener so that unbind can detach it later.
   * sendView is the send control, and the fields below are the close-info, camera, gallery,
   * document and close-attachment controls.
   */
  public View sendView;

  public View closeInfoView;

  public View cameraView;

  public View galleryView;

  public View documentView;

  public View closeAttachmentView;

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target) {
    // Binds against the whole decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketActivity_ViewBinding(final TicketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted string names the field in that error message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarSubTitle, "field 'tvToolbarSubTitle'", TextView.class);
    target.txtTicketNo = Utils.findRequiredViewAsType(source, R.id.txt_ticket_no, "field 'txtTicketNo'", TextView.class);
    target.txtOwner = Utils.findRequiredViewAsType(source, R.id.txt_owner, "field 'txtOwner'", TextView.class);
    target.txtCreateDate = Utils.findRequiredViewAsType(source, R.id.txt_create_date, "field 'txtCreateDate'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", CustomEditText.class);
    // A clickable view is looked up once, cast into the activity field and also stored in a
    // binding field, so the same instance gets the listener and can be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.ft_send, "field 'ftSend' and method 'onCommentClick'");
    target.ftSend = Utils.castView(view, R.id.ft_send, "field 'ftSend'", FontText.class);
    sendView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive before it re-enables itself
    // on the main thread, so a quick double tap runs onCommentClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick();
      }
    });
    target.lvHeader = Utils.findRequiredViewAsType(source, R.id.lv_header, "field 'lvHeader'", LinearLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", HtmlTextView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.lvAttachment = Utils.findRequiredViewAsType(source, R.id.lv_attachment, "field 'lvAttachment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onCloseInfo'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
    closeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseInfo();
      }
    });
    // The camera, gallery and document entries are whole LinearLayouts made clickable, so a tap
    // anywhere inside the row triggers its handler.
    view = Utils.findRequiredView(source, R.id.lv_camera, "field 'lvCamera' and method 'onClickCamera'");
    target.lvCamera = Utils.castView(view, R.id.lv_camera, "field 'lvCamera'", LinearLayout.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_gallery, "field 'lvGallery' and method 'onClickGallery'");
    target.lvGallery = Utils.castView(view, R.id.lv_gallery, "field 'lvGallery'", LinearLayout.class);
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_document, "field 'lvDocument' and method 'onClickDocument'");
    target.lvDocument = Utils.castView(view, R.id.lv_document, "field 'lvDocument'", LinearLayout.class);
    documentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDocument();
      }
    });
    target.lvHeaderAttachment = Utils.findRequiredViewAsType(source, R.id.lv_header_attachment, "field 'lvHeaderAttachment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCloseAttachment, "field 'btnCloseAttachment' and method 'onCloseAttachment'");
    target.btnCloseAttachment = Utils.castView(view, R.id.btnCloseAttachment, "field 'btnCloseAttachment'", Button.class);
    closeAttachmentView = view;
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
    // Target is copied to a local before the field is cleared. A second call then hits the null
    // check and throws instead of running twice.
    TicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.tvToolbarTitle = null;
    target.tvToolbarSubTitle = null;
    target.txtTicketNo = null;
    target.txtOwner = null;
    target.txtCreateDate = null;
    target.txtComment = null;
    target.ftSend = null;
    target.lvHeader = null;
    target.recycleview = null;
    target.toolbar = null;
    target.txtDescription = null;
    target.rvAttachment = null;
    target.lvAttachment = null;
    target.btnClose = null;
    target.lvCamera = null;
    target.lvGallery = null;
    target.lvDocument = null;
    target.lvHeaderAttachment = null;
    target.btnCloseAttachment = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
    sendView.setOnClickListener(null);
    sendView = null;
    closeInfoView.setOnClickListener(null);
    closeInfoView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    documentView.setOnClickListener(null);
    documentView = null;
    closeAttachmentView.setOnClickListener(null);
    closeAttachmentView = null;
  }
}
