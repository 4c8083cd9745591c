// Stand-in for permissions.dispatcher.PermissionUtils (the support-library era build is served by no
// registry), under the obfuscated names the code calls. A stand-in, not the library.
package h.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public final class a {

    private a() {
    }

    /** hasSelfPermissions: true when every permission is granted. */
    public static boolean a(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** verifyPermissions: true when there are results and all are PERMISSION_GRANTED. */
    public static boolean a(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
