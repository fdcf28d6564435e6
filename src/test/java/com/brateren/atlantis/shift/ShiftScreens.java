package com.brateren.atlantis.shift;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.TestServer;
import com.brateren.atlantis.UI.Activity.Dashboard.DashboardActivity;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Activity.Login.LoginActivity;
import com.brateren.atlantis.server.State;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the shift tests do as the technician: log in, move around the drawer, give GPS fixes. */
final class ShiftScreens {

    static final int TECH = 2;

    /** Shifts a test made in the server's state; dropped again after the test. */
    static final List<State.Shift> MADE = new ArrayList<>();

    private ShiftScreens() {
    }

    static State state() {
        return TestServer.get().state();
    }

    /** DashboardActivity → "Login" → the seeded technician → the employee dashboard it opens. */
    static EmployeeDashboardActivity logIn() throws Exception {
        return logIn("tech@example.com", "tech123");
    }

    static EmployeeDashboardActivity logIn(String email, String password) throws Exception {
        DashboardActivity start = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Screens.settle();
        Screens.tapRow(start.findViewById(R.id.simpleGrid1), "Login");
        Intent toLogin = shadowOf(start).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText(email);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        until(login::isFinishing);
        shadowOf(start).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        return open(start);
    }

    /** Builds the activity that the given one started last, with the Intent the app built. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
        Screens.settle();
        return activity;
    }

    /** Picks a drawer item, as a tap in the open drawer does. */
    static void drawer(EmployeeDashboardActivity dashboard, int item) throws Exception {
        ((NavigationView) dashboard.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        Screens.settle();
    }

    /** Taps the shown view whose text is exactly the given one. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " in " + Screens.texts(root));
        }
        view.performClick();
    }

    /** The shown view whose text is exactly the given one. */
    static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The first list row that shows the text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + Screens.texts(list));
    }

    /** Location permission as the user granted it, the GPS switched on, and a fix at that place. */
    static void fixAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        gps(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(fix);
    }

    /** Logged in with the GPS off, a fix at that place, the card's "Turn On Gps", then its "Punch In". */
    static EmployeeDashboardActivity punchInAt(double lat, double lng) throws Exception {
        gps(false);
        EmployeeDashboardActivity dashboard = logIn();
        fixAt(lat, lng);
        tap(screen(dashboard), "Turn On Gps");
        Screens.settle();
        tap(screen(dashboard), "Punch In");
        return dashboard;
    }

    static void gps(boolean on) {
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The user's pause before the next tap (taps within a second of each other are dropped). */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Settles until the condition holds (the punch buttons answer after a 500 ms timer). */
    static void until(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            Screens.settle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** A shift of the technician made for one test: on the given day, minutes after midnight. */
    static State.Shift shift(int dayOffset, int fromMinute, int minutes, int projectId) {
        State state = state();
        State.Shift s = new State.Shift();
        synchronized (state) {
            s.id = state.newId();
            s.technicianId = TECH;
            s.projectId = projectId;
            s.from = LocalDate.now().plusDays(dayOffset).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + fromMinute * 60000L;
            s.to = s.from + minutes * 60000L;
            s.createdAt = s.from;
            state.shifts.add(s);
            MADE.add(s);
        }
        return s;
    }

    /** The day of a shift as the server names it ("yyyy-MM-dd", UTC). */
    static String day(State.Shift shift) {
        return java.time.Instant.ofEpochMilli(shift.from).atZone(java.time.ZoneOffset.UTC).toLocalDate().toString();
    }

    static void dropMadeShifts() {
        State state = state();
        synchronized (state) {
            for (State.Shift s : MADE) {
                state.shifts.remove(s);
                state.dayOffs.removeIf(d -> d.shiftId != null && d.shiftId == s.id);
            }
            MADE.clear();
        }
    }
}
