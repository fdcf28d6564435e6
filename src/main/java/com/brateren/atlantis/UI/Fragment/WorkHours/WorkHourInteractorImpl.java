/*
 * Fetches work-hour records for a date range from the REST API and turns the flat payroll list in
 * the response into one item per day. getWorkHourCall sends the request with a stored token and
 * answers through the listener asynchronously. On success the helpers below group the entries by
 * day, each helper rescanning the whole list for one day, so the work grows with days times
 * entries.
 */
package com.brateren.atlantis.UI.Fragment.WorkHours;

import com.brateren.atlantis.Pojo.WorkHour_Item.Payroll;
import com.brateren.atlantis.Pojo.WorkHour_Item.WorkHourData;
import com.brateren.atlantis.Pojo.WorkHour_Item.WorkHourItem;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkHourInteractorImpl implements WorkHourInteractor {
    public SecurePreferences securePreferences;

    public WorkHourInteractorImpl() {
    }

    @Override
    public void getWorkHourCall(String sDate, String eDate, final WorkHourChangeListener workHourChangeListener) {
        // Preferences are fetched again on every call, and the value stored under the key "token"
        // is sent as the request's first argument.
        securePreferences = Common_Utils.getSecurePreferences();
        String token = securePreferences.getString("token");

        // Each date gets a midnight time appended so the parser receives a full date-time string;
        // the converted values are what the request carries.
        String startDate = DateTime_Parser.getDateFromDateString(sDate + " 00:00:00");
        String endDate = DateTime_Parser.getDateFromDateString(eDate + " 00:00:00");

        Call<WorkHourData> call = RestClient.getAtlantisClient().getWorkHourList(token, startDate, endDate);

        // enqueue returns at once; the listener is only called later, from onResponse or
        // onFailure.
        call.enqueue(new Callback<WorkHourData>() {
            @Override
            public void onResponse(Call<WorkHourData> call, Response<WorkHourData> response) {
                if (response.isSuccessful()) {
                    WorkHourData workHourData = response.body();
                    // An HTTP success can still carry a failure status in the body, which is
                    // reported as an error with the server's status message.
                    if (ResponseHandle.getStatus(workHourData.getStatus())) {
                        // The listener gets both the raw data and the day-grouped items built from
                        // its payroll list.
                        workHourChangeListener.getWorkHourResult(workHourData.getData(), getShiftDataList(workHourData.getData().getPayroll()));
                    } else {
                        workHourChangeListener.onError(workHourData.getStatus().getMessage());
                    }
                } else {
                    // Non-2xx responses are turned into a message by ErrorUtils from the error
                    // response.
                    workHourChangeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<WorkHourData> call, Throwable t) {
                // The Throwable is not inspected, so a timeout and a missing network both give
                // this same message.
                workHourChangeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }

    /**
     * Builds one item per distinct day, in first-appearance order, holding that day's first
     * schedule start, its totals and its entries. A null or empty payroll gives an empty list.
     */
    public final List<WorkHourItem> getShiftDataList(List<Payroll> payroll) {
        List<WorkHourItem> workHourItemList = new ArrayList<>();
        for (String date : getSetData(payroll)) {
            WorkHourItem item = new WorkHourItem();
            item.setDate(date);
            item.setFullDate(getShifFullDate(date, payroll));
            item.setArrCount(getTotalCount(date, payroll));
            item.setScheduleList(getChild(date, payroll));
            workHourItemList.add(item);
            System.out.println("date " + date);
        }
        return workHourItemList;
    }

    // Distinct days in the order they first appear
    public final List<String> getSetData(List<Payroll> payroll) {
        List<String> Dates = new ArrayList<>();
        // contains makes this a case-sensitive de-duplication that keeps order, so days A, B, A
        // give A, B.
        if (payroll != null && !payroll.isEmpty()) {
            for (Payroll s : payroll) {
                if (!Dates.contains(s.getDay())) {
                    Dates.add(s.getDay());
                }
            }
        }
        return Dates;
    }

    /**
     * Collects the entries whose day matches ignoring case, in their original order.
     */
    public final List<Payroll> getChild(String date, List<Payroll> payroll) {
        List<Payroll> arrPayroll = new ArrayList<>();
        for (int i = 0; i < payroll.size(); i++) {
            if (date.equalsIgnoreCase(payroll.get(i).getDay())) {
                arrPayroll.add(payroll.get(i));
            }
        }
        return arrPayroll;
    }

    // Returns {total amount, summed hours} for the given day
    public final String[] getTotalCount(String date, List<Payroll> payroll) {
        // Totals start at zero and "00:00:00", so a day with no matching entry gives "0.0" and
        // "00:00:00".
        Double amount = 0.0;
        String hrs = "00:00:00";
        String[] count = new String[2];
        for (int i = 0; i < payroll.size(); i++) {
            if (date.equalsIgnoreCase(payroll.get(i).getDay())) {
                System.out.println(" amount " + payroll.get(i).getTotal());
                // Totals are parsed as doubles, so "10.5" and "4.5" on one day give "15.0"; a
                // non-numeric total throws NumberFormatException.
                amount = amount + Double.parseDouble(payroll.get(i).getTotal());
                // Each matching entry's hours are folded into the running value by
                // DateTime_Parser.additionOfTime.
                hrs = DateTime_Parser.additionOfTime(hrs, payroll.get(i).getHours());
            }
        }
        count[0] = String.valueOf(amount);
        count[1] = hrs;

        return count;
    }


    /**
     * Returns the schedule start of the first entry for the day whose schedule has a non-empty
     * from value, or null when no entry has one.
     */
    public final String getShifFullDate(String date, List<Payroll> payroll) {
        String fullDate = null;
        for (int i = 0; i < payroll.size(); i++) {
            if (date.equalsIgnoreCase(payroll.get(i).getDay())) {
                if (payroll.get(i) != null && !payroll.isEmpty() && payroll.get(i).getSchedule() != null && Common_Utils.isNotNullOrEmpty(payroll.get(i).getSchedule().getFrom())) {
                    fullDate = payroll.get(i).getSchedule().getFrom();
                    break;
                }
            }
        }
        return fullDate;
    }
}
