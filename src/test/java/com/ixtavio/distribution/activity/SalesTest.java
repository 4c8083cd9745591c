/*
 * Drives the sales screens end to end under Robolectric, against a server that AppFlow starts
 * before each test and stops after it. The screens are the list, the add screen, and the detail
 * with its lines and its options menu. The private helpers must be called in the order the app
 * needs: openList, then newSale or open, then line and header to edit cards, then back (which
 * resumes the list by hand) before rows is read again. Each test checks what the screens show, the
 * local Room tables through onWorker, and the server tables through AppFlow.server. Static state
 * shared across screens, SellDetailActivity.currentSell and ServerConfig.loginUser, is read and
 * cleared directly.
 */
package com.ixtavio.distribution.activity;

import static com.ixtavio.distribution.AppFlow.addLines;
import static com.ixtavio.distribution.AppFlow.answer;
import static com.ixtavio.distribution.AppFlow.bindingAt;
import static com.ixtavio.distribution.AppFlow.dialog;
import static com.ixtavio.distribution.AppFlow.menu;
import static com.ixtavio.distribution.AppFlow.menuState;
import static com.ixtavio.distribution.AppFlow.onWorker;
import static com.ixtavio.distribution.AppFlow.pick;
import static com.ixtavio.distribution.AppFlow.text;
import static com.ixtavio.distribution.AppFlow.type;
import static com.ixtavio.distribution.AppFlow.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ixtavio.distribution.AppFlow;
import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Spxsdjbxx;
import com.ixtavio.distribution.db.entity.Spxsdmxxx;

import app.config.ServerConfig;
import app.ui.binding.DeliveryRecordItemBinding;
import app.ui.binding.DetailItemBinding;
import app.ui.dialog2.AddMaterialDialog;
import app.ui.dialog2.DateChoiceDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** 销售出库: the list, a new sale, editing it, and the detail menu (save locally / online, delete, audit, check). */
@RunWith(RobolectricTestRunner.class)
public class SalesTest {

    @Before
    public void setUp() {
        AppFlow.startServer();
    }

