/*
 * Robolectric tests that take the 采购入库 receipts from login through the list, a receipt's header
 * and lines, the purchase-order import and the detail menu. Each result is checked in Room, on the
 * server AppFlow runs for each test, and on screen. The list is started through an
 * ActivityController kept in a field. After a detail screen closes, the test can run the list
 * through pause, stop, restart and resume, and wait for a reload when BaseListActivity.dataChanged
 * says one is due. Helpers scroll the RecyclerViews one position at a time and read each card's
 * binding, because only laid-out rows have holders. Room is read through onWorker, and server rows
 * through plain SQL.
 */
package com.ixtavio.distribution.activity;

import static com.ixtavio.distribution.AppFlow.addLines;
import static com.ixtavio.distribution.AppFlow.answer;
import static com.ixtavio.distribution.AppFlow.bindingAt;
import static com.ixtavio.distribution.AppFlow.dialog;
import static com.ixtavio.distribution.AppFlow.last;
import static com.ixtavio.distribution.AppFlow.menu;
import static com.ixtavio.distribution.AppFlow.menuState;
import static com.ixtavio.distribution.AppFlow.onWorker;
import static com.ixtavio.distribution.AppFlow.pick;
import static com.ixtavio.distribution.AppFlow.settle;
import static com.ixtavio.distribution.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.ixtavio.distribution.AppFlow;
import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Shrkdjbxx;
import com.ixtavio.distribution.db.entity.Shrkdmxxx;

import app.adapter.BaseListAdapter;
import app.baseui.BaseListActivity;
import app.adapter.HeaderListAdapter;
import app.ui.binding.ItemOrderImportBinding;
import app.ui.binding.ReceiptDetailBinding;
import app.ui.binding.ShrkDetailBinding;
import app.ui.binding.StockInEntryBindingImpl;
import app.ui.dialog2.DateChoiceDialog;
import app.ui.dialog2.PromptDialogFragment;
import app.ui.dialog2.TextAreaDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** 采购入库: the receipt list, a receipt's header and lines, the order import and the detail menu, from the main menu on. */
@RunWith(RobolectricTestRunner.class)
public class PurchasingTest {

    /**
     * Set by startList and used by backToList; it always holds the list most recently started in
     * the test.
     */
    private ActivityController<PurchasingListActivity> listController;

    @Before
    public void setUp() {
        // A new server for every test, so the rows and rights changed in one test do not reach the
        // next.
        AppFlow.startServer();
    }

    @After
    public void tearDown() {
        // Stops the server the test's setUp started.
        AppFlow.stopServer();
    }

    // ---- helpers -------------------------------------------------------------------------------------------------

    /**
     * Log in, open 采购入库 and let the list load; the list's controller is kept so the list can come back to the
     * front.
     */
    private PurchasingListActivity openList(String user) {
        PurchasingListActivity list = startList(AppFlow.login(user, "123"));
        // Every page is loaded before the list is returned, so row positions and indexOf results
        // are final.
        loaded(list);
        return list;
    }

    private PurchasingListActivity startList(MainActivity main) {
        // The area is opened from the menu, and then the list is started with AppFlow.start rather
        // than taken with AppFlow.next, so the controller is there for the lifecycle steps later.
        AppFlow.openArea(main, "采购入库");
        listController = AppFlow.start(PurchasingListActivity.class);
        return listController.get();
    }

    /** The list back in front after a detail screen closed. */
    private PurchasingListActivity backToList() {
        // Read before the lifecycle calls, because this flag decides whether the returning list
        // must reload.
        boolean reload = BaseListActivity.dataChanged;
        // Runs the lifecycle steps that a real return to the front goes through.
        listController.pause().stop().restart().resume();
        // Only when a reload is due does it wait for the adapter's noMore to turn false, that is,
        // for paging to start again. Without dataChanged that condition might never hold.
        if (reload)
            settle("the list reloading", () -> !listController.get().adapter.noMore);
        return listController.get();
    }

    /** The list once every page is in (scrolled down to its end until the server has no more). */
    private static List<Shrkdjbxx> loaded(PurchasingListActivity list) {
        RecyclerView view = list.getRecyclerView();
        settle("the whole list", () -> {
            // Each check scrolls to the last item, which makes the adapter ask for the next page.
            // The list is complete when noMore is set and no null entry is left in items.
            view.scrollToPosition(list.adapter.getItemCount() - 1);
            return list.adapter.noMore && !list.adapter.items.contains(null);
        });
        // Back to the top so later reads start at row 0. An empty list is accepted in the wait,
        // since it has no row 0.
        view.scrollToPosition(0);
        AppFlow.waitFor("the list's top", () -> list.adapter.getItemCount() == 0 || view.findViewHolderForAdapterPosition(0) != null);
        return list.adapter.items;
    }

