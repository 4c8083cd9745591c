/*
 * Binding for a login layout that has views to expose but no variables to bind. The static table
 * gives the five identified views binding indices 1 to 5, the root layout takes index 0, and the
 * constructor hands the views to LoginFormBaseBinding. Because nothing is bound, setVariable
 * accepts any id, onFieldChange reports no change and executeBindings only clears the pending
 * flag.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavio.distribution.R;

public class LoginBinding extends LoginFormBaseBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 0 is left for the root layout, so the table starts at 1 and the array size passed
        // to mapBindings is 6.
        sViewsWithIds.put(R.id.usernameEditText, 1);
        sViewsWithIds.put(R.id.passwordEditText, 2);
        sViewsWithIds.put(R.id.loginInButton, 3);
        sViewsWithIds.put(R.id.settingView, 4);
        sViewsWithIds.put(R.id.versionInfo, 5);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the superclass parameter order, not index order: button 3,
        // password 2, setting 4, username 1, version 5.
        super(bindingComponent, root, 0, (Button) bindings[3],
                (EditText) bindings[2],
                (TextView) bindings[4],
                (EditText) bindings[1],
                (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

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
