package com.brateren.atlantis;

import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.brateren.atlantis.Pojo.Login_Item.Data;
import com.brateren.atlantis.Pojo.Login_Item.LoginParam;
import com.brateren.atlantis.Pojo.Login_Item.User;
import com.brateren.atlantis.UI.Activity.Dashboard.DashboardActivity;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.RestClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Signs in for jobs that start after the login: a real users/login call to the server, then the
 * secure preferences set exactly as LoginInteractorImpl sets them on success. (The login screen's
 * e-mail check refuses the seed's ".test" addresses, so the screen can't be used with them.)
 */
public final class SignIn {

    private SignIn() {
    }

    /**
     * Lets the app's one-second guard against double taps (Common_Utils.handleMultipleClick) pass
     * the next tap. The guard's last-tap time is static and so outlives a test, while the clock
     * starts afresh in each one: it is set back as in a new process, and the clock moved on.
     */
    public static void tapGap() throws Exception {
        java.lang.reflect.Field last = com.brateren.atlantis.Utils.Common_Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
    }

    /** The seeded technician signed in, the app started from its launcher: the technician's home. */
    public static ActivityController<EmployeeDashboardActivity> technicianHome() throws Exception {
        return technicianHome("tech@example.com", "tech123");
    }

    public static ActivityController<EmployeeDashboardActivity> technicianHome(String email, String password) throws Exception {
        as(email, password);
        DashboardActivity start = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ActivityController<EmployeeDashboardActivity> home =
                Robolectric.buildActivity(EmployeeDashboardActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        Screens.settle();
        return home;
    }

    /** A client contact signed in, the app started from its launcher: the client's grid. */
    public static DashboardActivity clientHome(String email, String password) throws Exception {
        as(email, password);
        DashboardActivity grid = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Screens.settle();
        return grid;
    }

    /** Taps a drawer item of the technician's home; returns the screen it shows there. */
    public static Fragment drawerTo(EmployeeDashboardActivity home, int item) throws Exception {
        tapGap();
        home.mNavigationView.getMenu().performIdentifierAction(item, 0);
        Screens.settle();
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static User as(String email, String password) throws Exception {
        LoginParam param = new LoginParam();
        param.setEmail(email);
        param.setPassword(password);
        Data data = RestClient.getAtlantisClient().postLogin(param).execute().body().getData();
        User user = data.getUser();
        SecurePreferences sp = Common_Utils.getSecurePreferences();
        sp.putBoolean("isremember", false);
        sp.put("rem_password", password);
        sp.put("rem_username", email);
        sp.putBoolean("isloggedin", true);
        sp.put("token", "Bearer " + data.getToken());
        sp.put("profilename", user.getFirstName() + " " + user.getLastName());
        sp.put("userId", String.valueOf(user.getId()));
        sp.put("clientId", String.valueOf(user.getClientId()));
        sp.put("password", password);
        sp.put("role", user.getRole());
        sp.put("firstname", user.getFirstName());
        sp.put("lastname", user.getLastName());
        sp.put("email", user.getEmail());
        sp.put("profilePic", user.getProfileImage());
        sp.put("status", user.getStatus());
        sp.put("technician_classification_id", user.getTechnicianClassificationId());
        return user;
    }
}
