/*
 * Binds the view with id webview into a ClientProjectInfoFrag's webview field, and clears it
 * again. The constructor looks the view up in the given root, and unbind drops both the field and
 * the fragment reference.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Info;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;

public class ClientProjectInfoFrag_ViewBinding implements Unbinder {
  public ClientProjectInfoFrag target;

  @UiThread
  public ClientProjectInfoFrag_ViewBinding(ClientProjectInfoFrag target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the layout has no such id or the view is
    // not a WebView, and the message names the field.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientProjectInfoFrag target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
