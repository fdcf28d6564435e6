package com.brateren.atlantis.Utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.brateren.atlantis.R;

/**
 * Shows a server's reply message in a dialog the user closes with OK.
 */
public class ViewDialog {

    /**
     * Does nothing when the activity is gone or finishing.
     */
    public void showDialog(Activity activity, String msg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
                .setTitle(R.string.app_name)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
