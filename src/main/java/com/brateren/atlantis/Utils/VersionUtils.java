package com.brateren.atlantis.Utils;

import android.os.Build;

/**
 * Checks of the running Android version.
 */
public class VersionUtils {

    /**
     * True on Lollipop (API 21) and later.
     */
    public static boolean isAfter21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * True on Nougat (API 24) and later, where file:// URIs may no longer leave the app.
     */
    public static boolean isAfter24() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
