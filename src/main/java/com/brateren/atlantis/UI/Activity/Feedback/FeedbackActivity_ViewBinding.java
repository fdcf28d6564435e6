/*
 * Binds FeedbackActivity's button and two edit fields to views found by id, and forwards button
 * clicks to onClickUpdate through a debouncing listener. unbind clears those fields and the click
 * listener, and works only once; a second call throws.
 */
package com.brateren.atlantis.UI.Activity.Feedback;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity target;

    public View btnUpdateView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Uses the window's decor view as the root in which the ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onClickUpdate'");
        target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
        btnUpdateView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts only one
        // validation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickUpdate();
            }
        });
        target.etFeedbackSubject = Utils.findRequiredViewAsType(source, R.id.et_feedback_subject, "field 'etFeedbackSubject'", CustomEditText.class);
        target.etFeedbackValue = Utils.findRequiredViewAsType(source, R.id.et_feedback_value, "field 'etFeedbackValue'", CustomEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnUpdate = null;
        target.etFeedbackSubject = null;
        target.etFeedbackValue = null;

        // Removing the listener keeps clicks made after unbind from reaching a released activity.
        btnUpdateView.setOnClickListener(null);
        btnUpdateView = null;
    }
}
