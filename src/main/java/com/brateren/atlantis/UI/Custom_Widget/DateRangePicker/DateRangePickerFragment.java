/*
 * Builds a date range dialog from two framework DatePickers stacked in a scrolling column.
 * newInstance puts the listener in a field, and puts the flag and both dates in fields and in the
 * arguments bundle. onCreateDialog reads the bundle back, so the flag and dates survive the
 * fragment being recreated, but the listener does not. On OK the two picked days are compared as
 * packed integers and passed to the listener in order, or to a parent fragment that implements the
 * interface when no listener is held.
 */
package com.brateren.atlantis.UI.Custom_Widget.DateRangePicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Dialog with a start and an end date picker. OK hands the range, earlier date first, to the
 * listener as year, month (0-11) and day of each end.
 */
public class DateRangePickerFragment extends DialogFragment {
    public interface OnDateRangeSelectedListener {
        void onDateRangeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay);
    }

    private OnDateRangeSelectedListener listener;
    private boolean upToToday;
    private String startDate;
    private String endDate;

    /**
     * The dates open the pickers; they may read "M/d/yyyy" or "yyyy-M-d", and anything else opens
     * on today. upToToday keeps both pickers from going past today.
     */
    public static DateRangePickerFragment newInstance(OnDateRangeSelectedListener listener, boolean upToToday, String startDate, String endDate) {
        DateRangePickerFragment fragment = new DateRangePickerFragment();
        fragment.listener = listener;
        fragment.upToToday = upToToday;
        fragment.startDate = startDate;
        fragment.endDate = endDate;
        // The listener is not put in the bundle and lives only in the field, which is why the OK
        // handler may have to look it up again.
        Bundle args = new Bundle();
        args.putBoolean("upToToday", upToToday);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = getArguments();
        // Arguments win over the fields, so a recreated fragment, whose fields are back at their
        // defaults, still opens with the same flag and dates.
        if (args != null) {
            upToToday = args.getBoolean("upToToday");
            startDate = args.getString("startDate");
            endDate = args.getString("endDate");
        }
        final DatePicker start = picker(context, startDate);
        final DatePicker end = picker(context, endDate);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(label(context, "Start date"));
        content.addView(start);
        content.addView(label(context, "End date"));
        content.addView(end);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        return new AlertDialog.Builder(context)
                .setView(scroll)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    DatePicker first = start;
                    DatePicker last = end;
                    // Equal days keep the start picker first; only a strictly earlier end swaps
                    // the two.
                    if (dayOf(end) < dayOf(start)) {
                        first = end;
                        last = start;
                    }
                    if (listener == null && getParentFragment() instanceof OnDateRangeSelectedListener) {
                        // A dialog brought back after a restart finds its listener in its host.
                        listener = (OnDateRangeSelectedListener) getParentFragment();
                    }
                    if (listener != null) {
                        listener.onDateRangeSelected(first.getYear(), first.getMonth(), first.getDayOfMonth(),
                                last.getYear(), last.getMonth(), last.getDayOfMonth());
                    }
                })
                .create();
    }

    private DatePicker picker(Context context, String date) {
        DatePicker picker = new DatePicker(context);
        Calendar day = Calendar.getInstance();
        if (upToToday) {
            picker.setMaxDate(day.getTimeInMillis());
        }
        // A null date throws on contains, and a short or non-numeric one throws on indexing or
        // parsing; each case falls to the catch and the picker keeps today. A text like "3/15/"
        // plus a year splits into 3, 15 and the year, giving month index 2 and day 15; a dashed
        // text reads the same parts in year-month-day order. Calendar is lenient by default, so an
        // out-of-range part such as month 13 rolls into the next year instead of failing.
        try {
            boolean monthFirst = date.contains("/");
            String[] parts = date.trim().split("[/-]");
            int month = Integer.parseInt(parts[monthFirst ? 0 : 1]) - 1;
            int dayOfMonth = Integer.parseInt(parts[monthFirst ? 1 : 2]);
            day.set(Integer.parseInt(parts[monthFirst ? 2 : 0]), month, dayOfMonth);
        } catch (RuntimeException e) {
            // Opens on today.
        }
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        return picker;
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextSize(16);
        // 16dp in pixels, so 32px at density 2, on three sides with none below, which keeps the
        // label close above its picker.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, 0);
        return label;
    }

    /**
     * Packs a picker's day into one int that orders like the date, since month (0-11) and day
     * (1-31) each stay under 100: month index 2, day 5 adds 205 to year*10000.
     */
    private static int dayOf(DatePicker picker) {
        return picker.getYear() * 10000 + picker.getMonth() * 100 + picker.getDayOfMonth();
    }
}
