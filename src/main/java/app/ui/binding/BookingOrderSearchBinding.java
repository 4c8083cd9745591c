/*
 * Declares the binding for a booking-order search view. It holds the bound BookingOrderSearchData
 * and the BookingOrderSearchHandler that receives its actions, and subclasses supply the two
 * setters.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import app.action.BookingOrderSearchHandler;

import com.ixtavio.distribution.bean.BookingOrderSearchData;

public abstract class BookingOrderSearchBinding extends ViewDataBinding {

    public BookingOrderSearchData bookingOrder;
    public BookingOrderSearchHandler actions;

    public BookingOrderSearchBinding(DataBindingComponent component, View root, int index) {
        super(component, root, index);
    }

    public abstract void setBookingOrder(BookingOrderSearchData bookingOrder);

    public abstract void setActions(BookingOrderSearchHandler handler);

}
