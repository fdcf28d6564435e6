/*
 * Watches battery level broadcasts and, for a punched-in shift that is not a travel shift, punches
 * the employee out automatically once the level is 15 or below. onReceive reads the stored shift
 * and flags from SecurePreferences and sends the stored location on the app's AutoLOCATION action.
 * It then either opens the dashboard and punches out (app in front) or punches out with a
 * notification, limited by a stored attempt counter (app in background). getPunchParam builds the
 * request from stored location, battery and device details; the PunchApiView callbacks handle the
 * result, record the punch-out time and post refresh and stop-location events.
 */
package com.brateren.atlantis.UI.Receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.UI.API.Punch.PunchApiPresenter;
import com.brateren.atlantis.UI.API.Punch.PunchApiPresenterImpl;
import com.brateren.atlantis.UI.API.Punch.PunchApiView;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Event.BetteryCurrentShiftRefresh;
import com.brateren.atlantis.UI.Event.StopLocationService;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.NotificationHelper;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * This Class is used for getting Auto puchout as per battery percentage.
 *
 */

public class BatteryCheckAutoReceiver extends BroadcastReceiver implements PunchApiView {

    /**
     * Created on first use with this receiver as its view, so punch results come back to onSuccess
     * or onError here.
     */
    public PunchApiPresenter punchApiPresenter;
    /**
     * Working copy of the stored countBatteryPuchout value; the background branch reads it from
     * preferences and writes it back.
     */
    public int countAutoPuchout = 0;
    /**
     * Replaced with a new helper each time showNotification runs.
     */
    public NotificationHelper notificationHelper;

