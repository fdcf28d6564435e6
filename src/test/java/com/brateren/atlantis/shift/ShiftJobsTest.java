/*
 * Robolectric tests follow a technician through shift work from the start: the dashboard lists,
 * punching in on a site and out again, the shift detail, calling out, My Shift filtered by a date,
 * and Work Hours. ShiftScreens supplies sign-in, drawer moves, shift creation and polling through
 * until. Shifts a test makes are dropped after each test, and a temporary change to seeded state
 * is undone in a finally block. Assertions compare what the screens show with the test server's
 * State, read under its lock, and check the shift id in the intents they start. The helpers at the
 * end find dialogs, date pickers and texts, and sum worked time independently of the app.
 */
package com.brateren.atlantis.shift;

import static com.brateren.atlantis.shift.ShiftScreens.drawer;
import static com.brateren.atlantis.shift.ShiftScreens.find;
import static com.brateren.atlantis.shift.ShiftScreens.tap;
import static com.brateren.atlantis.shift.ShiftScreens.logIn;
import static com.brateren.atlantis.shift.ShiftScreens.open;
import static com.brateren.atlantis.shift.ShiftScreens.punchInAt;
import static com.brateren.atlantis.shift.ShiftScreens.row;
import static com.brateren.atlantis.shift.ShiftScreens.screen;
import static com.brateren.atlantis.shift.ShiftScreens.shift;
import static com.brateren.atlantis.shift.ShiftScreens.state;
import static com.brateren.atlantis.shift.ShiftScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brateren.atlantis.Pojo.Shift_Item.CalledOutReasons;
import com.brateren.atlantis.R;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.server.State;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Locale;
import java.util.ArrayList;
import java.util.List;

/** The technician's shift jobs, each from the start as the technician goes. */
@RunWith(RobolectricTestRunner.class)
public class ShiftJobsTest {

    @After
    public void dropMadeShifts() {
        // Removes the shifts a test made through ShiftScreens, so they never reach the next test's
        // lists.
        ShiftScreens.dropMadeShifts();
    }

