/*
 * Drives a punched-in shift through location tracking under Robolectric and checks what it leaves
 * behind. Each test starts from OnShift.punchedIn(), backdates the newest logged row with
 * lastRowMinutesAgo, and feeds fixes with gpsFix. It then reads the logged row count, secure
 * preferences, broadcasts, notifications and scheduled alarms. The first test also reports the
 * location service as stopped and fires the AlarmShiftReceiver2 alarm to follow the restart path.
 * Both tests end with punch(false), closing the shift they opened.
 */
package com.brateren.atlantis.background;

import static com.brateren.atlantis.background.OnShift.SITE_LAT;
import static com.brateren.atlantis.background.OnShift.SITE_LNG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.ShiftLogLatLongData;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.UI.Activity.Setting.SettingActivity;
import com.brateren.atlantis.UI.Receiver.AlarmShiftReceiver;
import com.brateren.atlantis.UI.Receiver.AlarmShiftReceiver2;
import com.brateren.atlantis.UI.Service.LocationUpdatesServiceNew;
import com.brateren.atlantis.Utils.Common_Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;
import java.util.stream.Collectors;

/** Tracking while punched in, through the location service, its broadcasts and the shift alarms. */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobTest {

    /**
     * Every notification the shadow manager holds. The first test reads the warning at the size
     * taken just before the alarm, so it relies on new ones being added at the end.
     */
    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) OnShift.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Class name of the activity a notification's tap opens: the last of its content
     * PendingIntent's saved intents, the top one when it holds a stack.
     */
    private static String opens(Notification notification) {
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1].getComponent().getClassName();
    }

    @Test
    public void fixesAreLoggedWhilePunchedInAndAKilledServiceIsRestarted() throws Exception {
        OnShift.punchedIn();
        // Interval of every repeating alarm set at punch-in. 2100000 ms is 35 minutes and 20000 ms
        // is 20 seconds, and both must be present.
        List<Long> intervals = OnShift.alarms().getScheduledAlarms().stream().map(ShadowAlarmManager.ScheduledAlarm::getIntervalMs)
                .collect(Collectors.toList());
        assertTrue(intervals.toString(), intervals.contains(2100000L) && intervals.contains(20000L));
        Notification ongoing = notifications().get(0);
        assertEquals("Ongoing Shift", shadowOf(ongoing).getContentTitle().toString());
        assertEquals(ShiftDetailActivity.class.getName(), opens(ongoing));

        long before = OnShift.rows();
        // Nine minutes back makes the next fix old enough to be logged; eight is too few, as the
        // second test shows.
        OnShift.lastRowMinutesAgo(9);
        OnShift.gpsFix(40.7034, -74.0169);
        assertEquals("40.7034", Common_Utils.getSecurePreferences().getString("latitude"));
        assertEquals(before + 1, OnShift.rows());
        // The new row sits at index before, the old count, when rows come back in insertion order.
        ShiftLogLatLongData row = AtlantisApp.getHelper().getShiftLogDaoDetails().queryForAll().get((int) before);
        assertEquals("40.7034", row.getLattitude());
        assertEquals(OnShift.SHIFT, row.getShift_id());
        // A missing latitude extra reads as the default 0, so only a broadcast carrying this fix's
        // latitude passes.
        assertTrue(shadowOf(OnShift.app()).getBroadcastIntents().stream().anyMatch(i -> "com.brateren.atlantis.intent.action.AutoLOCATION".equals(i.getAction())
                && i.getDoubleExtra("latitude", 0) == 40.7034));

        // With the service reported as stopped, the AlarmShiftReceiver2 alarm must schedule a
        // service PendingIntent for LocationUpdatesServiceNew. It must also post a battery-saver
        // warning that opens SettingActivity and send one sample marked Killed.
        OnShift.locationServiceRunning(false);
        int shown = notifications().size();
        OnShift.fireAlarm(AlarmShiftReceiver2.class);
        assertTrue(OnShift.alarms().getScheduledAlarms().stream().anyMatch(a -> shadowOf(a.operation).isServiceIntent()
                && shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(LocationUpdatesServiceNew.class.getName())));
        Notification warning = notifications().get(shown);
        assertTrue(shadowOf(warning).getContentText().toString().contains("battery saver"));
        assertEquals(SettingActivity.class.getName(), opens(warning));
        List<JsonObject> killed = OnShift.uploaded();
        assertEquals("Killed", killed.get(killed.size() - 1).get("service_status").getAsString());
        // That one sample sent keeps the logged rows, which wait for the batch upload.
        assertEquals(before + 1, OnShift.rows());
        OnShift.punch(false);
    }

    @Test
    public void aFixAddsARowOnlyWhenTheLastOneIsMoreThanEightMinutesOld() throws Exception {
        OnShift.punchedIn();
        long before = OnShift.rows();
        // Neither of the first two fixes adds a row, since eight minutes back is still too recent.
        // At nine minutes the first fix logs one row, and the second sees that fresh row, so the
        // count rises by one, not two.
        OnShift.gpsFix(SITE_LAT, SITE_LNG);
        OnShift.lastRowMinutesAgo(8);
        OnShift.gpsFix(SITE_LAT, SITE_LNG);
        assertEquals(before, OnShift.rows());
        OnShift.lastRowMinutesAgo(9);
        OnShift.gpsFix(SITE_LAT, SITE_LNG);
        OnShift.gpsFix(SITE_LAT, SITE_LNG);
        assertEquals(before + 1, OnShift.rows());
        OnShift.punch(false);
    }
}
