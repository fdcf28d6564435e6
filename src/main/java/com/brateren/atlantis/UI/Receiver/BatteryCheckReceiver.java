/*
 * Handles a battery broadcast by looking for a stored shift with an id and a level of exactly 15.
 * When both hold and the app is in front, it starts the employee dashboard in a new task with a
 * "timerflag" extra set to "battery"; when the app is in the background, nothing is started. The
 * receiver is its own PunchApiView, so punch callbacks show or hide progress or post
 * CurrentShiftRefresh.
 */
package com.brateren.atlantis.UI.Receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.BatteryManager;

import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.UI.API.Punch.PunchApiPresenter;
import com.brateren.atlantis.UI.API.Punch.PunchApiPresenterImpl;
import com.brateren.atlantis.UI.API.Punch.PunchApiView;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Event.CurrentShiftRefresh;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.LogUtils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The type Battery check receiver.
 */
public class BatteryCheckReceiver extends BroadcastReceiver implements PunchApiView {

    /**
     * Reloaded from Common_Utils on every onReceive.
     */
    public SecurePreferences securePreferences;
    /**
     * Created once per receiver instance, with this receiver as its view.
     */
    public PunchApiPresenter punchApiPresenter;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.LOGD("BatteryCheckReceiver", "start ");
        securePreferences = Common_Utils.getSecurePreferences();
        if (punchApiPresenter == null) {
            punchApiPresenter = new PunchApiPresenterImpl(this);
        }
        ShiftResult shiftResult = new Gson().fromJson(securePreferences.getString("currentshifttag"), ShiftResult.class);
        // The level defaults to 0 when the extra is missing, which never matches the check below.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // Only the exact value 15 counts; a broadcast reporting 14 or 16 does nothing.
        if (shiftResult != null && Common_Utils.isNotNullOrEmpty(shiftResult.getId()) && level == 15) {
            if (isAppForground(context)) {
                if (Common_Utils.isNotNullOrEmpty(shiftResult.getId())) {
                    Intent intent2 = new Intent(context, EmployeeDashboardActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver
                    // context.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    String timerflag = "battery";
                    intent2.putExtra("timerflag", timerflag);
                    context.startActivity(intent2);
                }
            } else {
                Common_Utils.isNotNullOrEmpty(shiftResult.getId());
            }
        }
    }

    /**
     * Returns "On" if the GPS provider is enabled, otherwise "Off".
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
     * The own process must be at foreground importance; then only the top task is looked at. An
     * empty list counts as foreground.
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

    @Override
    public void showPunchProgress() {
        Common_Utils.showProgress(AtlantisApp.context);
    }

    /**
     * Hides the progress indicator and does nothing else with the error.
     */
    @Override
    public void onError(String error) {
        Common_Utils.hideProgress();
    }

    /**
     * Asks listeners of CurrentShiftRefresh to reload the shift.
     */
    @Override
    public void onSuccess(String success, ShiftPunchParam param) {
        EventBus.getDefault().post(new CurrentShiftRefresh(true));
    }

}
