/*
 * On each broadcast, calls Common_Utils.isNetworkAvailable and builds a GPSTracker for the
 * context, keeping neither. As a PunchApiView, a successful punch removes the "storeshift" entry
 * from secure preferences and posts CurrentShiftRefresh; the progress and error callbacks do
 * nothing.
 */
package com.brateren.atlantis.UI.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;
import com.brateren.atlantis.UI.API.Punch.PunchApiView;
import com.brateren.atlantis.UI.Event.CurrentShiftRefresh;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.GPS_Location.GPSTracker;
import com.brateren.atlantis.Utils.SecurePreferences;

import org.greenrobot.eventbus.EventBus;

public class MyDataConnectionReceiver extends BroadcastReceiver implements PunchApiView {
    public SecurePreferences securePreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        Common_Utils.isNetworkAvailable();
        new GPSTracker(context);
    }

    @Override
    public void showPunchProgress() {

    }

    @Override
    public void onSuccess(String success, ShiftPunchParam param) {
        // The stored shift is removed before the refresh event, so listeners that reload data no
        // longer find "storeshift".
        securePreferences = Common_Utils.getSecurePreferences();
        securePreferences.removeValue("storeshift");
        EventBus.getDefault().post(new CurrentShiftRefresh(true));
    }

    @Override
    public void onError(String error) {

    }
}
