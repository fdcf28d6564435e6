/*
 * Gathers device, app and location details into a UserAppInfoParam and moves them to the server in
 * two ways. collectUserInfo builds a record during an active shift and, gated by the clock time
 * saved under "time", passes it to ShiftLogMaintain for local storage. collectUserInfoKilledAPP
 * builds a similar record and posts it straight away through callUserInofAPI. storUserLog uploads
 * a list of records to the V2 endpoint, retries through checkFailedCount on any failure, and on
 * success deletes every stored shift log. The static failedCount is the retry state shared across
 * instances, and getTimeDiff and getCurrentDateTime1 share the "hh:mm a" format of the saved
 * "time".
 */
package com.brateren.atlantis.UI.API;

import android.os.Build;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.ServerResponse_Item.CommonResponseData;
import com.brateren.atlantis.Pojo.UserAppInfo_Item.UserAppInfoParam;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.GPS_Location.GPSTracker;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.Utils.ShiftLogMaintain;
import com.brateren.atlantis.webapi.RestClient;
import com.google.android.gms.maps.model.LatLng;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoApi {
    public static int failedCount = 0;
    /**
     * Built in the constructor from the application context. Both collect methods recreate it if
     * it has been set to null, and its checkGPS result fills gps_status.
     */
    public GPSTracker gpsTracker;
    /**
     * Instance preferences used by storUserLog for the token and by getTimeDiff for the saved
     * "time"; the collect methods use their own local copy instead.
     */
    public SecurePreferences securePreferences;

    public UserInfoApi() {
        securePreferences = Common_Utils.getSecurePreferences();;
        gpsTracker = new GPSTracker(AtlantisApp.getAppContext());
    }

    public void storUserLog(ArrayList<UserAppInfoParam> userInfoData, Integer userId, String calledFrom) {
        // Static, so the count is shared by every instance. A new batch starts it at 1, each retry
        // (calledFrom "fromFailure") adds one before sending, and success resets it to 0.
        // checkFailedCount retries while it is below 6, so at most six requests go out per batch.
        failedCount = "fromFailure".equals(calledFrom) ? failedCount + 1 : 1;
        // Fetched again on each call, including retries, so the token sent is whatever is stored
        // at that moment.
        securePreferences = Common_Utils.getSecurePreferences();;
        String token_Key = securePreferences.getString("token");
        // The whole list goes in one request to the V2 client; userId is not part of the request.
        Call<CommonResponseData> call = RestClient.getAtlantisClientV2().postUserV2Info(token_Key,userInfoData);
        // enqueue sends the request off the calling thread and returns at once; the outcome
        // arrives in the callbacks below.
        call.enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                // A non-2xx HTTP code and a 2xx reply whose status text is not "success" (compared
                // ignoring case) both lead to a retry.
                if (response.isSuccessful()) {

                    if (response.body().getStatus().getResponse().equalsIgnoreCase("success")) {
                        failedCount = 0;
                        // Deletes every stored shift log row, not only the records in this batch.
                        removeAllShiftLog();

                    } else {
                        checkFailedCount(userInfoData);
                    }

                } else {
                    checkFailedCount(userInfoData);
                }
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                // Network errors and other exceptions raised by the call also count as a failed
                // attempt, and the retry is sent at once with no delay.
                checkFailedCount(userInfoData);
            }
        });
    }

    /**
     * Static, so it can be called without an instance. With no where clause, the ORMLite delete
     * builder removes all rows of the shift log table. An SQLException is printed and swallowed,
     * which leaves the rows in place.
     */
    public static void removeAllShiftLog() {
        try {
            AtlantisApp.getHelper().getShiftLogDaoDetails().deleteBuilder().delete();
        } catch (SQLException e2) {
            e2.printStackTrace();
        }
    }

    public void collectUserInfo(Boolean fromdewload, String servicename) {
        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();

        // The battery level is taken from preferences as stored, not measured here.
        String BatterPercentage = securePreferences.getString(AppConstant.BatterPercentage);
        String current_shift_id = null;
        // current_shift_id stays null when no shift is saved, and that later skips shift logging.
        if (securePreferences.containsKey("current_shift_id")) {
            current_shift_id = securePreferences.getString("current_shift_id");
        }
        try {

            // Construct basic user data
            String app_os = AppConstant.App_OS;
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String osVersion = Build.VERSION.RELEASE;
            String deviceDetails = manufacturer + "-" + model;

            // Fetch location
            Double latitude = 0.0;
            Double longitude = 0.0;
            // fromdewload picks the source: false reads the live GPSTracker, true reads the
            // coordinates last saved in preferences through getCurrentLocation. Any exception here
            // is printed and leaves both coordinates at 0.0.
            try {
                if (!fromdewload) {
                    if (gpsTracker == null) {
                        gpsTracker = new GPSTracker(AtlantisApp.getAppContext());
                    }
                    latitude = gpsTracker.getCurrentLocation().latitude;
                    longitude = gpsTracker.getCurrentLocation().longitude;
                } else {
                    latitude = getCurrentLocation().latitude;
                    longitude = getCurrentLocation().longitude;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (Common_Utils.isNotNullOrEmpty(String.valueOf(latitude))
                    && Common_Utils.isNotNullOrEmpty(String.valueOf(longitude))) {
                // A latitude of exactly 0.0 is treated as no fix: nothing is built or stored, and
                // the saved old coordinates are not updated.
                if (latitude == 0.0) {
                    return;
                }
                String current_time = String.valueOf(DateTime_Parser.getCurrentTimestamp());

                UserAppInfoParam userAppInfoParam = new UserAppInfoParam();
                userAppInfoParam.setOs(app_os);
                userAppInfoParam.setOs_version(osVersion);
                userAppInfoParam.setMobile_company(deviceDetails);
                userAppInfoParam.setDate_time(current_time);
                userAppInfoParam.setTime_offset(Common_Utils.getTimeOffset());
                userAppInfoParam.setTime_zone(Common_Utils.getCurrentTimezone());
                userAppInfoParam.setLattitude(String.valueOf(latitude));
                userAppInfoParam.setLongitude(String.valueOf(longitude));
                // The old-coordinate keys are updated for every fix that passes the 0.0 check,
                // even when no shift log is stored afterwards.
                securePreferences.put(AppConstant.LatitudeOld, String.valueOf(latitude));
                securePreferences.put(AppConstant.LongitudeOld, String.valueOf(longitude));
                userAppInfoParam.setBattery_percentage(BatterPercentage);
                userAppInfoParam.setGps_status(gpsTracker.checkGPS());
                userAppInfoParam.setDevice_name(deviceDetails);
                userAppInfoParam.setService_status("Running");

                // Each optional check below is guarded on its own, so one failing probe does not
                // drop the record. A failed battery saver, network provider or precision check
                // leaves that field unset, while a failed autostart check stores a fixed marker
                // string.
                try {
                    userAppInfoParam.setBattery_saver_mode_status(Common_Utils.batterySaverCheck());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    userAppInfoParam.setAutostart_mode_status(Common_Utils.autoStartCheck());
                } catch (Exception e) {
                    e.printStackTrace();
                    userAppInfoParam.setAutostart_mode_status("N/A - E");
                }

                try {
                    userAppInfoParam.setNetwork_provider(securePreferences.getString("network_provider"));
                } catch (SecurePreferences.SecurePreferencesException e) {
                    e.printStackTrace();
                }

                try {
                    userAppInfoParam.setPrecise_status(Common_Utils.checkLocationPermissionState(AtlantisApp.context));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                userAppInfoParam.setApp_version(Common_Utils.getAppVersionNumber());

                if (Common_Utils.isNotNullOrEmpty(current_shift_id)) {
                    // "time" holds an "hh:mm a" string written by getCurrentDateTime1 after the
                    // last stored log.
                    String time = securePreferences.getString("time");
                    if (!Common_Utils.isNotNullOrEmpty(time) || (Common_Utils.isNotNullOrEmpty(time)) && !current_time.equalsIgnoreCase(time)) {
                        // getTimeDiff returns 0 when no time is saved, so that case goes ahead
                        // without the interval check.
                        if (!Common_Utils.isNotNullOrEmpty(time) || 480 < getTimeDiff()) {
                            // Hands the record to ShiftLogMaintain along with the shift id; this
                            // method sends nothing to the server.
                            new ShiftLogMaintain().storeLatLongLog(userAppInfoParam, current_shift_id);
                            // Saving the new time restarts the interval that getTimeDiff measures
                            // on the next call, and isAPPKIll is cleared.
                            securePreferences.put("time", getCurrentDateTime1());
                            securePreferences.putBoolean("isAPPKIll", false);
                        }
                    }
                }
            }
        } catch (SecurePreferences.SecurePreferencesException e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the same record as collectUserInfo, with these differences: service_status is
     * servicename (String.valueOf turns null into "null"), the battery saver and network provider
     * reads are not guarded individually, and the record is posted at once instead of being stored
     * as a shift log. The "time" preference is neither read nor written.
     */
    public void collectUserInfoKilledAPP(Boolean fromdewload, String servicename) {
        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();

        String BatterPercentage = securePreferences.getString(AppConstant.BatterPercentage);
        String current_shift_id = null;
        if (securePreferences.containsKey("current_shift_id")) {
            current_shift_id = securePreferences.getString("current_shift_id");
        }
        try {

            // Construct basic user data
            String app_os = AppConstant.App_OS;
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String osVersion = Build.VERSION.RELEASE;
            String deviceDetails = manufacturer + "-" + model;

            // Fetch location
            Double latitude = 0.0;
            Double longitude = 0.0;
            try {
                if (!fromdewload) {
                    if (gpsTracker == null) {
                        gpsTracker = new GPSTracker(AtlantisApp.getAppContext());
                    }
                    latitude = gpsTracker.getCurrentLocation().latitude;
                    longitude = gpsTracker.getCurrentLocation().longitude;
                } else {
                    latitude = getCurrentLocation().latitude;
                    longitude = getCurrentLocation().longitude;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (Common_Utils.isNotNullOrEmpty(String.valueOf(latitude))
                    && Common_Utils.isNotNullOrEmpty(String.valueOf(longitude))) {
                if (latitude == 0.0) {
                    return;
                }
                String current_time = String.valueOf(DateTime_Parser.getCurrentTimestamp());

                UserAppInfoParam userAppInfoParam = new UserAppInfoParam();
                userAppInfoParam.setOs(app_os);
                userAppInfoParam.setOs_version(osVersion);
                userAppInfoParam.setMobile_company(deviceDetails);
                userAppInfoParam.setDate_time(current_time);
                userAppInfoParam.setTime_offset(Common_Utils.getTimeOffset());
                userAppInfoParam.setTime_zone(Common_Utils.getCurrentTimezone());
                userAppInfoParam.setLattitude(String.valueOf(latitude));
                userAppInfoParam.setLongitude(String.valueOf(longitude));
                securePreferences.put(AppConstant.LatitudeOld, String.valueOf(latitude));
                securePreferences.put(AppConstant.LongitudeOld, String.valueOf(longitude));
                userAppInfoParam.setBattery_percentage(BatterPercentage);
                userAppInfoParam.setGps_status(gpsTracker.checkGPS());
                userAppInfoParam.setDevice_name(deviceDetails);
                userAppInfoParam.setService_status(String.valueOf(servicename));
                userAppInfoParam.setBattery_saver_mode_status(Common_Utils.batterySaverCheck());

                try {
                    userAppInfoParam.setAutostart_mode_status(Common_Utils.autoStartCheck());
                } catch (Exception e) {
                    e.printStackTrace();
                    userAppInfoParam.setAutostart_mode_status("N/A - E");
                }

                // Unlike collectUserInfo, a SecurePreferencesException here reaches the outer
                // catch, so the record is dropped and not sent.
                userAppInfoParam.setNetwork_provider(securePreferences.getString("network_provider"));

                try {
                    userAppInfoParam.setPrecise_status(Common_Utils.checkLocationPermissionState(AtlantisApp.context));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                userAppInfoParam.setApp_version(Common_Utils.getAppVersionNumber());

                // Posting requires both an active shift and an available network. Otherwise the
                // record is discarded, since this path stores nothing locally.
                if (Common_Utils.isNotNullOrEmpty(current_shift_id)&&Common_Utils.isNetworkAvailable()) {


                    callUserInofAPI(userAppInfoParam,current_shift_id);
                }

            }
        } catch (SecurePreferences.SecurePreferencesException e) {
            e.printStackTrace();
        }

    }



    /**
     * Fire-and-forget: a failure or a non-success status is not retried. Stored shift logs are
     * left for the batch upload.
     */
    public final void callUserInofAPI(UserAppInfoParam paramUserInfo, String shiftID) {
        // The token is read from preferences on each call.
        String token_Key = Common_Utils.getSecurePreferences().getString("token");

        // Uses the non-V2 client and posts a single record rather than a list.
        RestClient.getAtlantisClient().postUserInfo(token_Key,paramUserInfo).enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                if (response.isSuccessful()) {

                    if (response.body().getStatus().getResponse().equalsIgnoreCase("success")) {

                    }

                }
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
            }
        });
    }




    /**
     * Retries the same batch through storUserLog. The userId it passes is not read in storUserLog;
     * calledFrom "fromFailure" marks the call as a retry of the same batch.
     */
    public final void checkFailedCount(ArrayList<UserAppInfoParam> userInfoData) {
        // Trace: a new batch sets failedCount to 1, and each failure here resends and raises it.
        // Once the attempt made at 6 fails, this check is false and the batch is abandoned without
        // clearing shift logs.
        if (failedCount < 6) {
            storUserLog(userInfoData, 0, "fromFailure");
        }
    }

    /**
     * Reads the coordinates last saved under AppConstant.Latitude and Longitude. Whichever branch
     * the check takes, each coordinate comes from its key when present and stays "0.0" otherwise.
     * With nothing saved the result is (0.0, 0.0), which the collect methods treat as no fix.
     * Double.valueOf throws NumberFormatException for a non-numeric saved value; the collect
     * methods catch it and keep 0.0.
     */
    public LatLng getCurrentLocation() {
        SecurePreferences securePreferences1 = Common_Utils.getSecurePreferences();
        String latitude = "0.0";
        String longitute = "0.0";
        if (Common_Utils.isNotNullOrEmpty(String.valueOf(securePreferences1.getString(AppConstant.Latitude))) &&
                Common_Utils.isNotNullOrEmpty(String.valueOf(securePreferences1.getString(AppConstant.Longitude)))) {
            if (securePreferences1.containsKey(AppConstant.Latitude))
                latitude = String.valueOf(securePreferences1.getString(AppConstant.Latitude));
            if (securePreferences1.containsKey(AppConstant.Longitude))
                longitute = String.valueOf(securePreferences1.getString(AppConstant.Longitude));
            return new LatLng(Double.valueOf(latitude), Double.valueOf(longitute));


        } else {
            if (securePreferences1.containsKey(AppConstant.Latitude))
                latitude = String.valueOf(securePreferences1.getString(AppConstant.Latitude));
            if (securePreferences1.containsKey(AppConstant.Longitude))
                longitute = String.valueOf(securePreferences1.getString(AppConstant.Longitude));
            return new LatLng(Double.valueOf(latitude), Double.valueOf(longitute));

        }
    }


    /**
     * Formats the current wall-clock time on a 12-hour clock with an AM/PM marker and minute
     * precision, for example "02:07 PM"; the date is dropped.
     */
    public String getCurrentDateTime1() {
        Date date = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        return sdf.format(date);
    }

    /**
     * Reads the instance securePreferences field, not the local copy used in the collect methods.
     */
    public int getTimeDiff() {
        int min = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        Date currentDate;
        Date prevDate = null;
        String prevtime = securePreferences.getString("time");
        if (Common_Utils.isNotNullOrEmpty(prevtime)) {
            currentDate = null;
            try {
                // Both values parse to a time of day on the same epoch date, so the difference
                // below reflects only clock time, not calendar days.
                prevDate = sdf.parse(prevtime);
                currentDate = sdf.parse(getCurrentDateTime1());
            } catch (ParseException e) {
                e.printStackTrace();
                securePreferences.put("time", getCurrentDateTime1());
                return min;
            }

            // Saved minus current, so the difference is negative when the saved time is earlier in
            // the day than now.
            long difference = prevDate.getTime() - currentDate.getTime();
            int days = (int) (difference / (1000 * 60 * 60 * 24));
            long withoutDays = difference - (1000 * 60 * 60 * 24 * days);
            int hours = (int) (withoutDays / (1000 * 60 * 60));
            long withoutHours = withoutDays - (1000 * 60 * 60 * hours);
            min = (int) (withoutHours - (int) withoutHours / (1000 * 60) * (1000 * 60 * 60)) / (1000 * 60);
        }
        return min;
    }

}
