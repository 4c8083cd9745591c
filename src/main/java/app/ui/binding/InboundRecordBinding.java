/*
 * Binds an inbound-record card from the Shrkdjbxx held in the inherited receiptHeader field.
 * executeBindings takes and clears a dirty mask and rewrites only those of the code, supplier,
 * warehouse and date texts whose inputs changed. The record is observed in slot 0, and
 * onChangeInboundRecord turns its field ids into bits. invalidateAll sets bit 64 so the first pass
 * writes all four views.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.action.DateFormatter;

import com.ixtavio.distribution.db.entity.Shrkdjbxx;

import org.joda.time.DateTime;

public class InboundRecordBinding extends ReceiptBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public final CardView card;
    public final TextView codeView;
    public final TextView dateView;
    /**
     * Bit 1 marks a new or wholly changed record, and bits 4, 8, 16 and 32 mark changes to djzjm,
     * gysmc, rkbmmc and sjgjrq. Bit 64 marks a full invalidation.
     */
    public long dirtyFlags;
    public final TextView supplierView;
    public final TextView warehouseView;

    public InboundRecordBinding(DataBindingComponent component, View view) {
        // Five slots, views 0 to 4 in layout order, with no id map.
        this(component, view, mapBindings(component, view, 5, includes, viewsWithIds));
    }

    public InboundRecordBinding(DataBindingComponent component, View view, Object[] objs) {
        // One observed slot, used for the record.
        super(component, view, 1);
        this.dirtyFlags = -1L;
        this.card = (CardView) objs[0];
        this.card.setTag(null);
        this.codeView = (TextView) objs[1];
        this.codeView.setTag(null);
        this.supplierView = (TextView) objs[2];
        this.supplierView.setTag(null);
        this.warehouseView = (TextView) objs[3];
        this.warehouseView.setTag(null);
        this.dateView = (TextView) objs[4];
        this.dateView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String kbrqSupplier = null;
        long dirtyFlags;
        String dirtyFlags2 = null;
        DateTime date = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Shrkdjbxx inboundRecord = this.receiptHeader;
        String djzjmSupplier = null;
        // 125 is 64|32|16|8|4|1; any of these bits means at least one getter must be re-read.
        if ((125L & dirtyFlags) != 0) {
            // 97 is 64|32|1, so the date is re-read on full invalidation, a new record or a sjgjrq
            // change.
            if ((97L & dirtyFlags) != 0 && inboundRecord != null) {
                date = inboundRecord.getSjgjrq();
            }
            if ((73L & dirtyFlags) != 0 && inboundRecord != null) {
                dirtyFlags2 = inboundRecord.getGysmc();
            }
            if ((69L & dirtyFlags) != 0 && inboundRecord != null) {
                kbrqSupplier = inboundRecord.getDjzjm();
            }
            // The test is negated: rkbmmc is read only when mask 81 (64|16|1) matches and a record
            // is present, and stays null otherwise.
            if ((81L & dirtyFlags) == 0 || inboundRecord == null) {
                djzjmSupplier = null;
            } else {
                djzjmSupplier = inboundRecord.getRkbmmc();
            }
        }
        // kbrqSupplier carries djzjm into codeView, and dirtyFlags2 carries gysmc into
        // supplierView.
        if ((69L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(codeView, kbrqSupplier);
        }
        if ((73L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.supplierView, dirtyFlags2);
        }
        if ((81L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(warehouseView, djzjmSupplier);
        }
        if ((dirtyFlags & 97L) != 0) {
            // A null date is still passed to DateFormatter.formatDate.
            TextViewBindingAdapter.setText(dateView, DateFormatter.formatDate(date));
        }
    }

    public void setInboundRecord(Shrkdjbxx inboundRecord) {
        updateRegistration(0, inboundRecord);
        // Stored in the inherited receiptHeader, which executeBindings reads.
        this.receiptHeader = inboundRecord;
        synchronized (this) {
            // Bit 1 is in all four masks, so a new record rewrites every text.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public void setShowDetail(boolean showDetail) {
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (82 == variableId) {
            setInboundRecord((Shrkdjbxx) obj);
        } else if (80 != variableId) {
            return false;
        } else {
            setShowDetail(((Boolean) obj).booleanValue());
        }
        return true;
    }

    /**
     * Field id 0 sets bit 1, 20 sets 4 (djzjm), 24 sets 8 (gysmc), 64 sets 16 (rkbmmc) and 85 sets
     * 32 (sjgjrq). For example, id 24 matches only mask 73, so only supplierView is rewritten.
     */
    public final boolean onChangeInboundRecord(Shrkdjbxx obj, int fieldId) {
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
        } else if (fieldId == 24) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 85) {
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
        // Only slot 0 is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeInboundRecord((Shrkdjbxx) object, fieldId);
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
     * Assigns 64, which every mask contains, so pending bits need not be kept.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }
}
