/*
 * Routes startup to LoginActivity when the ServerIp setting (falling back to R.string.ip) is
 * non-empty, otherwise to SettingsActivity, then runs ServerConfig.initServerUrl and finishes so
 * this screen leaves the back stack.
 */
package com.ixtavio.distribution.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixtavio.distribution.R;

import app.baseui.BaseActivity;
import app.config.ServerConfig;
import app.util.Settings;

public class GotoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String strIp = Settings.getInstance().getString("ServerIp", getString(R.string.ip));
        if (!TextUtils.isEmpty(strIp)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            SettingsActivity.startWithBottom(this, true);
        }

        ServerConfig.initServerUrl();
        finish();
    }
}
