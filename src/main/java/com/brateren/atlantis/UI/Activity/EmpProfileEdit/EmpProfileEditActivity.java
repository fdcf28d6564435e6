/*
 * Loads the user's profile through a presenter, fills an edit form with it, and then asks for the
 * state and classification lists that feed two searchable spinners. Entries matching the profile's
 * saved state and classifications are preselected in those spinners. The profile must arrive
 * before those lists, because getProfile sets defaultState and defaultClassification and only then
 * issues both requests. When the update button is pressed, Saripaar validates the annotated
 * fields. If they pass, the fields, the chosen state, the chosen classification ids and an
 * optional cropped image are packed into a ClientProfileParam and sent to the presenter. A
 * successful update leads to getProfileRefresh, which refills the form and closes the activity.
 */
package com.brateren.atlantis.UI.Activity.EmpProfileEdit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Pojo.Classification_Item.TechClassData;
import com.brateren.atlantis.Pojo.ClientProfile_Item.ClientProfileParam;
import com.brateren.atlantis.Pojo.EmpProfile_Item.Classification;
import com.brateren.atlantis.Pojo.EmpProfile_Item.UserAddressDetail;
import com.brateren.atlantis.Pojo.EmpProfile_Item.UserProfileResult;
import com.brateren.atlantis.Pojo.Shift_Item.States;
import com.brateren.atlantis.UI.API.Classification.ClassificationPresenter;
import com.brateren.atlantis.UI.API.Classification.ClassificationPresenterImpl;
import com.brateren.atlantis.UI.API.Classification.ClassificationView;
import com.brateren.atlantis.UI.API.State.AllStateApiPresenter;
import com.brateren.atlantis.UI.API.State.AllStateApiPresenterImpl;
import com.brateren.atlantis.UI.API.State.AllStateApiView;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.CircularImageView;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.MultiSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SpinnerListener;
import com.brateren.atlantis.UI.Custom_Widget.CustomToolbar.HeaderView;
import com.brateren.atlantis.UI.Custom_Widget.MaskedEditText.MaskedEditText;
import com.brateren.atlantis.UI.Dialog.ChangePassword.ChangePasswordDialog;
import com.brateren.atlantis.UI.Event.ClaerListSelected;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmpProfileEditActivity extends BaseActivity implements
        AppBarLayout.OnOffsetChangedListener,
        Validator.ValidationListener,
        EmpProfileEditView,
        AllStateApiView,
        ClassificationView
{

    @BindView(R.id.btn_update)
    public Button btnUpdate;
    @BindView(R.id.profile_image)
    public CircularImageView profileImage;
    @BindView(R.id.fab_profile)
    public FloatingActionButton fabProfile;
    @BindView(R.id.et_update_firstname)
    @Order(1)
    @NotEmpty(trim = true)
    @Length(min = 3,message = "first name must be at least 3 characters.")
    public CustomEditText etUpdateFirstname;
    @BindView(R.id.et_update_lastname)
    @Order(2)
    @NotEmpty(trim = true)
    @Length(min = 3,message = "last name must be at least 3 characters.")
    public CustomEditText etUpdateLastname;
    @BindView(R.id.et_update_email)
    @NotEmpty(trim = true)
    @Email
    public CustomEditText etUpdateEmail;
    /**
     * Min and max are both 17, so the field's text must be exactly 17 characters long; any other
     * length reports valid_number_error.
     */
    @BindView(R.id.et_update_mobile)
    @Order(3)
    @NotEmpty(trim = true)
    @Length(min = 17, max = 17, messageResId = R.string.valid_number_error)
    public MaskedEditText etUpdateMobile;
    @BindView(R.id.et_update_phone)
    public MaskedEditText etUpdatePhone;
    @BindView(R.id.et_update_addressline1)
    @Order(4)
    @NotEmpty(trim = true)
    public CustomEditText etUpdateAddressline1;
    @BindView(R.id.et_update_addressline2)
    public CustomEditText etUpdateAddressline2;
    @BindView(R.id.et_update_city)
    @Order(5)
    @NotEmpty(trim = true)
    @Length(min = 3,message = "city must be at least 3 characters.")
    public CustomEditText etUpdateCity;
    @BindView(R.id.et_update_country)
    @Order(6)
    @NotEmpty(trim = true)
    @Length(min = 3,message = "country must be at least 3 characters.")
    public CustomEditText etUpdateCountry;
    @BindView(R.id.et_update_pincode)
    @Order(7)
    @NotEmpty(trim = true)
    @Length(min = 5,message = "zipcode must be at least 5 characters.")
    public CustomEditText etUpdatePincode;
    @BindView(R.id.view_gradient)
    public View viewGradient;
    @BindView(R.id.img_backdrop)
    public ImageView imgBackdrop;
    @BindView(R.id.main_content)
    public CoordinatorLayout mainContent;
    @BindView(R.id.lv_nestedview)
    public LinearLayout lvNestedview;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.fab_password)
    public FloatingActionButton fabPassword;
    @BindView(R.id.toolbar_header_view)
    public HeaderView toolbarHeaderView;
    @BindView(R.id.float_header_view)
    public HeaderView floatHeaderView;
    /**
     * Both spinners carry validation annotations like the text fields and come eighth and ninth in
     * the order.
     */
    @BindView(R.id.sp_state)
    @Order(8)
    @NotEmpty(trim = true) public SingleSpinnerSearch spState;
    @BindView(R.id.sp_classification)
    @Order(9)
    @NotEmpty(trim = true) public MultiSpinnerSearch spClassification;

    /**
     * True while toolbarHeaderView is hidden; onOffsetChanged flips it only on a transition, so
     * visibility is set once per crossing rather than on every scroll tick.
     */
    public boolean isHideToolbarView = false;
    public Context context;
    public EmpProfileEditPresenter profilePresenter;
    public Validator validator;
    public AllStateApiPresenter allStateApiPresenter;
    public ClassificationPresenter classificationPresenter;
    public SecurePreferences securePreferences;
    /**
     * Written by setImage after cropping; onValidationSucceeded attaches it to the update only
     * when it is non-null.
     */
    public File fileImage;
    /**
     * State name taken from the profile details; loadState compares it case-insensitively against
     * each fetched state name to pick the initial spinner position.
     */
    public String defaultState;
    /**
     * Rebuilt by loadState on each state list response; list positions line up with the states
     * received.
     */
    public List<KeyPairBoolData> stateList;
    /**
     * Rebuilt by loadClassification; each item's name is a classification description and its
     * value is the classification id.
     */
    public List<KeyPairBoolData> classificationList;
    public List<KeyPairBoolData> getClassificationList;
    public List<KeyPairBoolData> typeDDDataList;
    /**
     * Classifications attached to the fetched profile; getGhoshWithGhoshTicked matches their names
     * against the fetched classification list.
     */
    public List<Classification> defaultClassification;
    /**
     * Holds the same objects as the list passed to loadClassification, in the same order, so index
     * i here and index i there describe one classification.
     */
    public List<TechClassData> typeDDDataList1;
    /**
     * Replaced only by the state spinner's listener; until the user picks a state,
     * onValidationSucceeded reads the value of this initial empty item.
     */
    public KeyPairBoolData stateData = new KeyPairBoolData();
    /**
     * First selected item reported by the classification listener; the update itself reads
     * spClassification.getSelectedItems instead.
     */
    public KeyPairBoolData classificationData = new KeyPairBoolData();
    /**
     * Comma-joined ids of the chosen classifications, each followed by a trailing comma. For
     * example, ids 4 and 9 give "4,9,". classificationNames holds the names in the same order. Both
     * buffers are reset at the start of every setCollectionFilter call.
     */
    public StringBuffer classificationIds = new StringBuffer();
    public StringBuffer classificationNames = new StringBuffer();
    public String TAG = EmpProfileEditActivity.class.getSimpleName();

    @Override
    public int getLayout() {
        return R.layout.activity_employee_profile_edit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the progress calls, which take a Context.
        context = EmpProfileEditActivity.this;
        init();
    }

    /**
     * Uses the bound views directly, so it must run after super.onCreate, and it ends by
     * requesting the profile that starts the whole load chain.
     */
    public final void init() {
        // A single space keeps the collapsing title and both headers blank until getProfile binds
        // the real name.
        collapsingToolbar.setTitle(" ");
        toolbarHeaderView.bindTo(" ");
        floatHeaderView.bindTo(" ");
        appbar.addOnOffsetChangedListener(this);
        securePreferences = Common_Utils.getSecurePreferences();
        // Preset so the form has a country even when the profile has none; getProfile overwrites
        // it only with a non-empty value.
        etUpdateCountry.setText(getResources().getString(R.string.default_country));
        stateList = new ArrayList<>();
        classificationList = new ArrayList<>();
        getClassificationList = new ArrayList<>();
        typeDDDataList = new ArrayList<>();
        typeDDDataList1 = new ArrayList<>();
        validator = new Validator(this);
        validator.setValidationListener(this);
        // All three presenters are created before getProfile is called, because getProfile's
        // callback uses the state and classification presenters.
        classificationPresenter = new ClassificationPresenterImpl(this);
        profilePresenter = new EmpProfileEditPresenterImpl(this);
        allStateApiPresenter = new AllStateApiPresenterImpl(this);
        profilePresenter.getProfile();
        etUpdateCountry.setFocusableInTouchMode(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows the toolbar header only when the app bar is fully collapsed. For example, with a
     * scroll range of 400, an offset of -400 gives 1.0 and shows it, while -200 gives 0.5 and
     * hides it. A range of 0 yields NaN or Infinity, which match neither branch, so nothing
     * changes.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;
        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }

    /**
     * validate runs the annotation rules and reports back through onValidationSucceeded or
     * onValidationFailed.
     */
    @OnClick(R.id.btn_update)
    public void onUpdateProfile() {
        validator.validate();
    }

    @OnClick(R.id.fab_profile)
    public void onSelectProfileImage() {
        // selectImage runs only when handleMultipleClick returns true.
        if (Common_Utils.handleMultipleClick())
            selectImage();
    }

    @OnClick(R.id.fab_password)
    public void onChangePassword() {
        // Shown with an empty tag.
        ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog();
        changePasswordDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Builds the update request from the current form. Mobile and phone are sent unmasked, the
     * state comes from the spinner selection, and the classification ids come from the
     * multi-select spinner.
     */
    @Override
    public void onValidationSucceeded() {
        ClientProfileParam profileParam = new ClientProfileParam();
        String firstname = etUpdateFirstname.getText().toString();
        String lastname = etUpdateLastname.getText().toString();
        String email = etUpdateEmail.getText().toString();
        String mobile = etUpdateMobile.getUnMaskedString();
        String phone = etUpdatePhone.getUnMaskedString();
        String addressLine1 = etUpdateAddressline1.getText().toString();
        String addressLine2 = etUpdateAddressline2.getText().toString();
        String city = etUpdateCity.getText().toString();
        String country = etUpdateCountry.getText().toString();
        String zipcode = etUpdatePincode.getText().toString();

        profileParam.setFirst_name(firstname);
        profileParam.setLast_name(lastname);
        profileParam.setEmail(email);
        profileParam.setMobile_no(mobile);
        profileParam.setPhone_no(phone);
        // Fills the classification id list on the param and refreshes the id and name buffers as a
        // side effect.
        setCollectionFilter(spClassification.getSelectedItems(), profileParam);
        profileParam.setAddress_line_1(addressLine1);
        profileParam.setAddress_line_2(addressLine2);
        profileParam.setCity(city);
        profileParam.setState(stateData.getValues());
        profileParam.setZip(zipcode);
        // An empty country is left out, so the param keeps whatever default it has for that field.
        if (Common_Utils.isNotNullOrEmpty(country))
            profileParam.setCountry(country);
        if (fileImage != null)
            profileParam.setProfile_image(fileImage);
        profilePresenter.updateProfile(profileParam);
    }

    /**
     * Copies the value of each selected item, in order, into a new list that becomes the param's
     * technician classification ids. For example, items with values "4" and "9" give ["4", "9"].
     * An empty selection sends an empty list rather than null.
     */
    public final void setCollectionFilter(List<KeyPairBoolData> selectedItems,
                                     ClientProfileParam clientProfileParam) {
        if (!classificationIds.toString().isEmpty()) {
            classificationIds.setLength(0);
        }
        if (!classificationNames.toString().isEmpty()) {
            classificationNames.setLength(0);
        }

        List<String> storeIds1 = new ArrayList<>();
        for (int i = 0; i < selectedItems.size(); i++) {
            classificationIds.append(selectedItems.get(i).getValues());
            classificationIds.append(",");

            ClassificationDataa classificationDataa = new ClassificationDataa();
            classificationDataa.setId(selectedItems.get(i).getValues());

            classificationNames.append(selectedItems.get(i).getName());
            classificationNames.append(",");
            storeIds1.add(selectedItems.get(i).getValues());
        }

        clientProfileParam.setTechnician_classification_id(storeIds1);
    }

    /**
     * Common_Utils.showError receives the full list of errors Saripaar collected.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Common_Utils.showError(this, errors);
    }

    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);
    }

    /**
     * Fills the form from the first profile fetch. It writes the display name, email and picture
     * URL to secure preferences under the keys "profilename", "email" and "profilePic", and then
     * starts the state and classification requests.
     */
    @Override
    public void getProfile(UserProfileResult userProfileResult) {

        String firstname = userProfileResult.getFirstName();
        String last = userProfileResult.getLastName();
        etUpdateFirstname.setText(firstname);
        etUpdateLastname.setText(last);
        etUpdateEmail.setText(userProfileResult.getEmail());
        // Each part is camel-cased separately and the two are joined by one space; if toCamelCase
        // returns null for a part, the word "null" ends up in the name.
        String profileName = Common_Utils.toCamelCase(firstname) + " " + Common_Utils.toCamelCase(last);
        toolbarHeaderView.bindTo(profileName);
        floatHeaderView.bindTo(profileName);
        securePreferences.put("profilename", profileName);
        securePreferences.put("email", userProfileResult.getEmail());
        securePreferences.put("profilePic", userProfileResult.getProfileImage());

        // If getDetails returns null, the address fields are skipped and keep their current values.
        // An exception inside the try hides the progress, and states and classifications are then
        // not requested. The image code after the try still runs.
        UserAddressDetail userAddressDetail = userProfileResult.getDetails();
        try {
            if (userAddressDetail != null) {
            if (Common_Utils.isNotNullOrEmpty(userAddressDetail.getMobileNo()))
                etUpdateMobile.setText(userAddressDetail.getMobileNo());

            if (Common_Utils.isNotNullOrEmpty(userAddressDetail.getPhoneNo()))
                etUpdatePhone.setText(userAddressDetail.getPhoneNo());
            if (Common_Utils.isNotNullOrEmpty(userAddressDetail.getAddressLine1()))
                etUpdateAddressline1.setText(userAddressDetail.getAddressLine1());
            if (Common_Utils.isNotNullOrEmpty(userAddressDetail.getAddressLine2()))
                etUpdateAddressline2.setText(userAddressDetail.getAddressLine2());
            if (Common_Utils.isNotNullOrEmpty(userAddressDetail.getCity()))
                etUpdateCity.setText(userAddressDetail.getCity());
            if (Common_Utils.isNotNullOrEmpty(userAddressDetail.getCountry()))
                etUpdateCountry.setText(userAddressDetail.getCountry());
            if (Common_Utils.isNotNullOrEmpty(userAddressDetail.getZip()))
                etUpdatePincode.setText(userAddressDetail.getZip());
            }

            if (userProfileResult != null && userProfileResult.getClassification() != null) {
                if (userProfileResult.getClassification() != null) {
                    defaultClassification = userProfileResult.getClassification();

                    // Joins each classification as name-description, with ", " between entries and
                    // none after the last. For example, (Electrician, Level 2) and (Plumber,
                    // Apprentice) give "Electrician-Level 2, Plumber-Apprentice".
                    StringBuilder stringBuilder = new StringBuilder();
                    if (userProfileResult.getClassification() != null) {
                        for (int i = 0; i < userProfileResult.getClassification().size(); i++) {
                            String desc = userProfileResult.getClassification().get(i).getDescription();
                            String name = userProfileResult.getClassification().get(i).getName();

                            if (i != userProfileResult.getClassification().size() - 1) {
                                stringBuilder.append(name + "-" + desc + ", ");
                            } else {
                                stringBuilder.append(name + "-" + desc);
                            }
                        }
                        spClassification.setText(stringBuilder.toString());
                    }
                }
            }

            // defaultState must be set before getAllState is called, since loadState reads it when
            // the list arrives.
            if (userAddressDetail != null && userAddressDetail.getState() != null) {
                defaultState = userAddressDetail.getState().getStateName();
            }
            // Both requests go out back to back, and each callback hides the progress indicator on
            // its own.
            allStateApiPresenter.getAllState();
            classificationPresenter.getClassificationList();

        } catch (Exception e) {
            e.printStackTrace();
            Common_Utils.hideProgress();
        }
        // Runs whether or not the try block failed. The gradient overlay is shown only when there
        // is a picture to lay it over.
        String profileImage = userProfileResult.getProfileImage();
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
     * Fills the form the same way as getProfile, but for the profile fetched after a successful
     * update, and then closes the activity.
     */
    @Override
    public void getProfileRefresh(UserProfileResult userProfileResult) {

        String firstname = userProfileResult.getFirstName();
        String last = userProfileResult.getLastName();
        etUpdateFirstname.setText(firstname);
        etUpdateLastname.setText(last);
        etUpdateEmail.setText(userProfileResult.getEmail());
        String profileName = Common_Utils.toCamelCase(firstname) + " " + Common_Utils.toCamelCase(last);
        toolbarHeaderView.bindTo(profileName);
        floatHeaderView.bindTo(profileName);
        securePreferences.put("profilename", profileName);
        securePreferences.put("email", userProfileResult.getEmail());
        securePreferences.put("profilePic", userProfileResult.getProfileImage());

        // Details are read here without a null check. A null makes the first getter throw inside
        // the try, which hides the progress and skips the state and classification requests, while
        // the image code and finish still run.
        UserAddressDetail userAddressDetail = userProfileResult.getDetails();
        try {
            if (Common_Utils.isNotNullOrEmpty(userAddressDetail.getMobileNo()))
                etUpdateMobile.setText(userAddressDetail.getMobileNo());

            if (Common_Utils.isNotNullOrEmpty(userAddressDetail.getPhoneNo()))
                etUpdatePhone.setText(userAddressDetail.getPhoneNo());
            if (Common_Utils.isNotNullOrEmpty(userAddressDetail.getAddressLine1()))
                etUpdateAddressline1.setText(userAddressDetail.getAddressLine1());
            if (Common_Utils.isNotNullOrEmpty(userAddressDetail.getAddressLine2()))
                etUpdateAddressline2.setText(userAddressDetail.getAddressLine2());
            if (Common_Utils.isNotNullOrEmpty(userAddressDetail.getCity()))
                etUpdateCity.setText(userAddressDetail.getCity());
            if (Common_Utils.isNotNullOrEmpty(userAddressDetail.getCountry()))
                etUpdateCountry.setText(userAddressDetail.getCountry());
            if (Common_Utils.isNotNullOrEmpty(userAddressDetail.getZip()))
                etUpdatePincode.setText(userAddressDetail.getZip());

            if (userProfileResult != null && userProfileResult.getClassification() != null) {
                if (userProfileResult.getClassification() != null) {
                    defaultClassification = userProfileResult.getClassification();

                    StringBuilder stringBuilder = new StringBuilder();
                    if (userProfileResult.getClassification() != null) {
                        for (int i = 0; i < userProfileResult.getClassification().size(); i++) {
                            String desc = userProfileResult.getClassification().get(i).getDescription();
                            String name = userProfileResult.getClassification().get(i).getName();

                            if (i != userProfileResult.getClassification().size() - 1) {
                                stringBuilder.append(name + "-" + desc + ", ");
                            } else {
                                stringBuilder.append(name + "-" + desc);
                            }
                        }
                        spClassification.setText(stringBuilder.toString());
                    }
                }
            }

            if (userAddressDetail.getState() != null) {
                defaultState = userAddressDetail.getState().getStateName();
            }
            allStateApiPresenter.getAllState();
            classificationPresenter.getClassificationList();

        } catch (Exception e) {
            e.printStackTrace();
            Common_Utils.hideProgress();
        }
        String profileImage = userProfileResult.getProfileImage();
        if (Common_Utils.isNotNullOrEmpty(profileImage)) {
            viewGradient.setVisibility(View.VISIBLE);
            Common_Utils.setSelection(etUpdateFirstname);
            Common_Utils.getCircularImageFromServer(this.profileImage, profileImage, R.drawable.noimage);
            Common_Utils.getBitmapFromServer(imgBackdrop, profileImage, R.drawable.noimage);
        } else {
            viewGradient.setVisibility(View.GONE);
        }
        // Ends the activity once the refreshed data has been written to the views and preferences.
        finish();
    }

    /**
     * Progress is hidden only after the spinner is filled.
     */
    @Override
    public void setAllState(List<States> states) {
        loadState(states);
        Common_Utils.hideProgress();
    }

    @Override
    public void getTitleClassification(List<TechClassData> techClassificationList) {
        Common_Utils.hideProgress();
        loadClassification(techClassificationList);
    }

    /**
     * Asks the presenter for the profile again; getProfileRefresh handles that result.
     */
    @Override
    public void onSuccess() {
        Common_Utils.hideProgress();
        profilePresenter.getProfileRefresh();
    }

    @Override
    public void onError(String message) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(message);
    }

    /**
     * Ignores every result that is not RESULT_OK. Camera and gallery results go to the cropper,
     * and the crop result goes to setImage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == BaseActivity.REQUEST_CAMERA) {
                try {
                    // The camera branch crops the file at the path given by createImageFile.
                    String pathName = createImageFile().getAbsolutePath();
                    File file = new File(pathName);
                    Uri fileUri = Uri.fromFile(file);
                    startCropImages(fileUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == BaseActivity.SELECT_FILE) {
                try {
                    Uri selectedUri = data == null ? null : data.getData();
                    // The gallery branch first runs copyStream on the picked Uri, then takes the
                    // path from createImageFile.
                    copyStream(selectedUri);
                    String pathName = createImageFile().getAbsolutePath();
                    Uri fileUri = Uri.fromFile(new File(pathName));

                    System.out.println("gallary:"+pathName);
                    // Only a path under /storage goes on to cropping; any other path resets the
                    // preview to the default image and shows a toast.
                    if (pathName.startsWith("/storage")) {
                        startCropImages(fileUri);
                    } else {
                        profileImage.setImageResource(R.drawable.image_default);
                        Common_Utils.showToast("This image does not exist in your sdcard");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The cropper's output path becomes the new profile image.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    try {
                        setImage(resultUri.getPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
            }
        }
    }

    /**
     * Turns the cropped file into a rotated bitmap and writes it out through createDir. It stores
     * the result in fileImage even when that is null, which drops any earlier picture from the
     * next update. A non-null file is previewed in both the circular view and the backdrop.
     */
    public final void setImage(String pathName) throws Exception {
        Bitmap bitmap = getRotatedBitmap(pathName);
        File profileImageFile = createDir(bitmap);
        fileImage = profileImageFile;
        if (profileImageFile != null) {
            String thumbnailPath = profileImageFile.getAbsolutePath();
            Common_Utils.getCircularImageFromLocal(profileImage, thumbnailPath, R.drawable.noimage);
            Common_Utils.getBitmapFromLocal(imgBackdrop, thumbnailPath, R.drawable.noimage);
        }
    }

    /**
     * Rebuilds the state items with 1-based ids, the state name as the label and the state id as
     * the value. The initial position is the index of the last state whose name matches
     * defaultState case-insensitively, or -1 if none matches. For example, states A, B, C with
     * defaultState "b" give position 1.
     */
    public final void loadState(List<States> listItems) {
        if (stateList != null && !stateList.isEmpty()) {
            stateList.clear();
        }
        int selectItem = -1;

        // Runs the classification matching over typeDDDataList before the state items are built.
        setClassificationSpinner();

        for (int index = 0; index < listItems.size(); index++) {
            KeyPairBoolData category = new KeyPairBoolData();
            category.setId(index + 1);
            category.setName(listItems.get(index).getStateName());
            category.setValues(listItems.get(index).getId());
            String getStateName = listItems.get(index).getStateName();
            category.setSelected(false);

            if (Common_Utils.isNotNullOrEmpty(defaultState)) {
                if (defaultState.equalsIgnoreCase(getStateName)) {
                    selectItem = index;
                }
            }
            stateList.add(category);
        }
        // The listener keeps the first selected item, which onValidationSucceeded later reads for
        // the state value.
        spState.setItems(stateList, false, selectItem, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        stateData = items.get(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Marks each typeDDDataList entry selected when its name equals, ignoring case, the name of
     * any getClassificationList entry. The inner loop stops at the first match, and flags are only
     * ever set, never cleared.
     */
    public final void setClassificationSpinner() {
        if (getClassificationList != null) {
            for (int i = 0; i < typeDDDataList.size(); i++) {
                for (KeyPairBoolData ghoshItem : getClassificationList) {
                    if (ghoshItem.getName().equalsIgnoreCase(typeDDDataList.get(i).getName())) {
                        typeDDDataList.get(i).setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds the multi-select items from the fetched classifications. Each item is labelled with
     * the description and carries the id as its value, and it starts selected when its name
     * matches one of the profile's classifications.
     */
    public final void loadClassification(List<TechClassData> classificationList) {
        if (this.classificationList != null && !this.classificationList.isEmpty()) {
            this.classificationList.clear();
        }

        // addAll copies references, so the selected flags set next end up on the same
        // TechClassData objects that the loop below reads by index.
        typeDDDataList1 = new ArrayList<>();
        typeDDDataList1.addAll(classificationList);
        getGhoshWithGhoshTicked();

        for (int index = 0; index < classificationList.size(); index++) {
            KeyPairBoolData category = new KeyPairBoolData();
            category.setId(index + 1);
            category.setName(classificationList.get(index).getDescription());
            category.setValues(classificationList.get(index).getId());
            category.setAvailable(true);

            // Index alignment holds because typeDDDataList1 was filled from this same list in the
            // same order. For example, with fetched Electrician and Plumber and a profile
            // classification named "plumber", only the second item starts selected.
            if (typeDDDataList1.get(index).isSelected()) {
                category.setSelected(true);
            } else {
                category.setSelected(false);
            }
            this.classificationList.add(category);
        }
        // Passing -1 gives no single initial position; preselection comes only from each item's
        // selected flag.
        spClassification.setItems(this.classificationList, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        classificationData = items.get(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Sets the selected flag on each typeDDDataList1 entry whose name equals, ignoring case, the
     * name of any classification in defaultClassification. If the profile has no classifications,
     * nothing is marked. Flags are only set, never cleared.
     */
    public final void getGhoshWithGhoshTicked() {
        if (defaultClassification != null) {
            for (int i = 0; i < typeDDDataList1.size(); i++) {
                for (Classification ghoshItem : defaultClassification) {
                    if (ghoshItem.getName().equalsIgnoreCase(typeDDDataList1.get(i).getName())) {
                        typeDDDataList1.get(i).setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so it can touch the spinner directly; a set flag blanks the
     * classification spinner's text to a single space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClaerListSelected event) {
        if (event.isFlagSelected()) {
            spClassification.setText(" ");
        }
    }
}