    /** Today's shift, the upcoming days and today's finished shift; a tap opens the detail. */
    @Test
    public void theDashboardListsTheShiftsAndOpensOne() throws Exception {
        // The shift is made before logging in so that the dashboard's first load includes it.
        shift(0, 1, 1, 13);
        EmployeeDashboardActivity dashboard = logIn();

        RecyclerView current = dashboard.findViewById(R.id.recycleview);
        assertTrue(Screens.texts(current).contains("Harbor Point Tower Network Upgrade"));
        assertTrue(Screens.texts(dashboard.findViewById(R.id.recycleview_past)).contains("Lobby AV Refresh"));
        List<String> future = Screens.texts(dashboard.findViewById(R.id.recycleview_future));
        // Each of the seeded shifts 102, 103 and 104 must appear in the upcoming list under its
        // day, formatted the way the dashboard formats dates.
        for (int id : new int[]{102, 103, 104}) {
            assertTrue(future.contains(DateTime_Parser.get_FROM_DATE1(ShiftScreens.day(state().shift(id)))));
        }
        assertEquals(View.GONE, dashboard.findViewById(R.id.card_view_benched).getVisibility());

        // Opens the detail from the row's lv_detail view; the started intent carries the shift id
        // as a string extra.
        row(current, "Harbor Point Tower Network Upgrade").findViewById(R.id.lv_detail).performClick();
        Intent detail = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ShiftDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("shift_id"));
    }

    /** On the site, punch in; then punch out after the confirmation. */
    @Test
    public void punchInOnTheSiteThenPunchOut() throws Exception {
        State.Shift shift = state().shift(101);
        // Counts the existing punches first, so the new punch is found by index no matter what
        // punches the shift already had.
        int before = punches(shift);
        EmployeeDashboardActivity dashboard = punchInAt(40.7034, -74.0169);
        // until keeps polling until the server holds exactly one more punch and the screen offers
        // Punch Out.
        until(() -> punches(shift) == before + 1 && find(screen(dashboard), "Punch Out") != null);
        State.Punch punch = shift.punches.get(before);
        assertNull(punch.out);
        // The open punch records the latitude it was made at, matched within 1e-6.
        assertEquals(40.7034, punch.lat, 1e-6);
        SecurePreferences prefs = Common_Utils.getSecurePreferences();
        assertTrue(prefs.getBoolean("isPunchIn", false));
        assertEquals("101", prefs.getString("current_shift_id"));
        // Punching in posts an ongoing notification, found among all notifications by its title
        // extra.
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> "Ongoing Shift".equals(n.extras.getString(Notification.EXTRA_TITLE))));

        // The dialog that holds btn_dialog is closed with that button before Punch Out is tapped.
        dialogWith(R.id.btn_dialog).findViewById(R.id.btn_dialog).performClick();
        tap(screen(dashboard), "Punch Out");
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The confirming "Yes" sits in the negative slot.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waits for the punch to gain an out time and for isPunchIn to turn false. The default of
        // true means a missing key still counts as punched in.
        until(() -> closed(punch) && !prefs.getBoolean("isPunchIn", true));
        assertFalse(prefs.containsKey("current_shift_id"));
        // The card's blink stops 3 s after the refresh rebound the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(find(screen(dashboard), "Punch In"));
    }

    /** Address, contact, co-workers, scope of work, punch sessions, payroll, EODRs and expenses. */
    @Test
    public void theShiftDetailShowsWhatTheServerHolds() throws Exception {
        // The co-worker leads the shift beside this one and is called out of it: both badges show.
        State.Shift sams = state().shift(202);
        // The day off and the lead flag change shared seeded shift 202. The finally block reverts
        // both even if opening the detail fails, so later tests see the seeded data.
        State.DayOff off = new State.DayOff();
        off.userId = 4;
        off.reasonId = 1;
        off.shiftId = 202;
        off.status = "approved";
        synchronized (state()) {
            sams.lead = true;
            state().dayOffs.add(off);
        }
        ShiftDetailActivity detail;
        try {
            EmployeeDashboardActivity dashboard = logIn();
            // Yesterday's My Shift list holds shift 110, the one whose detail is checked below.
            View host = myShiftsOn(dashboard, LocalDate.now().minusDays(1));
            row(host.findViewById(R.id.recycleview), "Harbor Point Tower Network Upgrade").performClick();
            detail = open(dashboard);
        } finally {
            synchronized (state()) {
                sams.lead = false;
                state().dayOffs.remove(off);
            }
        }
        View sam = row(detail.findViewById(R.id.recycleview), "Sam Rivera");
        assertEquals("Called Out", text(sam, R.id.txt_coworkedr_callout_status));
        assertEquals("Lead Tech", text(sam, R.id.txt_lead_tech));

        assertEquals("110", detail.getIntent().getStringExtra("shift_id"));
        List<String> shown = Screens.texts(screen(detail));
        // The location joins its lines with newlines: the place, the street, then city, state and
        // postal code, then the country.
        assertEquals("MDF Room, Floor 12\n17 Battery Place, Lobby level\nNew York NY - 10004\nUSA",
                ((TextView) detail.findViewById(R.id.txt_location)).getText().toString());
        assertTrue(shown.containsAll(Arrays.asList("Dana Whitfield", "client@example.com", "646-555-0187", "Sam Rivera",
                "Pull Cat6A cable to 48 drops", "Label and document every run", "04:00:00", "03:30:00",
                "Approved Hours", "07:30:00 hrs")));
        synchronized (state()) {
            for (State.Expense expense : state().expenses) {
                // Every expense on shift 110 must be shown; the || skips expenses of other shifts.
                assertTrue(expense.shiftId != 110 || shown.contains(expense.description));
            }
            // The EODR list has one row per log across all of the shift's EODRs, so the expected
            // count sums their log sizes.
            int logs = 0;
            for (State.Eodr eodr : state().eodrs) {
                logs += eodr.shiftId == 110 ? eodr.logs.size() : 0;
            }
            assertEquals(logs, ((RecyclerView) detail.findViewById(R.id.recycleview_eodr)).getAdapter().getItemCount());
        }
    }

    /** On today's shift, not punched yet, pick a reason; the refreshed shift shows the request and its status. */
    @Test
    public void callOutOfAShift() throws Exception {
        State.Shift shift = ShiftRulesTest.currentShift(12);
        EmployeeDashboardActivity dashboard = logIn();
        ShiftDetailActivity detail = ShiftRulesTest.detail(dashboard, R.id.recycleview, "Riverside Data Center Fit-out");
        assertEquals(String.valueOf(shift.id), detail.getIntent().getStringExtra("shift_id"));

        tap(screen(detail), "Called Out");
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        int personal = 0;
        // Finds the list position of Personal Day by checking the adapter's items in order.
        while (!"Personal Day".equals(((CalledOutReasons) reasons.getAdapter().getItem(personal)).getName())) {
            personal++;
        }
        // performItemClick takes a view, so one is made from the adapter for that position instead
        // of relying on a laid-out child.
        reasons.performItemClick(reasons.getAdapter().getView(personal, null, reasons), personal, personal);
        Screens.confirm();
        Screens.settle();

        State.DayOff off = state().callOut(shift);
        // The chosen reason is stored as reason 3, and a new request starts as pending.
        assertEquals(3, off.reasonId);
        assertEquals("pending", off.status);
        assertEquals("Personal Day", ((TextView) detail.findViewById(R.id.txt_called_out_reason)).getText().toString());
        assertEquals("Pending", ((TextView) detail.findViewById(R.id.txt_called_out_status)).getText().toString());
        assertTrue(detail.findViewById(R.id.txt_called_out_reason).isShown() && detail.findViewById(R.id.txt_called_out_status).isShown());
        // Once the call-out is requested, the button for it is hidden.
        assertFalse(detail.findViewById(R.id.btn_callled_out).isShown());
    }

    /** The drawer's My Shift lists the shifts by day; a date keeps that day's; a tap opens the detail. */
    @Test
    public void myShiftsByDate() throws Exception {
        EmployeeDashboardActivity dashboard = logIn();
        drawer(dashboard, R.id.my_shift);
        View host = dashboard.findViewById(R.id.nav_host_fragment);
        RecyclerView list = host.findViewById(R.id.recycleview);
        String today = DateTime_Parser.get_FROM_DATE1(LocalDate.now().toString());
        String yesterday = DateTime_Parser.get_FROM_DATE1(LocalDate.now().minusDays(1).toString());
        // Unfiltered, the list includes today's date heading.
        assertTrue(Screens.texts(list).contains(today));

        myShiftsOn(dashboard, LocalDate.now().minusDays(1));
        assertEquals(yesterday, ((TextView) host.findViewById(R.id.txt_date)).getText().toString());
        assertTrue(Screens.texts(list).containsAll(Arrays.asList(yesterday, "Harbor Point Tower Network Upgrade", "EODR Submitted")));
        // After filtering to yesterday, today's heading is gone from the list.
        assertFalse(Screens.texts(list).contains(today));

        row(list, "Harbor Point Tower Network Upgrade").performClick();
        Intent detail = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ShiftDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("110", detail.getStringExtra("shift_id"));
    }

    /** The last 15 days with their sums, a date range, a day's shifts, then the shift detail. */
    @Test
    public void workHours() throws Exception {
        EmployeeDashboardActivity dashboard = logIn();
        drawer(dashboard, R.id.work_hour);
        View host = dashboard.findViewById(R.id.nav_host_fragment);
        RecyclerView list = host.findViewById(R.id.recycleview);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        String day = DateTime_Parser.get_FROM_DATE1(yesterday.toString());
        // The header total covers the last 15 days up to today, and workedSince computes the
        // expected value independently.
        assertEquals(workedSince(LocalDate.now().minusDays(15)) + " hrs", text(host, R.id.txt_total));
        assertTrue(Screens.texts(row(list, day)).contains("07:30:00 hrs"));

        host.findViewById(R.id.lv_peroid).performClick();
        Screens.settle();
        Dialog range = ShadowDialog.getLatestDialog();
        // Both ends of the range dialog are set to yesterday: every DatePicker in its view tree is
        // updated, whatever their count, with the month made zero-based.
        for (DatePicker picker : pickers(range.getWindow().getDecorView())) {
            picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        }
        ((AlertDialog) range).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        // A one-day range gives one row, and the total equals that day's 07:30:00.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("07:30:00 hrs", text(host, R.id.txt_total));

        row(list, day).performClick();
        Activity byDay = open(dashboard);
        assertTrue(Screens.texts(screen(byDay)).containsAll(Arrays.asList("$243.75", "07:30:00 hrs")));
        // The day screen lists that day's shifts, and its row opens the same shift 110 detail.
        row(byDay.findViewById(R.id.recycleview), "Harbor Point Tower Network Upgrade").performClick();
        Intent detail = shadowOf(byDay).getNextStartedActivity();
        assertEquals(ShiftDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("110", detail.getStringExtra("shift_id"));
    }

    /** The technician's hours worked on shifts from that day to today, as "HH:mm:ss". */
    static String workedSince(LocalDate first) {
        // The start of the given day in UTC as epoch milliseconds; a shift counts when its start
        // time s.from is at or after it. Only the technician's shifts are summed.
        long from = first.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        long millis = 0;
        synchronized (state()) {
            for (State.Shift s : state().shifts) {
                if (s.technicianId == ShiftScreens.TECH && s.from >= from) {
                    millis += s.workedMillis();
                }
            }
        }
        long secs = millis / 1000;
        // Whole seconds become HH:mm:ss, with hours never wrapped at 24. For example, 27,000,000
        // ms is 27,000 s, which is 7 h 30 m 0 s and prints as "07:30:00". 360,000 s would print
        // "100:00:00", and leftover milliseconds are dropped.
        return String.format(Locale.US, "%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    static String text(View root, int id) {
        // Casts without checking, so the id must name a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** My Shift from the drawer, filtered to one day through the toolbar's date picker; returns its view. */
    static View myShiftsOn(EmployeeDashboardActivity dashboard, LocalDate day) throws Exception {
        // Opens My Shift only when btnClear is absent, so a test already on that screen stays
        // there.
        if (dashboard.findViewById(R.id.btnClear) == null) {
            drawer(dashboard, R.id.my_shift);
        }
        View host = dashboard.findViewById(R.id.nav_host_fragment);
        ShiftScreens.pause();
        ((Toolbar) host.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_datechange, 0);
        // The toolbar's date action shows a DatePickerDialog, taken here as the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence getMonthValue() - 1; 5 March, for example,
        // becomes updateDate(year, 2, 5).
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        ShiftScreens.pause();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        return host;
    }

    /**
     * Collects DatePickers depth-first; the children of a DatePicker that is found are not
     * searched.
     */
    static List<DatePicker> pickers(View root) {
        List<DatePicker> found = new ArrayList<>();
        if (root instanceof DatePicker) {
            found.add((DatePicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(pickers(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * Reads the punch list under the state's lock, since the server may add to it while until
     * polls.
     */
    static int punches(State.Shift shift) {
        synchronized (state()) {
            return shift.punches.size();
        }
    }

    /**
     * A punch counts as closed once its out time is set, read under the state's lock.
     */
    static boolean closed(State.Punch punch) {
        synchronized (state()) {
            return punch.out != null;
        }
    }

    /**
     * Returns the first showing dialog, oldest first, that holds the view, and fails with an
     * AssertionError naming the id when none does.
     */
    static Dialog dialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog shows " + viewId);
    }
}
