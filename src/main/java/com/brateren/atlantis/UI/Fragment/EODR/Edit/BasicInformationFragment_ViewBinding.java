/*
 * Binds a BasicInformationFragment's layout views to its fields and connects three buttons to its
 * click methods. The constructor looks up each view in the given root by id and throws if a view
 * is missing or has the wrong type. It keeps the three clickable views so that unbind can detach
 * their listeners later. unbind must be called exactly once after construction, because a second
 * call finds target already null and throws.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;

public class BasicInformationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is the only record that the
   * bindings were already cleared.
   */
  public BasicInformationFragment target;

  /**
   * Holds the draft button so unbind can remove its click listener. The two fields below do the
   * same for the two next buttons.
   */
  public View view7f0a00d8;

  public View view7f0a00e0;

  public View view7f0a00e1;

  @UiThread
  public BasicInformationFragment_ViewBinding(final BasicInformationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_draft, "field 'btnDarft' and method 'setBtnDraft'");
    target.btnDarft = Utils.castView(view, R.id.btn_draft, "field 'btnDarft'", Button.class);
    view7f0a00d8 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // setBtnDraft only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnDraft();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'setBtnNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0a00e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next1, "field 'getBtnNext1' and method 'setBtnNext1'");
    target.getBtnNext1 = Utils.castView(view, R.id.btn_next1, "field 'getBtnNext1'", Button.class);
    view7f0a00e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnNext1();
      }
    });
    // The views from here on are only stored and get no listeners, so unbind only has to null
    // them.
    target.linearLayoutBtn = Utils.findRequiredViewAsType(source, R.id.ll_view_btn, "field 'linearLayoutBtn'", LinearLayout.class);
    target.etJobName = Utils.findRequiredViewAsType(source, R.id.et_job_name, "field 'etJobName'", CustomEditText.class);
    target.etJobNumber = Utils.findRequiredViewAsType(source, R.id.et_job_number, "field 'etJobNumber'", CustomEditText.class);
    target.etAsset = Utils.findRequiredViewAsType(source, R.id.et_assets, "field 'etAsset'", CustomEditText.class);
    target.etIssuesconcerns = Utils.findRequiredViewAsType(source, R.id.txt_issues_concerns, "field 'etIssuesconcerns'", EditText.class);
    target.etOTHourse = Utils.findRequiredViewAsType(source, R.id.et__ot_hours, "field 'etOTHourse'", CustomEditText.class);
    target.etNoOfTech = Utils.findRequiredViewAsType(source, R.id.et_no_of_tech, "field 'etNoOfTech'", CustomEditText.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInformationFragment target = this.target;
    // Guards against a second unbind. Without it, the listener clearing below would hit fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDarft = null;
    target.btnNext = null;
    target.getBtnNext1 = null;
    target.linearLayoutBtn = null;
    target.etJobName = null;
    target.etJobNumber = null;
    target.etAsset = null;
    target.etIssuesconcerns = null;
    target.etOTHourse = null;
    target.etNoOfTech = null;
    target.swipeRefreshLayout = null;

    // Each listener is cleared on the view itself, so a view that outlives the fragment no longer
    // reaches the fragment through its anonymous listener.
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
    view7f0a00e0.setOnClickListener(null);
    view7f0a00e0 = null;
    view7f0a00e1.setOnClickListener(null);
    view7f0a00e1 = null;
  }
}
