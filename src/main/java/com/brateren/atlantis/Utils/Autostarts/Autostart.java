package com.brateren.atlantis.Utils.Autostarts;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.lang.reflect.Method;

/**
 * Reads whether the system lets this app start by itself. Only MIUI (Xiaomi) keeps such a switch
 * where an app can read it: its app-op 10008, read through AppOpsManager's hidden checkOpNoThrow.
 * Other systems give NO_INFO.
 */
public class Autostart {

    public enum State {
        ENABLED, DISABLED, NO_INFO, UNEXPECTED_RESULT
    }

    private static final int OP_MIUI_AUTO_START = 10008;

    private final Context context;

    public Autostart(Context context) {
        this.context = context;
    }

    public State getAutoStartState() {
        if (!"xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return State.NO_INFO;
        }
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOp = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int mode = (Integer) checkOp.invoke(appOps, OP_MIUI_AUTO_START, Process.myUid(), context.getPackageName());
            if (mode == AppOpsManager.MODE_ALLOWED) {
                return State.ENABLED;
            }
            return mode == AppOpsManager.MODE_IGNORED ? State.DISABLED : State.UNEXPECTED_RESULT;
        } catch (Exception e) {
            return State.NO_INFO;
        }
    }
}
