/*
 * Binds one sales detail row inside a card: the row shows name, unit price, quantity, subtotal, a
 * gift checkbox and a remark, and it shows edit markers and an edit icon only while the parent
 * record is editable. Setters and property notifications only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, then recomputes and writes only the
 * views whose mask was hit. Six click listeners, each carrying a numeric id, route back through
 * onPositionClick. That method forwards to the presenter only when the parent record exists and is
 * editable and a presenter is set.
 */
package app.ui.binding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavio.distribution.db.entity.Spxsdjbxx;
import com.ixtavio.distribution.db.entity.Spxsdmxxx;

import app.action.SellItemEditor;
import app.ui.listener.PositionClickListener;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * The entity, detail and presenter fields used below are inherited from SpxsBinding, not declared
 * here; PositionClickCallback lets the six listeners call back into onPositionClick with their id.
 */
public class DetailItemBinding extends SpxsBinding implements PositionClickListener.PositionClickCallback {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final CardView cardView;
    public final CheckBox checkBox;
    public final TextView countText;
    public final ImageView editIcon;
    public final TextView editLabelA;
    public final TextView editLabelB;
    public final TextView editLabelC;
    public final TextView editLabelD;
    public final TextView editLabelE;
    public final View.OnClickListener clickCount;
    public final View.OnClickListener clickDate;
    public final View.OnClickListener clickIcon;
    public final View.OnClickListener clickQty;
    public final View.OnClickListener clickRemark;
    public final View.OnClickListener clickSpec;
    /**
     * Bit layout: 1 means entity replaced or changed as a whole; 2 means detail replaced or
     * changed as a whole; 4 means presenter set; 8 is entity field 21; 16, 32, 64, 128 and 256 are
     * detail fields 86, 19, 94, 77 and 104; 512 means full rebind. The initial -1 is overwritten
     * by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1;
    public final LinearLayout layoutCount;
    public final LinearLayout layoutDate;
    public final LinearLayout layoutQty;
    public final LinearLayout layoutRemark;
    public final LinearLayout layoutSpec;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView remarkText;
    public final TextView subtotalText;

    public DetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the 18 tagged views of the layout into an array whose indexes the
        // second constructor reads, so index 0 is the card, 1 is the name text, and so on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public DetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds entity and slot 1 holds detail,
        // matching updateRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.cardView = (CardView)bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view, so the tag
        // is free for other use.
        this.cardView.setTag(null);
        this.nameText = (TextView)bindings[1];
        this.nameText.setTag(null);
        this.subtotalText = (TextView)bindings[10];
        this.subtotalText.setTag(null);
        this.layoutSpec = (LinearLayout)bindings[11];
        this.layoutSpec.setTag(null);
        this.editLabelA = (TextView)bindings[12];
        this.editLabelA.setTag(null);
        this.checkBox = (CheckBox)bindings[13];
        this.checkBox.setTag(null);
        this.layoutQty = (LinearLayout)bindings[14];
        this.layoutQty.setTag(null);
        this.editLabelB = (TextView)bindings[15];
        this.editLabelB.setTag(null);
        this.remarkText = (TextView)bindings[16];
        this.remarkText.setTag(null);
        this.editIcon = (ImageView)bindings[17];
        this.editIcon.setTag(null);
        this.layoutCount = (LinearLayout)bindings[2];
        this.layoutCount.setTag(null);
        this.editLabelC = (TextView)bindings[3];
        this.editLabelC.setTag(null);
        this.countText = (TextView)bindings[4];
        this.countText.setTag(null);
        this.layoutRemark = (LinearLayout)bindings[5];
        this.layoutRemark.setTag(null);
        this.editLabelD = (TextView)bindings[6];
        this.editLabelD.setTag(null);
        this.priceText = (TextView)bindings[7];
        this.priceText.setTag(null);
        this.layoutDate = (LinearLayout)bindings[8];
        this.layoutDate.setTag(null);
        this.editLabelE = (TextView)bindings[9];
        this.editLabelE.setTag(null);
        setRootTag(root);
        // Each listener id picks a presenter call in onPositionClick: 1 lookupMaterial, 2
        // editUnitPrice, 3 editSubtotal, 4 toggleGift, 5 editGiftReason, 6 showItemMenu.
        this.clickDate = new PositionClickListener(this, 3);
        this.clickSpec = new PositionClickListener(this, 4);
        this.clickQty = new PositionClickListener(this, 5);
        this.clickCount = new PositionClickListener(this, 1);
        this.clickIcon = new PositionClickListener(this, 6);
        this.clickRemark = new PositionClickListener(this, 2);
        // Schedules the first pass with only bit 512 set, which every mask in executeBindings
        // contains, so every view is written once.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared in one locked step, so a change that arrives while views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Spxsdjbxx entity = this.entity;
        Spxsdmxxx detail = this.detail;
        Drawable editIconDrawable = null;
        Drawable numDrawable = null;
        Drawable unitDrawable = null;
        int visibleFlag = 0;
        Drawable subtotalDrawable = null;
        Drawable labelBDrawable = null;
        String unitText = null;
        String priceText = null;
        String countText = null;
        String remarkText = null;
        boolean checked = false;
        String nameText = null;
        // 521 is 512|8|1: a new entity, a change to its field 21 or a full rebind. With a null
        // entity, editable is false, so the markers and icon are hidden.
        if ((521 & dirtyFlags) != 0) {
            boolean editable;
            if (entity != null) {
                editable = entity.isEditable();
            } else {
                editable = false;
            }
            if ((521 & dirtyFlags) != 0) {
                if (editable) {
                    dirtyFlags |= 2048 | 8192 | 32768 | 131072 | 524288 | 8388608;
                } else {
                    dirtyFlags |= 1024 | 4096 | 16384 | 65536 | 262144 | 4194304;
                }
            }
            if (editable) {
                // Each right-hand edit marker is loaded only when editable; otherwise the drawable
                // stays null, and setDrawableRight with null removes the marker.
                editIconDrawable = getDrawableFromResource(this.editLabelE, com.ixtavio.distribution.R.drawable.ic_edit_label);
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so a read-only record hides the edit icon
            // and frees its space.
            if (editable) {
                visibleFlag = 0;
            } else {
                visibleFlag = 8;
            }
            if (editable) {
                numDrawable = getDrawableFromResource(this.editLabelD, com.ixtavio.distribution.R.drawable.ic_edit_label);
            }
            if (editable) {
                unitDrawable = getDrawableFromResource(this.editLabelC, com.ixtavio.distribution.R.drawable.ic_edit_label);
            }
            if (editable) {
                subtotalDrawable = getDrawableFromResource(this.editLabelA, com.ixtavio.distribution.R.drawable.ic_edit_label);
            }
            if (editable) {
                labelBDrawable = getDrawableFromResource(this.editLabelB, com.ixtavio.distribution.R.drawable.ic_edit_label);
            }
        }
        String subtotal = null;
        // 1010 is the union of all detail bits plus 512, so none of the detail-derived strings is
        // computed unless some detail bit is set.
        if ((1010 & dirtyFlags) != 0) {
            if ((578 & dirtyFlags) != 0) {
                // 578 is 512|64|2. For example, a subtotal of 12.5 gives "¥12.5", and a null
                // detail gives "¥0.0".
                subtotal = "¥" + (detail != null ? detail.getXj() : 0.0F);
            }
            // 562 covers both the price bit 32 and the count bit 16, and the masks 546 and 530 are
            // subsets of it. The unit is therefore reread whenever either text that appends it is
            // rebuilt.
            if ((562 & dirtyFlags) != 0) {
                if (detail != null) {
                    unitText = detail.getDw();
                }
            }
            if ((642 & dirtyFlags) != 0) {
                if ((642 & dirtyFlags) != 0) {
                    String sfzs = null;
                    if (detail != null) {
                        sfzs = detail.getSfzs();
                    }
                    // Only the exact string "1" checks the box; null or any other value leaves it
                    // unchecked.
                    boolean sfzsChecked = "1".equals(sfzs);
                    if ((642 & dirtyFlags) != 0) {
                        if (sfzsChecked) {
                            dirtyFlags |= 2097152;
                        } else {
                            dirtyFlags |= 1048576;
                        }
                    }
                    checked = sfzsChecked;
                }
            }
            if ((770 & dirtyFlags) != 0) {
                if (detail != null) {
                    remarkText = detail.getZsyy();
                }
            }
            if ((514 & dirtyFlags) != 0) {
                if (detail != null) {
                    nameText = detail.getYclmc();
                }
            }
            if ((546 & dirtyFlags) != 0) {
                // 546 is 512|32|2. For example, a unit price of 3.5 with unit "kg" gives
                // "¥3.5/kg".
                priceText = "¥" + (detail != null ? detail.getDj() : 0.0F) + "/";
                priceText = priceText + unitText;
            }
            if ((530 & dirtyFlags) != 0) {
                // 530 is 512|16|2. For example, a quantity of 2.0 with unit "kg" gives "2.0kg".
                countText = (detail != null ? detail.getSl() : 0.0F) + unitText;
            }
        }
        // Each write uses the same mask as the computation of its value, so views whose bits are
        // clear keep their current content.
        if ((514 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameText);
        }
        if ((578 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtotalText, subtotal);
        }
        // Bit 512 is set only by invalidateAll, and the listeners are final, so they are attached
        // once.
        if ((512 & dirtyFlags) != 0) {
            this.layoutSpec.setOnClickListener(this.clickSpec);
            this.layoutQty.setOnClickListener(this.clickQty);
            this.editIcon.setOnClickListener(this.clickIcon);
            this.layoutCount.setOnClickListener(this.clickCount);
            this.layoutRemark.setOnClickListener(this.clickRemark);
            this.layoutDate.setOnClickListener(this.clickDate);
        }
        // All five markers and the icon change together because they all come from the single
        // editable value.
        if ((521 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.editLabelA, subtotalDrawable);
            TextViewBindingAdapter.setDrawableRight(this.editLabelB, labelBDrawable);
            this.editIcon.setVisibility(visibleFlag);
            TextViewBindingAdapter.setDrawableRight(this.editLabelC, unitDrawable);
            TextViewBindingAdapter.setDrawableRight(this.editLabelD, numDrawable);
            TextViewBindingAdapter.setDrawableRight(this.editLabelE, editIconDrawable);
        }
        if ((642 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((770 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.remarkText, remarkText);
        }
        if ((530 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.countText, countText);
        }
        if ((546 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceText);
        }
    }

    /**
     * Maps the detail's notified property ids to dirty bits. A true result tells the framework to
     * schedule a rebind; an id outside this list returns false and redraws nothing.
     */
    public final boolean onChangeDetail(Spxsdmxxx detail, int fieldId) {
        // Id 0 means the whole object changed, so bit 2 is set, and bit 2 is part of every detail
        // mask.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 86) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 104) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
    }

