/*
 * Stand-in for tess-two's leptonica classes (com.rmtheis:tess-two), whose native code is built for
 * Android devices and can't load on this host: only the members this app calls. The images are kept
 * and worked on in Java.
 */
package com.googlecode.leptonica.android;

/**
 * An image of 8 bits a pixel (grey levels 0..255) or 1 bit a pixel (1 black, 0 white), one byte a
 * pixel, row by row.
 */
public class Pix {

    final int width, height, depth;
    final byte[] data;

    Pix(int width, int height, int depth, byte[] data) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.data = data;
    }

    /** A copy of the pixels, one byte each. */
    public byte[] getData() {
        return data.clone();
    }

    /** Frees the image; the pixels are Java memory here, so nothing is held. */
    public void recycle() {
    }
}
