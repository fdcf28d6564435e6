/*
 * A profile screen that asks the presenter for the current user, then fills read-only fields, both
 * headers and stored preferences from the result passed back to getProfile. Loading starts in init
 * and runs again on each resume that follows a pause, such as a return from the edit screen the
 * floating button opens. The app bar offset listener shows the toolbar header only while the bar
 * is fully collapsed. Presenter errors hide the progress and show their message as a toast.
 */
package com.brateren.atlantis.UI.Activity.EmpProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Pojo.EmpProfile_Item.Classification;
import com.brateren.atlantis.Pojo.EmpProfile_Item.UserAddressDetail;
import com.brateren.atlantis.Pojo.EmpProfile_Item.UserProfileResult;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.EmpProfileEdit.EmpProfileEditActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.CircularImageView;
import com.brateren.atlantis.UI.Custom_Widget.CustomToolbar.HeaderView;
import com.brateren.atlantis.UI.Custom_Widget.MaskedEditText.MaskedEditText;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class EmpProfileActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, EmpProfileView {

    @BindView(R.id.toolbar_header_view)
    public HeaderView toolbarHeaderView;
    @BindView(R.id.float_header_view)
    public HeaderView floatHeaderView;
    @BindView(R.id.img_backdrop)
    public ImageView imgBackdrop;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.fab_ediit_profile)
    public FloatingActionButton fabEdiitProfile;
    @BindView(R.id.profile_image)
    public CircularImageView profileImage;
    @BindView(R.id.header_view_title)
    public TextView headerViewTitle;
    @BindView(R.id.header_view_sub_title)
    public TextView headerViewSubTitle;
    @BindView(R.id.et_update_firstname)
    public EditText etUpdateFirstname;
    @BindView(R.id.et_update_lastname)
    public EditText etUpdateLastname;
    @BindView(R.id.et_update_email)
    public EditText etUpdateEmail;
    @BindView(R.id.et_update_classification)
    public EditText etUpdateClassification;
    @BindView(R.id.et_update_mobile)
    public MaskedEditText etUpdateMobile;
    @BindView(R.id.et_update_phone)
    public MaskedEditText etUpdatePhone;
    @BindView(R.id.et_update_addressline1)
    public EditText etUpdateAddressline1;
    @BindView(R.id.et_update_addressline2)
    public EditText etUpdateAddressline2;
    @BindView(R.id.et_update_city)
    public EditText etUpdateCity;
    @BindView(R.id.et_update_state)
    public EditText etUpdateState;
    @BindView(R.id.et_update_country)
    public EditText etUpdateCountry;
    @BindView(R.id.et_update_pincode)
    public EditText etUpdatePincode;
    @BindView(R.id.main_content)
    public CoordinatorLayout mainContent;
    @BindView(R.id.view_gradient)
    public View viewGradient;

    public SecurePreferences securePreferences;
    public EmpProfilePresenter profilePresenter;

    /**
     * True while toolbarHeaderView is gone. It starts false, so the first offset below full
     * collapse hides that header.
     */
    public boolean isHideToolbarView = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    /**
     * Blank titles keep the collapsing toolbar and both headers empty until the profile arrives.
     * The presenter gets this activity as its view, and the first load starts here.
     */
    public final void init() {

        collapsingToolbar.setTitle(" ");
        toolbarHeaderView.bindTo(" ");
        floatHeaderView.bindTo(" ");

        appbar.addOnOffsetChangedListener(this);
        securePreferences = Common_Utils.getSecurePreferences();
        profilePresenter = new EmpProfilePresenterImpl(this);
        profilePresenter.getProfile();
    }

    /**
     * Set on every pause so the next resume reloads the profile. It starts false, so the resume
     * right after onCreate does not load a second time.
     */
    public boolean flagView = false;

    @Override
    public void onResume() {
        super.onResume();
        if (this.flagView) {
            profilePresenter.getProfile();
            this.flagView = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.flagView = true;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

        // Example: a scroll range of 300 with offset -300 gives 1.0, which is fully collapsed, and
        // shows the toolbar header. An offset of -150 gives 0.5 and hides it. Toggling the flag
        // means visibility changes only when the value crosses 1. A range of 0 gives NaN or
        // infinity, and then neither branch runs.
        int maxOffset = appBarLayout.getTotalScrollRange();
        float percentage = ((float) Math.abs(i)) / maxOffset;

        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            //noinspection ConstantConditions,ConstantConditions
            isHideToolbarView = !isHideToolbarView;

        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            //noinspection ConstantConditions,ConstantConditions
            isHideToolbarView = !isHideToolbarView;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_employee_profile;
    }

    /**
     * Opening the edit screen pauses this one and sets flagView, so the profile reloads on return.
     */
    @OnClick(R.id.fab_ediit_profile)
    public void onEditProfile() {
        startActivity(new Intent(EmpProfileActivity.this, EmpProfileEditActivity.class));
    }

    @Override
    public void getProfile(UserProfileResult userProfile) {
        Common_Utils.hideProgress();

        String firstName = userProfile.getFirstName();
        String lastName = userProfile.getLastName();

        etUpdateFirstname.setText(firstName);
        etUpdateLastname.setText(lastName);
        etUpdateEmail.setText(userProfile.getEmail());

        if (userProfile.getClassification() != null) {

            // Joins each classification as name-description, separated by a comma and a space.
            // Entries A/x and B/y show "A-x, B-y", and an empty list sets empty text.
            StringBuilder builder = new StringBuilder();
            if (userProfile.getClassification() != null) {

                for (int i = 0; i < userProfile.getClassification().size(); i++) {

                    String descp = ((Classification) userProfile.getClassification().get(i)).getDescription();
                    String name = ((Classification) userProfile.getClassification().get(i)).getName();

                    if (i != userProfile.getClassification().size() - 1) {
                        builder.append(name + "-" + descp + ", ");
                    } else {
                        builder.append(name + "-" + descp);
                    }
                }
                etUpdateClassification.setText(builder.toString());
            }
        }

        // The same display name goes to both headers. It is stored in SecurePreferences under
        // profilename, together with the email and the profile image value.
        String profileName = Common_Utils.toCamelCase(firstName) + " " + Common_Utils.toCamelCase(lastName);
        toolbarHeaderView.bindTo(profileName);
        floatHeaderView.bindTo(profileName);
        securePreferences.put("profilename", profileName);
        securePreferences.put("email", userProfile.getEmail());
        securePreferences.put("profilePic", userProfile.getProfileImage());

        UserAddressDetail userAddressDetail = userProfile.getDetails();
        // A null details object makes this block throw before any field is set, so those fields
        // keep their old text. A null state leaves the state field empty.
        try {
            etUpdateMobile.setText(userAddressDetail.getMobileNo());
            etUpdatePhone.setText(userAddressDetail.getPhoneNo());
            etUpdateAddressline1.setText(userAddressDetail.getAddressLine1());
            etUpdateAddressline2.setText(userAddressDetail.getAddressLine2());
            etUpdateCity.setText(userAddressDetail.getCity());
            etUpdateState.setText(userAddressDetail.getState() != null ? userAddressDetail.getState().getStateName() : "");
            etUpdateCountry.setText(userAddressDetail.getCountry());
            etUpdatePincode.setText(userAddressDetail.getZip());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With an image, the gradient overlay is shown, and both the round avatar and the backdrop
        // load it from the server with R.drawable.noimage passed along. Without one, only the
        // gradient is hidden and both image views keep what they had.
        String profileImage = userProfile.getProfileImage();
        if (Common_Utils.isNotNullOrEmpty(profileImage)) {
            viewGradient.setVisibility(View.VISIBLE);
            Common_Utils.setSelection(etUpdateFirstname);
            Common_Utils.getCircularImageFromServer(this.profileImage, profileImage, R.drawable.noimage);
            Common_Utils.getBitmapFromServer(imgBackdrop, profileImage, R.drawable.noimage);
        } else {
            viewGradient.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the presenter when loading fails. The fields keep their previous contents.
     */
    @Override
    public void onError(String msg) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(msg);
    }

}
