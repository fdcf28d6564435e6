/*
 * Sends device broadcasts and intents the way the system would and checks what the app does with
 * them. A manual clock change raises a flag that sends the dashboard to a guard screen until
 * automatic time is back. A boot broadcast sets a flag, the stored push token is sent along with
 * the login, and a notification intent opens its screen. State passes through the secure store and
 * the TestServer's users.
 */
package com.brateren.atlantis.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.brateren.atlantis.Screens;
import com.brateren.atlantis.TestServer;
import com.brateren.atlantis.client.ClientSession;
import com.brateren.atlantis.UI.Activity.ClientTicket.TicketActivity;
import com.brateren.atlantis.UI.Activity.Dashboard.DashboardActivity;
import com.brateren.atlantis.UI.Activity.DateChangeActivity;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Clock guard, boot flag, push token and notification taps, as the device delivers them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceEventsJobTest {

    /**
     * The Robolectric application, used for broadcasts and for the content resolver that holds the
     * time setting.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aManualClockChangeOpensTheDateScreenUntilAutomaticTimeIsBack() throws Exception {
        // Automatic time turned off, followed by a time-change broadcast, is the case the clock
        // guard reacts to.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        Screens.settle();
        assertTrue(Common_Utils.getSecurePreferences().getBoolean("timechangetag", false));

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // With the flag set, the first screen the dashboard starts is the date screen.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DateChangeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<DateChangeActivity> guard = Robolectric.buildActivity(DateChangeActivity.class, next).setup();
        assertFalse(guard.get().isFinishing());
        // The button sends the user to the system date settings.
        guard.get().btnDateChange.performClick();
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(guard.get()).getNextStartedActivity().getAction());

        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // The guard checks again on resume. With automatic time back, it finishes and clears the
        // flag.
        guard.pause().resume();
        assertTrue(guard.get().isFinishing());
        assertFalse(Common_Utils.getSecurePreferences().getBoolean("timechangetag", false));
    }

    @Test
    public void aBootBroadcastSetsTheBootFlag() {
        assertFalse(Common_Utils.getSecurePreferences().getBoolean("punchout_boot", false));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Runs the main looper so the receiver handles the broadcast before the flag is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Common_Utils.getSecurePreferences().getBoolean("punchout_boot", false));
    }

    @Test
    public void theStoredPushTokenReachesTheServerAndTapsOpenTheirScreens() throws Exception {
        // The token is put in the store before login, because the server is checked for it right
        // after logging in.
        Common_Utils.getSecurePreferences().put("fcm_token", "push-token-for-this-device");
        ActivityController<DashboardActivity> client = ClientSession.logIn("client@example.com", "client123");
        // Locks the server state while reading it, as the OnShift helpers do. User 3 is the client
        // who just logged in.
        synchronized (TestServer.get().state()) {
            State.User user = TestServer.get().state().users.stream().filter(u -> u.id == 3).findFirst().get();
            assertEquals("push-token-for-this-device", user.fcmToken);
            assertEquals("Android", user.device.get("device_type").getAsString());
        }

        // A notification tap reaches the running dashboard as a new intent, and its "id" extra
        // must come out as the "ticket" extra of TicketActivity.
        client.newIntent(new Intent(app, DashboardActivity.class).putExtra("fromscreen", "fromnotification")
                .putExtra("type", "ticket").putExtra("id", "701"));
        Intent ticket = shadowOf(client.get()).getNextStartedActivity();
        assertEquals(TicketActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals("701", ticket.getStringExtra("ticket"));

    }
}
