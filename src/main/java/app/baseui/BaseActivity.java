/*
 * Base activity that fixes portrait orientation and gives subclasses UI helpers for toasts, error
 * messages, prompt dialogs and a progress HUD. Every helper posts its work through runOnUiThread,
 * so background callbacks may call them directly. showProgress keeps the latest HUD in
 * progressDialog, and hideProgress dismisses that one, so the two calls come in pairs.
 */
package app.baseui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import app.callback.VoidCallback;
import app.ui.dialog2.PromptDialogFragment;
import app.util.ToastUtils;

import android.support.v7.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.net.ConnectException;

public abstract class BaseActivity extends AppCompatActivity {
    public KProgressHUD progressDialog;

    public void showError(final Exception e) {
        runOnUiThread(() -> {
            // Matching uses exact class equality, so subclasses of ConnectException or IOException
            // fall through to e.toString().
            Class eType = e.getClass();
            showToast(eType == ConnectException.class ? "网络错误,请检查网络是否可用!" :
                    (eType == IOException.class ? "解析错误,请检查网络是否可用!" : e.toString()));
        });
    }

    public void showConfirmDialog(String content, VoidCallback cancelCallback) {
        runOnUiThread(() -> {
            PromptDialogFragment dialog = PromptDialogFragment.newInstance(
                    "提示", content);
            dialog.show(getSupportFragmentManager(), null);

            // The callback is attached after show; showMessageDialog passes null here.
            dialog.setCancelCallback(cancelCallback);
        });
    }

    public void showChoiceDialog(String content, String leftMessage, String rightMessage, VoidCallback cancelCallback) {
        runOnUiThread(() -> {
            PromptDialogFragment dialog = PromptDialogFragment.newInstance(
                    "提示", content, leftMessage, rightMessage);
            dialog.show(getSupportFragmentManager(), null);

            dialog.setCancelCallback(cancelCallback);
        });
    }

    public void showMessageDialog(String content) {
        showConfirmDialog(content, null);
    }

    public void showProgress(final String message) {
        runOnUiThread(() -> {
            final KProgressHUD dialog = KProgressHUD.create(BaseActivity.this);
            dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            dialog.setLabel(message);
            // With a 500 ms grace time the HUD appears only if it is still showing after that
            // delay, so quick loads never display it.
            dialog.setGraceTime(500);
            dialog.setSize(110, 110);
            dialog.show();

            // Only the newest HUD is referenced; hideProgress dismisses this one alone.
            progressDialog = dialog;
        });
    }

    public void showToast(String content) {
        runOnUiThread(() -> {
            ToastUtils.show(BaseActivity.this, content);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate so the activity starts in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home/up button acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void hideProgress() {
        runOnUiThread(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        });
    }
}
