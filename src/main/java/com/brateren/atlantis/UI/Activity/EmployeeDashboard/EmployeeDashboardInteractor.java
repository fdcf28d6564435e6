/*
 * Contract for the asynchronous logout call, which reports the result through a listener with
 * success and error callbacks.
 */
package com.brateren.atlantis.UI.Activity.EmployeeDashboard;

public interface EmployeeDashboardInteractor {

    interface ViewChangeListener{
        void userLogOut();
        void onError(String error);
    }
    void logOutApi(EmployeeDashboardInteractor.ViewChangeListener viewChangeListener);
}