    /**
     * The level defaults to -1 when the extra is missing, so such broadcasts and a zero level skip
     * everything, including the AlarmShiftReceiver2 broadcast at the end.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
        if (level > 0) {
            // Saved so getPunchParam can send it as battery_percentage.
            securePreferences.put(AppConstant.BatterPercentage, String.valueOf(level));
            if (punchApiPresenter == null) {
                punchApiPresenter = new PunchApiPresenterImpl(this);
            }
            // The current shift is kept as JSON under "currentshifttag"; if it is absent or has no
            // id, the punch-out checks below are skipped.
            ShiftResult shiftResult = new Gson().fromJson
                    (securePreferences.getString("currentshifttag"),
                            ShiftResult.class);
            boolean isPunchIn = securePreferences.getBoolean
                    ("isPunchIn", false);

            if (shiftResult != null && Common_Utils.isNotNullOrEmpty(shiftResult.getId())) {

                if (isPunchIn) {
                    // Travel shifts are left alone: no location broadcast and no auto punch-out.
                    if (!Common_Utils.getTravelShiftFlag()) {

                        // Sent on every qualifying battery event, whatever the level, before the
                        // threshold is checked.
                        callMyLocationAutoreceiver();
                        // The threshold includes 15: level 15 punches out, level 16 does not.
                        if (level > 0 && level <= 15) {

                            if (isAppForground(context)) {
                                if (Common_Utils.isNotNullOrEmpty(shiftResult.getId())) {
                                    // The punch-out time is stored before the request is sent, so
                                    // in the foreground it is saved whatever the outcome; in the
                                    // background onSuccess stores it instead.
                                    String currentDateTime = getCurrentDateTime();
                                    if (Common_Utils.isNotNullOrEmpty(currentDateTime))
                                        securePreferences.put("autopunchoutbatter", currentDateTime);

                                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is
                                    // started from a receiver context rather than from an
                                    // activity.
                                    Intent intent2 = new Intent(context, EmployeeDashboardActivity.class);
                                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    String bettaryFlag = "battery";
                                    // The dashboard receives "bettaryFlag" set to "battery", which
                                    // marks that this path opened it.
                                    intent2.putExtra("bettaryFlag", bettaryFlag);
                                    context.startActivity(intent2);
                                    punchApiPresenter.punch_out(getPunchParam(shiftResult.getId()));
                                }
                            } else {
                                if (Common_Utils.isNotNullOrEmpty(shiftResult.getId())) {
                                    // Background punch-outs are limited by the stored count: 0 or
                                    // 1 lets the request through and raises it to 1 or 2, and at 2
                                    // or more this branch does nothing. Starting from 0, two
                                    // low-battery events each send a punch-out and a third sends
                                    // none, as long as the shift still reads as punched in.
                                    countAutoPuchout = Integer.parseInt(securePreferences.getString(AppConstant.countBatteryPuchout));
                                    if (countAutoPuchout <= 1) {
                                        punchApiPresenter.punch_out(getPunchParam(shiftResult.getId()));
                                        // The notification appears right after the request is
                                        // sent, before its result is known.
                                        showNotification();
                                        countAutoPuchout = countAutoPuchout + 1;
                                        securePreferences.put(AppConstant.countBatteryPuchout, String.valueOf(countAutoPuchout));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs for every event with a positive level, whether or not a punch-out happened.
            callAlreamReceiverClass(context);
        }
    }

    /**
     * Any exception from sending the broadcast is printed and ignored.
     */
    public final void callAlreamReceiverClass(Context context) {
        try {
            Intent intentShift = new Intent(context, AlarmShiftReceiver2.class);
            context.sendBroadcast(intentShift);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the auto punch-out request for the given shift from values stored in
     * SecurePreferences plus live device state.
     */
    public final ShiftPunchParam getPunchParam(String shiftId) {
        ShiftPunchParam param = new ShiftPunchParam();

        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
        String mobileNumeNetworkProvider = securePreferences.getString("network_provider");
        param.setNetwork_provider(mobileNumeNetworkProvider);

        String lat = securePreferences.getString(AppConstant.Latitude);
        String lang = securePreferences.getString(AppConstant.Longitude);
        String batterypercentage = securePreferences.getString(AppConstant.BatterPercentage);
        long dateTime = DateTime_Parser.getCurrentTimestamp();

        String gps_status = getGPSStatus();

        String appVersionNumber = Common_Utils.getAppVersionNumber();
        param.setShift_id(shiftId);
        // Latitude and longitude are stored as strings and parsed here into doubles.
        param.setLatitude(Double.parseDouble(lat));
        param.setLongitude(Double.parseDouble(lang));
        param.setDate_time(String.valueOf(dateTime));
        param.setBattery_percentage(batterypercentage);
        param.setGps_status(gps_status);
        param.setTime_zone(Common_Utils.getCurrentTimezone());
        param.setTime_offset(Common_Utils.getTimeOffset());

        String os = AppConstant.App_OS;
        String manufacturer = Build.MANUFACTURER;
        String osVersion = android.os.Build.MODEL;
        String os_version = Build.VERSION.RELEASE;

        param.setOs(os);
        param.setOs_version(os_version);
        // Device name and mobile company both get manufacturer and model joined by a dash.
        param.setDevice_name(manufacturer + "-" + osVersion);
        param.setMobile_company(manufacturer + "-" + osVersion);
        param.setService_status("Running");
        param.setBattery_saver_mode_status(Common_Utils.batterySaverCheck());
        param.setAutostart_mode_status(Common_Utils.autoStartCheck());
        // If the permission check throws, precise_status stays unset and the rest of the request
        // is still returned.
        try {
            param.setPrecise_status(Common_Utils.checkLocationPermissionState(AtlantisApp.context));
        } catch (Exception e) {
            e.printStackTrace();
        }

        param.setApp_version(appVersionNumber);

        // The reason text and the auto_punchout flag mark this request as the battery-triggered
        // punch-out.
        param.setAuto_punchout_reason("Auto: Battery below 15%");
        param.setAuto_punchout(true);
        return param;
    }

    /**
     * Returns "On" when the GPS location provider is enabled and "Off" otherwise; getPunchParam
     * sends it as gps_status.
     */
    public String getGPSStatus() {
        Boolean ison;
        LocationManager locationManager = (LocationManager) AtlantisApp.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        ison = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (false == ison) {
            return "Off";
        } else {
            return "On";
        }
    }

    /**
     * The own process must be at foreground importance; then only the top task is looked at.
     * An empty task list is treated as foreground.
     */
    public boolean isAppForground(Context a_mContext) {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return false;
        }
        ActivityManager mActivityManager = (ActivityManager) a_mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> task = mActivityManager.getRunningTasks(1);
        ComponentName mComponentName;
        if (task.isEmpty()) {
            return true;
        }
        mComponentName = task.get(0).topActivity;
        return mComponentName.getPackageName().equals(a_mContext.getPackageName());
    }

    /**
     * Builds a notification naming the punch-out time; tapping it opens the dashboard with its
     * parent activities on the back stack.
     */
    public final void showNotification() {
        notificationHelper = new NotificationHelper(AtlantisApp.context);
        String title = "You have been punched out on " + getCurrentDateTime() + " due to your battery below 15%";
        Bundle extra;
        extra = new Bundle();
        Intent intent = new Intent(AtlantisApp.context, EmployeeDashboardActivity.class);
        intent.putExtras(extra);
        // Masking with 0xfffffff keeps the low 28 bits, so after the cast the request code lies
        // between 0 and 268,435,455 and is never negative.
        int requestID = (int) (System.currentTimeMillis() & 0xfffffffL);     //unique requestID to differentiate between various notification with same NotifId & for pending intent
        int flags;
        if (Build.VERSION.SDK_INT >= 31) {       //to make flag compatible with android 12 it require(FLAG_MUTABLE or FLAG_IMMUTABLE)
            flags = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(AtlantisApp.getAppContext());
        stackBuilder. addNextIntentWithParentStack(intent);
        PendingIntent pendingIntentSnooze = stackBuilder. getPendingIntent(requestID, flags);
        Notification.Builder builder = notificationHelper. getNotifyPunchout(title, pendingIntentSnooze);
        // A random id keeps each punch-out notification separate instead of replacing an earlier
        // one.
        notificationHelper. notify(new Random(). nextInt(), builder);
    }

    /**
     * Shows the progress indicator using the application context.
     */
    @Override
    public void showPunchProgress() {
        Common_Utils.showProgress(AtlantisApp.context);
    }

    /**
     * Only hides the progress indicator; in the background branch the attempt counter was already
     * raised before the request.
     */
    @Override
    public void onError(String error) {
        Common_Utils.hideProgress();
    }

    /**
     * Posts BetteryCurrentShiftRefresh first and then stores the punch-out time when the app is
     * not in front, since the foreground branch stored it before the call. It then posts
     * StopLocationService.
     */
    @Override
    public void onSuccess(String success, ShiftPunchParam param) {
        EventBus.getDefault().post(new BetteryCurrentShiftRefresh(true));

        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
        String currentDateTime = getCurrentDateTime();
        if (!isAppForground(AtlantisApp.context)) {

            if (Common_Utils.isNotNullOrEmpty(currentDateTime))
                securePreferences.put("autopunchoutbatter", currentDateTime);
        }
        EventBus.getDefault().post(new StopLocationService(true));
    }

    public String getCurrentDateTim1e() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy hh:mm a");
        String formatDate = simpleDateFormat.format(date);
        return formatDate;
    }

    /**
     * Formats the current time with an English ordinal chosen from the last digit of the day: 1,
     * 21 and 31 give "st", 2 and 22 "nd", 3 and 23 "rd", while 11, 12, 13 and the other days give
     * "th". Because "dd" pads to two digits, day 1 becomes "01st".
     */
    public String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("d");
        String currentDateandTime1 = sdf.format(new Date());
        SimpleDateFormat simpleDateFormat;
        if (currentDateandTime1.endsWith("1") && !currentDateandTime1.endsWith("11")) {
            simpleDateFormat = new SimpleDateFormat("EEEE, dd'st' MMMM 'at' hh:mm a");


        } else if (currentDateandTime1.endsWith("2") && !currentDateandTime1.endsWith("12")) {
            simpleDateFormat = new SimpleDateFormat("EEEE, dd'nd' MMMM 'at' hh:mm a");
        } else if (currentDateandTime1.endsWith("3") && !currentDateandTime1.endsWith("13")) {
            simpleDateFormat = new SimpleDateFormat("EEEE, dd'rd' MMMM 'at' hh:mm a");
        } else {
            simpleDateFormat = new SimpleDateFormat("EEEE, dd'th' MMMM 'at' hh:mm a");
        }
        // The result reads as full weekday, padded day with suffix, full month name, then "at" and
        // a 12-hour time with AM or PM.
        String formatDate = simpleDateFormat.format(new Date());
        return formatDate;
    }

