/*
 * Connects an EODR log row's views to the fields of EODRLogListAdapter.ViewHolder and routes
 * clicks on the ll_more view to onClickOptions. The constructor must run before the holder's
 * fields are read, and unbind reverses both steps once; a second call throws.
 */
package com.brateren.atlantis.UI.Activity.EmployeeShiftDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;

public class EODRLogListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public EODRLogListAdapter.ViewHolder target;

  /**
   * This keeps the ll_more view only so that unbind can remove the listener set on it.
   */
  public View llMoreView;

  @UiThread
  public EODRLogListAdapter$ViewHolder_ViewBinding(final EODRLogListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups fail with the quoted description in the message if the layout lacks the id
    // or the view has another type, so the row layout and the field types must match.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.ftDetail = Utils.findRequiredViewAsType(source, R.id.ft_detail, "field 'ftDetail'", FontText.class);
    target.lens = Utils.findRequiredViewAsType(source, R.id.lens, "field 'lens'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClickOptions'");
    llMoreView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so
    // rapid taps run onClickOptions once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOptions();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EODRLogListAdapter.ViewHolder target = this.target;
    // This guard makes a second unbind fail at once instead of running on an already cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.ftDetail = null;
    target.lens = null;
    target.cardView = null;

    // The anonymous listener holds target, so clearing it stops the row view from keeping the
    // holder reachable.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
  }
}
