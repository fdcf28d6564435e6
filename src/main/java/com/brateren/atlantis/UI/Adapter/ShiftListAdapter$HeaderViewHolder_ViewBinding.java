/*
 * Connects ShiftListAdapter.HeaderViewHolder's chronometer1 and lvSession fields to views found by
 * id in a header layout, and later releases them. Each lookup fails if its id is absent from
 * source or its view has another type. unbind clears the target first and then the fields, so it
 * can run only once.
 */
package com.brateren.atlantis.UI.Adapter;

import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;

public class ShiftListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public ShiftListAdapter.HeaderViewHolder target;

  @UiThread
  public ShiftListAdapter$HeaderViewHolder_ViewBinding(ShiftListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.chronometer1 = Utils.findRequiredViewAsType(source, R.id.chronometer1, "field 'chronometer1'", Chronometer.class);
    target.lvSession = Utils.findRequiredViewAsType(source, R.id.lv_session, "field 'lvSession'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets the field be cleared before the views are nulled; a
    // second call finds null and throws.
    ShiftListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chronometer1 = null;
    target.lvSession = null;
  }
}
