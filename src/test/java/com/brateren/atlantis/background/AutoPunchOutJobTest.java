/*
 * Puts the seeded technician on shift through OnShift, then changes one condition the device
 * reports: position, battery level, or location permission and GPS. Time and alarms then run until
 * the app punches out on its own. Each test checks the server's record, meaning the open punch is
 * gone and the last punch carries a reason. It also checks the dashboard intent the app opens,
 * with its flag and stored punch-out time read back through noticeOn. The last test also covers
 * the background case, where the app notifies instead and stops after two tries.
 */
package com.brateren.atlantis.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Looper;

import com.brateren.atlantis.Screens;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Receiver.AlarmShiftReceiver2;
import com.brateren.atlantis.Utils.Common_Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Automatic punch-out for leaving the site, GPS off or permission lost, and a low battery. */
@RunWith(RobolectricTestRunner.class)
public class AutoPunchOutJobTest {

    /**
     * The dashboard the auto punch-out opened, with its flag; returns the punch-out time stored for
     * the notice the dashboard shows ("You have been punched out on <time> ...").
     */
    private static String noticeOn(Intent dashboard, String flag, String value, String storedAs) {
        // The auto punch-out must open the employee dashboard with the flag and value that select
        // which notice it shows.
        assertEquals(EmployeeDashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals(value, dashboard.getStringExtra(flag));
        // Returns the punch-out time the app saved under the given key, which the caller checks
        // for " at ".
        return Common_Utils.getSecurePreferences().getString(storedAs);
    }

    private static void battery(int level) throws InterruptedException {
        // With the scale set to 100, the level is the percentage itself.
        OnShift.app().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        Screens.settle();
    }

    @Test
    public void leavingTheSiteStartsTheHourAndPunchesOutWhenItEnds() throws Exception {
        OnShift.punchedIn();
        // 161 m from the centre of a 200 m site: still on it.
        OnShift.gpsFix(40.70475, -74.0170);
        // A full hour spent on the site must not close the punch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
        Screens.settle();
        assertNotNull(OnShift.serverShift().openPunch());
        // About 750 m north of the site's centre (0.0067 degrees of latitude), so outside its 200
        // m radius. The app must raise ChangeFalg at once.
        OnShift.gpsFix(40.7100, -74.0170);
        assertTrue(Common_Utils.getSecurePreferences().getBoolean("ChangeFalg", false));
        // The punch stays open for 59 minutes after the off-site fix and closes once the sixtieth
        // minute passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(59));
        assertNotNull(OnShift.serverShift().openPunch());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Screens.settle();
        assertNull(OnShift.serverShift().openPunch());
        assertEquals("Auto: Outside of the Jobsite", OnShift.lastPunch().reason);
        assertTrue(noticeOn(OnShift.nextStarted(), "timerflag", "timer", "autopunchouttimer").contains(" at "));
    }

    @Test
    public void theBatteryPunchesOutAtFifteenPercentAndBelow() throws Exception {
        OnShift.punchedIn();
        // At 16 percent the level is stored as the string "16" and the punch stays open. At 15 it
        // closes, so 15 itself triggers the punch-out.
        battery(16);
        assertEquals("16", Common_Utils.getSecurePreferences().getString("batteryPercentage"));
        assertNotNull(OnShift.serverShift().openPunch());

        battery(15);
        assertNull(OnShift.serverShift().openPunch());
        assertEquals("Auto: Battery below 15%", OnShift.lastPunch().reason);
        assertTrue(noticeOn(OnShift.nextStarted(), "bettaryFlag", "battery", "autopunchoutbatter").contains(" at "));
    }

    @Test
    public void lostLocationPunchesOutInFrontAndTriesTwiceInTheBackground() throws Exception {
        OnShift.punchedIn();
        // Without background location, the next shift alarm punches out at once while the app is
        // in front.
        shadowOf(OnShift.app()).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        OnShift.fireAlarm(AlarmShiftReceiver2.class);
        assertNull(OnShift.serverShift().openPunch());
        assertEquals("Auto: GPS is Off", OnShift.lastPunch().reason);
        assertTrue(noticeOn(OnShift.nextStarted(), "gpsFlag", "gps", "autopunchoutgps").contains(" at "));

        shadowOf(OnShift.app()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        OnShift.punchIn();
        // Makes a launcher the top task so the app counts as in the background, with no active
        // network and GPS disabled.
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.android.launcher", "Launcher");
        shadowOf((ActivityManager) OnShift.app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(other));
        ConnectivityManager connectivity = (ConnectivityManager) OnShift.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(OnShift.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        NotificationManager notifications = (NotificationManager) OnShift.app().getSystemService(Context.NOTIFICATION_SERVICE);
        int shown = shadowOf(notifications).size();
        // Three alarms fire, yet the counter stops at "2", only two notifications are added, and
        // the punch stays open.
        for (int i = 0; i < 3; i++) {
            OnShift.fireAlarm(AlarmShiftReceiver2.class);
        }
        assertEquals("2", Common_Utils.getSecurePreferences().getString("countGPSPuchout"));
        assertEquals(shown + 2, shadowOf(notifications).size());
        // The first of the new notifications gives the GPS reason.
        assertTrue(shadowOf(shadowOf(notifications).getAllNotifications().get(shown)).getContentText().toString()
                .contains("due to your GPS being turned off."));
        assertNotNull(OnShift.serverShift().openPunch());
    }
}
