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
     * Builds the URL from the saved server address (ServerIp) and port; the port falls back to
     * "2233" when none is saved.
     */
    public static void initServerUrl() {
        String port = Settings.getInstance().getString("ServerPort", "2233");
        String domain = Settings.getInstance().getString("ServerIp", "");
        if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(port)) {
            serverUrl = "http://" + domain + ":" + port + "/server/ServerSvlt";
        } else {
            // Without an address or a port there is no URL.
            serverUrl = null;
        }

    }

}
