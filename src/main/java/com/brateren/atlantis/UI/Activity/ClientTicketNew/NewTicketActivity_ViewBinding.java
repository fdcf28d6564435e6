/*
 * Binds views from the new-ticket layout onto fields of the given activity and wires the submit
 * button's click to the activity's onSubmitClick, using Butter Knife helpers. The constructor
 * looks up each view by id and fails if a required one is missing or of the wrong type. unbind
 * clears those fields and the click listener, and may run only once per binding.
 */
package com.brateren.atlantis.UI.Activity.ClientTicketNew;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;

public class NewTicketActivity_ViewBinding implements Unbinder {
  public NewTicketActivity target;

  /**
   * Keeps the submit button view so unbind can detach its click listener.
   */
  public View view7f0a00ee;

  @UiThread
  public NewTicketActivity_ViewBinding(NewTicketActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTicketActivity_ViewBinding(final NewTicketActivity target, View source) {
    this.target = target;

    View view;
    target.spProject = Utils.findRequiredViewAsType(source, R.id.sp_project, "field 'spProject'", SingleSpinnerSearch.class);
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.sp_category, "field 'spCategory'", SingleSpinnerSearch.class);
    target.spPriority = Utils.findRequiredViewAsType(source, R.id.sp_priority, "field 'spPriority'", SingleSpinnerSearch.class);
    target.etFeedbackSubject = Utils.findRequiredViewAsType(source, R.id.et_feedback_subject, "field 'etFeedbackSubject'", CustomEditText.class);
    target.etMessageValue = Utils.findRequiredViewAsType(source, R.id.et_message_value, "field 'etMessageValue'", CustomEditText.class);
    // The lookup message names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onSubmitClick'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    view7f0a00ee = view;
    // Butter Knife's debouncing listener ignores repeat taps that arrive before it re-enables, so
    // a quick burst of clicks gives one onSubmitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTicketActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spProject = null;
    target.spCategory = null;
    target.spPriority = null;
    target.etFeedbackSubject = null;
    target.etMessageValue = null;
    target.btnUpdate = null;
    target.recycleview = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view7f0a00ee.setOnClickListener(null);
    view7f0a00ee = null;
  }
}
