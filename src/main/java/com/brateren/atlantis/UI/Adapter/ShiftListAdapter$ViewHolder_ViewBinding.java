/*
 * Attaches the views of one ShiftListAdapter.ViewHolder shift row to its fields and sends taps on
 * the punch button to the holder's punchClick. The constructor finds each view by id in source,
 * failing when one is absent or of another type. unbind reverses this: it drops the target, nulls
 * the fields, detaches the punch listener through btnPunchView, and throws if called a second
 * time.
 */
package com.brateren.atlantis.UI.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;
import com.google.android.gms.maps.MapView;

public class ShiftListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShiftListAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener, since the holder's btnPunch field is nulled
   * before that step.
   */
  public View btnPunchView;

  @UiThread
  public ShiftListAdapter$ViewHolder_ViewBinding(final ShiftListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.txtProjectname = Utils.findRequiredViewAsType(source, R.id.txt_projectname, "field 'txtProjectname'", TextView.class);
    target.txtShiftDate = Utils.findRequiredViewAsType(source, R.id.txt_shift_date, "field 'txtShiftDate'", TextView.class);
    target.txtShiftTime = Utils.findRequiredViewAsType(source, R.id.txt_shift_time, "field 'txtShiftTime'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.ftDetail = Utils.findRequiredViewAsType(source, R.id.ft_detail, "field 'ftDetail'", FontText.class);
    // The button is fetched as a plain View first, so one reference serves both the typed btnPunch
    // field and the listener; the description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.btn_punch, "field 'btnPunch' and method 'punchClick'");
    target.btnPunch = Utils.castView(view, R.id.btn_punch, "field 'btnPunch'", Button.class);
    btnPunchView = view;
    // The debouncing listener drops rapid repeat taps, so one press calls punchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.punchClick();
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.txtProjectname = null;
    target.txtShiftDate = null;
    target.txtShiftTime = null;
    target.txtLocation = null;
    target.ftDetail = null;
    target.btnPunch = null;
    target.cardView = null;

    btnPunchView.setOnClickListener(null);
    btnPunchView = null;
  }
}
