/*
 * Sends three authenticated callout calls to the server through Retrofit and turns each reply into
 * calls on a listener: the reasons dropdown with remaining leave days, the submission of a callout
 * request, and the list of earlier requests. Every call reads the token from secure preferences,
 * enqueues asynchronously and then reports either success callbacks or a single onError. Errors
 * come from one of three places: the body's status message when the status check fails, a parsed
 * error body for non-2xx codes, or a fixed text on network failure. The list reply is grouped by
 * getShiftDataList, via getSetData and getShiftChild, before the presenter sees it.
 */
package com.brateren.atlantis.UI.Fragment.Callout;

import com.brateren.atlantis.Pojo.Callout.AllColloutData;
import com.brateren.atlantis.Pojo.Callout.CalledRequestData;
import com.brateren.atlantis.Pojo.Callout.GetCalloutRequest;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutParms;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutReasonsDDResponse;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutRequestResponse;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalloutIntractorImpl implements CalloutIntractor {

    /**
     * Reassigned at the start of every network method, and within this class only read right after
     * being set.
     */
    public SecurePreferences securePreferences;

    @Override
    public void getCalloutReasons(GetCalloutRequest getCalloutRequest, final CalloutChangeListener changeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        String token = securePreferences.getString("token");
        // This call goes through the V2 client, unlike the other two; the token is the first
        // argument and the optional flags from getParams the second.
        Call<CalloutReasonsDDResponse> call = RestClient.getAtlantisClientV2().getCalloutReasonsDD(token,getParams(getCalloutRequest));
        call.enqueue(new Callback<CalloutReasonsDDResponse>() {
            @Override
            public void onResponse(Call<CalloutReasonsDDResponse> call, Response<CalloutReasonsDDResponse> response) {
                // isSuccessful covers HTTP 200–299; within that range, ResponseHandle.getStatus
                // decides from the body's own status object whether the request succeeded.
                if(response.isSuccessful()){
                    CalloutReasonsDDResponse getReasonsDD = response.body();
                    if (ResponseHandle.getStatus(getReasonsDD.getStatus())) {
                        // Reasons are delivered before the leave balances, so the listener gets
                        // the dropdown list first and then the sick and vacation strings as sent,
                        // unparsed.
                        changeListener.getCalloutReasonsDDSuccess(getReasonsDD.getData().getData());
                        changeListener.calloutLevaveData(getReasonsDD.getData().getRemainingPTODays().getSick(),
                                                         getReasonsDD.getData().getRemainingPTODays().getVacation());
                    } else {
                        // This path passes the server's status message, as the other two calls do.
                        changeListener.onError(getReasonsDD.getStatus().getMessage());
                    }
                } else{
                    // A non-2xx reply carries its message in the error body, which ErrorUtils
                    // turns into the text passed on.
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<CalloutReasonsDDResponse> call, Throwable t) {
                // Every transport failure maps to the same fixed text; the Throwable itself is not
                // passed on.
                changeListener.onError("Servers cannot be reached. Please try again");
            }
        });
    }

    @Override
    public void calloutRequest(CalloutParms parms, final CalloutChangeListener changeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        String token = securePreferences.getString("token");
        // Uses the CalloutRequestResponse from Callout_Item; the list call below uses a different
        // class of that name from Pojo.Callout, hence its fully qualified spelling.
        Call<CalloutRequestResponse> call = RestClient.getAtlantisClient().calloutRequest(token,parms);
        call.enqueue(new Callback<CalloutRequestResponse>() {
            @Override
            public void onResponse(Call<CalloutRequestResponse> call, Response<CalloutRequestResponse> response) {
                if(response.isSuccessful()){
                    CalloutRequestResponse calloutRequestResponse = response.body();
                    if (ResponseHandle.getStatus(calloutRequestResponse.getStatus())) {
                        // On success the server's status message doubles as the confirmation text
                        // for the view.
                        changeListener.calloutRequestSuccess(calloutRequestResponse.getStatus().getMessage());
                    } else {
                        changeListener.onError(calloutRequestResponse.getStatus().getMessage());
                    }
                } else{
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<CalloutRequestResponse> call, Throwable t) {
                changeListener.onError("Servers cannot be reached. Please try again");
            }
        });

    }

    @Override
    public void getCalloutRequestList(CalloutRequestdata callRequest, final CalloutPresenterImpl changeListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        securePreferences = Common_Utils.getSecurePreferences(); String token = securePreferences.getString("token");
        Call<com.brateren.atlantis.Pojo.Callout.CalloutRequestResponse> call = RestClient.getAtlantisClient().getCalloutRequestList(token,callRequest);
        call.enqueue(new Callback<com.brateren.atlantis.Pojo.Callout.CalloutRequestResponse>() {
            @Override
            public void onResponse(Call<com.brateren.atlantis.Pojo.Callout.CalloutRequestResponse> call,
                                   Response<com.brateren.atlantis.Pojo.Callout.CalloutRequestResponse> response) {
                if (response.isSuccessful()) {
                    com.brateren.atlantis.Pojo.Callout.CalloutRequestResponse calloutRequestResponse = response.body();
                    if (ResponseHandle.getStatus(calloutRequestResponse.getStatus())) {
                        // The raw list is grouped into headed sections first; a null or empty data
                        // list yields an empty section list, not an error.
                        changeListener.showCalledOutRequestList(getShiftDataList(calloutRequestResponse.getData()));
                    } else {
                        changeListener.onError(calloutRequestResponse.getStatus().getMessage());
                    }
                } else {
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }
            @Override
            public void onFailure(Call<com.brateren.atlantis.Pojo.Callout.CalloutRequestResponse> call, Throwable t) {
                changeListener.onError("Servers cannot be reached. Please try again");
            }
        });
    }


    // Builds one header section per key, each holding the requests that belong to it.
    public final List<AllColloutData> getShiftDataList(List<CalledRequestData> calledRequestDataList){

        List<AllColloutData> allColloutDataList = new ArrayList<>();
        // Keys come out in first-seen order, so headers follow the order of the server's list.
        List<String> keyList =getSetData(calledRequestDataList);
        for (String key : keyList){

            AllColloutData shiftAllData = new AllColloutData();
            if (key!=null && Common_Utils.isNotNullOrEmpty(key)) {
                shiftAllData.setHeaderTitle(key);
                // getShiftChild rescans the whole list for every key, so the work grows with keys
                // times items.
                shiftAllData.setCalledRequestDataList(getShiftChild(key, calledRequestDataList));
                allColloutDataList.add(shiftAllData);
            }
        }
        return allColloutDataList;
    }

    // Distinct keys: the request date, or the schedule day when no date is set.
    public final List<String> getSetData(List<CalledRequestData> calledRequestDataList){
        List<String> keyList = new ArrayList<>();
        String key = null;
        // Example: items with date "Mon", with no date but schedule day "Tue", and with date "mon"
        // give keys ["Mon", "Tue"], keeping the first spelling seen. Items with neither a date nor
        // a schedule day add no key.
        if (calledRequestDataList!=null && !calledRequestDataList.isEmpty()) {
            for (CalledRequestData calledRequestData : calledRequestDataList) {
                if(calledRequestData!=null &&  Common_Utils.isNotNullOrEmpty(calledRequestData.getDate())) {
                    key = calledRequestData.getDate();
                    // The duplicate check ignores case, as getShiftChild does, so "Mon" and "mon"
                    // share one header.
                    if (!Common_Utils.containsIgnoreCase(keyList, calledRequestData.getDate())) {
                        keyList.add(key);
                    }
                }else if(calledRequestData!=null && calledRequestData.getSchedule()!=null &&
                        Common_Utils.isNotNullOrEmpty(calledRequestData.getSchedule().getDay())){
                    key =  calledRequestData.getSchedule().getDay();
                    if (!Common_Utils.containsIgnoreCase(keyList, calledRequestData.getSchedule().getDay())) {
                        keyList.add(key);
                    }
                }
            }
        }
        return keyList;
    }

    /**
     * Matches items on the same key rule as getSetData, ignoring case: the date wins when it
     * passes the check, and only otherwise is the schedule day used. In the example, "Mon" returns
     * the first and third items and "Tue" the second; an item dated "Mon" with schedule day "Tue"
     * lands only under "Mon". Order within a section follows the input list.
     */
    public final List<CalledRequestData> getShiftChild(String header, List<CalledRequestData> calledRequestDataList){
        List<CalledRequestData> calledRequestDataList1 = new ArrayList<>();
        for (int i = 0; i< calledRequestDataList.size(); i++){
            if(calledRequestDataList!=null && Common_Utils.isNotNullOrEmpty(calledRequestDataList.get(i).getDate())){
                if(header.equalsIgnoreCase(calledRequestDataList.get(i).getDate())){
                    calledRequestDataList1.add(calledRequestDataList.get(i));
                }
            }else if(calledRequestDataList!=null && calledRequestDataList.get(i).getSchedule()!=null
                    && Common_Utils.isNotNullOrEmpty(calledRequestDataList.get(i).getSchedule().getDay())){
                if(header.equalsIgnoreCase(calledRequestDataList.get(i).getSchedule().getDay())){
                    calledRequestDataList1.add(calledRequestDataList.get(i));
                }
            }

        }

        return calledRequestDataList1;
    }

    /**
     * Each flag is added only when its value passes the non-empty check, so with neither set the
     * reasons call receives an empty map.
     */
    public final Map<String, String> getParams(GetCalloutRequest getCalloutRequest){
        Map<String, String> args = new HashMap<String, String>();
        if(Common_Utils.isNotNullOrEmpty(getCalloutRequest.getHide_atlantis_paid_holiday())) {
            args.put("hide_atlantis_paid_holiday", getCalloutRequest.getHide_atlantis_paid_holiday());
        }
        if(Common_Utils.isNotNullOrEmpty(getCalloutRequest.getShow_technician_reasons())) {
            args.put("show_technician_reasons", getCalloutRequest.getShow_technician_reasons());
        }
        return args;
    }
}
