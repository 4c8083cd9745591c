/*
 * Binds one receipt line, a Shrkdmxxx detail under its Shrkdjbxx header, to a card showing the
 * name, quantity, unit price and subtotal, and routes taps to a PurchasingDetailHandler. The
 * detail, header and actions fields are inherited from StockInBinding. Both detail and header are
 * observed, so replacing either or changing a single property sets bits in dirtyFlags.
 * executeBindings recomputes only the values whose bits are set and writes only the views they
 * feed. The header's editable flag decides whether the edit icon shows and whether the labels
 * carry an edit drawable, and onPositionClick acts on a tap only while the header is editable and
 * a handler is set.
 */
package app.ui.binding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.listener.PositionClickListener;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.entity.Shrkdjbxx;
import com.ixtavio.distribution.db.entity.Shrkdmxxx;

import app.action.PurchasingDetailHandler;

public class ReceiptDetailBinding extends StockInBinding implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;
    public final LinearLayout amountRow;
    public final TextView amountLabel;
    public final TextView priceText;
    public final CardView cardView;
    public final LinearLayout quantityRow;
    public final LinearLayout weightRow;
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener fourthClickListener;
    public final View.OnClickListener secondClickListener;
    public final TextView weightLabel;
    public final TextView quantityText;
    public final TextView materialNameText;
    public final ImageView editIcon;
    public final TextView quantityLabel;
    public final TextView priceUnitText;
    /**
     * Bits: 0x1 new detail, 0x2 new header, 0x4 new handler, 0x8 detail field id 9, 0x10 detail
     * field id 8, 0x20 detail field id 94, 0x40 header field id 21, 0x80 full rebind.
     */
    public long dirtyFlags = -1;

    public ReceiptDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Maps twelve views; the casts below rely on fixed indices, with the rows and labels at 2
        // to 9, priceText at 10 and editIcon at 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    public ReceiptDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 holds the detail and slot 1 the header, matching the
        // updateRegistration calls and onFieldChange.
        super(bindingComponent, root, 2);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.materialNameText = (TextView) bindings[1];
        this.materialNameText.setTag(null);
        this.priceText = (TextView) bindings[10];
        this.priceText.setTag(null);
        this.editIcon = (ImageView) bindings[11];
        this.editIcon.setTag(null);
        this.quantityRow = (LinearLayout) bindings[2];
        this.quantityRow.setTag(null);
        this.quantityLabel = (TextView) bindings[3];
        this.quantityLabel.setTag(null);
        this.quantityText = (TextView) bindings[4];
        this.quantityText.setTag(null);
        this.weightRow = (LinearLayout) bindings[5];
        this.weightRow.setTag(null);
        this.weightLabel = (TextView) bindings[6];
        this.weightLabel.setTag(null);
        this.priceUnitText = (TextView) bindings[7];
        this.priceUnitText.setTag(null);
        this.amountRow = (LinearLayout) bindings[8];
        this.amountRow.setTag(null);
        this.amountLabel = (TextView) bindings[9];
        this.amountLabel.setTag(null);
        setRootTag(root);
        // Each listener carries this callback and the source id that onPositionClick switches on.
        // They are built before invalidateAll so they already exist when the first pass attaches
        // them to the quantity row (1), weight row (2), amount row (3) and edit icon (4).
        this.thirdClickListener = new PositionClickListener(this, 3);
        this.firstClickListener = new PositionClickListener(this, 1);
        this.fourthClickListener = new PositionClickListener(this, 4);
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @SuppressWarnings("all")
    @Override
    public void executeBindings() {
        // Locked copy-and-clear, so a field change during this pass sets fresh bits and causes
        // another pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when detail is null: the numbers stay 0 and the strings stay null.
        float cgsl = 0;
        float xj = 0;
        String quantityBindStr = null;
        String cgjgXjBindStr = null;
        String cgjgBindStr = null;
        String yclmcBindStr = null;
        String dw = null;
        float cgjg = 0;

        // Mask 0xb9 joins every bit that feeds a detail value (0x1, 0x8, 0x10, 0x20, 0x80), so the
        // detail is read only when one of them is pending.
        if ((dirtyFlags & 0xb9L) != 0) {
            if ((dirtyFlags & 0x89L) != 0) {
                if (detail != null) {
                    cgsl = detail.getCgsl();
                }
            }
            // The subtotal is recomputed on 0x20, a new detail or a full rebind; xj 12.5 gives
            // ¥12.5, and with no detail the text is ¥0.0.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (detail != null) {
                    xj = detail.getXj();
                }
                cgjgXjBindStr = "¥" + xj;
            }
            // The unit dw is read under 0x99, the union of the quantity mask 0x89 and the
            // unit-price mask 0x91, so both texts that append it see the current unit.
            if ((dirtyFlags & 0x99L) != 0) {
                if (detail != null) {
                    dw = detail.getDw();
                }
                if ((dirtyFlags & 0x89L) != 0) {
                    // Float plus String concatenates, so cgsl 3.0 with dw kg gives 3.0kg, and
                    // String.valueOf returns that string unchanged.
                    quantityBindStr = String.valueOf(cgsl + dw);
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (detail != null) {
                    cgjg = detail.getCgjg();
                }
                // Gives the same currency sign as the subtotal, then the price, a slash and the
                // unit; cgjg 4.5 with dw kg gives ¥4.5/kg. It reuses the dw read above, which is
                // why the 0x99 block runs first.
                cgjgBindStr = "\u00A5" + cgjg + "/" + dw;
            }
            if ((dirtyFlags & 0x81L) != 0) {
                if (detail != null) {
                    yclmcBindStr = detail.getYclmc();
                }
            }
        }
        Drawable quantityLabelEditLabelDrawableAndroidDrawableIcEditLabelQuantityLabelAndroidDrawableIcEditLabel = null;
        Drawable weightLabelEditLabelDrawableAndroidDrawableIcEditLabelWeightLabelAndroidDrawableIcEditLabel = null;
        Drawable amountLabelEditLabelDrawableAndroidDrawableIcEditLabelAmountLabelAndroidDrawableIcEditLabel = null;
        int editIconVisibleGone = 0;
        // Defaults to false, so a null header hides the icon and leaves the labels without a
        // drawable.
        boolean headerEdit = false;

        // Mask 0xc2: a new header, header field id 21 or a full rebind recomputes the edit state.
        if ((dirtyFlags & 0xc2L) != 0) {
            if (header != null) {
                headerEdit = header.isEditable();
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (headerEdit) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
            }
            // Drawables are loaded only when editable; otherwise they stay null, and
            // setDrawableRight leaves the labels with no right-hand drawable.
            if (headerEdit) {
                quantityLabelEditLabelDrawableAndroidDrawableIcEditLabelQuantityLabelAndroidDrawableIcEditLabel = getDrawableFromResource(quantityLabel, R.drawable.ic_edit_label);
                weightLabelEditLabelDrawableAndroidDrawableIcEditLabelWeightLabelAndroidDrawableIcEditLabel = getDrawableFromResource(weightLabel, R.drawable.ic_edit_label);
                amountLabelEditLabelDrawableAndroidDrawableIcEditLabelAmountLabelAndroidDrawableIcEditLabel = getDrawableFromResource(amountLabel, R.drawable.ic_edit_label);
            }
            // VISIBLE when editable and GONE otherwise, so the icon takes no space in the
            // non-editable card.
            editIconVisibleGone = ((headerEdit == true) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.materialNameText, yclmcBindStr);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, cgjgXjBindStr);
        }
        // Bit 0x80 is set only by invalidateAll, so the listeners are attached on the first pass
        // and after each full invalidation, not on ordinary data changes; they depend on no
        // variable.
        if ((dirtyFlags & 0x80L) != 0) {
            this.editIcon.setOnClickListener(fourthClickListener);
            this.quantityRow.setOnClickListener(firstClickListener);
            this.weightRow.setOnClickListener(secondClickListener);
            this.amountRow.setOnClickListener(thirdClickListener);
        }
        // The icon visibility and all three label drawables follow the same edit flag and are
        // written together.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.editIcon.setVisibility(editIconVisibleGone);
            TextViewBindingAdapter.setDrawableRight(this.quantityLabel, quantityLabelEditLabelDrawableAndroidDrawableIcEditLabelQuantityLabelAndroidDrawableIcEditLabel);
            TextViewBindingAdapter.setDrawableRight(this.weightLabel, weightLabelEditLabelDrawableAndroidDrawableIcEditLabelWeightLabelAndroidDrawableIcEditLabel);
            TextViewBindingAdapter.setDrawableRight(this.amountLabel, amountLabelEditLabelDrawableAndroidDrawableIcEditLabelAmountLabelAndroidDrawableIcEditLabel);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, quantityBindStr);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.priceUnitText, cgjgBindStr);
        }

    }


    @Override
    public final void onPositionClick(int sourceId, View view) {
        int casesSwitchVariable = sourceId;
        switch (casesSwitchVariable) {
            // Id 1 is the quantity row's listener and requests editQuantity.
            case 1: {

                // header != null
                boolean headerJavaLangObjectNull = false;
                boolean headerIsEditable = false;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
                boolean viewInterfaceNull = false;


                headerJavaLangObjectNull = (header) != (null);
                actionsJavaLangObjectNull = (actions) != (null);
                if (headerJavaLangObjectNull) {
                    headerIsEditable = header.isEditable();

                    // True only when the header is editable and a handler exists.
                    viewInterfaceNull = headerIsEditable && actionsJavaLangObjectNull;
                    if (viewInterfaceNull) {
                        actions.editQuantity(detail);
                    }
                }
                break;
            }
            // Id 2 is the weight row's listener and requests editPurchasePrice.
            case 2: {

                // header != null
                boolean headerJavaLangObjectNull = false;
                boolean headerIsEditable = false;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
                boolean viewInterfaceNull = false;


                headerJavaLangObjectNull = (header) != (null);
                actionsJavaLangObjectNull = (actions) != (null);
                if (headerJavaLangObjectNull) {
                    headerIsEditable = header.isEditable();

                    viewInterfaceNull = headerIsEditable && actionsJavaLangObjectNull;
                    if (viewInterfaceNull) {
                        actions.editPurchasePrice(detail);
                    }
                }
                break;
            }
            // Id 3 is the amount row's listener and requests editSubtotal.
            case 3: {

                // header != null
                boolean headerJavaLangObjectNull = false;
                boolean headerIsEditable = false;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
                boolean viewInterfaceNull = false;


                headerJavaLangObjectNull = (header) != (null);
                actionsJavaLangObjectNull = (actions) != (null);
                if (headerJavaLangObjectNull) {
                    headerIsEditable = header.isEditable();

                    viewInterfaceNull = headerIsEditable && actionsJavaLangObjectNull;
                    if (viewInterfaceNull) {
                        actions.editSubtotal(detail);
                    }
                }
                break;
            }
            // Id 4 is the edit icon, which executeBindings hides unless the header is editable;
            // showItemMenu also receives the tapped view.
            case 4: {

                // header != null
                boolean headerJavaLangObjectNull = false;
                boolean headerIsEditable = false;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
                boolean viewInterfaceNull = false;


                headerJavaLangObjectNull = (header) != (null);
                actionsJavaLangObjectNull = (actions) != (null);
                if (headerJavaLangObjectNull) {
                    headerIsEditable = header.isEditable();

                    viewInterfaceNull = headerIsEditable && actionsJavaLangObjectNull;
                    if (viewInterfaceNull) {
                        actions.showItemMenu(view, detail);
                    }
                }
                break;
            }
        }
    }

    /**
     * Moves header tracking to slot 1 before storing the header, so the previous header no longer
     * triggers updates; it then marks 0x2 and notifies id 82.
     */
    public void setHeader(Shrkdjbxx _header) {
        updateRegistration(1, _header);
        this.header = _header;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Follows the same pattern for the detail, using slot 0, bit 0x1 and id 83; a new detail
     * refreshes every view derived from the detail.
     */
    public void setDetail(Shrkdmxxx _detail) {
        updateRegistration(0, _detail);
        this.detail = _detail;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * The handler is not observed and no view is written under its bit 0x4, so setting it only
     * affects later taps, which read actions directly.
     */
    public void setCallback(PurchasingDetailHandler _actions) {
        this.actions = _actions;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 83, 82 and 61 select the detail, the header and the handler; a value of the wrong
        // type for its id throws ClassCastException, and any other id returns false.
        if (83 == variableId) {
            setDetail((Shrkdmxxx) variable);
        } else if (82 == variableId) {
            setHeader((Shrkdjbxx) variable);
        } else if (61 == variableId) {
            setCallback((PurchasingDetailHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Field id 0 counts as a whole-header change (0x2); id 21 sets 0x40, which only the edit-state
     * mask 0xc2 reads.
     */
    public final boolean onChangeHeader(Shrkdjbxx Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 9 sets 0x8 and refreshes the quantity text, 8 sets 0x10 for the unit-price text,
     * and 94 sets 0x20 for the subtotal; for example, a change on 8 makes the next pass reread dw
     * and cgjg and rewrite only priceUnitText.
     */
    public final boolean onChangeDetail(Shrkdmxxx Detail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the detail and slot 1 the header, as registered in setDetail and setHeader.
        switch (localFieldId) {
            case 0:
                return onChangeDetail((Shrkdmxxx) object, fieldId);
            case 1:
                return onChangeHeader((Shrkdjbxx) object, fieldId);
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
            // Overwrites the pending bits with 0x80, which every compute and write mask includes,
            // so one pass redoes all views and reattaches the listeners.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }


}
