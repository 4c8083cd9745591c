/*
 * Holds the BookingOrder that a booking layout shows, as a ViewDataBinding whose subclasses assign
 * the field and decide when to rebind.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.bean.BookingOrder;

public abstract class BookingBaseBinding extends ViewDataBinding {

    public BookingOrder bookingOrder;

    public BookingBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


}
