/*
 * Detail screen for handling outbound distribution that starts from a store booking order passed
 * in the launching Intent. createAdapter turns that order into a new Psdjbxx held in the static
 * currentDocument, puts a DistributionDetailV2Adapter on the RecyclerView and wraps it in a
 * DistributionHandler that imports the order. getMenuItems reads currentDocument's state to enable
 * menu entries and show or hide the FAB. showMenuItem sends each chosen label to that handler or
 * opens a search screen. Because the menu and the copy action read the static field, they see
 * whatever document was last assigned to it, even one from an earlier screen.
 */
package com.ixtavio.distribution.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.BookingOrder2;
import com.ixtavio.distribution.bean.DetailMenu;
import com.ixtavio.distribution.db.entity.Psdjbxx;

import app.adapter.DistributionDetailV2Adapter;
import app.baseui.DetailActivity;
import app.config.ServerConfig;
import app.distribution.order.BasePresenter;
import app.distribution.order.DistributionHandler;

import java.util.ArrayList;

public class DistributionDetailActivity2 extends DetailActivity {

    /**
     * Static, so it is shared by every instance and outlives the activity; createAdapter replaces
     * it only when an order actually arrives in the Intent.
     */
    public static Psdjbxx currentDocument;


    /**
     * Dispatches on the label text, so each label must match the string built in getMenuItems
     * exactly; a label that matches nothing does nothing. The delete and copy branches cast the
     * presenter to DistributionHandler, the type createAdapter returns.
     */
    @Override
    public void showMenuItem(DetailMenu menu) {
        // The presenter is null when createAdapter found no Intent, a non-zero enterType or no
        // order, and then every menu action is ignored.
        if (getDetailAdapter() == null) {
            return;
        }

        String name = menu.getName();
        if ("本地保存".equals(name)) {
            getDetailAdapter().saveLocal();
        } else if ("在线保存".equals(name)) {
            getDetailAdapter().saveOnline();
        } else if ("删除订货单".equals(name)) {
            ((DistributionHandler) getDetailAdapter()).deleteBookingOrder();
        } else if ("审核".equals(name)) {
            getDetailAdapter().audit();
        } else if ("核对".equals(name)) {
            getDetailAdapter().check();
        } else if ("单据复制".equals(name)) {
            // Copying is allowed for the admin account, or for users with by108 set and sfty not set
            if ("RICHA".equals(ServerConfig.loginUser.getYhbh()) || (!"1".equals(ServerConfig.loginUser.getSfty()) && "1".equals(ServerConfig.loginUser.getBy108()))) {
                // Copying is driven by the receiving department number, which createAdapter copied
                // from the order's Prbmbh.
                String prbmbh = currentDocument.getPrbmbh();
                if (TextUtils.isEmpty(prbmbh)) {
                    Toast.makeText(this, "Log: 没有部门编号", Toast.LENGTH_SHORT).show();
                } else {
                    // The picker is limited to that department code, and the departments the user
                    // selects go straight to copyToBranches.
                    DepartmentList2Activity.startForSelectionByCode(this, prbmbh, departments -> {
                        ((DistributionHandler) getDetailAdapter()).copyToBranches(departments);
                    });
                }
            } else {
                showMessageDialog("您不具备此功能的使用权限");
            }
        } else if ("按照门店订货单导入".equals(name)) {
            // Importing replaces the existing detail rows, so confirmation is asked only when at
            // least one row exists; answering yes opens the booking order search, and with zero
            // rows the search opens directly.
            if (getDetailAdapter().getConverter().getItems().size() > 0) {
                showChoiceDialog("选择导入将删除现有的明细信息,您确认吗?", "否", "是", () -> startActivity(new Intent(this, BookingOrderSearchActivity.class)));
            } else {
                Intent i = new Intent(this, BookingOrderSearchActivity.class);
                startActivity(i);
            }
        } else if ("按照入库单导入".equals(name)) {
            // Same confirmation rule as the booking order import, but this branch leads to the
            // stock-in document search.
            if (getDetailAdapter().getConverter().getItems().size() > 0) {
                showChoiceDialog("选择导入将删除现有的明细信息,您确认吗?", "否", "是", () -> startActivity(new Intent(this, GodownEntrySearchActivity.class)));
            } else {
                Intent i = new Intent(this, GodownEntrySearchActivity.class);
                startActivity(i);
            }
        } else if ("门店订货单查询及办理".equals(name)) {
            // The query screen opens whatever the document state is, matching the only item built
            // as enabled from the start.
            Intent i = new Intent(this, DistributionQueryActivity.class);
            startActivity(i);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getTitleText() {
        return "办理出库";
    }

    @Override
    public void onFabClick() {
        if (getDetailAdapter() != null) {
            getDetailAdapter().onFabClick();
        }
    }

    /**
     * Rebuilds the menu and the FAB state from currentDocument each time it runs. For example,
     * Clzt "1" with Jbby6 "1" fails the inner Jbby6 test and is not "2", so only the query stays
     * enabled and the FAB stays hidden; Clzt "2" with Jbby6 "1" enables copy alone.
     */
    @Override
    public ArrayList<DetailMenu> getMenuItems() {
        ArrayList<DetailMenu> items = new ArrayList<>();
        DetailMenu menu1 = new DetailMenu(R.drawable.ic_bottom_menu_local_save_2, "本地保存", false);
        DetailMenu menu2 = new DetailMenu(R.drawable.ic_bottom_menu_online_save_2, "在线保存", false);
        DetailMenu menu3 = new DetailMenu(R.drawable.ic_bottom_menu_delete_2, "删除订货单", false);
        DetailMenu menu4 = new DetailMenu(R.drawable.ic_bottom_menu_verity_2, "审核", false);
        DetailMenu menu5 = new DetailMenu(R.drawable.ic_bottom_menu_post_2, "核对", false);
        DetailMenu menu6 = new DetailMenu(R.drawable.ic_bottom_menu_copy_2, "单据复制", false);
        DetailMenu menu7 = new DetailMenu(R.drawable.ic_bottom_menu_import_2, "按照门店订货单导入", false);
        DetailMenu menu8 = new DetailMenu(R.drawable.ic_bottom_menu_import_2, "按照入库单导入", false);
        DetailMenu menu9 = new DetailMenu(R.drawable.ic_bottom_menu_import_2, "门店订货单查询及办理", true);
        // The FAB is hidden first and shown again only in the editable states below, so no earlier
        // visibility carries over.
        getFab().setVisibility(View.GONE);

        items.add(menu1);
        items.add(menu2);
        items.add(menu3);
        items.add(menu4);
        items.add(menu5);
        items.add(menu6);
        items.add(menu9);
        // Shown: save, online save, delete, review, check, copy and the query; the two imports are
        // built but not shown, as their searches hand the choice to DistributionDetailActivity.
        // A null document leaves every item but the query disabled. Clzt "0" enables save, online save, delete
        // and the FAB. Clzt "1" (jbby6 not "1") enables online save, delete, review
        // and the FAB. Clzt "2" enables check only when jbby6 is not "1", and copy
        // regardless.
        if (currentDocument != null) {
            // State "0" is checked before Jbby6, so a draft is editable whatever Jbby6 holds.
            if ("0".equals(currentDocument.getClzt())) {
                menu1.setEnable(true);
                menu2.setEnable(true);
                menu3.setEnable(true);
                menu7.setEnable(true);
                menu8.setEnable(true);
                getFab().setVisibility(View.VISIBLE);
            } else {
                if (!"1".equals(currentDocument.getJbby6())) {
                    if ("2".equals(currentDocument.getClzt())) {
                        menu5.setEnable(true);
                    } else {
                        if ("1".equals(currentDocument.getClzt())) {
                            menu2.setEnable(true);
                            menu3.setEnable(true);
                            menu4.setEnable(true);
                            menu7.setEnable(true);
                            menu8.setEnable(true);
                            getFab().setVisibility(View.VISIBLE);
                        }
                    }
                }

                if ("2".equals(currentDocument.getClzt())) {
                    menu6.setEnable(true);
                }
            }
        }

        return items;
    }

    /**
     * enterType defaults to 0, so an Intent without that extra takes the import path; any other
     * value, or a missing order, returns null and leaves currentDocument unchanged.
     */
    @Override
    public BasePresenter createAdapter() {
        Intent i = getIntent();

        if (i != null) {
            if (i.getIntExtra("enterType", 0) == 0) {
                BookingOrder2 bookingOrder = (BookingOrder2) i.getSerializableExtra("BookingOrder");
                if (bookingOrder != null) {
                    // Field mapping is not one-to-one: the receiving name comes from the order's
                    // Bmmc, the distribution date from Jhrq and Jbby10 from Ddfs. Clzt is set to
                    // "1" and Jbby6 is not set, so getMenuItems then enables online save, delete
                    // and review and shows the FAB.
                    currentDocument = new Psdjbxx();
                    currentDocument.setPssqdbh(bookingOrder.getPssqdbh());
                    currentDocument.setPcbmmc(bookingOrder.getPcbmmc());
                    currentDocument.setPcbmbh(bookingOrder.getPcbmbh());
                    currentDocument.setPrbmmc(bookingOrder.getBmmc());
                    currentDocument.setPrbmbh(bookingOrder.getPrbmbh());
                    currentDocument.setPsrq(bookingOrder.getJhrq());
                    currentDocument.setSdrq(bookingOrder.getSdrq());
                    currentDocument.setJbby10(bookingOrder.getDdfs());
                    // The handler name is the logged-in user's name behind a fixed prefix.
                    currentDocument.setJsr("登:" + ServerConfig.loginUser.getYhmc());
                    currentDocument.setClzt("1");
                    currentDocument.setSfysk("1");
                    currentDocument.setDlbh(ServerConfig.loginUser.getDlbh());

                    // The row adapter is attached to the list before the handler wraps it, so rows
                    // added by importBookingOrder2 go into the adapter already on screen.
                    DistributionDetailV2Adapter detailAdapter = new DistributionDetailV2Adapter(currentDocument);
                    getRecyclerView().setAdapter(detailAdapter);
                    DistributionHandler adapter = new DistributionHandler(this, detailAdapter);
                    adapter.importBookingOrder2(bookingOrder);
                    return adapter;
                }
            }
        }
        return null;
    }
}
