/*
 * Abstract base binding that holds the BookingOrder2 shown by a layout in a public field and
 * passes construction unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.bean.BookingOrder2;

public abstract class BookingOrderBaseBinding extends ViewDataBinding {

    public BookingOrder2 bookingOrder;

    public BookingOrderBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
