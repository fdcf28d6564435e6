package com.brateren.atlantis.Utils;

import android.util.Log;

/**
 * Debug and error logging. The tag may be a String, a Class (its simple name is used) or any
 * object (the simple name of its class is used).
 */
public class LogUtils {

    public static void LOGD(Object tag, String message) {
        Log.d(tagOf(tag), String.valueOf(message));
    }

    public static void LOGE(Object tag, String message) {
        Log.e(tagOf(tag), String.valueOf(message));
    }

    private static String tagOf(Object tag) {
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return tag == null ? "Atlantis" : tag.getClass().getSimpleName();
    }
}
