package app.ui.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Shrkdjbxx;

import app.action.PurchaseEditor;

/**
 * Holds the item and shrkdjbxx variables. Assigning these fields alone marks nothing for
 * rebinding.
 */
public abstract class ShrkdjbxxBinding extends ViewDataBinding {
  public PurchaseEditor item;
  public Shrkdjbxx shrkdjbxx;

  public ShrkdjbxxBinding(Object bindingComponent, View root, int localFieldCount
        ) {
    super(bindingComponent, root, localFieldCount);
  }

}
