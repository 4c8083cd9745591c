/*
 * Shows a title, a message and up to two buttons whose labels come from fragment arguments.
 * newInstance packs the texts into arguments, onCreate copies them into fields, and onViewCreated
 * applies those fields to the views, so the fields are only filled after onCreate. The base
 * dialog's onConfirm and onCancel hooks each run one of the two stored callbacks, if set, and then
 * dismiss.
 */
package app.ui.dialog2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixtavio.distribution.R;

import app.callback.VoidCallback;

public class PromptDialogFragment extends BaseDialog {

    public String title;
    public String message;
    public String cancelText;
    public String confirmText;
    public VoidCallback confirmCallback;
    public VoidCallback cancelCallback;

    public static PromptDialogFragment newInstance(String title, String message) {
        // Passes no cancel text, so the dialog shows only the confirm button with a fixed label.
        return newInstance(title, message, null, "确定");
    }

    public static PromptDialogFragment newInstance(String title, String message, String cancelText, String confirmText) {
        // The bundle keys must match the ones read back in onCreate(). A null text is stored as is and
        // later hides its button.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("cancelText", cancelText);
        bundle.putString("confirmText", confirmText);

        PromptDialogFragment dialogFragment = new PromptDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_prompt_dialog;
    }


    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvMessage = view.findViewById(R.id.tv_message);

        setTitle(title);
        tvMessage.setText(message);
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the cancel
        // button together with the spacer next to it.
        if(!TextUtils.isEmpty(cancelText)) {
            getCancelButton().setVisibility(View.VISIBLE);
            getCancelButton().setText(cancelText);
        } else {
            getCancelButton().setVisibility(View.GONE);
            view.findViewById(R.id.space).setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(confirmText)) {
            getConfirmButton().setVisibility(View.VISIBLE);
            getConfirmButton().setText(confirmText);
            // A lone confirm button gets the btn_green_dialog background. For example,
            // newInstance("T", "M") hides cancel and shows a green confirm button.
            if(getCancelButton().getVisibility() == View.GONE) {
                getConfirmButton().setBackgroundResource(R.drawable.btn_green_dialog);
            }
        } else {
            getConfirmButton().setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks are plain fields and are not put in the arguments, so a recreated fragment has
     * none until they are set again.
     */
    public void setConfirmCallback(VoidCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public void setCancelCallback(VoidCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    /**
     * The arguments must come from newInstance; a fragment built any other way has no arguments
     * here. They are read again on every creation, so the texts survive recreation.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.title = getArguments().getString("title");
        this.message = getArguments().getString("message");
        this.cancelText = getArguments().getString("cancelText");
        this.confirmText = getArguments().getString("confirmText");
    }

    @Override public void onConfirm() {
        // Both callbacks are optional. dismiss() runs whether or not one was set.
        // Every caller hands the confirm (right or sole) button's action to setCancelCallback.
        if(cancelCallback != null) {
            cancelCallback.run();
        }
        dismiss();
    }

    /**
     * Runs the callback given to setConfirmCallback, if any, then dismisses.
     */
    @Override public void onCancel() {
        if(confirmCallback != null) {
            confirmCallback.run();
        }
        dismiss();
    }
}
