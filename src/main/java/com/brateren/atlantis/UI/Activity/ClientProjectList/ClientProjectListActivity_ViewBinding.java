/*
 * Butter Knife binding for the project list screen. It finds the recycler, the floating button,
 * the refresh layout and the empty-view stub in the decor view and assigns them to the activity's
 * fields. It also connects the button's click to onclickNewProject through a debouncing listener.
 * unbind nulls the fields, removes that click listener and throws if called a second time.
 */
package com.brateren.atlantis.UI.Activity.ClientProjectList;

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

public class ClientProjectListActivity_ViewBinding implements Unbinder {
  public ClientProjectListActivity target;

  /**
   * The button view is kept separately so that unbind can detach its click listener after the
   * activity's field has been nulled.
   */
  public View fabNewProjectView;

  @UiThread
  public ClientProjectListActivity_ViewBinding(ClientProjectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientProjectListActivity_ViewBinding(final ClientProjectListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", EmptyRecyclerView.class);
    // The button is looked up once as a plain View. It is then cast for the field and also used to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.fab_new_project, "field 'fabNewProject' and method 'onclickNewProject'");
    target.fabNewProject = Utils.castView(view, R.id.fab_new_project, "field 'fabNewProject'", FloatingActionButton.class);
    fabNewProjectView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so one quick double tap does not open
    // the new-project flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickNewProject();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientProjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.fabNewProject = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which is
    // captured through the final target parameter.
    fabNewProjectView.setOnClickListener(null);
    fabNewProjectView = null;
  }
}
