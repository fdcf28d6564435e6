/*
 * Stand-in for permission-manage (com.auron:permission-manage), which the registry here does not serve: only the members this app calls.
 * The callback of askCompactPermissions; it also turns the system's answer into one of its three calls.
 */
package permission.auron.com.permissionhelper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionResult {

    public void permissionGranted() {
    }

    public void permissionDenied() {
    }

    public void permissionForeverDenied() {
    }

    /**
     * All granted gives permissionGranted. A denial that may not be asked again ("never ask
     * again") gives permissionForeverDenied; any other denial, or a cancelled request,
     * permissionDenied.
     */
    void deliver(Activity activity, String[] permissions, int[] grantResults) {
        boolean denied = grantResults.length == 0;
        boolean foreverDenied = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    denied = true;
                } else {
                    foreverDenied = true;
                }
            }
        }
        if (foreverDenied) {
            permissionForeverDenied();
        } else if (denied) {
            permissionDenied();
        } else {
            permissionGranted();
        }
    }

    /**
     * The permissions of the list that are not granted yet.
     */
    static String[] missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}
