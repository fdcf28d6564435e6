/*
 * Connects the activity's layout views to its fields and wires the floating edit button's click to
 * onEditProfile, then undoes all of it in unbind. Each lookup searches below the given root view.
 * If the id is not found or the view has the wrong class, Butterknife throws, and the quoted field
 * description is used in that error. unbind may run only once per binding. The edit button's view
 * is also kept in a field of its own, so unbind can detach its click listener after the activity's
 * field has been cleared.
 */
package com.brateren.atlantis.UI.Activity.EmpProfile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.CircularImageView;
import com.brateren.atlantis.UI.Custom_Widget.CustomToolbar.HeaderView;
import com.brateren.atlantis.UI.Custom_Widget.MaskedEditText.MaskedEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class EmpProfileActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * unbound.
     */
    public EmpProfileActivity target;

    /**
     * A second reference to the edit button, used only so unbind can remove the click listener.
     */
    public View fabEdiitProfileView;

    @UiThread
    public EmpProfileActivity_ViewBinding(EmpProfileActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity's content
        // view must already be set; otherwise each required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmpProfileActivity_ViewBinding(final EmpProfileActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the exception message when this id is missing or
        // has the wrong type.
        target.imgBackdrop = Utils.findRequiredViewAsType(source, R.id.img_backdrop, "field 'imgBackdrop'", ImageView.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.etUpdateFirstname = Utils.findRequiredViewAsType(source, R.id.et_update_firstname, "field 'etUpdateFirstname'", EditText.class);
        target.etUpdateLastname = Utils.findRequiredViewAsType(source, R.id.et_update_lastname, "field 'etUpdateLastname'", EditText.class);
        target.etUpdateEmail = Utils.findRequiredViewAsType(source, R.id.et_update_email, "field 'etUpdateEmail'", EditText.class);
        target.etUpdateMobile = Utils.findRequiredViewAsType(source, R.id.et_update_mobile, "field 'etUpdateMobile'", MaskedEditText.class);
        target.etUpdatePhone = Utils.findRequiredViewAsType(source, R.id.et_update_phone, "field 'etUpdatePhone'", MaskedEditText.class);
        target.etUpdateAddressline1 = Utils.findRequiredViewAsType(source, R.id.et_update_addressline1, "field 'etUpdateAddressline1'", EditText.class);
        target.etUpdateAddressline2 = Utils.findRequiredViewAsType(source, R.id.et_update_addressline2, "field 'etUpdateAddressline2'", EditText.class);
        target.etUpdateCity = Utils.findRequiredViewAsType(source, R.id.et_update_city, "field 'etUpdateCity'", EditText.class);
        target.etUpdateState = Utils.findRequiredViewAsType(source, R.id.et_update_state, "field 'etUpdateState'", EditText.class);
        target.etUpdateCountry = Utils.findRequiredViewAsType(source, R.id.et_update_country, "field 'etUpdateCountry'", EditText.class);
        target.etUpdatePincode = Utils.findRequiredViewAsType(source, R.id.et_update_pincode, "field 'etUpdatePincode'", EditText.class);
        // Looked up as a plain View first because the same view is both cast into the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.fab_ediit_profile, "field 'fabEdiitProfile' and method 'onEditProfile'");
        target.fabEdiitProfile = Utils.castView(view, R.id.fab_ediit_profile, "field 'fabEdiitProfile'", FloatingActionButton.class);
        fabEdiitProfileView = view;
        // The debouncing listener drops rapid repeated taps, so a double tap does not start
        // onEditProfile twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditProfile();
            }
        });
        target.headerViewTitle = Utils.findRequiredViewAsType(source, R.id.header_view_title, "field 'headerViewTitle'", TextView.class);
        target.headerViewSubTitle = Utils.findRequiredViewAsType(source, R.id.header_view_sub_title, "field 'headerViewSubTitle'", TextView.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        target.toolbarHeaderView = Utils.findRequiredViewAsType(source, R.id.toolbar_header_view, "field 'toolbarHeaderView'", HeaderView.class);
        target.floatHeaderView = Utils.findRequiredViewAsType(source, R.id.float_header_view, "field 'floatHeaderView'", HeaderView.class);
        target.etUpdateClassification = Utils.findRequiredViewAsType(source, R.id.et_update_classification, "field 'etUpdateClassification'", EditText.class);
        // Bound as a plain View with no cast, so any view type in the layout is accepted for this
        // id.
        target.viewGradient = Utils.findRequiredView(source, R.id.view_gradient, "field 'viewGradient'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EmpProfileActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields that may belong to a
        // newer binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity, even if a later
        // step throws.
        this.target = null;

        target.imgBackdrop = null;
        target.profileImage = null;
        target.collapsingToolbar = null;
        target.appbar = null;
        target.etUpdateFirstname = null;
        target.etUpdateLastname = null;
        target.etUpdateEmail = null;
        target.etUpdateMobile = null;
        target.etUpdatePhone = null;
        target.etUpdateAddressline1 = null;
        target.etUpdateAddressline2 = null;
        target.etUpdateCity = null;
        target.etUpdateState = null;
        target.etUpdateCountry = null;
        target.etUpdatePincode = null;
        target.fabEdiitProfile = null;
        target.headerViewTitle = null;
        target.headerViewSubTitle = null;
        target.mainContent = null;
        target.toolbarHeaderView = null;
        target.floatHeaderView = null;
        target.etUpdateClassification = null;
        target.viewGradient = null;

        // Removing the listener matters because the anonymous listener captures target, which
        // would keep the activity reachable through the button.
        fabEdiitProfileView.setOnClickListener(null);
        fabEdiitProfileView = null;
    }
}
