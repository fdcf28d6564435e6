/*
 * Drives the account flows as a user would, one activity at a time, against TestServer. The
 * logged-out dashboard leads to the login screen, which leads on to forgot-password and
 * registration. The logged-in dashboard and client screens lead to logout, password change and
 * session expiry. Robolectric builds each activity from the intent the previous one started, while
 * clicks and Screens.settle() stand in for the user and for waiting on the network. Assertions
 * check both the app's secure store and the server's state, whose sessions, users and password
 * resets the tests read and, in one case, change.
 */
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
import com.brateren.atlantis.UI.Activity.ClientProfileEdit.ClientProfileEditActivity;
import com.brateren.atlantis.UI.Activity.ClientProjectList.ClientProjectListActivity;
import com.brateren.atlantis.UI.Activity.Dashboard.DashboardActivity;
import com.brateren.atlantis.UI.Activity.ForgotPassword.ForgotPasswordActivity;
import com.brateren.atlantis.UI.Activity.Register.RegisterActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Activity.Login.LoginActivity;
import com.brateren.atlantis.Utils.Common_Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Start and route, log in, forgot password, register, log out and session expiry, change password:
 * from the launcher, as a user goes.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** Dashboard → "Login" → types the credentials → the login result goes back to the dashboard. */
    static DashboardActivity logIn(String email, String password) throws Exception {
        // The app starts logged out, so the login entry is on the simpleGrid1 grid.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Screens.settle();
        Screens.tapRow((RecyclerView) dashboard.findViewById(R.id.simpleGrid1), "Login");
        // Takes the intent the tap started, so later getNextStartedActivity calls on the dashboard
        // see only what the login result causes.
        Intent toLogin = shadowOf(dashboard).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText(email);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Screens.settle();
        // The two activities are built separately, so a finished login's result code and intent
        // are handed to the dashboard by hand with receiveResult. A failed login stays open, and
        // nothing is delivered.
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
        // The store keeps the token with a "Bearer " prefix, while the server keys its sessions by
        // the bare token.
        String token = Common_Utils.getSecurePreferences().getString("token");
        assertTrue(TestServer.get().state().sessions.containsKey(token.substring("Bearer ".length())));
    }

    @Test
    public void aClientSeesTheClientGridAndLogsOut() throws Exception {
        DashboardActivity dashboard = logIn("client@example.com", "client123");
        // Once logged in as a client, the dashboard's simpleGrid holds the client entries.
        RecyclerView grid = dashboard.findViewById(R.id.simpleGrid);
        assertTrue(Screens.texts(grid).containsAll(java.util.Arrays.asList("My Project", "Message", "Profile")));
        String token = Common_Utils.getSecurePreferences().getString("token").substring("Bearer ".length());

        Screens.tapRow(grid, "Logout");
        // Logout asks for confirmation first, and settling lets the logout call reach the server.
        Screens.confirm();
        Screens.settle();

        // The default here is true, so this passes only if logout writes false, not if it merely
        // removes the key.
        assertFalse(Common_Utils.getSecurePreferences().getBoolean("isloggedin", true));
        assertFalse(TestServer.get().state().sessions.containsKey(token));
        // The logged-out grid offers "Login" again.
        assertTrue(Screens.texts(dashboard.findViewById(R.id.simpleGrid1)).contains("Login"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndLogsNobodyIn() throws Exception {
        DashboardActivity dashboard = logIn("tech@example.com", "wrong-password");
        // logIn already took the login intent, so null means the dashboard started nothing after
        // the failed login.
        assertEquals(null, shadowOf(dashboard).getNextStartedActivity());
        assertFalse(Common_Utils.getSecurePreferences().getBoolean("isloggedin", false));
        // The toast text doubles as the failure message, so an unexpected text shows up in the
        // report.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().length() > 0);
    }

    /** The login screen, reached from the logged-out dashboard. */
    private static LoginActivity loginScreen() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Screens.settle();
        Screens.tapRow((RecyclerView) dashboard.findViewById(R.id.simpleGrid1), "Login");
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    @Test
    public void forgotPasswordSendsTheResetForAKnownEmailOnly() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.btn_login_forgotpassword).performClick();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Counts the resets recorded beforehand, so each submit's effect is measured as a
        // difference.
        int resets = TestServer.get().state().passwordResets.size();

        ((EditText) forgot.findViewById(R.id.et_email)).setText("nobody@example.com");
        forgot.findViewById(R.id.btn_submit).performClick();
        Screens.settle();
        // An unknown email leaves the count unchanged.
        assertEquals(resets, TestServer.get().state().passwordResets.size());

        ((EditText) forgot.findViewById(R.id.et_email)).setText("tech@example.com");
        forgot.findViewById(R.id.btn_submit).performClick();
        Screens.settle();
        assertEquals(resets + 1, TestServer.get().state().passwordResets.size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gathers every text in the confirmation dialog's view tree and looks for the phrase.
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).toString().contains("password reset"));
    }

    @Test
    public void aNewTechnicianRegistersAndCanLogIn() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.btn_login_createaccount).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        Screens.settle();
        ((EditText) register.findViewById(R.id.et_register_firstname)).setText("Jordan");
        ((EditText) register.findViewById(R.id.et_register_lastname)).setText("Lee");
        ((EditText) register.findViewById(R.id.et_register_email)).setText("jordan@example.com");
        ((EditText) register.findViewById(R.id.et_register_password)).setText("jordan123");
        ((EditText) register.findViewById(R.id.et_register_confirmpassword)).setText("jordan123");
        SingleSpinnerSearch classification = register.findViewById(R.id.sp_classification);
        // The classification spinner opens a searchable list in a dialog. The first row is chosen
        // by building its view from the adapter and clicking it.
        classification.performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.alertSearchListView);
        choices.getAdapter().getView(0, null, choices).performClick();
        Screens.settle();
        register.findViewById(R.id.btn_submit).performClick();
        Screens.settle();

        // A successful registration closes the screen.
        assertTrue(register.isFinishing());
        // A fresh dashboard and login with the new credentials must route to the employee
        // dashboard.
        Intent next = shadowOf(logIn("jordan@example.com", "jordan123")).getNextStartedActivity();
        assertEquals(EmployeeDashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aClientChangesThePasswordFromTheProfileEditor() throws Exception {
        logIn("client@example.com", "client123");
        // Opened straight from an intent; the screen's calls run under the client session that
        // logIn above left in the store.
        ClientProfileEditActivity editor = Robolectric.buildActivity(ClientProfileEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClientProfileEditActivity.class)).setup().get();
        Screens.settle();
        editor.findViewById(R.id.fab_password).performClick();
        Screens.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_oldpassword)).setText("client123");
        ((EditText) dialog.findViewById(R.id.et_password)).setText("client456");
        ((EditText) dialog.findViewById(R.id.et_confirmpassword)).setText("client456");
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();

        assertEquals("client456", TestServer.get().state().userByEmail("client@example.com").password);
        // Puts the seeded password back, so later logins as the client with "client123" still
        // succeed against the same server state.
        TestServer.get().state().userByEmail("client@example.com").password = "client123";
    }

    @Test
    public void anEndedSessionShowsTheExpiryAlertAndLogsOut() throws Exception {
        logIn("client@example.com", "client123");
        // Dropping every server session makes the project list's next authenticated call come back
        // as expired.
        TestServer.get().state().sessions.clear();
        ClientProjectListActivity projects = Robolectric.buildActivity(ClientProjectListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClientProjectListActivity.class)).setup().get();
        Screens.settle();

        // Dismissing the expiry alert must log out and start the dashboard. The default of true in
        // the next line again requires an explicit false.
        Screens.press("Ok");
        assertFalse(Common_Utils.getSecurePreferences().getBoolean("isloggedin", true));
        assertEquals(DashboardActivity.class.getName(), shadowOf(projects).getNextStartedActivity().getComponent().getClassName());
    }
}
