/*
 * Connects LoginActivity's annotated fields to views in its layout and routes clicks on four views
 * to the matching handler methods. Each listener is a Butter Knife DebouncingOnClickListener,
 * which filters rapid repeat clicks before the handler is called. unbind undoes all of this: it
 * clears the fields, detaches the listeners and drops the held views.
 */
package com.brateren.atlantis.UI.Activity.Login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View view7f0a00dd;

  public View view7f0a00de;

  public View view7f0a00df;

  public View view7f0a026b;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root of the whole window, so the ids are looked up across the
    // activity's entire view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type; the quoted text
    // names the field so the failure points to the broken binding.
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", CustomEditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", CustomEditText.class);
    // The found view is kept in view7f0a00dd so unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClickLoginButton'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f0a00dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_createaccount, "field 'btnLoginCreateaccount' and method 'onClickRegistration'");
    target.btnLoginCreateaccount = Utils.castView(view, R.id.btn_login_createaccount, "field 'btnLoginCreateaccount'", Button.class);
    view7f0a00de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegistration();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_forgotpassword, "field 'btnLoginForgotpassword' and method 'onClickForgotPassword'");
    target.btnLoginForgotpassword = Utils.castView(view, R.id.btn_login_forgotpassword, "field 'btnLoginForgotpassword'", Button.class);
    view7f0a00df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgotPassword();
      }
    });
    target.saveLoginCheckBox = Utils.findRequiredViewAsType(source, R.id.saveLoginCheckBox, "field 'saveLoginCheckBox'", CheckBox.class);
    // The activity has no field for ll_rememberme; only its click is bound, so view7f0a026b is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_rememberme, "method 'onClickRemember'");
    view7f0a026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRemember();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginUsername = null;
    target.etLoginPassword = null;
    target.btnLogin = null;
    target.btnLoginCreateaccount = null;
    target.btnLoginForgotpassword = null;
    target.saveLoginCheckBox = null;

    // Removing the listeners stops these views from calling handlers on the released activity.
    view7f0a00dd.setOnClickListener(null);
    view7f0a00dd = null;
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
    view7f0a00df.setOnClickListener(null);
    view7f0a00df = null;
    view7f0a026b.setOnClickListener(null);
    view7f0a026b = null;
  }
}
