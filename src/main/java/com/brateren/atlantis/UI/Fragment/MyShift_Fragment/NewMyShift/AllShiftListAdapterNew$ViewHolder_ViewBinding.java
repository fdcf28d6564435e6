/*
 * Attaches the views of one inflated row or header to the matching fields of an
 * AllShiftListAdapterNew.ViewHolder, and routes taps on the status button to the holder's
 * onClickDetailView. The header and row layouts share this holder, so each lookup is optional, and
 * a field whose id is missing from the layout is left null instead of failing. unbind undoes every
 * assignment and the listener, and it may run only once per constructor call.
 */
package com.brateren.atlantis.UI.Fragment.MyShift_Fragment.NewMyShift;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;

public class AllShiftListAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how a second unbind is detected.
   */
  public AllShiftListAdapterNew.ViewHolder target;

  /**
   * Keeps the button that got the click listener so unbind can detach it. It stays null when the
   * layout has no such button.
   */
  public View view7f0a04c2;

  @UiThread
  public AllShiftListAdapterNew$ViewHolder_ViewBinding(final AllShiftListAdapterNew.ViewHolder target, View source) {
    this.target = target;

    target.txtShiftDate = Utils.findOptionalViewAsType(source, R.id.txt_shift_date, "field 'txtShiftDate'", TextView.class);
    target.txtProjectname = Utils.findOptionalViewAsType(source, R.id.txt_projectname, "field 'txtProjectname'", TextView.class);
    target.ftDetail = Utils.findOptionalViewAsType(source, R.id.ft_detail, "field 'ftDetail'", FontText.class);
    target.txtShiftTime = Utils.findOptionalViewAsType(source, R.id.txt_shift_time, "field 'txtShiftTime'", TextView.class);
    target.txtLocation = Utils.findOptionalViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.llMainLayout = Utils.findOptionalViewAsType(source, R.id.ll_main_layout, "field 'llMainLayout'", LinearLayout.class);
    target.txtShowMsg = Utils.findOptionalViewAsType(source, R.id.txt_show_msg, "field 'txtShowMsg'", TextView.class);
    // The button is looked up directly rather than through the optional helper, because the same
    // view is also needed to attach the listener below. castView passes a null view through, so
    // header layouts simply leave btnView null.
    View view = source.findViewById(R.id.txt_status_view);
    target.btnView = Utils.castView(view, R.id.txt_status_view, "field 'btnView'", Button.class);
    if (view != null) {
      view7f0a04c2 = view;
      // A debouncing listener drops a second tap that arrives before it re-enables itself, so one
      // quick double tap reaches the holder once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickDetailView();
        }
      });
    }
    target.cardViewBenchedUnpaid = Utils.findOptionalViewAsType(source, R.id.card_view_benched_unpaid, "field 'cardViewBenchedUnpaid'", LinearLayout.class);
    target.txtStatus = Utils.findOptionalViewAsType(source, R.id.txt_eodrstatus, "field 'txtStatus'", TextView.class);
    target.lvEODR = Utils.findOptionalViewAsType(source, R.id.lv_eodr, "field 'lvEODR'", LinearLayout.class);
    target.ivIcon = Utils.findOptionalViewAsType(source, R.id.iv_image, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllShiftListAdapterNew.ViewHolder target = this.target;
    // Guards the ordering rule: calling unbind twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtShiftDate = null;
    target.txtProjectname = null;
    target.ftDetail = null;
    target.txtShiftTime = null;
    target.txtLocation = null;
    target.llMainLayout = null;
    target.txtShowMsg = null;
    target.btnView = null;
    target.cardViewBenchedUnpaid = null;
    target.txtStatus = null;
    target.lvEODR = null;
    target.ivIcon = null;

    // The listener's anonymous class captures target. Removing it keeps the detached view from
    // holding onto the holder.
    if (view7f0a04c2 != null) {
      view7f0a04c2.setOnClickListener(null);
      view7f0a04c2 = null;
    }
  }
}
