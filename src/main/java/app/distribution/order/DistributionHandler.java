/*
 * Backs a detail screen for one distribution bill, a Psdjbxx header with Psdmxxx lines that the
 * converter holds and the view shows. Lines come from the material picker, from two kinds of
 * booking order, or from a goods-receipt entry. They are priced through the prc_PSJG_001 procedure
 * and totalled into the header. Bills are saved either to the local DAOs or to the server as one
 * "|"-separated batch of delete and insert statements. Auditing runs as a chain: isLocked, then
 * queryStockLevels, then checkAuditDate, then auditRemote. Network and database work runs on new
 * threads or async callbacks, and list changes are posted back with runOnUiThread.
 */
package app.distribution.order;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.ixtavio.distribution.activity.AddMaterialListActivity;
import com.ixtavio.distribution.bean.BookingOrder;
import com.ixtavio.distribution.bean.BookingOrder2;
import com.ixtavio.distribution.bean.Clzts;
import com.ixtavio.distribution.bean.PrcBmdqkc013;
import com.ixtavio.distribution.bean.PrcPsjg001;
import com.ixtavio.distribution.bean.Psjg;
import com.ixtavio.distribution.bean.Values;
import com.ixtavio.distribution.db.entity.Dygx;
import com.ixtavio.distribution.db.entity.Jgsz;
import com.ixtavio.distribution.db.entity.Psdjbxx;
import com.ixtavio.distribution.db.entity.Psdmxxx;
import com.ixtavio.distribution.db.entity.Pssqdmxxx;
import com.ixtavio.distribution.db.entity.Shrkdjbxx;
import com.ixtavio.distribution.db.entity.Shrkdmxxx;
import com.ixtavio.distribution.db.entity.Ycljbxx;

import app.adapter.HeaderListAdapter;
import app.baseui.BaseListActivity;
import app.config.ServerConfig;
import app.ui.dialog2.BookingChoiceDialog;
import app.ui.dialog2.PromptDialogFragment;
import app.util.DateUtils;
import app.util.ListCallback;
import app.util.NetUtils;
import app.util.SimpleCallback;
import app.util.SqlUtils;
import app.baseui.DetailActivity;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Response;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Works only on the converter's single header and its live item list. Many methods change the
 * header directly from background threads, while list replacement is always posted to the UI
 * thread.
 */
public class DistributionHandler extends BasePresenter<Psdjbxx, Psdmxxx> {
    public DistributionHandler(DetailActivity view, HeaderListAdapter<Psdjbxx, Psdmxxx> adapter) {
        super(view, adapter);
    }

    /**
     * Lets the user pick materials from AddMaterialListActivity, which receives the current items
     * and false. The picked materials are turned into priced lines and appended to the bill.
     */
    @Override
    public void onFabClick() {
        // The picker callback starts its own worker thread, because loadPrices makes a blocking
        // fetchList network call.
        AddMaterialListActivity.start(getView(), ycljbxxList -> new Thread(() -> {
            getView().showProgress("载入中……");
            List<Psdmxxx> psdmxxxList = new ArrayList<>();
            String builder = "";
            for (Ycljbxx ycljbxx : ycljbxxList) {
                // Quantities num1 and num2 come from the picker. computePssl must run before
                // loadPrices, because loadPrices multiplies getPssl() by the fetched price.
                Psdmxxx psdmxxx = Psdmxxx.createPsdmxxx(getConverter().getHeader(), ycljbxx, ycljbxx.getNum1(), ycljbxx.getNum2());
                psdmxxx.computePssl();
                psdmxxx.computeXj();
                psdmxxxList.add(psdmxxx);
                // Builds the code list for prc_PSJG_001. For codes A1 and B2 the builder becomes
                // "@A1@,@B2@,", and the trailing comma is cut at the next step, giving
                // "@A1@,@B2@".
                builder += "@" + ycljbxx.getYclbh() + "@,";
            }
            // Assumes at least one material was picked. With an empty list, length() - 1 is -1 and
            // substring throws.
            String ycs = builder.substring(0, builder.length() - 1);
            String pcbmbh = getConverter().getHeader().getPcbmbh();
            String prbmbh = getConverter().getHeader().getPrbmbh();
            DateTime psrq = getConverter().getHeader().getPsrq();
            try {
                // Prices are requested with the bill header's own sending department, receiving
                // department and date.
                loadPrices(pcbmbh, prbmbh, psrq, ycs, psdmxxxList);
            } catch (IOException e) {
                getView().showToast("价格导入失败");
                e.printStackTrace();
            } finally {
                // When pricing fails, only a toast is shown and the lines are still appended
                // below, keeping whatever xj computeXj gave them.
                getView().hideProgress();
            }
            // addItems appends to the existing lines instead of replacing them, so repeated picks
            // build up. The bill is then marked unsaved.
            getView().runOnUiThread(() -> {
                getConverter().addItems(psdmxxxList);
                // Scrolls toward the end so the newly appended lines come into view.
                getView().getRecyclerView().smoothScrollToPosition(getConverter().getItemCount());
                getView().setDataSaved(false);
            });
        }).start(), getConverter().getItems(), false);
    }

