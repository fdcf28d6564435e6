/*
 * Maps a page tag to one of three RestClient URLs and reports the result synchronously.
 */
package com.brateren.atlantis.UI.Activity.Webview;

import com.brateren.atlantis.webapi.RestClient;

public class WebviewInteractorImpl implements WebviewInteractor {

    @Override
    public void getWebview(String tagData, ViewChangeListener viewChangeListener) {
        viewChangeListener.onSccess(getApiCall(tagData));
    }

    public final String getApiCall(String tagData) {
        // Matching ignores case, so "privacy" or "TERMS" also match. Any other tag returns null,
        // and that null is still passed on through onSccess.
        if (tagData.equalsIgnoreCase("FAQs/Help")) {
            return RestClient.URL_FAQ_TAG;
        } else if (tagData.equalsIgnoreCase("Privacy")) {
            return RestClient.URL_PRIVACY_TAG;
        } else if (tagData.equalsIgnoreCase("Terms")) {
            return RestClient.URL_TERMS_TAG;
        } else {
            return null;
        }
    }
}
