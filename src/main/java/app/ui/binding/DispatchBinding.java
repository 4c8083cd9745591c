/*
 * Abstract data-binding base that holds the detail, header and DistributionDetailHandler variables
 * for subclasses to bind; its constructor only forwards its arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Psdjbxx;
import com.ixtavio.distribution.db.entity.Psdmxxx;

import app.action.DistributionDetailHandler;

public abstract class DispatchBinding extends ViewDataBinding {

    public Psdmxxx detail;

    public Psdjbxx header;

    public DistributionDetailHandler summary;

    public DispatchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
