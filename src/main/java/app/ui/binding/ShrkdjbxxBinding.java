package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Shrkdjbxx;

import app.action.PurchaseEditor;

/**
 * Holds the item and entry variables. Assigning these fields alone marks nothing for
 * rebinding.
 */
public abstract class ShrkdjbxxBinding extends ViewDataBinding {
  public PurchaseEditor item;
  public Shrkdjbxx entry;

  public ShrkdjbxxBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
    super(bindingComponent, root, localFieldCount);
  }

}
