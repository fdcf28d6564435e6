/*
 * Callbacks the dashboard presenter uses for progress, logout success and errors.
 */
package com.brateren.atlantis.UI.Activity.EmployeeDashboard;

public interface EmployeeDashboardView {

    void showProgress();

    void onLogoutSuccess();

    void onError(String error);
}
