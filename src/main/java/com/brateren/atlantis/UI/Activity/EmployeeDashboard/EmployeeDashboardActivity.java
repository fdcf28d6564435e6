/*
 * Hosts the employee's main screen: a navigation drawer with a profile header, a NavHostFragment
 * whose destinations the drawer items switch between, and logout through a presenter. onCreate
 * binds the views, then init wires the toolbar, drawer and navigator, loads the shared
 * SecurePreferences and presenter, routes notification extras and shows auto punch-out notices
 * whose times are stored in preferences under timer, battery and GPS keys. Drawer selection and
 * back presses both keep mCurrentMenuItem matched to the shown destination, so reselecting the
 * current item is ignored and the checked item stays correct. A dialog confirms logout, which goes
 * to EmployeeDashboardPresenter, and the activity implements the EmployeeDashboardView callbacks
 * showProgress, onLogoutSuccess and onError for the result.
 */
package com.brateren.atlantis.UI.Activity.EmployeeDashboard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.AboutUsActivity;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.EmpProfile.EmpProfileActivity;
import com.brateren.atlantis.UI.Activity.EmpProfileEdit.EmpProfileEditActivity;
import com.brateren.atlantis.UI.Activity.Feedback.FeedbackActivity;
import com.brateren.atlantis.UI.Activity.Setting.SettingActivity;
import com.brateren.atlantis.UI.Activity.Webview.WebviewActivity;
import com.brateren.atlantis.UI.Event.StopLocationService;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.LogUtils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.Utils.ShiftLogMaintain;
import com.brateren.atlantis.Utils.UIUpdateHandler;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class EmployeeDashboardActivity extends BaseActivity implements EmployeeDashboardView, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Bound by ButterKnife in onCreate. setupNavDrawer returns early if this is null, but most
     * other methods use it without a check.
     */
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.navigation_view)
    public NavigationView mNavigationView;

    public Toolbar mToolbar;
    public View headerLayout;
    public TextView usernameTxt, emailTxt;
    /**
     * Menu id of the drawer item whose destination is showing. onNavigationItemSelected compares
     * against it to ignore reselection, and backToMainScreen resets it after a pop. It starts as
     * R.id.dashboard in initNavigator.
     */
    public @IdRes
    int mCurrentMenuItem;
    public ImageView profileImage, editImageHeader;
    public NavController navController;
    public SecurePreferences securePreferences;
    public LinearLayout lv_detail;
    /**
     * Set to this activity in onCreate and passed to Common_Utils.showProgress.
     */
    public Context context;

    public static final int MSG_UPDATE_TIME = 0;

    /**
     * Created in init. The logout confirmation dialog calls logoutUser on it.
     */
    public EmployeeDashboardPresenter dashboardPresenter;

    public EmployeeDashboardActivity() {
        // The handler is built with this activity, but this class keeps no reference to it.
        new UIUpdateHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the views it binds must already be in the content view by
        // then.
        ButterKnife.bind(this);

        context=this;
        // init uses the bound mDrawerLayout and mNavigationView, so it must come after the bind.
        init();
    }

    public final void init() {

        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.nav_host_fragment);

        // Order matters: the drawer header is inflated before initNavigator attaches the item
        // listener. The navigator needs the nav_host_fragment that is already in the layout.
        setupToolbar();
        setupNavDrawer();
        disableNavigationViewScrollbars(mNavigationView);
        initNavigator();
        // Must be set before the punch-out dialog helpers below, because they read from it.
        securePreferences = Common_Utils.getSecurePreferences();
        dashboardPresenter =new EmployeeDashboardPresenterImpl(this);

        // getExtras() can be null, and readNotification checks for that.
        readNotification(getIntent().getExtras());

        // Each of these three shows a dialog when its stored punch-out time is non-empty; the
        // battery and GPS ones are skipped when the matching flag check below shows that notice.
        if (getIntent() == null || !"battery".equalsIgnoreCase(getIntent().getStringExtra("bettaryFlag"))) {
            showDialogOfPunchOut();
        }
        showDialogOfAutoPunchOut();
        if (getIntent() == null || !"gps".equalsIgnoreCase(getIntent().getStringExtra("gpsFlag"))) {
            showDialogOfPunchOutGPS();
        }

        // Each flag block shows its notice only when the flag matches and a stored time exists.
        // The flag names are the extras set by whoever started this activity.
        if (getIntent() != null) {
            String timerFlag = getIntent().getStringExtra("timerflag");
            String bettaryFlag = getIntent().getStringExtra("bettaryFlag");
            String gpsFlag = getIntent().getStringExtra("gpsFlag");

            if (Common_Utils.isNotNullOrEmpty(timerFlag)) {
                // The match ignores case, so "Timer" and "TIMER" also trigger the notice.
                if(timerFlag.equalsIgnoreCase("timer")) {
                    String punchedOn = securePreferences.getString("autopunchouttimer");
                    if (Common_Utils.isNotNullOrEmpty(punchedOn)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeDashboardActivity.this);
                        builder.setTitle(R.string.app_name)
                                .setMessage("You have been punched out on " + punchedOn + " for leaving job site.")
                                .setCancelable(false).setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                try {
                                    // The stored time is cleared first and the extra removed after
                                    // it. A failure in either one is only printed and does not
                                    // stop the dialog from closing.
                                    securePreferences.put("autopunchouttimer","");

                                    getIntent().removeExtra("timerflag");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            }

            if (Common_Utils.isNotNullOrEmpty(bettaryFlag)) {
                if(bettaryFlag.equalsIgnoreCase("battery")) {
                    // This is the same key showDialogOfPunchOut reads, so skipping that method for
                    // a "battery" flag keeps the notice from appearing twice.
                    String punchedOn = securePreferences.getString("autopunchoutbatter");
                    if (Common_Utils.isNotNullOrEmpty(punchedOn)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeDashboardActivity.this);
                        builder.setTitle(R.string.app_name)
                                .setMessage("You have been punched out on " + punchedOn + " due to your battery below 15%.")
                                .setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                try {
                                    securePreferences.put("autopunchoutbatter","");

                                    getIntent().removeExtra("bettaryFlag");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            }

            if (Common_Utils.isNotNullOrEmpty(gpsFlag)) {
                if(gpsFlag.equalsIgnoreCase("gps")) {
                    // This is the same key showDialogOfPunchOutGPS reads, so the "gps" skip above
                    // prevents a duplicate dialog.
                    String punchedOn = securePreferences.getString("autopunchoutgps");
                    if (Common_Utils.isNotNullOrEmpty(punchedOn)) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeDashboardActivity.this);
                        builder.setTitle(R.string.app_name)
                                .setMessage("You have been punched out on " + punchedOn + " due to your GPS being turned off.")
                                .setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                try {
                                    securePreferences.put("autopunchoutgps","");

                                    getIntent().removeExtra("gpsFlag");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            }
        }
    }

    /**
     * Shows the GPS punch-out notice if a time is stored. The dialog cannot be cancelled, so the
     * user must tap Ok, and that stores an empty string so the notice does not show again.
     */
    public final void showDialogOfPunchOutGPS() {
        String punchedOn = securePreferences.getString("autopunchoutgps");
        if (Common_Utils.isNotNullOrEmpty(punchedOn)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeDashboardActivity.this);
            builder.setTitle(R.string.app_name)
                    .setMessage("You have been punched out on " + punchedOn + " due to your GPS being turned off.")
                    .setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    securePreferences.put("autopunchoutgps","");
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Same pattern as showDialogOfPunchOutGPS, but for the battery key.
     */
    public final void showDialogOfPunchOut() {
        String punchedOn = securePreferences.getString("autopunchoutbatter");
        if (Common_Utils.isNotNullOrEmpty(punchedOn)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeDashboardActivity.this);
            builder.setTitle(R.string.app_name)
                    .setMessage("You have been punched out on "+punchedOn+" due to your battery below 15%.")
                    .setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    securePreferences.put("autopunchoutbatter","");
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Re-fetches the preferences itself, so it works even before init assigns them. Unlike the
     * other two helpers, it removes the key right after showing the dialog. The notice therefore
     * appears at most once, even if the activity closes before Ok is tapped.
     */
    public final void showDialogOfAutoPunchOut() {
        securePreferences = Common_Utils.getSecurePreferences();
        String punchedOn = securePreferences.getString("autopunchouttimer");
        if (Common_Utils.isNotNullOrEmpty(punchedOn)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeDashboardActivity.this);
            builder.setTitle(R.string.app_name)
                    .setMessage("You have been punched out on " + punchedOn + " for leaving job site.")
                    .setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    securePreferences.removeValue("autopunchouttimer");
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            securePreferences.removeValue("autopunchouttimer");
        }
    }

    /**
     * Formats the current time with an English ordinal suffix, chosen from the day number without
     * zero padding.
     */
    public String getCurrentDateTime() {
        final SimpleDateFormat sdfs = new SimpleDateFormat("d");
        String sDAte = sdfs.format(new Date());
        // The teens are excluded. For example, day 21 ends in "1" but not "11", so it gets 'st'.
        // Day 11 ends in "11", so it falls through to 'th', and the same holds for 12 and 13.
        // Because the output pattern uses dd, day 3 prints as "03rd".
        if (sDAte.endsWith("1") && !sDAte.endsWith("11")) {
            return new SimpleDateFormat("EEEE, dd'st' MMMM 'at' hh:mm a").format(new Date());
        } else if (sDAte.endsWith("2") && !sDAte.endsWith("12")) {
            return new SimpleDateFormat("EEEE, dd'nd' MMMM 'at' hh:mm a").format(new Date());
        } else if (sDAte.endsWith("3") && !sDAte.endsWith("13")) {
            return new SimpleDateFormat("EEEE, dd'rd' MMMM 'at' hh:mm a").format(new Date());
        } else {
            return new SimpleDateFormat("EEEE, dd'th' MMMM 'at' hh:mm a").format(new Date());
        }
    }

    /**
     * Formats the current time as abbreviated weekday, two-digit day, abbreviated month,
     * four-digit year and 12-hour time with AM/PM, using the default locale.
     */
    public String getCurrentDateTime1() {
        Date todayDate = new Date();
        final SimpleDateFormat sdfs = new SimpleDateFormat("EEE, dd MMM yyyy hh:mm a");
        String sDAte = sdfs.format(todayDate);
        return sDAte;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only notification routing is re-run for a new intent. getIntent() still returns the
        // original intent because setIntent is not called, so the punch-out flag checks in init
        // are not repeated.
        readNotification(intent.getExtras());
    }

    /**
     * Acts only when the bundle is non-null and "fromscreen" equals "fromnotification", ignoring
     * case. Any other bundle is only printed.
     */
    public final void readNotification(Bundle bundle) {

        System.out.println("notification");
        if (bundle != null) {
            System.out.println(bundle.toString());
        }
        if (bundle != null && bundle.getString("fromscreen")!= null) {

            if(bundle.getString("fromscreen").equalsIgnoreCase("fromnotification")) {

                String id = bundle.getString("id");

                String type = bundle.getString("type");

                // id and type are passed as found and may be null if the notification omitted
                // them.
                nextScreen(type, id);
            }
        }
    }

    public final void initNavigator() {
        navController = Navigation.findNavController(EmployeeDashboardActivity.this, R.id.nav_host_fragment);
        // setupWithNavController installs its own item listener. The next lines replace it with
        // this activity, so onNavigationItemSelected alone drives drawer navigation, and this call
        // order must be kept.
        NavigationUI.setupWithNavController(mNavigationView, navController);
        // Marks the dashboard as current from the start, so tapping it first is treated as
        // reselection.
        mCurrentMenuItem = R.id.dashboard;
        mNavigationView.getMenu().findItem(R.id.dashboard).setChecked(true);
        mNavigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Does nothing without a toolbar view. Otherwise it makes the toolbar the action bar and shows
     * the home/up button.
     */
    public final void setupToolbar() {
        mToolbar = findViewById(R.id.toolbar);

        if (mToolbar == null) {
            LogUtils.LOGD(this, "++++++++++++Didn't find a toolbar");
            return;
        }

        setSupportActionBar(mToolbar);

        // getSupportActionBar can still return null, which skips the home button setup.
        final ActionBar ab = getSupportActionBar();
        if (ab == null) {
            return;
        }

        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
    }

    public final void setupNavDrawer() {
        if (mDrawerLayout == null) {
            LogUtils.LOGE(this, "++++++++++++++++++++mDrawerLayout is null - Can not setup the NavDrawer! Have you set the android.support.v7.widget.DrawerLayout?");
            return;
        }

        // inflateHeaderView adds a new header on every call, so this method should run only once
        // per activity.
        headerLayout = mNavigationView.inflateHeaderView(R.layout.drawer_header);
        usernameTxt = headerLayout.findViewById(R.id.drawer_user_name);
        emailTxt = headerLayout.findViewById(R.id.drawer_user_email);
        profileImage = headerLayout.findViewById(R.id.profile_image);
        lv_detail = headerLayout.findViewById(R.id.linearLayout);
        editImageHeader = headerLayout.findViewById(R.id.img_edit);

        LogUtils.LOGD(this, "setup setupNavDrawer");

        // Fills the header right after inflation. openDrawer refreshes it again later.
        updateProfile();

        // Tapping the photo or the name and email block opens the read-only profile. The edit icon
        // opens the profile editor instead.
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                onClickViewProfile();
            }
        });

        lv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                onClickViewProfile();
            }
        });

        editImageHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                onClickProfile();
            }
        });
    }

    /**
     * Starts the profile editor and closes the drawer. The editor is started before the drawer
     * closes.
     */
    public final void onClickProfile() {
        Intent intent = new Intent(EmployeeDashboardActivity.this, EmpProfileEditActivity.class);
        startActivity(intent);
        mDrawerLayout.closeDrawers();
    }

    public final void onClickViewProfile() {
        Intent intent = new Intent(EmployeeDashboardActivity.this, EmpProfileActivity.class);
        startActivity(intent);
        mDrawerLayout.closeDrawers();
    }

    /**
     * Reads email, display name and picture URL from preferences. Each one is applied only if
     * non-empty, so an empty stored value leaves what the header already shows. The picture is
     * loaded as a circle with R.drawable.noimage as the placeholder.
     */
    public final void updateProfile() {
        securePreferences = Common_Utils.getSecurePreferences();
        String email = securePreferences.getString("email");
        String username = securePreferences.getString("profilename");
        String profile = securePreferences.getString("profilePic");
        if (Common_Utils.isNotNullOrEmpty(email)) {
            emailTxt.setText(email);
        }
        if (Common_Utils.isNotNullOrEmpty(username)) {
            usernameTxt.setText(username);
        }
        if (Common_Utils.isNotNullOrEmpty(profile)) {
            Common_Utils.getCircularImageFromServer(profileImage, profile, R.drawable.noimage);
        }
    }

    /**
     * Refreshes the header each time the drawer opens, so profile edits show without recreating
     * the activity.
     */
    public void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.LEFT);
        updateProfile();
    }

    public final void disableNavigationViewScrollbars(NavigationView navigationView) {
        if (navigationView != null) {
            // Assumes the NavigationView's first child is its NavigationMenuView. If there is no
            // child, nothing changes.
            NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();
        // A null navController, or a tap on the item already showing, closes the drawer and
        // returns false, so the selection is not applied.
        if (navController != null && id != mCurrentMenuItem) {
            // Fragment destinations update mCurrentMenuItem. Items that start another activity or
            // log out leave it unchanged, so the fragment underneath stays marked as current.
            switch (id) {
                case R.id.dashboard:
                    navController.navigate(R.id.nav_home);
                    mCurrentMenuItem = id;
                    break;
                case R.id.my_shift:
                    navController.navigate(R.id.nav_my_shift_new);
                    mCurrentMenuItem = id;
                    break;
                case R.id.callout_request1:
                    navController.navigate(R.id.nav_called_out_request);
                    mCurrentMenuItem = id;
                    break;
                case R.id.faq_help:
                    // Activity launches are guarded by Common_Utils.handleMultipleClick(); when it
                    // returns false, the tap only closes the drawer.
                    if (Common_Utils.handleMultipleClick()) {
                        switchToWebview();
                    }
                    break;
                case R.id.work_hour:
                    navController.navigate(R.id.nav_workhour);
                    mCurrentMenuItem = id;
                    break;
                case R.id.certificate_list:
                    navController.navigate(R.id.nav_certificate_list);
                    mCurrentMenuItem = id;
                    break;
                case R.id.feedback:
                    if (Common_Utils.handleMultipleClick()) {
                        switchToAnotherActivity(FeedbackActivity.class);
                    }
                    break;
                case R.id.settings:
                    if (Common_Utils.handleMultipleClick()) {
                        switchToAnotherActivity(SettingActivity.class);
                    }
                    break;
                case R.id.about_us:
                    if (Common_Utils.handleMultipleClick()) {
                        switchToAnotherActivity(AboutUsActivity.class);
                    }
                    break;
                case R.id.logout:
                    // Logout is not guarded against repeat taps. logoutClick shows either a toast
                    // or the confirmation dialog.
                    logoutClick();
                    break;
            }
            mDrawerLayout.closeDrawers();
            // Returning true lets NavigationView show the tapped item as selected.
            return true;
        } else {
            mDrawerLayout.closeDrawers();
            return false;
        }
    }

    /**
     * Passes "FAQs/Help" under the "webview_data" key, which WebviewActivity reads to pick its
     * content. The drawer closes before the start here, with no delay.
     */
    public final void switchToWebview() {
        mDrawerLayout.closeDrawers();
        Bundle bundle = new Bundle();
        bundle.putString("webview_data", "FAQs/Help");
        Intent intent = new Intent(EmployeeDashboardActivity.this, WebviewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public final void switchToAnotherActivity(final Class s) {
        mDrawerLayout.closeDrawers();
        // new Handler() binds to the calling thread's looper, which is the main thread for menu
        // callbacks. The activity s starts 500 ms after the drawer begins closing.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(EmployeeDashboardActivity.this, s);
                startActivity(intent);
            }
        }, 500);
    }

    public final void logoutClick() {
        mDrawerLayout.closeDrawers();
        ShiftLogMaintain shiftLogMaintain = new ShiftLogMaintain();
        // If validPunchOut() returns true, logout is blocked with the punchout_error toast. Only
        // otherwise does the user see the confirmation dialog.
        if (shiftLogMaintain.validPunchOut()) {
            Common_Utils.showToast(getResources().getString(R.string.punchout_error));
        } else {
            onLoggedOutAlert();
        }
    }

    @Override
    public void showProgress() {
        // Uses the stored context field, so it depends on onCreate having run.
        Common_Utils.showProgress(context);
    }

    @Override
    public void onLogoutSuccess() {
        // Hides the progress before leaving the screen. It then posts StopLocationService(true) on
        // the default EventBus for whichever subscribers are registered.
        Common_Utils.hideProgress();
        loggedoutFromDevice();
        EventBus.getDefault().post(new StopLocationService(true));
    }

    @Override
    public void onError(String message) {
        // The message is shown as-is, and can come from the server body, an error parser or a
        // fixed network-failure text.
        Common_Utils.hideProgress();
        Common_Utils.showToast(message);
    }

    /**
     * A non-cancelable confirmation dialog. Only "Yes" starts the logout through the presenter,
     * and "Dismiss" just closes it.
     */
    public final void onLoggedOutAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeDashboardActivity.this, R.style.MyAlertDialogStyle);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.logout_error));
        builder.setCancelable(false);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        dashboardPresenter.logoutUser();
                    }
                });

        builder.setNegativeButton(
                "Dismiss",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * With the drawer open, this only closes it.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawers();
        } else {
            backToMainScreen();
        }
    }

    public final void onBackPressedAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeDashboardActivity.this, R.style.MyAlertDialogStyle);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.exit_error));
        builder.setCancelable(false);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Finishing is the only way out of the dashboard from the back button. It
                        // happens only after the nav back stack is empty and the user confirms.
                        finish();
                    }
                });

        builder.setNegativeButton(
                "Dismiss",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getIntent().getStringExtra("timerflag");
    }

    /**
     * When the nav back stack cannot be popped, an exit prompt is shown; otherwise the item for
     * the destination now shown is checked.
     */
    public void backToMainScreen() {
        if (!navController.popBackStack()) {
            onBackPressedAlert();
        } else {
            // Maps the destination now showing back to its drawer item. A null destination falls
            // back to the dashboard.
            mCurrentMenuItem = navController.getCurrentDestination() != null
                    ? menuItemForDestination(navController.getCurrentDestination().getId())
                    : R.id.dashboard;
            mNavigationView.getMenu().findItem(mCurrentMenuItem).setChecked(true);
        }
    }

    /**
     * The reverse of the destination choices in onNavigationItemSelected, and it must be updated
     * with them. Any unlisted destination, including nav_home, maps to the dashboard.
     */
    private int menuItemForDestination(int destinationId) {
        if (destinationId == R.id.nav_my_shift_new) return R.id.my_shift;
        if (destinationId == R.id.nav_called_out_request) return R.id.callout_request1;
        if (destinationId == R.id.nav_workhour) return R.id.work_hour;
        if (destinationId == R.id.nav_certificate_list) return R.id.certificate_list;
        return R.id.dashboard;
    }

    /**
     * Pops the activity's own fragment manager back stack, which is separate from the
     * NavHostFragment's stack that backToMainScreen pops. Returns whether an entry was there to
     * pop.
     */
    public boolean popFragment() {
        boolean isPop = false;
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            isPop = true;
            getSupportFragmentManager().popBackStackImmediate();
        }
        return isPop;
    }

    @Override
    public int getLayout() {
        // The layout must contain drawer_layout, navigation_view, nav_host_fragment and,
        // optionally, toolbar for the bindings and lookups above.
        return R.layout.activity_employee_dashboard;
    }

    @Override
    public boolean hasCustomToolbar() {
        return false;
    }
}
