/*
 * Lets a client view and edit their profile on a screen with a collapsing app bar. On creation it
 * sets up a Saripaar validator over the annotated fields and asks the presenter for the profile,
 * which comes back through getProfile to fill the form. Tapping update runs the validator. Only
 * when every rule passes is a ClientProfileParam built from the form and handed to the presenter,
 * whose callbacks hide the progress and then either close the screen or show a toast. A captured
 * or picked photo goes through cropping in onActivityResult and ends up in fileImage, which is
 * sent with the next update.
 */
package com.brateren.atlantis.UI.Activity.ClientProfileEdit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Pojo.ClientProfile_Item.ClientProfileParam;
import com.brateren.atlantis.Pojo.ClientProfile_Item.Detail;
import com.brateren.atlantis.Pojo.ClientProfile_Item.ProfileData;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.CircularImageView;
import com.brateren.atlantis.UI.Custom_Widget.CustomToolbar.HeaderView;
import com.brateren.atlantis.UI.Custom_Widget.MaskedEditText.MaskedEditText;
import com.brateren.atlantis.UI.Dialog.ChangePassword.ChangePasswordDialog;
import com.brateren.atlantis.Utils.Common_Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.io.File;
import java.util.List;

public class ClientProfileEditActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, Validator.ValidationListener, ClientProfileEditView {

