package com.brateren.atlantis.Utils.MlKit;

/**
 * Otsu's method: picks the grey level that best splits the pixels into a dark and a light class,
 * i.e. the level that maximises the variance between the two classes.
 */
public class OtsuThresholder {

    /**
     * Each byte is read as an unsigned grey level 0..255. Returns the threshold: levels at or
     * below it are the dark class. An empty array gives 0.
     */
    public int doThreshold(byte[] data) {
        int[] histogram = new int[256];
        for (byte value : data) {
            histogram[value & 0xFF]++;
        }
        long total = data.length;
        long sum = 0;
        for (int level = 0; level < 256; level++) {
            sum += (long) level * histogram[level];
        }
        long sumDark = 0;
        long countDark = 0;
        double bestVariance = 0;
        int threshold = 0;
        for (int level = 0; level < 256; level++) {
            countDark += histogram[level];
            if (countDark == 0) {
                continue;
            }
            long countLight = total - countDark;
            if (countLight == 0) {
                break;
            }
            sumDark += (long) level * histogram[level];
            double meanDark = (double) sumDark / countDark;
            double meanLight = (double) (sum - sumDark) / countLight;
            double variance = (double) countDark * countLight * (meanDark - meanLight) * (meanDark - meanLight);
            if (variance > bestVariance) {
                bestVariance = variance;
                threshold = level;
            }
        }
        return threshold;
    }
}
