/*
 * Entry point the profile screen calls to start loading the profile.
 */
package com.brateren.atlantis.UI.Activity.ClientProfile;

public interface ClientProfilePresenter {

    void getProfile();
}
