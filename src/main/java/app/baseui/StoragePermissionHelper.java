/*
 * Same flow as the camera helper, but for the external-storage write permission before
 * LoginActivity's config check, with request code 1. If the permission is already granted,
 * checkAppConfig runs at once; otherwise the result must be forwarded to
 * onStoragePermissionResult.
 */
package app.baseui;

import android.Manifest;

import com.ixtavio.distribution.activity.LoginActivity;

import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionHelper {
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void requestStoragePermission(LoginActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.checkAppConfig();
        } else {
            android.support.v4.app.ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 1);
        }
    }

    public static void onStoragePermissionResult(LoginActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            // verifyPermissions requires every entry to be granted, and an empty array, as from a
            // cancelled request, counts as denied.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.checkAppConfig();
            } else {
                activity.showStoragePermissionDenied();
            }
        }
    }
}
