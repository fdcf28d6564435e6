/*
 * Connects a Page_Register_Frag to its inflated layout. The constructor looks up each required
 * view by id in the source view, casts it to the expected widget type and stores it in the
 * fragment's field, then routes the submit button's clicks to setBtnSubmit. unbind reverses this:
 * it detaches the fragment, nulls every bound field and removes the click listener. The
 * constructor runs on the UI thread before the fragment reads these fields, and each binding can
 * be unbound once.
 */
package com.brateren.atlantis.UI.Fragment.New_Project;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.MaskedEditText.MaskedEditText;

public class Page_Register_Frag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a null value marks the binding as
   * already cleared.
   */
  public Page_Register_Frag target;

  /**
   * Keeps the submit button so unbind can still remove its click listener after the fragment's
   * btnSubmit field has been nulled.
   */
  public View view7f0a00ea;

  @UiThread
  public Page_Register_Frag_ViewBinding(final Page_Register_Frag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type; the quoted
    // string names the field in that error.
    target.etRegisterCompnay = Utils.findRequiredViewAsType(source, R.id.et_register_compnay, "field 'etRegisterCompnay'", CustomEditText.class);
    target.etRegisterFirstname = Utils.findRequiredViewAsType(source, R.id.et_register_firstname, "field 'etRegisterFirstname'", CustomEditText.class);
    target.etRegisterLastname = Utils.findRequiredViewAsType(source, R.id.et_register_lastname, "field 'etRegisterLastname'", CustomEditText.class);
    target.etRegisterJobTitle = Utils.findRequiredViewAsType(source, R.id.et_register_job_title, "field 'etRegisterJobTitle'", CustomEditText.class);
    target.etRegisterEmail = Utils.findRequiredViewAsType(source, R.id.et_register_email, "field 'etRegisterEmail'", CustomEditText.class);
    // Both phone fields are MaskedEditText, unlike the CustomEditText fields around them, so the
    // layout must use that widget for these two ids.
    target.etUpdateMobile = Utils.findRequiredViewAsType(source, R.id.et_update_mobile, "field 'etUpdateMobile'", MaskedEditText.class);
    target.etUpdatePhone = Utils.findRequiredViewAsType(source, R.id.et_update_phone, "field 'etUpdatePhone'", MaskedEditText.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", CustomEditText.class);
    target.etRegisterConfirmpassword = Utils.findRequiredViewAsType(source, R.id.et_register_confirmpassword, "field 'etRegisterConfirmpassword'", CustomEditText.class);
    target.etRegisterAddressTitle = Utils.findRequiredViewAsType(source, R.id.et_register_address_title, "field 'etRegisterAddressTitle'", CustomEditText.class);
    target.etRegisterAddress1 = Utils.findRequiredViewAsType(source, R.id.et_register_address1, "field 'etRegisterAddress1'", CustomEditText.class);
    target.etRegisterAddress2 = Utils.findRequiredViewAsType(source, R.id.et_register_address2, "field 'etRegisterAddress2'", CustomEditText.class);
    target.etRegisterCity = Utils.findRequiredViewAsType(source, R.id.et_register_city, "field 'etRegisterCity'", CustomEditText.class);
    target.etRegisterState = Utils.findRequiredViewAsType(source, R.id.et_register_state, "field 'etRegisterState'", CustomEditText.class);
    target.etRegisterCountry = Utils.findRequiredViewAsType(source, R.id.et_register_country, "field 'etRegisterCountry'", CustomEditText.class);
    target.etRegisterPincode = Utils.findRequiredViewAsType(source, R.id.et_register_pincode, "field 'etRegisterPincode'", CustomEditText.class);
    // The button is fetched first as a plain View so the same reference can be cast into btnSubmit
    // and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'setBtnSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0a00ea = view;
    // The debouncing listener drops a repeat click that arrives while the first is still being
    // handled, so a double tap does not run setBtnSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, not this.target, so it does not depend
        // on the field that unbind clears.
        target.setBtnSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Page_Register_Frag target = this.target;
    // A second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterCompnay = null;
    target.etRegisterFirstname = null;
    target.etRegisterLastname = null;
    target.etRegisterJobTitle = null;
    target.etRegisterEmail = null;
    target.etUpdateMobile = null;
    target.etUpdatePhone = null;
    target.etRegisterPassword = null;
    target.etRegisterConfirmpassword = null;
    target.etRegisterAddressTitle = null;
    target.etRegisterAddress1 = null;
    target.etRegisterAddress2 = null;
    target.etRegisterCity = null;
    target.etRegisterState = null;
    target.etRegisterCountry = null;
    target.etRegisterPincode = null;
    target.btnSubmit = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the fragment.
    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
  }
}
