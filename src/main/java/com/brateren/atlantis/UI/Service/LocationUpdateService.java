package com.brateren.atlantis.UI.Service;

import android.content.Context;
import android.content.Intent;

import com.brateren.atlantis.AtlantisApp;

/**
 * Stops the fused-location tracking service (LocationUpdatesServiceNew) when the user is no
 * longer punched in, as MyLocationService.stopService does for the LocationManager one.
 */
public final class LocationUpdateService {

    private LocationUpdateService() {
    }

    /**
     * Ends the started state that requestLocationUpdates gave the service. Screens still bound
     * to it remove their updates on the StopLocationService event that ShiftLogMaintain posts.
     */
    public static void stopService() {
        try {
            Context context = AtlantisApp.getAppContext();
            context.stopService(new Intent(context, LocationUpdatesServiceNew.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
