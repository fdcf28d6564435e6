/*
 * Runs a paged new-project form for a client and submits it. A non-swipeable ViewPager holds three
 * form fragments. The Next button passes each click to the current page's fragment, and the back
 * action steps one page back or closes the screen. The form data lives in a ClientProjectDataParam
 * instance, which saveDetail fills with contact and address IDs from SecurePreferences before
 * asking the presenter to post it. Presenter callbacks then show a toast, reset the form data and,
 * for a logged-in user, open the created project's detail screen; a logged-out user instead gets a
 * dialog that leads to the dashboard.
 */
package com.brateren.atlantis.UI.Activity.ClientNewProject;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectDataParam;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItem;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItemParam;
import com.brateren.atlantis.Pojo.NewProject_Item.ProjectResult;
import com.brateren.atlantis.Pojo.Register_Item.ClientRegisterResult;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.ClientNewProjectWithLogin.NewProjectLoginActivity;
import com.brateren.atlantis.UI.Activity.ClientProjectDetail.ClientProjectDetailActivity;
import com.brateren.atlantis.UI.Activity.Dashboard.DashboardActivity;
import com.brateren.atlantis.UI.Activity.EODR.FragmentPagerAdaptorWithName;
import com.brateren.atlantis.UI.Custom_Widget.NonSwipeableViewPager.NonSwipeableViewPager;
import com.brateren.atlantis.UI.Event.ViewClickEvent;
import com.brateren.atlantis.UI.Fragment.New_Project.Address1;
import com.brateren.atlantis.UI.Fragment.New_Project.Page_AddressDetail_Frag;
import com.brateren.atlantis.UI.Fragment.New_Project.Page_One_Frag;
import com.brateren.atlantis.UI.Fragment.New_Project.Page_Three_Frag;
import com.brateren.atlantis.UI.Fragment.New_Project.Page_Two_Frag;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.Hide_Keyboard_Support;
import com.brateren.atlantis.Utils.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ConstantConditions")
public class NewProjectActivity extends BaseActivity implements NewProjectView {

