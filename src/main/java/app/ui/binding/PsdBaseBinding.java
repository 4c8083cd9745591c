/*
 * Abstract binding base that holds a DistributionRemarkHandler2 presenter and a Psdjbxx record as
 * public fields; its constructor hands only the component, root and local field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtavio.distribution.db.entity.Psdjbxx;

import app.action.DistributionRemarkHandler2;

public abstract class PsdBaseBinding extends ViewDataBinding {
    public DistributionRemarkHandler2 presenter;
    public Psdjbxx psdjbxx;

    public PsdBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerList) {
        super(bindingComponent, root, localFieldCount);
    }

}
