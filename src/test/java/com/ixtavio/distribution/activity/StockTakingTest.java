/*
 * Drives the stock-count screens under Robolectric, against a server that AppFlow starts and stops
 * around each test: the count list, the add screen, and the detail with its lines and its menu.
 * settle runs the main looper in rounds so that delayed work, such as the list's load-more,
 * finishes, and most readers of the screen call it first. rows and shown force one tall layout so
 * that every loaded row is a child, and open waits for an exact line count. Results are checked on
 * screen, in Room through AppFlow.onWorker, and on the server through serverRow and
 * AppFlow.server. The static list flag and the static current record are reset or cleared by hand.
 */
package com.ixtavio.distribution.activity;

import static com.ixtavio.distribution.AppFlow.addLines;
import static com.ixtavio.distribution.AppFlow.answer;
import static com.ixtavio.distribution.AppFlow.dialog;
import static com.ixtavio.distribution.AppFlow.menu;
import static com.ixtavio.distribution.AppFlow.menuState;
import static com.ixtavio.distribution.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ixtavio.distribution.AppFlow;
import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Pcdjbxx;
import com.ixtavio.distribution.db.entity.Pcdmxxx;

import app.adapter.BaseListAdapter;
import app.adapter.HeaderListAdapter;
import app.config.ServerConfig;
import app.ui.binding.GoodsItemBinding;
import app.ui.binding.PcdItemBinding;
import app.ui.binding.PcdjbxxItemBinding;
import app.ui.dialog2.AddMaterialDialog;
import app.ui.dialog2.DateChoiceDialog;
import app.ui.dialog2.PromptDialogFragment;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** 盘点: the count list, a new count, its lines, and the detail menu (save, online save, delete, audit, check). */
@RunWith(RobolectricTestRunner.class)
public class StockTakingTest {

    /**
     * Online save numbers a count PCD, then today's date as yyyyMMdd, then ".100"; the merge and
     * save tests all expect this number.
     */
    private static final String TODAY_PCD = "PCD." + new LocalDate().toString("yyyyMMdd") + ".100";

    @Before
    public void setUp() {
        AppFlow.startServer();
        // The lists' "reload on resume" flag is static: another test's save must not reload this test's first list.
        app.baseui.BaseListActivity.dataChanged = false;
    }

    @After
    public void tearDown() {
        AppFlow.stopServer();
    }

    // ---- driving the screens ----

    private static InventoryListActivity openList(MainActivity main) {
        AppFlow.openArea(main, "盘点");
        InventoryListActivity list = AppFlow.next(InventoryListActivity.class);
        settle();
        return list;
    }

    /** The list comes back to the front (each screen here is built on its own, so its resume is called for it). */
    private static void backTo(InventoryListActivity list) {
        list.onResume();
    }

