/*
 * Finds ForgotPasswordActivity's email field and submit button by id, assigns them to its fields,
 * and routes submit clicks to onclickSubmit. unbind releases the fields and the listener once and
 * throws on any later call.
 */
package com.brateren.atlantis.UI.Activity.ForgotPassword;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    public ForgotPasswordActivity target;

    public View btnSubmitView;

    @UiThread
    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
        // The decor view of the activity's window is the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", CustomEditText.class);
        // findRequiredView fails if the layout lacks this id, and the quoted description names
        // both the field and the method in the error.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onclickSubmit'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclickSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;
        target.btnSubmit = null;

        // Removes the click listener so a late click cannot reach the released activity.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
