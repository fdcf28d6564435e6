/*
 * Checks shift conditions on each alarm broadcast and auto punches the user out when GPS is off or
 * required location permissions are missing. It first reads the current location and passes it on
 * inside the app as a package-restricted broadcast. It acts further only while a shift id is
 * stored, the punch-in flag is true and the travel-shift flag is false. Then it restarts the
 * location service if it isn't running and shows a capped number of battery warnings. After that
 * it decides on the punch-out through checkGpsLogic. In the foreground it opens the dashboard and
 * punches out; in the background it punches out only while a stored counter allows and posts a
 * notification. As the PunchApiView, it receives the punch-out result in onSuccess. onReceive must
 * store the context first, because the helper methods use it.
 */
package com.brateren.atlantis.UI.Receiver;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.TaskStackBuilder;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.ShiftLogLatLongData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.UI.API.Punch.PunchApiPresenter;
import com.brateren.atlantis.UI.API.Punch.PunchApiPresenterImpl;
import com.brateren.atlantis.UI.API.Punch.PunchApiView;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Activity.Setting.SettingActivity;
import com.brateren.atlantis.UI.Event.GPSCurrentShiftRefresh;
import com.brateren.atlantis.UI.Event.StopLocationService;
import com.brateren.atlantis.UI.Service.LocationUpdatesServiceNew;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.GPS_Location.GPSTracker;
import com.brateren.atlantis.Utils.NotificationHelper;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.gson.Gson;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class AlarmShiftReceiver2 extends BroadcastReceiver implements PunchApiView {

    public SecurePreferences securePreferences;
    public Context context;
    public PunchApiPresenter punchApiPresenter;

    public String shiftId;
    public GPSTracker gpsTracker;
    public Boolean isPunchIn;
 /**
  * Holds the stored background punch-out counter once it has been parsed.
  */
 public int countAutoPuchout = 0;
    public NotificationHelper notificationHelper;
    /**
     * Filled from the tracker in onReceive and only used for the location broadcast; getPunchParam
     * takes its coordinates from preferences instead.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;

    /**
     * Holds the stored count of battery warnings shown. If parsing fails it keeps its current
     * value, which is 0 on a fresh instance.
     */
    public int notificationFlag=0;
    /**
     * All three permissions must be granted for hasLocationPermissions to return true, including
     * background location.
     */
    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION};

/**
 * Entry point for each alarm. The location broadcast is sent before the shift checks, so it goes
 * out even when no shift is active.
 */
