/*
 * Shows one Pcdjbxx record as a header above its Pcdmxxx lines. The header binding gets the record
 * on variable 48; each line gets the same record on 48, its Pcdmxxx on 49 and a new
 * InventoryDetailHandler holding this adapter on 25. The handler is built from the view's context
 * cast to InventoryDetailActivity, so the list must sit in that activity.
 */
package app.adapter;

import android.databinding.ViewDataBinding;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.activity.InventoryDetailActivity;
import com.ixtavio.distribution.db.entity.Pcdjbxx;
import com.ixtavio.distribution.db.entity.Pcdmxxx;

import app.action.InventoryDetailHandler;

public class InventoryDetailAdapter extends HeaderListAdapter<Pcdjbxx, Pcdmxxx> {

    public InventoryDetailAdapter(Pcdjbxx header) {
        super(header);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_inventory_detail_item;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.list_item_inventory_detail_main;
    }

    @Override
    public void bindHeader(ViewDataBinding binding) {
        binding.setVariable(48, getHeader());
    }

    @Override
    public void bindItem(ViewDataBinding binding, int position) {
        binding.setVariable(48, getHeader());
        binding.setVariable(49, getItem(position));
        binding.setVariable(25, new InventoryDetailHandler((InventoryDetailActivity) binding.getRoot().getContext(), this));
    }

}
