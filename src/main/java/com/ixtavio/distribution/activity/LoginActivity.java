/*
 * Login screen that checks the entered user number and password against users stored in the local
 * database. login first runs DbInitTask for the entered user. loadLocalUsers then compares the
 * input against the Czryjbqk rows, and on a match sets ServerConfig.loginUser and opens
 * MainActivity. The user, password and save-password flag are kept in Settings under USER,
 * PASSWORD and SAVEPASSWORD. A remote app configuration can, through the handler, offer an apk
 * download or open a web page, and storage permission is requested after the agreement dialog.
 */
package com.ixtavio.distribution.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import android.databinding.DataBindingUtil;

import com.google.common.base.Strings;
import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.other.CheckApp;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Czryjbqk;

import app.baseui.BaseActivity;
import app.baseui.StoragePermissionHelper;
import app.ui.binding.LoginWithCheckBaseBinding;
import app.config.ServerConfig;
import app.ui.dialog.AgreementDialog;
import app.ui.dialog2.DownloadDialog;
import app.task.DbInitTask;
import app.util.AppPrefs;
import app.util.NetUtils;
import app.util.Settings;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LoginActivity extends BaseActivity {
    public LoginWithCheckBaseBinding binding;
    public Settings prefs;
    /**
     * Read once in onCreate; login compares against this and the password below so Settings is
     * written only when a value changed.
     */
    public String savedUser;
    public String savedPassword;

    // 定义Handler成员变量
    public Handler handler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // handleMessage在主线程中执行
            // 根据不同的message来进行区分处理
            Bundle data = msg.getData();
            // The url comes from the bundle built in fetchAppConfig. A what of 1 means the url
            // ends in .apk and gets a DownloadDialog. A what of 2 means any other url, which is
            // opened with a VIEW intent. Any other value does nothing.
            String url = data.getString("url");
            switch (msg.what) {
                case 1:
                    DownloadDialog downloadDialog = DownloadDialog.newInstance(url);
                    downloadDialog.show(getSupportFragmentManager(), null);
                    downloadDialog.setActivity(LoginActivity.this);
                    break;
                case 2:
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Reads every Czryjbqk row on a worker thread and does the matching on the main thread. The
     * text boxes are read again there, so the comparison uses whatever they hold when the query
     * returns.
     */
    public final void loadLocalUsers(boolean showDialog) {
        new Thread(() -> {
            List<Czryjbqk> users = AppDatabase.getDatabase().getCzryjbqkDao().loadAll();
            runOnUiThread(() -> {

                String username = binding.usernameEditText.getText().toString();
                String password = Strings.nullToEmpty(binding.passwordEditText.getText().toString());

                // No stored users means no user data has been saved locally yet, so the user is
                // asked to do a first login.
                if (users.size() == 0) {
                    ToastUtils.show(LoginActivity.this, "请进行\n首次登录");
                    return;
                }

                for (Czryjbqk user : users) {
                    // A null stored password counts as empty, so a user with no Dlmm matches an
                    // empty password box.
                    String localPassword = Strings.nullToEmpty(user.getDlmm());

                    if (username.equals(user.getDlbh()) &&
                            password.equals(localPassword)) {
                        // loginUser is set before the Sfty check. When Sfty is "1", the toast is
                        // shown and MainActivity is not opened.
                        ServerConfig.loginUser = user;

                        if("1".equals(user.getSfty())){
                            Toast.makeText(this, "该账号已停用", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);

                        return;
                    }
                }
                // Reached only when no row matched both Dlbh and password.
                ToastUtils.show(LoginActivity.this, "登录失败,请检查用户编号、密码是否正确");
            });
        }).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ServerConfig.initServerUrl();

        prefs = Settings.getInstance(); // for username and password
        savedUser = prefs.getString("USER", "");
        savedPassword = prefs.getString("PASSWORD", "");
        // The flag is stored as the text "true" or "false" by the checkbox listener below. Any
        // value other than "false" restores the saved password.
        String isSavePassword = prefs.getString("SAVEPASSWORD", "false");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.usernameEditText.setText(savedUser);

        if ("false".equals(isSavePassword)) {
            binding.checkBox.setChecked(false);
        } else {
            binding.passwordEditText.setText(savedPassword);
            binding.checkBox.setChecked(true);
        }

        binding.loginInButton.setOnClickListener(view -> {
            // Only the user number is required here; an empty password is still compared against
            // the stored rows.
            if (TextUtils.isEmpty(binding.usernameEditText.getText().toString())) {
                Toast.makeText(this, "请输入用户编号", Toast.LENGTH_SHORT).show();
                return;
            }
            // 在访问服务器之前不能再点击了
            binding.loginInButton.setEnabled(false);

            login();
        });
        binding.settingView.setOnClickListener(v -> {
            SettingsActivity.startWithBottom(this, false);
        });

        binding.ysbhTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementDialog dialog = AgreementDialog.newInstance("1",new AgreementDialog.ConfirmListener(){
                    @Override
                    public void onConfirm() {

                    }
                });
                dialog.show(getSupportFragmentManager(), null);
            }
        });

        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Concatenating isChecked with "" gives "true" or "false", the same form read back in
            // onCreate. Unchecking also clears the password box.
            prefs.setString("SAVEPASSWORD", isChecked + "");
            if (!isChecked) {
                binding.passwordEditText.setText("");
            }
        });

        // 请求存储权限
        if ((boolean) AppPrefs.get("read", false)) {
            // When the read flag is true, the agreement is skipped and permission is requested
            // straight away. Otherwise AgreementDialog "0" is shown, and permission is requested
            // only from its onConfirm.
            StoragePermissionHelper.requestStoragePermission(this);
        } else {
            AgreementDialog dialog = AgreementDialog.newInstance("0",new AgreementDialog.ConfirmListener(){
                @Override
                public void onConfirm() {
                    StoragePermissionHelper.requestStoragePermission(LoginActivity.this);
                }
            });
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper decides from requestCode and grantResults what to do for this activity.
        StoragePermissionHelper.onStoragePermissionResult(this, requestCode, grantResults);
    }

    public void checkAppConfig() {
        fetchAppConfig();
    }

    public void showStoragePermissionDenied() {
        ToastUtils.show(this, "您没有开启储存权限，将无无法使用部分功能");
    }

    public final void fetchAppConfig() {
        new HashMap<>();
        // The config address can be overridden under the Settings key AppConfigUrl. A request
        // failure is ignored silently.
        String url = Settings.getInstance().getString("AppConfigUrl", "http://203.0.113.10:8080/getAppConfig?appid=YOUR_APP_ID");
        NetUtils.getAsync(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final String responseData = response.body().string();
                    CheckApp checkApp = new Gson().fromJson(responseData, CheckApp.class);
                    // Gson gives null for an empty body, so that case stops here without a
                    // message.
                    if (checkApp == null) {
                        // illegal json.
                        return;
                    }
                    // Only a successful config with showWeb "1" and a non-empty url leads to a
                    // message. Any other combination ends silently.
                    if (true == checkApp.isSuccess()) {
                        CheckApp.AppConfigBean appConfigBean = checkApp.getAppConfig();

                        final String showWeb = appConfigBean.getShowWeb();
                        if ("1".equals(showWeb)) {
                            if (TextUtils.isEmpty(appConfigBean.getUrl())) {
                                return;
                            }

                            Bundle data = new Bundle();
                            data.putString("url", appConfigBean.getUrl());
                            Message msg = Message.obtain();
                            // Example: a url ending in ".apk" becomes what 1 (download dialog),
                            // and a page url becomes what 2 (browser). The handler carries the
                            // work to the main thread, because the UI cannot be touched from this
                            // callback.
                            if (appConfigBean.getUrl().endsWith(".apk")) {
                                msg.what = 1;
                            } else {
                                msg.what = 2;
                            }
                            msg.setData(data);
                            getHandler(LoginActivity.this).sendMessage(msg);
                        }
                    }

                } catch (IllegalStateException e) {
                    // Body-state and malformed-JSON errors are shown as a toast on the main
                    // thread. An IOException from reading the body is passed out of onResponse.
                    runOnUiThread(() -> ToastUtils.show(LoginActivity.this, "异常：" + e));
                } catch (JsonSyntaxException e) {
                    runOnUiThread(() -> ToastUtils.show(LoginActivity.this, "异常：" + e));
                }
            }
        });
    }

    /**
     * Shows progress, captures the user number and the trimmed password, and runs DbInitTask.
     * Whether or not the database was initialised, the callback hides progress, checks the local
     * users, enables the button again and saves the inputs.
     */
    public final void login() {
        showProgress("登录中...");

        final String username = binding.usernameEditText.getText().toString();
        final String password = binding.passwordEditText.getText().toString().trim();

        new DbInitTask(username, dbInited -> {
            hideProgress();
            if (dbInited) {
                loadLocalUsers(false);
            } else {
                loadLocalUsers(true);
            }
            // 不论成功与否都恢复登录按钮
            binding.loginInButton.setEnabled(true);
            if (!savedUser.equals(username)) {
                prefs.setString("USER", username);
            }
            // With the box unchecked, PASSWORD is saved as "", so nothing is restored on the next
            // start.
            String passwordToSave = binding.checkBox.isChecked() ? password : "";
            if (!savedPassword.equals(passwordToSave)) {
                prefs.setString("PASSWORD", passwordToSave);
            }
        }).start();
    }

    /**
     * Static accessor used from the network callback to reach this activity's handler.
     */
    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }
}
