/*
 * Lists BookingOrder2 rows for store order handling. On page 0 a background thread checks that
 * local Jgsz rows exist, then builds the query from the "bookingOrderSearchData" extra when
 * present, else passes the raw "sql" extra; with neither, loaderCallback is never called. Leaving
 * the page always sets result code 200 and finishes. The search menu item opens
 * DistributionQueryActivity and closes this page, and tapping a row opens
 * DistributionDetailActivity2.
 */
package com.ixtavio.distribution.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.BookingOrder2;
import com.ixtavio.distribution.bean.BookingOrderSearchData;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Jgsz;

import app.adapter.BaseListAdapter;
import app.adapter.BookingOrder2Adapter;
import app.baseui.BaseListActivity;
import app.callback.ValueCallback;

import java.util.List;

public class BookingOrderListActivity2 extends BaseListActivity<BookingOrder2> {
    /**
     * The adapter created by createAdapter, kept so it can be reached from elsewhere.
     */
    public BookingOrder2Adapter adapter3;

    @Override
    public void onBackPressed() {
        // Result code 200 is set on every exit; the super back handling is not called.
        setResult(200); // 退出时回传结果
        finish();
    }

    @Override
    public BaseListAdapter<BookingOrder2> createAdapter() {
        return adapter3 = new BookingOrder2Adapter(getRecyclerView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLoadMoreEnabled(false); // 禁用加载更多
        setRefreshEnabled(false); // 禁用下拉更新
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other menu item, including the up arrow, goes through onBackPressed and so also
        // finishes with result 200.
        if(item.getItemId()== R.id.action_search) {
            startActivity(new Intent(this, DistributionQueryActivity.class));
            finish();
        }
        else onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(int position, BookingOrder2 item) {
        Intent intent = new Intent(this, DistributionDetailActivity2.class);
        intent.putExtra("BookingOrder", item);
        // Reuses an existing detail page on the back stack instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void buildUrl(int currentPage, ValueCallback<String> loaderCallback) {
        if(currentPage == 0) {
            new Thread(() -> {
                // 读取本地Jgsz列表
                List<Jgsz> storeDataList = AppDatabase.getDatabase().getJgszDao().getAll();
                // With no Jgsz rows only a toast is shown, and loaderCallback is not called.
                if(storeDataList.size() == 0) {
                    runOnUiThread(() -> {
                        Toast.makeText(this, "配送中心查询为空", Toast.LENGTH_SHORT).show();
                    });
                    return;
                }

                // 优先使用搜索条件, 否则使用传入的SQL
                BookingOrderSearchData searchData = (BookingOrderSearchData) getIntent().getSerializableExtra("bookingOrderSearchData");
                String sql = getIntent().getStringExtra("sql");
                // Search data wins over the sql extra; an empty or missing sql string is ignored.
                if(searchData != null) {
                    loaderCallback.accept(BookingOrder2.querySql(searchData, storeDataList));
                } else if(!TextUtils.isEmpty(sql)) {
                    loaderCallback.accept(sql);
                }
            }).start();
        }
    }

    @Override
    public void fetchData(ValueCallback<List<BookingOrder2>> loaderCallback) {
        // Always passes null.
        loaderCallback.accept(null);
    }

    @Override
    public String getTitleText() {
        return "门店叫货单办理";
    }
}