    /**
     * Imports lines from a BookingOrder2 whose mode, ddfs, picks one of two paths. The first path
     * derives quantities from requisition lines through Dygx mappings. The second path takes
     * ready-made lines from the server.
     */
    public void importBookingOrder2(BookingOrder2 bookingOrder2) {
        getView().showProgress("导入中...");
        new Thread(() -> {
            try {
                // Writes pssqdbh and the mode into jbby10 before anything is fetched. saveOnline
                // and deleteAllRecords later read these two fields to choose which source table to
                // update.
                Psdjbxx bill = getConverter().getHeader();
                bill.setPssqdbh(bookingOrder2.getPssqdbh());
                bill.setJbby10(bookingOrder2.getDdfs());
                if ("按销售量预估订货模式".equals(bookingOrder2.getDdfs())) {
                    // Fetches the requisition lines and the whole Dygx mapping table once. Each
                    // requisition line is then matched in memory.
                    List<Pssqdmxxx> sqdItems = NetUtils.fetchList(Pssqdmxxx.queryByPssqdbhSql2(bookingOrder2.getPssqdbh()), Pssqdmxxx.class);
                    List<Dygx> dygxItems = NetUtils.fetchList(Dygx.querySql(), Dygx.class);
                    List<Psdmxxx> psdmxxxList = new ArrayList<>();
                    String ycs = "";
                    // Each requisition line becomes at most one bill line. Lines whose zhbh has no
                    // Dygx entry, or whose mapped material is missing from the local Ycljbxx
                    // table, are dropped.
                    for (int i = 0; i < sqdItems.size(); i++) {
                        Pssqdmxxx pssqdmxxx = sqdItems.get(i);
                        float qlsl = pssqdmxxx.getZzdldw();
                        float jgbl = 0;
                        float yxzcl = 0;
                        Ycljbxx ycljbxx = null;
                        // Only the first Dygx whose yclbh equals the requisition zhbh is used. It
                        // supplies jgbl from tgj, yxzcl from by7, and the target material code
                        // psyclbh, which is looked up in the local database.
                        for (Dygx dygx : dygxItems) {
                            if (pssqdmxxx.getZhbh().equals(dygx.getYclbh())) {
                                jgbl = dygx.getTgj();
                                yxzcl = dygx.getBy7();
                                ycljbxx = getDatabase().getYcljbxxDao().findByCode(dygx.getPsyclbh());
                                if (ycljbxx != null)
                                    ycs += (i != sqdItems.size() - 1) ? ("@" + ycljbxx.getYclbh() + "@,") : ("@" + ycljbxx.getYclbh() + "@");
                                break;
                            }
                        }
                        // A null ycljbxx means no usable mapping was found, so no line is created
                        // for this requisition line.
                        if (ycljbxx != null) {
                            float dbzsl = 0;
                            // Derives the pack quantity as qlsl * jgbl / yxzcl, rounded half-up to
                            // 4 places. For qlsl 10, jgbl 3 and yxzcl 4 this gives 30 / 4 =
                            // 7.5000. A yxzcl of 0 skips the division and leaves dbzsl at 0, so no
                            // ArithmeticException occurs.
                            if (yxzcl != 0) {
                                BigDecimal am = BigDecimal.valueOf(qlsl);
                                BigDecimal bm = BigDecimal.valueOf(jgbl);
                                BigDecimal cm = BigDecimal.valueOf(yxzcl);
                                dbzsl = am.multiply(bm).divide(cm, 4, BigDecimal.ROUND_HALF_UP).floatValue();
                            }
                            Psdmxxx psdmxxx = new Psdmxxx();
                            psdmxxx.setXmbh(ycljbxx.getYclbh());
                            psdmxxx.setXmmc(ycljbxx.getYclmc());
                            psdmxxx.setGg(ycljbxx.getGg());
                            psdmxxx.setSslb(ycljbxx.getSslb());
                            psdmxxx.setLbmc(ycljbxx.getLbmc());
                            psdmxxx.setPy(ycljbxx.getPy());
                            psdmxxx.setTm(ycljbxx.getTm());
                            psdmxxx.setDw(ycljbxx.getDw());
                            psdmxxx.setSyzjldw(ycljbxx.getSyzjldw());
                            psdmxxx.setDwzhl(ycljbxx.getDwzhl());
                            psdmxxx.setCkjg(ycljbxx.getCkjg());
                            // With xbzsl set to 0, the line's quantity comes only from dbzsl when
                            // computePssl runs.
                            psdmxxx.setXbzsl(0);
                            psdmxxx.setDbzsl(dbzsl);
                            // by3 keeps the derived quantity as text. recalcTotal later reads it
                            // back with new BigDecimal to total (by3 - pssl) * psjg into jbby13.
                            psdmxxx.setBy3(String.valueOf(dbzsl));
                            // mxby5 takes the requisition line's gg. It is the grouping key that
                            // the choice dialog offers when lines fall into several groups.
                            psdmxxx.setMxby5(pssqdmxxx.getGg());
                            psdmxxx.computePssl();
                            psdmxxx.computeXj();
                            psdmxxxList.add(psdmxxx);
                        }
                    }
                    // This path prices with the booking order's sending department, receiving
                    // department and sdrq, not with the bill header's values.
                    loadPrices(bookingOrder2.getPcbmbh(), bookingOrder2.getPrbmbh(), bookingOrder2.getSdrq(), ycs, psdmxxxList);
                    // Collects the distinct mxby5 groups, treating null and empty as the same key
                    // "". For example, mxby5 values "A", "" and null give the set {"A", ""}, which
                    // has size 2, so the dialog is shown.
                    Set<String> set = new HashSet<>();
                    for (Psdmxxx psdmxxx : psdmxxxList) {
                        if (TextUtils.isEmpty(psdmxxx.getMxby5())) {
                            set.add("");
                        } else {
                            set.add(psdmxxx.getMxby5());
                        }
                    }
                    // One group, empty or not, imports every line with no prompt. An empty import
                    // gives a set of size 0, which falls through to a dialog with no choices.
                    if (set.size() == 1) {
                        getView().runOnUiThread(() -> {
                            getView().hideProgress();
                            getConverter().replaceItems(psdmxxxList);
                            // The same list is handed to both replaceItems and setExtraItems.
                            // recalcTotal then runs against the new items, so zje and jbby13
                            // reflect the import.
                            getConverter().setExtraItems(psdmxxxList);
                            recalcTotal();
                            getView().setDataSaved(false);
                        });
                    } else {
                        getView().runOnUiThread(() -> {
                            getView().hideProgress();
                            // The dialog receives the group keys in HashSet order, so the order of
                            // choices is not fixed.
                            BookingChoiceDialog bookingChoiceDialog = BookingChoiceDialog.newInstance(new ArrayList<>(set));
                            bookingChoiceDialog.show(getView().getSupportFragmentManager(), null);
                            // The listener gets the chosen keys and keeps only lines whose mxby5
                            // matches one of them. An empty key matches lines whose mxby5 is null
                            // or empty.
                            bookingChoiceDialog.setListener(list -> {
                                List<Psdmxxx> list1 = new ArrayList<>();
                                for (Psdmxxx psdmxxx : psdmxxxList) {
                                    for (String mxbym : list) {
                                        if ((TextUtils.isEmpty(mxbym) && TextUtils.isEmpty(psdmxxx.getMxby5())) || mxbym.equals(psdmxxx.getMxby5()))
                                            list1.add(psdmxxx);
                                    }
                                }
                                getConverter().replaceItems(list1);
                                getConverter().setExtraItems(list1);
                                recalcTotal();
                                getView().setDataSaved(false);
                            });
                        });
                    }
                } else if ("独立订货模式".equals(bookingOrder2.getDdfs())) {
                    // In this mode the server query returns finished Psdmxxx lines. No Dygx
                    // mapping and no quantity derivation take place.
                    List<Psdmxxx> psdmxxxList = NetUtils.fetchList(Psdmxxx.bookingOrderImportSql2(bookingOrder2.getPssqdbh()), Psdmxxx.class);
                    Set<String> set = new HashSet<>();
                    for (Psdmxxx psdmxxx : psdmxxxList) {
                        if (TextUtils.isEmpty(psdmxxx.getMxby5())) {
                            set.add("");
                        } else {
                            set.add(psdmxxx.getMxby5());
                        }
                    }
                    // Progress is hidden here, before saveImportedItems. saveImportedItems starts
                    // a thread of its own and shows no progress.
                    getView().hideProgress();
                    if (set.size() == 1) {
                        // Passing bookingOrder2 makes saveImportedItems reprice the copied lines
                        // with loadPrices.
                        saveImportedItems(psdmxxxList, bookingOrder2);
                    } else {
                        getView().runOnUiThread(() -> {
                            BookingChoiceDialog bookingChoiceDialog = BookingChoiceDialog.newInstance(new ArrayList<>(set));
                            bookingChoiceDialog.show(getView().getSupportFragmentManager(), null);
                            bookingChoiceDialog.setListener(list -> {
                                List<Psdmxxx> list1 = new ArrayList<>();
                                for (Psdmxxx psdmxxx : psdmxxxList) {
                                    for (String mxbym : list) {
                                        if ((TextUtils.isEmpty(mxbym) && TextUtils.isEmpty(psdmxxx.getMxby5())) || mxbym.equals(psdmxxx.getMxby5()))
                                            list1.add(psdmxxx);
                                    }
                                }
                                saveImportedItems(list1, bookingOrder2);
                            });
                        });
                    }
                }
            } catch (Exception e) {
                // Any failure, including one from loadPrices, is logged and shown. Lines already
                // placed in the list are left as they are.
                Log.e("DistributionHandler", "bookingOrderImport: ", e);
                getView().showError(e);
            } finally {
                // This runs when the worker thread ends. That can happen before the UI runnables
                // posted above have run, so the progress may already be hidden when they execute.
                getView().hideProgress();
            }
        }).start();
    }

