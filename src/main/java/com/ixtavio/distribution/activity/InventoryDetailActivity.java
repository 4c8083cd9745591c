/*
 * Shows one Pcdjbxx record and its details, existing or new, and routes bottom-menu and FAB
 * actions to an InventoryHandler. Callers use startWithRecord or startNew, which put the record in
 * the static currentRecord and an enterType extra. createAdapter reads both to build the
 * InventoryDetailAdapter and handler. getMenuItems enables actions from the record's Clzt and
 * Jbby3 values, and an edit-status listener calls refreshMenu as the record changes.
 */
package com.ixtavio.distribution.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.Department;
import com.ixtavio.distribution.bean.DetailMenu;
import com.ixtavio.distribution.db.entity.Pcdjbxx;

import app.baseui.DetailActivity;
import app.adapter.InventoryDetailAdapter;
import app.config.ServerConfig;
import app.distribution.order.BasePresenter;
import app.distribution.order.InventoryHandler;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class InventoryDetailActivity extends DetailActivity {

    /**
     * Shared between the static starters and createAdapter instead of being carried in the intent.
     * enterType 1 needs it set, since createAdapter reads its Pcdbh directly.
     */
    public static Pcdjbxx currentRecord;

    public static void startWithRecord(Context context, Pcdjbxx pcdjbxx) {
        currentRecord = pcdjbxx;

        Intent intent = new Intent(context, InventoryDetailActivity.class);
        intent.putExtra("enterType", 1);//打开已有盘点单
        context.startActivity(intent);
    }

    public static void startNew(Context context, DateTime dateTime, Department department) {
        currentRecord = null;

        Intent intent = new Intent(context, InventoryDetailActivity.class);
        intent.putExtra("enterType", 2);//新增盘点单
        intent.putExtra("dateTime", dateTime);
        intent.putExtra("department", department);
        context.startActivity(intent);
    }

    @Override
    public void showMenuItem(DetailMenu detailMenu) {

        // createAdapter returns null for an enterType other than 1 or 2, and then menu taps do
        // nothing.
        if (getDetailAdapter() == null) {
            return;
        }

        // Names are matched against the labels built in getMenuItems, so a label changed there
        // must be changed here too.
        String strMenuName = detailMenu.getName();
        if ("本地保存".equals(strMenuName)) {
            getDetailAdapter().saveLocal();
        } else if ("在线保存".equals(strMenuName)) {
            getDetailAdapter().saveOnline();
        } else if ("删除盘点".equals(strMenuName)) {
            getDetailAdapter().delete();
        } else if ("审核".equals(strMenuName)) {
            getDetailAdapter().audit();
        } else if ("核对".equals(strMenuName)) {
            getDetailAdapter().check();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getTitleText() {
        return "部门盘点信息";
    }

    @Override
    public void onFabClick() {
        if (getDetailAdapter() != null) {
            getDetailAdapter().onFabClick();
        }
    }

    @Override
    public BasePresenter createAdapter() {

        InventoryHandler adapter = null;

        Intent intent = getIntent();
        if (intent != null) {
            int enterType = intent.getIntExtra("enterType", 0);
            if (enterType == 1) {// 进入盘点单
                // An empty Pcdbh takes the loadLocalDetails path and any other value takes
                // loadRemoteData; both build the adapter and handler the same way.
                if (TextUtils.isEmpty(currentRecord.getPcdbh())) {
                    InventoryDetailAdapter detailAdapter = new InventoryDetailAdapter(currentRecord);
                    getRecyclerView().setAdapter(detailAdapter);
                    adapter = new InventoryHandler(this, detailAdapter);
                    adapter.loadLocalDetails(null);
                } else {
                    InventoryDetailAdapter detailAdapter = new InventoryDetailAdapter(currentRecord);
                    getRecyclerView().setAdapter(detailAdapter);
                    adapter = new InventoryHandler(this, detailAdapter);
                    adapter.loadRemoteData(true, null);
                }
            } else if (enterType == 2) {// 新增盘点单
                DateTime dateTime = (DateTime) getIntent().getSerializableExtra("dateTime");
                Department department = (Department) getIntent().getSerializableExtra("department");

                // A new record starts with Clzt "0", so getMenuItems enables the first three items
                // and shows the FAB. Jsr gets the "登:" prefix before the login user's name.
                currentRecord = new Pcdjbxx();
                currentRecord.setClzt("0");
                currentRecord.setPcbmmc(department.getName());
                currentRecord.setPcbmbh(department.getNumber());
                currentRecord.setPcrq(dateTime);
                currentRecord.setJsr("登:" + ServerConfig.loginUser.getYhmc());
                currentRecord.setClzt("0");
                currentRecord.setDlbh(ServerConfig.loginUser.getDlbh());

                InventoryDetailAdapter detailAdapter = new InventoryDetailAdapter(currentRecord);
                getRecyclerView().setAdapter(detailAdapter);
                adapter = new InventoryHandler(this, detailAdapter);

                setDataSaved(false);
            }
        }

        // Each edit-status change on the record calls refreshMenu, so the menu can follow the
        // record's state.
        if (currentRecord != null) {
            currentRecord.setOnEditStatusChangeListener(this::refreshMenu);
        }

        return adapter;
    }

    @Override
    public ArrayList<DetailMenu> getMenuItems() {
        // Every item starts disabled, and the FAB hidden, until a state check below enables some.
        // Jbby3 "1" is tested after Clzt "0" but before "2" and "1". So a record with Clzt "1" and
        // Jbby3 "1" gets nothing enabled and no FAB, while Clzt "0" still enables menu1 to menu3.
        // Clzt "2" enables only menu5, and any other value, or no record, enables nothing.
        ArrayList<DetailMenu> menus = new ArrayList<>();

        DetailMenu menu1 = new DetailMenu(
                R.drawable.ic_bottom_menu_local_save_2,
                "本地保存", false);
        DetailMenu menu2 = new DetailMenu(
                R.drawable.ic_bottom_menu_online_save_2,
                "在线保存", false);
        DetailMenu menu3 = new DetailMenu(
                R.drawable.ic_bottom_menu_delete_2,
                "删除盘点", false);
        DetailMenu menu4 = new DetailMenu(
                R.drawable.ic_bottom_menu_verity_2,
                "审核", false);
        DetailMenu menu5 = new DetailMenu(
                R.drawable.ic_bottom_menu_post_2,
                "核对", false);

        getFab().setVisibility(View.GONE);

        menus.add(menu1);
        menus.add(menu2);
        menus.add(menu3);
        menus.add(menu4);
        menus.add(menu5);

        // 按处理状态启用菜单，仅状态 "0" 和 "1" 显示浮动按钮
        if (currentRecord != null) {
            if ("0".equals(currentRecord.getClzt())) {
                menu1.setEnable(true);
                menu2.setEnable(true);
                menu3.setEnable(true);
            } else if ("1".equals(currentRecord.getJbby3()))
            {
                return menus;
            } else if ("2".equals(currentRecord.getClzt()))
            {
                menu5.setEnable(true);
                return menus;
            } else if ("1".equals(currentRecord.getClzt())) {
                menu2.setEnable(true);
                menu3.setEnable(true);
                menu4.setEnable(true);
            } else {
                return menus;
            }

            getFab().setVisibility(View.VISIBLE);
        }

        return menus;
    }
}