    /**
     * Each coordinate falls back to 0 on its own if reading it throws. The location is then
     * broadcast through an action limited to this app's package.
     */
    public static void callMyLocationAutoreceiver() {
        try {
            Double latitude = 0d;
            try {
                // getCurrentLocation is called once for each coordinate, so the stored values are
                // read twice.
                latitude = getCurrentLocation().latitude;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Double longitude = 0d;
            try {
                longitude = getCurrentLocation().longitude;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Context context = AtlantisApp.getAppContext();

            Intent intent = new Intent();
            intent.setAction("com.brateren.atlantis.intent.action.AutoLOCATION");
            intent.setPackage(context.getPackageName());
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored coordinates, using 0.0 for a missing key. Both branches of the emptiness
     * check pick the values the same way, so the check does not change the result.
     */
    public static LatLng getCurrentLocation() {
        String lat;
        String lng;
        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
        if (Common_Utils.isNotNullOrEmpty(String.valueOf(securePreferences.getString(AppConstant.Latitude))) &&
                Common_Utils.isNotNullOrEmpty(String.valueOf(securePreferences.getString(AppConstant.Longitude)))) {

            if (securePreferences.containsKey(AppConstant.Latitude))
                lat = String.valueOf(securePreferences.getString(AppConstant.Latitude));
            else lat = "0.0";

            if (securePreferences.containsKey(AppConstant.Longitude))
                lng = String.valueOf(securePreferences.getString(AppConstant.Longitude));
            else lng = "0.0";
        } else {
            if (securePreferences.containsKey(AppConstant.Latitude))
                lat = String.valueOf(securePreferences.getString(AppConstant.Latitude));
            else lat = "0.0";

            if (securePreferences.containsKey(AppConstant.Longitude))
                lng = String.valueOf(securePreferences.getString(AppConstant.Longitude));
            else lng = "0.0";
        }
        // Double.valueOf throws on text that is not a number; callMyLocationAutoreceiver catches
        // that and keeps 0 for that coordinate.
        return new LatLng(Double.valueOf(lat), Double.valueOf(lng));
    }
}
