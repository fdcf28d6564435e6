/*
 * Binds the views of a PastShiftAdapter.ViewHolder from either the header or the row layout, using
 * ButterKnife's optional lookups so that an id missing from the layout leaves its field null
 * instead of failing. The constructor fills every field and attaches click listeners to lv_detail
 * and btn_punch only when those views exist, keeping them so they can be detached later. unbind
 * reverses all of it: it nulls each field, removes both listeners and clears the target, so it may
 * run only once per binding.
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

public class PastShiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null. A null target is how a second unbind call is
   * detected.
   */
  public PastShiftAdapter.ViewHolder target;

  /**
   * Set only when the layout contains lv_detail, so that unbind knows whether there is a listener
   * to remove.
   */
  public View detailClickView;

  public View punchClickView;

  @UiThread
  public PastShiftAdapter$ViewHolder_ViewBinding(final PastShiftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType returns null when the id is not in the inflated view. This lets the
    // same holder class serve both the header layout and the row layout, each of which has only
    // some of these views.
    target.txtShiftTime = Utils.findOptionalViewAsType(source, R.id.txt_shift_time, "field 'txtShiftTime'", TextView.class);
    target.map = Utils.findOptionalViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.txtProjectname = Utils.findOptionalViewAsType(source, R.id.txt_projectname, "field 'txtProjectname'", TextView.class);
    target.ftDetail = Utils.findOptionalViewAsType(source, R.id.ft_detail, "field 'ftDetail'", FontText.class);
    // The raw view is looked up first so that it can be both cast into the field and kept as the
    // click source. The null check below skips the listener for layouts without lv_detail.
    view = source.findViewById(R.id.lv_detail);
    target.lvDetail = Utils.castView(view, R.id.lv_detail, "field 'lvDetail'", LinearLayout.class);
    if (view != null) {
      detailClickView = view;
      // The debouncing listener drops rapid repeat clicks, so a double tap reaches
      // onClickDetailView only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickDetailView();
        }
      });
    }
    target.txtLocation = Utils.findOptionalViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.cardView = Utils.findOptionalViewAsType(source, R.id.card_view_btn, "field 'cardView'", CardView.class);
    view = source.findViewById(R.id.btn_punch);
    target.btnPunch = Utils.castView(view, R.id.btn_punch, "field 'btnPunch'", Button.class);
    if (view != null) {
      punchClickView = view;
      // Same pattern as lv_detail: punchClick is wired only when btn_punch exists in this layout.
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
    PastShiftAdapter.ViewHolder target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so a repeated call
    // fails here and nothing is nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // The anonymous listeners capture the holder. Removing them releases that reference, and
    // clearing the stored view makes the check false if unbind is ever reached again.
    if (detailClickView != null) {
      detailClickView.setOnClickListener(null);
      detailClickView = null;
    }
    if (punchClickView != null) {
      punchClickView.setOnClickListener(null);
      punchClickView = null;
    }
  }
}
