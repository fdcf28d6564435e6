/*
 * Callbacks the info presenter drives: page content, progress, success and error.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Info;

public interface ClientProjectInfoView {
    void onShowProjectInfo(String info);
    void onShowProgress();
    void onSuccess();
    void onError(String error);
}
