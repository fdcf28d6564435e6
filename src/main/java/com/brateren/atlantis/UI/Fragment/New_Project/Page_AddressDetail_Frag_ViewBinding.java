/*
 * Connects Page_AddressDetail_Frag to its layout: the constructor looks up each view under the
 * root by id, stores it in the fragment's public field and routes create-button clicks to
 * onClickNewAddress. unbind clears those fields and the listener and may run only once.
 */
package com.brateren.atlantis.UI.Fragment.New_Project;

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
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.google.android.gms.maps.MapView;

public class Page_AddressDetail_Frag_ViewBinding implements Unbinder {
  public Page_AddressDetail_Frag target;

  /**
   * Kept so unbind can detach the click listener.
   */
  public View view7f0a00d3;

  @UiThread
  public Page_AddressDetail_Frag_ViewBinding(final Page_AddressDetail_Frag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has a
    // different type.
    target.spAddress = Utils.findRequiredViewAsType(source, R.id.sp_address, "field 'spAddress'", SingleSpinnerSearch.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onClickNewAddress'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    view7f0a00d3 = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewAddress();
      }
    });
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Page_AddressDetail_Frag target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spAddress = null;
    target.btnCreate = null;
    target.map = null;
    target.txtLocation = null;
    target.cardView = null;

    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
  }
}