    /** The djzjm column of the list's rows as shown, top to bottom, scrolling through the whole list. */
    private static List<String> shownRows(PurchasingListActivity list) {
        RecyclerView view = list.getRecyclerView();
        List<String> shown = new ArrayList<>();
        // Rows are read one at a time because a RecyclerView only holds view holders for laid-out
        // positions. Each row is scrolled into view and waited for before its binding is read.
        for (int position = 0; position < list.adapter.getItemCount(); position++) {
            view.scrollToPosition(position);
            // An effectively final copy of the loop index for the lambda.
            int p = position;
            AppFlow.waitFor("row " + position, () -> view.findViewHolderForAdapterPosition(p) != null);
            ShrkDetailBinding row = (ShrkDetailBinding) ((BaseListAdapter.ItemHolder) view.findViewHolderForAdapterPosition(position)).binding;
            shown.add(row.djzjmText.getText().toString());
        }
        // Leaves the list scrolled to the top, as loaded does.
        view.scrollToPosition(0);
        AppFlow.waitFor("the list's top", () -> view.findViewHolderForAdapterPosition(0) != null);
        return shown;
    }

    /**
     * A linear search by djzjm that returns -1 when the receipt is absent.
     */
    private static int indexOf(List<Shrkdjbxx> rows, String djzjm) {
        for (int i = 0; i < rows.size(); i++)
            if (djzjm.equals(rows.get(i).getDjzjm()))
                return i;
        return -1;
    }

    /** Taps the list row of the receipt with this djzjm and takes the detail screen it starts. */
    private static PurchasingDetailActivity open(PurchasingListActivity list, String djzjm) {
        // Loads every page first; otherwise a receipt on a later page would not be in items.
        int index = indexOf(loaded(list), djzjm);
        assertTrue(djzjm + " listed", index >= 0);
        return openAt(list, index);
    }

    private static PurchasingDetailActivity openAt(PurchasingListActivity list, int index) {
        RecyclerView view = list.getRecyclerView();
        view.scrollToPosition(index);
        AppFlow.waitFor("the row", () -> view.findViewHolderForAdapterPosition(index) != null);
        view.findViewHolderForAdapterPosition(index).itemView.performClick();
        PurchasingDetailActivity detail = AppFlow.next(PurchasingDetailActivity.class);
        // The detail counts as open when its adapter has more than one item: item 0 is the header
        // card, so at least one line has loaded.
        AppFlow.waitFor("the receipt's lines", () -> detail.getRecyclerView().getAdapter().getItemCount() > 1);
        return detail;
    }

    private static PurchasingDetailActivity startNew(PurchasingListActivity list) {
        // The list's add item starts a new, empty receipt.
        shadowOf(list).clickMenuItem(R.id.action_add);
        return AppFlow.next(PurchasingDetailActivity.class);
    }

    private static HeaderListAdapter<Shrkdjbxx, Shrkdmxxx> adapter(PurchasingDetailActivity detail) {
        // The converter holds the model: the header receipt and its lines, without the header
        // card.
        return detail.getDetailAdapter().getConverter();
    }

    private static StockInEntryBindingImpl header(PurchasingDetailActivity detail) {
        // Adapter position 0 of the detail RecyclerView is the header card.
        return bindingAt(detail.getRecyclerView(), 0);
    }

    /** The card of line n (1 = first line). */
    private static ReceiptDetailBinding line(PurchasingDetailActivity detail, int n) {
        // Line n sits at adapter position n because the header takes position 0.
        return bindingAt(detail.getRecyclerView(), n);
    }

    /** Waits for a toast with this text (toasts seen before are forgotten). */
    private static void waitForToast(String text) {
        AppFlow.waitFor("the toast " + text, () -> ShadowToast.showedToast(text));
        // The reset clears the toast history, so a later wait for the same text needs a new toast.
        ShadowToast.reset();
    }

    /** Header: today, department 配送中心 and supplier 鲜肉供应商 through their pickers. */
    private static void fillHeader(PurchasingDetailActivity detail) {
        StockInEntryBindingImpl header = header(detail);
        header.row3.performClick();
        DateChoiceDialog date = dialog(detail, DateChoiceDialog.class);
        // The date dialog is confirmed without changes, so the date stays at today, which the
        // header test checks.
        date.getView().findViewById(R.id.btn_confirm).performClick();
        // Header row5 opens the centre picker and row7 the supplier picker; each pick finishes its
        // picker.
        header.row5.performClick();
        pick(AppFlow.next(DepartmentListActivity.class), "配送中心");
        header.row7.performClick();
        pick(AppFlow.next(SupplierListActivity.class), "鲜肉供应商");
        // The header counts as filled once the supplier name has reached it.
        AppFlow.waitFor("the header filled", () -> header.gysmcText.getText().length() > 0);
    }

