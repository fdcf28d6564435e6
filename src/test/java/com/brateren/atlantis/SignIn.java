package com.brateren.atlantis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brateren.atlantis.UI.Activity.Dashboard.DashboardActivity;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.client.ClientSession;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

/** The app started from its launcher and logged in through its login screen, as a user does. */
public final class SignIn {

    private SignIn() {
    }

    /**
     * Lets the next tap through the app's guards against double taps: Common_Utils'
     * handleMultipleClick keeps the last tap's time, and ButterKnife's debouncer its closed state,
     * in statics that outlive a test while each test's clock starts over. Both are set back as in
     * a new process, and the clock moves on a second.
     */
    public static void tapGap() throws Exception {
        releaseTapGuards();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    /** Both guards as a new process has them; called after each test too, for the tests that follow. */
    public static void releaseTapGuards() throws Exception {
        Field last = Common_Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        Field open = DebouncingOnClickListener.class.getDeclaredField("enabled");
        open.setAccessible(true);
        open.setBoolean(null, true);
    }

    /** The seeded technician logged in: the technician's home that the dashboard opens. */
    public static ActivityController<EmployeeDashboardActivity> technicianHome() throws Exception {
        return technicianHome("tech@example.com", "tech123");
    }

    public static ActivityController<EmployeeDashboardActivity> technicianHome(String email, String password) throws Exception {
        tapGap();
        DashboardActivity start = ClientSession.logIn(email, password).get();
        ActivityController<EmployeeDashboardActivity> home =
                Robolectric.buildActivity(EmployeeDashboardActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        Screens.settle();
        return home;
    }

    /** A client contact logged in: the dashboard, now the client's grid. */
    public static DashboardActivity clientHome(String email, String password) throws Exception {
        tapGap();
        return ClientSession.logIn(email, password).get();
    }

    /** Taps a drawer item of the technician's home; returns the screen it shows there. */
    public static Fragment drawerTo(EmployeeDashboardActivity home, int item) throws Exception {
        tapGap();
        home.mNavigationView.getMenu().performIdentifierAction(item, 0);
        Screens.settle();
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The screen that the list's toolbar "add" starts from the home. */
    public static <T extends Activity> T addFrom(EmployeeDashboardActivity home, Fragment list, Class<T> screen) throws Exception {
        tapGap();
        ((Toolbar) list.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        Intent add = shadowOf(home).getNextStartedActivity();
        T activity = Robolectric.buildActivity(screen, add).setup().get();
        Screens.settle();
        return activity;
    }
}
