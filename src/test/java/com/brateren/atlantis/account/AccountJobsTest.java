package com.brateren.atlantis.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.TestServer;
import com.brateren.atlantis.UI.Activity.Dashboard.DashboardActivity;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Activity.Login.LoginActivity;
import com.brateren.atlantis.Utils.Common_Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J1 start and route, J2 log in, J5 log out: from the launcher, as a user goes. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** Dashboard → "Login" → types the credentials → the login result goes back to the dashboard. */
    static DashboardActivity logIn(String email, String password) throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Screens.settle();
        Screens.tapRow((RecyclerView) dashboard.findViewById(R.id.simpleGrid1), "Login");
        Intent toLogin = shadowOf(dashboard).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText(email);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Screens.settle();
        if (login.isFinishing()) {
            shadowOf(dashboard).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
            Screens.settle();
        }
        return dashboard;
    }

    @Test
    public void aTechnicianLogsInAndIsRoutedToTheShiftDrawer() throws Exception {
        DashboardActivity dashboard = logIn("tech@example.com", "tech123");

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(EmployeeDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Common_Utils.getSecurePreferences().getBoolean("isloggedin", false));
        String token = Common_Utils.getSecurePreferences().getString("token");
        assertTrue(TestServer.get().state().sessions.containsKey(token.substring("Bearer ".length())));
    }

    @Test
    public void aClientSeesTheClientGridAndLogsOut() throws Exception {
        DashboardActivity dashboard = logIn("client@example.com", "client123");
        RecyclerView grid = dashboard.findViewById(R.id.simpleGrid);
        assertTrue(Screens.texts(grid).containsAll(java.util.Arrays.asList("My Project", "Message", "Profile")));
        String token = Common_Utils.getSecurePreferences().getString("token").substring("Bearer ".length());

        Screens.tapRow(grid, "Logout");
        Screens.confirm();
        Screens.settle();

        assertFalse(Common_Utils.getSecurePreferences().getBoolean("isloggedin", true));
        assertFalse(TestServer.get().state().sessions.containsKey(token));
        assertTrue(Screens.texts(dashboard.findViewById(R.id.simpleGrid1)).contains("Login"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndLogsNobodyIn() throws Exception {
        DashboardActivity dashboard = logIn("tech@example.com", "wrong-password");
        assertEquals(null, shadowOf(dashboard).getNextStartedActivity());
        assertFalse(Common_Utils.getSecurePreferences().getBoolean("isloggedin", false));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().length() > 0);
    }
}
