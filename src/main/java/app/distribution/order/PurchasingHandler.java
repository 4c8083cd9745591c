/*
 * Drives an entry-document screen whose header (Shrkdjbxx) and detail rows (Shrkdmxxx) are held by
 * the adapter. The document is saved either to the local database or as one batched SQL script
 * posted to the server. Every slow step runs on a new Thread and sends UI changes back through
 * runOnUiThread, while the view's data-saved flag tracks unsaved edits. A header clzt of "0" marks
 * a document that exists only locally, so delete and the save methods branch on it. Auditing needs
 * saved data, a permission check and a server closing-date check, and then verify runs a server
 * procedure and acts on the result code it returns.
 */
package app.distribution.order;

import android.text.TextUtils;
import android.util.Log;

import com.ixtavio.distribution.activity.AddMaterialListActivity;
import com.ixtavio.distribution.bean.Values;
import com.ixtavio.distribution.db.entity.Htddmxxx;
import com.ixtavio.distribution.db.entity.Shrkdjbxx;
import com.ixtavio.distribution.db.entity.Shrkdmxxx;
import com.ixtavio.distribution.db.entity.Ycljbxx;

import app.adapter.HeaderListAdapter;
import app.baseui.BaseListActivity;
import app.baseui.DetailActivity;
import app.config.ServerConfig;
import app.config.SqlStatements;
import app.util.DateUtils;
import app.util.ListCallback;
import app.util.NetUtils;
import app.util.SimpleCallback;
import app.util.SqlUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class PurchasingHandler extends BasePresenter<Shrkdjbxx, Shrkdmxxx> {

    public PurchasingHandler(DetailActivity view, HeaderListAdapter<Shrkdjbxx, Shrkdmxxx> converter) {
        super(view, converter);
    }

    @Override
    public void onFabClick() {
        // The picker receives the current items and true, and its callback gets the chosen Ycljbxx
        // list. Rows are built and computeXj runs on a worker thread, so many items do not block
        // the UI thread; the adapter is changed on the UI thread afterwards.
        AddMaterialListActivity.start(getView(), list -> new Thread(() -> {
            List<Shrkdmxxx> details = new ArrayList<>();
            for (Ycljbxx item : list) {
                Shrkdmxxx d = Shrkdmxxx.createShrkdmxxx(item, item.getPrice(), item.getNum());
                d.computeXj();
                details.add(d);
            }
            getView().runOnUiThread(() -> {
                getConverter().addItems(details);
                // getItemCount is one past the last index, so the scroll brings the appended rows
                // into view. Marking the data unsaved makes saveOnline send the document and makes
                // audit refuse it until it is saved.
                getView().getRecyclerView().smoothScrollToPosition(getConverter().getItemCount());
                getView().setDataSaved(false);
            });
        }).start(), getConverter().getItems(), true);
    }

    /**
     * Refreshes the open document from the server by its rkdbh. The header is overwritten in
     * place, so the adapter keeps the same object, and then the rows are replaced. callback runs
     * on the UI thread whether loading succeeded or failed.
     */
    public void loadRemoteData(boolean showProgress, Callback2 callback) {
        Shrkdjbxx jbxx = getConverter().getHeader();
        if (showProgress) {
            getView().showProgress("加载中...");
        }
        new Thread(() -> {
            try {
                List<Shrkdjbxx> jbxes = NetUtils.fetchList(Shrkdjbxx.querySqlWithRkdbh(jbxx.getRkdbh()), Shrkdjbxx.class);
                // An empty header result leaves the local header untouched, but the rows are still
                // replaced with whatever the second query returns.
                if (jbxes.size() > 0) {
                    Shrkdjbxx.copyValues(jbxes.get(0), jbxx);
                }
                List<Shrkdmxxx> items = NetUtils.fetchList(Shrkdmxxx.querySqlWithRkdbh(jbxx.getRkdbh()), Shrkdmxxx.class);
                getView().runOnUiThread(() -> getConverter().replaceItems(items));
                getView().getRecyclerView().scheduleLayoutAnimation();
            } catch (Exception e) {
                Log.e("PurchasingHandler", "loadRemoteData: ", e);
                getView().showError(e);
            } finally {
                if (showProgress) {
                    getView().hideProgress();
                }
                if (callback != null) getView().runOnUiThread(callback::onComplete);
            }
        }).start();
    }

    @Override
    public void delete() {
        Shrkdjbxx jbxx = getConverter().getHeader();
        // State "0" documents exist only in the local database. An id of 0 means the document was
        // never stored, so nothing is deleted, but the list is still flagged as changed and the
        // screen closes.
        if ("0".equals(jbxx.getClzt())) {
            new Thread(() -> {
                if (jbxx.getId() != 0) {
                    getDatabase().getShrkdjbxxDao().delete(new Shrkdjbxx[]{jbxx});
                    getDatabase().getShrkdmxxxDao().deleteById(jbxx.getId());
                }
                BaseListActivity.markDataChanged();
                getView().finish();
            }).start();
        } else {
            // The one fixed user number skips this check; any other user is refused when sfty is
            // "1" or by73 is not "1". check and audit use the same shape with by190 and by102.
            if (!"RICHA".equals(ServerConfig.loginUser.getYhbh()) &&
                    ("1".equals(ServerConfig.loginUser.getSfty()) ||
                    !"1".equals(ServerConfig.loginUser.getBy73()))) {
                getView().showToast("您不具备删除业务单据权限");
                return;
            }
            getView().showChoiceDialog("你真的确定删除\n当前入库单所有信息吗?", "否", "是", () -> {
                // Header and rows are deleted by one script. When ysdh is set, the Htddmxxx update
                // for it is appended, so both run in a single checkServer call.
                String sql = Shrkdjbxx.toDeleteShrkdjbxxAndShrkdmxxxAllSql(jbxx.getRkdbh());
                if (!TextUtils.isEmpty(jbxx.getYsdh())) {
                    sql += Htddmxxx.updateHtddmxxx(jbxx.getYsdh());
                }
                NetUtils.checkServer(sql, new DeleteCallback(this));
            });
        }
    }

    public void loadLocalDetails(Callback2 callback) {
        new Thread(() -> {
            // Rows are looked up by the header's local id, so this only finds rows stored by
            // saveLocal under that same id.
            List<Shrkdmxxx> details = getDatabase().getShrkdmxxxDao().findById(getConverter().getHeader().getId());
            getView().runOnUiThread(() -> {
                getConverter().replaceItems(details);
                if (callback != null) callback.onComplete();
            });
        }).start();
    }

    public final void verify(Shrkdjbxx jbxx) {
        getView().showProgress("审核中...");
        new Thread(() -> {
            // Single quotes are doubled so each value stays inside its '...' literal, and the
            // trailing "|" ends each statement in the posted script. jsr gains the auditing user's
            // name, and the check procedure runs only after that update succeeds on the server.
            String rkdbh = quoteLiteral(jbxx.getRkdbh());
            String jsr = (jbxx.getJsr() + ";审:" + ServerConfig.loginUser.getYhmc()).replace("'", "''");
            String postSql = "UPDATE SHRKDJBXX SET JSR = '" + jsr + "' WHERE RKDBH = '" + rkdbh + "'|";
            String sql = "prc_CheckSHRK_0001 '" + rkdbh + "'|";
            try {

                if (NetUtils.verifyServer(postSql)) {
                    String result = NetUtils.postSql("6", sql).body().string();
                    String value = SqlUtils.parseValues(result).value;
                    // Result "1" reports failure and leaves the state unchanged. Results "0" and
                    // "2" both set clzt to "2" and mark the data saved. Any other value returns
                    // early without markDataChanged, although finally still hides the progress.
                    if ("1".equals(value)) {
                        getView().showToast("审核错误");
                    } else if ("0".equals(value)) {
                        jbxx.setClzt("2");
                        getView().setDataSaved(true);
                        getView().showToast("审核成功");
                    } else if ("2".equals(value)) {
                        jbxx.setClzt("2");
                        getView().setDataSaved(true);
                        getView().showToast("该采购单已通过审核或不存在");
                    } else {
                        return;
                    }
                    BaseListActivity.markDataChanged();
                }
            } catch (Exception e) {
                Log.e("PurchasingHandler", "verify2: ", e);
                getView().showError(e);
            } finally {
                getView().hideProgress();
            }

        }).start();
    }

    @Override
    public void saveLocal() {
        // Only state "0" documents are written locally; for any other state the method does
        // nothing after validation succeeds.
        if (!validate()) {
            return;
        }
        new Thread(() -> {
            Shrkdjbxx jbxx = getConverter().getHeader();
            List<Shrkdmxxx> details = getConverter().getItems();
            if ("0".equals(jbxx.getClzt())) {
                // insert returns the row id, which becomes each detail's foreign key. Rows already
                // stored under that id are deleted before the insert, so saving again does not
                // duplicate them.
                long id = getDatabase().getShrkdjbxxDao().insert(jbxx);
                jbxx.setId(id);
                for (Shrkdmxxx mxx : details) {
                    mxx.setShrkdjbxxId(id);
                }
                getDatabase().getShrkdmxxxDao().deleteById(id);
                getDatabase().getShrkdmxxxDao().insertAll(details);
                getView().setDataSaved(true);
                getView().showToast("本地保存成功");
                BaseListActivity.markDataChanged();
            }
        }).start();

    }

    @Override
    public void saveOnline() {
        if (!validate()) {
            return;
        }
        // The method works on a clone whose clzt is "1", so a failed save leaves the shown header
        // unchanged; copyValues brings the new values back only on success. Server documents with
        // no unsaved edits are skipped, while state "0" documents are always sent.
        Shrkdjbxx jbxx = getConverter().getHeader();
        Shrkdjbxx newJbxx = jbxx.clone();
        newJbxx.setClzt("1");
        List<Shrkdmxxx> details = getConverter().getItems();
        if (!"0".equals(jbxx.getClzt())) {
            if (getView().isDataSaved()) {
                getView().showToast("数据没有修改,不需要保存");
                return;
            }
        }
        new Thread(() -> {
            try {
                getView().showProgress("保存中...");
                StringBuilder sql = new StringBuilder();
                // Every online save appends the user's name to jsr, so repeated saves keep
                // lengthening it.
                newJbxx.setJsr(newJbxx.getJsr() + ";修:" + ServerConfig.loginUser.getYhmc());
                if (TextUtils.isEmpty(newJbxx.getRkdbh())) {
                    // A missing rkdbh is built by createRkdbh from the first value the server
                    // procedure returns, and djzjm defaults to that number when empty.
                    List<Values> vs = NetUtils.fetchList(SqlStatements.buildProcedureSql("SHRKDJBXX"), Values.class);
                    newJbxx.setRkdbh(Shrkdjbxx.createRkdbh(vs.get(0).value));
                    if (TextUtils.isEmpty(newJbxx.getDjzjm())) {
                        newJbxx.setDjzjm(newJbxx.getRkdbh());
                    }
                }
                List<Shrkdmxxx> noXhItems = new ArrayList<>();
                for (Shrkdmxxx item : details) {
                    if (TextUtils.isEmpty(item.getXh())) {
                        noXhItems.add(item);
                    }
                }
                // Rows without xh get consecutive numbers after the server's returned value. With
                // a value of 40 and three such rows, they get 41, 42 and 43, plus the new rkdbh.
                // Rows that already have an xh keep their xh and rkdbh. A non-numeric result
                // throws NumberFormatException, which the catch below reports.
                if (noXhItems.size() > 0) {
                    String sql2 = "EXEC prc_AADBPRK_001 'SHRKDMXXX', " + noXhItems.size() + "|";
                    String result = NetUtils.postSql("6", sql2).body().string();
                    int maxXh = Integer.valueOf(SqlUtils.parseValues(result).value);
                    for (int i = 0; i < noXhItems.size(); i++) {
                        Shrkdmxxx item = noXhItems.get(i);
                        item.setXh(String.valueOf(maxXh + i + 1));
                        item.setRkdbh(newJbxx.getRkdbh());
                    }
                }
                // The script deletes the existing header and rows for this rkdbh and then inserts
                // them all again, replacing the server copy whole. It then adds updateSjcgzje and
                // the optional Htddmxxx update.
                sql.append(Shrkdjbxx.toDeleteShrkdjbxxAndShrkdmxxxAllSql(newJbxx.getRkdbh()));
                sql.append(SqlUtils.buildInsertSql(Shrkdjbxx.class, newJbxx, "SHRKDJBXX"));
                for (Shrkdmxxx mxx : details) {
                    sql.append(SqlUtils.buildInsertSql(Shrkdmxxx.class, mxx, "SHRKDMXXX"));
                }
                sql.append(Shrkdjbxx.updateSjcgzje(newJbxx.getRkdbh()));
                if (!TextUtils.isEmpty(newJbxx.getYsdh())) {
                    sql.append(Htddmxxx.updateHtddmxxx(newJbxx.getYsdh()));
                }
                boolean result = NetUtils.verifyServer(sql.toString());
                if (result) {
                    Shrkdjbxx.copyValues(newJbxx, jbxx);
                    // Once the document is on the server, any local copy is removed by id, so it
                    // is not kept in both places.
                    if (newJbxx.getId() != 0) {
                        getDatabase().getShrkdmxxxDao().deleteById(newJbxx.getId());
                        getDatabase().getShrkdjbxxDao().delete(new Shrkdjbxx[]{newJbxx});
                    }
                    getView().setDataSaved(true);
                    getView().showToast("在线保存成功");
                    BaseListActivity.markDataChanged();
                } else {
                    getView().showToast("在线保存失败");
                }
            } catch (Exception e) {
                Log.e("PurchasingHandler", "onlineSave: ", e);
                getView().showError(e);
            } finally {
                getView().hideProgress();
            }
        }).start();
    }

    @Override
    public void check() {
        if (!"RICHA".equals(ServerConfig.loginUser.getYhbh()) &&
                ("1".equals(ServerConfig.loginUser.getSfty()) ||
                !"1".equals(ServerConfig.loginUser.getBy190()))) {
            getView().showToast("您不具备此功能的使用权限");
            return;
        }
        getView().showChoiceDialog("您确定要进行核对操作吗?", "否", "是", this::confirmCheck);
    }

    @Override
    public void audit() {
        Shrkdjbxx jbxx = getConverter().getHeader();
        if (!getView().isDataSaved()) {
            getView().showToast("数据有修改,请先进行保存");
            return;
        }
        if (!"RICHA".equals(ServerConfig.loginUser.getYhbh()) &&
                ("1".equals(ServerConfig.loginUser.getSfty()) ||
                !"1".equals(ServerConfig.loginUser.getBy102()))) {
            getView().showToast("您不具备此功能的使用权限");
            return;
        }
        getView().showProgress("加载中...");
        //检查最后结算日期
        String sql = "SELECT ISNULL(BY4,'2000-01-01') value FROM JGSZ WHERE BMBH='" + quoteLiteral(jbxx.getRkbmbh()) + "'|";
        NetUtils.fetchListAsync(sql, Values.class, new ListCallback<Values>() {
            @Override
            public void onError(Exception e) {
                getView().hideProgress();
                getView().showError(e);
            }

            @Override
            public void onSuccess(List<Values> list) {
                getView().hideProgress();
                DateTime time = DateUtils.parseDateTime(list.get(0).value);
                // Audit proceeds only when the closing date is strictly before sjgjrq. An entry
                // dated on the closing date itself is refused with that date shown.
                if (time.isBefore(jbxx.getSjgjrq())) {
                    getView().showChoiceDialog("审核后的单据无法进行修改\n您确定要审核该单据吗?", "取消", "确定",
                            () -> verifyDocument(PurchasingHandler.this, jbxx));
                } else {
                    getView().showToast(time.toString("yyyy-MM-dd") + " 已月结账\n审核失败");
                }
            }
        });

    }

    /**
     * Static entry point that audit's confirm dialog calls; it only forwards to verify on the
     * given handler.
     */
    public static void verifyDocument(PurchasingHandler handler, Shrkdjbxx jbxx) {
        handler.verify(jbxx);
    }

    /**
     * Doubles single quotes so the value can sit inside a '...' SQL literal. null stays null,
     * which string concatenation then turns into the text "null".
     */
    private static String quoteLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public final boolean validate() {
        // Checks run in order and only the first failing message is shown: missing entry date,
        // then sfzf "1" without a supplier name, then no rows. The method returns true only when
        // all three pass.
        Shrkdjbxx jbxx = getConverter().getHeader();
        List<Shrkdmxxx> items = getConverter().getItems();
        DateTime time = jbxx.getSjgjrq();
        if (time == null) {
            getView().showToast("请选择入库日期");
        } else if ("1".equals(jbxx.getSfzf()) && jbxx.getGysmc() == null) {
            getView().showToast("您选择了货款未支付,则必须选择供应商");
        } else if (items.size() == 0) {
            getView().showToast("没有明细信息,不能保存");
        } else {
            return true;
        }
        return false;
    }

    public final void confirmCheck() {
        Shrkdjbxx jbxx = getConverter().getHeader();
        getView().showProgress("核对中...");
        // Posts the header's own toPostSql through checkServer. On success it sets jbby1 to "1" on
        // the in-memory header only, without touching the data-saved flag or the list-changed
        // mark.
        NetUtils.checkServer(jbxx.toPostSql(), new SimpleCallback() {
            @Override
            public void onSuccess() {
                getView().hideProgress();
                jbxx.setJbby1("1");
                getView().showToast("核对成功");
            }

            @Override
            public void onError(Exception e) {
                getView().hideProgress();
                getView().showError(e);
            }
        });
    }
}
