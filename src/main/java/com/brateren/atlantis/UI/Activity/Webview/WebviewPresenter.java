/*
 * Contract the screen uses to request the page for a tag.
 */
package com.brateren.atlantis.UI.Activity.Webview;

public interface WebviewPresenter {
    void getWebView(String strWebData);
}
