/*
 * Shows one Spxsdjbxx record as a header above its Spxsdmxxx lines. The header binding gets the
 * record on variable 88 and a new SellOrderEditor on 73; each line gets the record on 88, its
 * Spxsdmxxx on 89 and a new SellItemEditor holding this adapter on 72. Both take the view's
 * context cast to SellDetailActivity, so the list must sit in that activity.
 */
package app.adapter;

import android.databinding.ViewDataBinding;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.activity.SellDetailActivity;
import com.ixtavio.distribution.db.entity.Spxsdjbxx;
import com.ixtavio.distribution.db.entity.Spxsdmxxx;

import app.action.SellItemEditor;
import app.action.SellOrderEditor;

public class SellDetailAdapter extends HeaderListAdapter<Spxsdjbxx, Spxsdmxxx> {

    public SellDetailAdapter(Spxsdjbxx header) {
        super(header);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_sell_detail_item;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.list_item_sell_detail_main;
    }

    @Override
    public void bindHeader(ViewDataBinding binding) {
        binding.setVariable(88, getHeader());
        binding.setVariable(73, new SellOrderEditor((SellDetailActivity) binding.getRoot().getContext()));
    }

    @Override
    public void bindItem(ViewDataBinding binding, int position) {
        binding.setVariable(88, getHeader());
        binding.setVariable(89, getItem(position));
        binding.setVariable(72, new SellItemEditor((SellDetailActivity) binding.getRoot().getContext(), this));
    }

}
