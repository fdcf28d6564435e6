/*
 * Guides the user through the phone settings that keep the app running in the background: turning
 * off battery optimization, turning on autostart, and locking the app in the recent-apps list. On
 * creation the screen registers its buttons and shows or hides the autostart and app-locking
 * sections based on the lowercased Build.BRAND. Step buttons open non-cancelable dialogs. Each
 * dialog's screenshot, text or web page is chosen by brand, and for the battery steps also by
 * whether the API level is at least 30. A dialog's action button dismisses it and then tries to
 * open a system settings screen, either through a platform intent or through the KillerManager
 * library. Every dialog method stores its builder in one static field, which onDestroy clears.
 */
package com.brateren.atlantis.UI.Activity.Setting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;

import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.Utils.AutoStartHelper;
import com.brateren.atlantis.Utils.Autostarts.Autostart;
import com.brateren.atlantis.Utils.Common_Utils;
import com.bumptech.glide.Glide;
import com.thelittlefireman.appkillermanager.devices.Asus;
import com.thelittlefireman.appkillermanager.devices.DeviceAbstract;
import com.thelittlefireman.appkillermanager.devices.HTC;
import com.thelittlefireman.appkillermanager.devices.Huawei;
import com.thelittlefireman.appkillermanager.devices.Letv;
import com.thelittlefireman.appkillermanager.devices.Meizu;
import com.thelittlefireman.appkillermanager.devices.OnePlus;
import com.thelittlefireman.appkillermanager.devices.Oppo;
import com.thelittlefireman.appkillermanager.devices.Samsung;
import com.thelittlefireman.appkillermanager.devices.Vivo;
import com.thelittlefireman.appkillermanager.devices.Xiaomi;
import com.thelittlefireman.appkillermanager.devices.ZTE;
import com.thelittlefireman.appkillermanager.managers.KillerManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads Build.BRAND again and lowercases it in every handler instead of caching it. Matching
 * therefore works against the lowercase switch labels and, through equalsIgnoreCase, against the
 * upper-case enum constant names.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    public String TAG = "SettingActivity";
    /**
     * Set to this activity in onCreate. Dialog builders, the progress helper and the library calls
     * all take it, so it is null until onCreate has run.
     */
    public Context context;
    private static ArrayList<DeviceAbstract> devices = new ArrayList<>(
            Arrays.asList(new Xiaomi(), new Letv(), new Asus(), new Huawei(), new Oppo(), new Vivo(), new Meizu(), new
                    OnePlus(), new HTC(), new Samsung(), new ZTE()));
    /**
     * Holds the builder of the most recently opened dialog. Each dialog method overwrites it, and
     * onDestroy sets it to null so the static field stops pointing at a builder made with this
     * activity's context.
     */
    public static AlertDialog.Builder builder;


    @BindString(R.string.retry)
    public String strRetry;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindString(R.string.callout_error)
    public String strError;

    @BindView(R.id.progress_empty)
    public ProgressRelativeLayout progressEmpty;

    /**
     * Each bound button is registered in onClickEvents and dispatched by its view id in onClick.
     */
    @BindView(R.id.btn_autostart_enable)
    public Button btnAutoStartEnable;

    @BindView(R.id.btn_autostart_enable_steps)
    public Button btnAutoStartEnableSteps;

    @BindView(R.id.btn_autostart_enable_sam)
    public Button btnUnlockStepsSam;

    @BindView(R.id.btn_battey_saver_disable_steps)
    public Button btnBateryDisableSteps;

    @BindView(R.id.btn_battey_saver_disable)
    public Button btnBateryDisable;

    @BindView(R.id.btn_unlock_steps)
    public Button btnUnlockSteps;

    /**
     * Shown or hidden by hideAndShowSettings together with llAutoStart. Every brand case sets both
     * views.
     */
    @BindView(R.id.ll_app_locking)
    public LinearLayout llAppLocaking;

    @BindView(R.id.ll_autostart)
    public LinearLayout llAutoStart;


    /**
     * Brand keys whose toString returns the inherited constant name, which is upper case. Callers
     * compare that name with equalsIgnoreCase against the lowercased brand, so the case difference
     * does not stop a match.
     */
    public enum Manufacturer {
        XIAOMI("xiaomi"),
        SAMSUNG("samsung"),
        OPPO("oppo"),
        HUAWEI("huawei"),
        MEIZU("meizu"),
        ONEPLUS("oneplus"),
        LETV("letv"),
        ASUS("asus"),
        HTC("htc"),
        ZTE("zte"),
        VIVO("vivo");

        Manufacturer(String s) {
        }

        @Override
        public String toString() {
            return super.toString();
        }



    }

    private static ArrayList<DeviceAbstract> manufacturersWithAutostart = new ArrayList<>(
            Arrays.asList(new Xiaomi(), new Letv(), new Asus(), new Huawei(), new Oppo(), new Vivo()));

    /**
     * The order matters. context must be set before anything that passes it on, and onClickEvents
     * and hideAndShowSettings dereference the bound views, so both can run only after
     * super.onCreate has returned with those views bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = SettingActivity.this;
        onClickEvents();
        hideAndShowSettings();
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        builder = null;
    }

    public final void init() {


    }

    /**
     * Registers six buttons, all pointing at this activity's single onClick. That method tells
     * them apart by view id, so a new button needs both a registration here and a case there.
     */
    public final void onClickEvents() {

        btnAutoStartEnable.setOnClickListener(this);
        btnAutoStartEnableSteps.setOnClickListener(this);
        btnBateryDisable.setOnClickListener(this);
        btnBateryDisableSteps.setOnClickListener(this);
        btnUnlockSteps.setOnClickListener(this);
        btnUnlockStepsSam.setOnClickListener(this);

    }

    /**
     * Sets both section views explicitly in every case, including default, so the result never
     * depends on the layout's starting visibility. An unlisted brand lands in default and both
     * sections are hidden. The two stacked labels before the last listed case share one branch, so
     * either brand value gets both sections shown.
     */
    public final void hideAndShowSettings() {

        // Lowercased because every case label below is lowercase. A brand reported in mixed case
        // still matches its label.
        String phoneMaanufacture = Build.BRAND;
        phoneMaanufacture = phoneMaanufacture.toLowerCase();

        switch (phoneMaanufacture) {

            case "samsung":
                llAutoStart.setVisibility(View.GONE);
                llAppLocaking.setVisibility(View.VISIBLE);

                break;
            case "honor":
                llAutoStart.setVisibility(View.VISIBLE);
                llAppLocaking.setVisibility(View.VISIBLE);

                break;
            case "letv":
                llAutoStart.setVisibility(View.GONE);
                llAppLocaking.setVisibility(View.GONE);
                break;
            case "nokia":
                llAutoStart.setVisibility(View.GONE);
                llAppLocaking.setVisibility(View.GONE);
                break;
            case "oneplus":
                llAutoStart.setVisibility(View.GONE);
                llAppLocaking.setVisibility(View.VISIBLE);

                break;
            case "oppo":
                llAutoStart.setVisibility(View.GONE);
                llAppLocaking.setVisibility(View.VISIBLE);

                break;
            case "vivo":
                llAutoStart.setVisibility(View.GONE);
                llAppLocaking.setVisibility(View.VISIBLE);

                break;
            case "asus":
                llAutoStart.setVisibility(View.VISIBLE);
                llAppLocaking.setVisibility(View.VISIBLE);
                break;
            case "redmi":
            case "xiaomi":
                llAutoStart.setVisibility(View.VISIBLE);
                llAppLocaking.setVisibility(View.VISIBLE);

                break;

            default:
                llAutoStart.setVisibility(View.GONE);
                llAppLocaking.setVisibility(View.GONE);

                break;


        }

    }


    /**
     * Asks the system to exempt this package from battery optimization. It does this only on API
     * 23 (M) or higher, where isIgnoringBatteryOptimizations exists, and only while the package is
     * not already exempt. When the package is already exempt, nothing is shown. Any exception,
     * such as no activity handling the intent, is printed and swallowed so the screen stays open.
     */
    public final void batterySaverCheck() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                Intent intent = new Intent();
                String packageName = getPackageName();

                PowerManager pm =
                        (PowerManager) getSystemService(Context.POWER_SERVICE);

                if (pm != null && !pm.isIgnoringBatteryOptimizations(packageName)) {
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    // The request is for a single app, named by a package: URI built from this
                    // app's own package name.
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the entry dialog for the battery steps. Because it is not cancelable, back presses and
     * outside taps leave it open, and only its two buttons or the cross view close it. Both
     * buttons dismiss the dialog before acting, so any dialog or screen they open replaces it
     * rather than stacking on top.
     */
    public final void openBatterySaverdailog() {
        View view = getLayoutInflater().inflate(R.layout.battery_saver_popup, null);

        Button btnDialog = view.findViewById(R.id.btn_dialog);
        Button btnSteps = view.findViewById(R.id.btn_steps);
        TextView crossBtn = view.findViewById(R.id.ib_cross);
        builder = new AlertDialog.Builder(context).setView(view);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // Chooses the follow-up steps dialog. Five enum-based checks split on API level 30. At 30
        // or above, each opens a screenshot-style dialog: the first and third checks have
        // dedicated methods, and the other three share stepForBatterySaverModeApp. Below 30, each
        // opens the web instructions. For example, API 29 on any of those five brands loads the
        // web page, while API 30 on the second brand opens the generic screenshot dialog. The two
        // checks after them always open the web page, and any unlisted brand gets the generic
        // screenshot dialog.
        btnSteps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                String phoneMaanufacture = Build.BRAND;
                phoneMaanufacture = phoneMaanufacture.toLowerCase();

                if (phoneMaanufacture.equalsIgnoreCase(Manufacturer.SAMSUNG.toString())) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        stepForBatterySaverModeAppSamsung();
                    } else if (Build.VERSION.SDK_INT < 30) {
                        stepForBatterySaverModeAppWeview();
                    }
                } else if (phoneMaanufacture.equalsIgnoreCase(Manufacturer.XIAOMI.toString()) || phoneMaanufacture
                        .equalsIgnoreCase("redmi")) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        stepForBatterySaverModeApp();

                    } else if (Build.VERSION.SDK_INT < 30) {
                        stepForBatterySaverModeAppWeview();

                    }

                } else if (phoneMaanufacture.equalsIgnoreCase(Manufacturer.ONEPLUS.toString())) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        stepForBatterySaverModeAppOnePlus();

                    } else if (Build.VERSION.SDK_INT < 30) {
                        stepForBatterySaverModeAppWeview();

                    }

                }


                else if (phoneMaanufacture.equalsIgnoreCase(Manufacturer.VIVO.toString())) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        stepForBatterySaverModeApp();
                    } else if (Build.VERSION.SDK_INT < 30) {
                        stepForBatterySaverModeAppWeview();

                    }

                }

                else if (phoneMaanufacture.equalsIgnoreCase(Manufacturer.OPPO.toString())) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        stepForBatterySaverModeApp();

                    } else if (Build.VERSION.SDK_INT < 30) {
                        stepForBatterySaverModeAppWeview();
                    }

                }

                else if (phoneMaanufacture.equalsIgnoreCase(Manufacturer.ASUS.toString())) {
                    stepForBatterySaverModeAppWeview();
                      } else if (phoneMaanufacture.equalsIgnoreCase("honor")) {
                    stepForBatterySaverModeAppWeview();

                } else {

                    stepForBatterySaverModeApp();

                }
            }
        });

        // Skips the steps and goes straight to a settings action. The first brand checked opens
        // the general Settings screen with request code 0. The next two reuse batterySaverCheck's
        // exemption request, and all other brands go to KillerManager.doActionPowerSaving. The
        // same three-way dispatch is repeated in the web and generic screenshot dialogs, so a
        // change here must be made in each copy.
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                String phoneMaanufacture = Build.BRAND;
                phoneMaanufacture = phoneMaanufacture.toLowerCase();
                if (phoneMaanufacture.equalsIgnoreCase(Manufacturer.ONEPLUS.toString())) {
                    startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);

                } else if (phoneMaanufacture.equalsIgnoreCase(Manufacturer.VIVO.toString())) {


                    batterySaverCheck();
                }


                else if (phoneMaanufacture.equalsIgnoreCase(Manufacturer.OPPO.toString())) {

                    batterySaverCheck();

                }else{

                    KillerManager.doActionPowerSaving(context);

                }

            }
        });

        crossBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Dispatches by view id. The two direct buttons act at once: one requests the battery
     * exemption and the other runs the autostart check. The remaining ids open step dialogs, and
     * two of them share the app-locking dialog. Ids not listed do nothing.
     */
    @Override
    public void onClick(View view) {

        // The Samsung unlock button opens the same app-locking steps dialog as the unlock button.
        switch (view.getId()) {

            case R.id.btn_autostart_enable_steps:
                stepForAutostartModeApp();
                break;
            case R.id.btn_battey_saver_disable_steps:
                openBatterySaverdailog();
                break;

            case R.id.btn_unlock_steps:
            case R.id.btn_autostart_enable_sam:
                stepForUnlockApp();
                break;

            case R.id.btn_battey_saver_disable:
                batterySaverCheck();
                break;

            case R.id.btn_autostart_enable:
                autoStartCheck();
                break;

        }

    }


    /**
     * Dedicated steps dialog for the brand matched first in openBatterySaverdailog on API 30 or
     * higher. Its settings button repeats batterySaverCheck's logic through the context field.
     * Since that field is this activity, the outcome is the same: no request when the app is
     * already exempt, and swallowed exceptions.
     */
    public final void stepForBatterySaverModeAppSamsung() {
        View view = getLayoutInflater().inflate(R.layout.steps_battery_saver_mode_samsung, null);

        Button btnDialog = view.findViewById(R.id.btn_setting);

        TextView crossBtn = view.findViewById(R.id.ib_cross);

        builder = new AlertDialog.Builder(context).setView(view);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                try {

                    //for Android 6.0 and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        Intent intent = new Intent();
                        String packageName = context.getPackageName();
                        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

                        if (powerManager != null &&
                                !powerManager.isIgnoringBatteryOptimizations(packageName)) {
                            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                            intent.setData(Uri.parse("package:" + packageName));
                            startActivity(intent);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        crossBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Its only caller is the third brand check in openBatterySaverdailog on API 30 or higher. The
     * brand test in its button therefore normally opens the general Settings screen, and the
     * KillerManager branch runs only if the brand reads differently.
     */
    public final void stepForBatterySaverModeAppOnePlus() {
        View view = getLayoutInflater().inflate(R.layout.steps_battery_saver_one_plus, null);

        Button btnDialog = view.findViewById(R.id.btn_setting);

        TextView crossBtn = view.findViewById(R.id.ib_cross);

        builder = new AlertDialog.Builder(context).setView(view);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                String phoneMaanufacture = Build.BRAND;
                phoneMaanufacture = phoneMaanufacture.toLowerCase();

                if (phoneMaanufacture.equalsIgnoreCase(Manufacturer.ONEPLUS.toString())) {
                    startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);

                }else{

                    KillerManager.doActionPowerSaving(context);

                }

            }
        });

        crossBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows brand-specific instructions in an embedded WebView. The URL starts at a default and is
     * replaced when one of the brand checks below matches, so an unlisted brand keeps the default
     * page. A progress indicator is shown while the page loads.
     */
    public final void stepForBatterySaverModeAppWeview() {
        View view = getLayoutInflater().inflate(R.layout.steps_battery_saver_webview, null);

        Button btnDialog = view.findViewById(R.id.btn_setting);

        final WebView webview = view.findViewById(R.id.webview);
        TextView crossBtn = view.findViewById(R.id.ib_cross);

        builder = new AlertDialog.Builder(context).setView(view);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();

        String phoneMaanufacture = Build.BRAND;
        phoneMaanufacture = phoneMaanufacture.toLowerCase();
        // Brands without their own page fall back to the Samsung instructions
        String url = "https://help.example/api/v1/optimization-instructions/samsung";

        if (phoneMaanufacture.equalsIgnoreCase(SettingActivity.Manufacturer.XIAOMI.toString()) ||
                phoneMaanufacture.equalsIgnoreCase("redmi")) {
            url = "https://help.example/api/v1/optimization-instructions/xiaomi";

        } else if (phoneMaanufacture.equalsIgnoreCase(SettingActivity.Manufacturer.ONEPLUS.toString())) {


            url = "https://help.example/api/v1/optimization-instructions/oneplus";
        } else if (phoneMaanufacture.equalsIgnoreCase(SettingActivity.Manufacturer.OPPO.toString())) {

            url = "https://help.example/api/v1/optimization-instructions/oppo";

        } else if (phoneMaanufacture.equalsIgnoreCase(SettingActivity.Manufacturer.VIVO.toString())) {

            url = "https://help.example/api/v1/optimization-instructions/vivo";
        } else if (phoneMaanufacture.equalsIgnoreCase(SettingActivity.Manufacturer.ASUS.toString())) {

            url = "https://help.example/api/v1/optimization-instructions/asus";

        } else if (phoneMaanufacture.equalsIgnoreCase("honor")) {

            url = "https://help.example/api/v1/optimization-instructions/honor";

        }

        webview.setWebViewClient(new WebViewController());
        webview.getSettings();

        // Shows progress using the builder's context, which is this activity. The Handler takes
        // the current thread's looper, so the 1500 ms hide runs on the UI thread even if the page
        // is still loading. hideProgress can therefore run twice, once from the timer and once
        // from onPageFinished or onReceivedError, whichever comes first.
        Common_Utils.showProgress(builder.getContext());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Common_Utils.hideProgress();
            }
        }, 1500);

        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // This client is the one in effect for the load below. It keeps link navigation inside the
        // WebView: returning true tells WebView the app has handled the URL, and loading it here
        // shows progress again until onPageFinished or onReceivedError hides it.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Common_Utils.showProgress(context);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Common_Utils.hideProgress();
            }

            @Override
            public void onReceivedError(WebView view,
                                        int errorCode, String description, String failingUrl) {

                Common_Utils.hideProgress();
            }
        });
        webview.loadUrl(url);

        // Dismisses the dialog, steps the page history back by one if there is any, and then uses
        // the same settings dispatch as the entry dialog's direct button.
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                if (webview.canGoBack()) {
                    webview.goBack();
                }

                String phoneMaanufacture = Build.BRAND;
                phoneMaanufacture = phoneMaanufacture.toLowerCase();
                if (phoneMaanufacture.equalsIgnoreCase(Manufacturer.ONEPLUS.toString())) {
                    startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);

                } else if (phoneMaanufacture.equalsIgnoreCase(Manufacturer.VIVO.toString())) {


                    batterySaverCheck();
                }


                else if (phoneMaanufacture.equalsIgnoreCase(Manufacturer.OPPO.toString())) {

                    batterySaverCheck();

                }else{

                    KillerManager.doActionPowerSaving(context);

                }

            }
        });

        crossBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Generic screenshot dialog. Each brand case passes the same bundled drawable as placeholder
     * and as error image to Glide. That drawable shows while the request runs and stays if the
     * request fails. Brands not in the switch get nothing loaded into the image view, and only one
     * case also replaces the step text.
     */
    public final void stepForBatterySaverModeApp() {
        View view = getLayoutInflater().inflate(R.layout.steps_battery_saver_mode, null);

        Button btnDialog = view.findViewById(R.id.btn_setting);
        ImageView imageView = view.findViewById(R.id.imageview);
        TextView crossBtn = view.findViewById(R.id.ib_cross);
        TextView txtSteps = view.findViewById(R.id.text_steps);

        builder = new AlertDialog.Builder(context).setView(view);
        builder.setCancelable(false);


        String phoneMaanufacture = Build.BRAND;
        phoneMaanufacture = phoneMaanufacture.toLowerCase();


        switch (phoneMaanufacture) {
            case "samsung":

                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.samsung_2_image)
                        .error(R.drawable.samsung_2_image)
                        .into(imageView);

                break;

            case "redmi":
            case "xiaomi":

                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.ss_battery_saver_image)
                        .error(R.drawable.ss_battery_saver_image)
                        .into(imageView);

                break;

            case "asus":

                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.asus_autostart)
                        .error(R.drawable.asus_autostart)
                        .into(imageView);

                break;


            case "oneplus":

                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.ss_one_plus)
                        .error(R.drawable.ss_one_plus)
                        .into(imageView);

                // Only this case sets txtSteps. For every other brand the text view keeps whatever
                // text it already has.
                txtSteps.setText("Steps: Click on Battery > Click on battery Optimization > Click on 3 dots > " +
                        "Disable the 1.Deep Optimization, and 2. Sleep standby optimization");
                break;


            case "oppo":
                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.ss_vivo_battery_saver)
                        .error(R.drawable.ss_vivo_battery_saver)
                        .into(imageView);
                break;

            case "vivo":
                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.ss_vivo_battery_saver)
                        .error(R.drawable.ss_vivo_battery_saver)
                        .into(imageView);
                break;

            case "honor":

                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.huawei_powersaving)
                        .error(R.drawable.huawei_powersaving)
                        .into(imageView);

                break;

        }


        // The dialog is created only after the image request has been attached to the inflated
        // view, which the builder already holds through setView.
        final AlertDialog dialog = builder.create();
        dialog.show();

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                String phoneMaanufacture = Build.BRAND;
                phoneMaanufacture = phoneMaanufacture.toLowerCase();
                if (phoneMaanufacture.equalsIgnoreCase(Manufacturer.ONEPLUS.toString())) {
                    startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);

                } else if (phoneMaanufacture.equalsIgnoreCase(Manufacturer.VIVO.toString())) {


                    batterySaverCheck();
                }


                else if (phoneMaanufacture.equalsIgnoreCase(Manufacturer.OPPO.toString())) {

                    batterySaverCheck();

                }else{

                    KillerManager.doActionPowerSaving(context);

                }

            }
        });

        crossBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Autostart steps dialog, opened by btn_autostart_enable_steps. The switch picks a bundled
     * screenshot for four brand values, and other brands get no image loaded. The action button
     * dismisses the dialog and hands off to KillerManager.doActionAutoStart with this activity as
     * context.
     */
    public final void stepForAutostartModeApp() {

        View view = getLayoutInflater().inflate(R.layout.steps_fr_autostart, null);

        Button btnDialog = view.findViewById(R.id.btn_setting);
        builder = new AlertDialog.Builder(context).setView(view);
        builder.setCancelable(false);
        ImageView imageView = view.findViewById(R.id.imageview);
        TextView txtSteps = view.findViewById(R.id.text_steps);
        TextView crossBtn = view.findViewById(R.id.ib_cross);

        builder = new AlertDialog.Builder(context).setView(view);
        builder.setCancelable(false);

        String phoneMaanufacture = Build.BRAND;
        phoneMaanufacture = phoneMaanufacture.toLowerCase();

        // Uses the same placeholder-and-error pattern as the battery screenshots, so the bundled
        // drawable is what appears unless the Glide request succeeds.
        switch (phoneMaanufacture) {
            case "asus":
                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.asus_autostart)
                        .error(R.drawable.asus_autostart)
                        .into(imageView);
                break;

            case "vivo":

                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.vivo_auto_start)
                        .error(R.drawable.vivo_auto_start)
                        .into(imageView);

                break;
            case "redmi":
            case "xiaomi":
                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.ic_autosaver_image)
                        .error(R.drawable.ic_autosaver_image)
                        .into(imageView);
                break;


            case "honor":

                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.huawei_autostart)
                        .error(R.drawable.huawei_autostart)
                        .into(imageView);

                break;
        }


        final AlertDialog dialog = builder.create();
        dialog.show();

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                KillerManager.doActionAutoStart(context);
            }
        });

        crossBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows how to lock the app in the recent-apps list. Both the plain unlock button and the
     * second app-locking button open it. The screenshot is chosen per brand, and brands not in the
     * switch get none.
     */
    public final void stepForUnlockApp() {
        View view = getLayoutInflater().inflate(R.layout.steps_unlock_the_app_from_recent, null);

        Button btnDialog = view.findViewById(R.id.btn_setting);
        builder = new AlertDialog.Builder(context).setView(view);
        builder.setCancelable(false);

        ImageView imageView = view.findViewById(R.id.imageview);
        TextView crossBtn = view.findViewById(R.id.ib_cross);
        String phoneMaanufacture = Build.BRAND;
        phoneMaanufacture = phoneMaanufacture.toLowerCase();


        switch (phoneMaanufacture) {
            case "samsung":


                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.ss_samsung_app_locking)
                        .error(R.drawable.ss_samsung_app_locking)
                        .into(imageView);


                break;
            case "oneplus":

                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.one_plus_app_locking)
                        .error(R.drawable.one_plus_app_locking)
                        .into(imageView);
                break;
            case "oppo":
                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.ss_oppo_app_locaking)
                        .error(R.drawable.ss_oppo_app_locaking)
                        .into(imageView);

                break;

            case "redmi":
            case "xiaomi":
                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.ss_app_locking_image)
                        .error(R.drawable.ss_app_locking_image)
                        .into(imageView);
                break;

            case "vivo":

                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.ss_vivo_app_locaking)
                        .error(R.drawable.ss_vivo_app_locaking)
                        .into(imageView);

                break;
            case "asus":
                Glide.with(AtlantisApp.getAppContext())
                        .load("url")
                        .placeholder(R.drawable.asus_autostart)
                        .error(R.drawable.asus_autostart)
                        .into(imageView);
                break;

        }


        final AlertDialog dialog = builder.create();
        dialog.show();

        // Tries to open the recents activity of the system UI package by explicit component. If
        // that component is absent, ActivityNotFoundException is thrown; if the app may not start
        // it, SecurityException is thrown. Either way it is printed and nothing else happens.
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                try {

                    // Because a component is also set, Android resolves this intent to that one
                    // class. The action string only travels with the intent as data and does not
                    // select the target.
                    Intent intent = new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
                    intent.setComponent(new ComponentName(
                            "com.android.systemui",
                            "com.android.systemui.recent.RecentsActivity"));
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        crossBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Requests the autostart permission only when Autostart reports DISABLED. ENABLED does
     * nothing. If Autostart cannot be constructed, or its state cannot be read, the inner catch
     * passes the failure on. The outer catch requests the permission whenever an exception
     * escapes the state read, the state comparison or the helper call.
     */
    public final void autoStartCheck() {

        // Starts as null so that a failing constructor leaves it null. The state read below then
        // fails with a NullPointerException, which takes the same path as any other unreadable
        // state.
        Autostart autostart = null;
        try {
            autostart = new Autostart(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Autostart.State autoStartState = null;
            try {
                autoStartState = autostart.getAutoStartState();
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
            if (autoStartState == Autostart.State.DISABLED) {

                AutoStartHelper.getInstance().getAutoStartPermission(context);
            } else if (autoStartState == Autostart.State.ENABLED) {

            }

        } catch (Exception e) {
            e.printStackTrace();

            // Requesting the permission on any failure means an unknown state is handled the same
            // way as DISABLED, so the user is still sent to the autostart screen.
            AutoStartHelper.getInstance().getAutoStartPermission(context);

        }


    }

    /**
     * Loads every navigated URL in the same WebView. Returning true tells WebView the app has
     * handled the navigation, so no outside browser is launched.
     */
    public class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }


    /**
     * Overrides of BaseActivity hooks for this screen: the activity_setting layout, the settings
     * title string, and true for the custom-toolbar flag.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public int getActivityTitle() {
        return R.string.settings;
    }

    @Override
    public boolean hasCustomToolbar() {
        return true;
    }

}
