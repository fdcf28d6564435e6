/*
 * Shows a web page chosen by a tag string passed in the launching intent. The tag titles the
 * toolbar and goes through a presenter and interactor, which map it to a URL and return it through
 * onShowSuccess, where it is loaded. Followed links load in the same view. The back key and the
 * toolbar home button step back through web history before closing.
 */
package com.brateren.atlantis.UI.Activity.Webview;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseTwoActivity;
import com.brateren.atlantis.Utils.Common_Utils;

public class WebviewActivity extends BaseTwoActivity implements WebviewView {

    @BindView(R.id.webview)
    public WebView webview;

    public Toolbar toolbar;
    public WebviewPresenter webviewPresenter;

    public String strWebData;
    public Context context;

    @Override
    public int getLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        init(getIntent().getExtras());
    }

    public final void init(Bundle extras) {
        // The intent's extras must be present. One string serves as both the toolbar title and the
        // lookup tag.
        strWebData = extras.getString("webview_data");

        toolbar = getToolbar();
        toolbar.setTitle(strWebData);

        webviewPresenter = new WebviewPresenterImpl(this);
        // The lookup runs synchronously inside this call, so loadUrl is already issued before the
        // clients and the JavaScript setting below are applied.
        webviewPresenter.getWebView(strWebData);

        webview.setWebViewClient(new WebViewController());
        webview.getSettings().setJavaScriptEnabled(true);

        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Progress is shown before each followed link loads. It is hidden on both finish and
        // error, so a failing link does not leave it showing.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Common_Utils.showProgress(context);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Common_Utils.hideProgress();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl) {
                Common_Utils.hideProgress();
            }
        });
    }

    @Override
    public void onShowSuccess(String url) {
        webview.loadUrl(url);
    }

    @Override
    public void showError() {
        Common_Utils.hideProgress();
    }

    public class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            backDetect();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        backDetect();
    }

    public final void backDetect() {
        // Example: open page A, then follow links to B and C. Two back presses return to A, and a
        // third closes the screen.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }
}
