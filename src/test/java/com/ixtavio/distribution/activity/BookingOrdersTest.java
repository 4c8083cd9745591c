/*
 * Drives the store booking-order handling flow end to end under Robolectric: each test starts a
 * fresh server, logs in, opens the handling list from the main menu, and then works the list, its
 * query screen and the handling screen. Results are checked both in the visible rows and in the
 * server tables, through AppFlow's q and value. The fields main, listIntent and listController are
 * set by openList and read by badge, backToMain and the reload steps, so openList must run before
 * any of those. A screen change is followed by taking the next started intent and building the
 * target activity by hand, because Robolectric does not launch activities on its own. Asynchronous
 * loads are waited out with settle or waitFor before anything is read.
 */
package com.ixtavio.distribution.activity;

import static com.ixtavio.distribution.AppFlow.answer;
import static com.ixtavio.distribution.AppFlow.dialog;
import static com.ixtavio.distribution.AppFlow.last;
import static com.ixtavio.distribution.AppFlow.menu;
import static com.ixtavio.distribution.AppFlow.menuState;
import static com.ixtavio.distribution.AppFlow.nextIntent;
import static com.ixtavio.distribution.AppFlow.q;
import static com.ixtavio.distribution.AppFlow.settle;
import static com.ixtavio.distribution.AppFlow.texts;
import static com.ixtavio.distribution.AppFlow.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtavio.distribution.AppFlow;
import com.ixtavio.distribution.R;

