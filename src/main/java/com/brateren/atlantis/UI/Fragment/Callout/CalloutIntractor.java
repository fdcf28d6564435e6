/*
 * Declares the three data calls behind the callout screen: reasons, submitting a request, and the
 * existing request list. Each call reports through CalloutChangeListener, which has one method per
 * outcome and onError for failures.
 */
package com.brateren.atlantis.UI.Fragment.Callout;

import com.brateren.atlantis.Pojo.Callout.AllColloutData;
import com.brateren.atlantis.Pojo.Callout.GetCalloutRequest;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutParms;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutReasoonsDDData;

import java.util.List;

public interface CalloutIntractor {
    void getCalloutReasons(GetCalloutRequest getCalloutRequest, CalloutChangeListener calloutChangeListener);

    void calloutRequest(CalloutParms calloutParms, CalloutChangeListener calloutChangeListener);

    /**
     * Unlike the other two calls, this one takes CalloutPresenterImpl itself as the receiver of
     * results.
     */
    void getCalloutRequestList(CalloutRequestdata calloutRequestdata, CalloutPresenterImpl calloutPresenter);

    /**
     * Implemented by whoever receives results; one method per outcome.
     */
    interface CalloutChangeListener {
        void showCalledOutRequestList(List<AllColloutData> list);

        void getCalloutReasonsDDSuccess(List<CalloutReasoonsDDData> reasoonsDDDataList);

        void calloutRequestSuccess(String success);

        void calloutLevaveData(String getLeaveDataByDate, String getCalloutDataByDate);

        void onError(String error);
    }
}
