/*
 * Shows a titled dialog whose body is the text of one asset file, read when the view is created.
 * newInstance stores the title and file name in the arguments, onCreateView reads them back, and
 * the single button only dismisses.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v7.app.AppCompatDialogFragment;

import com.ixtavio.distribution.R;

import java.io.IOException;
import java.io.InputStream;

public class DocumentDialog extends AppCompatDialogFragment {
    /**
     * title and fileName are kept in the arguments Bundle under keys that onCreateView() must read with the
     * same spelling.
     */
    public static DocumentDialog newInstance(String title, String file) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("fileName", file);
        DocumentDialog fragment = new DocumentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_yhxy, container, false);
        String file = getArguments().getString("fileName");
        String title = getArguments().getString("title");

        TextView tv = v.findViewById(R.id.textView);
        InputStream is;
        try {
            is = getActivity().getAssets().open(file);
            int size = is.available();
            byte[] buff = new byte[size];
            is.read(buff);
            is.close();
            tv.setText(new String(buff));
        } catch (IOException e) {
            e.printStackTrace();
        }

        ((TextView) v.findViewById(R.id.tv_title)).setText(title);
        v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same no-title style as AgreementDialog, set in onCreate so it applies before the dialog
        // is built.
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle);
    }
}
