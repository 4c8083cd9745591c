/*
 * Lists Shrkdjbxx records matching the GodownEntrySearchData passed in the intent, with paging and
 * refresh turned off. buildUrl builds the query text on a background thread and hands it back on
 * the UI thread. The ADMIN01 user gets an unrestricted query, and other users get one limited to
 * the department numbers stored in Yhbmqxsz for them. Tapping a row opens
 * DistributionDetailActivity with that record.
 */
package com.ixtavio.distribution.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixtavio.distribution.bean.GodownEntrySearchData;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Shrkdjbxx;

import app.baseui.BaseListActivity;
import app.adapter.BaseListAdapter;
import app.adapter.GodownEntryListAdapter;
import app.callback.ValueCallback;
import app.config.ServerConfig;

import java.util.List;

public class GodownEntryListActivity extends BaseListActivity<Shrkdjbxx> {

    public GodownEntrySearchData searchData;

    @Override
    public void onItemClick(int position, Shrkdjbxx shrkdjbxx) {
        Intent intent = new Intent(this, DistributionDetailActivity.class);
        intent.putExtra("Shrkdjbxx", shrkdjbxx);
        // With CLEAR_TOP plus SINGLE_TOP, an existing DistributionDetailActivity in the task is
        // reused: screens above it are removed and it receives this intent, instead of a second
        // copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void buildUrl(int page, ValueCallback<String> callback) {
        // Only page 0 builds a query; other pages never call back, which matches load-more being
        // turned off in onCreate.
        if (page == 0) {
            new Thread(() -> {

                String sql = null;

                //管理员不限制部门，其他用户按部门权限限制
                if("ADMIN01".equals(ServerConfig.loginUser.getYhbh())) {
                     sql = Shrkdjbxx.queryClzt2SqlWithAdmin(searchData);
                }else{
                    List<String> pcbmwlfszxList = AppDatabase.getDatabase().getYhbmqxszDao()
                            .findBmbhByYhbh(ServerConfig.loginUser.getYhbh());

                    // A user with no department rows gets a message and the screen closes; the
                    // return skips the callback, so no query runs.
                    if(pcbmwlfszxList.size()>0) {
                        sql = Shrkdjbxx.queryClzt2SqlWithUser(pcbmwlfszxList,searchData);
                    }else {
                        //没有权限，提示并关闭
                        runOnUiThread(() -> {
                            hideProgress();
                            Toast.makeText(this, "您不具备此功能的使用权限", Toast.LENGTH_SHORT).show();
                            finish();
                        });

                        return;
                    }
                }
                if(!TextUtils.isEmpty(sql)) {
                    String finalSql = sql;
                    runOnUiThread(() -> callback.accept(finalSql));
                }
            }).start();
        }
    }

    @Override
    public void fetchData(ValueCallback<List<Shrkdjbxx>> callback) {
        callback.accept(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLoadMoreEnabled(false);
        setRefreshEnabled(false);

        searchData = (GodownEntrySearchData) getIntent().getSerializableExtra("GodownEntrySearchData");
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseListAdapter<Shrkdjbxx> createAdapter() {
        return new GodownEntryListAdapter(getRecyclerView());
    }

    @Override
    public String getTitleText() {
        return "选择采购单";
    }
}
