/*
 * Stand-in for tess-two's leptonica classes (com.rmtheis:tess-two), whose native code is built for
 * Android devices and can't load on this host: only the members this app calls.
 */
package com.googlecode.leptonica.android;

public final class GrayQuant {

    private GrayQuant() {
    }

    /** A 1-bit image of an 8-bit one: grey levels below thresh become black, the others white. */
    public static Pix pixThresholdToBinary(Pix pixs, int thresh) {
        if (pixs.depth != 8) {
            throw new IllegalArgumentException("Source pix must be 8 bpp");
        }
        byte[] binary = new byte[pixs.data.length];
        for (int i = 0; i < binary.length; i++) {
            binary[i] = (byte) ((pixs.data[i] & 0xFF) < thresh ? 1 : 0);
        }
        return new Pix(pixs.width, pixs.height, 1, binary);
    }
}
