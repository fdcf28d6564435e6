/*
 * Binds the views of an ExpensesActivity screen to that activity's fields and hooks up its click
 * handling, then releases both in unbind. The constructor looks up each required view by id under
 * the given root and casts it to the field's declared type. Debouncing click listeners on the
 * expense image and the graphic overlay both call onClickExpenses. The two clicked views are
 * stored here so unbind can detach their listeners. unbind must be called exactly once; afterwards
 * all bound fields of the activity are null.
 */
package com.brateren.atlantis.UI.Activity.Expenses;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.ExpandableHeightGridView;
import com.brateren.atlantis.Utils.MlKit.GraphicOverlay;
import com.google.android.material.textfield.TextInputLayout;

public class ExpensesActivity_ViewBinding implements Unbinder {
  public ExpensesActivity target;

  /**
   * Holds the expense image view so unbind can take its click listener off.
   */
  public View view7f0a022a;

  /**
   * Holds the graphic overlay view so unbind can take its click listener off.
   */
  public View view7f0a01fa;

  @UiThread
  public ExpensesActivity_ViewBinding(ExpensesActivity target) {
    // Searches from the window's decor view, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpensesActivity_ViewBinding(final ExpensesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text identifies the field in that error.
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", CustomEditText.class);
    target.tilDescription = Utils.findRequiredViewAsType(source, R.id.til_description, "field 'tilDescription'", TextInputLayout.class);
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.sp_category, "field 'spCategory'", SingleSpinnerSearch.class);
    target.spPayment = Utils.findRequiredViewAsType(source, R.id.sp_payment, "field 'spPayment'", SingleSpinnerSearch.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", CustomEditText.class);
    // One lookup serves both the field assignment and the click binding, which is why the message
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.img_expenses, "field 'imgExpenses' and method 'onClickExpenses'");
    target.imgExpenses = Utils.castView(view, R.id.img_expenses, "field 'imgExpenses'", ImageView.class);
    view7f0a022a = view;
    // The debouncing listener ignores taps that arrive while a prior tap is still being handled,
    // so rapid taps call onClickExpenses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpenses();
      }
    });
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
    // The overlay uses the same handler as the image, so tapping either one has the same effect.
    view = Utils.findRequiredView(source, R.id.graphic_overlay, "field 'mGraphicOverlay' and method 'onClickExpenses'");
    target.mGraphicOverlay = Utils.castView(view, R.id.graphic_overlay, "field 'mGraphicOverlay'", GraphicOverlay.class);
    view7f0a01fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpenses();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tilCategory = Utils.findRequiredViewAsType(source, R.id.til_category, "field 'tilCategory'", TextInputLayout.class);
    target.etTilTravelToJobSite = Utils.findRequiredViewAsType(source, R.id.et_til_travel_to_job_site, "field 'etTilTravelToJobSite'", CustomEditText.class);
    target.tilTravelToJobSite = Utils.findRequiredViewAsType(source, R.id.til_travel_to_job_site, "field 'tilTravelToJobSite'", TextInputLayout.class);
    target.etTravelToHome = Utils.findRequiredViewAsType(source, R.id.et_travel_to_home, "field 'etTravelToHome'", CustomEditText.class);
    target.tilTilTravelToHome = Utils.findRequiredViewAsType(source, R.id.til_til_travel_to_home, "field 'tilTilTravelToHome'", TextInputLayout.class);
    target.tilPayment = Utils.findRequiredViewAsType(source, R.id.til_payment, "field 'tilPayment'", TextInputLayout.class);
    target.tilAmount = Utils.findRequiredViewAsType(source, R.id.til_amount, "field 'tilAmount'", TextInputLayout.class);
    target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.linearLayout5, "field 'linearLayout5'", LinearLayout.class);
    // The btnImageNumber field is bound to the view with id btn_pan_number; a rename must keep the
    // field and the id in step.
    target.btnImageNumber = Utils.findRequiredViewAsType(source, R.id.btn_pan_number, "field 'btnImageNumber'", Button.class);
    target.progressEmpty = Utils.findRequiredViewAsType(source, R.id.progress_empty, "field 'progressEmpty'", ProgressRelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", ExpandableHeightGridView.class);
    target.lvMain = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'lvMain'", LinearLayout.class);
    target.txt_amount_note = Utils.findRequiredViewAsType(source, R.id.txt_amount_note, "field 'txt_amount_note'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpensesActivity target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled so that a repeated call is caught by the
    // check above.
    this.target = null;

    // Nulling the fields releases the activity's hold on views that belong to a destroyed layout.
    target.etDescription = null;
    target.tilDescription = null;
    target.spCategory = null;
    target.spPayment = null;
    target.etAmount = null;
    target.imgExpenses = null;
    target.tvImage = null;
    target.mGraphicOverlay = null;
    target.toolbar = null;
    target.tilCategory = null;
    target.etTilTravelToJobSite = null;
    target.tilTravelToJobSite = null;
    target.etTravelToHome = null;
    target.tilTilTravelToHome = null;
    target.tilPayment = null;
    target.tilAmount = null;
    target.linearLayout5 = null;
    target.btnImageNumber = null;
    target.progressEmpty = null;
    target.gridView = null;
    target.lvMain = null;
    target.txt_amount_note = null;

    // The listeners capture the activity, so detaching them keeps the two views from holding it
    // after unbind.
    view7f0a022a.setOnClickListener(null);
    view7f0a022a = null;
    view7f0a01fa.setOnClickListener(null);
    view7f0a01fa = null;
  }
}
