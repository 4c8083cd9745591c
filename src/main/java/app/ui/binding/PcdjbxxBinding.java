/*
 * Base for bindings that show a Pcdjbxx record; it only holds the pcdjbxx value used by
 * subclasses.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Pcdjbxx;

public abstract class PcdjbxxBinding extends ViewDataBinding {
  public Pcdjbxx pcdjbxx;

  public PcdjbxxBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
    super(bindingComponent, root, localFieldCount);
  }

}
