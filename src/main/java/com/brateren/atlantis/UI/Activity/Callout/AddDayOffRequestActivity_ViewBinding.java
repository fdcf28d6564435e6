/*
 * Binds the activity's annotated fields in the Butter Knife manner. Each required view is looked
 * up by id under the given source view with a type check, and the two bound strings are loaded
 * from that view's context resources. unbind later nulls the view fields.
 */
package com.brateren.atlantis.UI.Activity.Callout;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class AddDayOffRequestActivity_ViewBinding implements Unbinder {
    private AddDayOffRequestActivity target;

    @UiThread
    public AddDayOffRequestActivity_ViewBinding(AddDayOffRequestActivity target) {
        // With no source view given, lookups run against the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDayOffRequestActivity_ViewBinding(AddDayOffRequestActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted field name is used in that failure message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.spCalloutReason = Utils.findRequiredViewAsType(source, R.id.sp_callout_reason, "field 'spCalloutReason'", SingleSpinnerSearch.class);
        target.tilCalloutReason = Utils.findRequiredViewAsType(source, R.id.til_callout_reason, "field 'tilCalloutReason'", TextInputLayout.class);
        target.et_date = Utils.findRequiredViewAsType(source, R.id.date, "field 'et_date'", CustomEditText.class);
        target.tilDate = Utils.findRequiredViewAsType(source, R.id.til_date, "field 'tilDate'", TextInputLayout.class);
        target.progressEmpty = Utils.findRequiredViewAsType(source, R.id.progress_empty, "field 'progressEmpty'", ProgressRelativeLayout.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", Button.class);
        target.tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tagContainerLayout'", TagContainerLayout.class);
        target.lltagContainerLayout = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'lltagContainerLayout'", LinearLayout.class);
        target.tvSick = Utils.findRequiredViewAsType(source, R.id.txt_sick, "field 'tvSick'", TextView.class);
        target.tvVacation = Utils.findRequiredViewAsType(source, R.id.txt_vacation, "field 'tvVacation'", TextView.class);

        // Strings come from the source view's context resources, so they follow its configuration.
        Resources res = source.getContext().getResources();
        target.strRetry = res.getString(R.string.retry);
        target.strError = res.getString(R.string.callout_error);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddDayOffRequestActivity target = this.target;
        // A second unbind call throws, since the first one cleared target. The two strings are
        // left assigned, and only view fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.spCalloutReason = null;
        target.tilCalloutReason = null;
        target.et_date = null;
        target.tilDate = null;
        target.progressEmpty = null;
        target.btnSubmit = null;
        target.tagContainerLayout = null;
        target.lltagContainerLayout = null;
        target.tvSick = null;
        target.tvVacation = null;
    }
}
