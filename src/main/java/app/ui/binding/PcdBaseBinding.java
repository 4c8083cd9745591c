/*
 * Abstract base binding that keeps the Pcdjbxx record shown by a layout in a public field for
 * subclasses such as PcdItemBinding to set and read.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Pcdjbxx;

public abstract class PcdBaseBinding extends ViewDataBinding {

    public Pcdjbxx pcdRecord;

    public PcdBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
