/*
 * Lists the calls a callout screen must accept: progress, the reasons dropdown, submission
 * success, leave balances, errors and the grouped request list, plus a no-connection signal.
 */
package com.brateren.atlantis.UI.Fragment.Callout;

import com.brateren.atlantis.Pojo.Callout.AllColloutData;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutReasoonsDDData;

import java.util.List;

public interface CalloutView {
    void showProgress();
    void getCalloutReasonsDDData(List<CalloutReasoonsDDData> calloutReasonsDDDataList);
    void calloutRequestSucces(String massage);
    void calloutLevaveData(String sickLeave, String vacation);
    void showNoConnection();
    void showError(String message);
    void showCalledOutRequestList(List<AllColloutData> listCalledOutRequest);
}
