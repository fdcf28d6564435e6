package com.brateren.atlantis.Utils.MlKit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class OtsuThresholderTest {

    private static byte[] pixels(int... levelAndCount) {
        byte[] data = new byte[0];
        for (int i = 0; i < levelAndCount.length; i += 2) {
            int from = data.length;
            data = Arrays.copyOf(data, from + levelAndCount[i + 1]);
            Arrays.fill(data, from, data.length, (byte) levelAndCount[i]);
        }
        return data;
    }

    @Test
    public void thresholdSplitsDarkFromLightReadingBytesAsUnsigned() {
        // Text (50 and 60) on paper (220): 60 is the last dark level, so it is the threshold,
        // although 220 is a negative byte.
        assertEquals(60, new OtsuThresholder().doThreshold(pixels(50, 30, 60, 70, 220, 100)));
        // A faint mark (200) on white (250): both above 127, so a signed read would misplace them.
        assertEquals(200, new OtsuThresholder().doThreshold(pixels(250, 90, 200, 10)));
        // Nothing to split: one level only, or no pixels.
        assertEquals(0, new OtsuThresholder().doThreshold(pixels(128, 40)));
        assertEquals(0, new OtsuThresholder().doThreshold(new byte[0]));
    }
}
