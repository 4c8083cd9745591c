/*
 * Holds the Psdjbxx order that a distribution layout shows, as a ViewDataBinding whose subclasses
 * assign it through their own setter and rebind the views.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Psdjbxx;

public abstract class DistributionBaseBinding extends ViewDataBinding {

    public Psdjbxx distributionOrder;

    public DistributionBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


}
