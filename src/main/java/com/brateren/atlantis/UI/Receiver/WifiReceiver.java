/*
 * Schedules or cancels a repeating wake-up alarm that broadcasts to CellLocationReceiver,
 * depending on whether the GPS provider is enabled when this receiver gets a broadcast: GPS off
 * starts it, GPS on cancels it. Both paths build the PendingIntent with the same target, request
 * code and flags, so the cancel matches the one scheduled.
 */
package com.brateren.atlantis.UI.Receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.brateren.atlantis.AppConstant.AppConstant;

public class WifiReceiver extends BroadcastReceiver {
    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored for the helper methods, which read it instead of taking a parameter.
        this.context =context;

        final int wifiStateExtra = intent.getIntExtra(
                WifiManager.EXTRA_WIFI_STATE, -1);

        final boolean connected = WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction());

        // Any exception from the location or alarm services is printed and swallowed, so the
        // receiver does not crash.
        try {
            changeWifiState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void changeWifiState(){
        final LocationManager manager = (LocationManager) context.getSystemService( Context.LOCATION_SERVICE );
        if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
           startCellLocation();
        }else {
            stopCellLocation();
        }
    }
    public final void startCellLocation() {
        Intent intent = new Intent(context, CellLocationReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // The fixed request code lets stopCellLocation rebuild a matching PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, AppConstant.ALARM_CONNECTIONLOG_REQUEST_CODE, intent, flags);
        // RTC_WAKEUP wakes the device, and passing the current time makes the first broadcast due
        // at once.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Repeats every 175 minutes.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                AppConstant.ALARM_CONNECTIONLOG_TIME , pendingIntent);

    }

    // Stops the Cell Location service.
    public final void stopCellLocation() {
        // Disable the alarm tied to this app.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, CellLocationReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // Must match the PendingIntent from startCellLocation in target and request code, or
        // cancel removes nothing.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, AppConstant.ALARM_CONNECTIONLOG_REQUEST_CODE, intent, flags);
        alarmManager.cancel(pendingIntent);
    }
}
