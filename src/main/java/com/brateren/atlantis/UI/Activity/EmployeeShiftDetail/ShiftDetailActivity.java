/*
 * Shows one shift for an employee, lets them punch in and out against the job site, and manages
 * the shift's call-out requests, expenses and end-of-day reports. The intent's "shift_id" extra
 * drives fetchShiftDetails, and the presenter returns data to getShiftDetail, which caches it in
 * shiftResult and redraws every section, the map and the punch button. A punch tap goes through
 * GPS-settings and permission checks, then waitForActionDone and punchClick, and finally the punch
 * presenter, whose onSuccess or onError callbacks fetch the shift again. Several values are shared
 * through SecurePreferences: the travel-shift flag, the last known coordinates, the battery
 * percentage and the current-shift log. Every screen result, event and refresh ends in another
 * shift fetch, so the displayed state always comes from the server.
 */
package com.brateren.atlantis.UI.Activity.EmployeeShiftDetail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.EODR.EODRData;
import com.brateren.atlantis.Pojo.EODR.EODRDataRequest;
import com.brateren.atlantis.Pojo.EODR.EODRResponseData;
import com.brateren.atlantis.Pojo.EODR.GetEODRequest;
import com.brateren.atlantis.Pojo.ServerResponse_Item.CommonResponseData;
import com.brateren.atlantis.Pojo.ShiftLogResult;
import com.brateren.atlantis.Pojo.Shift_Item.Address;
import com.brateren.atlantis.Pojo.Shift_Item.CalledOutReasons;
import com.brateren.atlantis.Pojo.Shift_Item.CoWorker;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.CategoryDd;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.Expense;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.ExpensesItem;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.PaymentMethodDd;
import com.brateren.atlantis.Pojo.Shift_Item.PunchIn;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.Pojo.Shift_Item.Sow;
import com.brateren.atlantis.Pojo.WorkHour_Item.Payroll;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.API.Punch.PunchApiPresenter;
import com.brateren.atlantis.UI.API.Punch.PunchApiPresenterImpl;
import com.brateren.atlantis.UI.API.Punch.PunchApiView;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.EODR.EODRActivity;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRPresenter;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRPresenterImpl;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRView;
import com.brateren.atlantis.UI.Activity.EODR.View.EODRActivityView;
import com.brateren.atlantis.UI.Activity.Expenses.ExpenseViewActivity;
import com.brateren.atlantis.UI.Activity.Expenses.ExpensesActivity;
import com.brateren.atlantis.UI.Adapter.CoWorkerListAdapter;
import com.brateren.atlantis.UI.Adapter.CustomArrayAdapter;
import com.brateren.atlantis.UI.Adapter.PunchSessionListAdapter;
import com.brateren.atlantis.UI.Adapter.ShiftExpensesListAdapter;
import com.brateren.atlantis.UI.Adapter.ShiftListAdapter;
import com.brateren.atlantis.UI.Adapter.TaskListAdapter;
import com.brateren.atlantis.UI.Custom_Widget.AutoFitView.AutofitTextView;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.CircularImageView;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressFrameLayout;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;
import com.brateren.atlantis.UI.Event.CheckLocationEvent;
import com.brateren.atlantis.UI.Event.CurrentShiftRefresh;
import com.brateren.atlantis.UI.Fragment.EmpDashboard.EmpDashboard_Fragment;
import com.brateren.atlantis.UI.Service.MyLocationService;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.GPS_Location.GPSTracker;
import com.brateren.atlantis.Utils.LogUtils;
import com.brateren.atlantis.Utils.PermissionDialogView;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.Utils.ShiftLogMaintain;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.thelittlefireman.appkillermanager.managers.KillerManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permission.auron.com.permissionhelper.PermissionResult;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiftDetailActivity extends BaseActivity implements ShiftDetailView, PunchApiView, EODRView, CoWorkerListAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Foreground plus background location; hasLocationPermissions needs all three, so on newer
     * Android a fine or coarse grant alone is not enough to punch.
     */
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
    /**
     * Foreground-only location set, used to tell "granted but not all the time" apart from "not
     * granted".
     */
    public static final String[] LOCATION2 = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    @BindView(R.id.btn_punch)
    public Button btnPunch;
    @BindView(R.id.card_view)
    public CardView cardView;
    @BindView(R.id.recycleview)
    public RecyclerView recycleview;
    @BindView(R.id.recycleview_task)
    public RecyclerView recycleviewTask;
    @BindView(R.id.lv_sow)
    public LinearLayout lvSow;
    @BindView(R.id.lv_co_worker)
    public LinearLayout lvCoWorker;
    @BindView(R.id.txt_cname)
    public AutofitTextView txtCname;
    @BindView(R.id.txt_email)
    public TextView txtEmail;
    @BindView(R.id.txt_mobile)
    public TextView txtMobile;
    @BindView(R.id.txt_location)
    public TextView txtLocation;
    @BindView(R.id.client_image)
    public CircularImageView clientImage;
    @BindView(R.id.recycleview_session)
    public RecyclerView recycleviewSession;
    @BindView(R.id.lv_laps)
    public LinearLayout lvLaps;
    @BindView(R.id.chronometer1)
    public Chronometer chronometer1;
    @BindView(R.id.txt_comment)
    public TextView txtComment;
    @BindView(R.id.lv_comment)
    public LinearLayout lvComment;
    @BindView(R.id.txt_hours)
    public TextView txtHours;
    @BindView(R.id.txt_more)
    public TextView txtMore;
    @BindView(R.id.txt_sick)
    public TextView tvSick;
    @BindView(R.id.txt_vacation)
    public TextView tvVacation;
    @BindView(R.id.tv_Add)
    public TextView tvAdd;
    @BindView(R.id.tv_Add_eodr)
    public TextView tvAddEodr;
    @BindView(R.id.lv_eodr)
    public LinearLayout lvEODR;
    @BindView(R.id.progressBar_eodr)
    public ProgressBar progressBarEodr;
    @BindView(R.id.lv_payroll)
    public LinearLayout lvPayroll;
    @BindView(R.id.iv_image)
    @Nullable
    public ImageView ivcalloutIcon;
    @BindView(R.id.lv_called_out)
    public LinearLayout lvCalledOut;
    @BindView(R.id.lv_heading)
    public LinearLayout lvHeading;
    @BindView(R.id.lv_session)
    public LinearLayout lvSession;
    @BindView(R.id.txt_payroll_note)
    public TextView txtPayrollNote;
    @BindView(R.id.txt_payroll_status)
    public TextView txtPayrollStatus;
    @BindView(R.id.progress_empty)
    public ProgressFrameLayout progressEmpty;
    @BindView(R.id.map)
    public MapView map;
    @BindView(R.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    @BindView(R.id.tvToolbarSubTitle)
    public TextView tvToolbarSubTitle;
    @BindColor(R.color.accent)
    public int colorPrimary;
    @BindColor(R.color.green_500)
    public int colorGreen;
    @BindColor(R.color.red_500)
    public int colorReject;
    @BindColor(R.color.grey_500)
    public int colorExpired;
    @BindView(R.id.card_view_called_out)
    public CardView cardCalledOut;
    @BindView(R.id.txt_called_out_reason)
    public TextView tvCalledOutRequest;
    @BindView(R.id.txt_called_out_status)
    public TextView tvCalledOutRequestStatus;
    @BindView(R.id.iv_pending_status)
    public ImageView ivPendingStatus;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.txt_show_msg)
    @Nullable
    public TextView txtCalloutStatus;
    @BindView(R.id.card_view_benched_unpaid)
    @Nullable
    public CardView cardViewBenchedUnpaid;
    @BindView(R.id.recycleview_expenses)
    public EmptyRecyclerView recycleviewExpenses;
    @BindView(R.id.lv_expenses_progress)
    public LinearLayout progressBarExpenses;
    @BindView(R.id.empty_view_expenses)
    public ViewStub emptyViewExpenses;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_callled_out)
    public Button btnCallledOut;
    @BindView(R.id.recycleview_eodr)
    public EmptyRecyclerView recycleviewEodr;
    @BindView(R.id.empty_view_eodr)
    public ViewStub emptyViewEodr;
    @BindView(R.id.iv_travel_shift)
    public ImageView ivTravelShift;
    @BindString(R.string.shift_info_error)
    public String strError;
    @BindString(R.string.retry)
    public String strRetry;
    public AlertDialog.Builder builder;
    /**
     * Geofence radius around the site, read from the project address; it is used for the map
     * circle and for validLocation.
     */
    public Double punch_radius = 0.0;
    /**
     * Timer that delays a punch; waitForActionDone replaces it on every call, because a cancelled
     * Timer cannot schedule again.
     */
    public Timer timer = new Timer();
    /**
     * Last shift received from the presenter. It stays null until the first successful fetch, and
     * onClickPunch and punchClick return early or fetch again while it is null.
     */
    public ShiftResult shiftResult;
    public ShiftDetailPresenter shiftDetailPresenter;
    public Activity activity;
    public Context context;
    /**
     * Read from the AppConstant.isOngoing extra and false when that extra is missing; it allows
     * the punch card when checkValidTimeBtn alone would hide it.
     */
    public boolean isEnable;
    public PunchApiPresenter punchApiPresenter;
    /**
     * Shift and EODR context, filled by getShiftDetail and forwarded as extras by callActivity.
     */
    public String shiftId, eodrId, dateTime, punchStatus, location, pname, projectId;
    public GPSTracker gpsTracker;
    public PunchSessionListAdapter punchSessionListAdapter;
    /**
     * Mirrors the session adapter's expanded state so the "more" toggle can flip it.
     */
    public boolean isShowMoreSession;
    public EODRPresenter eodrPresenter;
    public SecurePreferences securePreferences;
    public EODRLogListAdapter eodrLogListAdapter;
    /**
     * Backing list that is passed to the EODR adapter itself, so getShiftDetail clears and refills
     * it in place instead of replacing it.
     */
    public List<EODRLog> eodrLogList;
    public TaskListAdapter taskListAdapter;
    public TextView txtExpensesError, txtExpensesRetry, txtEODRError, txtEODRRetry;
    public CategoryDd categoryDd;
    public PaymentMethodDd paymentMethodDd;
    public View viewExpenses;
    public EODRData eodrData;
    /**
     * Retry action for the full-screen error state shown by showError.
     */
    public View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            retryView();
        }
    };
    public View viewEodr;
    public FusedLocationProviderClient fusedLocationProviderClient;
    public GoogleMap googleMap;
    /**
     * Set once the punch card has been shown for this shift; shiftValidate then treats the logged
     * shift as finished.
     */
    public boolean isNextShift;
    /**
     * True while a GPS resolution dialog is open, so a second punch tap does not launch another
     * one.
     */
    public boolean isGSPSettings = false;
    /**
     * Set when a call-out is confirmed; nothing in this file reads it again.
     */
    public boolean calloutFlag;

    /**
     * Butter Knife binding happens in BaseActivity before this runs, so the bound views below can
     * be used straight away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;

        securePreferences = Common_Utils.getSecurePreferences();
        eodrData = new EODRData();
        eodrLogList = new ArrayList<>();
        // The MapView has to receive the lifecycle state before getMapAsync is called in
        // getShiftDetail.
        if (map != null) {
            map.onCreate(savedInstanceState);
        }
        // Client used to read the last known location
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // A ViewStub can be inflated only once; a second inflate throws IllegalStateException, so
        // this setup must run exactly once per activity.
        viewExpenses = emptyViewExpenses.inflate();
        txtExpensesError = viewExpenses.findViewById(R.id.empty_textview);
        txtExpensesRetry = viewExpenses.findViewById(R.id.empty_retry);
        txtExpensesError.setText("No expenses found!");
        recycleviewExpenses.setEmptyView(viewExpenses);
        // Retry on the empty expenses view asks only for expenses, not for the whole shift.
        txtExpensesRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shiftDetailPresenter.getExpenses(shiftId);
            }
        });
        // Builds the EODR empty view before init triggers the first fetch, so getEODRList can
        // attach to a ready view.
        eodrInit();

        // For shifts that are not travel shifts, location permission is requested up front so
        // fetchLastlocation can cache coordinates before any punch.
        if (!Common_Utils.getTravelShiftFlag()) {
            getPermissionLocationOnPunchIn();
        }
        // getExtras() must be non-null and carry "shift_id"; init dereferences it right away.
        init(getIntent().getExtras());
        // Tapping the address copies the displayed multi-line text to the clipboard.
        txtLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Copy Clicked", Toast.LENGTH_LONG).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", txtLocation.getText());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
            }
        });

    }

    /**
     * Same pattern as the expenses stub, but the retry here reloads the whole shift, because EODR
     * logs come inside the shift response.
     */
    public final void eodrInit() {
        viewEodr = emptyViewEodr.inflate();
        txtEODRError = viewEodr.findViewById(R.id.empty_textview);
        txtEODRRetry = viewEodr.findViewById(R.id.empty_retry);
        txtEODRError.setText("No Eodr found!");
        recycleviewEodr.setEmptyView(viewEodr);
        txtEODRRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shiftDetailPresenter.getShiftDetails("oncreate", shiftId);
            }
        });
    }


    /**
     * Runs when the GPS provider is off. The settings check asks for a resolution dialog whose
     * answer comes back in onActivityResult under request code 1000. If a dialog is already
     * pending, isFlagLocation is called instead.
     */
    @Override
    public void locationChecker() {
        if (!this.isGSPSettings) {
            LocationRequest mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
            mLocationRequest.setInterval(10500000);
            mLocationRequest.setFastestInterval(5000);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
            builder.setAlwaysShow(true);

            // mGoogleApiClient comes from BaseActivity; the check is asynchronous and only the
            // callback acts on the result.
            final PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    final LocationSettingsStates state = result.getLocationSettingsStates();

                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // All location settings are satisfied. The client can
                            // initialize location requests here.
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed by showing the user
                            // a dialog.
                            try {
                                // The flag is set before the dialog opens, so a tap made while it
                                // is showing takes the else branch; onActivityResult clears it on
                                // both OK and cancel.
                                isGSPSettings = true;
                                // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult(). Ask to turn on GPS automatically
                                status.startResolutionForResult(ShiftDetailActivity.this, 1000);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Location settings are not satisfied. However, we have no way to fix the
                            // settings so we won't show the dialog.
                            break;
                    }
                }
            });
        } else {
            isFlagLocation();
        }
    }

    /**
     * Two request codes matter here: ExpensesActivity.ExpenseResult, used by both the expense
     * editor and the expense viewer, and 1000 from the GPS resolution dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == ExpensesActivity.ExpenseResult) {
                refreshExpenseList();
            } else if (requestCode == 1000) {
                final LocationSettingsStates state = LocationSettingsStates.fromIntent(data);
                // All required changes were successfully made
                String result = data.getStringExtra("result");
                isGSPSettings = false;
                // Once GPS is switched on, the original punch tap is resumed without another tap.
                waitForActionDone();
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == 1000) {
            // The user was asked to change settings, but chose not to
            isGSPSettings = false;
        }
    }

    /**
     * Creates the presenters, configures pull-to-refresh and the chronometer formatter, then
     * starts the first fetch. The presenters must exist before fetchShiftDetails, which skips the
     * call while shiftDetailPresenter is null.
     */
    public final void init(Bundle extras) {
        shiftId = extras.getString("shift_id");
        // The EODR presenter is kept when one exists, so calling init again does not replace it.
        if (eodrPresenter == null) {
            eodrPresenter = new EODRPresenterImpl(this);
        }
        if (extras.containsKey(AppConstant.isOngoing)) {
            isEnable = extras.getBoolean(AppConstant.isOngoing);
        }

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);

        gpsTracker = new GPSTracker(this);
        this.shiftDetailPresenter = new ShiftDetailPresenterImpl(this);
        this.punchApiPresenter = new PunchApiPresenterImpl(this);
        // Replaces the Chronometer's default text with zero-padded HH:MM:SS. For example 3,723,000
        // ms elapsed gives h=1, m=(123,000)/60,000=2, s=(3,000)/1000=3, shown as "01:02:03".
        chronometer1.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();
                int h = (int) (time / 3600000);
                int m = (int) (time - h * 3600000) / 60000;
                int s = (int) (time - h * 3600000 - m * 60000) / 1000;
                String hh = h < 10 ? "0" + h : h + "";
                String mm = m < 10 ? "0" + m : m + "";
                String ss = s < 10 ? "0" + s : s + "";
                chronometer.setText(hh + ":" + mm + ":" + ss);
                System.out.println("----text " + chronometer1.getText());
                chronometer1.setText(chronometer1.getText());
            }
        });
        // "oncreate" is the call type passed to the presenter for the first load; retries use it
        // too.
        fetchShiftDetails("oncreate");
    }

    /**
     * Coming back from another screen (EODR, expenses, settings) refetches, so changes made there
     * appear here.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        fetchShiftDetails("onresume");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (map != null) {
            map.onResume();
        }
    }

    @Override
    public void onPause() {
        if (map != null) {
            map.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        if (map != null) {
            map.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.txt_mobile)
    public void onClickCPNumber() {
        String mobileNo = txtMobile.getText().toString();
        Common_Utils.dialPhone(context, mobileNo);
    }

    @OnClick(R.id.txt_email)
    public void onClickCPMail() {
        String mailId = txtEmail.getText().toString();
        Common_Utils.emailAdmin(context, mailId);
    }

    /**
     * The adapter performs the expand or collapse and reports back through onShowVisibleState,
     * which updates isShowMoreSession and the label.
     */
    @OnClick(R.id.txt_more)
    public void onClickMoreSession() {
        if (punchSessionListAdapter != null) {
            punchSessionListAdapter.setShowMore(!isShowMoreSession);
        }
    }

    /**
     * Entry point of the punch flow. Travel shifts go straight to the delayed punch. Other shifts
     * first need GPS on (locationChecker) and then location permission (getPermissionInfo), and
     * both paths end in waitForActionDone.
     */
    @OnClick(R.id.btn_punch)
    public void onClickPunch() {
        if (shiftResult == null) {
            return;
        }
        securePreferences = Common_Utils.getSecurePreferences();
        // The shift's travel-only flag is stored before Common_Utils.getTravelShiftFlag() is read
        // below, so the flag used is this shift's.
        if (Common_Utils.isNotNullOrEmpty(shiftResult.getIs_travel_only_shift())) {
            securePreferences.put("travelShiftOnlyFlag", shiftResult.getIs_travel_only_shift());
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!Common_Utils.getTravelShiftFlag()) {
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationChecker();
            } else {
                getPermissionInfo();
            }
        } else {
            waitForActionDone();
        }

    }

    /**
     * Asks for foreground location only and, once granted, caches the last known position; on a
     * denial it offers the app settings screen.
     */
    public final void getPermissionLocationOnPunchIn() {
        try {
            askCompactPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionResult() {
                @Override
                public void permissionGranted() {
                    fetchLastlocation();
                }

                @Override
                public void permissionDenied() {
                    PermissionDialogView.gotoSettingsDialog(ShiftDetailActivity.this, PermissionDialogView.LOCATION_PERMISSION);
                }

                @Override
                public void permissionForeverDenied() {
                    PermissionDialogView.gotoSettingsDialog(ShiftDetailActivity.this, PermissionDialogView.LOCATION_PERMISSION);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asynchronous read of the fused provider's last fix; a null result (no fix yet) stores
     * nothing, and a revoked permission is ignored.
     */
    @SuppressLint("MissingPermission")
    public final void fetchLastlocation() {
        try {
            Task<Location> locationTask = fusedLocationProviderClient.getLastLocation();
            locationTask.addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {

                    if (task.isSuccessful()) {
                        if (task.getResult() != null) {
                            String log = "onComplete: " + task.getResult().getLatitude() + " " + task.getResult().getLongitude();
                            fn_update(task.getResult());
                        }
                    }
                }
            });
        } catch (SecurityException e) {
            // Location permission was revoked
        }
    }

    /**
     * Saves the coordinates as strings under the shared latitude and longitude keys for other code
     * that reads them.
     */
    public final void fn_update(Location location) {
        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
        securePreferences.put(AppConstant.Latitude, String.valueOf(location.getLatitude()));
        securePreferences.put(AppConstant.Longitude, String.valueOf(location.getLongitude()));
    }

    @OnClick(R.id.btn_callled_out)
    public void onClickCalledOut() {
        dialogCalledOut();
    }

    /**
     * handleMultipleClick rejects repeated taps so the expense screen is not opened twice.
     */
    @OnClick(R.id.tv_Add)
    public void onClickExpenses() {
        if (Common_Utils.handleMultipleClick()) {
            openExpensesDialog(null);
        }
    }

    @OnClick(R.id.tv_Add_eodr)
    public void onClickEODR() {
        if (Common_Utils.handleMultipleClick()) {
            callActivity("edit");
        }
    }

    /**
     * "view" opens the read-only EODR screen; any other type, including null, opens the editor.
     * The shift context extras are attached only when the shift has a project name, so before the
     * first successful fetch the target screen starts without them. The copy flag is reset to
     * "false" on both paths.
     */
    public void callActivity(String type) {
        if (Common_Utils.isNotNullOrEmpty(type) && type.equalsIgnoreCase("view")) {
            Intent intent = null;
            intent = new Intent(context, EODRActivityView.class);
            Bundle bundle = new Bundle();
            securePreferences.put("copyEDORFlag", "false");
            if (shiftResult != null && shiftResult.getProject() != null && Common_Utils.isNotNullOrEmpty(shiftResult.getProject().getName())) {
                bundle.putParcelable("eodrdata", eodrData);
                bundle.putString("pname", pname);
                bundle.putString("location", location);
                bundle.putString("datetime", dateTime);
                bundle.putString("project_id", projectId);
                bundle.putString("shift_id", shiftId);
                bundle.putString("eodr_id", eodrId);
                bundle.putString("type", type);
                intent.putExtras(bundle);
            }

            startActivity(intent);
        } else {
            Intent intent = new Intent(context, EODRActivity.class);
            Bundle bundle = new Bundle();
            securePreferences.put("copyEDORFlag", "false");
            if (shiftResult != null && shiftResult.getProject() != null && Common_Utils.isNotNullOrEmpty(shiftResult.getProject().getName())) {
                bundle.putParcelable("eodrdata", eodrData);
                bundle.putString("pname", pname);
                bundle.putString("location", location);
                bundle.putString("datetime", dateTime);
                bundle.putString("project_id", projectId);
                bundle.putString("shift_id", shiftId);
                bundle.putString("eodr_id", eodrId);

                bundle.putString("type", type);
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    /**
     * Same extras as the view branch of callActivity, but the copy flag is left as it is.
     */
    public void callActivityView(String type) {
        Intent intent = null;

        intent = new Intent(context, EODRActivityView.class);
        Bundle bundle = new Bundle();
        if (shiftResult != null && shiftResult.getProject() != null && Common_Utils.isNotNullOrEmpty(shiftResult.getProject().getName())) {
            bundle.putParcelable("eodrdata", eodrData);
            bundle.putString("pname", pname);
            bundle.putString("location", location);
            bundle.putString("datetime", dateTime);
            bundle.putString("project_id", projectId);
            bundle.putString("shift_id", shiftId);
            bundle.putString("eodr_id", eodrId);

            bundle.putString("type", type);
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }

    /**
     * Shows the loading state and the refresh spinner together; getShiftDetail and showError are
     * the only places here that turn the spinner off.
     */
    @Override
    public void showShiftProgress() {
        progressEmpty.showLoading(getVisibleView());
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Presenter callback with a fresh shift. It resets the stored EODR keys, caches the result,
     * requests expenses, and redraws every section from the result. The whole body sits in one try
     * block, so any missing nested object or non-numeric buffer string stops the remaining updates
     * and is only printed.
     */
    @Override
    public void getShiftDetail(ShiftResult result) {
        swipeRefreshLayout.setRefreshing(false);
        progressEmpty.showContent();
        Common_Utils.hideProgress();
        progressBarEodr.setVisibility(View.GONE);
        // Runs before the null check, so a null result still wipes the stored shift context.
        ClearData();
        if (result == null) {
            return;
        }
        try {
            shiftResult = result;
            // Expenses are a separate call that is repeated on every shift refresh; they arrive
            // through getExpenses.
            shiftDetailPresenter.getExpenses(shiftId);

            if (result.getRemainingPTODays() != null && Common_Utils.isNotNullOrEmpty(result.getRemainingPTODays().getSick())) {
                tvSick.setText("Sick : " + result.getRemainingPTODays().getSick());
            }
            if (result.getRemainingPTODays() != null && Common_Utils.isNotNullOrEmpty(result.getRemainingPTODays().getVacation())) {
                tvVacation.setText("Vacation : " + result.getRemainingPTODays().getVacation());
            }
            // Assumes a project is present; a null project throws here and the catch below skips
            // the rest of the redraw.
            pname = result.getProject().getName();
            if (result != null && result.getProject() != null && Common_Utils.isNotNullOrEmpty(String.valueOf(result.getProject().getId()))) {
                projectId = String.valueOf(result.getProject().getId());
            }

            // && binds tighter than ||, so the icon shows when either travel field contains "1".
            if (Common_Utils.isNotNullOrEmpty(result.getIs_travel_shift()) && result.getIs_travel_shift().contains("1") || Common_Utils.isNotNullOrEmpty(result.getIs_travel_only_shift()) && result.getIs_travel_only_shift().contains("1")) {
                ivTravelShift.setVisibility(View.VISIBLE);
            } else {
                ivTravelShift.setVisibility(View.GONE);
            }
            String cpFirstName = "";
            String cpLastName = "";
            String cpEmail = "";
            String cpMobile = "";
            String profileImage = "";
            String sLat = "", sLng = "";
            int in_buffer = 0, out_buffer = 0;
            String comment = "";

            if (result.getProject() != null && result.getProject().getContactPersons() != null
                    && Common_Utils.isNotNullOrEmpty(result.getProject().getContactPersons().getFirstName())) {
                cpFirstName = result.getProject().getContactPersons().getFirstName();
            }

            if (result.getProject() != null && result.getProject().getContactPersons() != null
                    && Common_Utils.isNotNullOrEmpty(result.getProject().getContactPersons().getLastName())) {
                cpLastName = result.getProject().getContactPersons().getLastName();
            }

            if (result.getProject() != null && result.getProject().getContactPersons() != null
                    && Common_Utils.isNotNullOrEmpty(result.getProject().getContactPersons().getEmail())) {
                cpEmail = result.getProject().getContactPersons().getEmail();
            }

            if (result.getProject() != null && result.getProject().getContactPersons() != null
                    && Common_Utils.isNotNullOrEmpty(result.getProject().getContactPersons().getDetail().getMobileNo())) {
                cpMobile = result.getProject().getContactPersons().getDetail().getMobileNo();
            }

            if (result.getProject() != null && result.getProject().getContactPersons() != null
                    && Common_Utils.isNotNullOrEmpty(result.getProject().getContactPersons().getProfileImage())) {
                profileImage = result.getProject().getContactPersons().getProfileImage();
            }

            if (result.getProject() != null && result.getProject().getContactPersons() != null
                    && Common_Utils.isNotNullOrEmpty(String.valueOf(result.getProject().getAddress().getLat()))) {
                sLat = String.valueOf(result.getProject().getAddress().getLat());
            }

            if (result.getProject() != null && result.getProject().getContactPersons() != null
                    && Common_Utils.isNotNullOrEmpty(String.valueOf(result.getProject().getAddress().get_long()))) {
                sLng = String.valueOf(result.getProject().getAddress().get_long());
            }

            // Updated before getMapAsync, so the circle drawn in the callback uses this shift's
            // radius.
            punch_radius = result.getProject().getAddress().getPunchArea();

            punchStatus = result.getPunchStatus();

            if (Common_Utils.isNotNullOrEmpty(result.getPunch_in_buffer_time())) {
                // Integer.parseInt throws on non-numeric text, which ends the update through the
                // outer catch.
                in_buffer = Integer.parseInt(result.getPunch_in_buffer_time());
            }
            if (Common_Utils.isNotNullOrEmpty(result.getPunch_out_buffer_time())) {
                out_buffer = Integer.parseInt(result.getPunch_out_buffer_time());
            }

            location = getLocation(result.getProject().getAddress());


            String timing = getShiftTiming(result);
            String date = DateTime_Parser.get_FROM_DATE(result.getFrom());
            String name = cpFirstName + " " + cpLastName;
            dateTime = date + " " + timing;
            if (result.getProject() != null && result.getProject().getProjectDetails() != null && Common_Utils.isNotNullOrEmpty(result.getProject().getProjectDetails().getComment())) {
                comment = result.getProject().getProjectDetails().getComment();
            }
            tvToolbarTitle.setText(pname);
            tvToolbarSubTitle.setText(dateTime);

            tvToolbarSubTitle.setEnabled(true);
            txtCname.setText(name);
            txtEmail.setText(cpEmail);
            if (Common_Utils.isNotNullOrEmpty(cpMobile)) {
                txtMobile.setText(cpMobile);
            }
            txtLocation.setText(location);

            // With an EODR present, "add" is hidden and the shared list is refilled before the
            // adapter is rebuilt. Without one, an existing adapter is only told the list is now
            // empty.
            if (result != null && result.getEodrData() != null && result.getEodrData().getEodrLogList() != null) {
                tvAddEodr.setVisibility(View.GONE);
                if (eodrLogList != null && !eodrLogList.isEmpty()) {
                    eodrLogList.clear();
                }
                eodrLogList.addAll(result.getEodrData().getEodrLogList());
                eodrId = result.getEodrData().getId();
                projectId = String.valueOf(result.getProject().getId());
                // The adapter is built over eodrLogList, not over the list argument, which is why
                // this list was refilled first.
                getEODRList(result.getEodrData().getEodrLogList(), result.getEodrData().getStatus(), projectId);
            } else if (eodrLogListAdapter != null) {
                if (!eodrLogList.isEmpty()) {
                    eodrLogList.clear();
                }
                eodrLogListAdapter.notifyDataSetChanged();
            }

            // getSow() must be non-null; an empty list hides the scope section.
            if (result.getSow().isEmpty()) {
                lvSow.setVisibility(View.GONE);
            } else {
                lvSow.setVisibility(View.VISIBLE);
                getSowList(result.getSow());
            }

            if (Common_Utils.isNotNullOrEmpty(profileImage)) {
                Common_Utils.getCircularImageFromServer(clientImage, profileImage, R.drawable.contact);
            }

            if (Common_Utils.isNotNullOrEmpty(comment)) {
                lvComment.setVisibility(View.VISIBLE);
                txtComment.setText(comment);
            } else {
                lvComment.setVisibility(View.GONE);
            }

            if (result.getCoWorkers() != null && !result.getCoWorkers().isEmpty()) {
                lvCoWorker.setVisibility(View.VISIBLE);
                getCoWorkerList(result.getCoWorkers());
            } else {
                lvCoWorker.setVisibility(View.GONE);
            }

            // Sessions, the chronometer and payroll apply only once at least one punch exists;
            // otherwise the session and payroll blocks are hidden.
            if (result.getPunchIns() != null && !result.getPunchIns().isEmpty()) {
                lvLaps.setVisibility(View.VISIBLE);
                int outBuffer = 0;
                if (Common_Utils.isNotNullOrEmpty(result.getPunch_out_buffer_time())) {
                    outBuffer = Integer.parseInt(result.getPunch_out_buffer_time());
                } else {
                    outBuffer = 0;
                }

                getAllSession(result.getPunchIns(), result.getTo(), outBuffer);
                // Must come after getAllSession and after shiftResult is set, because showInfo and
                // getStartTime read shiftResult.
                showSessionCount(punchStatus);
                getPayrollStatus(result.getPayroll());
            } else {
                lvLaps.setVisibility(View.GONE);
                lvPayroll.setVisibility(View.GONE);
            }

            ShiftResult finalResult = result;
            // The map draws asynchronously with the values captured now. It shows a site marker
            // zoomed to level 16 and the punch-radius circle, and adds a "My Location" marker only
            // when GPSTracker reports a fix whose latitude and longitude are both non-zero.
            map.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(final GoogleMap mMap) {
                    googleMap = mMap;
                    googleMap.clear();
                    // For showing a move to my loction button
                    googleMap.getUiSettings().setZoomControlsEnabled(true);
                    String finalLat = "";
                    String finalLong = "";
                    if (Common_Utils.isNotNullOrEmpty(String.valueOf(finalResult.getProject().getAddress().getLat()))) {
                        finalLat = String.valueOf(finalResult.getProject().getAddress().getLat());
                    }
                    if (Common_Utils.isNotNullOrEmpty(String.valueOf(finalResult.getProject().getAddress().get_long()))) {
                        finalLong = String.valueOf(finalResult.getProject().getAddress().get_long());
                    }
                    // Both coordinates go through String.valueOf before being parsed; a missing
                    // value would throw inside this callback, outside the surrounding try block.
                    double latitude = Double.parseDouble(finalLat);
                    double longitude = Double.parseDouble(finalLong);

                    LatLng latLng = new LatLng(latitude, longitude);
                    Bitmap myLocation = Common_Utils.getBitmapFromVectorDrawable(context, R.drawable.ic_my_location_pin);
                    googleMap.addMarker(new MarkerOptions().position(latLng).title(pname).icon(BitmapDescriptorFactory.fromBitmap(myLocation)));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(16.0f));
                    LatLng currentLocation = gpsTracker.getCurrentLocation();
                    if (currentLocation.latitude != 0.0 && currentLocation.longitude != 0.0) {
                        myLocation = Common_Utils.getBitmapFromVectorDrawable(context, R.drawable.ic_my_location_pin_accent);
                        googleMap.addMarker(new MarkerOptions().position(currentLocation).title("My Location").icon(BitmapDescriptorFactory.fromBitmap(myLocation)));
                    }
                    googleMap.addCircle(new CircleOptions().center(latLng)
                            .radius(punch_radius)
                            .strokeWidth(3f)
                            .strokeColor(0x202196F3)
                            .fillColor(0x202196F3));
                }
            });

            System.out.println("callout " + checkValidTime(result) + " " + result.getPunchIns().size());
            if (result != null && result.getFrom() != null) {
                DateTime_Parser.getDeadLineTime(result.getFrom());
            }
            // An existing call-out request shows its reason, an optional server icon, and a status
            // pill tinted by getStatusColor. The pill's background must be a GradientDrawable for
            // the cast below.
            if (result.getCalledOutRequest() != null) {
                lvCalledOut.setVisibility(View.VISIBLE);
                String reasonName = result.getCalledOutRequest().getAbsentReason().getName();
                String status = result.getCalledOutRequest().getStatus();
                tvCalledOutRequest.setText(reasonName);
                tvCalledOutRequestStatus.setText(Common_Utils.toCamelCase(status));
                Drawable drawable = tvCalledOutRequestStatus.getBackground();

                if (result != null && result.getCalledOutRequest() != null && result.getCalledOutRequest().getAbsentReason() != null &&
                        Common_Utils.isNotNullOrEmpty(result.getCalledOutRequest().getAbsentReason().getIcon())) {
                    ivPendingStatus.setVisibility(View.VISIBLE);
                    Common_Utils.getImageFromServerHTTPS(ivPendingStatus, result.getCalledOutRequest().getAbsentReason().getIcon(), R.drawable.image_default);
                } else {
                    ivPendingStatus.setVisibility(View.GONE);
                }

                ((GradientDrawable) drawable).setColor(getStatusColor(status));
            } else {
                lvCalledOut.setVisibility(View.GONE);
            }

            // The call-out button is offered only when no request exists yet,
            // checkValidCalledOutTime allows it, no punch has been made, and the shift carries no
            // absent reason.
            if (result.getCalledOutRequest() == null && checkValidCalledOutTime(result) && result.getPunchIns().isEmpty()) {
                if (result.getAbsentReason() != null) {
                    cardCalledOut.setVisibility(View.GONE);
                } else {
                    cardCalledOut.setVisibility(View.VISIBLE);
                }
            } else {
                cardCalledOut.setVisibility(View.GONE);
            }
            // Visibility rules: after a punch, "add expense" follows is_expense_allowed and the
            // EODR block appears only for a lead technician. Before any punch, both "add" actions
            // are hidden and the block is visible only to a lead technician.
            if (!result.getPunchIns().isEmpty()) {
                lvEODR.setVisibility(View.VISIBLE);
                if (result.getIs_expense_allowed().contains("1")) {
                    tvAdd.setVisibility(View.VISIBLE);
                } else {
                    tvAdd.setVisibility(View.GONE);
                }
                if (result != null && Common_Utils.isNotNullOrEmpty(result.getIs_lead_technician())) {
                    if (result.getIs_lead_technician().contains("1")) {
                        lvEODR.setVisibility(View.VISIBLE);
                    } else {
                        tvAddEodr.setVisibility(View.GONE);
                        lvEODR.setVisibility(View.GONE);
                    }
                } else {
                    tvAddEodr.setVisibility(View.GONE);
                    lvEODR.setVisibility(View.GONE);
                }
            } else {
                if (result != null && Common_Utils.isNotNullOrEmpty(result.getIs_lead_technician())) {
                    if (result.getIs_lead_technician().contains("1")) {
                        tvAddEodr.setVisibility(View.GONE);
                        tvAdd.setVisibility(View.GONE);
                        lvEODR.setVisibility(View.VISIBLE);
                    } else {
                        tvAddEodr.setVisibility(View.GONE);
                        tvAdd.setVisibility(View.GONE);
                        lvEODR.setVisibility(View.GONE);
                    }
                } else {
                    tvAdd.setVisibility(View.GONE);
                    tvAddEodr.setVisibility(View.GONE);
                    lvEODR.setVisibility(View.GONE);
                }
            }
            // An existing EODR always hides "add EODR", whatever the branches above decided.
            if (result != null && result.getEodrData() != null && result.getEodrData().getEodrLogList() != null) {
                tvAddEodr.setVisibility(View.GONE);
            }

            String status = null;
            if (result.getCalledOutRequest() != null) {
                status = result.getCalledOutRequest().getStatus();
            }

            // A called-out shift shows a disabled grey button labelled as called out, plus the
            // benched card when the absent reason has both a name and an icon.
            if (result.getStatus().equalsIgnoreCase("called_out")) {
                cardView.setVisibility(View.VISIBLE);
                btnPunch.setEnabled(false);
                btnPunch.setBackgroundResource(R.drawable.btn_grey_selector);
                btnPunch.setText(context.getResources().getString(R.string.called_out));

                if (result != null && result.getAbsentReason() != null && Common_Utils.isNotNullOrEmpty(result.getAbsentReason().getName())
                        && Common_Utils.isNotNullOrEmpty(result.getAbsentReason().getIcon())) {
                    cardViewBenchedUnpaid.setVisibility(View.VISIBLE);

                    if (result != null && result.getAbsentReason() != null &&
                            Common_Utils.isNotNullOrEmpty(result.getAbsentReason().getIcon())) {
                        String iconUrl = result.getAbsentReason().getIcon();
                        Common_Utils.getImageFromServerHTTPS(ivcalloutIcon, iconUrl, R.drawable.image_default);
                    }
                    txtCalloutStatus.setText(result.getAbsentReason().getName());
                }
            } else {
                cardViewBenchedUnpaid.setVisibility(View.GONE);
                // The card is hidden only when checkValidTimeBtn fails and either checkValidTime
                // fails or the screen was not opened as ongoing. For example, a shift outside its
                // window that was opened with isOngoing=true still shows the card.
                if (!checkValidTimeBtn(result) && (!checkValidTime(result) || !isEnable)) {
                    LogUtils.LOGD(ShiftListAdapter.class, "Time is not match");
                    cardView.setVisibility(View.GONE);
                } else {
                    isNextShift = true;
                    cardView.setVisibility(View.VISIBLE);
                    btnPunch.setEnabled(true);

                    // Inside the site area, or on a travel shift, the colour follows the state:
                    // red while punched in, grey and disabled for a pending call-out, green when
                    // there is no call-out. Any other call-out status leaves the background
                    // unchanged. Outside the area on a normal shift, the button is disabled.
                    if (gpsTracker.validLocation()) {
                        if (Common_Utils.isNotNullOrEmpty(punchStatus) && punchStatus.equalsIgnoreCase("punch_in")) {
                            btnPunch.setBackgroundResource(R.drawable.btn_red_selector);
                        } else {
                            String Headertitle = securePreferences.getString("headertitle");

                            if (Common_Utils.isNotNullOrEmpty(status)) {
                                if (status.equalsIgnoreCase("pending")) {
                                    btnPunch.setEnabled(false);
                                    btnPunch.setBackgroundResource(R.drawable.btn_grey_selector);

                                }
                            } else {
                                btnPunch.setBackgroundResource(R.drawable.btn_green_selector);
                            }
                        }
                    } else {
                        if (!Common_Utils.getTravelShiftFlag()) {
                            LogUtils.LOGD(ShiftListAdapter.class, "You are not in radius");
                            btnPunch.setEnabled(false);
                            btnPunch.setBackgroundResource(R.drawable.btn_grey_selector);
                        } else {
                            if (Common_Utils.isNotNullOrEmpty(punchStatus) && punchStatus.equalsIgnoreCase("punch_in")) {
                                btnPunch.setBackgroundResource(R.drawable.btn_red_selector);
                            } else {
                                String Headertitle = securePreferences.getString("headertitle");
                                if (Common_Utils.isNotNullOrEmpty(status)) {
                                    if (status.equalsIgnoreCase("pending")) {
                                        btnPunch.setEnabled(false);
                                        btnPunch.setBackgroundResource(R.drawable.btn_grey_selector);
                                    }
                                } else {
                                    btnPunch.setBackgroundResource(R.drawable.btn_green_selector);
                                }
                            }
                        }
                    }

                    // The label depends only on punchStatus: "punch_in" means the next action is
                    // punch out.
                    if (Common_Utils.isNotNullOrEmpty(punchStatus) && punchStatus.equalsIgnoreCase("punch_in")) {
                        btnPunch.setText(context.getResources().getString(R.string.punchout));
                    } else {
                        btnPunch.setText(context.getResources().getString(R.string.punchin));
                    }
                    // Declared to throw, which is why it runs inside this try block.
                    storeShiftDetails(result);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the stored EODR context keys with a single space and clears eodrId, so stale
     * values from another shift are not reused.
     */
    public final void ClearData() {
        securePreferences.put("shift_id", " ");
        securePreferences.put("eodr_id", " ");
        securePreferences.put("project_id", " ");
        securePreferences.put("type", " ");
        securePreferences.put("date_time", " ");
        securePreferences.put("location", " ");
        securePreferences.put("pname", " ");
        eodrId = "";
    }

    /**
     * Keeps background tracking in step with the server state. While punched in it saves the shift
     * as JSON, starts the location service and shift log (except on travel shifts) and records the
     * log entry. Otherwise it stops the service and the shift log.
     */
    public final void storeShiftDetails(ShiftResult result) throws Exception {
        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
        String punchStatus = result.getPunchStatus();
        if (Common_Utils.isNotNullOrEmpty(punchStatus) && punchStatus.equalsIgnoreCase("punch_in")) {
            securePreferences.putBoolean("currentshiftchangetag", true);
            securePreferences.put("currentshifttag", new Gson().toJson(result));
            if (!Common_Utils.getTravelShiftFlag()) {
                MyLocationService.startService();
                ShiftLogMaintain.startShiftLog(context, result);
            }
            ShiftLogMaintain shiftLogMaintain = new ShiftLogMaintain();
            // validateShiftID's result tells storeLog whether this shift id matches what is
            // already logged.
            boolean flag = shiftLogMaintain.validateShiftID(result.getId());
            shiftLogMaintain.storeLog(result, flag);
        } else {
            if (!Common_Utils.getTravelShiftFlag()) {
                MyLocationService.stopService();
            }
            securePreferences.putBoolean("currentshiftchangetag", false);
            ShiftLogMaintain.stopShiftLog(context, result.getId());
        }
    }

    /**
     * Used for the shift fetch. The toast is skipped for the "EODR not found!" message, but the
     * full-screen error with retry is shown for every call.
     */
    @Override
    public void showError(final String error) {
        Common_Utils.hideProgress();
        if (Common_Utils.isNotNullOrEmpty(error)) {
            if (!error.equalsIgnoreCase("EODR not found!")) {
                Common_Utils.showToast(error);
            }
        }
        swipeRefreshLayout.setRefreshing(false);
        progressEmpty.showError(R.drawable.ic_sad, strError, error, strRetry, errorClickListener, getVisibleView());
    }

    public final void getCoWorkerList(List<CoWorker> list) {
        CoWorkerListAdapter coWorkerListAdapter = new CoWorkerListAdapter(list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recycleview.setLayoutManager(mLayoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());
        recycleview.setAdapter(coWorkerListAdapter);
        recycleview.setNestedScrollingEnabled(false);
        coWorkerListAdapter.setOnItemClickListener(this);
    }

    /**
     * The adapter is replaced on each refresh rather than updated, so the list always matches the
     * latest response.
     */
    public final void getSowList(List<Sow> sow) {
        taskListAdapter = new TaskListAdapter(sow);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recycleviewTask.setLayoutManager(mLayoutManager);
        recycleviewTask.setItemAnimator(new DefaultItemAnimator());
        recycleviewTask.setAdapter(taskListAdapter);
        recycleviewTask.setNestedScrollingEnabled(false);
    }

    /**
     * Rebuilds the session list, which the adapter shows collapsed with a "more" toggle. The
     * toggle appears only with more than five sessions; for example six sessions show it and five
     * do not.
     */
    public final void getAllSession(List<PunchIn> list, String to, int punch_out_buffer_time) {
        punchSessionListAdapter = new PunchSessionListAdapter(list, to, punch_out_buffer_time);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recycleviewSession.setLayoutManager(mLayoutManager);
        recycleviewTask.setItemAnimator(new DefaultItemAnimator());
        recycleviewSession.setAdapter(punchSessionListAdapter);
        recycleviewSession.setNestedScrollingEnabled(false);
        punchSessionListAdapter.setOnItemClickListener(new PunchSessionListAdapter.OnItemClickListener() {
            @Override
            public void onShowVisibleState(boolean state) {
                isShowMoreSession = state;
                if (isShowMoreSession) {
                    txtMore.setText(getResources().getString(R.string.less));
                } else {
                    txtMore.setText(getResources().getString(R.string.more));
                }
            }

        });
        if (list.size() > 5) {
            txtMore.setVisibility(View.VISIBLE);
        } else {
            txtMore.setVisibility(View.GONE);
        }
    }

    /**
     * A null payroll hides the block. Otherwise the status is title-cased and colours the hours:
     * "approved" gives green text and the labels "8 hrs" and "Approved Hours". Other statuses keep
     * the default colour. A null or empty status leaves the texts unchanged.
     */
    public final void getPayrollStatus(Payroll status) {

        if (status == null) {
            lvPayroll.setVisibility(View.GONE);
            return;
        }
        lvPayroll.setVisibility(View.VISIBLE);
        String payrollStatus = status.getStatus();


        if (Common_Utils.isNotNullOrEmpty(payrollStatus)) {
            if (payrollStatus.equalsIgnoreCase("approved")) {
                txtHours.setTextColor(getResources().getColor(R.color.green_500));
            } else if (payrollStatus.equalsIgnoreCase("Unapproved")) {
                txtHours.setTextColor(getResources().getColor(R.color.red_500));
            }

            if (Common_Utils.isNotNullOrEmpty(status.getNote())) {
                txtPayrollNote.setText(status.getNote());
            }

            // substring(0, 1) is safe here because the empty case was excluded above.
            String capitalizeFirstLetter = payrollStatus.substring(0, 1).toUpperCase() + payrollStatus.substring(1);
            String payroll = capitalizeFirstLetter + " Hours";
            txtHours.setText(status.getHours() + " hrs");
            txtPayrollStatus.setText(payroll);
        }


    }

    public String capitalizeFirstLetter(String title) {
        String str = title;
        String str1 = str.substring(0, 1).toLowerCase() + str.substring(1);
        return str1;
    }

    /**
     * Produces "<start> to <end>" using DateTime_Parser's time format for both ends.
     */
    public final String getShiftTiming(ShiftResult result) {
        String shift_from = result.getFrom();
        String shift_to = result.getTo();
        return DateTime_Parser.get_FROM_TIME(shift_from) + " to " + DateTime_Parser.get_FROM_TIME(shift_to);
    }

    /**
     * Builds a multi-line address. Room and floor merge into one optional first line: room "R1"
     * with floor "F2" gives "R1, F2"; room only gives "R1, "; floor only gives "F2". The remaining
     * lines are "line1, line2", "city state - zip" and country. A missing part becomes an empty
     * string.
     */
    public final String getLocation(Address address) {
        String fullAddr;
        String roomName = address.getRoomName();
        String floorName = address.getFloorNo();
        String address1 = Objects.toString(address.getAddressLine1(), "");
        String address2 = Objects.toString(address.getAddressLine2(), "");
        String city = Objects.toString(address.getCity(), "");
        String state;
        if (address.getStates() == null) {
            state = "";
        } else {
            state = Objects.toString(address.getStates().getStateCode(), "");
        }
        String country = Objects.toString(address.getCountry(), "");
        String zip = Objects.toString(address.getZip(), "");

        if (Common_Utils.isNotNullOrEmpty(roomName)) {
            roomName = roomName + ", ";
        }
        if (Common_Utils.isNotNullOrEmpty(floorName)) {
            if (Common_Utils.isNotNullOrEmpty(roomName)) {
                floorName = roomName + floorName;
            }
        } else {
            floorName = roomName;
        }

        if (Common_Utils.isNotNullOrEmpty(floorName)) {
            fullAddr = floorName + "\n" + address1 + ", " + address2 + "\n" + city + " " + state + " - " + zip + "\n" + country;
        } else {
            fullAddr = address1 + ", " + address2 + "\n" + city + " " + state + " - " + zip + "\n" + country;
        }

        return fullAddr;
    }

    public final boolean hasLocationPermissions() {
        return EasyPermissions.hasPermissions(context, LOCATION);
    }


    /**
     * Asks for foreground location and, once granted, checks the API level. On Android 11 and
     * later (SDK above Q) the punch goes ahead only if background location is also held; otherwise
     * the all-the-time disclosure is shown. Older versions punch as soon as foreground access is
     * granted.
     */
    public final void getPermissionInfo() {
        askCompactPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionResult() {
            @Override
            public void permissionGranted() {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    if (hasLocationPermissions()) {
                        waitForActionDone();
                    } else if (hasLocationPermissionsNotBackground()) {
                        showSettingCustom();
                    } else {
                        showSettingCustom();
                    }
                } else {
                    waitForActionDone();
                }
            }

            @Override
            public void permissionDenied() {
                PermissionDialogView.gotoSettingsDialog(ShiftDetailActivity.this, PermissionDialogView.LOCATION_PERMISSION);
            }

            @Override
            public void permissionForeverDenied() {
                PermissionDialogView.gotoSettingsDialog(ShiftDetailActivity.this, PermissionDialogView.LOCATION_PERMISSION);
            }
        });
    }

    public final boolean hasLocationPermissionsNotBackground() {
        return EasyPermissions.hasPermissions(context, LOCATION2);
    }

    /**
     * Without a network connection nothing is requested and the refresh spinner is cleared; the call type is
     * passed through so the presenter can tell first load, resume and refresh apart.
     */
    public final void fetchShiftDetails(String callType) {
        if (Common_Utils.isNetworkAvailable()) {
            if (this.shiftDetailPresenter != null) {
                this.shiftDetailPresenter.getShiftDetails(callType, shiftId);
            }
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Checks the device position against the site coordinates and punch radius. It also refreshes
     * punch_radius from the cached shift and shows a toast when the device is outside. It returns
     * false when no shift is loaded.
     */
    public final boolean validLocation() {
        if (this.shiftResult == null) {
            return false;
        }
        String lat = String.valueOf(this.shiftResult.getProject().getAddress().getLat());
        String longi = String.valueOf(this.shiftResult.getProject().getAddress().get_long());
        punch_radius = this.shiftResult.getProject().getAddress().getPunchArea();

        if (gpsTracker.validLocation(Double.parseDouble(lat), Double.parseDouble(longi), punch_radius)) {
            return true;
        } else {
            Common_Utils.showToast("You are out of the site area.");
            return false;
        }
    }

    /**
     * Picks the action from the server's punch status: "punch_out" or no status means the next
     * action is a punch in, and any other value (for example "punch_in") asks to confirm a punch
     * out.
     */
    public final void punchInOutCall(ShiftResult result, String batteryPercentage) {
        // A new presenter is created on every punch, replacing the one from init.
        punchApiPresenter = new PunchApiPresenterImpl(this);
        String shiftId = result.getId();
        String punchStatus = result.getPunchStatus();
        if (Common_Utils.isNotNullOrEmpty(punchStatus)) {
            if (punchStatus.equalsIgnoreCase("punch_out")) {
                punchInCall(shiftId, batteryPercentage);
            } else {
                punchoutAlertDialog(shiftId, batteryPercentage);
            }
        } else {
            punchInCall(shiftId, batteryPercentage);
        }
    }

    /**
     * Refuses a new punch-in while another shift is still logged as punched in, and offers to
     * punch that one out instead. A normal shift must also be inside the site radius; a travel
     * shift skips the radius check.
     */
    public final void punchInCall(String shiftId, String batteryPercentage) {
        if (!validateCurrentShift()) {
            if (!Common_Utils.getTravelShiftFlag()) {
                if (validLocation()) {
                    punchApiPresenter.punch_in(getPunchParam(shiftId, batteryPercentage));
                } else {
                    Common_Utils.showToast("You are out of the site area.");
                }
            } else {
                punchApiPresenter.punch_in(getPunchParam(shiftId, batteryPercentage));
            }
        } else {
            onNotifyAlertPunchout(batteryPercentage);
        }
    }

    /**
     * Builds the request body and, as a side effect, opens the progress dialog; onSuccess or
     * onError from the punch presenter closes it. The time is the current timestamp from
     * DateTime_Parser, with the device offset and zone, GPS state, battery, device and app
     * details.
     */
    @NonNull
    public final ShiftPunchParam getPunchParam(String shiftId, String batteryPercentage) {
        Common_Utils.showProgress(context);
        ShiftPunchParam shiftPunchParam = new ShiftPunchParam();
        shiftPunchParam.setNetwork_provider(Common_Utils.getSecurePreferences().getString("network_provider"));
        // Lazily recreated, so this can run before init has set up the tracker.
        if (gpsTracker == null)
            gpsTracker = new GPSTracker(context);
        LatLng latLng = gpsTracker.getCurrentLocation();
        double lat = latLng.latitude;
        double lng = latLng.longitude;
        long dateTime = DateTime_Parser.getCurrentTimestamp();
        shiftPunchParam.setShift_id(shiftId);
        shiftPunchParam.setDate_time(String.valueOf(dateTime));
        shiftPunchParam.setLatitude(lat);
        shiftPunchParam.setLongitude(lng);
        shiftPunchParam.setTime_offset(Common_Utils.getTimeOffset());
        shiftPunchParam.setTime_zone(Common_Utils.getCurrentTimezone());
        shiftPunchParam.setGps_status(gpsTracker.checkGPS());
        shiftPunchParam.setBattery_percentage(batteryPercentage);

        String os = AppConstant.App_OS;
        String brand = Build.MANUFACTURER;
        String model = Build.MODEL;
        String version = Build.VERSION.RELEASE;

        shiftPunchParam.setOs(os);
        shiftPunchParam.setOs_version(version);
        shiftPunchParam.setDevice_name(brand + "-" + model);
        shiftPunchParam.setMobile_company(brand + "-" + model);
        shiftPunchParam.setService_status("Running");
        shiftPunchParam.setBattery_saver_mode_status(Common_Utils.batterySaverCheck());
        shiftPunchParam.setAutostart_mode_status(Common_Utils.autoStartCheck());
        // Manual punches are always sent with reason "Manual" and auto_punchout set to true.
        shiftPunchParam.setAuto_punchout_reason("Manual");
        shiftPunchParam.setAuto_punchout(true);
        // If the precise-location check fails, the field is simply left unset rather than aborting
        // the punch.
        try {
            shiftPunchParam.setPrecise_status(Common_Utils.checkLocationPermissionState(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        shiftPunchParam.setApp_version(Common_Utils.getAppVersionNumber());
        return shiftPunchParam;
    }

    @Override
    public void showPunchProgress() {
        Common_Utils.showProgress(context);
    }

    /**
     * The server message about punching out before punching in silently removes the local shift
     * log instead of showing a toast; any other error is shown as a toast.
     */
    @Override
    public void onError(String error) {
        Common_Utils.hideProgress();
        if (Common_Utils.isNotNullOrEmpty(error) && error.equalsIgnoreCase("Please Do Punch In before Punch Out!")) {
            ShiftLogMaintain shiftLogMaintain = new ShiftLogMaintain();
            shiftLogMaintain.removeShiftLog();
        } else {
            Common_Utils.showToast(error);
        }
    }


    /**
     * After a punch, the "isPunchIn" preference (set outside this file) decides whether the
     * post-punch-in battery tips appear; the shift is always fetched again so the button and
     * sessions update.
     */
    @Override
    public void onSuccess(String successMessage, ShiftPunchParam shiftPunchParam) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(successMessage);
        if (securePreferences.getBoolean("isPunchIn", false)) {
            showSuccessPunchin();
        }
        fetchShiftDetails("onrefresh");
    }

    /**
     * Post-punch-in dialog that can lead to device-specific battery instructions. The steps button
     * chooses by Build.BRAND: for several recognised brands, Android 11 (R) and above get an
     * in-app step dialog and older versions get the web instructions; two brands always get the
     * web page; unknown brands get the generic step dialog. The battery-saver prompt then opens on
     * top.
     */
    public final void showSuccessPunchin() {

        View customLayout = getLayoutInflater().inflate(R.layout.custom_punchin_suceess, null);
        Button btnDialog = customLayout.findViewById(R.id.btn_dialog);
        Button btnSteps = customLayout.findViewById(R.id.btn_steps);
        TextView closeBtn = customLayout.findViewById(R.id.ib_cross);


        // Not cancelable, so only the buttons or the cross close it.
        builder = new AlertDialog.Builder(context).setCancelable(false).setView(customLayout);

        final AlertDialog dialog = builder.create();

        dialog.show();


        btnSteps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                String brand = Build.BRAND;
                // Lower-cased first, even though equalsIgnoreCase would also match mixed case; the
                // switch in stepForBatterySaverModeApp needs the lower-case value.
                brand = brand.toLowerCase();

                if (brand.equalsIgnoreCase("samsung")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        stepForBatterySaverModeAppSamsung();

                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                        stepForBatterySaverModeAppWeview();

                    }

                } else if (brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("redmi")) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        stepForBatterySaverModeApp();

                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                        stepForBatterySaverModeAppWeview();

                    }

                } else if (brand.equalsIgnoreCase("oneplus")) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        stepForBatterySaverModeAppOnePlus();

                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                        stepForBatterySaverModeAppWeview();

                    }

                } else if (brand.equalsIgnoreCase("vivo")) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        stepForBatterySaverModeApp();

                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                        stepForBatterySaverModeAppWeview();

                    }

                } else if (brand.equalsIgnoreCase("oppo")) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        stepForBatterySaverModeApp();

                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                        stepForBatterySaverModeAppWeview();

                    }

                } else if (brand.equalsIgnoreCase("asus")) {

                    stepForBatterySaverModeAppWeview();


                } else if (brand.equalsIgnoreCase("honor")) {

                    stepForBatterySaverModeAppWeview();

                }

                else {

                    stepForBatterySaverModeApp();

                }

                openBatterySaverdailog();
            }
        });

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
    }

    /**
     * Second-level prompt with the same step routing as showSuccessPunchin. Its other button goes
     * straight to a setting chosen by brand: the general settings screen, the battery-optimisation
     * exemption request, or KillerManager's power-saving screen. On some brands that call is
     * wrapped in an API 23 (M) check and a try block.
     */
    public final void openBatterySaverdailog() {

        View customLayout = getLayoutInflater().inflate(R.layout.battery_saver_popup, null);
        Button btnDialog = customLayout.findViewById(R.id.btn_dialog);
        Button btnSteps = customLayout.findViewById(R.id.btn_steps);
        TextView closeBtn = customLayout.findViewById(R.id.ib_cross);

        builder = new AlertDialog.Builder(context).setCancelable(false).setView(customLayout);

        final AlertDialog dialog = builder.create();

        dialog.show();


        btnSteps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                String brand = Build.BRAND;
                brand = brand.toLowerCase();

                if (brand.equalsIgnoreCase("samsung")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        stepForBatterySaverModeAppSamsung();

                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                        stepForBatterySaverModeAppWeview();

                    }

                } else if (brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("redmi")) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        stepForBatterySaverModeApp();

                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                        stepForBatterySaverModeAppWeview();

                    }

                } else if (brand.equalsIgnoreCase("oneplus")) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        stepForBatterySaverModeAppOnePlus();

                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                        stepForBatterySaverModeAppWeview();

                    }

                } else if (brand.equalsIgnoreCase("vivo")) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        stepForBatterySaverModeApp();

                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                        stepForBatterySaverModeAppWeview();

                    }

                } else if (brand.equalsIgnoreCase("oppo")) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        stepForBatterySaverModeApp();

                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                        stepForBatterySaverModeAppWeview();

                    }

                } else if (brand.equalsIgnoreCase("asus")) {

                    stepForBatterySaverModeAppWeview();
                }

                else if (brand.equalsIgnoreCase("honor")) {

                    stepForBatterySaverModeAppWeview();
                }
                else {

                    stepForBatterySaverModeApp();

                }

            }
        });

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                String brand = Build.BRAND;
                brand = brand.toLowerCase();

                if (brand.equalsIgnoreCase("oneplus")) {
                    Intent in = new Intent(Settings.ACTION_SETTINGS);
                    // Request code 0 is not handled in onActivityResult; returning from settings
                    // triggers onRestart's refetch instead.
                    startActivityForResult(in, 0);
                } else if (brand.equalsIgnoreCase("vivo")) {

                    batterySaverCheckVivo();

                } else if (brand.equalsIgnoreCase("oppo")) {
                    batterySaverCheckVivo();
                } else if (brand.equalsIgnoreCase("samsung")) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            KillerManager.doActionPowerSaving(context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    KillerManager.doActionPowerSaving(context);
                }

            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

    }


    /**
     * Brand step dialog whose button opens the general settings screen for the matching brand and
     * KillerManager's power-saving screen for any other.
     */
    public final void stepForBatterySaverModeAppOnePlus() {
        View customLayout = getLayoutInflater().inflate(R.layout.steps_battery_saver_one_plus, null);
        Button btnSetting = customLayout.findViewById(R.id.btn_setting);
        TextView closeBtn = customLayout.findViewById(R.id.ib_cross);

        builder = new AlertDialog.Builder(context).setCancelable(false).setView(customLayout);

        final AlertDialog dialog = builder.create();

        dialog.show();

        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                String brand = Build.BRAND;
                brand = brand.toLowerCase();

                if (brand.equalsIgnoreCase("oneplus")) {
                    Intent in = new Intent(Settings.ACTION_SETTINGS);
                    startActivityForResult(in, 0);
                } else {
                    KillerManager.doActionPowerSaving(context);
                }


            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
    }

    /**
     * Step dialog whose button hands off directly to KillerManager's power-saving action.
     */
    public final void stepForBatterySaverModeAppSamsung() {
        View customLayout = getLayoutInflater().inflate(R.layout.steps_battery_saver_mode_samsung, null);
        Button btnSetting = customLayout.findViewById(R.id.btn_setting);
        TextView closeBtn = customLayout.findViewById(R.id.ib_cross);

        builder = new AlertDialog.Builder(context).setCancelable(false).setView(customLayout);

        final AlertDialog dialog = builder.create();

        dialog.show();

        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();


                KillerManager.doActionPowerSaving(context);


            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
    }

    /**
     * Shows brand-specific optimisation instructions in a WebView inside a dialog, falling back to
     * the default page for unmatched brands. A progress dialog is shown while loading and closed
     * by page finish, by a load error, or at the latest after 1.5 seconds. The settings button
     * routes by brand as in openBatterySaverdailog.
     */
    public final void stepForBatterySaverModeAppWeview() {
        View customLayout = getLayoutInflater().inflate(R.layout.steps_battery_saver_webview, null);
        Button btnSetting = customLayout.findViewById(R.id.btn_setting);
        WebView wv = customLayout.findViewById(R.id.webview);
        TextView closeBtn = customLayout.findViewById(R.id.ib_cross);


        builder = new AlertDialog.Builder(context).setCancelable(false).setView(customLayout);

        final AlertDialog dialog = builder.create();

        dialog.show();


        // Unknown brands fall back to the Samsung instructions
        String url = "https://admin.crewline.example/api/v1/optimization-instructions/samsung";
        String brand = Build.BRAND;
        brand = brand.toLowerCase();

        if (brand.equalsIgnoreCase("samsung")){

            url = "https://admin.crewline.example/api/v1/optimization-instructions/samsung";
        }
        else {

            if (brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("redmi")) {

                url = "https://admin.crewline.example/api/v1/optimization-instructions/xiaomi";

            } else if (brand.equalsIgnoreCase("oneplus")) {

                url = "https://admin.crewline.example/api/v1/optimization-instructions/oneplus";

            } else if (brand.equalsIgnoreCase("vivo")) {

                url = "https://admin.crewline.example/api/v1/optimization-instructions/vivo";

            } else if (brand.equalsIgnoreCase("oppo")) {

                url = "https://admin.crewline.example/api/v1/optimization-instructions/oppo";

            } else if (brand.equalsIgnoreCase("asus")) {

                url = "https://admin.crewline.example/api/v1/optimization-instructions/asus";

            } else if (brand.equalsIgnoreCase("honor")) {

                url = "https://admin.crewline.example/api/v1/optimization-instructions/honor";

            }

        }


        WebSettings webSettings = wv.getSettings();
        // Replaced by the anonymous client set below; a WebView keeps only the last client set.
        wv.setWebViewClient(new WebViewController());

        Common_Utils.showProgress(builder.getContext());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Common_Utils.hideProgress();
            }
        }, 1500);

        wv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {

                Common_Utils.showProgress(context);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                Common_Utils.hideProgress();

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Common_Utils.hideProgress();
            }

        });
        wv.loadUrl(url);


        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // The dialog is already dismissed, so stepping the WebView back has no visible
                // effect.
                if (wv.canGoBack()) {
                    wv.goBack();
                }
                String brand = Build.BRAND;
                brand = brand.toLowerCase();

                if (brand.equalsIgnoreCase("oneplus")) {
                    Intent in = new Intent(Settings.ACTION_SETTINGS);
                    startActivityForResult(in, 0);
                } else if (brand.equalsIgnoreCase("vivo")) {

                    batterySaverCheckVivo();

                } else if (brand.equalsIgnoreCase("oppo")) {
                    batterySaverCheckVivo();
                } else if (brand.equalsIgnoreCase("samsung")) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            @SuppressLint("BatteryLife") Intent intent = new Intent();
                            String packageName = context.getPackageName();
                            PowerManager pm = (PowerManager) context.getSystemService(POWER_SERVICE);
                            if (pm != null) {
                                // The exemption request is only sent when the app is not already
                                // exempt; here an exempt app gets no message, unlike
                                // batterySaverCheckVivo.
                                if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                    intent.setData(Uri.parse("package:" + packageName));
                                    startActivity(intent);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    KillerManager.doActionPowerSaving(context);
                }


            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
    }

    /**
     * Generic step dialog: Glide is given the literal string "url", with a brand-specific drawable
     * as placeholder and error image, and one brand also gets a written step text. Unrecognised
     * brands keep the layout's defaults. The dialog is created only after the switch so the image
     * and text are set before it shows.
     */
    public final void stepForBatterySaverModeApp() {

        View customLayout = getLayoutInflater().inflate(R.layout.steps_battery_saver_mode, null);
        Button btnSetting = customLayout.findViewById(R.id.btn_setting);
        ImageView imageView = customLayout.findViewById(R.id.imageview);
        TextView closeBtn = customLayout.findViewById(R.id.ib_cross);
        TextView stepText = customLayout.findViewById(R.id.text_steps);

        builder = new AlertDialog.Builder(context).setCancelable(false).setView(customLayout);

        String brand = Build.BRAND;
        brand = brand.toLowerCase();

        switch (brand) {

            case "samsung":
                Glide.with(AtlantisApp.getAppContext()).
                        load("url").
                        placeholder(R.drawable.samsung_2_image).
                        error(R.drawable.samsung_2_image).
                        into(imageView);

                break;
            case "oneplus":
                Glide.with(AtlantisApp.getAppContext()).
                        load("url").
                        placeholder(R.drawable.ss_one_plus).
                        error(R.drawable.ss_one_plus).
                        into(imageView);

                String stepString = "Steps: Click on Battery > Click on battery Optimization > Click on 3 dots > Disable the 1.Deep Optimization, and 2. Sleep standby optimization";
                stepText.setText(stepString);
                break;
            case "xiaomi":
                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.ss_battery_saver_image)
                        .error(R.drawable.ss_battery_saver_image)
                        .into(imageView);

                break;
            case "redmi":
                Glide.with(AtlantisApp.getAppContext()).
                        load("url").
                        placeholder(R.drawable.ss_battery_saver_image).
                        error(R.drawable.ss_battery_saver_image).
                        into(imageView);

                break;


            case "asus":
                Glide.with(AtlantisApp.getAppContext()).
                        load("url").
                        placeholder(R.drawable.asus_autostart).
                        error(R.drawable.asus_autostart).
                        into(imageView);

                break;

            case "honor":
                Glide.with(AtlantisApp.getAppContext()).
                        load("url").
                        placeholder(R.drawable.huawei_powersaving).
                        error(R.drawable.huawei_powersaving).
                        into(imageView);

                break;

            case "oppo":
                Glide.with(AtlantisApp.getAppContext()).
                        load("url").
                        placeholder(R.drawable.ss_vivo_battery_saver).
                        error(R.drawable.ss_vivo_battery_saver).
                        into(imageView);

                break;
            case "vivo":
                Glide.with(AtlantisApp.getAppContext()).
                        load("url").
                        placeholder(R.drawable.ss_vivo_battery_saver).
                        error(R.drawable.ss_vivo_battery_saver).
                        into(imageView);
                break;

            default:
                break;

        }


        // The settings button uses the same brand routing; on the branch with the exemption
        // request, an already exempt app gets a toast instead of a request.
        final AlertDialog dialog = builder.create();

        dialog.show();

        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                String brand = Build.BRAND;
                brand = brand.toLowerCase();
                if (brand.equalsIgnoreCase("oneplus")) {
                    Intent in = new Intent(Settings.ACTION_SETTINGS);
                    startActivityForResult(in, 0);
                } else if (brand.equalsIgnoreCase("vivo")) {

                    batterySaverCheckVivo();

                } else if (brand.equalsIgnoreCase("oppo")) {
                    batterySaverCheckVivo();
                } else if (brand.equalsIgnoreCase("samsung")) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            @SuppressLint("BatteryLife") Intent intent = new Intent();
                            String packageName = context.getPackageName();
                            PowerManager pm = (PowerManager) context.getSystemService(POWER_SERVICE);
                            if (pm != null) {
                                if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                    intent.setData(Uri.parse("package:" + packageName));
                                    startActivity(intent);
                                } else {
                                    Common_Utils.showToast("Battery Saver mode is already disabled");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    KillerManager.doActionPowerSaving(context);
                }
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * On Android 6.0 (M) and later, asks the system to exempt this package from battery
     * optimisation unless it already is, in which case it shows a toast. Any failure to start the
     * intent is only printed.
     */
    public final void batterySaverCheckVivo() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                @SuppressLint("BatteryLife") Intent intent = new Intent();
                String packageName = context.getPackageName();
                PowerManager pm = (PowerManager) context.getSystemService(POWER_SERVICE);
                if (pm != null) {
                    if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                        intent.setData(Uri.parse("package:" + packageName));
                        startActivity(intent);
                    } else {
                        Common_Utils.showToast("Battery Saver mode is already disabled");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMobileNumberClick(String mobileNo) {
        Common_Utils.dialPhone(context, mobileNo);
    }

    @Override
    public void onEmailClick(String email) {
        Common_Utils.emailAdmin(context, email);
    }

    /**
     * A non-empty punch status starts the chronometer from the completed work time; an empty
     * status passes 0.
     */
    public final void showSessionCount(String punchStatus) {
        if (Common_Utils.isNotNullOrEmpty(punchStatus)) {
            showInfo(getStartTime());
        } else {
            showInfo(0);
        }
    }

    /**
     * Sets the chronometer base to elapsedRealtime minus the given total, so the display continues
     * from the time already worked; only a non-empty punch status sets it. Right after setBase the
     * default text may be "MM:SS" or "H:MM:SS" and is padded: "05:10" becomes "00:05:10" and
     * "1:05:10" becomes "01:05:10".
     */
    public final void showInfo(long base) {

        String punchStatus = shiftResult.getPunchStatus();
        long diff = SystemClock.elapsedRealtime() - base;

        if (Common_Utils.isNotNullOrEmpty(punchStatus)) {
            chronometer1.setBase(diff);
            CharSequence text = chronometer1.getText();

            if (text.length() == 5) {
                text = "00:" + text;
                chronometer1.setText(text);
            } else if (text.length() == 7) {
                text = "0" + text;
                chronometer1.setText(text);
            }

        }
        LogUtils.LOGD(EmpDashboard_Fragment.class, "Base  " + base + " " + diff);
    }

    /**
     * Returns 0 when there are no punches, otherwise the sum from getTotalWorkHour.
     */
    public final long getStartTime() {
        long sTime = 0;
        if (shiftResult.getPunchIns().size() > 0) {
            sTime = getTotalWorkHour();
        }
        LogUtils.LOGD(EmpDashboard_Fragment.class, "Start Time" + sTime);
        return sTime;
    }

    /**
     * Adds the DateTime_Parser.getTimeDiffSec values (milliseconds) of sessions that have a
     * punch-out; an open session is skipped. For example, sessions of 3,600,000 and 1,800,000 plus
     * one still open give 5,400,000.
     */
    public final long getTotalWorkHour() {
        List<PunchIn> punchInList = shiftResult.getPunchIns();
        long total = 0;
        for (int i = 0; i < punchInList.size(); i++) {
            PunchIn punchIn = punchInList.get(i);
            if (Common_Utils.isNotNullOrEmpty(punchIn.getPunchOut())) {
                long diff = DateTime_Parser.getTimeDiffSec(punchIn.getPunchIn(), punchIn.getPunchOut());
                total += diff;
            }
        }
        LogUtils.LOGD(ShiftListAdapter.class, "Punch duration" + total);
        return total;
    }


    /**
     * Another screen or service can ask for a reload; it is delivered on the main thread because
     * it touches views through the presenter callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CurrentShiftRefresh currentShiftRefresh) {
        if (currentShiftRefresh.isFlagRefresh()) {
            fetchShiftDetails("oncreate");
        }
    }

    /**
     * Delivered on the posting thread and only forwards the flag to BaseActivity's
     * setFlagLocation.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void isEnableLocation(CheckLocationEvent checkLocationEvent) {
        setFlagLocation(checkLocationEvent.isFlagLocation());
    }

    @Override
    public void onRefresh() {
        fetchShiftDetails("onrefresh");
    }

    public final void retryView() {
        fetchShiftDetails("oncreate");
    }

    /**
     * View ids that stay visible while progressEmpty shows loading or error, so the toolbar
     * remains usable.
     */
    @Override
    public List<Integer> getVisibleView() {
        List<Integer> views = new ArrayList<Integer>();
        views.add(R.id.coordinator_layout);
        views.add(R.id.appbar);
        views.add(R.id.toolbar);
        return views;
    }

    @Override
    public Activity currentActivity() {
        return this;
    }

    /**
     * Decides whether a call-out may still be requested: false once
     * DateTime_Parser.isValidAfterTime reports true for the shift end, otherwise true. The buffer
     * values parsed here do not change the result.
     */
    public static boolean checkValidCalledOutTime(ShiftResult shiftResult) {
        String punch_status = shiftResult.getPunchStatus();
        int punch_in_buffer = 0, punch_out_buffer = 0;

        if (Common_Utils.isNotNullOrEmpty(shiftResult.getPunch_in_buffer_time())) {
            punch_in_buffer = Integer.parseInt(shiftResult.getPunch_in_buffer_time());
        }
        if (Common_Utils.isNotNullOrEmpty(shiftResult.getPunch_out_buffer_time())) {
            punch_out_buffer = Integer.parseInt(shiftResult.getPunch_out_buffer_time());
        }

        if (DateTime_Parser.isValidAfterTime(shiftResult.getTo())) {
            return false;
        }

        return true;

    }

    /**
     * Returns true when the shift is inside its buffered window, or when it is currently punched
     * in and isValidPunchInFor24Hr accepts the start. Even then, if isValidAfterTime reports true
     * for the end and the status is not "punch_in", it returns false, so a finished shift cannot
     * be punched in again.
     */
    public static boolean checkValidTime(ShiftResult shiftResult) {
        String punch_status = shiftResult.getPunchStatus();
        int punch_in_buffer = 0, punch_out_buffer = 0;

        if (Common_Utils.isNotNullOrEmpty(shiftResult.getPunch_in_buffer_time())) {
            punch_in_buffer = Integer.parseInt(shiftResult.getPunch_in_buffer_time());
        }
        if (Common_Utils.isNotNullOrEmpty(shiftResult.getPunch_out_buffer_time())) {
            punch_out_buffer = Integer.parseInt(shiftResult.getPunch_out_buffer_time());
        }

        // && binds tighter than ||, so the 24-hour check applies only when the status is
        // "punch_in".
        if ((DateTime_Parser.isValidBufferDateTime_(shiftResult.getFrom(), shiftResult.getTo()) || !isPunchOut(punch_status) && DateTime_Parser.isValidPunchInFor24Hr(shiftResult.getFrom()))) {
            if (DateTime_Parser.isValidAfterTime(shiftResult.getTo())) {
                if (isPunchOut(punch_status)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Stricter variant used for the punch card: checkValidTime must also agree with
     * DateTime_Parser.isValidDateTime for start and end, except that a shift currently punched in
     * within the 24-hour rule always passes.
     */
    public static boolean checkValidTimeBtn(ShiftResult shiftResult) {
        String punch_status = shiftResult.getPunchStatus();
        int punch_in_buffer = 0, punch_out_buffer = 0;

        if (Common_Utils.isNotNullOrEmpty(shiftResult.getPunch_in_buffer_time())) {
            punch_in_buffer = Integer.parseInt(shiftResult.getPunch_in_buffer_time());
        }
        if (Common_Utils.isNotNullOrEmpty(shiftResult.getPunch_out_buffer_time())) {
            punch_out_buffer = Integer.parseInt(shiftResult.getPunch_out_buffer_time());
        }
        if ((checkValidTime(shiftResult) && DateTime_Parser.isValidDateTime(shiftResult.getFrom(), shiftResult.getTo())) || !isPunchOut(punch_status) && DateTime_Parser.isValidPunchInFor24Hr(shiftResult.getFrom())) {
            return true;
        }
        return false;
    }

    /**
     * Anything other than "punch_in" counts as punched out, including null, empty and "punch_out".
     */
    public static boolean isPunchOut(String punch_status) {
        boolean flagPunchOut = false;
        if (Common_Utils.isNotNullOrEmpty(punch_status)) {
            if (punch_status.equalsIgnoreCase("punch_in")) {
                flagPunchOut = false;
            } else {
                flagPunchOut = true;
            }
        } else {
            flagPunchOut = true;
        }
        return flagPunchOut;
    }

    /**
     * Switches the screen to another shift id and reloads; later requests and extras use the new
     * id.
     */
    public void notifyUpdate(String shiftId) {
        this.shiftId = shiftId;
        fetchShiftDetails("onrefresh");
    }

    @Override
    public int getActivityTitle() {
        return R.string.detail_shift;
    }

    @Override
    public int getLayout() {

        return R.layout.activity_shift_detail;
    }

    /**
     * Resumes a punch after a 500 ms delay on the UI thread. Cancelling and recreating the timer
     * drops any punch still waiting, so quick repeated triggers (a tap, the GPS dialog result, the
     * permission result) cause one punch. The battery percentage is read now and captured for the
     * delayed call.
     */
    public final void waitForActionDone() {
        String batterPercentage = securePreferences.getString(AppConstant.BatterPercentage);
        System.out.println("waitForAction waiting");
        timer.cancel();
        timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        punchClick(batterPercentage);
                                    }
                                });
                    }
                },
                500);
    }

    /**
     * Returns true only when the local shift log holds a shift id, a shift is loaded,
     * shiftValidate reports the logged start as recent, the logged id differs from this shift, and
     * the logged status is "punch_in". A null log, a missing id or the same shift all return
     * false.
     */
    public final boolean validateCurrentShift() {
        ShiftLogMaintain shiftLogMaintain = new ShiftLogMaintain();
        ShiftLogResult logResult = shiftLogMaintain.getCurentShiftLog();
        //1. Currentshiftlog is null or shiftID is Null or empty return false
        if (logResult != null && Common_Utils.isNotNullOrEmpty(logResult.getShift_id())) {
            String shift_id = logResult.getShift_id();
            String punch_status = logResult.getPunch_status();

            if ((shiftResult == null || !shiftValidate(logResult.getFrom()))) {

                // Another shift is still punched in
                if (shiftResult != null && !shift_id.equalsIgnoreCase(shiftResult.getId()) && punch_status.equalsIgnoreCase("punch_in")) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Returns true when isNextShift is set or at least 24 whole hours have passed since the given
     * start. For example, a start at 10:00 and a current time of 09:00 the next day gives 23
     * hours, so it returns false.
     */
    public final boolean shiftValidate(String from) {
        // True when a next shift was found or at least 24 hours passed since the given start
        boolean result = true;
        Date startDate = DateTime_Parser.getDateShift(from);
        Date currentDate = DateTime_Parser.getCurrentDateTime();

        long diff1 = currentDate.getTime() - startDate.getTime();
        // Integer division truncates, so 23 h 59 m still counts as 23.
        long diffHr1 = diff1 / (60 * 60 * 1000);
        if (isNextShift) {
            return true;
        }
        if (diffHr1 < 24) {
            result = false;
        }

        return result;
    }


    /**
     * Re-checks the time window just before punching, because the delay or a dialog may have
     * pushed the shift out of range; if it is no longer valid, or no shift is loaded, it refetches
     * instead.
     */
    public final void punchClick(String batterPercentage) {
        if (shiftResult == null || !checkValidTime(shiftResult)) {
            fetchShiftDetails("oncreate");
            return;
        }
        punchInOutCall(shiftResult, batterPercentage);
    }

    /**
     * Offers to punch out the shift held in the local log, not the shift on screen, using that
     * log's shift id in the request.
     */
    public final void onNotifyAlertPunchout(String batterPer) {
        ShiftLogMaintain shiftLogMaintain = new ShiftLogMaintain();
        ShiftLogResult logResult = shiftLogMaintain.getCurentShiftLog();
        String ogShiftId = logResult.getShift_id();

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage("Please do punch out ongoing shift.")
                .setCancelable(false)
                .setPositiveButton("Punch out", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        dialog.dismiss();

                        if (punchApiPresenter != null) {
                            punchApiPresenter.punch_out(getPunchParam(ogShiftId, batterPer));
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Static punch-out that does not use the presenter or the screen. On a successful status it
     * stops the local shift log for that id; on other responses it shows the server or parsed
     * error. A network failure shows the shift id as the toast text.
     */
    public static void punch_out(ShiftPunchParam shiftPunchParams) {
        String token = Common_Utils.getSecurePreferences().getString("token");
        Call<CommonResponseData> punchin = RestClient.getAtlantisClient().postPunchOut(token, shiftPunchParams);
        punchin.enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                if (response.isSuccessful()) {
                    CommonResponseData commonResponseData = response.body();
                    String Message = commonResponseData.getStatus().getMessage();
                    boolean flagStatus = ResponseHandle.getStatus(commonResponseData.getStatus());
                    if (flagStatus) {
                        clearLogPunchout(shiftPunchParams.getShift_id());
                    } else {
                        Common_Utils.showToast(Message);
                    }
                } else {
                    Common_Utils.showToast(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                Common_Utils.showToast(shiftPunchParams.getShift_id());
            }
        });
    }

    /**
     * Uses the application context, so it works without an activity; errors are only printed.
     */
    public static void clearLogPunchout(String shiftId) {
        try {
            ShiftLogMaintain.stopShiftLog(AtlantisApp.getAppContext(), shiftId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking message dialog whose single button closes it and refreshes the shift; showSuccess
     * for EODR updates uses it.
     */
    public void showDialog(final Activity activity, String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText(msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onRefresh();
            }
        });
        dialog.show();
    }

    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public void hideProgress() {
        Common_Utils.hideProgress();
    }


    @Override
    public void showExpensesProgress() {
        viewExpenses.setVisibility(View.GONE);
        progressBarExpenses.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the expense list and keeps the category and payment-method dropdown data;
     * openExpensesDialog and openExpensesViewDialog need both to be non-null.
     */
    @Override
    public void getExpenses(ExpensesItem expensesItem) {
        progressBarExpenses.setVisibility(View.GONE);
        getExpensesList(expensesItem.getExpenses());
        categoryDd = expensesItem.getCategoryDd();
        paymentMethodDd = expensesItem.getPaymentMethodDd();
    }

    /**
     * Handles success for expense deletion and call-out requests. Those two exact messages also
     * reload expenses, and every success reloads the shift.
     */
    @Override
    public void showSuccess(String message) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(message);
        if (message.equalsIgnoreCase("Expense deleted successfully.") || message.equalsIgnoreCase("Called out requested successfully.")) {
            shiftDetailPresenter.getExpenses(shiftId);

        }
        fetchShiftDetails("onrefresh");
    }

    @Override
    public void showEODRProgress() {
        Common_Utils.showProgress(context);
    }

    /**
     * Keeps the EODR details loaded for a draft, so submitEODR and callActivity send the latest
     * data.
     */
    @Override
    public void getEODRDetailsResult(EODRData data) {
        eodrData = data;
        Common_Utils.hideProgress();
    }

    @Override
    public void showEODRDetaialError(String message) {
        Common_Utils.hideProgress();
        progressBarEodr.setVisibility(View.GONE);
        progressEmpty.showContent();
    }

    /**
     * After an EODR update, the server message is shown in a dialog whose button reloads the
     * shift; with no message nothing is shown.
     */
    @Override
    public void showSuccess(EODRResponseData shiftData) {
        Common_Utils.hideProgress();
        String msg;
        if (shiftData != null && shiftData.getStatus() != null && Common_Utils.isNotNullOrEmpty(shiftData.getStatus().getMessage())) {
            msg = shiftData.getStatus().getMessage();
            showDialog(activity, msg);
        }

    }


    @Override
    public void showCopyList(List<EODRData> data) {
        progressEmpty.showContent();

    }

    @Override
    public void showCopyError(String message) {
        progressEmpty.showContent();
        Common_Utils.hideProgress();

    }

    @Override
    public void showExpensesError(String message) {
        progressBarExpenses.setVisibility(View.GONE);
        txtExpensesError.setText(message);
    }

    /**
     * Opens the expense editor for a new expense (null) or an existing one. It does nothing until
     * the dropdown data has loaded, so an early tap on "add" has no effect. The result comes back
     * as ExpenseResult and reloads expenses.
     */
    public final void openExpensesDialog(Expense expense) {
        if (categoryDd != null && paymentMethodDd != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("category", categoryDd);
            bundle.putParcelable("payment_method", paymentMethodDd);
            bundle.putString("shift_id", shiftId);
            if (expense != null) {
                bundle.putParcelable(AppConstant.Expenses, expense);
            }
            Intent intent = new Intent(this, ExpensesActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, ExpensesActivity.ExpenseResult);
        }

    }

    /**
     * Each row action indexes the list captured when the adapter was built; an out-of-range
     * position is caught and only printed.
     */
    public final void getExpensesList(List<Expense> expenses) {
        ShiftExpensesListAdapter coWorkerListAdapter = new ShiftExpensesListAdapter(context, expenses);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recycleviewExpenses.setLayoutManager(mLayoutManager);
        recycleviewExpenses.setItemAnimator(new DefaultItemAnimator());
        recycleviewExpenses.setAdapter(coWorkerListAdapter);
        recycleviewExpenses.setNestedScrollingEnabled(false);
        coWorkerListAdapter.setOnItemClickListener(new ShiftExpensesListAdapter.OnItemClickListener() {
            @Override
            public void onEdit(int position) {
                try {
                    Expense expense = expenses.get(position);
                    openExpensesDialog(expense);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDelete(int position) {
                try {
                    onDeleteAlert(position, expenses);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemClick(int position) {
                try {
                    Expense expense = expenses.get(position);
                    openExpensesViewDialog(expense);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletion waits for confirmation; the presenter reports back through showSuccess, which
     * reloads expenses and the shift.
     */
    public final void onDeleteAlert(final int pos, final List<Expense> expenseList1) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder1.setTitle(AppConstant.App_Name);
        builder1.setMessage("Do you want to delete selected Expense?");
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int id) {
                        dialog.dismiss();
                        try {
                            // The id is read when "Yes" is tapped, from the list captured when the
                            // dialog was built.
                            String expenseId = String.valueOf(expenseList1.get(pos).getId());
                            shiftDetailPresenter.deleteExpenses(shiftId, expenseId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        builder1.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Rebuilds the EODR adapter over the shared eodrLogList with the parent EODR status. Row edit,
     * view and submit actions are guarded against repeated taps. onEODRget loads full details only
     * while the parent status contains "draft" and a shift id is known.
     */
    public final void getEODRList(List<EODRLog> eodrLogs, String parentStatus, String projectId) {
        eodrLogListAdapter = new EODRLogListAdapter(context, eodrLogList, parentStatus);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recycleviewEodr.setLayoutManager(mLayoutManager);
        recycleviewEodr.setItemAnimator(new DefaultItemAnimator());
        recycleviewEodr.setAdapter(eodrLogListAdapter);
        recycleviewEodr.setNestedScrollingEnabled(false);
        eodrLogListAdapter.setOnItemClickListener(new EODRLogListAdapter.OnItemClickListener() {
            @Override
            public void onEdit(int position) {
                if (Common_Utils.handleMultipleClick()) {
                    callActivity("edit");
                }
            }

            @Override
            public void onView(int position) {
                if (Common_Utils.handleMultipleClick()) {
                    callActivity("view");
                }
            }

            @Override
            public void onSubmitEODR(int position) {
                if (Common_Utils.handleMultipleClick()) {
                    dialog();
                }
            }

            @Override
            public void onItemClick(int position) {
                if (Common_Utils.handleMultipleClick()) {
                    callActivity("view");
                }
            }

            @Override
            public void onEODRget(int positon) {
                if (Common_Utils.isNotNullOrEmpty(parentStatus) && parentStatus.contains("draft")) {
                    if (Common_Utils.isNotNullOrEmpty(shiftId)) {
                        GetEODRequest getEODRequest = new GetEODRequest();
                        getEODRequest.setShiftId(shiftId);
                        eodrPresenter.getEODRDetails("oncreate", getEODRequest);
                    }
                }

            }
        });
    }

    /**
     * Confirmation before submitting; submitEODR is posted to the UI thread after the dialog
     * closes.
     */
    public void dialog() {
        new AlertDialog.Builder(context)
                .setTitle("Beacon")
                .setMessage("Do you want to submit EODR?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        dialog.dismiss();

                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                submitEODR();
                            }
                        });
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        dialog.dismiss();

                    }
                }).show();
    }

    /**
     * Sends the cached EODR with status "final". Each check stops at the first failure with its
     * toast, in this order: assets text non-empty, today's tasks present, tomorrow's tasks
     * present. A missing EODR id then means nothing is sent and no toast appears. A null eodrData
     * does nothing.
     */
    public void submitEODR() {

        if (eodrData != null) {
            EODRDataRequest eodrDataRequest = new EODRDataRequest();
            eodrDataRequest.setStatus("final");
            if (eodrData.getTaskCompletedToday() != null) {
                eodrDataRequest.setTaskCompletedToday(eodrData.getTaskCompletedToday());
            }
            if (eodrData.getTaskForTomorrow() != null) {
                eodrDataRequest.setTaskForTomorrow(eodrData.getTaskForTomorrow());
            }
            if (Common_Utils.isNotNullOrEmpty(eodrData.getApAssestOnsite())) {
                eodrDataRequest.setApAssestOnsite(eodrData.getApAssestOnsite());
            }
            if (Common_Utils.isNotNullOrEmpty(eodrData.getApAssestOnsite())) {
                if (eodrData.getTaskCompletedToday() != null) {
                    if (eodrData.getTaskForTomorrow() != null) {
                        if (Common_Utils.isNotNullOrEmpty(eodrData.getId())) {
                            eodrPresenter.updateEODR(eodrData.getId(), eodrDataRequest);
                        }
                    } else {
                        Common_Utils.showToast("Task for tomorrow should not be empty. ");
                    }
                } else {
                    Common_Utils.showToast("Task completed today should not be empty. ");
                }
            } else {
                Common_Utils.showToast("AP Assets Onsite must be at least 5 characters.");
            }

        }
    }

    /**
     * Same bundle as openExpensesDialog but opens the read-only viewer; it uses the same request
     * code, so returning from it also reloads expenses.
     */
    public final void openExpensesViewDialog(Expense expense) {
        if (categoryDd != null && paymentMethodDd != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("category", categoryDd);
            bundle.putParcelable("payment_method", paymentMethodDd);
            bundle.putString("shift_id", shiftId);
            if (expense != null) {
                bundle.putParcelable(AppConstant.Expenses, expense);
            }
            Intent intent = new Intent(this, ExpenseViewActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, ExpensesActivity.ExpenseResult);
        }

    }

    public void refreshExpenseList() {
        shiftDetailPresenter.getExpenses(shiftId);
    }


    /**
     * Lists the shift's call-out reasons and sends the chosen one to a confirmation dialog.
     * Nothing happens when the list is null or empty. shiftResult must already be loaded, which
     * holds because the call-out button is only shown after a fetch.
     */
    public final void dialogCalledOut() {

        if (shiftResult.getCalledOutReasonsList() != null && !shiftResult.getCalledOutReasonsList().isEmpty()) {
            List<CalledOutReasons> calledOutReasons = shiftResult.getCalledOutReasonsList();
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
            LayoutInflater inflater = LayoutInflater.from(this);
            final View view = inflater.inflate(R.layout.custom_dialog_calledout_reason, null);
            builder.setView(view);
            ListView listView = (ListView) view.findViewById(R.id.listview);
            CustomArrayAdapter customArrayAdapter = new CustomArrayAdapter(context, calledOutReasons);
            listView.setAdapter(customArrayAdapter);
            builder.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.setCancelable(false);

            final AlertDialog dialog = builder.create();

            dialog.show();
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    CalledOutReasons calledOutReason = calledOutReasons.get(position);
                    onCalledOutConfirm(calledOutReason);
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * "Yes" sends the call-out request for this shift; "Dismiss" goes back to the reason list so a
     * different reason can be chosen.
     */
    public final void onCalledOutConfirm(final CalledOutReasons calledOutReason) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage("Do you want to call out of this shift for below reason?\n'" + calledOutReason.getName() + "'");
        builder.setCancelable(false);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                dialog.dismiss();
                calloutFlag = true;
                shiftDetailPresenter.calledOutShift(shiftId, calledOutReason.getId());
            }
        });

        builder.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                dialog.dismiss();
                dialogCalledOut();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Maps the call-out status, ignoring case: Pending to the accent colour, Approved to green,
     * Unapproved to red, and anything else, including null, to grey.
     */
    public final int getStatusColor(String status) {
        int color;
        if (Common_Utils.isNotNullOrEmpty(status) && status.equalsIgnoreCase("Pending")) {
            color = colorPrimary;
        } else if (Common_Utils.isNotNullOrEmpty(status) && status.equalsIgnoreCase("Approved")) {
            color = colorGreen;
        } else if (Common_Utils.isNotNullOrEmpty(status) && status.equalsIgnoreCase("Unapproved")) {
            color = colorReject;
        } else {
            color = colorExpired;
        }
        return color;
    }

    /**
     * Requests fine, coarse and background location together through Dexter. Only a full grant
     * resumes the punch; a permanent denial opens the guidance to change it in app settings, and
     * both can happen in one report.
     */
    public final void requestPermissions() {

        Dexter.withActivity(ShiftDetailActivity.this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            waitForActionDone();
                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showCustomAllowAllSetting();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The rationale step is skipped and the request continues directly.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(context, "Error occurred! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Confirmation before punching out. The button labelled "YES" is registered as the negative
     * button and sends the punch-out; the one labelled "NO" only closes the dialog.
     */
    public final void punchoutAlertDialog(String shiftId, String batterPer) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Crewline").setMessage("Are you sure? Do you want to punchout the shift?")
                .setCancelable(false)
                .setNegativeButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        punchApiPresenter.punch_out(getPunchParam(shiftId, batterPer));
                        dialog.cancel();
                    }
                })

                .setPositiveButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Explains how to allow location all the time and opens this app's details page in system
     * settings with request code 101, which onActivityResult does not handle; the refetch on
     * return comes from onRestart.
     */
    public final void showCustomAllowAllSetting() {
        View customLayout = getLayoutInflater().inflate(R.layout.steps_allow_all_time_location_permission, null);
        Button btnSetting = customLayout.findViewById(R.id.btn_setting);
        TextView closeBtn = customLayout.findViewById(R.id.ib_cross);

        builder = new AlertDialog.Builder(context).setView(customLayout);

        final AlertDialog dialog = builder.create();

        dialog.show();

        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                ShiftDetailActivity.this.startActivityForResult(intent, 101);
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
    }

    /**
     * Disclosure shown before asking for background location. Its confirm button starts
     * requestPermissions, and its policy text opens the privacy policy page in a browser.
     */
    public final void showSettingCustom() {
        View customLayout = getLayoutInflater().inflate(R.layout.steps_allow_all_time_permission_disclouser, null);
        Button btnDialog = customLayout.findViewById(R.id.btn_dialog);
        Button btnSteps = customLayout.findViewById(R.id.btn_steps);
        TextView closeBtn = customLayout.findViewById(R.id.ib_cross);

        builder = new AlertDialog.Builder(context).setView(customLayout);

        final AlertDialog dialog = builder.create();

        dialog.show();


        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                requestPermissions();

            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });


        TextView policyText = customLayout.findViewById(R.id.text_dialog_policy);

        policyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://admin.crewline.example/api/v1/privacy-policy"));
                startActivity(browserIntent);


            }
        });
    }

    /**
     * Keeps every link inside the WebView instead of handing it to a browser.
     */
    public class WebViewController extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);

            return true;
        }
    }


}
