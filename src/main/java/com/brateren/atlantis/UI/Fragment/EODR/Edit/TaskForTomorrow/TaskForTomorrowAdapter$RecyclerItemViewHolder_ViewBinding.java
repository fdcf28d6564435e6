/*
 * Binds the title EditText and the remove LinearLayout of one TaskForTomorrowAdapter row into its
 * view holder, and clears them again on unbind. A missing or mistyped view makes the constructor
 * throw. A second unbind call throws IllegalStateException.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskForTomorrow;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;

public class TaskForTomorrowAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  public TaskForTomorrowAdapter.RecyclerItemViewHolder target;

  @UiThread
  public TaskForTomorrowAdapter$RecyclerItemViewHolder_ViewBinding(TaskForTomorrowAdapter.RecyclerItemViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskForTomorrowAdapter.RecyclerItemViewHolder target = this.target;
    // target is nulled on the next line, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.remove = null;
  }
}
