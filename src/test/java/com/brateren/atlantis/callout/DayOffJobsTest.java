/*
 * UI tests for day-off requests, run under Robolectric as the seeded technician and checked
 * against the in-process test server's State. openList signs in, opens the request list from the
 * drawer and keeps the dashboard controller in home, so it must run before openAdd. The add screen
 * is driven by choosing a reason, picking days in the custom calendar dialog and submitting. The
 * server's dayOffs, the toasts and the list's texts confirm each result. Every access to State
 * holds its lock, and freeWeekdays only offers dates with no request yet, so a new request never
 * lands on an existing one.
 */
package com.brateren.atlantis.callout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.brateren.atlantis.Pick;
import com.brateren.atlantis.R;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.SignIn;
import com.brateren.atlantis.TestServer;
import com.brateren.atlantis.UI.Activity.Callout.AddDayOffRequestActivity;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Custom_Widget.SavviDatePicker.CalendarPickerView;
import com.brateren.atlantis.UI.Fragment.CalloutList.CalledOutListFragment;
import com.brateren.atlantis.server.State;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Day-off requests from the drawer, as the seeded technician. */
@RunWith(RobolectricTestRunner.class)
public class DayOffJobsTest {

    @After
    public void asANewProcess() throws Exception {
        SignIn.releaseTapGuards();
    }

    /**
     * Set by openList and read by openAdd and the reload in listAndAddRequest; null until openList
     * runs.
     */
    ActivityController<EmployeeDashboardActivity> home;

    /** The technician's home, then the drawer's "Call Out Request". */
    CalledOutListFragment openList() throws Exception {
        home = SignIn.technicianHome();
        return (CalledOutListFragment) SignIn.drawerTo(home.get(), R.id.callout_request1);
    }

    AddDayOffRequestActivity openAdd(CalledOutListFragment list) throws Exception {
        return SignIn.addFrom(home.get(), list, AddDayOffRequestActivity.class);
    }

    static void pickReason(AddDayOffRequestActivity add, String name) {
        Pick.fromSpinner(add.findViewById(R.id.sp_callout_reason), name);
    }

