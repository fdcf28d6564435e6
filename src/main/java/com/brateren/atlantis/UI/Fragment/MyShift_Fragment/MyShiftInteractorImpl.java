/*
 * Fetches shifts for a timestamp from two API client versions and turns each successful reply into
 * two listener calls: showAllShift with the shifts grouped by day, then showShift with the flat
 * list. The token is re-read from secure preferences on each request and kept in a field. Grouping
 * collects distinct day names in first-seen order, ignoring case, then builds one section per name
 * with its matching shifts and the from value of the first match. Rejected statuses, HTTP errors
 * and network failures all end in onError.
 */
package com.brateren.atlantis.UI.Fragment.MyShift_Fragment;

import com.brateren.atlantis.Pojo.Shift_Item.AllShiftData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyShiftInteractorImpl implements MyShiftInteractor {

    /**
     * Both fields are overwritten by each fetch, so they hold the values from the latest request.
     */
    public String token;
    public SecurePreferences securePreferences;

    @Override
    public void getAllShift(String timestamp, final MyShiftChangeListener myShiftChangeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        token = securePreferences.getString("token");
        // Same handling as getAllShiftNew below; only this method uses the V2 client.
        Call<ShiftData> call = RestClient.getAtlantisClientV2().getAllShift(token, timestamp);
        call.enqueue(new Callback<ShiftData>() {
            @Override
            public void onResponse(Call<ShiftData> call, Response<ShiftData> response) {

                if (response.isSuccessful()) {
                    ShiftData shiftData = response.body();

                    if (ResponseHandle.getStatus(shiftData.getStatus())) {

                        // The grouped list is delivered before the flat list, and both come from
                        // the same data.
                        myShiftChangeListener.showAllShift(getShiftDataList(shiftData.getData()));
                        myShiftChangeListener.showShift(shiftData.getData());

                    } else {
                        myShiftChangeListener.onError(shiftData.getStatus().getMessage().toString());
                    }

                } else {
                    myShiftChangeListener.onError(ErrorUtils.parseError(response));
                }

            }

            @Override
            public void onFailure(Call<ShiftData> call, Throwable t) {
                myShiftChangeListener.onError("Servers cannot be reached. Please try again");
            }
        });

    }

    @Override
    public void getAllShiftNew(String timestamp, final MyShiftChangeListener myShiftChangeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        token = securePreferences.getString("token");
        // V3 client; everything after the call matches getAllShift.
        Call<ShiftData> call = RestClient.getAtlantisClientV3().getAllShift(token, timestamp);
        call.enqueue(new Callback<ShiftData>() {
            @Override
            public void onResponse(Call<ShiftData> call, Response<ShiftData> response) {

                if (response.isSuccessful()) {
                    ShiftData shiftData = response.body();

                    if (ResponseHandle.getStatus(shiftData.getStatus())) {

                        myShiftChangeListener.showAllShift(getShiftDataList(shiftData.getData()));
                        myShiftChangeListener.showShift(shiftData.getData());

                    } else {
                        myShiftChangeListener.onError(shiftData.getStatus().getMessage().toString());
                    }

                } else {
                    myShiftChangeListener.onError(ErrorUtils.parseError(response));
                }

            }

            @Override
            public void onFailure(Call<ShiftData> call, Throwable t) {
                myShiftChangeListener.onError("Servers cannot be reached. Please try again");
            }
        });

    }

    /**
     * Builds sections in the order getSetData returns. Example: days Mon, Tue, mon give the
     * headers Mon and Tue. Mon's section then holds entries 0 and 2, and it takes entry 0's from
     * value as its full date. A null or empty input yields an empty list.
     */
    public final List<AllShiftData> getShiftDataList(List<ShiftResult> shiftResultList) {
        List<AllShiftData> expandableListDetail = new ArrayList<>();
        List<String> setList = getSetData(shiftResultList);
        for (String name : setList) {
            AllShiftData history = new AllShiftData();
            history.setHeaderTitle(name);
            history.setFullDate(getShifFullDate(name, shiftResultList));
            history.setShiftResultList(getShiftChild(name, shiftResultList));
            expandableListDetail.add(history);
        }
        return expandableListDetail;
    }

    public final List<String> getSetData(List<ShiftResult> shiftResultList) {
        List<String> tempList = new ArrayList<>();
        // Null or empty input returns an empty list. As a result, the helpers below never see a
        // null list when called through getShiftDataList.
        if (shiftResultList != null && !shiftResultList.isEmpty()) {
            for (ShiftResult shiftResult : shiftResultList) {
                // Duplicates are found ignoring case, as the grouping later uses
                // equalsIgnoreCase, so "Mon" and "mon" share one header that lists both
                // shifts.
                if (shiftResult != null && Common_Utils.isNotNullOrEmpty(shiftResult.getDay()) && !Common_Utils.containsIgnoreCase(tempList, shiftResult.getDay())) {
                    // The first spelling seen becomes the header.
                    tempList.add(shiftResult.getDay());
                    String log = "getSetData: " + shiftResult.getDay();
                }
            }
        }

        return tempList;
    }

    /**
     * Matches the day ignoring case. Entries whose day is null never match, because
     * equalsIgnoreCase returns false for null. The list must be non-null, which holds when this is
     * reached through getShiftDataList.
     */
    public final List<ShiftResult> getShiftChild(String day, List<ShiftResult> shiftResultList) {

        List<ShiftResult> childData = new ArrayList<>();

        for (int i = 0; i < shiftResultList.size(); i++) {
            if (shiftResultList.get(i) != null && day.equalsIgnoreCase(shiftResultList.get(i).getDay())) {
                childData.add(shiftResultList.get(i));
            }
        }
        return childData;
    }

    /**
     * Returns the from value of the first matching entry, or null if none matches. Through
     * getShiftDataList a match always exists, since the day came from the same list.
     */
    public final String getShifFullDate(String day, List<ShiftResult> shiftResultList) {

        String fullDate = null;

        for (int i = 0; i < shiftResultList.size(); i++) {
            if (shiftResultList.get(i) != null && day.equalsIgnoreCase(shiftResultList.get(i).getDay())) {
                fullDate = shiftResultList.get(i).getFrom();
                break;
            }
        }
        return fullDate;
    }

}
