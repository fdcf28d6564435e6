/*
 * Fills WorkByDayActivity's five view fields and its retry string from a view tree, and clears the
 * view fields on unbind. The one-argument constructor searches the activity window's decor view,
 * so the layout must already be set. Each lookup fails at once if the id is absent or the view
 * found has a different type.
 */
package com.brateren.atlantis.UI.Activity.WorkHourByDay;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.AutoFitView.AutofitTextView;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;

public class WorkByDayActivity_ViewBinding implements Unbinder {
  public WorkByDayActivity target;

  @UiThread
  public WorkByDayActivity_ViewBinding(WorkByDayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkByDayActivity_ViewBinding(WorkByDayActivity target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", EmptyRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtTotalHr = Utils.findRequiredViewAsType(source, R.id.txt_total_hr, "field 'txtTotalHr'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", AutofitTextView.class);
    target.progressEmpty = Utils.findRequiredViewAsType(source, R.id.progress_empty, "field 'progressEmpty'", ProgressRelativeLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved through the source view's context. unbind leaves this string in place.
    target.strRetry = res.getString(R.string.retry);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkByDayActivity target = this.target;
    // target doubles as the bound flag. The first unbind sets it to null, and a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.swipeRefreshLayout = null;
    target.txtTotalHr = null;
    target.txtTotal = null;
    target.progressEmpty = null;
  }
}
