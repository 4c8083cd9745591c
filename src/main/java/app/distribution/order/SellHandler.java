/*
 * Runs the edit screen for one sales document: the converter holds the header (Spxsdjbxx) and its
 * detail lines (Spxsdmxxx), the local database keeps drafts, and the server is reached by SQL text
 * sent through NetUtils. A header whose clzt is "0" exists only on the device; an online save
 * turns it into "1" and a passed audit into "2". The audit is a chain of steps, each starting the
 * next only on success: permission, then stock, then closing date, then confirmation, then verify.
 * Blocking work runs on new threads, and the adapter is changed only inside runOnUiThread.
 */
package app.distribution.order;

import android.text.TextUtils;
import android.util.Log;

import com.ixtavio.distribution.activity.AddMaterialListActivity;
import com.ixtavio.distribution.bean.PrcBmdqkc013;
import com.ixtavio.distribution.bean.PrcKhxsjg001;
import com.ixtavio.distribution.bean.Values;
import com.ixtavio.distribution.db.entity.Spxsdjbxx;
import com.ixtavio.distribution.db.entity.Spxsdmxxx;
import com.ixtavio.distribution.db.entity.Ycljbxx;

import app.adapter.HeaderListAdapter;
import app.baseui.BaseListActivity;
import app.baseui.DetailActivity;
import app.config.ServerConfig;
import app.util.DateUtils;
import app.util.ListCallback;
import app.util.NetUtils;
import app.util.SimpleCallback;
import app.util.SqlUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class SellHandler extends BasePresenter<Spxsdjbxx, Spxsdmxxx> {

    public SellHandler(DetailActivity view, HeaderListAdapter<Spxsdjbxx, Spxsdmxxx> converter) {
        super(view, converter);
    }

    @Override
    public void onFabClick() {
        // The current lines are handed to the picker. Picked materials become new lines built
        // against the current header, with num1 and num2 as their two quantities.
        AddMaterialListActivity.start(getView(), new AddMaterialListActivity.MaterialSelectionListener() {
            @Override
            public void onMaterialsSelected(final List<Ycljbxx> list) {
                // Each line computes sl and then xj here, before it reaches the adapter, so the
                // list never shows a line without a subtotal.
                new Thread(() -> {
                    List<Spxsdmxxx> temp = new ArrayList<>();
                    for (Ycljbxx ycljbxx : list) {
                        Spxsdmxxx item = Spxsdmxxx.createSpxsdmxxx(getConverter().getHeader(), ycljbxx, ycljbxx.getNum1(), ycljbxx.getNum2());
                        item.computeSl();
                        item.computeXj();
                        temp.add(item);
                    }
                    getView().runOnUiThread(() -> {
                        getConverter().addItems(temp);
                        getView().getRecyclerView().smoothScrollToPosition(getConverter().getItemCount());
                        // New lines mark the screen unsaved, so audit() refuses to run until a
                        // save has happened.
                        getView().setDataSaved(false);
                    });
                }).start();
            }
        }, getConverter().getItems(), false);
    }

    public void loadRemoteData(boolean showProgress, Callback2 callback) {
        // The header object is updated in place, so the screen keeps the same reference. Only the
        // first server row is copied, and if no row matches, the header stays as it was.
        final Spxsdjbxx entity = (Spxsdjbxx) getConverter().getHeader();
        if (showProgress)
            getView().showProgress("加载中...");
        new Thread() {
            @Override
            public void run() {
                try {
                    List<Spxsdjbxx> list = NetUtils.fetchList(Spxsdjbxx.querySqlWithXsdh(entity.getXsdh()), Spxsdjbxx.class);
                    if (list.size() > 0)
                        Spxsdjbxx.copyValues(list.get(0), entity);
                    List<Spxsdmxxx> items = NetUtils.fetchList(Spxsdmxxx.querySqlWithXsdh(entity.getXsdh()), Spxsdmxxx.class);
                    // The lines are always replaced as a whole from the server, even when no
                    // header row was found.
                    getView().runOnUiThread(() -> getConverter().replaceItems(items));
                } catch (Exception e) {
                    Log.e("SellHandler", "loadRemoteData: ", e);
                    getView().showError(e);
                } finally {
                    // The progress is hidden and the callback runs on the UI thread in every case,
                    // including after an error.
                    if (showProgress)
                        getView().hideProgress();
                    if (callback != null)
                        getView().runOnUiThread(callback::onComplete);
                }
            }
        }.start();
    }

    @Override
    public void delete() {
        final Spxsdjbxx entity = (Spxsdjbxx) getConverter().getHeader();
        // A draft is deleted at once with no prompt. If its id is 0 it was never stored locally,
        // so nothing is removed, but the screen still closes.
        if ("0".equals(entity.getClzt())) {
            new Thread(() -> {
                if (entity.getId() != 0) {
                    getDatabase().getSpxsdjbxxDao().delete(entity);
                    getDatabase().getSpxsdmxxxDao().deleteById(entity.getId());
                }
                BaseListActivity.markDataChanged();
                getView().finish();
            }).start();
        } else {
            // A document already on the server can be deleted only by the user coded DEMOADMIN, or
            // by a user whose sfty is not "1" and whose by73 is "1". A confirmed choice calls
            // deleteOnServer.
            if ("DEMOADMIN".equals(ServerConfig.loginUser.getYhbh())
                    || !"1".equals(ServerConfig.loginUser.getSfty()) && "1".equals(ServerConfig.loginUser.getBy73())) {
                getView().showChoiceDialog("你真的确认删除当前销售单所有信息吗?",
                        "否", "是", this::deleteOnServer);
            } else {
                getView().showMessageDialog("您不具备删除业务单据权限");
            }
        }
    }

    public void reloadDetails(Callback2 callback) {
        new Thread(() -> {
            // Lines are looked up by the header's local id, so a header that was never saved
            // locally (id 0) gives whatever the DAO holds for id 0.
            final List<Spxsdmxxx> list = getDatabase().getSpxsdmxxxDao().findByParentId(((Spxsdjbxx) getConverter().getHeader()).getId());
            getView().runOnUiThread(() -> {
                getConverter().replaceItems(list);
                if (callback != null)
                    callback.onComplete();
            });
        }).start();
    }

    @Override
    public void saveLocal() {
        final Spxsdjbxx entity = (Spxsdjbxx) getConverter().getHeader();
        final List<Spxsdmxxx> list = getConverter().getItems();
        // An empty document is refused before any thread starts.
        if (list.size() == 0) {
            getView().showToast("没有明细信息,不能保存");
            return;
        }
        new Thread(() -> {
            // Only drafts are written locally. For any other clzt the thread ends silently, with
            // no message.
            if ("0".equals(entity.getClzt())) {
                long id = getDatabase().getSpxsdjbxxDao().insert(entity);
                entity.setId(id);
                for (Spxsdmxxx item: list) {
                    item.setSpxsdjbxxId(id);
                }
                // Old lines under this id are cleared before the current ones are inserted, so a
                // second local save replaces the lines rather than doubling them.
                getDatabase().getSpxsdmxxxDao().deleteById(id);
                getDatabase().getSpxsdmxxxDao().insertAll(list);
                getView().setDataSaved(true);
                getView().showMessageDialog("本地保存成功");
                BaseListActivity.markDataChanged();
            }
        }).start();
    }

    @Override
    public void saveOnline() {
        if (getConverter().getItems().size() == 0) {
            getView().showToast("没有明细信息,不能保存");
            return;
        }
        // A draft can always be uploaded. A document that is already online is sent again only if
        // something changed since the last save.
        if (!"0".equals(((Spxsdjbxx)getConverter().getHeader()).getClzt()) && getView().isDataSaved()) {
            getView().showToast("数据没有修改,不需要保存");
            return;
        }
        getView().showProgress("保存中...");
        new Thread(() -> {
            try {
                // Customer prices are filled in before the totals are summed below, so lines whose
                // price was 0 count toward ys.
                applyCustomerPrices();
                Spxsdjbxx entity = (Spxsdjbxx) getConverter().getHeader();
                // The header changes are made on a clone. If any step fails, the header on screen
                // keeps its old number, jsr and clzt.
                Spxsdjbxx temp = entity.clone();
                List<Spxsdmxxx> list = getConverter().getItems();
                if (TextUtils.isEmpty(temp.getXsdh())) {
                    String response = NetUtils.postSql("6", "EXEC prc_AADBPRK_001 'SPXSDJBXX', '1'|").body().string();
                    String no = SqlUtils.parseValues(response).value;
                    // A new document number has the form XSD.<today as yyyyMMdd>.<value returned
                    // by the server>. It is used as both xsdh and djzjm.
                    String number = "XSD." + new LocalDate().toString("yyyyMMdd") + "." + no;
                    temp.setXsdh(number);
                    temp.setDjzjm(number);
                }
                BigDecimal ys = new BigDecimal("0");
                List<Spxsdmxxx> tmpList = new ArrayList<>();
                // Only lines with no xsdh get a new xh. Lines numbered by an earlier attempt keep
                // their numbers, even if that attempt failed later.
                for (Spxsdmxxx item: list) {
                    if (TextUtils.isEmpty(item.getXsdh()))
                        tmpList.add(item);
                    ys = ys.add(BigDecimal.valueOf(item.getXj()));
                }
                if (tmpList.size() > 0) {
                    // The server is asked for as many line numbers as there are new lines. If it
                    // returns "100" for three lines, they get XSD.101, XSD.102 and XSD.103.
                    String response = NetUtils.postSql("6", "EXEC prc_AADBPRK_001 'SPXSDMXXX', '" + tmpList.size() + "'|").body().string();
                    String no = SqlUtils.parseValues(response).value;
                    for (int i = 0; i < tmpList.size(); i++) {
                        Spxsdmxxx item = tmpList.get(i);
                        item.setXh("XSD." + (Integer.valueOf(no) + i + 1));
                        item.setXsdh(temp.getXsdh());
                    }
                }
                // The total is summed exactly in BigDecimal and rounded half-up to two places only
                // once, at the end. For example, line totals of 12.5 and 7.25 give ys 19.75.
                temp.setYs(ys.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
                // Each online save appends ";修:" and the user name to jsr, so jsr builds up a
                // trail across saves.
                temp.setJsr(temp.getJsr() + ";修:" + ServerConfig.loginUser.getYhmc());
                temp.setClzt("1");
                StringBuilder sql = new StringBuilder();
                // All server rows for this number are deleted before the header and every line are
                // inserted, so saving again replaces the document rather than duplicating it.
                sql.append(Spxsdjbxx.toDeleteSpxsdjbxxAndSpxsdmxxxAllSql(temp.getXsdh()));
                sql.append(SqlUtils.buildInsertSql(Spxsdjbxx.class, temp, "SPXSDJBXX"));
                for (Spxsdmxxx item: list) {
                    sql.append(SqlUtils.buildInsertSql(Spxsdmxxx.class, item, "SPXSDMXXX"));
                }
                // Only on success are xsdh, djzjm, jsr and clzt copied back onto the shown header.
                if (NetUtils.verifyServer(sql.toString())) {
                    entity.setXsdh(temp.getXsdh());
                    entity.setDjzjm(temp.getDjzjm());
                    entity.setJsr(temp.getJsr());
                    entity.setClzt(temp.getClzt());
                    // The local draft is removed, because the document now lives on the server.
                    if (entity.getId() != 0) {
                        getDatabase().getSpxsdjbxxDao().delete(entity);
                        getDatabase().getSpxsdmxxxDao().deleteById(entity.getId());
                    }
                    getView().setDataSaved(true);
                    getView().showMessageDialog("在线保存成功");
                    BaseListActivity.markDataChanged();
                }
            } catch (Exception e) {
                Log.e("SellHandler", "onlineSave: ", e);
                getView().showError(e);
            } finally {
                getView().hideProgress();
            }
        }).start();
    }

    @Override
    public void check() {
        // The same permission rule as delete, but gated on by190. A confirmed choice calls
        // reconcile.
        if ("DEMOADMIN".equals(ServerConfig.loginUser.getYhbh())
                || !"1".equals(ServerConfig.loginUser.getSfty()) && "1".equals(ServerConfig.loginUser.getBy190())) {
            getView().showChoiceDialog("您确定要进行核对操作吗?", "否", "是", this::reconcile);
        } else {
            getView().showMessageDialog("您不具备此功能的使用权限");
        }
    }

    @Override
    public void audit() {
        // The audit runs on the last saved state, so unsaved edits block it.
        if (!getView().isDataSaved()) {
            getView().showMessageDialog("数据有修改,请先进行保存");
            return;
        }
        // Gated on by114. On success the chain starts with checkStock, which leads to
        // checkClosingDate and then to verify.
        if ("DEMOADMIN".equals(ServerConfig.loginUser.getYhbh())
                || !"1".equals(ServerConfig.loginUser.getSfty()) && "1".equals(ServerConfig.loginUser.getBy114())) {
            checkStock();
        } else {
            getView().showMessageDialog("您不具备此功能的使用权限");
        }
    }

    public final void reconcile() {
        final Spxsdjbxx sale = (Spxsdjbxx) getConverter().getHeader();
        getView().showProgress("核对中...");
        NetUtils.checkServer(sale.toPostSql(), new SimpleCallback() {
            @Override
            public void onSuccess() {
                getView().hideProgress();
                // The jbby2 flag is set only on the header in memory. Nothing is saved locally
                // here.
                sale.setJbby2("1");
                getView().showMessageDialog("核对成功");
            }

            @Override
            public void onError(Exception e) {
                getView().hideProgress();
                getView().showError(e);
            }
        });
    }

    public final void checkStock() {
        final Spxsdjbxx main = (Spxsdjbxx) getConverter().getHeader();
        final List<Spxsdmxxx> list = getConverter().getItems();
        StringBuilder sql = new StringBuilder();
        // A single query covers every line. The item codes are each wrapped in @ and joined with
        // commas, so items A and B give '@A@,@B@'.
        sql.append("EXEC prc_bmdqkc_013 '@").append(main.getBmbh()).append("@' , '2050-01-01','");
        for (int i = 0; i < list.size(); i++) {
            sql.append("@").append(list.get(i).getYclbh()).append("@");
            if (i < list.size() - 1)
                sql.append(",");
        }
        sql.append("'|");
        getView().showProgress("查询中...");
        NetUtils.fetchListAsync(sql.toString(), PrcBmdqkc013.class, new ListCallback<PrcBmdqkc013>() {
            @Override
            public void onError(Exception e) {
                getView().hideProgress();
                getView().showError(e);
            }

            @Override
            public void onSuccess(List<PrcBmdqkc013> items) {
                getView().hideProgress();
                // set once a line's quantity exceeds the current stock; only the first such line is reported
                boolean verified = false;
                for (PrcBmdqkc013 item: items) {
                    // Every line that matches a stock row gets that stock written into by1. Lines
                    // with no stock row are neither updated nor flagged.
                    for (Spxsdmxxx entity: list) {
                        if (entity.getYclbh().equals(item.getYclbh())) {
                            entity.setBy1(String.valueOf(item.getDqkcsl()));
                            if (!verified && entity.getSl() > item.getDqkcsl()) {
                                verified = true;
                                getView().showMessageDialog(entity.getYclmc() + "\n当前库存数量=" +
                                        item.getDqkcsl() + "\n销售数量=" + entity.getSl()+"\n请修改销售数量");
                            }
                        }
                    }
                }
                // The closing-date check runs only if no line asked for more than the current
                // stock.
                if (!verified)
                    checkClosingDate();
            }
        });
    }

    // Auditing is only allowed when the sale date lies after the department's month-end closing date
    public final void checkClosingDate() {
        final Spxsdjbxx sale = (Spxsdjbxx) getConverter().getHeader();
        getView().showProgress("加载中...");
        // If BY4 is null, ISNULL returns a fixed default date, so a department with no closing
        // date set still yields a value to compare against.
        NetUtils.fetchListAsync("SELECT ISNULL(BY4,'2000-01-01') value FROM JGSZ WHERE BMBH='" +
                        sale.getBmbh() + "'|",
                Values.class, new ListCallback<Values>() {
                    @Override
                    public void onError(Exception e) {
                        getView().hideProgress();
                        getView().showError(e);
                    }

                    @Override
                    public void onSuccess(List<Values> items) {
                        getView().hideProgress();
                        // Only the first row is read.
                        Values values = items.get(0);
                        DateTime dateTime = DateUtils.parseDateTime(values.value);
                        // The check uses isBefore, which is strict, so a sale dated exactly on the
                        // closing date is rejected.
                        if (dateTime.isBefore(sale.getXsrq())) {
                            getView().showChoiceDialog("审核后的单据无法进行修改\n您确定要审核该单据吗?", "取消", "确定", SellHandler.this::verify);
                        } else {
                            getView().showMessageDialog(dateTime.toString("yyyy-MM-dd") + " 已月结账\n审核失败");
                        }
                    }
                });
    }

    /**
     * Default prices are looked up by department, customer, sale day and item codes. The call
     * blocks and passes on IOException, so it must run off the UI thread, as saveOnline does.
     */
    public final void applyCustomerPrices() throws IOException {
        Spxsdjbxx entity = (Spxsdjbxx) getConverter().getHeader();
        final List<Spxsdmxxx> list = getConverter().getItems();
        StringBuilder ycljbhs = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            Spxsdmxxx item = list.get(i);
            ycljbhs.append("@").append(item.getYclbh()).append("@");
            if (i < list.size() - 1)
                ycljbhs.append(",");
        }
        String sql = "EXEC prc_KHXSJG_001 '" + entity.getBmbh() + "','" +
                entity.getKhbh() + "','" + entity.getXsrq().toLocalDate().toString() + "','" +
                ycljbhs.toString() + "'|";
        List<PrcKhxsjg001> items = NetUtils.fetchList(sql, PrcKhxsjg001.class);
        for (int i = 0; i < list.size(); i++) {
            Spxsdmxxx item = list.get(i);
            // The first price row matching the item code is used, and the loop breaks after it
            // whether or not the price was applied.
            for (PrcKhxsjg001 substrate: items) {
                if (substrate.getYclbh().equals(item.getYclbh())) {
                    // Only a line with no price yet is filled in, and never one with sfzs "1". A
                    // price already entered is not overwritten, and xj is recomputed only for
                    // lines that changed.
                    if (item.getDj() == 0 && !"1".equals(item.getSfzs())) {
                        item.setDj(substrate.getPsjg());
                        item.computeXj();
                    }
                    break;
                }
            }
        }
    }

    public final void deleteOnServer() {
        final Spxsdjbxx entity = (Spxsdjbxx) getConverter().getHeader();
        getView().showProgress("删除中...");
        // The header and all of its lines are removed on the server by document number. The local
        // database is not touched.
        NetUtils.checkServer(Spxsdjbxx.toDeleteSpxsdjbxxAndSpxsdmxxxAllSql(entity.getXsdh()), new SimpleCallback() {
            @Override
            public void onSuccess() {
                getView().hideProgress();
                getView().showConfirmDialog("删除成功", () -> {
                    // The screen closes only after the user dismisses the success dialog, and the
                    // list is marked changed so it reloads.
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

    public final void verify() {
        new Thread(() -> {
            Spxsdjbxx entity = (Spxsdjbxx) getConverter().getHeader();
            List<Spxsdmxxx> list = getConverter().getItems();
            try {
                StringBuilder sql = new StringBuilder();
                // The server's lines are first replaced with the current ones, so the audit
                // procedure checks exactly what the screen shows.
                sql.append(Spxsdmxxx.deleteSpxsdmxxxAllSql(entity.getXsdh()));
                for (Spxsdmxxx item: list)
                    sql.append(SqlUtils.buildInsertSql(Spxsdmxxx.class, item, "SPXSDMXXX"));
                // If the rewrite fails, the audit procedure is never called.
                if (!NetUtils.verifyServer(sql.toString()))
                    return;
                String result = NetUtils.postSql("6", "EXEC prc_CheckSPXS_0001 '" + entity.getXsdh() +
                        "','" + ServerConfig.loginUser.getYhmc() + "'|").body().string();
                String message = SqlUtils.parseValues(result).value;
                // The procedure returns "0" for success, "1" for an audit error, and "2" when the
                // document was already audited or does not exist. Any other value shows nothing.
                if ("2".equals(message)) {
                    getView().showMessageDialog("该销售单已通过审核或不存在");
                } else if ("1".equals(message)) {
                    getView().showMessageDialog("审核错误");
                } else if ("0".equals(message)) {
                    entity.setJsr(entity.getJsr() + ";审:" + ServerConfig.loginUser.getYhmc());
                    // On success the header moves to clzt "2", and ";审:" plus the user name is
                    // appended to jsr, in memory only.
                    entity.setClzt("2");
                    getView().showMessageDialog("审核成功");
                }
            } catch (Exception e) {
                Log.e("SellHandler", "verify4: ", e);
                getView().showError(e);
            }
        }).start();

    }
}
