/*
 * Shows a consent dialog the user can leave only through its buttons, since the back key is
 * swallowed with a toast and cancelling is turned off. Two text links open DocumentDialog on
 * bundled asset files. Confirm stores the "read" preference, calls the listener given to
 * newInstance and closes the dialog. Cancel either finishes the host activity or just closes the
 * dialog, depending on the type argument.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.util.AppPrefs;

import android.support.v7.app.AppCompatDialogFragment;

import com.ixtavio.distribution.R;

public class AgreementDialog extends AppCompatDialogFragment implements View.OnClickListener {
    /**
     * Kept static, so each newInstance call replaces the listener for every AgreementDialog and
     * the value stays set after the fragment is gone; confirm checks it for null before calling
     * it.
     */
    public static ConfirmListener listener;
    public String type;

    public static AgreementDialog newInstance(String type, ConfirmListener listener) {
        AgreementDialog.listener = listener;
        Bundle args = new Bundle();
        // type travels in the arguments Bundle and is read back under the same "type" key in onCreateView().
        args.putString("type", type);
        AgreementDialog fragment = new AgreementDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_introduct_dialog, container, false);
        setCancelable(false);
        // Returning true consumes the back key so it cannot close the dialog; every other key
        // returns false and is handled normally.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Toast.makeText(getActivity(), "请认真阅读相关协议及政策", Toast.LENGTH_SHORT).show();
                return true;
            } else
                return false;
        });
        type = getArguments().getString("type");
        v.findViewById(R.id.tv_yhxy).setOnClickListener(this);
        v.findViewById(R.id.tv_yszc).setOnClickListener(this);
        v.findViewById(R.id.tv_cancel).setOnClickListener(this);
        v.findViewById(R.id.tv_confirm).setOnClickListener(this);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // With type "0", cancel calls finish() on getActivity(). Any other type, including null,
                // only runs dismiss(). equals on the literal avoids a null type throwing.
                if ("0".equals(type))
                    getActivity().finish();
                else
                    dismiss();
                break;
            case R.id.tv_confirm:
                // The flag is stored before the listener is called and before dismiss() runs.
                AppPrefs.put("read", true);
                if (listener != null)
                    listener.onConfirm();
                dismiss();
                break;
            case R.id.tv_yhxy:
                // Both links open a second dialog over this one, passing a title and an asset file
                // name.
                DocumentDialog.newInstance("服务协议", "yhxy.txt").show(getFragmentManager(), null);
                break;
            case R.id.tv_yszc:
                DocumentDialog.newInstance("隐私政策", "yszc.txt").show(getFragmentManager(), null);
                break;
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