    /** Taps the date field, the given days in the calendar, then Ok. */
    static void pickDays(AddDayOffRequestActivity add, List<LocalDate> days) throws Exception {
        SignIn.tapGap();
        add.findViewById(R.id.date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The calendar dialog is found by its Cancel button text. Days are picked with today
        // passed as the first date, as every date picked here lies ahead.
        AlertDialog dialog = Pick.dialogWith("Cancel");
        CalendarPickerView calendar = dialog.findViewById(R.id.calendar_view1);
        for (LocalDate day : days) {
            Pick.day(calendar, LocalDate.now(), day);
        }
        // Ok closes the dialog, and idling the main looper lets the chosen days reach the form
        // before the caller checks its tags.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Weekdays from about two months ahead on that the technician has no request for yet. */
    static List<LocalDate> freeWeekdays(int count) {
        State state = TestServer.get().state();
        List<LocalDate> out = new ArrayList<>();
        synchronized (state) {
            // Starts 60 days ahead and walks one day at a time until count dates are found; a
            // count of zero returns an empty list at once. For example, if day 60 is a Saturday,
            // that weekend is skipped and the Monday after is the first pick, unless user 2
            // already has a request then.
            for (LocalDate d = LocalDate.now().plusDays(60); out.size() < count; d = d.plusDays(1)) {
                String text = d.toString();
                if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY
                        && state.dayOffs.stream().noneMatch(o -> o.userId == 2 && o.date.equals(text))) {
                    out.add(d);
                }
            }
        }
        return out;
    }

    static String dayLabel(LocalDate d) {
        // Zero-padded month, day and four-digit year: month 3, day 7 gives 03/07/ followed by the
        // year.
        return String.format("%02d/%02d/%d", d.getMonthValue(), d.getDayOfMonth(), d.getYear());
    }

    @Test
    public void listAndAddRequest() throws Exception {
        CalledOutListFragment list = openList();
        List<String> shown = Screens.texts(list.getView());
        assertTrue(shown.toString(), shown.contains("Call Out Request") && shown.contains("Pending") && shown.contains("Approved"));

        AddDayOffRequestActivity add = openAdd(list);
        String before = ((TextView) add.findViewById(R.id.txt_vacation)).getText().toString();
        // Strips every non-digit from a label such as Vacation : 12, leaving 12 days left.
        int left = Integer.parseInt(before.replaceAll("\\D", ""));
        pickReason(add, "Vacation");
        LocalDate day = freeWeekdays(1).get(0);
        pickDays(add, List.of(day));
        // The picked day must appear among the form's tags, in dayLabel form, before submitting.
        assertTrue(Screens.texts(add.findViewById(R.id.tags)).contains(dayLabel(day)));
        add.findViewById(R.id.submit).performClick();
        Screens.settle();

        AlertDialog done = Pick.dialogWith("Your day off request has been sent.");
        // Checked while the success dialog is still up: the label already counts one day fewer, so
        // 12 becomes 11 in the example above.
        assertEquals("Vacation : " + (left - 1), ((TextView) add.findViewById(R.id.txt_vacation)).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(add.isFinishing());
        State state = TestServer.get().state();
        synchronized (state) {
            State.DayOff off = state.dayOffs.stream().filter(o -> o.userId == 2 && o.date.equals(day.toString())).findFirst().get();
            // Vacation is stored as reason id 2, and a new request starts as pending.
            assertEquals(2, off.reasonId);
            assertEquals("pending", off.status);
        }

        // Pausing and resuming the dashboard loads the list again. The new row reads as the full
        // US day name, a comma, then the label.
        home.pause().resume();
        Screens.settle();
        assertTrue(Screens.texts(list.getView()).toString().contains(day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.US) + ", " + dayLabel(day)));
    }

    @Test
    public void filterNarrowsList() throws Exception {
        CalledOutListFragment list = openList();
        Toolbar toolbar = list.getView().findViewById(R.id.toolbar);

        // The last three months: the past sick day stays, the vacation day ahead goes.
        SignIn.tapGap();
        toolbar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        Screens.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_last3Months).performClick();
        sheet.findViewById(R.id.apply_filter).performClick();
        Screens.settle();
        String shown = Screens.texts(list.getView()).toString();
        // Both are expected among the seeded requests: a sick day three days back and a vacation
        // day ten days ahead.
        String pastSickDay = dayLabel(LocalDate.now().minusDays(3)), vacationAhead = dayLabel(LocalDate.now().plusDays(10));
        assertTrue(shown, shown.contains(pastSickDay) && !shown.contains(vacationAhead));
        // The header bar shows while a filter is active.
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.lv_header).getVisibility());

        // The same range, sick days only.
        SignIn.tapGap();
        toolbar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        Screens.settle();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.sp_callout_reason_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reason picker is a dialog with tickable items, found by its Sick entry; only Sick is
        // ticked before Ok.
        AlertDialog reasons = Pick.dialogWith("Sick");
        Pick.tick(reasons, "Sick");
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.apply_filter).performClick();
        Screens.settle();
        List<String> rows = Screens.texts(list.getView());
        assertTrue(rows.toString(), rows.toString().contains(pastSickDay) && rows.contains("Sick") && !rows.contains("Vacation")
                && !rows.contains("Personal Day") && !rows.contains("Family Emergency"));

        // A week five years back, picked in the calendar: nothing, and the list says so.
        SignIn.tapGap();
        toolbar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        Screens.settle();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.date_range_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog range = Pick.dialogWith("Cancel");
        CalendarPickerView calendar = range.findViewById(R.id.calendar_view1);
        // Monday of the week five years back through the Friday four days later. The calendar is
        // given ten years back as its first date, so these past days can be picked.
        LocalDate monday = LocalDate.now().minusYears(5).with(DayOfWeek.MONDAY);
        Pick.day(calendar, LocalDate.now().minusYears(10), monday);
        Pick.day(calendar, LocalDate.now().minusYears(10), monday.plusDays(4));
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.apply_filter).performClick();
        Screens.settle();
        assertTrue(Screens.texts(list.getView()).toString(), Screens.texts(list.getView()).contains("No request found."));

        // Clear removes every filter: the day ten days ahead shows again and the header bar hides.
        list.getView().findViewById(R.id.btnClear).performClick();
        Screens.settle();
        shown = Screens.texts(list.getView()).toString();
        assertTrue(shown, shown.contains(dayLabel(LocalDate.now().plusDays(10))));
        assertEquals(View.GONE, list.getView().findViewById(R.id.lv_header).getVisibility());
    }

    @Test
    public void submitNeedsReasonDaysAndPaidDaysLeft() throws Exception {
        // Checks run in order with a toast each, reason first and then date, before anything is
        // sent.
        AddDayOffRequestActivity add = openAdd(openList());
        add.findViewById(R.id.submit).performClick();
        assertEquals("Please select reason", ShadowToast.getTextOfLatestToast());

        pickReason(add, "Sick");
        add.findViewById(R.id.submit).performClick();
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());

        // One day more than the sick days left: the server refuses them all.
        String label = ((TextView) add.findViewById(R.id.txt_sick)).getText().toString();
        int left = Integer.parseInt(label.replaceAll("\\D", ""));
        // With a label such as Sick : 3, left is 3 and four weekdays are picked, one more than
        // allowed.
        List<LocalDate> days = freeWeekdays(left + 1);
        pickDays(add, days);
        add.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertEquals("You have only " + left + " sick days left.", ShadowToast.getTextOfLatestToast());
        // A refused request leaves the count shown unchanged.
        assertEquals(label, ((TextView) add.findViewById(R.id.txt_sick)).getText().toString());
        State state = TestServer.get().state();
        synchronized (state) {
            // Only the first picked day is checked; no request of user 2 holds it.
            assertTrue(state.dayOffs.stream().noneMatch(o -> o.userId == 2 && o.date.equals(days.get(0).toString())));
        }
    }
}