@TargetApi(Build.VERSION_CODES.Q)
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        securePreferences = Common_Utils.getSecurePreferences();
        if (gpsTracker == null)
            gpsTracker = new GPSTracker(AtlantisApp.getAppContext());
        latitude = gpsTracker.getCurrentLocation().latitude;
        longitude = gpsTracker.getCurrentLocation().longitude;
        // Sent on every alarm, before any shift check.
        callMyLocationAutoreceiver(latitude, longitude);
    if (securePreferences.containsKey("current_shift_id"))
            shiftId = securePreferences.getString("current_shift_id");

    isPunchIn = securePreferences.getBoolean("isPunchIn", false);
        // Created lazily with this receiver as its view, so punch-out results come back to
        // onSuccess and onError on this instance.
        if (punchApiPresenter == null)
        punchApiPresenter = new PunchApiPresenterImpl(this);

    // The service check and battery warning run first for any active non-travel shift. The
    // punch-out path runs only when checkGpsLogic returns true.
    if (shiftId != null && isPunchIn && !Common_Utils.getTravelShiftFlag()) {
        sentNotificationWhenGPSServiceKilled();
        if(checkGpsLogic()) {
            String shiftDetails = securePreferences.getString("currentshifttag");
            Gson gson = new Gson();
            // The current shift is stored as JSON under "currentshifttag" and parsed into
            // ShiftResult only to get its id.
            ShiftResult shiftResult = gson.fromJson(shiftDetails, ShiftResult.class);
            System.out.println("++++++ GPS is off");
            if (isAppForground(context)) {
                if (Common_Utils.isNotNullOrEmpty(shiftResult.getId())) {
                    String dateOut = getCurrentDateTime();
                    try {
                        // The formatted punch-out time is saved before the request is sent. In the
                        // background this happens instead in onSuccess.
                        if (Common_Utils.isNotNullOrEmpty(dateOut)) {
                            securePreferences.put("autopunchoutgps", dateOut);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intentPunchOut = new Intent(context, EmployeeDashboardActivity.class);
                    intentPunchOut.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The "gps" extra tells the dashboard that this launch comes from a GPS auto
                    // punch-out; FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
                    // receiver context.
                    intentPunchOut.putExtra("gpsFlag", "gps");
                    context.startActivity(intentPunchOut);
                    punchApiPresenter.punch_out(getPunchParam(shiftResult.getId()));
                }
            } else {
                if (Common_Utils.isNotNullOrEmpty(shiftResult.getId())) {
                   String countPunchout =   securePreferences.getString(AppConstant.countGPSPuchout);
                    // Integer.parseInt throws NumberFormatException on a non-numeric stored value,
                    // and this path does not catch it.
                    countAutoPuchout= Integer.parseInt(countPunchout);
                    // The values 0 and 1 pass. Starting from "0", two background alarms punch out
                    // and post a notification; after that the stored count is 2 and later alarms
                    // skip this block while the stored value stays at 2 or more.
                    if(countAutoPuchout<=1){
                    punchApiPresenter.punch_out(getPunchParam(shiftResult.getId()));
                    showNotification();
                    countAutoPuchout=countAutoPuchout+1;
                    securePreferences.put(AppConstant.countGPSPuchout, String.valueOf(countAutoPuchout));
                }}

            }
        }
    }
    }


    /**
     * Does nothing beyond logging when LocationUpdatesServiceNew is among the running services.
     * Otherwise it schedules a service start and may show a battery warning.
     */
    public final void sentNotificationWhenGPSServiceKilled() {
        final String TAG = "restartTheLocationService";
        Log.e(TAG, "00 else "+ isMyServiceRunning());
        if (!isMyServiceRunning()) {

            try {
                PendingIntent pendingintent;
                //Create Pending Intents.
                if (android.os.Build.VERSION.SDK_INT >= 31) {
                     pendingintent = PendingIntent.getService(AtlantisApp.getAppContext(), 1001, new Intent(AtlantisApp.getAppContext(), LocationUpdatesServiceNew.class), PendingIntent.FLAG_IMMUTABLE);


                } else {
                     pendingintent = PendingIntent.getService(AtlantisApp.getAppContext(), 1001, new Intent(AtlantisApp.getAppContext(), LocationUpdatesServiceNew.class), PendingIntent.FLAG_ONE_SHOT);

                }
                AlarmManager alarmservice = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                // The trigger time is 1000 ms after boot on the elapsed-realtime clock, which is
                // already past, so AlarmManager fires the service start as soon as possible.
                alarmservice.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 1000, pendingintent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            securePreferences= Common_Utils.getSecurePreferences();

            try {
                 // Only NumberFormatException and SecurePreferencesException are caught; any other
                 // exception from the read propagates out of the receiver.
                 notificationFlag= Integer.parseInt(securePreferences.getString(AppConstant.countShowNotificationGPS));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (SecurePreferences.SecurePreferencesException e) {
                e.printStackTrace();
            }
            Log.e(TAG, "" +"99 "+ notificationFlag);
            // Stored values 0, 1 and 2 pass, so at most three warnings are shown while the counter
            // is not lowered. Below API 23 the block does nothing and the count stays the same.
            if(notificationFlag<=2){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            }else {
                Intent intent = new Intent();
                String packageName = AtlantisApp.getAppContext().getPackageName();
                PowerManager pm = (PowerManager) AtlantisApp.getAppContext().getSystemService(Context.POWER_SERVICE);
                // Both branches show the warning and increase the count, so the result is the same
                // whether or not the app is exempt from battery optimizations.
                if (!pm.isIgnoringBatteryOptimizations(packageName))
                {
                    showNotificationForService();
                    notificationFlag=notificationFlag+1;
                    securePreferences.put(AppConstant.countShowNotificationGPS, String.valueOf(notificationFlag));
                }
            else {
                    showNotificationForService();
                    notificationFlag=notificationFlag+1;
                    securePreferences.put(AppConstant.countShowNotificationGPS, String.valueOf(notificationFlag));

                }
            }}
        }else{
            Log.e(TAG, "" + "else "+isMyServiceRunning());
        }

    }

    /**
     * Posts a warning that opens SettingActivity with its parent stack. The request code is the
     * current time masked to 28 bits, and the notification id is random, so each warning shows as
     * a separate entry instead of replacing an earlier one.
     */
    public final void showNotificationForService() {
        notificationHelper = new NotificationHelper(context);
        PendingIntent pendingIntent;
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtras(bundle);
        // API 31 and up require an explicit mutability flag on PendingIntents.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
             pendingIntent = TaskStackBuilder.create(AtlantisApp.getAppContext())
                    .addNextIntentWithParentStack(intent)
                    .getPendingIntent((int) (System.currentTimeMillis() & 0xfffffff), PendingIntent.FLAG_IMMUTABLE);
        } else {
             pendingIntent = TaskStackBuilder.create(AtlantisApp.getAppContext())
                    .addNextIntentWithParentStack(intent)
                    .getPendingIntent((int) (System.currentTimeMillis() & 0xfffffff), PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Notification.Builder builder = notificationHelper.getNotifyWarrningGps("For location sharing feature to work properly, Please turn off battery saver mode from setting section in trident app." +
                " If battery saver mode is already turn off than please ignore.", pendingIntent);
        notificationHelper.notify(new Random().nextInt(), builder);
    }
    /**
     * Matches by the service's class name against the running-service list; the first match
     * returns true.
     */
    public final boolean isMyServiceRunning() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (LocationUpdatesServiceNew.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returning true means punch out. Above Android 10, missing any of the three location
     * permissions is enough, whatever the GPS state. On Android 10 and below only the GPS provider
     * state counts.
     */
    public final boolean checkGpsLogic() {
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (!hasLocationPermissions()) {
                return true;
            } else {

                if (getGPSStatus().equalsIgnoreCase("Off")) {
                    return true;
                }
                return false;
            }

        } else {
            if (getGPSStatus().equalsIgnoreCase("Off")) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only called from the above-Q branch of checkGpsLogic, which satisfies the API N requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final boolean hasLocationPermissions() {
        final String TAG = "restartTheLocationService";
        Log.e(TAG, "hasLocationPermissions: " + EasyPermissions.hasPermissions(context, LOCATION));
        return EasyPermissions.hasPermissions(context, LOCATION);

    }

    /**
     * Static and independent of receiver state. The broadcast is limited to this app's package,
     * and any failure is printed and ignored.
     */
    public static void callMyLocationAutoreceiver(Double latitude, Double longitude)
    {
        try {
            Intent intent = new Intent();
            Context context2 = AtlantisApp.getAppContext();
            intent.setAction("com.brateren.atlantis.intent.action.AutoLOCATION");
            intent.setPackage(context2.getPackageName());
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            context2.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the app is not exempt from battery optimizations. It returns false below
     * API 23, when PowerManager is null, or on any exception.
     */
    public boolean checkBatteryStatus    () {
        try {
            boolean whitelisted = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (pm != null) {
                    whitelisted = !pm.isIgnoringBatteryOptimizations(AtlantisApp.getAppContext().getPackageName());
                }
            }
            return whitelisted;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Builds the auto punch-out request. Coordinates, battery level and network provider come from
     * preferences, and the time and device details come from now. The reason is fixed to GPS off
     * and the service status to "Running".
     */
    public final ShiftPunchParam getPunchParam(String shiftId) {

        ShiftPunchParam shiftPunchParam = new ShiftPunchParam();
        SecurePreferences securePreferences;

        securePreferences = Common_Utils.getSecurePreferences();
        shiftPunchParam.setNetwork_provider(securePreferences.getString("network_provider"));
        String latitudePref = securePreferences.getString(AppConstant.Latitude);
        String longitudePref = securePreferences.getString(AppConstant.Longitude);
        String BattPercentage = securePreferences.getString(AppConstant.BatterPercentage);
        long currentTimestamp = DateTime_Parser.getCurrentTimestamp();

        shiftPunchParam.setGps_status(getGPSStatus());
        shiftPunchParam.setBattery_percentage(BattPercentage);
        shiftPunchParam.setShift_id(shiftId);
        shiftPunchParam.setDate_time(String.valueOf(currentTimestamp));
        // Double.parseDouble throws on a missing or non-numeric stored coordinate, and that
        // exception leaves this method.
        shiftPunchParam.setLatitude(Double.parseDouble(latitudePref));
        shiftPunchParam.setLongitude(Double.parseDouble(longitudePref));
        shiftPunchParam.setTime_offset(Common_Utils.getTimeOffset());
        shiftPunchParam.setTime_zone(Common_Utils.getCurrentTimezone());

        String os = AppConstant.App_OS;
        String company = Build.MANUFACTURER;
        String device_name = Build.MODEL;
        String os_version = Build.VERSION.RELEASE;

        shiftPunchParam.setOs(os);
        shiftPunchParam.setOs_version(os_version);
        shiftPunchParam.setDevice_name(company + "-" + device_name);
        shiftPunchParam.setMobile_company(company + "-" + device_name);
        shiftPunchParam.setService_status("Running");
        shiftPunchParam.setBattery_saver_mode_status(Common_Utils.batterySaverCheck());
        shiftPunchParam.setAutostart_mode_status(Common_Utils.autoStartCheck());
        shiftPunchParam.setAuto_punchout_reason("Auto: GPS is Off");
        shiftPunchParam.setAuto_punchout(true);
        // The precise-permission and battery-saver fields are set in try blocks, so a failure
        // leaves only that field unset and the request is still returned.
        try {
            shiftPunchParam.setPrecise_status(Common_Utils.checkLocationPermissionState(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        shiftPunchParam.setApp_version(Common_Utils.getAppVersionNumber());
        try {
            shiftPunchParam.setBattery_saver_status(checkBatteryStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return shiftPunchParam;
    }
    /**
     * Same "On"/"Off" mapping of the GPS provider state that checkGpsLogic compares
     * case-insensitively.
     */
    public String getGPSStatus() {
        LocationManager locationManager = (LocationManager) AtlantisApp.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        Boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!isGPSEnabled) {
            return "Off";
        } else {
            return "On";
        }
    }

    /**
     * Without a where clause the builder deletes every row in the shift log table.
     */
    public static void removeAllShiftLog() {
        try {
            DeleteBuilder<ShiftLogLatLongData, Integer> building = AtlantisApp.getHelper().getShiftLogDaoDetails().deleteBuilder();
            building.delete();

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showPunchProgress() {

    }

    @Override
    public void onSuccess(String message, ShiftPunchParam shiftPunchParam) {
        EventBus.getDefault().post(new GPSCurrentShiftRefresh(true));
     SecurePreferences securePreferences= Common_Utils.getSecurePreferences();
        String dateOut = getCurrentDateTime();

        if(!isAppForground(context)) {
            if (Common_Utils.isNotNullOrEmpty(dateOut)) {
                securePreferences.put("autopunchoutgps", dateOut);
            }
        }

        EventBus.getDefault().post(new StopLocationService(true));
    }
    /**
     * Uses the fixed suffix "st" for every day; getCurrentDateTime picks the suffix by day
     * instead.
     */
    public String getCurrentDateTime1() {
        Date date = new Date();
        DateFormat format = new SimpleDateFormat("EEEE, dd'st' MMMM 'at' hh:mm a");
        String dateString = format.format(date);

        return dateString;

    }
    /**
     * Pattern "d" gives the day without padding, 1 to 31, so endsWith can check the last digit.
     * Days 1, 21 and 31 get "st"; 2 and 22 get "nd"; 3 and 23 get "rd"; 11, 12, 13 and all others
     * get "th". Because the output uses "dd", day 2 renders as "02nd".
     */
    public String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("d");
        String formattedDate = sdf.format(new Date());

        DateFormat format;

        if (formattedDate.endsWith("1") && !formattedDate.endsWith("11"))
            format = new SimpleDateFormat("EEEE, dd'st' MMMM 'at' hh:mm a");
        else if (formattedDate.endsWith("2") && !formattedDate.endsWith("12"))
            format = new SimpleDateFormat("EEEE, dd'nd' MMMM 'at' hh:mm a");
        else if (formattedDate.endsWith("3") && !formattedDate.endsWith("13"))
            format = new SimpleDateFormat("EEEE, dd'rd' MMMM 'at' hh:mm a");
        else
            format = new SimpleDateFormat("EEEE, dd'th' MMMM 'at' hh:mm a");

        return format.format(new Date());

    }

    @Override
    public void onError(String message) {

    }

    /**
     * The own process must be at foreground importance; then the top task's package is compared
     * with this app. An empty task list is treated as being in the foreground.
     */
    public boolean isAppForground(Context mContext){
        ActivityManager.RunningAppProcessInfo appProcess = new ActivityManager.RunningAppProcessInfo();
        // Fills the passed object with this process's own importance, without listing other
        // processes.
        ActivityManager.getMyMemoryState(appProcess);
        if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return false;
        }
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> task = am.getRunningTasks(1);
        if (task.isEmpty()){
            return true;
        }
        return task.get(0).topActivity.getPackageName().equals(mContext.getPackageName());
    }
    /**
     * Tells the user about the background auto punch-out and opens the dashboard when tapped. It
     * uses the same time-masked request code and random notification id as the service warning.
     */
    public final void showNotification() {
        notificationHelper = new NotificationHelper(context);
        PendingIntent pendingIntent;
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, EmployeeDashboardActivity.class);
        intent.putExtras(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = TaskStackBuilder.create(AtlantisApp.getAppContext())
                    .addNextIntentWithParentStack(intent)
                    .getPendingIntent((int) (System.currentTimeMillis() & 0xfffffff), PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = TaskStackBuilder.create(AtlantisApp.getAppContext())
                    .addNextIntentWithParentStack(intent)
                    .getPendingIntent((int) (System.currentTimeMillis() & 0xfffffff), PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The time in the text is formatted when the notification is built, not taken from the
        // punch-out request's timestamp.
        Notification.Builder builder = notificationHelper.getNotifyPunchout(" You have been punched out on "+ getCurrentDateTime() + " due to your GPS being turned off.", pendingIntent);
        notificationHelper.notify(new Random().nextInt(), builder);
    }

}
