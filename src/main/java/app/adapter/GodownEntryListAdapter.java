/*
 * Shows Shrkdjbxx records in the paged list of BaseListAdapter with layout
 * list_item_godown_entry_list on binding variable id 82, and gives every row the restricted flag
 * on variable 80 through bindHeader.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.entity.Shrkdjbxx;

import app.config.ServerConfig;

public class GodownEntryListAdapter extends BaseListAdapter<Shrkdjbxx> {

    public boolean restricted;

    public GodownEntryListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        // Computed once at construction from ServerConfig.loginUser, which must already be set:
        // true when getYhbh is "DEMOUSER", or when getSfty is not "1" and getBy82 is "1" (&& binds
        // tighter than ||).
        restricted = "DEMOUSER".equals(ServerConfig.loginUser.getYhbh()) ||
                !"1".equals(ServerConfig.loginUser.getSfty()) && "1".equals(ServerConfig.loginUser.getBy82());
    }

    @Override
    public Class<Shrkdjbxx> getItemClass() {
        return Shrkdjbxx.class;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_godown_entry_list;
    }

    @Override
    public int getHeader() {
        return 82;
    }

    @Override
    public void bindHeader(ViewDataBinding binding) {
        super.bindHeader(binding);
        binding.setVariable(80, restricted);
    }

}
