package com.brateren.atlantis.Utils;

import java.util.Date;
import java.util.List;

/**
 * Holds the listener through which a date-picking dialog hands back the dates the user chose.
 */
public class CustomDatePickerDialog {

    public interface ExampleDialogListener {
        void applyTexts(List<Date> datesArray);
    }
}
