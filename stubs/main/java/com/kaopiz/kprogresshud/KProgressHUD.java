// Stand-in for com.kaopiz.kprogresshud.KProgressHUD (progress HUD; no registry serves it), with the
// members the code calls. A stand-in, not the library: a dialog with a spinner and a label.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style { SPIN_INDETERMINATE }

    private final Dialog dialog;
    private final LinearLayout box;
    private final TextView label;
    private final float density;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showRunnable = this::showNow;
    private int graceTime;
    private boolean finished;

    private KProgressHUD(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setVisibility(View.GONE);
        box.addView(label);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** Only the spinner exists here. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setLabel(String text) {
        label.setText(text);
        label.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /** The HUD appears only if still wanted after this many ms. */
    public KProgressHUD setGraceTime(int graceTimeMs) {
        graceTime = graceTimeMs;
        return this;
    }

    /** In dp. */
    public KProgressHUD setSize(int width, int height) {
        // Only a minimum size is set here, so a long label can widen the box; the library's
        // setSize fixes the size.
        box.setMinimumWidth((int) (width * density));
        box.setMinimumHeight((int) (height * density));
        return this;
    }

    public KProgressHUD show() {
        finished = false;
        if (graceTime > 0) {
            handler.postDelayed(showRunnable, graceTime);
        } else {
            showNow();
        }
        return this;
    }

    public void dismiss() {
        finished = true;
        handler.removeCallbacks(showRunnable);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showNow() {
        if (!finished && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
