/*
 * Keeps fused location updates running for a punched-in employee. Each fix is stored in secure
 * preferences, broadcast inside the process and to the app's receivers, and can trigger a
 * user-info upload while a shift is active. onCreate builds the request and callback, asks for the
 * last known location, then requests updates; every result flows through onNewLocation into
 * fn_update. While a client is bound the service stays in the background; when the last client
 * unbinds with updates still requested, it moves to the foreground with the ongoing-shift
 * notification built by notifyEmp. On task removal or destroy it may send a killed-app report, and
 * task removal also schedules a restart through AlarmManager.
 */
package com.brateren.atlantis.UI.Service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.API.UserInfoApi;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.UI.Receiver.PunchOutShiftReceiver;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.LocationUtils;
import com.brateren.atlantis.Utils.MyAppLogReader;
import com.brateren.atlantis.Utils.NotificationHelper;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class LocationUpdatesServiceNew extends Service {

    public static final String TAG = LocationUpdatesServiceNew.class.getSimpleName();
    /**
     * One id is shared by the foreground notification and by the refreshes posted in onNewLocation
     * and notifyEmp, so each post replaces the previous one rather than stacking.
     */
    public static final int NOTIFICATION_ID = 12345678;
    public static final int ShiftNOTIFICATION_ID_FORE = 200;
    /**
     * This shift notification is cancelled in onUnbind once the foreground notification takes
     * over.
     */
    public static final int ShiftNOTIFICATION_ID = 199;
    /**
     * Set by onConfigurationChanged and cleared on bind and rebind; onUnbind reads it so that an
     * unbind caused only by a configuration change does not promote the service to the foreground.
     */
    public boolean mChangingConfiguration = false;
    public NotificationManager mNotificationManager;
    public LocationRequest mLocationRequest;
    public FusedLocationProviderClient mFusedLocationClient;
    public LocationCallback mLocationCallback;
    /**
     * Backed by a dedicated HandlerThread created in onCreate; onDestroy clears its queue and
     * quits its looper.
     */
    public Handler mServiceHandler;

    /**
     * The current location.
     */
    public Location mLocation;
    public boolean FlagFirstTime = false;
    public SecurePreferences securePreferences;
    /**
     * Action of the LocalBroadcastManager intent sent from onNewLocation, with the Location under
     * EXTRA_LOCATION; only receivers registered in this process receive it.
     */
    public static final String ACTION_BROADCAST = "com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast";

    public static final String EXTRA_LOCATION = "com.google.android.gms.location.sample.locationupdatesforegroundservice.location";

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // The killed-app report is sent before the log file is written and the restart is
        // scheduled.
        fn_updateAfterAPPKilled(true);
        try {
            MyAppLogReader.storeLogFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
            // is used there; older versions use FLAG_ONE_SHOT.
            int flagOneShot;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flagOneShot = PendingIntent.FLAG_IMMUTABLE;
            } else {
                flagOneShot = PendingIntent.FLAG_ONE_SHOT;
            }
            PendingIntent pendingIntent;
            Intent restartTimer;
            restartTimer = new Intent(getApplicationContext(), LocationUpdatesServiceNew.class);
            // Request code 1001 together with this explicit intent identifies the restart
            // PendingIntent; another call with the same pair matches the same PendingIntent.
            pendingIntent = PendingIntent.getService(getApplicationContext(), 1001, restartTimer, flagOneShot);
            AlarmManager alarmManager;
            long interval;
            interval = 1000;
            alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // The trigger time is read on the elapsed-since-boot clock, so 1000 ms is already in
            // the past and the alarm fires as soon as possible, starting this service through the
            // PendingIntent.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, interval, pendingIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The GPS notification counter is cleared once it reaches 2; a stored value that is
            // not a number is caught as NumberFormatException and the counter stays.
            if(Integer.parseInt( securePreferences.getString(AppConstant.countShowNotificationGPS))>=2)
                securePreferences.removeValue(AppConstant.countShowNotificationGPS);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (SecurePreferences.SecurePreferencesException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        // Only this instance field is filled here; the static helpers fetch their own
        // SecurePreferences each time they are called.
        if (securePreferences == null)
            securePreferences = Common_Utils.getSecurePreferences();
        securePreferences.putBoolean("ChangeFalg", false);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the most recent fix of a batched result is forwarded; earlier fixes in the
                // same batch are dropped.
                onNewLocation(locationResult.getLastLocation());

            }
        };

        // Order matters: requestLocationUpdates reads mLocationRequest, mFusedLocationClient and
        // mLocationCallback, so all three must be assigned before it runs.
        createLocationRequest();
        getLastLocation();
        // Runs on onCreate's thread, so Looper.myLooper() is the main looper and callbacks arrive
        // on the main thread, not on mServiceHandler's thread.
        requestLocationUpdates();
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        mServiceHandler = new Handler(handlerThread.getLooper());
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Android O requires a Notification Channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The "channel_01" id must match the channel id that notifyEmp sets on its builder.
            CharSequence name = getString(R.string.app_name);
            // Create the channel for the notification
            NotificationChannel mChannel = new NotificationChannel("channel_01", name, NotificationManager.IMPORTANCE_LOW);
            // Set the Notification Channel for the Notification Manager.
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This extra marks a start from the notification; such a start stops location updates and
        // then the service.
        boolean startedFromNotification = intent != null && intent.getBooleanExtra("com.google.android.gms.location.sample.locationupdatesforegroundservice.started_from_notification", false);

        if (startedFromNotification) {
            removeLocationUpdates();
            stopSelf();
        }
        // START_STICKY asks the system to recreate the service after it is killed, redelivering a
        // null intent, which the null check above handles.
        return START_STICKY;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Remembered so that the unbind following a configuration change skips the foreground
        // promotion.
        mChangingConfiguration = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        FlagFirstTime = false;
        // While a client is bound the service runs in the background; passing true also removes
        // the foreground notification.
        stopForeground(true);
         mChangingConfiguration = false;

        return mBinder;
    }
    @Override
    public void onRebind(Intent intent) {
        stopForeground(true);
        mChangingConfiguration = false;
        FlagFirstTime = false;
        super.onRebind(intent);
    }
    public final IBinder mBinder = new LocalBinder();
    @Override
    public boolean onUnbind(Intent intent) {
        FlagFirstTime = false;

        // Promotion happens only on a real unbind while the persisted flag, set by
        // requestLocationUpdates, says updates are on.
        if (!mChangingConfiguration && LocationUtils.requestingLocationUpdates(this)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android 10 (Q) a location foreground service passes its type; this
                    // three-argument overload exists only from API 29.
                    startForeground(NOTIFICATION_ID, notifyEmp(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    startForeground(NOTIFICATION_ID, notifyEmp());
                } else {
                    try {
                        startForeground(NOTIFICATION_ID, notifyEmp());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            NotificationManager notificationManager = (NotificationManager) AtlantisApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // The separate shift notification is cancelled so only the foreground one remains.
            notificationManager.cancel(ShiftNOTIFICATION_ID);
        }
        return true; // Ensures onRebind() is called when a client re-binds.
    }

    @Override
    public void onDestroy() {
        // Called on every destroy as well as on task removal; fn_updateAfterAPPKilled skips the
        // report when "isAPPKIll" is already true.
        fn_updateAfterAPPKilled(true);
        try {
            MyAppLogReader.storeLogFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The handler queue is cleared and its thread quit here. Location updates stay
        // registered unless removeLocationUpdates was called.
        mServiceHandler.removeCallbacksAndMessages(null);
        mServiceHandler.getLooper().quit();
    }

    /**
     * Makes a request for location updates.
     */
    public void requestLocationUpdates() {
        try {
            // The flag is persisted before the request so that onUnbind sees updates as requested;
            // it is rolled back below if the request throws SecurityException.
            LocationUtils.setRequestingLocationUpdates(this, true);
            // Starting itself makes a bound-only service a started one, so it keeps running after
            // the last unbind and can go to the foreground.
            startService(new Intent(getApplicationContext(), LocationUpdatesServiceNew.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());

        } catch (SecurityException unlikely) {
            LocationUtils.setRequestingLocationUpdates(this, false);
        }
    }

    /**
     * Removes location updates.
     */
    public void removeLocationUpdates() {
        try {
            // The callback is removed before the flag is cleared, and stopSelf then ends the
            // started state that requestLocationUpdates created.
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            LocationUtils.setRequestingLocationUpdates(this, false);
            stopSelf();
        } catch (SecurityException unlikely) {
            LocationUtils.setRequestingLocationUpdates(this, true);
        }
    }

    /**
     * Returns the notification used as part of the foreground service.
     */
    public static Notification notifyEmp() {

        // Builds the notification from the shift JSON under "currentshifttag" and the "isPunchIn"
        // flag; preference, resource or JSON errors return null.
        try {
            Gson gson = new Gson();
            SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
            String currentShiftTag = securePreferences.getString("currentshifttag");
            ShiftResult current_shift = gson.fromJson(currentShiftTag, ShiftResult.class);
            Context context;
            context = AtlantisApp.getAppContext();
            NotificationHelper noti = new NotificationHelper(context);
            Notification.Builder builder;
            boolean isPunchIn = securePreferences.getBoolean("isPunchIn", false);

            String content;
            // The text is the project name on the first line and the timing on the second, for
            // example "Dock A\n" followed by getShiftTiming's "<from> to <to>"; blanks are used
            // when the shift or project is missing.
            if (current_shift != null && current_shift.getProject() != null) {
                content = current_shift.getProject().getName() + "\n";
            } else {
                content = "  " + "\n";
            }

            content += getShiftTiming(current_shift);
            String shiftIDd;
            if (current_shift != null && Common_Utils.isNotNullOrEmpty(current_shift.getId())) {
                shiftIDd = current_shift.getId();
            } else {
                shiftIDd = " ";
            }
            String s = context.getResources().getString(R.string.punchout);
            Bundle bundle = new Bundle();
            Intent myintent = new Intent(context, ShiftDetailActivity.class);
            bundle.putString("shift_id", shiftIDd);
            myintent.putExtras(bundle);
            // Masking with 0xfffffff keeps the low 28 bits of the current millis, giving a
            // non-negative request code that differs between calls, so each call gets its own
            // PendingIntent.
            int id = (int) (System.currentTimeMillis() & 0xfffffff);

            if (isPunchIn) {
                // TaskStackBuilder adds the parent activities of ShiftDetailActivity, so pressing
                // Back from the detail screen moves up through the app rather than out of it.
                TaskStackBuilder stackbuilder = TaskStackBuilder.create(AtlantisApp.getAppContext())
                        .addNextIntentWithParentStack(myintent);
                PendingIntent resultPendingIntent;
                int flagOneShot;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flagOneShot = PendingIntent.FLAG_IMMUTABLE;
                } else {
                    flagOneShot = PendingIntent.FLAG_UPDATE_CURRENT;
                }
                resultPendingIntent = stackbuilder.getPendingIntent(id, flagOneShot);

                // The punch-out action sends a broadcast to PunchOutShiftReceiver; request code 0
                // means every call matches the same PendingIntent.
                PendingIntent contentAction = PendingIntent.getBroadcast(
                        context, 0, new Intent(context, PunchOutShiftReceiver.class), (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) ? 0 : PendingIntent.FLAG_IMMUTABLE
                );
                String currentShift = "Ongoing Shift";
                builder = noti.getNotifyShift(currentShift, content, s, resultPendingIntent, contentAction);
                builder.setStyle(new Notification.BigTextStyle().bigText(content));
                // The two-argument setSound exists from Lollipop; together with no vibration, no
                // defaults and low priority it keeps the refreshes quiet before Android O, where
                // channel importance takes over.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setSound(null, null);
                } else {
                    builder.setSound(null);
                }

                builder.setVibrate(null);
                builder.setDefaults(0);
                builder.setPriority(Notification.PRIORITY_LOW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setChannelId("channel_01");
                }
                // Posted through the helper here, in addition to being returned to startForeground
                // or notify.
                noti.notify(NOTIFICATION_ID, builder);

            } else {
                // Only the punched-in state produces a notification builder.
                builder = null;
            }

            return builder.build();
        } catch (SecurePreferences.SecurePreferencesException | Resources.NotFoundException | JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Formats "<from> to <to>" with DateTime_Parser.get_FROM_TIME; a missing endpoint is passed to
     * the parser as " ", and a null shift returns " ".
     */
    public static String getShiftTiming(ShiftResult current_shift) {
        String timing = " ";
        if (current_shift != null) {
            String fromShift;
            String toShift;
            if (Common_Utils.isNotNullOrEmpty(current_shift.getFrom())) {
                fromShift = current_shift.getFrom();
            } else {
                fromShift = " ";
            }
            if (Common_Utils.isNotNullOrEmpty(current_shift.getTo())) {
                toShift = current_shift.getTo();
            } else {
                toShift = " ";
            }
            timing = DateTime_Parser.get_FROM_TIME(fromShift) + " to " + DateTime_Parser.get_FROM_TIME(toShift);
        }
        return timing;
    }

    /**
     * Sets the location request parameters.
     */
    public final void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Asks for a fix about every 30 s at high accuracy.
        mLocationRequest.setInterval(30 * 1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Gets the last location of user
     */
    @SuppressLint("MissingPermission")
    public final void getLastLocation() {
        try {
            // The lookup is asynchronous and may finish after requestLocationUpdates has started;
            // a null result, meaning no cached location, stores nothing.
            mFusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    if (task.isSuccessful() && task.getResult() != null) {
                        mLocation = task.getResult();
                        fn_update(mLocation.getLatitude(), mLocation.getLongitude());
                    }
                }
            });
        } catch (SecurityException unlikely) {
            // Location permission is missing; no last location is available.
        }
    }

    /**
     * For each fix: keep it in mLocation, broadcast it locally, persist and forward it through
     * fn_update, then refresh the notification if the service is in the foreground.
     */
    public final void onNewLocation(Location location) {
        mLocation = location;
        Intent intent = new Intent(ACTION_BROADCAST);
        intent.putExtra(EXTRA_LOCATION, location);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        fn_update(mLocation.getLatitude(), mLocation.getLongitude());// send to shift punch in out


        // A notification to refresh exists only in the foreground state, so no shift notification
        // is posted while a client is bound.
        if (serviceIsRunningInForeground(this)) {
            try {
                mNotificationManager.notify(NOTIFICATION_ID, notifyEmp());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Matches this class by name among the running services and requires the foreground flag; from
     * Android O getRunningServices lists only the caller's own services.
     */
    public boolean serviceIsRunningInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (getClass().getName().equals(service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Setting the package limits the AutoLOCATION broadcast to this app's receivers; the
     * coordinates travel as Double extras.
     */
    public static void callMyLocationAutoreceiver(Double latitude, Double longitude) {
        try {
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
     * Stores the coordinates as strings and broadcasts them. It calls collectUserInfo(true, "ON")
     * only when "current_shift_id" holds a non-empty value, the user is punched in, and the
     * travel-shift flag is off.
     */
    public static void fn_update(Double latitude, Double longitude) {
        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
        String Punch_in_status = "isPunchIn";
        securePreferences.put(AppConstant.Latitude, String.valueOf(latitude));
        securePreferences.put(AppConstant.Longitude, String.valueOf(longitude));
        callMyLocationAutoreceiver(latitude, longitude);
        Boolean SharedPunchIn = securePreferences.getBoolean(Punch_in_status, false);
        if (securePreferences.containsKey("current_shift_id") && Common_Utils.isNotNullOrEmpty(securePreferences.getString("current_shift_id")) && SharedPunchIn && !Common_Utils.getTravelShiftFlag()) {
            new UserInfoApi().collectUserInfo(true, "ON");
        }
    }

    /**
     * Same steps as fn_update, except that the upload is gated on "shift_id" instead of
     * "current_shift_id".
     */
    public static void fn_updateFromBattryReceiver(Double latitude, Double longitude) {
        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
        String Shift_id = "shift_id";
        String Punch_in_status = "isPunchIn";
        securePreferences.put(AppConstant.Latitude, String.valueOf(latitude));
        securePreferences.put(AppConstant.Longitude, String.valueOf(longitude));
        callMyLocationAutoreceiver(latitude, longitude);
        Boolean SharedPunchIn = securePreferences.getBoolean(Punch_in_status, false);
        if (securePreferences.containsKey(Shift_id) && Common_Utils.isNotNullOrEmpty(securePreferences.getString(Shift_id)) && SharedPunchIn && !Common_Utils.getTravelShiftFlag()) {
            new UserInfoApi().collectUserInfo(true, "ON");
        }
    }

    /**
     * Sends collectUserInfoKilledAPP(true, "Killed") only when "shift_id" is non-empty, the user
     * is punched in, "isAPPKIll" is not already true, and the travel-shift flag is off.
     */
    public static void fn_updateAfterAPPKilled(boolean killApp) {

        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
        String Shift_id = "shift_id";
        String Punch_in_status = "isPunchIn";
        String latitude = securePreferences.getString(AppConstant.Latitude);
        String longitude = securePreferences.getString(AppConstant.Longitude);
        Boolean SharedPunchIn = securePreferences.getBoolean(Punch_in_status, false);
        if (securePreferences.containsKey(Shift_id) && Common_Utils.isNotNullOrEmpty(securePreferences.getString(Shift_id)) && SharedPunchIn && !securePreferences.getBoolean("isAPPKIll", false) && !Common_Utils.getTravelShiftFlag()) {
            new UserInfoApi().collectUserInfoKilledAPP(true, "Killed");
        }
    }

    /**
     * Class used for the client Binder.  Since this service runs in the same process as its
     * clients, we don't need to deal with IPC.
     */
    public class LocalBinder extends Binder {
        /**
         * Clients in the same process call this to reach the running instance directly.
         */
        public LocationUpdatesServiceNew getService() {
            return LocationUpdatesServiceNew.this;
        }
    }

}
