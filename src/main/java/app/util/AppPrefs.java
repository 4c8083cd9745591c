/*
 * Typed get and put over one private SharedPreferences file whose name is the package name plus a
 * fixed suffix. The Java type of the default or stored value selects which SharedPreferences
 * accessor is used.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtavio.distribution.app.App;

public class AppPrefs {
    /**
     * Read once when the class loads, so App.getAppContext() must already return a context before
     * AppPrefs is first touched.
     */
    public static Context context = App.getAppContext();

    /**
     * The default value's type picks the getter: get("n", 0) calls getInt and returns an Integer,
     * and get("n", "") calls getString.
     */
    public static Object get(final String key, final Object defValue) {
        final SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "qqy _app_info", 0);
        if (defValue instanceof String) {
            return preferences.getString(key, (String) defValue);
        }
        if (defValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defValue);
        }
        if (defValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defValue);
        }
        if (defValue instanceof Float) {
            return preferences.getFloat(key, (Float) defValue);
        }
        if (defValue instanceof Long) {
            return preferences.getLong(key, (Long) defValue);
        }
        // A null default or an unsupported type such as Double falls through to here and yields
        // null without reading the file.
        return null;
    }

    /**
     * Types outside the five handled ones are stored as their toString text, so they read back
     * only with a String default; a null value throws at toString.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName() + "qqy _app_info", 0).edit();
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else {
            //如果以上都不是，直接转成String
            edit.putString(key, value.toString());
        }
        // apply updates the in-memory map at once and writes the file in the background, so a
        // later get sees the value immediately.
        edit.apply();
    }
}