    /**
     * Banner URLs delivered by the presenter; showProjectBanner replaces any earlier contents
     * rather than appending.
     */
    public List<String> projectBannerList;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.viewpager)
    public NonSwipeableViewPager viewpager;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindString(R.string.submit)
    public String strSubmit;
    @BindString(R.string.next)
    public String strNext;

    public FragmentPagerAdaptorWithName adapter;

    public SecurePreferences securePreferences;
    /**
     * isLoggedIN is read again from the "isloggedin" preference before each decision rather than
     * kept from init; flag holds the last LOGIN_OR_REGISTER extra returned by the login screen.
     */
    public boolean isLoggedIN, flag;
    public Context context;

    public NewProjectPresenter projectPresenter;

    public ClientProjectDataParam projectDataParam;
    /**
     * Both refer to the item param taken from projectDataParam when needed: projectItemParam on
     * the submit paths, clientProjectItemParam in clearFields.
     */
    public ClientProjectItemParam projectItemParam, clientProjectItemParam;

    @Override
    public int getLayout() {
        return R.layout.activity_new_project;
    }

    @Override
    public int getActivityTitle() {
        return R.string.new_project;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // init dereferences viewpager and btnNext, so the views must already be bound when it
        // runs.
        init();
    }

    public final void init() {
        projectDataParam = ClientProjectDataParam.getInstance();

        // The presenter keeps this activity as its view and routes every network result back
        // through the NewProjectView callbacks below.
        projectPresenter = new NewProjectPresenterImpl(this);

        // The banner request is asynchronous; its result reaches showProjectBanner through the
        // presenter.
        projectPresenter.getProjectBanner();

        securePreferences = Common_Utils.getSecurePreferences();
        isLoggedIN = securePreferences.getBoolean("isloggedin", false);

        viewpager.setScrollDurationFactor(3);
        setupViewPager(viewpager);
        projectBannerList = new ArrayList<>();
    }

    public final void setupViewPager(ViewPager viewPager) {
        adapter = new FragmentPagerAdaptorWithName(getSupportFragmentManager());
        // The order here fixes the page indices the rest of the activity relies on: 0 new project,
        // 1 basic needs, 2 address detail, which onActivityResult jumps to directly.
        adapter.addFragment(Page_One_Frag.newInstance(), getResources().getString(R.string.new_project));
        adapter.addFragment(Page_Two_Frag.newInstance(), getResources().getString(R.string.basic_needs));
        adapter.addFragment(Page_AddressDetail_Frag.newInstance(), getResources().getString(R.string.address_detail));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 (basic needs) is where the Next button submits, so its label reads Submit
                // there and Next on every other page.
                if (position == 1) {
                    btnNext.setText(strSubmit);
                } else {
                    btnNext.setText(strNext);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Counts pages through the adapter; removeFragment uses it to check whether a page beyond the
     * initial three exists.
     */
    public final int getViewPageCount() {
        int num = viewpager.getAdapter().getCount();
        return num;
    }

    /**
     * Moves to pos, hides the soft keyboard and sets the toolbar title to that page's adapter
     * title. A failure to hide the keyboard is only logged, so the page change and title update
     * still happen.
     */
    public void setPosition(int pos) {
        viewpager.setCurrentItem(pos);
        try {
            Hide_Keyboard_Support.hideKeyboard(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String value = (String) adapter.getPageTitle(pos);
        toolbar.setTitle(value);
    }

    public int getPosition() {
        return viewpager.getCurrentItem();
    }

    /**
     * Wraps the clicked view in a ViewClickEvent and posts it on the default EventBus, so a
     * registered subscriber can handle it.
     */
    public void myClickMethod(View view) {
        ViewClickEvent event = new ViewClickEvent(view);
        EventBus.getDefault().post(event);
    }

    //back pressed
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                checkBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same logic as the toolbar home button, so both behave
        // alike.
        checkBackPressed();
    }

    /**
     * Steps back one page, or finishes on the first page. Example: on page 2 it moves to page 1;
     * on page 0 the activity closes.
     */
    public final void checkBackPressed() {
        int pos = getPosition();
        if (pos > 0) {
            setPosition(pos - 1);
            // Leaving page 3 drops that page after the pager has moved off it.
            if (pos == 3) {
                removeFragment();
            }
        } else {
            finish();
        }
    }

    /**
     * Index 3 exists only when a page was added beyond the three from setupViewPager; the count
     * check keeps removeFragment away from a missing index.
     */
    public final void removeFragment() {
        if (getViewPageCount() > 3) {
            adapter.removeFragment(3);
        }
    }

    @Override
    public void onShowProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public void showProjectBanner(List<String> projectBanner) {
        if (projectBannerList != null && !projectBannerList.isEmpty()) {
            projectBannerList.clear();
        }
        projectBannerList.addAll(projectBanner);
    }

    @Override
    public void onSuccess(String msg, ProjectResult projectResult) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(msg);

        projectDataParam.setProjectItemParam(new ClientProjectItemParam());
        projectDataParam.setAddress(new Address1());

        // Read again because the user may have logged in through the login screen since init.
        isLoggedIN = securePreferences.getBoolean("isloggedin", false);
        if (isLoggedIN) {
            switchtoDetailView(projectResult);
        }
    }

    @Override
    public void onSuccessRegister(ClientRegisterResult createRegisterClient) {
        projectItemParam = projectDataParam.getProjectItemParam();
        projectItemParam.setContact_person_id(createRegisterClient.getContactPersonId());
        projectItemParam.setAddress_id(createRegisterClient.getAddressId());
        Common_Utils.setMessageToProgress("Create Project ...");
        projectPresenter.postProjectDetails(projectItemParam);
    }

    @Override
    public void onError(String message) {
        // Both progress indicators are closed because either one may be open when an error
        // arrives.
        Common_Utils.hideProgress();
        Common_Utils.hideProgressAlert();
        Common_Utils.showToast(message);
    }

    /**
     * Submits the collected form. Logged in, the stored userId becomes the contact person and a
     * progress indicator is shown. Logged out, the stored contactpersonid and addressid are used,
     * and the confirmation dialog is shown at once, without waiting for the post's result.
     */
    public void saveDetail() {
        securePreferences = Common_Utils.getSecurePreferences();
        isLoggedIN = securePreferences.getBoolean("isloggedin", false);
        if (isLoggedIN) {
            Common_Utils.showProgress(context);
            projectItemParam = projectDataParam.getProjectItemParam();
            projectItemParam.setContact_person_id(securePreferences.getString("userId"));
            projectPresenter.postProjectDetails(projectItemParam);
        } else {
            String contactId = securePreferences.getString("contactpersonid");
            String addressId = securePreferences.getString("addressid");
            projectItemParam = projectDataParam.getProjectItemParam();
            projectItemParam.setContact_person_id(contactId);
            projectItemParam.setAddress_id(addressId);
            Common_Utils.setMessageToProgress("Create Project ...");
            projectPresenter.postProjectDetails(projectItemParam);
            showDialog("Your account has been registered successfully. You can log in once verified from Admin");
        }
    }

    /**
     * Shows the message with a single OK button; OK clears the form fields and opens the
     * dashboard.
     */
    public void showDialog(final String value) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.app_name);
        builder.setMessage(value);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                clearFields();
                Intent intent = new Intent(context, DashboardActivity.class);
                startActivity(intent);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Blanks the project fields in place: text fields become empty strings, the scope of work and
     * register parameters become null, and the same object is stored back.
     */
    public final void clearFields() {
        clientProjectItemParam = projectDataParam.getProjectItemParam();
        projectDataParam.getAddress1();
        clientProjectItemParam.setTechnicians_needed("");
        clientProjectItemParam.setSow(null);
        clientProjectItemParam.setEstimate_duration("");
        clientProjectItemParam.setAddress_id("");
        clientProjectItemParam.setName("");
        clientProjectItemParam.setClient_id("");
        clientProjectItemParam.setClientRegister_param(null);
        clientProjectItemParam.setContact_person_id("");
        projectDataParam.setProjectItemParam(clientProjectItemParam);
    }

    public void switchToLogin() {
        // Opens the login screen for a result; onActivityResult picks up the reply by
        // LOGIN_REQUEST_CODE.
        Intent loginIntent = new Intent(this, NewProjectLoginActivity.class);
        startActivityForResult(loginIntent, NewProjectLoginActivity.LOGIN_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the login request is handled; any other result leaves the form as
        // it is.
        if (resultCode == Activity.RESULT_OK && requestCode == NewProjectLoginActivity.LOGIN_REQUEST_CODE) {
            flag = data.getBooleanExtra(AppConstant.LOGIN_OR_REGISTER, false);
            // A true LOGIN_OR_REGISTER extra sends the user to the address detail page (index 2);
            // false submits the form at once.
            if (flag) {
                setPosition(2);
            } else {
                saveDetail();
            }
        }
    }

    /**
     * Builds a ClientProjectItem from the server result, with the id turned into a string, passes
     * it as the "project" parcelable to the detail screen and finishes this activity so back does
     * not return to the form. A null result does nothing.
     */
    public final void switchtoDetailView(ProjectResult projectData) {
        final ClientProjectItem projectItem = new ClientProjectItem();
        if (projectData == null) {
            return;
        }
        projectItem.setId(String.valueOf(projectData.getProjectId()));
        projectItem.setName(projectData.getProjectName());
        projectItem.setProjectImage(projectData.getProjectImage());
        projectItem.setStatus(projectData.getStatus());

        Bundle bundle = new Bundle();
        bundle.putParcelable("project", projectItem);
        Intent intent = new Intent(this, ClientProjectDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    //On Next button clicked
    @OnClick(R.id.btn_next)
    public void setBtnNext() {
        // Dispatches on the current fragment's type so each page runs its own step. With the three
        // pages from setupViewPager, page 0 calls setBtnNext and pages 1 and 2 call onClickSubmit.
        int pos = viewpager.getCurrentItem();
        Fragment fragment = adapter.getItem(pos);
        if (fragment instanceof Page_One_Frag) {
            Page_One_Frag frag = (Page_One_Frag) fragment;
            frag.setBtnNext();
        } else if (fragment instanceof Page_Two_Frag) {
            Page_Two_Frag frag = (Page_Two_Frag) fragment;
            frag.onClickSubmit();
        } else if (fragment instanceof Page_Three_Frag) {
            Page_Three_Frag frag = (Page_Three_Frag) fragment;
            frag.setBtnNext();
        } else if (fragment instanceof Page_AddressDetail_Frag) {
            Page_AddressDetail_Frag frag = (Page_AddressDetail_Frag) fragment;
            frag.onClickSubmit();
        }
    }
}
