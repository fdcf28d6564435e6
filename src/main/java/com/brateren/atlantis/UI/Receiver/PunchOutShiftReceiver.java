/*
 * Broadcast receiver that only prints a line to standard output for any broadcast it receives.
 */
package com.brateren.atlantis.UI.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PunchOutShiftReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("PunchOutShiftReceiver autoPunchOut ");
    }
}
