/*
 * Stand-in for tess-two's leptonica classes (com.rmtheis:tess-two), whose native code is built for
 * Android devices and can't load on this host: only the members this app calls.
 */
package com.googlecode.leptonica.android;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class WriteFile {

    private WriteFile() {
    }

    /** An ARGB_8888 bitmap of the image: grey levels as grey, 1-bit pixels as black and white. */
    public static Bitmap writeBitmap(Pix pixs) {
        int[] pixels = new int[pixs.data.length];
        for (int i = 0; i < pixels.length; i++) {
            int level = pixs.depth == 1 ? (pixs.data[i] == 1 ? 0 : 255) : pixs.data[i] & 0xFF;
            pixels[i] = Color.rgb(level, level, level);
        }
        return Bitmap.createBitmap(pixels, pixs.width, pixs.height, Bitmap.Config.ARGB_8888);
    }
}
