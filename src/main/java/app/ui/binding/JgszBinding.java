/*
 * Base for bindings of a Jgsz item at a list position: it holds the position and jgsz values,
 * which subclasses set through the two abstract setters.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Jgsz;

public abstract class JgszBinding extends ViewDataBinding {
  public int position;
  public Jgsz jgsz;

  public JgszBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setPosition(int position);

  public abstract void setJgsz(Jgsz jgsz);

}
