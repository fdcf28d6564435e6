/*
 * Binds a CalledOutListFragment to its layout: six required views are looked up and cast into the
 * fragment's fields, and a missing view throws during construction. The clear button gets a
 * debounced click handler that calls onClickClearFilter, and the retry text is read once from
 * resources into strRetry. unbind reverses this by nulling the fields and detaching the button's
 * click listener, and it can succeed only once per binding.
 */
package com.brateren.atlantis.UI.Fragment.CalloutList;

import android.content.Context;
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

public class CalledOutListFragment_ViewBinding implements Unbinder {
  public CalledOutListFragment target;

  /**
   * Keeps the clear button so unbind can remove the click listener it was given.
   */
  public View view7f0a00bf;

  @UiThread
  public CalledOutListFragment_ViewBinding(final CalledOutListFragment target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", EmptyRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lvHeader = Utils.findRequiredViewAsType(source, R.id.lv_header, "field 'lvHeader'", LinearLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    // The description names both the field and the method, so an error about a missing btnClear
    // shows both uses.
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onClickClearFilter'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", Button.class);
    view7f0a00bf = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after a
    // click, so a quick double tap calls onClickClearFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearFilter();
      }
    });
    target.progressEmpty = Utils.findRequiredViewAsType(source, R.id.progress_empty, "field 'progressEmpty'", ProgressRelativeLayout.class);

    // The string is resolved from the source view's context at bind time, so strRetry does not
    // follow later configuration changes.
    Context context = source.getContext();
    target.strRetry = context.getResources().getString(R.string.retry);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalledOutListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.swipeRefreshLayout = null;
    target.lvHeader = null;
    target.txtDate = null;
    target.btnClear = null;
    target.progressEmpty = null;

    // Detaching the listener stops a later tap from calling onClickClearFilter on a fragment whose
    // view fields are now null.
    view7f0a00bf.setOnClickListener(null);
    view7f0a00bf = null;
  }
}
