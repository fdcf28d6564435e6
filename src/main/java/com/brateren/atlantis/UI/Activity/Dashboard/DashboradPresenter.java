/*
 * Requests a dashboard screen sends to its presenter: images, logout and menu change.
 */
package com.brateren.atlantis.UI.Activity.Dashboard;

public interface DashboradPresenter {

    void getDashboardImage();


    void logoutUser();

    void changeMenu(String tag);



}
