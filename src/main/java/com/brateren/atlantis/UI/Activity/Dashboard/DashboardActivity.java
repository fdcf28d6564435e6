/*
 * Runs the main dashboard screen: it shows one of two menus, a two-column grid for a logged-in
 * client or a one-column list for visitors, and opens the screen that matches each tapped item.
 * Requests go to a DashboradPresenter built in init, and results come back through the
 * DashboardView callbacks changeMenu, onGetDashboardImage, onLogoutSuccess and onError. Login
 * state is kept in SecurePreferences under isloggedin, and each onResume rereads it to pick the
 * menu or hand off to the employee dashboard. Notification extras arriving through onCreate or
 * onNewIntent are routed to nextScreenClient, and logout clears the stored session values and
 * posts a StopLocationService event.
 */
package com.brateren.atlantis.UI.Activity.Dashboard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectDataParam;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItemParam;
import com.brateren.atlantis.Pojo.Dashboard_Item.Menu;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.AboutUsActivity;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.ClientNewProject.NewProjectActivity;
import com.brateren.atlantis.UI.Activity.ClientProfile.ClientProfileActivity;
import com.brateren.atlantis.UI.Activity.ClientProjectList.ClientProjectListActivity;
import com.brateren.atlantis.UI.Activity.ClientTicketList.TicketListActivity;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Activity.Feedback.FeedbackActivity;
import com.brateren.atlantis.UI.Activity.Login.LoginActivity;
import com.brateren.atlantis.UI.Activity.Webview.WebviewActivity;
import com.brateren.atlantis.UI.Adapter.DashboardAdapter;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerTouchListener.RecyclerTouchListener;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerTouchListener.onItemClickListener;
import com.brateren.atlantis.UI.Event.StopLocationService;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.Utils.ShiftLogMaintain;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DashboardActivity extends BaseActivity implements DashboardView {

    /**
     * Adapter for the logged-in grid simpleGrid, created in init over dashboardItemArrayList.
     */
    public DashboardAdapter dashboardAdapter;
    /**
     * Adapter for the visitor list simpleGrid1, created in init over dashboardItemArrayList1.
     */
    public DashboardAdapter1 dashboardAdapter1;
    @BindView(R.id.simpleGrid)
    public RecyclerView simpleGrid;
    @BindView(R.id.about_us)
    public TextView aboutUs;
    /**
     * Container shown instead of simpleGrid while logged out; changeMenu switches the visibility
     * of the two.
     */
    @BindView(R.id.ll_berofe_login)
    public LinearLayout llBerofeLogin;
    @BindView(R.id.linearLayout1)
    public LinearLayout linearLayout1;
    @BindView(R.id.main_content)
    public RelativeLayout mainContent;
    @BindView(R.id.simpleGrid1)
    public RecyclerView simpleGrid1;
    public Context context;
    public DashboradPresenter dashboradPresenter;
    public SecurePreferences securePreferences;
    /**
     * Login flag as last read from SecurePreferences by changeMenu.
     */
    public Boolean isLoggedIn;
    /**
     * Backing lists for the two adapters; changeMenu clears and refills them in place, so the same
     * list objects that init passed to the adapters stay in use.
     */
    public ArrayList<Menu> dashboardItemArrayList, dashboardItemArrayList1;
    /**
     * Strings last delivered by onGetDashboardImage.
     */
    public ArrayList<String> arrayListImage;
    /**
     * Project data from ClientProjectDataParam.getInstance(); its dataIsExits result decides
     * whether opening a new project first asks about the existing data.
     */
    public ClientProjectDataParam projectDataParam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        init();
        // Extras are handled only on a fresh start; when the activity is recreated with saved
        // state, the same launch intent would otherwise be handled again and open the notification
        // target a second time.
        if (savedInstanceState == null) {
            readNotification(getIntent().getExtras());
        }
    }

    @Override
    public int getActivityTitle() {
        return R.string.app_name;
    }

    @Override
    public boolean hasCustomToolbar() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_dashboard;
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A notification tapped while this activity already exists arrives here instead of through
        // onCreate, so its extras are routed the same way.
        readNotification(intent.getExtras());

    }

    /**
     * Sets up both grids with empty lists and their adapters, asks the presenter for dashboard
     * images, and installs the click handlers. It dereferences the bound view fields, so they must
     * already be set when it runs; the menus stay empty until changeMenu fills them after
     * onResume.
     */
    public final void init() {
        securePreferences = Common_Utils.getSecurePreferences();

        // Two columns for the logged-in menu; the visitor menu below uses one column.
        GridLayoutManager mLayoutManager_body = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        simpleGrid.setLayoutManager(mLayoutManager_body);

        GridLayoutManager mLayoutManager_body1 = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        simpleGrid1.setLayoutManager(mLayoutManager_body1);

        dashboardItemArrayList = new ArrayList<Menu>();
        dashboardItemArrayList1 = new ArrayList<Menu>();
        arrayListImage = new ArrayList<String>();
        String changeMenu = "changeMenu:1 " + dashboardItemArrayList;

        dashboardAdapter = new DashboardAdapter(dashboardItemArrayList);
        simpleGrid.setAdapter(dashboardAdapter);
        dashboardAdapter1 = new DashboardAdapter1(dashboardItemArrayList1);
        simpleGrid1.setAdapter(dashboardAdapter1);
        projectDataParam = ClientProjectDataParam.getInstance();

        // arrayListImage is created above, before getDashboardImage is requested, so
        // onGetDashboardImage always has a list to add to.
        dashboradPresenter = new DashboardPresenterImpl(this);
        dashboradPresenter.getDashboardImage();
        linearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToAboutUs();
            }
        });
        // Visitor menu: only the login and new project entries do anything; any other name falls
        // through without effect.
        simpleGrid1.addOnItemTouchListener(new RecyclerTouchListener(context, simpleGrid1, new onItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                {
                    // Items are matched by comparing their name with localized string resources,
                    // ignoring case, so the names in the menu data must equal those strings in the
                    // current locale.
                    String menu = dashboardItemArrayList1.get(position).getName();
                    if (menu.equalsIgnoreCase(getString(R.string.login))) {
                        switchToLoginScreen();

                    } else if (menu.equalsIgnoreCase(getString(R.string.new_project))) {

                        // When project data already exists, the user first chooses in
                        // onProjectAlert whether to discard it.
                        if (projectDataParam.dataIsExits()) {
                            onProjectAlert();
                        } else {
                            switchToNewProject();
                        }
                    }

                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Logged-in menu: each recognized name opens its screen, logout asks for confirmation
        // first, and unmatched names are ignored.
        simpleGrid.addOnItemTouchListener(new RecyclerTouchListener(context, simpleGrid, new onItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                {
                    String menu = dashboardItemArrayList.get(position).getName();
                    if (menu.equalsIgnoreCase(getString(R.string.login))) {
                        switchToLoginScreen();
                    } else if (menu.equalsIgnoreCase(getString(R.string.about_atlantis))) {
                        switchToAboutusScreen();
                    } else if (menu.equalsIgnoreCase(getString(R.string.new_project))) {

                        if (projectDataParam.dataIsExits()) {
                            onProjectAlert();
                        } else {
                            switchToNewProject();
                        }
                    } else if (menu.equalsIgnoreCase(getString(R.string.my_project))) {
                        switchToMyProject();
                    } else if (menu.equalsIgnoreCase(getString(R.string.profile))) {
                        switchToProfile();
                    } else if (menu.equalsIgnoreCase(getString(R.string.logout))) {
                        onLoggedOutAlert();
                    } else if (menu.equalsIgnoreCase(getString(R.string.message))) {
                        switchToMessage();
                    } else if (menu.equalsIgnoreCase(getString(R.string.feedback))) {
                        switchToFeedback();
                    } else if (menu.equalsIgnoreCase(getString(R.string.about_us))) {
                        switchToAboutUs();
                    } else if (menu.equalsIgnoreCase(getString(R.string.faq_help))) {
                        switchToWebview();
                    }


                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the menu reflects logins or logouts that happened
        // elsewhere.
        checkIsLoggedIn();

    }


    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Logged in: the stored role picks the next step through changeScreen. Logged out: the logout
     * label is passed as the role; DashboardInteractorImpl.loadJSONFromAsset chooses
     * BeforeLogin.json for any role other than the client role.
     */
    public final void checkIsLoggedIn() {
        //Change Screen
        if (securePreferences.getBoolean("isloggedin", false)) {
            String role = securePreferences.getString("role");
            changeScreen(role);
        } else {
            dashboradPresenter.changeMenu(getResources().getString(R.string.logout));

        }
    }

    /**
     * Started for a result, so the login outcome comes back to onActivityResult under
     * REQUEST_LOGIN.
     */
    public final void switchToLoginScreen() {
        Intent intent = new Intent(this, com.brateren.atlantis.UI.Activity.Login.LoginActivity.class);
        startActivityForResult(intent, LoginActivity.REQUEST_LOGIN);
    }

    public final void switchToAboutusScreen() {
        Intent intent = new Intent(this, AboutUsActivity.class);
        startActivity(intent);
    }

    public final void switchToNewProject() {
        Intent intent = new Intent(this, NewProjectActivity.class);
        startActivity(intent);
    }

    public final void switchToMyProject() {
        Intent intent = new Intent(this, ClientProjectListActivity.class);
        startActivity(intent);
    }

    public final void switchToProfile() {
        Intent intent = new Intent(this, ClientProfileActivity.class);
        startActivity(intent);
    }

    public final void switchToMessage() {
        Intent intent = new Intent(this, TicketListActivity.class);
        startActivity(intent);
    }

    public final void switchToFeedback() {
        Intent intent = new Intent(this, FeedbackActivity.class);
        startActivity(intent);
    }

    public final void switchToAboutUs() {
        Intent intent = new Intent(this, AboutUsActivity.class);
        startActivity(intent);
    }

    /**
     * Passes the label FAQs/Help to WebviewActivity under the webview_data extra.
     */
    public final void switchToWebview() {
        Bundle contentBundle = new Bundle();
        contentBundle.putString("webview_data", "FAQs/Help");
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtras(contentBundle);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Result returned from launch Activited
        if (resultCode == RESULT_OK) {
            if ((requestCode == LoginActivity.REQUEST_LOGIN)) {
                boolean isConferm = data.getBooleanExtra(AppConstant.LOGIN_CONFERM, false);
                if (isConferm) {
                    String role = data.getStringExtra(AppConstant.LOGIN_ROLE);
                    changeScreen(role);

                }

            }
        }

    }

    /**
     * Null or empty roles, and roles other than client and technician, change nothing. A client
     * role refreshes the menu through the presenter. A technician role clears stored shift logs,
     * starts EmployeeDashboardActivity in a new task with the old one cleared, and finishes this
     * activity, so back does not return here.
     */
    public final void changeScreen(String role) {
        if (Common_Utils.isNotNullOrEmpty(role)) {
            if (role.equalsIgnoreCase(AppConstant.LOGIN_CLIENT_ROLE)) {
                dashboradPresenter.changeMenu(role);
            } else if (role.equalsIgnoreCase(AppConstant.LOGIN_Technician_ROLE)) {
                ShiftLogMaintain.removeAllShiftLog();
                Intent intent = new Intent(this, EmployeeDashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }

    }

    /**
     * Clears the stored token and flags so checkIsLoggedIn later sees a logged-out state, reloads
     * the visitor menu, removes the travel shift markers and then stops location tracking.
     */
    @Override
    public void onLogoutSuccess() {
        securePreferences.put("token", "");
        securePreferences.putBoolean("isloggedin", false);
        securePreferences.putBoolean("BatterySaverFlag", false);
        dashboradPresenter.changeMenu(getString(R.string.logout));
        securePreferences.removeValue("travelShiftFlag1stTime");
        securePreferences.removeValue("travelShiftOnlyFlag");
        removetheVlaues();
    }

    /**
     * Posts StopLocationService(true) on the default EventBus; whichever subscriber is registered
     * for it acts on it.
     */
    public final void removetheVlaues() {
        EventBus.getDefault().post(new StopLocationService(true));
    }

    @Override
    public void onError(String error) {
        //Hide progress
        Common_Utils.hideProgress();
        //Show Toast
        Common_Utils.showToast(error);
        // An expired session is recognized from the error text alone; the stored session is wiped
        // as in onLogoutSuccess and the dashboard restarts as the only activity of a fresh task,
        // finishing this one.
        if (error.contains("No active user session")) {
            securePreferences.put("token", "");
            securePreferences.putBoolean("isloggedin", false);
            securePreferences.putBoolean("BatterySaverFlag", false);
            securePreferences.removeValue("travelShiftFlag1stTime");
            securePreferences.removeValue("travelShiftOnlyFlag");
            dashboradPresenter.changeMenu(getString(R.string.logout));
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Hides progress, empties both menu lists, then fills only the one that matches the isloggedin
     * preference at this moment, not the role that was requested, and shows its container.
     * Example: a five-item list arriving while logged out goes into dashboardItemArrayList1,
     * simpleGrid is hidden and llBerofeLogin is shown.
     */
    @Override
    public void changeMenu(ArrayList<Menu> dashboardItemArrayList) {

        String changeMenu = "changeMenu: " + dashboardItemArrayList.size();
        Gson gson = new Gson();
        String json = gson.toJson(dashboardItemArrayList);
        Common_Utils.hideProgress();
        if (this.dashboardItemArrayList != null && !this.dashboardItemArrayList.isEmpty()) {
            this.dashboardItemArrayList.clear();
        }
        if (this.dashboardItemArrayList1 != null && !this.dashboardItemArrayList1.isEmpty()) {
            this.dashboardItemArrayList1.clear();
        }

        isLoggedIn = securePreferences.getBoolean("isloggedin", false);
        if (isLoggedIn) {
            simpleGrid.setVisibility(View.VISIBLE);
            llBerofeLogin.setVisibility(View.GONE);
            this.dashboardItemArrayList.addAll(dashboardItemArrayList);
            dashboardAdapter.notifyDataSetChanged();
        } else {

            simpleGrid.setVisibility(View.GONE);
            llBerofeLogin.setVisibility(View.VISIBLE);
            this.dashboardItemArrayList1.addAll(dashboardItemArrayList);
            dashboardAdapter1.notifyDataSetChanged();

        }


    }

    /**
     * Replaces the stored image strings with the newly delivered list.
     */
    @Override
    public void onGetDashboardImage(List<String> getdataimg) {
        Common_Utils.hideProgress();
        if (arrayListImage != null && !arrayListImage.isEmpty()) {
            arrayListImage.clear();
        }
        arrayListImage.addAll(getdataimg);
    }

    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);
    }

    /**
     * Not cancelable, so the user must pick Yes, which asks the presenter to log out, or Dismiss,
     * which only closes the dialog.
     */
    public final void onLoggedOutAlert() {
        /*This method is fired user logOut Button Click */
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        // Add the buttons
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.logout_error));
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked OK button
                dialog.dismiss();
                dashboradPresenter.logoutUser();
            }
        });
        builder.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.dismiss();
            }
        });
        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Both buttons open the new project screen: Yes first replaces the stored item with an empty
     * ClientProjectItemParam, No keeps the existing data. The dialog is cancelable, so back or an
     * outside tap opens nothing.
     */
    public final void onProjectAlert() {
        /*This method is fired when a new project is opened while project data already exists */
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        // Add the buttons
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.project_error));
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked OK button
                dialog.dismiss();
                projectDataParam.setProjectItemParam(new ClientProjectItemParam());
                switchToNewProject();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.dismiss();
                switchToNewProject();
            }
        });
        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Acts only when fromscreen equals fromnotification, ignoring case, and hands the type and id
     * extras to nextScreenClient; other or null extras are only printed.
     */
    public final void readNotification(Bundle extras) {
        System.out.println("notification");
        if (extras != null)
            System.out.println(extras.toString());
        if ((extras != null) && (extras.getString("fromscreen") != null) && (extras.getString("fromscreen").equalsIgnoreCase("fromnotification"))) {
            String result = extras.getString("id");
            String type = extras.getString("type");
            nextScreenClient(type, result);
        }

    }

    /**
     * Reads BeforeLogin.json from the app assets as UTF-8 into a buffer sized by available();
     * returns null if opening or reading throws.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = AtlantisApp.getAppContext().getAssets().open("BeforeLogin.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
