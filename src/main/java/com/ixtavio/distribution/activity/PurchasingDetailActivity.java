/*
 * Detail screen for one purchase record, either existing or newly created, whose header lives in
 * the static purchase field shared across launches. The two start methods set enterType, and for
 * existing records the purchase itself, before createAdapter reads them to build a
 * PurchasingDetailAdapter and PurchasingHandler and to load local or remote details. Bottom-menu
 * entries are enabled from the record's clzt and jbby1 values and dispatched by their display
 * names to the handler. The order-import entry opens OrderImportListActivity and, on its result,
 * replaces the detail rows with converted stock rows.
 */
package com.ixtavio.distribution.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.DetailMenu;
import com.ixtavio.distribution.bean.OrderImportItem;
import com.ixtavio.distribution.db.entity.Shrkdjbxx;

import app.adapter.PurchasingDetailAdapter;
import app.baseui.DetailActivity;
import app.config.ServerConfig;
import app.distribution.order.BasePresenter;
import app.distribution.order.PurchasingHandler;

import java.util.ArrayList;

public class PurchasingDetailActivity extends DetailActivity {
    /**
     * Static so startWithPurchase can hand the record over before the activity exists.
     * createAdapter, the menu and onActivityResult all read and change this one instance.
     */
    public static Shrkdjbxx purchase;

    public static void startForNewPurchase(Context context) {
        final Intent intent = new Intent(context, PurchasingDetailActivity.class);
        // enterType 2 makes createAdapter build a new record instead of using purchase.
        intent.putExtra("enterType", 2);
        context.startActivity(intent);
    }

    public static void startWithPurchase(Context context, Shrkdjbxx rkdjbxx) {
        // Must be set before startActivity, because createAdapter reads it when the screen is
        // created.
        purchase = rkdjbxx;
        final Intent intent = new Intent(context, PurchasingDetailActivity.class);
        intent.putExtra("enterType", 1);
        context.startActivity(intent);
    }

