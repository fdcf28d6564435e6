/*
 * Records in secure preferences, under "timechangetag", whether automatic date/time is switched
 * off, each time the system time or date is changed. Other actions only produce the log line.
 */
package com.brateren.atlantis.UI.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.brateren.atlantis.UI.Activity.DateChangeActivity;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.LogUtils;
import com.brateren.atlantis.Utils.SecurePreferences;

public class TimeChangedReceiver extends BroadcastReceiver  {
    public static final String TIME_SERVER = "time-a.nist.gov";
    public Context context;
    public SecurePreferences securePreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        LogUtils.LOGD(DateChangeActivity.class.getSimpleName(), "Time is updated !");
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_TIME_CHANGED)
                || action.equals(Intent.ACTION_DATE_CHANGED)) {
            this.context = context;
            securePreferences = Common_Utils.getSecurePreferences();
            // The stored value is true when auto time is off and false when it is on.
            boolean flag = checkAutoDateTime();
            if (flag) {
                securePreferences.putBoolean("timechangetag", true);
            } else {
                securePreferences.putBoolean("timechangetag", false);
            }
        }
    }

    // Returns true when automatic date/time is turned off.
    public final boolean checkAutoDateTime() {
        int autoTime = 0;

        boolean flag = false;
        // From API 17 the auto-time setting is read from Settings.Global; older devices keep it in
        // Settings.System.
        if (Build.VERSION.SDK_INT >= 17) {
            // A missing setting defaults to 0, which counts as auto time off.
            autoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        } else {
            autoTime = Settings.System.getInt(context.getContentResolver(), Settings.System.AUTO_TIME, 0);
        }

        LogUtils.LOGD(DateChangeActivity.class.getSimpleName(), "Auto check " + autoTime);
        if (autoTime == 0) {
            flag = true;
        }

        return flag;
    }


}
