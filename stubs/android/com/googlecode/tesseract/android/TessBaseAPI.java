/*
 * Stand-in for tess-two (com.rmtheis:tess-two), which the registry serves but whose native code is
 * built for Android devices and can't load on this host: only the members this app calls.
 * Recognition is handed on to Tesseract through tess4j (net.sourceforge.tess4j), on the host's
 * libtesseract and the language data the app copies out of its assets.
 */
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

import java.awt.image.BufferedImage;
import java.io.File;

public class TessBaseAPI {

    /** Tesseract's legacy engine alone. */
    public static final int OEM_TESSERACT_ONLY = 0;
    /** Whatever engine the language data holds. */
    private static final int OEM_DEFAULT = 3;

    private Tesseract tesseract;
    private BufferedImage image;

    /**
     * datapath is the folder that holds tessdata/<language>.traineddata, as tess-two wants it. The
     * eng data served here (Tesseract 4 and later) holds only the LSTM engine, so a request for the
     * legacy engine alone runs with what the data holds.
     */
    public boolean init(String datapath, String language, int ocrEngineMode) {
        File tessdata = new File(datapath, "tessdata");
        for (String lang : language.split("\\+")) {
            if (!new File(tessdata, lang + ".traineddata").isFile()) {
                throw new IllegalArgumentException("Data file not found at " + new File(tessdata, lang + ".traineddata"));
            }
        }
        tesseract = new Tesseract();
        tesseract.setDatapath(tessdata.getAbsolutePath());
        tesseract.setLanguage(language);
        tesseract.setOcrEngineMode(ocrEngineMode == OEM_TESSERACT_ONLY ? OEM_DEFAULT : ocrEngineMode);
        return true;
    }

    /** Tesseract's own messages go to tess4j's log whatever is set here. */
    public void setDebug(boolean enabled) {
    }

    public void setImage(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
    }

    /** The text read from the image, trimmed. */
    public String getUTF8Text() {
        if (tesseract == null || image == null) {
            throw new IllegalStateException("init and setImage come first");
        }
        try {
            return tesseract.doOCR(image).trim();
        } catch (TesseractException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Frees the engine; init must run again before the next use. */
    public void end() {
        tesseract = null;
        image = null;
    }
}
