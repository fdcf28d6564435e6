/*
 * Checks the cell-tower fallback for location. With GPS disabled, a Wi-Fi state broadcast must
 * make the app schedule a repeating alarm for CellLocationReceiver. Firing that alarm stores a
 * latitude and a longitude as strings in the secure store. Turning GPS back on and sending the
 * broadcast again must cancel the alarm.
 */
package com.brateren.atlantis.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import com.brateren.atlantis.Screens;
import com.brateren.atlantis.UI.Receiver.CellLocationReceiver;
import com.brateren.atlantis.Utils.Common_Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;

import java.util.List;

/** With GPS off, the cell alarm reads the serving tower and stores where the service puts it. */
@RunWith(RobolectricTestRunner.class)
public class CellFallbackJobTest {

    @Test
    public void withGpsOffTheCellAlarmStoresTheTowersPlace() throws Exception {
        // Grants fine location and phone state before any cell data is read.
        shadowOf(OnShift.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // One registered LTE cell, the serving tower, is the only entry the telephony shadow
        // returns.
        CellInfo tower = CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(CellIdentityLteBuilder.newBuilder()
                .setMcc("310").setMnc("260").setTac(7033).setCi(40521).build()).build();
        shadowOf((TelephonyManager) OnShift.app().getSystemService(Context.TELEPHONY_SERVICE)).setAllCellInfo(List.of(tower));
        shadowOf(OnShift.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The Wi-Fi state broadcast is the trigger that schedules or cancels the alarm in this
        // test.
        OnShift.app().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        Screens.settle();
        assertEquals(10500000L, OnShift.alarmFor(CellLocationReceiver.class).getIntervalMs());

        OnShift.fireAlarm(CellLocationReceiver.class);
        assertEquals("40.7035", Common_Utils.getSecurePreferences().getString("latitude"));
        assertEquals("-74.0165", Common_Utils.getSecurePreferences().getString("longitude"));

        shadowOf(OnShift.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        OnShift.app().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        Screens.settle();
        // Null here means no scheduled alarm targets CellLocationReceiver any more.
        assertNull(OnShift.alarmFor(CellLocationReceiver.class));
    }
}