    /** Leaves a new receipt through the unsaved-changes prompt. */
    private void answerBack(PurchasingDetailActivity detail) {
        detail.onBackPressed();
        // Confirms the prompt; only a receipt with unsaved changes shows it.
        answer(detail, "数据未保存,确定退出?");
        // The list is brought back to the front after the detail closes, so the next test step can
        // open another receipt.
        backToList();
    }

    private static List<Shrkdjbxx> localReceipts(String dlbh) {
        // Room is read through onWorker, not called directly from the test code.
        return onWorker(() -> AppDatabase.getDatabase().getShrkdjbxxDao().queryByDlbh(dlbh));
    }

    private static Map<String, Object> serverReceipt(String rkdbh) {
        List<Map<String, Object>> rows = AppFlow.server.query("SELECT * FROM SHRKDJBXX WHERE rkdbh = ?", rkdbh);
        // Returns null when the server has no receipt with that number, which the delete test
        // relies on.
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<Map<String, Object>> serverLines(String rkdbh) {
        // Ordered by xh so the line order is stable from one call to the next.
        return AppFlow.server.query("SELECT * FROM SHRKDMXXX WHERE rkdbh = ? ORDER BY xh", rkdbh);
    }

    private static double number(Object value) {
        // Server values can come back as different Number types; doubleValue lets one double
        // assertion cover all of them.
        return ((Number) value).doubleValue();
    }

    // ---- job 1: the list -----------------------------------------------------------------------------------------

    @Test
    public void listShowsTheLoginsLocalReceiptsThenTheServersPagesAndRefreshes() {
        // Twelve more receipts on the server, older than the seeded two: two pages in all.
        for (int i = 1; i <= 12; i++)
            AppFlow.server.update("INSERT INTO SHRKDJBXX (rkdbh, sjgjrq, clzt, gysbh, gysmc, rkbmbh, rkbmmc, djzjm, jbby1) "
                    + "VALUES (?, DATEADD(DAY, ?, CURRENT_DATE), '1', 'G001', '鲜肉供应商', '0101', '配送中心', ?, '0')",
                    "RKD.OLD." + i, -10 - i, "OLD" + (100 + i));
        // One of head office (01), a department 1001 has no rights on.
        AppFlow.server.update("INSERT INTO SHRKDJBXX (rkdbh, sjgjrq, clzt, rkbmbh, rkbmmc, djzjm, jbby1) "
                + "VALUES ('RKD.HQ', CURRENT_DATE, '1', '01', '总部', 'HQ', '0')");
        // Worked: the loop dated the extra receipts 11 to 22 days back, with djzjm OLD101 to
        // OLD112, so newest first they follow the seeded two in loop order.
        MainActivity main = AppFlow.login("1001", "123");
        // Two unsaved receipts in Room, one for this login and one for 0000. Only MINE, the
        // login's own, should show.
        Shrkdjbxx mine = new Shrkdjbxx();
        mine.setDlbh("1001");
        mine.setClzt("0");
        mine.setDjzjm("MINE");
        Shrkdjbxx other = new Shrkdjbxx();
        other.setDlbh("0000");
        other.setClzt("0");
        other.setDjzjm("OTHER");
        // The two insert results are added together only so the lambda gives onWorker a value.
        onWorker(() -> AppDatabase.getDatabase().getShrkdjbxxDao().insert(mine) + AppDatabase.getDatabase().getShrkdjbxxDao().insert(other));
        PurchasingListActivity list = startList(main);
        assertEquals("采购单", list.getTitle().toString());

        List<Shrkdjbxx> rows = loaded(list);
        // Expected order: the login's local receipt first, then the server's receipts newest
        // first. OTHER and HQ, from department 01, do not appear.
        List<String> expected = new ArrayList<>();
        expected.add("MINE");
        expected.add("RKD2024010101");
        expected.add("RKD2024010102");
        for (int i = 1; i <= 12; i++)
            expected.add("OLD" + (100 + i));
        List<String> codes = new ArrayList<>();
        for (Shrkdjbxx row : rows)
            codes.add(row.getDjzjm());
        assertEquals(expected, codes);
        // The last page ends with the all-loaded toast.
        assertTrue(ShadowToast.showedToast("已全部加载"));
        // The order that is drawn must match the adapter's order, row by row.
        assertEquals(expected, shownRows(list));

        // A receipt saved on the server meanwhile shows up after pulling down.
        AppFlow.server.update("INSERT INTO SHRKDJBXX (rkdbh, sjgjrq, clzt, gysbh, gysmc, rkbmbh, rkbmmc, djzjm, jbby1) "
                + "VALUES ('RKD.NEW', CURRENT_DATE, '1', 'G002', '饮品供应商', '0102', '二号仓', 'NEW', '0')");
        // onRefresh stands for the pull-down gesture.
        list.onRefresh();
        // NEW, dated today, sorts right after the local receipt at index 1. The wait also needs
        // the refresh spinner to have stopped.
        settle("the refreshed list", () -> indexOf(list.adapter.items, "NEW") == 1 && !list.refreshLayout.isRefreshing());
        expected.add(1, "NEW");
        assertEquals(expected.size(), loaded(list).size());
        assertEquals(expected, shownRows(list));
    }

    @Test
    public void theAdminSeesEveryDepartmentsReceiptsWithoutRightsOfHisOwn() {
        AppFlow.server.update("INSERT INTO SHRKDJBXX (rkdbh, sjgjrq, clzt, rkbmbh, rkbmmc, djzjm, jbby1) "
                + "VALUES ('RKD.HQ', CURRENT_DATE, '1', '01', '总部', 'HQ', '0')");
        // One user's rights rows are deleted; the 0000 login still lists three receipts, with HQ
        // of department 01 first.
        AppFlow.server.update("DELETE FROM YHBMQXSZ WHERE yhbh = 'RICHA'");
        List<Shrkdjbxx> rows = loaded(openList("0000"));
        assertEquals(3, rows.size());
        assertEquals("HQ", rows.get(0).getDjzjm());
    }

    @Test
    public void aUserWithoutDepartmentRightsIsToldAndTheListCloses() {
        // With every rights row of 1001 gone, opening the list gives the no-permission toast, and
        // the list finishes itself.
        AppFlow.server.update("DELETE FROM YHBMQXSZ WHERE yhbh = '1001'");
        PurchasingListActivity list = startList(AppFlow.login("1001", "123"));
        waitForToast("您不具备此功能的使用权限");
        assertTrue(list.isFinishing());
    }

    // ---- job 2: a new receipt's header ---------------------------------------------------------------------------

    @Test
    public void aNewReceiptsHeaderTakesDateDepartmentSupplierRemarkAndPaidState() {
        // A new receipt starts unsaved, and its header reads unpaid.
        PurchasingDetailActivity detail = startNew(openList("1001"));
        assertEquals("原料采购信息", detail.getTitle().toString());
        assertFalse(detail.isDataSaved());
        StockInEntryBindingImpl header = header(detail);
        assertEquals("货款未支付", header.sfzfText.getText().toString());

        fillHeader(detail);
        // Header row9 opens a text editor, and type enters the remark into it.
        header.row9.performClick();
        type(detail, "月底补货");
        // editRow turns the paid switch on. The model then holds sfzf '0' while the card reads
        // paid.
        header.editRow.performClick();

        // The detail's model is the static PurchasingDetailActivity.purchase, which the test reads
        // directly.
        Shrkdjbxx receipt = PurchasingDetailActivity.purchase;
        assertEquals(LocalDate.now(), receipt.getSjgjrq().toLocalDate());
        assertEquals("0101", receipt.getRkbmbh());
        assertEquals("G001", receipt.getGysbh());
        assertEquals("月底补货", receipt.getKfyy());
        assertEquals("0", receipt.getSfzf());
        // jsr holds the register mark of the logged-in user.
        assertEquals("登:张三", receipt.getJsr());
        // Data binding redraws later, so the card's texts are read only after no bindings are
        // pending.
        AppFlow.waitFor("the card redrawn", () -> !header.hasPendingBindings());
        assertEquals(LocalDate.now().toString(), header.sjgjrqText.getText().toString());
        assertEquals("配送中心", header.rkbmmcText.getText().toString());
        assertEquals("鲜肉供应商", header.gysmcText.getText().toString());
        assertEquals("月底补货", header.kfyyText.getText().toString());
        assertEquals("货款已支付", header.sfzfText.getText().toString());
        assertTrue(header.sfzfSwitch.isChecked());
    }

    // ---- job 3: lines --------------------------------------------------------------------------------------------

    @Test
    public void linesComeFromTheMaterialPickerAndTheirQuantityPriceAndSubtotalAreEditedOrTheLineDeleted() {
        PurchasingDetailActivity detail = startNew(openList("1001"));
        // addLines picks each material and enters its quantity@price. Worked: 3 × 2.5 gives the
        // chicken line an xj of 7.5.
        addLines(detail, "冻鸡腿", "3@2.5", "大米", "2@40");
        Shrkdmxxx chicken = adapter(detail).getItems().get(0);
        assertEquals("A001", chicken.getYclbh());
        assertEquals(7.5f, chicken.getXj(), 0.001f);

        ReceiptDetailBinding card = line(detail, 1);
        card.quantityRow.performClick();
        // A quantity of 4 sets cgsl and dbzsl together, and xj becomes 4 × 2.5 = 10.
        type(detail, "4");
        assertEquals(4f, chicken.getCgsl(), 0.001f);
        assertEquals(4f, chicken.getDbzsl(), 0.001f);
        assertEquals(10f, chicken.getXj(), 0.001f);
        card.weightRow.performClick();
        type(detail, "3.12345");
        // The price is kept to four decimals, so 3.12345 is stored as 3.1235.
        assertEquals(3.1235f, chicken.getCgjg(), 0.00001f);
        // xj is 4 × 3.1235 = 12.494, rounded to two decimals as 12.49; the 0.001 tolerance shows
        // it is rounded.
        assertEquals(12.49f, chicken.getXj(), 0.001f);
        card.amountRow.performClick();
        type(detail, "10");
        // Editing the subtotal works the price back from it: 10 / 4 = 2.5.
        assertEquals(2.5f, chicken.getCgjg(), 0.00001f);
        AppFlow.waitFor("the card redrawn", () -> !card.hasPendingBindings());
        assertEquals("冻鸡腿", card.materialNameText.getText().toString());
        assertEquals("4.0公斤", card.quantityText.getText().toString());
        assertEquals("¥2.5/公斤", card.priceUnitText.getText().toString());
        assertEquals("¥10.0", card.priceText.getText().toString());

        card.editIcon.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The edit icon's popup is driven through its click listener, with the delete item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_delete));
        assertEquals(1, adapter(detail).getItems().size());
        assertEquals("A003", adapter(detail).getItems().get(0).getYclbh());
        assertEquals("大米", line(detail, 1).materialNameText.getText().toString());
        assertEquals(2, detail.getRecyclerView().getAdapter().getItemCount());
        assertFalse(detail.isDataSaved());
    }

    // ---- job 4: purchase order import ----------------------------------------------------------------------------

    @Test
    public void importingAPurchaseOrderReplacesTheLinesAndSetsTheOrderNumber() {
        PurchasingDetailActivity detail = startNew(openList("1001"));
        fillHeader(detail);
        addLines(detail, "大米", "2@40");

        menu(detail, "采购订单导入");
        // The import warns that the lines will be cleared. Confirming starts the order list for
        // request code 1.
        answer(detail, "导入采购订单会清空现有的入库明细,您确认继续吗?");
        ShadowActivity.IntentForResult request = shadowOf(detail).peekNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        // The order list gets the header's department and supplier as extras, which is why
        // fillHeader runs first.
        assertEquals("0101", request.intent.getStringExtra("bmbh"));
        assertEquals("G001", request.intent.getStringExtra("gysbh"));
        OrderImportListActivity orders = AppFlow.next(OrderImportListActivity.class);

        // One group: HTDD.0001 with its two open lines, folded until its header is tapped.
        AppFlow.waitFor("the orders", () -> orders.orderItems.size() == 1);
        // Orders show in a ListView of groups, each built here through the adapter's getView.
        ListView list = orders.findViewById(R.id.listView);
        View group = list.getAdapter().getView(0, null, list);
        // The group row's binding sits on its first child.
        ItemOrderImportBinding binding = DataBindingUtil.getBinding(((ViewGroup) group).getChildAt(0));
        assertEquals("HTDD.0001", binding.orderNoTextView.getText().toString());
        assertEquals(View.GONE, binding.layoutOne.getVisibility());
        assertEquals(2, binding.layoutOne.getChildCount());
        // Tapping layoutTwo unfolds the group.
        binding.layoutTwo.performClick();
        assertEquals(View.VISIBLE, binding.layoutOne.getVisibility());
        // The search matches an order by its first line's name or barcode, or by its number.
        assertEquals(0, searchOrders(orders, "大米"));
        assertEquals(1, searchOrders(orders, "冻鸡腿"));
        assertEquals(0, searchOrders(orders, "HTDD.9"));
        assertEquals(1, searchOrders(orders, "HTDD.0001"));
        // The group row is built again after the searches and is still unfolded, so the fold state
        // outlives filtering.
        group = list.getAdapter().getView(0, null, list);
        binding = DataBindingUtil.getBinding(((ViewGroup) group).getChildAt(0));
        assertEquals(View.VISIBLE, binding.layoutOne.getVisibility());
        // Submit finishes the order list, and its result is delivered to the detail by hand.
        binding.submitButton.performClick();
        assertTrue(orders.isFinishing());
        shadowOf(detail).receiveResult(request.intent, shadowOf(orders).getResultCode(), shadowOf(orders).getResultIntent());

        Shrkdjbxx receipt = PurchasingDetailActivity.purchase;
        // The order number goes to ysdh and the order's remark to kfyy.
        assertEquals("HTDD.0001", receipt.getYsdh());
        assertEquals("月度采购", receipt.getKfyy());
        List<Shrkdmxxx> lines = adapter(detail).getItems();
        assertEquals(2, lines.size());
        // A001: 100 ordered, 40 already received; A004: 50 ordered.
        assertEquals("A001", lines.get(0).getYclbh());
        // Worked: 100 ordered less 40 received leaves 60, and an xj of 900 means a price of 15 a
        // unit.
        assertEquals(60f, lines.get(0).getCgsl(), 0.001f);
        assertEquals(900f, lines.get(0).getXj(), 0.001f);
        assertEquals("A004", lines.get(1).getYclbh());
        assertEquals(50f, lines.get(1).getCgsl(), 0.001f);
        assertEquals("冻虾仁", line(detail, 2).materialNameText.getText().toString());
        // Once the receipt has an order number, the header shows the ysdh row.
        assertEquals(View.VISIBLE, header(detail).ysdhRow.getVisibility());
        assertEquals("HTDD.0001", header(detail).ysdhText.getText().toString());
        assertFalse(detail.isDataSaved());

        // Saved online, the order's received quantities follow: both lines are now fully received.
        menu(detail, "在线保存");
        waitForToast("在线保存成功");
        // mxby3 holds each order line's received quantity, ordered here by material code.
        List<Map<String, Object>> order = AppFlow.server.query("SELECT yclbh, mxby3 FROM HTDDMXXX WHERE ddh = 'HTDD.0001' ORDER BY yclbh");
        // Worked: A001 had 40 received, and this receipt's 60 bring it to 100; A004 reaches its
        // 50.
        assertEquals(100.0, number(order.get(0).get("mxby3")), 0.001);
        assertEquals(50.0, number(order.get(1).get("mxby3")), 0.001);
    }

    /** Types into the order search box; answers how many orders the list then shows. */
    private static int searchOrders(OrderImportListActivity orders, String query) {
        // The same identity check as the picker search: the count is read only after the adapter's
        // data object has been replaced.
        Object before = orders.adapter.getData();
        orders.getSearchView().setQuery(query, false);
        AppFlow.waitFor("the filtered orders", () -> orders.adapter.getData() != before);
        return ((ListView) orders.findViewById(R.id.listView)).getAdapter().getCount();
    }

    // ---- job 5: the detail menu ----------------------------------------------------------------------------------

    @Test
    public void aReceiptSavedLocallyThenOnlineThenAuditedIsSeenInRoomOnTheServerAndInTheList() {
        PurchasingListActivity list = openList("1001");
        loaded(list);
        // The new receipt is started from a list that is fully loaded, so the reload after the
        // save can be told apart.
        PurchasingDetailActivity detail = startNew(list);
        fillHeader(detail);
        addLines(detail, "冻鸡腿", "3@2.5");

        menu(detail, "本地保存");
        waitForToast("本地保存成功");
        // A local save writes one receipt with clzt '0' to Room, plus its one line, keyed by the
        // receipt's Room id.
        assertTrue(detail.isDataSaved());
        List<Shrkdjbxx> local = localReceipts("1001");
        assertEquals(1, local.size());
        assertEquals("0", local.get(0).getClzt());
        assertEquals(1, onWorker(() -> AppDatabase.getDatabase().getShrkdmxxxDao().findById(local.get(0).getId())).size());
        // Once saved, back closes the screen without the unsaved prompt.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());

        // The list shows it first; opened from there (enterType 1) it brings its line from Room.
        backToList();
        // Three rows in all: the local receipt first, matched by its Room id, then the seeded two.
        settle("the local receipt listed", () -> list.adapter.getItemCount() == 3 && list.adapter.items.get(0).getId() == local.get(0).getId());
        detail = openAt(list, 0);
        assertEquals("A001", adapter(detail).getItems().get(0).getYclbh());

        menu(detail, "在线保存");
        waitForToast("在线保存成功");
        // The expected server number is built from today's date in yyyyMMdd form, with '.101'
        // added.
        String rkdbh = "RKD." + LocalDate.now().toString("yyyyMMdd") + ".101";
        Map<String, Object> saved = serverReceipt(rkdbh);
        assertEquals("1", saved.get("clzt"));
        assertEquals("0101", saved.get("rkbmbh"));
        // The online save appends a modifier mark after the register mark in jsr.
        assertEquals("登:张三;修:张三", saved.get("jsr"));
        // sjcgzje is the total of the lines, here 3 × 2.5 = 7.5.
        assertEquals(7.5, number(saved.get("sjcgzje")), 0.001);
        List<Map<String, Object>> lines = serverLines(rkdbh);
        assertEquals(1, lines.size());
        assertEquals("1001", lines.get(0).get("xh"));
        // The online save removes the local copy from Room, and the model's clzt becomes '1'.
        assertTrue(localReceipts("1001").isEmpty());
        assertEquals("1", PurchasingDetailActivity.purchase.getClzt());

        menu(detail, "审核");
        answer(detail, "审核后的单据无法进行修改\n您确定要审核该单据吗?");
        // The audit sets clzt '2', appends an audit mark to jsr, and writes one KCBDLL row for the
        // receipt number.
        waitForToast("审核成功");
        assertEquals("2", serverReceipt(rkdbh).get("clzt"));
        assertEquals("登:张三;修:张三;审:张三", serverReceipt(rkdbh).get("jsr"));
        assertEquals(1, AppFlow.server.query("SELECT * FROM KCBDLL WHERE djbh = ?", rkdbh).size());
        assertEquals("2", PurchasingDetailActivity.purchase.getClzt());
        // After the audit the add button is hidden, so no more lines can be added.
        assertEquals(View.GONE, detail.getFab().getVisibility());
        StockInEntryBindingImpl header = header(detail);
        AppFlow.waitFor("the card redrawn", () -> !header.hasPendingBindings());
        assertEquals("已审核", header.statusText.getText().toString());

        detail.onBackPressed();
        backToList();
        // Back in the list, the audited receipt comes first, read from the server by its rkdbh.
        settle("the list reloaded", () -> list.adapter.getItemCount() == 3 && !list.adapter.items.contains(null)
                && rkdbh.equals(list.adapter.items.get(0).getRkdbh()));
        assertEquals("已审核", list.adapter.items.get(0).getStatus());
    }

    @Test
    public void deleteRemovesALocalReceiptFromRoomAndASavedOneFromTheServer() {
        PurchasingListActivity list = openList("1001");
        PurchasingDetailActivity detail = startNew(list);
        fillHeader(detail);
        addLines(detail, "冻鸡腿", "3@2.5");
        menu(detail, "本地保存");
        waitForToast("本地保存成功");
        // Deleting a local receipt asks nothing: the screen closes, and the login has no receipts
        // left in Room.
        menu(detail, "删除采购");
        AppFlow.waitFor("the receipt closed", detail::isFinishing);
        assertTrue(localReceipts("1001").isEmpty());
        backToList();
        // Only the two seeded receipts are left.
        settle("the list reloaded", () -> list.adapter.getItemCount() == 2 && !list.adapter.items.contains(null));

        // The seeded receipt is found on the list by djzjm, but on the server it is checked by
        // rkdbh.
        detail = open(list, "RKD2024010101");
        assertEquals(1, adapter(detail).getItems().size());
        menu(detail, "删除采购");
        // Cancelling the confirm keeps the server row.
        answer(detail, "你真的确定删除\n当前入库单所有信息吗?", R.id.btn_cancel);
        assertTrue(serverReceipt("RKD.20240101.1") != null);
        menu(detail, "删除采购");
        // Confirm, then dismiss the success message; the screen closes after that.
        answer(detail, "你真的确定删除\n当前入库单所有信息吗?");
        answer(detail, "删除成功");
        // An effectively final copy for the method reference, because detail is assigned more than
        // once.
        PurchasingDetailActivity deleting = detail;
        AppFlow.waitFor("the receipt closed", deleting::isFinishing);
        assertNull(serverReceipt("RKD.20240101.1"));
        assertTrue(serverLines("RKD.20240101.1").isEmpty());
        // Its order no longer counts the 40 received.
        assertNull(AppFlow.server.query("SELECT mxby3 FROM HTDDMXXX WHERE xh = 'HT1'").get(0).get("mxby3"));
        // Back in the list, only the other seeded receipt is left.
        backToList();
        settle("the list reloaded", () -> list.adapter.getItemCount() == 1 && !list.adapter.items.contains(null));
        assertEquals("RKD.20240101.2", list.adapter.items.get(0).getRkdbh());
    }

    @Test
    public void withoutTheRightsDeleteAuditAndCheckAreRefused() {
        // by73, by102 and by190 are cleared for 1001, and the test then expects delete, audit and
        // check to be refused.
        AppFlow.server.update("UPDATE CZRYJBQK SET by73 = '0', by102 = '0', by190 = '0' WHERE yhbh = '1001'");
        PurchasingListActivity list = openList("1001");
        PurchasingDetailActivity detail = open(list, "RKD2024010101");
        menu(detail, "删除采购");
        waitForToast("您不具备删除业务单据权限");
        menu(detail, "审核");
        waitForToast("您不具备此功能的使用权限");
        detail.onBackPressed();
        backToList();
        detail = open(list, "RKD2024010102");
        // Clears any toast shown since the last wait, so only the check's own refusal can satisfy
        // the next one.
        ShadowToast.reset();
        menu(detail, "核对");
        waitForToast("您不具备此功能的使用权限");
        // No confirm prompt opened for the refused check.
        assertNull(last(detail, PromptDialogFragment.class));
        // Neither the audit state nor jbby1 changed on the server.
        assertEquals("1", serverReceipt("RKD.20240101.1").get("clzt"));
        assertEquals("0", serverReceipt("RKD.20240101.2").get("jbby1"));
    }

    @Test
    public void auditIsRefusedForUnsavedChangesAndAfterTheMonthEnd() {
        // JGSZ.by4 of centre 0101 is set to today; the audit later fails with the month-closed
        // message for that date.
        AppFlow.server.update("UPDATE JGSZ SET by4 = CAST(CURRENT_DATE AS VARCHAR) WHERE bmbh = '0101'");
        PurchasingDetailActivity detail = open(openList("1001"), "RKD2024010101");
        line(detail, 1).quantityRow.performClick();
        type(detail, "41");
        menu(detail, "审核");
        waitForToast("数据有修改,请先进行保存");

        menu(detail, "在线保存");
        waitForToast("在线保存成功");
        // The edited quantity of 41 reached the server line.
        assertEquals(41.0, number(serverLines("RKD.20240101.1").get(0).get("cgsl")), 0.001);
        // A second save with nothing changed is refused.
        menu(detail, "在线保存");
        waitForToast("数据没有修改,不需要保存");
        menu(detail, "审核");
        waitForToast(LocalDate.now().toString() + " 已月结账\n审核失败");
        // The failed audit left clzt at '1'.
        assertEquals("1", serverReceipt("RKD.20240101.1").get("clzt"));
    }

    @Test
    public void checkMarksAnAuditedReceiptCheckedWhichLocksIt() {
        PurchasingDetailActivity detail = open(openList("1001"), "RKD2024010102");
        // The check asks first, then sets jbby1 to '1' on the server and in the model.
        menu(detail, "核对");
        answer(detail, "您确定要进行核对操作吗?");
        waitForToast("核对成功");
        assertEquals("1", serverReceipt("RKD.20240101.2").get("jbby1"));
        assertEquals("1", PurchasingDetailActivity.purchase.getJbby1());
        StockInEntryBindingImpl header = header(detail);
        AppFlow.waitFor("the card redrawn", () -> !header.hasPendingBindings());
        assertEquals("已核对", header.statusText.getText().toString());
        // menuState marks enabled items with '+'; after the check, none is enabled.
        assertFalse(menuState(detail).toString().contains("+"));
    }

    @Test
    public void theMenuEnablesItemsByTheReceiptsState() {
        PurchasingListActivity list = openList("1001");
        PurchasingDetailActivity detail = startNew(list);
        // A new receipt: everything is enabled except audit and check.
        assertEquals("[本地保存+, 在线保存+, 删除采购+, 审核-, 核对-, 采购订单导入+]",
                menuState(detail).toString());
        assertEquals(View.VISIBLE, detail.getFab().getVisibility());
        // The new receipt is unsaved, so leaving goes through the prompt.
        answerBack(detail);

        detail = open(list, "RKD2024010101");
        // A saved, unaudited receipt: local save is off and audit is on.
        assertEquals("[本地保存-, 在线保存+, 删除采购+, 审核+, 核对-, 采购订单导入+]",
                menuState(detail).toString());
        assertEquals(View.VISIBLE, detail.getFab().getVisibility());
        detail.onBackPressed();
        backToList();

        detail = open(list, "RKD2024010102");
        // An audited receipt: only check is on, and the add button is hidden.
        assertEquals("[本地保存-, 在线保存-, 删除采购-, 审核-, 核对+, 采购订单导入-]",
                menuState(detail).toString());
        assertEquals(View.GONE, detail.getFab().getVisibility());
        // Audited, its rows no longer open editors.
        header(detail).row9.performClick();
        // On an audited receipt these taps open no TextAreaDialog.
        line(detail, 1).quantityRow.performClick();
        AppFlow.waitFor("idle", () -> true);
        assertNull(last(detail, TextAreaDialog.class));
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirstAndSavingIsRefusedWhileTheReceiptIsIncomplete() {
        PurchasingDetailActivity detail = startNew(openList("1001"));
        menu(detail, "本地保存");
        // Saving checks in order: the date first, then a supplier when the receipt is unpaid, then
        // the lines.
        waitForToast("请选择入库日期");
        header(detail).row3.performClick();
        dialog(detail, DateChoiceDialog.class).getView().findViewById(R.id.btn_confirm).performClick();
        menu(detail, "本地保存");
        waitForToast("您选择了货款未支付,则必须选择供应商");
        // Turning the paid switch on lifts the supplier rule, so the next refusal is about the
        // missing lines.
        header(detail).editRow.performClick();
        menu(detail, "在线保存");
        waitForToast("没有明细信息,不能保存");
        // None of the refused saves wrote anything to Room.
        assertTrue(localReceipts("1001").isEmpty());

        detail.onBackPressed();
        // Cancel keeps the screen open; answering yes the second time closes it.
        answer(detail, "数据未保存,确定退出?", R.id.btn_cancel);
        assertFalse(detail.isFinishing());
        detail.onBackPressed();
        answer(detail, "数据未保存,确定退出?");
        assertTrue(detail.isFinishing());
    }
}
