/*
 * Checks the Common_Utils helpers for text checks, money and name forms, span trimming, tap
 * throttling and time zones. Robolectric supplies Html, spans and the shadow system clock that the
 * tap test moves forward. The zone test changes the JVM-wide default zone, so the value captured
 * when each instance is created is put back after every test.
 */
package com.brateren.atlantis.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class Common_UtilsTest {

    /**
     * JUnit makes a new instance for each test, so this is read before any test body changes the
     * zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void textChecksAndFormsTheScreensUse() {
        assertFalse(Common_Utils.isNotNullOrEmpty(null));
        assertFalse(Common_Utils.isNotNullOrEmpty(""));
        // Whitespace only counts as empty, while the word "null" counts as text.
        assertFalse(Common_Utils.isNotNullOrEmpty(" \t\n"));
        assertTrue(Common_Utils.isNotNullOrEmpty("null"));
        assertTrue(Common_Utils.isNotNullOrEmpty(" a "));

        // The JSON check also rejects "null", an empty object and an empty array, after trimming.
        for (String missing : new String[]{null, " ", "null", "{}", " [] "}) {
            assertFalse(missing, Common_Utils.isNotNullOrEmptyJSON(missing));
        }
        assertTrue(Common_Utils.isNotNullOrEmptyJSON("{\"id\":1}"));

        assertEquals("Approved", Common_Utils.toCamelCase("APPROVED"));
        // Each word gets an upper-case first letter and lower case for the rest; null gives an
        // empty string.
        assertEquals("Jane Mary", Common_Utils.toCamelCase("jANE mARY"));
        assertEquals("", Common_Utils.toCamelCase(null));

        // Numbers get two decimals after "$"; text that is not a number is passed through after
        // "$", and null is treated as 0.
        assertEquals("$120.50", Common_Utils.getInDoller("120.5"));
        assertEquals("$0.00", Common_Utils.getInDoller("0"));
        assertEquals("$n/a", Common_Utils.getInDoller("n/a"));
        assertEquals("$0.00", Common_Utils.getInDoller(null));

        // Html.fromHtml ends a paragraph with newlines; trimSpace drops them and keeps the styling.
        Spanned html = Html.fromHtml("<p><b>Gate code</b> 1234</p>", Html.FROM_HTML_MODE_LEGACY);
        CharSequence trimmed = Common_Utils.trimSpace(html);
        assertEquals("Gate code 1234", trimmed.toString());
        // Exactly one StyleSpan, the bold, survives the trim.
        assertEquals(1, ((Spanned) trimmed).getSpans(0, trimmed.length(), StyleSpan.class).length);
        assertEquals("", Common_Utils.trimSpace(new SpannableStringBuilder("  \n ")).toString());
    }

    @Test
    public void tapsWithinASecondOfTheLastAcceptedOneAreDropped() {
        // The clock first moves on 5 s so the first tap is accepted whatever time was stored
        // before; after that, a tap 999 ms later is dropped and one at exactly 1000 ms is
        // accepted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertTrue(Common_Utils.handleMultipleClick());
        assertFalse(Common_Utils.handleMultipleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        assertFalse(Common_Utils.handleMultipleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(Common_Utils.handleMultipleClick());
    }

    @Test
    public void offsetAndServerTimesFollowTheirZones() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // The offset reads as sign, hours and minutes, keeping half-hour zones such as +05:30.
        assertEquals("+05:30", Common_Utils.getTimeOffset());
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:30"));
        assertEquals("-03:30", Common_Utils.getTimeOffset());
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("+00:00", Common_Utils.getTimeOffset());

        // Server times are UTC whatever the device zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // 1577869200000 ms is 09:00 UTC; read as New York time it would come out 5 hours, or
        // 18,000,000 ms, later.
        assertEquals(1577869200000L, Common_Utils.getTimeStampp("2020-01-01 09:00:00"));
        // A date in slash form does not match the pattern and gives 0, just as null does.
        assertEquals(0, Common_Utils.getTimeStampp("01/01/2020"));
        assertEquals(0, Common_Utils.getTimeStampp(null));
    }
}
