/*
 * Binds the five views of TicketCommentAdapter.otherViewHolder, the row for comments by users
 * other than the stored one, and releases them. Each lookup in the constructor fails if the id is
 * absent from source or its view is not of the expected class. unbind nulls the fields after
 * clearing target, so a second call throws IllegalStateException.
 */
package com.brateren.atlantis.UI.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.CircularImageView;
import com.brateren.atlantis.UI.Custom_Widget.RelativeTimeTextView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TicketCommentAdapter$otherViewHolder_ViewBinding implements Unbinder {
  public TicketCommentAdapter.otherViewHolder target;

  @UiThread
  public TicketCommentAdapter$otherViewHolder_ViewBinding(
      TicketCommentAdapter.otherViewHolder target, View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", RelativeTimeTextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", HtmlTextView.class);
    // The profile image and name exist only in this row type; the owner row binds neither.
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", CircularImageView.class);
    // A nested list, which the adapter fills with a FileListAdapter only when the comment has
    // files.
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketCommentAdapter.otherViewHolder target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txtName = null;
    target.txtComment = null;
    target.imgProfile = null;
    target.rvAttachment = null;
  }
}
