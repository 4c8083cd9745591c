/*
 * Binds one booking-order search row. A long dirty mask records which inputs changed, and
 * executeBindings reads and clears it, fetches only the affected BookingOrderSearchData values and
 * writes them to the four value TextViews. Setters and field-change callbacks from the observed
 * order set bits and request a rebind. invalidateAll sets bit 64 so the first pass writes every
 * view and attaches the row listeners. Clicks on the four rows reach onPositionClick through
 * PositionClickListener with positions 1 to 4, and each position is routed to one handler call.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.action.BookingOrderSearchHandler;
import app.action.DateFormatter;
import app.ui.listener.PositionClickListener;

import com.ixtavio.distribution.bean.BookingOrderSearchData;

import org.joda.time.DateTime;

public class BookingOrderSearchItemBinding extends BookingOrderSearchBinding implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public final TableRow rowDate1;
    public final TableRow rowDate2;
    public final TableRow rowDjzjm;
    public final TableRow rowLabel;
    public final RelativeLayout rootLayout;
    public final TextView valueDate1;
    public final TextView valueDate2;
    public final TextView valueDjzjm;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    /**
     * Bit 1 marks a new or wholly changed order and bit 2 new actions. Bits 4, 8, 16 and 32 mark
     * changes to djzjm, sdsj1, sdsj2 and the label, and bit 64 marks a full invalidation. It is
     * read and written only under this object's monitor.
     */
    public long dirtyFlags;
    public final TextView valueLabel;


    public BookingOrderSearchItemBinding(DataBindingComponent component, View root) {
        // mapBindings fills nine slots, indexes 0 to 8, which the second constructor casts by
        // position.
        this(component, root, mapBindings(component, root, 9, includes, viewsWithIds));
    }

    public BookingOrderSearchItemBinding(DataBindingComponent component, View root, Object[] objs) {
        super(component, root, 1);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) objs[0];
        this.rootLayout.setTag(null);
        this.rowDjzjm = (TableRow) objs[1];
        this.rowDjzjm.setTag(null);
        this.valueDjzjm = (TextView) objs[2];
        this.valueDjzjm.setTag(null);
        this.rowDate1 = (TableRow) objs[3];
        this.rowDate1.setTag(null);
        this.valueDate1 = (TextView) objs[4];
        this.valueDate1.setTag(null);
        this.rowDate2 = (TableRow) objs[5];
        this.rowDate2.setTag(null);
        this.valueDate2 = (TextView) objs[6];
        this.valueDate2.setTag(null);
        this.rowLabel = (TableRow) objs[7];
        this.rowLabel.setTag(null);
        this.valueLabel = (TextView) objs[8];
        this.valueLabel.setTag(null);
        setRootTag(root);
        // Each listener carries the position that onPositionClick switches on: 1 for the djzjm
        // row, 2 and 3 for the two date rows, 4 for the label row.
        this.clickListener1 = new PositionClickListener(this, 1);
        this.clickListener4 = new PositionClickListener(this, 4);
        this.clickListener2 = new PositionClickListener(this, 2);
        this.clickListener3 = new PositionClickListener(this, 3);
        // Replaces the -1 set above with 64, so the first executeBindings writes all views and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String djzjm = null;
        DateTime sdsj1 = null;
        DateTime sdsj2 = null;
        String jgszLabel = null;
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step keeps any bit that a setter on another
            // thread sets during the pass for the next pass, instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BookingOrderSearchData bookingOrder = this.bookingOrder;
        // 125 is 64|32|16|8|4|1, every bit that some text reads. Bit 2 (actions) is left out
        // because no text depends on the handler.
        if ((125L & dirtyFlags) != 0) {
            // 69 is 64|4|1, so djzjm is re-read on full invalidation, a new order or a djzjm
            // change. With a null order it stays null and is written as null.
            if ((69L & dirtyFlags) != 0 && bookingOrder != null) {
                djzjm = bookingOrder.getDjzjm();
            }
            if ((97L & dirtyFlags) != 0 && bookingOrder != null) {
                jgszLabel = bookingOrder.getJgszLabel();
            }
            if ((81L & dirtyFlags) != 0 && bookingOrder != null) {
                sdsj2 = bookingOrder.getSdsj2();
            }
            // 73 is 64|8|1 for sdsj1. Likewise 81 (bit 16) covers sdsj2 and 97 (bit 32) covers the
            // label.
            if ((dirtyFlags & 73L) != 0 && bookingOrder != null) {
                sdsj1 = bookingOrder.getSdsj1();
            }
        }
        // Listeners are attached only on the first pass, because bit 64 is set only by invalidateAll.
        if ((64 & dirtyFlags) != 0) {
            this.rowDjzjm.setOnClickListener(this.clickListener1);
            this.rowDate1.setOnClickListener(this.clickListener2);
            this.rowDate2.setOnClickListener(this.clickListener3);
            this.rowLabel.setOnClickListener(this.clickListener4);
        }
        if ((69L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.valueDjzjm, djzjm);
        }
        if ((73L & dirtyFlags) != 0) {
            // A null sdsj1 is still passed to DateFormatter.formatDate, so that method decides
            // what an absent date shows.
            TextViewBindingAdapter.setText(this.valueDate1, DateFormatter.formatDate(sdsj1));
        }
        if ((81L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.valueDate2, DateFormatter.formatDate(sdsj2));
        }
        if ((dirtyFlags & 97L) != 0) {
            TextViewBindingAdapter.setText(this.valueLabel, jgszLabel);
        }
    }

    @Override
    public final void onPositionClick(int index, View v) {
        BookingOrderSearchData bookingOrder;
        BookingOrderSearchHandler actions;
        boolean actionsValue = false;
        switch (index) {
            case 1:
                bookingOrder = this.bookingOrder;
                actions = this.actions;
                if (actions != null) {
                    actionsValue = true;
                }
                if (actionsValue) {
                    actions.editOrderCode(bookingOrder);
                    return;
                }
                return;
            case 2:
                bookingOrder = this.bookingOrder;
                actions = this.actions;
                if (actions != null) {
                    actionsValue = true;
                }
                if (actionsValue) {
                    actions.pickSdsj1(bookingOrder);
                    return;
                }
                return;
            case 3:
                bookingOrder = this.bookingOrder;
                actions = this.actions;
                if (actions != null) {
                    actionsValue = true;
                }
                if (actionsValue) {
                    actions.pickSdsj2(bookingOrder);
                    return;
                }
                return;
            case 4:
                bookingOrder = this.bookingOrder;
                actions = this.actions;
                if (actions != null) {
                    actionsValue = true;
                }
                if (actionsValue) {
                    actions.chooseDepartments(bookingOrder);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setBookingOrder(BookingOrderSearchData bookingOrder) {
        // Registers the order in observed slot 0, so its property changes reach onFieldChange; the
        // object previously in that slot is replaced.
        updateRegistration(0, bookingOrder);
        this.bookingOrder = bookingOrder;
        synchronized (this) {
            // Bit 1 is in every text mask, so a new order rewrites all four values but does not
            // reattach the listeners (bit 64).
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setActions(BookingOrderSearchHandler actions) {
        // The handler is not observed and bit 2 drives no view update; it is only read when a row
        // is clicked.
        this.actions = actions;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (52 == variableId) {
            setActions((BookingOrderSearchHandler) obj);
        } else if (13 != variableId) {
            return false;
        } else {
            setBookingOrder((BookingOrderSearchData) obj);
        }
        return true;
    }

    /**
     * Turns a field id from the observed order into a dirty bit: 0 (whole object) sets 1, 20 sets
     * 4 (djzjm), 70 sets 8 (sdsj1), 71 sets 16 (sdsj2) and 35 sets 32 (label). For example, id 70
     * makes only mask 73 match, so only valueDate1 is rewritten. Returning true asks for a rebind,
     * and unknown ids return false.
     */
    public final boolean onChangeBookingOrder(BookingOrderSearchData obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 71) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 35) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBookingOrder((BookingOrderSearchData) object, fieldId);
            default:
                return false;
        }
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

    /**
     * Assigns instead of ORing, because 64 is in every mask and already covers any pending bits.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }
}
