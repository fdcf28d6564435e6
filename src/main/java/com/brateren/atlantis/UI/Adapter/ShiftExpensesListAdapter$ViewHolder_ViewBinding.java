/*
 * Binds the six views of a ShiftExpensesListAdapter row and four status colours into its holder,
 * and routes clicks on the ft_detail icon to the holder's onClickOptions. The clicked view is kept
 * in view7f0a01ec so that unbind can detach its listener as well as null out the holder's fields.
 * After that, a second unbind throws.
 */
package com.brateren.atlantis.UI.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;

public class ShiftExpensesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShiftExpensesListAdapter.ViewHolder target;

  public View view7f0a01ec;

  @UiThread
  public ShiftExpensesListAdapter$ViewHolder_ViewBinding(final ShiftExpensesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    // The ft_detail view is looked up untyped first because the same reference is needed both as
    // the FontText field and as the click source.
    view = Utils.findRequiredView(source, R.id.ft_detail, "field 'ftDetail' and method 'onClickOptions'");
    target.ftDetail = Utils.castView(view, R.id.ft_detail, "field 'ftDetail'", FontText.class);
    view7f0a01ec = view;
    // DebouncingOnClickListener drops a repeat click that lands before its pending re-enable runs,
    // so a quick double tap opens a single popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOptions();
      }
    });
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);

    Context context = source.getContext();
    // The colours are resolved once per holder from the row view's context and are later read by
    // getStatusColor.
    target.colorReject = ContextCompat.getColor(context, R.color.red_500);
    target.colorGreen = ContextCompat.getColor(context, R.color.green_500);
    target.colorPrimary = ContextCompat.getColor(context, R.color.accent);
    target.colorExpired = ContextCompat.getColor(context, R.color.grey_500);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftExpensesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtDescription = null;
    target.ftDetail = null;
    target.txtAmount = null;
    target.txtStatus = null;
    target.cardView = null;

    view7f0a01ec.setOnClickListener(null);
    view7f0a01ec = null;
  }
}
