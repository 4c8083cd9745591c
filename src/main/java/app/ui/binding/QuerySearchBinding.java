/*
 * Abstract data-binding base exposing a DistributionQuerySearchData and a DistributionQueryHandler
 * as public fields, with abstract setters that concrete bindings implement.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import app.action.DistributionQueryHandler;

import com.ixtavio.distribution.bean.DistributionQuerySearchData;

public abstract class QuerySearchBinding extends ViewDataBinding {
    public DistributionQuerySearchData querySearchData;
    public DistributionQueryHandler presenter;

    /**
     * localFieldCount is passed on to ViewDataBinding as the number of observed local fields.
     */
    public QuerySearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setQuerySearchData(DistributionQuerySearchData data);
    public abstract void setPresenter(DistributionQueryHandler presenter);

}
