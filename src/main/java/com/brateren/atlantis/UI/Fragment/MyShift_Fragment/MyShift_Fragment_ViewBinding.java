/*
 * Binds MyShift_Fragment's list, refresh layout, header, date text, clear button and progress view
 * from an inflated view tree. It also loads the retry string and routes clear-button taps to
 * onClickClearFilter through a debouncing listener. Every lookup is of a required view, so a
 * layout missing any of these ids fails in the constructor. unbind clears the same fields and
 * detaches the click listener, and may run only once.
 */
package com.brateren.atlantis.UI.Fragment.MyShift_Fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;

public class MyShift_Fragment_ViewBinding implements Unbinder {
  public MyShift_Fragment target;

  /**
   * Kept apart from target.btnClear so unbind can still remove the listener after the target's
   * fields have been cleared.
   */
  public View btnClearView;

  @UiThread
  public MyShift_Fragment_ViewBinding(final MyShift_Fragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", EmptyRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lvHeader = Utils.findRequiredViewAsType(source, R.id.lv_header, "field 'lvHeader'", LinearLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onClickClearFilter'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearFilter();
      }
    });
    target.progressEmpty = Utils.findRequiredViewAsType(source, R.id.progress_empty, "field 'progressEmpty'", ProgressRelativeLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read from the source view's context resources, filling the field that carries
    // @BindString(R.string.retry).
    target.strRetry = res.getString(R.string.retry);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShift_Fragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.swipeRefreshLayout = null;
    target.lvHeader = null;
    target.txtDate = null;
    target.btnClear = null;
    target.progressEmpty = null;

    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
