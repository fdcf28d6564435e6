/*
 * Binds the views of an ExpenseViewActivity screen to that activity's fields and wires its click
 * handling, then undoes both on unbind. The two-argument constructor looks up each required view
 * by id under the given root and casts it to the field's type. It attaches one debouncing click
 * listener to the expense image and another to the graphic overlay, and both call onClickExpenses.
 * Those two views are also kept in this object's own fields so unbind can detach their listeners.
 * unbind may run only once; afterwards the activity's bound fields are null.
 */
package com.brateren.atlantis.UI.Activity.Expenses;

import android.view.View;
import android.widget.FrameLayout;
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
import com.brateren.atlantis.UI.Custom_Widget.ExpandableHeightGridView;
import com.brateren.atlantis.Utils.MlKit.GraphicOverlay;
import com.google.android.material.textfield.TextInputLayout;

public class ExpenseViewActivity_ViewBinding implements Unbinder {
  public ExpenseViewActivity target;

  /**
   * Holds the expense image view so unbind can remove the click listener set on it.
   */
  public View view7f0a022a;

  /**
   * Holds the graphic overlay view so unbind can remove its click listener.
   */
  public View view7f0a01fa;

  @UiThread
  public ExpenseViewActivity_ViewBinding(ExpenseViewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseViewActivity_ViewBinding(final ExpenseViewActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if no view with the id exists under source or it has
    // another type; the quoted text names the field in that error.
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", CustomEditText.class);
    target.tilDescription = Utils.findRequiredViewAsType(source, R.id.til_description, "field 'tilDescription'", TextInputLayout.class);
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.sp_category, "field 'spCategory'", SingleSpinnerSearch.class);
    target.spPayment = Utils.findRequiredViewAsType(source, R.id.sp_payment, "field 'spPayment'", SingleSpinnerSearch.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", CustomEditText.class);
    // The view is fetched once and used for both the field and the click binding, so the message
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.img_expenses, "field 'imgExpenses' and method 'onClickExpenses'");
    target.imgExpenses = Utils.castView(view, R.id.img_expenses, "field 'imgExpenses'", ImageView.class);
    view7f0a022a = view;
    // DebouncingOnClickListener drops taps that arrive while a previous tap is still being
    // handled, so a quick double tap runs onClickExpenses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpenses();
      }
    });
    // The overlay shares the image's handler, so a tap on either view runs the same
    // onClickExpenses.
    view = Utils.findRequiredView(source, R.id.graphic_overlay, "field 'mGraphicOverlay' and method 'onClickExpenses'");
    target.mGraphicOverlay = Utils.castView(view, R.id.graphic_overlay, "field 'mGraphicOverlay'", GraphicOverlay.class);
    view7f0a01fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpenses();
      }
    });
    target.tvDemotext = Utils.findRequiredViewAsType(source, R.id.tvDemotext, "field 'tvDemotext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tilCategory = Utils.findRequiredViewAsType(source, R.id.til_category, "field 'tilCategory'", TextInputLayout.class);
    target.etTilTravelToJobSite = Utils.findRequiredViewAsType(source, R.id.et_til_travel_to_job_site, "field 'etTilTravelToJobSite'", CustomEditText.class);
    target.tilTravelToJobSite = Utils.findRequiredViewAsType(source, R.id.til_travel_to_job_site, "field 'tilTravelToJobSite'", TextInputLayout.class);
    target.etTravelToHome = Utils.findRequiredViewAsType(source, R.id.et_travel_to_home, "field 'etTravelToHome'", CustomEditText.class);
    target.tilTilTravelToHome = Utils.findRequiredViewAsType(source, R.id.til_til_travel_to_home, "field 'tilTilTravelToHome'", TextInputLayout.class);
    target.tilPayment = Utils.findRequiredViewAsType(source, R.id.til_payment, "field 'tilPayment'", TextInputLayout.class);
    target.tilAmount = Utils.findRequiredViewAsType(source, R.id.til_amount, "field 'tilAmount'", TextInputLayout.class);
    target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.linearLayout5, "field 'linearLayout5'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", ExpandableHeightGridView.class);
    target.lvMain = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'lvMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseViewActivity target = this.target;
    // A second unbind on the same object fails here, because the target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind is detected by the check
    // above.
    this.target = null;

    // Nulling every bound field drops the activity's references to views from a layout that is
    // being torn down.
    target.etDescription = null;
    target.tilDescription = null;
    target.spCategory = null;
    target.spPayment = null;
    target.etAmount = null;
    target.imgExpenses = null;
    target.mGraphicOverlay = null;
    target.tvDemotext = null;
    target.toolbar = null;
    target.tilCategory = null;
    target.etTilTravelToJobSite = null;
    target.tilTravelToJobSite = null;
    target.etTravelToHome = null;
    target.tilTilTravelToHome = null;
    target.tilPayment = null;
    target.tilAmount = null;
    target.linearLayout5 = null;
    target.frameLayout = null;
    target.gridView = null;
    target.lvMain = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable.
    view7f0a022a.setOnClickListener(null);
    view7f0a022a = null;
    view7f0a01fa.setOnClickListener(null);
    view7f0a01fa = null;
  }
}
