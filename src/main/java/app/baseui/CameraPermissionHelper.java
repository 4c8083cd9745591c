package app.baseui;

import android.Manifest;

import com.ixtavio.distribution.activity.BarcodeActivity;

import h.a.a;

public final class CameraPermissionHelper {
    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };

    public static void requestCameraPermission(BarcodeActivity activity) {
        if (a.a(activity, CAMERA_PERMISSIONS)) {
            activity.startScanning();
        } else {
            android.support.v4.app.ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 0);
        }
    }

    public static void onCameraPermissionResult(BarcodeActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 0) {
            if (a.a(grantResults)) {
                activity.startScanning();
            } else {
                activity.showNoCameraPermission();
            }
        }
    }
}
