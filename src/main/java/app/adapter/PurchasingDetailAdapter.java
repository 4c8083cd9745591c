/*
 * Shows one Shrkdjbxx record as a header above its Shrkdmxxx lines. The header binding gets the
 * record on variable 82 and a new PurchaseEditor on 62; each line gets the record on 82, its
 * Shrkdmxxx on 83 and a new PurchasingDetailHandler on 61. The editor and handlers get this
 * adapter and the view's context cast to PurchasingDetailActivity, so the list must sit in that
 * activity.
 */
package app.adapter;

import android.databinding.ViewDataBinding;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.activity.PurchasingDetailActivity;
import com.ixtavio.distribution.db.entity.Shrkdjbxx;
import com.ixtavio.distribution.db.entity.Shrkdmxxx;

import app.action.PurchaseEditor;
import app.action.PurchasingDetailHandler;

public class PurchasingDetailAdapter extends HeaderListAdapter<Shrkdjbxx, Shrkdmxxx> {

    public PurchasingDetailAdapter(Shrkdjbxx header) {
        super(header);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_purchasing_detail_item;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.list_item_purchasing_detail_main;
    }

    @Override
    public void bindHeader(ViewDataBinding binding) {
        binding.setVariable(82, getHeader());
        binding.setVariable(62, new PurchaseEditor((PurchasingDetailActivity) binding.getRoot().getContext(), this));
    }

    @Override
    public void bindItem(ViewDataBinding binding, int position) {
        binding.setVariable(82, getHeader());
        binding.setVariable(83, getItem(position));
        binding.setVariable(61, new PurchasingDetailHandler((PurchasingDetailActivity) binding.getRoot().getContext(), this));
    }

}
