/*
 * Configures a BaseListAdapter for Spxsdjbxx rows by supplying the row layout, the item class and
 * a header value of 88 for the base class to use.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.entity.Spxsdjbxx;

public class SellListAdapter extends BaseListAdapter<Spxsdjbxx> {

    public SellListAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_sell_list;
    }

    @Override
    public int getHeader() {
        return 88;
    }

    @Override
    public Class<Spxsdjbxx> getItemClass() {
        return Spxsdjbxx.class;
    }

}
