/*
 * Abstract base for an order-import item binding, holding the two LinearLayouts, the submit Button
 * and the icon ImageView passed in by a subclass, plus the current OrderImportItem.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtavio.distribution.bean.OrderImportItem;

public abstract class OrderImportItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final Button submitButton;
    public OrderImportItem orderImportItem;

    public OrderImportItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout layoutOne, LinearLayout layoutTwo, Button submitButton, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.submitButton = submitButton;
        this.iconView = iconView;
    }

    /**
     * Each subclass supplies this setter, which receives the item to be bound.
     */
    public abstract void setOrderImportItem(OrderImportItem orderImportItem);

}
