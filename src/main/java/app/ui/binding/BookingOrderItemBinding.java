/*
 * Binds one BookingOrder2 to a card layout of three text views and a LoopView status.
 * setBookingOrder, or setVariable with id 4, stores the order, marks bit 1 dirty and requests a
 * rebind, while invalidateAll marks bit 2. executeBindings then copies and clears the flags under
 * the lock and, when either bit is set, reads the order's fields and pushes them into the views.
 * Property changes inside the order are not observed, so a changed order must be set again to
 * refresh the card.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ixtavio.distribution.bean.BookingOrder2;
import com.ixtavio.distribution.view.LoopView;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class BookingOrderItemBinding extends BookingOrderBaseBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final CardView cardView;
    public final TextView departmentText;
    public final TextView sdrqText;
    public final LoopView statusLoopView;
    public final TextView pssqdbhText;
    /**
     * Starts as -1 so every bit is pending; the constructor's invalidateAll then narrows it to 2,
     * which executeBindings still treats as a full refresh.
     */
    public long dirtyFlags = -1;

    public BookingOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped: the root card at index 0 and the four tagged views at 1 to 4,
        // with no included layouts and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public BookingOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, since the order is stored without updateRegistration;
        // onFieldChange accordingly reports no change for any slot.
        super( bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.sdrqText = (TextView) bindings[1];
        this.sdrqText.setTag(null);
        this.departmentText = (TextView) bindings[2];
        this.departmentText.setTag(null);
        this.statusLoopView = (LoopView) bindings[3];
        this.statusLoopView.setTag(null);
        this.pssqdbhText = (TextView) bindings[4];
        this.pssqdbhText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 != variableId) {
            return false;
        }
        setBookingOrder((BookingOrder2) variable);
        return true;
    }

    public void setBookingOrder(BookingOrder2 bookingOrder) {
        this.bookingOrder = bookingOrder;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String stateString = null;
        String bookingOrderGetPssqdbh = null;
        String bookingOrderGetBmmc = null;
        DateTime bookingOrderGetSdrq = null;
        String sdrqString = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookingOrder2 bookingOrder = this.bookingOrder;
        LocalDate bookingOrderGetSdrqtoLocalDate;
        // Mask 3 covers bit 1 (new order) and bit 2 (invalidateAll). A null order leaves every
        // value null, which clears all three texts and passes null to setStatus.
        if ((3 & dirtyFlags) != 0) {
            if (bookingOrder != null) {
                bookingOrderGetBmmc = bookingOrder.getBmmc();
                bookingOrderGetPssqdbh = bookingOrder.getPssqdbh();
                bookingOrderGetSdrq = bookingOrder.getSdrq();
                stateString = bookingOrder.getState();
            }
            // Sdrq is reduced to its date part, so LocalDate.toString gives the ISO year-month-day
            // form with time and zone dropped; a missing Sdrq sets the date text to null.
            if (bookingOrderGetSdrq != null) {
                bookingOrderGetSdrqtoLocalDate = bookingOrderGetSdrq.toLocalDate();
            } else {
                bookingOrderGetSdrqtoLocalDate = null;
            }
            if (bookingOrderGetSdrqtoLocalDate != null) {
                sdrqString = bookingOrderGetSdrqtoLocalDate.toString();
            }
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.sdrqText, sdrqString);
            TextViewBindingAdapter.setText(this.departmentText, bookingOrderGetBmmc);
            this.statusLoopView.setStatus(stateString);
            TextViewBindingAdapter.setText(this.pssqdbhText, bookingOrderGetPssqdbh);
        }
    }
}
