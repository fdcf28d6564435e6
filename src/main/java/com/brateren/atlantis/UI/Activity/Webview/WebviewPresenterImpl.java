/*
 * Connects the screen and the interactor. It forwards the tag to an interactor created here and
 * relays the callback to the view, passing the URL through unchanged.
 */
package com.brateren.atlantis.UI.Activity.Webview;

public class WebviewPresenterImpl implements WebviewPresenter, WebviewInteractor.ViewChangeListener {

    public WebviewView webviewView;
    public WebviewInteractor webviewInteractor;

    public WebviewPresenterImpl(WebviewView webviewView) {
        this.webviewInteractor = new WebviewInteractorImpl();
        this.webviewView = webviewView;
    }

    @Override
    public void getWebView(String strWebData) {
        webviewInteractor.getWebview(strWebData, this);
    }

    @Override
    public void onError() {
        // Each callback is dropped when no view is held. The view reference is set only in the
        // constructor.
        if (webviewView != null) webviewView.showError();
    }

    @Override
    public void onSccess(String apiUrl) {
        if (webviewView != null) webviewView.onShowSuccess(apiUrl);
    }
}
