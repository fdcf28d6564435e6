/*
 * Shows the signed-in client's profile in read-only fields inside a collapsing app bar. The
 * profile is loaded through a ClientProfilePresenter, which calls back into getProfile with data
 * or onError with a message. onCreate starts the first load. After the activity has been paused,
 * the next onResume builds a new presenter and loads again, so changes made elsewhere, such as on
 * the edit screen opened by the floating button, show on return. The app bar's scroll offset
 * decides whether the compact toolbar title is visible.
 */
package com.brateren.atlantis.UI.Activity.ClientProfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.Pojo.ClientProfile_Item.Detail;
import com.brateren.atlantis.Pojo.ClientProfile_Item.ProfileData;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.ClientProfileEdit.ClientProfileEditActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.CircularImageView;
import com.brateren.atlantis.UI.Custom_Widget.CustomToolbar.HeaderView;
import com.brateren.atlantis.UI.Custom_Widget.MaskedEditText.MaskedEditText;
import com.brateren.atlantis.Utils.Common_Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ClientProfileActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ClientProfileView {


    @BindView(R.id.img_backdrop)
    public ImageView imgBackdrop;
    @BindView(R.id.profile_image)
    public CircularImageView profileImage;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.et_update_firstname)
    public EditText etUpdateFirstname;
    @BindView(R.id.et_update_lastname)
    public EditText etUpdateLastname;
    @BindView(R.id.et_update_email)
    public EditText etUpdateEmail;
    @BindView(R.id.et_update_phone)
    public MaskedEditText etUpdatePhone;
    @BindView(R.id.fab_ediit_profile)
    public FloatingActionButton fabEdiitProfile;
    @BindView(R.id.header_view_title)
    public TextView headerViewTitle;
    @BindView(R.id.header_view_sub_title)
    public TextView headerViewSubTitle;
    @BindView(R.id.main_content)
    public CoordinatorLayout mainContent;
    @BindView(R.id.toolbar_header_view)
    public HeaderView toolbarHeaderView;
    @BindView(R.id.float_header_view)
    public HeaderView floatHeaderView;
    @BindView(R.id.et_register_compnay)
    public EditText etRegisterCompnay;
    @BindView(R.id.et_register_job_title)
    public EditText etRegisterJobTitle;
    @BindView(R.id.view_gradient)
    public View viewGradient;
    @BindView(R.id.et_update_mobile)
    public MaskedEditText etUpdateMobile;
    /**
     * Tracks whether toolbarHeaderView has been hidden, so each visibility change is applied once
     * per crossing rather than on every offset callback.
     */
    public boolean isHideToolbarView = false;
    public ClientProfilePresenter customerProfilePresenter;
    /**
     * Set in onPause and cleared in onResume, so the profile reloads on return but not on the
     * first resume after onCreate, which has already loaded it.
     */
    public boolean flagView;
    public Context context;

    @Override
    public int getLayout() {
        return R.layout.activity_client_profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        init();
    }

    public final void init() {

        // Placeholder titles, until getProfile binds the client's name into both header views.
        collapsingToolbar.setTitle(" ");
        toolbarHeaderView.bindTo(" ");
        floatHeaderView.bindTo(" ");

        appbar.addOnOffsetChangedListener(this);

        customerProfilePresenter = new ClientProfilePresenterImpl(this);
        customerProfilePresenter.getProfile();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {


          int maxScroll = appBarLayout.getTotalScrollRange();
           // Fraction of the app bar that is collapsed: a total scroll range of 300 with an offset
           // of -150 gives 0.5, and -300 gives 1.0, which is fully collapsed.
           float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

           handleToolbarTitleVisibility(percentage);
    }

    // Shows the toolbar title only when the app bar is fully collapsed
    private void handleToolbarTitleVisibility(float percentage) {
        // Only a crossing changes visibility: reaching 1.0 while hidden shows the title, and
        // dropping below 1.0 while shown hides it; further offsets on the same side do nothing.
        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;

        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped on the first resume because flagView is still false; after that, each return
        // from a pause fetches the profile again with a fresh presenter.
        if(flagView)
        {
            customerProfilePresenter = new ClientProfilePresenterImpl(this);
            customerProfilePresenter.getProfile();
            flagView = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        flagView = true;
    }

    @OnClick(R.id.fab_ediit_profile)
    public void onEditProfile() {

        // Opens the edit screen; the resulting onPause sets flagView, so the profile is fetched
        // again when this screen resumes.
        Intent intent =  new Intent(ClientProfileActivity.this, ClientProfileEditActivity.class);
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        // Uses the activity stored in context; getProfile and onError both hide this same
        // indicator.
        Common_Utils.showProgress(context);
    }

    @Override
    public void getProfile(ProfileData profileData) {
        // The progress indicator is hidden before the fields are filled.
        Common_Utils.hideProgress();
        etRegisterCompnay.setText(profileData.getClient().getName());
        etUpdateFirstname.setText(profileData.getFirstName());
        etUpdateLastname.setText(profileData.getLastName());

        etRegisterJobTitle.setText(profileData.getJobTitle());
        etUpdateEmail.setText(profileData.getEmail());
        // Both name parts pass through toCamelCase and are joined with one space, and the result
        // is shown in both the collapsed and the expanded header.
        String name = Common_Utils.toCamelCase(profileData.getFirstName())+ " " + Common_Utils.toCamelCase(profileData.getLastName());
        toolbarHeaderView.bindTo(name);
        floatHeaderView.bindTo(name);

        // The contact numbers come from the first details entry, when there is one.
        if (!profileData.getDetails().isEmpty()) {
            // When the list is empty, the mobile and phone fields keep whatever text they already
            // had.
            Detail detail = profileData.getDetails().get(0);

            etUpdateMobile.setText(detail.getMobileNo());
            etUpdatePhone.setText(detail.getPhoneNo());
        }
        String profilephoto = profileData.getProfileImage();
        // With a photo, the gradient is shown and both the circular avatar and the backdrop load
        // it, with noimage passed as the fallback drawable; without one, the gradient is hidden
        // and the images are left untouched.
        if(Common_Utils.isNotNullOrEmpty(profilephoto)){
            viewGradient.setVisibility(View.VISIBLE);
            Common_Utils.setSelection(etUpdateFirstname);
            Common_Utils.getCircularImageFromServer(profileImage, profilephoto, R.drawable.noimage);
            Common_Utils.getBitmapFromServer(imgBackdrop,profilephoto, R.drawable.noimage);
        }
        else {
            viewGradient.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String msg) {
        // Hides the progress started by showProgress and shows the presenter's message as a toast.
        Common_Utils.hideProgress();
        Common_Utils.showToast(msg);
    }
}
