/*
 * A Handler that, after receiving message 0, re-sends message 0 to itself every 1000 ms while
 * holding the dashboard activity only weakly.
 */
package com.brateren.atlantis.Utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;

import java.lang.ref.WeakReference;

public class UIUpdateHandler extends Handler {
    WeakReference<EmployeeDashboardActivity> weakReference;

    public UIUpdateHandler(EmployeeDashboardActivity activity) {
        weakReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {

            Log.isLoggable("ContentValues", Log.VERBOSE);

            // This re-post keeps the one-second loop running until the message is removed.
            sendEmptyMessageDelayed(0, 1000);
        }
    }
}
