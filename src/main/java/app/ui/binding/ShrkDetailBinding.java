/*
 * Shows one Shrkdjbxx record on a card: xjText gets getGysmc, djzjmText gets getDjzjm, sjgjrqText
 * gets the date part of getSjgjrq, and the LoopView gets the status string. setEntity and the
 * entity's field notifications set bits in mDirtyFlags; executeBindings takes and clears them
 * under the lock and updates only views whose bits are set. Bit 32 from invalidateAll is in every
 * view mask and covers all four.
 */
package app.ui.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

import com.ixtavio.distribution.db.entity.Shrkdjbxx;
import com.ixtavio.distribution.view.LoopView;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class ShrkDetailBinding extends ShrkdjbxxBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LoopView statusLoopView;
    public final TextView xjText;
    public final TextView djzjmText;
    public final TextView sjgjrqText;
    public final CardView cardRoot;
    /**
     * Bit 0 marks a new entity, bits 1 to 4 single field changes for the getGysmc text, getDjzjm
     * text, date and status, and bit 5 a full rebind; guarded by synchronized(this).
     */
    public long mDirtyFlags;

    public ShrkDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ShrkDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, index 0, which holds the entity.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.xjText = (TextView) bindings[1];
        this.xjText.setTag(null);
        this.djzjmText = (TextView) bindings[2];
        this.djzjmText.setTag(null);
        this.sjgjrqText = (TextView) bindings[3];
        this.sjgjrqText.setTag(null);
        this.statusLoopView = (LoopView) bindings[4];
        this.statusLoopView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            // Reading and clearing in one locked step keeps bits set during this pass for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String entryStatus = null;
        LocalDate entrySjgjrqLocalDate = null;
        String entrySjgjrqToString = null;
        String entryGysmcJavaLangObjectNull = null;
        Shrkdjbxx entry3 = this.entry;
        String entryDjzjmJavaLangObjectNull = null;
        // 63 is bits 0 to 5. Each view then has its own mask made of bit 5, bit 0 and its field
        // bit: 35 for getGysmc, 37 for getDjzjm, 41 for the date, 49 for status.
        if ((dirtyFlags & 63) != 0) {
            DateTime entrySjgjrqJoda = null;
            // A null entity, DateTime or LocalDate at any step leaves the date text null;
            // otherwise toLocalDate drops the time of day and LocalDate.toString gives the ISO
            // year-month-day form.
            if ((dirtyFlags & 41) != 0) {
                if (entry3 != null) {
                    entrySjgjrqJoda = entry3.getSjgjrq();
                }
                if (entrySjgjrqJoda != null) {
                    entrySjgjrqLocalDate = entrySjgjrqJoda.toLocalDate();
                }
                if (entrySjgjrqLocalDate != null) {
                    entrySjgjrqToString = entrySjgjrqLocalDate.toString();
                }
            }
            if ((dirtyFlags & 35) != 0) {
                if (entry3 != null) {
                    entryGysmcJavaLangObjectNull = entry3.getGysmc();
                }
            }
            if ((dirtyFlags & 49) != 0) {

                if (entry3 != null) {
                    entryStatus = entry3.getStatus();
                }
            }
            if ((dirtyFlags & 37) != 0) {
                if (entry3 != null) {
                    entryDjzjmJavaLangObjectNull = entry3.getDjzjm();
                }
            }
        }
        if ((dirtyFlags & 35) != 0) {
            TextViewBindingAdapter.setText(this.xjText, entryGysmcJavaLangObjectNull);
        }
        if ((dirtyFlags & 37) != 0) {
            TextViewBindingAdapter.setText(this.djzjmText, entryDjzjmJavaLangObjectNull);
        }
        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.sjgjrqText, entrySjgjrqToString);
        }
        if ((dirtyFlags & 49) != 0) {
            // The status string, which may be null, is passed to LoopView.setStatus.
            this.statusLoopView.setStatus(entryStatus);
        }
    }

    /**
     * Registers the entity as observable local field 0 so its field notifications reach
     * onChangeEntry, stores it in entry, and sets bit 0 so all four views refresh.
     */
    public void setEntity(Shrkdjbxx entity) {
        updateRegistration(0, entity);
        this.entry = entity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(82);
        super.requestRebind();

    }

    /**
     * Only variable id 82 is accepted; any other id returns false with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean v0 = true;
        if (82 == variableId) {
            this.setEntity((Shrkdjbxx) variable);
        } else {
            v0 = false;
        }
        return v0;

    }

    /**
     * Id 0 means the whole entity changed; 24, 20, 85 and 90 set the single bits for the getGysmc
     * text, getDjzjm text, date and status. Other ids return false and request no rebind.
     */
    public final boolean onChangeEntry(Shrkdjbxx entry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 24) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 20) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == 85) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        if (fieldId == 90) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only local field 0 exists, so any other local id is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeEntry((Shrkdjbxx) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return this.mDirtyFlags != 0 ? true : false;
        }

    }

    /**
     * Bit 5 alone is enough for a full refresh, since every view mask includes 32.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();

    }

}
