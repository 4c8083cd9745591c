/*
 * Holds the state of a goods item binding: the image view that the subclass passes in, plus the
 * Pcdjbxx, Pcdmxxx and InventoryDetailHandler that the subclass binds and reads when its views are
 * clicked.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import app.action.InventoryDetailHandler;

import com.ixtavio.distribution.db.entity.Pcdjbxx;
import com.ixtavio.distribution.db.entity.Pcdmxxx;

public abstract class GoodsItemBaseBinding extends ViewDataBinding {

    public final ImageView imageView;

    public Pcdjbxx jbInfo;

    public Pcdmxxx goodsInfo;

    public InventoryDetailHandler handler;

    public GoodsItemBaseBinding(DataBindingComponent component, View root, int index, ImageView imageView) {
        super(component, root, index);
        this.imageView = imageView;
    }
}
