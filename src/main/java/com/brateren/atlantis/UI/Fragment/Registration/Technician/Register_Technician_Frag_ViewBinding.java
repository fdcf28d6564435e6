/*
 * Connects the fragment's view fields and submit click to the inflated layout, and unbind undoes
 * this. The constructor finds each id in source, casts it to the field's type and stores it on the
 * target. A missing id or wrong type throws with the quoted field description. unbind clears every
 * field and the click listener and may run only once.
 */
package com.brateren.atlantis.UI.Fragment.Registration.Technician;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;

public class Register_Technician_Frag_ViewBinding implements Unbinder {
  public Register_Technician_Frag target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  public View btnSubmitView;

  @UiThread
  public Register_Technician_Frag_ViewBinding(final Register_Technician_Frag target, View source) {
    this.target = target;

    View view;
    target.etRegisterFirstname = Utils.findRequiredViewAsType(source, R.id.et_register_firstname, "field 'etRegisterFirstname'", CustomEditText.class);
    target.etRegisterLastname = Utils.findRequiredViewAsType(source, R.id.et_register_lastname, "field 'etRegisterLastname'", CustomEditText.class);
    target.spClassification = Utils.findRequiredViewAsType(source, R.id.sp_classification, "field 'spClassification'", SingleSpinnerSearch.class);
    target.etRegisterEmail = Utils.findRequiredViewAsType(source, R.id.et_register_email, "field 'etRegisterEmail'", CustomEditText.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", CustomEditText.class);
    target.etRegisterConfirmpassword = Utils.findRequiredViewAsType(source, R.id.et_register_confirmpassword, "field 'etRegisterConfirmpassword'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a quick double tap runs onClickSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSubmit();
      }
    });
    target.btnBackToLogin = Utils.findRequiredViewAsType(source, R.id.btn_back_to_login, "field 'btnBackToLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Register_Technician_Frag target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterFirstname = null;
    target.etRegisterLastname = null;
    target.spClassification = null;
    target.etRegisterEmail = null;
    target.etRegisterPassword = null;
    target.etRegisterConfirmpassword = null;
    target.btnSubmit = null;
    target.btnBackToLogin = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
