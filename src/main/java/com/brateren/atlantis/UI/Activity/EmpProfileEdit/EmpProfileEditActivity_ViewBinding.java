/*
 * Connects the edit-profile layout's views to the activity's fields and wires three clickable
 * views: the password button to onChangePassword, the profile-image button to
 * onSelectProfileImage, and the update button to onUpdateProfile. Every lookup is required, so a
 * missing id or a wrong view class throws, and the quoted field description is used in that error.
 * The three clickable views are also kept in fields of this binding, so unbind can detach their
 * listeners after the activity's fields are nulled. unbind may run only once.
 */
package com.brateren.atlantis.UI.Activity.EmpProfileEdit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.CircularImageView;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.MultiSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.CustomToolbar.HeaderView;
import com.brateren.atlantis.UI.Custom_Widget.MaskedEditText.MaskedEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class EmpProfileEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    public EmpProfileEditActivity target;

    /**
     * The three views below hold the same objects as the activity's button fields, kept so their
     * listeners can be removed in unbind.
     */
    public View fabPasswordView;
    public View fabProfileView;
    public View btnUpdateView;

    @UiThread
    public EmpProfileEditActivity_ViewBinding(EmpProfileEditActivity target) {
        // The decor view covers the whole window, so the content view must already be set before
        // this call or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmpProfileEditActivity_ViewBinding(final EmpProfileEditActivity target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View because it is used both for the cast into the field and for
        // attaching the listener.
        view = Utils.findRequiredView(source, R.id.fab_password, "field 'fabPassword' and method 'onChangePassword'");
        target.fabPassword = Utils.castView(view, R.id.fab_password, "field 'fabPassword'", FloatingActionButton.class);
        fabPasswordView = view;
        // The debouncing listener ignores rapid repeat taps, so onChangePassword is not run twice
        // by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePassword();
            }
        });
        // Same pattern as the password button; tapping this view calls onSelectProfileImage on the
        // activity.
        view = Utils.findRequiredView(source, R.id.fab_profile, "field 'fabProfile' and method 'onSelectProfileImage'");
        target.fabProfile = Utils.castView(view, R.id.fab_profile, "field 'fabProfile'", FloatingActionButton.class);
        fabProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectProfileImage();
            }
        });
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        target.toolbarHeaderView = Utils.findRequiredViewAsType(source, R.id.toolbar_header_view, "field 'toolbarHeaderView'", HeaderView.class);
        target.floatHeaderView = Utils.findRequiredViewAsType(source, R.id.float_header_view, "field 'floatHeaderView'", HeaderView.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
        // The text fields here must be CustomEditText in the layout, while the mobile and phone
        // fields must be MaskedEditText; any other class fails the typed lookup.
        target.etUpdateFirstname = Utils.findRequiredViewAsType(source, R.id.et_update_firstname, "field 'etUpdateFirstname'", CustomEditText.class);
        target.etUpdateLastname = Utils.findRequiredViewAsType(source, R.id.et_update_lastname, "field 'etUpdateLastname'", CustomEditText.class);
        target.etUpdateEmail = Utils.findRequiredViewAsType(source, R.id.et_update_email, "field 'etUpdateEmail'", CustomEditText.class);
        target.etUpdateMobile = Utils.findRequiredViewAsType(source, R.id.et_update_mobile, "field 'etUpdateMobile'", MaskedEditText.class);
        target.etUpdatePhone = Utils.findRequiredViewAsType(source, R.id.et_update_phone, "field 'etUpdatePhone'", MaskedEditText.class);
        target.etUpdateAddressline1 = Utils.findRequiredViewAsType(source, R.id.et_update_addressline1, "field 'etUpdateAddressline1'", CustomEditText.class);
        target.etUpdateAddressline2 = Utils.findRequiredViewAsType(source, R.id.et_update_addressline2, "field 'etUpdateAddressline2'", CustomEditText.class);
        target.etUpdateCity = Utils.findRequiredViewAsType(source, R.id.et_update_city, "field 'etUpdateCity'", CustomEditText.class);
        target.etUpdateCountry = Utils.findRequiredViewAsType(source, R.id.et_update_country, "field 'etUpdateCountry'", CustomEditText.class);
        target.etUpdatePincode = Utils.findRequiredViewAsType(source, R.id.et_update_pincode, "field 'etUpdatePincode'", CustomEditText.class);
        // Tapping this button runs onUpdateProfile, again through a debounced listener.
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
        // State uses a single-choice searchable spinner and classification a multi-choice one; the
        // layout must use these exact classes.
        target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", SingleSpinnerSearch.class);
        target.spClassification = Utils.findRequiredViewAsType(source, R.id.sp_classification, "field 'spClassification'", MultiSpinnerSearch.class);
        target.lvNestedview = Utils.findRequiredViewAsType(source, R.id.lv_nestedview, "field 'lvNestedview'", LinearLayout.class);
        // Bound as an untyped View, so no cast check applies to this id.
        target.viewGradient = Utils.findRequiredView(source, R.id.view_gradient, "field 'viewGradient'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EmpProfileEditActivity target = this.target;
        // A second call throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding stops referencing the activity before the fields are reset.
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
        target.etUpdateAddressline1 = null;
        target.etUpdateAddressline2 = null;
        target.etUpdateCity = null;
        target.etUpdateCountry = null;
        target.etUpdatePincode = null;
        target.btnUpdate = null;
        target.imgBackdrop = null;
        target.spState = null;
        target.spClassification = null;
        target.lvNestedview = null;
        target.viewGradient = null;

        // Each listener is removed before its view reference is dropped; the anonymous listeners
        // capture target and would otherwise keep the activity reachable.
        fabPasswordView.setOnClickListener(null);
        fabPasswordView = null;
        fabProfileView.setOnClickListener(null);
        fabProfileView = null;
        btnUpdateView.setOnClickListener(null);
        btnUpdateView = null;
    }
}
