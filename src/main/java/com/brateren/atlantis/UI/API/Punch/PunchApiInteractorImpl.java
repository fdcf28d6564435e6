/*
 * Sends punch-in and punch-out requests to the server with the stored token. On a successful
 * status, each method updates the secure-preference shift state that later calls read. Punch-in
 * resets counters, stored old coordinates and flags, then saves the shift id and sets isPunchIn.
 * Punch-out first uploads any locally logged location rows for the current shift, then clears that
 * state, posts a timer reset and sends a location broadcast. On every failure path, punch-in also
 * posts an event to stop the location service. Results reach the caller only through the listener,
 * from the enqueued Retrofit callbacks.
 */
package com.brateren.atlantis.UI.API.Punch;

import android.content.Context;
import android.content.Intent;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.ServerResponse_Item.CommonResponseData;
import com.brateren.atlantis.Pojo.ShiftLogLatLongData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;
import com.brateren.atlantis.Pojo.UserAppInfo_Item.UserAppInfoParam;
import com.brateren.atlantis.UI.API.UserInfoApi;
import com.brateren.atlantis.UI.Event.ResetTimer;
import com.brateren.atlantis.UI.Event.StopLocationService;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.GPS_Location.GPSTracker;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.Utils.ShiftLogMaintain;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PunchApiInteractorImpl implements PunchApiInteractor {
    /**
     * Fetched again at the start of punch_in, punch_out and UploadDBDataToServer. The callbacks
     * use whatever instance the field holds when they run.
     */
    public SecurePreferences securePreferences;
    /**
     * Static, so it is shared by every instance; UploadDBDataToServer reassigns it from the app
     * helper on each call.
     */
    public static Dao<ShiftLogLatLongData, Integer> shiftLogLatLongData;
    /**
     * Created lazily on the first upload and then kept. getUpdatedUserData calls it without a null
     * check, so it depends on UploadDBDataToServer having set it first.
     */
    public GPSTracker gpsTracker;

    @Override
    public void punch_in(final ShiftPunchParam shiftPunchParam, final PunchApiInteractorChangeListener punchApiInteractorChangeListener) {

        securePreferences = Common_Utils.getSecurePreferences();
        String token = securePreferences.getString("token");
        // The request is enqueued, so punch_in returns before any listener method is called.
        Call<CommonResponseData> call = RestClient.getAtlantisClient().postPunchIn(token, shiftPunchParam);
        call.enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                // There are two kinds of failure: a non-2xx HTTP response, and a 2xx body whose
                // own status ResponseHandle.getStatus rejects.
                if (response.isSuccessful()) {
                    CommonResponseData commonResponseData = response.body();
                    // The message is read before the status check so the failed-status branch can
                    // hand the server's text to onError.
                    String message = commonResponseData.getStatus().getMessage();
                    if (ResponseHandle.getStatus(commonResponseData.getStatus())) {
                        ShiftLogMaintain.removeAllShiftLog();
                        // The punch-in time is stored as a 12-hour clock string from
                        // getCurrentDateTime1, for example 09:05 PM.
                        String time = getCurrentDateTime1();
                        new UserInfoApi().collectUserInfo(true, "ON");

                        securePreferences.put("time", time);
                        securePreferences.putBoolean("ChangeFalg", false);
                        securePreferences.putBoolean("isAPPKIll", false);
                        securePreferences.removeValue(AppConstant.LatitudeOld);
                        securePreferences.removeValue(AppConstant.LongitudeOld);
                        // The three counters are stored as strings, so they are reset to the
                        // string 0 rather than to a number.
                        securePreferences.put(AppConstant.countGPSPuchout, String.valueOf(0));
                        securePreferences.put(AppConstant.countBatteryPuchout, String.valueOf(0));
                        securePreferences.put(AppConstant.countShowNotificationGPS, String.valueOf((0)));

                        securePreferences.putBoolean("currentshiftchangetag", false);
                        // The shift id and the isPunchIn flag saved here are what
                        // UploadDBDataToServer checks; both must be present for punch-out to
                        // upload logged rows.
                        securePreferences.put("current_shift_id", shiftPunchParam.getShift_id());
                        securePreferences.putBoolean("isPunchIn", true);
                        // Success is reported with an empty message, not the server's message.
                        punchApiInteractorChangeListener.onSuccess("", shiftPunchParam);
                    } else {
                        // On a failed status the listener is told first and the stop event
                        // follows; in the HTTP-error branch the event is posted first.
                        punchApiInteractorChangeListener.onError(message);
                        //stop service beacuse of error
                        EventBus.getDefault().post(new StopLocationService(true));
                    }
                } else {
                    //stop service beacuse of error
                    EventBus.getDefault().post(new StopLocationService(true));
                    // ErrorUtils turns the unsuccessful response into the message passed to the
                    // view.
                    punchApiInteractorChangeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                // Transport failures get a fixed message, and the throwable is not passed on.
                punchApiInteractorChangeListener.onError("Servers cannot be reached. Please try again1");
                //stop service beacuse of error
                EventBus.getDefault().post(new StopLocationService(true));

            }
        });


    }

    @Override
    public void punch_out(final ShiftPunchParam shiftPunchParam, final PunchApiInteractorChangeListener punchApiInteractorChangeListener) {
        securePreferences = Common_Utils.getSecurePreferences();

        String token = securePreferences.getString("token");
        // Runs synchronously before the punch-out request, while current_shift_id and isPunchIn
        // are still stored, because the success branch clears them.
        UploadDBDataToServer();

        Call<CommonResponseData> call = RestClient.getAtlantisClient().postPunchOut(token, shiftPunchParam);
        call.enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                if (response.isSuccessful()) {
                    CommonResponseData commonResponseData = response.body();
                    // The stored punch-in time is blanked on any 2xx response, even when the
                    // server status then reports failure.
                    securePreferences.put("time", "");
                    String message = commonResponseData.getStatus().getMessage();
                    if (ResponseHandle.getStatus(commonResponseData.getStatus())) {

                        // Local cleanup sits in a try block, so an exception from the timer event,
                        // the shift-log stop or the broadcast is printed and onSuccess still runs.
                        try {
                            securePreferences.removeValue("current_shift_id");
                            securePreferences.putBoolean("isPunchIn", false);
                            securePreferences.putBoolean("ChangeFalg", false);
                            EventBus.getDefault().post(new ResetTimer(true));
                            ShiftLogMaintain.stopShiftLog(AtlantisApp.getAppContext(), shiftPunchParam.getShift_id());
                            callMyLocationAutoreceiver();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        punchApiInteractorChangeListener.onSuccess("", shiftPunchParam);
                    } else {
                        punchApiInteractorChangeListener.onError(message);
                    }
                } else {
                    punchApiInteractorChangeListener.onError(ErrorUtils.parseError(response));
                }
                // Progress is hidden after every response here and in onFailure; punch_in never
                // calls hideProgress.
                Common_Utils.hideProgress();
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                punchApiInteractorChangeListener.onError("Servers cannot be reached. Please try again1");
                Common_Utils.hideProgress();

            }
        });
    }
    /**
     * Sends an implicit broadcast with a custom action from the application context, and prints
     * and ignores any exception.
     */
    public final void callMyLocationAutoreceiver() {
            try {
                Context context = AtlantisApp.getAppContext();
                Intent callintent = new Intent();
                callintent.setAction("com.brateren.atlantis.intent.action.AutoLOCATION");
                context.sendBroadcast(callintent);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Uploads the current shift's stored location rows only when a shift id is stored, isPunchIn
     * is true, at least one row matches and the network is available; otherwise it sends nothing.
     */
    public final void UploadDBDataToServer() {

        securePreferences = Common_Utils.getSecurePreferences();
        if (gpsTracker == null)
            gpsTracker = new GPSTracker(AtlantisApp.getAppContext());
        double latt;
        double longi;
        latt = gpsTracker.getCurrentLocation().latitude;
        longi = gpsTracker.getCurrentLocation().longitude;

        String current_shift_id = null;

        // current_shift_id stays null when the key is absent, which skips the whole upload.
        if (securePreferences.containsKey("current_shift_id"))
            current_shift_id = securePreferences.getString("current_shift_id");
        boolean isPunchIn = securePreferences.getBoolean("isPunchIn", false);
        if (current_shift_id != null) {
            if (isPunchIn) {
                List<ShiftLogLatLongData> shiftLogList = null;
                try {
                    shiftLogLatLongData = AtlantisApp.getHelper().getShiftLogDaoDetails();
                    // Selects rows whose shift_id column equals the stored id; for example, a
                    // stored id of 42 returns every row logged with shift_id 42.
                    shiftLogList = shiftLogLatLongData.queryBuilder().where().eq("shift_id", current_shift_id).query();
                    int size = shiftLogList.size();
                    if (size > 0 && Common_Utils.isNetworkAvailable()) {
                        ArrayList<UserAppInfoParam> currentshift = getUpdatedUserData(shiftLogList);
                        // The list, its row count and the fromAlarm tag are handed to
                        // UserInfoApi.storUserLog.
                        new UserInfoApi().storUserLog(currentshift, size, "fromAlarm");
                    }
                } catch (SQLException e) {
                    // A database error is printed and swallowed, so punch_out still sends its
                    // request afterward.
                    e.printStackTrace();
                }
            }
        }
    }


    /* Builds upload params from the stored log entries of the current shift */
    public final ArrayList<UserAppInfoParam> getUpdatedUserData(List<ShiftLogLatLongData> shiftLogList) {
        // Builds one param per log row, in query order. Time offset, time zone and GPS status are
        // read from the device now rather than from the stored row, so every entry carries the
        // same values for them.
        ArrayList<UserAppInfoParam> currentshift = new ArrayList();
        for (int i = 0; i < shiftLogList.size(); i++) {
            UserAppInfoParam list = new UserAppInfoParam();
            list.setOs((shiftLogList.get(i).isOs()));
            list.setOs_version(shiftLogList.get(i).getOs_version());
            list.setMobile_company(shiftLogList.get(i).getMobile_company());
            list.setDate_time(shiftLogList.get(i).getDate_time());
            list.setTime_offset((Common_Utils.getTimeOffset()));
            list.setTime_zone((Common_Utils.getCurrentTimezone()));
            list.setLattitude(shiftLogList.get(i).getLattitude());
            list.setLongitude(shiftLogList.get(i).getLongitude());
            list.setBattery_percentage(shiftLogList.get(i).getBattery_percentage());
            list.setGps_status(gpsTracker.checkGPS());
            list.setService_status(shiftLogList.get(i).getService_status());
            list.setBattery_saver_mode_status(shiftLogList.get(i).getBattery_saver_mode_status());
            list.setAutostart_mode_status(shiftLogList.get(i).getAutostart_mode_status());
            list.setApp_version(shiftLogList.get(i).getApp_version());
            list.setNetwork_provider(shiftLogList.get(i).getNetwork_provider());
            list.setPrecise_status(shiftLogList.get(i).getPrecise_status());
            currentshift.add(list);
        }
        return currentshift;
    }

    /**
     * Formats the current time with the default locale and time zone as hour 01 to 12, minutes and
     * an AM/PM marker; for example, 14:30 becomes 02:30 PM.
     */
    public String getCurrentDateTime1() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
        Date dateobj = new Date();
        return dateFormat.format(dateobj);
    }
}
