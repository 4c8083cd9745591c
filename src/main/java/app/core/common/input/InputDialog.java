/*
 * Shows an alert dialog with one single-line text field, prefilled with the cursor at its end and
 * the keyboard asked open, and returns the shown dialog to the caller.
 */
package app.core.common.input;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * One-line text input. The callback gets the text only when the confirm button is pressed.
 */
public class InputDialog {

    public static AlertDialog show(Context context, String title, String prefill, String hint, InputCallback callback) {
        final EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint(hint);
        editText.setText(prefill);
        editText.setSelection(editText.length());

        FrameLayout container = new FrameLayout(context);
        // 20 dp turned into pixels: at density 2.0 that is 40 px at the sides and 20 px on top.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(editText);

        // The positive listener reads the field only when pressed, so the callback gets the final
        // text. The negative button has no listener and only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(container)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) ->
                        callback.onInput((AlertDialog) d, editText.getText().toString()))
                .create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        return dialog;
    }

    public interface InputCallback {
        void onInput(AlertDialog dialog, CharSequence input);
    }
}
