/*
 * Responds to location provider changes. When the GPS provider is off, it runs the GPS auto
 * punch-out in ShiftLogMaintain and starts a repeating wake-up alarm that fires
 * CellLocationReceiver; when GPS is on, it cancels that alarm. Every broadcast ends by posting
 * CheckLocationEvent(false), even when the work above throws. The punch callbacks post
 * CurrentShiftRefresh on success and otherwise do nothing.
 */
package com.brateren.atlantis.UI.Receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;
import com.brateren.atlantis.UI.API.Punch.PunchApiView;
import com.brateren.atlantis.UI.Event.CheckLocationEvent;
import com.brateren.atlantis.UI.Event.CurrentShiftRefresh;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ShiftLogMaintain;

import org.greenrobot.eventbus.EventBus;

public class MyGPSReceiver extends BroadcastReceiver implements PunchApiView {
    /**
     * Set at the start of each onReceive; startCellLocation and stopCellLocation build their
     * intents with it.
     */
    public Context context;
    public ShiftLogMaintain shiftLogMaintain;
    public static String TAG = MyGPSReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        this.context = context;
        Common_Utils.getSecurePreferences();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);


        try {
            // The punch-out runs before the alarm is set, so an exception in it skips
            // startCellLocation; the catch then still lets the event be posted.
            if (false == locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                autoPunchOut();
                System.out.println("+++++ onReceive if");
                startCellLocation();
            } else {
                System.out.println("+++++ onReceive else");
                stopCellLocation();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        EventBus.getDefault().post(new CheckLocationEvent(false));

    }


    /**
     * Uses the same request code, target and flags as stopCellLocation, so stopCellLocation finds
     * and cancels the pending intent scheduled here. Scheduling it again replaces the existing
     * alarm rather than adding a second one.
     */
    public final void startCellLocation() {
        Intent myIntent = new Intent(context, CellLocationReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // From Android 12 (S) a pending intent must declare its mutability, so FLAG_IMMUTABLE
        // replaces FLAG_UPDATE_CURRENT there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, AppConstant.ALARM_CONNECTIONLOG_REQUEST_CODE, myIntent, flags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The repeat interval is 10,500,000 ms, which is 175 minutes. The first run
        // is immediate.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AppConstant.ALARM_CONNECTIONLOG_TIME,
                pendingIntent);
    }

    public final void stopCellLocation() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent myIntent = new Intent(context, CellLocationReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, AppConstant.ALARM_CONNECTIONLOG_REQUEST_CODE, myIntent, flags);
        alarmManager.cancel(pendingIntent);
    }


    /**
     * Delegates to a new ShiftLogMaintain on each call.
     */
    public final void autoPunchOut() {

        shiftLogMaintain = new ShiftLogMaintain();
        shiftLogMaintain.autoPunchOutByGps();

    }

    @Override
    public void showPunchProgress() {
    }


    /**
     * Asks listeners of CurrentShiftRefresh to reload the shift.
     */
    @Override
    public void onSuccess(String success, ShiftPunchParam param) {
        EventBus.getDefault().post(new CurrentShiftRefresh(true));
    }

    @Override
    public void onError(String error) {
    }
}
