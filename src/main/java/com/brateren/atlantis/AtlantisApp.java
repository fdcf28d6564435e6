/*
 * Sets up process-wide services when the app starts. onCreate enables crash reporting in release
 * builds, sets the default font, seeds and fetches remote config, and then registers six broadcast
 * receivers before sending the broadcast that starts the location check. Static accessors expose
 * the instance, its context, a lazily opened ORMLite database helper and a lazily created video
 * cache proxy. All of these rely on onCreate having set sInstance first. updateFCMKey sends the
 * push token and device details to the server, and onTerminate releases the helper, cancels
 * scheduled jobs and unregisters receivers.
 */
package com.brateren.atlantis;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.brateren.atlantis.Pojo.Login_Item.FCMUpdateParam;
import com.brateren.atlantis.Pojo.ServerResponse_Item.CommonResponseData;
import com.brateren.atlantis.UI.Database.DatabaseHelper;
import com.brateren.atlantis.UI.Receiver.BatteryCheckAutoReceiver;
import com.brateren.atlantis.UI.Receiver.BootReceiver;
import com.brateren.atlantis.UI.Receiver.MyDataConnectionReceiver;
import com.brateren.atlantis.UI.Receiver.MyGPSReceiver;
import com.brateren.atlantis.UI.Receiver.MyLocationAutoReceiver;
import com.brateren.atlantis.UI.Receiver.WifiReceiver;
import com.brateren.atlantis.UI.Service.StepCounter.SensorJobService;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.Utils.TypefaceUtil;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AtlantisApp extends BaseAtlantisApp {
    public static final String PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=com.brateren.atlantis&hl=en";

    public MyDataConnectionReceiver dataConnectionReceiver;
    public MyLocationAutoReceiver locationAutoReceiver;
    public BatteryCheckAutoReceiver batteryCheckAutoReceiver;
    public BootReceiver bootReceiver;
    public MyGPSReceiver gpsReceiver;
    public WifiReceiver wifiReceiver;

    /**
     * Null until onCreate runs, so getInstance returns null and getAppContext throws
     * NullPointerException if either is called earlier.
     */
    public static AtlantisApp sInstance;

    public static AtlantisApp getInstance() {
        return sInstance;

    }

    public static Context context;

    public static String TAG = "AtlantisApp";
    public static final String PUSH_REGISTER_NAME = "register";
    public static SecurePreferences securePreferences;

    public static Context getAppContext() {
        return sInstance.getApplicationContext();
    }

    /**
     * Created on the first getProxy call and reused afterwards, giving one cache server per
     * application object.
     */
    public HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        // Release builds switch collection on explicitly, while debug builds keep whatever setting
        // is already configured.
        if (!BuildConfig.DEBUG) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        }

        // This must come before anything that calls getAppContext or getHelper, because both read
        // sInstance.
        sInstance = this;
        context = getApplicationContext();
        // This runs before any activity exists, so every view created later sees the replaced
        // typeface.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Roboto-Regular.ttf");

        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        /***********set default value  ********/
        Map<String, Object> firebaseDefaultMap = new HashMap<>();
        // These defaults answer reads until a fetch succeeds and is activated. In this release
        // build the force_update_required default is false and the current version default is this
        // build's own version name.
        firebaseDefaultMap.put("force_update_required", BuildConfig.DEBUG);
        firebaseDefaultMap.put("force_update_current_version", BuildConfig.VERSION_NAME);
        firebaseDefaultMap.put("force_update_store_url", PLAYSTORE_URL);

        // Setting defaults and fetching are both asynchronous. Fetched values take effect only
        // when activate runs in the listener, so reads made earlier in this launch see the
        // defaults.
        firebaseRemoteConfig.setDefaultsAsync(firebaseDefaultMap);
        firebaseRemoteConfig.fetch()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // A failed fetch is not retried here, and the previously active values or
                        // defaults stay in force.
                        if (task.isSuccessful()) {
                            firebaseRemoteConfig.activate();
                        }

                    }
                });

        registerAppReceiver();
    }

    /**********
     * Register Different Receiver
     **********/
    public final void registerAppReceiver() {

        // One try block covers all six registrations, so an exception stops the remaining ones.
        // startGPSService still runs because it sits after the catch.
        try {

            // Change Data Connection
            IntentFilter intentFilter = new IntentFilter();
            // wifiReceiver below registers the same two actions, so each of these broadcasts
            // reaches both receivers.
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

            dataConnectionReceiver = new MyDataConnectionReceiver();

            registerReceiver(dataConnectionReceiver, intentFilter);

            // Location Receiver
            IntentFilter intentFilter1 = new IntentFilter();
            // Locale changes share this receiver with the two app-defined location actions.
            intentFilter1.addAction("com.brateren.atlantis.intent.action.AutoLOCATION");
            intentFilter1.addAction("com.brateren.atlantis.intent.action.LOCATION");
            intentFilter1.addAction(Intent.ACTION_LOCALE_CHANGED);

            locationAutoReceiver = new MyLocationAutoReceiver();

            registerReceiver(locationAutoReceiver, intentFilter1);

            // BatteryChangeReceiver
            IntentFilter intentFilterBatteryReceiver = new IntentFilter();
            // Battery change is a sticky broadcast that only a runtime-registered receiver can
            // get, and the last sticky value is delivered as soon as the receiver is registered.
            intentFilterBatteryReceiver.addAction(Intent.ACTION_BATTERY_CHANGED);
            batteryCheckAutoReceiver = new BatteryCheckAutoReceiver();
            registerReceiver(batteryCheckAutoReceiver,
                    intentFilterBatteryReceiver);

            // My Boot Receiver
            IntentFilter intentFilterMyBootReceiver = new IntentFilter();
            intentFilterMyBootReceiver.addAction(Intent.ACTION_BOOT_COMPLETED);
            intentFilterMyBootReceiver.addAction("android.intent.action.QUICKBOOT_POWERON");
            intentFilterMyBootReceiver.addAction(Intent.ACTION_LOCKED_BOOT_COMPLETED);
            bootReceiver = new BootReceiver();
            registerReceiver(bootReceiver, intentFilterMyBootReceiver);

            // Gps Receiver
            IntentFilter intentGPSFilter = new IntentFilter();
            // This is the action startGPSService sends, so this registration must happen before
            // that call.
            intentGPSFilter.addAction("com.brateren.atlantis.intent.action.AutoCheckLocation");
            gpsReceiver = new MyGPSReceiver();
            registerReceiver(gpsReceiver, intentGPSFilter);

            // Wifi Receiver
            IntentFilter intentWifiFilter = new IntentFilter();
            intentWifiFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentWifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            wifiReceiver = new WifiReceiver();

            registerReceiver(wifiReceiver, intentWifiFilter);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // gpsReceiver picks up this broadcast. If its registration was skipped by an exception
        // above, nothing in this class receives it.
        startGPSService();
    }

    /**
     * Sends the token saved under fcm_token, and only when isloggedin is true. The flag defaults
     * to false, so nothing is sent before a login has been recorded.
     */
    public static void registerToAerogear(String token) {

        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
        String fcmToken = securePreferences.getString("fcm_token");

        if (securePreferences.getBoolean("isloggedin", false)) {
            updateFCMKey(fcmToken);
        }
    }

    public static void updateFCMKey(String token) {
        // Assigns the static field. The value saved under token becomes the header argument that
        // authenticates the update call.
        securePreferences = Common_Utils.getSecurePreferences();
        String header = securePreferences.getString("token");


        FCMUpdateParam fcmUpdateParam = new FCMUpdateParam();
        fcmUpdateParam.setFcm_token(token);
        fcmUpdateParam.setDevice_id(Common_Utils.getDeviceName());
        fcmUpdateParam.setImei(Common_Utils.getDeviceID());
        fcmUpdateParam.setDevice_type("Android");
        fcmUpdateParam.setDevice_version(Common_Utils.getDeviceVersion());

        Call<CommonResponseData> commonResponseDataCall = RestClient.getAtlantisClient().updateFCMToken(header, fcmUpdateParam);
        // enqueue returns immediately and Retrofit delivers the callback later on the Android main
        // thread.
        commonResponseDataCall.enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> res) {
                // A 2xx response hands the body's status to ResponseHandle. Any other HTTP code
                // goes to ErrorUtils.parseError.
                if (res.isSuccessful()) {
                    ResponseHandle.getStatus(res.body().getStatus());

                } else {
                    ErrorUtils.parseError(res);
                }

            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {

            }
        });
    }

    /**
     * The context's application context must be an AtlantisApp, or the cast throws
     * ClassCastException. The first call builds the proxy and later calls return the same one.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        AtlantisApp app = (AtlantisApp) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    public final HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Scheduled jobs are cancelled only when a database helper had been opened.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
                // cancelAll removes every job this app scheduled, including the step counter job
                // with id 0.
                jobScheduler.cancelAll();
            }
        }
        // This calls the no-argument method below, not the framework method of the same name.
        unregisterReceiver();
        // The unregister call runs only when this object is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Shared by the whole process: getHelper opens it lazily and onTerminate releases it and sets
     * it back to null.
     */
    public static DatabaseHelper databaseHelper;

    /**
     * Checks if and create the database helper.
     */
    public static DatabaseHelper getHelper() {
        // OpenHelperManager counts each getHelper call, and the single releaseHelper in
        // onTerminate pairs with this one open. getAppContext here requires onCreate to have run.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(AtlantisApp.getAppContext(), DatabaseHelper.class);
        }
        return databaseHelper;
    }


    // Broadcasts the auto-check-location action so the GPS receiver starts the background location check
    public final void startGPSService() {
        // Only an action is set, with no target class, so delivery depends on receivers registered
        // for that action, such as gpsReceiver.
        Intent service = new Intent();
        service.setAction("com.brateren.atlantis.intent.action.AutoCheckLocation");
        sendBroadcast(service);
    }

    /**
     * Each call undoes a registration made in registerAppReceiver. Unregistering a receiver that
     * was never registered throws IllegalArgumentException, which happens if the try block there
     * stopped early.
     */
    public void unregisterReceiver() {
        unregisterReceiver(dataConnectionReceiver);
        unregisterReceiver(locationAutoReceiver);
        unregisterReceiver(bootReceiver);
        unregisterReceiver(batteryCheckAutoReceiver);
    }

    @Override
    public String getBaseURL() {
        return BuildConfig.SERVER_API_URL;
    }

    @Override
    public String getImageURL() {
        return BuildConfig.SERVER_IMAGE_URL;
    }

    @Override
    public int getUpdateTime() {
        // This build sets UPDATE_TIME to 1.
        return BuildConfig.UPDATE_TIME;
    }

    /**
     * The suppression hides the API level check. JobScheduler needs API 21 and getSystemService
     * with a Class argument needs API 23.
     */
    @SuppressLint("NewApi")
    public void startStepCounterService() {

        ComponentName componentName = new ComponentName(this, SensorJobService.class);
        // Job id 0 is fixed, so scheduling again replaces any pending job with that id.
        JobInfo.Builder builder = new JobInfo.Builder(0, componentName);
        // 10500000 ms is 10500 s, or 2 hours 55 minutes.
        builder.setMinimumLatency(10500000L); // wait at least
        builder.setOverrideDeadline(1 * 1000); // maximum delay
        builder.setRequiresDeviceIdle(true); // Whether it is operated in the device idle state
        builder.setRequiresCharging(false); // charging not required
        JobScheduler jobScheduler = getSystemService(JobScheduler.class);

        jobScheduler.schedule(builder.build());


    }

}
