/*
 * Loads order detail rows for the two codes received in the launching intent, groups them by ddh
 * into OrderImportItem entries and shows them in a searchable list. loadOrders runs the query from
 * HtddjbxxAndHtddmxxx.querySql through NetUtils, groupByOrder folds the rows into groups, and the
 * groups refill orderItems before the adapter is told to redraw. Tapping a group's import button
 * returns that group to the caller as a RESULT_OK extra named OrderImportItem and closes the
 * screen. The static toStockRecords lets the receiving screen turn a returned group into Shrkdmxxx
 * stock rows.
 */
package com.ixtavio.distribution.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ixtavio.distribution.bean.OrderImportItem;
import com.ixtavio.distribution.db.entity.HtddjbxxAndHtddmxxx;
import com.ixtavio.distribution.db.entity.Shrkdmxxx;

import app.adapter.FilterableListAdapter;
import app.baseui.BaseSearchListActivity;
import app.callback.ValueCallback;
import app.util.ListCallback;
import app.util.NetUtils;
import lib.common.app.widget.OrderGroupView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderImportListActivity extends BaseSearchListActivity {
    /**
     * Handed to the adapter's constructor in loadAdapter; loadOrders refills this same object in
     * place instead of assigning a new list.
     */
    public List<OrderImportItem> orderItems = new ArrayList<>();
    public String departmentCode;
    public String supplierCode;
    public OrderImportAdapter adapter4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent != null) {
            departmentCode = intent.getStringExtra("bmbh");
            supplierCode = intent.getStringExtra("gysbh");
            // Runs only when an intent exists. The query's onSuccess later dereferences adapter4,
            // which is set only in loadAdapter, so loadAdapter must have run before the network
            // reply arrives.
            loadOrders();
        }
    }

    @Override
    public void loadAdapter(ValueCallback<FilterableListAdapter> callback) {
        adapter4 = new OrderImportAdapter(this, orderItems);
        // Selecting a group ends this screen with the group as an extra. PurchasingDetailActivity
        // reads it back with getSerializableExtra under the same key.
        adapter4.setItemSelectListener(orderImportItem -> {
            final Intent intent1 = new Intent();
            intent1.putExtra("OrderImportItem", orderImportItem);
            setResult(RESULT_OK, intent1);
            finish();
        });
        callback.accept(adapter4);
    }

    @Override
    public String getQueryHint() {
        return "采购订单搜索...";
    }

    public final void loadOrders() {
        showProgress("加载中...");
        NetUtils.fetchListAsync(HtddjbxxAndHtddmxxx.querySql(departmentCode, supplierCode)
                , HtddjbxxAndHtddmxxx.class, new ListCallback<HtddjbxxAndHtddmxxx>() {

                    @Override
                    public void onError(Exception e) {
                        hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onSuccess(List<HtddjbxxAndHtddmxxx> items) {
                        hideProgress();
                        orderItems.clear();
                        // Rows are regrouped from scratch on every successful load, so the list
                        // never keeps groups from an earlier query.
                        orderItems.addAll(groupByOrder(items));
                        adapter4.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Groups rows by equal ddh and keeps the groups in the order their first row appears; each
     * group's bz comes from its first row. For rows with ddh A, B, A the result is [A with two
     * rows, B with one row]. Each row is matched by a linear scan of the groups built so far.
     */
    public final List<OrderImportItem> groupByOrder(List<HtddjbxxAndHtddmxxx> items) {
        final List<OrderImportItem> result = new ArrayList<>();
        for (HtddjbxxAndHtddmxxx item : items) {
            boolean isNew = true;
            for (OrderImportItem importItem : result) {
                if (importItem.getDdh().equals(item.getDdh())) {
                    isNew = false;
                    importItem.addItemToList(item);
                    break;
                }
            }
            if (isNew) {
                final OrderImportItem importItem = new OrderImportItem(item.getDdh(), item.getBz());
                importItem.addItemToList(item);
                result.add(importItem);
            }
        }
        return result;
    }

    public static List<Shrkdmxxx> toStockRecords(OrderImportItem orderImportItem) {
        final List<Shrkdmxxx> items = new ArrayList<>();
        for (HtddjbxxAndHtddmxxx e : orderImportItem.getList()) {
            Shrkdmxxx stock = new Shrkdmxxx();
            stock.setYclbh(e.getYclbh());
            stock.setYclmc(e.getYclmc());
            stock.setSslb(e.getSslb());
            stock.setGg(e.getGg());
            stock.setTm(e.getTm());
            stock.setDw(e.getDw());
            // Every converted row gets a dwzhl of 1 and copies the order's dhj into cgjg, jyfjj
            // and mxby4.
            stock.setDwzhl(1);
            stock.setDhsl(e.getDhsl());
            // dbzsl is dhsl minus mxby3, rounded half-up to four decimals; for example, 10 and 2.5
            // give 7.5. Rounding through BigDecimal trims binary noise from the double conversion
            // (such as 0.10000000149) before the value goes back to float. cgsl then takes the
            // same value.
            stock.setDbzsl(BigDecimal.valueOf((double) e.getDhsl())
                    .subtract(BigDecimal.valueOf(e.getMxby3())).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue());
            stock.setCgsl(stock.getDbzsl());
            stock.setCgjg(e.getDhj());
            stock.setJyfjj(e.getDhj());
            stock.setMxby4(e.getDhj());
            stock.setPy(e.getPy());
            // Called only after all other fields of the row are filled in.
            stock.computeXj();
            items.add(stock);
        }
        return items;
    }

    public class OrderImportAdapter extends FilterableListAdapter<OrderImportItem> {

        public OrderImportAdapter(Context context, List<OrderImportItem> items) {
            super(context, items);
        }

        @Override
        public boolean filterMatch(OrderImportItem item, String filter) {
            // 只匹配第一条明细
            Iterator<HtddjbxxAndHtddmxxx> iterator = item.getList().iterator();
            if (iterator.hasNext()) {
                HtddjbxxAndHtddmxxx e = iterator.next();
                if ((!TextUtils.isEmpty(e.getTm()) && e.getTm().contains(filter))
                        || (!TextUtils.isEmpty(e.getYclmc()) && e.getYclmc().contains(filter))
                        || (!TextUtils.isEmpty(e.getDdh()) && e.getDdh().contains(filter)))
                    return true;
            }
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is built on each call and convertView is ignored. The expanded flag lives
            // on the OrderImportItem, so it survives the view being rebuilt.
            final OrderGroupView groupView = new OrderGroupView(getContext(), getItem(position));
            groupView.setOnHeaderClickListener(() -> {
                OrderImportItem importItem = getItem(position);
                // Toggles the item's flag first and then copies it onto the view, so the item
                // stays the source of the expanded state.
                importItem.setExpanded(!importItem.isExpanded());
                groupView.setExpanded(importItem.isExpanded());
            });
            groupView.setOnImportButtonClickListener(() ->
                    onItemSelected(getItem(position)));
            groupView.bind();

            return groupView;
        }
    }
}
