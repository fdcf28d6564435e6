/*
 * Keeps one boolean under a single key in the app's default shared preferences; the getter reads
 * it and the setter overwrites it.
 */
package com.brateren.atlantis.Utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Remembers, across restarts, whether the location service was asked for location updates.
 */
public class LocationUtils {

    public static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting_location_updates";

    public static boolean requestingLocationUpdates(Context context) {
        // Gives false when the key was never written, such as on first run or after app data is
        // cleared.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_REQUESTING_LOCATION_UPDATES, false);
    }

    public static void setRequestingLocationUpdates(Context context, boolean requestingLocationUpdates) {
        // apply() saves in the background, yet later reads in this process see the new value at
        // once.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(KEY_REQUESTING_LOCATION_UPDATES, requestingLocationUpdates).apply();
    }
}