import app.adapter.HeaderListAdapter;
import app.baseui.BaseSearchListActivity;
import app.ui.binding.PsdDetailItemBinding;
import app.ui.binding.DistributionQueryBinding;
import app.ui.dialog2.AddMaterialDialog;
import app.ui.dialog2.BookingChoiceDialog;
import app.ui.dialog2.DateChoiceDialog;
import app.ui.dialog2.TextAreaDialog;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 门店叫货单办理: the list of store booking orders (and stand-alone plans) to handle, the query screen,
 * and handling one into a distribution note — from the launcher against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class BookingOrdersTest {

    /**
     * The main menu returned by the login, kept so badge can read its tile and backToMain can hand
     * the list's result back to it; it stays null until openList runs.
     */
    private MainActivity main;
    /**
     * The intent that started the list; receiveResult needs this same intent to match the list's
     * result to the main menu.
     */
    private Intent listIntent;
    /**
     * Kept so a test can pause and resume the list, which makes it reload after the handling
     * screen closes.
     */
    private ActivityController<BookingOrderListActivity2> listController;

    @Before
    public void setUp() {
        // Every test gets a freshly seeded server, so the table updates made in one test never
        // reach another.
        AppFlow.startServer();
    }

    @After
    public void tearDown() {
        AppFlow.stopServer();
    }

    // ---- helpers ----

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume, so the returned activity already has its views and
        // has begun its loads.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Log in as 1001, main menu → 门店叫货单办理. */
    private BookingOrderListActivity2 openList() {
        main = AppFlow.login("1001", "123");
        AppFlow.openArea(main, "门店叫货单办理");
        // Takes the intent the main menu started, asserted to target the list class, so the same
        // intent can be reused when the result is delivered.
        listIntent = nextIntent(BookingOrderListActivity2.class);
        listController = Robolectric.buildActivity(BookingOrderListActivity2.class, listIntent).setup();
        return listController.get();
    }

    /** The list's rows once the server's answer and each order's state have arrived: "单号 门店 状态". */
    private static List<String> rows(BookingOrderListActivity2 list) {
        RecyclerView rv = list.getRecyclerView();
        // Reading is safe only once the first page has arrived (page > 0), every adapter item has
        // a laid-out child, and no row still shows the "出库状态" placeholder that each order's
        // fetched state later replaces; reading earlier gives partial rows.
        settle("the list and its states", () -> list.page > 0 && rv.getChildCount() == list.adapter3.getItemCount()
                && !texts(rv).contains("出库状态"));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // texts joins a row's texts with "|", so the indices follow the row layout: 1 is the
            // order number, 5 the store and 6 the state. For example, "…|PSSQD.0001|…|东门店|尚未出库"
            // becomes "PSSQD.0001 东门店 尚未出库".
            String[] t = texts(rv.getChildAt(i)).split("\\|");
            rows.add(t[1] + " " + t[5] + " " + t[6]);
        }
        return rows;
    }

    /** The count badge on the main menu's 门店叫货单办理 tile ("" when hidden). */
    private String badge() {
        // Child 1 of the menu grid is the handling tile in this layout. A hidden badge reads "",
        // so the asserts compare plain strings.
        TextView num = ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.tv_num);
        return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "";
    }

    /** Back from the list: its result is handed to the main menu as Android would. */
    private void backToMain(BookingOrderListActivity2 list) {
        list.onBackPressed();
        assertTrue(list.isFinishing());
        // The list finishes with result code 200 on back, and that result is what makes the main
        // menu refresh its badge.
        assertEquals(200, shadowOf(list).getResultCode());
        // Robolectric does not route activity results, so the list's code and intent are handed to
        // main by hand, using the original start intent.
        shadowOf(main).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Taps the list row of the given order; the handling screen it starts, with its lines loaded. */
    private static DistributionDetailActivity2 handle(BookingOrderListActivity2 list, String pssqdbh) {
        // Called only to wait for the list to settle; the formatted rows are discarded.
        rows(list);
        RecyclerView rv = list.getRecyclerView();
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i)).contains(pssqdbh)) {
                rv.getChildAt(i).performClick();
                Intent intent = nextIntent(DistributionDetailActivity2.class);
                // The handling screen is started single-top and clear-top; the helper checks those
                // flags and then builds the screen itself from the intent.
                assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
                return start(DistributionDetailActivity2.class, intent);
            }
        throw new AssertionError("no row " + pssqdbh);
    }

    /** Ticks the named storage locations in the BookingChoiceDialog and confirms. */
    private static void chooseLocations(DistributionDetailActivity2 detail, String... names) {
        BookingChoiceDialog choice = dialog(detail, BookingChoiceDialog.class);
        ListView lv = choice.getView().findViewById(R.id.listView);
        for (String name : names)
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                // Each row is built fresh with getView, so every location can be matched and
                // clicked without the dialog's list being laid out.
                View row = lv.getAdapter().getView(i, null, lv);
                // A name contained in several rows clicks each of them.
                if (texts(row).contains(name))
                    row.performClick();
            }
        choice.getView().findViewById(R.id.btn_confirm).performClick();
    }

    /** The handling screen's line rows (adapter positions 1..), each as its texts. */
    private static List<String> lines(DistributionDetailActivity2 detail) {
        RecyclerView rv = detail.getRecyclerView();
        // The count includes the header at adapter position 0, so lines returns count - 1 entries.
        int count = detail.getDetailAdapter().getConverter().getItemCount();
        // Waits until every adapter item, the header included, has a child view, so
        // findViewHolderForAdapterPosition below never returns null.
        settle("the lines", () -> rv.getChildCount() == count);
        List<String> lines = new ArrayList<>();
        // Starts at 1 to skip the header.
        for (int i = 1; i < count; i++)
            lines.add(texts(rv.findViewHolderForAdapterPosition(i).itemView));
        return lines;
    }

    private static View line(DistributionDetailActivity2 detail, String name) {
        RecyclerView rv = detail.getRecyclerView();
        for (int i = 1; i < rv.getChildCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // Matching the first text plus the "|" separator keeps a name from matching a longer
            // line name that merely starts with it.
            if (texts(row).startsWith(name + "|"))
                return row;
        }
        throw new AssertionError("no line " + name);
    }

    private static PsdDetailItemBinding lineBinding(DistributionDetailActivity2 detail, String name) {
        // The holder's binding exposes the line's tap areas, such as the quantity and remark
        // layouts the tests click.
        return (PsdDetailItemBinding) ((HeaderListAdapter.BindingHolder) detail.getRecyclerView()
                .getChildViewHolder(line(detail, name))).binding;
    }

    /** Taps a category tab in the handling screen's header. */
    private static void tab(DistributionDetailActivity2 detail, String name) {
        // The category tabs are a nested RecyclerView inside the header row at adapter position 0.
        RecyclerView tabs = detail.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        // A tab row's texts are just its name followed by "|". An exact match therefore picks one
        // tab, and if none matches after settling, nothing is clicked.
        settle("the tabs", () -> texts(tabs).contains(name + "|"));
        for (int i = 0; i < tabs.getChildCount(); i++)
            if (texts(tabs.getChildAt(i)).equals(name + "|")) {
                tabs.getChildAt(i).findViewById(R.id.ctv).performClick();
                return;
            }
    }

    private static DistributionQueryActivity openQuery(BookingOrderListActivity2 list) {
        // The search action closes the list, so any later list a test reads comes from search.
        shadowOf(list).clickMenuItem(R.id.action_search);
        assertTrue(list.isFinishing());
        DistributionQueryActivity query = start(DistributionQueryActivity.class, nextIntent(DistributionQueryActivity.class));
        // kzList feeds the storage-location chips, so the query screen is only usable once it is
        // non-empty.
        AppFlow.waitFor("the storage-location chips", () -> query.kzList.size() > 0);
        return query;
    }

    private static DistributionQueryBinding binding(DistributionQueryActivity query) {
        return (DistributionQueryBinding) query.binding;
    }

    /**
     * Opens a query screen directly, with its default values, instead of going through the list.
     */
    private static DistributionQueryActivity newQuery() {
        DistributionQueryActivity query = start(DistributionQueryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DistributionQueryActivity.class));
        // Two chips, because the seeded data has two storage locations, 冷冻 and 常温.
        settle("the storage-location chips", () -> binding(query).mboundView20.getChildCount() == 2);
        return query;
    }

    private static List<String> chips(GridLayout grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++)
            names.add(texts(grid.getChildAt(i)).replace("|", ""));
        return names;
    }

    /** 查询 on the query screen: the list it opens with the built query. */
    private static BookingOrderListActivity2 search(DistributionQueryActivity query) {
        shadowOf(query).clickMenuItem(R.id.action_search);
        // The query is built on a worker thread, which then starts the list and closes the query screen.
        AppFlow.waitFor("the list", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && query.isFinishing());
        Intent intent = nextIntent(BookingOrderListActivity2.class);
        // The list is built from the "sql" extra, so the test requires the extra before building
        // it.
        assertNotNull(intent.getStringExtra("sql"));
        return start(BookingOrderListActivity2.class, intent);
    }

    private static void tick(GridLayout chips, String name) {
        for (int i = 0; i < chips.getChildCount(); i++) {
            CheckBox box = chips.getChildAt(i).findViewById(R.id.checkBox);
            // Matches the checkbox label exactly; an unknown name fails the test instead of
            // passing silently.
            if (name.equals(box.getText().toString())) {
                box.performClick();
                return;
            }
        }
        throw new AssertionError("no chip " + name);
    }

    /** Taps the picker rows whose texts contain the given parts, then 确定. */
    private static void pick(BaseSearchListActivity picker, String... parts) {
        // The picker's adapter stays null until its data has loaded.
        AppFlow.waitFor("the picker's rows", () -> picker.adapter != null);
        ListView list = picker.findViewById(R.id.listView);
        for (String part : parts)
            for (int i = 0; i < picker.adapter.getCount(); i++) {
                View row = picker.adapter.getView(i, null, list);
                if (texts(row).contains(part))
                    row.performClick();
            }
        // The picker must finish on 确定 for its choice to reach the caller.
        shadowOf(picker).clickMenuItem(R.id.action_confirm);
        assertTrue(picker.isFinishing());
    }

    // ---- jobs ----

    @Test
    public void listShowsEachOrderOnceWithItsStateAndBackRefreshesTheBadge() {
        BookingOrderListActivity2 list = openList();
        // The server answers one row per order line (PSSQD.0001 has two); the list keeps one per order.
        assertEquals("[PSSQD.0001 东门店 尚未出库, JH.0001 西门店 尚未出库]", rows(list).toString());
        assertEquals("门店叫货单办理", list.getTitle().toString());
        // Two open orders give a badge of 2.
        assertEquals("2", badge());

        // The store withdraws its order on the server while the list is open: back refreshes the badge.
        AppFlow.server.update("UPDATE PSSQDMXXX SET MXBY5 = 'Del' WHERE PSSQDBH = 'PSSQD.0001'");
        backToMain(list);
        settle("the refreshed badge", () -> "1".equals(badge()));
    }

    @Test
    public void anOrderWhoseNumberBeginsAnothersIsListedToo() {
        // PSSQD.00010, a copy of PSSQD.0001's chicken line: PSSQD.0001's number is the start of its number.
        AppFlow.server.update("INSERT INTO PSSQDJBXX (pssqdbh, sqrq, sdrq, sqbmbh, sqbmmc, psbmbh, psbmmc, djzjm, zje, ddfs, bmbh, bz, jsr, clzt, jbby5)"
                + " SELECT 'PSSQD.00010', sqrq, sdrq, sqbmbh, sqbmmc, psbmbh, psbmmc, 'PSSQD00010', 100, ddfs, bmbh, bz, jsr, clzt, jbby5 FROM PSSQDJBXX WHERE pssqdbh = 'PSSQD.0001'");
        AppFlow.server.update("INSERT INTO PSSQDMXXX (xh, pssqdbh, zhbh, zhmc, sslb, py, gg, tm, dw, psjg, dwzhl, syzjldw, zzdl, zzdldw, xj, mxby1)"
                + " SELECT 'SQ9', 'PSSQD.00010', zhbh, zhmc, sslb, py, gg, tm, dw, psjg, dwzhl, syzjldw, zzdl, zzdldw, xj, mxby1 FROM PSSQDMXXX WHERE xh = 'SQ1'");
        BookingOrderListActivity2 list = openList();
        // The longer number is listed as a separate order between the two, and the badge counts 3.
        assertEquals("[PSSQD.0001 东门店 尚未出库, PSSQD.00010 东门店 尚未出库, JH.0001 西门店 尚未出库]", rows(list).toString());
        assertEquals("3", badge());
    }

    @Test
    public void queryBuildsTheListFromTheChosenStoresCentresDatesAndLocations() {
        BookingOrderListActivity2 list = openList();
        rows(list);
        DistributionQueryActivity query = openQuery(list);
        DistributionQueryBinding b = binding(query);
        LocalDate today = new LocalDate();
        // The default range runs from 15 days before today to 15 days after today.
        assertEquals(today.plusDays(-15).toString(), b.mboundView5.getText().toString());
        assertEquals(today.plusDays(15).toString(), b.mboundView12.getText().toString());
        assertEquals("[冷冻, 常温]", chips(b.mboundView20).toString());
        // The defaults find both orders.
        assertEquals("[PSSQD.0001 东门店 尚未出库, JH.0001 西门店 尚未出库]", rows(search(query)).toString());

        // Stores: the picker (multi-select) → a chip per store; removing a chip drops the store.
        DistributionQueryActivity byStore = newQuery();
        DistributionQueryBinding sb = binding(byStore);
        sb.mboundView17.performClick();
        pick(start(DepartmentList2Activity.class, nextIntent(DepartmentList2Activity.class)), "西门店", "南门店");
        settle("the store chips", () -> sb.mboundView16.getChildCount() == 2);
        assertEquals("[0202-西门店, 0203-南门店]", chips(sb.mboundView16).toString());
        // The second chip's remove icon drops 南门店, leaving a single store in searchData.
        sb.mboundView16.getChildAt(1).findViewById(R.id.imageView).performClick();
        assertEquals(1, byStore.searchData.getDhmdList().size());
        assertEquals("[JH.0001 西门店 尚未出库]", rows(search(byStore)).toString());

        // Distribution centres: the picker (multi-select) → a chip; 二号仓 ships none of them.
        DistributionQueryActivity byCentre = newQuery();
        DistributionQueryBinding cb = binding(byCentre);
        cb.mboundView19.performClick();
        pick(start(DepartmentListActivity.class, nextIntent(DepartmentListActivity.class)), "二号仓");
        settle("the centre chip", () -> cb.mboundView18.getChildCount() == 1);
        assertEquals("[0102-二号仓]", chips(cb.mboundView18).toString());
        assertEquals("[]", rows(search(byCentre)).toString());

        // Delivery dates: up to tomorrow leaves out the plan due in two days.
        DistributionQueryActivity byDate = newQuery();
        DistributionQueryBinding db = binding(byDate);
        // mboundView2 switches on the delivery-date range; its end-date field can only be tapped
        // once mboundView8 is visible.
        db.mboundView2.performClick();
        settle("the delivery dates", () -> db.mboundView8.getVisibility() == View.VISIBLE);
        db.mboundView11.performClick();
        DateChoiceDialog date = dialog(byDate, DateChoiceDialog.class);
        LocalDate tomorrow = today.plusDays(1);
        ((DatePicker) date.getView().findViewById(R.id.datePicker)).updateDate(tomorrow.getYear(), tomorrow.getMonthOfYear() - 1, tomorrow.getDayOfMonth());
        date.getView().findViewById(R.id.btn_confirm).performClick();
        settle("the new end date", () -> tomorrow.toString().equals(db.mboundView12.getText().toString()));
        assertEquals("[PSSQD.0001 东门店 尚未出库]", rows(search(byDate)).toString());

        // Storage locations: 冷冻 is the chicken's only; the plan's rice is 常温.
        DistributionQueryActivity byLocation = newQuery();
        tick(binding(byLocation).mboundView20, "冷冻");
        assertEquals("[PSSQD.0001 东门店 尚未出库]", rows(search(byLocation)).toString());
    }

    @Test
    public void theHandledBoxesFilterByHowMuchOfEachOrderWasShipped() {
        // PSSQD.0001: the water fully shipped, 2 of the 5 kg chicken; JH.0001 not handled at all.
        AppFlow.server.update("UPDATE PSSQDMXXX SET MXBY1 = 2 WHERE XH = 'SQ1'");
        AppFlow.server.update("UPDATE PSSQDMXXX SET MXBY1 = 44 WHERE XH = 'SQ2'");
        DistributionQueryActivity query = openQuery(openList());
        DistributionQueryBinding b = binding(query);
        // By default only 未办理 and 部分办理 are ticked.
        assertEquals("已办理 false, 未办理 true, 部分办理 true",
                "已办理 " + b.mboundView13.isChecked() + ", 未办理 " + b.mboundView14.isChecked() + ", 部分办理 " + b.mboundView15.isChecked());
        b.mboundView14.performClick();                      // untick 未办理
        // With only 部分办理 left, JH.0001, which has nothing shipped, drops out.
        assertEquals("[PSSQD.0001 东门店 部分出库]", rows(search(query)).toString());

        DistributionQueryActivity notHandled = newQuery();
        binding(notHandled).mboundView15.performClick();   // untick 部分办理
        assertEquals("[JH.0001 西门店 尚未出库]", rows(search(notHandled)).toString());

        DistributionQueryActivity handled = newQuery();
        DistributionQueryBinding hb = binding(handled);
        hb.mboundView13.performClick();                     // tick 已办理
        // Unticks the two default boxes, so only 已办理 stays.
        hb.mboundView14.performClick();
        hb.mboundView15.performClick();
        // Only the order's fully shipped line (the water) qualifies; the order shows once.
        assertEquals("[PSSQD.0001 东门店 部分出库]", rows(search(handled)).toString());

        // All three ticked: every order, the one whose lines are all partly shipped too.
        AppFlow.server.update("UPDATE PSSQDMXXX SET MXBY1 = 40 WHERE XH = 'SQ2'");
        DistributionQueryActivity all = newQuery();
        binding(all).mboundView13.performClick();
        // 已办理 added to the two defaults covers every state, so both orders show.
        assertEquals("[PSSQD.0001 东门店 部分出库, JH.0001 西门店 尚未出库]", rows(search(all)).toString());
    }

    @Test
    public void theLocationChoiceImportsOnlyTheTickedLocationsAndCancelLeavesTheOrder() {
        BookingOrderListActivity2 list = openList();
        DistributionDetailActivity2 detail = handle(list, "PSSQD.0001");
        BookingChoiceDialog choice = dialog(detail, BookingChoiceDialog.class);
        // The dialog lists both locations, each framed by the "|" separators.
        assertEquals("|冷冻||常温|", texts(choice.getView().findViewById(R.id.listView)));
        choice.getView().findViewById(R.id.btn_confirm).performClick();
        // Confirming with nothing ticked shows a toast and keeps the dialog open.
        assertEquals("请选择要导入的库位", ShadowToast.getTextOfLatestToast());
        assertTrue(last(detail, BookingChoiceDialog.class) != null);

        chooseLocations(detail, "冷冻");
        // Only the chicken line lies in 冷冻, so one line is imported.
        AppFlow.waitFor("the chicken", () -> detail.getDetailAdapter().getConverter().getItems().size() == 1);
        assertTrue(lines(detail).get(0).startsWith("冻鸡腿|"));

        // Handling the same order again opens a new screen with a new choice dialog.
        DistributionDetailActivity2 again = handle(list, "PSSQD.0001");
        dialog(again, BookingChoiceDialog.class).getView().findViewById(R.id.btn_cancel).performClick();
        assertTrue(again.isFinishing());
        // No note on the server refers to the order, so neither the import nor the cancel saved
        // anything.
        assertEquals(0L, ((Number) value("SELECT COUNT(*) FROM PSDJBXX WHERE PSSQDBH = 'PSSQD.0001'")).longValue());
    }

    @Test
    public void handlingAStoreOrderShipsItsLinesThenAuditsChecksAndCopiesTheNote() {
        BookingOrderListActivity2 list = openList();
        DistributionDetailActivity2 detail = handle(list, "PSSQD.0001");
        assertEquals("办理出库", detail.getTitle().toString());
        // The order's lines lie in two storage locations: the dialog asks which to ship.
        chooseLocations(detail, "冷冻", "常温");
        AppFlow.waitFor("the imported lines", () -> detail.getDetailAdapter().getConverter().getItems().size() == 2);
        String header = texts(detail.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        // The header shows the ordering store and tomorrow's delivery date.
        assertTrue(header, header.contains("东门店") && header.contains(new LocalDate().plusDays(1).toString()));
        // Store items M001/M002 become the centre's A001 (1:1) and A002 (12 bottles a case), priced by prc_PSJG_001.
        List<String> lines = lines(detail);
        assertTrue(lines.toString(), lines.get(0).startsWith("冻鸡腿|配送数量|5.0公斤|配送价格|¥20.0/公斤|小计|¥100.0|"));
        // 44 bottles at 12 a case make 44 / 12 = 3.6667 cases.
        assertTrue(lines.toString(), lines.get(1).startsWith("矿泉水|配送数量|3.6667箱|配送价格|¥24.0/箱|"));

        // Category tabs.
        tab(detail, "饮料");
        assertEquals(1, lines(detail).size());
        assertTrue(lines(detail).get(0).startsWith("矿泉水|"));
        tab(detail, "全部");
        assertEquals(2, lines(detail).size());

        // Ship only 3 of the 5 kg of chicken; the water at 22 a case.
        lineBinding(detail, "冻鸡腿").layoutCount.performClick();
        AddMaterialDialog qty = dialog(detail, AddMaterialDialog.class);
        ((EditText) qty.getView().findViewById(R.id.et_num_1)).setText("3");
        qty.getView().findViewById(R.id.btn_confirm).performClick();
        settle("the new quantity", () -> texts(line(detail, "冻鸡腿")).contains("3.0公斤"));
        lineBinding(detail, "矿泉水").layoutRemark.performClick();
        TextAreaDialog price = dialog(detail, TextAreaDialog.class);
        ((EditText) price.getView().findViewById(R.id.editText)).setText("22");
        price.getView().findViewById(R.id.btn_confirm).performClick();
        settle("the new price", () -> texts(line(detail, "矿泉水")).contains("¥22.0/箱"));
        // 3 kg × 20 = 60 for the chicken, plus 3.6667 cases × 22 ≈ 80.67 for the water, gives a
        // total of about 140.67.
        assertEquals(60 + 3.6667 * 22, DistributionDetailActivity2.currentDocument.getZje(), 0.01);

        // In menuState, + marks an enabled item and - a disabled one. Before saving, a handled
        // note cannot be saved locally, checked or copied.
        assertEquals("[本地保存-, 在线保存+, 删除订货单+, 审核+, 核对-, 单据复制-, 门店订货单查询及办理+]", menuState(detail).toString());
        menu(detail, "在线保存");
        answer(detail, "在线保存成功");
        String psdbh = DistributionDetailActivity2.currentDocument.getPsdbh();
        // The saved note carries the order number, the shipping centre 0101 as pcbmbh, the store
        // 0201 as prbmbh, and state 1.
        Map<String, Object> note = q("SELECT pssqdbh, pcbmbh, prbmbh, clzt, jbby10 FROM PSDJBXX WHERE PSDBH = '" + psdbh + "'").get(0);
        assertEquals("PSSQD.0001", note.get("pssqdbh"));
        assertEquals("0101", note.get("pcbmbh"));
        assertEquals("0201", note.get("prbmbh"));
        assertEquals("1", note.get("clzt"));
        assertEquals("按销售量预估订货模式", note.get("jbby10"));
        // The shipped quantities flow back to the order's lines (in store units).
        assertEquals(3.0, ((Number) value("SELECT MXBY1 FROM PSSQDMXXX WHERE XH = 'SQ1'")).doubleValue(), 0.001);
        // 3.6667 cases × 12 come back as 44 bottles, hence the looser tolerance.
        assertEquals(44.0, ((Number) value("SELECT MXBY1 FROM PSSQDMXXX WHERE XH = 'SQ2'")).doubleValue(), 0.01);
        assertEquals(22.0, ((Number) value("SELECT PSJG FROM PSDMXXX WHERE PSDBH = '" + psdbh + "' AND XMBH = 'A002'")).doubleValue(), 0.001);

        menu(detail, "审核");
        answer(detail, "审核后的单据无法进行修改\n您确定要审核该单据吗?");
        answer(detail, "审核成功");
        // Auditing moves the note's state from 1 to 2.
        assertEquals("2", value("SELECT CLZT FROM PSDJBXX WHERE PSDBH = '" + psdbh + "'"));
        assertEquals("[本地保存-, 在线保存-, 删除订货单-, 审核-, 核对+, 单据复制+, 门店订货单查询及办理+]", menuState(detail).toString());
        menu(detail, "核对");
        answer(detail, "您确定要进行核对操作吗?");
        answer(detail, "核对成功");
        // Checking sets JBBY6 to 1, after which only copying and the query stay enabled.
        assertEquals("1", value("SELECT JBBY6 FROM PSDJBXX WHERE PSDBH = '" + psdbh + "'"));
        assertEquals("[本地保存-, 在线保存-, 删除订货单-, 审核-, 核对-, 单据复制+, 门店订货单查询及办理+]", menuState(detail).toString());

        // Copy: the picker lists the stores but the note's own; the copy is saved and audited on the server.
        menu(detail, "单据复制");
        Intent pickerIntent = nextIntent(DepartmentList2Activity.class);
        // The picker receives the note's own store as "bmbh", which it leaves out of the list.
        assertEquals("0201", pickerIntent.getStringExtra("bmbh"));
        pick(start(DepartmentList2Activity.class, pickerIntent), "南门店");
        answer(detail, "复制成功,请返回列表查看");
        List<Map<String, Object>> copies = q("SELECT psdbh, clzt FROM PSDJBXX WHERE PRBMBH = '0203' AND PSSQDBH = 'PSSQD.0001'");
        assertEquals(1, copies.size());
        assertEquals("2", copies.get(0).get("clzt"));
        // The copy holds both of the note's lines.
        assertEquals(2L, ((Number) value("SELECT COUNT(*) FROM PSDMXXX WHERE PSDBH = '" + copies.get(0).get("psdbh") + "'")).longValue());

        // Back in the list (which reloads), the order is partly shipped.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // Pausing and resuming makes the list reload, picking up the order's new state.
        listController.pause().resume();
        assertEquals("[PSSQD.0001 东门店 部分出库, JH.0001 西门店 尚未出库]", rows(list).toString());
    }

    @Test
    public void aStandAlonePlanNeedsNoLocationChoiceAndItsQueryAndDeleteItemsWork() {
        BookingOrderListActivity2 list = openList();
        DistributionDetailActivity2 detail = handle(list, "JH.0001");
        // One storage location (常温): the plan's line comes in without the dialog, priced for 西门店.
        AppFlow.waitFor("the imported line", () -> detail.getDetailAdapter().getConverter().getItems().size() == 1);
        // 5 bags at 西门店's price of 50 give 250.
        assertTrue(lines(detail).get(0), lines(detail).get(0).startsWith("大米|配送数量|5.0袋|配送价格|¥50.0/袋|小计|¥250.0|"));
        assertTrue(last(detail, BookingChoiceDialog.class) == null);

        lineBinding(detail, "大米").layoutCount.performClick();
        AddMaterialDialog qty = dialog(detail, AddMaterialDialog.class);
        ((EditText) qty.getView().findViewById(R.id.et_num_1)).setText("2");
        qty.getView().findViewById(R.id.btn_confirm).performClick();
        menu(detail, "在线保存");
        answer(detail, "在线保存成功");
        // The plan's line records what was shipped.
        assertEquals(2.0, ((Number) value("SELECT MXBY7 FROM PSDMXXX WHERE XH = 'PSD.900001'")).doubleValue(), 0.001);

        // The query opens the query screen.
        menu(detail, "门店订货单查询及办理");
        // Built by hand from the intent the menu item started.
        DistributionQueryActivity query = start(DistributionQueryActivity.class, nextIntent(DistributionQueryActivity.class));
        AppFlow.waitFor("the storage-location chips", () -> query.kzList.size() > 0);
        // A list opened after a save shows each order once.
        assertEquals("[PSSQD.0001 东门店 尚未出库, JH.0001 西门店 部分出库]", rows(search(query)).toString());

        // 删除订货单 withdraws the plan's lines on the server; the note closes and the list drops the plan.
        menu(detail, "删除订货单");
        answer(detail, "删除成功");
        assertTrue(detail.isFinishing());
        // Deleting marks the plan's line 'Del' in MXBY6 rather than removing the row.
        assertEquals("Del", value("SELECT MXBY6 FROM PSDMXXX WHERE XH = 'PSD.900001'"));
        listController.pause().resume();
        // After the reload, the withdrawn plan is no longer listed.
        assertEquals("[PSSQD.0001 东门店 尚未出库]", rows(list).toString());
    }
}
