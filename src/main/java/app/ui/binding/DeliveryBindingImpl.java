/*
 * Data binding for one delivery card: it holds thirteen views mapped from the layout, copies
 * fields of a Psdjbxx into them, and routes clicks on the remark and void rows to a
 * DistributionRemarkHandler. All state is the bit mask dirtyFlags, guarded by synchronizing on
 * this. Setters and onChangeDelivery set bits, and executeBindings takes and clears the mask, then
 * updates only the views whose bits are set. Bit 0x1 (whole delivery) and 0x2000 (full
 * invalidation) refresh every delivery-based view; each other low bit stands for one observed
 * delivery property.
 */
package app.ui.binding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.entity.Psdjbxx;
import com.ixtavio.distribution.view.Status2TextView;

import app.action.DateFormatter;
import app.action.DistributionRemarkHandler;
import app.action.StatusBinder;
import app.ui.listener.PositionClickListener;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;

import org.joda.time.DateTime;

public class DeliveryBindingImpl extends DeliveryBinding implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * The mask starts with every bit set until invalidateAll at the end of the constructor
     * replaces it with 0x2000.
     */
    public long dirtyFlags = -1L;
    public final CardView cardRoot;
    public final TextView deliveryNoText;
    public final TableRow remarkRow;
    public final TextView remarkText;
    public final TextView amountText;
    public final Status2TextView statusView;
    public final TextView dateText;
    public final TextView sourceNoText;
    public final TextView departmentText;
    public final TextView sourceNameText;
    public final TableRow voidRow;
    public final TextView payStatusText;
    public final SwitchCompat paySwitch;

    // Click Listeners
    public final View.OnClickListener remarkClickListener;
    public final View.OnClickListener toggleClickListener;

    public DeliveryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 13 tagged views into the array read by index below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public DeliveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the delivery, registered as observable slot 0 in setDelivery.
        super(bindingComponent, root, 1);
        this.cardRoot = (CardView) bindings[0];
        // Clears the tag each view carried from the layout for mapping.
        this.cardRoot.setTag(null);
        this.deliveryNoText = (TextView) bindings[1];
        this.deliveryNoText.setTag(null);
        this.remarkRow = (TableRow) bindings[10];
        this.remarkRow.setTag(null);
        this.remarkText = (TextView) bindings[11];
        this.remarkText.setTag(null);
        this.amountText = (TextView) bindings[12];
        this.amountText.setTag(null);
        this.statusView = (Status2TextView) bindings[2];
        this.statusView.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.sourceNoText = (TextView) bindings[4];
        this.sourceNoText.setTag(null);
        this.departmentText = (TextView) bindings[5];
        this.departmentText.setTag(null);
        this.sourceNameText = (TextView) bindings[6];
        this.sourceNameText.setTag(null);
        this.voidRow = (TableRow) bindings[7];
        this.voidRow.setTag(null);
        this.payStatusText = (TextView) bindings[8];
        this.payStatusText.setTag(null);
        this.paySwitch = (SwitchCompat) bindings[9];
        this.paySwitch.setTag(null);
        setRootTag(root);
        // listeners
        remarkClickListener = new PositionClickListener(this, 2);
        toggleClickListener = new PositionClickListener(this, 1);
        // Forces a first full bind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is read and cleared under the lock, so bits set by a change that arrives during
        // binding survive for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Psdjbxx delivery = mDelivery;
        boolean isEditable = false;
        DateTime psrq = null;
        String bz;
        String clzt;
        boolean sfyskIsZero;
        Drawable remarkIcon;
        String amountStr;
        String pcbmmcStr;
        String psdbhStr;
        String payStatusStr;
        String jbby6;
        String ysdjbhStr;
        String prbmmcStr;

        // 0x3ffd covers the whole-delivery bit, every property bit and 0x2000, but not 0x2, so a
        // change of actions alone reads nothing from the delivery.
        if ((dirtyFlags & 0x3ffdL) != 0L) {
            // Each value is read only when its own property bit, 0x1 or 0x2000 is set. The same
            // mask guards the matching view update below, so an unread null is never written.
            bz = (dirtyFlags & 0x2401L) != 0L && delivery != null ? delivery.getBz() : null;
            // Code and state share one mask because the status view takes both together.
            if ((dirtyFlags & 0x2019L) != 0L && delivery != null) {
                clzt = delivery.getClzt();
                jbby6 = delivery.getJbby6();
            } else {
                clzt = null;
                jbby6 = null;
            }
            ysdjbhStr = (dirtyFlags & 0x2041L) != 0L && delivery != null ? delivery.getYsdjbh() : null;
            prbmmcStr = (dirtyFlags & 0x2101L) != 0L && delivery != null ? delivery.getPrbmmc() : null;
            long payFlags = dirtyFlags & 0x2201L;
            if (payFlags != 0L) {
                // Only "0" counts. A null delivery or any other value gives false, which shows
                // label_hkwzf and leaves the switch unchecked.
                sfyskIsZero = "0".equals(delivery != null ? delivery.getSfysk() : null);
                if (payFlags != 0L) {
                    if (sfyskIsZero) {
                        dirtyFlags |= 0x8000L | 524288L;
                    } else {
                        dirtyFlags |= 0x4000L | 262144L;
                    }
                }
                payStatusStr = payStatusText.getResources().getString(sfyskIsZero ? R.string.label_hkyzf : R.string.label_hkwzf);
            } else {
                payStatusStr = null;
                sfyskIsZero = false;
            }
            long editFlags = dirtyFlags & 0x2801L;
            if (editFlags != 0L) {
                if (delivery != null) {
                    // A null delivery stays not editable, so the remark loses its edit icon.
                    isEditable = delivery.isEditable();
                }
                if (editFlags != 0L) {
                    dirtyFlags |= isEditable ? 131072L : 65536L;
                }
                // the edit icon is only shown when the delivery can be edited
                remarkIcon = isEditable ? ViewDataBinding.getDrawableFromResource(this.remarkText, R.drawable.ic_small_edit) : null;
            } else {
                remarkIcon = null;
            }
            // Jbby13 is shown after "¥" in Java float formatting, e.g. 12.5 gives "¥12.5"; a null
            // delivery gives "¥0.0".
            amountStr = (dirtyFlags & 0x3001L) != 0L ? String.valueOf("¥" + (delivery != null ? delivery.getJbby13() : 0.0F)) : null;
            pcbmmcStr = (dirtyFlags & 0x2081L) != 0L && delivery != null ? delivery.getPcbmmc() : null;
            psdbhStr = (dirtyFlags & 0x2005L) != 0L && delivery != null ? delivery.getPsdbh() : null;
            // Otherwise psrq stays null, and formatDate turns it into "".
            if ((dirtyFlags & 0x2021L) != 0L && delivery != null) {
                psrq = delivery.getPsrq();
            }
        } else {
            jbby6 = null;
            bz = null;
            clzt = null;
            remarkIcon = null;
            amountStr = null;
            ysdjbhStr = null;
            pcbmmcStr = null;
            psdbhStr = null;
            prbmmcStr = null;
            payStatusStr = null;
            sfyskIsZero = false;
        }
        if ((dirtyFlags & 0x2005L) != 0L) {
            TextViewBindingAdapter.setText(this.deliveryNoText, psdbhStr);
        }
        // Click listeners are attached only on full invalidation, not when the delivery changes;
        // they read mDelivery at click time, so they never need rebinding.
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.remarkRow.setOnClickListener(remarkClickListener);
            this.voidRow.setOnClickListener(toggleClickListener);
        }
        if ((dirtyFlags & 0x2401L) != 0L) {
            TextViewBindingAdapter.setText(this.remarkText, bz);
        }
        if ((dirtyFlags & 0x2801L) != 0L) {
            TextViewBindingAdapter.setDrawableRight(this.remarkText, remarkIcon);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, amountStr);
        }
        if ((dirtyFlags & 0x2019L) != 0L) {
            // Jbby6 goes in as the code and Clzt as the status text.
            StatusBinder.setStatus(this.statusView, jbby6, clzt);
        }
        if ((dirtyFlags & 0x2021L) != 0L) {
            // Joda's LocalDate text is yyyy-MM-dd.
            TextViewBindingAdapter.setText(this.dateText, DateFormatter.formatDate(psrq));
        }
        if ((dirtyFlags & 0x2041L) != 0L) {
            TextViewBindingAdapter.setText(this.sourceNoText, ysdjbhStr);
        }
        if ((dirtyFlags & 0x2081L) != 0L) {
            TextViewBindingAdapter.setText(this.departmentText, pcbmmcStr);
        }
        if ((dirtyFlags & 0x2101L) != 0L) {
            TextViewBindingAdapter.setText(this.sourceNameText, prbmmcStr);
        }
        if ((dirtyFlags & 0x2201L) != 0L) {
            TextViewBindingAdapter.setText(this.payStatusText, payStatusStr);
            // The switch is checked exactly when the payment label is label_hkyzf.
            CompoundButtonBindingAdapter.setChecked(this.paySwitch, sfyskIsZero);
        }
    }

    // callback impls
    @Override
    public final void onPositionClick(int sourceId, View view) {
        // Both branches re-check isEditable at click time, so a delivery that is not editable
        // ignores clicks even though its rows keep their listeners.
        if (sourceId == 1) {
            // localize variables for thread safety
            DistributionRemarkHandler actions = mActions;
            Psdjbxx delivery = mDelivery;
            if (delivery != null && delivery.isEditable() && actions != null) {
                actions.toggleReceivedFlag(delivery);
            }
        } else if (sourceId == 2) {
            // localize variables for thread safety
            DistributionRemarkHandler actions = mActions;
            Psdjbxx delivery = mDelivery;
            if (delivery != null && delivery.isEditable() && actions != null) {
                actions.editRemark(delivery);
            }
        }
    }

    public void setDelivery(Psdjbxx delivery) {
        // Registering the delivery as local field 0 routes its property changes to onFieldChange.
        // Setting 0x1 then refreshes every delivery-based view.
        updateRegistration(0, delivery);
        this.mDelivery = delivery;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 55 is the delivery's variable id, the same one matched in setVariable.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setActions(DistributionRemarkHandler actions) {
        this.mActions = actions;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 18 is the actions' variable id, the same one matched in setVariable.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setActions((DistributionRemarkHandler) variable);
        } else if (55 == variableId) {
            setDelivery((Psdjbxx) variable);
        } else {
            // Unknown ids return false, telling the caller the variable is not part of this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeDelivery(Psdjbxx delivery, int fieldId) {
        // Field id 0 means the whole object changed and maps to 0x1; every other recognised id
        // sets one bit. For example, 75 sets 0x200, and executeBindings then refreshes only the
        // payment text and switch. Returning true asks for a rebind, and unknown ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the delivery, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeDelivery((Psdjbxx) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whichever view or variable it belongs to, counts as pending.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced rather than OR-ed, leaving only 0x2000, which covers every view
            // and the click listeners.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

}
