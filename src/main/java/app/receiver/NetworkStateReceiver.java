/*
 * Sets ServerConfig.enabled to false when a broadcast arrives while NetUtils finds no connected
 * network; nothing here ever sets it back to true.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.config.ServerConfig;
import app.util.NetUtils;

public class NetworkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetUtils.isNetworkAvailable())
            ServerConfig.enabled = false;
    }
}
