/*
 * Opens one sale (Spxsdjbxx) for viewing or editing, either an existing record handed over by
 * startEdit or a new one assembled from the department, customer and date passed by
 * startWithDepartment. Both entry points store the sale in the static currentSell field before the
 * activity starts. createAdapter then binds that sale to a SellDetailAdapter and wraps it in a
 * SellHandler. The bottom menu actions and the floating button are forwarded to that handler.
 * getMenuItems decides which actions are enabled from the sale's clzt and jbby2 fields, and is
 * re-run whenever the sale reports an edit-status change.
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
import com.ixtavio.distribution.db.entity.Khjbxx;
import com.ixtavio.distribution.db.entity.Spxsdjbxx;

import app.adapter.SellDetailAdapter;
import app.baseui.DetailActivity;
import app.config.ServerConfig;
import app.distribution.order.BasePresenter;
import app.distribution.order.SellHandler;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class SellDetailActivity extends DetailActivity {

    /**
     * Starts the activity in new-sale mode (enterType 2). The extra keys must match the ones
     * createAdapter reads back, and the objects must be Serializable because they are read with
     * getSerializableExtra and cast.
     */
    public static void startWithDepartment(Context context, Department department, Khjbxx khjbxx,
                                           DateTime dateTime) {
        Intent intent = new Intent(context, SellDetailActivity.class);
        intent.putExtra("enterType", 2);
        intent.putExtra("department", department);
        intent.putExtra("khjbxx", khjbxx);
        intent.putExtra("dateTime", dateTime);
        context.startActivity(intent);
    }

    /**
     * Shared between the static starters and the activity instance. In edit mode the intent
     * carries no sale, so createAdapter depends on startEdit having set this field first. New-sale
     * mode overwrites it, and getMenuItems reads it.
     */
    public static Spxsdjbxx currentSell;

    public static void startEdit(Context context, Spxsdjbxx sell) {
        currentSell = sell;
        Intent intent = new Intent(context, SellDetailActivity.class);
        intent.putExtra("enterType", 1);
        context.startActivity(intent);
    }

    @Override
    public void showMenuItem(DetailMenu menu) {
        if (getDetailAdapter() == null) {
            return;
        }
        String name = menu.getName();
        if ("本地保存".equals(name)) {
            getDetailAdapter().saveLocal();
        } else if ("在线保存".equals(name)) {
            getDetailAdapter().saveOnline();
        } else if ("删除销售".equals(name)) {
            getDetailAdapter().delete();
        } else if ("审核".equals(name)) {
            getDetailAdapter().audit();
        } else if ("核对".equals(name)) {
            getDetailAdapter().check();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getTitleText() {
        return "客户销售";
    }

    @Override
    public void onFabClick() {
        if (getDetailAdapter() != null) {
            getDetailAdapter().onFabClick();
        }
    }

    @Override
    public BasePresenter createAdapter() {
        Intent intent = getIntent();
        SellHandler adapter = null;
        if (intent != null) {
            // 1: open an existing sale, 2: create a new sale from the chosen department, customer and date
            int enterType = intent.getIntExtra("enterType", 0);
            // An existing sale with an empty xsdh has its details rebuilt through reloadDetails.
            // Any other existing sale is loaded through loadRemoteData. In both cases the adapter
            // is attached to the RecyclerView before the handler is created around it.
            if (enterType == 1) {
                if (TextUtils.isEmpty(currentSell.getXsdh())) {
                    SellDetailAdapter detailAdapter = new SellDetailAdapter(currentSell);
                    getRecyclerView().setAdapter(detailAdapter);
                    adapter = new SellHandler(this, detailAdapter);
                    adapter.reloadDetails(null);
                } else {
                    SellDetailAdapter detailAdapter = new SellDetailAdapter(currentSell);
                    getRecyclerView().setAdapter(detailAdapter);
                    adapter = new SellHandler(this, detailAdapter);
                    adapter.loadRemoteData(true, null);
                }
            } else if (enterType == 2) {
                Department department = (Department) intent.getSerializableExtra("department");
                Khjbxx khjbxx = (Khjbxx) intent.getSerializableExtra("khjbxx");
                DateTime dateTime = (DateTime) intent.getSerializableExtra("dateTime");
                // The new sale takes department number and name, customer fields and price level
                // from the picked objects, and user fields from ServerConfig.loginUser. clzt "0"
                // makes getMenuItems enable local save, online save and delete.
                currentSell = new Spxsdjbxx();
                currentSell.setBmbh(department.getNumber());
                currentSell.setBmmc(department.getName());
                currentSell.setKhmc(khjbxx.getKhmc());
                currentSell.setKhbh(khjbxx.getKhbh());
                currentSell.setKhdj(khjbxx.getDj());
                currentSell.setSsqy(khjbxx.getSsqy());
                currentSell.setXsrq(dateTime);
                currentSell.setJsr("登:" + ServerConfig.loginUser.getYhmc());
                currentSell.setYhmc(ServerConfig.loginUser.getYhmc());
                currentSell.setClzt("0");
                currentSell.setSfzf("1");
                currentSell.setDlbh(ServerConfig.loginUser.getDlbh());
                SellDetailAdapter detailAdapter = new SellDetailAdapter(currentSell);
                getRecyclerView().setAdapter(detailAdapter);
                adapter = new SellHandler(this, detailAdapter);
                // A freshly built sale has not been persisted yet, so it is flagged as unsaved.
                setDataSaved(false);
            }
        }
        if (currentSell != null) {
            // Ties edits on the sale to refreshMenu, so the enabled actions follow state changes
            // without reopening the screen.
            currentSell.setOnEditStatusChangeListener(this::refreshMenu);
        }
        return adapter;
    }

    @Override
    public ArrayList<DetailMenu> getMenuItems() {
        ArrayList<DetailMenu> menuItems = new ArrayList<>();
        DetailMenu localSaveMenu = new DetailMenu(R.drawable.ic_bottom_menu_local_save_2, "本地保存", false);
        DetailMenu onlineSaveMenu = new DetailMenu(R.drawable.ic_bottom_menu_online_save_2, "在线保存", false);
        DetailMenu deleteMenu = new DetailMenu(R.drawable.ic_bottom_menu_delete_2, "删除销售", false);
        DetailMenu auditMenu = new DetailMenu(R.drawable.ic_bottom_menu_verity_2, "审核", false);
        DetailMenu checkMenu = new DetailMenu(R.drawable.ic_bottom_menu_post_2, "核对", false);
        // All items start disabled and the floating button hidden. Only the two branches that
        // reach the setVisibility call near the end show it again.
        getFab().setVisibility(View.GONE);
        menuItems.add(localSaveMenu);
        menuItems.add(onlineSaveMenu);
        menuItems.add(deleteMenu);
        menuItems.add(auditMenu);
        menuItems.add(checkMenu);
        if (currentSell != null) {
            // Enabled actions depend on the processing state (clzt) of the sale
            if ("0".equals(currentSell.getClzt())) {
                localSaveMenu.setEnable(true);
                onlineSaveMenu.setEnable(true);
                deleteMenu.setEnable(true);
            } else {
                // When clzt is not "0", the checks run in a fixed order. jbby2 "1" leaves every
                // action disabled. clzt "2" enables only the check action. Any clzt other than "1"
                // enables nothing. Only clzt "1" enables online save, delete and audit. Example:
                // clzt "2" with jbby2 "0" returns with just the check action on and the button
                // still hidden.
                if ("1".equals(currentSell.getJbby2())) {
                    return menuItems;
                }
                if ("2".equals(currentSell.getClzt())) {
                    checkMenu.setEnable(true);
                    return menuItems;
                }
                if (!"1".equals(currentSell.getClzt())) {
                    return menuItems;
                }
                onlineSaveMenu.setEnable(true);
                deleteMenu.setEnable(true);
                auditMenu.setEnable(true);
            }
            getFab().setVisibility(View.VISIBLE);
        }
        return menuItems;
    }

}
