/*
 * Shows one Psdjbxx record as a header, holding a horizontal row of category tabs, above its
 * Psdmxxx lines, and narrows the lines to the chosen tab. Each header bind reads the full line
 * list from getExtraItems, rebuilds the tabs ("全部" first, then one per distinct getSslb code in
 * first-seen order) and gives them to a new SubCategoryAdapter with this adapter as listener. A
 * tap calls onTabSelected, which replaces the shown items with either all lines or those whose
 * getSslb equals the tab's code. setExtraItems must therefore be called before the header binds,
 * and line bindings use the same variable ids and handler pattern as the header.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.activity.DistributionDetailActivity2;
import com.ixtavio.distribution.bean.RvItemSub;
import com.ixtavio.distribution.db.entity.Psdjbxx;
import com.ixtavio.distribution.db.entity.Psdmxxx;

import app.action.DistributionDetailHandler2;
import app.action.DistributionRemarkHandler2;

import java.util.ArrayList;
import java.util.List;

public class DistributionDetailV2Adapter extends HeaderListAdapter<Psdjbxx, Psdmxxx> implements SubCategoryAdapter.OnTabSelectListener {

    /**
     * Full line list taken from extraItems at each header bind; null until the header has been
     * bound.
     */
    public List<Psdmxxx> allItems;

    public List<RvItemSub> subCategories = new ArrayList<>();
    /**
     * Reused buffer for one category's lines; replaceItems copies it into items, so clearing it
     * later does not empty what is shown.
     */
    public List<Psdmxxx> filteredItems = new ArrayList<>();
    /**
     * Index of the tab marked checked when the header is next built; kept across rebinds and tab
     * taps.
     */
    public int selectedIndex = 0;

    public DistributionDetailV2Adapter(Psdjbxx header) {
        super(header);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_distribution_detail_item2;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.list_item_distribution_detail_main2;
    }

    @Override
    public void bindHeader(ViewDataBinding binding) {
        binding.setVariable(55, getHeader());
        binding.setVariable(18, new DistributionRemarkHandler2((DistributionDetailActivity2) binding.getRoot().getContext()));
        // The header layout must contain a RecyclerView with id recyclerView, which gets its own
        // horizontal layout manager on each bind.
        RecyclerView recy = (RecyclerView) binding.getRoot().findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(binding.getRoot().getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy.setLayoutManager(manager);
        allItems = getExtraItems();

        // 初始化Tab数据
        StringBuffer sb = new StringBuffer();
        subCategories.clear();
        subCategories.add(new RvItemSub("all", "全部"));
        for (int i = 0; i < allItems.size(); i++) {
            Psdmxxx item = allItems.get(i);
            // Codes already used are kept in sb joined by '-', and a code counts as new when sb
            // does not contain it as a substring. Example: codes A, B, A give sb "A-B-" and the
            // tabs 全部, A, B.
            if (!sb.toString().contains(item.getSslb())) {
                subCategories.add(new RvItemSub(item.getSslb(), item.getLbmc()));
                sb.append(item.getSslb() + "-");
            }
        }

        // The check flag goes on the freshly built RvItemSub, and index 0 is always the all tab.
        subCategories.get(selectedIndex).setCheck(true);
        SubCategoryAdapter adapter = new SubCategoryAdapter(subCategories);
        recy.setAdapter(adapter);
        adapter.setTabListener(this);
    }

    @Override
    public void bindItem(ViewDataBinding binding, int position) {
        binding.setVariable(56, getItem(position));
        binding.setVariable(55, getHeader());
        binding.setVariable(17, new DistributionDetailHandler2((DistributionDetailActivity2) binding.getRoot().getContext(), this));
    }

    @Override
    public void onTabSelected(RvItemSub tab, int index) {
        selectedIndex = index;
        List<Psdmxxx> items = null;
        // The code "all" marks the all tab, which shows allItems itself without copying it into
        // filteredItems.
        if (tab.getSslb().equals("all")) {
            items = allItems;
        } else {
            filteredItems.clear();
            for (int i = 0; i < allItems.size(); i++) {
                Psdmxxx item = allItems.get(i);
                if (tab.getSslb().equals(item.getSslb())) {
                    filteredItems.add(item);
                }
            }

            items = filteredItems;
        }
        replaceItems(items);
    }

}
