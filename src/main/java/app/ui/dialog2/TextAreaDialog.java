/*
 * Edits a single text or decimal value in an EditText and returns it through an ItemCallback on
 * confirm. The factory stores the title, content and mode in the arguments, and onCreate reads
 * them back. The dialog itself acts as the TextWatcher and copies every edit into content, which
 * onConfirm then reports.
 */
package app.ui.dialog2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.callback.ItemCallback;

import com.ixtavio.distribution.R;

public class TextAreaDialog extends BaseDialog implements TextWatcher {

    private ItemCallback<String> listener;

    private String title;
    private String content;
    private boolean isFloat;

    public static TextAreaDialog newInstance(String title, String content, boolean isFloat) {
        Bundle args = new Bundle();
        args.putString("title", title);
        // In decimal mode the content is parsed as a float, and a zero value is stored as empty,
        // so "0" or "0.00" opens a blank field. Any other content is kept as given.
        args.putString("content",isFloat? Float.valueOf(content)==0?"":content:content);
        args.putBoolean("isFloat", isFloat);
        TextAreaDialog pickerDialog = new TextAreaDialog();
        pickerDialog.setArguments(args);
        return pickerDialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title defaults to empty rather than null, so the title view stays visible even when
        // no title was passed.
        setTitle(title);
        EditText editText = view.findViewById(R.id.editText);
        editText.setText(content);
        if (isFloat) {
            editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            // Selecting all on focus lets typing replace the whole number at once.
            editText.setSelectAllOnFocus(true);
        }else {
            editText.setMinLines(3);
        }
        // Puts the cursor after the existing text.
        if (!TextUtils.isEmpty(content)) editText.setSelection(content.length());
        editText.addTextChangedListener(this);
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setListener(ItemCallback<String> listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Keeps content in step with the field, so onConfirm needs no reference to the EditText.
        content = editable.toString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title", "");
        content = getArguments().getString("content", "");
        isFloat = getArguments().getBoolean("isFloat", false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_text_area_dialog;
    }

    @Override
    protected void onCancel() {
        dismiss();
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            String ccontent;
            // An empty value comes back as "0" in decimal mode and as null in text mode. Otherwise
            // the listener gets the raw text, with no trimming and no number check.
            if (isFloat){
                ccontent =  TextUtils.isEmpty(content) ?"0":content;
            }else {
                ccontent = TextUtils.isEmpty(content) ?null:content;
            }
            listener.accept(ccontent);
        }
        dismiss();
    }
}
