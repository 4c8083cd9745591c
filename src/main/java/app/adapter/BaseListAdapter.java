/*
 * Backs a paged RecyclerView list that binds each row through data binding and asks for more rows
 * as the user scrolls down. Objects of the subclass's item class inflate the subclass layout and
 * are set on the binding variable id returned by getHeader. Null entries, and entries of any other
 * class, show a progress-bar footer instead. The scroll listener calls loadMoreListener.reload
 * when the last visible row is within three of the end, then sets loading so the request is not
 * repeated. loading stays set until finishLoading or setLoading(false), and setNoMore(true) stops
 * further requests; addEmpty and removeEmptyItem add and take away the null footer.
 */
package app.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.ixtavio.distribution.R;

import app.callback.Reloadable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The adapter is raw, so holders are told apart with instanceof in onBindViewHolder rather than by
 * a generic holder type.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter{
    private static final String TAG = "BaseListAdapter";

    /**
     * Called to fetch the next page; while it is null, scrolling never requests more rows and
     * loading is not set.
     */
    public Reloadable loadMoreListener;
    public RecyclerView recyclerView;
    public LayoutInflater inflater;
    public List<T> items = new ArrayList<>();

    public static interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }
    public OnItemClickListener<T> itemClickListener;

    /**
     * Positions recorded by the scroll listener, updated only when dy is zero or positive and only
     * with a LinearLayoutManager.
     */
    public int firstVisibleItem;
    public int lastVisibleItem;
    /**
     * Set to true right after reload is called and left true until finishLoading or
     * setLoading(false), so one page is requested at a time.
     */
    public boolean loading = false;
    public boolean noMore = false;

    /**
     * The layout manager must already be on recyclerView; if it is not a LinearLayoutManager
     * (GridLayoutManager extends it), no scroll listener is added and load-more never fires.
     */
    public BaseListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // 仅仅处理上拉（滑动条向下走）的情况
                    if (dy >= 0) {
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // Threshold example: with 20 rows a request fires once lastVisibleItem
                        // reaches 17, since 20 <= 17 + 3; at 16 it does not, since 20 > 19.
                        if (!noMore && !loading && layoutManager.getItemCount() <= lastVisibleItem + 3) {
                            if (loadMoreListener != null) {
                                Log.d(TAG, "onLoadMore");
                                loadMoreListener.reload();
                                loading = true;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Compared by exact class in getItemViewType, so an object of a subclass of this type is shown
     * as a footer.
     */
    public abstract Class<T> getItemClass();

    public abstract int getItemLayoutId();

    /**
     * Returns the data-binding variable id that each row object is set on, not a layout id.
     */
    public abstract int getHeader();

    /**
     * Called with a row's binding before that row object is set; subclasses override it to set
     * extra variables.
     */
    public void bindHeader(ViewDataBinding binding) { }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void setLoadMoreListener(Reloadable listener) {
        loadMoreListener = listener;
    }

    /**
     * Appends after whatever is already in the list, so a null footer present at that moment ends
     * up mid-list; removeEmptyItem's second pass removes such entries. A null list is ignored.
     */
    public void addItems(List<T> items) {
        Log.d(TAG, "addList: ");
        if (items != null) {
            int start = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    // 在末尾添加一个 null 占位项，显示为加载进度条
    public void addEmpty() {
        Log.d(TAG, "addEmpty: ");
        // The placeholder is added in a posted runnable, so items does not yet contain it when
        // this method returns.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                items.add(null);
                notifyItemInserted(items.size() - 1);
            }
        });
    }

    /**
     * Also removes any footer; noMore and loading keep their values.
     */
    public void clear() {
        Log.d(TAG, "clear: ");
        items.clear();
        notifyDataSetChanged();
    }

    public void finishLoading() {
        loading = false;
    }

    public void setLoading(boolean load) {
        Log.d(TAG, "setLoading: "+ load);
        loading = load;
    }

    /**
     * First removes a trailing null with a single-row animation, then removes any other nulls and
     * refreshes the whole list if one was found. Example: [a, null, b, null] loses position 3,
     * then the null at 1, leaving [a, b].
     */
    public void removeEmptyItem() {
        Log.d(TAG, "removeEmpty: ");
        int len = items.size() - 1;
        if (len >= 0 && items.get(len) == null) {
            items.remove(len);
            notifyItemRemoved(len);
        }

        if (items.removeAll(Collections.singleton(null))) {
            notifyDataSetChanged();
        }
    }

    /**
     * Type 1 is a data row and type 0 a footer; a null or any object whose class differs from
     * getItemClass gets 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) == null ||
                items.get(position).getClass() != getItemClass()) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflater is reassigned from the parent's context on every call.
        inflater = LayoutInflater.from(parent.getContext());
        if(viewType == 1) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, getItemLayoutId(), parent, false);
            return new ItemHolder(binding);
        } else {
            View view = inflater.inflate(R.layout.list_item_load_more, parent, false);
            return new LoadMoreHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadMoreHolder) {
            LoadMoreHolder loadMoreHolder = (LoadMoreHolder) holder;
            loadMoreHolder.progressBar.setIndeterminate(true);
        } else if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // bindHeader runs first, so the variables it sets are already on the binding when bind
            // flushes pending bindings.
            bindHeader(itemHolder.binding);
            itemHolder.bind(getHeader(), items.get(holder.getAdapterPosition()));
            // The listener reads holder.getAdapterPosition() when the click happens, not the position passed to
            // this bind.
            itemHolder.binding.getRoot().setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), items.get(holder.getAdapterPosition()));
                }
            });
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Flushes bindings at once so the row shows its new object during this bind instead of on
         * a later frame.
         */
        public void bind(int headerId, Object item) {
            binding.setVariable(headerId, item);
            binding.executePendingBindings();
        }
    }

    public static class LoadMoreHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            // Expects a view with id progressBar in list_item_load_more; findViewById leaves the
            // field null if the layout lacks it.
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
