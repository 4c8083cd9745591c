/*
 * Builds one collapsible order group from an ItemOrderImportBinding for the header and one
 * HtdDetailItemBinding per order row, with the rows placed in layoutOne. The constructor only
 * inflates the header. bind() must be called to fill the header and rows, and called again
 * whenever orderImportItem changes. Header and import clicks are passed to listeners the caller
 * sets, and the caller decides what expanding or importing does.
 */
package lib.common.app.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.OrderImportItem;
import com.ixtavio.distribution.db.entity.HtddjbxxAndHtddmxxx;

import app.ui.binding.HtdDetailItemBinding;
import app.ui.binding.ItemOrderImportBinding;

/**
 * One purchase order of the import list: a header with the order number, an arrow and an import
 * button, over the order's rows, which are shown only while expanded.
 */
public class OrderGroupView extends LinearLayout {

    public OrderImportItem orderImportItem;
    public ItemOrderImportBinding binding;

    public OrderGroupView(Context context, OrderImportItem orderImportItem) {
        super(context);
        this.orderImportItem = orderImportItem;
        setOrientation(VERTICAL);
        // Inflated without attaching and then added, so the group's only direct child is the
        // header binding's root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_order_import_main, this, false);
        addView(binding.getRoot());
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        // Each call replaces the previous listener. A header click changes nothing here by itself,
        // so the caller must call setExpanded or bind to toggle the rows.
        binding.layoutTwo.setOnClickListener(v -> listener.onHeaderClick());
    }

    public void setOnImportButtonClickListener(OnImportButtonClickListener listener) {
        binding.submitButton.setOnClickListener(v -> listener.onImportButtonClick());
    }

    public void setExpanded(boolean expanded) {
        binding.layoutOne.setVisibility(expanded ? VISIBLE : GONE);
        // The arrow points right while collapsed and down while expanded.
        binding.iconView.setRotation(expanded ? 90 : 0);
    }

    public void bind() {
        binding.setOrderImportItem(orderImportItem);
        // Old rows are cleared first, so repeated bind calls don't pile up duplicate rows.
        binding.layoutOne.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (HtddjbxxAndHtddmxxx row : orderImportItem.getList()) {
            HtdDetailItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.list_item_order_import_item, binding.layoutOne, false);
            itemBinding.setHtddOrder(row);
            // Runs the row's bindings now instead of on the next frame, so its texts are in place
            // as soon as bind returns.
            itemBinding.executePendingBindings();
            binding.layoutOne.addView(itemBinding.getRoot());
        }
        // Visibility comes from the item's own expanded flag, so a rebound group keeps the state
        // the caller stored there.
        setExpanded(orderImportItem.isExpanded());
        binding.executePendingBindings();
    }

    public interface OnHeaderClickListener {
        void onHeaderClick();
    }

    public interface OnImportButtonClickListener {
        void onImportButtonClick();
    }
}
