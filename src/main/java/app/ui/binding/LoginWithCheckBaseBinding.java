/*
 * Abstract base for a login layout with a check box: the constructor passes the component, root
 * and local field count to ViewDataBinding and keeps the check box, login button, both edit texts,
 * the setting view and ysbhTextView as public final fields for callers to use.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public abstract class LoginWithCheckBaseBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final Button loginInButton;
    public final EditText passwordEditText;
    public final TextView settingView;
    public final TextView ysbhTextView;
    public final EditText usernameEditText;

    public LoginWithCheckBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CheckBox checkBox, Button loginInButton, EditText passwordEditText, TextView settingView,
                                        TextView ysbhTextView, EditText usernameEditText, TextView versionInfo) {
        super( bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.loginInButton = loginInButton;
        this.passwordEditText = passwordEditText;
        this.settingView = settingView;
        this.ysbhTextView = ysbhTextView;
        this.usernameEditText = usernameEditText;
    }

}
