/*
 * Shows a row of checkable text tabs, one per RvItemSub, labelled by getLbmc and checked from
 * isCheck, and reports the tapped tab and its index to an OnTabSelectListener.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.RvItemSub;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.TabViewHolder> {

    /**
     * The caller's list is held as given, so changes to it show once the adapter is notified; a
     * null list gives zero tabs.
     */
    public List<RvItemSub> tabs;

    public OnTabSelectListener tabListener;

    public SubCategoryAdapter(List<RvItemSub> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getItemCount() {
        return tabs == null ? 0 : tabs.size();
    }

    public void setTabListener(OnTabSelectListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        holder.tabText.setText(tabs.get(position).getLbmc());
        holder.tabText.setChecked(tabs.get(position).isCheck());
        // The handler uses the position passed to this bind, and tabListener must be set before
        // any tab is tapped.
        holder.tabText.setOnClickListener(v -> {
            tabListener.onTabSelected(tabs.get(position), position);
        });
    }

    @Override
    public SubCategoryAdapter.TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout parameters on the root of recy_item are not
        // applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recy_item, null);
        return new TabViewHolder(v);
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {

        public CheckedTextView tabText;

        public TabViewHolder(View itemView) {
            super(itemView);
            // Expects a CheckedTextView with id ctv in recy_item.
            tabText = itemView.findViewById(R.id.ctv);
        }
    }

    public interface OnTabSelectListener {
        void onTabSelected(RvItemSub tab, int index);
    }

}
