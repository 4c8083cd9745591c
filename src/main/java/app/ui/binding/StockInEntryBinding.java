package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Shrkdjbxx;

import app.action.PurchaseEditor;

/**
 * Base that holds the entry, which subclasses observe to redraw the card rows, and the handler.
 */
public abstract class StockInEntryBinding extends ViewDataBinding {

    public Shrkdjbxx mEntry;
    public PurchaseEditor mHandler;

    public StockInEntryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