    /**
     * Same two-mode import as importBookingOrder2, but driven by BookingOrder.getDhms. It uses the
     * other pair of SQL builders, takes mxby5 from the material's by14, never calls loadPrices,
     * and never sets extra items.
     */
    public void importBookingOrder(BookingOrder bookingOrder) {
        getView().showProgress("导入中...");
        new Thread(() -> {
            try {
                Psdjbxx bill = getConverter().getHeader();
                bill.setPssqdbh(bookingOrder.getPssqdbh());
                bill.setJbby10(bookingOrder.getDhms());
                // Lines built on this path keep only ckjg and the computed quantities. No server
                // price is fetched here, and saveOnline later fills any zero prices through
                // refreshPrices.
                if ("按销售量预估订货模式".equals(bookingOrder.getDhms())) {
                    List<Pssqdmxxx> pssqdmxxxList = NetUtils.fetchList(Pssqdmxxx.queryByPssqdbhSql(bookingOrder.getPssqdbh()), Pssqdmxxx.class);
                    List<Dygx> dygxList = NetUtils.fetchList(Dygx.querySql(), Dygx.class);
                    List<Psdmxxx> psdmxxxList = new ArrayList<>();
                    for (int i = 0; i < pssqdmxxxList.size(); i++) {
                        Pssqdmxxx pssqdmxxx = pssqdmxxxList.get(i);
                        float qlsl = pssqdmxxx.getZzdldw();
                        float jgbl = 0;
                        float yxzcl = 0;
                        Ycljbxx ycljbxx = null;
                        for (Dygx dygx : dygxList) {
                            if (pssqdmxxx.getZhbh().equals(dygx.getYclbh())) {
                                jgbl = dygx.getTgj();
                                yxzcl = dygx.getBy7();
                                ycljbxx = getDatabase().getYcljbxxDao().findByCode(dygx.getPsyclbh());
                                break;
                            }
                        }
                        if (ycljbxx != null) {
                            float dbzsl = 0;
                            if (yxzcl != 0) {
                                BigDecimal am = BigDecimal.valueOf(qlsl);
                                BigDecimal bm = BigDecimal.valueOf(jgbl);
                                BigDecimal cm = BigDecimal.valueOf(yxzcl);
                                dbzsl = am.multiply(bm).divide(cm, 4, BigDecimal.ROUND_HALF_UP).floatValue();
                            }
                            Psdmxxx psdmxxx = new Psdmxxx();
                            psdmxxx.setXmbh(ycljbxx.getYclbh());
                            psdmxxx.setXmmc(ycljbxx.getYclmc());
                            psdmxxx.setGg(ycljbxx.getGg());
                            psdmxxx.setSslb(ycljbxx.getSslb());
                            psdmxxx.setPy(ycljbxx.getPy());
                            psdmxxx.setTm(ycljbxx.getTm());
                            psdmxxx.setDw(ycljbxx.getDw());
                            psdmxxx.setSyzjldw(ycljbxx.getSyzjldw());
                            psdmxxx.setDwzhl(ycljbxx.getDwzhl());
                            psdmxxx.setCkjg(ycljbxx.getCkjg());
                            psdmxxx.setXbzsl(0);
                            psdmxxx.setDbzsl(dbzsl);
                            psdmxxx.setBy3(String.valueOf(dbzsl));
                            // The grouping key here is the material's own by14, not the
                            // requisition line's gg.
                            psdmxxx.setMxby5(ycljbxx.getBy14());
                            psdmxxx.computePssl();
                            psdmxxx.computeXj();
                            psdmxxxList.add(psdmxxx);
                        }
                    }
                    Set<String> set = new HashSet<>();
                    for (Psdmxxx psdmxxx : psdmxxxList) {
                        if (TextUtils.isEmpty(psdmxxx.getMxby5())) {
                            set.add("");
                        } else {
                            set.add(psdmxxx.getMxby5());
                        }
                    }
                    // The prompt is skipped only when every line has an empty mxby5. A single
                    // non-empty group, for example when all lines have "X", still opens the dialog
                    // with one choice.
                    if (set.size() == 1 && set.contains("")) {
                        getView().runOnUiThread(() -> {
                            getView().hideProgress();
                            getConverter().replaceItems(psdmxxxList);
                            recalcTotal();
                            getView().setDataSaved(false);
                        });
                    } else {
                        getView().runOnUiThread(() -> {
                            getView().hideProgress();
                            BookingChoiceDialog bookingChoiceDialog = BookingChoiceDialog.newInstance(new ArrayList<>(set));
                            bookingChoiceDialog.show(getView().getSupportFragmentManager(), null);
                            bookingChoiceDialog.setListener(list -> {
                                List<Psdmxxx> list1 = new ArrayList<>();
                                for (Psdmxxx psdmxxx : psdmxxxList) {
                                    for (String mxbym : list) {
                                        if ((TextUtils.isEmpty(mxbym) && TextUtils.isEmpty(psdmxxx.getMxby5())) || mxbym.equals(psdmxxx.getMxby5()))
                                            list1.add(psdmxxx);
                                    }
                                }
                                getConverter().replaceItems(list1);
                                recalcTotal();
                                getView().setDataSaved(false);
                            });
                        });
                    }
                } else if ("独立订货模式".equals(bookingOrder.getDhms())) {
                    // Ready-made lines for the independent mode come from bookingOrderImportSql,
                    // the counterpart of bookingOrderImportSql2 used in importBookingOrder2.
                    List<Psdmxxx> psdmxxxList = NetUtils.fetchList(Psdmxxx.bookingOrderImportSql(bookingOrder.getPssqdbh()), Psdmxxx.class);
                    Set<String> set = new HashSet<>();
                    for (Psdmxxx psdmxxx : psdmxxxList) {
                        if (TextUtils.isEmpty(psdmxxx.getMxby5())) {
                            set.add("");
                        } else {
                            set.add(psdmxxx.getMxby5());
                        }
                    }
                    getView().hideProgress();
                    // Uses the same skip rule as the first branch: the dialog is bypassed only
                    // when every mxby5 is empty.
                    if (set.size() == 1 && set.contains("")) {
                        // A null BookingOrder2 makes saveImportedItems copy the lines without
                        // repricing them.
                        saveImportedItems(psdmxxxList, null);
                    } else {
                        getView().runOnUiThread(() -> {
                            BookingChoiceDialog bookingChoiceDialog = BookingChoiceDialog.newInstance(new ArrayList<>(set));
                            bookingChoiceDialog.show(getView().getSupportFragmentManager(), null);
                            bookingChoiceDialog.setListener(list -> {
                                List<Psdmxxx> list1 = new ArrayList<>();
                                for (Psdmxxx psdmxxx : psdmxxxList) {
                                    for (String mxbym : list) {
                                        if ((TextUtils.isEmpty(mxbym) && TextUtils.isEmpty(psdmxxx.getMxby5())) || mxbym.equals(psdmxxx.getMxby5()))
                                            list1.add(psdmxxx);
                                    }
                                }
                                saveImportedItems(list1, null);
                            });
                        });
                    }
                }
            } catch (Exception e) {
                Log.e("DistributionHandler", "bookingOrderImport: ", e);
                getView().showError(e);
            } finally {
                getView().hideProgress();
            }
        }).start();
    }

    /**
     * Copies the lines of a goods-receipt entry into the bill. Each line is priced through
     * prc_PSJG_001 for the header's departments and date, and the header total is kept up to date
     * as lines are added.
     */
    public void importGodownEntry(Shrkdjbxx shrkdjbxx) {
        getView().showProgress("导入中...");
        new Thread(() -> {
            try {
                Psdjbxx bill = getConverter().getHeader();
                // Only the receipt number is used from shrkdjbxx. The header's pssqdbh and jbby10
                // are left unchanged.
                List<Shrkdmxxx> shrkdmxxxList = NetUtils.fetchList(Shrkdmxxx.querySqlWithRkdbh(shrkdjbxx.getRkdbh()), Shrkdmxxx.class);
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < shrkdmxxxList.size(); i++) {
                    Shrkdmxxx shrkdmxxx = shrkdmxxxList.get(i);
                    // Codes are joined as "@c1@,@c2@" with no trailing comma, since the comma is
                    // added only before the last index.
                    builder.append("@").append(shrkdmxxx.getYclbh()).append("@");
                    if (i != shrkdmxxxList.size() - 1) builder.append(",");
                }
                // The statement ends with "|", the separator this code uses between statements in
                // every batch sent through NetUtils. The date is sent as the LocalDate string of
                // psrq.
                List<PrcPsjg001> psjg001List = NetUtils.fetchList("EXEC prc_PSJG_001 '" + bill.getPcbmbh() + "','" + bill.getPrbmbh() + "','" + bill.getPsrq().toLocalDate().toString() + "','" + builder.toString() + "'|", PrcPsjg001.class);
                BigDecimal xjSum = new BigDecimal("0");
                List<Psdmxxx> psdmxxxList = new ArrayList<>();
                for (int i = 0; i < shrkdmxxxList.size(); i++) {
                    Shrkdmxxx shrkdmxxx = shrkdmxxxList.get(i);
                    Psdmxxx psdmxxx = new Psdmxxx();
                    psdmxxx.setPsdbh(bill.getPsdbh());
                    psdmxxx.setXmbh(shrkdmxxx.getYclbh());
                    psdmxxx.setXmmc(shrkdmxxx.getYclmc());
                    psdmxxx.setSslb(shrkdmxxx.getSslb());
                    psdmxxx.setGg(shrkdmxxx.getGg());
                    psdmxxx.setTm(shrkdmxxx.getTm());
                    psdmxxx.setDw(shrkdmxxx.getDw());
                    psdmxxx.setXbzsl(shrkdmxxx.getXbzsl());
                    psdmxxx.setSyzjldw(shrkdmxxx.getSyzjldw());
                    psdmxxx.setPy(shrkdmxxx.getPy());
                    psdmxxx.setDwzhl(shrkdmxxx.getDwzhl());
                    psdmxxx.setDbzsl(shrkdmxxx.getDbzsl());
                    // Quantities are copied from the receipt, so pssl is computed before the price
                    // match below. The price match then uses it in computeXj.
                    psdmxxx.computePssl();
                    for (PrcPsjg001 prcPsjg001 : psjg001List) {
                        // Only the first price row with the same code is used. A receipt line with
                        // no price row keeps no psjg, and xj and by1 are not set.
                        if (prcPsjg001.getYclbh().equals(shrkdmxxx.getYclbh())) {
                            psdmxxx.setPsjg(prcPsjg001.getPsjg());
                            psdmxxx.computeXj();
                            // by1 receives the stock quantity kcsl returned with the price.
                            // refreshPrices and queryStockLevels update the same field later.
                            psdmxxx.setBy1(String.valueOf(prcPsjg001.getKcsl()));
                            break;
                        }
                    }
                    // The running total is rounded to 2 places half-up after each addition. For xj
                    // values 1.25 and 2.125, the steps give 1.25 and then 3.375, which rounds to
                    // 3.38.
                    xjSum = xjSum.add(BigDecimal.valueOf(psdmxxx.getXj())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    bill.setZje(xjSum.floatValue());
                    psdmxxxList.add(psdmxxx);
                }
                // The header total has already been written on this thread. Only the list
                // replacement is posted to the UI.
                getView().runOnUiThread(() -> {
                    getConverter().replaceItems(psdmxxxList);
                    getView().setDataSaved(false);
                });
            } catch (IOException e) {
                Log.e("DistributionHandler", "godownEntryImport: ", e);
                getView().showError(e);
            } finally {
                getView().hideProgress();
            }
        }).start();
    }

