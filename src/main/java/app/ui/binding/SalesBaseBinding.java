package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Spxsdjbxx;

/**
 * Holds the sales order that subclasses read while binding their views.
 */
public abstract class SalesBaseBinding extends ViewDataBinding {

    public Spxsdjbxx salesOrder;

    public SalesBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


}
