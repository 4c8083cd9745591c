/*
 * Gates barcode scanning on the camera permission. If it is already granted, scanning starts at
 * once; otherwise the system prompt is shown with request code 0. The activity's permission-result
 * handler must then forward to onCameraPermissionResult, which starts scanning or reports the
 * denial.
 */
package app.baseui;

import android.Manifest;

import com.ixtavio.distribution.activity.BarcodeActivity;

import permissions.dispatcher.PermissionUtils;

public final class CameraPermissionHelper {
    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };

    public static void requestCameraPermission(BarcodeActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.startScanning();
        } else {
            android.support.v4.app.ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 0);
        }
    }

    public static void onCameraPermissionResult(BarcodeActivity activity, int requestCode, int[] grantResults) {
        // Results with any other request code, such as the storage helper's 1, are ignored.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.startScanning();
            } else {
                activity.showNoCameraPermission();
            }
        }
    }
}
