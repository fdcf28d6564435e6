/*
 * Wires a TaskCompletedTodayFragment's views from its inflated layout into the fragment's fields,
 * and routes four button clicks to the fragment's handler methods. The constructor looks up every
 * view from the given source. unbind later nulls those fields and detaches the click listeners.
 * The constructor runs on the UI thread with the layout's root view. unbind works once, and a
 * second call throws.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskCompletedToday;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TaskCompletedTodayFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it becomes null after unbind, which marks the
   * binding as released.
   */
  public TaskCompletedTodayFragment target;

  /**
   * The clickable views are kept in these four fields so unbind can remove the listeners set in
   * the constructor.
   */
  public View view7f0a00d8;

  public View view7f0a00e0;

  public View view7f0a00c8;

  public View view7f0a00e1;

  @UiThread
  public TaskCompletedTodayFragment_ViewBinding(TaskCompletedTodayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the quoted text names the field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.lvNestedScrollView = Utils.findRequiredViewAsType(source, R.id.lv_nestedScrollView, "field 'lvNestedScrollView'", NestedScrollView.class);
    View view;
    // Each button is looked up once, and that view both fills the field through castView and gets
    // the click listener that calls the handler.
    view = Utils.findRequiredView(source, R.id.btn_draft, "field 'btnDraft' and method 'setBtnDraft'");
    target.btnDraft = Utils.castView(view, R.id.btn_draft, "field 'btnDraft'", Button.class);
    view7f0a00d8 = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous click has
    // finished being processed, so a quick double tap calls setBtnDraft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtnDraft();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'setBtnNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0a00e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtnNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'setBtnBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view7f0a00c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtnBack();
      }
    });
    // Despite its name, getBtnNext1 is a Button field, and clicks on it go to setBtnNext1.
    view = Utils.findRequiredView(source, R.id.btn_next1, "field 'getBtnNext1' and method 'setBtnNext1'");
    target.getBtnNext1 = Utils.castView(view, R.id.btn_next1, "field 'getBtnNext1'", Button.class);
    view7f0a00e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtnNext1();
      }
    });
    target.linearLayoutBtn = Utils.findRequiredViewAsType(source, R.id.ll_view_btn, "field 'linearLayoutBtn'", LinearLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'btnAdd'", FloatingActionButton.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCompletedTodayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.lvNestedScrollView = null;
    target.btnDraft = null;
    target.btnNext = null;
    target.btnBack = null;
    target.getBtnNext1 = null;
    target.linearLayoutBtn = null;
    target.btnAdd = null;
    target.swipeRefreshLayout = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable after unbind.
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
    view7f0a00e0.setOnClickListener(null);
    view7f0a00e0 = null;
    view7f0a00c8.setOnClickListener(null);
    view7f0a00c8 = null;
    view7f0a00e1.setOnClickListener(null);
    view7f0a00e1 = null;
  }
}
