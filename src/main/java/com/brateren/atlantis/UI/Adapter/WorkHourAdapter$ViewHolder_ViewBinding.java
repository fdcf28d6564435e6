/*
 * Binds a work-hour row's date text, amount text and nested RecyclerView into a
 * WorkHourAdapter.ViewHolder, finding each by id under the row's root and casting it. unbind
 * clears the target reference and those three fields, and calling it again throws
 * IllegalStateException.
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

public class WorkHourAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WorkHourAdapter.ViewHolder target;

  @UiThread
  public WorkHourAdapter$ViewHolder_ViewBinding(WorkHourAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    // The nested list is bound as a plain RecyclerView; WorkHourAdapter gives it a layout manager
    // and adapter on every bind.
    target.recycleviewTask = Utils.findRequiredViewAsType(source, R.id.recycleview_task, "field 'recycleviewTask'", RecyclerView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkHourAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.recycleviewTask = null;
    target.txtAmount = null;
  }
}
