/*
 * Callbacks the presenter uses to drive the registration screen's progress and outcome.
 */
package com.brateren.atlantis.UI.Fragment.Registration.Technician;

public interface RegisterView {

    void onSuccess();

    void onError(String message);

    void onShowProgress();

}
