/*
 * Shows a project's information page as HTML in a WebView, with a progress indicator while it
 * loads. onViewCreated saves the activity as context and calls init, which starts the request
 * through a presenter and sets up the WebView. The presenter then calls onShowProjectInfo with the
 * page and onSuccess to hide progress, or calls onError to hide it and show a toast.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Info;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Fragment.BaseFragmentTwo;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;

public class ClientProjectInfoFrag extends BaseFragmentTwo implements ClientProjectInfoView{

    @BindView(R.id.webview)
    public WebView webview;

    public Context context;
    public ClientProjectInfoPresenter projectInfoPresenter;

    public SecurePreferences securePreferences;
    public String projectID;

    public ClientProjectInfoFrag() {
    }

    public static ClientProjectInfoFrag newInstance(String param1) {
        ClientProjectInfoFrag fragment = new ClientProjectInfoFrag();
        Bundle args = new Bundle();
        args.putString("projectid", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Used by onShowProgress, so it must be set before init starts the request.
        context = getActivity();

        init(getArguments());
    }

    public final void init(Bundle getData) {

        securePreferences = Common_Utils.getSecurePreferences();
        securePreferences.getString("token");

        // Needs the arguments from newInstance; without them getData is null and this throws
        // NullPointerException.
        projectID = getData.getString("projectid");

        projectInfoPresenter = new ClientProjectInfoPresenterImpl(this);
        projectInfoPresenter.getProjectInfo(projectID);


        // Configured after the request starts but before its answer, which Retrofit delivers later
        // on the main thread.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

    }


    @Override
    public int getLayout() {
        return R.layout.frag_client_project_info;
    }

    @Override
    public void onShowProjectInfo(String info) {

        // A null or empty page is ignored, and a null webview skips loading.
        if(Common_Utils.isNotNullOrEmpty(info)){
            if(webview!=null) {
                Base64.encodeToString(info.getBytes(), Base64.NO_PADDING);
                // With a null base URL the page loads under about:blank, and its HTML is read as
                // UTF-8.
                webview.loadDataWithBaseURL(null, info, "text/html", "utf-8", null);
            }
        }

    }

    @Override
    public void onShowProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public void onSuccess() {
        Common_Utils.hideProgress();
    }

    @Override
    public void onError(String error) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(error);
    }
}
