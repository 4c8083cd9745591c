package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.c.g.a.h_2;

import com.ixtavio.distribution.R;

import java.io.IOException;
import java.io.InputStream;

public class DocumentDialog extends h_2 {
    /**
     * title and fileName are kept in the arguments Bundle under keys that a() must read with the
     * same spelling.
     */
    public static DocumentDialog newInstance(String title, String file) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("fileName", file);
        DocumentDialog fragment = new DocumentDialog();
        fragment.m(args);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_yhxy, container, false);
        String file = j().getString("fileName");
        String title = j().getString("title");

        TextView tv = v.findViewById(R.id.textView);
        InputStream is;
        try {
            is = d().getAssets().open(file);
            int size = is.available();
            byte[] buff = new byte[size];
            is.read(buff);
            is.close();
            // Bytes are decoded with the platform default charset.
            tv.setText(new String(buff));
        } catch (IOException e) {
            // On failure the stack trace is printed and the text view keeps its layout text. The
            // title and button are still set up.
            e.printStackTrace();
        }

        ((TextView) v.findViewById(R.id.tv_title)).setText(title);
        v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d0();
            }
        });
        return v;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        b(1, R.style.MyDialogStyle);
    }
}
