/*
 * Connects CalloutFragment's annotated fields to its inflated view. The constructor looks up each
 * view by id, failing if one is missing or of the wrong type, and reads the two strings from the
 * view's resources. unbind clears the view fields and the stored target, so a second call throws,
 * while the string fields keep their values.
 */
package com.brateren.atlantis.UI.Fragment.Callout;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the fragment it filled, so unbind knows which fields to clear.
 */
public class CalloutFragment_ViewBinding implements Unbinder {
  public CalloutFragment target;

  @UiThread
  public CalloutFragment_ViewBinding(CalloutFragment target, View source) {
    this.target = target;

    // Each lookup passes a field description that is used in the error if the id is absent or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spCalloutReason = Utils.findRequiredViewAsType(source, R.id.sp_callout_reason, "field 'spCalloutReason'", SingleSpinnerSearch.class);
    target.tilCalloutReason = Utils.findRequiredViewAsType(source, R.id.til_callout_reason, "field 'tilCalloutReason'", TextInputLayout.class);
    target.et_date = Utils.findRequiredViewAsType(source, R.id.date, "field 'et_date'", CustomEditText.class);
    target.tilDate = Utils.findRequiredViewAsType(source, R.id.til_date, "field 'tilDate'", TextInputLayout.class);
    target.progressEmpty = Utils.findRequiredViewAsType(source, R.id.progress_empty, "field 'progressEmpty'", ProgressRelativeLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", Button.class);
    target.tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tagContainerLayout'", TagContainerLayout.class);
    target.lltagContainerLayout = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'lltagContainerLayout'", LinearLayout.class);
    // Strings are read once here, matching the fragment's BindString fields.
    Resources res = source.getContext().getResources();
    target.strRetry = res.getString(R.string.retry);
    target.strError = res.getString(R.string.callout_error);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalloutFragment target = this.target;
    // Clearing target first makes unbind single-use: a repeated call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are dropped; strRetry and strError keep their values.
    target.toolbar = null;
    target.spCalloutReason = null;
    target.tilCalloutReason = null;
    target.et_date = null;
    target.tilDate = null;
    target.progressEmpty = null;
    target.btnSubmit = null;
    target.tagContainerLayout = null;
    target.lltagContainerLayout = null;
  }
}
