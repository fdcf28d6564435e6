/*
 * Each broadcast, such as the repeating alarm MyGPSReceiver schedules, constructs a NetworkInfoApi
 * with the received context; exceptions are printed and swallowed.
 */
package com.brateren.atlantis.UI.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brateren.atlantis.UI.API.NetworkInfoApi;

public class CellLocationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            new NetworkInfoApi(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
