/*
 * Binds one BookingOrder to a card of five text views. Setting the order or invalidating marks
 * bits in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock, reads the order's fields, turns the two DateTime values into LocalDate strings and
 * writes all five texts together. The order is not observed for field changes, so edits to an
 * order that is already set show only after setBookingOrder or invalidateAll runs again.
 */
package app.ui.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

import com.ixtavio.distribution.bean.BookingOrder;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class BookingItemBinding extends BookingBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;
    public final TextView applyNoText;
    public final TextView plannedDateText;
    public final TextView deliveryDateText;
    public final TextView departmentText;
    public final TextView pcDepartmentText;
    public final CardView cardView;
    /**
     * Pending-change bits: 0x1 means a new bookingOrder was set and 0x2 means a full rebind. The
     * constructor's invalidateAll replaces the initial -1 with 0x2 before any pass runs.
     */
    public long dirtyFlags = -1;

    public BookingItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the six tagged views of the inflated layout into an array; indices 0 to 5 must
        // match the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public BookingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, since nothing is registered for change tracking here.
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.applyNoText = (TextView) bindings[1];
        this.applyNoText.setTag(null);
        this.plannedDateText = (TextView) bindings[2];
        this.plannedDateText.setTag(null);
        this.deliveryDateText = (TextView) bindings[3];
        this.deliveryDateText.setTag(null);
        this.departmentText = (TextView) bindings[4];
        this.departmentText.setTag(null);
        this.pcDepartmentText = (TextView) bindings[5];
        this.pcDepartmentText.setTag(null);
        // Marks the root as belonging to this binding; invalidateAll then schedules the first
        // pass, so the views are filled even before an order is set.
        setRootTag(root);

        invalidateAll();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void executeBindings() {
        // Takes the pending bits and clears them in one locked step, so a setter running during
        // this pass adds new bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String pcbmmc = null;
        String pssqdbh = null;
        String jhrqToLocalDateToString = null;
        String sdrqToLocalDateToString = null;
        String prbmmc = null;


        // Mask 0x3 covers both a new order and a full rebind, and either one recomputes every
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

            // bookingOrder != null
            boolean bookingOrderJavaLangObjectNull = false;
            String bookingOrderGetPssqdbhBookingOrder = null;
            String bookingOrderGetPcbmmcBookingOrder = null;
            DateTime bookingOrderGetSdrqBookingOrder = null;
            LocalDate bookingOrderGetSdrqBookingOrderToLocalDate = null;
            DateTime bookingOrderGetJhrqBookingOrder = null;
            LocalDate bookingOrderGetJhrqBookingOrderToLocalDate = null;
            String bookingOrderGetPrbmmcBookingOrder = null;
            String bookingOrderGetJhrqBookingOrderToLocalDateLocalToStringBookingOrderGetJhrqNullBookingOrderGetJhrqStr = null;
            String bookingOrderGetSdrqBookingOrderToLocalDateLocalToStringBookingOrderGetSdrqNullBookingOrderGetSdrqStr = null;


            bookingOrderJavaLangObjectNull = (bookingOrder) != (null);
            // With a null order every value stays null, and each text view is set to a null text.
            if (bookingOrderJavaLangObjectNull) {


                bookingOrderGetPssqdbhBookingOrder = bookingOrder.getPssqdbh();
                bookingOrderGetJhrqBookingOrder = bookingOrder.getJhrq();
                bookingOrderGetPcbmmcBookingOrder = bookingOrder.getPcbmmc();
                bookingOrderGetSdrqBookingOrder = bookingOrder.getSdrq();
                // Each date is converted only when present; toLocalDate drops the time of day, and
                // LocalDate.toString gives the ISO year-month-day form.
                bookingOrderGetJhrqBookingOrderToLocalDate = bookingOrderGetJhrqBookingOrder != null ? bookingOrderGetJhrqBookingOrder.toLocalDate() : null;
                bookingOrderGetSdrqBookingOrderToLocalDate = bookingOrderGetSdrqBookingOrder != null ? bookingOrderGetSdrqBookingOrder.toLocalDate() : null;
                bookingOrderGetJhrqBookingOrderToLocalDateLocalToStringBookingOrderGetJhrqNullBookingOrderGetJhrqStr = bookingOrderGetJhrqBookingOrderToLocalDate != null ? bookingOrderGetJhrqBookingOrderToLocalDate.toString() : null;
                bookingOrderGetSdrqBookingOrderToLocalDateLocalToStringBookingOrderGetSdrqNullBookingOrderGetSdrqStr = bookingOrderGetSdrqBookingOrderToLocalDate != null ? bookingOrderGetSdrqBookingOrderToLocalDate.toString() : null;
                bookingOrderGetPrbmmcBookingOrder = bookingOrder.getPrbmmc();


                pssqdbh = bookingOrderGetPssqdbhBookingOrder;
                jhrqToLocalDateToString = bookingOrderGetJhrqBookingOrderToLocalDateLocalToStringBookingOrderGetJhrqNullBookingOrderGetJhrqStr;
                sdrqToLocalDateToString = bookingOrderGetSdrqBookingOrderToLocalDateLocalToStringBookingOrderGetSdrqNullBookingOrderGetSdrqStr;
                prbmmc = bookingOrderGetPrbmmcBookingOrder;
                pcbmmc = bookingOrderGetPcbmmcBookingOrder;
            }
        }
        // All five views are written together because a single mask guards every value.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.applyNoText, pssqdbh);
            TextViewBindingAdapter.setText(this.plannedDateText, jhrqToLocalDateToString);
            TextViewBindingAdapter.setText(this.deliveryDateText, sdrqToLocalDateToString);
            TextViewBindingAdapter.setText(this.departmentText, prbmmc);
            TextViewBindingAdapter.setText(this.pcDepartmentText, pcbmmc);
        }
    }

    /**
     * Stores the order before marking bit 0x1, then notifies property id 4 and asks for a rebind;
     * the views change only when executeBindings runs.
     */
    public void setBookingOrder(BookingOrder _bookingOrder) {
        this.bookingOrder = _bookingOrder;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setBookingOrder((BookingOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is registered, so no field change can mark anything
        // dirty.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits instead of adding to them; 0x2 falls inside the 0x3 mask,
            // so every view is rewritten.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


}
