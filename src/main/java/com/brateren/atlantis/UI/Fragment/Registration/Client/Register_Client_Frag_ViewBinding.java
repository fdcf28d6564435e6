/*
 * Binds each view field of Register_Client_Frag to its view in the inflated layout and wires the
 * submit button to onClickSubmit. The constructor looks up every id and fails if a view is missing
 * or of the wrong type. unbind nulls the same fields and removes the click listener. An instance
 * binds once: after unbind, target is null and a second unbind throws.
 */
package com.brateren.atlantis.UI.Fragment.Registration.Client;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.MaskedEditText.MaskedEditText;

public class Register_Client_Frag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a repeated call.
   */
  public Register_Client_Frag target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  public View btnSubmitView;

  @UiThread
  public Register_Client_Frag_ViewBinding(final Register_Client_Frag target, View source) {
    this.target = target;

    // Reused for the submit button, which needs both a typed field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // string names the field in that error.
    target.etRegisterFirstname = Utils.findRequiredViewAsType(source, R.id.et_register_firstname, "field 'etRegisterFirstname'", CustomEditText.class);
    target.etRegisterLastname = Utils.findRequiredViewAsType(source, R.id.et_register_lastname, "field 'etRegisterLastname'", CustomEditText.class);
    target.etRegisterEmail = Utils.findRequiredViewAsType(source, R.id.et_register_email, "field 'etRegisterEmail'", CustomEditText.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", CustomEditText.class);
    target.etRegisterConfirmpassword = Utils.findRequiredViewAsType(source, R.id.et_register_confirmpassword, "field 'etRegisterConfirmpassword'", CustomEditText.class);
    // Looked up untyped first so the same view can be cast into the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a quick double tap does not start two validations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSubmit();
      }
    });
    target.etRegisterCompnay = Utils.findRequiredViewAsType(source, R.id.et_register_compnay, "field 'etRegisterCompnay'", CustomEditText.class);
    target.etRegisterJobTitle = Utils.findRequiredViewAsType(source, R.id.et_register_job_title, "field 'etRegisterJobTitle'", CustomEditText.class);
    target.etUpdateMobile = Utils.findRequiredViewAsType(source, R.id.et_update_mobile, "field 'etUpdateMobile'", MaskedEditText.class);
    target.etUpdatePhone = Utils.findRequiredViewAsType(source, R.id.et_update_phone, "field 'etUpdatePhone'", MaskedEditText.class);
    target.etRegisterAddress1 = Utils.findRequiredViewAsType(source, R.id.et_register_address1, "field 'etRegisterAddress1'", CustomEditText.class);
    target.etRegisterAddress2 = Utils.findRequiredViewAsType(source, R.id.et_register_address2, "field 'etRegisterAddress2'", CustomEditText.class);
    target.etRegisterCity = Utils.findRequiredViewAsType(source, R.id.et_register_city, "field 'etRegisterCity'", CustomEditText.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", SingleSpinnerSearch.class);
    target.etRegisterCountry = Utils.findRequiredViewAsType(source, R.id.et_register_country, "field 'etRegisterCountry'", CustomEditText.class);
    target.etRegisterPincode = Utils.findRequiredViewAsType(source, R.id.et_register_pincode, "field 'etRegisterPincode'", CustomEditText.class);
    target.etRegisterAddressTitle = Utils.findRequiredViewAsType(source, R.id.et_register_address_title, "field 'etRegisterAddressTitle'", CustomEditText.class);
    target.lvNestedScrollView = Utils.findRequiredViewAsType(source, R.id.lv_nestedScrollView, "field 'lvNestedScrollView'", NestedScrollView.class);
    target.btnBackToLogin = Utils.findRequiredViewAsType(source, R.id.btn_back_to_login, "field 'btnBackToLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Register_Client_Frag target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    target.etRegisterFirstname = null;
    target.etRegisterLastname = null;
    target.etRegisterEmail = null;
    target.etRegisterPassword = null;
    target.etRegisterConfirmpassword = null;
    target.btnSubmit = null;
    target.etRegisterCompnay = null;
    target.etRegisterJobTitle = null;
    target.etUpdateMobile = null;
    target.etUpdatePhone = null;
    target.etRegisterAddress1 = null;
    target.etRegisterAddress2 = null;
    target.etRegisterCity = null;
    target.spState = null;
    target.etRegisterCountry = null;
    target.etRegisterPincode = null;
    target.etRegisterAddressTitle = null;
    target.lvNestedScrollView = null;
    target.btnBackToLogin = null;

    // Removes the listener so the button no longer refers to the fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
