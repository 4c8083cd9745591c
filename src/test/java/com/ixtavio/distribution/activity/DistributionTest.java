/*
 * Runs the distribution-note screens end to end under Robolectric, against a freshly started
 * server and the app's Room database. Covered are the list, the new-note form, line editing on the
 * detail screen, imports from store booking orders and purchasing receipts, and the detail menu's
 * save, audit, check, copy and delete. Helpers open the list after login, create a note through
 * the form, or open the seeded server note. Each test then drives taps and dialogs and checks the
 * UI texts, the server tables through q and value, and Room through onWorker, since Room refuses
 * queries on the main thread by default. After a save, a note's number is read from the detail
 * class's static currentRecord.
 */
package com.ixtavio.distribution.activity;

import static com.ixtavio.distribution.AppFlow.addLines;
import static com.ixtavio.distribution.AppFlow.answer;
import static com.ixtavio.distribution.AppFlow.bindingAt;
import static com.ixtavio.distribution.AppFlow.dialog;
import static com.ixtavio.distribution.AppFlow.menu;
import static com.ixtavio.distribution.AppFlow.menuState;
import static com.ixtavio.distribution.AppFlow.pick;
import static com.ixtavio.distribution.AppFlow.q;
import static com.ixtavio.distribution.AppFlow.settle;
import static com.ixtavio.distribution.AppFlow.start;
import static com.ixtavio.distribution.AppFlow.texts;
import static com.ixtavio.distribution.AppFlow.type;
import static com.ixtavio.distribution.AppFlow.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.ixtavio.distribution.AppFlow;
import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Jgsz;
import com.ixtavio.distribution.db.entity.Psdjbxx;
import com.ixtavio.distribution.db.entity.Psdmxxx;

