package app.baseui;

import android.Manifest;

import com.ixtavio.distribution.activity.LoginActivity;

import h.a.a;

public final class StoragePermissionHelper {
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void requestStoragePermission(LoginActivity activity) {
        if (a.a(activity, STORAGE_PERMISSIONS)) {
            activity.checkAppConfig();
        } else {
            android.support.v4.app.ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 1);
        }
    }

    public static void onStoragePermissionResult(LoginActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (a.a(grantResults)) {
                activity.checkAppConfig();
            } else {
                activity.showStoragePermissionDenied();
            }
        }
    }
}
