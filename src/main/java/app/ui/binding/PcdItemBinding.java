/*
 * Binds one observable Pcdjbxx record to a card with three text views and a LoopView status.
 * setPcdRecord registers the record in slot 0 and marks bit 1; property changes come back through
 * onFieldChange, where field ids 47 and 90 set bits 2 and 4, and invalidateAll uses bit 8.
 * executeBindings copies and clears the flags, reads only the values whose masks match and updates
 * only those views, so an id-47 change rewrites just Pcdbh and an id-90 change just the status.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ixtavio.distribution.db.entity.Pcdjbxx;
import com.ixtavio.distribution.view.LoopView;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class PcdItemBinding extends PcdBaseBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final CardView cardView;
    public final LoopView statusLoopView;
    public final TextView pcbmmcText;
    public final TextView pcdbhText;
    public final TextView pcrqText;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 8, which is in every
     * mask below.
     */
    public long dirtyFlags = -1;

    public PcdItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PcdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot, for the record registered in setPcdRecord.
        super(bindingComponent, root, 1);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.pcdbhText = (TextView) bindings[1];
        this.pcdbhText.setTag(null);
        this.pcbmmcText = (TextView) bindings[2];
        this.pcbmmcText.setTag(null);
        this.pcrqText = (TextView) bindings[3];
        this.pcrqText.setTag(null);
        this.statusLoopView = (LoopView) bindings[4];
        this.statusLoopView.setTag(null);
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
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (48 != variableId) {
            return false;
        }
        setPcdRecord((Pcdjbxx) variable);
        return true;
    }

    public void setPcdRecord(Pcdjbxx pcdRecord) {
        // Observing the record here is what lets its field changes reach onPcdRecordChanged;
        // setting the field alone would only refresh on the next setPcdRecord or invalidateAll.
        updateRegistration(0, pcdRecord);
        this.pcdRecord = pcdRecord;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPcdRecordChanged((Pcdjbxx) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 counts as a whole-record change (bit 1); ids 47 and 90 get bits 2 and 4, and
     * every other id returns false, which causes no rebind. Pcbmmc and Pcrq have no bit of their
     * own, so they refresh only on bit 1 or 8.
     */
    public final boolean onPcdRecordChanged(Pcdjbxx record, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 90) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String pcdRecordGetStatus = null;
        String pcdRecordGetPcdbh = null;
        String pcdRecordGetPcbmmc = null;
        DateTime pcdRecordGetPcrq = null;
        String pcrqString = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Pcdjbxx pcdRecord = this.pcdRecord;
        LocalDate pcdRecordGetPcrqtoLocalDate;
        // Mask 15 is any flag. Masks 9 (bits 1 and 8), 11 (adds 2) and 13 (adds 4) pick which
        // values are read; for an id-47 change (flags 2) only the 11 test passes, so Pcdbh is read
        // while Pcrq and Pcbmmc stay null and are not applied.
        if ((15 & dirtyFlags) != 0) {
            if ((9 & dirtyFlags) != 0 && pcdRecord != null) {
                pcdRecordGetPcrq = pcdRecord.getPcrq();
                pcdRecordGetPcbmmc = pcdRecord.getPcbmmc();
            }
            // Pcrq is cut to its date part and shown in LocalDate's ISO year-month-day form; a
            // null record or null Pcrq leaves the date text null.
            if (pcdRecordGetPcrq != null) {
                pcdRecordGetPcrqtoLocalDate = pcdRecordGetPcrq.toLocalDate();
            } else {
                pcdRecordGetPcrqtoLocalDate = null;
            }
            if (pcdRecordGetPcrqtoLocalDate != null) {
                pcrqString = pcdRecordGetPcrqtoLocalDate.toString();
            }
            if ((11 & dirtyFlags) != 0 && pcdRecord != null) {
                pcdRecordGetPcdbh = pcdRecord.getPcdbh();
            }
            if ((13 & dirtyFlags) != 0 && pcdRecord != null) {
                pcdRecordGetStatus = pcdRecord.getStatus();
            }
        }
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.pcdbhText, pcdRecordGetPcdbh);
        }
        if ((9 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.pcbmmcText, pcdRecordGetPcbmmc);
            TextViewBindingAdapter.setText(this.pcrqText, pcrqString);
        }
        if ((13 & dirtyFlags) != 0) {
            this.statusLoopView.setStatus(pcdRecordGetStatus);
        }
    }
}
