/*
 * Binds one Psdmxxx detail line, under its Psdjbxx record, to a card of text views, a check box,
 * an edit icon and six tappable areas. Setters store the record, detail or handler, set a dirty
 * bit and request a rebind; record and detail are also observed, so a change to one of their
 * watched fields sets a bit of its own. executeBindings takes and clears the bits under the lock
 * and rewrites only the views whose mask overlaps them. Taps go through PositionClickListener to
 * onPositionClick, which reads the current record, detail and handler at tap time.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavio.distribution.db.entity.Psdjbxx;
import com.ixtavio.distribution.db.entity.Psdmxxx;

import app.action.DistributionDetailHandler2;
import app.ui.listener.PositionClickListener;

/**
 * Implements PositionClickCallback so each PositionClickListener built in the constructor reports
 * its source id back to onPositionClick.
 */
public class PsdDetailItemBinding extends DispatchBaseBinding implements PositionClickListener.PositionClickCallback {
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final CardView cardView;
    public final TextView countText;
    public final TextView countTitleText;
    public final CheckBox checkBox;
    public final ImageView editIcon;
    public final TextView editLabelA;
    public final TextView editLabelB;
    public final TextView nameText;
    public final TextView editLabelD;
    public final TextView editLabelC;
    public final TextView priceText;
    public final TextView remarkText;
    public final LinearLayout layoutSpec;
    public final LinearLayout layoutQty;
    public final LinearLayout layoutCount;
    public final LinearLayout layoutDate;
    public final LinearLayout layoutRemark;
    public final TextView qtyText;
    public final TextView titleText;
    /**
     * Bits: 1 record, 2 detail, 4 handler, 8 record field 21, 16 detail field 59, 32 field 57, 64
     * field 94, 128 field 77, 256 field 104, 512 full rebind; each mask in executeBindings is a
     * sum of these, e.g. 521 = 512 + 8 + 1.
     */
    public long mDirtyFlags = -1;
    public final View.OnClickListener onViewClick;
    public final View.OnClickListener onActionA;
    public final View.OnClickListener onActionB;
    public final View.OnClickListener onActionD;
    public final View.OnClickListener onActionE;
    public final View.OnClickListener onActionF;

