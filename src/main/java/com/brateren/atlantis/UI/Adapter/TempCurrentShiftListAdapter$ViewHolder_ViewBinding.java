/*
 * Connects a TempCurrentShiftListAdapter.ViewHolder's fields to views inside its item view, and
 * later disconnects them. The constructor fills every field by id and tolerates ids that the
 * inflated layout lacks, so the header and row layouts can share one holder. The detail area and
 * the punch button also get click listeners that call onClickDetailView and punchClick on the
 * holder. Those two views are kept in fields so unbind can remove their listeners. unbind nulls
 * every field the constructor set and may run only once per instance.
 */
package com.brateren.atlantis.UI.Adapter;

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

public class TempCurrentShiftListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  public TempCurrentShiftListAdapter.ViewHolder target;

  /**
   * The lv_detail view that received a click listener, or null when the layout has none, so unbind
   * only detaches a listener that was actually attached.
   */
  public View view7f0a027a;

  /**
   * Same as above, for the btn_punch view.
   */
  public View view7f0a00e5;

  @UiThread
  public TempCurrentShiftListAdapter$ViewHolder_ViewBinding(final TempCurrentShiftListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.txtShiftTime = Utils.findOptionalViewAsType(source, R.id.txt_shift_time, "field 'txtShiftTime'", TextView.class);
    target.map = Utils.findOptionalViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.txtProjectname = Utils.findOptionalViewAsType(source, R.id.txt_projectname, "field 'txtProjectname'", TextView.class);
    target.ftDetail = Utils.findOptionalViewAsType(source, R.id.ft_detail, "field 'ftDetail'", FontText.class);
    // The view is looked up into a local rather than through findOptionalViewAsType because the
    // same view is both stored in the field and given a listener.
    view = source.findViewById(R.id.lv_detail);
    target.lvDetail = Utils.castView(view, R.id.lv_detail, "field 'lvDetail'", LinearLayout.class);
    if (view != null) {
      view7f0a027a = view;
      // The debouncing listener filters rapid repeat taps and forwards the rest to the holder's
      // detail handler.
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
      view7f0a00e5 = view;
      // Punch taps reach punchClick the same way, and this listener is attached only when the
      // layout has the button.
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
    TempCurrentShiftListAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this instance already counts as unbound while the
    // rest of the method runs.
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

    // Only views that got a listener are reset, and both references are dropped so this binding no
    // longer holds the views after unbind.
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
