/*
 * Binding for the login layout with a check box; like LoginBinding it exposes views but binds no
 * variables. The static table assigns the seven identified views indices 1 to 7, the root
 * RelativeLayout is index 0, and the constructor passes the views to LoginWithCheckBaseBinding.
 * setVariable accepts any id, onFieldChange reports no change and executeBindings just clears the
 * flag set by invalidateAll.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavio.distribution.R;

public class LoginWithCheckBinding extends LoginWithCheckBaseBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices start at 1 because the root takes 0, giving the array size 8 used by
        // mapBindings.
        sViewsWithIds.put(R.id.usernameEditText, 1);
        sViewsWithIds.put(R.id.passwordEditText, 2);
        sViewsWithIds.put(R.id.checkBox, 3);
        sViewsWithIds.put(R.id.loginInButton, 4);
        sViewsWithIds.put(R.id.settingView, 5);
        sViewsWithIds.put(R.id.tv_ysbh, 6);
        sViewsWithIds.put(R.id.versionInfo, 7);
    }

    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1;

    public LoginWithCheckBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LoginWithCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: check box 3, button 4, password 2,
        // setting 5, ysbh 6, username 1, version 7.
        super(bindingComponent, root, 0, (CheckBox) bindings[3],
                (Button) bindings[4],
                (EditText) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (EditText) bindings[1],
                (TextView) bindings[7]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Sets the single pending bit so hasPendingBindings is true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
