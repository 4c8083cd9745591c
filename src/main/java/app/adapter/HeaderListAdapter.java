/*
 * Base for RecyclerView lists that show one fixed header object in row 0 followed by a list of
 * detail items, each row bound through data binding. Adapter position p above 0 maps to
 * items.get(p - 1), so getItemCount, getItem and the insert and remove notifications all shift by
 * one. onBindViewHolder sends header holders to bindHeader and item holders to bindItem, then
 * flushes pending bindings. extraItems is a second list that this class only stores for
 * subclasses.
 */
package app.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderListAdapter<M, S> extends RecyclerView.Adapter {
    public M header;
    public List<S> items = new ArrayList<>();
    public List<S> extraItems = new ArrayList<>();

    public Context context;
    public LayoutInflater inflater;

    public HeaderListAdapter(M header) {
        this.header = header;
    }

    // 第 0 项为表头，其余为列表项
    @Override
    public int getItemCount() {
        // A null items list still yields the header row.
        if (items == null) {
            return 1;
        } else {
            return items.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context and inflater are refreshed from the parent on each call, so they stay null until
        // the first holder is created.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, getHeaderLayoutId(), parent, false);
            // The view type is stored on the holder so onBindViewHolder can choose the bind method
            // without looking at the position.
            return new BindingHolder(binding, 0);
        } else {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, getItemLayoutId(), parent, false);
            return new BindingHolder(binding, 1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BindingHolder) {
            BindingHolder bindingHolder = (BindingHolder) holder;
            if (bindingHolder.viewType == 0) {
                bindHeader(bindingHolder.binding);
            } else if (bindingHolder.viewType == 1) {
                // Passes the adapter position, header included; subclasses hand it to getItem,
                // which subtracts one.
                bindItem(bindingHolder.binding, holder.getAdapterPosition());
            } else {
                return;
            }
            bindingHolder.binding.executePendingBindings();
        }
    }

    public M getHeader() {
        return header;
    }

    public List<S> getItems() {
        return items;
    }

    // 位置需减去表头所占的一项
    public S getItem(int position) {
        return items.get(position - 1);
    }

    public List<S> getExtraItems() {
        return extraItems;
    }

    public void setExtraItems(List<S> items) {
        extraItems = items;
    }

    public void removeItem(S item) {
        if (items != null) {
            // indexOf uses equals, so the first equal item is removed. Example: removing items[2]
            // notifies adapter row 3.
            int position = items.indexOf(item);
            if (position != -1) {
                items.remove(position);
                position += 1;
                notifyItemRemoved(position);
            }
        }
    }

    public void addItems(List<S> items) {
        if (items != null && items.size() > 0) {
            // Example: with 4 items, new rows start at adapter position 5, after the header and
            // the 4 existing rows. Null or empty lists are ignored.
            int startIndex = this.items.size() + 1;
            this.items.addAll(items);
            notifyItemRangeInserted(startIndex, items.size());
        }
    }

    /**
     * The given list must not be null; its elements are copied into items. Example: 3 new items
     * appear at adapter positions 1 to 3.
     */
    public void replaceItems(List<S> items) {
        this.items.clear();
        notifyDataSetChanged();
        this.items.addAll(items);
        notifyItemRangeInserted(1, items.size());
    }

    public abstract int getHeaderLayoutId();

    public abstract int getItemLayoutId();

    public abstract void bindHeader(ViewDataBinding binding);

    public abstract void bindItem(ViewDataBinding binding, int position);

    /**
     * Holds a binding with the view type it was inflated for: 0 for the header, 1 for an item.
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;
        public int viewType;

        public BindingHolder(ViewDataBinding binding, int viewType) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewType = viewType;
        }
    }
}