    /** Runs the main looper including delayed tasks (the list's load-more waits 500 ms). */
    private static void settle() {
        // Three rounds mean that a delayed task posted by a task which has only just run still
        // gets its second of idle time.
        for (int i = 0; i < 3; i++) {
            AppFlow.waitFor("the app's threads", () -> true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** 新增 → 新增盘存单: today's date and the department named, then 下一步. */
    private static InventoryDetailActivity newCount(InventoryListActivity list, String department) {
        shadowOf(list).clickMenuItem(R.id.action_add);
        InventoryDetailAddActivity add = AppFlow.next(InventoryDetailAddActivity.class);
        add.dateView.performClick();
        dialog(add, DateChoiceDialog.class).getView().findViewById(R.id.btn_confirm).performClick();
        pickDepartment(add, department);
        shadowOf(add).clickMenuItem(R.id.action_next);
        return AppFlow.next(InventoryDetailActivity.class);
    }

    private static void pickDepartment(InventoryDetailAddActivity add, String name) {
        add.sectionView.performClick();
        DepartmentListActivity picker = AppFlow.next(DepartmentListActivity.class);
        // The adapter stays null until the departments have loaded.
        AppFlow.waitFor("the departments", () -> picker.adapter != null);
        for (int i = 0; i < picker.adapter.getCount(); i++)
            if (name.equals(((com.ixtavio.distribution.bean.Department) picker.adapter.getItem(i)).getName())) {
                // The row view for item i is built straight from the adapter and clicked, rather
                // than looked up among the list's children.
                picker.adapter.getView(i, null, picker.findViewById(R.id.listView)).performClick();
                return;
            }
        throw new AssertionError("no department " + name);
    }

    @SuppressWarnings("unchecked")
    private static HeaderListAdapter<Pcdjbxx, Pcdmxxx> lines(InventoryDetailActivity detail) {
        return (HeaderListAdapter<Pcdjbxx, Pcdmxxx>) detail.getRecyclerView().getAdapter();
    }

    /** The row of the line at the index (the header card is row 0). */
    private static GoodsItemBinding line(InventoryDetailActivity detail, int index) {
        settle();
        // Position 0 is the header card, so line index 0 is adapter position 1.
        RecyclerView.ViewHolder holder = detail.getRecyclerView().findViewHolderForAdapterPosition(index + 1);
        return (GoodsItemBinding) ((HeaderListAdapter.BindingHolder) holder).binding;
    }

    private static PcdjbxxItemBinding header(InventoryDetailActivity detail) {
        settle();
        RecyclerView.ViewHolder holder = detail.getRecyclerView().findViewHolderForAdapterPosition(0);
        return (PcdjbxxItemBinding) ((HeaderListAdapter.BindingHolder) holder).binding;
    }

    /**
     * The list's rows as shown, "number/department/status", once the row expected is there and the pages have
     * run out (scrolling down for more pages; leaving while a page is still loading races the list's reload).
     */
    private static List<String> rows(InventoryListActivity list, String expected) {
        // The wait needs both the expected row and noMore, so a test never leaves while a page is
        // still loading.
        AppFlow.waitFor("the row " + expected, () -> shown(list).contains(expected) && list.adapter.noMore);
        return shown(list);
    }

    private static List<String> shown(InventoryListActivity list) {
        settle();
        RecyclerView rv = list.getRecyclerView();
        // Scrolling far past the end reaches the last row, which starts the next page load.
        rv.scrollBy(0, 100000);
        settle();
        // A fixed 480 × 20000 layout makes every loaded row a child at once, so rows of all pages
        // can be read together.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(rv.getChildAt(i));
            // Only item rows are collected; any other holder the list shows is skipped.
            if (holder instanceof BaseListAdapter.ItemHolder) {
                PcdItemBinding row = (PcdItemBinding) ((BaseListAdapter.ItemHolder) holder).binding;
                // Each row is read as number/department/status; a local count has no number, so
                // its row starts with "/".
                shown.add(row.pcdbhText.getText() + "/" + row.pcbmmcText.getText() + "/" + row.statusLoopView.getText());
            }
        }
        return shown;
    }

    private static void tapRow(InventoryListActivity list, String pcdbh) {
        RecyclerView rv = list.getRecyclerView();
        for (int i = 0; i < rv.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(rv.getChildAt(i));
            if (holder instanceof BaseListAdapter.ItemHolder
                    && pcdbh.equals(((PcdItemBinding) ((BaseListAdapter.ItemHolder) holder).binding).pcdbhText.getText().toString())) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + pcdbh);
    }

    /** Taps the list's row and waits for the count's lines to load. */
    private static InventoryDetailActivity open(InventoryListActivity list, String pcdbh, String shownAs, int lineCount) {
        // Waiting for the row first makes sure it is laid out before it is tapped.
        rows(list, shownAs);
        tapRow(list, pcdbh);
        InventoryDetailActivity detail = AppFlow.next(InventoryDetailActivity.class);
        // The wait is on an exact count, so a wrong lineCount makes open wait without end.
        AppFlow.waitFor("the lines", () -> lines(detail).getItems().size() == lineCount);
        settle();
        return detail;
    }

    private static List<Pcdjbxx> roomCounts() {
        return AppFlow.onWorker(() -> AppDatabase.getDatabase().getPcdjbxxDao().queryByDlbh("1001"));
    }

    private static List<Pcdmxxx> roomLines(long id) {
        return AppFlow.onWorker(() -> AppDatabase.getDatabase().getPcdmxxxDao().queryByPcdjbxxId(id));
    }

    private static Map<String, Object> serverRow(String sql, Object... params) {
        List<Map<String, Object>> rows = AppFlow.server.query(sql, params);
        // Each caller expects exactly one row, and the SQL is the message if there is not.
        assertEquals(sql, 1, rows.size());
        return rows.get(0);
    }

    private static int num(Object decimal) {
        // Numeric server columns come back as BigDecimal, and intValue drops any fraction.
        return ((BigDecimal) decimal).intValue();
    }

    // ---- the jobs ----

    @Test
    public void listShowsTheLocalCountsThenTheServersPagesAndOpensOne() {
        // The eleven audited counts, PCD.2023.1 to .11, are dated 101 to 111 days ago.
        for (int i = 1; i <= 11; i++)
            AppFlow.server.update("INSERT INTO PCDJBXX (pcdbh, pcrq, pcbmbh, pcbmmc, clzt) "
                    + "VALUES (?, DATEADD(DAY, ?, CURRENT_DATE), '0102', '二号仓', '2')", "PCD.2023." + i, -100 - i);
        // A store's count the user has no right to: not listed.
        AppFlow.server.update("INSERT INTO PCDJBXX (pcdbh, pcrq, pcbmbh, pcbmmc, clzt) VALUES ('PCD.X', CURRENT_DATE, '0999', '外部', '1')");
        MainActivity main = AppFlow.login("1001", "123");
        Pcdjbxx local = new Pcdjbxx();
        local.setDlbh("1001");
        local.setClzt("0");
        local.setPcbmmc("配送中心");
        // The local count of user 1002 must not appear in 1001's list.
        Pcdjbxx someoneElses = new Pcdjbxx();
        someoneElses.setDlbh("1002");
        someoneElses.setClzt("0");
        someoneElses.setPcbmmc("别人的");
        AppFlow.onWorker(() -> {
            AppDatabase.getDatabase().getPcdjbxxDao().insert(local);
            return AppDatabase.getDatabase().getPcdjbxxDao().insert(someoneElses);
        });

        InventoryListActivity list = openList(main);
        assertEquals("盘存", list.getTitle().toString());
        List<String> expected = new ArrayList<>();
        expected.add("/配送中心/未上传");
        expected.add("PCD.20240101.1/二号仓/已保存");
        for (int i = 1; i <= 11; i++)
            expected.add("PCD.2023." + i + "/二号仓/已审核");
        // The order is the local count first, then the seeded PCD.20240101.1, then PCD.2023.1 to
        // .11, which is the newest date first.
        assertEquals(expected, rows(list, "PCD.2023.11/二号仓/已审核"));

        InventoryDetailActivity detail = open(list, "PCD.20240101.1", "PCD.20240101.1/二号仓/已保存", 2);
        // enterType 1 marks a count opened from the list; a new count gets 2.
        assertEquals(1, detail.getIntent().getIntExtra("enterType", 0));
        assertEquals("部门盘点信息", detail.getTitle().toString());
        assertEquals("PCD2024010101", text(header(detail).nameText));
        assertEquals("二号仓", text(header(detail).pcbmmcText));
        assertEquals("冻鸡腿", text(line(detail, 0).nameView));
        assertEquals("28.0公斤", text(line(detail, 0).priceView));
        assertEquals("30.0公斤", text(line(detail, 0).supplierPriceView));
        // The seeded first line was counted at 28 against a book stock of 30, a difference of 28 −
        // 30 = −2.
        assertEquals("-2.0公斤", text(line(detail, 0).quantityView));
        assertEquals("大米", text(line(detail, 1).nameView));

        // The process dies in the background and the screen is restored: the login and the open count are gone.
        ServerConfig.loginUser = null;
        InventoryDetailActivity.currentRecord = null;
        // Recreating the detail with no login and no open count finishes it at once and starts
        // GotoActivity.
        assertTrue(Robolectric.buildActivity(InventoryDetailActivity.class, detail.getIntent()).create().get().isFinishing());
        AppFlow.nextIntent(GotoActivity.class);
    }

    @Test
    public void newCountNeedsADateAndADepartmentThenOpensAnEmptyCount() {
        InventoryListActivity list = openList(AppFlow.login("1001", "123"));
        shadowOf(list).clickMenuItem(R.id.action_add);
        InventoryDetailAddActivity add = AppFlow.next(InventoryDetailAddActivity.class);
        assertEquals("新增盘存单", add.getTitle().toString());

        shadowOf(add).clickMenuItem(R.id.action_next);
        // The add screen checks the date first, then the department, with one toast each.
        assertEquals("请选择盘存日期", ShadowToast.getTextOfLatestToast());
        add.dateView.performClick();
        dialog(add, DateChoiceDialog.class).getView().findViewById(R.id.btn_confirm).performClick();
        assertEquals(new LocalDate().toString(), text(add.dateView));
        shadowOf(add).clickMenuItem(R.id.action_next);
        assertEquals("请选择盘存部门", ShadowToast.getTextOfLatestToast());
        pickDepartment(add, "二号仓");
        assertEquals("二号仓", text(add.sectionView));

        shadowOf(add).clickMenuItem(R.id.action_next);
        Intent started = shadowOf(add).peekNextStartedActivity();
        assertEquals(2, started.getIntExtra("enterType", 0));
        assertTrue(add.isFinishing());
        InventoryDetailActivity detail = AppFlow.next(InventoryDetailActivity.class);
        assertEquals(new LocalDate().toString(), text(header(detail).pcrqText));
        assertEquals("二号仓", text(header(detail).pcbmmcText));
        assertEquals("未上传", text(header(detail).statusView));
        assertEquals(0, lines(detail).getItems().size());
        // A new count opens with no lines and with the fab shown for adding them.
        assertEquals(View.VISIBLE, detail.getFab().getVisibility());
    }

    @Test
    public void editingACountAddsLinesChangesTheCountedQuantityAndDeletesALine() {
        InventoryListActivity list = openList(AppFlow.login("1001", "123"));
        InventoryDetailActivity detail = newCount(list, "二号仓");
        addLines(detail, "冻鸡腿", "25", "大米", "5");
        assertEquals("冻鸡腿", text(line(detail, 0).nameView));
        assertEquals("25.0公斤", text(line(detail, 0).priceView));
        assertEquals("5.0袋", text(line(detail, 1).priceView));

        // The quantity area → AddMaterialDialog (no price row) → the counted quantity.
        line(detail, 0).actionContainer.performClick();
        View dialog = dialog(detail, AddMaterialDialog.class).getView();
        // The quantity dialog hides its price row when it is opened from a count.
        assertEquals(View.GONE, dialog.findViewById(R.id.tr_price).getVisibility());
        ((TextView) dialog.findViewById(R.id.et_num_1)).setText("28");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("28.0公斤", text(line(detail, 0).priceView));
        assertFalse(detail.isDataSaved());

        // The delete icon → PopupMenu 删除.
        line(detail, 1).imageView.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's first item removes 大米, leaving only 冻鸡腿.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        assertEquals(1, lines(detail).getItems().size());
        assertEquals("冻鸡腿", lines(detail).getItems().get(0).getYclmc());

        // Leaving with unsaved lines asks first; 否 stays.
        detail.onBackPressed();
        // Answering with the cancel button keeps the detail open.
        answer(detail, "数据未保存,确定退出?", R.id.btn_cancel);
        assertFalse(detail.isFinishing());

        menu(detail, "本地保存");
        answer(detail, "本地保存成功");
        List<Pcdjbxx> counts = roomCounts();
        assertEquals(1, counts.size());
        List<Pcdmxxx> saved = roomLines(counts.get(0).getId());
        assertEquals(1, saved.size());
        assertEquals("A001", saved.get(0).getYclbh());
        // The counted quantity 28 from the dialog is stored in splpsl.
        assertEquals(28f, saved.get(0).getSplpsl(), 0f);
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void savingLocallyThenOnlineWritesTheCountWithItsBookStock() {
        MainActivity main = AppFlow.login("1001", "123");
        InventoryListActivity list = openList(main);
        InventoryDetailActivity detail = newCount(list, "二号仓");
        addLines(detail, "冻鸡腿", "25");
        // Before any save, audit and check are off.
        assertEquals("[本地保存+, 在线保存+, 删除盘点+, 审核-, 核对-]", menuState(detail).toString());

        menu(detail, "本地保存");
        answer(detail, "本地保存成功");
        assertEquals(1, roomCounts().size());
        // clzt "0" marks a count that is only local.
        assertEquals("0", roomCounts().get(0).getClzt());

        menu(detail, "在线保存");
        answer(detail, "在线保存成功");
        Map<String, Object> head = serverRow("SELECT * FROM PCDJBXX WHERE pcdbh = ?", TODAY_PCD);
        assertEquals("1", head.get("clzt"));
        assertEquals("0102", head.get("pcbmbh"));
        assertEquals("登:张三;修:张三", head.get("jsr"));
        Map<String, Object> row = serverRow("SELECT * FROM PCDMXXX WHERE pcdbh = ?", TODAY_PCD);
        assertEquals("101000", row.get("xh"));
        assertEquals("A001", row.get("yclbh"));
        assertEquals(25, num(row.get("splpsl")));
        // The server fills in the book stock yykcsl of 30, so cesl = 25 − 30 = −5.
        assertEquals(30, num(row.get("yykcsl")));
        assertEquals(-5, num(row.get("cesl")));
        assertEquals(375, num(row.get("pcxj")));
        // The online save removes the Room copy.
        assertEquals(0, roomCounts().size());

        assertEquals(TODAY_PCD, text(header(detail).nameText));
        assertEquals("已保存", text(header(detail).statusView));
        assertEquals("30.0公斤", text(line(detail, 0).supplierPriceView));
        assertEquals("-5.0公斤", text(line(detail, 0).quantityView));
        // Once the count is online, local save turns off and audit turns on.
        assertEquals("[本地保存-, 在线保存+, 删除盘点+, 审核+, 核对-]", menuState(detail).toString());

        detail.onBackPressed();
        backTo(list);
        // The new count is now first in the reloaded list.
        assertEquals(TODAY_PCD + "/二号仓/已保存", rows(list, TODAY_PCD + "/二号仓/已保存").get(0));
    }

    @Test
    public void auditThenCheckASavedCount() {
        InventoryListActivity list = openList(AppFlow.login("1001", "123"));
        InventoryDetailActivity detail = open(list, "PCD.20240101.1", "PCD.20240101.1/二号仓/已保存", 2);
        assertEquals("[本地保存-, 在线保存+, 删除盘点+, 审核+, 核对-]", menuState(detail).toString());

        menu(detail, "审核");
        answer(detail, "审核后的单据无法进行修改\n您确定要审核该单据吗?");
        answer(detail, "审核成功");
        assertEquals("2", serverRow("SELECT clzt FROM PCDJBXX WHERE pcdbh = 'PCD.20240101.1'").get("clzt"));
        // Auditing books the count's difference, 28 − 30 = −2, into KCBDLL for A001.
        assertEquals(-2, num(serverRow("SELECT sl FROM KCBDLL WHERE djbh = 'PCD.20240101.1' AND yclbh = 'A001'").get("sl")));
        assertEquals("已审核", text(header(detail).statusView));
        assertEquals("[本地保存-, 在线保存-, 删除盘点-, 审核-, 核对+]", menuState(detail).toString());
        assertEquals(View.GONE, detail.getFab().getVisibility());

        menu(detail, "核对");
        answer(detail, "您确定要进行核对操作吗?");
        answer(detail, "核对成功");
        // The count's check sets jbby3, where the sales check sets jbby2.
        assertEquals("1", serverRow("SELECT jbby3 FROM PCDJBXX WHERE pcdbh = 'PCD.20240101.1'").get("jbby3"));
        assertEquals("已核对", text(header(detail).statusView));
        assertEquals("[本地保存-, 在线保存-, 删除盘点-, 审核-, 核对-]", menuState(detail).toString());

        detail.onBackPressed();
        backTo(list);
        rows(list, "PCD.20240101.1/二号仓/已核对");
    }

    @Test
    public void deleteRemovesALocalCountFromRoomAndASavedOneFromTheServer() {
        AppFlow.server.update("INSERT INTO PCDJBXX (pcdbh, pcrq, pcbmbh, pcbmmc, clzt) VALUES ('PCD.2023.1', DATEADD(DAY, -100, CURRENT_DATE), '0102', '二号仓', '2')");
        MainActivity main = AppFlow.login("1001", "123");
        Pcdjbxx local = new Pcdjbxx();
        local.setDlbh("1001");
        local.setClzt("0");
        local.setPcbmbh("0101");
        local.setPcbmmc("配送中心");
        // The local count's Room id ties the inserted line to it.
        long id = AppFlow.onWorker(() -> AppDatabase.getDatabase().getPcdjbxxDao().insert(local));
        Pcdmxxx localLine = new Pcdmxxx();
        localLine.setPcdjbxxId(id);
        localLine.setYclbh("A002");
        localLine.setYclmc("矿泉水");
        AppFlow.onWorker(() -> {
            AppDatabase.getDatabase().getPcdmxxxDao().insertAll(java.util.Collections.singletonList(localLine));
            return null;
        });
        InventoryListActivity list = openList(main);

        // The local count has no number, so it is opened by the empty string.
        InventoryDetailActivity localCount = open(list, "", "/配送中心/未上传", 1);
        assertEquals("矿泉水", lines(localCount).getItems().get(0).getYclmc());
        menu(localCount, "删除盘点");
        // Deleting a local count asks nothing and closes the screen.
        AppFlow.waitFor("the screen closed", localCount::isFinishing);
        assertEquals(0, roomCounts().size());
        // Its lines are removed from Room as well.
        assertEquals(0, roomLines(id).size());

        backTo(list);
        InventoryDetailActivity saved = open(list, "PCD.20240101.1", "PCD.20240101.1/二号仓/已保存", 2);
        menu(saved, "删除盘点");
        answer(saved, "你真的确认删除当前盘点单所有信息吗?");
        answer(saved, "删除成功");
        assertTrue(saved.isFinishing());
        assertEquals(0, AppFlow.server.query("SELECT * FROM PCDJBXX WHERE pcdbh = 'PCD.20240101.1'").size());
        assertEquals(0, AppFlow.server.query("SELECT * FROM PCDMXXX WHERE pcdbh = 'PCD.20240101.1'").size());

        backTo(list);
        // Only the audited PCD.2023.1 is left.
        assertEquals("[PCD.2023.1/二号仓/已审核]", rows(list, "PCD.2023.1/二号仓/已审核").toString());
    }

    // ---- the rules they rest on ----

    @Test
    public void onlineSaveIsRefusedWhileTheDepartmentHasUnauditedDocuments() {
        InventoryListActivity list = openList(AppFlow.login("1001", "123"));
        // Department 配送中心 is 0101, whose seeded purchase, delivery and sales documents are still
        // unaudited.
        InventoryDetailActivity detail = newCount(list, "配送中心");
        addLines(detail, "冻鸡腿", "10");
        menu(detail, "在线保存");
        String message = dialog(detail, PromptDialogFragment.class).message;
        assertTrue(message, message.startsWith("有未审核单据:\n"));
        assertTrue(message, message.contains("采购入库单RKD.20240101.1\n"));
        assertTrue(message, message.contains("配送出库单PSD.20240101.1\n"));
        assertTrue(message, message.contains("销售出库单XSD.20240101.1\n"));
        assertTrue(message, message.endsWith("因此无法进行盘存"));
        // The refusal writes nothing, and the count stays local with clzt "0".
        assertEquals(0, AppFlow.server.query("SELECT * FROM PCDJBXX WHERE pcbmbh = '0101'").size());
        assertEquals("0", lines(detail).getHeader().getClzt());
    }

    @Test
    public void aSecondCountOfTheSameDayMergesIntoTheFirstUnlessThatIsAudited() {
        InventoryListActivity list = openList(AppFlow.login("1001", "123"));
        InventoryDetailActivity first = newCount(list, "二号仓");
        addLines(first, "冻鸡腿", "25");
        menu(first, "在线保存");
        answer(first, "在线保存成功");
        first.onBackPressed();

        InventoryDetailActivity second = newCount(list, "二号仓");
        addLines(second, "冻鸡腿", "5", "大米", "3");
        menu(second, "在线保存");
        // A second count of the same department and day asks first, and on yes goes into the
        // existing one.
        answer(second, "已存在今天开例的盘存单\n是否进行合并操作?");
        answer(second, "在线保存成功");
        assertEquals(1, AppFlow.server.query("SELECT * FROM PCDJBXX WHERE pcbmbh = '0102' AND pcrq = CURRENT_DATE").size());
        // Merging adds up the quantities: A001's zxsl is 25 + 5 = 30, and 大米 (A003) comes in with
        // 3.
        assertEquals(30, num(serverRow("SELECT zxsl FROM PCDMXXX WHERE pcdbh = ? AND yclbh = 'A001'", TODAY_PCD).get("zxsl")));
        assertEquals(3, num(serverRow("SELECT zxsl FROM PCDMXXX WHERE pcdbh = ? AND yclbh = 'A003'", TODAY_PCD).get("zxsl")));
        // After the merge the second screen carries the first count's number.
        assertEquals(TODAY_PCD, lines(second).getHeader().getPcdbh());
        second.onBackPressed();

        AppFlow.server.update("UPDATE PCDJBXX SET clzt = '2' WHERE pcdbh = ?", TODAY_PCD);
        InventoryDetailActivity third = newCount(list, "二号仓");
        addLines(third, "大米", "1");
        menu(third, "在线保存");
        // Once the day's count is audited, a merge is refused and the server keeps one A003 line.
        answer(third, "已存在今天开例的(已审核)盘存单\n无法进行当前操作");
        assertEquals(1, AppFlow.server.query("SELECT * FROM PCDMXXX WHERE pcdbh = ? AND yclbh = 'A003'", TODAY_PCD).size());
    }

    @Test
    public void auditNeedsTheEditSavedOverTheSameCountAnOpenMonthAndTheServersYes() {
        InventoryListActivity list = openList(AppFlow.login("1001", "123"));
        InventoryDetailActivity detail = open(list, "PCD.20240101.1", "PCD.20240101.1/二号仓/已保存", 2);
        menu(detail, "在线保存");
        // An unchanged count is not sent.
        assertEquals("数据没有修改,不需要保存", ShadowToast.getTextOfLatestToast());

        line(detail, 1).actionContainer.performClick();
        View dialog = dialog(detail, AddMaterialDialog.class).getView();
        ((TextView) dialog.findViewById(R.id.et_num_1)).setText("19");
        dialog.findViewById(R.id.btn_confirm).performClick();
        menu(detail, "审核");
        answer(detail, "数据有修改,请先进行保存");

        // Saved online over the same number: one header, the lines rewritten.
        menu(detail, "在线保存");
        answer(detail, "在线保存成功");
        // serverRow finds exactly one 0102 header, so the save rewrote the count rather than
        // adding one.
        assertEquals("登:张三;修:张三", serverRow("SELECT jsr FROM PCDJBXX WHERE pcbmbh = '0102'").get("jsr"));
        // The unchanged line keeps 28, and the edited A003 line now holds 19.
        assertEquals(28, num(serverRow("SELECT splpsl FROM PCDMXXX WHERE pcdbh = 'PCD.20240101.1' AND yclbh = 'A001'").get("splpsl")));
        assertEquals(19, num(serverRow("SELECT splpsl FROM PCDMXXX WHERE pcdbh = 'PCD.20240101.1' AND yclbh = 'A003'").get("splpsl")));

        // Setting by4 of department 0102's JGSZ row to today makes the audit report a closed
        // month.
        AppFlow.server.update("UPDATE JGSZ SET by4 = CURRENT_DATE WHERE bmbh = '0102'");
        menu(detail, "审核");
        answer(detail, new LocalDate().toString() + " 已月结账\n审核失败");

        AppFlow.server.update("UPDATE JGSZ SET by4 = NULL WHERE bmbh = '0102'");
        // The count is marked audited on the server only, so the app still tries the audit and the
        // server refuses it.
        AppFlow.server.update("UPDATE PCDJBXX SET clzt = '2' WHERE pcdbh = 'PCD.20240101.1'");
        menu(detail, "审核");
        answer(detail, "审核后的单据无法进行修改\n您确定要审核该单据吗?");
        String refused = dialog(detail, PromptDialogFragment.class).message;
        assertTrue(refused, refused.startsWith("错误: ") && refused.contains("该盘存单已审核或不存在"));
        // The refused audit leaves the screen's clzt at "1".
        assertEquals("1", lines(detail).getHeader().getClzt());
    }

    private static void addUser(String yhbh, String right, String... departments) {
        // The same right value goes into by73, by130 and by190; this user's department is 0102.
        AppFlow.server.update("INSERT INTO CZRYJBQK (yhbh, sfty, dlbh, yhmc, dlmm, dlmmqr, bmbh, by73, by130, by190) "
                + "VALUES (?, '0', ?, '王五', '123', '123', '0102', ?, ?, ?)", yhbh, yhbh, right, right, right);
        for (String bmbh : departments)
            AppFlow.server.update("INSERT INTO YHBMQXSZ (xh, yhbh, bmbh, bmmc, fbmbh, sfjm, sfpszx, sfxz) "
                    + "SELECT ?, ?, bmbh, bmmc, fbmbh, sfjm, sfpszx, sfxz FROM JGSZ WHERE bmbh = ?", yhbh + bmbh, yhbh, bmbh);
    }

    @Test
    public void aUserWithoutDepartmentsIsTurnedAwayFromTheList() {
        // User 1003 has every right but no department, which alone is enough to be turned away.
        addUser("1003", "1");
        MainActivity main = AppFlow.login("1003", "123");
        AppFlow.openArea(main, "盘点");
        InventoryListActivity list = AppFlow.next(InventoryListActivity.class);
        AppFlow.waitFor("the refusal", list::isFinishing);
        assertEquals("您不具备此功能的使用权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAuditAndCheckNeedTheUsersRights() {
        // Right "0" with department 0102 lets the user list and open counts but refuses delete,
        // audit and check.
        addUser("1003", "0", "0102");
        AppFlow.server.update("INSERT INTO PCDJBXX (pcdbh, pcrq, pcbmbh, pcbmmc, clzt) VALUES ('PCD.2023.1', DATEADD(DAY, -100, CURRENT_DATE), '0102', '二号仓', '2')");
        InventoryListActivity list = openList(AppFlow.login("1003", "123"));
        InventoryDetailActivity saved = open(list, "PCD.20240101.1", "PCD.20240101.1/二号仓/已保存", 2);
        menu(saved, "删除盘点");
        answer(saved, "您不具备删除业务单据权限");
        menu(saved, "审核");
        answer(saved, "您不具备此功能的使用权限");
        saved.onBackPressed();

        InventoryDetailActivity audited = open(list, "PCD.2023.1", "PCD.2023.1/二号仓/已审核", 0);
        menu(audited, "核对");
        answer(audited, "您不具备此功能的使用权限");
        assertEquals(1, AppFlow.server.query("SELECT * FROM PCDJBXX WHERE pcdbh = 'PCD.20240101.1' AND clzt = '1'").size());
        // After the refusals no count is audited anew and none is checked.
        assertEquals(0, AppFlow.server.query("SELECT * FROM PCDJBXX WHERE jbby3 = '1'").size());
    }

}
