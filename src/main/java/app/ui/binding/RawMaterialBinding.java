/*
 * Abstract binding base for a raw material view; subclasses supply setRawMaterial for the Ycljbxx
 * record kept in rawMaterial.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Ycljbxx;

public abstract class RawMaterialBinding extends ViewDataBinding {
  public Ycljbxx rawMaterial;

  public RawMaterialBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRawMaterial(Ycljbxx rawMaterial);

}
