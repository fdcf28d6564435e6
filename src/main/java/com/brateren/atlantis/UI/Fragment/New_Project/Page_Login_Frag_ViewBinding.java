/*
 * Connects Page_Login_Frag to its layout: the constructor finds each view by id under the root,
 * stores it in the fragment's public fields and routes clicks on the submit button and the create
 * text to setBtnSubmit and onClickCreateAccount. unbind nulls every field, detaches both listeners
 * and throws if it is called again.
 */
package com.brateren.atlantis.UI.Fragment.New_Project;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;

public class Page_Login_Frag_ViewBinding implements Unbinder {
  public Page_Login_Frag target;

  /**
   * Submit button, kept so unbind can remove its listener.
   */
  public View view7f0a00ea;

  /**
   * Create-account text, kept for the same reason.
   */
  public View view7f0a0495;

  @UiThread
  public Page_Login_Frag_ViewBinding(final Page_Login_Frag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a missing view fails
    // during construction rather than on the first click.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'setBtnSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0a00ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnSubmit();
      }
    });
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", CustomEditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_create, "field 'txtCreate' and method 'onClickCreateAccount'");
    target.txtCreate = Utils.castView(view, R.id.txt_create, "field 'txtCreate'", TextView.class);
    view7f0a0495 = view;
    // Debouncing drops rapid repeat taps, so one tap makes a single setPosition call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Page_Login_Frag target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.etLoginUsername = null;
    target.etLoginPassword = null;
    target.txtCreate = null;

    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
    view7f0a0495.setOnClickListener(null);
    view7f0a0495 = null;
  }
}
