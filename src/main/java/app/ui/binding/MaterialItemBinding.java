/*
 * Binds a Ycljbxx raw material to a card showing its name and barcode texts. setRawMaterial stores
 * the rawMaterial field inherited from RawMaterialBinding, marks bit 0x1 and requests a rebind.
 * executeBindings copies and clears the bits and rewrites both texts when 0x1 or the full-rebind
 * bit 0x2 is set. The material is not observed, so later edits to it show only after it is set
 * again or the binding is invalidated.
 */
package app.ui.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

import com.ixtavio.distribution.db.entity.Ycljbxx;

public class MaterialItemBinding extends RawMaterialBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;

    public final TextView materialName;
    public final TextView barcodeText;
    public final CardView cardView;
    public long dirtyFlags = -1;

    public MaterialItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public MaterialItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable is registered.
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.materialName = (TextView) bindings[1];
        this.materialName.setTag(null);
        this.barcodeText = (TextView) bindings[2];
        this.barcodeText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void executeBindings() {
        // Locked copy-and-clear, so a setRawMaterial call made during the pass triggers another
        // pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String yclmc = null;
        String tm = null;


        // A null material leaves both strings null, so both views receive a null text.
        if ((dirtyFlags & 0x3L) != 0) {

            // rawMaterial != null
            boolean rawMaterialJavaLangObjectNull = false;


            rawMaterialJavaLangObjectNull = (rawMaterial) != (null);
            if (rawMaterialJavaLangObjectNull) {
                yclmc = rawMaterial.getYclmc();
                tm = rawMaterial.getTm();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.materialName, yclmc);
            TextViewBindingAdapter.setText(this.barcodeText, tm);
        }
    }

    @Override
    public void setRawMaterial(Ycljbxx _rawMaterial) {
        this.rawMaterial = _rawMaterial;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setRawMaterial((Ycljbxx) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Sets 0x2 instead of adding to the pending bits; the 0x3 mask in executeBindings
            // always matches it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


}
