/*
 * Declares the binding for a customer view. It holds the bound Khjbxx and leaves setCustomer to
 * subclasses.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Khjbxx;

public abstract class CustomerBinding extends ViewDataBinding {

    public Khjbxx customer;

    public CustomerBinding(DataBindingComponent component, View root, int index) {
        super(component, root, index);
    }

    public abstract void setCustomer(Khjbxx customer);

}
