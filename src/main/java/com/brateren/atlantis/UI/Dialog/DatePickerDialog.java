package com.brateren.atlantis.UI.Dialog;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Opens the platform date picker on a given date and hands the picked day back as text: the shift
 * filter gets "yyyy-MM-dd" through OnDateSelectListener, the certificate fields get "MM/dd/yyyy"
 * through CustomEventListener. The listener may be set after the picker is opened.
 */
public class DatePickerDialog {
    public interface OnDateSelectListener {
        void onDateSet(String selectedDate);
    }

    public interface CustomEventListener {
        void onSelectionChange(String date);
    }

    private OnDateSelectListener dateSelectListener;
    private CustomEventListener customEventListener;

    public void setCustomEventListener(OnDateSelectListener listener) {
        dateSelectListener = listener;
    }

    public void setCustomEventListener(CustomEventListener listener) {
        customEventListener = listener;
    }

    /**
     * Opens on date ("yyyy-MM-dd" or "MM/dd/yyyy"; today otherwise).
     */
    public void select_date_filter(String date, Context context) {
        show(context, date, false, "yyyy-MM-dd");
    }

    /**
     * Opens on date ("MM/dd/yyyy" or "yyyy-MM-dd"; today otherwise). upToToday keeps the picker
     * from going past today, as for the day a certificate was received.
     */
    public void select_date_filter_certificate(String date, boolean upToToday, Context context) {
        show(context, date, upToToday, "MM/dd/yyyy");
    }

    private void show(Context context, String date, boolean upToToday, final String outFormat) {
        Calendar day = Calendar.getInstance();
        for (String format : new String[]{"yyyy-MM-dd", "MM/dd/yyyy"}) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
                parser.setLenient(false);
                day.setTime(parser.parse(date));
                break;
            } catch (ParseException | RuntimeException e) {
                // Tries the next form, then stays on today.
            }
        }
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            String text = new SimpleDateFormat(outFormat, Locale.US).format(picked.getTime());
            if (dateSelectListener != null) {
                dateSelectListener.onDateSet(text);
            }
            if (customEventListener != null) {
                customEventListener.onSelectionChange(text);
            }
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        if (upToToday) {
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        dialog.show();
    }
}
