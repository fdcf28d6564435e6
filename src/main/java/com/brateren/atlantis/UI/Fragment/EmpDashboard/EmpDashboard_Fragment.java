/*
 * Drives the employee dashboard screen. It loads the technician's past, current and upcoming
 * shifts through FragDashboardPresenter and shows them in three RecyclerViews. A tap on a current
 * shift becomes a punch-in or punch-out request sent through PunchApiPresenter. A punch tap
 * travels through punchClick, the location-permission helpers, waitForActionDone, punchClickk,
 * checkLocationPunch, punchClick(String), punchInOutCall and punchInCall; the selected shift is
 * kept in shiftResult and its list position in headerPos and childPos, so the flow can resume
 * after a GPS or permission dialog. Around that core it keeps the GPS button, location header and
 * battery-optimization banner in step with device state, stores the carrier name and last location
 * in SecurePreferences for later punch requests, reacts to EventBus events while started, and
 * opens brand-specific dialogs that guide the user through power-saving, autostart and app-locking
 * settings.
 */
package com.brateren.atlantis.UI.Fragment.EmpDashboard;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.R;
import com.brateren.atlantis.Pojo.ShiftLogResult;
import com.brateren.atlantis.Pojo.Shift_Item.AllCurrentShiftData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.Pojo.UserAppInfo_Item.UserAppInfoParam;
import com.brateren.atlantis.UI.API.Punch.PunchApiPresenter;
import com.brateren.atlantis.UI.API.Punch.PunchApiPresenterImpl;
import com.brateren.atlantis.UI.API.Punch.PunchApiView;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.UI.Adapter.TempCurrentShiftListAdapter;
import com.brateren.atlantis.UI.Custom_Widget.AutoFitView.AutofitTextView;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;
import com.brateren.atlantis.UI.Event.BetteryCurrentShiftRefresh;
import com.brateren.atlantis.UI.Event.CheckLocationEvent;
import com.brateren.atlantis.UI.Event.CurrentShiftRefresh;
import com.brateren.atlantis.UI.Event.DoAutoPunchOut;
import com.brateren.atlantis.UI.Event.GPSCurrentShiftRefresh;
import com.brateren.atlantis.UI.Event.HideAndShowBenchedUnpaid;
import com.brateren.atlantis.UI.Event.HideShiftNotification;
import com.brateren.atlantis.UI.Event.SaveLatLong;
import com.brateren.atlantis.UI.Fragment.BaseFragmentDashBoard;
import com.brateren.atlantis.UI.Service.MyLocationService;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.GPS_Location.GPSTracker;
import com.brateren.atlantis.Utils.PermissionDialogView;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.Utils.ShiftLogMaintain;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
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
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.thelittlefireman.appkillermanager.managers.KillerManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import permission.auron.com.permissionhelper.PermissionResult;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the callback target for both presenters, all three shift adapters, the swipe-to-refresh
 * widget, toolbar button clicks, the Google API client connection and EasyPermissions, so most
 * methods below are entered from one of those sources rather than called directly.
 */
