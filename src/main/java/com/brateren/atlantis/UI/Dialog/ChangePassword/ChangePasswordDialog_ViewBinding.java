/*
 * Looks up the three password fields of ChangePasswordDialog in an inflated view and assigns them
 * to the dialog; unbind clears them again. Each lookup requires its id to exist and to be a
 * CustomEditText. A layout missing any of them fails when the binding is constructed, not later
 * during validation.
 */
package com.brateren.atlantis.UI.Dialog.ChangePassword;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;

public class ChangePasswordDialog_ViewBinding implements Unbinder {
  public ChangePasswordDialog target;

  @UiThread
  public ChangePasswordDialog_ViewBinding(ChangePasswordDialog target, View source) {
    this.target = target;

    target.etOldpassword = Utils.findRequiredViewAsType(source, R.id.et_oldpassword, "field 'etOldpassword'", CustomEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", CustomEditText.class);
    target.etConfirmpassword = Utils.findRequiredViewAsType(source, R.id.et_confirmpassword, "field 'etConfirmpassword'", CustomEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordDialog target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldpassword = null;
    target.etPassword = null;
    target.etConfirmpassword = null;
  }
}
