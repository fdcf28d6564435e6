/*
 * Wires a ticket row's three child views into a TicketListAdapter.ViewHolder and later releases
 * them. The constructor finds each view by id under the row's root, casts it and stores it on the
 * holder's public fields. unbind drops the holder reference and those fields, and a second call
 * throws IllegalStateException.
 */
package com.brateren.atlantis.UI.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.RelativeTimeTextView;

public class TicketListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TicketListAdapter.ViewHolder target;

  @UiThread
  public TicketListAdapter$ViewHolder_ViewBinding(TicketListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in its message, when the id is
    // absent from the layout or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.txtTimestamp = Utils.findRequiredViewAsType(source, R.id.txt_timestamp, "field 'txtTimestamp'", RelativeTimeTextView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.txtTimestamp = null;
    target.txtSubtitle = null;
  }
}
