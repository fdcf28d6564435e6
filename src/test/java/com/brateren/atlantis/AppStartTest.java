/*
 * Robolectric creates the application before the test runs. The test waits for its queued work,
 * then reads what it left in the shadow application: the registered receivers by simple class name
 * and the broadcast intents it sent. It then checks two remote config values.
 */
package com.brateren.atlantis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.HashSet;
import java.util.Set;

/** AtlantisApp.onCreate runs whole: every receiver registered, the GPS check broadcast, config defaults. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theApplicationRegistersItsReceiversAndStartsTheGpsCheck() throws Exception {
        // Lets posted work and any network callbacks started during startup finish before anything
        // is read.
        Screens.settle();
        Set<String> receivers = new HashSet<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            receivers.add(wrapper.getBroadcastReceiver().getClass().getSimpleName());
        }
        // Uses containsAll, so other receivers may be registered too; on failure the message lists
        // the names found.
        assertTrue(receivers.toString(), receivers.containsAll(java.util.Arrays.asList("MyDataConnectionReceiver",
                "MyLocationAutoReceiver", "BatteryCheckAutoReceiver", "BootReceiver", "MyGPSReceiver", "WifiReceiver")));
        boolean gpsCheckSent = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Any one sent intent with this action is enough.
            gpsCheckSent |= "com.brateren.atlantis.intent.action.AutoCheckLocation".equals(sent.getAction());
        }
        assertTrue(gpsCheckSent);
        // No fetch takes place here, so these are the values the app set at startup.
        assertFalse(FirebaseRemoteConfig.getInstance().getBoolean("force_update_required"));
        assertEquals(BuildConfig.VERSION_NAME, FirebaseRemoteConfig.getInstance().getString("force_update_current_version"));
    }
}
