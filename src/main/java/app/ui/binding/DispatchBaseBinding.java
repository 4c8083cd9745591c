/*
 * Abstract base binding that holds a Psdjbxx record, a Psdmxxx detail and a
 * DistributionDetailHandler2 in public fields for subclasses, passing construction unchanged to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Psdjbxx;
import com.ixtavio.distribution.db.entity.Psdmxxx;

import app.action.DistributionDetailHandler2;

public abstract class DispatchBaseBinding extends ViewDataBinding {


    public Psdjbxx psdRecord;

    public Psdmxxx psdDetail;

    public DistributionDetailHandler2 receiptPresenter;

    public DispatchBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super( bindingComponent, root, localFieldCount);
    }
}
