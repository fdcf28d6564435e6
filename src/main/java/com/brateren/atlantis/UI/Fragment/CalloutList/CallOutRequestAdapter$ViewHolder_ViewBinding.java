/*
 * Connects a callout request ViewHolder to the views inside its inflated layout, and later
 * releases them. All four lookups are optional, so a view missing from the layout leaves its field
 * null instead of throwing. This matters because the same holder class wraps both the header
 * layout and the row layout. unbind clears the target before nulling the fields.
 */
package com.brateren.atlantis.UI.Fragment.CalloutList;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;

public class CallOutRequestAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CallOutRequestAdapter.ViewHolder target;

  @UiThread
  public CallOutRequestAdapter$ViewHolder_ViewBinding(CallOutRequestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtCalloutReason = Utils.findOptionalViewAsType(source, R.id.txt_called_out_reason1, "field 'txtCalloutReason'", TextView.class);
    target.txtStatus = Utils.findOptionalViewAsType(source, R.id.txt_status, "field 'txtStatus'", Button.class);
    target.txtShiftDate = Utils.findOptionalViewAsType(source, R.id.txt_shift_date, "field 'txtShiftDate'", TextView.class);
    target.icon = Utils.findOptionalViewAsType(source, R.id.iv_image, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallOutRequestAdapter.ViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCalloutReason = null;
    target.txtStatus = null;
    target.txtShiftDate = null;
    target.icon = null;
  }
}
