/*
 * Lets the user search and pick a customer from the local database and hand the pick to a static
 * callback. loadAdapter reads the customers on a background thread: user login "0000" sees every
 * Khjbxx row, and any other user sees only customers found by the department codes mapped to that
 * user in Yhbmqxsz. The filterable adapter is built on the UI thread. Choosing a row calls the
 * callback set by start3 and closes the page. The callback is static and is not cleared when the
 * page closes.
 */
package com.ixtavio.distribution.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import android.databinding.DataBindingUtil;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Khjbxx;
import com.ixtavio.distribution.db.entity.Yhbmqxsz;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import app.adapter.FilterableListAdapter;
import app.baseui.BaseSearchListActivity;
import app.callback.ValueCallback;
import app.config.ServerConfig;
import app.ui.binding.CustomerBinding;

import java.util.ArrayList;
import java.util.List;

public class CustomerListActivity extends BaseSearchListActivity {

    // 客户搜索
    public static class CustomerSearchAdapter extends FilterableListAdapter<Khjbxx> {
        public CustomerSearchAdapter(Context context, List<Khjbxx> list) {
            super(context, list);
        }

        /**
         * Matches on code, name or stored py (py in lower case), then on the initials-pinyin of
         * the name; code and name tests are case-sensitive.
         */
        @Override
        public boolean filterMatch(Khjbxx item, String text) {
            try {
                return (!TextUtils.isEmpty(item.getKhbh()) && item.getKhbh().contains(text))
                        || (!TextUtils.isEmpty(item.getKhmc()) && item.getKhmc().contains(text))
                        || (!TextUtils.isEmpty(item.getPy()) && item.getPy().toLowerCase().contains(text.toLowerCase()))
                        || PinyinHelper.getShortPinyin(item.getKhmc()).contains(text);
            }
            catch ( PinyinException e ) {
                // If pinyin conversion throws, the message is logged and only the three field
                // checks decide the match.
                Log.e("CustomerListActivity", e.getMessage());
                return (!TextUtils.isEmpty(item.getKhbh()) && item.getKhbh().contains(text))
                        || (!TextUtils.isEmpty(item.getKhmc()) && item.getKhmc().contains(text))
                        || (!TextUtils.isEmpty(item.getPy()) && item.getPy().toLowerCase().contains(text.toLowerCase()));
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CustomerBinding binding;
            View view;
            // The binding is kept in the row view's tag, so a recycled view gets it back without
            // inflating again.
            if (convertView == null) {
                binding = DataBindingUtil.inflate(getInflater(), R.layout.list_item_customer, parent, false);
                view = binding.getRoot();
                view.setTag(binding);
            } else {
                view = convertView;
                binding = (CustomerBinding) view.getTag();
            }
            Khjbxx current = getItem(position);
            binding.setCustomer(current);
            binding.executePendingBindings();
            // The listener looks the item up by position when clicked, not when the row is bound.
            view.setOnClickListener(v -> onItemSelected(getItem(position)));
            return view;
        }
    }

    /**
     * 客户选择回调
     */
    public static ResultCallback<Khjbxx> selectionCallback;

    public static void start3(Context context, ResultCallback<Khjbxx> callback) {
        selectionCallback = callback;
        Intent intent = new Intent(context, CustomerListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void loadAdapter(final ValueCallback<FilterableListAdapter> callback) {
        showProgress("加载中...");
        new Thread(() -> {
            AppDatabase database = AppDatabase.getDatabase();
            List<Khjbxx> localList = new ArrayList<>();

            List<Khjbxx> itemList;
            // Only the exact login code "0000" loads all customers.
            if("0000".equals(ServerConfig.loginUser.getDlbh())) { // 登录编号为0000时读取全部客户
                itemList = database.getKhjbxxDao().getAll();
            } else { // 否则按当前用户对应的部门编号读取
                // Collects the bmbh of every Yhbmqxsz row whose yhbh equals the user's. For rows
                // (U1,B1), (U2,B2), (U1,B3) and user U1 the list is [B1, B3].
                List<String> djmdbhList = new ArrayList<>();
                List<Yhbmqxsz> yhbmqxszList = database.getYhbmqxszDao().loadAll();
                for(Yhbmqxsz i: yhbmqxszList) {
                    if(ServerConfig.loginUser.getYhbh().equals(i.getYhbh())) {
                        djmdbhList.add(i.getBmbh());
                    }
                }
                itemList = database.getKhjbxxDao().findByCodes(djmdbhList);
            }
            localList.addAll(itemList);
            runOnUiThread(() -> {
                CustomerSearchAdapter adapter = new CustomerSearchAdapter(this, localList);
                adapter.setItemSelectListener(current -> {
                    // With no callback set, the pick is dropped but the page still closes.
                    if(selectionCallback != null) {
                        selectionCallback.accept(current);
                    }
                    finish();
                });
                callback.accept(adapter);
                hideProgress();
            });
        }).start();
    }

    @Override
    public String getQueryHint() {
        return "客户搜索...";
    }
}
