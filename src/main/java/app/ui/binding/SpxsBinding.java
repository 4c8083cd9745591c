/*
 * Abstract data-binding base that gives subclasses a Spxsdjbxx, a Spxsdmxxx and a SellItemEditor
 * as public fields to bind; it only passes its constructor arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Spxsdjbxx;
import com.ixtavio.distribution.db.entity.Spxsdmxxx;

import app.action.SellItemEditor;

public abstract class SpxsBinding extends ViewDataBinding {
    public Spxsdjbxx entity;
    public Spxsdmxxx detail;
    public SellItemEditor presenter;

    public SpxsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


}
