/*
 * Connects ShiftDetailActivity to its layout. Each view field is found by id and cast to its
 * declared type, seven views get click listeners that call the activity's handler methods, and
 * colours and strings are read from resources into fields. unbind sets the view fields to null and
 * removes the listeners, so the activity must not use those views afterwards. The one-argument
 * constructor uses the window's decor view as the root, so it has to run after the activity's
 * content view is set.
 */
package com.brateren.atlantis.UI.Activity.EmployeeShiftDetail;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.AutoFitView.AutofitTextView;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.CircularImageView;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressFrameLayout;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;

public class ShiftDetailActivity_ViewBinding implements Unbinder {
  public ShiftDetailActivity target;

  /**
   * Each of these seven references holds a view that received a click listener; they exist so that
   * unbind can remove those listeners later.
   */
  public View emailView;

  public View mobileView;

  public View punchView;

  public View moreView;

  public View addView;

  public View calledOutView;

  public View addEodrView;

  @UiThread
  public ShiftDetailActivity_ViewBinding(ShiftDetailActivity target) {
    // The decor view is the root of the whole window, so every lookup below searches the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiftDetailActivity_ViewBinding(final ShiftDetailActivity target, View source) {
    this.target = target;

    // Required lookups fail with the quoted description in the message if the id is missing or the
    // view has another type, so a layout change that drops one of these ids breaks the activity at
    // bind time.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarSubTitle, "field 'tvToolbarSubTitle'", TextView.class);
    target.ivTravelShift = Utils.findRequiredViewAsType(source, R.id.iv_travel_shift, "field 'ivTravelShift'", ImageView.class);
    target.clientImage = Utils.findRequiredViewAsType(source, R.id.client_image, "field 'clientImage'", CircularImageView.class);
    target.txtCname = Utils.findRequiredViewAsType(source, R.id.txt_cname, "field 'txtCname'", AutofitTextView.class);
    View view;
    // For clickable views the view is found once and then cast, so the same instance fills the
    // field and gets the listener; the message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.txt_email, "field 'txtEmail' and method 'onClickCPMail'");
    target.txtEmail = Utils.castView(view, R.id.txt_email, "field 'txtEmail'", TextView.class);
    emailView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // double tap calls onClickCPMail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCPMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mobile, "field 'txtMobile' and method 'onClickCPNumber'");
    target.txtMobile = Utils.castView(view, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCPNumber();
      }
    });
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    // Punch taps go through the same debouncing, which keeps one quick double tap from calling
    // onClickPunch twice.
    view = Utils.findRequiredView(source, R.id.btn_punch, "field 'btnPunch' and method 'onClickPunch'");
    target.btnPunch = Utils.castView(view, R.id.btn_punch, "field 'btnPunch'", Button.class);
    punchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPunch();
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", LinearLayout.class);
    target.lvCoWorker = Utils.findRequiredViewAsType(source, R.id.lv_co_worker, "field 'lvCoWorker'", LinearLayout.class);
    // The three plain RecyclerViews are only bound here; adapters and layout managers are not set
    // in this class.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.recycleviewTask = Utils.findRequiredViewAsType(source, R.id.recycleview_task, "field 'recycleviewTask'", RecyclerView.class);
    target.recycleviewSession = Utils.findRequiredViewAsType(source, R.id.recycleview_session, "field 'recycleviewSession'", RecyclerView.class);
    target.lvLaps = Utils.findRequiredViewAsType(source, R.id.lv_laps, "field 'lvLaps'", LinearLayout.class);
    target.chronometer1 = Utils.findRequiredViewAsType(source, R.id.chronometer1, "field 'chronometer1'", Chronometer.class);
    target.txtPayrollStatus = Utils.findRequiredViewAsType(source, R.id.txt_payroll_status, "field 'txtPayrollStatus'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressEmpty = Utils.findRequiredViewAsType(source, R.id.progress_empty, "field 'progressEmpty'", ProgressFrameLayout.class);
    target.lvSow = Utils.findRequiredViewAsType(source, R.id.lv_sow, "field 'lvSow'", LinearLayout.class);
    // txtMore is both a field and the trigger for onClickMoreSession, so it has to stay clickable
    // in the layout.
    view = Utils.findRequiredView(source, R.id.txt_more, "field 'txtMore' and method 'onClickMoreSession'");
    target.txtMore = Utils.castView(view, R.id.txt_more, "field 'txtMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreSession();
      }
    });
    target.txtHours = Utils.findRequiredViewAsType(source, R.id.txt_hours, "field 'txtHours'", TextView.class);
    target.lvPayroll = Utils.findRequiredViewAsType(source, R.id.lv_payroll, "field 'lvPayroll'", LinearLayout.class);
    target.txtPayrollNote = Utils.findRequiredViewAsType(source, R.id.txt_payroll_note, "field 'txtPayrollNote'", TextView.class);
    // The expenses section is an EmptyRecyclerView with a ViewStub empty view and a LinearLayout
    // progress area; the EODR section further down uses the same pattern with a ProgressBar.
    target.recycleviewExpenses = Utils.findRequiredViewAsType(source, R.id.recycleview_expenses, "field 'recycleviewExpenses'", EmptyRecyclerView.class);
    target.emptyViewExpenses = Utils.findRequiredViewAsType(source, R.id.empty_view_expenses, "field 'emptyViewExpenses'", ViewStub.class);
    target.progressBarExpenses = Utils.findRequiredViewAsType(source, R.id.lv_expenses_progress, "field 'progressBarExpenses'", LinearLayout.class);
    target.cardCalledOut = Utils.findRequiredViewAsType(source, R.id.card_view_called_out, "field 'cardCalledOut'", CardView.class);
    // tv_Add is bound to onClickExpenses, which is a separate handler from the EODR add view bound
    // below.
    view = Utils.findRequiredView(source, R.id.tv_Add, "field 'tvAdd' and method 'onClickExpenses'");
    target.tvAdd = Utils.castView(view, R.id.tv_Add, "field 'tvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpenses();
      }
    });
    target.tvCalledOutRequest = Utils.findRequiredViewAsType(source, R.id.txt_called_out_reason, "field 'tvCalledOutRequest'", TextView.class);
    target.tvCalledOutRequestStatus = Utils.findRequiredViewAsType(source, R.id.txt_called_out_status, "field 'tvCalledOutRequestStatus'", TextView.class);
    target.lvCalledOut = Utils.findRequiredViewAsType(source, R.id.lv_called_out, "field 'lvCalledOut'", LinearLayout.class);
    target.ivPendingStatus = Utils.findRequiredViewAsType(source, R.id.iv_pending_status, "field 'ivPendingStatus'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.lvSession = Utils.findRequiredViewAsType(source, R.id.lv_session, "field 'lvSession'", LinearLayout.class);
    target.lvHeading = Utils.findRequiredViewAsType(source, R.id.lv_heading, "field 'lvHeading'", LinearLayout.class);
    // The id, field and handler are spelled as shown here; a change in spelling on either side
    // makes this lookup fail.
    view = Utils.findRequiredView(source, R.id.btn_callled_out, "field 'btnCallledOut' and method 'onClickCalledOut'");
    target.btnCallledOut = Utils.castView(view, R.id.btn_callled_out, "field 'btnCallledOut'", Button.class);
    calledOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCalledOut();
      }
    });
    // tv_Add_eodr leads to onClickEODR and is unrelated to the expenses add view above.
    view = Utils.findRequiredView(source, R.id.tv_Add_eodr, "field 'tvAddEodr' and method 'onClickEODR'");
    target.tvAddEodr = Utils.castView(view, R.id.tv_Add_eodr, "field 'tvAddEodr'", TextView.class);
    addEodrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEODR();
      }
    });
    target.lvEODR = Utils.findRequiredViewAsType(source, R.id.lv_eodr, "field 'lvEODR'", LinearLayout.class);
    target.recycleviewEodr = Utils.findRequiredViewAsType(source, R.id.recycleview_eodr, "field 'recycleviewEodr'", EmptyRecyclerView.class);
    target.emptyViewEodr = Utils.findRequiredViewAsType(source, R.id.empty_view_eodr, "field 'emptyViewEodr'", ViewStub.class);
    target.progressBarEodr = Utils.findRequiredViewAsType(source, R.id.progressBar_eodr, "field 'progressBarEodr'", ProgressBar.class);
    // These three lookups are optional, so the fields stay null when the layout lacks the id; code
    // that uses cardViewBenchedUnpaid, txtCalloutStatus or ivcalloutIcon must check them for null.
    target.cardViewBenchedUnpaid = Utils.findOptionalViewAsType(source, R.id.card_view_benched_unpaid, "field 'cardViewBenchedUnpaid'", CardView.class);
    target.txtCalloutStatus = Utils.findOptionalViewAsType(source, R.id.txt_show_msg, "field 'txtCalloutStatus'", TextView.class);
    target.ivcalloutIcon = Utils.findOptionalViewAsType(source, R.id.iv_image, "field 'ivcalloutIcon'", ImageView.class);
    target.tvSick = Utils.findRequiredViewAsType(source, R.id.txt_sick, "field 'tvSick'", TextView.class);
    target.tvVacation = Utils.findRequiredViewAsType(source, R.id.txt_vacation, "field 'tvVacation'", TextView.class);
    // Colours and strings are resolved through the source view's context, so they follow that
    // context's theme and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These are plain int and String values, not views, so unbind leaves them set.
    target.colorReject = ContextCompat.getColor(context, R.color.red_500);
    target.colorGreen = ContextCompat.getColor(context, R.color.green_500);
    target.colorPrimary = ContextCompat.getColor(context, R.color.accent);
    target.colorExpired = ContextCompat.getColor(context, R.color.grey_500);
    target.strError = res.getString(R.string.shift_info_error);
    target.strRetry = res.getString(R.string.retry);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftDetailActivity target = this.target;
    // This guard makes a second unbind fail at once instead of calling methods on listener views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null lets the view tree be garbage-collected even while the
    // activity object stays reachable.
    target.tvToolbarTitle = null;
    target.tvToolbarSubTitle = null;
    target.ivTravelShift = null;
    target.clientImage = null;
    target.txtCname = null;
    target.txtEmail = null;
    target.txtMobile = null;
    target.map = null;
    target.txtLocation = null;
    target.btnPunch = null;
    target.cardView = null;
    target.txtComment = null;
    target.lvComment = null;
    target.lvCoWorker = null;
    target.recycleview = null;
    target.recycleviewTask = null;
    target.recycleviewSession = null;
    target.lvLaps = null;
    target.chronometer1 = null;
    target.txtPayrollStatus = null;
    target.swipeRefreshLayout = null;
    target.progressEmpty = null;
    target.lvSow = null;
    target.txtMore = null;
    target.txtHours = null;
    target.lvPayroll = null;
    target.txtPayrollNote = null;
    target.recycleviewExpenses = null;
    target.emptyViewExpenses = null;
    target.progressBarExpenses = null;
    target.cardCalledOut = null;
    target.tvAdd = null;
    target.tvCalledOutRequest = null;
    target.tvCalledOutRequestStatus = null;
    target.lvCalledOut = null;
    target.ivPendingStatus = null;
    target.appbar = null;
    target.lvSession = null;
    target.lvHeading = null;
    target.btnCallledOut = null;
    target.tvAddEodr = null;
    target.lvEODR = null;
    target.recycleviewEodr = null;
    target.emptyViewEodr = null;
    target.progressBarEodr = null;
    target.cardViewBenchedUnpaid = null;
    target.txtCalloutStatus = null;
    target.ivcalloutIcon = null;
    target.tvSick = null;
    target.tvVacation = null;

    // Each anonymous listener holds target, so removing the listeners keeps any view that outlives
    // the binding from keeping the activity reachable.
    emailView.setOnClickListener(null);
    emailView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
    punchView.setOnClickListener(null);
    punchView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    addView.setOnClickListener(null);
    addView = null;
    calledOutView.setOnClickListener(null);
    calledOutView = null;
    addEodrView.setOnClickListener(null);
    addEodrView = null;
  }
}
