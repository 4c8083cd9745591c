/*
 * Binds one Psdjbxx to a card that shows its number, status, two dates, prbmmc, and bz text with
 * an edit icon, and routes row clicks to a DistributionRemarkHandler2. setItem and setListener
 * store their values and mark dirty bits. setItem also registers the item for property changes,
 * which onChangeItem turns into one bit per property. executeBindings then reads only the
 * properties whose masks match and updates only the matching views. A row click arrives through
 * PositionClickListener at onPositionClick, which calls editRemark on the handler for an editable
 * item.
 */
package app.ui.binding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.entity.Psdjbxx;
import com.ixtavio.distribution.view.Status2TextView;

import app.action.DateFormatter;
import app.action.DistributionRemarkHandler2;
import app.action.StatusBinder;
import app.ui.listener.PositionClickListener;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

import org.joda.time.DateTime;

/**
 * Binds one Psdjbxx row to its card. Each bit of mDirtyFlags marks one input as stale: 0x1 the
 * item, 0x2 the listener, 0x4 to 0x100 single item properties, 0x200 a full rebind. 0x400 and
 * 0x800 are set only on the local copy inside executeBindings().
 */
public class PsdjbxxItemBinding extends PsdBaseBinding implements PositionClickListener.PositionClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the RecyclerView, which has no expressions of its own, is looked up by id; it fills
     * slot 8 and is passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then replaces it with 0x200.
     */
    public long mDirtyFlags = -1L;
    // views
    public final CardView cardView;
    public final TextView idTextView;
    public final Status2TextView statusTextView;
    public final TextView createTimeView;
    public final TextView signTimeView;
    public final TextView remarkTextView;
    public final TableRow rowLayout;
    public final TextView bzTextView;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a property change that arrives
            // mid-pass sets its bit again for a later pass instead of being cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final Psdjbxx item = this.psdjbxx;
        java.lang.String itemJbby6 = null;
        java.lang.String itemClzt = null;
        java.lang.String itemBz = null;
        java.lang.String itemPsdbh = null;
        DateTime itemSdrq = null;
        java.lang.String itemPrbmmc = null;
        boolean itemEditable = false;
        DateTime itemPsrq = null;
        Drawable editDrawable = null;

        // 0x3fd is every bit except 0x2, so a pass started only by setListener reads no properties
        // and updates no views.
        if ((dirtyFlags & 0x3fdL) != 0) {


                // Each mask pairs one property bit with 0x1 and 0x200. For example, a bz change
                // calls onChangeItem with fieldId 6, which sets 0x80. Since 0x80 & 0x281 is
                // non-zero, bz is reread and bzTextView updated. Since 0x80 & 0x205 is zero,
                // idTextView is left alone.
                if ((dirtyFlags & 0x281L) != 0) {

                    if(item != null) {
                        // read item.bz
                        itemBz = item.getBz();
                    }
                }
                if ((dirtyFlags & 0x219L) != 0) {

                    if(item != null) {
                        // read item.clzt
                        itemClzt = item.getClzt();
                        // read item.jbby6
                        itemJbby6 = item.getJbby6();
                    }
                }
                if ((dirtyFlags & 0x205L) != 0) {

                    if(item != null) {
                        // read item.psdbh
                        itemPsdbh = item.getPsdbh();
                    }
                }
                // The 0x201 mask has no property bit, so signTimeView refreshes only when 0x1 or
                // 0x200 is set: after setItem, a fieldId 0 change, or invalidateAll.
                if ((dirtyFlags & 0x201L) != 0) {

                    if(item != null) {
                        // read item.sdrq
                        itemSdrq = item.getSdrq();
                    }
                }
                if ((dirtyFlags & 0x221L) != 0) {

                    if(item != null) {
                        // read item.psrq
                        itemPsrq = item.getPsrq();
                    }
                }
                if ((dirtyFlags & 0x241L) != 0) {

                    if(item != null) {
                        // read item.prbmmc
                        itemPrbmmc = item.getPrbmmc();
                    }
                }
                // editable drives both the drawable chosen here and the click check in
                // onPositionClick; its bit, 0x100, comes from fieldId 21.
                if ((dirtyFlags & 0x301L) != 0) {

                    if(item != null) {
                        // read item.editable
                        itemEditable = item.isEditable();
                    }


                    if((dirtyFlags & 0x301L) != 0) {
                        if(itemEditable) {
                            dirtyFlags |= 0x800L;
                        }
                        else {
                            dirtyFlags |= 0x400L;
                        }
                    }


                    // the edit icon is only shown for editable items
                    if(itemEditable) {
                        // The drawable is loaded using bzTextView's resources. When itemEditable
                        // is false, editDrawable stays null and setDrawableRight below removes any
                        // icon left from a previous item.
                        editDrawable = ViewDataBinding.getDrawableFromResource(bzTextView, R.drawable.ic_small_edit);
                    }
            }
        }
        if ((dirtyFlags & 0x205L) != 0) {

            TextViewBindingAdapter.setText(this.idTextView, itemPsdbh);
        }
        if ((dirtyFlags & 0x219L) != 0) {

            // The status needs both jbby6 and clzt, so its mask includes bits 0x8 and 0x10, which
            // come from fieldIds 33 and 12.
            StatusBinder.setStatus(this.statusTextView, itemJbby6, itemClzt);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // psrq, whose bit 0x20 comes from fieldId 58, fills createTimeView; sdrq fills
            // signTimeView below.
            TextViewBindingAdapter.setText(this.createTimeView, DateFormatter.formatDate(itemPsrq));
        }
        if ((dirtyFlags & 0x201L) != 0) {

            TextViewBindingAdapter.setText(this.signTimeView, DateFormatter.formatDate(itemSdrq));
        }
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.remarkTextView, itemPrbmmc);
        }
        // The listener object never changes, so it is set only on a full rebind rather than on
        // each item change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.rowLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.bzTextView, itemBz);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setDrawableRight(this.bzTextView, editDrawable);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int id, android.view.View view) {
        // localize variables for thread safety
        // presenter
        final DistributionRemarkHandler2 presenter = this.presenter;
        // psdjbxx
        final Psdjbxx psdjbxx = this.psdjbxx;
        // presenter != null
        final boolean presenterNotNull = (presenter) != (null);
        // psdjbxx != null
        final boolean psdjbxxNotNull = (psdjbxx) != (null);
        // psdjbxx != null && psdjbxx.isEditable()
        final boolean psdjbxxEditable = psdjbxxNotNull ? true && psdjbxx.isEditable() : false;
        // psdjbxx.isEditable() && presenter != null
        final boolean shouldEditRemark = psdjbxxEditable ? true && presenterNotNull : false;



        if (shouldEditRemark) {
            // id is not checked here; this binding creates only one PositionClickListener, with id
            // 1.
            presenter.editRemark(psdjbxx);
        }
    }
    /**
     * @param bindingComponent Binding Component.
     * @param root The root view from which views will be retrieved.
     */
    public PsdjbxxItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PsdjbxxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, slot 0, which setItem uses to watch the item
        // for property changes.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[8]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.idTextView = (TextView) bindings[1];
        this.idTextView.setTag(null);
        this.statusTextView = (Status2TextView) bindings[2];
        this.statusTextView.setTag(null);
        this.createTimeView = (TextView) bindings[3];
        this.createTimeView.setTag(null);
        this.signTimeView = (TextView) bindings[4];
        this.signTimeView.setTag(null);
        this.remarkTextView = (TextView) bindings[5];
        this.remarkTextView.setTag(null);
        this.rowLayout = (TableRow) bindings[6];
        this.rowLayout.setTag(null);
        this.bzTextView = (TextView) bindings[7];
        this.bzTextView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        // Makes the first executeBindings() pass bind every view, including the row click listener.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 18 :
                // The cast throws ClassCastException if a value of another type arrives for id 18
                // or 55; any other id returns false.
                setListener((DistributionRemarkHandler2) variable);
                return true;
            case 55 :
                setItem((Psdjbxx) variable);
                return true;
        }
        return false;
    }


    public void setItem(Psdjbxx item) {
        // Moves the slot 0 registration from the old item to the new one, so this item's later
        // changes arrive as onFieldChange(0, ...) and a replaced item no longer triggers updates.
        updateRegistration(0, item);
        this.psdjbxx = item;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new item rereads every property. Unlike
            // invalidateAll, it does not rebind the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * Sets only 0x2, and no mask in executeBindings() tests that bit. onPositionClick reads the new
     * listener when a click happens.
     */
    public void setListener(DistributionRemarkHandler2 listener) {
        this.presenter = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, holding the item from setItem.
                return onChangeItem((Psdjbxx) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(Psdjbxx Item, int fieldId) {
        // fieldId 0 reports the whole item as changed and gets the same bit as setItem. Each other
        // handled fieldId maps to one bit from 0x4 to 0x100. Unknown ids return false and set no
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x2 from setListener, even though that bit alone leads to
            // a pass that updates nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags rather than OR-ing them in. 0x200 alone is part of every mask checked in
     * executeBindings().
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
}
