/*
 * Declares the info fetch and a listener that gets either the page followed by a success signal,
 * or an error.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Info;

public interface ClientProjectInfoInteractor {

    void getProjectInfo(String projectID, ClientProjectInfoChangeListener listener);

    interface ClientProjectInfoChangeListener{
        void onShowPage(String info);
        void onSuccess();
        void onError(String error);
    }
}
