/*
 * These callbacks run in order: progress first, then error or success.
 */
package com.brateren.atlantis.UI.API.BuildACrew;

public interface BuildACrewView {

    void showProgress();
    void showError(String message);
    void showSuccess(String data);
}
