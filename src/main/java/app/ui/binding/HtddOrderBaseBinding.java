/*
 * Abstract base binding for an HtddjbxxAndHtddmxxx order layout: it keeps the root LinearLayout
 * supplied by a subclass as a final field, holds the current order in a public field and requires
 * subclasses to implement setHtddOrder.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtavio.distribution.db.entity.HtddjbxxAndHtddmxxx;

public abstract class HtddOrderBaseBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public HtddjbxxAndHtddmxxx htddOrder;

    public HtddOrderBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setHtddOrder(HtddjbxxAndHtddmxxx htddOrder);

}
