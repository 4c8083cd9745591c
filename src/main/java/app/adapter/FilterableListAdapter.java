/*
 * Base for AdapterView adapters whose rows can be narrowed by a text query through the Android
 * Filter framework. On the first filtering pass the inner ListFilter copies data into
 * filteredData; every later pass filters that copy with the subclass's filterMatch, and
 * publishResults replaces data with the result, so getCount and getItem see only the matches. A
 * null or empty query restores a full copy of the snapshot. Subclasses supply getView and
 * filterMatch, and onItemSelected forwards a chosen row to itemSelectListener when one is set.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterableListAdapter<T> extends BaseAdapter implements Filterable {

    /**
     * Rows now shown; each filter result replaces it, so after filtering it is no longer the list
     * passed to the constructor.
     */
    public List<T> data;

    public LayoutInflater inflater;

    public Context context;

    public ListFilter filter;
    /**
     * Snapshot of data taken on the first filter pass and not refreshed by this class afterwards;
     * null until then.
     */
    public ArrayList<T> filteredData;
    /**
     * Guards copies of filteredData, since performFiltering runs on the Filter's worker thread
     * while other methods run on the UI thread.
     */
    public final Object lock = new Object();
    public ItemSelectListener<T> itemSelectListener;


    public FilterableListAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public void setItemSelectListener(ItemSelectListener<T> listener) {
        this.itemSelectListener = listener;
    }

    public void onItemSelected(T item) {
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(item);
        }
    }

    public abstract boolean filterMatch(T value, String filterText);

    public LayoutInflater getInflater() {
        return inflater;
    }

    public List<T> getData() {
        return data;
    }

    //过滤过后返回备份的原始数据，否则返回当前数据
    public List<T> getVisibleData() {
        return filteredData == null ? data : filteredData;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused, so every query goes through one ListFilter and its
        // single snapshot.
        if (filter == null)
            filter = new ListFilter();
        return filter;
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same row gets a different id once filtering drops rows before
        // it.
        return position;
    }

    public interface ItemSelectListener<T> {
        void onItemSelected(T item);
    }

    public class ListFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            //过滤结果
            FilterResults results = new FilterResults();
            //首次过滤时备份源数据
            if (filteredData == null) {
                synchronized (lock) {
                    filteredData = new ArrayList<T>(data);
                }
            }
            // TextUtils.isEmpty is true for null as well as for "", so both return a fresh copy of
            // the whole snapshot.
            if (TextUtils.isEmpty(constraint)) {
                //创建集合
                ArrayList<T> list;
                synchronized (lock) {
                    list = new ArrayList<T>(filteredData);
                }
                results.values = list;
                results.count = list.size();
            } else {
                //创建集合
                ArrayList<T> list;
                synchronized (lock) {
                    list = new ArrayList<T>(filteredData);
                }
                //用来存储过滤后的数据
                ArrayList<T> newValues = new ArrayList<T>();
                for (int i = 0; i < list.size(); i++) {
                    T value = list.get(i);
                    //依次筛选
                    if (FilterableListAdapter.this.filterMatch(value, constraint.toString())) {
                        newValues.add(value);
                    }
                }
                //赋值给过滤结果
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            //赋值给显示数据
            data = (List<T>) results.values;
            // An empty result calls notifyDataSetInvalidated rather than notifyDataSetChanged,
            // marking the attached view's data as invalid.
            if (results.count > 0) {
                //通知数据发生了改变
                notifyDataSetChanged();
            } else {
                //通知数据失效
                notifyDataSetInvalidated();
            }
        }
    }

}