    public Context context;
    /**
     * Tracks whether toolbarHeaderView is hidden, so onOffsetChanged changes its visibility only
     * when the scroll crosses the fully collapsed point, not on every event. It starts false, so
     * the first event short of full collapse hides the header and sets it true.
     */
    public boolean isHideToolbarView = false;
    /**
     * Created in init(); it reports back to this activity through ClientProfileEditView.
     */
    public ClientProfileEditPresenter customerProfilePresenter;
    @BindView(R.id.fab_password)
    public FloatingActionButton fabPassword;
    @BindView(R.id.fab_profile)
    public FloatingActionButton fabProfile;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.main_content)
    public CoordinatorLayout mainContent;
    @BindView(R.id.toolbar_header_view)
    public HeaderView toolbarHeaderView;
    @BindView(R.id.float_header_view)
    public HeaderView floatHeaderView;
    @BindView(R.id.profile_image)
    public CircularImageView profileImage;
    @Length(min = 3, message = "first name must be at least 3 characters.")
    @NotEmpty(trim = true)
    @Order(1)
    @BindView(R.id.et_update_firstname)
    public CustomEditText etUpdateFirstname;
    @Length(min = 3, message = "last name must be at least 3 characters.")
    @NotEmpty(trim = true)
    @Order(2)
    @BindView(R.id.et_update_lastname)
    public CustomEditText etUpdateLastname;
    @BindView(R.id.et_update_email)
    @Email
    @Order(4)
    public CustomEditText etUpdateEmail;
    @BindView(R.id.et_update_mobile)
    @Length(min = 16, messageResId = R.string.valid_number_error)
    @NotEmpty(trim = true)
    @Order(5)
    public MaskedEditText etUpdateMobile;
    @BindView(R.id.et_update_phone)
    public MaskedEditText etUpdatePhone;
    @BindView(R.id.btn_update)
    public Button btnUpdate;
    @BindView(R.id.img_backdrop)
    public ImageView imgBackdrop;
    @BindView(R.id.et_register_compnay)
    public CustomEditText etRegisterCompnay;
    @BindView(R.id.et_register_job_title)
    @NotEmpty(trim = true)
    @Order(3)
    public CustomEditText etRegisterJobTitle;
    @BindView(R.id.view_gradient)
    public View viewGradient;
    public Validator validator;
    /**
     * Assigned only in setImage. While it is null, onValidationSucceeded leaves the profile image
     * off the update.
     */
    public File fileImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept because showProgress passes it to Common_Utils.
        context = this;
        // init() reads the bound views, so they must already be bound when it runs.
        init();
    }

    public final void init() {
        // Placeholder titles stay until getProfile binds the client's name.
        collapsingToolbar.setTitle(" ");
        toolbarHeaderView.bindTo(" ");
        floatHeaderView.bindTo(" ");
        appbar.addOnOffsetChangedListener(this);

        getResources().getColor(R.color.white);
        getResources().getString(R.string.fa_lock);
        getResources().getString(R.string.fa_camera);

        // The validator scans this activity's annotated fields, and validate() reports through
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);

        customerProfilePresenter = new ClientProfileEditPresenterImpl(this);
        // The presenter shows progress before fetching, and the result arrives later in getProfile
        // or onError.
        customerProfilePresenter.getProfile();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_client_profile_edit;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset is 0 when the bar is fully expanded and minus the total range when it is
        // fully collapsed. With a range of 300, an offset of -300 gives 1.0 and shows a hidden
        // header, while -150 gives 0.5 and hides a shown one. A range of 0 gives 0/0 = NaN, which
        // fails both tests, so nothing changes.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(offset) / (float) maxScroll;
        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;
        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }

    @OnClick(R.id.btn_update)
    public void onUpdateProfile() {
        // Nothing is sent from here; the request starts only in onValidationSucceeded.
        validator.validate();
    }

    @OnClick(R.id.fab_profile)
    public void onSelectProfileImage() {
        selectImage();
    }

    @OnClick(R.id.fab_password)
    public void onChangePassword() {
        new ChangePasswordDialog().show(getSupportFragmentManager(), "");
    }

    @Override
    public void onValidationSucceeded() {
        String company_name = etRegisterCompnay.getText().toString();
        String first_name = etUpdateFirstname.getText().toString();
        String last_name = etUpdateLastname.getText().toString();
        String job_title = etRegisterJobTitle.getText().toString();
        String email = etUpdateEmail.getText().toString();
        // Mobile and phone are read through getUnMaskedString, not getText like the other fields.
        String mobile_number = etUpdateMobile.getUnMaskedString();
        String phone_number = etUpdatePhone.getUnMaskedString();
        ClientProfileParam addCustomerParam = new ClientProfileParam();
        addCustomerParam.setCompanyName(company_name);
        addCustomerParam.setFirst_name(first_name);
        addCustomerParam.setLast_name(last_name);
        addCustomerParam.setJob_title(job_title);
        addCustomerParam.setEmail(email);
        addCustomerParam.setMobile_no(mobile_number);
        addCustomerParam.setPhone_no(phone_number);
        // The image is attached only when setImage produced a file during this screen's life.
        if (fileImage != null)
            addCustomerParam.setProfile_image(fileImage);
        // The presenter shows progress, and the answer returns to onSuccess, which closes the
        // screen, or to onError.
        customerProfilePresenter.updateProfile(addCustomerParam);

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Receives every failed rule at once.
        Common_Utils.showError(this, errors);
    }

    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);
    }

    /**
     * Fills the form from the server. It assumes getClient() is non-null; an empty details list
     * leaves the contact numbers as they are. The gradient and remote images appear only when an
     * image path exists.
     */
    @Override
    public void getProfile(ProfileData data) {
        Common_Utils.hideProgress();
        String firstName = data.getFirstName();
        String lastName = data.getLastName();
        etRegisterCompnay.setText(data.getClient().getName());
        etUpdateFirstname.setText(firstName);
        etUpdateLastname.setText(lastName);
        etRegisterJobTitle.setText(data.getJobTitle());
        etUpdateEmail.setText(data.getEmail());
        // Only the header views get the camel-cased name; the name fields keep the values as
        // received.
        String name = Common_Utils.toCamelCase(firstName) + " " + Common_Utils.toCamelCase(lastName);
        toolbarHeaderView.bindTo(name);
        floatHeaderView.bindTo(name);
        // The contact numbers come from the first details entry, when there is one.
        if (!data.getDetails().isEmpty()) {
            Detail detail = data.getDetails().get(0);
            etUpdateMobile.setText(detail.getMobileNo());
            etUpdatePhone.setText(detail.getPhoneNo());
        }
        String image = data.getProfileImage();
        if (Common_Utils.isNotNullOrEmpty(image)) {
            viewGradient.setVisibility(View.VISIBLE);
            Common_Utils.setSelection(etUpdateFirstname);
            // The same server path feeds both the circular avatar and the backdrop, each falling
            // back to noimage.
            Common_Utils.getCircularImageFromServer(profileImage, image, R.drawable.noimage);
            Common_Utils.getBitmapFromServer(imgBackdrop, image, R.drawable.noimage);
        } else {
            viewGradient.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess() {
        Common_Utils.hideProgress();
        finish();
    }

    @Override
    public void onError(String message) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. The camera and gallery branches print and swallow their
        // exceptions, so a failure there leaves the current image unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                try {
                    // This branch does not read data. It takes the path from createImageFile() and
                    // passes it to startCropImage.
                    String filePath = createImageFile().getAbsolutePath();
                    startCropImage(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == SELECT_FILE) {
                try {
                    Uri selectedImage = data == null ? null : data.getData();
                    // The picked Uri is copied with copyStream before the path from
                    // createImageFile() is checked. Only a path under /storage goes on to
                    // cropping; any other path resets the avatar to image_default and shows a
                    // toast.
                    copyStream(selectedImage);
                    String filePath = createImageFile().getAbsolutePath();
                    if (filePath.startsWith("/storage")) {
                        startCropImage(filePath);
                    } else {
                        profileImage.setImageResource(R.drawable.image_default);
                        Common_Utils.showToast("This image does not exist in your sdcard");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 400) {
                // result of the crop screen
                String selectedpath = data.getStringExtra("image-path");
                // Without an image-path extra, nothing changes.
                if (selectedpath == null) {
                    return;
                }
                // The image applied comes from createImageFile()'s path; selectedpath is only
                // checked for presence.
                String filePath = createImageFile().getAbsolutePath();
                try {
                    setImage(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void setImage(String filePath) throws Exception {
        // The result replaces fileImage even when it is null, so a failed step drops any earlier
        // pick from the next update.
        fileImage = createDir(getRotatedBitmap(filePath));
        if (fileImage != null) {
            String absolutePath = fileImage.getAbsolutePath();
            Common_Utils.getCircularImageFromLocal(profileImage, absolutePath, R.drawable.noimage);
            Common_Utils.getBitmapFromLocal(imgBackdrop, absolutePath, R.drawable.noimage);
        }
    }
}