    @After
    public void tearDown() {
        AppFlow.stopServer();
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The rows the list shows once the local rows and the server's pages are in, scrolled down until "已全部加载" (or all shown). */
    private static List<String> rows(SellListActivity list) {
        RecyclerView view = list.findViewById(R.id.recyclerView);
        AppFlow.waitFor("the list", () -> {
            // Idling the main looper for 600 ms on each poll lets delayed tasks run, such as a
            // page load the list has scheduled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // Once a page is in and nothing is loading, scrolling to the last item lets the list
            // ask for its next page.
            if (list.page > 0 && !list.adapter.loading)
                view.scrollToPosition(list.adapter.getItemCount() - 1);
            // allShown covers a list too short to scroll: every item is already attached as a
            // child, so no further page will be asked for.
            boolean allShown = list.page > 0 && !list.adapter.loading && view.getChildCount() == list.adapter.getItemCount();
            // Done only after at least one page has loaded, either the adapter reports noMore or
            // everything is shown, and the item list holds no null entry.
            return list.page > 0 && (list.adapter.noMore || allShown) && !list.adapter.items.contains(null);
        });
        view.scrollToPosition(0);
        // The condition is true at once, so this call only gives the scroll back to the top a
        // chance to take effect before the children are read.
        AppFlow.waitFor("the top of the list", () -> true);
        List<String> rows = new ArrayList<>();
        // Only attached children are read, so the result is the visible rows from the top, not
        // every item the adapter holds.
        for (int i = 0; i < view.getChildCount(); i++)
            rows.add(text(view.getChildAt(i)));
        return rows;
    }

    /** Back from the detail to the list, which comes to the front again. */
    private static void back(SellDetailActivity detail, SellListActivity list) {
        detail.onBackPressed();
        // A detail with unsaved changes asks before it closes (see the delete test), so this
        // helper needs the sale to be saved or unchanged.
        assertTrue(detail.isFinishing());
        // Nothing drives the list's lifecycle here, so its resume, which reloads it, is called
        // directly.
        list.onResume();
    }

    private static SellListActivity openList(MainActivity main) {
        AppFlow.openArea(main, "销售出库");
        return AppFlow.next(SellListActivity.class);
    }

    /** From the list: add → department 配送中心, customer 华联超市, today → the new sale's detail. */
    private static SellDetailActivity newSale(SellListActivity list) {
        shadowOf(list).clickMenuItem(R.id.action_add);
        SellDetailAddActivity add = AppFlow.next(SellDetailAddActivity.class);
        add.selectionView.performClick();
        pick(AppFlow.next(DepartmentListActivity.class), "配送中心");
        add.customerView.performClick();
        pick(AppFlow.next(CustomerListActivity.class), "华联超市");
        add.dateView.performClick();
        // Confirming without touching the picker keeps its initial date, which the tests then
        // expect to be today.
        dialog(add, DateChoiceDialog.class).getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(add).clickMenuItem(R.id.action_next);
        return AppFlow.next(SellDetailActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static List<Spxsdmxxx> lines(SellDetailActivity detail) {
        // These are the sale's line entities as the detail's adapter holds them, so their count
        // changes at once when a line is added or deleted.
        return detail.getDetailAdapter().getConverter().getItems();
    }

    private static List<Spxsdjbxx> localSales() {
        return onWorker(() -> AppDatabase.getDatabase().getSpxsdjbxxDao().findByDlbh("1001"));
    }

    /** The card of line index (scrolled into view). */
    private static DetailItemBinding line(SellDetailActivity detail, int index) {
        // Position 0 is the header card, so line index 0 is adapter position 1.
        return bindingAt(detail.getRecyclerView(), index + 1);
    }

    /** The sale's header card (scrolled into view). */
    private static DeliveryRecordItemBinding header(SellDetailActivity detail) {
        return bindingAt(detail.getRecyclerView(), 0);
    }

    /** The list's row of the given sale number (null: the local one); taps it and returns the detail it opens. */
    private static SellDetailActivity open(SellListActivity list, String xsdh) {
        rows(list);
        RecyclerView view = list.findViewById(R.id.recyclerView);
        // Items are matched by index to view children, which holds only because rows has just
        // scrolled back to the top; the wanted sale must be among the attached rows.
        for (int i = 0; i < list.adapter.items.size(); i++)
            if (Objects.equals(xsdh, list.adapter.items.get(i).getXsdh())) {
                view.getChildAt(i).performClick();
                SellDetailActivity detail = AppFlow.next(SellDetailActivity.class);
                // Waiting for at least one line means a sale with no lines would never return from
                // here.
                AppFlow.waitFor("the sale's lines", () -> !lines(detail).isEmpty());
                return detail;
            }
        throw new AssertionError("no sale " + xsdh);
    }

    @Test
    public void listShowsTheUsersLocalSalesThenTheServersPagesOfItsDepartments() {
        // Ten server sales are inserted in department 0102, numbered XSD.T.01 to XSD.T.10 by the
        // two-digit format.
        for (int i = 1; i <= 10; i++)
            AppFlow.server.update("INSERT INTO SPXSDJBXX (xsdh, xsrq, clzt, bmbh, bmmc, khbh, khmc, jbby2) VALUES (?, CURRENT_DATE, '1', "
                    + "'0102', '二号仓', 'K002', '阳光饭店', '0')", String.format("XSD.T.%02d", i));
        // Head office 01 is none of 1001's departments.
        AppFlow.server.update("INSERT INTO SPXSDJBXX (xsdh, xsrq, clzt, bmbh) VALUES ('XSD.HQ', CURRENT_DATE, '1', '01')");
        // The local rows are inserted after login, so they are in Room before the list first
        // loads.
        MainActivity main = AppFlow.login("1001", "123");
        onWorker(() -> {
            Spxsdjbxx mine = new Spxsdjbxx();
            mine.setDlbh("1001");
            mine.setClzt("0");
            mine.setXsrq(new DateTime(2024, 3, 1, 0, 0));
            Spxsdjbxx other = new Spxsdjbxx();
            other.setDlbh("0000");
            // A row of user 0000 sits in the same table to show that only dlbh 1001's local sales
            // are listed.
            AppDatabase.getDatabase().getSpxsdjbxxDao().insert(other);
            return AppDatabase.getDatabase().getSpxsdjbxxDao().insert(mine);
        });

        SellListActivity list = openList(main);
        assertEquals("销售单", list.getTitle().toString());
        List<String> shown = rows(list);
        // The local sale has no number, so its row goes straight from the label to the date, and
        // clzt "0" shows as 未上传.
        assertEquals("销售单号|销售日期|2024-03-01|未上传", shown.get(0));
        assertEquals("销售单号|XSD.T.10|销售日期|" + LocalDate.now() + "|已保存", shown.get(1));
        List<String> numbers = new ArrayList<>();
        for (Spxsdjbxx sale : list.adapter.items)
            numbers.add(sale.getXsdh());
        // The expected order is the local sale first, then the ten inserted rows from T.10 down,
        // then the seeded sale, which is dated yesterday (see the audit test); XSD.HQ is absent.
        assertEquals(Arrays.asList(null, "XSD.T.10", "XSD.T.09", "XSD.T.08", "XSD.T.07", "XSD.T.06", "XSD.T.05", "XSD.T.04",
                "XSD.T.03", "XSD.T.02", "XSD.T.01", "XSD.20240101.1"), numbers);
        // The toast shows the paging ran out rather than stopping at the first page.
        assertEquals("已全部加载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAdminSeesTheSalesOfEveryDepartment() {
        AppFlow.server.update("INSERT INTO SPXSDJBXX (xsdh, xsrq, clzt, bmbh) VALUES ('XSD.HQ', CURRENT_DATE, '1', '01')");
        SellListActivity list = openList(AppFlow.login("0000", "123"));
        rows(list);
        assertEquals("XSD.HQ", list.adapter.items.get(0).getXsdh());
        // The two items are XSD.HQ and the seeded sale, so department 01 is listed for user 0000
        // but not for 1001.
        assertEquals(2, list.adapter.items.size());
    }

    @Test
    public void aUserWithoutDepartmentsIsTurnedAwayFromTheList() {
        // Deleting every YHBMQXSZ row of 1001 leaves the user with no departments.
        AppFlow.server.update("DELETE FROM YHBMQXSZ WHERE yhbh = '1001'");
        SellListActivity list = openList(AppFlow.login("1001", "123"));
        AppFlow.waitFor("the list to close", list::isFinishing);
        assertEquals("您不具备此功能的使用权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewSaleAsksForEachMissingChoiceThenOpensWithDepartmentCustomerAndDate() {
        SellListActivity list = openList(AppFlow.login("1001", "123"));
        shadowOf(list).clickMenuItem(R.id.action_add);
        SellDetailAddActivity add = AppFlow.next(SellDetailAddActivity.class);
        assertEquals("选择开单信息", add.getTitle().toString());
        // The next step checks the choices in a fixed order, department, then customer, then date,
        // and shows one toast per missing choice.
        shadowOf(add).clickMenuItem(R.id.action_next);
        assertEquals("请选择销售部门", ShadowToast.getTextOfLatestToast());
        add.selectionView.performClick();
        pick(AppFlow.next(DepartmentListActivity.class), "二号仓");
        assertEquals("0102-二号仓", add.selectionView.getText().toString());
        shadowOf(add).clickMenuItem(R.id.action_next);
        assertEquals("请选择客户名称", ShadowToast.getTextOfLatestToast());
        add.customerView.performClick();
        pick(AppFlow.next(CustomerListActivity.class), "阳光饭店");
        assertEquals("K002-阳光饭店", add.customerView.getText().toString());
        shadowOf(add).clickMenuItem(R.id.action_next);
        assertEquals("请选择开单日期", ShadowToast.getTextOfLatestToast());
        // No screen has been started while any choice is still missing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        add.dateView.performClick();
        DateChoiceDialog date = dialog(add, DateChoiceDialog.class);
        ((DatePicker) date.getView().findViewById(R.id.datePicker)).updateDate(2024, 2, 5);
        date.getView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("2024-03-05", add.dateView.getText().toString());
        shadowOf(add).clickMenuItem(R.id.action_next);
        assertTrue(add.isFinishing());

        SellDetailActivity detail = AppFlow.next(SellDetailActivity.class);
        // enterType 2 marks a new sale; a sale opened from the list is not asserted here.
        assertEquals(2, detail.getIntent().getIntExtra("enterType", 0));
        assertEquals("客户销售", detail.getTitle().toString());
        assertEquals("未上传|客户|阳光饭店|销售日期|2024-03-05|销售部门|二号仓|备注|货款未支付|制单人|张三", text(header(detail).getRoot()));
        // The open sale is static state on SellDetailActivity, which later screens and the restore
        // check rely on.
        Spxsdjbxx sale = SellDetailActivity.currentSell;
        assertEquals("0102", sale.getBmbh());
        assertEquals("K002", sale.getKhbh());
        assertEquals("1001", sale.getDlbh());
        assertEquals("登:张三", sale.getJsr());
        assertEquals(View.VISIBLE, detail.getFab().getVisibility());
        assertFalse(detail.isDataSaved());
    }

    @Test
    public void editingTheSaleChangesRemarkVoidedAndEachLineAndTheLocalSaveKeepsIt() {
        SellDetailActivity detail = newSale(openList(AppFlow.login("1001", "123")));
        addLines(detail, "冻鸡腿", "3", "矿泉水", "2", "大米", "1");
        // A new line carries the typed quantity, with price and subtotal 0.
        assertEquals("冻鸡腿|销售数量|3.0公斤|单价|¥0.0/公斤|小计|¥0.0|赠送|赠送原因", text(line(detail, 0).getRoot()));

        // primaryRow takes the remark through the text prompt; secondaryRow switches the payment
        // text from 未支付 to 已支付.
        header(detail).primaryRow.performClick();
        type(detail, "上午送");
        header(detail).secondaryRow.performClick();
        assertEquals("未上传|客户|华联超市|销售日期|" + LocalDate.now() + "|销售部门|配送中心|备注|上午送|货款已支付|制单人|张三",
                text(header(detail).getRoot()));

        // Each of the line card's areas edits a different value: layoutCount opens the quantity
        // dialog, layoutRemark takes the unit price, and layoutDate takes the subtotal.
        line(detail, 0).layoutCount.performClick();
        AddMaterialDialog quantity = dialog(detail, AddMaterialDialog.class);
        ((TextView) quantity.getView().findViewById(R.id.et_num_1)).setText("4");
        quantity.getView().findViewById(R.id.btn_confirm).performClick();
        line(detail, 0).layoutRemark.performClick();
        type(detail, "2.5");
        // Quantity 4 at a unit price of 2.5 gives a subtotal of 10.0.
        assertEquals("冻鸡腿|销售数量|4.0公斤|单价|¥2.5/公斤|小计|¥10.0|赠送|赠送原因", text(line(detail, 0).getRoot()));
        line(detail, 0).layoutDate.performClick();
        type(detail, "12");
        // Typing a subtotal of 12 over quantity 4 recomputes the price: 12 / 4 = 3.0.
        assertEquals("冻鸡腿|销售数量|4.0公斤|单价|¥3.0/公斤|小计|¥12.0|赠送|赠送原因", text(line(detail, 0).getRoot()));

        line(detail, 1).layoutRemark.performClick();
        type(detail, "30");
        // layoutSpec checks the gift box, which overrides the price of 30 typed before it with 0;
        // layoutQty then takes the gift reason.
        line(detail, 1).layoutSpec.performClick();
        assertEquals("勾选赠送,单价自动设为¥0", ShadowToast.getTextOfLatestToast());
        line(detail, 1).layoutQty.performClick();
        type(detail, "新店开业");
        assertTrue(line(detail, 1).checkBox.isChecked());
        assertEquals("矿泉水|销售数量|2.0箱|单价|¥0.0/箱|小计|¥0.0|赠送|赠送原因|新店开业", text(line(detail, 1).getRoot()));

        line(detail, 2).editIcon.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's first item deletes the line, so 大米 goes and two lines remain.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        assertEquals(2, lines(detail).size());
        assertFalse(detail.isDataSaved());

        menu(detail, "本地保存");
        answer(detail, "本地保存成功");
        assertTrue(detail.isDataSaved());
        List<Spxsdjbxx> saved = localSales();
        assertEquals(1, saved.size());
        assertEquals("上午送", saved.get(0).getBz());
        // The asserted sfzf is "0", even though the header showed 已支付 after the tap above.
        assertEquals("0", saved.get(0).getSfzf());
        List<Spxsdmxxx> rows = onWorker(() -> AppDatabase.getDatabase().getSpxsdmxxxDao().findByParentId(saved.get(0).getId()));
        assertEquals(2, rows.size());
        // The lines keep their order: 冻鸡腿 is A001 and 矿泉水 is A002.
        assertEquals("A001", rows.get(0).getYclbh());
        assertEquals(4f, rows.get(0).getSl(), 0);
        assertEquals(3f, rows.get(0).getDj(), 0);
        assertEquals(12f, rows.get(0).getXj(), 0);
        assertEquals("A002", rows.get(1).getYclbh());
        assertEquals("1", rows.get(1).getSfzs());
        assertEquals("新店开业", rows.get(1).getZsyy());
        assertEquals(0f, rows.get(1).getXj(), 0);
    }

    @Test
    public void savedLocallyThenOnlineTheSaleMovesFromRoomToTheServerWithTheCustomersPrices() {
        SellListActivity list = openList(AppFlow.login("1001", "123"));
        SellDetailActivity detail = newSale(list);
        menu(detail, "本地保存");
        // A sale without lines is refused before anything is written.
        assertEquals("没有明细信息,不能保存", ShadowToast.getTextOfLatestToast());
        addLines(detail, "冻鸡腿", "3", "矿泉水", "2", "大米", "1");
        line(detail, 1).layoutSpec.performClick();
        line(detail, 2).layoutRemark.performClick();
        type(detail, "45");
        menu(detail, "本地保存");
        answer(detail, "本地保存成功");
        assertEquals(1, localSales().size());
        back(detail, list);
        // Back on the list, the saved sale appears as the local, numberless row.
        assertEquals("销售单号|销售日期|" + LocalDate.now() + "|未上传", rows(list).get(0));

        SellDetailActivity reopened = open(list, null);
        assertEquals(3, lines(reopened).size());
        // A locally saved sale offers save, online save and delete, but neither audit nor check.
        assertEquals(Arrays.asList("本地保存+", "在线保存+", "删除销售+", "审核-", "核对-"), menuState(reopened));
        menu(reopened, "在线保存");
        answer(reopened, "在线保存成功");
        // Online save numbers the sale from today's date as XSD.yyyyMMdd followed by ".100".
        String xsdh = "XSD." + LocalDate.now().toString().replace("-", "") + ".100";
        assertEquals(xsdh, SellDetailActivity.currentSell.getXsdh());
        // The online save moves the sale off the device, so Room no longer holds it.
        assertTrue(localSales().isEmpty());
        Map<String, Object> sale = AppFlow.server.query("SELECT * FROM SPXSDJBXX WHERE xsdh = ?", xsdh).get(0);
        assertEquals("1", sale.get("clzt"));
        assertEquals("K001", sale.get("khbh"));
        assertEquals("0101", sale.get("bmbh"));
        assertEquals("登:张三;修:张三", sale.get("jsr"));
        // The total ys is 3 × 22 + 0 (the gift) + 1 × 45 = 111.
        assertEquals(111, ((Number) sale.get("ys")).doubleValue(), 0.001);
        // 冻鸡腿 at 华联超市's own price, the gift stays free, the typed price stays.
        List<Map<String, Object>> saved = AppFlow.server.query("SELECT yclbh, dj, xj, sfzs, xh FROM SPXSDMXXX WHERE xsdh = ? ORDER BY xh", xsdh);
        assertEquals(3, saved.size());
        // The first line's price is 22, the customer's price, in place of the 0 it had in the app,
        // so its subtotal is 3 × 22 = 66.
        assertEquals(Arrays.asList("A001", 22.0, 66.0, "XSD.1001"), Arrays.asList(saved.get(0).get("yclbh"),
                ((Number) saved.get(0).get("dj")).doubleValue(), ((Number) saved.get(0).get("xj")).doubleValue(), saved.get(0).get("xh")));
        assertEquals(0, ((Number) saved.get(1).get("dj")).doubleValue(), 0);
        assertEquals("1", saved.get(1).get("sfzs"));
        assertEquals(45, ((Number) saved.get(2).get("dj")).doubleValue(), 0);
        // Once the sale is on the server, local save turns off and audit turns on.
        assertEquals(Arrays.asList("本地保存-", "在线保存+", "删除销售+", "审核+", "核对-"), menuState(reopened));
        menu(reopened, "在线保存");
        assertEquals("数据没有修改,不需要保存", ShadowToast.getTextOfLatestToast());

        back(reopened, list);
        List<String> shown = rows(list);
        assertEquals("销售单号|" + xsdh + "|销售日期|" + LocalDate.now() + "|已保存", shown.get(0));
        // The list now holds only the new server sale and the seeded one, and no local row.
        assertEquals(2, list.adapter.items.size());
    }

    @Test
    public void auditPostsTheSaleToTheStockAndCheckMarksItWhileTheMenuFollowsTheState() {
        SellListActivity list = openList(AppFlow.login("1001", "123"));
        SellDetailActivity detail = open(list, "XSD.20240101.1");
        // The seeded sale has one line of 10 at 22, giving 220.0.
        assertEquals("冻鸡腿|销售数量|10.0公斤|单价|¥22.0/公斤|小计|¥220.0|赠送|赠送原因", text(line(detail, 0).getRoot()));
        assertEquals(Arrays.asList("本地保存-", "在线保存+", "删除销售+", "审核+", "核对-"), menuState(detail));

        menu(detail, "审核");
        answer(detail, "审核后的单据无法进行修改\n您确定要审核该单据吗?");
        answer(detail, "审核成功");
        assertEquals("2", value("SELECT clzt FROM SPXSDJBXX WHERE xsdh = 'XSD.20240101.1'"));
        // Auditing books the sale into KCBDLL as a stock movement of −10 for A001 in department
        // 0101.
        assertEquals(-10, ((Number) value("SELECT SUM(sl) FROM KCBDLL WHERE djbh = 'XSD.20240101.1' AND yclbh = 'A001' AND bmbh = '0101'")).doubleValue(), 0);
        assertEquals("登:张三;审:张三", SellDetailActivity.currentSell.getJsr());
        // The menu and the fab follow the new state asynchronously, hence the wait before the
        // states are checked.
        AppFlow.waitFor("the menu to follow", () -> detail.getFab().getVisibility() == View.GONE);
        assertEquals(Arrays.asList("本地保存-", "在线保存-", "删除销售-", "审核-", "核对+"), menuState(detail));
        // After the audit the header starts with the number and 已审核.
        assertTrue(text(header(detail).getRoot()).startsWith("XSD.20240101.1|已审核|"));

        menu(detail, "核对");
        answer(detail, "您确定要进行核对操作吗?");
        answer(detail, "核对成功");
        // The check sets jbby2 to "1", after which every menu item is off.
        assertEquals("1", value("SELECT jbby2 FROM SPXSDJBXX WHERE xsdh = 'XSD.20240101.1'"));
        assertEquals(Arrays.asList("本地保存-", "在线保存-", "删除销售-", "审核-", "核对-"), menuState(detail));
        back(detail, list);
        // The seeded sale is dated yesterday and is now shown as 已核对.
        assertEquals("销售单号|XSD.20240101.1|销售日期|" + LocalDate.now().minusDays(1) + "|已核对", rows(list).get(0));

        // The process dies in the background and the sale is restored: the login and the open sale are gone.
        ServerConfig.loginUser = null;
        SellDetailActivity.currentSell = null;
        // Recreating the detail with no login and no open sale finishes it at once and starts
        // GotoActivity.
        assertTrue(Robolectric.buildActivity(SellDetailActivity.class, detail.getIntent()).create().get().isFinishing());
        AppFlow.nextIntent(GotoActivity.class);
    }

    @Test
    public void auditStopsOnShortStockOnUnsavedChangesAndInAClosedMonth() {
        // Quantities of 500 are set against a stock of 200, as the refusal message reports.
        AppFlow.server.update("UPDATE SPXSDMXXX SET sl = 500, dbzsl = 500 WHERE xsdh = 'XSD.20240101.1'");
        SellDetailActivity detail = open(openList(AppFlow.login("1001", "123")), "XSD.20240101.1");
        menu(detail, "审核");
        answer(detail, "冻鸡腿\n当前库存数量=200.0\n销售数量=500.0\n请修改销售数量");

        line(detail, 0).layoutCount.performClick();
        AddMaterialDialog quantity = dialog(detail, AddMaterialDialog.class);
        ((TextView) quantity.getView().findViewById(R.id.et_num_1)).setText("5");
        quantity.getView().findViewById(R.id.btn_confirm).performClick();
        menu(detail, "审核");
        // Even a valid edit blocks the audit until it is saved.
        answer(detail, "数据有修改,请先进行保存");
        menu(detail, "在线保存");
        answer(detail, "在线保存成功");
        assertEquals(5, ((Number) value("SELECT sl FROM SPXSDMXXX WHERE xsdh = 'XSD.20240101.1'")).doubleValue(), 0);

        // Setting by4 of department 0101's JGSZ row to today makes the audit report that month as
        // closed.
        AppFlow.server.update("UPDATE JGSZ SET by4 = CURRENT_DATE WHERE bmbh = '0101'");
        menu(detail, "审核");
        answer(detail, LocalDate.now() + " 已月结账\n审核失败");
        // The failed audit leaves clzt at "1".
        assertEquals("1", value("SELECT clzt FROM SPXSDJBXX WHERE xsdh = 'XSD.20240101.1'"));
    }

    @Test
    public void deleteRemovesALocalSaleFromRoomAndASavedOneFromTheServer() {
        SellListActivity list = openList(AppFlow.login("1001", "123"));
        SellDetailActivity detail = newSale(list);
        addLines(detail, "冻鸡腿", "3");
        detail.onBackPressed();
        // Confirming the prompt discards the unsaved sale, and nothing is written.
        answer(detail, "数据未保存,确定退出?");
        assertTrue(detail.isFinishing());

        detail = newSale(list);
        addLines(detail, "冻鸡腿", "3");
        menu(detail, "本地保存");
        answer(detail, "本地保存成功");
        // Deleting a sale that was only saved locally asks nothing and closes the screen.
        menu(detail, "删除销售");
        SellDetailActivity local = detail;
        AppFlow.waitFor("the sale to close", local::isFinishing);
        assertTrue(localSales().isEmpty());

        list.onResume();
        SellDetailActivity saved = open(list, "XSD.20240101.1");
        menu(saved, "删除销售");
        answer(saved, "你真的确认删除当前销售单所有信息吗?");
        answer(saved, "删除成功");
        assertTrue(saved.isFinishing());
        // The seeded sale was the only one on the server, so both of its tables are now empty.
        assertEquals(0L, ((Number) value("SELECT COUNT(*) FROM SPXSDJBXX")).longValue());
        assertEquals(0L, ((Number) value("SELECT COUNT(*) FROM SPXSDMXXX")).longValue());
        list.onResume();
        assertTrue(rows(list).isEmpty());
    }

    @Test
    public void aUserWithoutTheRightsMayNotDeleteAuditOrCheck() {
        // With by73, by114 and by190 set to "0", user 1001 is refused delete, audit and check, as
        // the answers below show.
        AppFlow.server.update("UPDATE CZRYJBQK SET by73 = '0', by114 = '0', by190 = '0' WHERE yhbh = '1001'");
        // An already audited sale, with clzt '2' and one line, is inserted so that check can be
        // tried.
        AppFlow.server.update("INSERT INTO SPXSDJBXX (xsdh, xsrq, clzt, bmbh, bmmc, khbh, khmc, jbby2) VALUES ('XSD.A', CURRENT_DATE, '2', '0101', '配送中心', 'K001', '华联超市', '0')");
        AppFlow.server.update("INSERT INTO SPXSDMXXX (xh, xsdh, yclbh, yclmc, dw, dj, sl, xj) VALUES ('XSD.9', 'XSD.A', 'A001', '冻鸡腿', '公斤', 22, 1, 22)");
        SellListActivity list = openList(AppFlow.login("1001", "123"));
        SellDetailActivity saved = open(list, "XSD.20240101.1");
        menu(saved, "删除销售");
        answer(saved, "您不具备删除业务单据权限");
        menu(saved, "审核");
        answer(saved, "您不具备此功能的使用权限");
        back(saved, list);
        SellDetailActivity audited = open(list, "XSD.A");
        menu(audited, "核对");
        answer(audited, "您不具备此功能的使用权限");
        assertEquals("1", value("SELECT clzt FROM SPXSDJBXX WHERE xsdh = 'XSD.20240101.1'"));
        // The refusals change nothing on the server.
        assertEquals("0", value("SELECT jbby2 FROM SPXSDJBXX WHERE xsdh = 'XSD.A'"));
    }
}
