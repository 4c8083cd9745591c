/*
 * Lists sales (Spxsdjbxx) through BaseListActivity. buildUrl supplies a paged SQL query limited to
 * what the logged-in user may see, and fetchData supplies locally stored records for the user's
 * dlbh. Tapping a row opens it in SellDetailActivity, and the add action leads to
 * SellDetailAddActivity. Database lookups run on plain threads, and results are delivered back on
 * the UI thread.
 */
package com.ixtavio.distribution.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Spxsdjbxx;

import app.adapter.BaseListAdapter;
import app.adapter.SellListAdapter;
import app.baseui.BaseListActivity;
import app.callback.ValueCallback;
import app.config.ServerConfig;

import java.util.List;

public class SellListActivity extends BaseListActivity<Spxsdjbxx> {

    @Override
    public void onItemClick(int position, Spxsdjbxx item) {
        SellDetailActivity.startEdit(this, item);
    }

    @Override
    public void buildUrl(int page, ValueCallback<String> callback) {
        new Thread(() -> {
            String query = null;
            // The admin account sees all records, other users only those of their assigned entries
            if ("RICHA".equals(ServerConfig.loginUser.getYhbh())) {
                query = Spxsdjbxx.querySqlWithAdmin(page);
            } else {
                // Departments permitted to this user come from the local permission table. An
                // empty result means no access: progress is hidden, a toast is shown and the
                // screen closes.
                List<String> bmbh = AppDatabase.getDatabase().getYhbmqxszDao().findBmbhByYhbh(ServerConfig.loginUser.getYhbh());
                if (bmbh.size() > 0) {
                    query = Spxsdjbxx.querySqlWithUser(bmbh, page);
                } else {
                    runOnUiThread(() -> {
                        hideProgress();
                        Toast.makeText(this, "您不具备此功能的使用权限", Toast.LENGTH_SHORT).show();
                        finish();
                    });
                }
            }
            // The callback fires only when a query was built. In the no-permission branch it is
            // never called, and the screen finishes instead.
            if (!TextUtils.isEmpty(query)) {
                String finalQuery = query;
                runOnUiThread(() -> {
                    callback.accept(finalQuery);
                });
            }
        }).start();
    }

    @Override
    public void fetchData(ValueCallback<List<Spxsdjbxx>> callback) {
        new Thread(() -> {
            List<Spxsdjbxx> list = AppDatabase.getDatabase().getSpxsdjbxxDao().findByDlbh(ServerConfig.loginUser.getDlbh());
            runOnUiThread(() -> {
                callback.accept(list);
            });
        }).start();
    }

    @Override
    public void onAddClicked() {
        startActivity(new Intent(this, SellDetailAddActivity.class));
    }

    @Override
    public BaseListAdapter<Spxsdjbxx> createAdapter() {
        return new SellListAdapter(getRecyclerView());
    }

    @Override
    public String getTitleText() {
        return "销售单";
    }

}
