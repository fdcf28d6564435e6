package com.brateren.atlantis.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brateren.atlantis.R;

/**
 * Asks whether to copy an earlier EODR of the same project into the one being edited. On yes it
 * opens the screen's copy list (the view with id sp_copy_eodr), whose choice fills the report.
 */
public class CopyEodrDailog {

    /**
     * The text argument is not shown; callers pass a placeholder.
     */
    public void showDialog(final Context context, String copy) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
                .setTitle("Copy EODR")
                .setMessage("Copy a previous EODR of this project? Its tasks for tomorrow become today's completed tasks, and the copy is saved as a draft.")
                .setPositiveButton("Copy", (dialog, which) -> {
                    dialog.dismiss();
                    // The list itself tells the user when there is nothing to copy.
                    View copyList = ((Activity) context).findViewById(R.id.sp_copy_eodr);
                    if (copyList != null) {
                        copyList.performClick();
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
