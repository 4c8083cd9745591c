/*
 * Holds the application context in a static field so code without its own Context can reach it,
 * then at startup prepares the network client and starts listening for connectivity-change
 * broadcasts.
 */
package com.ixtavio.distribution.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.receiver.NetworkStateReceiver;
import app.util.NetUtils;

public class App extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getAppContext returns non-null for any code run from here on; until
        // onCreate runs, it returns null.
        appContext = this;
        NetUtils.initClient();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        NetworkStateReceiver networkStateReceiver = new NetworkStateReceiver();
        appContext.registerReceiver(networkStateReceiver, filter);
    }
}
