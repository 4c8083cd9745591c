/*
 * Filesystem helpers that pick a cache directory path and loosen permissions on a file and its
 * parent with shell chmod commands.
 */
package app.activityresult;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class StorageUtils {

    public static String getCachePath(Context context) {
        File file;
        // External cache is chosen when storage is mounted or is not removable; only a removable,
        // unmounted volume falls back to internal cache.
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())) {
            file = context.getExternalCacheDir();
        } else {
            file = context.getCacheDir();
        }
        return file.getPath();
    }

    public static void grantFileAccess(File file) {
        String cmd;
        try {
            // Mode 711 lets others traverse the parent without listing it, and 644 lets others
            // read the file; exec failures are only printed.
            cmd = "chmod 711 " + file.getParent();
            Runtime.getRuntime().exec(cmd);

            cmd = "chmod 644 " + file.getAbsolutePath();
            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
