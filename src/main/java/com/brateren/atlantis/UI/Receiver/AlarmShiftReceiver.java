/*
 * Uploads the locally logged location and device rows of the current shift when an alarm broadcast
 * arrives. Each broadcast reads the stored shift id and punch-in flag from SecurePreferences. When
 * both are set, it loads that shift's rows through the ORMLite DAO and maps them with
 * getUpdatedUserData. If the network is available, it sends them through UserInfoApi together with
 * the row count and the tag "fromAlarm". removeAllShiftLog is static and works separately: it
 * empties the whole log table.
 */
package com.brateren.atlantis.UI.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.ShiftLogLatLongData;
import com.brateren.atlantis.Pojo.UserAppInfo_Item.UserAppInfoParam;
import com.brateren.atlantis.UI.API.UserInfoApi;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.GPS_Location.GPSTracker;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AlarmShiftReceiver extends BroadcastReceiver {
    /**
     * Re-fetched from Common_Utils at the start of every onReceive, so it is not carried from one
     * broadcast to the next.
     */
    public SecurePreferences securePreferences;

    /**
     * Assigned only when the "current_shift_id" key exists; otherwise it keeps its previous value,
     * which is null on a fresh instance.
     */
    public String shiftId;
    /**
     * Static, so every instance shares it; it is reassigned each time a qualifying broadcast
     * reaches the query.
     */
    public static Dao<ShiftLogLatLongData, Integer> shiftLogLatLongData;
    public GPSTracker gpsTracker;
    public Boolean isPunchIn;

    @Override
    public void onReceive(Context context, Intent intent) {
        securePreferences = Common_Utils.getSecurePreferences();

        String shift_action_recoded = (intent.getStringExtra("Current Shift"));
        // Created lazily once per instance. getUpdatedUserData reads the GPS state from this
        // tracker, so it must be set before that method runs.
        if (gpsTracker == null)
            gpsTracker = new GPSTracker(AtlantisApp.getAppContext());
        double latitude = gpsTracker.getCurrentLocation().latitude;
        double longitude = gpsTracker.getCurrentLocation().longitude;

        if (securePreferences.containsKey("current_shift_id"))
            shiftId = securePreferences.getString("current_shift_id");
        // Defaults to false when the key is absent, which skips the whole upload.
        isPunchIn = securePreferences.getBoolean("isPunchIn", false);

        if (shiftId != null && isPunchIn) {
            try {

                shiftLogLatLongData = AtlantisApp.getHelper().getShiftLogDaoDetails();

                // Selects only the rows whose shift_id column equals the stored id; rows of other
                // shifts stay untouched.
                List<ShiftLogLatLongData> shiftLogLatLongDataList = shiftLogLatLongData.queryBuilder().where().eq("shift_id", shiftId).query();
                Integer shiftlogSize = shiftLogLatLongDataList.size();
                // With zero rows nothing is sent. This method never deletes rows, so when the
                // network is down they stay in the table for a later alarm.
                if (shiftlogSize > 0) {
                    if(Common_Utils.isNetworkAvailable()) {
                        UserInfoApi userInfoApi = new UserInfoApi();
                        userInfoApi.storUserLog(getUpdatedUserData(shiftLogLatLongDataList), shiftlogSize, "fromAlarm");
                    }
                    System.out.println("++++++ShiftLogMaintain" + " getShiftDetail " + shiftLogLatLongDataList.size());
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports "On" or "Off" from the GPS provider's enabled state at the moment of the call.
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

    public static void removeAllShiftLog() {
        try {
            // The delete builder has no where clause, so every row of every shift is removed, not
            // only the current shift's rows.
            DeleteBuilder<ShiftLogLatLongData, Integer> building = AtlantisApp.getHelper().getShiftLogDaoDetails().deleteBuilder();
            building.delete();

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one UserAppInfoParam per stored row, in list order, so the returned size equals the
     * input size; an empty list gives an empty result.
     */
    public final ArrayList<UserAppInfoParam> getUpdatedUserData(List<ShiftLogLatLongData> list) {
        ArrayList<UserAppInfoParam> mlist = new ArrayList<>();
        for (int i=0; i<list.size(); i++) {
            UserAppInfoParam userAppInfoParam = new UserAppInfoParam();
            userAppInfoParam.setOs(list.get(i).isOs());
            userAppInfoParam.setOs_version(list.get(i).getOs_version());
            userAppInfoParam.setMobile_company(list.get(i).getMobile_company());
            userAppInfoParam.setDate_time(list.get(i).getDate_time());
            // Time offset, time zone and GPS status come from the device at send time, not from
            // the row, so every item in one batch shares them.
            userAppInfoParam.setTime_offset(Common_Utils.getTimeOffset());
            userAppInfoParam.setTime_zone(Common_Utils.getCurrentTimezone());
            userAppInfoParam.setLattitude(list.get(i).getLattitude());
            userAppInfoParam.setLongitude(list.get(i).getLongitude());
            userAppInfoParam.setBattery_percentage(list.get(i).getBattery_percentage());
            userAppInfoParam.setGps_status(gpsTracker.checkGPS());
            userAppInfoParam.setService_status(list.get(i).getService_status());
            userAppInfoParam.setBattery_saver_mode_status(list.get(i).getBattery_saver_mode_status());
            userAppInfoParam.setAutostart_mode_status(list.get(i).getAutostart_mode_status());
            userAppInfoParam.setApp_version(list.get(i).getApp_version());
            userAppInfoParam.setNetwork_provider(list.get(i).getNetwork_provider());
            userAppInfoParam.setPrecise_status(list.get(i).getPrecise_status());
            mlist.add(userAppInfoParam);
        }
        mlist.toString();
        System.out.println("+++++++ data " + mlist);
        return mlist;
    }

}
