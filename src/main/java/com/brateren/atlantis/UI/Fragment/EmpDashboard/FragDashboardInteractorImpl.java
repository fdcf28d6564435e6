/*
 * Fetches the employee's shifts from the server and turns them into day-grouped past, current and
 * future lists for the dashboard listener, or reports an error. getShiftList reads the stored
 * token, enqueues a Retrofit call stamped with the current time, and in the callback splits the
 * "current" shifts with ShiftDetailActivity.checkValidTime. It then builds AllCurrentShiftData
 * groups keyed by day and picks which listener method to call. When there is nothing to show, it
 * records a punch-out through ShiftLogMaintain, clears travel and punch flags in SecurePreferences
 * and posts StopLocationService on the default EventBus. securePreferences is shared state:
 * getShiftList assigns it and the list builders write to it.
 */
package com.brateren.atlantis.UI.Fragment.EmpDashboard;

import com.brateren.atlantis.Pojo.Shift_Item.AllCurrentShiftData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.UI.Event.StopLocationService;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.Utils.ShiftLogMaintain;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragDashboardInteractorImpl implements FragDashboardInteractor {

    /**
     * Reassigned on every getShiftList call from the "token" preference.
     */
    public String token;
    /**
     * Assigned in getShiftList. getShiftDataList and getShiftDataListPast write through it, so
     * they need a prior getShiftList call on the same instance.
     */
    public SecurePreferences securePreferences;


    @Override
    public void getShiftList(final FragDashboardInteractor.FragDashboardChangeListener changeListener)
    {
        // The token is read again on every request, so the latest stored value is the one sent.
        securePreferences =Common_Utils.getSecurePreferences();
        token =securePreferences.getString("token");
        final long timestamp = DateTime_Parser.getCurrentTimestamp();

        // The call is asynchronous; the listener hears back only through onResponse or onFailure.
        Call<DashoboardResponse> shiftResponseCall= RestClient.getAtlantisClientV2().getCurrentShift(token,timestamp);
        shiftResponseCall.enqueue(new Callback<DashoboardResponse>() {
            @Override
            public void onResponse(Call<DashoboardResponse> call, Response<DashoboardResponse> response) {
                if (response.isSuccessful())
                {
                    DashoboardResponse shiftList=  response.body();
                    // Cleared on every HTTP-successful response, before the status is checked.
                    securePreferences.removeValue("travelShiftFlag1stTime");
                    if(ResponseHandle.getShiftStatus(shiftList.getStatus()))
                    {

                        // Grouping runs when either list has entries. With both empty the employee
                        // is treated as benched.
                        if(!shiftList.getData().getData().isEmpty() || !shiftList.getData().getFuturedata().isEmpty())
                        {

                            // checkValidTime splits the current shifts into two complementary
                            // lists, so each shift lands in exactly one of shiftData and
                            // shiftPastData.
                            List<ShiftResult> shiftData = getFilterShift(shiftList.getData().getData());
                            List<ShiftResult> shiftPastData = getFilterPastShift(shiftList.getData().getData());
                            String TAG = "++++++++++++++onResponse: "+getShiftDataListPast(shiftPastData).size();

                            List<ShiftResult> shiftFutureData = getFilterShiftFuture(shiftList.getData().getFuturedata());

                            // Checked across every current shift, including those filtered out of
                            // shiftData. It separates "no shift right now" from benched.
                            boolean bool_currentDate=validateDate(shiftList.getData().getData());
                            // The three branches make the same call. Together they deliver data
                            // when any group, checked in the order current, future, past, is
                            // non-empty. The groups are rebuilt for each check and again for the
                            // arguments, which are evaluated left to right: past, then current,
                            // then future. The last "headertitle" written is therefore the last
                            // current title, or the last past title when the current group is
                            // empty.
                            if(!shiftData.isEmpty() && !getShiftDataList(shiftData).isEmpty())
                            {
                                changeListener.getCurrentShift(getShiftDataListPast(shiftPastData),getShiftDataList(shiftData),getFutureShiftDataList(shiftFutureData));
                            }
                            else if(!getFutureShiftDataList(shiftFutureData).isEmpty())
                            {
                                changeListener.getCurrentShift(getShiftDataListPast(shiftPastData),getShiftDataList(shiftData),getFutureShiftDataList(shiftFutureData));
                            }
                            else if(!getShiftDataListPast(shiftPastData).isEmpty())
                            {
                                changeListener.getCurrentShift(getShiftDataListPast(shiftPastData),getShiftDataList(shiftData),getFutureShiftDataList(shiftFutureData));
                            }
                            else if(bool_currentDate)
                            {
                                // No group survived, but a current shift is dated today. The user
                                // gets a message, and the same punch-out and flag reset as the
                                // benched path runs.
                                changeListener.onError("Currently no shift available.");
                                //Shift Not found punch out
                                ShiftLogMaintain shiftLogMaintain=new ShiftLogMaintain();
                                shiftLogMaintain.shiftNotFoundPunchOut();
                                securePreferences.removeValue("travelShiftFlag1stTime");
                                securePreferences.removeValue("travelShiftOnlyFlag");
                                EventBus.getDefault().post(new StopLocationService(true));
                                securePreferences.putBoolean("isPunchIn", false);
                                securePreferences.putBoolean("BatterySaverFlag", false);
                            }
                            else
                            {
                                changeListener.onBenchedError("");
                                //Shift Not found punch out
                                ShiftLogMaintain shiftLogMaintain=new ShiftLogMaintain();
                                shiftLogMaintain.shiftNotFoundPunchOut();

                                securePreferences.removeValue("travelShiftFlag1stTime");
                                securePreferences.removeValue("travelShiftOnlyFlag");
                                //End Service
                                EventBus.getDefault().post(new StopLocationService(true));
                                securePreferences.putBoolean("isPunchIn", false);
                                securePreferences.putBoolean("BatterySaverFlag", false);
                            }
                        }
                        else {
                            // Both lists were empty. The listener gets an empty message, and the
                            // punch state is reset as above.
                            changeListener.onBenchedError("");
                            //Shift Not found punch out
                            ShiftLogMaintain shiftLogMaintain=new ShiftLogMaintain();
                            shiftLogMaintain.shiftNotFoundPunchOut();
                            securePreferences.removeValue("travelShiftFlag1stTime");
                            securePreferences.removeValue("travelShiftOnlyFlag");
                            EventBus.getDefault().post(new StopLocationService(true));
                            securePreferences.putBoolean("isPunchIn", false);
                            securePreferences.putBoolean("BatterySaverFlag", false);
                        }

                    }else {
                        // A non-success status in the body records a punch-out only; the
                        // preference flags and the location service are left as they are.
                        changeListener.onError(shiftList.getStatus().getMessage());
                        //Shift Not found punch out
                        ShiftLogMaintain shiftLogMaintain=new ShiftLogMaintain();
                        shiftLogMaintain.shiftNotFoundPunchOut();
                    }

                }else {
                    // An HTTP error is reported with the parsed error body and also records a
                    // punch-out.
                    changeListener.onError(ErrorUtils.parseError(response));
                    //Shift Not found punch out
                    ShiftLogMaintain shiftLogMaintain=new ShiftLogMaintain();
                    shiftLogMaintain.shiftNotFoundPunchOut();
                }
            }

            @Override
            public void onFailure(Call<DashoboardResponse> call, Throwable t) {
                // A transport failure only reports a fixed message. No punch-out is recorded and
                // no preference changes.
                changeListener.onError("Servers cannot be reached. Please try again");
            }
        });

    }

    /**
     * Today's date as yyyy-MM-dd with ASCII digits; validateDate compares it with the date
     * part of a shift's "from".
     */
    public String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String formattedDate = df.format(date);
        return formattedDate;
    }
    /**
     * Compares only the text before the first space of each "from" with getCurrentDate. A "from"
     * without a space is compared whole. Returns true at the first match and false for an empty
     * list.
     */
    public final boolean validateDate(List<ShiftResult> allCurrentShiftList) {
        for(ShiftResult data:allCurrentShiftList)
        {
            String shiftFrom=data.getFrom();
            String strCurrentDate=shiftFrom.split(" ")[0];

            if(getCurrentDate().equals(strCurrentDate))
                return true;
        }
        return false;
    }
    /**
     * Keeps, in input order, the shifts that pass checkValidTime.
     */
    public final List<ShiftResult> getFilterShift(List<ShiftResult> allCurrentShiftList) {
        List<ShiftResult> alldata=new ArrayList<>();

        for(ShiftResult data:allCurrentShiftList)
        {
            if(ShiftDetailActivity.checkValidTime(data))
            {
                alldata.add(data);
            }
        }
        return alldata;
    }
    /**
     * The exact complement of getFilterShift over the same input.
     */
    public final List<ShiftResult> getFilterPastShift(List<ShiftResult> allCurrentShiftList) {
        List<ShiftResult> alldata=new ArrayList<>();

        for(ShiftResult data:allCurrentShiftList)
        {
            if(!ShiftDetailActivity.checkValidTime(data))
            {
                alldata.add(data);
            }
        }
        return alldata;
    }

    /**
     * A shallow copy with no filtering, so every future shift is kept.
     */
    public final List<ShiftResult> getFilterShiftFuture(List<ShiftResult> allCurrentShiftList) {
        List<ShiftResult> alldata=new ArrayList<>();
        for(ShiftResult data:allCurrentShiftList)
        {
            alldata.add(data);
        }
        return alldata;
    }

    // get List

    public final List<AllCurrentShiftData> getShiftDataList(List<ShiftResult> shiftResultList) {
        // One group per distinct day, in first-seen order. Each group holds a title from the day's
        // first shift, that shift's "from" as the full date, and all shifts of that day. An empty
        // or null list gives an empty result.
        List<AllCurrentShiftData> shiftHeaderDateList = new ArrayList<>();
        List<String> date=getSetData(shiftResultList);

        for (String dateString:date) {

            AllCurrentShiftData shiftDataHeaderDate = new AllCurrentShiftData();

            String headerTitle=getShiftTitle(dateString,shiftResultList);
            shiftDataHeaderDate.setHeaderTitle(headerTitle);
            // Overwritten for every group, so only the last title written stays in preferences.
            securePreferences.put("headertitle",headerTitle);
            shiftDataHeaderDate.setDate(dateString);
            shiftDataHeaderDate.setFullDate(getShifFullDate(dateString,shiftResultList));
            shiftDataHeaderDate.setShiftResultList(getShiftChild(dateString,shiftResultList));
            shiftHeaderDateList.add(shiftDataHeaderDate);

            System.out.println("date "+ dateString);
        }
        return shiftHeaderDateList;
    }

    /**
     * Same as getShiftDataList, but only days kept by getSetDataPast get a group, and titles come
     * from getTitlePast.
     */
    public final List<AllCurrentShiftData> getShiftDataListPast(List<ShiftResult> shiftResultList) {
        List<AllCurrentShiftData> shiftHeaderDateList = new ArrayList<>();
        List<String> date=getSetDataPast(shiftResultList);

        for (String dateString:date) {

            AllCurrentShiftData shiftDataHeaderDate = new AllCurrentShiftData();

            String headerTitle=getShiftTitlePast(dateString,shiftResultList);
            shiftDataHeaderDate.setHeaderTitle(headerTitle);
            securePreferences.put("headertitle",headerTitle);
            shiftDataHeaderDate.setDate(dateString);
            shiftDataHeaderDate.setFullDate(getShifFullDate(dateString,shiftResultList));
            shiftDataHeaderDate.setShiftResultList(getShiftChild(dateString,shiftResultList));
            shiftHeaderDateList.add(shiftDataHeaderDate);

            System.out.println("date "+ dateString);
        }
        return shiftHeaderDateList;
    }

    /**
     * Groups by day like getShiftDataList and tags every group "Future Shift". It does not write
     * "headertitle".
     */
    public final List<AllCurrentShiftData> getFutureShiftDataList(List<ShiftResult> shiftResultList) {

        List<AllCurrentShiftData> shiftHeaderDateList = new ArrayList<>();

        List<String> date =getSetData(shiftResultList);
        for (String dateString:date) {

            AllCurrentShiftData shiftDataHeaderDate = new AllCurrentShiftData();

            String headerTitle=getFutureShiftTitle(dateString,shiftResultList);
            // A constant label. The per-day headerTitle below is the formatted date from
            // getFutureShiftTitle.
            shiftDataHeaderDate.setFutureHeaderTitle("Future Shift");
            shiftDataHeaderDate.setHeaderTitle(headerTitle);
            shiftDataHeaderDate.setDate(dateString);
            shiftDataHeaderDate.setFullDate(getShifFullDate(dateString,shiftResultList));
            shiftDataHeaderDate.setShiftResultList(getShiftChild(dateString,shiftResultList));
            shiftHeaderDateList.add(shiftDataHeaderDate);

        }
        String TAG = "++++++getShiftDataList Imple: "+  shiftHeaderDateList.size()+" "+ shiftResultList.size()+"  "+date.size();

        return shiftHeaderDateList;

    }

    /**
     * Distinct days in order of first appearance, compared exactly with contains. For days "Mon",
     * "Tue", "Mon" the result is "Mon", "Tue".
     */
    public final List<String> getSetData(List<ShiftResult> shiftResultList) {
        List<String> date=new ArrayList<>();
        if(shiftResultList!=null && !shiftResultList.isEmpty()) {
            for (ShiftResult shiftResult : shiftResultList) {

                if (!date.contains(shiftResult.getDay())) {
                    date.add(shiftResult.getDay());
                }
            }
        }
        return date;
    }

    /**
     * A day is kept if any of its shifts passes isValidCurrentDate. A failing shift does not add
     * the day, so a later shift on the same day is still checked.
     */
    public final List<String> getSetDataPast(List<ShiftResult> shiftResultList) {
        List<String> date=new ArrayList<>();
        if(shiftResultList!=null && !shiftResultList.isEmpty()) {
            for (ShiftResult shiftResult : shiftResultList)
            {
                if (!date.contains(shiftResult.getDay()))
                {
                    // Tested per shift, not per day.
                    if(DateTime_Parser.isValidCurrentDate(shiftResult.getFrom()))
                        date.add(shiftResult.getDay());
                }
            }
        }
        return date;
    }

    /**
     * Matches days ignoring case, while getSetData compares them exactly.
     */
    public final List<ShiftResult> getShiftChild(String date, List<ShiftResult> shiftData) {

        List<ShiftResult> shiftResultList = new ArrayList<>();

        for (int i=0; i < shiftData.size(); i++) {
            if (date.equalsIgnoreCase(shiftData.get(i).getDay()))
            {
                shiftResultList.add(shiftData.get(i));
            }
        }

        return shiftResultList;
    }

    /**
     * The title comes from the first shift of that day only. Returns null when no shift has that
     * day.
     */
    public final String getShiftTitle(String date, List<ShiftResult> shiftData) {
        for (int i=0; i < shiftData.size(); i++) {
            if (date.equalsIgnoreCase(shiftData.get(i).getDay()))
            {
                return getTitle(shiftData.get(i).getFrom(),shiftData.get(i).getTo(),shiftData.get(i).getPunchStatus());
            }
        }
        return null;
    }


    public final String getShiftTitlePast(String date, List<ShiftResult> shiftData) {
        for (int i=0; i < shiftData.size(); i++) {
            if (date.equalsIgnoreCase(shiftData.get(i).getDay()))
            {
                return getTitlePast(shiftData.get(i).getFrom(),shiftData.get(i).getTo(),shiftData.get(i).getPunchStatus());
            }
        }
        return null;
    }

    /**
     * Formats the day key itself with get_FROM_DATE1 once any shift matches it, else returns null.
     */
    public final String getFutureShiftTitle(String date, List<ShiftResult> shiftData) {
        for (int i=0; i < shiftData.size(); i++) {
            if (date.equalsIgnoreCase(shiftData.get(i).getDay()))
            {
                String formatedDate= DateTime_Parser.get_FROM_DATE1(date);
                return formatedDate ;
            }
        }
        return null;
    }


    // "aa" adds the AM/PM marker
    public static String now() {
        // 12-hour time in the default locale, the same pattern diffTime parses.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        return sdf.format(cal.getTime());
    }

    /**
     * Both times parse to the same day, so differences stay within a day, and the result is in
     * minutes. For "09:15 AM" to "11:45 AM": difference 9000 s, days = 9000 % 86400 / 3600 = 2,
     * result = 9000 % 3600 / 60 + 60 * 2 = 30 + 120 = 150. An end before the start gives a
     * negative value, and a parse failure returns 0.
     */
    public long diffTime(String startDate, String endDate) {
        long diffInHr=0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");

            Date date1 = format.parse(startDate);
            Date date2 = format.parse(endDate);
            long difference = (date2.getTime() - date1.getTime()) / 1000;

            long days = difference % (60 * 60 * 24) / (60 * 60);
            diffInHr=difference % (60 * 60) / 60 + (60 * days);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return diffInHr;
    }
    /**
     * The order of the two times does not matter, and conversion truncates: 90,000 ms in MINUTES
     * gives 1.
     */
    public static long getDateDiff(long oldTime, long newTime, TimeUnit timeUnit) {
        long diffInMillies = Math.abs(newTime - oldTime);
        return timeUnit.convert(diffInMillies, TimeUnit.MILLISECONDS);
    }


    /**
     * Returns the raw "from" of the first shift on that day, or null if none matches.
     */
    public final String getShifFullDate(String dateString, List<ShiftResult> shiftResults) {

        for (int i=0; i < shiftResults.size(); i++)
        {
            if (dateString.equalsIgnoreCase(shiftResults.get(i).getDay()))
                return shiftResults.get(i).getFrom();
        }
        return  null;
    }

    /**
     * Shifts that fail isValidCurrentDate get their formatted "from" date as the title. The others
     * get a fixed label.
     */
    public final String getTitle(String strFromdate, String strTodate, String punchStatus) {
       if(DateTime_Parser.isValidCurrentDate(strFromdate))
       {
           // A "punch_in" status, in any case, forces "Current Shift" ahead of the time checks.
           // The order of tests decides which label wins when several hold.
           if(DateTime_Parser.isValidDateTime(strFromdate,strTodate) || (Common_Utils.isNotNullOrEmpty(punchStatus) && punchStatus.equalsIgnoreCase("punch_in")))
           {
               return "Current Shift";
           }
           else if(DateTime_Parser.isValidBeforeTime(strFromdate)){
               return "Next Shift";
           }
           else {
               return "Today Shift";
           }

       }else
       {
           return DateTime_Parser.get_FROM_DATE(strFromdate);
       }
    }

    /**
     * The same checks as getTitle without the current-date gate, plus a "Past Shift" label. "Today
     * Shift" is the fallback when none holds.
     */
    public final String getTitlePast(String strFromdate, String strTodate, String punchStatus) {
        if(DateTime_Parser.isValidDateTime(strFromdate,strTodate) || (Common_Utils.isNotNullOrEmpty(punchStatus) && punchStatus.equalsIgnoreCase("punch_in")))
        {
            return "Current Shift";
        }
        else if(DateTime_Parser.isValidBeforeTime(strFromdate)){
            return "Next Shift";
        }else if(DateTime_Parser.isValidAfterTime(strFromdate)){
            return "Past Shift";
        }
        else {
            return "Today Shift";
        }
    }
}
