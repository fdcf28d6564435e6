/*
 * Binds MyShift_Fragment_New's fields to views found under a given root view and reads the retry
 * string from resources. It also connects a debounced click on the clear button to
 * onClickClearFilter. unbind nulls those fields, detaches the click listener and keeps the button
 * reference until then; a second unbind throws IllegalStateException.
 */
package com.brateren.atlantis.UI.Fragment.MyShift_Fragment.NewMyShift;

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

public class MyShift_Fragment_New_ViewBinding implements Unbinder {
  public MyShift_Fragment_New target;

  /**
   * Keeps the clear button so unbind can remove its listener.
   */
  public View view7f0a00bf;

  @UiThread
  public MyShift_Fragment_New_ViewBinding(final MyShift_Fragment_New target, View source) {
    this.target = target;

    View view;
    // Butterknife fails with the quoted description if the view is missing or of the wrong type.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", EmptyRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lvHeader = Utils.findRequiredViewAsType(source, R.id.lv_header, "field 'lvHeader'", LinearLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onClickClearFilter'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", Button.class);
    view7f0a00bf = view;
    // The debouncing listener ignores rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickClearFilter();
      }
    });
    target.progressEmpty = Utils.findRequiredViewAsType(source, R.id.progress_empty, "field 'progressEmpty'", ProgressRelativeLayout.class);
    // Read once at bind time, not through the annotation at runtime.
    target.strRetry = source.getContext().getResources().getString(R.string.retry);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShift_Fragment_New target = this.target;
    // A second unbind is rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.swipeRefreshLayout = null;
    target.lvHeader = null;
    target.txtDate = null;
    target.btnClear = null;
    target.progressEmpty = null;

    // Detaching the listener drops the button's reference to the fragment.
    view7f0a00bf.setOnClickListener(null);
    view7f0a00bf = null;
  }
}
