/*
 * Callbacks through which the screen receives a URL or an error.
 */
package com.brateren.atlantis.UI.Activity.Webview;

public interface WebviewView {
    void onShowSuccess(String apiUrl);
    void showError();
}