    /**
     * Only a whole-object change (bit 1) or field 21 (bit 8) matters for the entity, and both feed
     * only the editable-dependent views.
     */
    public final boolean onChangeEntity(Spxsdjbxx entity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 21) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    public void setDetail(Spxsdmxxx detail) {
        // Moves the slot-1 observer from the old detail to the new one, so later property changes
        // of only the current detail reach onChangeDetail.
        updateRegistration(1, detail);
        this.detail = detail;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Id 89 is the same id that setVariable routes to setDetail.
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    /**
     * Bit 4 is in none of the masks in executeBindings, so a new presenter redraws nothing; the
     * click handlers read this.presenter when a click happens.
     */
    public void setPresenter(SellItemEditor presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEntity((Spxsdjbxx) object, fieldId);
            case 1:
                return onChangeDetail((Spxsdmxxx) object, fieldId);
            default:
                return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 512 is part of every mask, so all views get bound.
            this.dirtyFlags = 512;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (88 == variableId) {
            setEntity((Spxsdjbxx) variable);
        } else if (72 == variableId) {
            setPresenter((SellItemEditor) variable);
        } else if (89 != variableId) {
            handled = false;
        } else {
            setDetail((Spxsdmxxx) variable);
        }
        return handled;
    }

    public void setEntity(Spxsdjbxx entity) {
        // Slot 0 observer moves to the new entity, so later notifications come only from it.
        updateRegistration(0, entity);
        this.entity = entity;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int i, View view) {
        boolean checked = true;
        Spxsdmxxx detail;
        SellItemEditor presenter;
        switch (i) {
            case 1:
                Spxsdjbxx spxsdjbxx = this.entity;
                presenter = this.presenter;
                detail = this.detail;
                if (spxsdjbxx == null) {
                    checked = false;
                }
                // Because checked is false for a null entity, the short-circuit keeps isEditable
                // from being called on null.
                if (checked && spxsdjbxx.isEditable()) {
                    if (presenter != null) {
                        checked = true;
                    } else {
                        checked = false;
                    }
                    if (checked) {
                        presenter.lookupMaterial(detail);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 2:
                spxsdjbxx = this.entity;
                presenter = this.presenter;
                detail = this.detail;
                if (spxsdjbxx == null) {
                    checked = false;
                }
                if (checked && spxsdjbxx.isEditable()) {
                    if (presenter != null) {
                        checked = true;
                    } else {
                        checked = false;
                    }
                    if (checked) {
                        presenter.editUnitPrice(detail);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 3:
                spxsdjbxx = this.entity;
                presenter = this.presenter;
                detail = this.detail;
                if (spxsdjbxx == null) {
                    checked = false;
                }
                if (checked && spxsdjbxx.isEditable()) {
                    if (presenter != null) {
                        checked = true;
                    } else {
                        checked = false;
                    }
                    if (checked) {
                        presenter.editSubtotal(detail);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 4:
                spxsdjbxx = this.entity;
                presenter = this.presenter;
                detail = this.detail;
                if (spxsdjbxx == null) {
                    checked = false;
                }
                if (checked && spxsdjbxx.isEditable()) {
                    if (presenter != null) {
                        checked = true;
                    } else {
                        checked = false;
                    }
                    if (checked) {
                        presenter.toggleGift(detail);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                spxsdjbxx = this.entity;
                presenter = this.presenter;
                detail = this.detail;
                if (spxsdjbxx == null) {
                    checked = false;
                }
                if (checked && spxsdjbxx.isEditable()) {
                    if (presenter != null) {
                        checked = true;
                    } else {
                        checked = false;
                    }
                    if (checked) {
                        presenter.editGiftReason(detail);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 6:
                spxsdjbxx = this.entity;
                presenter = this.presenter;
                detail = this.detail;
                if (spxsdjbxx == null) {
                    checked = false;
                }
                if (checked && spxsdjbxx.isEditable()) {
                    if (presenter != null) {
                        checked = true;
                    } else {
                        checked = false;
                    }
                    if (checked) {
                        // Id 6 is the only case that also hands the clicked view to the presenter.
                        presenter.showItemMenu(view, detail);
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
