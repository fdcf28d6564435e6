/*
 * Runs the lifecycle of an ongoing shift. Starting a shift schedules two repeating alarms whose
 * intents carry the shift as Gson JSON, and shows an ongoing notification with a punch-out action.
 * Stopping cancels those alarms and a GPS alarm, removes the notification and the shift's row, and
 * posts EventBus events. In between, storeLog upserts one ShiftLogResult row per shift_id in the
 * ORMLite shift-log table, and storeLatLongLog appends device samples to a detail table, tagged
 * with the technician id that storeLog saved to secure preferences. The last stored row is treated
 * as the current shift, and a successful punch callback deletes it.
 */
package com.brateren.atlantis.Utils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.ShiftLogLatLongData;
import com.brateren.atlantis.Pojo.ShiftLogResult;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.Pojo.UserAppInfo_Item.UserAppInfoParam;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.API.Punch.PunchApiView;
import com.brateren.atlantis.UI.API.UserInfoApi;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.UI.Event.CurrentShiftRefresh;
import com.brateren.atlantis.UI.Event.ResetTimer;
import com.brateren.atlantis.UI.Event.StopLocationService;
import com.brateren.atlantis.UI.Receiver.AlarmShiftReceiver;
import com.brateren.atlantis.UI.Receiver.AlarmShiftReceiver2;
import com.brateren.atlantis.UI.Receiver.MyGPSReceiver;
import com.brateren.atlantis.UI.Receiver.PunchOutShiftReceiver;
import com.brateren.atlantis.Utils.GPS_Location.GPSTracker;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements PunchApiView so that a successful punch request deletes the matching shift-log row
 * and asks the current-shift screen to refresh.
 */
public class ShiftLogMaintain implements PunchApiView {

    /**
     * Shared static handle to the shift-log DAO, reassigned from the app helper on every query in
     * getShiftDetail and getShiftLogList.
     */
    public static Dao<ShiftLogResult, Integer> logResultsDao;
    /**
     * Built in the constructor with the application context; storeLog and storeLatLongLog read the
     * current fix from it.
     */
    public GPSTracker gpsTracker;
    /**
     * Reassigned on each notifyEmp call, so it always holds the helper that posted the latest
     * shift notification.
     */
    public static NotificationHelper notificationHelper;
    /**
     * Fixed id shared by notifyEmp and hideNotification, so a repeat notification replaces the
     * previous one and one cancel removes it.
     */
    public static final int ShiftNOTIFICATION_ID = 199;
    public ShiftLogMaintain() {
        gpsTracker = new GPSTracker(AtlantisApp.getAppContext());
    }

    /**
     * Both alarms fire immediately (trigger time is now) and then repeat: the AlarmShiftReceiver
     * one every AppConstant.ALARM_SHIFTLOG_TIME ms and the AlarmShiftReceiver2 one every 20000 ms
     * (20 s). They share a request code but target different receiver classes, so the system keeps
     * them as two separate PendingIntents. Each receives the shift as JSON under "Current Shift",
     * which getShiftObj turns back into a ShiftResult.
     */
    public static void startShiftLog(Context mContext, ShiftResult result) throws Exception {
        Intent intent = new Intent(mContext, AlarmShiftReceiver.class);
        intent.putExtra("Current Shift", getCurrentShiftData(result));

        // On Android 12 (S) and above, FLAG_IMMUTABLE is combined with FLAG_UPDATE_CURRENT, so
        // the extras of an already existing matching PendingIntent are refreshed there too.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, AppConstant.ALARM_SHIFTLOG_REQUEST_CODE, intent, flags);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AppConstant.ALARM_SHIFTLOG_TIME, pendingIntent);

        Intent intentStart = new Intent(mContext, AlarmShiftReceiver2.class);
        intentStart.putExtra("Current Shift", getCurrentShiftData(result));
        PendingIntent pendingIntentStart = PendingIntent.getBroadcast(mContext, AppConstant.ALARM_SHIFTLOG_REQUEST_CODE, intentStart, flags);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 20000L, pendingIntentStart);

        // notifyEmp reads the project name, so a shift without a project throws here, after both
        // alarms are already set.
        notifyEmp(result);

