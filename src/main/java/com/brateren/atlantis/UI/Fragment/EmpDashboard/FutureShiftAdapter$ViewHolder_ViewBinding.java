/*
 * Looks up each view of a FutureShiftAdapter row or section header inside the inflated item view
 * and stores it into the matching field of the holder, then attaches click handlers to the detail
 * layout and the punch button. The constructor does all the binding. unbind reverses it by
 * clearing every field and detaching both listeners. unbind may run only once per binding, because
 * the first call nulls target and a second call then throws.
 */
package com.brateren.atlantis.UI.Fragment.EmpDashboard;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class FutureShiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the holder's fields. Null after unbind, which is how a repeated
   * unbind is detected.
   */
  public FutureShiftAdapter.ViewHolder target;

  /**
   * Holds the detail layout only when it was found, so unbind can remove its click listener. Stays
   * null if the inflated layout has no such id.
   */
  public View view7f0a027a;

  /**
   * Holds the punch button only when it was found, for the same listener cleanup in unbind.
   */
  public View view7f0a00e5;

  @UiThread
  public FutureShiftAdapter$ViewHolder_ViewBinding(final FutureShiftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType leaves the field null when the id is absent instead of failing. This
    // lets one holder class serve both the header layout and the row layout.
    target.txtShiftTime = Utils.findOptionalViewAsType(source, R.id.txt_shift_time, "field 'txtShiftTime'", TextView.class);
    target.map = Utils.findOptionalViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.txtProjectname = Utils.findOptionalViewAsType(source, R.id.txt_projectname, "field 'txtProjectname'", TextView.class);
    target.ftDetail = Utils.findOptionalViewAsType(source, R.id.ft_detail, "field 'ftDetail'", FontText.class);
    // Looked up directly rather than through the optional helper because the view itself is needed
    // to attach a listener. castView accepts a null view.
    view = source.findViewById(R.id.lv_detail);
    target.lvDetail = Utils.castView(view, R.id.lv_detail, "field 'lvDetail'", LinearLayout.class);
    if (view != null) {
      view7f0a027a = view;
      // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
      // opens the detail once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickDetailView();
        }
      });
    }
    target.txtLocation = Utils.findOptionalViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.cardView = Utils.findOptionalViewAsType(source, R.id.card_view_btn, "field 'cardView'", CardView.class);
    // Same pattern as the detail layout: the listener is attached only if the button exists in
    // this layout.
    view = source.findViewById(R.id.btn_punch);
    target.btnPunch = Utils.castView(view, R.id.btn_punch, "field 'btnPunch'", Button.class);
    if (view != null) {
      view7f0a00e5 = view;
      // Debounced so a fast double tap does not send two punch requests through punchClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.punchClick();
        }
      });
    }
    target.txtShiftTitle = Utils.findOptionalViewAsType(source, R.id.txt_shift_title, "field 'txtShiftTitle'", TextView.class);
    target.chronometer1 = Utils.findOptionalViewAsType(source, R.id.chronometer1, "field 'chronometer1'", Chronometer.class);
    target.lvheading = Utils.findOptionalViewAsType(source, R.id.lv_heading, "field 'lvheading'", LinearLayout.class);
    target.lvSession = Utils.findOptionalViewAsType(source, R.id.lv_session, "field 'lvSession'", LinearLayout.class);
    target.txtRemainingTime = Utils.findOptionalViewAsType(source, R.id.txt_remaining_time, "field 'txtRemainingTime'", TextView.class);
    target.lvHeaderContent = Utils.findOptionalViewAsType(source, R.id.lv_header_content, "field 'lvHeaderContent'", LinearLayout.class);
    target.lvHeaderMessage = Utils.findOptionalViewAsType(source, R.id.lv_header_message, "field 'lvHeaderMessage'", LinearLayout.class);
    target.txtShiftCalledOut = Utils.findOptionalViewAsType(source, R.id.txt_shift_calledout, "field 'txtShiftCalledOut'", TextView.class);
    target.txtTime = Utils.findOptionalViewAsType(source, R.id.txt_shift_timee, "field 'txtTime'", TextView.class);
    target.txtShiftDate = Utils.findOptionalViewAsType(source, R.id.txt_shift_date, "field 'txtShiftDate'", TextView.class);
    target.txtShiftReason = Utils.findOptionalViewAsType(source, R.id.txt_shift_reason, "field 'txtShiftReason'", TextView.class);
    target.imgReasonIcon = Utils.findOptionalViewAsType(source, R.id.img_reason_icon, "field 'imgReasonIcon'", ImageView.class);
    target.lvCardView = Utils.findOptionalViewAsType(source, R.id.cv_layout, "field 'lvCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FutureShiftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call hits the guard above.
    this.target = null;

    target.txtShiftTime = null;
    target.map = null;
    target.txtProjectname = null;
    target.ftDetail = null;
    target.lvDetail = null;
    target.txtLocation = null;
    target.cardView = null;
    target.btnPunch = null;
    target.txtShiftTitle = null;
    target.chronometer1 = null;
    target.lvheading = null;
    target.lvSession = null;
    target.txtRemainingTime = null;
    target.lvHeaderContent = null;
    target.lvHeaderMessage = null;
    target.txtShiftCalledOut = null;
    target.txtTime = null;
    target.txtShiftDate = null;
    target.txtShiftReason = null;
    target.imgReasonIcon = null;
    target.lvCardView = null;

    // Listeners are removed only from views that were actually found, since the stored references
    // stay null otherwise.
    if (view7f0a027a != null) {
      view7f0a027a.setOnClickListener(null);
      view7f0a027a = null;
    }
    if (view7f0a00e5 != null) {
      view7f0a00e5.setOnClickListener(null);
      view7f0a00e5 = null;
    }
  }
}
