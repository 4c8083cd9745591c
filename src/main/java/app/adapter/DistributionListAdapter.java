package app.adapter;

import android.support.v7.widget.RecyclerView;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.entity.Psdjbxx;

/**
 * Paged list of Psdjbxx rows, bound under 55, the same id DistributionDetailAdapter uses for its
 * header.
 */
public class DistributionListAdapter extends BaseListAdapter<Psdjbxx> {

    public DistributionListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public Class<Psdjbxx> getItemClass() {
        return Psdjbxx.class;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_distribution_list;
    }

    @Override
    public int getHeader() {
        return 55;
    }

}
