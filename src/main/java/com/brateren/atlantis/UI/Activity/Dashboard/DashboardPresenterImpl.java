/*
 * Connects a dashboard view to an interactor. Image and logout requests first show progress on the
 * view, then call the interactor with this object as its listener. A menu change by tag goes
 * straight to the interactor with no progress shown. The interactor's callbacks come back here and
 * are forwarded to the view; each one checks first that the view is not null.
 */
package com.brateren.atlantis.UI.Activity.Dashboard;

import com.brateren.atlantis.Pojo.Dashboard_Item.Menu;

import java.util.ArrayList;
import java.util.List;

public class DashboardPresenterImpl implements DashboradPresenter, DashboardInteractor.ViewChangeListener {

    public DashboardView dashboardView;
    /**
     * Always a DashboardInteractorImpl built when the field is initialised; it is passed neither
     * in the constructor nor set anywhere in this class.
     */
    public DashboardInteractor dashboardInteractor=new DashboardInteractorImpl();

    /**
     * The view may be null, because every use of it below checks for null first.
     */
    public DashboardPresenterImpl(DashboardView dashboardView) {
        this.dashboardView = dashboardView;
    }

    @Override
    public void getDashboardImage() {
        if (dashboardView != null) {
            dashboardView.showProgress();
        }

        // The interactor is called even when the view is null; only the progress display is
        // skipped.
        dashboardInteractor.dashboardImageApi(this);
    }
    @Override
    public void logoutUser() {
        if (dashboardView != null) {
            dashboardView.showProgress();
        }

        dashboardInteractor.logOutApi(this);
    }

    @Override
    public void changeMenu(String tag) {

        dashboardInteractor.changeMenuList(tag, this);
    }

    /**
     * Logout callback from the interactor, which the view receives as onLogoutSuccess.
     */
    @Override

    public void userLogOut() {
        if (dashboardView != null) {
            dashboardView.onLogoutSuccess();
        }
    }

    /**
     * Interactor callback with the new menu list, which overloads the tag-based request above.
     */
    @Override
    public void changeMenu(ArrayList<Menu> menuList) {
        if (dashboardView != null) {
            dashboardView.changeMenu(menuList);
        }
    }

    @Override
    public void onError(String errMsg) {
        if (dashboardView != null) {
            dashboardView.onError(errMsg);
        }
    }

    @Override
    public void onGetDashboardImage(List<String> dashboardImageDataList) {
        if (dashboardView != null) {
            dashboardView.onGetDashboardImage(dashboardImageDataList);
        }
    }

}
