/*
 * Exercises SecurePreferences, the app's encrypted key-value store over a SharedPreferences file.
 * Values written through the app's instance are read back through a second instance on the same
 * file and key. The raw file is then scanned to show that neither names nor values appear as
 * written. A second test checks how Common_Utils reads the travel-only shift flag from the same
 * store.
 */
package com.brateren.atlantis.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SecurePreferencesTest {

    @Test
    public void valuesComeBackFromTheAppStoreButAreNotKeptAsPlainText() {
        SecurePreferences store = Common_Utils.getSecurePreferences();
        store.put("access_token", "Bearer abc123");
        store.putBoolean(AppConstant.IS_PUNCHIN, true);
        store.putObject("status", new Gson().fromJson("{\"response\":\"success\",\"message\":\"Welcome\"}", Status.class));

        // A second store over the same file and key (as after a restart) reads the same entries.
        SecurePreferences reopened = new SecurePreferences(RuntimeEnvironment.getApplication(), AppConstant.Login_PREF_TAG, AppConstant.Secure_PREF_KEY);
        assertEquals("Bearer abc123", reopened.getString("access_token"));
        assertTrue(reopened.getBoolean(AppConstant.IS_PUNCHIN, false));
        // Common_Utils reads the punch-in flag from the same store, so it sees the value written
        // above.
        assertTrue(Common_Utils.getPunchinStatus());
        assertEquals("Welcome", reopened.getObject("status", Status.class).getMessage());

        // Missing keys: null, the given default, null object.
        assertNull(reopened.getString("never_set"));
        assertFalse(reopened.getBoolean("never_set", false));
        assertTrue(reopened.getBoolean("never_set", true));
        assertNull(reopened.getObject("never_set", Status.class));

        // Reads the underlying file directly, without decryption, to get the stored names and
        // values as they sit on disk.
        Map<String, ?> raw = storedEntries();
        for (Map.Entry<String, ?> entry : raw.entrySet()) {
            String text = entry.getKey() + "=" + entry.getValue();
            // "true" is in the list so the boolean is shown to be encoded too, not kept as a plain
            // preference boolean.
            for (String plain : new String[]{"access_token", "abc123", AppConstant.IS_PUNCHIN, "true", "Welcome", "success"}) {
                assertFalse(text + " shows " + plain, text.contains(plain));
            }
        }
        // Each write draws a fresh IV: writing the same value again changes the stored text.
        store.put("access_token", "Bearer abc123");
        Map<String, ?> again = storedEntries();
        // Counts stored entries whose value changed. Exactly one must change, the token, which
        // also requires the token's stored name to stay the same across writes while only its
        // value differs.
        int changed = 0;
        for (String key : raw.keySet()) {
            changed += raw.get(key).equals(again.get(key)) ? 0 : 1;
        }
        assertEquals(1, changed);

        // A null value removes the entry.
        store.put("access_token", null);
        assertFalse(store.containsKey("access_token"));
        // The reopened instance shares the file, so it sees the removal at once.
        assertNull(reopened.getString("access_token"));
    }

    private static Map<String, ?> storedEntries() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppConstant.Login_PREF_TAG, Context.MODE_PRIVATE).getAll();
    }

    @Test
    public void travelOnlyShiftFlagIsSetWhenTheStoredValueHoldsOne() {
        SecurePreferences store = Common_Utils.getSecurePreferences();
        // An unset flag reads as false. The value "1" turns it on, while "0" and a single space do
        // not.
        assertFalse(Common_Utils.getTravelShiftFlag());
        store.put(AppConstant.TRAVEL_SHIFT_ONLY_FLAG, "1");
        assertTrue(Common_Utils.getTravelShiftFlag());
        store.put(AppConstant.TRAVEL_SHIFT_ONLY_FLAG, "0");
        assertFalse(Common_Utils.getTravelShiftFlag());
        store.put(AppConstant.TRAVEL_SHIFT_ONLY_FLAG, " ");
        assertFalse(Common_Utils.getTravelShiftFlag());
    }
}
