/*
 * Connects ClientProfileEditActivity's fields to views found under a root view, and its three
 * clickable views to its handler methods. The constructor looks up each view by id, casts it to
 * the field's type and stores it. A missing view or a wrong type fails at once with an exception
 * that names the field. unbind() reverses this: it clears the target's fields, detaches the three
 * listeners and drops its own references, and it may run only once.
 */
package com.brateren.atlantis.UI.Activity.ClientProfileEdit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.CircularImageView;
import com.brateren.atlantis.UI.Custom_Widget.CustomToolbar.HeaderView;
import com.brateren.atlantis.UI.Custom_Widget.MaskedEditText.MaskedEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ClientProfileEditActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); a null value marks the bindings as already cleared.
     */
    public ClientProfileEditActivity target;

    /**
     * The three clickable views are kept so unbind() can remove their listeners after the target's
     * fields are nulled.
     */
    public View fabPasswordView;
    public View fabProfileView;
    public View btnUpdateView;

    @UiThread
    public ClientProfileEditActivity_ViewBinding(ClientProfileEditActivity target) {
        // Uses the window's decor view as the root, so each id is searched for across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClientProfileEditActivity_ViewBinding(final ClientProfileEditActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message if the id is missing, and
        // castView then checks that the view is a FloatingActionButton.
        view = Utils.findRequiredView(source, R.id.fab_password, "field 'fabPassword' and method 'onChangePassword'");
        target.fabPassword = Utils.castView(view, R.id.fab_password, "field 'fabPassword'", FloatingActionButton.class);
        fabPasswordView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap starts one handler call rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_profile, "field 'fabProfile' and method 'onSelectProfileImage'");
        target.fabProfile = Utils.castView(view, R.id.fab_profile, "field 'fabProfile'", FloatingActionButton.class);
        fabProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectProfileImage();
            }
        });
        // Views without click handlers are found and cast in a single step.
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        target.toolbarHeaderView = Utils.findRequiredViewAsType(source, R.id.toolbar_header_view, "field 'toolbarHeaderView'", HeaderView.class);
        target.floatHeaderView = Utils.findRequiredViewAsType(source, R.id.float_header_view, "field 'floatHeaderView'", HeaderView.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
        target.etUpdateFirstname = Utils.findRequiredViewAsType(source, R.id.et_update_firstname, "field 'etUpdateFirstname'", CustomEditText.class);
        target.etUpdateLastname = Utils.findRequiredViewAsType(source, R.id.et_update_lastname, "field 'etUpdateLastname'", CustomEditText.class);
        target.etUpdateEmail = Utils.findRequiredViewAsType(source, R.id.et_update_email, "field 'etUpdateEmail'", CustomEditText.class);
        target.etUpdateMobile = Utils.findRequiredViewAsType(source, R.id.et_update_mobile, "field 'etUpdateMobile'", MaskedEditText.class);
        target.etUpdatePhone = Utils.findRequiredViewAsType(source, R.id.et_update_phone, "field 'etUpdatePhone'", MaskedEditText.class);
        // The update button routes to onUpdateProfile, which only starts validation.
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onUpdateProfile'");
        target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
        btnUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpdateProfile();
            }
        });
        target.imgBackdrop = Utils.findRequiredViewAsType(source, R.id.img_backdrop, "field 'imgBackdrop'", ImageView.class);
        target.etRegisterCompnay = Utils.findRequiredViewAsType(source, R.id.et_register_compnay, "field 'etRegisterCompnay'", CustomEditText.class);
        target.etRegisterJobTitle = Utils.findRequiredViewAsType(source, R.id.et_register_job_title, "field 'etRegisterJobTitle'", CustomEditText.class);
        // Kept as a plain View, so no cast is needed.
        target.viewGradient = Utils.findRequiredView(source, R.id.view_gradient, "field 'viewGradient'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ClientProfileEditActivity target = this.target;
        // A second unbind() throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes any later unbind() hit the check above.
        this.target = null;

        target.fabPassword = null;
        target.fabProfile = null;
        target.collapsingToolbar = null;
        target.appbar = null;
        target.mainContent = null;
        target.toolbarHeaderView = null;
        target.floatHeaderView = null;
        target.profileImage = null;
        target.etUpdateFirstname = null;
        target.etUpdateLastname = null;
        target.etUpdateEmail = null;
        target.etUpdateMobile = null;
        target.etUpdatePhone = null;
        target.btnUpdate = null;
        target.imgBackdrop = null;
        target.etRegisterCompnay = null;
        target.etRegisterJobTitle = null;
        target.viewGradient = null;

        // Each listener's anonymous class refers to the target, so removing the listeners drops
        // their hold on the activity.
        fabPasswordView.setOnClickListener(null);
        fabPasswordView = null;
        fabProfileView.setOnClickListener(null);
        fabProfileView = null;
        btnUpdateView.setOnClickListener(null);
        btnUpdateView = null;
    }
}
