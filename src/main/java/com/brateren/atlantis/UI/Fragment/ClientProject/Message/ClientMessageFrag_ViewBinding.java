/*
 * Connects ClientMessageFrag's four view fields to the inflated layout and routes create-button
 * clicks to onClickCreate, while unbind undoes both. The constructor must run before the fragment
 * touches those fields. unbind may run only once, because it clears target on the first call and
 * throws on the next.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Message;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;

public class ClientMessageFrag_ViewBinding implements Unbinder {
  public ClientMessageFrag target;

  public View btnCreateView;

  @UiThread
  public ClientMessageFrag_ViewBinding(final ClientMessageFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", EmptyRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onClickCreate'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    // Kept so that unbind can still detach the listener after the target's fields are nulled.
    btnCreateView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
    // new-ticket screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCreate();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientMessageFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.btnCreate = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;

    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}
