/*
 * Collects coarse location fixes with the platform LocationManager on a dedicated looper thread,
 * holding a partial wake lock from create to destroy, and rebroadcasts each fix as the app's
 * AutoLOCATION intent. onStartCommand spawns the thread, which picks the best enabled provider for
 * coarse accuracy and requests updates every 60 s; MyLocationListener hands each fix to
 * updateLocation. The static helpers start, stop and detect the service through the application
 * context, and startService starts it only below API 26.
 */
package com.brateren.atlantis.UI.Service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import com.brateren.atlantis.AtlantisApp;

public class MyLocationService extends Service {
    public PowerManager.WakeLock wakeLock;
    public LocationManager lm;
    public Thread triggerService;
    public MyLocationListener loclistener;
    public Looper looper;
    public final IBinder serviceBinder = new RunServiceBinder();

    public void onCreate() {
        super.onCreate();
        PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off; it is taken without a
        // timeout and released in onDestroy.
        wakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag");
        wakeLock.acquire();
    }

    public IBinder onBind(Intent iin) {
        return serviceBinder;
    }

    public void onStart(Intent intent, int startid) {
        super.onStart(intent, startid);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        /**
         * Add location listener
         */
        addLocationListener();
        /**
         * We want this service to continue running until it is explicitly
         * stopped, so return sticky.
         */
        return START_STICKY;
    }

    /**
     * Has no methods, so a bound client gets no access to the service through it.
     */
    public class RunServiceBinder extends Binder {


    }

    public final void addLocationListener() {

        /**
         * Create new thread and get location updates of user
         */
        triggerService = new Thread(new Runnable() {

            @SuppressLint("MissingPermission")
            public void run() {
                try {
                    // Looper.prepare gives this thread a message queue so LocationManager can
                    // deliver callbacks here; Looper.loop below blocks until onDestroy quits the
                    // looper.
                    Looper.prepare();
                    looper = Looper.myLooper();
                    lm = (LocationManager) getSystemService(LOCATION_SERVICE);

                    Criteria criteria = new Criteria();
                    criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                    // With enabledOnly set to true this returns null when no provider is enabled;
                    // requestLocationUpdates then throws, the exception is printed and the thread
                    // ends.
                    String bestProvider = lm.getBestProvider(criteria, true);
                    loclistener = new MyLocationListener();
                    // Minimum time of 60000 ms and minimum distance of 0 m, so updates are driven
                    // by time alone.
                    lm.requestLocationUpdates(bestProvider, 1000 * 60, 0, loclistener);

                    Looper.loop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "LocationThread");
        triggerService.start();

    }

    /**
     * A null location throws inside the try; the exception is printed and nothing is sent.
     */
    public static void updateLocation(Location newLoc) {

        try {
            Context context = AtlantisApp.getAppContext();
            double latitude = newLoc.getLatitude();
            double longitude = newLoc.getLongitude();
            Intent intent = new Intent();
            intent.setAction("com.brateren.atlantis.intent.action.AutoLOCATION");
            intent.setPackage(context.getPackageName());
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            context.sendBroadcast(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void startService() {
        try {
            // A running instance is stopped first; the start below is limited to API levels under
            // 26, where background starts are allowed.
            if (MyLocationService.isMyServiceRunning()) {
                Intent i = new Intent(AtlantisApp.context,
                        MyLocationService.class);
                AtlantisApp.context.stopService(i);
            }
            if (!MyLocationService.isMyServiceRunning() && Build.VERSION.SDK_INT < 26) {
                Intent i = new Intent(AtlantisApp.context,
                        MyLocationService.class);
                AtlantisApp.context.startService(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopService() {
        if (MyLocationService.isMyServiceRunning()) {
            Intent i = new Intent(AtlantisApp.context,
                    MyLocationService.class);
            AtlantisApp.context.stopService(i);
        }
    }

    /**
     * Matches by class name only, whether or not the service is in the foreground.
     */
    public static boolean isMyServiceRunning() {
        ActivityManager manager = (ActivityManager) AtlantisApp.context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (MyLocationService.class.getName().equals(
                    service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void onDestroy() {
        super.onDestroy();
        // The listener is removed and the thread's looper ended, so no location is sent after this.
        if (lm != null && loclistener != null) {
            lm.removeUpdates(loclistener);
        }
        if (looper != null) {
            looper.quit();
        }
        // Pairs with the acquire in onCreate.
        wakeLock.release();
    }

    public class MyLocationListener implements LocationListener {

        public void onLocationChanged(Location loc) {
            updateLocation(loc);
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

    }

}
