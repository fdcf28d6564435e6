/*
 * Tests DateTime_Parser with plain JUnit, because it only needs java.text and java.util. Before
 * each test the JVM default zone and locale become Kolkata and US, and after it they are set back,
 * so names of days and months, AM/PM markers and day boundaries are fixed. Fixed strings check
 * parsing and formatting, while serverTime makes UTC strings relative to the real clock for the
 * window checks, each of which leaves a margin of minutes around now.
 */
package com.brateren.atlantis.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Server times are "yyyy-MM-dd HH:mm:ss" in UTC; the device here is in India (UTC+05:30). */
public class DateTime_ParserTest {

    private static final long NINE_UTC = 1577869200000L; // 2020-01-01 09:00:00 UTC
    /**
     * One minute in milliseconds, so offsets can be written as a count of minutes.
     */
    private static final long MINUTE = 60_000L;

    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @Before
    public void deviceInIndia() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // US fixes English month and weekday names and the AM/PM text.
        Locale.setDefault(Locale.US);
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    /** A server time the given minutes from now. */
    private static String serverTime(long minutesFromNow) {
        // Same pattern and UTC zone as the server times the parser is given.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Uses the real system clock, so the checks against now are only as exact as their minute
        // margins.
        return format.format(new Date(System.currentTimeMillis() + minutesFromNow * MINUTE));
    }

    @Test
    public void serverTimesAreReadAsUtcAndShownInTheDeviceZone() {
        // 09:00 parsed as UTC gives the same instant whatever the device zone is.
        assertEquals(NINE_UTC, DateTime_Parser.getTimestamp("2020-01-01 09:00:00"));
        assertEquals(NINE_UTC, DateTime_Parser.getTrailDate("2020-01-01 09:00:00").getTime());
        assertEquals(0, DateTime_Parser.getTimestamp(null));
        assertEquals(0, DateTime_Parser.getTimestamp(" "));
        // Null, blank or another pattern all give 0.
        assertEquals(0, DateTime_Parser.getTimestamp("01/01/2020 09:00"));

        // 09:00 UTC plus 5:30 is 14:30 in India: the from-time form gives "02:30 pm", while the
        // ticket form uses upper case and two spaces.
        assertEquals("02:30 pm", DateTime_Parser.get_FROM_TIME("2020-01-01 09:00:00"));
        assertNull(DateTime_Parser.get_FROM_TIME(""));
        assertEquals("01-Jan-2020  02:30 PM", DateTime_Parser.getTicketDate("2020-01-01 09:00:00"));
        // 23:00 UTC is already the next morning in India: the day, the weekday and equality
        // with "today" all follow the device.
        assertEquals("2020-01-02", DateTime_Parser.getDateFromDateString("2020-01-01 23:00:00"));
        assertEquals("Thursday, 01/02/2020", DateTime_Parser.get_FROM_DATE("2020-01-01 23:00:00"));
        assertTrue(DateTime_Parser.isValidCurrentDate(serverTime(0)));
        assertFalse(DateTime_Parser.isValidCurrentDate(serverTime(-2 * 24 * 60)));
        assertFalse(DateTime_Parser.isValidCurrentDate("not a date"));
        // This form only reorders the fields with no zone shift, so 09:00 stays 09:00.
        assertEquals("01/01/2020 09:00:00", DateTime_Parser.getTrailDateEDOR("2020-01-01 09:00:00"));
    }

