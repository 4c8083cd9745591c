/*
 * A plain TextView whose setStatus only sets the text it is given, with no mapping or styling of
 * the status.
 */
package com.ixtavio.distribution.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Status badge of a list row; shows the status text it is given (null shows nothing).
 */
public class LoopView extends TextView {

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatus(String status) {
        setText(status);
    }
}
