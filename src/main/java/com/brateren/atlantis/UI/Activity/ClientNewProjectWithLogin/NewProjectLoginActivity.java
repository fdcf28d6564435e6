/*
 * Hosts a two-page pager, which the user cannot swipe, for logging in or registering, and returns
 * the outcome to the calling screen as an activity result. onCreate runs init, which reads the
 * secure preferences and builds the pager with the login page at position 0 and the register page
 * at position 1. Back navigation moves the pager one page left. From the first page it finishes
 * with RESULT_CANCELED and a false LOGIN_OR_REGISTER extra. setResultLogin is the success exit and
 * finishes with RESULT_OK and the given flag in the same extra.
 */
package com.brateren.atlantis.UI.Activity.ClientNewProjectWithLogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectDataParam;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.EODR.FragmentPagerAdaptorWithName;
import com.brateren.atlantis.UI.Custom_Widget.NonSwipeableViewPager.NonSwipeableViewPager;
import com.brateren.atlantis.UI.Fragment.New_Project.Page_Login_Frag;
import com.brateren.atlantis.UI.Fragment.New_Project.Page_Register_Frag;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;

public class NewProjectLoginActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    public NonSwipeableViewPager viewpager;

    public static int LOGIN_REQUEST_CODE = 601;
    public FragmentPagerAdaptorWithName adapter;
    public SecurePreferences securePreferences;
    @Override
    public int getLayout() {
        return R.layout.activity_new_project_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public int getActivityTitle() {
        return super.getActivityTitle();
    }

    @Override
    public boolean hasCustomToolbar() {
        return false;
    }



    public final void init() {

        ClientProjectDataParam.getInstance();
        securePreferences = Common_Utils.getSecurePreferences();
        securePreferences.getBoolean("isloggedin", false);

        viewpager.setScrollDurationFactor(3);

        setupViewPager(viewpager);
    }
    public final void setupViewPager(ViewPager viewPager) {


        // The order pages are added here fixes the positions that setPosition and back navigation
        // rely on: login is 0, register is 1.
        adapter = new FragmentPagerAdaptorWithName(getSupportFragmentManager());
        adapter.addFragment(Page_Login_Frag.newInstance(), getResources().getString(R.string.login_info));
        adapter.addFragment(Page_Register_Frag.newInstance(), getResources().getString(R.string.register_info));

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    public void setPosition(int position)
    {
        viewpager.setCurrentItem(position);
    }
    /**
     * Success exit: for example, setResultLogin(true) sends RESULT_OK with LOGIN_OR_REGISTER set
     * to true and closes the screen.
     */
    public void setResultLogin(boolean val)
    {
        Intent intent = new Intent();
        intent.putExtra(AppConstant.LOGIN_OR_REGISTER, val);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @Override
    public void onBackPressed() {
        checkBackPressed();
    }

    public final int getPosition() {
        return viewpager.getCurrentItem();
    }

    /**
     * From the register page (1), back moves to login (0); from login (0), it ends the activity as
     * cancelled.
     */
    public final void checkBackPressed() {
        int i = getPosition();
        if (i > 0) {

            setPosition(i - 1);
        } else {
            setResultBack();
        }
    }

    public final void setResultBack() {
        Intent intent = new Intent();
        intent.putExtra(AppConstant.LOGIN_OR_REGISTER, false);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

}
