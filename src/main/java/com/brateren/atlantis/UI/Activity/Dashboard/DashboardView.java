/*
 * Callbacks a dashboard screen implements so its presenter can show progress, swap the menu,
 * report logout or errors, and deliver image lists.
 */
package com.brateren.atlantis.UI.Activity.Dashboard;

import com.brateren.atlantis.Pojo.Dashboard_Item.Menu;

import java.util.ArrayList;
import java.util.List;

public interface DashboardView {

    void showProgress();

    void changeMenu(ArrayList<Menu> menuList);

    void onLogoutSuccess();

    void onError(String errMsg);

    void onGetDashboardImage(List<String> dashboardImageDataList);

}
