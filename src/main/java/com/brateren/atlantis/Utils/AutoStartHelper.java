/*
 * Tries a fixed list of settings screens in order and stops at the first one that both resolves on
 * this device and starts. If none does, it opens the app's own page in system settings. The shared
 * instance holds no state, so getInstance only avoids creating new objects.
 */
package com.brateren.atlantis.Utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the screen where the user lets this app start by itself. Each maker hides that switch in
 * its own settings app; the first of the known screens this device has is opened, and the app's
 * system details page otherwise.
 */
public class AutoStartHelper {

    /**
     * Each row holds a package name followed by an activity class name. Order matters, because the
     * earlier row wins when a device has several. Two rows share a package so that both of its
     * screens are tried.
     */
    private static final String[][] AUTO_START_SCREENS = {
            {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"},
            {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"},
            {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"},
            {"com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"},
            {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"},
            {"com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"},
            {"com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"},
            {"com.htc.pitroad", "com.htc.pitroad.landingpage.activity.LandingPageActivity"},
            {"com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager"},
    };

    private static AutoStartHelper instance;

    public static AutoStartHelper getInstance() {
        if (instance == null) {
            instance = new AutoStartHelper();
        }
        return instance;
    }

    public void getAutoStartPermission(Context context) {
        for (String[] screen : AUTO_START_SCREENS) {
            Intent intent = new Intent().setComponent(new ComponentName(screen[0], screen[1]));
            // resolveActivity skips screens this device does not have. start can still fail, for
            // example when the screen refuses outside callers, and then the next row is tried.
            if (intent.resolveActivity(context.getPackageManager()) != null && start(context, intent)) {
                return;
            }
        }
        // Reached only when no row worked. Its result is ignored, so if this fails too, nothing
        // opens.
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    private static boolean start(Context context, Intent intent) {
        // Android requires NEW_TASK when starting an activity from a context that is not an
        // activity, such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
