/*
 * Screen operations the presenter drives: progress, error, benched and no-connection states, plus
 * past, current and future shift groups.
 */
package com.brateren.atlantis.UI.Fragment.EmpDashboard;

import com.brateren.atlantis.Pojo.Shift_Item.AllCurrentShiftData;

import java.util.List;

public interface FragDashboardView {
    void showProgress() ;
    void showShiftError(String message);
    void ShowBenchedError(String message);
    void getShiftList(List<AllCurrentShiftData> dataList ,List<AllCurrentShiftData> dataList_Current,List<AllCurrentShiftData> dataList_Future);
    void showNoConnection();


}