    public PsdDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 19 views: the CardView at index 0 and the rest at the indices read
        // by the three-argument constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public PsdDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed fields: local field 0 is the Psdjbxx and field 1 is the Psdmxxx,
        // as dispatched in onFieldChange().
        super(bindingComponent, root, 2);
        // Array indices do not follow field order: index 1 is titleText, index 10 is priceText and
        // index 18 is editIcon.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[10];
        this.priceText.setTag(null);
        this.nameText = (TextView) bindings[11];
        this.nameText.setTag(null);
        this.layoutSpec = (LinearLayout) bindings[12];
        this.layoutSpec.setTag(null);
        this.editLabelA = (TextView) bindings[13];
        this.editLabelA.setTag(null);
        this.checkBox = (CheckBox) bindings[14];
        this.checkBox.setTag(null);
        this.layoutQty = (LinearLayout) bindings[15];
        this.layoutQty.setTag(null);
        this.editLabelB = (TextView) bindings[16];
        this.editLabelB.setTag(null);
        this.qtyText = (TextView) bindings[17];
        this.qtyText.setTag(null);
        this.editIcon = (ImageView) bindings[18];
        this.editIcon.setTag(null);
        this.layoutCount = (LinearLayout) bindings[2];
        this.layoutCount.setTag(null);
        this.countTitleText = (TextView) bindings[3];
        this.countTitleText.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.layoutRemark = (LinearLayout) bindings[5];
        this.layoutRemark.setTag(null);
        this.editLabelC = (TextView) bindings[6];
        this.editLabelC.setTag(null);
        this.remarkText = (TextView) bindings[7];
        this.remarkText.setTag(null);
        this.layoutDate = (LinearLayout) bindings[8];
        this.layoutDate.setTag(null);
        this.editLabelD = (TextView) bindings[9];
        this.editLabelD.setTag(null);
        setRootTag(root);
        // Source ids run 1 layoutCount, 2 layoutRemark, 3 layoutDate, 4 layoutSpec, 5 layoutQty, 6
        // editIcon, matching the assignments in executeBindings; invalidateAll comes last so the
        // first pass, which attaches these listeners, finds them assigned.
        this.onViewClick = new PositionClickListener(this, 6);
        this.onActionA = new PositionClickListener(this, 1);
        this.onActionD = new PositionClickListener(this, 4);
        this.onActionE = new PositionClickListener(this, 3);
        this.onActionF = new PositionClickListener(this, 5);
        this.onActionB = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and reset under the lock; bits a setter adds meanwhile stay in
        // mDirtyFlags and start another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Starts at 0, View.VISIBLE; a record that is null or not editable turns it to 8,
        // View.GONE.
        int LABEL_EDITABLE_VISIBILITY = 0;
        Psdjbxx record = this.psdRecord;
        Psdmxxx detail = this.psdDetail;
        boolean editable = false;
        boolean recordEditable = false;
        Drawable labelEditableDrawableA = null;
        Drawable labelDrawable = null;
        Drawable labelEditableDrawableB = null;
        Drawable labelEditableDrawableC = null;
        Drawable labelEditableDrawableD = null;
        // the edit labels and the edit icon depend on whether the record may be edited
        if ((dirtyFlags & 521) != 0) {
            // A null record counts as not editable, so every label drawable stays null and the
            // edit icon is hidden.
            if (record != null) {
                editable = record.isEditable();
            }
            // The bits ORed in here change only the local copy, never mDirtyFlags.
            if ((dirtyFlags & 521) != 0) {
                if (editable) {
                    dirtyFlags |= 42117120;
                } else {
                    dirtyFlags |= 21058560;
                }
            }
            // Each label gets ic_edit_label only when editable; otherwise its drawable stays null
            // and setDrawableRight later leaves it with no right-hand icon.
            if (editable) {
                labelEditableDrawableA = getDrawableFromResource(this.editLabelA, (int) com.ixtavio.distribution.R.drawable.ic_edit_label);
            }
            if (editable) {
                labelEditableDrawableB = getDrawableFromResource(this.editLabelB, (int) com.ixtavio.distribution.R.drawable.ic_edit_label);
            }
            if (editable) {
                labelEditableDrawableC = getDrawableFromResource(editLabelC, (int) com.ixtavio.distribution.R.drawable.ic_edit_label);
            }
            if (editable) {
                labelEditableDrawableD = getDrawableFromResource(editLabelD, (int) com.ixtavio.distribution.R.drawable.ic_edit_label);
            }
            if (editable) {
                LABEL_EDITABLE_VISIBILITY = 0;
            } else {
                LABEL_EDITABLE_VISIBILITY = 8;
            }
            if (editable) {
                labelDrawable = getDrawableFromResource(countTitleText, (int) com.ixtavio.distribution.R.drawable.ic_edit_label);
            }
        }
        String priceText = null;
        // Mask 1010 is bit 2, every detail field bit and bit 512; the handler bit 4 is in no mask
        // because the handler is read only when a tap arrives.
        if ((dirtyFlags & 1010) != 0) {
            float sl;
            if ((dirtyFlags & 642) != 0) {
                // Only the exact string 1 from getSfzs checks the box; a null detail is compared
                // as an empty string and leaves it unchecked.
                if ("1".equals(detail != null ? detail.getSfzs() : ""))
                    recordEditable = true;
                if ((dirtyFlags & 642) != 0) {
                    if (recordEditable) {
                        dirtyFlags |= 524288;
                    } else {
                        dirtyFlags |= 262144;
                    }
                }
            }
            // Price line is ¥ then xj, e.g. xj 12.5 gives ¥12.5; a null detail shows ¥0.0.
            if ((dirtyFlags & 578) != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("\u00a5");
                if (detail != null) {
                    sl = detail.getXj();
                } else {
                    sl = 0f;
                }
                sb.append(sl);
                priceText = String.valueOf(sb.toString());
            }
            // The unit is fetched under mask 562, which contains both 546 and 530, so the
            // unit-price and count lines below always have it when they run; otherwise it stays
            // null.
            String unitText = (dirtyFlags & 562) != 0 && detail != null ? detail.getDw() : null;
            String sdhspecText = null;
            String b3Unit = null;
            String b3Text = null;
            boolean b3NotEmpty = false;
            // A non-null by3 sets bit 2097152 in the local flags, which lets the join below run.
            if ((dirtyFlags & 514) != 0) {
                if (detail != null) {
                    sdhspecText = detail.getXmmc();
                    b3Text = detail.getBy3();
                }
                b3NotEmpty = b3Text != null;
                if ((dirtyFlags & 514) != 0) {
                    if (b3NotEmpty) {
                        dirtyFlags |= 2097152;
                    } else {
                        dirtyFlags |= 1048576;
                    }
                }
            }
            String remark = null;
            // Unit price line, e.g. psjg 3.0 with dw kg gives ¥3.0/kg; a null unit is appended as
            // the text null.
            if ((dirtyFlags & 546) != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("\u00a5");
                if (detail != null) {
                    sl = detail.getPsjg();
                } else {
                    sl = 0f;
                }
                sb.append(sl);
                sb.append("/");
                sb.append(unitText);
                remark = String.valueOf(sb.toString());
            }

            String countText = null;
            String zsText = null;
            // zsyy feeds qtyText and is refreshed on bit 256, field 104, as well as on a detail or
            // full rebind.
            if ((dirtyFlags & 770) != 0) {
                if (detail != null) {
                    zsText = detail.getZsyy();
                }
            }
            // Count line is pssl followed by the unit with no space, e.g. 4.0 and kg give 4.0kg.
            if ((dirtyFlags & 530) != 0) {
                StringBuilder sb = new StringBuilder();
                if (detail != null) {
                    sl = detail.getPssl();
                } else {
                    sl = 0f;
                }
                sb.append(sl);
                sb.append(unitText);
                countText = String.valueOf(sb.toString());
            }
            // by3 joined with the unit, e.g. 2 and kg give 2kg.
            if ((dirtyFlags & 2097152) != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(b3Text);
                sb.append(unitText);
                b3Unit = String.valueOf(sb.toString());
            }
            // without a value the name line is shown empty
            if ((dirtyFlags & 514) != 0) {
                if (!b3NotEmpty) {
                    b3Unit = "";
                }
            }
            // xmmc and by3 have no field bits of their own, so titleText and nameText change only
            // on bit 2 or 512.
            if ((dirtyFlags & 514) != 0) {
                TextViewBindingAdapter.setText(this.titleText, sdhspecText);
                TextViewBindingAdapter.setText(this.nameText, b3Unit);
            }

            if ((dirtyFlags & 770) != 0) {
                TextViewBindingAdapter.setText(this.qtyText, zsText);
            }

            if ((dirtyFlags & 578) != 0) {
                TextViewBindingAdapter.setText(this.priceText, priceText);
            }
            if ((dirtyFlags & 642) != 0) {
                // The box shows the computed sfzs state; with no detail it is cleared.
                CompoundButtonBindingAdapter.setChecked(this.checkBox, recordEditable);
            }
            if ((dirtyFlags & 530) != 0) {
                TextViewBindingAdapter.setText(this.countText, countText);
            }
            if ((dirtyFlags & 546) != 0) {
                TextViewBindingAdapter.setText(remarkText, remark);
            }
        }
        // Listeners never change, so they are attached only on a full rebind: layoutSpec leads to
        // toggleGift, layoutQty to editRemark, editIcon to showItemMenu, layoutCount to
        // loadRawMaterialQuantities, layoutRemark to editPrice and layoutDate to editSubtotal.
        if ((dirtyFlags & 512) != 0) {
            this.layoutSpec.setOnClickListener(this.onActionD);

            this.layoutQty.setOnClickListener(this.onActionF);
            this.editIcon.setOnClickListener(this.onViewClick);
            this.layoutCount.setOnClickListener(this.onActionA);
            this.layoutRemark.setOnClickListener(this.onActionB);
            this.layoutDate.setOnClickListener(this.onActionE);


        }


