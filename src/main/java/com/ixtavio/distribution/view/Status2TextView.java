/*
 * Maps the checked code and clzt to a label, and the checked code wins: code "1" with clzt "2"
 * shows 已核对. Any other clzt, null included, shows 未设置.
 */
package com.ixtavio.distribution.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a document's status from its checked flag and clzt, in the same words as the entities'
 * getStatus().
 */
public class Status2TextView extends TextView {

    public Status2TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatus(String code, String clzt) {
        setText("1".equals(code) ? "已核对" : "2".equals(clzt) ? "已审核" : "1".equals(clzt) ? "已保存" : "0".equals(clzt) ? "未上传" : "未设置");
    }
}
