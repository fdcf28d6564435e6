/*
 * Contract for loading the dashboard shifts: getShiftList starts the load and reports through
 * FragDashboardChangeListener as past, current and future groups, or as error messages.
 */
package com.brateren.atlantis.UI.Fragment.EmpDashboard;

import com.brateren.atlantis.Pojo.Shift_Item.AllCurrentShiftData;

import java.util.List;

public interface FragDashboardInteractor {


    interface FragDashboardChangeListener
    {
        void onError(String message);

        void onBenchedError(String message);

        void getCurrentShift(List<AllCurrentShiftData> dataList , List<AllCurrentShiftData> dataList_Current, List<AllCurrentShiftData> dataList_Future);
    }

    void getShiftList(FragDashboardChangeListener changeListener) ;
}
