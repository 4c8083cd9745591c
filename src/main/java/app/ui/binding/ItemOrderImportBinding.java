/*
 * Binds an OrderImportItem to a list row layout and shows its ddh in orderNoTextView. Setters
 * record what changed as bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates the view only when a relevant bit is set.
 * The constructor maps the inflated views into slots and calls invalidateAll, so the first pass
 * binds the text.
 */
package app.ui.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.OrderImportItem;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

public class ItemOrderImportBinding extends OrderImportItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views with no binding expressions to their slots in the array from
     * mapBindings; slots 0 and 1 hold the two views bound here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.navArrowIcon, 3);
        sViewsWithIds.put(R.id.importButton, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
    }
    /**
     * setOrderImportItem sets bit 0x1 and invalidateAll sets 0x2. The constructor replaces the
     * initial all-ones value with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout containerLayout;
    public final TextView orderNoTextView;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Because the flags are read and cleared under the lock, a setter that runs during the
            // rest of this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final OrderImportItem item = this.orderImportItem;
        java.lang.String itemDdh = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves itemDdh null, so the text view is cleared rather than keeping
                // the previous row's number.
                if(item != null) {
                    // read item.ddh
                    itemDdh = item.getDdh();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.orderNoTextView, itemDdh);
        }
    }
    /**
     * @param bindingComponent Binding Component.
     * @param root The root view from which views will be retrieved.
     */
    public ItemOrderImportBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemOrderImportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable field slots, so the item is not watched for property changes.
        // A changed ddh appears only after setOrderImportItem or invalidateAll.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (Button) bindings[4]
            , (ImageView) bindings[3]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.orderNoTextView = (TextView) bindings[1];
        this.orderNoTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 26 is the only variable id handled; any other id returns false and leaves the binding
        // unchanged.
        if (26 == variableId) {
            setOrderImportItem((OrderImportItem) variable);
        }
        else {
            variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setOrderImportItem(OrderImportItem OrderImportItem) {
        this.orderImportItem = OrderImportItem;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 from invalidateAll; either bit leads to the text
            // update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is registered for observation, so no field change is ever reported as handled.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any bit already set is dropped. No update is lost,
            // because the 0x3 mask covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