    /**
     * Runs synchronously on the calling thread and must therefore be called off the UI thread. It
     * overwrites the price and xj of matching lines unconditionally, unlike refreshPrices, which
     * fills only missing prices.
     */
    public final void loadPrices(String pcbmbh, String prbmbh, DateTime psrq, String ycs, List<Psdmxxx> psdmxxxList) throws IOException {
        // ycs must already be in the "@code@,@code@" form, and psrq must be non-null for
        // toLocalDate.
        List<Psjg> items = NetUtils.fetchList("EXEC prc_PSJG_001 '" + pcbmbh + "','" + prbmbh + "','" + psrq.toLocalDate() + "','" + ycs + "'|", Psjg.class);
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                Psjg psjg = items.get(i);
                // For each price row, only the first line with that material code is updated and
                // then the loop breaks. A material that appears twice keeps the old price on its
                // later copies.
                for (int j = 0; j < psdmxxxList.size(); j++) {
                    Psdmxxx psdmxxx = psdmxxxList.get(j);
                    if (psjg.getYCLBH().equals(psdmxxx.getXmbh())) {
                        psdmxxx.setPsjg(psjg.getPSJG());
                        // xj is pssl * psjg, not rounded here. For pssl 2.5 and psjg 4 it is 10.0,
                        // and rounding happens only in recalcTotal.
                        psdmxxx.setXj(BigDecimal.valueOf(psdmxxx.getPssl()).multiply(BigDecimal.valueOf(psdmxxx.getPsjg())).floatValue());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Rebuilds each imported line as a fresh Psdmxxx that carries only the copied fields. The
     * planned quantity jhsl becomes the distribution quantity. Lines are repriced only when a
     * BookingOrder2 is given, and the result replaces the bill's items.
     */
    public final void saveImportedItems(List<Psdmxxx> psdmxxxList, BookingOrder2 bookingOrder2) {
        new Thread(() -> {
            try {
                Psdjbxx bill = getConverter().getHeader();
                List<Psdmxxx> list = new ArrayList<>();
                String ycs = "";
                for (int i = 0; i < psdmxxxList.size(); i++) {
                    // ycs is used only when bookingOrder2 is non-null. With null, the condition is
                    // always false, so entries are joined without commas into a string that
                    // nothing reads.
                    ycs += (bookingOrder2 != null && i != psdmxxxList.size() - 1) ? ("@" + psdmxxxList.get(i).getXmbh() + "@,") : ("@" + psdmxxxList.get(i).getXmbh() + "@");
                    Psdmxxx src = psdmxxxList.get(i);
                    Psdmxxx dst = new Psdmxxx();
                    dst.setXmbh(src.getXmbh());
                    dst.setXmmc(src.getXmmc());
                    dst.setGg(src.getGg());
                    dst.setSslb(src.getSslb());
                    dst.setLbmc(src.getLbmc());
                    dst.setPy(src.getPy());
                    dst.setTm(src.getTm());
                    dst.setDw(src.getDw());
                    dst.setSyzjldw(src.getSyzjldw());
                    dst.setDwzhl(src.getDwzhl());
                    dst.setCkjg(src.getCkjg());
                    dst.setSfzs(src.getSfzs());
                    dst.setZsyy(src.getZsyy());
                    // xbzsl is zeroed so that computePssl works from dbzsl, which is set to jhsl
                    // on the next line.
                    dst.setXbzsl(0);
                    dst.setDbzsl(src.getJhsl());
                    // by3 stores jhsl as text for the (by3 - pssl) * psjg total in recalcTotal.
                    dst.setBy3(String.valueOf(src.getJhsl()));
                    dst.setJhsl(src.getJhsl());
                    dst.setMxby5(src.getMxby5());
                    dst.computePssl();
                    dst.computeXj();
                    list.add(dst);
                }
                // Repricing uses the booking order's departments and sdrq. Without a
                // BookingOrder2, the lines keep the ckjg and xj from computeXj.
                if (bookingOrder2 != null) {
                    loadPrices(bookingOrder2.getPcbmbh(), bookingOrder2.getPrbmbh(), bookingOrder2.getSdrq(), ycs, list);
                }
                getView().runOnUiThread(() -> {
                    getConverter().replaceItems(list);
                    getConverter().setExtraItems(list);
                    recalcTotal();
                    getView().setDataSaved(false);
                });
            } catch (Exception e) {
                Log.e("DistributionHandler", "bookingOrderImport2_2: ", e);
                getView().showError(e);
            }
        }).start();
    }

    /**
     * Reloads the header and lines from the server by the current psdbh. The first header row
     * returned is copied into the live header in place, on the background thread.
     */
    public void loadRemoteData(boolean showProgress, Callback2 callback) {
        Psdjbxx bill = getConverter().getHeader();
        if (showProgress) getView().showProgress("加载中...");
        new Thread(() -> {
            try {
                // An empty result leaves the header unchanged, but the lines are still fetched and
                // replace the list.
                List<Psdjbxx> items = NetUtils.fetchList(Psdjbxx.querySqlWithPsdbh(bill.getPsdbh()), Psdjbxx.class);
                if (items.size() > 0) {
                    Psdjbxx tmp = items.get(0);
                    Psdjbxx.copyValues(tmp, bill);
                }
                List<Psdmxxx> psdmxxxList = NetUtils.fetchList(Psdmxxx.querySqlWithPsdbh(bill.getPsdbh()), Psdmxxx.class);
                getView().runOnUiThread(() -> getConverter().replaceItems(psdmxxxList));
            } catch (Exception e) {
                Log.e("DistributionHandler", "loadRemoteData: ", e);
                if (showProgress) getView().hideProgress();
                getView().showError(e);
            } finally {
                if (showProgress) getView().hideProgress();
                // The callback is always posted to the UI thread, whether loading succeeded or
                // failed.
                if (callback != null) getView().runOnUiThread(callback::onComplete);
            }
        }).start();
    }

    /**
     * A bill with clzt "0" exists only locally and is removed from the local database. Any other
     * bill is deleted on the server, after a permission check and a confirmation.
     */
    @Override
    public void delete() {
        Psdjbxx psdjbxx = getConverter().getHeader();
        if ("0".equals(psdjbxx.getClzt())) {
            new Thread(() -> {
                // An id of 0 means the header was never inserted locally, because saveLocal sets
                // the id from insert. In that case there is nothing to delete and the screen just
                // closes.
                if (psdjbxx.getId() != 0) {
                    getDatabase().getPsdjbxxDao().delete(psdjbxx);
                    getDatabase().getPsdmxxxDao().deleteByMasterId(psdjbxx.getId());
                }
                BaseListActivity.markDataChanged();
                // markDataChanged runs before finish, so the list screen sees the removal.
                getView().finish();
            }).start();
        } else if ("SUPERUSER".equals(ServerConfig.loginUser.getYhbh()) || (!"1".equals(ServerConfig.loginUser.getSfty()) && "1".equals(ServerConfig.loginUser.getBy73()))) {
            // Server deletion is allowed to SUPERUSER, or to a user whose sfty is not "1" and
            // whose by73 is "1". Everyone else only gets a message.
            getView().showChoiceDialog("你真的确认删除当前配送单所有信息吗?", "否", "是", () -> deleteAllRecords());
        } else getView().showMessageDialog("您不具备删除业务单据权限");
    }

    /**
     * Replaces the list with the lines stored locally under the header's id. The optional callback
     * runs on the UI thread after the replacement.
     */
    public void reloadItems(Callback2 callback) {
        new Thread(() -> {
            List<Psdmxxx> psdmxxxList = getDatabase().getPsdmxxxDao().findByMasterId(getConverter().getHeader().getId());
            getView().runOnUiThread(() -> {
                getConverter().replaceItems(psdmxxxList);
                if (callback != null) callback.onComplete();
            });
        }).start();
    }

    /**
     * Marks the source booking as deleted on the server, choosing the statement by the mode stored
     * in jbby10. The screen closes on success.
     */
    public void deleteBookingOrder() {
        Psdjbxx bill = getConverter().getHeader();
        String sql = "";
        // In the independent mode the source booking is itself a distribution bill, since it is
        // matched by PSDBH. Its lines get MXBY6='Del'. Its ZJE is recomputed from the XJ of the
        // lines whose JHSL falls in the stated range, and JBBY4 is set to 0.
        if ("独立订货模式".equals(bill.getJbby10())) {
            sql = "update psdmxxx set MXBY6='Del' where PSDBH ='" + bill.getPssqdbh() + "'|UPDATE PSDJBXX SET ZJE=ISNULL(A.XJ,0),JBBY4=0 FROM  (SELECT SUM(ISNULL(XJ,0)) XJ FROM PSDMXXX WHERE PSDBH IN(SELECT PSDBH FROM PSDJBXX WHERE ISNULL(PSSQDBH,'')='" + bill.getPssqdbh() + "') AND ISNULL(JHSL,0) BETWEEN 0.0000001 AND 99999999) A  WHERE PSDBH ='" + bill.getPssqdbh() + "'|";
        } else if ("按销售量预估订货模式".equals(bill.getJbby10())) {
            // In the sales-estimate mode, the requisition lines get MXBY5='Del' instead.
            sql = "update pssqdmxxx set MXBY5='Del' where PSSQDBH ='" + bill.getPssqdbh() + "'|";
        }
        // An unknown or empty jbby10 leaves sql empty, and that empty string is still passed to
        // checkServer.
        NetUtils.checkServer(sql, new SimpleCallback() {
            @Override
            public void onSuccess() {
                getView().hideProgress();
                getView().showConfirmDialog("删除成功", () -> {
                    BaseListActivity.markDataChanged();
                    getView().finish();
                });
            }

            @Override
            public void onError(Exception e) {
                getView().hideProgress();
                getView().showError(e);
            }
        });
    }

    /**
     * Stores the bill in the local database only while clzt is "0". A bill with any other clzt is
     * left alone, and no message is shown.
     */
    @Override
    public void saveLocal() {
        Psdjbxx psdjbxx = getConverter().getHeader();
        List<Psdmxxx> psdmxxxList = getConverter().getItems();
        // Checked on the calling thread so the toast can appear before any thread starts.
        if (psdmxxxList.size() == 0) {
            getView().showToast("没有明细信息,不能保存");
            return;
        }
        new Thread(() -> {
            if ("0".equals(psdjbxx.getClzt())) {
                // The id returned by insert becomes the header id and the master id of every line,
                // so reloadItems and delete can find the lines later.
                long pk = getDatabase().getPsdjbxxDao().insert(psdjbxx);
                psdjbxx.setId(pk);
                for (Psdmxxx psdmxxx : psdmxxxList) {
                    psdmxxx.setPsdjbxxId(pk);
                }
                // Existing lines under this id are removed first, so saving again replaces the
                // lines instead of duplicating them.
                getDatabase().getPsdmxxxDao().deleteByMasterId(pk);
                getDatabase().getPsdmxxxDao().insertAll(psdmxxxList);
                getView().setDataSaved(true);
                getView().showMessageDialog("本地保存成功");
                BaseListActivity.markDataChanged();
            }
        }).start();
    }

    /**
     * Uploads the bill as one batch. The batch deletes any server rows for the bill number and
     * then inserts the header and every line, plus an update to the source booking. Serial numbers
     * are assigned first for a new header and for lines that have no xh. The live header gets the
     * new identifiers only after the server accepts the batch.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void saveOnline() {
        new Thread(() -> {
            try {
                // isLocked makes a blocking query, which is why the whole save runs on a worker
                // thread. A locked or unreadable bill aborts the save.
                if (isLocked()) return;
                if (getConverter().getItems().size() == 0) {
                    getView().showToast("没有明细信息,不能保存");
                } else if (!"0".equals(getConverter().getHeader().getClzt()) && getView().isDataSaved()) {
                    getView().showToast("数据没有修改,不需要保存");
                } else {
                    getView().showProgress("保存中...");
                    // refreshPrices fills zero prices and refreshes the by1 stock values.
                    // recalcTotal then recomputes zje and jbby13 from the updated lines, so the
                    // total that is uploaded includes those prices.
                    refreshPrices();
                    recalcTotal();
                    Psdjbxx psdjbxxSrc = getConverter().getHeader();
                    // Changes are made on a clone, so a failed upload leaves the live header's
                    // number, status and jsr untouched.
                    Psdjbxx psdjbxxDst = psdjbxxSrc.clone();
                    List<Psdmxxx> psdmxxxList = getConverter().getItems();
                    // A missing psdbh means the bill has never been saved online. One header
                    // serial xh is requested, and the number becomes "PSD.", today's yyyyMMdd
                    // date, ".", then xh.
                    if (TextUtils.isEmpty(psdjbxxDst.getPsdbh())) {
                        Response response = NetUtils.postSql("6", "EXEC prc_AADBPRK_001 'PSDJBXX', 1|");
                        Values values = SqlUtils.parseValues(response.body().string());
                        String xh = values.value;
                        String psdbh = "PSD." + new LocalDate().toString("yyyyMMdd") + "." + xh;
                        psdjbxxDst.setPsdbh(psdbh);
                        psdjbxxDst.setDjzjm(psdbh);
                        psdjbxxDst.setYsdjbh(Psdjbxx.createPsId(xh));
                    }
                    List<Psdmxxx> list = new ArrayList<>();
                    for (Psdmxxx psdmxxx : psdmxxxList) {
                        // Only lines without an xh get new serials. Lines that already have one
                        // keep their numbers.
                        if (TextUtils.isEmpty(psdmxxx.getXh())) list.add(psdmxxx);
                    }
                    if (list.size() > 0) {
                        // The procedure is asked for list.size() line serials, and its returned
                        // value is taken as a base number.
                        Response response = NetUtils.postSql("6", "EXEC prc_AADBPRK_001 'PSDMXXX', " + list.size() + "|");
                        Values values = SqlUtils.parseValues(response.body().string());
                        String xh = values.value;
                        for (int i = 0; i < list.size(); i++) {
                            Psdmxxx psdmxxx = list.get(i);
                            // Serials run from base + 1 upward. For a base of "100" and three new
                            // lines the numbers are PSD.101, PSD.102 and PSD.103. A base that is
                            // not numeric makes Integer.valueOf throw.
                            String xh1 = String.valueOf(Integer.valueOf(xh) + i + 1);
                            psdmxxx.setXh("PSD." + xh1);
                            psdmxxx.setPsdbh(psdjbxxDst.getPsdbh());
                        }
                    }
                    // Every online save adds another ";修:" segment with the current user's name to
                    // jsr.
                    psdjbxxDst.setJsr(psdjbxxDst.getJsr() + ";修:" + ServerConfig.loginUser.getYhmc());
                    psdjbxxDst.setClzt("1");
                    if (TextUtils.isEmpty(psdjbxxDst.getYhmc()))
                        psdjbxxDst.setYhmc(ServerConfig.loginUser.getYhmc());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String time = format.format(System.currentTimeMillis());
                    // The bill date is reset to today on every online save. The value is formatted
                    // and then parsed back through DateUtils.
                    psdjbxxDst.setPsrq(DateUtils.parseDate(time));
                    StringBuilder builder = new StringBuilder();
                    // The batch starts by deleting the bill's existing header and lines. The
                    // inserts that follow therefore act as a full overwrite, and they include
                    // lines whose xh already existed.
                    builder.append(Psdjbxx.toDeletePsdjbxxAndPsdmxxxAll(psdjbxxDst.getPsdbh()));
                    builder.append(SqlUtils.buildInsertSql(Psdjbxx.class, psdjbxxDst, "PSDJBXX"));
                    for (Psdmxxx psdmxxx : psdmxxxList) {
                        builder.append(SqlUtils.buildInsertSql(Psdmxxx.class, psdmxxx, "PSDMXXX"));
                    }
                    // The source booking is updated only when both the requisition number and the
                    // mode are present. The mode decides which table's update SQL is appended.
                    if (!TextUtils.isEmpty(psdjbxxDst.getPssqdbh()) && !TextUtils.isEmpty(psdjbxxDst.getJbby10())) {
                        String sql = "";
                        if ("按销售量预估订货模式".equals(psdjbxxDst.getJbby10())) {
                            sql = Pssqdmxxx.updatePssqdmxxx(psdjbxxDst.getPssqdbh());
                            builder.append(sql);
                        } else if ("独立订货模式".equals(psdjbxxDst.getJbby10())) {
                            sql = Psdmxxx.updatePsdmxxx(psdjbxxDst.getPssqdbh());
                            builder.append(sql);
                        }
                    }
                    // Only after the server accepts the batch are the new identifiers and status
                    // copied back to the live header. The psrq change stays on the clone.
                    if (NetUtils.verifyServer(builder.toString())) {
                        psdjbxxSrc.setPsdbh(psdjbxxDst.getPsdbh());
                        psdjbxxSrc.setDjzjm(psdjbxxDst.getDjzjm());
                        psdjbxxSrc.setYsdjbh(psdjbxxDst.getYsdjbh());
                        psdjbxxSrc.setJsr(psdjbxxDst.getJsr());
                        psdjbxxSrc.setClzt(psdjbxxDst.getClzt());
                        // Once the bill is online, any local draft copy and its lines are removed
                        // from the local database.
                        if (psdjbxxSrc.getId() != 0) {
                            getDatabase().getPsdjbxxDao().delete(psdjbxxSrc);
                            getDatabase().getPsdmxxxDao().deleteByMasterId(psdjbxxSrc.getId());
                        }
                        getView().setDataSaved(true);
                        getView().showMessageDialog("在线保存成功");
                        BaseListActivity.markDataChanged();
                    }
                }
            } catch (Exception e) {
                Log.e("DistributionHandler", "onlineSave: ", e);
                getView().showError(e);
            } finally {
                getView().hideProgress();
            }
        }).start();
    }

    /**
     * Asks for confirmation before verifyRemote. SUPERUSER always passes. Other users pass only
     * when sfty is not "1" and by190 is "1".
     */
    @Override
    public void check() {
        if (!"SUPERUSER".equals(ServerConfig.loginUser.getYhbh()) && ("1".equals(ServerConfig.loginUser.getSfty()) || !"1".equals(ServerConfig.loginUser.getBy190())))
            getView().showMessageDialog("您不具备此功能的使用权限");
        else getView().showChoiceDialog("您确定要进行核对操作吗?", "否", "是", this::verifyRemote);
    }

    /**
     * Starts the audit chain on a worker thread, because isLocked needs a blocking query.
     */
    @Override
    public void audit() {
        new Thread(() -> {
            if (isLocked()) return;
            // Auditing requires the current edits to be saved first, since auditRemote uploads
            // only the lines.
            if (getView().isDataSaved() == false) {
                getView().showMessageDialog("数据有修改,请先进行保存");
                return;
            }
            // Allowed for SUPERUSER, or for a user whose sfty is not "1" and whose by108 is "1".
            if ("SUPERUSER".equals(ServerConfig.loginUser.getYhbh()) || (!"1".equals(ServerConfig.loginUser.getSfty()) && "1".equals(ServerConfig.loginUser.getBy108()))) {
                // Called from the worker thread. queryStockLevels itself continues through
                // fetchListAsync callbacks.
                queryStockLevels();
            } else getView().showMessageDialog("您不具备此功能的使用权限");
        }).start();
    }

    /**
     * Creates one new bill per selected branch from the current header and lines. Each copy is
     * repriced for that branch as the receiving department, inserted on the server, and then
     * passed to prc_CheckPSD_0001. A failure stops the remaining branches, and copies already made
     * are kept.
     */
    public void copyToBranches(List<Jgsz> jgszList) {
        getView().showProgress("复制中...");
        new Thread(() -> {
            try {
                Psdjbxx srcPsdjbxx = getConverter().getHeader();
                List<Psdmxxx> items = getConverter().getItems();
                for (Jgsz jgsz : jgszList) {
                    // 获取流水号
                    Response response = NetUtils.postSql("6", "EXEC prc_AADBPRK_001 'PSDJBXX', 1|");
                    Values values = SqlUtils.parseValues(response.body().string());
                    String xh = values.value;
                    // 初始化分单
                    Psdjbxx dstPsdjbxx = new Psdjbxx();
                    dstPsdjbxx.setPsdbh("PSD." + new LocalDate().toString("yyyyMMdd") + "." + xh);
                    dstPsdjbxx.setPcbmbh(srcPsdjbxx.getPcbmbh());
                    dstPsdjbxx.setPcbmmc(srcPsdjbxx.getPcbmmc());
                    // Only the receiving department changes per branch. The sending department,
                    // requisition number, date, remark and mode are copied from the source header.
                    dstPsdjbxx.setPrbmbh(jgsz.getBmbh());
                    dstPsdjbxx.setPrbmmc(jgsz.getBmmc());
                    String yhmc = ServerConfig.loginUser.getYhmc();
                    // A new copy records the current user both as the creator and as the last
                    // editor.
                    dstPsdjbxx.setJsr("登:" + yhmc + ";修:" + yhmc);
                    dstPsdjbxx.setPssqdbh(srcPsdjbxx.getPssqdbh());
                    dstPsdjbxx.setPsrq(srcPsdjbxx.getPsrq());
                    dstPsdjbxx.setBz(srcPsdjbxx.getBz());
                    dstPsdjbxx.setClzt("1");
                    dstPsdjbxx.setYsdjbh(Psdjbxx.createPsId(xh));
                    dstPsdjbxx.setSfysk(srcPsdjbxx.getSfysk());
                    dstPsdjbxx.setSfyfk(srcPsdjbxx.getSfyfk());
                    dstPsdjbxx.setDjzjm(dstPsdjbxx.getPsdbh());
                    dstPsdjbxx.setYhmc(yhmc);
                    dstPsdjbxx.setJbby10(srcPsdjbxx.getJbby10());
                    // 获取流水号
                    response = NetUtils.postSql("6", "EXEC prc_AADBPRK_001 'PSDMXXX', " + items.size() + "|");
                    values = SqlUtils.parseValues(response.body().string());
                    String xh2 = values.value;
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < items.size(); i++) {
                        Psdmxxx psdmxxx = items.get(i);
                        builder.append("@").append(psdmxxx.getXmbh()).append("@");
                        if (i != items.size() - 1) builder.append(",");
                    }
                    // Prices and stock are fetched with the branch's bmbh as the receiving
                    // department, so each copy gets that branch's prices.
                    List<PrcPsjg001> psjg001List = NetUtils.fetchList("EXEC prc_PSJG_001 '" + srcPsdjbxx.getPcbmbh() + "','" + jgsz.getBmbh() + "','" + srcPsdjbxx.getPsrq().toLocalDate().toString() + "','" + builder.toString() + "'|", PrcPsjg001.class);
                    BigDecimal xjSum = new BigDecimal("0");
                    List<Psdmxxx> list = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        Psdmxxx tmp = items.get(i);
                        Psdmxxx dstPsdmxxxx = new Psdmxxx();
                        // Serials run from the returned base + 1, in the same way as in
                        // saveOnline.
                        dstPsdmxxxx.setXh("PSD." + (Integer.valueOf(xh2) + i + 1));
                        dstPsdmxxxx.setPsdbh(dstPsdjbxx.getPsdbh());
                        dstPsdmxxxx.setXmbh(tmp.getXmbh());
                        dstPsdmxxxx.setXmmc(tmp.getXmmc());
                        dstPsdmxxxx.setSslb(tmp.getSslb());
                        dstPsdmxxxx.setGg(tmp.getGg());
                        dstPsdmxxxx.setTm(tmp.getTm());
                        dstPsdmxxxx.setDw(tmp.getDw());
                        dstPsdmxxxx.setXbzsl(tmp.getXbzsl());
                        dstPsdmxxxx.setSyzjldw(tmp.getSyzjldw());
                        dstPsdmxxxx.setPy(tmp.getPy());
                        // Copied lines always get sfzs "0", whatever the source line had.
                        dstPsdmxxxx.setSfzs("0");
                        dstPsdmxxxx.setZsyy(tmp.getZsyy());
                        dstPsdmxxxx.setBy2(tmp.getBy2());
                        dstPsdmxxxx.setMxby5(tmp.getMxby5());
                        dstPsdmxxxx.setDwzhl(tmp.getDwzhl());
                        dstPsdmxxxx.setDbzsl(tmp.getDbzsl());
                        dstPsdmxxxx.computePssl();
                        for (PrcPsjg001 prcPsjg001 : psjg001List) {
                            if (prcPsjg001.getYclbh().equals(dstPsdmxxxx.getXmbh())) {
                                dstPsdmxxxx.setPsjg(prcPsjg001.getPsjg());
                                dstPsdmxxxx.computeXj();
                                dstPsdmxxxx.setBy1(String.valueOf(prcPsjg001.getKcsl()));
                                break;
                            }
                        }
                        // The running total is rounded to 2 places after each line, as in
                        // importGodownEntry, and written to the header on every pass.
                        xjSum = xjSum.add(BigDecimal.valueOf(dstPsdmxxxx.getXj())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        dstPsdjbxx.setZje(xjSum.floatValue());
                        list.add(dstPsdmxxxx);
                    }
                    builder = new StringBuilder();
                    builder.append(SqlUtils.buildInsertSql(Psdjbxx.class, dstPsdjbxx, "PSDJBXX"));
                    for (Psdmxxx psdmxxx : list) {
                        builder.append(SqlUtils.buildInsertSql(Psdmxxx.class, psdmxxx, "PSDMXXX"));
                    }
                    // The copy's batch contains no delete statement, because its number is newly
                    // issued.
                    if (NetUtils.verifyServer(builder.toString())) {
                        // The copy is submitted to prc_CheckPSD_0001 right after insertion. The
                        // procedure's returned value is not inspected here.
                        NetUtils.postSql("6", "EXEC prc_CheckPSD_0001 '" + dstPsdjbxx.getPsdbh() + "','" + yhmc + "'|");
                    }
                }
                getView().showMessageDialog("复制成功,请返回列表查看");
                BaseListActivity.markDataChanged();
            } catch (Exception e) {
                Log.e("DistributionHandler", "orderCopy: ", e);
                getView().showError(e);
            } finally {
                getView().hideProgress();
            }
        }).start();
    }

    /**
     * Runs synchronously on the caller's thread. It fetches prices and stock for every line with
     * the header's departments and date, and fills in a price only where one is missing.
     */
    public final void refreshPrices() throws IOException {
        Psdjbxx bill = getConverter().getHeader();
        List<Psdmxxx> psdmxxxList = getConverter().getItems();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < psdmxxxList.size(); i++) {
            Psdmxxx psdmxxx = psdmxxxList.get(i);
            builder.append("@").append(psdmxxx.getXmbh()).append("@");
            if (i < psdmxxxList.size() - 1) builder.append(",");
        }
        List<PrcPsjg001> items = NetUtils.fetchList("EXEC prc_PSJG_001 '" + bill.getPcbmbh() + "','" + bill.getPrbmbh() + "','" + bill.getPsrq().toLocalDate().toString() + "','" + builder.toString() + "'|", PrcPsjg001.class);
        for (int i = 0; i < psdmxxxList.size(); i++) {
            Psdmxxx psdmxxx = psdmxxxList.get(i);
            for (PrcPsjg001 psjg001 : items) {
                if (psjg001.getYclbh().equals(psdmxxx.getXmbh())) {
                    // A line keeps its current price when the price is non-zero or sfzs is "1". A
                    // line with psjg 0 and sfzs "0" takes the server price and has its xj
                    // recomputed, while a line with psjg 5 keeps 5.
                    if (!(psdmxxx.getPsjg() != 0 || "1".equals(psdmxxx.getSfzs()))) {
                        psdmxxx.setPsjg(psjg001.getPsjg());
                        psdmxxx.computeXj();
                    }
                    // The stock value in by1 is refreshed for every matched line, including lines
                    // whose price was kept.
                    psdmxxx.setBy1(String.valueOf(psjg001.getKcsl()));
                    break;
                }
            }
        }
    }

    /**
     * Deletes the bill's header and lines on the server by psdbh. The same batch also updates the
     * source booking according to jbby10. The local database is not touched, and the screen closes
     * after the user confirms the success message.
     */
    public final void deleteAllRecords() {
        getView().showProgress("删除中...");
        Psdjbxx psdjbxx = getConverter().getHeader();
        // Both statements end with the "|" separator, so the booking update can be appended
        // directly after them.
        String sql = "DELETE FROM PSDJBXX WHERE PSDBH = '" + psdjbxx.getPsdbh() + "'|DELETE FROM PSDMXXX WHERE PSDBH = '" + psdjbxx.getPsdbh() + "'|";
        if (!TextUtils.isEmpty(psdjbxx.getPssqdbh()) && !TextUtils.isEmpty(psdjbxx.getJbby10())) {
            String sql1 = "";
            if ("按销售量预估订货模式".equals(psdjbxx.getJbby10())) {
                sql1 = Pssqdmxxx.updatePssqdmxxx(psdjbxx.getPssqdbh());
                sql += sql1;
            } else if ("独立订货模式".equals(psdjbxx.getJbby10())) {
                sql1 = Psdmxxx.updatePsdmxxx(psdjbxx.getPssqdbh());
                sql += sql1;
            }
        }
        // Runs asynchronously. Progress is hidden in both outcomes, and the screen stays open on
        // error.
        NetUtils.checkServer(sql, new SimpleCallback() {
            @Override
            public void onSuccess() {
                getView().hideProgress();
                getView().showConfirmDialog("删除成功", () -> {
                    BaseListActivity.markDataChanged();
                    getView().finish();
                });
            }

            @Override
            public void onError(Exception e) {
                getView().hideProgress();
                getView().showError(e);
            }
        });
    }

    /**
     * Returns true when the caller must stop. That happens when the status query fails, or when
     * the server's clzt is "2", the value auditRemote sets on success.
     */
    public final boolean isLocked() {
        String psdbh = getConverter().getHeader().getPsdbh();
        List<Clzts> items = null;
        // A bill with no psdbh has never reached the server and is never locked.
        if (!TextUtils.isEmpty(psdbh)) {
            String sql = "select clzt from psdjbxx where psdbh='" + psdbh + "'|";
            try {
                items = NetUtils.fetchList(sql, Clzts.class);
            } catch (IOException e) {
                getView().showToast("" + e);
                e.printStackTrace();
                // A failed query counts as locked, so saves and audits abort instead of going
                // ahead with an unknown status.
                return true;
            }
            // Expects the query to return one row. An empty result makes get(0) throw.
            Clzts clzts = items.get(0);
            // Closing the prompt also finishes the screen, so a locked bill cannot be edited
            // further.
            if ("2".equals(clzts.getClzt())) {
                PromptDialogFragment promptDialogFragment = PromptDialogFragment.newInstance("提示", "当前单据己审核，\n您无法再做任何操作，请返回");
                promptDialogFragment.show(getView().getSupportFragmentManager(), null);
                promptDialogFragment.setCancelCallback(() -> {
                    promptDialogFragment.dismiss();
                    getView().finish();
                });
                return true;
            } else return false;
        } else return false;
    }

    /**
     * Sends the header's own post SQL to the server. On success it sets jbby6 to "1" on the live
     * header only, and nothing is stored or uploaded here.
     */
    public final void verifyRemote() {
        Psdjbxx bill = getConverter().getHeader();
        getView().showProgress("核对中...");
        NetUtils.checkServer(bill.toPostSql(), new SimpleCallback() {
            @Override
            public void onSuccess() {
                getView().hideProgress();
                bill.setJbby6("1");
                getView().showMessageDialog("核对成功");
            }

            @Override
            public void onError(Exception e) {
                getView().hideProgress();
                getView().showError(e);
            }
        });
    }

    /**
     * Recomputes zje as the sum of line xj values, and jbby13 as the sum of (by3 - pssl) * psjg
     * over lines that carry a by3 quantity. Both are rounded half-up to 2 places only at the end.
     */
    public void recalcTotal() {
        Psdjbxx bill = getConverter().getHeader();
        List<Psdmxxx> psdmxxxList = getConverter().getItems();
        BigDecimal total1 = new BigDecimal("0");
        BigDecimal total2 = new BigDecimal("0");
        boolean by3 = false;
        // An empty list gives a zje of 0.00, and jbby13 is left unchanged.
        for (Psdmxxx psdmxxx : psdmxxxList) {
            total1 = total1.add(BigDecimal.valueOf(psdmxxx.getXj()));
            String by3Val = psdmxxx.getBy3();
            if (!TextUtils.isEmpty(by3Val)) {
                by3 = true;
                // Each line adds the gap between its recorded quantity and its current quantity,
                // times its price. For by3 "10", pssl 8 and psjg 2.5 this adds (10 - 8) * 2.5 = 5.
                // A by3 that is not numeric makes new BigDecimal throw.
                total2 = total2.add(new BigDecimal(by3Val).subtract(BigDecimal.valueOf(psdmxxx.getPssl())).multiply(BigDecimal.valueOf(psdmxxx.getPsjg())));
            }
        }
        // Rounding once, after summing, can differ by a cent from the per-line rounding used in
        // importGodownEntry and copyToBranches.
        total1 = total1.setScale(2, BigDecimal.ROUND_HALF_UP);
        total2 = total2.setScale(2, BigDecimal.ROUND_HALF_UP);
        bill.setZje(total1.floatValue());
        // jbby13 is written only when at least one line has a by3. Otherwise the header keeps its
        // earlier value.
        if (by3) bill.setJbby13(total2.floatValue());
    }

    /**
     * Asks prc_bmdqkc_013 for the current stock of every line's material at the sending
     * department, with the fixed date '2050-01-01'. The audit is blocked if any line ships more
     * than the stock, and continues to checkAuditDate otherwise.
     */
    public final void queryStockLevels() {
        Psdjbxx bill = getConverter().getHeader();
        List<Psdmxxx> psdmxxxList = getConverter().getItems();
        // The department code is wrapped as "@code@", and the material codes follow in the same
        // "@c1@,@c2@" form used for pricing.
        StringBuilder extra = new StringBuilder("EXEC prc_bmdqkc_013 '@" + bill.getPcbmbh() + "@' , '2050-01-01','");
        for (int i = 0; i < psdmxxxList.size(); i++) {
            extra.append("@").append(psdmxxxList.get(i).getXmbh()).append("@");
            if (i < psdmxxxList.size() - 1) extra.append(",");
        }
        extra.append("'|");
        getView().showProgress("查询中...");
        // Runs asynchronously. The callbacks hide the progress shown just before.
        NetUtils.fetchListAsync(extra.toString(), PrcBmdqkc013.class, new ListCallback<PrcBmdqkc013>() {
            @Override
            public void onError(Exception e) {
                getView().hideProgress();
                getView().showError(e);
            }

            @Override
            public void onSuccess(List<PrcBmdqkc013> items) {
                getView().hideProgress();
                boolean flag = false;
                for (PrcBmdqkc013 item : items) {
                    for (Psdmxxx psdmxxx : psdmxxxList) {
                        // Every line with a matching code gets by1 set to the current stock,
                        // including lines after a shortage has already been found.
                        if (psdmxxx.getXmbh().equals(item.getYclbh())) {
                            psdmxxx.setBy1(String.valueOf(item.getDqkcsl()));
                            // Only the first shortage is reported. With pssl 12 and dqkcsl 10, the
                            // dialog names that material and the audit stops.
                            if (!flag) {
                                if (psdmxxx.getPssl() > item.getDqkcsl()) {
                                    flag = true;
                                    getView().showMessageDialog(psdmxxx.getXmmc() + "\n当前库存数量=" + item.getDqkcsl() + "\n配送数量=" + psdmxxx.getPssl() + "\n请修改配送数量");
                                }
                            }
                        }
                    }
                }
                // Lines that have no stock row are never compared, so they cannot block the audit.
                if (flag == false) checkAuditDate();
            }
        });
    }

    /**
     * Reads the month-end closing date BY4 of the sending department, using '2000-01-01' when it
     * is null. The audit is offered only if the bill date is strictly later than that closing
     * date.
     */
    public final void checkAuditDate() {
        Psdjbxx bill = getConverter().getHeader();
        getView().showProgress("加载中...");
        // Expects one JGSZ row for pcbmbh. An empty result makes items.get(0) throw inside the
        // callback.
        NetUtils.fetchListAsync("SELECT ISNULL(BY4,'2000-01-01') value FROM JGSZ WHERE BMBH='" + bill.getPcbmbh() + "'|", Values.class, new ListCallback<Values>() {
            @Override
            public void onError(Exception e) {
                getView().hideProgress();
                getView().showError(e);
            }

            @Override
            public void onSuccess(List<Values> items) {
                getView().hideProgress();
                DateTime yjysjbh = DateUtils.parseDateTime(items.get(0).value);
                // isBefore is strict, so a bill dated exactly on the closing date is rejected.
                if (yjysjbh.isBefore(bill.getPsrq())) {
                    getView().showChoiceDialog("审核后的单据无法进行修改\n您确定要审核该单据吗?", "取消", "确定", () -> auditRemote());
                } else {
                    getView().showMessageDialog(yjysjbh.toString("yyyy-MM-dd") + " 已月结账\n审核失败");
                }
            }
        });
    }

    /**
     * Replaces all of the bill's lines on the server with the current ones and then runs
     * prc_CheckPSD_0001 for the bill and user. The live header is updated only when the procedure
     * returns "0". The header row itself is not uploaded here.
     */
    public final void auditRemote() {
        new Thread(() -> {
            Psdjbxx bill = getConverter().getHeader();
            List<Psdmxxx> psdmxxxList = getConverter().getItems();
            try {
                StringBuilder builder = new StringBuilder();
                // All of the bill's lines are deleted on the server before the current lines are
                // inserted, so the server ends up with exactly the lines on screen.
                builder.append(Psdmxxx.deletePsdmxxxAllSql(bill.getPsdbh()));
                for (Psdmxxx psdmxxx : psdmxxxList) {
                    builder.append(SqlUtils.buildInsertSql(Psdmxxx.class, psdmxxx, "PSDMXXX"));
                }
                // If the server rejects the line batch, the procedure is not called, and no
                // message comes from this method.
                if (NetUtils.verifyServer(builder.toString())) {
                    Response response = NetUtils.postSql("6", "EXEC prc_CheckPSD_0001 '" + bill.getPsdbh() + "','" + ServerConfig.loginUser.getYhmc() + "'|");
                    Values by2 = SqlUtils.parseValues(response.body().string());
                    // Values "1" and "2" are reported as failures. Any value other than "0", "1"
                    // or "2" produces no message.
                    if ("1".equals(by2.value)) {
                        getView().showMessageDialog("审核错误");
                    } else if ("2".equals(by2.value)) {
                        getView().showMessageDialog("该配送单已通过审核或不存在");
                    } else if ("0".equals(by2.value)) {
                        // Appends ";审:" and the user name to jsr and sets clzt to "2". isLocked
                        // then treats the bill as locked once the server reports the same status.
                        bill.setJsr(bill.getJsr() + ";审:" + ServerConfig.loginUser.getYhmc());
                        bill.setClzt("2");
                        getView().showMessageDialog("审核成功");
                    }
                }
            } catch (Exception e) {
                Log.e("DistributionHandler", "verify4: ", e);
                getView().showError(e);
            }
        }).start();
    }
}
