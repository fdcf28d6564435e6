/*
 * Binds the views of an AllShiftListAdapter.ViewHolder from one row or header view. Each id is
 * looked up as optional, so a view that the layout lacks leaves its field null instead of failing.
 * If the status view is present, it gets a click listener that calls the holder's
 * onClickDetailView. unbind reverses all of this: it nulls every field and detaches that listener.
 * It may run only once per binding.
 */
package com.brateren.atlantis.UI.Adapter;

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

public class AllShiftListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. Null means the bindings were already cleared, and a second
   * unbind throws.
   */
  public AllShiftListAdapter.ViewHolder target;

  /**
   * Keeps the status view that received the click listener so unbind can remove it. It stays null
   * when the inflated layout has no such view.
   */
  public View view7f0a04c2;

  @UiThread
  public AllShiftListAdapter$ViewHolder_ViewBinding(final AllShiftListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtShiftDate = Utils.findOptionalViewAsType(source, R.id.txt_shift_date, "field 'txtShiftDate'", TextView.class);
    target.txtProjectname = Utils.findOptionalViewAsType(source, R.id.txt_projectname, "field 'txtProjectname'", TextView.class);
    target.ftDetail = Utils.findOptionalViewAsType(source, R.id.ft_detail, "field 'ftDetail'", FontText.class);
    target.txtShiftTime = Utils.findOptionalViewAsType(source, R.id.txt_shift_time, "field 'txtShiftTime'", TextView.class);
    target.txtLocation = Utils.findOptionalViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.llMainLayout = Utils.findOptionalViewAsType(source, R.id.ll_main_layout, "field 'llMainLayout'", LinearLayout.class);
    target.txtShowMsg = Utils.findOptionalViewAsType(source, R.id.txt_show_msg, "field 'txtShowMsg'", TextView.class);
    // Looked up directly instead of through findOptionalViewAsType because the raw view is needed
    // to attach the listener. A header layout without it simply gets no listener.
    View view = source.findViewById(R.id.txt_status_view);
    target.btnView = Utils.castView(view, R.id.txt_status_view, "field 'btnView'", Button.class);
    if (view != null) {
      view7f0a04c2 = view;
      // The debouncing listener drops rapid repeat clicks, so one tap reaches onClickDetailView
      // once.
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
    // The field is read into a local and then nulled before clearing, so a repeated unbind sees
    // null and fails fast.
    AllShiftListAdapter.ViewHolder target = this.target;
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

    // Removing the listener stops the status view from keeping a reference to the unbound holder.
    if (view7f0a04c2 != null) {
      view7f0a04c2.setOnClickListener(null);
      view7f0a04c2 = null;
    }
  }
}
