/*
 * Binds a Page_One_Frag's widget fields to views found under a given root view, and later releases
 * them. The constructor looks up each widget by resource id, casts it to the field's type and
 * stores it on the target. For the next button and the date field it also installs debounced click
 * listeners that call back into the target. unbind reverses all of this: it nulls every field it
 * set, detaches both listeners and drops the target, so it can succeed only once per binding.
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
import com.brateren.atlantis.UI.Custom_Widget.MaskedEditText.MaskedEditText;
import com.brateren.atlantis.UI.Custom_Widget.SeekBar.CrystalSeekbar;
import com.brateren.atlantis.Utils.SeekBar.SeekBarWithNumber;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Created per fragment view; holding it is the only way to undo the bindings through unbind.
 */
public class Page_One_Frag_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets this to null, which also marks the binding as
   * already cleared.
   */
  public Page_One_Frag target;

  /**
   * Keeps the next button so unbind can remove the click listener set on it.
   */
  public View view7f0a00e0;

  /**
   * Keeps the date field so unbind can remove the click listener set on it.
   */
  public View view7f0a0193;

  /**
   * Must run on the UI thread. Butter Knife's required lookups throw if an id is missing under
   * source, so the layout must contain every id listed here.
   */
  @UiThread
  public Page_One_Frag_ViewBinding(Page_One_Frag target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a lookup failure message
    // points at both bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'setBtnNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0a00e0 = view;
    // Debouncing drops further taps that arrive before the current click is handled, so a quick
    // double tap does not call setBtnNext twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnNext();
      }
    });
    // The date field is bound as a click target as well as a field; tapping it calls onSetDate
    // instead of relying on typed input.
    view = Utils.findRequiredView(source, R.id.et_datepicker, "field 'etDatepicker' and method 'onSetDate'");
    target.etDatepicker = Utils.castView(view, R.id.et_datepicker, "field 'etDatepicker'", CustomEditText.class);
    view7f0a0193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetDate();
      }
    });
    // The remaining widgets need no listeners, so lookup and cast are done in one call and no view
    // reference is kept for unbinding.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", CustomEditText.class);
    target.tilTitle = Utils.findRequiredViewAsType(source, R.id.till_title, "field 'tilTitle'", TextInputLayout.class);
    target.seekBarWithNumber = Utils.findRequiredViewAsType(source, R.id.sbn, "field 'seekBarWithNumber'", SeekBarWithNumber.class);
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.et_register_pincode, "field 'etPincode'", MaskedEditText.class);
    target.tilPincode = Utils.findRequiredViewAsType(source, R.id.til_pincode, "field 'tilPincode'", TextInputLayout.class);
    target.etNoOfTechnicians = Utils.findRequiredViewAsType(source, R.id.et_no_of_technicians, "field 'etNoOfTechnicians'", CustomEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_register_city, "field 'etCity'", CustomEditText.class);
    target.tilCity = Utils.findRequiredViewAsType(source, R.id.til_city, "field 'tilCity'", TextInputLayout.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", CustomEditText.class);
    target.tilState = Utils.findRequiredViewAsType(source, R.id.til_state, "field 'tilState'", TextInputLayout.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'etCountry'", CustomEditText.class);
    target.tilCountry = Utils.findRequiredViewAsType(source, R.id.til_country, "field 'tilCountry'", TextInputLayout.class);
    target.etAddressTitle = Utils.findRequiredViewAsType(source, R.id.et_address_title, "field 'etAddressTitle'", CustomEditText.class);
    target.tilAddresTitle = Utils.findRequiredViewAsType(source, R.id.til_addres_title, "field 'tilAddresTitle'", TextInputLayout.class);
    target.etUpdateAddressline1 = Utils.findRequiredViewAsType(source, R.id.et_update_addressline1, "field 'etUpdateAddressline1'", CustomEditText.class);
    target.tilAddressline1 = Utils.findRequiredViewAsType(source, R.id.til_addressline1, "field 'tilAddressline1'", TextInputLayout.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et__contact_name, "field 'etContactName'", CustomEditText.class);
    target.tilContactName = Utils.findRequiredViewAsType(source, R.id.til_contact_name, "field 'tilContactName'", TextInputLayout.class);
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'etContactNumber'", MaskedEditText.class);
    target.tilContactNumber = Utils.findRequiredViewAsType(source, R.id.til_contact_number, "field 'tilContactNumber'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et__email, "field 'etEmail'", CustomEditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.etUpdateAddressline2 = Utils.findRequiredViewAsType(source, R.id.et_update_addressline2, "field 'etUpdateAddressline2'", CustomEditText.class);
    target.rangeSeekbar6 = Utils.findRequiredViewAsType(source, R.id.rangeSeekbar6, "field 'rangeSeekbar6'", CrystalSeekbar.class);
    target.textMin6 = Utils.findRequiredViewAsType(source, R.id.textMin6, "field 'textMin6'", TextView.class);
    target.textMax6 = Utils.findRequiredViewAsType(source, R.id.textMax6, "field 'textMax6'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call, because the first call has already cleared
   * target.
   */
  @Override
  @CallSuper
  public void unbind() {
    Page_One_Frag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a repeated call fails at the check above
    // rather than touching the fragment again.
    this.target = null;

    // Nulling each field stops the fragment from holding on to the widgets of a view hierarchy it
    // no longer uses.
    target.btnNext = null;
    target.etDatepicker = null;
    target.etTitle = null;
    target.tilTitle = null;
    target.seekBarWithNumber = null;
    target.etPincode = null;
    target.tilPincode = null;
    target.etNoOfTechnicians = null;
    target.etCity = null;
    target.tilCity = null;
    target.etState = null;
    target.tilState = null;
    target.etCountry = null;
    target.tilCountry = null;
    target.etAddressTitle = null;
    target.tilAddresTitle = null;
    target.etUpdateAddressline1 = null;
    target.tilAddressline1 = null;
    target.etContactName = null;
    target.tilContactName = null;
    target.etContactNumber = null;
    target.tilContactNumber = null;
    target.etEmail = null;
    target.tilEmail = null;
    target.etUpdateAddressline2 = null;
    target.rangeSeekbar6 = null;
    target.textMin6 = null;
    target.textMax6 = null;

    // The anonymous listeners capture the fragment, so removing them drops the views' reference
    // back to it; the stored views are then released too.
    view7f0a00e0.setOnClickListener(null);
    view7f0a00e0 = null;
    view7f0a0193.setOnClickListener(null);
    view7f0a0193 = null;
  }
}
