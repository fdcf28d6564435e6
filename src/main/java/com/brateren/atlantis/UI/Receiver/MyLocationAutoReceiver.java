/*
 * Handles location broadcasts and automatically punches a technician out of a shift after they
 * stay outside the job site's punch area. onReceive first uses an alarm to restart the location
 * service when it is not running. Then, for the technician role, it parses the stored current
 * shift and passes it to punchOutCall. That method compares the fix with the project address and
 * either starts a one-hour CountDownTimer or clears it through resetTime. When the countdown ends,
 * finishTimer builds a ShiftPunchParam with getPunchParam and sends it to the presenter created in
 * punchOutCall, then either opens the dashboard or posts a notification. The persisted
 * "ChangeFalg" preference and the static sCountdownAlive flag together stop repeated broadcasts
 * from starting a second countdown.
 */
package com.brateren.atlantis.UI.Receiver;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;

import androidx.core.app.TaskStackBuilder;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.UI.API.Punch.PunchApiPresenter;
import com.brateren.atlantis.UI.API.Punch.PunchApiPresenterImpl;
import com.brateren.atlantis.UI.API.Punch.PunchApiView;
import com.brateren.atlantis.UI.API.UserInfoApi;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Event.CurrentShiftRefresh;
import com.brateren.atlantis.UI.Event.ResetTimer;
import com.brateren.atlantis.UI.Service.LocationUpdatesServiceNew;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.GPS_Location.GPSTracker;
import com.brateren.atlantis.Utils.LogUtils;
import com.brateren.atlantis.Utils.NotificationHelper;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLocationAutoReceiver extends BroadcastReceiver implements PunchApiView {
    /**
     * Current fix, overwritten from the intent extras on every broadcast. A value of 0.0 is
     * treated as "no fix", both in punchOutCall and in getPunchParam, which then fall back to
     * stored coordinates.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public String TAG = "MyLocationAutoReceiver";
    public NotificationHelper notificationHelper;
    public SecurePreferences securePreferences;
    public PunchApiPresenter punchApiPresenter;
    public CountDownTimer mCountDownTimer;
    public boolean mTimerRunning;
    /**
     * Static, so it is shared by every receiver instance in the process but lost when the process
     * dies. In contrast, "ChangeFalg" is persisted, and the check in punchOutCall needs both to be
     * set before it skips a new countdown.
     */
    private static boolean sCountdownAlive;
    /**
     * Countdown length: 3,600,000 ms / 1000 = 3600 s = 60 minutes. onTick lowers it, pauseTimer
     * leaves it at the remaining value, and resetTimer restores it.
     */
    public long mTimeLeftInMillis = 3600000;
    /**
     * Set only when an out-of-area broadcast starts or pauses the countdown. finishTimer sends a
     * punch-out only when this is non-empty.
     */
    public String strShiftId;
    /**
     * Refreshed from preferences in punchOutCall. onReceive uses its own local of the same name
     * instead.
     */
    public Boolean isPunchIn = false;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        securePreferences = Common_Utils.getSecurePreferences();
        // Missing extras default to 0.0, which later counts as no fix rather than as a real
        // coordinate.
        latitude = intent.getDoubleExtra("latitude", 0.0);
        longitude = intent.getDoubleExtra("longitude", 0.0);

        Boolean isPunchIn = securePreferences.getBoolean("isPunchIn", false);
        Boolean isAppKill = securePreferences.getBoolean("isAPPKIll", false);

        // Restart the location service when it is not running
        if (!isMyServiceRunning1()) {
            String strApp = String.format("========Location RECEIVED! 11  : %s%s %s", isAppKill, isPunchIn,
                    securePreferences.containsKey("shift_id")
            );

            // With the killed-app flag already set, the killed-app report below is not sent again.
            // It is sent only on the first broadcast that finds the service stopped while punched
            // in.
            if (isAppKill) {
                isAppForground(context);
            } else {
                if (isPunchIn) {
                    securePreferences.putBoolean("isAPPKIll", true);
                    isAppKill = securePreferences.getBoolean("isAPPKIll", false);

                    //App Kill data le rahe hai
                    if (!Common_Utils.getTravelShiftFlag()) {
                        new UserInfoApi().collectUserInfoKilledAPP(true, "Killed");
                    }
                }
            }
            // Runs whenever the service is missing, whatever the punch state is.
            restartService();
        }

        // A user who is not punched in never keeps a countdown. The reset happens here, before the
        // coordinate and role checks can return early.
        boolean isPunchInStatus = securePreferences.getBoolean("isPunchIn", false);
        if (!isPunchInStatus)
            resetTime();

        // Location null than eaxit
        if ((latitude == -1 && longitude == -1)) {
            return;
        }

        String role = securePreferences.getString("role");
        // Only the technician role goes on to the job-site check. Other roles stop after the
        // service restart and the reset above.
        if (Common_Utils.isNotNullOrEmpty(role) && role.equalsIgnoreCase(AppConstant.LOGIN_Technician_ROLE)) {
            boolean isCurrentShift = securePreferences.getBoolean("currentshiftchangetag", false);
            // When the current-shift flag is set, the stored shift JSON, if present, is checked
            // against the job-site punch area. Otherwise any countdown is reset.
            if (isCurrentShift) {
                ShiftResult shiftResult = new Gson().fromJson(securePreferences.getString("currentshifttag"), ShiftResult.class);
                if (shiftResult != null)
                    punchOutCall(shiftResult);

            } else {
                ShiftResult shiftResult = new Gson().fromJson(securePreferences.getString("currentshifttag"), ShiftResult.class);
                resetTime();
            }
        }
    }

    public final void restartService() {
        try {
            // Android 12 (S) and later require every PendingIntent to declare its mutability, so
            // FLAG_IMMUTABLE is used there and FLAG_ONE_SHOT on older releases.
            int flag = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT;
            // Request code 1001 with the same service intent gives the same PendingIntent each
            // time, so repeated restarts reuse one alarm target.
            PendingIntent pendingIntent = PendingIntent.getService(AtlantisApp.getAppContext(), 1001,
                    new Intent(AtlantisApp.getAppContext(), LocationUpdatesServiceNew.class), flag);
            long futureInMillis = 1000L;
            AlarmManager alarmManager = (AlarmManager) AtlantisApp.getAppContext().getSystemService(Context.ALARM_SERVICE);
            // The trigger time is on the elapsed-since-boot clock, so 1000 ms is already in the
            // past and AlarmManager delivers the alarm at once, waking the device if needed.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void punchOutCall(ShiftResult itemShift) {
        // Created here because finishTimer and onSuccess rely on it. A countdown can only be
        // started after this assignment, so the presenter exists by the time the punch-out is
        // sent.
        punchApiPresenter = new PunchApiPresenterImpl(this);
        String strPunchStatus = itemShift.getPunchStatus();
        if (securePreferences.containsKey("current_shift_id")) {
            securePreferences.getString("current_shift_id");
        }
        isPunchIn = securePreferences.getBoolean("isPunchIn", false);
        String strshift_id = itemShift.getId();
        // The shift JSON must contain a project with an address. Without one, these calls throw
        // before any timer logic runs.
        Double punchArea = itemShift.getProject().getAddress().getPunchArea();
        Double lat = itemShift.getProject().getAddress().getLat();
        Double longs = itemShift.getProject().getAddress().get_long();
        if (isPunchIn) {
            if (!Common_Utils.getTravelShiftFlag()) {
                // A broadcast without coordinates falls back to the last stored fix. If parsing
                // fails, the values stay at 0.0.
                if (latitude == 0.0 && longitude == 0.0) {
                    securePreferences = Common_Utils.getSecurePreferences();
                    try {
                        latitude = Double.parseDouble(securePreferences.getString(AppConstant.Latitude));
                        longitude = Double.parseDouble(securePreferences.getString(AppConstant.Longitude));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (SecurePreferences.SecurePreferencesException e) {
                        e.printStackTrace();
                    }
                }
                // If either coordinate is still 0.0, the method ends here without starting or
                // resetting the countdown.
                if (latitude != 0.0 && longitude != 0.0) {
                    // Decides whether the fix lies within punchArea of the project's coordinates.
                    // Only an outside result, while the shift status is "punch_in", can start the
                    // countdown.
                    boolean iseBoolean = GPSTracker.validLocation(lat, longs, punchArea, latitude, longitude);

                    if (!iseBoolean) {
                        if (Common_Utils.isNotNullOrEmpty(strPunchStatus) && strPunchStatus.equalsIgnoreCase("punch_in")) {
                            // ChangeFalg is true while a countdown is active. It stops a repeated
                            // out-of-area broadcast from starting a second timer. A flag left
                            // true with no countdown alive in this process is ignored.
                            if (!securePreferences.getBoolean("ChangeFalg", false) || !sCountdownAlive) {
                                // mTimerRunning belongs to this instance. On a fresh instance it
                                // is false, so the countdown starts. An instance whose own timer
                                // is still running cancels it instead and keeps the remaining
                                // time.
                                if (mTimerRunning)
                                    pauseTimer(5);
                                else
                                    startTimer();
                                strShiftId = strshift_id;
                            }
                        } else {
                            resetTime();
                        }
                    } else {
                        resetTime();
                    }
                }
            } else {
                resetTime();
            }
        } else {
            resetTime();
        }
    }

    public String getCurrentDate() {
        Date d = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        return df.format(d);
    }

    public final void startTimer() {
        securePreferences.putBoolean("ChangeFalg", true);
        // Ticks once per 1000 ms, starting from the current remaining time. After a pause, a later
        // start on the same instance resumes from what was left rather than from 60 minutes.
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Both flags are cleared before finishTimer so that the next out-of-area broadcast
                // may start a fresh countdown.
                mTimerRunning = false;
                sCountdownAlive = false;
                finishTimer();
            }
        }.start();
        mTimerRunning = true;
        sCountdownAlive = true;
    }

    public final void finishTimer() {
        mTimerRunning = false;
        resetTimer();
        // Foreground or background decides how the user is told: the foreground path opens the
        // dashboard, and the background path posts a notification after sending the punch-out.
        if (isAppForground(AtlantisApp.context)) {
            if (Common_Utils.isNotNullOrEmpty(strShiftId)) {

                securePreferences = Common_Utils.getSecurePreferences();
                securePreferences.putBoolean("ChangeFalg", false);
                String strTag = getCurrentDateTime();
                try {
                    if (Common_Utils.isNotNullOrEmpty(strTag)) {
                        // The formatted punch-out time is stored under "autopunchouttimer".
                        // onSuccess stores it again only when the app is in the background.
                        securePreferences.put("autopunchouttimer", strTag);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent1 = new Intent(AtlantisApp.context, EmployeeDashboardActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The "timerflag" extra lets the dashboard tell this launch apart from a normal
                // one. FLAG_ACTIVITY_NEW_TASK is needed because the launch starts from a
                // non-activity context.
                intent1.putExtra("timerflag", "timer");
                AtlantisApp.context.startActivity(intent1);
                ShiftPunchParam punchParam = getPunchParam(strShiftId);
                punchApiPresenter.punch_out(punchParam);
            }
        } else {
            if (Common_Utils.isNotNullOrEmpty(strShiftId)) {
                securePreferences = Common_Utils.getSecurePreferences();
                securePreferences.putBoolean("ChangeFalg", false);
                ShiftPunchParam punchParam = getPunchParam(strShiftId);
                punchApiPresenter.punch_out(punchParam);
                showNotification();
            }
        }
    }


    public void pauseTimer(int reset) {
        if (mCountDownTimer != null) {
            // Cancelling leaves mTimeLeftInMillis at its last tick value. Only resetTimer puts it
            // back to 60 minutes.
            mCountDownTimer.cancel();
            mTimerRunning = false;
            sCountdownAlive = false;
        }
    }

    public void resetTimer() {
        mTimeLeftInMillis = 3600000L;
        updateCountDownText();
    }

    public final void updateCountDownText() {
        // Example: 125,000 ms gives 125 s, so 125 / 60 = 2 minutes and 125 % 60 = 5 seconds,
        // formatted as "02:05". A full countdown gives "60:00".
        int minutes = (int) (mTimeLeftInMillis / 1000) / 60;
        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;
        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    public boolean isAppForground(Context mContext) {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills the info for the calling process only, so the Context argument
        // plays no part in the result.
        ActivityManager.getMyMemoryState(processInfo);
        // Only a process showing an activity to the user reports foreground importance.
        return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public final boolean isMyServiceRunning1() {
        ActivityManager manager = (ActivityManager) AtlantisApp.context.getSystemService(Context.ACTIVITY_SERVICE);
        // On Android 8.0 and later, getRunningServices returns only the caller's own services,
        // which is enough to find this app's location service by class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (LocationUpdatesServiceNew.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public final void showNotification() {
        notificationHelper = new NotificationHelper(AtlantisApp.context);
        Bundle extras = new Bundle();
        Intent resultIntent = new Intent(AtlantisApp.context, EmployeeDashboardActivity.class);
        resultIntent.putExtras(extras);
        // Keeps the low 28 bits of the current time, so the request code stays positive. Each
        // notification gets its own PendingIntent instead of updating an earlier one.
        int iUniqueId = (int) (System.currentTimeMillis() & 0xfffffff);
        int flag = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(AtlantisApp.getAppContext());
        stackBuilder.addNextIntentWithParentStack(resultIntent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(iUniqueId, flag);
        String strTag = getCurrentDateTime();
        Notification.Builder nb = notificationHelper.getNotifyPunchout("You have been punched out on " + strTag + " for leaving job site.", resultPendingIntent);
        // Uses a random notification id, so each auto punch-out posts a separate notification
        // rather than replacing the previous one.
        int not_nu = new Random().nextInt();
        notificationHelper.notify(not_nu, nb);
    }

    /**
     * Returns true only when, on Android 6.0 or later, the app is not exempt from battery
     * optimization. An exempt app, an older release, a null PowerManager or an exception all give
     * false.
     */
    public boolean checkBatteryStatus() {
        boolean isWhiteListing = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PowerManager pm = (PowerManager) AtlantisApp.context.getSystemService(Context.POWER_SERVICE);
                if (pm != null) {
                    isWhiteListing = pm.isIgnoringBatteryOptimizations(AtlantisApp.getAppContext().getPackageName());
                    if (!isWhiteListing) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final ShiftPunchParam getPunchParam(String strShiftID) {
        LogUtils.LOGD("getPunchParam", "shift id " + strShiftID);
        ShiftPunchParam punchParam = new ShiftPunchParam();
        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
        String strProvider = securePreferences.getString("network_provider");
        String strBatterPercentage = securePreferences.getString(AppConstant.BatterPercentage);
        // The punch time is taken when the parameters are built, which is when the countdown
        // finishes, not when the user left the site.
        long current_time = DateTime_Parser.getCurrentTimestamp();

        punchParam.setNetwork_provider(strProvider);
        punchParam.setGps_status(getGPSStatus());
        punchParam.setBattery_percentage(strBatterPercentage);
        punchParam.setShift_id(strShiftID);
        punchParam.setDate_time(String.valueOf(current_time));

        String os = AppConstant.App_OS,
                deviceMake = Build.MANUFACTURER,
                deviceModel = Build.MODEL;
        String strOSVer = Build.VERSION.RELEASE;
        punchParam.setOs(os);
        punchParam.setOs_version(strOSVer);
        punchParam.setDevice_name(deviceMake + "-" + deviceModel);
        punchParam.setMobile_company(deviceMake + "-" + deviceModel);
        punchParam.setService_status("Running");
        punchParam.setBattery_saver_mode_status(Common_Utils.batterySaverCheck());
        punchParam.setAutostart_mode_status(Common_Utils.autoStartCheck());
        // Marks the request as an automatic punch-out with a fixed reason, which separates it from
        // a manual punch.
        punchParam.setAuto_punchout_reason("Auto: Outside of the Jobsite");
        punchParam.setAuto_punchout(true);
        try {
            punchParam.setPrecise_status(Common_Utils.checkLocationPermissionState(AtlantisApp.context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        punchParam.setApp_version(Common_Utils.getAppVersionNumber());
        try {
            punchParam.setBattery_saver_status(checkBatteryStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both coordinates must be non-zero to use the current fix. Otherwise the older stored
        // pair replaces both. A parse failure leaves that coordinate at its previous value.
        if (latitude != 0.0 && longitude != 0.0) {
            punchParam.setLatitude(latitude);
            punchParam.setLongitude(longitude);
        } else {
            securePreferences = Common_Utils.getSecurePreferences();
            try {
                latitude = Double.parseDouble(securePreferences.getString(AppConstant.LatitudeOld));
                longitude = Double.parseDouble(securePreferences.getString(AppConstant.LongitudeOld));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (SecurePreferences.SecurePreferencesException e) {
                e.printStackTrace();
            }
            punchParam.setLatitude(latitude);
            punchParam.setLongitude(longitude);
        }

        punchParam.setTime_offset(Common_Utils.getTimeOffset());
        punchParam.setTime_zone(Common_Utils.getCurrentTimezone());
        return punchParam;
    }

    @Override
    public void onSuccess(String response, ShiftPunchParam punchParam) {
        // Posted first on every success, so listeners reload the current shift whether or not the
        // app is in the foreground.
        EventBus.getDefault().post(new CurrentShiftRefresh(true));
        securePreferences = Common_Utils.getSecurePreferences();
        String strTag = getCurrentDateTime();
        boolean isForgroundApp = isAppForground(AtlantisApp.context);
        // In the foreground, finishTimer has already stored this timestamp before sending the
        // punch-out, so it is only written here in the background case.
        if (!isForgroundApp) {
            if (Common_Utils.isNotNullOrEmpty(strTag)) {
                securePreferences.put("autopunchouttimer", strTag);
            }
        }
    }

    @Override
    public void onError(String strMsg) {
    }

    @Override
    public void showPunchProgress() {

    }

    public String getCurrentDateTime() {
        String strTime = " ";
        try {
            // Pattern "d" gives the day without padding, so the last digit picks the suffix.
            // Example: "21" takes "st", "11" takes "th", "22" takes "nd", "13" takes "th". The
            // output itself uses "dd", so day 1 prints as "01st".
            String dayInMonth = new SimpleDateFormat("d").format(new Date());
            SimpleDateFormat format1 = null;
            if (Common_Utils.isNotNullOrEmpty(dayInMonth) && dayInMonth.endsWith("1") && !dayInMonth.endsWith("11")) {
                format1 = new SimpleDateFormat("EEEE, dd'st' MMMM 'at' hh:mm a");
            } else if (Common_Utils.isNotNullOrEmpty(dayInMonth) && dayInMonth.endsWith("2") && !dayInMonth.endsWith("12")) {
                format1 = new SimpleDateFormat("EEEE, dd'nd' MMMM 'at' hh:mm a");
            } else if (Common_Utils.isNotNullOrEmpty(dayInMonth) && dayInMonth.endsWith("3") && !dayInMonth.endsWith("13")) {
                format1 = new SimpleDateFormat("EEEE, dd'rd' MMMM 'at' hh:mm a");
            } else {
                format1 = new SimpleDateFormat("EEEE, dd'th' MMMM 'at' hh:mm a");
            }
            strTime = format1.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strTime;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetTimer event) {
        event.isResetFlag();
    }

    public void resetTime() {
        // Cancels the countdown, restores the full 60 minutes and clears "ChangeFalg". Every path
        // where the user is inside the area, not punched in, or on a travel shift ends here.
        pauseTimer(7);
        resetTimer();
        securePreferences = Common_Utils.getSecurePreferences();
        securePreferences.putBoolean("ChangeFalg", false);
    }

    public String getGPSStatus() {
        LocationManager manager = (LocationManager) AtlantisApp.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        // Reports only whether the GPS provider is enabled in settings, not whether a fix is
        // available.
        Boolean status = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!status)
            return "Off";
        else
            return "On";
    }
}
