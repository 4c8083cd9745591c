/*
 * Binds one Psdjbxx record to a card that shows its number, its date and its status in a LoopView.
 * The record is registered as an observed field, so both replacing it and changing a single
 * property set bits in dirtyFlags. executeBindings then reads only the values whose bits are set
 * and updates only the views those values feed. Bit 0x1 (a new record or field id 0) and bit 0x10
 * (a full rebind) refresh all three views.
 */
package app.ui.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

import com.ixtavio.distribution.db.entity.Psdjbxx;
import com.ixtavio.distribution.view.LoopView;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class DistributionItemBinding extends DistributionBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;
    public final TextView orderNoText;
    public final TextView dateText;
    public final LoopView statusView;
    public final CardView cardView;
    /**
     * Bits: 0x1 whole record, 0x2 field id 54 (refreshes the number text), 0x4 field id 58 (the
     * date text), 0x8 field id 90 (the status view), 0x10 full rebind.
     */
    public long dirtyFlags = -1;

    public DistributionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public DistributionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the observed distributionOrder.
        super(bindingComponent, root, 1);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.orderNoText = (TextView) bindings[1];
        this.orderNoText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.statusView = (LoopView) bindings[3];
        this.statusView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void executeBindings() {
        // Locked copy-and-clear, so bits added while this pass runs start a new pass instead of
        // being dropped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String status = null;
        String psdbh = null;
        String psrqToLocalDateToString = null;


        // Mask 0x1f is the union of every bit, and each inner mask adds 0x1 and 0x10 to one field
        // bit; for example, a change on field id 58 sets 0x4, so only the date is recomputed and
        // rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                // delivery date shown as a local date
                DateTime psrq = (distributionOrder != null) ? distributionOrder.getPsrq() : null;
                LocalDate psrqLocalDate = (psrq != null) ? psrq.toLocalDate() : null;
                psrqToLocalDateToString = (psrqLocalDate != null) ? psrqLocalDate.toString() : null;
            }
            if ((dirtyFlags & 0x19L) != 0) {

                // distributionOrder != null
                boolean distributionOrderJavaLangObjectNull = false;


                distributionOrderJavaLangObjectNull = (distributionOrder) != (null);
                if (distributionOrderJavaLangObjectNull) {
                    status = distributionOrder.getStatus();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                // distributionOrder != null
                boolean distributionOrderJavaLangObjectNull = false;


                distributionOrderJavaLangObjectNull = (distributionOrder) != (null);
                if (distributionOrderJavaLangObjectNull) {
                    psdbh = distributionOrder.getPsdbh();
                }
            }
        }
        // Views are written under the same masks used to compute them, so a view whose value was
        // not recomputed keeps its current text and is not cleared by a null.
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.orderNoText, psdbh);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, psrqToLocalDateToString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.statusView.setStatus(status);
        }
    }

    public void setDistributionOrder(Psdjbxx _distributionOrder) {
        // Moves change tracking to the new record before storing it; slot 0 is the slot that
        // onFieldChange dispatches on.
        updateRegistration(0, _distributionOrder);
        this.distributionOrder = _distributionOrder;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies id 55, the same id that setVariable accepts.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setDistributionOrder((Psdjbxx) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Maps a property id from the observed record to its dirty bit and returns true so the binding
     * requests a rebind; an unknown id returns false and leaves the views as they are.
     */
    public final boolean onChangeDistributionOrder(Psdjbxx DistributionOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeDistributionOrder((Psdjbxx) object, fieldId);
        }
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
            // Overwrites the pending bits with 0x10, which every mask in executeBindings includes.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }


}
