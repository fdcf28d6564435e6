/*
 * Binds the title field and remove button of a task row to its holder, and later clears them. The
 * constructor must run before unbind, and unbind may succeed only once per binding.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskCompletedToday;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;

public class TaskCompletedAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  public TaskCompletedAdapter.RecyclerItemViewHolder target;

  @UiThread
  public TaskCompletedAdapter$RecyclerItemViewHolder_ViewBinding(
      TaskCompletedAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws instead of returning null if the id is missing or the view has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCompletedAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.title = null;
    target.remove = null;
  }
}
