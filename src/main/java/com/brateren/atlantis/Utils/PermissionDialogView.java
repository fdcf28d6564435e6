package com.brateren.atlantis.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.brateren.atlantis.R;

/**
 * The dialog shown after the user refuses a permission: it says what the permission is for and
 * offers to open the app's system settings, where it can still be granted.
 */
public class PermissionDialogView {

    /**
     * Camera and storage, for photos and attachments.
     */
    public static final int PHONE_PERMISSION = 1;
    public static final int LOCATION_PERMISSION = 2;
    /**
     * Photos, videos and documents on the device.
     */
    public static final int MEDIA_PERMISSION = 3;

    /**
     * Does nothing when the activity is gone or finishing.
     */
    public static void gotoSettingsDialog(final Activity activity, int type) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String message;
        if (type == LOCATION_PERMISSION) {
            message = "Location permission is needed to check that you are at the work site when you punch in or out.";
        } else if (type == MEDIA_PERMISSION) {
            message = "Storage permission is needed to attach photos, videos and documents from your device.";
        } else {
            message = "Camera and storage permissions are needed to take and attach photos.";
        }
        new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
                .setTitle(R.string.app_name)
                .setMessage(message + "\nYou can allow it in the app settings.")
                .setPositiveButton("Settings", (dialog, which) -> {
                    dialog.dismiss();
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)));
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
