/*
 * Butter Knife binding for the new-address screen. The constructor finds each view in the given
 * root and assigns it to the activity's fields, throwing if a required view is missing or has the
 * wrong type. It also wires the submit button to onClickSubmit through a debouncing listener.
 * unbind clears those fields and the listener, and it may run only once per binding.
 */
package com.brateren.atlantis.UI.Activity.ClientNewAddress;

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

public class ClientNewAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind sees null and throws.
     */
    public ClientNewAddressActivity target;

    /**
     * Kept separately so that unbind can still detach the click listener after it clears the
     * activity's btnSubmit.
     */
    public View btnSubmitView;

    @UiThread
    public ClientNewAddressActivity_ViewBinding(ClientNewAddressActivity target) {
        // Uses the window's decor view as the root, so every bound id must be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClientNewAddressActivity_ViewBinding(final ClientNewAddressActivity target, View source) {
        this.target = target;

        target.etRegisterAddressTitle = Utils.findRequiredViewAsType(source, R.id.et_register_address_title, "field 'etRegisterAddressTitle'", CustomEditText.class);
        target.etRegisterAddress1 = Utils.findRequiredViewAsType(source, R.id.et_register_address1, "field 'etRegisterAddress1'", CustomEditText.class);
        target.etRegisterAddress2 = Utils.findRequiredViewAsType(source, R.id.et_register_address2, "field 'etRegisterAddress2'", CustomEditText.class);
        target.etRegisterCity = Utils.findRequiredViewAsType(source, R.id.et_register_city, "field 'etRegisterCity'", CustomEditText.class);
        target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", SingleSpinnerSearch.class);
        target.etRegisterCountry = Utils.findRequiredViewAsType(source, R.id.et_register_country, "field 'etRegisterCountry'", CustomEditText.class);
        target.etRegisterPincode = Utils.findRequiredViewAsType(source, R.id.et_register_pincode, "field 'etRegisterPincode'", CustomEditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // The debouncing listener ignores a click that follows another too closely, so fast double
        // taps produce fewer validate() runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClientNewAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes the guard above stop any repeated unbind.
        this.target = null;

        target.etRegisterAddressTitle = null;
        target.etRegisterAddress1 = null;
        target.etRegisterAddress2 = null;
        target.etRegisterCity = null;
        target.spState = null;
        target.etRegisterCountry = null;
        target.etRegisterPincode = null;
        target.btnSubmit = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
