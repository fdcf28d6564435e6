/*
 * Contract for turning a page tag into a URL, reported through a listener.
 */
package com.brateren.atlantis.UI.Activity.Webview;

public interface WebviewInteractor {
    void getWebview(String tagData, ViewChangeListener viewChangeListener);

    interface ViewChangeListener {
        void onSccess(String apiUrl);
        void onError();
    }
}
