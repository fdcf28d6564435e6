/*
 * Sits between a CalloutView and the network layer: each action shows progress on the view, then
 * hands the request to a CalloutIntractorImpl with this object as the callback target. When the
 * interactor's Retrofit callbacks fire, the listener methods here forward the data or error text
 * to the view. Every forward checks the view for null first, so with calloutView set to null late
 * results are dropped rather than delivered.
 */
package com.brateren.atlantis.UI.Fragment.Callout;

import com.brateren.atlantis.Pojo.Callout.AllColloutData;
import com.brateren.atlantis.Pojo.Callout.GetCalloutRequest;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutParms;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutReasoonsDDData;

import java.util.List;

public class CalloutPresenterImpl implements CalloutPresenter, CalloutIntractor.CalloutChangeListener {

    public CalloutView calloutView;
    public CalloutIntractor calloutIntractor;

    /**
     * Creates its own interactor; if the view passed in is null, requests still run and only the
     * progress and result updates are skipped.
     */
    public CalloutPresenterImpl(CalloutView calloutView){
        this.calloutView = calloutView;
        this.calloutIntractor = new CalloutIntractorImpl();
    }

    @Override
    public void getCalloutReasons(GetCalloutRequest getCalloutRequest) {
        if(calloutView!=null){
            calloutView.showProgress();
        }
        calloutIntractor.getCalloutReasons(getCalloutRequest, this);

    }
    @Override
    public void calloutRequest(CalloutParms calloutParams) {
        if(calloutView!=null){
            calloutView.showProgress();
        }
        calloutIntractor.calloutRequest(calloutParams, this);
    }

    @Override
    public void getCalledOutRequest(CalloutRequestdata calloutRequest) {
        if(calloutView!=null){
            calloutView.showProgress();
        }
        calloutIntractor.getCalloutRequestList(calloutRequest, this);
    }

    @Override
    public void getCalloutReasonsDDSuccess(List<CalloutReasoonsDDData> data) {
        if(calloutView!=null){
            calloutView.getCalloutReasonsDDData(data);
        }
    }

    @Override
    public void calloutRequestSuccess(String messsage) {
        if(calloutView!=null){
            calloutView.calloutRequestSucces(messsage);
        }
    }

    @Override
    public void calloutLevaveData(String sickLeave, String vacation) {
        if(calloutView!=null){
            calloutView.calloutLevaveData(sickLeave, vacation);
        }
    }

    @Override
    public void onError(String error) {
        if(calloutView!=null){
            calloutView.showError(error);
        }
    }

    @Override
    public void showCalledOutRequestList(List<AllColloutData> data) {
        if(calloutView!=null){
            calloutView.showCalledOutRequestList(data);
        }
    }
}
