package com.brateren.atlantis.Utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecimalDigitsInputFilterTest {

    /** Types each character at the end, as the overtime-hours field (4, 2) gets it. */
    private static String type(SpannableStringBuilder field, String keys) {
        for (char key : keys.toCharArray()) {
            field.append(key);
        }
        return field.toString();
    }

    @Test
    public void overtimeHoursTakeFourDigitsBeforeThePointAndTwoAfter() {
        SpannableStringBuilder field = new SpannableStringBuilder();
        field.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(4, 2)});
        assertEquals("1234", type(field, "12345"));
        assertEquals("1234.56", type(field, ".567"));
        assertEquals("1234.56", type(field, ".a"));

        // The rule is checked on the text as it would be after the edit, wherever the edit is.
        field.insert(0, "9");
        assertEquals("1234.56", field.toString());
        field.delete(0, 2);
        assertEquals("34.56", field.toString());
        field.insert(0, "12");
        assertEquals("1234.56", field.toString());
        // A refused deletion or paste over a selection leaves the text as it was: deleting the
        // point would join the digits into "123456", pasting "7.255" over all would clear it.
        field.delete(4, 5);
        assertEquals("1234.56", field.toString());
        field.replace(0, field.length(), "7.255");
        assertEquals("1234.56", field.toString());
        field.replace(0, field.length(), ".5");
        assertEquals(".5", field.toString());
    }
}
