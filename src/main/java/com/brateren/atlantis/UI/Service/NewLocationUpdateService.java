/*
 * Runs as a foreground service that requests high-accuracy fused location updates every 3 s.
 * onCreate builds the request and the client. Each onStartCommand creates the channel, posts a
 * foreground notification that opens BaseActivity, and requests updates if either location
 * permission is granted. onDestroy removes the updates. Binding is not supported, since onBind
 * returns null.
 */
package com.brateren.atlantis.UI.Service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class NewLocationUpdateService extends Service {

    public FusedLocationProviderClient mFusedLocationClient;

    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);

            locationResult.getLastLocation();
        }
    };

    public LocationRequest locationRequest;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initData();
    }

    @Override
    public void onDestroy() {
        mFusedLocationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // foreground notification
        prepareForegroundNotification();

        // start location using fusedlocationproviderclient
        startLocationUpdates();

        return START_STICKY;
    }

    @SuppressLint("MissingPermission")
    public final void startLocationUpdates() {
        // Returns without requesting updates when neither fine nor coarse location is granted; the
        // foreground notification stays posted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        // Called from onStartCommand on the main thread, so callbacks arrive on the main looper; a
        // new request for the same callback replaces the earlier one.
        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    public final void prepareForegroundNotification() {

        // for oreo

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists changes nothing, so repeated start
            // commands leave the channel as it is.
            NotificationChannel notificationChannel =
                    new NotificationChannel(AppConstant.CHANNEL_ID, "Location Service Channel", NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(notificationChannel);
        }

        // From Android 12 (S) a PendingIntent must declare its mutability; 0 keeps the defaults on
        // older versions.
        int flagOneShot;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flagOneShot = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flagOneShot = 0;
        }

        // we have to add an activity to decide what to do when clicking on this notification
        Intent notificationIntent = new Intent(this, BaseActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, flagOneShot);

        // The later setContentTitle call replaces the earlier one, so the literal string is the
        // title that is shown.
        Notification notification = new NotificationCompat.Builder(this, AppConstant.CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentTitle("Labor Leagues Location service")
                .setSmallIcon(R.drawable.ic_my_location_pin)
                .setContentIntent(pendingIntent)
                .build();

        // Posted before updates are requested; on Android O and above a service started as a
        // foreground service must call startForeground shortly after starting.
        startForeground(AppConstant.LOCATION_SERVICE_NOTIF_ID, notification);
    }

    @SuppressLint("MissingPermission")
    public final void initData() {
        locationRequest = LocationRequest.create();
        // Asks for a fix about every 3000 ms at high accuracy.
        locationRequest.setInterval(3000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(AtlantisApp.getAppContext());
    }
}
