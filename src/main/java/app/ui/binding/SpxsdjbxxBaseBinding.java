/*
 * Base binding that holds a delivery record and its editor presenter for a subclass to bind; the
 * base itself only forwards the slot count.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Spxsdjbxx;

import app.action.SellOrderEditor;

public abstract class SpxsdjbxxBaseBinding extends ViewDataBinding {
    public Spxsdjbxx deliveryRecord;
    public SellOrderEditor presenter;

    public SpxsdjbxxBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
