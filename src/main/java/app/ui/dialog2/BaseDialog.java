/*
 * Provides the shared frame for these dialogs: a title, a content area and cancel/confirm buttons,
 * with subclasses supplying the content layout and the two button actions. onCreate stores the
 * context and makes the dialog non-cancelable. onCreateView then builds the frame, inserts the
 * subclass layout and wires the buttons to onCancel and onConfirm.
 */
package app.ui.dialog2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtavio.distribution.R;

public abstract class BaseDialog extends DialogFragment {

    private TextView titleView;
    private Button cancelButton;
    private Button confirmButton;

    /**
     * Set in onCreate, which runs before onCreateView inflates the subclass layout with it.
     */
    protected Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_dialog, container, false);
        titleView = rootView.findViewById(R.id.tv_title);
        FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
        @LayoutRes int layoutRes = getLayoutRes();
        // The subclass layout is added inside the frame, so subclasses find their views in the
        // view passed to onViewCreated.
        frameLayout.addView(LayoutInflater.from(context).inflate(layoutRes, frameLayout, false));
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        confirmButton = rootView.findViewById(R.id.btn_confirm);

        cancelButton.setOnClickListener(v -> onCancel());
        confirmButton.setOnClickListener(v -> onConfirm());
        // Replaces the default window background with a transparent one, so only what the inflated
        // layout draws is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        return rootView;
    }

    /**
     * Needs titleView, so it works only after onCreateView; subclasses call it from onViewCreated.
     * A null title hides the title view, and any other value, including an empty one, shows it.
     */
    public void setTitle(String title) {
        if (title != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
            titleView.setText(null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        setStyle(STYLE_NO_TITLE, 0);
        // Back presses and outside touches do not dismiss the dialog, which leaves onCancel and
        // onConfirm as the only exits.
        setCancelable(false);
    }

    protected Button getCancelButton() {
        return cancelButton;
    }

    protected Button getConfirmButton() {
        return confirmButton;
    }

    protected abstract @LayoutRes
    int getLayoutRes();

    protected abstract void onCancel();

    protected abstract void onConfirm();
}
