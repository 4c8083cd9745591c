package app.ui.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Shrkdjbxx;

/**
 * Base that holds the entry, which subclasses observe to redraw the card rows.
 */
public abstract class StockInEntryBinding extends ViewDataBinding {

    public Shrkdjbxx mEntry;

    public StockInEntryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
