/*
 * Presenter contract the dashboard calls to begin logging the user out.
 */
package com.brateren.atlantis.UI.Activity.EmployeeDashboard;

public interface EmployeeDashboardPresenter {

    void logoutUser();
}
