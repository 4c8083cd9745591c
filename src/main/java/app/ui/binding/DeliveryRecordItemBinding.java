/*
 * Binds one Spxsdjbxx record and a SellOrderEditor presenter to a card of text views, a status
 * view, a switch and two clickable table rows. setDeliveryRecord registers the record as an
 * observable in slot 0, so its property changes arrive through onFieldChange, where
 * onRecordChanged turns each known field id into its own dirty bit. executeBindings copies and
 * clears those bits, recomputes only the values whose mask matches and updates only those views.
 * Row clicks come back through onPositionClick, which reads the current record and presenter at
 * click time and forwards editable records to the presenter.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.entity.Spxsdjbxx;
import com.ixtavio.distribution.view.Status2TextView;

import app.action.DateFormatter;
import app.action.SellOrderEditor;
import app.action.StatusBinder;
import app.ui.listener.PositionClickListener;

import org.joda.time.DateTime;

public class DeliveryRecordItemBinding extends SpxsdjbxxBaseBinding implements PositionClickListener.PositionClickCallback {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final CardView cardView;
    public final TextView customerNameText;
    public final TextView dateText;
    public final TextView departmentText;
    public final TextView nameText;
    public final TextView payStatusText;
    public final TableRow primaryRow;
    public final TextView remarkText;
    public final TableRow secondaryRow;
    public final SwitchCompat switchView;
    public final Status2TextView statusView;
    public final TextView userNameText;

    public final View.OnClickListener secondaryClickListener;
    public final View.OnClickListener primaryClickListener;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 4096.
     */
    public long dirtyFlags = -1;

    public DeliveryRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve views: the card at index 0 and the tagged views at 1 to 11, in the order the
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public DeliveryRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot, used by setDeliveryRecord to observe the record.
        super(bindingComponent, root, 1);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.switchView = (SwitchCompat) bindings[10];
        this.switchView.setTag(null);
        this.userNameText = (TextView) bindings[11];
        this.userNameText.setTag(null);
        this.statusView = (Status2TextView) bindings[2];
        this.statusView.setTag(null);
        this.customerNameText = (TextView) bindings[3];
        this.customerNameText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.departmentText = (TextView) bindings[5];
        this.departmentText.setTag(null);
        this.primaryRow = (TableRow) bindings[6];
        this.primaryRow.setTag(null);
        this.remarkText = (TextView) bindings[7];
        this.remarkText.setTag(null);
        this.secondaryRow = (TableRow) bindings[8];
        this.secondaryRow.setTag(null);
        this.payStatusText = (TextView) bindings[9];
        this.payStatusText.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 given here are the positions onPositionClick switches on: 1 for the
        // primary row, 2 for the secondary row.
        this.secondaryClickListener = new PositionClickListener(this, 2);
        this.primaryClickListener = new PositionClickListener(this, 1);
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
            // Bit 4096 is part of every update mask in executeBindings, so this refreshes every
            // view and installs the row click listeners.
            this.dirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 73 and 88 select the presenter and the record; any other id returns false to report
        // that the variable was not consumed.
        if (73 == variableId) {
            setPresenter((SellOrderEditor) variable);
        } else if (88 == variableId) {
            setDeliveryRecord((Spxsdjbxx) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setPresenter(SellOrderEditor presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 2 is outside every mask in executeBindings, so a new presenter triggers a rebind
            // that updates no view; the presenter is only read when a row is clicked.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public void setDeliveryRecord(Spxsdjbxx deliveryRecord) {
        // Registers the new record in slot 0, replacing any earlier registration, so its property
        // notifications reach onFieldChange; without it, later edits to the record would not
        // refresh the card.
        updateRegistration(0, deliveryRecord);
        this.deliveryRecord = deliveryRecord;
        synchronized (this) {
            // Bit 1 is in every field mask, so a new record refreshes all record-driven views.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the record, is observed; a true result from onRecordChanged tells the
        // framework a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onRecordChanged((Spxsdjbxx) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a changed field id to one dirty bit: 0 sets bit 1 like a new record, and ids 95, 29,
     * 12, 43, 96, 3, 6, 21, 76 and 99 set bits 4 through 2048 in that order. For example id 76
     * sets 1024, which only the pay-status mask 5121 contains, so only the switch and pay label
     * are redone. Unknown ids return false and cause no rebind.
     */
    public final boolean onRecordChanged(Spxsdjbxx record, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 95) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 96) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 76) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId != 99) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
    }

    // Each low bit marks one changed record field; bit 4096 forces a full rebind.
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock so that changes arriving during binding
        // set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Spxsdjbxx deliveryRecord = this.deliveryRecord;
        boolean sfzfIsZero;
        DateTime dateTextGetXsrq;
        Drawable remarkTextEditableDrawableIcSmallEdit;
        String bzbz;
        String nameTextGetXsdh;
        String userNameTextGetYhmc;
        String bmmcbmmc;
        String statusViewTextBJbby2;
        String statusViewTextBClzt;
        String payStatusString;
        String khmc;
        // 8189 is every bit from 1 to 4096 except 2, so a presenter-only change skips all value
        // reads and leaves them null; each value below is read only when its own mask matches and
        // the record is non-null.
        if ((8189 & dirtyFlags) != 0) {
            dateTextGetXsrq = (4161 & dirtyFlags) != 0 && deliveryRecord != null ? deliveryRecord.getXsrq() : null;
            // Mask 4609 is bit 512 plus bits 1 and 4096; an editable record gets the small edit
            // icon on the remark's right side, anything else, including no record, gets null,
            // which removes the icon.
            if ((4609 & dirtyFlags) != 0) {
                boolean booleanEditable = false;
                if (deliveryRecord != null) {
                    booleanEditable = deliveryRecord.isEditable();
                }
                if (booleanEditable) {
                    dirtyFlags = 65536 | dirtyFlags;
                } else {
                    dirtyFlags = 32768 | dirtyFlags;
                }
                if (booleanEditable) {
                    remarkTextEditableDrawableIcSmallEdit = getDrawableFromResource(this.remarkText, R.drawable.ic_small_edit);
                } else {
                    remarkTextEditableDrawableIcSmallEdit = null;
                }
            } else {
                remarkTextEditableDrawableIcSmallEdit = null;
            }
            bzbz = (4353 & dirtyFlags) != 0 && deliveryRecord != null ? deliveryRecord.getBz() : null;
            nameTextGetXsdh = (4101 & dirtyFlags) != 0 && deliveryRecord != null ? deliveryRecord.getXsdh() : null;
            userNameTextGetYhmc = (6145 & dirtyFlags) != 0 && deliveryRecord != null ? deliveryRecord.getYhmc() : null;
            bmmcbmmc = (4225 & dirtyFlags) != 0 && deliveryRecord != null ? deliveryRecord.getBmmc() : null;
            if ((4121 & dirtyFlags) != 0 && deliveryRecord != null) {
                statusViewTextBJbby2 = deliveryRecord.getJbby2();
                statusViewTextBClzt = deliveryRecord.getClzt();
            } else {
                statusViewTextBJbby2 = null;
                statusViewTextBClzt = null;
            }
            // Mask 5121 is bit 1024 plus bits 1 and 4096. Sfzf equal to "0" checks the switch and
            // picks label_hkyzf; any other value, or no record (the equals on null is false),
            // leaves it unchecked with label_hkwzf.
            if ((5121 & dirtyFlags) != 0) {
                sfzfIsZero = "0".equals(deliveryRecord != null ? deliveryRecord.getSfzf() : null);
                if (sfzfIsZero) {
                    dirtyFlags = 262144 | (16384 | dirtyFlags);
                } else {
                    dirtyFlags = 131072 | (8192 | dirtyFlags);
                }
                payStatusString = sfzfIsZero
                        ? this.payStatusText.getResources().getString(R.string.label_hkyzf)
                        : this.payStatusText.getResources().getString(R.string.label_hkwzf);
            } else {
                sfzfIsZero = false;
                payStatusString = null;
            }
            khmc = (4129 & dirtyFlags) != 0 && deliveryRecord != null ? deliveryRecord.getKhmc() : null;
        } else {
            dateTextGetXsrq = null;
            remarkTextEditableDrawableIcSmallEdit = null;
            bzbz = null;
            nameTextGetXsdh = null;
            userNameTextGetYhmc = null;
            bmmcbmmc = null;
            statusViewTextBJbby2 = null;
            statusViewTextBClzt = null;
            sfzfIsZero = false;
            payStatusString = null;
            khmc = null;
        }
        // Each view is written only when its own mask matches, so values left null above for
        // unmatched masks never reach a view; for example a pass with only bit 1024 touches just
        // the switch and the pay label.
        if ((4121 & dirtyFlags) != 0) {
            StatusBinder.setStatus(this.statusView, statusViewTextBJbby2, statusViewTextBClzt);
        }
        if ((4129 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.customerNameText, khmc);
        }
        if ((4161 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.dateText, DateFormatter.formatDate(dateTextGetXsrq));
        }
        if ((4225 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.departmentText, bmmcbmmc);
        }
        // Only invalidateAll sets 4096, so the row listeners are attached on the first pass after
        // construction and again after any later invalidateAll; they do not depend on the record.
        if ((4096 & dirtyFlags) != 0) {
            this.primaryRow.setOnClickListener(this.primaryClickListener);
            this.secondaryRow.setOnClickListener(this.secondaryClickListener);
        }
        if ((4353 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.remarkText, bzbz);
        }
        if ((4609 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.remarkText, remarkTextEditableDrawableIcSmallEdit);
        }
        if ((4101 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameTextGetXsdh);
        }
        if ((5121 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, sfzfIsZero);
            TextViewBindingAdapter.setText(this.payStatusText, payStatusString);
        }
        if ((6145 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.userNameText, userNameTextGetYhmc);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Both rows act only on a non-null, editable record and need a presenter; otherwise the
        // click is dropped. The record and presenter are read when clicked, so the latest
        // setDeliveryRecord and setPresenter values apply.
        Spxsdjbxx deliveryRecord;
        switch (position) {
            case 1:
                SellOrderEditor presenter = this.presenter;
                deliveryRecord = this.deliveryRecord;
                if ((deliveryRecord != null) && deliveryRecord.isEditable()) {
                    if (presenter != null) {
                        // Position 1, the primary row, asks the presenter to edit the record's
                        // remark.
                        presenter.editRemark(deliveryRecord);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 2:
                presenter = this.presenter;
                deliveryRecord = this.deliveryRecord;
                if ((deliveryRecord != null) && deliveryRecord.isEditable()) {
                    if (presenter != null) {
                        // Position 2, the secondary row, calls toggleVoided with the record.
                        presenter.toggleVoided(deliveryRecord);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }
}
