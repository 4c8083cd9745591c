/*
 * Lists inventory records of type Pcdjbxx, while BaseListActivity drives paging, the adapter and
 * the add button through the overrides here. buildUrl picks a query based on the login user. The
 * user numbered SUPERUSER gets the admin query, and everyone else gets a query limited to the
 * department numbers found for their Yhbh. A user with no departments is told so and the screen
 * closes. Database reads run on new threads, and every result is handed back through
 * runOnUiThread.
 */
package com.ixtavio.distribution.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Pcdjbxx;

import app.adapter.BaseListAdapter;
import app.adapter.InventoryListAdapter;
import app.baseui.BaseListActivity;
import app.callback.ValueCallback;
import app.config.ServerConfig;

import java.util.List;

public class InventoryListActivity extends BaseListActivity<Pcdjbxx> { // 盘存列表


    @Override
    public String getTitleText() {
        return "盘存";
    }

    @Override
    public void onItemClick(int position, Pcdjbxx data) {
        // Tapping a row opens the detail screen for that existing record, while onAddClicked
        // starts a new one.
        InventoryDetailActivity.startWithRecord(this, data);
    }

    @Override
    public void buildUrl(int currentPage, ValueCallback<String> callback) {
        // 获取查询SQL
        new Thread(() -> {
            // The query stays empty when the user has no department rights. That skips the
            // callback below, so the list is never given a query and the screen closes instead.
            String querySql = "";
            if ("SUPERUSER".equals(ServerConfig.loginUser.getYhbh())) {
                // 管理员可查询全部
                querySql = Pcdjbxx.querySqlWithAdmin(currentPage);
            } else {
                List<String> range = AppDatabase.getDatabase().getYhbmqxszDao().findBmbhByYhbh(ServerConfig.loginUser.getYhbh());
                // Example: two department numbers returned gives a query restricted to those two,
                // built for the requested page.
                if (range.size() > 0) {
                    querySql = Pcdjbxx.querySqlWithUser(range, currentPage);
                } else {
                    // 不具备任何部门权限
                    runOnUiThread(() -> {
                        hideProgress();
                        Toast.makeText(this, "您不具备此功能的使用权限", Toast.LENGTH_SHORT).show();
                        finish();
                    });
                }
            }
            if (!TextUtils.isEmpty(querySql)) {
                // The value is copied into an effectively final local so the UI lambda can capture
                // it.
                String finalQuerySql = querySql;
                runOnUiThread(() -> callback.accept(finalQuerySql));
            }
        }).start();
    }

    @Override
    public void fetchData(ValueCallback<List<Pcdjbxx>> callback) {
        new Thread(() -> {
            // Rows here are filtered by the login user's Dlbh, not by the department range used in
            // buildUrl.
            final List<Pcdjbxx> data = AppDatabase.getDatabase().getPcdjbxxDao().queryByDlbh(ServerConfig.loginUser.getDlbh());
            runOnUiThread(() -> callback.accept(data));
        }).start();
    }

    @Override
    public void onAddClicked() {
        startActivity(new Intent(this, InventoryDetailAddActivity.class));
    }

    @Override
    public BaseListAdapter<Pcdjbxx> createAdapter() {
        return new InventoryListAdapter(getRecyclerView());
    }
}
