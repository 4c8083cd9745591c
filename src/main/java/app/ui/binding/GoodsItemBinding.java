/*
 * Binds one goods item card. executeBindings takes and clears a dirty mask, rebuilds from the
 * Pcdmxxx only the texts whose inputs changed, and uses the Pcdjbxx editable flag to set the edit
 * icon and the image visibility. Setters and field callbacks from the two observed objects (slot 0
 * goods info, slot 1 jbInfo) set bits and request a rebind. invalidateAll sets bit 512, which
 * every mask contains, so the first pass writes everything and attaches both click listeners.
 * Clicks reach the handler only while the Pcdjbxx is editable.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.InventoryDetailHandler;
import app.ui.listener.PositionClickListener;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.entity.Pcdjbxx;
import com.ixtavio.distribution.db.entity.Pcdmxxx;

public class GoodsItemBinding extends GoodsItemBaseBinding implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public final CardView card;
    public final LinearLayout actionContainer;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    /**
     * Bit 1 marks a new goods info, 2 a new jbInfo and 4 a new handler. Bits 8, 16, 32, 64 and 128
     * mark single goods-info fields, 256 a jbInfo field change read by the editable display, and
     * 512 a full invalidation.
     */
    public long dirtyFlags;
    public final TextView editLabel;
    public final TextView nameView;
    public final TextView priceView;
    public final TextView quantityView;
    public final TextView supplierPriceView;
    public final TextView cartonView;
    public final TextView stockView;

    public GoodsItemBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots: 0 to 8 are this layout's views, and slot 9 is the image view handed to the
        // base class.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, includes, viewsWithIds));
    }

    public GoodsItemBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // The 2 is the number of observed slots: goods info in 0 and jbInfo in 1.
        super(bindingComponent, view, 2, (ImageView) objs[9]);
        this.dirtyFlags = -1;
        this.card = (CardView) objs[0];
        this.card.setTag(null);
        this.nameView = (TextView) objs[1];
        this.nameView.setTag(null);
        this.actionContainer = (LinearLayout) objs[2];
        this.actionContainer.setTag(null);
        this.editLabel = (TextView) objs[3];
        this.editLabel.setTag(null);
        this.priceView = (TextView) objs[4];
        this.priceView.setTag(null);
        this.stockView = (TextView) objs[5];
        this.stockView.setTag(null);
        this.cartonView = (TextView) objs[6];
        this.cartonView.setTag(null);
        this.supplierPriceView = (TextView) objs[7];
        this.supplierPriceView.setTag(null);
        this.quantityView = (TextView) objs[8];
        this.quantityView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(view);
        // Position 1 belongs to the action container and position 2 to the image view, as attached
        // in executeBindings.
        this.clickListener2 = new PositionClickListener(this, 2);
        this.clickListener1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String ckjg;
        String cesl;
        String yclmc;
        String yykcsl;
        String pcxj;
        String splpsl;
        Drawable drawable = null;
        int i = 0;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Pcdmxxx goodsInfo = this.goodsInfo;
        Pcdjbxx jbInfo = this.jbInfo;
        // 761 is 512|128|64|32|16|8|1, the union of every goods-info text mask. Bits 2, 4 and 256
        // do not touch these texts.
        if ((761 & j) != 0) {
            float ceslValue = 0.0f;
            String dw;
            if ((641 & j) != 0 && goodsInfo != null) {
                ceslValue = goodsInfo.getCesl();
            }
            // the unit is needed by every quantity text
            if ((729 & j) != 0) {
                // 729 is the union of masks 641, 577, 521 and 529, the texts that append dw. The
                // pcxj text (545) does not use it.
                if (goodsInfo != null) {
                    dw = goodsInfo.getDw();
                } else {
                    dw = null;
                }
                if ((641 & j) != 0) {
                    // Float plus String concatenates, so a cesl of 2.5 with unit "kg" becomes
                    // "2.5kg".
                    cesl = String.valueOf(ceslValue + dw);
                } else {
                    cesl = null;
                }
            } else {
                dw = null;
                cesl = null;
            }
            // 513 is 512|1. No field callback sets a bit for the name alone, so it changes only
            // with a new goods info or a full invalidation.
            if ((513 & j) != 0 && goodsInfo != null) {
                yclmc = goodsInfo.getYclmc();
            } else {
                yclmc = null;
            }
            if ((577 & j) != 0) {
                // The numeric getters fall back to 0.0f when goods info is null. For example, a
                // yykcsl of 4.0 with unit "box" gives "4.0box".
                yykcsl = String.valueOf((goodsInfo != null ? goodsInfo.getYykcsl() : 0.0f) + dw);
            } else {
                yykcsl = null;
            }
            if ((545 & j) != 0) {
                // Prefixes the currency sign from the escape, so a pcxj of 12.5 becomes that sign
                // followed by "12.5".
                pcxj = String.valueOf("\u00a5" + (goodsInfo != null ? goodsInfo.getPcxj() : 0.0f));
            } else {
                pcxj = null;
            }
            if ((521 & j) != 0) {
                splpsl = String.valueOf((goodsInfo != null ? goodsInfo.getSplpsl() : 0.0f) + dw);
            } else {
                splpsl = null;
            }
            if ((j & 529) != 0) {
                // Builds sign, ckjg, "/" and unit, so a ckjg of 3.0 with unit "box" gives the sign
                // followed by "3.0/box".
                ckjg = String.valueOf("\u00a5" + (goodsInfo != null ? goodsInfo.getCkjg() : 0.0f) + "/" + dw);
            } else {
                ckjg = null;
            }
        } else {
            ckjg = null;
            cesl = null;
            yclmc = null;
            yykcsl = null;
            pcxj = null;
            splpsl = null;
        }
        // 770 is 512|256|2, so editable is re-read on full invalidation, a new jbInfo or a change
        // to jbInfo field 21. A null jbInfo counts as not editable.
        if ((770 & j) != 0) {
            boolean editable;
            if (jbInfo != null) {
                editable = jbInfo.isEditable();
            } else {
                editable = false;
            }
            if ((770 & j) != 0) {
                if (editable) {
                    j |= 2048 | 8192;
                } else {
                    j |= 1024 | 4096;
                }
            }
            // When not editable the drawable stays null, which removes the right-hand icon, and
            // the image view gets 8 (View.GONE) instead of 0 (View.VISIBLE).
            if (editable) {
                drawable = ViewDataBinding.getDrawableFromResource(this.editLabel, R.drawable.ic_edit_label);
            }
            if (editable) {
                i = 0;
            } else {
                i = 8;
            }
        }
        if ((513 & j) != 0) {
            TextViewBindingAdapter.setText(this.nameView, yclmc);
        }
        // Listeners are attached only on the first pass, because bit 512 is set only by
        // invalidateAll.
        if ((j & 512) != 0) {
            this.actionContainer.setOnClickListener(this.clickListener1);
            this.imageView.setOnClickListener(this.clickListener2);
        }
        if ((770 & j) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.editLabel, drawable);
            this.imageView.setVisibility(i);
        }
        if ((521 & j) != 0) {
            // priceView shows splpsl, stockView ckjg, cartonView pcxj, supplierPriceView yykcsl
            // and quantityView cesl, each written only when its own mask matches.
            TextViewBindingAdapter.setText(this.priceView, splpsl);
        }
        if ((529 & j) != 0) {
            TextViewBindingAdapter.setText(this.stockView, ckjg);
        }
        if ((545 & j) != 0) {
            TextViewBindingAdapter.setText(this.cartonView, pcxj);
        }
        if ((577 & j) != 0) {
            TextViewBindingAdapter.setText(this.supplierPriceView, yykcsl);
        }
        if ((j & 641) != 0) {
            TextViewBindingAdapter.setText(this.quantityView, cesl);
        }
    }

    @Override
    public final void onPositionClick(int index, View v) {
        boolean jbInfoValue = false;
        Pcdmxxx info;
        Pcdjbxx jbInfo;
        InventoryDetailHandler handler;
        switch (index) {
            case 1:
                info = this.goodsInfo;
                jbInfo = this.jbInfo;
                handler = this.handler;
                if (jbInfo != null) {
                    jbInfoValue = jbInfo.isEditable();
                }
                if (jbInfoValue && handler != null) {
                    handler.loadRawMaterialQuantities(info);
                    return;
                }
                return;
            case 2:
                info = this.goodsInfo;
                jbInfo = this.jbInfo;
                handler = this.handler;
                if (jbInfo != null) {
                    jbInfoValue = jbInfo.isEditable();
                }
                if (jbInfoValue && handler != null) {
                    handler.showItemMenu(v, info);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void setJbInfo(Pcdjbxx jbInfo) {
        // Observing jbInfo in slot 1 routes its property changes to onChangeJbInfo through
        // onFieldChange.
        updateRegistration(1, jbInfo);
        this.jbInfo = jbInfo;
        synchronized (this) {
            // Bit 2 appears only in mask 770, so a new jbInfo refreshes just the edit icon and the
            // image visibility.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setGoodsInfo(Pcdmxxx goodsInfo) {
        updateRegistration(0, goodsInfo);
        this.goodsInfo = goodsInfo;
        synchronized (this) {
            // Bit 1 is in every goods text mask, so a new goods info rewrites all six texts but
            // leaves the edit icon alone.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setHandler(InventoryDetailHandler handler) {
        // The handler is not observed and bit 4 is in no mask; only the click paths read it.
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (49 == variableId) {
            setGoodsInfo((Pcdmxxx) value);
        } else if (48 == variableId) {
            setJbInfo((Pcdjbxx) value);
        } else if (25 != variableId) {
            return false;
        } else {
            setHandler((InventoryDetailHandler) value);
        }
        return true;
    }

    /**
     * Field id 0 (whole object) sets bit 2, and id 21 sets bit 256, which only the editable
     * display reads.
     */
    public final boolean onChangeJbInfo(Pcdjbxx jbInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 21) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
    }

    /**
     * Maps goods-info field ids to bits: 87 to 8 (splpsl), 11 to 16 (ckjg), 50 to 32 (pcxj), 103
     * to 64 (yykcsl) and 7 to 128 (cesl). For example, id 87 matches masks 521 and 729, so only
     * splpsl and dw are re-read and only priceView is rewritten.
     */
    public final boolean onChangeGoodsInfo(Pcdmxxx goodsInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 103) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 7) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGoodsInfo((Pcdmxxx) object, fieldId);
            case 1:
                return onChangeJbInfo((Pcdjbxx) object, fieldId);
            default:
                return false;
        }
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
     * Assigns 512 instead of ORing; because 512 is in every mask, it covers any pending bits.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512;
        }
        requestRebind();
    }
}
