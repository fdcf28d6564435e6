/*
 * Checks the ResponseHandle helpers that turn a parsed server Status into true or false, and which
 * of them show the server's message as a toast. Each case builds a Status through Gson, calls one
 * helper, and then reads Robolectric's toast record, so each toast assertion depends on the call
 * just before it.
 */
package com.brateren.atlantis.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandleTest {

    /**
     * Toast text expected when a helper gets a null Status; the newline and the space after it
     * must match exactly.
     */
    private static final String UNREACHABLE = "Servers cannot be reached.\n Please try again";

    /**
     * Builds a Status the way a response body would be parsed, by splicing both values into a JSON
     * object string.
     */
    private static Status status(String response, String message) {
        return new Gson().fromJson("{\"response\":\"" + response + "\",\"message\":\"" + message + "\"}", Status.class);
    }

    @Test
    public void successIsTheWordSuccessInAnyCaseAndNoStatusIsFailure() {
        assertTrue(ResponseHandle.getStatus(status("success", "")));
        assertTrue(ResponseHandle.getStatus(status("SUCCESS", "")));
        assertFalse(ResponseHandle.getStatus(status("success_partial", "")));
        assertFalse(ResponseHandle.getStatus(status("error", "")));
        assertFalse(ResponseHandle.getStatus(null));
        assertTrue(ResponseHandle.getShiftStatus(status("Success", "")));
        assertFalse(ResponseHandle.getEODRStatus(null));
        // None of getStatus, getShiftStatus or getEODRStatus shows a toast, even for a failure or
        // a null Status.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void getStatusPost2MatchesAnyResponseContainingLowerCaseSuccess() {
        // Unlike getStatus, this helper looks for the lowercase word inside the response. So
        // "success_partial" passes and "SUCCESS" fails, and the message is toasted either way.
        assertTrue(ResponseHandle.getStatusPost2(status("success_partial", "Saved in part")));
        assertEquals("Saved in part", ShadowToast.getTextOfLatestToast());
        assertFalse(ResponseHandle.getStatusPost2(status("SUCCESS", "Upper case")));
        assertEquals("Upper case", ShadowToast.getTextOfLatestToast());
        assertFalse(ResponseHandle.getStatusPost2(null));
        assertEquals(UNREACHABLE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toastsOfThePostVariants() {
        assertTrue(ResponseHandle.getStatusPost(status("success", "Expense saved")));
        assertEquals("Expense saved", ShadowToast.getTextOfLatestToast());
        assertFalse(ResponseHandle.getStatusPost(status("error", "Amount is required")));
        assertEquals("Amount is required", ShadowToast.getTextOfLatestToast());

        // getStatusPost1 is silent on success, so the toast count taken here must not grow.
        int shown = ShadowToast.shownToastCount();
        assertTrue(ResponseHandle.getStatusPost1(status("success", "Quiet")));
        assertEquals(shown, ShadowToast.shownToastCount());
        assertFalse(ResponseHandle.getStatusPost1(status("error", "Shift not found")));
        assertEquals("Shift not found", ShadowToast.getTextOfLatestToast());
        assertFalse(ResponseHandle.getStatusPost1(null));
        assertEquals(UNREACHABLE, ShadowToast.getTextOfLatestToast());
    }
}
