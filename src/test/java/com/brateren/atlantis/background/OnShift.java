package com.brateren.atlantis.background;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.TestServer;
import com.brateren.atlantis.UI.API.Punch.PunchApiInteractor;
import com.brateren.atlantis.client.ClientSession;
import com.brateren.atlantis.UI.API.Punch.PunchApiInteractorImpl;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.UI.Service.LocationUpdatesServiceNew;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.server.State;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The seeded technician Sam on his running shift 201 (project 11, site at 40.7033, -74.0170, 200 m):
 * logged in through the login screen, punched in through the app's punch call, and the shift screen
 * opened, whose refetch starts the alarms, the notification and the log as after a real punch-in.
 * The device's part comes from Robolectric: permissions, GPS fixes, running services, alarms.
 */
final class OnShift {

    static final String SHIFT = "201";
    static final double SITE_LAT = 40.7033, SITE_LNG = -74.0170;

    private OnShift() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static LocationManager locationManager() {
        return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    }

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    /** The location service as the device lists it: running, or gone (killed by the system). */
    static void locationServiceRunning(boolean running) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app(), LocationUpdatesServiceNew.class);
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(running ? List.of(info) : List.of());
    }

    /** A GPS fix from the device, half a minute after the last one (the rate the app asks for). */
    static void gpsFix(double lat, double lng) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(fix);
        Screens.settle();
    }

    /** The app's own record of when it logged the last row, as if that was so many minutes ago. */
    static void lastRowMinutesAgo(int minutes) {
        Common_Utils.getSecurePreferences().put("time", new SimpleDateFormat("hh:mm a").format(new Date(new Date().getTime() - minutes * 60000L)));
    }

    static long rows() throws Exception {
        return AtlantisApp.getHelper().getShiftLogDaoDetails().countOf();
    }

    /** The alarm the app set for this receiver, or null. */
    static ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> receiver) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            Intent target = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            if (target != null && target.getComponent() != null && target.getComponent().getClassName().equals(receiver.getName())) {
                return alarm;
            }
        }
        return null;
    }

    /** Fires the alarm the app set for this receiver, as the device does when it is due. */
    static void fireAlarm(Class<?> receiver) throws InterruptedException {
        ShadowAlarmManager.ScheduledAlarm alarm = alarmFor(receiver);
        if (alarm == null) {
            throw new AssertionError("no alarm for " + receiver.getSimpleName());
        }
        alarms().fireAlarm(alarm);
        Screens.settle();
    }

    static State.Shift serverShift() {
        synchronized (TestServer.get().state()) {
            return TestServer.get().state().shifts.stream().filter(s -> s.id == Integer.parseInt(SHIFT)).findFirst().get();
        }
    }

    /** What users/user-app-info stored for shift 201. */
    static List<JsonObject> uploaded() {
        synchronized (TestServer.get().state()) {
            List<JsonObject> out = new ArrayList<>();
            TestServer.get().state().appInfo.forEach(e -> {
                if (e.has("shift_id") && e.get("shift_id").getAsString().equals(SHIFT)) {
                    out.add(e);
                }
            });
            return out;
        }
    }

    /** Punches through the app's punch call with a site fix; returns the server's message or "ok". */
    static String punch(boolean in) throws InterruptedException {
        ShiftPunchParam param = new ShiftPunchParam();
        param.setShift_id(SHIFT);
        param.setLatitude(SITE_LAT);
        param.setLongitude(SITE_LNG);
        String[] result = new String[1];
        PunchApiInteractor.PunchApiInteractorChangeListener listener = new PunchApiInteractor.PunchApiInteractorChangeListener() {
            @Override
            public void onSuccess(String message, ShiftPunchParam p) {
                result[0] = "ok";
            }

            @Override
            public void onError(String message) {
                result[0] = message;
            }
        };
        if (in) {
            new PunchApiInteractorImpl().punch_in(param, listener);
        } else {
            new PunchApiInteractorImpl().punch_out(param, listener);
        }
        Screens.settle();
        return result[0];
    }

    /** Logged in, at the site with GPS on, punched in on shift 201 with its screen open. */
    static ShiftDetailActivity punchedIn() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE);
        locationServiceRunning(true);
        ClientSession.logIn("sam@example.com", "sam12345");
        return punchIn();
    }

    /** Punched in (again) at the site, then the shift screen, whose refetch starts the tracking. */
    static ShiftDetailActivity punchIn() throws Exception {
        if (serverShift().openPunch() != null) {
            punch(false);
        }
        gpsFix(SITE_LAT, SITE_LNG);
        assertEquals("ok", punch(true));
        ShiftDetailActivity detail = Robolectric.buildActivity(ShiftDetailActivity.class,
                new Intent(app(), ShiftDetailActivity.class).putExtra("shift_id", SHIFT)).setup().get();
        Screens.settle();
        return detail;
    }

    /** The server's record of the last punch of shift 201. */
    static State.Punch lastPunch() {
        synchronized (TestServer.get().state()) {
            List<State.Punch> punches = serverShift().punches;
            return punches.get(punches.size() - 1);
        }
    }

    /** The screen the app started last from outside an activity (a receiver or the service). */
    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }
}
