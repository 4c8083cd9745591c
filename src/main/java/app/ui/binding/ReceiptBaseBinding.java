/*
 * Holds the Shrkdjbxx header that a receipt layout shows, as a ViewDataBinding whose subclasses
 * assign it and rebind the views themselves.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Shrkdjbxx;

public abstract class ReceiptBaseBinding extends ViewDataBinding {

    public Shrkdjbxx receiptHeader;

    public ReceiptBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


}
