/*
 * Binds the server settings layout, showing versionLayout only while the inherited selected flag
 * is true. The static map assigns view ids to slots in the ten-slot array from mapBindings. Slots
 * 3 to 9 go to the base constructor, and slots 0 to 2 become this class's layouts. executeBindings
 * takes and clears the dirty mask and sets the visibility when bit 1 (setSelected) or bit 2
 * (invalidateAll) is set. Nothing is observed, so onFieldChange always returns false.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavio.distribution.R;

public class ServerSettingsBinding extends ButtonPanelBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        includes = null;
        // Each view id maps to its slot index. For example, R.id.nextButton lands in slot 9, which
        // the constructor passes as the Button argument.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ipLayout, 3);
        viewIdMap.put(R.id.ipView, 4);
        viewIdMap.put(R.id.portLayout, 5);
        viewIdMap.put(R.id.portView, 6);
        viewIdMap.put(R.id.versionLayout, 7);
        viewIdMap.put(R.id.versionView, 8);
        viewIdMap.put(R.id.nextButton, 9);
    }

    public final LinearLayout ipLayout;
    public final LinearLayout portLayout;
    public final LinearLayout versionLayout;
    public long dirtyFlags;

    public ServerSettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, includes, viewIdMap));
    }

    public ServerSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // Zero observed slots. The seven views in slots 3 to 9 go to the base class.
        super(bindingComponent, view, 0, (LinearLayout) objs[3], (TextView) objs[4], (Button) objs[9], (LinearLayout) objs[5], (TextView) objs[6], (LinearLayout) objs[7], (TextView) objs[8]);
        this.dirtyFlags = -1;
        this.ipLayout = (LinearLayout) objs[0];
        this.ipLayout.setTag(null);
        this.portLayout = (LinearLayout) objs[1];
        this.portLayout.setTag(null);
        this.versionLayout = (LinearLayout) objs[2];
        this.versionLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        int i = 0;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean selected = this.selected;
        // 3 is bit 1 (a new selected value) or bit 2 (invalidateAll).
        if ((3 & j) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag hides the version
            // layout.
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if ((3 & j) != 0) {
                if (selectedValue) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            // 8 is View.GONE; otherwise i stays 0, View.VISIBLE.
            if (!selectedValue) {
                i = 8;
            }
        }
        if ((j & 3) != 0) {
            this.versionLayout.setVisibility(i);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only id 78, the selected flag, is accepted.
        if (78 != variableId) {
            return false;
        }
        setSelected((Boolean) obj);
        return true;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 1 is part of the only mask, 3.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            // Assigns 2, replacing the -1 from the constructor, so the first pass applies the
            // visibility even before setSelected is called. With selected still null, the layout
            // starts hidden.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
