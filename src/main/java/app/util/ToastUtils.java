/*
 * Shows a short-duration toast with the given text in the given context.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */

public class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