public class EmpDashboard_Fragment extends BaseFragmentDashBoard implements FragDashboardView, SwipeRefreshLayout.OnRefreshListener,
        PunchApiView, TempCurrentShiftListAdapter.OnItemClickListener,
        View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks,
        EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks, FutureShiftAdapter.OnItemClickListener, PastShiftAdapter.OnItemClickListener {

    /**
     * Label for the retry action that showNoConnection and showShiftError pass to the empty-state
     * view together with settingClickListener.
     */
    @BindString(R.string.retry)
    public String strRetry;

    @BindView(R.id.recycleview)
    public EmptyRecyclerView recycleview;

    @BindView(R.id.recycleview_future)
    public EmptyRecyclerView recycleviewFuture;

    @BindView(R.id.recycleview_past)
    public EmptyRecyclerView recycleviewPast;

    /**
     * Assigned in initAutoUpdate and also used by the install listener and the snackbar action, so
     * those must only run after initAutoUpdate has assigned it.
     */
    public AppUpdateManager appUpdateManager;

    /**
     * Asks Google Play for update info. When an immediate update is both available and allowed, it
     * starts the blocking update flow under request code 11; any other availability leaves the
     * dashboard untouched.
     */
    public final void initAutoUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(getActivity());
        final com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Both checks must hold: an available update that Play does not allow as immediate
                // falls through, and nothing is started.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, getActivity(), 11);
                        // The host activity is finished right after the update flow is launched,
                        // so the dashboard is not left running behind it.
                        getActivity().finish();
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                }
            }
        });
    }

    /**
     * Reacts to install progress. Once the download finishes it shows the install snackbar and
     * closes the activity; once installation completes it detaches itself from appUpdateManager
     * before closing.
     */
    public InstallStateUpdatedListener installStateUpdatedListener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForUserConfirmation();
            getActivity().finish();
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            // Unregistering before finishing keeps the listener from firing again for the same
            // install.
            appUpdateManager.unregisterListener(this.installStateUpdatedListener);
            getActivity().finish();
        }
    };
    public Snackbar snackbar;
    public Activity activity;

    /**
     * Keeps at most one indefinite update snackbar on screen: any shown or queued one is dismissed
     * before a new one is built whose action calls completeUpdate on appUpdateManager. It reads
     * the content view and strings through the activity field, so that field must be set before
     * this runs.
     */
    public final void popupSnackbarForUserConfirmation() {
        // isShownOrQueued also covers a snackbar that is not yet visible, so a queued duplicate is
        // dropped as well.
        if (snackbar != null && snackbar.isShownOrQueued()) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(activity.getString(R.string.install), view -> appUpdateManager.completeUpdate());
        snackbar.show();
    }

    /**
     * Shared by every dialog method in this class; each one overwrites it with a fresh builder
     * before creating its own dialog, so it never carries settings from one dialog into the next.
     */
    public static AlertDialog.Builder builder;
    /**
     * Banner that the battery checks show while this package is still subject to battery
     * optimization and hide otherwise.
     */
    @BindView(R.id.ll_battery_condition)
    public LinearLayout llBatteryCondition;
    /**
     * Header holding the location line; checkCurrentLocation shows it only while the travel-shift
     * flag is off.
     */
    @BindView(R.id.ll_main)
    @NonNull
    public LinearLayout lvHeader;

    @BindView(R.id.progress_empty)
    public ProgressRelativeLayout progressEmpty;

    @BindView(R.id.realtive_main)
    public RelativeLayout realtiveMain;

    @BindView(R.id.txt_battery_condition)
    public AutofitTextView txtBatteryCondition;
    @BindView(R.id.btn_battey_saver_)
    public Button btnBatterySaver_;

    /**
     * Card shown only by ShowBenchedError; every other result callback hides it again.
     */
    @BindView(R.id.card_view_benched)
    public LinearLayout cardViewBenched;

    /**
     * Shows the current coordinates with a timestamp, or a location-unavailable message, as
     * written by checkCurrentLocation.
     */
    @BindView(R.id.txt_date)
    public AutofitTextView txtDate;

    /**
     * Carries the benched-state message and is also overwritten by the SaveLatLong handler with
     * the accumulated location log.
     */
    @BindView(R.id.txt_show_message)
    public TextView txtShowMessage;

    @BindView(R.id.txt_shift_reason)
    public TextView txtShiftReason;

    @BindView(R.id.txt_shift_date)
    public TextView txtShiftDate;

    @BindView(R.id.txt_future_shift_title)
    public TextView txtFutureShift;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Grows by one entry for each SaveLatLong event whose flag is set; it is never cleared while
     * the fragment lives.
     */
    public List<UserAppInfoParam> userAppInfoParamList;
    /**
     * Groups of current shifts, each holding its own ShiftResult list. The adapter keeps this same
     * list object, so refreshes clear and refill it in place instead of reassigning it.
     */
    public List<AllCurrentShiftData> shiftResultList;

    /**
     * Same in-place rule as shiftResultList, for the upcoming-shift adapter.
     */
    public List<AllCurrentShiftData> futureShiftList;

    public List<AllCurrentShiftData> pastShiftResult;

    /**
     * The shift chosen for the current punch. It is set in punchClickk and then read by
     * punchClick(String), punchInOutCall, validLocation, validateCurrentShift and
     * checkLocationPunch; it stays null until the first punch tap reaches punchClickk.
     */
    public ShiftResult shiftResult;
    public SecurePreferences securePreferences;
    public Context context;
    /**
     * Sends punch_in and punch_out requests and reports back through showPunchProgress, onError
     * and onSuccess.
     */
    public PunchApiPresenter punchApiPresenter;
    public GPSTracker gpsTracker;
    public FragDashboardPresenter fragDashboardPresenter;
    public TempCurrentShiftListAdapter shiftListAdapter;

    public FutureShiftAdapter futureShiftListAdapter;
    public PastShiftAdapter pastShiftListAdapter;
    public FusedLocationProviderClient fusedLocationProviderClient;

    public Button btnGPS;
    public ImageView btn_refresh;
    /**
     * Last position read by getMyLocation; refreshed at init, on every resume and on
     * pull-to-refresh.
     */
    public double myLat, myLong;
    /**
     * Mirrors whether the GPS provider was enabled at the last checkGPS call. It picks the GPS
     * button colour and decides which permission path a punch tap takes.
     */
    public boolean isEnableGPS;
    /**
     * Punch radius of the selected shift's site, copied from its address in punchClickk and
     * validLocation and passed to GPSTracker.validLocation.
     */
    public Double radius;
    public Toolbar toolbar;
    /**
     * Replaced on every waitForActionDone call, because a cancelled Timer cannot accept new tasks.
     */
    public Timer timer = new Timer();
    /**
     * Set while a location-settings resolution dialog is pending, so locationChecker does not
     * start a second one; cleared in onActivityResult for request 1000.
     */
    public boolean isGSPSettings = false;

    /**
     * Position of the tapped shift, saved by the adapter punch callback so that onActivityResult
     * and the permission dialogs can resume the same punch later.
     */
    public int headerPos, childPos;
    /**
     * Set in onPause and consumed in onResume, so shifts are re-fetched only when the screen
     * returns from a pause, not on the first resume.
     */
    public boolean flagState;

    /**
     * Attaches an empty argument bundle; the fragment reads nothing from its arguments.
     */
    public static EmpDashboard_Fragment newInstance() {
        EmpDashboard_Fragment fragment = new EmpDashboard_Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Layout, title and custom-toolbar flag are supplied to BaseFragmentDashBoard through these
     * overrides.
     */
    @Override
    public int getLayout() {
        return R.layout.frag_emp_dashboard;
    }

    @Override
    public int getTitle() {
        return R.string.dashboard;
    }

    @Override
    public boolean hasCustomToolbar() {
        return true;
    }


    /**
     * Runs setup in a fixed order. Context, toolbar and preferences come first because init,
     * checkGPS and the carrier lookup all read them. The battery-saver button listener, the
     * battery banner check and the update check come last.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        toolbar = getToolbar();
        securePreferences = Common_Utils.getSecurePreferences();

        // Asks for phone-state access under request code 100 when it is missing; the answer
        // arrives in onRequestPermissionsResult, which then stores the carrier name.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    100);
        }

        // init must come before checkGPS and colorChangeGPS because it binds btnGPS from the
        // toolbar menu, and both methods write to that button.
        init();
        checkGPS();
        colorChangeGPS();
        getNetworkPrivider();

        // Opens the combined battery, autostart and app-locking dialog and re-reads the battery
        // state and carrier name around it; any exception from these steps is only printed.
        btnBatterySaver_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    batterySaverCheck1();
                    openBatteryAutostartAppPiningDialog();
                    String manufacturer = Build.BRAND.toLowerCase();

                    batterySaverCheck1();
                    getNetworkPrivider();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Sets the banner once at start-up; batterySaverCheck1 repeats the check on later
        // refreshes.
        batterySaverCheck();
        initAutoUpdate();
    }

    /**
     * Requests phone permissions under code 100 only when both READ_PHONE_NUMBERS and
     * READ_PHONE_STATE are missing. Otherwise it stores a non-empty network operator name under
     * network_provider. setNetworkProvider always runs afterwards and may overwrite that value.
     */
    public final void getNetworkPrivider() {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_NUMBERS)
                    != PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE}, 100);
            } else {
                String carrierName = manager.getNetworkOperatorName();

                String brand = Build.MANUFACTURER;
                String model = Build.MODEL;
                SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
                if (Common_Utils.isNotNullOrEmpty(carrierName)) {
                    securePreferences.put("network_provider", carrierName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block whatever the permission outcome, so the SIM-based lookup still
        // writes its own value.
        setNetworkProvider();

    }

    /**
     * Chooses the carrier name stored under network_provider, which getPunchParam later sends with
     * each punch. One brand always uses the network operator name, falling back to a dash. Other
     * devices on API 23 and up prefer subscription display names, and older devices use the
     * operator name.
     */
    public final void setNetworkProvider() {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String carrierNameSim1 = manager.getNetworkOperatorName();
            String tmpCarrierName = manager.getSimOperatorName();
            String brandName = Build.BRAND.toLowerCase();
            // The brand is lower-cased before the comparison, so any letter case of this one brand
            // takes this branch.
            if (Common_Utils.isNotNullOrEmpty(brandName) && brandName.equalsIgnoreCase("vivo")) {
                SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
                if (Common_Utils.isNotNullOrEmpty(carrierNameSim1)) {
                    securePreferences.put("network_provider", carrierNameSim1);
                } else {
                    securePreferences.put("network_provider", "-");
                }

            } else {
                String carrierName = null;
                if (Build.VERSION.SDK_INT > 22) {
                    SubscriptionManager manu = SubscriptionManager.from(getActivity());

                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED) {
                        // With two or more active subscriptions, the first SIM's display name is
                        // preferred and the second one's replaces the SIM operator name as the
                        // fallback.
                        if (manu.getActiveSubscriptionInfoCount() > 1) {
                            List<SubscriptionInfo> simList = manu.getActiveSubscriptionInfoList();
                            SubscriptionInfo infoSim1 = simList.get(0);
                            SubscriptionInfo infoSim2 = simList.get(1);
                            carrierName = infoSim1.getDisplayName().toString();
                            tmpCarrierName = infoSim2.getDisplayName().toString();

                        } else {
                            carrierName = manager.getNetworkOperatorName();
                        }
                    } else {
                        // Without phone-state access, subscription data cannot be read. The
                        // network operator name is stored, then the SIM operator name if the first
                        // is empty, and permission is requested again under code 100.
                        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
                        if (Common_Utils.isNotNullOrEmpty(carrierNameSim1)) {
                            securePreferences.put("network_provider", carrierNameSim1);
                        } else if (Common_Utils.isNotNullOrEmpty(tmpCarrierName)) {
                            securePreferences.put("network_provider", tmpCarrierName);
                        }

                        if (ContextCompat.checkSelfPermission(context,
                                Manifest.permission.READ_PHONE_STATE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE}, 100);
                        }
                        // Returns early so the shared store step below does not overwrite what
                        // this branch just wrote.
                        return;
                    }
                } else {
                    carrierName = manager.getNetworkOperatorName();
                }

                // An empty carrier name falls back to tmpCarrierName, which is either the SIM
                // operator name or the second SIM's display name; that fallback may itself be
                // empty.
                SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
                if (Common_Utils.isNotNullOrEmpty(carrierName)) {
                    securePreferences.put("network_provider", carrierName);
                } else {
                    securePreferences.put("network_provider", tmpCarrierName);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the fragment's working state: location helpers, presenters, the three shift lists and
     * their adapters, the toolbar GPS and refresh buttons, and, for the technician role, the first
     * shift fetch.
     */
    public final void init() {
        gpsTracker = getGpsTracker();
        // getMyLocation creates a GPSTracker if getGpsTracker returned none, and it sends the
        // location broadcast before any list exists.
        getMyLocation();
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
        userAppInfoParamList = new ArrayList<>();
        securePreferences = Common_Utils.getSecurePreferences();
        fragDashboardPresenter = new FragDashboardPresenterImpl(this);
        punchApiPresenter = new PunchApiPresenterImpl(this);

        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
        // The lists are created before the recycler setups below, which hand these exact objects
        // to their adapters.
        shiftResultList = new ArrayList<>();
        futureShiftList = new ArrayList<>();
        pastShiftResult = new ArrayList<>();
        CurrentRecyclerViewInit();
        futureRecyclerViewInit();
        pastRecyclerViewInit();
        swipeRefreshLayout.setOnRefreshListener(this);
        // btnGPS and btn_refresh are bound only here and only when a toolbar exists;
        // colorChangeGPS, checkGPS and hideAndShow write to them afterwards.
        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.toolbar_emp);

            MenuItem menuItem = toolbar.getMenu().findItem(R.id.action_gps);
            MenuItem menuItemRefresh = toolbar.getMenu().findItem(R.id.action_refresh);

            View view = menuItem.getActionView();
            View viewRefresh = menuItemRefresh.getActionView();

            btnGPS = view.findViewById(R.id.btn_gps);
            btn_refresh = viewRefresh.findViewById(R.id.btn_refresh);
            btnGPS.setOnClickListener(this);
            btn_refresh.setOnClickListener(this);
        }


        // Only the technician role triggers the initial fetch; for other roles the lists stay
        // empty until a refresh or an event.
        String role = securePreferences.getString("role");

        if (Common_Utils.isNotNullOrEmpty(role) && role.equalsIgnoreCase(AppConstant.LOGIN_Technician_ROLE)) {
            fetchCurrentShift("oncreate");
        }


        String gpsProvider = android.provider.Settings.Secure.getString(getActivity().getContentResolver(), android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

        if (gpsProvider != null) {
            gpsProvider.equals("");
        }
        colorChangeGPS();
    }

    /**
     * Binds the current-shift adapter to shiftResultList and registers this fragment for its item
     * and punch callbacks.
     */
    public final void CurrentRecyclerViewInit() {
        shiftListAdapter = new TempCurrentShiftListAdapter(context, shiftResultList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(mLayoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());
        recycleview.setAdapter(shiftListAdapter);
        shiftListAdapter.setOnItemClickListener(this);
    }

    /**
     * Same setup for upcoming shifts, routing taps to onItemClickFuture.
     */
    public final void futureRecyclerViewInit() {
        futureShiftListAdapter = new FutureShiftAdapter(context, futureShiftList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewFuture.setLayoutManager(mLayoutManager);
        recycleviewFuture.setItemAnimator(new DefaultItemAnimator());
        recycleviewFuture.setAdapter(futureShiftListAdapter);
        futureShiftListAdapter.setOnItemClickListener(this);
    }

    /**
     * Same setup for past shifts, routing taps to onItemClickPast.
     */
    public final void pastRecyclerViewInit() {
        pastShiftListAdapter = new PastShiftAdapter(context, pastShiftResult);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewPast.setLayoutManager(mLayoutManager);
        recycleviewPast.setItemAnimator(new DefaultItemAnimator());
        recycleviewPast.setAdapter(pastShiftListAdapter);
        pastShiftListAdapter.setOnItemClickListener(this);
    }


    /**
     * Green background when GPS was last seen enabled, accent background otherwise; btnGPS must
     * already be bound by init.
     */
    public void colorChangeGPS() {
        if (isEnableGPS) {
            btnGPS.setBackgroundResource(R.drawable.btn_green_selector);
        } else {
            btnGPS.setBackgroundResource(R.drawable.btn_accent_selector);
        }
    }

    /**
     * Reads the tracker's current position into myLat and myLong and broadcasts it through
     * updateLocation, which may also start MyLocationService.
     */
    public final void getMyLocation() {
        if (gpsTracker == null) {
            gpsTracker = new GPSTracker(context);
        }

        LatLng latLng = gpsTracker.getCurrentLocation();
        myLat = latLng.latitude;
        myLong = latLng.longitude;

        updateLocation(myLat, myLong);

        distance(myLat, myLong, 19.206978000029437, 73.13717556137695, 'K');
    }

    /**
     * Opens the detail screen for the tapped current shift. The isOngoing extra is true only when
     * the shift's id matches, ignoring case, the id that ShiftLogMaintain.firstShiftEnable returns
     * for its group.
     */
    @Override
    public void onItemClick(int groupPosition, int childPosition) {

        ShiftResult eachShiftResult = shiftResultList.get(groupPosition).getShiftResultList().get(childPosition);
        String Shiftdata = "";
        Shiftdata = ShiftLogMaintain.firstShiftEnable(shiftResultList.get(groupPosition).getShiftResultList());
        boolean flagPunchOut = false;

        // flagPunchOut only feeds the isOngoing extra; no punch is sent from this tap.
        if (Shiftdata.equalsIgnoreCase(eachShiftResult.getId())) {
            flagPunchOut = true;

        } else {
            flagPunchOut = false;
        }
        onShiftDetail(eachShiftResult.getId(), flagPunchOut);
        try {
            double workSiteLat = eachShiftResult.getProject().getAddress().getLat();
            double workSiteLong = eachShiftResult.getProject().getAddress().get_long();
            distance(myLat, myLong, 19.206978000029437, 73.13717556137695, 'K');
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point of a punch tap. The positions are stored first so later steps can resume the
     * punch; nothing happens without network or when the tapped group is empty.
     */
    @Override
    public void punchClick(int headerPos, int childPos) {
        this.headerPos = headerPos;
        this.childPos = childPos;
        if (Common_Utils.isNetworkAvailable()) {
            if (!shiftResultList.isEmpty()) {
                if (!shiftResultList.get(headerPos).getShiftResultList().isEmpty()) {
                    ShiftResult eachShiftResult = shiftResultList.get(headerPos).getShiftResultList().get(childPos);
                    securePreferences = Common_Utils.getSecurePreferences();
                    // The shift's travel-only value is written to preferences before
                    // getTravelShiftFlag is read below.
                    securePreferences.put("travelShiftOnlyFlag", eachShiftResult.getIs_travel_only_shift());
                    String Sting = "+++++++++++punchClick:0 " + Common_Utils.getTravelShiftFlag1stTime() + " Travel Only" + Common_Utils.getTravelShiftFlag() + " Response" + eachShiftResult.getIs_travel_only_shift();
                    securePreferences = Common_Utils.getSecurePreferences();
                    // With the travel flag set, the punch goes straight to the delayed step.
                    // Otherwise, GPS off leads to the settings-oriented permission path, and GPS
                    // on leads to the path that continues the punch once permission is granted.
                    if (Common_Utils.getTravelShiftFlag()) {
                        waitForActionDone(headerPos, childPos);
                    } else {
                        if (!isEnableGPS) {
                            getPermissionLocationOnPunchIn();
                        } else {
                            getPermissionOnPunchIn(headerPos, childPos);
                        }
                    }
                }
            }
        }
    }

    /**
     * Adapter-triggered refresh: re-checks GPS, re-fetches shifts and updates the battery banner.
     */
    @Override
    public void onAutoRefresh() {
        checkGPS();
        fetchCurrentShift("onrefresh");
        batterySaverCheck1();
    }

    /**
     * Same detail navigation as onItemClick, for an upcoming shift. Any exception, such as a
     * missing project or address, is only printed, and by then the detail screen has already been
     * started.
     */
    @Override
    public void onItemClickFuture(int groupPosition, int childPosition) {
        try {
            ShiftResult shiftResultFuture = futureShiftList.get(groupPosition).getShiftResultList().get(childPosition);
            String Shiftdata = "";
             Shiftdata = ShiftLogMaintain.firstShiftEnable(futureShiftList.get(groupPosition).getShiftResultList());
            boolean flagPunchOut = false;

            if (Shiftdata.equalsIgnoreCase(shiftResultFuture.getId())){
                flagPunchOut = true;

            }else {
                flagPunchOut = false;
            }
            onShiftDetail(shiftResultFuture.getId(),flagPunchOut);
            double workSiteLat = shiftResultFuture.getProject().getAddress().getLat();
            double workSiteLong = shiftResultFuture.getProject().getAddress().get_long();
            distance(myLat, myLong, 19.206978000029437, 73.13717556137695, 'K');
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void punchClickFuture(int groupPosition, int childPosition) {

    }


    /**
     * Past-shift variant of the detail navigation, with the same isOngoing rule.
     */
    @Override
    public void onItemClickPast(int groupPosition, int childPosition) {

        try {
            ShiftResult shiftResultPast = pastShiftResult.get(groupPosition).getShiftResultList().get(childPosition);

            String Shiftdata = "";
            Shiftdata = ShiftLogMaintain.firstShiftEnable(pastShiftResult.get(groupPosition).getShiftResultList());

            boolean flagPunchOut = false;

            if (Shiftdata.equalsIgnoreCase(shiftResultPast.getId())){
                flagPunchOut = true;

            }else {
                flagPunchOut = false;
            }

            onShiftDetail(shiftResultPast.getId(),flagPunchOut);
            double workSiteLat = shiftResultPast.getProject().getAddress().getLat();
            double workSiteLong = shiftResultPast.getProject().getAddress().get_long();
            distance(myLat, myLong, 19.206978000029437, 73.13717556137695, 'K');
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void punchClickPast(int groupPosition, int childPosition) {

    }

    /**
     * Refresh requested from the upcoming list, doing the same three steps as onAutoRefresh.
     */
    @Override
    public void onAutoRefreshFuture() {
        checkGPS();
        fetchCurrentShift("onrefresh");
        batterySaverCheck1();

    }

    /**
     * Every resume refreshes location, the battery banner and the GPS colour. The fuller GPS check
     * and the shift fetch happen only after a pause, as flagged by flagState.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMyLocation();
        batterySaverCheck1();


        colorChangeGPS();
        if (flagState) {
            checkGPS();
            fetchCurrentShift("onresume");
            flagState = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        flagState = true;
    }

    /**
     * Pull-to-refresh handler; the spinner is stopped later by whichever result callback the fetch
     * ends in.
     */
    @Override
    public void onRefresh() {
        checkGPS();
        getMyLocation();
        colorChangeGPS();
        batterySaverCheck1();
        try {
            fetchCurrentShift("onrefresh");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the presenter when a fetch starts; replaces the content with the loading state.
     */
    @Override
    public void showProgress() {
        progressEmpty.showLoading();
    }

    /**
     * Hides the benched card and shows the offline error, whose retry button re-fetches through
     * settingClickListener.
     */
    @Override
    public void showNoConnection() {
        swipeRefreshLayout.setRefreshing(false);
        cardViewBenched.setVisibility(View.GONE);
        progressEmpty.showError(R.drawable.ic_sad, "No internet connection available.", "", strRetry, settingClickListener, getVisibleView());
    }

    /**
     * Retry handler for both error states; fetches with the same flag used at creation.
     */
    public View.OnClickListener settingClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            fetchCurrentShift("oncreate");
        }
    };

    /**
     * Shift fetch failed. It stops the spinner and progress dialog, empties the current list so
     * stale shifts disappear, updates the location line, then shows the error with a retry action.
     * The upcoming and past lists are left as they were.
     */
    @Override
    public void showShiftError(String msg) {
        cardViewBenched.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        Common_Utils.hideProgress();
        if (shiftResultList != null && !shiftResultList.isEmpty()) {
            shiftResultList.clear();
        }
        shiftListAdapter.notifyDataSetChanged();
        checkCurrentLocation();

        progressEmpty.showError(R.drawable.ic_sad, msg, "", strRetry, settingClickListener, getVisibleView());
    }

    /**
     * Benched result: shows the benched card dated today, hides the main list area and the
     * location line, and empties the current shifts.
     */
    @Override
    public void ShowBenchedError(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        Common_Utils.hideProgress();
        String date = getCurrentDateTime1();
        cardViewBenched.setVisibility(View.VISIBLE);
        txtShiftDate.setText(date);
        txtShowMessage.setText("No Project");
        txtShiftReason.setText("Benched Unpaid");
        realtiveMain.setVisibility(View.GONE);
        txtDate.setVisibility(View.GONE);
        progressEmpty.showContent();
        if (shiftResultList != null && !shiftResultList.isEmpty()) {
            shiftResultList.clear();
        }
        shiftListAdapter.notifyDataSetChanged();
    }

    /**
     * Successful fetch. Each of the three lists is cleared and refilled in place, then its adapter
     * is notified. An empty or null part hides its list, and the upcoming title switches between
     * singular and plural. GPS state and the location line are refreshed around the update.
     */
    @Override
    public void getShiftList(List<AllCurrentShiftData> pastResult, List<AllCurrentShiftData> currentResult, List<AllCurrentShiftData> futureResult) {
        checkCurrentLocation();
        cardViewBenched.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        realtiveMain.setVisibility(View.VISIBLE);
        txtDate.setVisibility(View.VISIBLE);
        progressEmpty.showContent();
        batterySaverCheck1();

        // Clearing and refilling the same list object keeps the adapter bound to it; assigning a
        // new list would leave the adapter showing the old one.
        if (shiftResultList != null && !shiftResultList.isEmpty()) {
            shiftResultList.clear();
        }

        if (currentResult != null && !currentResult.isEmpty()) {
            shiftResultList.addAll(currentResult);
        }

        shiftListAdapter.notifyDataSetChanged();

        if (futureShiftList != null && !futureShiftList.isEmpty()) {
            futureShiftList.clear();
        }
        if (pastShiftResult != null && !pastShiftResult.isEmpty()) {
            pastShiftResult.clear();
        }

        if (futureResult != null && !futureResult.isEmpty()) {
            recycleviewFuture.setVisibility(View.VISIBLE);
            txtFutureShift.setVisibility(View.VISIBLE);
            // Exactly one upcoming group gives the singular title; two or more give the plural.
            if (futureResult.size() == 1) {
                txtFutureShift.setText("Future Shift");
            } else {
                txtFutureShift.setText("Future Shifts");
            }
            futureShiftList.addAll(futureResult);

        } else {
            txtFutureShift.setVisibility(View.GONE);
            recycleviewFuture.setVisibility(View.GONE);
        }

        if (pastResult != null && !pastResult.isEmpty()) {
            recycleviewPast.setVisibility(View.VISIBLE);
            pastShiftResult.addAll(pastResult);
        } else {
            recycleviewPast.setVisibility(View.GONE);
        }
        // Both adapters are notified even when their list is hidden, so their contents stay in
        // step with the refilled lists.
        pastShiftListAdapter.notifyDataSetChanged();
        futureShiftListAdapter.notifyDataSetChanged();

        checkGPS();
        colorChangeGPS();

        String size = "getShiftList111: " + shiftResultList.size() + "" + futureShiftList.size();
    }

    /**
     * Shows the toolbar GPS and refresh buttons only while the travel-shift flag is set.
     */
    public void hideAndShow() {
        if (!Common_Utils.getTravelShiftFlag()) {
            btnGPS.setVisibility(View.GONE);
            btn_refresh.setVisibility(View.GONE);
        } else {
            btnGPS.setVisibility(View.VISIBLE);
            btn_refresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the blocking progress dialog for punch requests; onError and onSuccess hide it.
     */
    @Override
    public void showPunchProgress() {
        Common_Utils.showProgress(context);
    }

    /**
     * Punch or fetch failure: clears both progress indicators and shows the message as a toast;
     * the lists are left unchanged.
     */
    @Override
    public void onError(String networkError) {
        cardViewBenched.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        Common_Utils.hideProgress();
        Common_Utils.showToast(networkError);
    }

    /**
     * Punch accepted: reloads shifts so the new status shows, then shows the success dialog if the
     * isPunchIn preference is true.
     */
    @Override
    public void onSuccess(String message, ShiftPunchParam shiftPunchParam) {
        cardViewBenched.setVisibility(View.GONE);
        Common_Utils.hideProgress();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        fetchCurrentShift("oncreate");
        // isPunchIn is read from preferences, not from the response, so the dialog depends on
        // whatever last wrote that key.
        if (securePreferences.getBoolean("isPunchIn", false)) {
            showSuccessPunchin();
        }
    }

    /**
     * Non-cancellable success dialog offering a path to the power-saving steps; both the close
     * button and the cross only dismiss it.
     */
    public final void showSuccessPunchin() {
        LayoutInflater factory = (LayoutInflater) getLayoutInflater();
        final View deleteDialogView = factory.inflate(R.layout.custom_punchin_suceess, null);
        Button dialogButton = (Button) deleteDialogView.findViewById(R.id.btn_dialog);
        Button btn_stepsContinues = (Button) deleteDialogView.findViewById(R.id.btn_steps);
        TextView text_cross = (TextView) deleteDialogView.findViewById(R.id.ib_cross);

        builder = new AlertDialog.Builder(context).setCancelable(false).setView(deleteDialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        AlertDialog finalAlertDialog = alertDialog;
        btn_stepsContinues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalAlertDialog.dismiss();
                String manufacturer = Build.BRAND.toLowerCase();
                // For five brand groups, API 30 (R) and above get an image-based or brand-specific
                // steps dialog, while older versions get the web-page steps. Two more brands
                // always get the web page.
                if (manufacturer.equalsIgnoreCase("samsung")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        stepForBatterySaverModeAppSamsung();
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        stepForBatterySaverModeAppWeview();
                    }
                } else if (manufacturer.equalsIgnoreCase("xiaomi") || manufacturer.equalsIgnoreCase("redmi")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        stepForBatterySaverModeApp();
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        stepForBatterySaverModeAppWeview();
                    }

                } else if (manufacturer.equalsIgnoreCase("oneplus")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        stepForBatterySaverModeAppOnePlus();
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        stepForBatterySaverModeAppWeview();
                    }
                } else if (manufacturer.equalsIgnoreCase("vivo")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        stepForBatterySaverModeApp();
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        stepForBatterySaverModeAppWeview();
                    }
                } else if (manufacturer.equalsIgnoreCase("oppo")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        stepForBatterySaverModeApp();
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        stepForBatterySaverModeAppWeview();
                    }

                } else if (manufacturer.equalsIgnoreCase("asus")) {
                    stepForBatterySaverModeAppWeview();
                } else if (manufacturer.equalsIgnoreCase("honor")) {
                    stepForBatterySaverModeAppWeview();
                } else {
                    // Unlisted brands fall through to the image-based steps dialog at any API
                    // level.
                    stepForBatterySaverModeApp();
                }


            }
        });


        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalAlertDialog.dismiss();

            }
        });
        text_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalAlertDialog.dismiss();

            }
        });
    }

    /**
     * Get alert to punch out current shift by user input
     *
     * @param id - id of shift
     */
    public final void punchoutAlertDialog(String id, String batteryPercentage) {
        // Confirms a manual punch-out for the given shift id. The request is built by
        // getPunchParam, which also opens the progress dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Atlantis").setMessage("Are you sure? Do you want to punchout the shift?");
        builder.setCancelable(false);
        // The confirming Yes button sits in the negative slot and No in the positive slot; only
        // Yes sends punch_out.
        builder.setNegativeButton("Yes", (DialogInterface dialog, int which) -> {
            punchApiPresenter.punch_out(getPunchParam(id, batteryPercentage));
            dialog.cancel();
        });
        builder.setPositiveButton("No", (dialog, which) -> {
            dialog.cancel();
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Every shift load goes through here. The flag string tells the presenter which trigger caused
     * the load, and nothing happens before init has created the presenter.
     */
    public final void fetchCurrentShift(String Flag) {
        if (fragDashboardPresenter != null) {
            fragDashboardPresenter.getShiftList(Flag);
        }
    }

    /**
     * Starts ShiftDetailActivity with the shift id and the isOngoing flag in the extras.
     */
    public final void onShiftDetail(String shiftId, boolean flagDetails) {
        Bundle bundle = new Bundle();
        bundle.putString("shift_id", shiftId);
        bundle.putBoolean(AppConstant.isOngoing, flagDetails);
        Intent intent = new Intent(getActivity(), ShiftDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Second stage of a punch. It proceeds only when a shift was selected and
     * ShiftDetailActivity.checkValidTime accepts it; otherwise the list is re-fetched so the user
     * sees current data.
     */
    public final void punchClick(String batteryPercentage) {
        if (shiftResult != null && ShiftDetailActivity.checkValidTime(shiftResult)) {
            punchInOutCall(batteryPercentage);
        } else {
            fetchCurrentShift("oncreate");
        }
    }

    /**
     * Chooses the direction from the shift's punch status. punch_out (in any letter case) or no
     * status means the next action is punch-in; any other value leads to the punch-out
     * confirmation.
     */
    public final void punchInOutCall(String batteryPercentage) {
        String punchStatus = shiftResult.getPunchStatus();
        String id = shiftResult.getId();
        if (Common_Utils.isNotNullOrEmpty(punchStatus)) {
            if (punchStatus.equalsIgnoreCase("punch_out")) {
                punchInCall(id, batteryPercentage);
            } else {
                punchoutAlertDialog(id, batteryPercentage);
            }
        } else {
            punchInCall(id, batteryPercentage);
        }

    }

    /**
     * Walks every group and child of the current list and opens one punch-out confirmation per
     * shift whose status is punch_in, so two such shifts stack two dialogs. Used after an
     * auto-punch-out event or a denied location permission.
     */
    public final void punchInOutAutoCall(String batteryPercentage) {
        for (int currentPosition = 0; currentPosition < shiftResultList.size(); currentPosition++) {
            List<ShiftResult> currentShiftResultList = shiftResultList.get(currentPosition).getShiftResultList();
            for (int childPos = 0; childPos < currentShiftResultList.size(); childPos++) {
                ShiftResult shiftResult = currentShiftResultList.get(childPos);
                String punchStatus = shiftResult.getPunchStatus();
                String id = shiftResult.getId();
                if (Common_Utils.isNotNullOrEmpty(punchStatus)) {
                    if (punchStatus.equalsIgnoreCase("punch_in")) {
                        punchoutAlertDialog(id, batteryPercentage);
                    }
                }
            }
        }
    }

    /**
     * Punch-in gate. If another logged shift is still punched in, the user is told to punch that
     * one out first. Otherwise a non-travel shift must pass the site-radius check, while a travel
     * shift skips it.
     */
    public final void punchInCall(String id, String pBattery) {
        String nonTravlinggn = "punchClick:8 " + Common_Utils.getTravelShiftFlag();

        if (!Common_Utils.getTravelShiftFlag()) {
            nonTravlinggn = "punchClick:8 " + Common_Utils.getTravelShiftFlag();

            // validateCurrentShift returns true only for a different logged shift that is still
            // punched in and not outdated.
            if (validateCurrentShift()) {
                onNotifyAlertPunchout(pBattery);
            } else {
                // call punch in api
                if (validLocation()) {
                    punchApiPresenter.punch_in(getPunchParam(id, pBattery));
                } else {
                    Common_Utils.showToast("You are out of the site area.");
                }
            }
        } else {
            nonTravlinggn = "punchClick:9 " + Common_Utils.getTravelShiftFlag();
            if (validateCurrentShift()) {
                onNotifyAlertPunchout(pBattery);
            } else {
                punchApiPresenter.punch_in(getPunchParam(id, pBattery));
            }
        }
    }

    /**
     * Assembles the punch request: shift id, current timestamp and position, time offset and zone,
     * battery percentage, GPS and precise-location state, device details, battery-optimization and
     * autostart state, and the stored carrier name. Calling it also opens the progress dialog,
     * which the punch callbacks close.
     */
    public final ShiftPunchParam getPunchParam(String id, String pBattery) {
        Common_Utils.showProgress(context);
        if (gpsTracker == null) {
            gpsTracker = new GPSTracker(context);
        }
        ShiftPunchParam shiftPunchParam = new ShiftPunchParam();
        // Value written by getNetworkPrivider, setNetworkProvider or onRequestPermissionsResult;
        // it is sent as stored, which may be a dash or empty.
        String network = Common_Utils.getSecurePreferences().getString("network_provider");
        shiftPunchParam.setNetwork_provider(network);
        // The position is read fresh at request time, not taken from the cached myLat and myLong.
        LatLng latLng = gpsTracker.getCurrentLocation();
        // Timestamp from DateTime_Parser, turned into text with String.valueOf.
        String time = String.valueOf(DateTime_Parser.getCurrentTimestamp());

        shiftPunchParam.setShift_id(id);
        shiftPunchParam.setDate_time(time);
        shiftPunchParam.setLatitude(latLng.latitude);
        shiftPunchParam.setLongitude(latLng.longitude);
        shiftPunchParam.setTime_offset(Common_Utils.getTimeOffset());
        shiftPunchParam.setTime_zone(Common_Utils.getCurrentTimezone());
        shiftPunchParam.setBattery_percentage(pBattery);
        shiftPunchParam.setGps_status(gpsTracker.checkGPS());

        String os = AppConstant.App_OS;
        String brand = Build.MANUFACTURER;
        String model = Build.MODEL;
        String android_id = Build.VERSION.RELEASE;

        shiftPunchParam.setOs(os);
        shiftPunchParam.setOs_version(android_id);
        shiftPunchParam.setDevice_name(brand + "-" + model);
        shiftPunchParam.setMobile_company(brand + "-" + model);

        shiftPunchParam.setService_status("Running");
        // Battery-saver and autostart states are queried from Common_Utils at the moment the
        // request is built.
        shiftPunchParam.setBattery_saver_mode_status(Common_Utils.batterySaverCheck());
        shiftPunchParam.setAutostart_mode_status(Common_Utils.autoStartCheck());

        // Every request built here carries the reason Manual and the auto-punch-out flag set to
        // true, including punch-in requests.
        shiftPunchParam.setAuto_punchout_reason("Manual");
        shiftPunchParam.setAuto_punchout(true);
        try {
            // Wrapped so that a failure reading the precise-location state leaves that field unset
            // instead of aborting the punch.
            shiftPunchParam.setPrecise_status(Common_Utils.checkLocationPermissionState(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        shiftPunchParam.setApp_version(Common_Utils.getAppVersionNumber());

        return shiftPunchParam;
    }

    /**
     * The subscription is active only between onStart and onStop, so events posted while the
     * fragment is stopped are not delivered here.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Refresh event. It always re-checks GPS. When the refresh flag is set it rechecks the battery
     * and re-fetches; when the punch-out flag is set it sends the event's own punch parameters as
     * a punch-out. Both flags may act on one event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CurrentShiftRefresh currentShiftRefresh) {
        checkGPS();
        if (currentShiftRefresh.isFlagRefresh()) {
            batterySaverCheck1();
            fetchCurrentShift("oncreate");

        }
        // Sent through the same presenter as a manual punch-out, so onSuccess or onError follows
        // as usual.
        if (currentShiftRefresh.isFlagPunchout()) {
            punchApiPresenter.punch_out(currentShiftRefresh.getShiftPunchParam());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BetteryCurrentShiftRefresh betteryCurrentShiftRefresh) {
        checkGPS();
        if (betteryCurrentShiftRefresh.isFlagRefresh()) {
            // The flag is cleared on the event object after use, so the same instance posted again
            // does not re-fetch.
            betteryCurrentShiftRefresh.setFlagRefresh(false);
            fetchCurrentShift("oncreate");
        }
    }

    /**
     * GPS-change counterpart of the battery refresh handler, with the same clear-after-use flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GPSCurrentShiftRefresh betteryCurrentShiftRefresh) {
        checkGPS();
        if (betteryCurrentShiftRefresh.isFlagRefresh()) {
            betteryCurrentShiftRefresh.setFlagRefresh(false);
            fetchCurrentShift("oncreate");
        }
    }

    /**
     * Auto punch-out request: reads the stored battery percentage and offers punch-out for every
     * punched-in current shift.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DoAutoPunchOut doAutoPunchOut) {
        if (doAutoPunchOut.isResetFlag()) {
            securePreferences = Common_Utils.getSecurePreferences();
            String battery = securePreferences.getString(AppConstant.BatterPercentage);
            punchInOutAutoCall(battery);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HideShiftNotification hideShiftNotification) {
        hideShiftNotification.isResetFlag();
    }

    /**
     * Last check before the punch stage. For non-travel shifts the host activity's location flag
     * decides: false asks the activity to resolve location settings and stops here, true continues
     * to punchClick with the stored battery percentage. The host must be EmployeeDashboardActivity
     * for the casts to work.
     */
    public final void checkLocationPunch() {
        boolean flagEnableLocation = false;
        try {
            flagEnableLocation = ((EmployeeDashboardActivity) getActivity()).isFlagLocation();
            securePreferences = Common_Utils.getSecurePreferences();
            String batteryPercentage = securePreferences.getString(AppConstant.BatterPercentage);
            String shiftId = shiftResult.getId();
            // Travel shifts bypass the activity's location flag entirely.
            if (!Common_Utils.getTravelShiftFlag()) {
                if (!flagEnableLocation) {
                    ((EmployeeDashboardActivity) getActivity()).locationChecker();
                } else {
                    punchClick(batteryPercentage);
                }
            } else {
                punchClick(batteryPercentage);
            }
        } catch (SecurePreferences.SecurePreferencesException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param event - boolean value if Location is enabled
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void isEnableLocation(CheckLocationEvent event) {
        // Delivered on the posting thread while it touches views, so CheckLocationEvent must be
        // posted from the main thread, as the connection callbacks below do. The flag is stored on
        // the activity, and false also starts the activity's low-accuracy location check.
        boolean flagEnableLocation = event.isFlagLocation();
        ((EmployeeDashboardActivity) getActivity()).setFlagLocation(flagEnableLocation);
        checkGPS();
        if (!flagEnableLocation) {
            ((EmployeeDashboardActivity) getActivity()).lowAccuracylocationChecker();
        }
        checkCurrentLocation();
    }

    /**
     * Static so it can run without a fragment. It sends the position as latitude and longitude
     * extras on a fixed custom broadcast action, limited to this app's package, through the
     * application context.
     */
    public static void updateLocation(double latitude, double longitude) {
        Context context = AtlantisApp.getAppContext();
        System.out.println("waitForAction updateLocation");
        String action = "com.brateren.atlantis.intent.action.AutoLOCATION";

        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.sendBroadcast(intent);
        // Same flag check as punchInCall: the background service is started only while the
        // travel-shift flag is off.
        if (!Common_Utils.getTravelShiftFlag()) {
            MyLocationService.startService();
        }
    }

    /**
     * Writes the location line. A latitude or longitude of exactly zero is treated as no fix; for
     * example, a tracker returning 0,0 yields the location-unavailable message instead of
     * coordinates. For travel shifts the whole header is hidden.
     */
    public final void checkCurrentLocation() {
        if (gpsTracker == null) {
            gpsTracker = new GPSTracker(context);
        }
        LatLng latLng = gpsTracker.getCurrentLocation();

        if (!Common_Utils.getTravelShiftFlag()) {
            lvHeader.setVisibility(View.VISIBLE);
            if (latLng.latitude != 0 && latLng.longitude != 0) {
                String latLong = "Latitude: " + latLng.latitude + ",  Longitude: " + latLng.longitude + "\n" + getCurrentDateTime();
                txtDate.setText(latLong);

            } else if (!Common_Utils.getTravelShiftFlag()) {
                txtDate.setText("Location not available, Please check your gps or network.");
            }
        } else {
            lvHeader.setVisibility(View.GONE);
        }


    }

    /**
     * Skipped while the fragment is detached. Reads the GPS provider state, stores it in
     * isEnableGPS, updates the button colour and label, then rewrites the location line.
     */
    public final void checkGPS() {

        if (getActivity() != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            System.out.println("+++++ GPS status " + manager.isProviderEnabled(LocationManager.GPS_PROVIDER));
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                isEnableGPS = false;
                colorChangeGPS();
                btnGPS.setText("Turn On Gps");
            } else {
                isEnableGPS = true;
                colorChangeGPS();
                btnGPS.setText("Gps is On");
            }
            // Clearing the transformation method shows the label exactly as set, without any
            // all-caps transformation from the button style.
            btnGPS.setTransformationMethod(null);
            checkCurrentLocation();
        }
    }


    /**
     * Asks the host activity to resolve location settings when GPS is off; does nothing when it is
     * on.
     */
    public final void onViewClicked() {
        if (!isEnableGPS) {
            ((EmployeeDashboardActivity) getActivity()).locationChecker();
        }
    }

    /**
     * Same behaviour as onViewClicked; called from the punch permission paths.
     */
    public final void onViewClickedGPS() {
        if (!isEnableGPS) {
            ((EmployeeDashboardActivity) getActivity()).locationChecker();
        }
    }

    /**
     * Handles the toolbar action views bound in init: the GPS button asks for location permission,
     * and the refresh button runs onRefreshCall.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_gps) {
            getPermissionLocation();
        } else if (id == R.id.btn_refresh) {
            onRefreshCall();
        }
    }

    /**
     * Toolbar refresh: updates GPS and battery state, runs the punch-time permission request and
     * re-fetches shifts.
     */
    public final void onRefreshCall() {
        checkGPS();
        colorChangeGPS();
        batterySaverCheck1();
        getPermissionLocationOnPunchIn();
        fetchCurrentShift("oncreate");

    }

    /**
     * Defers the punch by 500 ms. Cancelling and replacing the timer means several calls in quick
     * succession leave only the last one to fire, so a double tap, or a permission grant followed
     * by a settings result, produces one punch attempt.
     */
    public final void waitForActionDone(int headerPos, int childPos) {
        securePreferences = Common_Utils.getSecurePreferences();
        String batteryPercentage = securePreferences.getString(AppConstant.BatterPercentage);
        String travlinggn = "punchClick00: " + Common_Utils.getTravelShiftFlag();
        timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer thread cannot touch views, so the punch is moved to the UI thread;
                // when the fragment is no longer attached, the task does nothing.
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String travlinggn = "punchClick01: " + Common_Utils.getTravelShiftFlag();
                            punchClickk(headerPos, childPos);
                        }
                    });

            }

        }, 500);
    }


    /**
     * Site-radius check for the selected shift. Missing project, address or coordinates return
     * false silently and leave the toast to punchInCall, while an out-of-radius position shows its
     * own toast. Coordinates pass through String.valueOf and Double.parseDouble, and a
     * NumberFormatException returns false.
     */
    public final boolean validLocation() {
        try {

            if (shiftResult != null && shiftResult.getProject() != null) {
                if (shiftResult.getProject().getAddress() != null) {
                    if (shiftResult.getProject().getAddress().getLat() != null && shiftResult.getProject().getAddress().get_long() != null) {

                        String lat = String.valueOf(shiftResult.getProject().getAddress().getLat());
                        String lng = String.valueOf(shiftResult.getProject().getAddress().get_long());
                        radius = shiftResult.getProject().getAddress().getPunchArea();

                        if (gpsTracker.validLocation(Double.parseDouble(lat), Double.parseDouble(lng), radius)) {
                            return true;
                        } else {
                            Common_Utils.showToast("You are out of the site area.");
                            return false;
                        }

                    }
                }
            }

            // Reached when the shift, project, address or either coordinate is missing.
            return false;

        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Resolves the tapped position to shiftResult and radius, then hands on to checkLocationPunch.
     * Non-travel punches require network here; travel punches do not, and they read the project
     * and address without null checks.
     */
    public final void punchClickk(int groupPosition, int childPosition) {

        // The travel flag is read again after the delay rather than being passed along from the
        // tap.
        if (!Common_Utils.getTravelShiftFlag()) {
            if (Common_Utils.isNetworkAvailable()) {


                if (!shiftResultList.isEmpty()) {
                    if (!shiftResultList.get(groupPosition).getShiftResultList().isEmpty()) {

                        shiftResult = shiftResultList.get(groupPosition).getShiftResultList().get(childPosition);
                        if (shiftResult != null && shiftResult.getProject() != null && shiftResult.getProject().getAddress() != null) {
                            if (Common_Utils.isNotNullOrEmpty(String.valueOf(shiftResult.getProject().getAddress().getPunchArea()))) {
                                radius = shiftResult.getProject().getAddress().getPunchArea();
                            }
                        }


                        checkLocationPunch();
                    }
                }
            }
        } else {
            if (!shiftResultList.isEmpty()) {
                if (!shiftResultList.get(groupPosition).getShiftResultList().isEmpty()) {
                    shiftResult = shiftResultList.get(groupPosition).getShiftResultList().get(childPosition);
                    radius = shiftResult.getProject().getAddress().getPunchArea();
                    checkLocationPunch();
                }
            }
        }
    }

    // Great-circle distance between two points given in decimal degrees.
    // unit: 'K' is kilometers, 'N' is nautical miles, anything else statute miles.
    public final double distance(double lat1, double lon1, double lat2, double lon2, char unit) {
        // Spherical law of cosines. Example: two points on the equator one degree of longitude
        // apart give a cosine of about 0.99985 and an acos of 1 degree. That makes 60 * 1.1515 =
        // 69.09 statute miles, and times 1.609344 about 111.19 kilometres.
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) *
                Math.sin(deg2rad(lat2)) +
                Math.cos(deg2rad(lat1)) *
                        Math.cos(deg2rad(lat2)) *
                        Math.cos(deg2rad(theta));

        dist = Math.acos(dist);
        dist = rad2deg(dist);
        // One degree of arc is 60 nautical miles, and 1.1515 turns that into statute miles; the K
        // and N branches then convert from miles.
        dist = dist * 60 * 1.1515;

        if (unit == 'K') {
            dist = dist * 1.609344;
        } else if (unit == 'N') {
            dist = dist * 0.8684;
        }

        return (dist);
    }

    public final double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    public final double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Tells the user another shift is still punched in. Punch out opens the usual confirmation for
     * the shift id held in the local shift log, not for the tapped shift, and Cancel only closes
     * the dialog.
     */
    public final void onNotifyAlertPunchout(String pBattery) {
        ShiftLogResult shiftLogResult = new ShiftLogMaintain().getCurentShiftLog();
        String shiftId1 = shiftLogResult.getShift_id();

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setTitle(getResources().getString(R.string.app_name));


        builder.setMessage("Please Punch-Out the ongoing shift.").setCancelable(false).setPositiveButton("Punch out",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (punchApiPresenter != null) {
                            punchoutAlertDialog(shiftId1, pBattery);
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Decides whether another shift blocks this punch-in. It needs a logged shift id and a
     * selected shiftResult. A logged shift that started 24 or more hours ago, or any shift while
     * the adapter flags a next shift, counts as outdated and does not block. Otherwise it blocks
     * only when the logged id differs from the selected one, ignoring case, and the logged status
     * is punch_in.
     */
    public final boolean validateCurrentShift() {

        ShiftLogResult shiftLogResult = new ShiftLogMaintain().getCurentShiftLog();
        if (shiftLogResult != null && Common_Utils.isNotNullOrEmpty(shiftLogResult.getShift_id())) {
            String shiftId = shiftLogResult.getShift_id();
            String punchStatus = shiftLogResult.getPunch_status();
            // A null shiftResult skips both the outdated test and the id comparison, so the method
            // returns false.
            if (shiftResult != null) {
                boolean isOutDated = shiftValidate(shiftLogResult.getFrom());
                if (isOutDated) {
                    return false;
                }
            }
            // Punching in again on the logged shift itself never blocks; only a different shift
            // still in punch_in does.
            if (shiftResult != null && !shiftId.equalsIgnoreCase(shiftResult.getId())) {
                if (punchStatus.equalsIgnoreCase("punch_in")) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Location-line timestamp: full weekday, then month/day/year, then 12-hour time with AM/PM, in
     * the default locale and zone.
     */
    public String getCurrentDateTime() {
        Date c = new Date();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("EEEE, MM/dd/yyyy hh:mm a");
        String currentTime = sdf.format(c);

        return currentTime;
    }

    /**
     * Benched-card date: full weekday, day, abbreviated month and year.
     */
    public String getCurrentDateTime1() {
        Date c = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMM yyyy");
        String currentDateTime = sdf.format(c);
        return currentDateTime;
    }


    // shift outdated validation
    public final boolean shiftValidate(String shiftStartTime) {
        Date startDate = DateTime_Parser.getDateShift(shiftStartTime);
        Date currentDate = DateTime_Parser.getCurrentDateTime();

        // While the current adapter reports isNextShift, every logged shift counts as outdated
        // whatever its start time.
        if (shiftListAdapter != null && shiftListAdapter.isNextShift) {
            return true;
        }
        // Hours take to outdated routine = 24 hrs
        long OUTDATED_MILISEC = 1000L * 60 * 60;
        // Integer division by one hour truncates. A start 30 hours ago gives 30 and counts as
        // outdated, while 23 hours 59 minutes gives 23 and does not.
        long dateDiff = (currentDate.getTime() - startDate.getTime()) / OUTDATED_MILISEC;
        return dateDiff >= 24L;
    }

    /**
     * Toolbar GPS path. On grant it reads the last location, asks the activity to enable GPS if
     * needed, refreshes GPS state, then calls onResume directly to rerun the resume refresh. Any
     * denial shows the settings dialog for location permission.
     */
    public final void getPermissionLocation() {
        try {
            askCompactPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionResult() {

                @Override
                public void permissionGranted() {
                    fetchLastlocation();

                    onViewClicked();
                    checkGPS();
                    colorChangeGPS();
                    // Calling onResume by hand reruns its location, battery and GPS-colour steps
                    // outside the lifecycle.
                    onResume();
                }

                @Override
                public void permissionDenied() {
                    PermissionDialogView.gotoSettingsDialog(getActivity(), PermissionDialogView.LOCATION_PERMISSION);
                }

                @Override
                public void permissionForeverDenied() {
                    PermissionDialogView.gotoSettingsDialog(getActivity(), PermissionDialogView.LOCATION_PERMISSION);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Punch path taken while GPS is off. On grant it refreshes location and GPS state and, on API
     * levels above 29 without background location, shows the allow-all-the-time disclosure; it
     * does not itself continue the punch. On any denial it shows the settings dialog and offers
     * punch-out for shifts still punched in.
     */
    public final void getPermissionLocationOnPunchIn() {

        // Read before the request so the denial callbacks can pass it to punchInOutAutoCall.
        String batteryPercentage = securePreferences.getString(AppConstant.BatterPercentage);

        try {
            askCompactPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionResult() {

                @Override
                public void permissionGranted() {
                    fetchLastlocation();
                    onViewClickedGPS();
                    checkGPS();

                    // At API 29 and below, or with background location already held, the grant
                    // ends here with no further action.
                    if (Build.VERSION.SDK_INT > 29 && !hasLocationPermissions()) {
                        if (hasLocationPermissionsNotBackground()) {
                            showSettingCustomRefresh(headerPos, childPos);
                        } else {
                            showSettingCustomRefresh(headerPos, childPos);
                        }
                    }
                }

                @Override
                public void permissionDenied() {
                    PermissionDialogView.gotoSettingsDialog(getActivity(), PermissionDialogView.LOCATION_PERMISSION);
                    punchInOutAutoCall(batteryPercentage);
                }

                @Override
                public void permissionForeverDenied() {
                    PermissionDialogView.gotoSettingsDialog(getActivity(), PermissionDialogView.LOCATION_PERMISSION);
                    punchInOutAutoCall(batteryPercentage);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Punch path taken while GPS is on. After foreground location is granted, API 29 and below
     * continue straight to waitForActionDone. Higher levels continue only if background location
     * is also held, and otherwise show the disclosure dialog, whose button requests the full set
     * again.
     */
    public final void getPermissionOnPunchIn(int headerPos, int childPos) {

        String batteryPercentage = securePreferences.getString(AppConstant.BatterPercentage);
        try {
            askCompactPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionResult() {
                @Override
                public void permissionGranted() {
                    onViewClickedGPS();
                    fetchLastlocation();
                    checkGPS();

                    // Only API levels above 29 check the full set that includes background access.
                    if (Build.VERSION.SDK_INT > 29) {
                        if (hasLocationPermissions()) {
                            waitForActionDone(headerPos, childPos);
                        } else {
                            // Both results of the foreground-only check lead to the same
                            // disclosure dialog.
                            if (hasLocationPermissionsNotBackground()) {
                                showSettingCustom(headerPos, childPos);

                            } else {
                                showSettingCustom(headerPos, childPos);
                            }
                        }
                    } else {
                        waitForActionDone(headerPos, childPos);
                    }
                }

                @Override
                public void permissionDenied() {
                    PermissionDialogView.gotoSettingsDialog(getActivity(), PermissionDialogView.LOCATION_PERMISSION);
                    punchInOutAutoCall(batteryPercentage);
                }

                @Override
                public void permissionForeverDenied() {
                    PermissionDialogView.gotoSettingsDialog(getActivity(), PermissionDialogView.LOCATION_PERMISSION);
                    punchInOutAutoCall(batteryPercentage);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the location line when the event's hide flag is set; only the next successful
     * getShiftList makes it visible again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideAndShowBenchedUnpaid hideAndShowBenchedUnpaid) {
        if (hideAndShowBenchedUnpaid.isFlaghide()) {
            txtDate.setVisibility(View.GONE);
        }
    }

    /**
     * Location log. Each flagged event appends its UserAppInfoParam, and the message text is
     * rebuilt from the whole list, one time -- latitude -- longitude line per entry, oldest first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveLatLong saveLatLong) {
        if (saveLatLong.isFlagLatLong()) {
            this.userAppInfoParamList.add(saveLatLong.getUserAppInfoParam());
            JSONArray jsonArray = new JSONArray(userAppInfoParamList);
            StringBuilder stringBuilder = new StringBuilder();
            for (UserAppInfoParam appInfoParam : userAppInfoParamList) {
                stringBuilder.append(appInfoParam.getDate_time() + " -- " + appInfoParam.getLattitude() + " -- " + appInfoParam.getLongitude() + "\n");
            }
            txtShowMessage.setText("" + stringBuilder.toString());

        }

    }


    /**
     * Asks the fused provider for its cached last location and stores it through fn_update when
     * the task succeeds with a non-null result. No fresh fix is requested, and a SecurityException
     * from missing permission is caught.
     */
    public final void fetchLastlocation() {
        try {
            Task<Location> locationTask = this.fusedLocationProviderClient.getLastLocation();
            locationTask.addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    // A device with no cached location returns a null result, which is ignored.
                    if (task.isSuccessful() && task.getResult() != null) {
                        String Sing = "onComplete: " + task.getResult().getLatitude() + " " + task.getResult().getLongitude();

                        Location location = task.getResult();
                        fn_update(location);
                    }
                }
            });
        } catch (SecurityException e) {
        }
    }

    /**
     * Stores the coordinates as strings under the AppConstant latitude and longitude keys.
     */
    public final void fn_update(Location location) {
        SecurePreferences securePreferences = Common_Utils.getSecurePreferences();

        securePreferences.put(AppConstant.Latitude, String.valueOf(location.getLatitude()));
        securePreferences.put(AppConstant.Longitude, String.valueOf(location.getLongitude()));
    }

    /**
     * Converts a server timestamp in yyyy-MM-dd HH:mm:ss, read as UTC, into weekday, day,
     * abbreviated month and year in the device zone. Text that does not parse yields null.
     */
    public static String get_FROM_DATE(String dateFromServer) {
        SimpleDateFormat format;
        format =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(getTimeZone());

        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy");
        String date = null;
        try {
            // Parsing uses UTC while formatting uses the default zone, so near midnight the shown
            // day can differ from the server's day.
            date = dateFormat.format(format.parse(dateFromServer));

            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Fixed UTC zone that get_FROM_DATE uses to read server times.
     */
    public static TimeZone getTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }


    /**
     * Passed to the settings check in locationChecker; it must hold a built client by the time
     * that method runs.
     */
    public GoogleApiClient mGoogleApiClient;


    /**
     * Checks location settings with a low-power request. When the result needs user resolution, it
     * shows the system dialog under request code 1000; other status codes are ignored.
     * isGSPSettings blocks repeats until onActivityResult clears it.
     */
    public void locationChecker() {
        if (!isGSPSettings) {
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
            locationRequest.setInterval(10500000L);
            locationRequest.setFastestInterval(5000);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            // setAlwaysShow(true) asks the settings client to present the resolution dialog
            // without a never option.
            builder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    final LocationSettingsStates state = result.getLocationSettingsStates();

                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                isGSPSettings = true;
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().

                                status.startResolutionForResult(getActivity(), 1000);
                            } catch (IntentSender.SendIntentException e) {
                                //If any Exception unable to show pop-up
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Only request 1000, the location-settings resolution, is handled. Accepting it resumes the
     * interrupted punch through waitForActionDone with the saved headerPos and childPos;
     * cancelling only clears the guard and refreshes the button colour.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                final LocationSettingsStates result = LocationSettingsStates.fromIntent(data);
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        final String checkEnabled = data.getStringExtra("result");
                        isGSPSettings = false;
                        waitForActionDone(headerPos, childPos);
                        colorChangeGPS();
                        break;

                    }


                    case Activity.RESULT_CANCELED: {
                        isGSPSettings = false;
                        colorChangeGPS();
                        break;
                    }
                    default: {
                        break;
                    }
                }

                break;
        }
    }

    /**
     * Connection failure or suspension posts false, and a successful connection posts true; all
     * three are routed to isEnableLocation.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        EventBus.getDefault().post(new CheckLocationEvent(false));
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        EventBus.getDefault().post(new CheckLocationEvent(true));
    }

    @Override
    public void onConnectionSuspended(int i) {
        //If location is no longer available
        EventBus.getDefault().post(new CheckLocationEvent(false));
    }


    /**
     * Today's date in yyyy-MM-dd, in the default locale.
     */
    public String getCurrentDate() {
        final Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String strDate = simpleDateFormat.format(date);
        return strDate;
    }

    /**
     * Current time on a 12-hour clock with AM/PM, the same pattern that diffTime parses.
     */
    public static String now() {
        String format = "hh:mm aa";

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(cal.getTime());
    }

    /**
     * Minutes between two 12-hour times on the same day. Example: 09:00 AM to 10:30 AM gives 5400
     * seconds, which is 1 whole hour and 30 minutes, so 90. An earlier end gives a negative
     * result, such as -90, and unparseable input returns 0.
     */
    public long diffTime(String startTime, String endTime) {
        long min = 0;
        try {
            SimpleDateFormat df = new SimpleDateFormat("hh:mm aa");
            Date date1 = df.parse(startTime);
            Date date2 = df.parse(endTime);

            long diff = date2.getTime() - date1.getTime();
            long seconds = diff / 1000;
            // Holds whole hours: the seconds modulo one day, divided by 3600.
            long minutes = (seconds % 86400) / 3600;
            min = (seconds % 3600) / 60;
            min = (minutes * 60) + min;
        } catch (Throwable e) {
            e.printStackTrace();
            min = 0;
        }
        return min;
    }


    /**
     * Absolute gap converted to the given unit and truncated; for example, 90500 ms in SECONDS
     * gives 90, and swapping start and stop gives the same result.
     */
    public static long getDateDiff(long timeStart, long timeStop, TimeUnit diffUnit) {
        long diffInMillies = Math.abs(timeStop - timeStart);
        return diffUnit.convert(diffInMillies, TimeUnit.MILLISECONDS);
    }


    /**
     * Full location set including background access; hasLocationPermissions and the
     * EasyPermissions request under code 124 use it.
     */
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};


    /**
     * Foreground-only set, used to tell whether only the background grant is missing.
     */
    public static final String[] LOCATION2 = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public final boolean hasLocationPermissions() {
        return EasyPermissions.hasPermissions(context, LOCATION);
    }

    public final boolean hasLocationPermissionsNotBackground() {
        return EasyPermissions.hasPermissions(context, LOCATION2);
    }

    /**
     * EasyPermissions calls this again once every permission requested under 124 is granted; when
     * the set is incomplete, it asks for all of LOCATION with the location rationale string.
     */
    @AfterPermissionGranted(124)
    public void locationAndContactsTask() {
        if (hasLocationPermissions()) {
            Toast.makeText(context, "TODO: Location Permission allowed", Toast.LENGTH_LONG).show();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.location_permission), 124, LOCATION);
        }
    }

    /**
     * For request 100 it gives up only when SMS, phone-number and phone-state access are all
     * missing; if any of them is granted, it stores a non-empty operator name. The early return
     * also skips the EasyPermissions forwarding at the end.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_SMS)
                    != PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_NUMBERS)
                    != PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            } else {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
                if (Common_Utils.isNotNullOrEmpty(manager.getNetworkOperatorName())) {
                    securePreferences.put("network_provider", manager.getNetworkOperatorName());
                }
            }
        }
        // Forwards the result so EasyPermissions can call onPermissionsGranted,
        // onPermissionsDenied and any @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Any denial opens the app-settings dialog.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        new AppSettingsDialog.Builder(this).build().show();
        EasyPermissions.somePermissionPermanentlyDenied(this, perms);
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }


    /**
     * Requests fine, coarse and background location through Dexter. The only follow-up is the
     * settings guidance dialog when any permission is permanently denied; grants trigger nothing
     * here, so the punch is not resumed from this path.
     */
    public final void requestPermissionsRefresh(int headerPos, int childPos) {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )

                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        boolean varGranted = report.areAllPermissionsGranted();

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showCustomAllowAllSetting(headerPos, childPos);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the token lets the system dialog appear without showing a
                        // rationale screen first.
                        token.continuePermissionRequest();
                    }

                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Toast.makeText(context, "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread()
                .check();
    }

    /**
     * Offers the app-details settings screen, started under request code 101. onActivityResult
     * handles only 1000, so returning from that screen triggers nothing here.
     */
    public final void showCustomAllowAllSetting(int headerPos, int childPos) {
        LayoutInflater factory = (LayoutInflater) getLayoutInflater();
        final View customView = factory.inflate(R.layout.steps_allow_all_time_location_permission, null);
        Button button = (Button) customView.findViewById(R.id.btn_setting);
        TextView text_cross = (TextView) customView.findViewById(R.id.ib_cross);

        builder = new AlertDialog.Builder(context).setCancelable(false).setView(customView);
        AlertDialog alertDialog = builder.create();

        alertDialog.show();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 101);
            }
        });

        text_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });
    }

    /**
     * Disclosure dialog shown before asking for background location. Its policy text opens a fixed
     * page in the browser, its main button starts requestPermissionsRefresh for the saved
     * position, and the cross only dismisses it. Unlike the other dialogs, it does not go through
     * the shared builder field.
     */
    public final void showSettingCustom(int headerPos, int childPos) {
        LayoutInflater factory = (LayoutInflater) getLayoutInflater();
        final View customView = factory.inflate(R.layout.steps_allow_all_time_permission_disclouser, null);
        Button button = (Button) customView.findViewById(R.id.btn_dialog);
        TextView txtView = (TextView) customView.findViewById(R.id.text_dialog_policy);
        TextView text_cross = (TextView) customView.findViewById(R.id.ib_cross);

        AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setView(customView).create();


        txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();


                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://admin.vendor.example/api/v1/privacy-policy"));
                startActivity(browse);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
                requestPermissionsRefresh(headerPos, childPos);
            }
        });

        text_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });
        alertDialog.show();
    }

    /**
     * Makes one substring of a text clickable without an underline. The span's click does nothing,
     * and LinkMovementMethod is set so the span receives touches. clickableString must occur in
     * completeString; otherwise indexOf returns -1 and setSpan rejects the range.
     */
    public void setClickableString(String clickableString, String completeString, TextView textView) {
        SpannableString spannableString = new SpannableString(completeString);
        int startIndexOfLink = completeString.indexOf(clickableString);
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(@NonNull View widget) {

                                    }
                                }, startIndexOfLink, startIndexOfLink + clickableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Variant of the disclosure dialog used on the GPS-off punch path; here its policy text has no
     * click handler.
     */
    public final void showSettingCustomRefresh(int headerPos, int childPos) {
        LayoutInflater factory = (LayoutInflater) getLayoutInflater();
        final View customView = factory.inflate(R.layout.steps_allow_all_time_permission_disclouser, null);
        Button button = (Button) customView.findViewById(R.id.btn_dialog);
        Button btn_stepsContinues = (Button) customView.findViewById(R.id.btn_steps);
        TextView text_cross = (TextView) customView.findViewById(R.id.ib_cross);

        builder = new AlertDialog.Builder(context).setCancelable(false).setView(customView);

        AlertDialog alertDialog = builder.create();

        alertDialog.show();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                requestPermissionsRefresh(headerPos, childPos);
            }
        });

        text_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });
    }


    /**
     * Initial battery banner check on API 23 and up. The banner is shown while battery
     * optimization applies to this package, except on one brand where it stays hidden, and hidden
     * once the package is exempt.
     */
    public final void batterySaverCheck() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String packageName = context.getPackageName();
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (pm != null && !pm.isIgnoringBatteryOptimizations(packageName)) {
                    String deviceBrand = Build.BRAND.toLowerCase();
                    // The brand test uses contains, so any brand string that includes this name
                    // skips the banner.
                    if (Common_Utils.isNotNullOrEmpty(deviceBrand) && deviceBrand.contains("realme")){
                        llBatteryCondition.setVisibility(View.GONE);
                    }else {
                        llBatteryCondition.setVisibility(View.VISIBLE);
                        txtBatteryCondition.setText("Battery saver mode enabled, location data may be not accurate.");

                    }
                } else {
                    llBatteryCondition.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refresh-time entry that reloads preferences and delegates to batteryStatus; unlike
     * batterySaverCheck, it makes no brand exception.
     */
    public final void batterySaverCheck1() {
        String brand = Build.BRAND.toLowerCase();
        securePreferences = Common_Utils.getSecurePreferences();
        batteryStatus();
    }


    /**
     * Sets the banner from isIgnoringBatteryOptimizations, then batteryStatus1 repeats the same
     * test. Both agree, so the banner ends visible exactly when optimization still applies.
     */
    public final void batteryStatus() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (pm != null && !pm.isIgnoringBatteryOptimizations(getActivity().getPackageName())) {
                    llBatteryCondition.setVisibility(View.VISIBLE);
                    txtBatteryCondition.setText("Battery saver mode enabled, location data may be not accurate.");
                    batteryStatus1();

                } else {
                    batteryStatus1();
                    llBatteryCondition.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Single battery-optimization test that shows or hides the warning banner.
     */
    public final void batteryStatus1() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (pm != null && !pm.isIgnoringBatteryOptimizations(getActivity().getPackageName())) {
                    llBatteryCondition.setVisibility(View.VISIBLE);
                    txtBatteryCondition.setText("Battery saver mode enabled, location data may be not accurate.");

                } else {
                    llBatteryCondition.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * On API 23 and up, opens the system prompt to exempt this package from battery optimization,
     * or shows a toast that it is already exempt; the settings buttons route two brands here.
     */
    public final void batterySaverCheckVivo() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                String packageName = context.getPackageName();
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (pm != null && !pm.isIgnoringBatteryOptimizations(packageName)) {
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivity(intent);
                } else {

                    Common_Utils.showToast("Battery Saver mode is already disabled");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Combined help dialog with rows for battery saver, autostart and app locking.
     * hideAndShowSettings picks the rows by brand, and each row's button opens its steps dialog
     * and closes this one.
     */
    public final void openBatteryAutostartAppPiningDialog() {
        try {
            LayoutInflater factory = (LayoutInflater) getLayoutInflater();
            final View deleteDialogView = factory.inflate(R.layout.setting_dialog, null);
            Button dialogButton = (Button) deleteDialogView.findViewById(R.id.btn_setting);
            Button battey_saver = (Button) deleteDialogView.findViewById(R.id.btn_battey_saver_disable_steps);
            Button autostart = (Button) deleteDialogView.findViewById(R.id.btn_autostart_enable_steps);
            Button appLock = (Button) deleteDialogView.findViewById(R.id.btn_unlock_steps);
            LinearLayout ll_bettery = (LinearLayout) deleteDialogView.findViewById(R.id.ll_battery_condition);
            LinearLayout ll_autostart = (LinearLayout) deleteDialogView.findViewById(R.id.ll_autostart);
            LinearLayout ll_applock = (LinearLayout) deleteDialogView.findViewById(R.id.ll_app_locking);
            TextView text_cross = (TextView) deleteDialogView.findViewById(R.id.ib_cross);

            builder = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(deleteDialogView);
            AlertDialog alertDialog = builder.create();

            alertDialog.show();
            // Rows are adjusted right after show, once the dialog's view is displayed.
            hideAndShowSettings(ll_bettery, ll_autostart, ll_applock);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();

                }
            });
            text_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

            battey_saver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openBatterySaverdailog();
                    alertDialog.dismiss();
                }
            });
            autostart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stepForAutostartModeApp();
                    alertDialog.dismiss();

                }
            });

            appLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stepForUnlockApp();
                    alertDialog.dismiss();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses which help rows appear for the device brand. The first line and the default branch
     * act on the fragment's own banner, llBatteryCondition, not on the dialog's battery row.
     * Unlisted brands therefore keep the dialog's battery row and lose the other two.
     */
    public final void hideAndShowSettings(LinearLayout ll_bettery, LinearLayout ll_autostart, LinearLayout ll_applock) {

        llBatteryCondition.setVisibility(View.VISIBLE);
        String manufacturer = Build.BRAND.toLowerCase();
        switch (manufacturer) {
            case "samsung":
                ll_autostart.setVisibility(View.GONE);
                ll_applock.setVisibility(View.VISIBLE);
                break;
            case "honor":
                ll_autostart.setVisibility(View.VISIBLE);
                ll_applock.setVisibility(View.VISIBLE);
                break;

            case "oppo":
                ll_autostart.setVisibility(View.GONE);
                ll_applock.setVisibility(View.VISIBLE);
                break;
            case "vivo":
                ll_autostart.setVisibility(View.VISIBLE);
                ll_applock.setVisibility(View.VISIBLE);
                break;
            case "oneplus":
                ll_autostart.setVisibility(View.GONE);
                ll_applock.setVisibility(View.VISIBLE);
                break;
            case "nokia":
                ll_bettery.setVisibility(View.GONE);
                ll_autostart.setVisibility(View.GONE);
                ll_applock.setVisibility(View.GONE);
                break;
            case "xiaomi":
                ll_autostart.setVisibility(View.VISIBLE);
                ll_applock.setVisibility(View.VISIBLE);
                break;

            case "redmi":
                ll_autostart.setVisibility(View.VISIBLE);
                ll_applock.setVisibility(View.VISIBLE);

                break;
            case "asus":
                ll_autostart.setVisibility(View.VISIBLE);
                ll_applock.setVisibility(View.VISIBLE);
                break;

            case "letv":
                ll_bettery.setVisibility(View.GONE);
                ll_autostart.setVisibility(View.GONE);
                ll_applock.setVisibility(View.GONE);
                break;
            default:
                llBatteryCondition.setVisibility(View.GONE);
                ll_autostart.setVisibility(View.GONE);
                ll_applock.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Battery-saver help dialog. Its settings button opens general settings, the exemption prompt
     * or the library's power-saving screen, depending on brand.
     */
    public final void openBatterySaverdailog() {

        LayoutInflater factory = (LayoutInflater) getLayoutInflater();
        final View deleteDialogView = factory.inflate(R.layout.battery_saver_popup, null);
        Button dialogButton = (Button) deleteDialogView.findViewById(R.id.btn_dialog);
        Button btn_stepsContinues = (Button) deleteDialogView.findViewById(R.id.btn_steps);
        TextView text_cross = (TextView) deleteDialogView.findViewById(R.id.ib_cross);

        builder = new AlertDialog.Builder(context).setCancelable(false).setView(deleteDialogView);
        AlertDialog alertDialog = builder.create();

        alertDialog.show();


        // Same brand and API 30 split as the steps button in showSuccessPunchin.
        btn_stepsContinues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                String manufacturer = Build.BRAND.toLowerCase();
                if (manufacturer.equalsIgnoreCase("samsung")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        stepForBatterySaverModeAppSamsung();
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        stepForBatterySaverModeAppWeview();
                    }
                } else if (manufacturer.equalsIgnoreCase("xiaomi") || manufacturer.equalsIgnoreCase("redmi")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        stepForBatterySaverModeApp();
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        stepForBatterySaverModeAppWeview();
                    }

                } else if (manufacturer.equalsIgnoreCase("oneplus")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        stepForBatterySaverModeAppOnePlus();
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        stepForBatterySaverModeAppWeview();
                    }
                } else if (manufacturer.equalsIgnoreCase("vivo")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        stepForBatterySaverModeApp();
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        stepForBatterySaverModeAppWeview();
                    }
                } else if (manufacturer.equalsIgnoreCase("oppo")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        stepForBatterySaverModeApp();
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        stepForBatterySaverModeAppWeview();
                    }
                }
                else if (manufacturer.equalsIgnoreCase("asus")) {
                    stepForBatterySaverModeAppWeview();

                } else if (manufacturer.equalsIgnoreCase("honor")) {
                    stepForBatterySaverModeAppWeview();

                } else {
                    stepForBatterySaverModeApp();
                }
            }
        });


        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                String manufacturer = Build.BRAND.toLowerCase();
                if (manufacturer.equalsIgnoreCase("oneplus")) {
                    Intent battery = new Intent(Settings.ACTION_SETTINGS);
                    startActivityForResult(battery, 0);
                } else if (manufacturer.equalsIgnoreCase("vivo")) {
                    batterySaverCheckVivo();
                } else if (manufacturer.equalsIgnoreCase("oppo")) {
                    batterySaverCheckVivo();
                } else if (manufacturer.equalsIgnoreCase("samsung")) {
                    // For this brand the library call is guarded by API 23 and wrapped so that a
                    // failure is only printed; for unlisted brands it runs without either.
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

        text_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Steps dialog whose button opens the general settings screen for the matching brand and the
     * library's power-saving action for any other.
     */
    public final void stepForBatterySaverModeAppOnePlus() {

        LayoutInflater factory = (LayoutInflater) getLayoutInflater();
        final View customView = factory.inflate(R.layout.steps_battery_saver_one_plus, null);
        Button button = (Button) customView.findViewById(R.id.btn_setting);
        TextView text_cross = (TextView) customView.findViewById(R.id.ib_cross);

        builder = new AlertDialog.Builder(context).setCancelable(false).setView(customView);
        AlertDialog alertDialog = builder.create();

        alertDialog.show();


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                String manufacturer = Build.BRAND.toLowerCase();
                if (manufacturer.equalsIgnoreCase("oneplus")) {
                    Intent battery = new Intent(Settings.ACTION_SETTINGS);
                    startActivityForResult(battery, 0);
                } else {
                    KillerManager.doActionPowerSaving(context);
                }

            }
        });


        text_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });
    }


    /**
     * Steps dialog whose button hands over to KillerManager.doActionPowerSaving.
     */
    public final void stepForBatterySaverModeAppSamsung() {
        LayoutInflater factory = (LayoutInflater) getLayoutInflater();
        final View customView = factory.inflate(R.layout.steps_battery_saver_mode_samsung, null);
        Button button = (Button) customView.findViewById(R.id.btn_setting);
        TextView text_cross = (TextView) customView.findViewById(R.id.ib_cross);

        builder = new AlertDialog.Builder(context).setCancelable(false).setView(customView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                KillerManager.doActionPowerSaving(context);
            }
        });

        text_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Steps dialog that loads a per-brand instruction page from a fixed base address into an
     * embedded WebView and offers a brand-specific settings jump.
     */
    public final void stepForBatterySaverModeAppWeview() {

        LayoutInflater factory = (LayoutInflater) getLayoutInflater();
        final View customView = factory.inflate(R.layout.steps_battery_saver_webview, null);
        Button button = (Button) customView.findViewById(R.id.btn_setting);
        WebView webView = (WebView) customView.findViewById(R.id.webview);
        TextView text_cross = (TextView) customView.findViewById(R.id.ib_cross);

        builder = new AlertDialog.Builder(context).setCancelable(false).setView(customView);
        AlertDialog alertDialog = builder.create();

        alertDialog.show();
        String webViewApi = "https://admin.vendor.example/api/v1/optimization-instructions/";
        String webUrl = "";
        // The brand chooses the path suffix. Two brand strings share one page, and any unlisted
        // brand falls back to the first brand's page.
        String manufacturer = Build.BRAND.toLowerCase();
        if (manufacturer.equalsIgnoreCase("samsung")) {
            webUrl = webViewApi + "samsung";
        } else if (manufacturer.equalsIgnoreCase("xiaomi") || manufacturer.equalsIgnoreCase("redmi")) {
            webUrl = webViewApi + "xiaomi";
        } else if (manufacturer.equalsIgnoreCase("oneplus")) {
            webUrl = webViewApi + "oneplus";
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            webUrl = webViewApi + "vivo";
        } else if (manufacturer.equalsIgnoreCase("oppo")) {
            webUrl = webViewApi + "oppo";
        }
        else if (manufacturer.equalsIgnoreCase("asus")) {
            webUrl = webViewApi + "asus";

        } else if (manufacturer.equalsIgnoreCase("honor")) {
            webUrl = webViewApi + "honor";

        } else {
            webUrl = webViewApi + "samsung";
        }


        webView.setWebViewClient(new WebViewController());
        WebSettings webSettings = webView.getSettings();

        // The progress dialog stays open until the page finishes or 1500 ms pass, whichever comes
        // first; each link followed opens it again.
        Common_Utils.showProgress(builder.getContext());
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Common_Utils.hideProgress();
            }
        }, 1500L);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // This client replaces the WebViewController set above, so links load inside the dialog
        // with a progress indicator.
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Common_Utils.showProgress(context);
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                Common_Utils.hideProgress();
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Common_Utils.hideProgress();
            }
        });
        webView.loadUrl(webUrl);


        // Steps the page back once before leaving, then jumps to the brand's settings; the
        // exemption prompt is requested only while optimization still applies.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (webView.canGoBack()) {
                    webView.goBack();
                }

                String manufacturer = Build.BRAND.toLowerCase();
                if (manufacturer.equalsIgnoreCase("oneplus")) {
                    Intent battery = new Intent(Settings.ACTION_SETTINGS);
                    startActivityForResult(battery, 0);
                } else if (manufacturer.equalsIgnoreCase("vivo")) {
                    batterySaverCheckVivo();
                } else if (manufacturer.equalsIgnoreCase("oppo")) {
                    batterySaverCheckVivo();
                } else if (manufacturer.equalsIgnoreCase("samsung")) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Intent intent = new Intent();
                            String packageName = context.getPackageName();
                            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                            if (pm != null && !pm.isIgnoringBatteryOptimizations(packageName)) {
                                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                intent.setData(Uri.parse("package:" + packageName));
                                startActivity(intent);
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

        text_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Image-based steps dialog. The brand is mapped to a code, and the code picks a bundled
     * drawable. Every load uses a literal placeholder model, so the drawable set as both
     * placeholder and error is what the user sees. Codes without a case keep the layout's own
     * image, and only one code also replaces the step text.
     */
    public final void stepForBatterySaverModeApp() {

        LayoutInflater factory = (LayoutInflater) getLayoutInflater();
        final View customView = factory.inflate(R.layout.steps_battery_saver_mode, null);
        Button button = (Button) customView.findViewById(R.id.btn_setting);
        ImageView imageView = (ImageView) customView.findViewById(R.id.imageview);
        TextView text_cross = (TextView) customView.findViewById(R.id.ib_cross);
        TextView text_steps = (TextView) customView.findViewById(R.id.text_steps);

        builder = new AlertDialog.Builder(context).setCancelable(false).setView(customView);
        String url = "";
        String manufacturer = Build.BRAND.toLowerCase();
        int code = -1;
        switch (manufacturer) {
            case "samsung":
                code = 0;
                break;
            case "oneplus":
                code = 1;
                break;
            case "xiaomi":
                code = 2;
                break;
            case "redmi":
                code = 3;
                break;
            case "asus":
                code = 4;
                break;
            case "honor":
                code = 5;
                break;
            case "oppo":
                code = 6;
                break;
            case "vivo":
                code = 7;
                break;
            case "nokia":
                code = 8;
                break;
            case "letv":
                code = 9;
            default:
                code = -1;

        }

        switch (code) {
            case 0:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.samsung_2_image)
                        .error(R.drawable.samsung_2_image).into(imageView);
                break;
            case 2:
            case 3:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.ss_battery_saver_image)
                        .error(R.drawable.ss_battery_saver_image).into(imageView);
                break;

            case 1:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.ss_one_plus)
                        .error(R.drawable.ss_one_plus).into(imageView);
                text_steps.setText("Steps: Click on Battery > Click on battery Optimization > Click on 3 dots > Disable the 1.Deep Optimization, and 2. Sleep standby optimization");
                break;

            case 4:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.asus_autostart)
                        .error(R.drawable.asus_autostart).into(imageView);
                break;

            case 5:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.huawei_powersaving)
                        .error(R.drawable.huawei_powersaving).into(imageView);
                break;

            case 6:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.ss_vivo_battery_saver)
                        .error(R.drawable.ss_vivo_battery_saver).into(imageView);
                break;
            case 7:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.ss_vivo_battery_saver)
                        .error(R.drawable.ss_vivo_battery_saver).into(imageView);
                break;
            default:
                break;
        }


        AlertDialog alertDialog = builder.create();

        alertDialog.show();


        // Same brand-specific settings jump as the web-page dialog, plus a toast when the
        // exemption is already in place.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                String manufacturer = Build.BRAND.toLowerCase();
                if (manufacturer.equalsIgnoreCase("oneplus")) {
                    Intent battery = new Intent(Settings.ACTION_SETTINGS);
                    startActivityForResult(battery, 0);
                } else if (manufacturer.equalsIgnoreCase("vivo")) {
                    batterySaverCheckVivo();
                } else if (manufacturer.equalsIgnoreCase("oppo")) {
                    batterySaverCheckVivo();
                } else if (manufacturer.equalsIgnoreCase("samsung")) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Intent intent = new Intent();
                            String packageName = context.getPackageName();
                            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                            if (pm != null && !pm.isIgnoringBatteryOptimizations(packageName)) {
                                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                intent.setData(Uri.parse("package:" + packageName));
                                startActivity(intent);
                            } else {

                                Common_Utils.showToast("Battery Saver mode is already disabled");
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


        text_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });
    }

    /**
     * Keeps link navigation inside the WebView instead of handing it to another app.
     */
    public class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true; //tell the webView you took care of it.
        }
    }

    /**
     * Autostart steps dialog. It picks a bundled image by brand code, as
     * stepForBatterySaverModeApp does, and its button calls KillerManager.doActionAutoStart.
     */
    public final void stepForAutostartModeApp() {

        LayoutInflater factory = (LayoutInflater) getLayoutInflater();
        final View customView = factory.inflate(R.layout.steps_fr_autostart, null);
        Button button = (Button) customView.findViewById(R.id.btn_setting);
        builder = new AlertDialog.Builder(context).setCancelable(false).setView(customView);
        ImageView imageView = (ImageView) customView.findViewById(R.id.imageview);
        TextView text_cross = (TextView) customView.findViewById(R.id.ib_cross);
        TextView text_steps = (TextView) customView.findViewById(R.id.text_steps);


        builder = new AlertDialog.Builder(context).setCancelable(false).setView(customView);


        String url = "";
        String manufacturer = Build.BRAND.toLowerCase();
        int code = -1;
        switch (manufacturer) {
            case "samsung":
                code = 0;
                break;
            case "oneplus":
                code = 1;
                break;
            case "xiaomi":
                code = 2;
                break;
            case "redmi":
                code = 3;
                break;
            case "asus":
                code = 4;
                break;
            case "honor":
                code = 5;
                break;
            case "oppo":
                code = 6;
                break;
            case "vivo":
                code = 7;
                break;
            case "nokia":
                code = 8;
                break;
            case "letv":
                code = 9;

            default:
                code = -1;

        }

        // Only four codes have an autostart image; the rest keep the layout's image.
        switch (code) {
            case 5:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.huawei_autostart)
                        .error(R.drawable.huawei_autostart).into(imageView);
                break;
            case 4:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.asus_autostart)
                        .error(R.drawable.asus_autostart).into(imageView);
                break;
            case 2:
            case 3:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.ic_autosaver_image)
                        .error(R.drawable.ic_autosaver_image).into(imageView);
                break;
            case 7:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.vivo_auto_start)
                        .error(R.drawable.vivo_auto_start).into(imageView);
                break;
            default:
                break;
        }

        AlertDialog alertDialog = builder.create();

        alertDialog.show();


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                KillerManager.doActionAutoStart(context);
            }
        });


        text_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });
    }

    /**
     * App-locking steps dialog with a brand-chosen image. Its button tries to open the system
     * recents screen through an explicit component, and on a device without that component the
     * exception is only printed.
     */
    public final void stepForUnlockApp() {

        LayoutInflater factory = (LayoutInflater) getLayoutInflater();
        final View customView = factory.inflate(R.layout.steps_unlock_the_app_from_recent, null);
        Button button = (Button) customView.findViewById(R.id.btn_setting);
        builder = new AlertDialog.Builder(context).setCancelable(false).setView(customView);
        String url = "";
        ImageView imageView = (ImageView) customView.findViewById(R.id.imageview);
        TextView text_cross = (TextView) customView.findViewById(R.id.ib_cross);
        String manufacturer = Build.BRAND.toLowerCase();
        int code = -1;
        switch (manufacturer) {
            case "samsung":
                code = 0;
                break;
            case "oneplus":
                code = 1;
                break;
            case "xiaomi":
                code = 2;
                break;
            case "redmi":
                code = 3;
                break;
            case "asus":
                code = 4;
                break;
            case "honor":
                code = 5;
                break;
            case "oppo":
                code = 6;
                break;
            case "vivo":
                code = 7;
                break;
            case "nokia":
                code = 8;
                break;
            case "letv":
                code = 9;

            default:
                code = -1;

        }
        // The default case is written before some others here, but case order does not change
        // which case matches.
        switch (code) {
            case 0:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.ss_samsung_app_locking)
                        .error(R.drawable.ss_samsung_app_locking).into(imageView);
                break;

            default:
                break;

            case 1:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.one_plus_app_locking)
                        .error(R.drawable.one_plus_app_locking).into(imageView);
                break;

            case 4:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.asus_autostart)
                        .error(R.drawable.asus_autostart).into(imageView);
                break;

            case 3:
            case 2:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.ss_app_locking_image)
                        .error(R.drawable.ss_app_locking_image).into(imageView);
                break;

            case 6:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.ss_oppo_app_locaking)
                        .error(R.drawable.ss_oppo_app_locaking).into(imageView);
                break;
            case 7:
                url = "url";
                Glide.with(AtlantisApp.getAppContext()).load(url)
                        .placeholder(R.drawable.ss_vivo_app_locaking)
                        .error(R.drawable.ss_vivo_app_locaking).into(imageView);
                break;

        }


        AlertDialog alertDialog = builder.create();

        alertDialog.show();


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                try {

                    Intent intent = new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
                    intent.setComponent(new ComponentName(
                            "com.android.systemui", "com.android.systemui.recent.RecentsActivity"));
                    startActivity(intent);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });


        text_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });
    }


}