        // StopLocationService(false) is posted only when the travel-shift flag is off.
        if (!Common_Utils.getTravelShiftFlag())
            EventBus.getDefault().post(new StopLocationService(false));


    }

    /**
     * Cancelling works by rebuilding PendingIntents that match those from startShiftLog;
     * AlarmManager matches on component and request code, not extras, so the "Current Shift" extra
     * is not needed here. The order is: cancel alarms, remove the notification, delete the shift's
     * row, and then post the stop and reset events.
     */
    public static void stopShiftLog(Context context, String id) throws Exception {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }

        Intent intent = new Intent(context, AlarmShiftReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, AppConstant.ALARM_SHIFTLOG_REQUEST_CODE, intent, flags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);

        Intent intentStop = new Intent(context, AlarmShiftReceiver2.class);
        PendingIntent senderStop = PendingIntent.getBroadcast(context, AppConstant.ALARM_SHIFTLOG_REQUEST_CODE, intentStop, flags);
        AlarmManager alarmManagerStop = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManagerStop.cancel(senderStop);

        Intent intentGpsLoc = new Intent(context, MyGPSReceiver.class);
        // Request code 2 targets the alarm registered for MyGPSReceiver.
        PendingIntent senderGpsLoc = PendingIntent.getBroadcast(context, 2, intentGpsLoc, flags);
        AlarmManager alarmManagerGpsLoc = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManagerGpsLoc.cancel(senderGpsLoc);

        hideNotification();
        ShiftLogMaintain.removeShiftFromLog(id);
        try {
            EventBus.getDefault().post(new StopLocationService(true));
            EventBus.getDefault().post(new ResetTimer(true));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A DeleteBuilder with no where clause deletes every row in the shift-log table. SQL errors
     * are only printed.
     */
    public static void removeAllShiftLog() {
        DeleteBuilder<ShiftLogResult, Integer> deleteBuilder;
        try {
            deleteBuilder = AtlantisApp.getHelper().getShiftLogDao().deleteBuilder();
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * An existence query runs before the delete, so an unknown id issues no DELETE. A delete
     * removes every row with that shift_id.
     */
    public static void removeShiftFromLog(String shift_id) {
        DeleteBuilder<ShiftLogResult, Integer> deleteBuilder;
        try {
            if (getShiftDetail(shift_id)) {
                deleteBuilder = AtlantisApp.getHelper().getShiftLogDao().deleteBuilder();
                deleteBuilder.where().eq("shift_id", shift_id);
                deleteBuilder.delete();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag b is stored as the sync state. A current GPS fix is required, and a null location
     * throws. The project coordinates fall back to 0.0 only for the distance call, whose result is
     * discarded. The project coordinates and punch area are stored only when project and address
     * exist.
     */
    public void storeLog(ShiftResult shiftResult, boolean b) {
        // The buffer times are parsed with Long.valueOf, so null or empty becomes "0" and then 0L.
        // A non-numeric string throws NumberFormatException. Example: "15" stores 15, "" stores 0.
        // The technician id is written to secure preferences first, so storeLatLongLog can tag
        // later samples with it. The record is written through saveToLogDB as an upsert by shift
        // id.
        LatLng currentLocation = gpsTracker.getCurrentLocation();
        Double latitude = 0.0;
        Double longitude = 0.0;
        if (shiftResult.getProject() != null && shiftResult.getProject().getAddress() != null) {
            if (shiftResult.getProject().getAddress().getLat() != null && shiftResult.getProject().getAddress().get_long() != null) {
                latitude = shiftResult.getProject().getAddress().getLat();
                longitude = shiftResult.getProject().getAddress().get_long();
            }
        }
        Common_Utils.getSecurePreferences().put(AppConstant.techID, shiftResult.getTechnicianId());
        GPSTracker.distance(currentLocation.latitude, currentLocation.longitude, latitude,
                longitude);
        ShiftLogResult mShiftLogResult = new ShiftLogResult();
        mShiftLogResult.setShift_id(shiftResult.getId());
        mShiftLogResult.setTechnician_id(shiftResult.getTechnicianId());
        mShiftLogResult.setFrom(shiftResult.getFrom());
        mShiftLogResult.setTo(shiftResult.getTo());
        mShiftLogResult.setStatus(shiftResult.getStatus());
        mShiftLogResult.setDay(shiftResult.getDay());
        mShiftLogResult.setPunch_status(shiftResult.getPunchStatus());
        mShiftLogResult.setSync(b);
        String defaultValue = "0";
        mShiftLogResult.setBufferStart
                (Long.valueOf(Common_Utils.isNotNullOrEmpty(shiftResult.getPunch_in_buffer_time()) ?
                        shiftResult.getPunch_in_buffer_time() : defaultValue));
        mShiftLogResult.setBufferEnd(Long.valueOf(Common_Utils.isNotNullOrEmpty(shiftResult.getPunch_out_buffer_time
                ()) ? shiftResult.getPunch_out_buffer_time() : defaultValue));
        mShiftLogResult.setCr_latitude(String.valueOf(currentLocation.latitude));
        mShiftLogResult.setCr_longitude(String.valueOf(currentLocation.longitude));
        if (shiftResult.getProject() != null && shiftResult.getProject().getAddress() != null) {
            mShiftLogResult.setLatitude(String.valueOf(shiftResult.getProject().getAddress().getLat()));
            mShiftLogResult.setLongitude(String.valueOf(shiftResult.getProject().getAddress().get_long()));
            mShiftLogResult.setPunchArea(String.valueOf(shiftResult.getProject().getAddress().getPunchArea()));
        }

        mShiftLogResult.setTimestamp(DateTime_Parser.getCurrentTimestamp());
        saveToLogDB(shiftResult.getId(), mShiftLogResult);
    }

    /**
     * Every call inserts a new detail row; nothing is updated. The technician id comes from secure
     * preferences rather than from param, so it is whatever the last storeLog call saved. All
     * other fields are copied from param as given.
     */
    public void storeLatLongLog(UserAppInfoParam param, String shift_id) {
        LatLng currentLocation = gpsTracker.getCurrentLocation();
        Double distance = GPSTracker.distance(currentLocation.latitude, currentLocation.longitude, 0.0, 0.0);

        String techID = Common_Utils.getSecurePreferences().getString(AppConstant.techID);

        ShiftLogLatLongData shiftLogLatLong = new ShiftLogLatLongData();
        shiftLogLatLong.setShift_id(shift_id);
        shiftLogLatLong.setTechnician_id(techID);
        shiftLogLatLong.setBattery_percentage(param.getBattery_percentage());
        shiftLogLatLong.setDate_time(param.getDate_time());
        shiftLogLatLong.setGps_status(param.getGps_status());
        shiftLogLatLong.setLattitude(param.getLattitude());
        shiftLogLatLong.setLongitude(param.getLongitude());
        shiftLogLatLong.setMobile_company(param.getMobile_company());
        shiftLogLatLong.setOs(param.getOs());
        shiftLogLatLong.setOs_version(param.getOs_version());

        shiftLogLatLong.setTime_offset(param.getTime_offset());
        shiftLogLatLong.setTime_zone(param.getTime_zone());
        shiftLogLatLong.setDevice_name(param.getDevice_name());
        shiftLogLatLong.setService_status(param.getService_status());

        shiftLogLatLong.setBattery_saver_mode_status(param.getBattery_saver_mode_status());
        shiftLogLatLong.setAutostart_mode_status(param.getAutostart_mode_status());

        shiftLogLatLong.setApp_version(param.getApp_version());
        shiftLogLatLong.setNetwork_provider(param.getNetwork_provider());
        shiftLogLatLong.setPrecise_status(param.getPrecise_status());

        saveLatLongToLogDB(shift_id, shiftLogLatLong, param);

    }

    /**
     * Upsert keyed by shift_id. If a row exists, updateToDB overwrites its columns; otherwise a
     * new row is created. SQL errors are printed and not rethrown.
     */
    public final void saveToLogDB(String shiftId, ShiftLogResult logResult) {
        try {
            if (getShiftDetail(shiftId)) {
                updateToDB(logResult);
            } else {
                AtlantisApp.getHelper().getShiftLogDao().create(logResult);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * On an insert failure, and only when the travel-shift flag is off,
     * UserInfoApi.collectUserInfoKilledAPP(true, "Running.") is called before the stack trace is
     * printed.
     */
    public final void saveLatLongToLogDB(String shiftId, ShiftLogLatLongData shiftLogLatLong, UserAppInfoParam param) {
        try {
            AtlantisApp.getHelper().getShiftLogDaoDetails().create(shiftLogLatLong);
            LogUtils.LOGD("++++++++++++saveToLogDBDetails insert", shiftLogLatLong.toString());

        } catch (SQLException e) {
            LogUtils.LOGD("++++++++++++saveToLogDBDetails insert Falied ", e.toString());
            if (!Common_Utils.getTravelShiftFlag()) {
                UserInfoApi userInfoApi = new UserInfoApi();
                userInfoApi.collectUserInfoKilledAPP(true,"Running.");
            }
            e.printStackTrace();
        }
    }

    /**
     * The timestamp set by storeLog is overwritten with a fresh one here. Every listed column is
     * rewritten on all rows whose shift_id matches, including null values such as latitude when
     * the shift had no project address.
     */
    public final void updateToDB(ShiftLogResult logResult) {
        try {
            UpdateBuilder<ShiftLogResult, Integer> updateBuilder = AtlantisApp.getHelper().getShiftLogDao().updateBuilder();
            logResult.setTimestamp(DateTime_Parser.getCurrentTimestamp());
            updateBuilder.updateColumnValue("technician_id", logResult.getTechnician_id());
            updateBuilder.updateColumnValue("from", logResult.getFrom());
            updateBuilder.updateColumnValue("to", logResult.getTo());
            updateBuilder.updateColumnValue("status", logResult.getStatus());
            updateBuilder.updateColumnValue("day", logResult.getDay());
            updateBuilder.updateColumnValue("punch_status", logResult.getPunch_status());
            updateBuilder.updateColumnValue("sync", logResult.isSync());
            updateBuilder.updateColumnValue("bufferStart", logResult.getBufferStart());
            updateBuilder.updateColumnValue("bufferEnd", logResult.getBufferEnd());
            updateBuilder.updateColumnValue("cr_latitude", logResult.getCr_latitude());
            updateBuilder.updateColumnValue("cr_longitude", logResult.getCr_longitude());
            updateBuilder.updateColumnValue("latitude", logResult.getLatitude());
            updateBuilder.updateColumnValue("longitude", logResult.getLongitude());
            updateBuilder.updateColumnValue("punchArea", logResult.getPunchArea());
            updateBuilder.updateColumnValue("timestamp", logResult.getTimestamp());
            updateBuilder.where().eq("shift_id", logResult.getShift_id());

            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when at least one row has this shift_id. It returns false both when no row
     * matches and when the query throws SQLException.
     */
    public static boolean getShiftDetail(String shift_id) {
        try {
            logResultsDao = AtlantisApp.getHelper().getShiftLogDao();
            QueryBuilder<ShiftLogResult, Integer> queryBuilder = logResultsDao.queryBuilder();
            List<ShiftLogResult> mShiftResultList = queryBuilder.where().eq("shift_id", shift_id).query();
            return (mShiftResultList != null && !mShiftResultList.isEmpty());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Gson round trip used for the "Current Shift" alarm extra; getShiftObj reverses
     * getCurrentShiftData.
     */
    public static String getCurrentShiftData(ShiftResult shiftResult) {
        Gson gson = new Gson();
        return gson.toJson(shiftResult);
    }

    public static ShiftResult getShiftObj(String strObj) {
        Gson gson = new Gson();
        return gson.fromJson(strObj, ShiftResult.class);
    }

    /**
     * Returns the stored sync flag only when the latest log row has a non-empty shift id equal to
     * shiftID, ignoring case. In every other case it returns true. Example: the latest row is
     * "A12" with sync false, so "a12" gives false and "B7" gives true.
     */
    public boolean validateShiftID(String shiftID) {
        ShiftLogResult curentShiftLog = getCurentShiftLog();

        if (curentShiftLog != null && Common_Utils.isNotNullOrEmpty(curentShiftLog.getShift_id())) {
            if (shiftID.equalsIgnoreCase(curentShiftLog.getShift_id())) {
                return curentShiftLog.isSync();
            }
        }
        return true;
    }


    @Override
    public void showPunchProgress() {
    }

    /**
     * Takes the last element of queryForAll as the current shift, so "current" depends on the
     * order the DAO returns rows. It never returns null: an empty table yields a new
     * ShiftLogResult with unset fields.
     */
    public ShiftLogResult getCurentShiftLog() {
        List<ShiftLogResult> shiftPunchParams = getShiftLogList();
        if (shiftPunchParams.isEmpty()) {
            return new ShiftLogResult();
        } else {
            return shiftPunchParams.get(shiftPunchParams.size() - 1);
        }
    }

    /**
     * The null check always passes because getCurentShiftLog never returns null. The result is
     * whatever checkValidTime gives for the latest row.
     */
    public boolean validPunchOut() {
        ShiftLogResult curentShiftLog = getCurentShiftLog();
        return (curentShiftLog != null && checkValidTime(curentShiftLog));
    }

    /**
     * Unlike the static overload, this cancels only the AlarmShiftReceiver alarm registered with
     * request code 0. It leaves the notification, the DB row and the other alarms as they are.
     */
    public void stopShiftLog(Context context) {
        LogUtils.LOGD("ShiftLogMaintain", "Shift stop log");
        Intent intent = new Intent(context, AlarmShiftReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);

    }


    /**
     * The list is created before the DAO call, so a SQLException still returns a non-null,
     * possibly empty list. Callers such as getCurentShiftLog rely on this.
     */
    public static List<ShiftLogResult> getShiftLogList() {
        List<ShiftLogResult> mShiftResultList = null;
        try {
            mShiftResultList = new ArrayList<>();
            logResultsDao = AtlantisApp.getHelper().getShiftLogDao();
            mShiftResultList.addAll(logResultsDao.queryForAll());

            for (ShiftLogResult shiftLogResult : mShiftResultList) {
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }


        return mShiftResultList;
    }

    @Override
    public void onSuccess(String response, ShiftPunchParam param) {
        LogUtils.LOGD("MyDataConnectionReceiver", "remove ");
        ShiftLogMaintain.removeShiftFromLog(param.getShift_id());

        EventBus.getDefault().post(new CurrentShiftRefresh(true));
    }

    @Override
    public void onError(String error) {

    }


    /**
     * The returned value comes only from DateTime_Parser.isValidBeforeTime applied to the row's
     * end time "to". logResult must be non-null when that call is reached.
     */
    public final boolean checkValidTime(ShiftLogResult logResult) {
        int bufferStart = 0;
        int bufferEnd = 0;
        if (logResult != null && logResult.getBufferStart() != null)
            bufferStart = logResult.getBufferStart().intValue();


        if (logResult != null && logResult.getBufferEnd() != null)
            bufferEnd = logResult.getBufferEnd().intValue();

        if (DateTime_Parser.isValidBeforeTime(logResult.getTo())) {
            LogUtils.LOGD("ShiftLogMaintain", "checkValidTime");
            return true;
        } else return false;


    }

    public void autoPunchOut(String shift_id) {
    }

    public void autoPunchOutByGps() {
    }

    /**
     * Returns false only for "punch_in", ignoring case. A null, empty or any other status returns
     * true. Example: "PUNCH_IN" gives false and "punch_out" gives true.
     */
    public static boolean getValidStatus(String punchStatus) {
        if (Common_Utils.isNotNullOrEmpty(punchStatus)) {
            if (punchStatus.equalsIgnoreCase("punch_in")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the text "<project name>\n<start> to <end>" with a punch-out action that broadcasts
     * to PunchOutShiftReceiver. Tapping the body opens ShiftDetailActivity with its parent stack
     * and the shift_id extra.
     */
    public static void notifyEmp(ShiftResult shift_result) {
        Context context = AtlantisApp.getAppContext();
        notificationHelper = new NotificationHelper(context);
        String shiftDetail = shift_result.getProject().getName() + "\n" + getShiftTiming(shift_result);
        String shift_id = shift_result.getId();

        String content = shiftDetail;
        String title = "Ongoing Shift";
        String button = context.getResources().getString(R.string.punchout);
        Intent resultIntent = new Intent(context, ShiftDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("shift_id", shift_id);
        resultIntent.putExtras(bundle);
        // The cast applies before the mask: the long millisecond count is cut to its low 32 bits,
        // then masked to its low 28 bits. This gives a non-negative code from 0 to 268435455 that
        // changes with each call. Example: 0x123456789 becomes 0x23456789, then 0x03456789.
        int requestID = (int) System.currentTimeMillis() & 0xfffffff;
        int flags = PendingIntent.FLAG_ONE_SHOT;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent resultPendingIntent =
                TaskStackBuilder.create(AtlantisApp.getAppContext())
                        .addNextIntentWithParentStack(resultIntent)
                        .getPendingIntent(requestID, flags);
        // A fixed request code of 0 means every notification reuses the same punch-out broadcast
        // PendingIntent.
        int requestID2 = 0;
        int flags2 = PendingIntent.FLAG_ONE_SHOT;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            flags2 = PendingIntent.FLAG_IMMUTABLE;
        }

        Intent resultIntent2 = new Intent(context, PunchOutShiftReceiver.class);
        PendingIntent resultPendingIntent2 =
                PendingIntent.getBroadcast(context, requestID2, resultIntent2, flags2);
        Notification.Builder notification = notificationHelper.getNotifyShift
                (title, content, button, resultPendingIntent, resultPendingIntent2);


        notification.setStyle(new Notification.BigTextStyle().bigText(content));
        notificationHelper.notify(ShiftNOTIFICATION_ID, notification);


    }

    public static void hideNotification() {
        Context context = AtlantisApp.getAppContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(ShiftNOTIFICATION_ID);
    }

    /**
     * Both ends are formatted with DateTime_Parser.get_FROM_TIME and joined as "<start> to <end>".
     */
    public static String getShiftTiming(ShiftResult shift_result) {

        String time = "";
        String from = shift_result.getFrom();
        String to = shift_result.getTo();
        String startTime = DateTime_Parser.get_FROM_TIME(from);
        String endTime = DateTime_Parser.get_FROM_TIME(to);
        time = startTime + " to " + endTime;
        return time;
    }

    /**
     * Stops the latest logged shift through the static stopShiftLog only when checkValidTime
     * accepts it. Any exception from the check or the stop is printed and not rethrown.
     */
    public void shiftNotFoundPunchOut() {
        ShiftLogResult curentShiftLog = getCurentShiftLog();
        if (curentShiftLog != null) {
            try {
                if (checkValidTime(curentShiftLog)) {
                    ShiftLogMaintain.stopShiftLog(AtlantisApp.getAppContext(), curentShiftLog.getShift_id());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Deletes the row of the latest logged shift. On an empty table the placeholder row has no
     * shift id, so removeShiftFromLog receives that unset value.
     */
    public void removeShiftLog() {
        ShiftLogResult curentShiftLog = getCurentShiftLog();
        if (curentShiftLog != null) {
            removeShiftFromLog(curentShiftLog.getShift_id());
        }
    }

    /**
     * Scans the shifts in list order and returns the id of the first one that matches. A shift
     * matches when its start passes isValidBeforeTime, when now falls within from–to by
     * isValidDateTime, or when it is punched in and isValidPunchInFor24Hr accepts its start. It
     * returns "" for a null or empty list, or when none matches.
     */
    public static String firstShiftEnable(List<ShiftResult> mShiftList) {
        String firstShiftId = "";
        if (mShiftList != null && !mShiftList.isEmpty()) {
            for (int i = 0; i < mShiftList.size(); i++) {
                ShiftResult shiftResult = mShiftList.get(i);
                if (DateTime_Parser.isValidBeforeTime(shiftResult.getFrom()) ||
                        DateTime_Parser.isValidDateTime(shiftResult.getFrom(), shiftResult.getTo())) {
                    firstShiftId = shiftResult.getId();
                    break;
                } else {
                    if (!getValidStatus(shiftResult.getPunchStatus())) {
                        if (DateTime_Parser.isValidPunchInFor24Hr(shiftResult.getFrom())) {
                            firstShiftId = shiftResult.getId();
                            break;
                        }
                    }
                }
            }
        }
        return firstShiftId;
    }

}