    @Test
    public void punchWindowsAroundNow() {
        // A window from an hour ago to an hour ahead contains now; a window wholly in the past or
        // wholly in the future does not.
        assertTrue(DateTime_Parser.isValidDateTime(serverTime(-60), serverTime(60)));
        assertFalse(DateTime_Parser.isValidDateTime(serverTime(-120), serverTime(-60)));
        assertFalse(DateTime_Parser.isValidDateTime(serverTime(60), serverTime(120)));
        // An unreadable start is the epoch (long past), an unreadable end is over already.
        assertTrue(DateTime_Parser.isValidDateTime("", serverTime(60)));
        assertFalse(DateTime_Parser.isValidDateTime(serverTime(-60), ""));

        // Buffers in minutes: the start moves earlier, the end later.
        assertEquals(NINE_UTC - 15 * MINUTE, DateTime_Parser.getBufferStartTimestamp("2020-01-01 09:00:00", 15));
        assertEquals(NINE_UTC + 15 * MINUTE, DateTime_Parser.getBufferStartTimestamp("2020-01-01 09:00:00", -15));
        assertEquals(NINE_UTC + 30 * MINUTE, DateTime_Parser.getBufferEndTimestamp("2020-01-01 09:00:00", 30));
        // Start 10 minutes ahead with a 15 minute buffer opens 5 minutes ago, and end 10 minutes
        // ago plus 15 closes 5 minutes ahead, so now is inside; a start 20 minutes ahead still
        // opens 5 minutes in the future.
        assertTrue(DateTime_Parser.isValidBufferDateTime(serverTime(10), serverTime(-10), 15, 15));
        assertFalse(DateTime_Parser.isValidBufferDateTime(serverTime(20), serverTime(60), 15, 15));
        // A start 10 minutes ago is within the 15 minute buffer; one 20 minutes ago is past it.
        assertTrue(DateTime_Parser.isValidBeforeBufferTime(serverTime(-10), 15));
        assertFalse(DateTime_Parser.isValidBeforeBufferTime(serverTime(-20), 15));

        // A punch-in 23 hours ago is within 24 hours; one 25 hours ago is not.
        assertTrue(DateTime_Parser.isValidPunchInFor24Hr(serverTime(-23 * 60)));
        assertFalse(DateTime_Parser.isValidPunchInFor24Hr(serverTime(-25 * 60)));
        // The before check holds while the time is still ahead, and the after check once it has
        // passed.
        assertTrue(DateTime_Parser.isValidBeforeTime(serverTime(5)));
        assertFalse(DateTime_Parser.isValidBeforeTime(serverTime(-5)));
        assertTrue(DateTime_Parser.isValidAfterTime(serverTime(-5)));
        assertFalse(DateTime_Parser.isValidAfterTime(serverTime(5)));
    }

    @Test
    public void durations() {
        // "1.5" is read as hours: 1.5 × 3,600,000 = 5,400,000 ms.
        assertEquals(5_400_000L, DateTime_Parser.getTimeStamp("1.5"));
        assertEquals("03:45:00", DateTime_Parser.additionOfTime("01:30:00", "02:15:00"));
        // The sum wraps at 24 hours: 23 + 2 = 25 shows as 01:00:00.
        assertEquals("01:00:00", DateTime_Parser.additionOfTime("23:00:00", "02:00:00"));

        long worked = 2 * 60 * MINUTE + 5 * MINUTE;
        // 09:00 to 11:05 is 2 h 5 min, 7,500,000 ms, whichever time comes first.
        assertEquals(worked, DateTime_Parser.getTimeDiffSec("2020-01-01 09:00:00", "2020-01-01 11:05:00"));
        assertEquals(worked, DateTime_Parser.getTimeDiffSec("2020-01-01 11:05:00", "2020-01-01 09:00:00"));
        assertEquals(DateTime_Parser.getTimeDiff("2020-01-01 09:00:00", "2020-01-02 11:05:00"),
                DateTime_Parser.getTimeDiff("2020-01-02 11:05:00", "2020-01-01 09:00:00"));
    }

    @Test
    public void textConversionsOfTheForms() {
        // Hour 0 shows as 12 Am, 12 as 12 Pm and 13 as 01 Pm, with "Am"/"Pm" written in this case.
        assertEquals("12:05 Am", DateTime_Parser.getTimePickerValue(0, 5));
        assertEquals("12:00 Pm", DateTime_Parser.getTimePickerValue(12, 0));
        assertEquals("01:05 Pm", DateTime_Parser.getTimePickerValue(13, 5));
        assertEquals("14:30:00", DateTime_Parser.get_24HOUR_TIME("02:30 PM"));
        assertEquals("02:30 PM", DateTime_Parser.get_12HOUR_TIME("14:30:00"));
        // Time text without seconds does not parse and gives null.
        assertNull(DateTime_Parser.get_24HOUR_TIME("14:30"));

        // Lenient parsing: day 32 of January rolls over into February.
        assertEquals("01-Feb-2020", DateTime_Parser.getDatee("32-01-2020"));
        // Both conversions only reorder the day, month and year into yyyy-MM-dd.
        assertEquals("2020-12-31", DateTime_Parser.getDate_for_delivery("31-12-2020"));
        assertEquals("2020-12-31", DateTime_Parser.getApIResponseDate("12/31/2020"));
        assertEquals("12/31/2020", DateTime_Parser.get_FROM_DATE_FEILDS("2020-12-31"));
        // The month comes back zero-based, as in Calendar, so January is 0.
        assertArrayEquals(new Integer[]{2020, 0, 15}, DateTime_Parser.getSplitDate("01/15/2020"));
        // A date-only day stays that day on a device west of UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // Read as UTC midnight, the 31st would be 19:00 on the 30th in New York; the output keeps
        // Thursday the 31st.
        assertEquals("Thu, Dec 31 2020", DateTime_Parser.get_FROM_DATE_("2020-12-31"));
    }
}
