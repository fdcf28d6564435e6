/*
 * Checks when logged location rows are uploaded and what becomes of them after. A punched-in shift
 * logs rows through logRow, then the AlarmShiftReceiver alarm or a punch-out sends them.
 * OnShift.uploaded() lists what the server received, and OnShift.rows() what is still stored
 * locally. A successful send empties the local log; a refused one leaves it for the next send.
 */
package com.brateren.atlantis.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.brateren.atlantis.UI.API.UserInfoApi;
import com.brateren.atlantis.UI.Receiver.AlarmShiftReceiver;
import com.brateren.atlantis.Utils.Common_Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The location log goes to users/user-app-info on the 35-minute alarm and at punch-out. */
@RunWith(RobolectricTestRunner.class)
public class UploadJobTest {

    /**
     * Logs exactly one row: the newest row is backdated nine minutes so the fix counts, and the
     * count check fails the test otherwise.
     */
    private static void logRow(double lat, double lng) throws Exception {
        long before = OnShift.rows();
        OnShift.lastRowMinutesAgo(9);
        OnShift.gpsFix(lat, lng);
        assertEquals(before + 1, OnShift.rows());
    }

    @Test
    public void theAlarmAndThePunchOutSendTheLogAndDeleteItOnSuccess() throws Exception {
        OnShift.punchedIn();
        logRow(40.7034, -74.0169);
        int sent = OnShift.uploaded().size();
        OnShift.fireAlarm(AlarmShiftReceiver.class);
        List<JsonObject> uploaded = OnShift.uploaded();
        assertEquals(sent + 1, uploaded.size());
        assertEquals("40.7034", uploaded.get(sent).get("lattitude").getAsString());
        assertEquals("Running", uploaded.get(sent).get("service_status").getAsString());
        // Success deletes the local rows, so the count drops to zero rather than back to an
        // earlier value.
        assertEquals(0, OnShift.rows());

        logRow(40.7032, -74.0171);
        assertEquals("ok", OnShift.punch(false));
        uploaded = OnShift.uploaded();
        assertEquals(sent + 2, uploaded.size());
        assertEquals("40.7032", uploaded.get(sent + 1).get("lattitude").getAsString());
        assertEquals(0, OnShift.rows());
        assertNull(OnShift.serverShift().openPunch());
        // The default is true, so an absent key fails too: punch-out must store false.
        assertFalse(Common_Utils.getSecurePreferences().getBoolean("isPunchIn", true));
        assertNull(OnShift.alarmFor(AlarmShiftReceiver.class));
    }

    @Test
    public void aRejectedUploadIsTriedSixTimesAndTheRowsKept() throws Exception {
        OnShift.punchedIn();
        logRow(40.7034, -74.0169);
        long rows = OnShift.rows();
        String token = Common_Utils.getSecurePreferences().getString("token");
        // Swaps in a session token the server refuses; the original is put back before punch-out.
        Common_Utils.getSecurePreferences().put("token", "Bearer ended-session");
        // failedCount is static and can still hold tries from earlier tests, so it is zeroed
        // before counting.
        UserInfoApi.failedCount = 0;
        int sent = OnShift.uploaded().size();
        OnShift.fireAlarm(AlarmShiftReceiver.class);
        // Six tries, none reaching the server's list, and the rows stay for the next send.
        assertEquals(6, UserInfoApi.failedCount);
        assertEquals(sent, OnShift.uploaded().size());
        assertEquals(rows, OnShift.rows());

        Common_Utils.getSecurePreferences().put("token", token);
        assertEquals("ok", OnShift.punch(false));
        assertEquals(sent + 1, OnShift.uploaded().size());
        assertEquals(0, OnShift.rows());
    }
}
