/*
 * Robolectric tests drive the feedback, FAQ/Help, About and settings screens the way a signed-in
 * technician or client would. They check the intent each screen starts, the views it shows, or
 * what the test server recorded. A test signs in, reaches its screen through the technician's
 * drawer (fromDrawer) or the client's grid (fromGrid), and then acts on it. Reads of the server's
 * State are synchronized on that object. The @After hook runs after every test so that no tap
 * guard outlives its test.
 */
package com.brateren.atlantis.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.SignIn;
import com.brateren.atlantis.TestServer;
import com.brateren.atlantis.UI.Activity.AboutUsActivity;
import com.brateren.atlantis.UI.Activity.Dashboard.DashboardActivity;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Activity.Feedback.FeedbackActivity;
import com.brateren.atlantis.UI.Activity.Setting.SettingActivity;
import com.brateren.atlantis.UI.Activity.Webview.WebviewActivity;
import com.brateren.atlantis.server.State;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Feedback, FAQ/Help and About, settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HelpJobsTest {

    @After
    public void asANewProcess() throws Exception {
        // Clears SignIn's tap guards after every test, so the next test starts as a fresh process
        // would rather than inheriting a guarded tap.
        SignIn.releaseTapGuards();
    }

    /** Taps a drawer item that opens a screen (after the drawer's half-second close). */
    static <T extends Activity> T fromDrawer(EmployeeDashboardActivity home, int item, Class<T> screen) throws Exception {
        // Spaces this tap from the previous one through SignIn.tapGap, as the drawer tap in
        // faqHelpAndAboutFromDrawer also does.
        SignIn.tapGap();
        home.mNavigationView.getMenu().performIdentifierAction(item, 0);
        // The screen is started only after the drawer has closed. Without this idle,
        // getNextStartedActivity would find no intent and next.getComponent() would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Robolectric only records started intents, so the target activity is built from the
        // captured intent (keeping its extras) and taken through setup to the resumed state.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        Screens.settle();
        return activity;
    }

    /**
     * Same steps as fromDrawer but for the client dashboard: it taps the grid row whose text
     * matches the tile, and there is no drawer close to wait out.
     */
    static <T extends Activity> T fromGrid(DashboardActivity grid, String tile, Class<T> screen) throws Exception {
        Screens.tapRow(grid.findViewById(R.id.simpleGrid), tile);
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        Screens.settle();
        return activity;
    }

    /**
     * Counts the server's feedback entries whose subject equals this one exactly. A zero count is
     * how feedbackNeedsSubjectAndDescription proves that a rejected form sent nothing.
     */
    static int feedbackCount(String subject) {
        State state = TestServer.get().state();
        synchronized (state) {
            return (int) state.feedback.stream().filter(f -> subject.equals(f.get("subject").getAsString())).count();
        }
    }

    static void send(FeedbackActivity feedback, String subject, String description) throws Exception {
        ((EditText) feedback.findViewById(R.id.et_feedback_subject)).setText(subject);
        ((EditText) feedback.findViewById(R.id.et_feedback_value)).setText(description);
        // Submits through btn_update; the settle that follows lets the request and any field
        // errors finish before the caller checks them.
        feedback.findViewById(R.id.btn_update).performClick();
        Screens.settle();
    }

    @Test
    public void feedbackFromDrawer() throws Exception {
        EmployeeDashboardActivity home = SignIn.technicianHome().get();
        FeedbackActivity feedback = fromDrawer(home, R.id.feedback, FeedbackActivity.class);
        send(feedback, "Punch-in map is helpful", "The site radius on the map makes punching in easy.");
        // Exactly one match shows the form posted once for this subject.
        assertEquals(1, feedbackCount("Punch-in map is helpful"));
        State state = TestServer.get().state();
        synchronized (state) {
            // Feedback entries are appended, so the last one is the entry just sent; it must carry
            // user id 2 and the description as typed.
            JsonObject sent = state.feedback.get(state.feedback.size() - 1);
            assertEquals(2, sent.get("user_id").getAsInt());
            assertEquals("The site radius on the map makes punching in easy.", sent.get("description").getAsString());
        }
        // After a successful send, the subject field is cleared.
        assertEquals("", ((EditText) feedback.findViewById(R.id.et_feedback_subject)).getText().toString());
    }

    @Test
    public void feedbackNeedsSubjectAndDescription() throws Exception {
        DashboardActivity grid = SignIn.clientHome("client@example.com", "client123");
        FeedbackActivity feedback = fromGrid(grid, "Feedback", FeedbackActivity.class);
        EditText subject = feedback.findViewById(R.id.et_feedback_subject);
        EditText description = feedback.findViewById(R.id.et_feedback_value);
        // With both fields empty, the subject shows its length rule and its required rule joined
        // by a newline, while the description shows only the required rule.
        send(feedback, "", "");
        assertEquals("subject must be at least 10 characters.\nThis field is required", String.valueOf(subject.getError()));
        assertEquals("This field is required", String.valueOf(description.getError()));
        // "Too short" is 9 characters, one under the 10 the subject rule asks for. Only the
        // subject error remains; the description passes and its error is cleared to null.
        send(feedback, "Too short", "Anything");
        assertEquals("subject must be at least 10 characters.", String.valueOf(subject.getError()));
        assertEquals(null, description.getError());
        // Nothing reached the server, and the typed subject is kept on screen for correcting.
        assertEquals(0, feedbackCount("Too short"));
        assertEquals("Too short", subject.getText().toString());
    }

    @Test
    public void faqHelpAndAboutFromDrawer() throws Exception {
        // The FAQ page is expected at the server's image URL base with /faq appended.
        String faq = TestServer.get().imageUrl() + "/faq";
        EmployeeDashboardActivity home = SignIn.technicianHome().get();
        SignIn.tapGap();
        home.mNavigationView.getMenu().performIdentifierAction(R.id.faq_help, 0);
        Intent toFaq = shadowOf(home).getNextStartedActivity();
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, toFaq).setup().get();
        assertEquals("FAQs/Help", web.toolbar.getTitle().toString());
        // The Robolectric WebView shadow records the last URL loaded, which must be the FAQ
        // address.
        assertEquals(faq, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        fromDrawer(home, R.id.about_us, AboutUsActivity.class);
    }

    /** The button with that id in the dialog on screen that has it. */
    static View inDialog(int id) {
        // Searches shown dialogs from the newest back, so when one dialog opens another on top,
        // the topmost dialog holding the id is used. Dismissed dialogs are skipped through
        // isShowing, and if none has the id an AssertionError naming it is thrown.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.isShowing() && d.findViewById(id) != null) {
                return d.findViewById(id);
            }
        }
        throw new AssertionError("no dialog on screen has " + id);
    }

    @Test
    public void settingsStepDialogsStartTheirIntents() throws Exception {
        // The brand is set before the settings screen is built, because the autostart and
        // app-locking rows are asserted visible for this brand.
        ShadowBuild.setBrand("xiaomi");
        EmployeeDashboardActivity home = SignIn.technicianHome().get();
        SettingActivity settings = fromDrawer(home, R.id.settings, SettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_autostart).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_app_locking).getVisibility());

        // Battery saver: its steps, then their settings button.
        settings.findViewById(R.id.btn_battey_saver_disable_steps).performClick();
        // Runs the posted work so that the dialog opened by the click is showing before inDialog
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        // The battery-saver steps dialog leads through btn_steps to a further dialog, and that
        // dialog holds the settings button.
        inDialog(R.id.btn_steps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        inDialog(R.id.btn_setting).performClick();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());

        // Autostart: the app's details screen.
        settings.findViewById(R.id.btn_autostart_enable_steps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        inDialog(R.id.btn_setting).performClick();
        Intent details = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details intent targets this app's own package through a package: URI.
        assertEquals("package:com.brateren.atlantis", details.getDataString());

        // App lock: the recent apps screen.
        settings.findViewById(R.id.btn_unlock_steps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        inDialog(R.id.btn_setting).performClick();
        Intent recents = shadowOf(settings).getNextStartedActivity();
        // The app-lock step starts the recents toggle action rather than a Settings screen.
        assertEquals("com.android.systemui.recent.action.TOGGLE_RECENTS", recents.getAction());
    }
}
