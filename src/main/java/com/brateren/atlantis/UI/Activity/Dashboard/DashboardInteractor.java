/*
 * Declares the data operations the dashboard needs (menu loading by role, logout and image fetch),
 * each reporting its outcome to a ViewChangeListener callback instead of returning it.
 */
package com.brateren.atlantis.UI.Activity.Dashboard;

import com.brateren.atlantis.Pojo.Dashboard_Item.Menu;

import java.util.ArrayList;
import java.util.List;

public interface DashboardInteractor {

    void changeMenuList(String role, ViewChangeListener changeListener);

    public void logOutApi(ViewChangeListener changeListener);

    public void dashboardImageApi(ViewChangeListener changeListener);
    interface ViewChangeListener {

        void onError(String error);

        void changeMenu(ArrayList<Menu> dashboardItemArrayList);

        void userLogOut();

        void onGetDashboardImage(List<String> getdataimg);

    }
}
