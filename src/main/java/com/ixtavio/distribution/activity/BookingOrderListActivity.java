/*
 * Lists booking orders in two stages from a search passed in as the "bookingOrderSearchData"
 * extra. On page 0 a background thread reads the local Jgsz rows, fetches matching BookingOrder2
 * rows over the network, gathers their distinct Pssqdbh values and passes BookingOrder.querySql of
 * that list to loaderCallback on the UI thread. fetchData always answers null. Paging and
 * pull-to-refresh are turned off, and tapping an order opens DistributionDetailActivity with the
 * order attached.
 */
package com.ixtavio.distribution.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ixtavio.distribution.bean.BookingOrder;
import com.ixtavio.distribution.bean.BookingOrder2;
import com.ixtavio.distribution.bean.BookingOrderSearchData;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Jgsz;

import app.adapter.BaseListAdapter;
import app.adapter.BookingOrderAdapter;
import app.baseui.BaseListActivity;
import app.callback.ValueCallback;
import app.util.NetUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// 订货单列表
public class BookingOrderListActivity extends BaseListActivity<BookingOrder> {

    public BookingOrderSearchData searchData;

    @Override
    public BaseListAdapter<BookingOrder> createAdapter() {
        return new BookingOrderAdapter(getRecyclerView());
    }

    @Override
    public void onItemClick(int position, BookingOrder item) {
        Intent intent = new Intent(this, DistributionDetailActivity.class);
        intent.putExtra("BookingOrder", item);
        // SINGLE_TOP with CLEAR_TOP reuses an existing detail page on the back stack instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLoadMoreEnabled(false); // 禁用加载更多
        setRefreshEnabled(false); // 禁用下拉更新
        // The search criteria come from BookingOrderSearchActivity, which only sends them when at
        // least one Jgsz was chosen.
        searchData = (BookingOrderSearchData) getIntent().getSerializableExtra("bookingOrderSearchData");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void buildUrl(int currentPage, final ValueCallback<String> loaderCallback) {
        // Only page 0 builds a query, matching the disabled load-more.
        if(currentPage == 0) {
            new Thread(() -> {
                try {
                    // 读取本地Jgsz列表
                    List<Jgsz> storeDataList = AppDatabase.getDatabase().getJgszDao().getAll();
                    // With no local Jgsz rows there is nothing to filter by, so the page stops
                    // here and loaderCallback is never called.
                    if(storeDataList.size() == 0) {
                        runOnUiThread(() -> {
                            Toast.makeText(this, "配送中心查询为空", Toast.LENGTH_SHORT).show();
                        });
                        hideProgress();
                        return;
                    }

                    // 请求数据
                    List<BookingOrder2> ls = NetUtils.fetchList(BookingOrder2.querySql(searchData, storeDataList), BookingOrder2.class);

                    runOnUiThread(()-> {
                        if (ls.size() == 0) {
                            Toast.makeText(this, "没有查询到相关数据", Toast.LENGTH_SHORT).show();
                            hideProgress();
                            return;
                        }

                        // 收集去重后的Pssqdbh, 拼接为逗号分隔的带引号列表
                        Set<String> distributionNoSet = new HashSet<>();
                        // A HashSet removes repeated Pssqdbh values, so the order of the list
                        // built next is not fixed.
                        for (BookingOrder2 i: ls) distributionNoSet.add(i.getPssqdbh());
                        StringBuilder distributionNoStr = new StringBuilder();
                        List<String> distributionNoList = new ArrayList<>(distributionNoSet);
                        for(int i=0;i<distributionNoList.size(); i++) {
                            String v = distributionNoList.get(i);
                            // Each value is wrapped in single quotes with any inner quote doubled.
                            // The values A1 and B'2 give 'A1','B''2', and a null value is appended
                            // as the text null, giving 'null'.
                            distributionNoStr.append("'").append(v == null ? null : v.replace("'", "''")).append("'");
                            // A comma goes between items but not after the last one.
                            if(i<distributionNoList.size()-1) distributionNoStr.append(",");
                        }

                        // 构建SQL查询
                        hideProgress();
                        loaderCallback.accept(BookingOrder.querySql(distributionNoStr.toString()));
                    });
                } catch (IOException e) {
                    showToast("网络错误: " + e.getMessage());
                    hideProgress();
                }
            }).start();
        }
    }

    @Override
    public void fetchData(ValueCallback<List<BookingOrder>> loaderCallback) {
        // Always passes null.
        loaderCallback.accept(null);
    }

    @Override
    public String getTitleText() {
        return "选择订货单";
    }
}
