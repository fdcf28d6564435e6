/*
 * Connects TicketListActivity's view fields and its new-message click handler to the views in the
 * inflated layout. The constructor finds each required id under source, casts it to the field's
 * type and stores it on target. unbind reverses all of this and may run only once after
 * construction.
 */
package com.brateren.atlantis.UI.Activity.ClientTicketList;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TicketListActivity_ViewBinding implements Unbinder {
  public TicketListActivity target;

  public View fabNewMessageView;

  @UiThread
  public TicketListActivity_ViewBinding(TicketListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketListActivity_ViewBinding(final TicketListActivity target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", EmptyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_new_message, "field 'fabNewMessage' and method 'onClickNewMessage'");
    target.fabNewMessage = Utils.castView(view, R.id.fab_new_message, "field 'fabNewMessage'", FloatingActionButton.class);
    fabNewMessageView = view;
    // A debouncing listener ignores taps that come too quickly after one another, so a double tap
    // opens NewTicketActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewMessage();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketListActivity target = this.target;
    // Clearing target first means a second call finds it null and throws, rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.fabNewMessage = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;

    // Removing the listener drops the anonymous class's hold on the old target, and then the
    // stored view reference is released.
    fabNewMessageView.setOnClickListener(null);
    fabNewMessageView = null;
  }
}
