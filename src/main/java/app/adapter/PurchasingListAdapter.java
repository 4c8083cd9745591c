/*
 * Shows Shrkdjbxx records in the paged list of BaseListAdapter with layout
 * list_item_purchasing_list, setting each record on binding variable id 82.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.entity.Shrkdjbxx;

public class PurchasingListAdapter extends BaseListAdapter<Shrkdjbxx> {

    public PurchasingListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public Class<Shrkdjbxx> getItemClass() {
        return Shrkdjbxx.class;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_purchasing_list;
    }

    @Override
    public int getHeader() {
        return 82;
    }

}
