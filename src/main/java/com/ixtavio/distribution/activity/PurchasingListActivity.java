/*
 * Lists purchase records (Shrkdjbxx). buildUrl picks the remote query for the current user,
 * fetchData reads local records for the logged-in user's dlbh, and taps open
 * PurchasingDetailActivity for an existing or new record. Both lookups run on a worker thread and
 * hand their results back on the UI thread.
 */
package com.ixtavio.distribution.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Shrkdjbxx;

import app.adapter.BaseListAdapter;
import app.adapter.PurchasingListAdapter;
import app.baseui.BaseListActivity;
import app.callback.ValueCallback;
import app.config.ServerConfig;

import java.util.List;

public class PurchasingListActivity extends BaseListActivity<Shrkdjbxx> {

    @Override
    public void onItemClick(int position, Shrkdjbxx item) {
        PurchasingDetailActivity.startWithPurchase(this, item);
    }

    @Override
    public void buildUrl(int page, ValueCallback<String> callback) {
        new Thread(() -> {
            // Yhbh RICHA gets the unrestricted query. Other users are limited to the bmbh values
            // stored for them in the local database.
            String sql = null;
            if ("RICHA".equals(ServerConfig.loginUser.getYhbh())) {
                sql = Shrkdjbxx.querySqlWithAdmin(page);
            } else {
                List<String> checker = AppDatabase.getDatabase().getYhbmqxszDao()
                        .findBmbhByYhbh(ServerConfig.loginUser.getYhbh());
                if (checker.size() > 0) {
                    sql = Shrkdjbxx.querySqlWithUser(checker, page);
                } else {
                    // With no such values, the screen closes with a notice and sql stays null, so
                    // the callback below is never called.
                    runOnUiThread(() -> {
                        hideProgress();
                        Toast.makeText(PurchasingListActivity.this, "您不具备此功能的使用权限", Toast.LENGTH_SHORT).show();
                        finish();
                    });
                }
            }
            if (!TextUtils.isEmpty(sql)) {
                final String finalSql = sql;
                // Copied into a final local because sql is reassigned above, and the lambda can
                // only capture effectively final variables.
                runOnUiThread(() -> callback.accept(finalSql));
            }
        }).start();
    }

    @Override
    public void fetchData(ValueCallback<List<Shrkdjbxx>> callback) {
        new Thread(() -> {
            // Loads the records stored locally for the logged-in user's dlbh.
            final List<Shrkdjbxx> dbData = AppDatabase.getDatabase().getShrkdjbxxDao()
                    .queryByDlbh(ServerConfig.loginUser.getDlbh());
            runOnUiThread(() -> callback.accept(dbData));
        }).start();
    }

    @Override
    public void onAddClicked() {
        PurchasingDetailActivity.startForNewPurchase(this);
    }

    @Override
    public BaseListAdapter<Shrkdjbxx> createAdapter() {
        return new PurchasingListAdapter(getRecyclerView());
    }

    @Override
    public String getTitleText() {
        return "采购单";
    }
}
