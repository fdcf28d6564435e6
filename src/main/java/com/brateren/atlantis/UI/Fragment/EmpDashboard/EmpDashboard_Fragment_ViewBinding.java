/*
 * Binds the dashboard fragment's view fields to views in its inflated layout and clears them
 * again, following the Butter Knife Unbinder contract. The constructor looks up each view by id
 * with Utils.findRequiredViewAsType, which throws if the id is absent from the layout or the view
 * is not of the requested class. It also reads the retry text from the layout's resources. unbind
 * nulls the view fields so the fragment stops referencing views. Each binding can be unbound once;
 * a second call throws.
 */
package com.brateren.atlantis.UI.Fragment.EmpDashboard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.AutoFitView.AutofitTextView;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;

public class EmpDashboard_Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null also marks a binding that is already
   * cleared.
   */
  public EmpDashboard_Fragment target;

  @UiThread
  public EmpDashboard_Fragment_ViewBinding(EmpDashboard_Fragment target, View source) {
    this.target = target;

    // Each lookup fails fast on a missing or mistyped view, so the layout must contain every one
    // of these ids.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", EmptyRecyclerView.class);
    target.recycleviewFuture = Utils.findRequiredViewAsType(source, R.id.recycleview_future, "field 'recycleviewFuture'", EmptyRecyclerView.class);
    target.recycleviewPast = Utils.findRequiredViewAsType(source, R.id.recycleview_past, "field 'recycleviewPast'", EmptyRecyclerView.class);
    target.txtFutureShift = Utils.findRequiredViewAsType(source, R.id.txt_future_shift_title, "field 'txtFutureShift'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", AutofitTextView.class);
    target.txtBatteryCondition = Utils.findRequiredViewAsType(source, R.id.txt_battery_condition, "field 'txtBatteryCondition'", AutofitTextView.class);
    target.btnBatterySaver_ = Utils.findRequiredViewAsType(source, R.id.btn_battey_saver_, "field 'btnBatterySaver_'", Button.class);
    target.llBatteryCondition = Utils.findRequiredViewAsType(source, R.id.ll_battery_condition, "field 'llBatteryCondition'", LinearLayout.class);
    // The field lvHeader is bound to the id ll_main, not to an id matching its own name.
    target.lvHeader = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'lvHeader'", LinearLayout.class);
    target.progressEmpty = Utils.findRequiredViewAsType(source, R.id.progress_empty, "field 'progressEmpty'", ProgressRelativeLayout.class);
    target.txtShowMessage = Utils.findRequiredViewAsType(source, R.id.txt_show_message, "field 'txtShowMessage'", TextView.class);
    target.cardViewBenched = Utils.findRequiredViewAsType(source, R.id.card_view_benched, "field 'cardViewBenched'", LinearLayout.class);
    target.realtiveMain = Utils.findRequiredViewAsType(source, R.id.realtive_main, "field 'realtiveMain'", RelativeLayout.class);
    target.txtShiftDate = Utils.findRequiredViewAsType(source, R.id.txt_shift_date, "field 'txtShiftDate'", TextView.class);
    target.txtShiftReason = Utils.findRequiredViewAsType(source, R.id.txt_shift_reason, "field 'txtShiftReason'", TextView.class);
    // A plain resource string rather than a view, read through the source view's context.
    target.strRetry = source.getContext().getResources().getString(R.string.retry);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are released, so a repeated call
    // reaches the null check and throws.
    EmpDashboard_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released; strRetry keeps its value.
    target.recycleview = null;
    target.recycleviewFuture = null;
    target.recycleviewPast = null;
    target.txtFutureShift = null;
    target.swipeRefreshLayout = null;
    target.txtDate = null;
    target.txtBatteryCondition = null;
    target.btnBatterySaver_ = null;
    target.llBatteryCondition = null;
    target.lvHeader = null;
    target.progressEmpty = null;
    target.txtShowMessage = null;
    target.cardViewBenched = null;
    target.realtiveMain = null;
    target.txtShiftDate = null;
    target.txtShiftReason = null;
  }
}
