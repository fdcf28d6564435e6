/*
 * Presenter for the employee dashboard: it shows progress, asks the interactor to log out, and
 * passes the interactor's success or error callback back to the view.
 */
package com.brateren.atlantis.UI.Activity.EmployeeDashboard;

public class EmployeeDashboardPresenterImpl implements EmployeeDashboardPresenter, EmployeeDashboardInteractor.ViewChangeListener {

    public EmployeeDashboardView dashboardView;
    public EmployeeDashboardInteractor dashboardInteractor;

    public EmployeeDashboardPresenterImpl(EmployeeDashboardView dashboardView) {
        this.dashboardView = dashboardView;
        // The presenter creates its own EmployeeDashboardInteractorImpl instead of receiving one,
        // so each presenter has a separate interactor.
        this.dashboardInteractor = new EmployeeDashboardInteractorImpl();
    }

    /*
     *Logout api call
     * */
    @Override
    public void logoutUser() {
        // When dashboardView is null the progress step is skipped, but the logout request is still
        // sent.
        if (dashboardView != null)
            dashboardView.showProgress();
        // The presenter passes itself as the listener, so the result comes back through userLogOut
        // or onError below.
        dashboardInteractor.logOutApi(this);

    }

    /*
     * User logout successfully
     * */
    @Override
    public void userLogOut() {
        // The null check lets a result that arrives after the view field was cleared do nothing.
        if (dashboardView != null)
            dashboardView.onLogoutSuccess();
    }

    /*
     * Error accure at logout
     * */
    @Override
    public void onError(String error) {
        if (dashboardView != null)
            dashboardView.onError(error);
    }
}
