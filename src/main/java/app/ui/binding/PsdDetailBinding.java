/*
 * Binds one detail line of an order to a card. A Psdjbxx header decides whether the edit
 * drawables, the edit icon and the click actions are active. A Psdmxxx detail supplies the texts,
 * price, quantity and checkbox state. Setters and change callbacks only set bits in mDirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose bits are set. Bit 1024, set by invalidateAll, is in every view's
 * mask and so forces a full refresh, and six PositionClickListener instances route clicks back
 * through onPositionClick to the DistributionDetailHandler.
 */
package app.ui.binding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.DistributionDetailHandler;
import app.ui.listener.PositionClickListener;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.CompoundButtonBindingAdapter;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.entity.Psdjbxx;
import com.ixtavio.distribution.db.entity.Psdmxxx;

public class PsdDetailBinding extends DispatchBinding implements 
        PositionClickListener.PositionClickCallback {
    /**
     * Both null, so mapBindings is given no included layouts and no id-only views to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final TextView titleText;
    public final TextView xjText;
    public final TextView byDetailText;
    public final TextView byText;
    public final LinearLayout layoutByText;
    public final TextView mxby5Text;
    public final TextView editLabelA;
    public final CheckBox checkBox;
    public final LinearLayout layoutCheck;
    public final TextView editLabelB;
    public final TextView zsyyText;
    public final LinearLayout layoutName;
    public final ImageView editIcon;
    public final TextView editLabelC;
    public final TextView psslText;
    public final LinearLayout layoutPssl;
    public final TextView editLabelD;
    public final TextView psjgText;
    public final LinearLayout layoutPsjg;
    public final TextView editLabelE;
    public final View.OnClickListener clickListener1;
    public final CardView cardRoot;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener6;
    /**
     * Pending-change bitmask guarded by synchronized(this). Bits 0 and 1 mark a new header or
     * detail, bit 2 a new handler, bit 3 a header field change, bits 4 to 9 single detail field
     * changes, and bit 10 a full rebind. Higher bits are only set on the local copy inside
     * executeBindings, to record which branch was taken.
     */
    public long mDirtyFlags;

    public PsdDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Resolves 21 views from the root, matching the indexes 0 to 20 read by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public PsdDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: index 0 is the header and index 1 the detail, the same ids
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.xjText = (TextView) bindings[10];
        this.xjText.setTag(null);
        this.byText = (TextView) bindings[11];
        this.byText.setTag(null);
        this.byDetailText = (TextView) bindings[12];
        this.byDetailText.setTag(null);
        this.mxby5Text = (TextView) bindings[13];
        this.mxby5Text.setTag(null);
        this.layoutByText = (LinearLayout) bindings[14];
        this.layoutByText.setTag(null);
        this.editLabelA = (TextView) bindings[15];
        this.editLabelA.setTag(null);
        this.checkBox = (CheckBox) bindings[16];
        this.checkBox.setTag(null);
        this.layoutCheck = (LinearLayout) bindings[17];
        this.layoutCheck.setTag(null);
        this.editLabelB = (TextView) bindings[18];
        this.editLabelB.setTag(null);
        this.zsyyText = (TextView) bindings[19];
        this.zsyyText.setTag(null);
        this.layoutName = (LinearLayout) bindings[2];
        this.layoutName.setTag(null);
        this.editIcon = (ImageView) bindings[20];
        this.editIcon.setTag(null);
        this.editLabelC = (TextView) bindings[3];
        this.editLabelC.setTag(null);
        this.psslText = (TextView) bindings[4];
        this.psslText.setTag(null);
        this.layoutPssl = (LinearLayout) bindings[5];
        this.layoutPssl.setTag(null);
        this.editLabelD = (TextView) bindings[6];
        this.editLabelD.setTag(null);
        this.psjgText = (TextView) bindings[7];
        this.psjgText.setTag(null);
        this.layoutPsjg = (LinearLayout) bindings[8];
        this.layoutPsjg.setTag(null);
        this.editLabelE = (TextView) bindings[9];
        this.editLabelE.setTag(null);
        setRootTag(root);
        // Positions 1 to 6 are the case numbers onPositionClick switches on; which view gets which
        // listener is decided in executeBindings.
        this.clickListener1 = new PositionClickListener(this, 1);
        this.clickListener4 = new PositionClickListener(this, 4);
        this.clickListener2 = new PositionClickListener(this, 2);
        this.clickListener6 = new PositionClickListener(this, 6);
        this.clickListener5 = new PositionClickListener(this, 5);
        this.clickListener3 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared in one locked step, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Psdjbxx header = this.header;
        Psdmxxx detail = this.detail;
        // 1033 is bit 10 plus bits 0 and 3, so a full rebind, a new header or a header field
        // change each recompute the edit state.
        long headerFlags = dirtyFlags & 1033;
        Drawable editLabelADrawable;
        Drawable editLabelDDrawable;
        Drawable editLabelEDrawable;
        Drawable editLabelBDrawable;
        Drawable editLabelCDrawable;
        int editIconVisibility;
        if (headerFlags != 0) {
            boolean headerEditable;
            // A null header counts as not editable, which hides the icon and removes every
            // drawable.
            if (header != null) {
                headerEditable = header.isEditable();
            } else {
                headerEditable = false;
            }
            if (headerFlags != 0) {
                if (headerEditable) {
                    // These bits only record the chosen branch in the local copy; no later test
                    // reads them.
                    dirtyFlags |= 0x4000L | 0x10000L | 0x40000L | 0x100000L | 0x4000000L | 0x10000000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x2000000L | 0x8000000L;
                }
            }
            // Each label gets the same ic_edit_label drawable when editable and null otherwise; it
            // is applied on the right side further down.
            editLabelADrawable = headerEditable ? getDrawableFromResource(this.editLabelA, R.drawable.ic_edit_label) : null;
            editLabelDDrawable = headerEditable ? getDrawableFromResource(this.editLabelD, R.drawable.ic_edit_label) : null;
            editLabelEDrawable = headerEditable ? getDrawableFromResource(this.editLabelE, R.drawable.ic_edit_label) : null;
            editLabelBDrawable = headerEditable ? getDrawableFromResource(this.editLabelB, R.drawable.ic_edit_label) : null;
            // 0 and 8 are View.VISIBLE and View.GONE, so the icon takes no space at all when
            // editing is off.
            editIconVisibility = headerEditable ? 0 : 8;
            editLabelCDrawable = headerEditable ? getDrawableFromResource(this.editLabelC, R.drawable.ic_edit_label) : null;
        } else {
            editLabelCDrawable = null;
            // Never applied: these views are only updated under mask 1033, which is zero on this
            // path.
            editIconVisibility = 0;
            editLabelADrawable = null;
            editLabelDDrawable = null;
            editLabelEDrawable = null;
            editLabelBDrawable = null;
        }
        boolean hasBy3;
        boolean hasBy1;
        String psslJava;
        String detailXmmc;
        String psjgJava;
        String by1DetailBy1;
        String detailBy3;
        String zsyyDetailZsyy;
        String detailMxby5;
        String xjJava;
        String dw;
        boolean sfzsChecked;
        // 2034 is bit 10, bit 1 and bits 4 to 9, so any detail change enters this block; each
        // value inside then checks its own narrower mask.
        if ((dirtyFlags & 2034) != 0) {
            long sfzsFlags = dirtyFlags & 1282;
            if (sfzsFlags != 0) {
                // Checked only when sfzs is exactly the string "1"; null or any other value leaves
                // the box unchecked.
                sfzsChecked = "1".equals(detail != null ? detail.getSfzs() : null);
                if (sfzsFlags != 0) {
                    dirtyFlags |= sfzsChecked ? 4194304L : 2097152L;
                }
            } else {
                sfzsChecked = false;
            }
            if ((dirtyFlags & 1090) != 0) {
                // Example: getXj() returning 12.5f gives "¥12.5"; with no detail the text is
                // "¥0.0".
                xjJava = String.valueOf("¥" + (detail != null ? detail.getXj() : 0.0f));
            } else {
                xjJava = null;
            }
            // 1026 is only bit 10 plus bit 1, so the title, by3 and mxby5 texts refresh only when
            // the detail object is replaced or on a full rebind, never on a single field
            // notification.
            long by3Flags = dirtyFlags & 1026;
            if (by3Flags != 0) {
                if (detail != null) {
                    detailMxby5 = detail.getMxby5();
                    detailXmmc = detail.getXmmc();
                    detailBy3 = detail.getBy3();
                } else {
                    detailMxby5 = null;
                    detailXmmc = null;
                    detailBy3 = null;
                }
                // Unlike by1 below, by3 only has to be non-null; an empty string still counts as
                // present.
                hasBy3 = detailBy3 != null;
                if (by3Flags != 0) {
                    if (hasBy3) {
                        dirtyFlags |= 16777216L;
                    } else {
                        dirtyFlags |= 8388608L;
                    }
                }
            } else {
                detailMxby5 = null;
                detailXmmc = null;
                detailBy3 = null;
                hasBy3 = false;
            }
            // 1074 covers both users of dw, quantity (bit 4) and price (bit 5), so dw is loaded
            // whenever either text is rebuilt.
            if ((dirtyFlags & 1074) != 0 && detail != null) {
                dw = detail.getDw();
            } else {
                dw = null;
            }
            if ((dirtyFlags & 1058) != 0) {
                // Example: price 12.5f and dw "kg" give "¥12.5/kg".
                psjgJava = String.valueOf((("¥" + (detail != null ? detail.getPsjg() : 0.0f)) + "/") + dw);
            } else {
                psjgJava = null;
            }
            zsyyDetailZsyy = (dirtyFlags & 1538) != 0 && detail != null ? detail.getZsyy() : null;
            if ((dirtyFlags & 1042) != 0) {
                float pssl;
                if (detail != null) {
                    pssl = detail.getPssl();
                } else {
                    pssl = 0.0f;
                }
                // Number and unit are joined with no space, e.g. 3.0f and "kg" give "3.0kg".
                psslJava = String.valueOf(pssl + dw);
            } else {
                psslJava = null;
            }
            // 1154 adds bit 7, the single-field notification for by1, to the new-detail and
            // full-rebind bits; empty by1 counts as absent.
            long by1Flags = dirtyFlags & 1154;
            if (by1Flags != 0) {
                if (detail != null) {
                    by1DetailBy1 = detail.getBy1();
                } else {
                    by1DetailBy1 = null;
                }
                hasBy1 = !TextUtils.isEmpty(by1DetailBy1);
                if (by1Flags != 0) {
                    if (hasBy1) {
                        // Bit 12 is tested below to build the by1 text; bit 11 is not read again.
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
            } else {
                hasBy1 = false;
                by1DetailBy1 = null;
            }
        } else {
            detailXmmc = null;
            detailMxby5 = null;
            detailBy3 = null;
            by1DetailBy1 = null;
            xjJava = null;
            sfzsChecked = false;
            dw = null;
            psjgJava = null;
            hasBy1 = false;
            psslJava = null;
            zsyyDetailZsyy = null;
            hasBy3 = false;
        }
        String byDetailBy1DetailDw;
        String detailBy3DetailDw;
        // 0x1001000 is bits 12 and 24, the has-by1 and has-by3 branch bits. dw is read again
        // because a change of bit 7 alone is not in mask 1074, so dw would not yet be loaded for
        // the by1 text.
        if ((dirtyFlags & 0x1001000L) != 0) {
            if (detail != null) {
                dw = detail.getDw();
            }
            if ((dirtyFlags & 4096) != 0) {
                byDetailBy1DetailDw = by1DetailBy1 + dw;
            } else {
                byDetailBy1DetailDw = null;
            }
            detailBy3DetailDw = (dirtyFlags & 16777216L) != 0 ? String.valueOf(detailBy3 + dw) : null;
        } else {
            detailBy3DetailDw = null;
            byDetailBy1DetailDw = null;
        }
        long by1TextFlags = dirtyFlags & 1154;
        if (by1TextFlags != 0) {
            // An empty or null by1 shows an empty string rather than null, which clears any
            // earlier text on the view.
            if (!hasBy1) {
                byDetailBy1DetailDw = "";
            }
        } else {
            byDetailBy1DetailDw = null;
        }
        long by3TextFlags = dirtyFlags & 1026;
        // null here means byText is left alone; the value is only applied under mask 1026 just
        // below.
        String byTextValue = by3TextFlags != 0 ? (hasBy3 ? detailBy3DetailDw : "") : null;
        if (by3TextFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, detailXmmc);
            TextViewBindingAdapter.setText(this.byText, byTextValue);
            TextViewBindingAdapter.setText(this.mxby5Text, detailMxby5);
        }
        if ((dirtyFlags & 1090) != 0) {
            TextViewBindingAdapter.setText(this.xjText, xjJava);
        }
        if (by1TextFlags != 0) {
            TextViewBindingAdapter.setText(this.byDetailText, byDetailBy1DetailDw);
        }
        // Click listeners are only attached on a full rebind.
        if ((dirtyFlags & 1024) != 0) {
            // Fixed wiring: layoutName is position 1, layoutPssl 2, layoutPsjg 3, layoutByText 4,
            // layoutCheck 5 and editIcon 6, matching the cases in onPositionClick.
            this.layoutByText.setOnClickListener(this.clickListener4);
            this.layoutCheck.setOnClickListener(this.clickListener5);
            this.layoutName.setOnClickListener(this.clickListener1);
            this.editIcon.setOnClickListener(this.clickListener6);
            this.layoutPssl.setOnClickListener(this.clickListener2);
            this.layoutPsjg.setOnClickListener(this.clickListener3);
        }
        // Also runs on a full rebind, so a null header always ends with the icon gone and no
        // drawables shown.
        if ((dirtyFlags & 1033) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.editLabelA, editLabelADrawable);
            TextViewBindingAdapter.setDrawableRight(this.editLabelB, editLabelBDrawable);
            this.editIcon.setVisibility(editIconVisibility);
            TextViewBindingAdapter.setDrawableRight(this.editLabelC, editLabelCDrawable);
            TextViewBindingAdapter.setDrawableRight(this.editLabelD, editLabelDDrawable);
            TextViewBindingAdapter.setDrawableRight(this.editLabelE, editLabelEDrawable);
        }
        if ((dirtyFlags & 1282) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, sfzsChecked);
        }
        if ((dirtyFlags & 1538) != 0) {
            TextViewBindingAdapter.setText(this.zsyyText, zsyyDetailZsyy);
        }
        if ((dirtyFlags & 1042) != 0) {
            TextViewBindingAdapter.setText(this.psslText, psslJava);
        }
        if ((dirtyFlags & 1058) != 0) {
            TextViewBindingAdapter.setText(this.psjgText, psjgJava);
        }
    }

    /**
     * Each case reads header, detail and handler at click time and acts only when the header
     * exists and is editable and a handler is set; the detail is passed as is and may be null.
     * Positions outside 1 to 6 do nothing.
     */
    @Override
    public final void onPositionClick(int position, View view) {
        switch (position) {
            case 1: {
                DistributionDetailHandler summary = this.summary;
                Psdjbxx header = this.header;
                Psdmxxx detail = this.detail;
                if (header != null && header.isEditable() && summary != null) {
                    summary.loadRawMaterialQuantities(detail);
                }
                break;
            }
            case 2: {
                DistributionDetailHandler summary = this.summary;
                Psdjbxx header = this.header;
                Psdmxxx detail = this.detail;
                if (header != null && header.isEditable() && summary != null) {
                    summary.editPrice(detail);
                }
                break;
            }
            case 3: {
                DistributionDetailHandler summary = this.summary;
                Psdjbxx header = this.header;
                Psdmxxx detail = this.detail;
                if (header != null && header.isEditable() && summary != null) {
                    summary.editSubtotal(detail);
                }
                break;
            }
            case 4: {
                DistributionDetailHandler summary = this.summary;
                Psdjbxx header = this.header;
                Psdmxxx detail = this.detail;
                if (header != null && header.isEditable() && summary != null) {
                    summary.toggleGift(detail);
                }
                break;
            }
            case 5: {
                DistributionDetailHandler summary = this.summary;
                Psdjbxx header = this.header;
                Psdmxxx detail = this.detail;
                if (header != null && header.isEditable() && summary != null) {
                    summary.editRemark(detail);
                }
                break;
            }
            case 6: {
                DistributionDetailHandler summary = this.summary;
                Psdjbxx header = this.header;
                Psdmxxx detail = this.detail;
                if (header != null && header.isEditable() && summary != null) {
                    summary.showItemMenu(view, detail);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Registers the new header as observable local field 0, so its field notifications reach
     * onFieldChange and the previous header's no longer do; bit 0 then refreshes the edit state.
     */
    public void setHeader(Psdjbxx header) {
        updateRegistration(0, header);
        this.header = header;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Same pattern with local field 1 and bit 1; since bit 1 is in every detail mask, a new detail
     * refreshes all detail texts and the checkbox.
     */
    public void setDetail(Psdmxxx detail) {
        updateRegistration(1, detail);
        this.detail = detail;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * The handler is not observed and bit 4 is in no mask tested by executeBindings, so this only
     * stores it for onPositionClick to read on the next click.
     */
    public void setSummary(DistributionDetailHandler summary) {
        this.summary = summary;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Maps ids 55, 17 and 56 to the three setters and returns false for any other id, leaving the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (55 == variableId) {
            setHeader((Psdjbxx) variable);
        } else if (17 == variableId) {
            setSummary((DistributionDetailHandler) variable);
        } else {
            if (56 != variableId) {
                return false;
            }
            setDetail((Psdmxxx) variable);
        }
        return true;
    }

    /**
     * Field id 0 is handled as a whole-header change (bit 0); id 21 sets bit 3, which only feeds
     * the edit-state mask 1033. Other ids return false, so no rebind follows.
     */
    public final boolean onChangeHeader(Psdjbxx header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 21) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Maps detail field ids to single bits so only the matching view is rebuilt: 59 quantity, 57
     * price, 94 xjText, 5 by1 text, 77 checkbox, 104 zsyy text; 0 counts as a whole-detail change.
     */
    public final boolean onChangeDetail(Psdmxxx detail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 59) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 57) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 94) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == 5) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == 77) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        if (fieldId == 104) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0 is the header and 1 the detail, as registered in the setters; any other id is
     * ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeDetail((Psdmxxx) object, fieldId);
        }
        return onChangeHeader((Psdjbxx) object, fieldId);
    }

    /**
     * True while any bit is still set, including bits set after the last executeBindings cleared
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0 ? true : false;
        }

    }

    /**
     * Assigns rather than ORs bit 10: every view mask includes 1024, so the other pending bits are
     * not needed for a full refresh.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024;
        }
        requestRebind();

    }

}
