/*
 * Butter Knife view binding for WorkHour_Frag. The constructor looks up each annotated view in the
 * inflated layout by id, casts it and stores it in the fragment's field, reads the retry string,
 * and wires a click on the period row to setPeroid. unbind nulls those fields and detaches the
 * listener, and it may run only once.
 */
package com.brateren.atlantis.UI.Fragment.WorkHours;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.AutoFitView.AutofitTextView;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;

public class WorkHour_Frag_ViewBinding implements Unbinder {
  public WorkHour_Frag target;

  public View view7f0a028d;

  @UiThread
  public WorkHour_Frag_ViewBinding(final WorkHour_Frag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted field name goes into that message.
    target.txtPeriod = Utils.findRequiredViewAsType(source, R.id.txt_period, "field 'txtPeriod'", AutofitTextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", EmptyRecyclerView.class);
    // The description names both the field and the click method, because this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.lv_peroid, "field 'lvPeroid' and method 'setPeroid'");
    target.lvPeroid = Utils.castView(view, R.id.lv_peroid, "field 'lvPeroid'", LinearLayout.class);
    // The view is kept so unbind can remove its click listener.
    view7f0a028d = view;
    // DebouncingOnClickListener ignores further taps that arrive before the pending one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPeroid();
      }
    });
    target.txtTotalHr = Utils.findRequiredViewAsType(source, R.id.txt_total_hr, "field 'txtTotalHr'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", AutofitTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lvTotal = Utils.findRequiredViewAsType(source, R.id.lv_total, "field 'lvTotal'", LinearLayout.class);
    target.progressEmpty = Utils.findRequiredViewAsType(source, R.id.progress_empty, "field 'progressEmpty'", ProgressRelativeLayout.class);
    Context context = source.getContext();
    // The retry string is read from the view's context, matching the fragment's @BindString field.
    target.strRetry = context.getResources().getString(R.string.retry);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkHour_Frag target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPeriod = null;
    target.recycleview = null;
    target.lvPeroid = null;
    target.txtTotalHr = null;
    target.txtTotal = null;
    target.swipeRefreshLayout = null;
    target.lvTotal = null;
    target.progressEmpty = null;

    // Detaching the listener drops the click handler's hold on the fragment.
    view7f0a028d.setOnClickListener(null);
    view7f0a028d = null;
  }
}
