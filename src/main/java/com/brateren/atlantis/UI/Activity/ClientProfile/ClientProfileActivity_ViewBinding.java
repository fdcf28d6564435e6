/*
 * Binds ClientProfileActivity's fields to views in its layout and wires the edit button's click to
 * onEditProfile. Either constructor resolves every field by id from the source view, which
 * defaults to the window's decor view. It fails if a view is missing or has the wrong type. unbind
 * reverses this: it nulls each field, detaches the click listener, and may run only once.
 */
package com.brateren.atlantis.UI.Activity.ClientProfile;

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

public class ClientProfileActivity_ViewBinding implements Unbinder {
  public ClientProfileActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's field has been
   * cleared.
   */
  public View fabEdiitProfileView;

  @UiThread
  public ClientProfileActivity_ViewBinding(ClientProfileActivity target) {
    // With no explicit source, the lookup searches the whole window hierarchy, so it has to run
    // after the content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientProfileActivity_ViewBinding(final ClientProfileActivity target, View source) {
    this.target = target;

    View view;
    target.imgBackdrop = Utils.findRequiredViewAsType(source, R.id.img_backdrop, "field 'imgBackdrop'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.etUpdateFirstname = Utils.findRequiredViewAsType(source, R.id.et_update_firstname, "field 'etUpdateFirstname'", EditText.class);
    target.etUpdateLastname = Utils.findRequiredViewAsType(source, R.id.et_update_lastname, "field 'etUpdateLastname'", EditText.class);
    target.etUpdateEmail = Utils.findRequiredViewAsType(source, R.id.et_update_email, "field 'etUpdateEmail'", EditText.class);
    target.etUpdateMobile = Utils.findRequiredViewAsType(source, R.id.et_update_mobile, "field 'etUpdateMobile'", MaskedEditText.class);
    target.etUpdatePhone = Utils.findRequiredViewAsType(source, R.id.et_update_phone, "field 'etUpdatePhone'", MaskedEditText.class);
    // Looked up as a plain View first because it serves both the field and the click binding; the
    // message names both for the failure case.
    view = Utils.findRequiredView(source, R.id.fab_ediit_profile, "field 'fabEdiitProfile' and method 'onEditProfile'");
    target.fabEdiitProfile = Utils.castView(view, R.id.fab_ediit_profile, "field 'fabEdiitProfile'", FloatingActionButton.class);
    fabEdiitProfileView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap opens the edit
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditProfile();
      }
    });
    target.headerViewTitle = Utils.findRequiredViewAsType(source, R.id.header_view_title, "field 'headerViewTitle'", TextView.class);
    target.headerViewSubTitle = Utils.findRequiredViewAsType(source, R.id.header_view_sub_title, "field 'headerViewSubTitle'", TextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.toolbarHeaderView = Utils.findRequiredViewAsType(source, R.id.toolbar_header_view, "field 'toolbarHeaderView'", HeaderView.class);
    target.floatHeaderView = Utils.findRequiredViewAsType(source, R.id.float_header_view, "field 'floatHeaderView'", HeaderView.class);
    target.etRegisterCompnay = Utils.findRequiredViewAsType(source, R.id.et_register_compnay, "field 'etRegisterCompnay'", EditText.class);
    target.etRegisterJobTitle = Utils.findRequiredViewAsType(source, R.id.et_register_job_title, "field 'etRegisterJobTitle'", EditText.class);
    // Bound as a plain View because only its visibility is changed.
    target.viewGradient = Utils.findRequiredView(source, R.id.view_gradient, "field 'viewGradient'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientProfileActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding holds no reference to the activity
    // once unbind returns.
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
    target.fabEdiitProfile = null;
    target.headerViewTitle = null;
    target.headerViewSubTitle = null;
    target.mainContent = null;
    target.toolbarHeaderView = null;
    target.floatHeaderView = null;
    target.etRegisterCompnay = null;
    target.etRegisterJobTitle = null;
    target.viewGradient = null;

    // Removing the listener releases the anonymous class's captured reference to the activity.
    fabEdiitProfileView.setOnClickListener(null);
    fabEdiitProfileView = null;
  }
}
