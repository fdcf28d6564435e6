/*
 * A JobService that reads a shift, passed as a JSON string under the extra "Current Shift", stores
 * a shift log entry, and registers BatteryCheckReceiver for battery-changed broadcasts. The job
 * stays active until the system stops it, and the receiver is unregistered at that point. onCreate
 * creates the log helper and the receiver once for each service instance.
 */
package com.brateren.atlantis.UI.Service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.UI.Receiver.BatteryCheckReceiver;
import com.brateren.atlantis.Utils.LogUtils;
import com.brateren.atlantis.Utils.ShiftLogMaintain;

/**
 * JobScheduler and JobService exist from API 21.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ShiftJobService extends JobService {

    public static final String TAG = ShiftJobService.class.getSimpleName();
    public ShiftLogMaintain shiftLogMaintain;
    public BroadcastReceiver mReceiver;
    public ShiftResult shiftResult;

    @Override
    public void onCreate() {
        super.onCreate();
        shiftLogMaintain = new ShiftLogMaintain();
        mReceiver = new BatteryCheckReceiver();

    }


    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            // getExtras returns the job's PersistableBundle; any exception while parsing or
            // logging makes the job report itself finished by returning false.
            String shiftOBJ = params.getExtras().getString("Current Shift");
            shiftResult = ShiftLogMaintain.getShiftObj(shiftOBJ);
            LogUtils.LOGD(TAG, "Start ShiftJobService");
            if (shiftResult != null) {
                LogUtils.LOGD("ShiftLogService", "service running");
                shiftLogMaintain.storeLog(shiftResult, true);
                IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the
                // current battery state at once and then each later change.
                registerReceiver(mReceiver, ifilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // Returning true keeps the job running until the system stops it; without a shift there is
        // nothing to run.
        return shiftResult != null;
    }


    @Override
    public boolean onStopJob(JobParameters params) {
        // Only a job whose onStartJob returned true is stopped here, and that job registered the
        // receiver.
        unregisterReceiver(mReceiver);
        // Returning true asks JobScheduler to reschedule the job under its backoff policy.
        return true;
    }

}
