/*
 * Stand-in for AppKillerManager (com.thelittlefireman:AppKillerManager), which the registry here does not serve: only the members this app calls.
 * Opens the system settings screens where the user exempts the app from battery saving and lets it start.
 */
package com.thelittlefireman.appkillermanager.managers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class KillerManager {

    /**
     * The battery-optimization list where there is one (Android 6 and later), else the app's
     * details screen.
     */
    public static void doActionPowerSaving(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && start(context, new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))) {
            return;
        }
        doActionAutoStart(context);
    }

    /**
     * The app's details screen, where its start and background settings are.
     */
    public static void doActionAutoStart(Context context) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    private static boolean start(Context context, Intent intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
