package com.brateren.atlantis.Utils;

import android.os.Process;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves this process's log buffer to a file, so a technician's device can hand over what happened
 * while the location service ran.
 */
public class MyAppLogReader {

    /**
     * Writes the output of "logcat -d" for this process to
     * <app external files>/app_logsr/log_yyyyMMdd_HHmmss.txt.
     */
    public static void storeLogFile() throws IOException {
        File dir = AtlantisApp.getAppContext().getExternalFilesDir(AppConstant.APP_LOGS);
        if (dir == null) {
            dir = new File(AtlantisApp.getAppContext().getFilesDir(), AppConstant.APP_LOGS);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can not create " + dir);
        }
        File file = new File(dir, "log_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".txt");
        java.lang.Process logcat = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time", "--pid=" + Process.myPid()});
        try (InputStream in = logcat.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            logcat.destroy();
        }
    }
}