        // Runs on bit 1, bit 8 or bit 512; a non-editable record leaves every label without its
        // icon and the edit icon gone.
        if ((521 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setDrawableRight(editLabelA, labelEditableDrawableA);
            TextViewBindingAdapter.setDrawableRight(editLabelB, labelEditableDrawableB);
            this.editIcon.setVisibility(LABEL_EDITABLE_VISIBILITY);
            TextViewBindingAdapter.setDrawableRight(this.countTitleText, labelDrawable);

            TextViewBindingAdapter.setDrawableRight(this.editLabelC, labelEditableDrawableC);
            TextViewBindingAdapter.setDrawableRight(this.editLabelD, labelEditableDrawableD);
        }


    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    public void invalidateAll() {
        // 512 requests a full rebind
        synchronized (this) {
            // Assigning instead of ORing is enough, since 512 is part of every mask tested against
            // the stored flags.
            this.mDirtyFlags = 512;
        }
        super.requestRebind();
    }

    public final boolean onChangePsdjbxx(Psdjbxx psdjbxx, int fieldId) {
        // Field 0, the whole record, maps to bit 1 and field 21 to bit 8; both reach mask 521,
        // which redraws the edit labels, and any other id is ignored by returning false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 21) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    public final boolean onChangePsdmxxx(Psdmxxx psdmxxx, int fieldId) {
        // Field 0 maps to bit 2 and refreshes every detail view; 59, 57, 94, 77 and 104 map to
        // bits 16 to 256, each redrawing only the views whose mask holds it, e.g. 94 (bit 64)
        // touches only the price line through mask 578.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 104) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots passed to updateRegistration: 0 for the record, 1 for the
        // detail.
        switch (localFieldId) {
            case 0:
                return onChangePsdjbxx((Psdjbxx) object, fieldId);
            case 1:
                return onChangePsdmxxx((Psdmxxx) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 55, 56 and 17 select the record, detail and handler; any other id returns false.
        if (55 == variableId) {
            setPsdjbxx((Psdjbxx) variable);
        } else if (56 == variableId) {
            setPsdmxxx((Psdmxxx) variable);
        } else if (17 != variableId) {
            return false;
        } else {
            setActions((DistributionDetailHandler2) variable);
        }
        return true;
    }

    public void setPsdjbxx(Psdjbxx Psdjbxx) {
        // updateRegistration moves observation in slot 0 to this record, so its later field
        // changes arrive through onChangePsdjbxx.
        updateRegistration(0, Psdjbxx);
        this.psdRecord = Psdjbxx;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setPsdmxxx(Psdmxxx Psdmxxx) {
        // Same pattern in slot 1 for the detail, with dirty bit 2 and property 56.
        updateRegistration(1, Psdmxxx);
        this.psdDetail = Psdmxxx;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setActions(DistributionDetailHandler2 actions) {
        // The handler is not observed and no view depends on bit 4; it is used only when a tap
        // arrives.
        this.receiptPresenter = actions;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // clicks only reach the presenter while the record is editable
        switch (sourceId) {
            // Each case reads record, detail and handler afresh, so a tap after rebinding to
            // another line acts on the new one; the detail may be null and is passed on as it is.
            case 1: {
                DistributionDetailHandler2 presenter = this.receiptPresenter;
                Psdjbxx record = this.psdRecord;
                Psdmxxx detail = this.psdDetail;
                if (record != null && record.isEditable() && presenter != null) {
                    presenter.loadRawMaterialQuantities(detail);
                }
                break;
            }
            case 2: {
                DistributionDetailHandler2 presenter = this.receiptPresenter;
                Psdjbxx record = this.psdRecord;
                Psdmxxx detail = this.psdDetail;
                if (record != null && record.isEditable() && presenter != null) {
                    presenter.editPrice(detail);
                }
                break;
            }
            case 3: {
                DistributionDetailHandler2 presenter = this.receiptPresenter;
                Psdjbxx record = this.psdRecord;
                Psdmxxx detail = this.psdDetail;
                if (record != null && record.isEditable() && presenter != null) {
                    presenter.editSubtotal(detail);
                }
                break;
            }
            case 4: {
                DistributionDetailHandler2 presenter = this.receiptPresenter;
                Psdjbxx record = this.psdRecord;
                Psdmxxx detail = this.psdDetail;
                if (record != null && record.isEditable() && presenter != null) {
                    presenter.toggleGift(detail);
                }
                break;
            }
            case 5: {
                DistributionDetailHandler2 presenter = this.receiptPresenter;
                Psdjbxx record = this.psdRecord;
                Psdmxxx detail = this.psdDetail;
                if (record != null && record.isEditable() && presenter != null) {
                    presenter.editRemark(detail);
                }
                break;
            }
            case 6: {
                DistributionDetailHandler2 presenter = this.receiptPresenter;
                Psdjbxx record = this.psdRecord;
                Psdmxxx detail = this.psdDetail;
                if (record != null && record.isEditable() && presenter != null) {
                    presenter.showItemMenu(view, detail);
                }
                break;
            }
            default:
                break;
        }
    }
}
