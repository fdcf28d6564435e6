/*
 * Stand-in for tess-two's leptonica classes (com.rmtheis:tess-two), whose native code is built for
 * Android devices and can't load on this host: only the members this app calls.
 */
package com.googlecode.leptonica.android;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class ReadFile {

    private ReadFile() {
    }

    /** The bitmap's grey levels (luminance 0.299 R + 0.587 G + 0.114 B), 8 bits a pixel. */
    public static Pix readBitmap(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] grey = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            grey[i] = (byte) ((299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000);
        }
        return new Pix(width, height, 8, grey);
    }
}