    @Override
    public void showMenuItem(DetailMenu menuItem) {
        if (getDetailAdapter() == null) {
            Toast.makeText(this, "getBaseHandler() == null", Toast.LENGTH_SHORT).show();
            return;
        }
        // Actions are chosen by display name, so these strings must match the names built in
        // getMenuItems.
        final String name = menuItem.getName();
        if ("本地保存".equals(name)) {
            getDetailAdapter().saveLocal();
        } else if ("在线保存".equals(name)) {
            getDetailAdapter().saveOnline();
        } else if ("删除采购".equals(name)) {
            getDetailAdapter().delete();
        } else if ("审核".equals(name)) {
            getDetailAdapter().audit();
        } else if ("核对".equals(name)) {
            getDetailAdapter().check();
        } else if ("采购订单导入".equals(name)) {
            // If detail rows already exist, a confirmation comes first, because an import replaces
            // all of them; with no rows the import list opens directly. Request code 1 is the code
            // onActivityResult checks for.
            if (getDetailAdapter().getConverter().getItems().size() > 0) {
                showChoiceDialog("导入采购订单会清空现有的入库明细,您确认继续吗?", "否", "是", () -> {
                    final Intent intent = new Intent(this, OrderImportListActivity.class);
                    // The record's rkbmbh and gysbh become the bmbh and gysbh extras that
                    // OrderImportListActivity passes to its query.
                    intent.putExtra("bmbh", purchase.getRkbmbh());
                    intent.putExtra("gysbh", purchase.getGysbh());
                    startActivityForResult(intent, 1);
                });
            } else {
                final Intent intent = new Intent(this, OrderImportListActivity.class);
                intent.putExtra("bmbh", purchase.getRkbmbh());
                intent.putExtra("gysbh", purchase.getGysbh());
                startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result of the import request is handled; a cancelled import leaves the
        // record untouched.
        if (resultCode == RESULT_OK && requestCode == 1) {
            OrderImportItem orderImportItem = (OrderImportItem) data.getSerializableExtra("OrderImportItem");
            if (orderImportItem != null) {
                // The chosen order's ddh and bz are copied onto the header. Its rows, converted
                // with toStockRecords, replace the current details, and the screen is marked
                // unsaved.
                purchase.setYsdh(orderImportItem.getDdh());
                purchase.setKfyy(orderImportItem.getBz());
                ((PurchasingDetailAdapter) getDetailAdapter().getConverter())
                        .replaceItems(OrderImportListActivity.toStockRecords(orderImportItem));
                setDataSaved(false);
            }
        }
    }

    @Override
    public String getTitleText() {
        return "原料采购信息";
    }

    @Override
    public void onFabClick() {
        getDetailAdapter().onFabClick();
    }

    @Override
    public BasePresenter createAdapter() {
        final Intent intent = getIntent();
        PurchasingHandler handler = null;
        if (intent != null) {
            // Defaults to 0 when the extra is missing; 0 matches neither branch, so the handler
            // stays null.
            final int enterType = intent.getIntExtra("enterType", 0);
            if (enterType == 1) {
                // Both branches build the same adapter and handler. Only the loading call differs,
                // chosen by whether rkdbh is empty.
                if (TextUtils.isEmpty(purchase.getRkdbh())) {
                    final PurchasingDetailAdapter detailAdapter = new PurchasingDetailAdapter(purchase);
                    getRecyclerView().setAdapter(detailAdapter);
                    handler = new PurchasingHandler(this, detailAdapter);
                    handler.loadLocalDetails(null);
                } else {
                    final PurchasingDetailAdapter detailAdapter = new PurchasingDetailAdapter(purchase);
                    getRecyclerView().setAdapter(detailAdapter);
                    handler = new PurchasingHandler(this, detailAdapter);
                    handler.loadRemoteData(true, null);
                }

            } else if (enterType == 2) {
                // A new record starts with clzt "0", which enables saving, deleting and import in
                // getMenuItems, and with sfzf "1". Its jsr and dlbh come from the logged-in user,
                // and it is marked unsaved right away.
                purchase = new Shrkdjbxx();
                purchase.setJsr("登:" + ServerConfig.loginUser.getYhmc());
                purchase.setClzt("0");
                purchase.setSfzf("1");
                purchase.setDlbh(ServerConfig.loginUser.getDlbh());
                final PurchasingDetailAdapter detailAdapter = new PurchasingDetailAdapter(purchase);
                getRecyclerView().setAdapter(detailAdapter);
                handler = new PurchasingHandler(this, detailAdapter);
                setDataSaved(false);
            }
        }
        if (purchase != null) {
            // Each edit-status change on the record calls refreshMenu, so the enabled entries
            // follow the record's state.
            purchase.setOnEditStatusChangeListener(this::refreshMenu);
        }
        return handler;
    }

    @Override
    public ArrayList<DetailMenu> getMenuItems() {
        final ArrayList<DetailMenu> menuItems = new ArrayList<>();
        final DetailMenu menuLocalSave = new DetailMenu(R.drawable.ic_bottom_menu_local_save_2, "本地保存", false);
        final DetailMenu menuOnlineSave = new DetailMenu(R.drawable.ic_bottom_menu_online_save_2, "在线保存", false);
        final DetailMenu menuDeleteSale = new DetailMenu(R.drawable.ic_bottom_menu_delete_2, "删除采购", false);
        final DetailMenu menuVerify = new DetailMenu(R.drawable.ic_bottom_menu_verity_2, "审核", false);
        final DetailMenu menuCheck = new DetailMenu(R.drawable.ic_bottom_menu_post_2, "核对", false);

        final DetailMenu menuImport = new DetailMenu(R.drawable.ic_bottom_menu_import_2, "采购订单导入", false);

        // The FAB and all six entries start hidden or disabled. Only the clzt "0" and clzt "1"
        // branches reach the code that enables import and shows the FAB.
        getFab().setVisibility(View.GONE);
        menuItems.add(menuLocalSave);
        menuItems.add(menuOnlineSave);
        menuItems.add(menuDeleteSale);
        menuItems.add(menuVerify);
        menuItems.add(menuCheck);
        menuItems.add(menuImport);

        // The checks run in order, so jbby1 "1" disables everything unless clzt is "0"; for
        // example, a record with clzt "1" and jbby1 "1" gets no enabled entries. clzt "2" enables
        // only the check entry, and a null purchase or any other clzt leaves all entries disabled.
        if (purchase != null) {
            if ("0".equals(purchase.getClzt())) {
                menuLocalSave.setEnable(true);
                menuOnlineSave.setEnable(true);
                menuDeleteSale.setEnable(true);
            } else if ("1".equals(purchase.getJbby1())) {
                return menuItems;
            } else if ("2".equals(purchase.getClzt())) {
                menuCheck.setEnable(true);
                return menuItems;
            } else if ("1".equals(purchase.getClzt())) {
                menuOnlineSave.setEnable(true);
                menuDeleteSale.setEnable(true);
                menuVerify.setEnable(true);
            } else {
                return menuItems;
            }
            menuImport.setEnable(true);
            getFab().setVisibility(View.VISIBLE);
        }

        return menuItems;
    }

}
