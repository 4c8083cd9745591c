/*
 * Stores string settings in Settings.properties in the app's files directory. The file is loaded
 * once in the constructor and rewritten in full on every setString. getInstance lazily creates one
 * shared instance from the application context.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.ixtavio.distribution.app.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Properties;

public class Settings {

    /**
     * In-memory copy of the file; reads go only through this, never back to disk.
     */
    public Properties properties;

    public File file;

    public Settings(Context context) {
        properties = new Properties();
        file = new File(context.getFilesDir(), "Settings.properties");
        // Creating a missing file lets the first launch load an empty set; any IOException is
        // logged and leaves the settings empty.
        try {
            if (!file.exists())
                file.createNewFile();
            // Reading through an InputStreamReader with UTF-8 replaces the ISO-8859-1 encoding
            // that Properties uses for byte streams.
            properties.load(new InputStreamReader(new FileInputStream(file), "utf-8"));
        } catch (IOException e) {
            Log.e("Settings", "Settings: ", e);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public static Settings instance;

    public static Settings getInstance() {
        if (instance == null)
            instance = new Settings(App.getAppContext());
        return instance;
    }

    public String getString(String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }

    /**
     * Every set writes the whole file at once, so batching many changes costs one full write each.
     */
    public void setString(String name, String value) {
        properties.setProperty(name, value);
        save();
    }

    /**
     * store replaces the file's contents with all current properties under a "Settings" header
     * comment.
     */
    public final void save() {
        try {
            properties.store(new OutputStreamWriter(new FileOutputStream(file), "utf-8"), "Settings");
        } catch (IOException e) {
            Log.e("Settings", "save: ", e);
        }
    }
}