import app.ui.binding.BookingOrderSearchItemBinding;
import app.ui.binding.DeliveryBindingImpl;
import app.ui.binding.GodownEntryBinding;
import app.ui.binding.PsdDetailBinding;
import app.ui.dialog2.AddMaterialDialog;
import app.ui.dialog2.BookingChoiceDialog;
import app.ui.dialog2.DateChoiceDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** 配送出库: list, new note, edit, imports, detail menu — from the launcher against the stand-in and Room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class DistributionTest {

    @Before
    public void setUp() {
        // Every test gets a freshly seeded server, so one test's updates never reach another.
        AppFlow.startServer();
    }

    @After
    public void tearDown() {
        AppFlow.stopServer();
    }

    // ---- helpers ----

    private static ActivityController<DistributionListActivity> openList() {
        MainActivity main = AppFlow.login("1001", "123");
        AppFlow.openArea(main, "配送出库");
        // Returns the controller rather than the activity, so a test can later pause and resume
        // the list to reload it.
        return start(DistributionListActivity.class);
    }

    /** The detail screen's row at the adapter position (0 = header). */
    private static View row(DistributionDetailActivity detail, int position) {
        RecyclerView rv = detail.getRecyclerView();
        // Lines bind asynchronously, so the helper waits until a holder exists at the position.
        AppFlow.waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static PsdDetailBinding line(DistributionDetailActivity detail, int position) {
        // Position 0 is the header, so the note's lines start at position 1.
        return bindingAt(detail.getRecyclerView(), position);
    }

    private static DeliveryBindingImpl header(DistributionDetailActivity detail) {
        return bindingAt(detail.getRecyclerView(), 0);
    }

    /** 配送出库 → the first row of the list (the seeded PSD.20240101.1) with its lines loaded. */
    private static DistributionDetailActivity openSeededNote(ActivityController<DistributionListActivity> list) {
        // Waits until the list shows its single seeded row before tapping it.
        shown(list.get(), 1);
        list.get().getRecyclerView().getChildAt(0).performClick();
        DistributionDetailActivity detail = start(DistributionDetailActivity.class).get();
        // The seeded note has two lines.
        AppFlow.waitFor("the note's lines", () -> detail.getDetailAdapter().getConverter().getItems().size() == 2);
        return detail;
    }

    /** 配送出库 → 新增 → dept 0101, the given store, today → 下一步 → the new note's detail screen. */
    private static ActivityController<DistributionDetailActivity> newNote(ActivityController<DistributionListActivity> list, String store) {
        shadowOf(list.get()).clickMenuItem(R.id.action_add);
        DistributionDetailAddActivity add = start(DistributionDetailAddActivity.class).get();
        add.selectionView.performClick();
        // 0101 is the distribution centre that ships the note.
        pick(start(DepartmentListActivity.class).get(), "0101");
        add.storeInfoView.performClick();
        pick(start(DepartmentList2Activity.class).get(), store);
        add.dateView.performClick();
        // Confirms the date dialog's default, today.
        dialog(add, DateChoiceDialog.class).getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(add).clickMenuItem(R.id.action_next);
        // 下一步 closes the form and starts the detail screen for the new note.
        assertTrue(add.isFinishing());
        return start(DistributionDetailActivity.class);
    }

    /** The list's rows once it shows the given number (load-more placeholder gone): "psdbh status" each. */
    private static String shown(DistributionListActivity list, int rows) {
        // Waits until the adapter holds exactly the given number of rows, no null item (the
        // load-more placeholder) remains, and every row has a view.
        settle(rows + " rows", () -> list.adapter.getItemCount() == rows
                && !list.adapter.items.contains(null) && list.getRecyclerView().getChildCount() == rows);
        List<String> shown = new ArrayList<>();
        RecyclerView rv = list.getRecyclerView();
        for (int i = 0; i < rv.getChildCount(); i++) {
            String[] t = texts(rv.getChildAt(i)).split("\\|");
            // Text 1 is the note number, empty for a note not yet uploaded and shown as "null";
            // the last text is the status. A local note, for example, gives "null 未上传".
            shown.add((t[1].isEmpty() ? "null" : t[1]) + " " + t[t.length - 1]);   // number, status
        }
        return shown.toString();
    }

    // ---- jobs ----

    @Test
    public void listShowsLocalNotesThenTheServersPages() {
        Psdjbxx local = new Psdjbxx();
        local.setPcbmbh("0101");
        local.setPrbmbh("0202");
        local.setClzt("0");
        local.setDlbh("1001");
        local.setPsrq(new DateTime());
        // The Room note has no number yet, so the list shows it as "null 未上传".
        AppFlow.onWorker(() -> AppDatabase.getDatabase().getPsdjbxxDao().insert(local));
        // Ten more server notes, numbered 02 to 11 by the %02d format; only number 11 is audited.
        for (int i = 2; i <= 11; i++)
            AppFlow.server.update("INSERT INTO PSDJBXX (psdbh, pcbmbh, prbmbh, prbmmc, psrq, clzt) VALUES (?, '0101', '0202', '西门店', DATEADD(DAY, -2, CURRENT_DATE), ?)",
                    String.format("PSD.20240101.%02d", i), i == 11 ? "2" : "1");
        ActivityController<DistributionListActivity> list = openList();
        // 12 rows: the Room note, the seeded server note and the ten inserted ones.
        String rows = shown(list.get(), 12);
        // Room's note first, then the server's first page of 10 (newest first) and the 11th loaded on scrolling.
        assertTrue(rows, rows.startsWith("[null 未上传, PSD.20240101.1 已保存, PSD.20240101.11 已审核, PSD.20240101.10 已保存"));
        assertTrue(rows, rows.endsWith("PSD.20240101.03 已保存, PSD.20240101.02 已保存]"));

        // Row 1 is the seeded server note. An existing note is opened with enterType 1, while a
        // new one is opened with 2.
        list.get().getRecyclerView().getChildAt(1).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(1, open.getIntExtra("enterType", 0));
        DistributionDetailActivity detail = start(DistributionDetailActivity.class).get();
        AppFlow.waitFor("the note's lines", () -> detail.getDetailAdapter().getConverter().getItems().size() == 2);
        assertEquals("冻鸡腿", line(detail, 1).titleText.getText().toString());
        assertEquals("日常配送", header(detail).remarkText.getText().toString());
    }

    @Test
    public void newNoteAsksForEachChoiceThenOpensTheDetailWithThem() {
        ActivityController<DistributionListActivity> list = openList();
        shadowOf(list.get()).clickMenuItem(R.id.action_add);
        DistributionDetailAddActivity add = start(DistributionDetailAddActivity.class).get();
        shadowOf(add).clickMenuItem(R.id.action_next);
        // Each 下一步 with a missing choice shows a toast naming the first missing field, in the
        // order department, store, date.
        assertEquals("请选择销售部门", ShadowToast.getTextOfLatestToast());
        add.selectionView.performClick();
        pick(start(DepartmentListActivity.class).get(), "0101");
        assertEquals("0101-配送中心", add.selectionView.getText().toString());
        shadowOf(add).clickMenuItem(R.id.action_next);
        assertEquals("请选择门店信息", ShadowToast.getTextOfLatestToast());
        add.storeInfoView.performClick();
        pick(start(DepartmentList2Activity.class).get(), "0203");
        assertEquals("0203-南门店", add.storeInfoView.getText().toString());
        shadowOf(add).clickMenuItem(R.id.action_next);
        assertEquals("请选择开单日期", ShadowToast.getTextOfLatestToast());
        add.dateView.performClick();
        dialog(add, DateChoiceDialog.class).getView().findViewById(R.id.btn_confirm).performClick();
        assertEquals(new LocalDate().toString(), add.dateView.getText().toString());
        shadowOf(add).clickMenuItem(R.id.action_next);
        assertTrue(add.isFinishing());

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(2, intent.getIntExtra("enterType", 0));
        DistributionDetailActivity detail = start(DistributionDetailActivity.class).get();
        String header = texts(row(detail, 0));
        assertTrue(header, header.contains("配送中心") && header.contains("南门店"));
        // A new, unsaved note starts in state 0.
        assertEquals("0", DistributionDetailActivity.currentRecord.getClzt());
    }

    @Test
    public void editingTheNoteFillsPricesFromTheServerAndSavesLocally() {
        ActivityController<DistributionListActivity> list = openList();
        DistributionDetailActivity detail = newNote(list, "0201").get();
        addLines(detail, "大米", 2, "冻鸡腿", 1);
        // prc_PSJG_001: 0201's own price for A003 (48), the item's price for A001 (20).
        PsdDetailBinding rice = line(detail, 1);
        assertEquals("大米", rice.titleText.getText().toString());
        // 2 bags × 48 = 96.
        assertEquals("2.0袋", rice.psslText.getText().toString());
        assertEquals("¥48.0/袋", rice.psjgText.getText().toString());
        assertEquals("¥96.0", rice.xjText.getText().toString());
        assertEquals("¥20.0/公斤", line(detail, 2).psjgText.getText().toString());

        rice.layoutName.performClick();                       // quantity
        AddMaterialDialog qty = dialog(detail, AddMaterialDialog.class);
        ((EditText) qty.getView().findViewById(R.id.et_num_1)).setText("3");
        qty.getView().findViewById(R.id.btn_confirm).performClick();
        // A quantity of 3 at 48 gives a subtotal of 144.
        AppFlow.waitFor("quantity 3", () -> "¥144.0".equals(rice.xjText.getText().toString()));
        assertEquals("3.0袋", rice.psslText.getText().toString());
        rice.layoutPssl.performClick();                       // price
        type(detail, "40");
        // A price of 40 with a quantity of 3 gives 120.
        AppFlow.waitFor("price 40", () -> "¥120.0".equals(rice.xjText.getText().toString()));
        rice.layoutPsjg.performClick();                       // subtotal
        type(detail, "150");
        // A subtotal of 150 divided by the quantity 3 sets the price to 50.
        AppFlow.waitFor("subtotal 150", () -> "¥50.0/袋".equals(rice.psjgText.getText().toString()));
        rice.layoutCheck.performClick();                      // line remark
        type(detail, "加急");
        assertEquals("加急", rice.zsyyText.getText().toString());

        PsdDetailBinding chicken = line(detail, 2);
        chicken.layoutByText.performClick();                  // gift
        AppFlow.waitFor("the gift", () -> chicken.checkBox.isChecked());
        // Marking a line as a gift sets its price to 0.
        assertEquals("¥0.0/公斤", chicken.psjgText.getText().toString());
        assertEquals("勾选赠送,单价自动设为¥0", ShadowToast.getTextOfLatestToast());

        DeliveryBindingImpl head = header(detail);
        head.remarkRow.performClick();
        type(detail, "早上送");
        assertEquals("早上送", head.remarkText.getText().toString());
        assertTrue(!head.paySwitch.isChecked());
        head.voidRow.performClick();
        AppFlow.waitFor("received money", () -> head.paySwitch.isChecked());

        addLines(detail, "矿泉水", 1);
        line(detail, 3).editIcon.performClick();              // delete a line
        PopupMenu pm = ShadowPopupMenu.getLatestPopupMenu();
        // The first item of the line's popup menu deletes the line.
        shadowOf(pm).getOnMenuItemClickListener().onMenuItemClick(pm.getMenu().getItem(0));
        assertEquals(2, detail.getDetailAdapter().getConverter().getItems().size());
        // The total of 150 is the rice's subtotal, since the gift chicken is priced at 0 and the
        // deleted water no longer counts.
        assertEquals(150f, DistributionDetailActivity.currentRecord.getZje(), 0.001);

        menu(detail, "本地保存");
        answer(detail, "本地保存成功");
        Psdjbxx saved = AppFlow.onWorker(() -> AppDatabase.getDatabase().getPsdjbxxDao().queryByDlbh("1001")).get(0);
        assertEquals("0201", saved.getPrbmbh());
        assertEquals("早上送", saved.getBz());
        assertEquals("0", saved.getSfysk());
        // Lines are looked up by the master note's Room id.
        List<Psdmxxx> lines = AppFlow.onWorker(() -> AppDatabase.getDatabase().getPsdmxxxDao().findByMasterId(saved.getId()));
        assertEquals(2, lines.size());
        assertEquals("加急", lines.get(0).getZsyy());
        // The gift line is saved with sfzs "1".
        assertEquals("1", lines.get(1).getSfzs());

        list.pause().resume();
        // After the reload, the local note comes before the server's note.
        assertEquals("[null 未上传, PSD.20240101.1 已保存]", shown(list.get(), 2));
    }

    @Test
    public void importingAStoreBookingOrderFillsTheNoteAndSavingOnlineShipsIt() {
        ActivityController<DistributionListActivity> list = openList();
        ActivityController<DistributionDetailActivity> detail = newNote(list, "0201");
        menu(detail.get(), "按照门店订货单导入");
        BookingOrderSearchActivity search = start(BookingOrderSearchActivity.class).get();
        shadowOf(search).clickMenuItem(R.id.action_search);
        // Searching before a store is chosen shows a toast and opens nothing.
        assertEquals("请先选择订货门店", ShadowToast.getTextOfLatestToast());
        ((BookingOrderSearchItemBinding) search.binding).rowLabel.performClick();
        DepartmentList2Activity stores = start(DepartmentList2Activity.class).get();
        pick(stores, "0201");
        shadowOf(stores).clickMenuItem(R.id.action_confirm);
        AppFlow.waitFor("the chosen store", () -> ((BookingOrderSearchItemBinding) search.binding).valueLabel.getText().toString().contains("东门店"));
        shadowOf(search).clickMenuItem(R.id.action_search);

        BookingOrderListActivity orders = start(BookingOrderListActivity.class).get();
        RecyclerView rv = orders.getRecyclerView();
        AppFlow.waitFor("the store's booking order", () -> rv.getChildCount() == 1);
        assertTrue(texts(rv.getChildAt(0)), texts(rv.getChildAt(0)).contains("PSSQD.0001"));
        rv.getChildAt(0).performClick();
        // getNextStartedActivity consumes the intent, so the next pick reads a fresh one.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DistributionDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        // newIntent delivers the intent to the detail screen that is already open, as a
        // single-top, clear-top start would.
        detail.newIntent(back);

        // Two storage locations (冷冻 A001, 常温 A002): choose only 常温.
        BookingChoiceDialog choice = dialog(detail.get(), BookingChoiceDialog.class);
        ListView locations = choice.getView().findViewById(R.id.listView);
        assertEquals(2, locations.getAdapter().getCount());
        View water = locations.getAdapter().getView(1, null, locations);
        assertTrue(texts(water).contains("常温"));
        water.performClick();
        choice.getView().findViewById(R.id.btn_confirm).performClick();
        List<Psdmxxx> lines = detail.get().getDetailAdapter().getConverter().getItems();
        assertEquals(1, lines.size());
        // 44 bottles ordered, 12 bottles a case: 3.6667 cases of A002.
        assertEquals("A002", lines.get(0).getXmbh());
        // 44 bottles / 12 a case = 3.6667 cases.
        assertEquals(3.6667f, lines.get(0).getPssl(), 0.0001);

        // Serial 109 (body 90109) has a weighted digit sum of 20: its check digit is 0.
        AppFlow.server.update("UPDATE AADBPRK SET maxvalue = 109 WHERE tablename = 'PSDJBXX'");
        menu(detail.get(), "在线保存");
        answer(detail.get(), "在线保存成功");
        String psdbh = DistributionDetailActivity.currentRecord.getPsdbh();
        Map<String, Object> head = q("SELECT pssqdbh, jbby10, clzt, prbmbh, zje, ysdjbh FROM PSDJBXX WHERE psdbh = '" + psdbh + "'").get(0);
        assertEquals("9,0109,0", head.get("ysdjbh"));
        // The total is the sum of the lines as saved, priced on saving.
        Object sum = value("SELECT SUM(xj) FROM PSDMXXX WHERE psdbh = '" + psdbh + "'");
        assertTrue(sum.toString(), ((Number) sum).doubleValue() > 0);
        // The header's zje equals the sum of the saved line subtotals.
        assertEquals(((Number) sum).doubleValue(), ((Number) head.get("zje")).doubleValue(), 0.01);
        assertEquals("PSSQD.0001", head.get("pssqdbh"));
        assertEquals("按销售量预估订货模式", head.get("jbby10"));
        assertEquals("1", head.get("clzt"));
        assertEquals(1, q("SELECT xh FROM PSDMXXX WHERE psdbh = '" + psdbh + "' AND xmbh = 'A002'").size());
        // The request line is marked as shipped: 3.6667 cases back into store bottles.
        Object shipped = q("SELECT mxby1 FROM PSSQDMXXX WHERE xh = 'SQ2'").get(0).get("mxby1");
        assertEquals(44.0, ((Number) shipped).doubleValue(), 0.01);
        // SQ1 was not imported, so its shipped column stays null.
        assertEquals(null, q("SELECT mxby1 FROM PSSQDMXXX WHERE xh = 'SQ1'").get(0).get("mxby1"));

        // With the server unreachable, 审核 cannot learn the note's state: it says why and stops.
        AppFlow.stopServer();
        menu(detail.get(), "审核");
        // The toast carries the exception's text, so it begins with the exception class name.
        AppFlow.waitFor("the network error", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("java.net.ConnectException"));
    }

    @Test
    public void importingAPurchasingReceiptReplacesTheLinesWithPricesAndStock() {
        ActivityController<DistributionListActivity> list = openList();
        ActivityController<DistributionDetailActivity> detail = newNote(list, "0202");
        addLines(detail.get(), "大米", 1);
        menu(detail.get(), "按照入库单导入");
        answer(detail.get(), "选择导入将删除现有的明细信息,您确认吗?");
        // The audited receipt was saved at 10:00 two days ago; the search ends on that day.
        AppFlow.server.update("UPDATE SHRKDJBXX SET sjgjrq = DATEADD(HOUR, 10, sjgjrq) WHERE rkdbh = 'RKD.20240101.2'");
        GodownEntrySearchActivity search = start(GodownEntrySearchActivity.class).get();
        // The search ends on the receipt's day, two days ago.
        search.searchData.setRksj2(new DateTime().plusDays(-2));
        ((GodownEntryBinding) search.binding).supplierRow.performClick();
        pick(start(SupplierListActivity.class).get(), "饮品供应商");
        AppFlow.waitFor("the supplier", () -> "饮品供应商".equals(((GodownEntryBinding) search.binding).supplierText.getText().toString()));
        shadowOf(search).clickMenuItem(R.id.action_search);

        GodownEntryListActivity receipts = start(GodownEntryListActivity.class).get();
        RecyclerView rv = receipts.getRecyclerView();
        AppFlow.waitFor("the audited receipt", () -> rv.getChildCount() == 1);
        assertTrue(texts(rv.getChildAt(0)), texts(rv.getChildAt(0)).contains("RKD2024010102"));
        rv.getChildAt(0).performClick();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        detail.newIntent(back);

        // The import replaced the rice with the receipt's single water line.
        AppFlow.waitFor("the receipt's line", () -> "矿泉水".equals(line(detail.get(), 1).titleText.getText().toString()));
        List<Psdmxxx> lines = detail.get().getDetailAdapter().getConverter().getItems();
        assertEquals(1, lines.size());
        PsdDetailBinding water = line(detail.get(), 1);
        assertEquals("20.0箱", water.psslText.getText().toString());
        assertEquals("¥24.0/箱", water.psjgText.getText().toString());
        // 20 cases × 24 = 480.
        assertEquals("¥480.0", water.xjText.getText().toString());
        assertEquals("100.0箱", water.byDetailText.getText().toString());   // 0101's stock of A002

        menu(detail.get(), "在线保存");
        answer(detail.get(), "在线保存成功");
        String psdbh = DistributionDetailActivity.currentRecord.getPsdbh();
        assertEquals(480.0, ((Number) q("SELECT zje FROM PSDJBXX WHERE psdbh = '" + psdbh + "'").get(0).get("zje")).doubleValue(), 0.01);
        Map<String, Object> saved = q("SELECT xmbh, pssl, psjg FROM PSDMXXX WHERE psdbh = '" + psdbh + "'").get(0);
        assertEquals("A002", saved.get("xmbh"));
        assertEquals(20.0, ((Number) saved.get("pssl")).doubleValue(), 0.01);
    }

    @Test
    public void savingLocallyThenOnlineThenAuditingMovesTheNoteToTheServerAndShipsTheStock() {
        ActivityController<DistributionListActivity> list = openList();
        ActivityController<DistributionDetailActivity> detail = newNote(list, "0203");
        // A fresh note can be saved and can import, but it cannot be audited, checked or copied
        // yet.
        assertEquals("[本地保存+, 在线保存+, 删除配送+, 审核-, 核对-, 单据复制-, 按照门店订货单导入+, 按照入库单导入+, 门店订货单查询及办理+]", menuState(detail.get()).toString());
        assertEquals(View.VISIBLE, detail.get().getFab().getVisibility());
        addLines(detail.get(), "大米", 2);
        menu(detail.get(), "本地保存");
        answer(detail.get(), "本地保存成功");
        // The local save stores one note in Room under user 1001.
        assertEquals(1, AppFlow.onWorker(() -> AppDatabase.getDatabase().getPsdjbxxDao().queryByDlbh("1001")).size());

        menu(detail.get(), "在线保存");
        answer(detail.get(), "在线保存成功");
        String psdbh = DistributionDetailActivity.currentRecord.getPsdbh();
        assertTrue(psdbh, psdbh.matches("PSD\\.\\d{8}\\.100"));
        assertEquals("1", q("SELECT clzt FROM PSDJBXX WHERE psdbh = '" + psdbh + "'").get(0).get("clzt"));
        // Saving online removes the note's Room copy.
        assertEquals(0, AppFlow.onWorker(() -> AppDatabase.getDatabase().getPsdjbxxDao().queryByDlbh("1001")).size());
        // Once on the server, the note can no longer be saved locally but can now be audited.
        assertEquals("[本地保存-, 在线保存+, 删除配送+, 审核+, 核对-, 单据复制-, 按照门店订货单导入+, 按照入库单导入+, 门店订货单查询及办理+]", menuState(detail.get()).toString());

        menu(detail.get(), "审核");
        answer(detail.get(), "审核后的单据无法进行修改\n您确定要审核该单据吗?");
        answer(detail.get(), "审核成功");
        assertEquals("2", q("SELECT clzt FROM PSDJBXX WHERE psdbh = '" + psdbh + "'").get(0).get("clzt"));
        Object out = q("SELECT sl FROM KCBDLL WHERE djbh = '" + psdbh + "' AND bmbh = '0101' AND yclbh = 'A003'").get(0).get("sl");
        // The audit writes a stock movement of -2 for the two bags leaving 0101.
        assertEquals(-2.0, ((Number) out).doubleValue(), 0.001);
        assertEquals("[本地保存-, 在线保存-, 删除配送-, 审核-, 核对+, 单据复制+, 按照门店订货单导入-, 按照入库单导入-, 门店订货单查询及办理+]", menuState(detail.get()).toString());
        // The add button is hidden once the note is audited, so no more lines can be added.
        assertEquals(View.GONE, detail.get().getFab().getVisibility());
        assertEquals("50.0袋", line(detail.get(), 1).byDetailText.getText().toString());   // prc_bmdqkc_013: 0101's stock before

        list.pause().resume();
        assertTrue(shown(list.get(), 2).startsWith("[" + psdbh + " 已审核, PSD.20240101.1 已保存"));
    }

    @Test
    public void anAuditedNoteIsCheckedAndCopiedAuditedToOtherStores() {
        // Marks the seeded note as audited before the list loads it.
        AppFlow.server.update("UPDATE PSDJBXX SET clzt = '2' WHERE psdbh = 'PSD.20240101.1'");
        ActivityController<DistributionListActivity> list = openList();
        shown(list.get(), 1);
        list.get().getRecyclerView().getChildAt(0).performClick();
        DistributionDetailActivity detail = start(DistributionDetailActivity.class).get();
        AppFlow.waitFor("the note's lines", () -> detail.getDetailAdapter().getConverter().getItems().size() == 2);
        assertEquals("[本地保存-, 在线保存-, 删除配送-, 审核-, 核对+, 单据复制+, 按照门店订货单导入-, 按照入库单导入-, 门店订货单查询及办理+]", menuState(detail).toString());

        menu(detail, "核对");
        answer(detail, "您确定要进行核对操作吗?");
        answer(detail, "核对成功");
        assertEquals("1", q("SELECT jbby6 FROM PSDJBXX WHERE psdbh = 'PSD.20240101.1'").get(0).get("jbby6"));
        assertEquals("[本地保存-, 在线保存-, 删除配送-, 审核-, 核对-, 单据复制+, 按照门店订货单导入-, 按照入库单导入-, 门店订货单查询及办理+]", menuState(detail).toString());

        menu(detail, "单据复制");
        DepartmentList2Activity stores = start(DepartmentList2Activity.class).get();
        AppFlow.waitFor("the stores", () -> stores.adapter != null);
        for (int i = 0; i < stores.adapter.getCount(); i++)     // the note's own store is left out
            assertTrue(!"0203".equals(((Jgsz) stores.adapter.getItem(i)).getBmbh()));
        pick(stores, "东门店");
        pick(stores, "西门店");
        shadowOf(stores).clickMenuItem(R.id.action_confirm);
        answer(detail, "复制成功,请返回列表查看");

        // The copies are every other PSD note, ordered by store so 0201 comes before 0202.
        List<Map<String, Object>> copies = q("SELECT psdbh, prbmbh, clzt, pssqdbh FROM PSDJBXX WHERE psdbh <> 'PSD.20240101.1' AND psdbh LIKE 'PSD.%' ORDER BY prbmbh");
        assertEquals(2, copies.size());
        assertEquals("0201", copies.get(0).get("prbmbh"));
        assertEquals("0202", copies.get(1).get("prbmbh"));
        for (Map<String, Object> copy : copies) {
            assertEquals("2", copy.get("clzt"));
            List<Map<String, Object>> lines = q("SELECT xmbh, pssl, psjg FROM PSDMXXX WHERE psdbh = '" + copy.get("psdbh") + "' ORDER BY xmbh");
            assertEquals(2, lines.size());
            // Ordered by xmbh, the second line is A002, copied at 2.5 cases for 24.
            assertEquals(2.5, ((Number) lines.get(1).get("pssl")).doubleValue(), 0.001);
            assertEquals(24.0, ((Number) lines.get(1).get("psjg")).doubleValue(), 0.001);
        }
        list.pause().resume();
        // Newest first: the two copies, then the original, now 已核对.
        assertEquals("[" + copies.get(1).get("psdbh") + " 已审核, " + copies.get(0).get("psdbh") + " 已审核, PSD.20240101.1 已核对]",
                shown(list.get(), 3));
    }

    @Test
    public void deletingRemovesASavedNoteFromTheServerAndALocalOneFromRoom() {
        ActivityController<DistributionListActivity> list = openList();
        shown(list.get(), 1);
        list.get().getRecyclerView().getChildAt(0).performClick();
        DistributionDetailActivity saved = start(DistributionDetailActivity.class).get();
        AppFlow.waitFor("the note's lines", () -> saved.getDetailAdapter().getConverter().getItems().size() == 2);
        menu(saved, "删除配送");
        // Deleting a server note asks for confirmation, then reports success.
        answer(saved, "你真的确认删除当前配送单所有信息吗?");
        answer(saved, "删除成功");
        assertTrue(saved.isFinishing());
        assertEquals(0, q("SELECT psdbh FROM PSDJBXX WHERE psdbh = 'PSD.20240101.1'").size());
        assertEquals(0, q("SELECT xh FROM PSDMXXX WHERE psdbh = 'PSD.20240101.1'").size());

        DistributionDetailActivity local = newNote(list, "0202").get();
        addLines(local, "大米", 1);
        menu(local, "本地保存");
        answer(local, "本地保存成功");
        list.pause().resume();
        // The reload shows only the new local note, because the seeded note was deleted.
        assertEquals("[null 未上传]", shown(list.get(), 1));
        list.get().getRecyclerView().getChildAt(0).performClick();
        DistributionDetailActivity reopened = start(DistributionDetailActivity.class).get();
        AppFlow.waitFor("the local lines", () -> reopened.getDetailAdapter().getConverter().getItems().size() == 1);
        // Deleting a local note closes the screen without any dialog being answered.
        menu(reopened, "删除配送");
        AppFlow.waitFor("closed", reopened::isFinishing);
        assertEquals(0, AppFlow.onWorker(() -> AppDatabase.getDatabase().getPsdjbxxDao().queryByDlbh("1001")).size());
        assertEquals(0, AppFlow.onWorker(() -> AppDatabase.getDatabase().getPsdmxxxDao().findByMasterId(1)).size());
    }

    @Test
    public void theStoreBookingQueryItemOpensTheQueryScreen() {
        ActivityController<DistributionListActivity> list = openList();
        DistributionDetailActivity detail = newNote(list, "0201").get();
        menu(detail, "门店订货单查询及办理");
        assertNotNull(start(DistributionQueryActivity.class).get());
    }

    // ---- rules and error paths ----

    @Test
    public void importingAStandAloneOrderPlanTakesItsPlannedQuantitiesAndPricesThemOnSaving() {
        ActivityController<DistributionListActivity> list = openList();
        ActivityController<DistributionDetailActivity> detail = newNote(list, "0202");
        menu(detail.get(), "按照门店订货单导入");
        BookingOrderSearchActivity search = start(BookingOrderSearchActivity.class).get();
        ((BookingOrderSearchItemBinding) search.binding).rowLabel.performClick();
        DepartmentList2Activity stores = start(DepartmentList2Activity.class).get();
        pick(stores, "0202");
        shadowOf(stores).clickMenuItem(R.id.action_confirm);
        shadowOf(search).clickMenuItem(R.id.action_search);
        BookingOrderListActivity orders = start(BookingOrderListActivity.class).get();
        AppFlow.waitFor("the plan", () -> orders.getRecyclerView().getChildCount() == 1);
        assertTrue(texts(orders.getRecyclerView().getChildAt(0)).contains("JH.0001"));
        orders.getRecyclerView().getChildAt(0).performClick();
        detail.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        BookingChoiceDialog choice = dialog(detail.get(), BookingChoiceDialog.class);
        choice.getView().findViewById(R.id.btn_confirm).performClick();          // nothing chosen yet
        assertEquals("请选择要导入的库位", ShadowToast.getTextOfLatestToast());
        ListView locations = choice.getView().findViewById(R.id.listView);
        // The plan's only location is row 0.
        locations.getAdapter().getView(0, null, locations).performClick();
        choice.getView().findViewById(R.id.btn_confirm).performClick();
        AppFlow.waitFor("the planned line", () -> detail.get().getDetailAdapter().getConverter().getItems().size() == 1);
        Psdmxxx rice = (Psdmxxx) detail.get().getDetailAdapter().getConverter().getItems().get(0);
        // The planned 5 bags are taken as the quantity.
        assertEquals(5f, rice.getPssl(), 0.001);

        menu(detail.get(), "在线保存");
        answer(detail.get(), "在线保存成功");
        String psdbh = DistributionDetailActivity.currentRecord.getPsdbh();
        Map<String, Object> saved = q("SELECT pssl, psjg, xj FROM PSDMXXX WHERE psdbh = '" + psdbh + "'").get(0);
        // The price is filled on saving: 5 bags × 50 = 250.
        assertEquals(50.0, ((Number) saved.get("psjg")).doubleValue(), 0.001);
        assertEquals(250.0, ((Number) saved.get("xj")).doubleValue(), 0.001);
        // A note imported from a plan is saved as 独立订货模式, while one imported from a store order is
        // saved as 按销售量预估订货模式.
        assertEquals("独立订货模式", q("SELECT jbby10 FROM PSDJBXX WHERE psdbh = '" + psdbh + "'").get(0).get("jbby10"));
        // The plan's line records the 5 bags shipped.
        assertEquals(5.0, ((Number) q("SELECT mxby7 FROM PSDMXXX WHERE xh = 'PSD.900001'").get(0).get("mxby7")).doubleValue(), 0.001);
    }

    @Test
    public void auditingWantsSavedChangesEnoughStockAndAnOpenMonth() {
        ActivityController<DistributionListActivity> list = openList();
        DistributionDetailActivity detail = openSeededNote(list);
        line(detail, 1).layoutName.performClick();                 // 冻鸡腿 10 → 500, stock 200
        AddMaterialDialog qty = dialog(detail, AddMaterialDialog.class);
        ((EditText) qty.getView().findViewById(R.id.et_num_1)).setText("500");
        qty.getView().findViewById(R.id.btn_confirm).performClick();
        menu(detail, "审核");
        // Auditing with unsaved changes is refused.
        answer(detail, "数据有修改,请先进行保存");
        menu(detail, "在线保存");
        answer(detail, "在线保存成功");
        menu(detail, "审核");
        // The stock check compares the line's quantity of 500 with 0101's stock of 200 and leaves
        // the note saved, in state 1.
        answer(detail, "冻鸡腿\n当前库存数量=200.0\n配送数量=500.0\n请修改配送数量");
        assertEquals("1", q("SELECT clzt FROM PSDJBXX WHERE psdbh = 'PSD.20240101.1'").get(0).get("clzt"));

        line(detail, 1).layoutName.performClick();                 // back to 10, but the month is closed
        qty = dialog(detail, AddMaterialDialog.class);
        ((EditText) qty.getView().findViewById(R.id.et_num_1)).setText("10");
        qty.getView().findViewById(R.id.btn_confirm).performClick();
        menu(detail, "在线保存");
        answer(detail, "在线保存成功");
        String closed = new LocalDate().toString();
        // Setting 0101's by4 to today makes the audit report today's date as closed.
        AppFlow.server.update("UPDATE JGSZ SET by4 = CURRENT_DATE WHERE bmbh = '0101'");
        menu(detail, "审核");
        answer(detail, closed + " 已月结账\n审核失败");
        assertEquals("1", q("SELECT clzt FROM PSDJBXX WHERE psdbh = 'PSD.20240101.1'").get(0).get("clzt"));
    }

    @Test
    public void savingWantsLinesAndChangesAndStopsOnANoteAuditedMeanwhile() {
        ActivityController<DistributionListActivity> list = openList();
        DistributionDetailActivity empty = newNote(list, "0201").get();
        menu(empty, "本地保存");
        // The local save refuses an empty note at once, while the online refusal arrives
        // asynchronously.
        assertEquals("没有明细信息,不能保存", ShadowToast.getTextOfLatestToast());
        menu(empty, "在线保存");
        AppFlow.waitFor("the refusal", () -> "没有明细信息,不能保存".equals(ShadowToast.getTextOfLatestToast()));
        // Only the seeded note exists on the server, so the refused save created nothing.
        assertEquals(1, q("SELECT psdbh FROM PSDJBXX WHERE psdbh LIKE 'PSD.%'").size());

        DistributionDetailActivity seeded = openSeededNote(list);
        menu(seeded, "在线保存");
        // Saving an unchanged note online is refused.
        AppFlow.waitFor("the refusal", () -> "数据没有修改,不需要保存".equals(ShadowToast.getTextOfLatestToast()));
        AppFlow.server.update("UPDATE PSDJBXX SET clzt = '2' WHERE psdbh = 'PSD.20240101.1'");
        menu(seeded, "在线保存");
        // The save finds the note audited meanwhile on the server, says so, and closes the screen.
        answer(seeded, "当前单据己审核，\n您无法再做任何操作，请返回");
        assertTrue(seeded.isFinishing());
    }

    @Test
    public void aUserWithoutTheRightsCannotAuditCheckOrCopy() {
        // Clears by108 and by190 for user 1001, after which audit, check and copy are all refused.
        AppFlow.server.update("UPDATE CZRYJBQK SET by108 = '0', by190 = '0' WHERE yhbh = '1001'");
        AppFlow.server.update("INSERT INTO PSDJBXX (psdbh, pcbmbh, pcbmmc, prbmbh, prbmmc, psrq, clzt) VALUES ('PSD.20240101.9', '0101', '配送中心', '0201', '东门店', CURRENT_DATE, '2')");
        ActivityController<DistributionListActivity> list = openList();
        shown(list.get(), 2);
        // The list is newest first, so the seeded note is row 1 and the inserted audited note is
        // row 0.
        list.get().getRecyclerView().getChildAt(1).performClick();   // the saved PSD.20240101.1
        DistributionDetailActivity saved = start(DistributionDetailActivity.class).get();
        AppFlow.waitFor("the note's lines", () -> saved.getDetailAdapter().getConverter().getItems().size() == 2);
        menu(saved, "审核");
        answer(saved, "您不具备此功能的使用权限");
        list.get().getRecyclerView().getChildAt(0).performClick();   // the audited PSD.20240101.9
        DistributionDetailActivity audited = start(DistributionDetailActivity.class).get();
        menu(audited, "核对");
        answer(audited, "您不具备此功能的使用权限");
        menu(audited, "单据复制");
        answer(audited, "您不具备此功能的使用权限");
        // The copy is refused before any store picker starts.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals("2", q("SELECT clzt FROM PSDJBXX WHERE psdbh = 'PSD.20240101.9'").get(0).get("clzt"));
        // Neither note's state changed.
        assertEquals("1", q("SELECT clzt FROM PSDJBXX WHERE psdbh = 'PSD.20240101.1'").get(0).get("clzt"));
    }

    @Test
    public void linesAreStillAddedWithoutPricesWhenTheServerCannotBeReached() {
        ActivityController<DistributionListActivity> list = openList();
        DistributionDetailActivity detail = newNote(list, "0201").get();
        AppFlow.server.stop();
        // With the server stopped and cleared, the lines are added without prices.
        AppFlow.server = null;
        addLines(detail, "大米", 2);
        // A toast reports the failed price import, and the price shows 0.
        assertTrue(ShadowToast.showedToast("价格导入失败"));
        assertEquals("¥0.0/袋", line(detail, 1).psjgText.getText().toString());
    }
}
