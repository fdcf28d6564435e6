/*
 * Records a completed boot by setting the "punchout_boot" flag to true in secure preferences.
 */
package com.brateren.atlantis.UI.Receiver;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.LogUtils;
import com.brateren.atlantis.Utils.SecurePreferences;

public class BootReceiver extends WakefulBroadcastReceiver {
    /**
     * Set on each receive; holds the preferences instance used to write the flag.
     */
    public SecurePreferences securePreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.LOGD("BootReceiver","Boot Complete");

        securePreferences = Common_Utils.getSecurePreferences();
        securePreferences.putBoolean("punchout_boot",true);

    }
}
