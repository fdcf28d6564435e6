/*
 * Binds the three views of TicketCommentAdapter.ownerViewHolder, which is used for comments whose
 * author id matches the stored "userId", and releases them. This row has no name or profile image,
 * so only the date, comment and attachment list are looked up in source. unbind nulls them and
 * throws if called again.
 */
package com.brateren.atlantis.UI.Adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.RelativeTimeTextView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TicketCommentAdapter$ownerViewHolder_ViewBinding implements Unbinder {
  public TicketCommentAdapter.ownerViewHolder target;

  @UiThread
  public TicketCommentAdapter$ownerViewHolder_ViewBinding(
      TicketCommentAdapter.ownerViewHolder target, View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", RelativeTimeTextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", HtmlTextView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketCommentAdapter.ownerViewHolder target = this.target;
    // Clearing target before the fields makes any second unbind call fail here, instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txtComment = null;
    target.rvAttachment = null;
  }
}
