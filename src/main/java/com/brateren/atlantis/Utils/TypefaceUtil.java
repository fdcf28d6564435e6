package com.brateren.atlantis.Utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's built-in static faces (DEFAULT, SERIF, SANS_SERIF, MONOSPACE) with a
 * font from the assets, so every view using that family shows the asset font.
 */
public class TypefaceUtil {

    /**
     * A missing asset or a field that can't be written leaves the system face in place.
     */
    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        try {
            Typeface customFont = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);
            Field field = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            field.setAccessible(true);
            field.set(null, customFont);
        } catch (Exception e) {
            LogUtils.LOGE(TypefaceUtil.class, "Can not set custom font " + customFontFileNameInAssets + " instead of " + defaultFontNameToOverride + ": " + e);
        }
    }
}
