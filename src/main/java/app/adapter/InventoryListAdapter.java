/*
 * Shows Pcdjbxx records in the paged list of BaseListAdapter with layout list_item_inventory_list,
 * setting each record on binding variable id 48.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.entity.Pcdjbxx;

public class InventoryListAdapter extends BaseListAdapter<Pcdjbxx> {

    public InventoryListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public Class<Pcdjbxx> getItemClass() {
        return Pcdjbxx.class;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_inventory_list;
    }

    @Override
    public int getHeader() {
        return 48;
    }

}
