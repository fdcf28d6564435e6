/*
 * Connects the dashboard view to the interactor. getShiftList shows progress only for the
 * "oncreate" flag, then loads if the network is available, or reports no connection. As the
 * interactor's listener it forwards each result or error to the view. Every view call is skipped
 * when currentShiftView is null.
 */
package com.brateren.atlantis.UI.Fragment.EmpDashboard;

import com.brateren.atlantis.Pojo.Shift_Item.AllCurrentShiftData;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.List;

public class FragDashboardPresenterImpl implements FragDashboardPresenter,FragDashboardInteractor.FragDashboardChangeListener {

    public FragDashboardView currentShiftView;
    public FragDashboardInteractor shiftInteractor;

    public FragDashboardPresenterImpl(FragDashboardView currentShiftView) {
        this.currentShiftView = currentShiftView;
        shiftInteractor=new FragDashboardInteractorImpl();
    }

    @Override
    public void getShiftList(String Flag)
    {
        // Compared ignoring case; any other flag loads without showing progress. A null flag
        // throws NullPointerException.
        if(Flag.equalsIgnoreCase("oncreate"))
        {
            if(currentShiftView!=null)
                currentShiftView.showProgress();
        }

        // Checked before each request, so offline calls never reach the interactor.
        if(Common_Utils.isNetworkAvailable())
            shiftInteractor.getShiftList(this);
        else {
            if(currentShiftView!=null)
                currentShiftView.showNoConnection();
        }


    }

    @Override
    public void getCurrentShift(List<AllCurrentShiftData> dataList , List<AllCurrentShiftData> dataList_Current, List<AllCurrentShiftData> dataList_Future) {
        if(currentShiftView!=null)
            currentShiftView.getShiftList(dataList,dataList_Current,dataList_Future);
    }

    @Override
    public void onError(String message) {
        if(currentShiftView!=null)
            currentShiftView.showShiftError(message);
    }

    @Override
    public void onBenchedError(String message) {
        if(currentShiftView!=null)
            currentShiftView.ShowBenchedError(message);
    }

}
