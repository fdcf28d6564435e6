/*
 * Takes a location broadcast carrying latitude and longitude extras, reads the current shift
 * stored as JSON in secure preferences, and hands it to a punch-out check or a punch-in check
 * depending on a stored boolean flag. Both checks first require DateTime_Parser to accept the
 * shift's from/to times and then compare the reported position with the project's address and
 * punch area through GPSTracker, with opposite outcomes. The coordinates kept in fields by
 * onReceive are later copied into the request built by getPunchParam, so they must be received
 * first. As the PunchApiView, a successful punch posts a CurrentShiftRefresh event. When
 * updateCountDownText finds no time left, it opens the dashboard if the app is in the foreground
 * and shows a notification otherwise.
 */
package com.brateren.atlantis.UI.Receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.core.app.TaskStackBuilder;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.UI.API.Punch.PunchApiPresenterImpl;
import com.brateren.atlantis.UI.API.Punch.PunchApiView;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Event.CurrentShiftRefresh;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.GPS_Location.GPSTracker;
import com.brateren.atlantis.Utils.LogUtils;
import com.brateren.atlantis.Utils.NotificationHelper;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class MyLocationReceiver extends BroadcastReceiver implements PunchApiView {
    public NotificationHelper notificationHelper;
    /**
     * Only ever cancelled in pauseTimer, which allows it to be null.
     */
    public CountDownTimer mCountDownTimer;
    public boolean mTimerRunning;
    /**
     * Remaining time in milliseconds: 12000 is 12 seconds, which formats as "00:12".
     */
    public long mTimeLeftInMillis = 12000;

    /**
     * updateCountDownText does nothing unless this shift id is non-empty.
     */
    public String strShiftId;
    /**
     * Overwritten by each punch check with the status of the shift it was given.
     */
    public String punchStatus;
    public double latitude;
    public double longitude;

    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing extra falls back to -1.
        latitude = intent.getDoubleExtra("latitude", -1);
        longitude = intent.getDoubleExtra("longitude", -1);

        // Returns only when both values are -1, so latitude -1 with longitude 30 still goes on to
        // a punch check.
        if (latitude == -1 && longitude == -1) {
            return;
        } else {
            SecurePreferences securePreferences= Common_Utils.getSecurePreferences();
            // When "currentshiftchangetag" is true the stored shift is parsed and passed to
            // punchOutCall only if present.
            if(securePreferences.getBoolean("currentshiftchangetag",false)){
                // Both branches read the same stored shift; only the flag decides which handler
                // gets it, and the null check skips the call when the JSON gives no shift.
                String json = securePreferences.getString("currentshifttag");
                ShiftResult shiftResult = new Gson().fromJson(json, ShiftResult.class);
                if(shiftResult!=null){
                    punchOutCall(shiftResult);
                }
            }else {
                String json = securePreferences.getString("currentshifttag");
                ShiftResult shiftResult = new Gson().fromJson(json, ShiftResult.class);
                if(shiftResult!=null){
                    punchInCall(shiftResult);
                }
            }
        }
    }

    public final void punchInCall(ShiftResult shiftResult) {
        PunchApiPresenterImpl punchCallPresenter = new PunchApiPresenterImpl(this);

        punchStatus = shiftResult.getPunchStatus();
        String strShiftID = shiftResult.getId();
        // The shift must carry a project with an address, or these chained getters throw
        // NullPointerException.
        Double punchArea = shiftResult.getProject().getAddress().getPunchArea();
        Double lat = shiftResult.getProject().getAddress().getLat();
        Double lng = shiftResult.getProject().getAddress().get_long();

        LogUtils.LOGD("---punchInCall", "punch status " + shiftResult.toString());
        if (DateTime_Parser.isValidDateTime(shiftResult.getFrom(), shiftResult.getTo())) {
            LogUtils.LOGD("---punchInCall", "time status " + punchArea);
            // Punch-in goes on only when validLocation accepts the position against the project's
            // point and punch area, the opposite of punchOutCall.
            if (GPSTracker.validLocation(lat, lng, punchArea, latitude, longitude)) {
                LogUtils.LOGD("---punchInCall", "location status " + punchStatus);

                Common_Utils.showToast(punchStatus);
                if (Common_Utils.isNotNullOrEmpty(punchStatus)) {
                    // Acts only when the shift is currently punched out; the comparison ignores
                    // case.
                    if (punchStatus.equalsIgnoreCase("punch_out")) {
                        System.out.println("---punchInCalled");
                    }
                }


            }
        }
    }

    public final void punchOutCall(ShiftResult shiftResult) {
        PunchApiPresenterImpl punchCallPresenter = new PunchApiPresenterImpl(this);

        punchStatus = shiftResult.getPunchStatus();
        String strShiftID = shiftResult.getId();
        Double punchArea = shiftResult.getProject().getAddress().getPunchArea();
        Double lat = shiftResult.getProject().getAddress().getLat();
        Double lng = shiftResult.getProject().getAddress().get_long();

        if (DateTime_Parser.isValidDateTime(shiftResult.getFrom(), shiftResult.getTo())) {

            // Negated: punch-out goes on only when the position fails the area check.
            if (!GPSTracker.validLocation(lat, lng, punchArea, latitude, longitude)) {
                if (Common_Utils.isNotNullOrEmpty(punchStatus)) {
                    // Acts only when the shift is currently punched in.
                    if (punchStatus.equalsIgnoreCase("punch_in")) {
                    }
                }
            }
        }
    }

    /**
     * Builds the punch request from the stored network provider, the current timestamp, the last
     * coordinates received by onReceive, device details, the battery-saver and autostart checks,
     * the precise-location state and the app version.
     */
    public final ShiftPunchParam getPunchParam(String shiftId) {
        LogUtils.LOGD("getPunchParam", "shift id " + shiftId);
        ShiftPunchParam shiftPunchParam = new ShiftPunchParam();
        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
        shiftPunchParam.setNetwork_provider(securePreferences.getString("network_provider"));
        Long timestamp = DateTime_Parser.getCurrentTimestamp();

        shiftPunchParam.setShift_id(shiftId);
        shiftPunchParam.setDate_time(String.valueOf(timestamp));
        shiftPunchParam.setLatitude(latitude);
        shiftPunchParam.setLongitude(longitude);
        String os = AppConstant.App_OS;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String deviceVersion = Build.VERSION.RELEASE;
        shiftPunchParam.setOs(os);
        shiftPunchParam.setOs_version(deviceVersion);
        // Both fields get the same string; manufacturer X with model Y gives "X-Y".
        shiftPunchParam.setDevice_name(manufacturer + "-" + model);
        shiftPunchParam.setMobile_company(manufacturer + "-" + model);
        shiftPunchParam.setService_status("Running");
        shiftPunchParam.setBattery_saver_mode_status(Common_Utils.batterySaverCheck());
        shiftPunchParam.setAutostart_mode_status(Common_Utils.autoStartCheck());
        // An exception from the permission check is printed and swallowed, so the request is still
        // returned, without a precise status.
        try {
            shiftPunchParam.setPrecise_status(Common_Utils.checkLocationPermissionState(AtlantisApp.context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String appVersionNumber = Common_Utils.getAppVersionNumber();
        shiftPunchParam.setApp_version(appVersionNumber);
        return shiftPunchParam;
    }

    @Override
    public void showPunchProgress() {

    }

    @Override
    public void onSuccess(String result, ShiftPunchParam shiftPunchParam) {
        // Subscribers to CurrentShiftRefresh are told to reload the shift; errors are ignored.
        EventBus.getDefault().post(new CurrentShiftRefresh(true));
    }

    @Override
    public void onError(String message) {
    }


    public void pauseTimer() {
        if (mCountDownTimer != null) {
            if (mCountDownTimer != null)
                mCountDownTimer.cancel();
        }
        // Marked as not running even when there was no timer to cancel.
        mTimerRunning = false;
    }

    public void resetTimer() {
        // 12000 formats as "00:12", so the zero-time branch is not taken after a reset.
        mTimeLeftInMillis = 12000;
        updateCountDownText();
    }

    public final void updateCountDownText() {
        // Integer division: 12000 ms gives 12 s, minutes 0 and seconds 12; anything below 1000 ms
        // gives "00:00".
        int minutes = (int) (mTimeLeftInMillis / 1000) / 60;
        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        if (timeLeftFormatted.equalsIgnoreCase("00:00")) {
            Boolean forground = isAppForground(AtlantisApp.context);
            if (forground) {
                if (Common_Utils.isNotNullOrEmpty(strShiftId)) {
                    Intent intent = new Intent(AtlantisApp.context, EmployeeDashboardActivity.class);
                    // The activity is started from the application context, not from an activity,
                    // so it needs a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("timerflag", "timer");
                    AtlantisApp.context.startActivity(intent);
                    // The refresh event carries a punch request built for the current shift id.
                    EventBus.getDefault().post(new CurrentShiftRefresh(true, getPunchParam(strShiftId)));
                }
            } else {
                //notification show.
                if (Common_Utils.isNotNullOrEmpty(strShiftId)) {
                    showNotification();
                }
            }

        }
    }

    /**
     * Treats a missing process list as foreground; returns false only when the app's process is
     * not in the foreground.
     */
    public boolean isAppForground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // Also reached when no process has the package's name.
        return true;
    }

    public final void showNotification() {
        notificationHelper = new NotificationHelper(AtlantisApp.context);

        Bundle bundle = new Bundle();
        Intent intent = new Intent(AtlantisApp.context, EmployeeDashboardActivity.class);
        intent.putExtras(bundle);

        // Keeps the low 28 bits of the clock, so the request code is a non-negative int that
        // differs between calls.
        int requestID = (int) (System.currentTimeMillis() & 0xfffffffL);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // On Android 12 and later a PendingIntent must declare its mutability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = null;
        // Adds the dashboard's parent stack, so Back from the opened screen goes to its parent.
        pendingIntent = TaskStackBuilder.create(AtlantisApp.getAppContext()).addNextIntentWithParentStack(intent).getPendingIntent(requestID, flags);
        Notification.Builder nb = notificationHelper.getNotifyPunchout("You are outside of your workplace. You are punchout", pendingIntent);
        // A random id keeps each notification separate instead of replacing an earlier one.
        notificationHelper.notify(new Random().nextInt(), nb);
    }
}
