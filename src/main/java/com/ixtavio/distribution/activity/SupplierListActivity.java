/*
 * Lets the user search and pick one supplier (Gysjbxx) from the local database. start4 stores a
 * static result callback and launches the screen. loadAdapter reads every supplier on a background
 * thread, then builds the searchable adapter on the UI thread. When a row is tapped, the adapter's
 * select listener passes the supplier to that callback and closes the screen. The base class calls
 * filterMatch to decide which rows stay visible for the typed query.
 */
package com.ixtavio.distribution.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Gysjbxx;

import app.adapter.FilterableListAdapter;
import app.baseui.BaseSearchListActivity;
import app.callback.ValueCallback;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.util.List;

public class SupplierListActivity extends BaseSearchListActivity {

    @Override
    public void loadAdapter(ValueCallback<FilterableListAdapter> adapterCallback) {
        showProgress("加载中...");
        new Thread(() -> {
            List<Gysjbxx> list = AppDatabase.getDatabase().getGysjbxxDao().getAll();
            runOnUiThread(() -> {
                FilterableListAdapter adapter = new SupplierSearchAdapter(this, list);
                // The callback may be null, for example if the screen was opened without start4.
                // The pick is then dropped, but the screen still closes.
                adapter.setItemSelectListener((FilterableListAdapter.ItemSelectListener<Gysjbxx>) gysjbxx -> {
                    if (callback != null) {
                        callback.accept(gysjbxx);
                    }
                    finish();
                });
                adapterCallback.accept(adapter);
                hideProgress();
            });
        }).start();
    }

    @Override
    public String getQueryHint() {
        return "供应商搜索...";
    }

    public static class SupplierSearchAdapter extends FilterableListAdapter<Gysjbxx> {

        public SupplierSearchAdapter(Context context, List<Gysjbxx> items) {
            super(context, items);
        }

        @Override
        public boolean filterMatch(Gysjbxx entry, String query) {
            try {
                // A row matches if the query is a substring of jc or gysmc (case-sensitive), of py
                // (case-insensitive), or of the short pinyin built from gysmc. For example, a name
                // whose short pinyin is "abc" matches the query "ab" even when py is empty.
                return (!TextUtils.isEmpty(entry.getJc()) && entry.getJc().contains(query))
                        || (!TextUtils.isEmpty(entry.getGysmc()) && entry.getGysmc().contains(query))
                        || (!TextUtils.isEmpty(entry.getPy()) && entry.getPy().toLowerCase().contains(query.toLowerCase()))
                        || (!TextUtils.isEmpty(entry.getGysmc()) && PinyinHelper.getShortPinyin(entry.getGysmc()).contains(query));
            } catch (PinyinException e) {
                // Pinyin conversion failed: match on the stored fields only
                Log.e("SupplierListActivity", e.getMessage());
                // Same test minus the computed pinyin.
                return (!TextUtils.isEmpty(entry.getJc()) && entry.getJc().contains(query))
                        || (!TextUtils.isEmpty(entry.getGysmc()) && entry.getGysmc().contains(query))
                        || (!TextUtils.isEmpty(entry.getPy()) && entry.getPy().toLowerCase().contains(query.toLowerCase()));
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflated rows keep their ViewHolder in the view tag, so reused rows skip
                // findViewById.
                convertView = getInflater().inflate(R.layout.list_item_supplier, parent, false);
                holder = new ViewHolder();
                holder.nameView = convertView.findViewById(R.id.tv_name);
                holder.numberView = convertView.findViewById(R.id.tv_number);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Gysjbxx item = getItem(position);
            holder.nameView.setText(item.getGysmc());
            holder.numberView.setText(item.getJc());

            // The listener is set on every bind because a recycled view would otherwise still
            // point at the supplier it showed before.
            convertView.setOnClickListener(v -> onItemSelected(item));

            return convertView;
        }

        public static class ViewHolder {
            public TextView nameView;
            public TextView numberView;
        }
    }

    /**
     * Static, so it is shared by every instance and replaced on each start4 call. It must be set
     * before the screen opens.
     */
    public static ResultCallback<Gysjbxx> callback;

    public static void start4(Context context, ResultCallback<Gysjbxx> callback) {
        SupplierListActivity.callback = callback;
        Intent intent = new Intent(context, SupplierListActivity.class);
        context.startActivity(intent);
    }

}
