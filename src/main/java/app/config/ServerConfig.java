package app.config;

import android.text.TextUtils;

import com.ixtavio.distribution.db.entity.Czryjbqk;

import app.util.Settings;

/**
 * Global server config
 */
public final class ServerConfig {

    /// /server/ServerSvlt servlet url
    public static String serverUrl;

    public static Czryjbqk loginUser;

    public static boolean enabled = true;

    /**
     * The host is fixed, so only the stored port varies; it falls back to "2233" when none is
     * saved.
     */
    public static void initServerUrl() {
        String port = Settings.getInstance().getString("ServerPort", "2233");
        String domain = "server.example";
        if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(port)) {
            serverUrl = "http://" + domain + ":" + port + "/server/ServerSvlt";
        } else {
            // This branch is reached only when there is no port, and serverUrl is then null.
            serverUrl = null;
        }

    }

}
