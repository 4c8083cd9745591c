/*
 * Shows one distribution order (Psdjbxx) and drives its actions through a DistributionHandler
 * presenter built over a DistributionDetailAdapter. The record is held in the static
 * currentRecord: startExistingRecord sets it before launch, and createAdapter builds a fresh one
 * for startNewRecord from the intent's departments and date. getMenuItems enables the bottom-menu
 * actions from the record's clzt and jbby6 values. showMenuItem dispatches a tapped action by its
 * name, either to the presenter or to a picker screen, and the import searches hand their results
 * back through onNewIntent.
 */
package com.ixtavio.distribution.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.BookingOrder;
import com.ixtavio.distribution.bean.Department;
import com.ixtavio.distribution.bean.DetailMenu;
import com.ixtavio.distribution.db.entity.Jgsz;
import com.ixtavio.distribution.db.entity.Psdjbxx;
import com.ixtavio.distribution.db.entity.Shrkdjbxx;

import app.adapter.DistributionDetailAdapter;
import app.baseui.DetailActivity;
import app.config.ServerConfig;
import app.distribution.order.BasePresenter;
import app.distribution.order.DistributionHandler;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class DistributionDetailActivity extends DetailActivity {

    /**
     * Static and shared, so a later start or a new record replaces it for every instance. The
     * record passed to startExistingRecord must be non-null, because createAdapter reads it
     * directly.
     */
    public static Psdjbxx currentRecord;

    /**
     * enterType 2: department fills the pcbm fields, jgsz fills the prbm fields and dateTime fills
     * the date. createAdapter reads all three back with getSerializableExtra.
     */
    public static void startNewRecord(Context context, Department department, Jgsz jgsz, DateTime dateTime) {
        Intent intent = new Intent(context, DistributionDetailActivity.class);
        intent.putExtra("enterType", 2);
        intent.putExtra("department", department);
        intent.putExtra("jgsz", jgsz);
        intent.putExtra("dateTime", dateTime);
        context.startActivity(intent);
    }

    public static void startExistingRecord(Context context, Psdjbxx psdjbxx) {
        currentRecord = psdjbxx;
        Intent intent = new Intent(context, DistributionDetailActivity.class);
        intent.putExtra("enterType", 1);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Import results arrive as a new intent; a BookingOrder extra and a Shrkdjbxx extra are
        // each handed to the presenter's matching import, and both imports run if both extras are
        // present.
        BookingOrder bookingOrder = (BookingOrder) intent.getSerializableExtra("BookingOrder");
        if (bookingOrder != null) {
            ((DistributionHandler) getDetailAdapter()).importBookingOrder(bookingOrder);
        }
        Shrkdjbxx godownEntry = (Shrkdjbxx) intent.getSerializableExtra("Shrkdjbxx");
        if (godownEntry != null){
            ((DistributionHandler) getDetailAdapter()).importGodownEntry(godownEntry);
        }
    }

    @Override
    public String getTitleText() {
        return "配送单信息";
    }

    @Override
    public void onFabClick() {
        // Forwards only once a presenter exists; createAdapter returns null for any enterType
        // other than 1 or 2.
        if (getDetailAdapter() != null) {
            getDetailAdapter().onFabClick();
        }
    }

    @Override
    public ArrayList<DetailMenu> getMenuItems() {
        // Every action starts disabled except the last, whose constructor flag is true, and the
        // FAB starts hidden. currentRecord then turns some of them on; with no record, nothing
        // changes.
        ArrayList<DetailMenu> menuItems = new ArrayList<>();
        final DetailMenu menu_save_local = new DetailMenu(R.drawable.ic_bottom_menu_local_save_2, "本地保存", false);
        final DetailMenu menu_save_online = new DetailMenu(R.drawable.ic_bottom_menu_online_save_2, "在线保存", false);
        final DetailMenu menu_delete = new DetailMenu(R.drawable.ic_bottom_menu_delete_2, "删除配送", false);
        final DetailMenu menu_verify = new DetailMenu(R.drawable.ic_bottom_menu_verity_2, "审核", false);
        final DetailMenu menu_check = new DetailMenu(R.drawable.ic_bottom_menu_post_2, "核对", false);
        final DetailMenu menu_copy = new DetailMenu(R.drawable.ic_bottom_menu_copy_2, "单据复制", false);
        final DetailMenu import_booking_order = new DetailMenu(R.drawable.ic_bottom_menu_import_2, "按照门店订货单导入", false);
        final DetailMenu import_godown_entry = new DetailMenu(R.drawable.ic_bottom_menu_import_2, "按照入库单导入", false);
        final DetailMenu query = new DetailMenu(R.drawable.ic_bottom_menu_import_2, "门店订货单查询及办理", true);
        getFab().setVisibility(View.GONE);
        menuItems.add(menu_save_local);
        menuItems.add(menu_save_online);
        menuItems.add(menu_delete);
        menuItems.add(menu_verify);
        menuItems.add(menu_check);
        menuItems.add(menu_copy);
        menuItems.add(import_booking_order);
        menuItems.add(import_godown_entry);
        menuItems.add(query);
        if (currentRecord != null) {
            // A clzt of "0" enables local and online save, delete, both imports and the FAB.
            if ("0".equals(currentRecord.getClzt())) {
                menu_save_local.setEnable(true);
                menu_save_online.setEnable(true);
                menu_delete.setEnable(true);
                import_booking_order.setEnable(true);
                import_godown_entry.setEnable(true);
                getFab().setVisibility(View.VISIBLE);
            } else {
                // When jbby6 is "1", neither branch below applies, so records with clzt "1" or "2"
                // keep save, delete, verify, import, check and the FAB off.
                if (!"1".equals(currentRecord.getJbby6())) {
                    if ("2".equals(currentRecord.getClzt())) {
                        menu_check.setEnable(true);
                    } else if ("1".equals(currentRecord.getClzt())) {
                        menu_save_online.setEnable(true);
                        menu_delete.setEnable(true);
                        menu_verify.setEnable(true);
                        import_booking_order.setEnable(true);
                        import_godown_entry.setEnable(true);
                        getFab().setVisibility(View.VISIBLE);
                    }
                }
                // Copy depends only on clzt being "2", even when jbby6 is "1"; for example, clzt
                // "2" with jbby6 "1" enables copy and nothing else.
                if ("2".equals(currentRecord.getClzt())) {
                    menu_copy.setEnable(true);
                }
            }
        }
        return menuItems;
    }

    @Override
    public BasePresenter createAdapter() {
        Intent intent = getIntent();
        DistributionHandler presenter = null;
        if (intent != null) {
            int type = intent.getIntExtra("enterType", 0);
            // Type 1 shows currentRecord. With no psdbh its items come from reloadItems; otherwise
            // loadRemoteData(true, null) fetches them.
            if (type == 1) {
                if (TextUtils.isEmpty(currentRecord.getPsdbh())) {
                    DistributionDetailAdapter detailAdapter = new DistributionDetailAdapter(currentRecord);
                    getRecyclerView().setAdapter(detailAdapter);
                    presenter = new DistributionHandler(this, detailAdapter);
                    presenter.reloadItems(null);
                } else {
                    DistributionDetailAdapter detailAdapter = new DistributionDetailAdapter(currentRecord);
                    getRecyclerView().setAdapter(detailAdapter);
                    presenter = new DistributionHandler(this, detailAdapter);
                    presenter.loadRemoteData(true, null);
                }
            } else if (type == 2) {
                // Type 2 needs the department and jgsz extras. It builds a new record with clzt
                // "0", the state getMenuItems treats as fully editable, and marks it unsaved.
                Department department = (Department) intent.getSerializableExtra("department");
                Jgsz jgsz = (Jgsz) intent.getSerializableExtra("jgsz");
                DateTime dateTime = (DateTime) intent.getSerializableExtra("dateTime");
                currentRecord = new Psdjbxx();
                currentRecord.setPcbmmc(department.getName());
                currentRecord.setPcbmbh(department.getNumber());
                currentRecord.setPrbmmc(jgsz.getBmmc());
                currentRecord.setPrbmbh(jgsz.getBmbh());
                currentRecord.setPsrq(dateTime);
                currentRecord.setJsr("登:" + ServerConfig.loginUser.getYhmc());
                currentRecord.setClzt("0");
                currentRecord.setSfysk("1");
                currentRecord.setDlbh(ServerConfig.loginUser.getDlbh());

                DistributionDetailAdapter detailAdapter = new DistributionDetailAdapter(currentRecord);
                getRecyclerView().setAdapter(detailAdapter);
                presenter = new DistributionHandler(this, detailAdapter);
                setDataSaved(false);
            }
        }
        return presenter;
    }


    @Override
    public void showMenuItem(DetailMenu menuItem) {

        if (getDetailAdapter() == null) {
            return;
        }

        // Actions are matched by their label text, so each label here must equal the name given in
        // getMenuItems.
        String title = menuItem.getName();

        if ("本地保存".equals(title)){
            getDetailAdapter().saveLocal();
        } else if ("在线保存".equals(title)){
            getDetailAdapter().saveOnline();
        } else if ("删除配送".equals(title)){
            getDetailAdapter().delete();
        } else if ("审核".equals(title)){
            getDetailAdapter().audit();
        } else if ("核对".equals(title)){
            getDetailAdapter().check();
        } else if ("单据复制".equals(title)) {

            // Copy is allowed for yhbh ADMIN_USER, or for a user whose sfty is not "1" and whose
            // by108 is "1"; any other user gets a no-permission message.
            if ("ADMIN_USER".equals(ServerConfig.loginUser.getYhbh()) || (!"1".equals(ServerConfig.loginUser.getSfty()) && "1".equals(ServerConfig.loginUser.getBy108()))) {

                String Prbmbh = currentRecord.getPrbmbh();
                if (TextUtils.isEmpty(Prbmbh)) {
                    Toast.makeText(this, "Log: 没有部门编号", Toast.LENGTH_SHORT).show();
                } else {
                    // Opens the multi-select picker with the record's prbmbh left out of the list;
                    // the checked departments go to copyToBranches.
                    DepartmentList2Activity.startForSelectionByCode(this, Prbmbh, departments -> {
                        ((DistributionHandler)getDetailAdapter()).copyToBranches(departments);
                    });
                }

            } else {
                showMessageDialog("您不具备此功能的使用权限");
            }
        } else if ("按照门店订货单导入".equals(title)){
            // When detail items already exist, the user must confirm with 是 that importing deletes
            // them before the search opens; with no items it opens at once. The chosen order comes
            // back later through onNewIntent.
            if (getDetailAdapter().getConverter().getItems().size() > 0) {
                showChoiceDialog("选择导入将删除现有的明细信息,您确认吗?", "否", "是", () -> {
                    startActivity(new Intent(this, BookingOrderSearchActivity.class));
                });
            } else {
                startActivity(new Intent(this, BookingOrderSearchActivity.class));
            }
        } else if ("按照入库单导入".equals(title)){
            // Same confirmation as the order import, here before the godown entry search opens.
            if (getDetailAdapter().getConverter().getItems().size()>0){
                showChoiceDialog("选择导入将删除现有的明细信息,您确认吗?", "否", "是", () -> {
                    startActivity(new Intent(this, GodownEntrySearchActivity.class));
                });
            } else {
                startActivity(new Intent(this, GodownEntrySearchActivity.class));
            }
        } else if ("门店订货单查询及办理".equals(title)){
            startActivity(new Intent(this, DistributionQueryActivity.class));
        }

    }
}
