/*
 * Holds the presenter and search data that GodownEntryBinding reads while binding and on clicks;
 * the subclass must implement both setters, and they write these fields.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.bean.GodownEntrySearchData;

import app.action.GodownEntrySearchHandler;

public abstract class GodownEntryBindingBase extends ViewDataBinding {
    public GodownEntrySearchHandler presenter;
    public GodownEntrySearchData searchData;

    public abstract void setPresenter(GodownEntrySearchHandler presenter);

    public abstract void setSearchData(GodownEntrySearchData data);

    /**
     * localFieldCount is the number of observable slots the subclass registers through
     * updateRegistration.
     */
    public GodownEntryBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
