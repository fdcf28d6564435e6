/*
 * Connects BasicInformationFragmentView to its layout: the constructor finds each view by id under
 * the given root, stores it in the matching public field of the target, and attaches click
 * listeners to the draft, next and next1 buttons that call the target's handlers. unbind reverses
 * this, clearing the fields and the listeners so the fragment keeps no views after teardown.
 */
package com.brateren.atlantis.UI.Fragment.EODR.View;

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

/**
 * Keeps the target and the three clickable views so unbind can detach their listeners.
 */
public class BasicInformationFragmentView_ViewBinding implements Unbinder {
  public BasicInformationFragmentView target;

  public View btnDraftView;

  public View btnNextView;

  public View btnNext1View;

  @UiThread
  public BasicInformationFragmentView_ViewBinding(final BasicInformationFragmentView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method in that failure; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.btn_draft, "field 'btnDarft' and method 'setBtnDraft'");
    target.btnDarft = Utils.castView(view, R.id.btn_draft, "field 'btnDarft'", Button.class);
    btnDraftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtnDraft();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'setBtnNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtnNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next1, "field 'getBtnNext1' and method 'setBtnNext1'");
    target.getBtnNext1 = Utils.castView(view, R.id.btn_next1, "field 'getBtnNext1'", Button.class);
    btnNext1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtnNext1();
      }
    });
    // Views without click handlers are found and cast in a single step.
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
    BasicInformationFragmentView target = this.target;
    // A second unbind throws; target is cleared right after this check, so any later call fails
    // here.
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

    // Listener removal uses the saved views, since the target's fields were nulled above.
    btnDraftView.setOnClickListener(null);
    btnDraftView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnNext1View.setOnClickListener(null);
    btnNext1View = null;
  }
}
