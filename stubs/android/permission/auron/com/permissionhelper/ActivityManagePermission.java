/*
 * Stand-in for permission-manage (com.auron:permission-manage), which the registry here does not serve: only the members this app calls.
 * An AppCompatActivity that asks for permissions and answers through a PermissionResult.
 */
package permission.auron.com.permissionhelper;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class ActivityManagePermission extends AppCompatActivity {

    /** Request codes this class uses, one per pending request; the app's own codes stay below. */
    private static final int FIRST_REQUEST_CODE = 0x4A00;

    private final SparseArray<PermissionResult> pending = new SparseArray<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    /**
     * Answers at once when every permission is already granted; otherwise the system asks for the
     * missing ones and onRequestPermissionsResult answers.
     */
    public void askCompactPermissions(String[] permissions, PermissionResult result) {
        String[] missing = PermissionResult.missing(this, permissions);
        if (missing.length == 0) {
            result.permissionGranted();
            return;
        }
        int requestCode = nextRequestCode;
        nextRequestCode = nextRequestCode == FIRST_REQUEST_CODE + 0xFF ? FIRST_REQUEST_CODE : nextRequestCode + 1;
        pending.put(requestCode, result);
        ActivityCompat.requestPermissions(this, missing, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResult result = pending.get(requestCode);
        if (result != null) {
            pending.remove(requestCode);
            result.deliver(this, permissions, grantResults);
        }
    }
}
