/*
 * Wires the three TextViews of a ScheduleListAdapter row into its holder's fields by view id,
 * failing with an error that names the field if a view is missing; unbind clears those fields
 * again.
 */
package com.brateren.atlantis.UI.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;

public class ScheduleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ScheduleListAdapter.ViewHolder target;

  @UiThread
  public ScheduleListAdapter$ViewHolder_ViewBinding(ScheduleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtProject = Utils.findRequiredViewAsType(source, R.id.txt_project, "field 'txtProject'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtProject = null;
    target.txtTime = null;
    target.txtStatus = null;
  }
}
