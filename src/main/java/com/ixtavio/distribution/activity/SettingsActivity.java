/*
 * Edits the server address and port, checks for app updates and tests the connection before
 * leaving. Both values are stored through the Settings singleton. After each change
 * ServerConfig.initServerUrl is called so later requests use them, and updateConfirmButton keeps
 * the confirm button enabled only while both fields are filled. The showBottom extra, true by
 * default, is passed to the binding, and when it is false the action bar shows up-navigation.
 * Going back runs a test query on a background thread and only closes the screen once the server
 * answers.
 */
package com.ixtavio.distribution.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MenuItem;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.other.Versions;

import app.baseui.BaseActivity;
import app.config.ServerConfig;
import app.ui.binding.ButtonPanelBinding;
import app.core.common.input.InputDialog;
import app.ui.dialog2.PromptDialogFragment;
import app.ui.dialog2.UpdateDialogFragment;
import app.util.NetUtils;
import app.util.Settings;
import app.util.ToastUtils;

import java.io.IOException;

public class SettingsActivity extends BaseActivity {

    public Settings settings;
    public static String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void startWithBottom(Context context, boolean showBottom) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra("showBottom", showBottom);
        context.startActivity(intent);
    }

    public ButtonPanelBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
        // The binding must be created before any listener below uses it, and settings must be set
        // before the dialogs read saved values.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        settings = Settings.getInstance();

        boolean showBottom = getIntent().getBooleanExtra("showBottom", true);
        binding.setSelected(showBottom);

        if (!showBottom) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.firstLayout.setOnClickListener(v -> {
            InputDialog.show(this, "服务器地址",
                    settings.getString("ServerIp", ""), "192.168.1.1",
                    (dialog, input) -> {
                        binding.firstText.setText(input);
                        settings.setString("ServerIp", input.toString());
                        updateConfirmButton();
                        // Rebuilds the server URL at once, so the back-press test query and the
                        // login screen use the edited value.
                        ServerConfig.initServerUrl();
                    });
        });
        binding.secondLayout.setOnClickListener(v -> {
            InputDialog.show(this, "服务器端口",
                    settings.getString("ServerPort", "2233"), "2233",
                    (dialog, input) -> {
                        binding.secondText.setText(input);
                        settings.setString("ServerPort", input.toString());
                        updateConfirmButton();
                        ServerConfig.initServerUrl();
                    });
        });

        binding.confirmButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginActivity.class);
            // Login is started as the root of a fresh task, clearing this screen and anything
            // under it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        binding.thirdLayout.setOnClickListener(v -> {
            // When a permission request had to be started, the check is abandoned. The user taps
            // again after granting.
            if (ensureInstallPermission()) {
                return;
            }
            showProgress("加载中……");
            new Thread(() -> {
                try {
                    Versions versions = NetUtils.fetchObject(Settings.getInstance().getString("VersionUrl", "http://update-server.example:2233/androidauth/app/distribution.txt"), Versions.class);
                    // Any fetched version code above 3 counts as newer. It then shows a prompt
                    // whose cancel callback opens the download dialog with the version's URL and
                    // name.
                    if (versions.getVersionCode() <= 3) {
                        runOnUiThread(() -> {
                            ToastUtils.show(this, "当前己是最新版");
                        });
                    } else {
                        PromptDialogFragment dialogFragment = PromptDialogFragment.newInstance("发现新版本",
                                versions.getMsg());
                        dialogFragment.show(getSupportFragmentManager(), null);
                        dialogFragment.setCancelCallback(() -> {
                            UpdateDialogFragment.newInstance(versions.getUrl(), versions.getName())
                                    .show(getSupportFragmentManager(), null);
                            dialogFragment.dismiss();
                        });
                    }
                } catch (IOException e) {
                    runOnUiThread(() -> ToastUtils.show(this, e + ""));
                    e.printStackTrace();
                }
                hideProgress();
            }).start();
        });
        binding.firstText.setText(settings.getString("ServerIp", ""));
        binding.secondText.setText(settings.getString("ServerPort", "2233"));
        binding.thirdText.setText("版本更新：V3.0");
        updateConfirmButton();
    }

    /**
     * Asks for the rights needed to install an update; returns true when a request was started.
     */
    public final boolean ensureInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivity(intent);
                return true;
            }
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 1);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        String ip = binding.firstText.getText().toString().trim();
        String port = binding.secondText.getText().toString().trim();
        // With either field blank there is nothing to test, so the screen closes after a toast.
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port)) {
            runOnUiThread(() -> ToastUtils.show(this, "请设置服务器IP及端口"));
            finish();
        } else {
            showProgress("连接中……");
            new Thread(() -> {
                try {
                    // Test query to check that the server is reachable
                    NetUtils.postSql("6", "select top 1* from jgsz|");
                    finish();
                } catch (IOException e) {
                    // On failure the screen stays open. The first button closes it anyway, and the
                    // second only dismisses the prompt so the values can be re-entered. The
                    // finally block hides the progress on both paths.
                    PromptDialogFragment promptDialogFragment = PromptDialogFragment.newInstance("提示", "服务器连接失败", "退出", "重设");
                    promptDialogFragment.show(getSupportFragmentManager(), null);
                    promptDialogFragment.setConfirmCallback(() -> {
                        promptDialogFragment.dismiss();
                        finish();
                    });
                    promptDialogFragment.setCancelCallback(() -> {
                        promptDialogFragment.dismiss();
                    });
                    e.printStackTrace();
                } finally {
                    hideProgress();
                }
            }).start();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up-navigation goes through the same connection test as the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called after each edit and once at the end of onCreate, so the button state matches the
     * saved values when the screen opens.
     */
    public final void updateConfirmButton() {
        if (TextUtils.isEmpty(binding.firstText.getText()) ||
                TextUtils.isEmpty(binding.secondText.getText())) {
            binding.confirmButton.setEnabled(false);
        } else {
            binding.confirmButton.setEnabled(true);
        }
    }


}
