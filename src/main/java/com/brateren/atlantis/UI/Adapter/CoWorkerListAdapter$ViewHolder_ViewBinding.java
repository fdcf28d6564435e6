/*
 * Wires a CoWorkerListAdapter.ViewHolder to its row layout. The constructor looks up each required
 * view by id, stores it in the holder's fields, and attaches debounced click listeners that pass
 * taps on the email and mobile views to the holder's onEmailClick and onMobileNumber. unbind()
 * undoes this by nulling the holder's fields and detaching both listeners. It may run once per
 * binding, because a second call finds target already null and throws.
 */
package com.brateren.atlantis.UI.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.CircularImageView;

public class CoWorkerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and later calls treat that null as the sign that the bindings were
   * already cleared.
   */
  public CoWorkerListAdapter.ViewHolder target;

  /**
   * The view is kept here as well as in the holder's field, so unbind() can still detach its
   * listener after it has cleared that field.
   */
  public View txtEmailView;

  public View txtMobileView;

  @UiThread
  public CoWorkerListAdapter$ViewHolder_ViewBinding(final CoWorkerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, and
    // the quoted text names the field in that error.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtDesignation = Utils.findRequiredViewAsType(source, R.id.txt_designation, "field 'txtDesignation'", TextView.class);
    // The email view is looked up once and used for both the field and the listener, so both refer
    // to the same View.
    view = Utils.findRequiredView(source, R.id.txt_email, "field 'txtEmail' and method 'onEmailClick'");
    target.txtEmail = Utils.castView(view, R.id.txt_email, "field 'txtEmail'", TextView.class);
    txtEmailView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap calls onEmailClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mobile, "field 'txtMobile' and method 'onMobileNumber'");
    target.txtMobile = Utils.castView(view, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    txtMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMobileNumber();
      }
    });
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
    target.lvCallout = Utils.findRequiredViewAsType(source, R.id.lv_co_worker_callut, "field 'lvCallout'", LinearLayout.class);
    target.txtCoworkerCallout = Utils.findRequiredViewAsType(source, R.id.txt_coworkedr_callout_status, "field 'txtCoworkerCallout'", Button.class);
    target.txtLeadTech = Utils.findRequiredViewAsType(source, R.id.txt_lead_tech, "field 'txtLeadTech'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoWorkerListAdapter.ViewHolder target = this.target;
    // this.target is nulled on the next line, so a repeated unbind() ends here with an exception
    // instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtDesignation = null;
    target.txtEmail = null;
    target.txtMobile = null;
    target.txtTime = null;
    target.profileImage = null;
    target.lvCallout = null;
    target.txtCoworkerCallout = null;
    target.txtLeadTech = null;

    // Removing the listeners frees the anonymous listeners, which hold references to the holder.
    txtEmailView.setOnClickListener(null);
    txtEmailView = null;
    txtMobileView.setOnClickListener(null);
    txtMobileView = null;
  }
}
