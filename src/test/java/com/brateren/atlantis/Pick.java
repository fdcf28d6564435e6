/*
 * Drives dialogs in Robolectric tests the way a user's taps would, finding dialogs and rows by the
 * text they show through Screens.texts. Taps that open or change a dialog are followed by idling
 * the main looper, so the next lookup sees the result. A lookup that finds nothing throws
 * AssertionError naming the text it looked for, which fails the test.
 */
package com.brateren.atlantis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brateren.atlantis.UI.Custom_Widget.SavviDatePicker.CalendarPickerView;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import java.util.List;

/** A user's taps on the app's dialogs. */
public final class Pick {

    private Pick() {
    }

    /** The dialog on screen that shows the text. */
    public static AlertDialog dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched from the latest shown dialog back to the first, skipping dismissed ones, so the
        // newest match still on screen wins. The match must be an androidx AlertDialog, or the
        // cast fails.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && Screens.texts(d.getWindow().getDecorView()).contains(text)) {
                return (AlertDialog) d;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /** Taps a searchable single-choice field, then the row with that name in its dialog. */
    public static void fromSpinner(View field, String name) {
        field.performClick();
        // Idling lets the dialog opened by the click appear before it is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = dialogWith(name).findViewById(R.id.alertSearchListView);
        // Only the rows currently laid out are children, so the name must be among them.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.texts(rows.getChildAt(i)).contains(name)) {
                rows.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Taps a day in a calendar dialog's month list whose first month is that of firstMonth.
     */
    public static void day(CalendarPickerView calendar, LocalDate firstMonth, LocalDate day) {
        // Counts months from the first one. With firstMonth in November and day in February of the
        // next year, 1 * 12 + 2 - 11 = 3, which is the fourth month view.
        int month = (day.getYear() - firstMonth.getYear()) * 12 + day.getMonthValue() - firstMonth.getMonthValue();
        ViewGroup grid = (ViewGroup) calendar.getAdapter().getView(month, null, calendar);
        String text = String.valueOf(day.getDayOfMonth());
        // Children before index 2 are not treated as weeks. Among the rest only clickable cells
        // count, so an unclickable cell showing the same number is passed over.
        for (int w = 2; w < grid.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) grid.getChildAt(w);
            for (int d = 0; d < week.getChildCount(); d++) {
                TextView cell = (TextView) week.getChildAt(d);
                if (cell.isClickable() && text.contentEquals(cell.getText())) {
                    cell.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no day " + day);
    }

    /** Ticks the row with that name in a multi-choice dialog. */
    public static void tick(AlertDialog dialog, String name) {
        ListView rows = list(dialog.getWindow().getDecorView());
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.texts(rows.getChildAt(i)).contains(name)) {
                // Child index i is passed as both position and id. That matches the adapter
                // position only while the list's first visible row is row 0.
                rows.performItemClick(rows.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Searches depth-first in child order and returns the first ListView under the view, or null
     * if there is none.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
