/*
 * Robolectric tests that reach each picker screen the way its caller does: log in, go through the
 * main menu, then use the caller's own button, menu item or header row. AppFlow starts a server
 * before every test and stops it after, so the server.update calls at the top of a test change
 * that server's data before the login reads it. Helper methods read a picker's ListView by asking
 * its adapter for every row view and turning each into text. They search by setting the SearchView
 * query and waiting until the adapter's data object is replaced, and they tap rows through
 * AppFlow.pick. Each test then checks what the picker handed back to its caller: a view's text and
 * tag, a static model, or a searchData list.
 */
package com.ixtavio.distribution.activity;

import static com.ixtavio.distribution.AppFlow.answer;
import static com.ixtavio.distribution.AppFlow.dialog;
import static com.ixtavio.distribution.AppFlow.menu;
import static com.ixtavio.distribution.AppFlow.pick;
import static com.ixtavio.distribution.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtavio.distribution.AppFlow;
import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.Department;
import com.ixtavio.distribution.db.entity.Jgsz;
import com.ixtavio.distribution.db.entity.Psdmxxx;
import com.ixtavio.distribution.db.entity.Shrkdmxxx;

import app.baseui.BaseListActivity;
import app.baseui.BaseSearchListActivity;
import app.ui.binding.DistributionQueryBinding;
import app.ui.binding.GodownEntryBinding;
import app.ui.binding.StockInEntryBindingImpl;
import app.ui.dialog2.AddMaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The pickers, opened the way their callers open them: materials (+ barcode scan) from a detail
 * screen's add button, distribution centres, stores, customers and suppliers from the screens that
 * need them.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * Runs before every test, so each test's own server changes and login run against a server
     * that is already up.
     */
    @Before
    public void setUp() {
        AppFlow.startServer();
    }

    /**
     * Paired with setUp: every test stops the server it started, so the next test gets a new one.
     */
    @After
    public void tearDown() {
        AppFlow.stopServer();
    }

    // ---- reading and driving the screens ----

    private static List<View> shownRows(BaseSearchListActivity picker) {
        // The picker fills its adapter after it starts, so the list cannot be read until the
        // adapter exists; reading it earlier would fail on the null adapter.
        AppFlow.waitFor("the picker's list", () -> picker.adapter != null);
        ListView list = picker.findViewById(R.id.listView);
        List<View> rows = new ArrayList<>();
        // Each row is built through the adapter's getView with no recycled view. Rows are
        // therefore counted even though the ListView is never laid out in the test, and an adapter
        // with zero items gives an empty list.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(list.getAdapter().getView(i, null, list));
        return rows;
    }

    /** The rows the picker's list shows, each as its text. */
    private static List<String> rows(BaseSearchListActivity picker) {
        return shownRows(picker).stream().map(AppFlow::text).collect(Collectors.toList());
    }

    /** Types into the picker's search box and returns the rows once the list is filtered. */
    private static List<String> search(BaseSearchListActivity picker, String query) {
        // Read once first so the adapter exists before its current data object is captured.
        rows(picker);
        // The captured reference is compared by identity in the wait below. The search counts as
        // done only when the adapter holds a different data object, so a filter that kept the same
        // list instance would never end the wait.
        Object before = picker.adapter.getData();
        // The second argument is false, so the query is not submitted; the filter must come from
        // the text change alone.
        picker.getSearchView().setQuery(query, false);
        AppFlow.waitFor("the list filtered by " + query, () -> picker.adapter.getData() != before);
        return rows(picker);
    }

    /** Taps the shown row whose text contains the given part. */
    private static void tap(BaseSearchListActivity picker, String part) {
        // AppFlow.pick finds the shown row by part of its text and taps it.
        pick(picker, part);
        // The condition is already true, so this call only gives waitFor its own turn after the
        // tap before the test reads the result.
        AppFlow.waitFor("the tap", () -> true);
    }

    /**
     * The whole value is set at once, so a text watcher on the field sees it as one change; the
     * running-total checks in the material test depend on each field being updated this way.
     */
    private static void typeInto(View dialog, int id, String value) {
        ((TextView) dialog.findViewById(id)).setText(value);
    }

    private static List<String> codes(List<?> items) {
        // Picks the code field by the item's class. Anything that is not a Department, Jgsz or
        // Shrkdmxxx is cast to Psdmxxx, so a list of any other type throws ClassCastException; an
        // empty list gives an empty list.
        return items.stream().map(item -> item instanceof Department ? ((Department) item).getNumber()
                : item instanceof Jgsz ? ((Jgsz) item).getBmbh()
                : item instanceof Shrkdmxxx ? ((Shrkdmxxx) item).getYclbh()
                : ((Psdmxxx) item).getXmbh()).collect(Collectors.toList());
    }

    // ---- the callers' screens, from the main menu ----

    private static PurchasingDetailActivity openNewReceipt(MainActivity main) {
        // The receipt list's add item is used so the detail screen starts as a new receipt, with
        // no saved lines.
        AppFlow.openArea(main, "采购入库");
        PurchasingListActivity list = AppFlow.next(PurchasingListActivity.class);
        shadowOf(list).clickMenuItem(R.id.action_add);
        return AppFlow.next(PurchasingDetailActivity.class);
    }

    /** The receipt's header card (date, department, supplier rows). */
    private static StockInEntryBindingImpl receiptHeader(PurchasingDetailActivity receipt) {
        // The header card is the RecyclerView's first child, and it only exists after a layout
        // pass.
        RecyclerView lines = receipt.getRecyclerView();
        // Nothing lays the view out in the test, so each check measures it and lays it out at 1080
        // by 1920 until a child appears.
        AppFlow.waitFor("the receipt header", () -> {
            lines.measure(0, 0);
            lines.layout(0, 0, 1080, 1920);
            return lines.getChildCount() > 0;
        });
        // Cast to the generated binding class so that tests can click header rows such as row7
        // directly.
        return (StockInEntryBindingImpl) DataBindingUtil.getBinding(lines.getChildAt(0));
    }

    /**
     * Same route as openNewReceipt, through the sale list's add item.
     */
    private static SellDetailAddActivity openNewSale(MainActivity main) {
        AppFlow.openArea(main, "销售出库");
        SellListActivity list = AppFlow.next(SellListActivity.class);
        shadowOf(list).clickMenuItem(R.id.action_add);
        return AppFlow.next(SellDetailAddActivity.class);
    }

    /**
     * The booking list's search item, not its add item, opens the query screen whose rows start
     * the multi-select pickers.
     */
    private static DistributionQueryActivity openBookingQuery(MainActivity main) {
        AppFlow.openArea(main, "门店叫货单办理");
        BookingOrderListActivity2 list = AppFlow.next(BookingOrderListActivity2.class);
        shadowOf(list).clickMenuItem(R.id.action_search);
        return AppFlow.next(DistributionQueryActivity.class);
    }

    /** 配送出库 → the saved distribution note PSD.20240101.1 (DC 0101 → store 0203, lines A001, A002). */
    private static DistributionDetailActivity openDistributionNote(MainActivity main) {
        // Opens the distribution area from the main menu and takes the list screen it starts.
        AppFlow.openArea(main, "配送出库");
        DistributionListActivity list = AppFlow.next(DistributionListActivity.class);
        // The notes are in a RecyclerView, so, as with the receipt header, it is measured and laid
        // out on every check until a row with the note number is drawn.
        RecyclerView notes = BaseListActivity.recyclerViewOf(list);
        AppFlow.waitFor("the distribution notes", () -> {
            notes.measure(0, 0);
            notes.layout(0, 0, 1080, 1920);
            return text(notes).contains("PSD.20240101.1");
        });
        // Every drawn row whose text contains the number is clicked, not just the first one.
        for (int i = 0; i < notes.getChildCount(); i++)
            if (text(notes.getChildAt(i)).contains("PSD.20240101.1"))
                notes.getChildAt(i).performClick();
        DistributionDetailActivity note = AppFlow.next(DistributionDetailActivity.class);
        // Returns only once the note's lines are loaded. Tests then rely on those lines, A001 and
        // A002, already being on the note.
        AppFlow.waitFor("the note's lines", () -> !note.getDetailAdapter().getConverter().getItems().isEmpty());
        return note;
    }

    // ---- 1. material search ----

    @Test
    public void materialSearchFiltersByNamePinyinAndBarcodeAndBackAddsThePicksToTheReceipt() {
        // No stored initials for 冻虾仁: only jpinyin can find it by "dxr".
        AppFlow.server.update("UPDATE YCLJBXX SET py = NULL WHERE yclbh = 'A004'");
        // User 1001 with password 123 is the ordinary login in these tests; 0000 is used where
        // every centre should show.
        MainActivity main = AppFlow.login("1001", "123");
        PurchasingDetailActivity receipt = openNewReceipt(main);
        // The detail screen's floating button opens the material picker for this receipt.
        receipt.getFab().performClick();
        AddMaterialListActivity picker = AppFlow.next(AddMaterialListActivity.class);
        assertEquals("原料搜索...", picker.getSearchView().getQueryHint().toString());
        // All four seeded materials show in order, each as name and barcode joined by '|'.
        assertEquals(Arrays.asList("冻鸡腿|6900000000011", "矿泉水|6900000000028", "大米|6900000000035", "冻虾仁|6900000000042"),
                rows(picker));
        // The three searches each check one match kind in turn: a character of the name, then
        // pinyin initials, then a full barcode. Each query replaces the one before.
        assertEquals(Arrays.asList("大米|6900000000035"), search(picker, "米"));
        assertEquals(Arrays.asList("冻虾仁|6900000000042"), search(picker, "dxr"));
        // A full 13-digit barcode narrows the list to exactly one material.
        assertEquals(Arrays.asList("矿泉水|6900000000028"), search(picker, "6900000000028"));

        // 矿泉水: 1 box = 12 bottles, so a second unit; a receipt takes prices.
        tap(picker, "矿泉水");
        // The tap opens an AddMaterialDialog fragment on the picker; the fields are read from its
        // root view.
        View dialog = dialog(picker, AddMaterialDialog.class).getView();
        assertEquals("1箱=12.0瓶", ((TextView) dialog.findViewById(R.id.tv_food_dw)).getText().toString());
        // The second-unit field and the price row both show, because this material has a second
        // unit and a receipt takes prices.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tw_num_2).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tr_price).getVisibility());
        // The first field holds the count in the larger unit: 2 boxes.
        typeInto(dialog, R.id.et_num_1, "2");
        // A lone decimal point, the start of a number, keeps the last total.
        typeInto(dialog, R.id.et_num_2, ".");
        // The total stays at 2.0, the box count alone, because '.' gives no second-unit quantity
        // yet.
        assertEquals("2.0", ((TextView) dialog.findViewById(R.id.tv_total)).getText().toString());
        typeInto(dialog, R.id.et_num_2, "6");
        typeInto(dialog, R.id.et_price, "18");
        // Worked: 2 boxes plus 6 bottles at 12 bottles a box gives 2 + 6/12 = 2.5; the price of 18
        // does not change the quantity total.
        assertEquals("2.5", ((TextView) dialog.findViewById(R.id.tv_total)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();

        // The toolbar's home item acts as back: it finishes the picker, and the confirmed pick
        // reaches the receipt.
        shadowOf(picker).clickMenuItem(android.R.id.home);
        assertTrue(picker.isFinishing());
        // The line reaches the receipt's adapter after the picker closes, so the test waits before
        // reading the line.
        AppFlow.waitFor("the receipt line", () -> !receipt.getDetailAdapter().getConverter().getItems().isEmpty());
        List<Shrkdmxxx> lines = receipt.getDetailAdapter().getConverter().getItems();
        assertEquals(Arrays.asList("A002"), codes(lines));
        assertEquals(2.5f, lines.get(0).getCgsl(), 0f);
        assertEquals(18f, lines.get(0).getCgjg(), 0f);
        // The subtotal xj is 2.5 × 18 = 45.
        assertEquals(45f, lines.get(0).getXj(), 0f);

        // Opened again, the material already on the receipt is refused.
        receipt.getFab().performClick();
        // A second picker on the same receipt. Tapping the material that is already a line gives
        // the refusal toast and opens no dialog fragment.
        AddMaterialListActivity again = AppFlow.next(AddMaterialListActivity.class);
        tap(again, "矿泉水");
        assertEquals("当前项已经添加", ShadowToast.getTextOfLatestToast());
        assertTrue(again.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void materialPickerOfADistributionNoteAsksOnlyForAQuantityAndRefusesItsListedMaterial() {
        // Opens the seeded note whose lines are A001 and A002.
        MainActivity main = AppFlow.login("1001", "123");
        DistributionDetailActivity note = openDistributionNote(main);
        note.getFab().performClick();
        AddMaterialListActivity picker = AppFlow.next(AddMaterialListActivity.class);
        // 冻鸡腿 is A001, which is already a line of the opened note, so it is refused just like a
        // repeat on a receipt.
        tap(picker, "冻鸡腿");
        assertEquals("当前项已经添加", ShadowToast.getTextOfLatestToast());

        // 大米 is counted in one unit, and a distribution note takes no price.
        tap(picker, "大米");
        AddMaterialDialog add = dialog(picker, AddMaterialDialog.class);
        View dialog = add.getView();
        // Both the second-unit field and the price row are GONE here, which is the opposite of the
        // receipt case above.
        assertEquals(View.GONE, dialog.findViewById(R.id.tw_num_2).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tr_price).getVisibility());
        // Confirming with an empty quantity is refused with a toast, and the dialog stays attached
        // to the picker.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isAdded());
        typeInto(dialog, R.id.et_num_1, "3");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The confirmed pick is held in selectedMaterials until the picker closes.
        assertEquals(1, picker.selectedMaterials.size());

        // The back key, not only the home item, hands the picks back to the caller.
        picker.onBackPressed();
        AppFlow.waitFor("the new line", () -> codes(note.getDetailAdapter().getConverter().getItems()).contains("A003"));
        // The new A003 line is added after the note's two existing lines.
        assertEquals(Arrays.asList("A001", "A002", "A003"), codes(note.getDetailAdapter().getConverter().getItems()));
    }

    // ---- 2. barcode scan ----

    @Test
    public void barcodeScanAsksForTheCameraFirstAndPutsTheCodeIntoTheSearchBox() {
        MainActivity main = AppFlow.login("1001", "123");
        PurchasingDetailActivity receipt = openNewReceipt(main);
        receipt.getFab().performClick();
        AddMaterialListActivity picker = AppFlow.next(AddMaterialListActivity.class);
        // Waits for the loaded list so the data-identity check at the end starts from a real
        // adapter.
        rows(picker);
        // The scan icon is the first child of rightLayout.
        View scanIcon = ((ViewGroup) picker.findViewById(R.id.rightLayout)).getChildAt(0);

        // Refused: a message.
        scanIcon.performClick();
        // The scanner asks for CAMERA with request code 0. The test gives the answer by calling
        // onRequestPermissionsResult itself.
        BarcodeActivity refused = AppFlow.next(BarcodeActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
        // A denied result gives only the toast.
        refused.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有相机权限!", ShadowToast.getTextOfLatestToast());

        // Granted: the scanned code comes back as "data" for request 1.
        scanIcon.performClick();
        // The picker starts the scanner for a result with request code 1. That request is peeked
        // here, before AppFlow.next takes the new activity, so its intent can be used to deliver
        // the result later.
        ShadowActivity.IntentForResult started = shadowOf(picker).peekNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        BarcodeActivity scan = AppFlow.next(BarcodeActivity.class);
        assertEquals("条形码扫描", scan.getTitle().toString());
        // The permission is granted in the shadow application before the grant is reported, so any
        // later permission check agrees with the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The scanned code is fed straight to zbarView's result callback, and the scanner then
        // finishes with RESULT_OK.
        scan.zbarView.onScanResult("6900000000042");
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        // Captured before the result is delivered so the wait below can see the list being
        // filtered again.
        Object before = picker.adapter.getData();
        // The scanner's result is handed to the picker by hand, and the picker puts the code into
        // its search box.
        shadowOf(picker).receiveResult(started.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("6900000000042", picker.getSearchView().getQuery().toString());
        AppFlow.waitFor("the list filtered by the code", () -> picker.adapter.getData() != before);
        assertEquals(Arrays.asList("冻虾仁|6900000000042"), rows(picker));
    }

    // ---- 3. department (distribution centre) picker ----

    @Test
    public void centrePickerOfANewSaleListsOnlyTheCentresTheUserMayUse() {
        // Deleting this user's right on centre 0102 leaves only 0101 in the picker.
        AppFlow.server.update("DELETE FROM YHBMQXSZ WHERE bmbh = '0102'");
        MainActivity main = AppFlow.login("1001", "123");
        SellDetailAddActivity sale = openNewSale(main);
        // The sale screen's selectionView opens the centre picker in single-pick mode.
        sale.selectionView.performClick();
        DepartmentListActivity picker = AppFlow.next(DepartmentListActivity.class);
        assertEquals(Arrays.asList("配送中心|0101"), rows(picker));
        assertEquals(Arrays.asList("配送中心|0101"), search(picker, "pszx"));
        // A single pick finishes the picker at once, with no confirm step.
        tap(picker, "配送中心");
        assertTrue(picker.isFinishing());
        assertEquals("0101-配送中心", sale.selectionView.getText().toString());
        // The sale keeps the whole Department as the view's tag, next to the code-name text.
        assertEquals("0101", ((Department) sale.selectionView.getTag()).getNumber());
    }

    @Test
    public void theAdminLoginSeesEveryCentreAndEveryCustomer() {
        // The same right is removed as in the previous test, yet the 0000 login still lists both
        // centres.
        AppFlow.server.update("DELETE FROM YHBMQXSZ WHERE bmbh = '0102'");
        MainActivity main = AppFlow.login("0000", "123");
        SellDetailAddActivity sale = openNewSale(main);
        sale.selectionView.performClick();
        DepartmentListActivity centres = AppFlow.next(DepartmentListActivity.class);
        assertEquals(Arrays.asList("配送中心|0101", "二号仓|0102"), rows(centres));
        tap(centres, "二号仓");
        assertEquals("0102-二号仓", sale.selectionView.getText().toString());

        // The customer view on the same sale opens the customer picker, which shows both seeded
        // customers for this login.
        sale.customerView.performClick();
        CustomerListActivity customers = AppFlow.next(CustomerListActivity.class);
        List<String> shown = rows(customers);
        assertEquals(2, shown.size());
        assertTrue(shown.get(0).contains("K001|客户名称|华联超市"));
        assertTrue(shown.get(1).contains("K002|客户名称|阳光饭店"));
    }

    @Test
    public void severalCentresForTheBookingQueryAreHandedOverOnlyByTheConfirm() {
        MainActivity main = AppFlow.login("1001", "123");
        DistributionQueryActivity query = openBookingQuery(main);
        ((DistributionQueryBinding) query.binding).mboundView19.performClick();
        DepartmentListActivity picker = AppFlow.next(DepartmentListActivity.class);
        assertEquals(Arrays.asList("配送中心|0101", "二号仓|0102"), rows(picker));
        // In this mode the picker has a confirm item, and its title counts the ticked rows.
        assertEquals("确定", picker.confirmMenuItem.getTitle().toString());

        // Confirming with nothing ticked is refused, and the picker stays open.
        shadowOf(picker).clickMenuItem(R.id.action_confirm);
        assertEquals("请选择至少一项", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // In multi-select mode a tap ticks the row instead of finishing the picker.
        tap(picker, "配送中心");
        tap(picker, "二号仓");
        assertFalse(picker.isFinishing());
        assertEquals("确定(2)", picker.confirmMenuItem.getTitle().toString());
        shadowOf(picker).clickMenuItem(R.id.action_confirm);
        assertTrue(picker.isFinishing());
        // The codes come back in list order.
        assertEquals(Arrays.asList("0101", "0102"), codes(query.searchData.getPszxList()));
    }

    // ---- 4. store picker ----

    @Test
    public void storePickerOfANewDistributionNoteTakesOneStore() {
        MainActivity main = AppFlow.login("1001", "123");
        AppFlow.openArea(main, "配送出库");
        DistributionListActivity list = AppFlow.next(DistributionListActivity.class);
        shadowOf(list).clickMenuItem(R.id.action_add);
        DistributionDetailAddActivity add = AppFlow.next(DistributionDetailAddActivity.class);
        // storeInfoView on the new note opens the store picker, DepartmentList2Activity.
        add.storeInfoView.performClick();
        DepartmentList2Activity picker = AppFlow.next(DepartmentList2Activity.class);
        assertEquals(Arrays.asList("东门店|0201", "西门店|0202", "南门店|0203"), rows(picker));
        // Pinyin initials match here just as they do in the centre picker.
        assertEquals(Arrays.asList("南门店|0203"), search(picker, "nmd"));
        tap(picker, "南门店");
        assertTrue(picker.isFinishing());
        // The store is shown as code-name, in the same form as the centre on a sale.
        assertEquals("0203-南门店", add.storeInfoView.getText().toString());
    }

    @Test
    public void storesCheckedForTheBookingQueryStayCheckedWhenTheSearchHidesThem() {
        MainActivity main = AppFlow.login("1001", "123");
        DistributionQueryActivity query = openBookingQuery(main);
        ((DistributionQueryBinding) query.binding).mboundView17.performClick();
        DepartmentList2Activity picker = AppFlow.next(DepartmentList2Activity.class);
        // On the query screen, mboundView17 opens the store picker in multi-select mode.
        tap(picker, "东门店");
        assertEquals("确定(1)", picker.confirmMenuItem.getTitle().toString());
        // The search hides 东门店, but its tick is kept: the count carries on from 1 to 2, and the
        // confirm returns both stores.
        assertEquals(Arrays.asList("西门店|0202"), search(picker, "西"));
        tap(picker, "西门店");
        assertEquals("确定(2)", picker.confirmMenuItem.getTitle().toString());
        shadowOf(picker).clickMenuItem(R.id.action_confirm);
        assertTrue(picker.isFinishing());
        assertEquals(Arrays.asList("0201", "0202"), codes(query.searchData.getDhmdList()));
    }

    @Test
    public void copyingANoteLeavesOutItsOwnStoreAndALaterStorePickCopiesNothing() {
        // clzt is set to '2' on the seeded note before login, and the copy menu is then used on
        // that note.
        AppFlow.server.update("UPDATE PSDJBXX SET clzt = '2' WHERE psdbh = 'PSD.20240101.1'");
        MainActivity main = AppFlow.login("1001", "123");
        DistributionDetailActivity note = openDistributionNote(main);
        // The copy menu opens the store picker with the note's own store, 0203, left out.
        menu(note, "单据复制");
        DepartmentList2Activity copyTo = AppFlow.next(DepartmentList2Activity.class);
        assertEquals(Arrays.asList("东门店|0201", "西门店|0202"), rows(copyTo));
        tap(copyTo, "东门店");
        shadowOf(copyTo).clickMenuItem(R.id.action_confirm);
        assertTrue(copyTo.isFinishing());
        // Polls the server until a note for store 0201 exists.
        AppFlow.waitFor("the copy for 0201", () -> !AppFlow.server.query(
                "SELECT psdbh FROM PSDJBXX WHERE prbmbh = '0201'").isEmpty());
        // The copy ends with exactly one fragment on the note, its message.
        AppFlow.waitFor("the copy's message", () -> note.getSupportFragmentManager().getFragments().size() == 1);

        // The booking query's store pick afterwards goes to the query only: no second copy starts
        // (a copy opens its "复制中..." progress on the note at once).
        Object copyProgress = note.progressDialog;
        // The progress dialog reference captured just above is compared by identity at the end.
        // The same object means no second copy opened a new progress dialog.
        DistributionQueryActivity query = openBookingQuery(main);
        ((DistributionQueryBinding) query.binding).mboundView17.performClick();
        DepartmentList2Activity stores = AppFlow.next(DepartmentList2Activity.class);
        // Opened from the query, the picker lists all three stores, 0203 included.
        assertEquals(3, rows(stores).size());
        tap(stores, "西门店");
        shadowOf(stores).clickMenuItem(R.id.action_confirm);
        assertEquals(Arrays.asList("0202"), codes(query.searchData.getDhmdList()));
        // The note's progress dialog is still the one from the copy.
        assertSame(copyProgress, note.progressDialog);
    }

    // ---- 5. customer picker ----

    @Test
    public void customerPickerOfANewSaleShowsTheSyncedCustomersButNotTheStoppedOnes() {
        // A stopped customer, with sfty '1', is added on the server and must not show, so the two
        // seeded customers still make up the list.
        AppFlow.server.update("INSERT INTO KHJBXX (khbh, khmc, py, sfty) VALUES ('K003', '停用客户', 'TYKH', '1')");
        MainActivity main = AppFlow.login("1001", "123");
        SellDetailAddActivity sale = openNewSale(main);
        sale.customerView.performClick();
        CustomerListActivity picker = AppFlow.next(CustomerListActivity.class);
        assertEquals("客户搜索...", picker.getSearchView().getQueryHint().toString());
        List<String> shown = rows(picker);
        assertEquals(2, shown.size());
        // Rows join labels and values with '|', and startsWith allows more fields after the name.
        assertTrue(shown.get(0).startsWith("客户编号|K001|客户名称|华联超市"));
        // The pinyin initials of the customer's name find it.
        List<String> found = search(picker, "ygfd");
        assertEquals(1, found.size());
        assertTrue(found.get(0).startsWith("客户编号|K002|客户名称|阳光饭店"));
        tap(picker, "阳光饭店");
        assertTrue(picker.isFinishing());
        // The customer field shows code-name, just like the centre and store fields.
        assertEquals("K002-阳光饭店", sale.customerView.getText().toString());
    }

    // ---- 6. supplier picker ----

    @Test
    public void supplierPickerFillsTheReceiptHeaderAndTheReceiptSearch() {
        MainActivity main = AppFlow.login("1001", "123");
        PurchasingDetailActivity receipt = openNewReceipt(main);
        StockInEntryBindingImpl header = receiptHeader(receipt);
        // Header row7 of the new receipt opens the supplier picker.
        header.row7.performClick();
        SupplierListActivity picker = AppFlow.next(SupplierListActivity.class);
        // Each row is a supplier's name and its short name.
        assertEquals(Arrays.asList("鲜肉供应商|鲜肉", "饮品供应商|饮品"), rows(picker));
        assertEquals(Arrays.asList("饮品供应商|饮品"), search(picker, "ypgys"));
        tap(picker, "饮品供应商");
        assertTrue(picker.isFinishing());
        // The pick lands in the static PurchasingDetailActivity.purchase at once. The header text
        // follows later, which is why the test waits.
        assertEquals("G002", PurchasingDetailActivity.purchase.getGysbh());
        AppFlow.waitFor("the header's supplier", () -> "饮品供应商".equals(header.gysmcText.getText().toString()));

        // The receipt search of a distribution note (按照入库单导入).
        receipt.finish();
        DistributionDetailActivity note = openDistributionNote(main);
        menu(note, "按照入库单导入");
        // Confirming the warning that importing deletes the note's lines opens the receipt search.
        answer(note, "选择导入将删除现有的明细信息,您确认吗?");
        GodownEntrySearchActivity receiptSearch = AppFlow.next(GodownEntrySearchActivity.class);
        ((GodownEntryBinding) receiptSearch.binding).supplierRow.performClick();
        SupplierListActivity again = AppFlow.next(SupplierListActivity.class);
        tap(again, "鲜肉供应商");
        assertTrue(again.isFinishing());
        // Here the pick fills the search's supplier rather than a receipt header.
        assertEquals("G001", receiptSearch.searchData.getGysjbxx().getGysbh());
    }
}
