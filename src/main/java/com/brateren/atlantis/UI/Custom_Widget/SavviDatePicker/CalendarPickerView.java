/*
 * Handles every day as an int key, year*10000 + month(0-11)*100 + day, worked out in the view's
 * time zone, so days can be stored, compared and ordered as plain ints. init fixes the first shown
 * month, the month count and the key bounds, attaches the adapter and returns a FluentInitializer.
 * That initializer's calls then set the mode, the disabled weekdays, the selection and the
 * highlights. Clicks travel from the adapter's cells to onDayClicked, which edits the selection
 * and redraws, and getSelectedDates turns keys back into dates.
 */
package com.brateren.atlantis.UI.Custom_Widget.SavviDatePicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * Scrolling list of month grids between a first and a last date, both selectable. Days of the week
 * can be deactivated, some dates highlighted (for example days already requested), and days are
 * picked one (SINGLE), several (MULTIPLE) or as a start and an end (RANGE).
 */
public class CalendarPickerView extends ListView {
    public enum SelectionMode {
        SINGLE, MULTIPLE, RANGE
    }

    /**
     * Opaque ARGB colours: the fill of a picked day, of days inside a complete range, and of
     * highlighted days.
     */
    private static final int SELECTED = 0xFF1976D2;
    private static final int IN_RANGE = 0xFFBBDEFB;
    private static final int HIGHLIGHTED = 0xFFFFE0B2;

