/*
 * The single call the screen uses to request that the profile be loaded.
 */
package com.brateren.atlantis.UI.Activity.EmpProfile;

public interface EmpProfilePresenter {
    void getProfile();
}
