package com.brateren.atlantis.UI.Service.StepCounter;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;

/**
 * Job scheduled by AtlantisApp.startStepCounterService. While it runs it listens to the step
 * counter sensor and sends "com.brateren.atlantis.STEPS_DETECTED" (read by TripActivity) with
 * the steps taken since counting began and the walking speed in km/h.
 */
public class SensorJobService extends JobService implements SensorEventListener {

    public static final String ACTION_STEPS_DETECTED = "com.brateren.atlantis.STEPS_DETECTED";
    /**
     * Average stride length, used to turn steps per second into a speed.
     */
    public static final float STRIDE_METERS = 0.75f;

    public SensorManager sensorManager;
    public float lastCount = -1;
    public long lastTime;

    /**
     * Returns false (nothing to do) on a device without a step counter.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor stepCounter = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (stepCounter == null) {
            return false;
        }
        sensorManager.registerListener(this, stepCounter, SensorManager.SENSOR_DELAY_NORMAL);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        return true;
    }

    /**
     * The sensor reports the total since boot, so the first value seen is kept as the base
     * (PreStepCount); a total below the base means the device restarted, and counting starts over.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float total = event.values[0];
        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
        String stored = securePreferences.getString(AppConstant.PreStepCount);
        float base = Common_Utils.isNotNullOrEmpty(stored) ? Float.parseFloat(stored) : -1;
        if (base < 0 || base > total) {
            base = total;
            securePreferences.put(AppConstant.PreStepCount, String.valueOf(total));
        }

        long now = SystemClock.elapsedRealtime();
        float speed = 0;
        if (lastCount >= 0 && now > lastTime) {
            speed = (total - lastCount) * STRIDE_METERS / ((now - lastTime) / 1000f) * 3.6f;
        }
        lastCount = total;
        lastTime = now;

        Intent intent = new Intent(ACTION_STEPS_DETECTED);
        intent.putExtra(AppConstant.StepCount, (int) (total - base));
        intent.putExtra(AppConstant.StepSpeed, speed);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
