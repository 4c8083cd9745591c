/*
 * Abstract base for the login form binding; its constructor takes the button, two edit texts and
 * two text views that LoginBinding pulls from its binding array, and passes the component, root
 * and local field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class LoginFormBaseBinding extends ViewDataBinding {

    public LoginFormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button loginInButton, EditText passwordEditText,
                                   TextView settingView, EditText usernameEditText, TextView versionInfo) {
        super( bindingComponent, root, localFieldCount);
    }

}