    /**
     * First day of the first shown month, at minDate's time of day. It is null until init, and the
     * adapter reads it for every row.
     */
    private Calendar first;
    private int minKey;
    private int maxKey;
    private int monthCount;
    private TimeZone timeZone = TimeZone.getDefault();
    private Locale locale = Locale.getDefault();
    private DateFormat monthFormat;
    private SelectionMode mode = SelectionMode.SINGLE;
    private final Set<Integer> deactivatedDays = new HashSet<>();
    /**
     * Kept sorted, so first() and last() give the earliest and latest picked day for the RANGE and
     * SINGLE handling.
     */
    private final TreeSet<Integer> selected = new TreeSet<>();
    private final Set<Integer> highlighted = new HashSet<>();
    private final MonthAdapter adapter = new MonthAdapter();

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Removes the list's divider between month rows.
        setDivider(null);
    }

    /**
     * The Calendar.DAY_OF_WEEK values (e.g. SATURDAY, SUNDAY) that cannot be picked.
     */
    public void deactivateDates(List<Integer> daysOfWeek) {
        deactivatedDays.clear();
        if (daysOfWeek != null) {
            deactivatedDays.addAll(daysOfWeek);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the months from minDate's to maxDate's, month titles written with monthFormat, and
     * clears the selection and highlights.
     */
    public FluentInitializer init(Date minDate, Date maxDate, TimeZone timeZone, Locale locale, DateFormat monthFormat) {
        this.timeZone = timeZone;
        this.locale = locale;
        this.monthFormat = monthFormat;
        // This changes the caller's format, so month titles are written in the same zone as the
        // keys.
        monthFormat.setTimeZone(timeZone);
        minKey = key(minDate);
        maxKey = key(maxDate);
        first = calendar(minDate);
        first.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = calendar(maxDate);
        // Counts months inclusively: from month index 10 of one year to index 1 of the next gives
        // 1*12 + 1 - 10 + 1 = 4 rows.
        monthCount = (last.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12
                + last.get(Calendar.MONTH) - first.get(Calendar.MONTH) + 1;
        // A new range drops earlier picks and highlights, but keeps the mode and the disabled
        // weekdays.
        selected.clear();
        highlighted.clear();
        setAdapter(adapter);
        return new FluentInitializer();
    }

    public class FluentInitializer {
        /**
         * Call this before withSelectedDates, which trims its dates by the mode set at that time.
         */
        public FluentInitializer inMode(SelectionMode selectionMode) {
            mode = selectionMode;
            return this;
        }

        public FluentInitializer withDeactivateDates(List<Integer> daysOfWeek) {
            deactivateDates(daysOfWeek);
            return this;
        }

        /**
         * Dates outside the shown range are left out; in RANGE mode the earliest and the latest
         * date become the range.
         */
        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            if (dates != null) {
                for (Date date : dates) {
                    // Deactivated weekdays are not checked here, so a date passed in can be
                    // selected without being clickable.
                    if (date != null && key(date) >= minKey && key(date) <= maxKey) {
                        selected.add(key(date));
                    }
                }
            }
            if (mode == SelectionMode.RANGE && selected.size() > 2) {
                retainEnds();
            }
            // SINGLE keeps the earliest date, since each pollLast drops the latest.
            while (mode == SelectionMode.SINGLE && selected.size() > 1) {
                selected.pollLast();
            }
            adapter.notifyDataSetChanged();
            return this;
        }

        public FluentInitializer withHighlightedDates(Collection<Date> dates) {
            if (dates != null) {
                for (Date date : dates) {
                    if (date != null) {
                        // Highlights are not limited to the shown range; keys outside it are
                        // simply never drawn.
                        highlighted.add(key(date));
                    }
                }
            }
            adapter.notifyDataSetChanged();
            return this;
        }
    }

    /**
     * The picked days in order, each at the start of its day; in RANGE mode the start and the end.
     */
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        for (int key : selected) {
            Calendar day = Calendar.getInstance(timeZone, locale);
            // clear resets the time fields, so each date is midnight of its day in the view's time
            // zone. A key of y*10000 + 215 turns back into day 15 of month index 2 in year y.
            day.clear();
            day.set(key / 10000, key / 100 % 100, key % 100);
            dates.add(day.getTime());
        }
        return dates;
    }

    public void scrollToDate(Date date) {
        if (first != null) {
            Calendar day = calendar(date);
            int month = (day.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - first.get(Calendar.MONTH);
            // A month outside the shown span is clamped to the nearest row: two months before the
            // first gives -2 and scrolls to row 0.
            setSelection(Math.max(0, Math.min(monthCount - 1, month)));
        }
    }

    private Calendar calendar(Date date) {
        Calendar day = Calendar.getInstance(timeZone, locale);
        day.setTime(date);
        return day;
    }

    private int key(Date date) {
        Calendar day = calendar(date);
        return day.get(Calendar.YEAR) * 10000 + day.get(Calendar.MONTH) * 100 + day.get(Calendar.DAY_OF_MONTH);
    }

    private void retainEnds() {
        int start = selected.first();
        int end = selected.last();
        selected.clear();
        selected.add(start);
        selected.add(end);
    }

    private void onDayClicked(int key) {
        if (mode == SelectionMode.MULTIPLE) {
            // MULTIPLE toggles: remove returns false when the day was not picked, and the day is
            // then added.
            if (!selected.remove(key)) {
                selected.add(key);
            }
        } else if (mode == SelectionMode.RANGE && selected.size() == 1 && key > selected.first()) {
            selected.add(key);
        } else {
            selected.clear();
            selected.add(key);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * One row per month: its title, the weekday initials and six weeks of day cells.
     */
    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return monthCount;
        }

        @Override
        public Object getItem(int position) {
            // The item is just the month's index counted from first.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already holds the title and the seven week rows, so only their
            // contents are rebound below.
            LinearLayout month = (LinearLayout) convertView;
            if (month == null) {
                month = new LinearLayout(getContext());
                month.setOrientation(LinearLayout.VERTICAL);
                month.addView(cell(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Builds seven rows: the first holds the weekday initials, and the next six give
                // 42 day cells, enough for any month laid out from its first weekday.
                for (int row = 0; row < 7; row++) {
                    LinearLayout week = new LinearLayout(getContext());
                    for (int col = 0; col < 7; col++) {
                        week.addView(cell(), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    }
                    month.addView(week);
                }
            }
            Calendar day = (Calendar) first.clone();
            day.add(Calendar.MONTH, position);
            TextView title = (TextView) month.getChildAt(0);
            title.setText(monthFormat.format(day.getTime()));
            title.setTypeface(null, Typeface.BOLD);
            int firstDayOfWeek = day.getFirstDayOfWeek();
            SimpleDateFormat weekday = new SimpleDateFormat("EEE", locale);
            LinearLayout names = (LinearLayout) month.getChildAt(1);
            Calendar name = (Calendar) day.clone();
            for (int col = 0; col < 7; col++) {
                // Maps each column to a Calendar.DAY_OF_WEEK, starting at the locale's first
                // weekday. With Monday (2) first, column 0 is 2 and column 6 is (1+6)%7+1 = 1,
                // Sunday.
                name.set(Calendar.DAY_OF_WEEK, (firstDayOfWeek - 1 + col) % 7 + 1);
                String initials = weekday.format(name.getTime());
                // Keeps at most two characters of the short name.
                initials = initials.substring(0, Math.min(2, initials.length()));
                bind((TextView) names.getChildAt(col), initials, Color.GRAY, Color.TRANSPARENT, 0);
            }
            // Counts the blank cells before day 1: a month starting on Wednesday (4) with Monday
            // (2) first gives offset 2.
            int offset = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
            int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
            int base = day.get(Calendar.YEAR) * 10000 + day.get(Calendar.MONTH) * 100;
            for (int c = 0; c < 42; c++) {
                LinearLayout week = (LinearLayout) month.getChildAt(2 + c / 7);
                // A week row shows while its first cell index is below offset + days. With offset
                // 2 and 30 days, the rows starting at 0 to 28 show and the one starting at 35 is
                // hidden.
                week.setVisibility(c / 7 * 7 < offset + days ? VISIBLE : GONE);
                TextView cell = (TextView) week.getChildAt(c % 7);
                int dayOfMonth = c - offset + 1;
                if (dayOfMonth < 1 || dayOfMonth > days) {
                    bind(cell, "", Color.TRANSPARENT, Color.TRANSPARENT, 0);
                    continue;
                }
                int key = base + dayOfMonth;
                int dayOfWeek = (firstDayOfWeek - 1 + c % 7) % 7 + 1;
                // A day outside the bounds or on a deactivated weekday is grey and gets key 0, so
                // it cannot be clicked, though a selection on it still shows.
                boolean active = key >= minKey && key <= maxKey && !deactivatedDays.contains(dayOfWeek);
                boolean isSelected = selected.contains(key);
                // Only days strictly between both ends of a complete RANGE take the in-range fill.
                boolean inRange = mode == SelectionMode.RANGE && selected.size() == 2 && key > selected.first() && key < selected.last();
                // Fill priority is picked first, then in range, then highlighted.
                int background = isSelected ? SELECTED : inRange ? IN_RANGE : highlighted.contains(key) ? HIGHLIGHTED : Color.TRANSPARENT;
                int text = isSelected ? Color.WHITE : active ? Color.BLACK : Color.LTGRAY;
                bind(cell, String.valueOf(dayOfMonth), text, background, active ? key : 0);
            }
            return month;
        }

        private TextView cell() {
            TextView cell = new TextView(getContext());
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            // Gives 10dp above and below and half that at the sides. The weight-1, zero-width
            // params make the seven cells equal columns.
            cell.setPadding(pad / 2, pad, pad / 2, pad);
            cell.setGravity(Gravity.CENTER);
            return cell;
        }

        /**
         * A non-zero key makes the cell pickable.
         */
        private void bind(TextView cell, String text, int textColor, int background, final int key) {
            cell.setText(text);
            cell.setTextColor(textColor);
            cell.setBackgroundColor(background);
            // Key 0 is never a real day, because every real key has a day of at least 1. It clears
            // both the listener and clickability for blank or inactive cells.
            cell.setOnClickListener(key == 0 ? null : new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClicked(key);
                }
            });
            cell.setClickable(key != 0);
        }
    }
}
