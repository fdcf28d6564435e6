/*
 * Robolectric tests of the rules behind the technician's shift screens. They check that a punch-in
 * from too far away, or while another shift is still open, is refused, and that a punch-out
 * without an open punch gets the server's refusal. They also check that the punch and call-out
 * buttons follow each shift's time window, that a technician with no shifts sees the benched card,
 * and that the My Shifts date filter narrows the list and then restores it. Each test drives the
 * app through ShiftScreens helpers against the shared TestServer state, and checks both what the
 * screen shows and the punches recorded on the server.
 */
package com.brateren.atlantis.shift;

import static com.brateren.atlantis.shift.ShiftJobsTest.punches;
import static com.brateren.atlantis.shift.ShiftScreens.drawer;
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
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.server.State;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Arrays;

/** The rules the shift jobs rest on: the site radius, the punch guards, the time windows, the sums. */
@RunWith(RobolectricTestRunner.class)
public class ShiftRulesTest {

    /**
     * Runs after each test and removes the shifts it made with shift(), along with their day-offs,
     * so the next test starts from the seeded state.
     */
    @After
    public void dropMadeShifts() {
        ShiftScreens.dropMadeShifts();
    }

    /** A fix about 400 m from the site (radius 200 m) is refused in the app; nothing is recorded. */
    @Test
    public void aPunchInOutsideTheSiteAreaIsRefused() throws Exception {
        // Shift 101 is the seeded shift, and its punch count before the tap is the baseline for
        // "nothing recorded".
        State.Shift shift = state().shift(101);
        int before = punches(shift);
        // punchInAt logs in with the GPS off, feeds this fix, taps "Turn On Gps" and then "Punch
        // In".
        EmployeeDashboardActivity dashboard = punchInAt(40.7070, -74.0170);
        // The punch button answers after a timer, so the toast is polled: up to 20 rounds of a 100
        // ms sleep plus a settle.
        until(() -> "You are out of the site area.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, punches(shift));
    }

    /**
     * With another shift still punched in, a punch-in is refused; a punch-out of a shift whose
     * punch was already closed gets the server's "punch in first" answer. Neither records anything.
     */
    @Test
    public void punchesAreRefusedWhileAnotherShiftIsOpenOrWithoutAPunchIn() throws Exception {
        // A running shift of project 11, with a punch whose in time is a minute ago and whose out
        // is unset, counts as still punched in.
        State.Shift seeded = state().shift(101);
        int before = punches(seeded);
        State.Shift other = currentShift(11);
        State.Punch open = new State.Punch();
        open.in = System.currentTimeMillis() - 60000;
        // Uses the same lock that shift() and dropMadeShifts take on the shared server state.
        synchronized (state()) {
            other.punches.add(open);
        }
        // The refusal comes from the open shift, not from distance, since the toast differs from
        // the out-of-area one.
        EmployeeDashboardActivity dashboard = punchInAt(40.7034, -74.0169);
        until(() -> "You are still punched in on another shift. Please punch out of it first.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, punches(seeded));

        // Closing the open punch leaves no shift punched in, so the punch-out below has nothing to
        // close.
        long closedAt = System.currentTimeMillis();
        synchronized (state()) {
            open.out = closedAt;
        }
        // "Punch Out" first asks in an AlertDialog; the server's answer only comes after its
        // negative button is clicked.
        tap(screen(dashboard), "Punch Out");
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        until(() -> "Please Do Punch In before Punch Out!".equals(ShadowToast.getTextOfLatestToast()));
        // The other shift still has exactly its one punch, and that punch's out time is unchanged.
        assertEquals(1, punches(other));
        assertEquals(closedAt, (long) open.out);
    }

    /**
     * The punch button shows only while a shift of today is running; the call-out button until the
     * shift is over, and only before any punch.
     */
    @Test
    public void timeWindowsGateThePunchAndCallOutButtons() throws Exception {
        // Three shifts of project 13. "later" is 3 days ahead, from minute 600 (10:00) for 240
        // minutes. "over" is today from 00:01 to 00:02, which has already passed.
        State.Shift running = currentShift(13);
        State.Shift later = shift(3, 600, 240, 13);
        State.Shift over = shift(0, 1, 1, 13);
        // The shifts exist before login, so the dashboard's current, future and past lists include
        // them.
        EmployeeDashboardActivity dashboard = logIn();

        // The shift_id extra, compared with each shift's id as a string, proves that the row
        // opened the intended shift.
        ShiftDetailActivity detail = detail(dashboard, R.id.recycleview, "Lobby AV Refresh");
        assertEquals(String.valueOf(running.id), detail.getIntent().getStringExtra("shift_id"));
        // Each pair is [punch button shown, call-out button shown].
        assertEquals(Arrays.asList(true, true), buttons(detail));
        detail = detail(dashboard, R.id.recycleview_future, "Lobby AV Refresh");
        assertEquals(String.valueOf(later.id), detail.getIntent().getStringExtra("shift_id"));
        assertEquals(Arrays.asList(false, true), buttons(detail));
        detail = detail(dashboard, R.id.recycleview_past, "Lobby AV Refresh");
        assertEquals(String.valueOf(over.id), detail.getIntent().getStringExtra("shift_id"));
        assertEquals(Arrays.asList(false, false), buttons(detail));
    }

    /** A technician with neither a current nor an upcoming shift sees the benched card. */
    @Test
    public void aTechnicianWithoutShiftsIsBenched() throws Exception {
        // A new active technician with a fresh id and no shift rows at all.
        State.User idle = new State.User();
        synchronized (state()) {
            idle.id = state().newId();
            idle.email = "idle@example.com";
            idle.password = "idle1234";
            idle.firstName = "Robin";
            idle.lastName = "Hale";
            idle.role = "technician";
            idle.status = "active";
            state().users.add(idle);
        }
        try {
            EmployeeDashboardActivity dashboard = logIn("idle@example.com", "idle1234");
            View benched = dashboard.findViewById(R.id.card_view_benched);
            assertEquals(View.VISIBLE, benched.getVisibility());
            assertTrue(Screens.texts(benched).containsAll(Arrays.asList("No Project", "Benched Unpaid")));
            assertEquals(View.GONE, dashboard.findViewById(R.id.realtive_main).getVisibility());
        } finally {
            synchronized (state()) {
                state().users.remove(idle);
            }
        }
    }

    /** A date without shifts lists none; Clear drops the date and lists every day again. */
    @Test
    public void theDateFilterKeepsOnlyThatDayUntilCleared() throws Exception {
        EmployeeDashboardActivity dashboard = logIn();
        drawer(dashboard, R.id.my_shift);
        RecyclerView list = dashboard.findViewById(R.id.nav_host_fragment).findViewById(R.id.recycleview);
        // The unfiltered count, which Clear must bring back.
        int everyDay = list.getAdapter().getItemCount();
        View host = ShiftJobsTest.myShiftsOn(dashboard, LocalDate.now().plusDays(20));
        // The date row shows the picked day in the app's own format.
        assertEquals(DateTime_Parser.get_FROM_DATE1(LocalDate.now().plusDays(20).toString()), ShiftJobsTest.text(host, R.id.txt_date));
        assertEquals(0, list.getAdapter().getItemCount());

        host.findViewById(R.id.btnClear).performClick();
        Screens.settle();
        // After Clear the header that held the date is hidden.
        assertEquals(View.GONE, host.findViewById(R.id.lv_header).getVisibility());
        assertEquals(everyDay, list.getAdapter().getItemCount());
    }

    /** A running shift of the technician made for the test (around now, inside today). */
    static State.Shift currentShift(int projectId) {
        // Minutes since midnight. At 14:00, now is 840 and from is 810 (13:30), and the length is
        // min(120, 1438 − 810) = 120, so the shift ends at 15:30. At 23:50, from is 1400 and the
        // length is 38, so the end is capped at 23:58, still inside today.
        int now = LocalTime.now().toSecondOfDay() / 60;
        int from = Math.max(31, now - 30);
        return shift(0, from, Math.min(120, 23 * 60 + 58 - from), projectId);
    }

    static ShiftDetailActivity detail(EmployeeDashboardActivity dashboard, int list, String text) throws Exception {
        // Taps the row's lv_detail, then builds the ShiftDetailActivity that tap started.
        row((RecyclerView) dashboard.findViewById(list), text).findViewById(R.id.lv_detail).performClick();
        return open(dashboard);
    }

    /** Whether the punch and the call-out buttons are on screen. */
    static java.util.List<Boolean> buttons(ShiftDetailActivity detail) {
        // isShown is true only if the view and all its ancestors are visible.
        return Arrays.asList(detail.findViewById(R.id.btn_punch).isShown(), detail.findViewById(R.id.btn_callled_out).isShown());
    }
}
