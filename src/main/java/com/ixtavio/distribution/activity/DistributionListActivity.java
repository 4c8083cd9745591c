/*
 * Lists distribution documents, drawing on two sources: a server query string built by buildUrl
 * and local rows loaded by fetchData. buildUrl picks an unrestricted query for one hard-coded user
 * number; for any other user it limits the query to the departments that user is granted in the
 * local permission table. A user with no granted departments gets a permission toast, and the
 * screen closes. Tapping a row opens the existing document, and the add action opens the form for
 * a new one.
 */
package com.ixtavio.distribution.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Psdjbxx;

import app.adapter.BaseListAdapter;
import app.adapter.DistributionListAdapter;
import app.baseui.BaseListActivity;
import app.callback.ValueCallback;
import app.config.ServerConfig;

import java.util.List;

public class DistributionListActivity extends BaseListActivity<Psdjbxx> {

    @Override
    public void onItemClick(int page, Psdjbxx item) {
        DistributionDetailActivity.startExistingRecord(this, item);
    }

    @Override
    public void buildUrl(int page, ValueCallback<String> callback) {
        // Database work runs on a new thread, and results go back through runOnUiThread, so the
        // callback always runs on the UI thread.
        new Thread(() -> {
            String sql = null;
            if ("RICHA".equals(ServerConfig.loginUser.getYhbh())) {
                sql = Psdjbxx.querySqlWithAdmin(page);
            } else {
                List<String> bms =  AppDatabase.getDatabase().getYhbmqxszDao().findBmbhByYhbh(ServerConfig.loginUser.getYhbh());
                // With no granted departments, sql stays null, so the callback below is never
                // called and the closing screen gets no query.
                if (bms.size() > 0) {
                    sql = Psdjbxx.querySqlWithUser(bms, page);
                } else {
                    runOnUiThread(() -> {
                        hideProgress();
                        Toast.makeText(this, "您不具备此功能的使用权限", Toast.LENGTH_SHORT).show();
                        finish();
                    });
                }
            }

            if (!TextUtils.isEmpty(sql)) {
                // The lambda needs an effectively final copy of sql, which was reassigned in the
                // branches above.
                String finalSql = sql;
                runOnUiThread(() -> callback.accept(finalSql));
            }

        }).start();
    }

    @Override
    public void fetchData(ValueCallback<List<Psdjbxx>> callback) {
        new Thread(() -> {
            // Local rows are filtered by the logged-in user's Dlbh, the same value
            // DistributionDetailActivity2 writes into the documents it creates.
            List<Psdjbxx> list = AppDatabase.getDatabase().getPsdjbxxDao().queryByDlbh(ServerConfig.loginUser.getDlbh());
            runOnUiThread(() -> callback.accept(list));
        }).start();
    }

    @Override
    public void onAddClicked() {
        Intent intent = new Intent(this, DistributionDetailAddActivity.class);
        startActivity(intent);
    }

    @Override
    public BaseListAdapter<Psdjbxx> createAdapter() {
        return new DistributionListAdapter(getRecyclerView());
    }

    @Override
    public String getTitleText() {
        return "配送单";
    }
}
