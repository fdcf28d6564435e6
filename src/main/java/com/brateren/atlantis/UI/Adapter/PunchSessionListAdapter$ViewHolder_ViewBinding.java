package com.brateren.atlantis.UI.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;

/**
 * Binds the five text views of a punch session row.
 */
public class PunchSessionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PunchSessionListAdapter.ViewHolder target;

  @UiThread
  public PunchSessionListAdapter$ViewHolder_ViewBinding(PunchSessionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or mistyped view id throws IllegalStateException naming the field.
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
    target.txtHashcode = Utils.findRequiredViewAsType(source, R.id.txt_hashcode, "field 'txtHashcode'", TextView.class);
    target.txtSpace = Utils.findRequiredViewAsType(source, R.id.txt_space, "field 'txtSpace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchSessionListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStartTime = null;
    target.txtEndTime = null;
    target.txtDuration = null;
    target.txtHashcode = null;
    target.txtSpace = null;
  }
}
