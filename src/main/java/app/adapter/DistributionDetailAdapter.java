/*
 * Shows one Psdjbxx record as a header row above its Psdmxxx lines using HeaderListAdapter. The
 * header binding gets the record on variable 55 and a new DistributionRemarkHandler on 18; each
 * line binding gets its Psdmxxx on 56, the same record on 55 and a new DistributionDetailHandler
 * holding this adapter on 17. Both handlers are built from the view's context cast to
 * DistributionDetailActivity, so the cast throws ClassCastException if the list sits in any other
 * context.
 */
package app.adapter;

import android.databinding.ViewDataBinding;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.activity.DistributionDetailActivity;
import com.ixtavio.distribution.db.entity.Psdjbxx;
import com.ixtavio.distribution.db.entity.Psdmxxx;

import app.action.DistributionDetailHandler;
import app.action.DistributionRemarkHandler;

public class DistributionDetailAdapter extends HeaderListAdapter<Psdjbxx, Psdmxxx> {

    public DistributionDetailAdapter(Psdjbxx header) {
        super(header);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_distribution_detail_item;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.list_item_distribution_detail_main;
    }

    @Override
    public void bindHeader(ViewDataBinding binding) {
        binding.setVariable(55, getHeader());
        binding.setVariable(18, new DistributionRemarkHandler((DistributionDetailActivity) binding.getRoot().getContext()));
    }

    @Override
    public void bindItem(ViewDataBinding binding, int position) {
        binding.setVariable(56, getItem(position));
        binding.setVariable(55, getHeader());
        binding.setVariable(17, new DistributionDetailHandler((DistributionDetailActivity) binding.getRoot().getContext(), this));
    }

}
