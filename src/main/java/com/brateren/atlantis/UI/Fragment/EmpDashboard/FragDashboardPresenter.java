/*
 * Entry point the view calls to request the shift list.
 */
package com.brateren.atlantis.UI.Fragment.EmpDashboard;

public interface FragDashboardPresenter {
    void getShiftList(String Flag);
}
