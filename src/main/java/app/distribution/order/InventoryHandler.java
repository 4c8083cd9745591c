/*
 * Drives the stock-count bill screen, whose header is a Pcdjbxx and whose lines are Pcdmxxx items
 * held by the converter. Bills with clzt "0" live only in the local database. Online saving,
 * checking, approval and deletion go through SQL batches sent with NetUtils, where each statement
 * ends in "|". Network and database work runs on plain threads, and list updates are posted back
 * with runOnUiThread. Online saving runs saveOnline, then checkDuplicateToday, then onlineSave,
 * while approval runs audit, then checkClosingDate, then approve.
 */
package app.distribution.order;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ixtavio.distribution.activity.AddMaterialListActivity;
import com.ixtavio.distribution.bean.PrcBmdqkc013;
import com.ixtavio.distribution.bean.Values;
import com.ixtavio.distribution.db.entity.Pcdjbxx;
import com.ixtavio.distribution.db.entity.Pcdmxxx;
import com.ixtavio.distribution.db.entity.Ycljbxx;

import app.baseui.BaseListActivity;
import app.baseui.DetailActivity;
import app.adapter.HeaderListAdapter;
import app.config.ServerConfig;
import app.ui.dialog2.PromptDialogFragment;
import app.util.DateUtils;
import app.util.ListCallback;
import app.util.NetUtils;
import app.util.SimpleCallback;
import app.util.SqlUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * The converter's header object is shared by every method and is edited in place, so header
 * changes reach the screen without replacing the object.
 */
public class InventoryHandler extends BasePresenter<Pcdjbxx, Pcdmxxx> {
    private static final String TAG = "InventoryHandler";

    public InventoryHandler(DetailActivity view, HeaderListAdapter<Pcdjbxx, Pcdmxxx> converter) {
        super(view, converter);
    }

    /**
     * Opens the material picker with the current lines. Each picked Ycljbxx becomes a Pcdmxxx with
     * both chosen quantities and a computed pcxj. The lines are built on a worker thread and then
     * appended on the UI thread.
     */
    @Override
    public void onFabClick() {
        AddMaterialListActivity.start(getView(), result -> new Thread(() -> {
            List<Pcdmxxx> list = new ArrayList<>();
            for (Ycljbxx item : result) {
                Pcdmxxx pcdmxxx = Pcdmxxx.createPcdmxxx(getConverter().getHeader(), item, item.getNum1(), item.getNum2());
                pcdmxxx.computePcxj();
                list.add(pcdmxxx);
            }
            getView().runOnUiThread(() -> {
                getConverter().addItems(list);
                getView().getRecyclerView().smoothScrollToPosition(getConverter().getItemCount());
                // Marking the screen unsaved lets saveLocal and the unchanged-data checks go ahead
                // after lines are added.
                getView().setDataSaved(false);
            });
        }).start(), getConverter().getItems(), false);
    }

    /**
     * Removes the bill on the server in one batch: the header and lines keyed by PCDBH, plus the
     * PCDCBJ rows whose THDBH equals the same number. The callback repeats what DeleteCallback
     * does.
     */
    public final void deleteBill(String PCDBH) {
        getView().showProgress("删除中...");
        String sqlDeletePcdjbxx = "DELETE FROM PCDJBXX WHERE PCDBH = '" + PCDBH + "'";
        String sqlDeletePcdmxxx = "DELETE FROM PCDMXXX WHERE PCDBH = '" + PCDBH + "'";
        String sqlDeletePcdcbj = "DELETE FROM PCDCBJ WHERE THDBH = '" + PCDBH + "'";
        // Every statement keeps its own trailing "|", the separator that all batches in this class
        // end with.
        String delete = sqlDeletePcdjbxx + "|" + sqlDeletePcdmxxx + "|" + sqlDeletePcdcbj + "|";
        NetUtils.checkServer(delete, new SimpleCallback() {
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
     * Refreshes the header and lines from the server using the header's pcdbh. The callback runs
     * on the UI thread after both success and failure. Progress is hidden only when this call
     * showed it.
     */
    public void loadRemoteData(boolean showProgress, Callback2 callback) {
        Pcdjbxx pcdjbxx = getConverter().getHeader();
        if (showProgress) {
            getView().showProgress("加载中...");
        }
        new Thread(() -> {
            try {
                //fetch主信息
                List<Pcdjbxx> listPcdjbxx = NetUtils.fetchList(Pcdjbxx.querySqlWithPcdbh(pcdjbxx.getPcdbh()),
                        Pcdjbxx.class);
                // With no matching remote header, the local header stays as it is. Lines are still
                // fetched and replace the displayed ones, so an unknown number yields an empty
                // list.
                if (listPcdjbxx.size() > 0) {
                    Pcdjbxx remote = listPcdjbxx.get(0);
                    // Pcdjbxx.copyValues gets the fetched header first and the converter's own
                    // header second, so the screen keeps the same instance.
                    Pcdjbxx.copyValues(remote, pcdjbxx);
                }
                //fetch明细
                List<Pcdmxxx> pcdmxxxes = NetUtils.fetchList(Pcdmxxx.querySqlWithPcdbh(pcdjbxx.getPcdbh()), Pcdmxxx.class);
                getView().runOnUiThread(() -> getConverter().replaceItems(pcdmxxxes));
            } catch (Exception e) {
                Log.e(TAG, "loadRemoteData: ", e);
                getView().showError(e);
            } finally {
                if (showProgress) {
                    getView().hideProgress();
                }
                if (callback != null) {
                    getView().runOnUiThread(callback::onComplete);
                }
            }
        }).start();
    }

    /**
     * A bill with clzt "0" is removed from the local database only, with no confirmation or server
     * call. Any other status needs delete rights and a confirmation before deleteBill runs.
     */
    @Override
    public void delete() {
        Pcdjbxx pcdjbxx = getConverter().getHeader();
        if ("0".equals(pcdjbxx.getClzt())) {//未审核
            new Thread(() -> {
                // An id of 0 means saveLocal never inserted the bill, so there is nothing local to
                // remove and the screen just closes.
                if (pcdjbxx.getId() != 0) {//仅删除本地已保存的单据
                    getDatabase().getPcdjbxxDao().delete(pcdjbxx);
                    getDatabase().getPcdmxxxDao().deleteByPcdjbxxId(pcdjbxx.getId());
                }
                BaseListActivity.markDataChanged();
                getView().finish();
            }).start();
        } else {
            // Rights are checked in this order: SUPERUSER always passes, a user with sfty "1" is
            // refused, and anyone else needs by73 equal to "1".
            if ("SUPERUSER".equals(ServerConfig.loginUser.getYhbh())) {
                //allow
            } else if ("1".equals(ServerConfig.loginUser.getSfty())) {//0启用,1停用
                getView().showMessageDialog("您不具备删除业务单据权限");
                return;
            } else if (!"1".equals(ServerConfig.loginUser.getBy73())) {
                getView().showMessageDialog("您不具备删除业务单据权限");
                return;
            }
            getView().showChoiceDialog("你真的确认删除当前盘点单所有信息吗?", "否", "是", () -> {
                deleteBill(pcdjbxx.getPcdbh());
            });

        }
    }

    /**
     * Loads the lines stored under the header's local id off the main thread. The callback, if
     * given, runs on the UI thread only after the list has been replaced.
     */
    public void loadLocalDetails(Callback2 callback) {
        new Thread(() -> {
            final List<Pcdmxxx> list = getDatabase().getPcdmxxxDao().queryByPcdjbxxId(getConverter().getHeader().getId());
            getView().runOnUiThread(() -> {
                getConverter().replaceItems(list);
                if (callback != null) {
                    callback.onComplete();
                }
            });
        }).start();
    }

    /**
     * Writes the whole bill to the server, working on a clone of the header. Only pcdbh, djzjm,
     * jsr and clzt are copied back to the displayed header, and only after the server accepts the
     * batch, so a failed save leaves it untouched. With autoMerge, the header values of pcdjbxx2
     * and the server's lines for that bill are folded in first.
     */
    public final void onlineSave(boolean autoMerge, Pcdjbxx pcdjbxx2) {
        getView().showProgress("保存中...");
        new Thread(() -> {
            try {
                Pcdjbxx pcdjbxxServer = getConverter().getHeader();
                Pcdjbxx pcdjbxxBackup = pcdjbxxServer.clone();
                //界面上的数据
                List<Pcdmxxx> itemsBackup = getConverter().getItems();
                List<Pcdmxxx> items = itemsBackup;
                if (autoMerge) {
                    //merge
                    Pcdjbxx.copyValues(pcdjbxx2, pcdjbxxBackup);
                    //从服务器上获取对应的数据
                    List<Pcdmxxx> itemsOnServer = NetUtils.fetchList(Pcdmxxx.querySqlWithPcdbh(pcdjbxxBackup.getPcdbh()), Pcdmxxx.class);
                    List<Pcdmxxx> list = new ArrayList<>();
                    // Server lines come first, so when a line exists on both sides the server's
                    // object is kept along with its xh. Two lines count as the same when
                    // Pcdmxxx.equals says so.
                    list.addAll(itemsOnServer);
                    list.addAll(itemsBackup);
                    List<Pcdmxxx> distinct = new ArrayList<>();
                    for (Pcdmxxx p : list) {
                        if (distinct.contains(p)) {
                            // A duplicate adds its zxsl and lspcsl into the kept line, and pcxj is
                            // recomputed. For example, server zxsl 3 and lspcsl 1 plus screen zxsl
                            // 2 and lspcsl 0 give one line with zxsl 5 and lspcsl 1.
                            distinct.get(distinct.indexOf(p)).setZxsl(distinct.get(distinct.indexOf(p)).getZxsl() + p.getZxsl());
                            distinct.get(distinct.indexOf(p)).setLspcsl(distinct.get(distinct.indexOf(p)).getLspcsl() + p.getLspcsl());
                            distinct.get(distinct.indexOf(p)).computePcxj();
                        } else {
                            distinct.add(p);
                        }
                    }
                    items = new ArrayList<>(distinct);
                }
                //计算库存
                List<PrcBmdqkc013> prcBmKcs = NetUtils.fetchList("EXEC prc_bmdqkc_013 '@" + pcdjbxxBackup.getPcbmbh() +
                        "@' , '2050-01-01', ''|", PrcBmdqkc013.class);
                //赋值
                for (Pcdmxxx p : items) {
                    // Each line takes dqkcsl and ckjg from the first stock row with the same
                    // yclbh, then cesl and pcxj are recomputed in that order. A line with no
                    // matching stock row keeps its previous values.
                    for (PrcBmdqkc013 k : prcBmKcs) {
                        if (p.getYclbh().equals(k.getYclbh())) {
                            p.setYykcsl(k.getDqkcsl());
                            p.setCkjg(k.getCkjg());
                            p.computeCesl();
                            p.computePcxj();
                            break;
                        }
                    }
                }
                // A bill with no number gets one from prc_AADBPRK_001, formatted as PCD.<today as
                // yyyyMMdd>.<value>, so a returned 7 ends the number in ".7". djzjm receives the
                // same string.
                if (TextUtils.isEmpty(pcdjbxxBackup.getPcdbh())) {
                    String response2 = NetUtils.postSql("6", "EXEC prc_AADBPRK_001 'PCDJBXX', '1'|").body().string();
                    String value = SqlUtils.parseValues(response2).value;
                    String bhValue = "PCD." + new LocalDate().toString("yyyyMMdd") + "." + value;
                    pcdjbxxBackup.setPcdbh(bhValue);
                    pcdjbxxBackup.setDjzjm(bhValue);
                }
                // Only lines without xh need keys, so lines already on the server, including those
                // kept by the merge, retain theirs.
                List<Pcdmxxx> needPks = new ArrayList<>();
                for (Pcdmxxx p : items) {
                    if (TextUtils.isEmpty(p.getXh())) {
                        needPks.add(p);
                    }
                }
                if (needPks.size() > 0) {
                    String response = NetUtils.postSql("6", "EXEC prc_AADBPRK_001 'PCDMXXX', '" + needPks.size() + "'|").body().string();
                    String value = SqlUtils.parseValues(response).value;
                    for (int i = 0; i < needPks.size(); i++) {
                        Pcdmxxx p = needPks.get(i);
                        //明细行号从服务器返回的起始值依次递增
                        p.setXh(String.valueOf(Integer.valueOf(value) + i + 99999 + 1));
                        p.setPcdbh(pcdjbxxBackup.getPcdbh());
                    }
                }
                // The current user's name is appended to jsr on every online save, so repeated
                // saves keep extending it.
                pcdjbxxBackup.setJsr(pcdjbxxBackup.getJsr() + ";修:" + ServerConfig.loginUser.getYhmc());
                //审核状态：1-录入单据；2-审核单据。
                pcdjbxxBackup.setClzt("1");
                StringBuilder sql = new StringBuilder();
                // The batch first deletes the header and all lines for this number, then inserts
                // the current ones. The server copy is therefore replaced as a whole rather than
                // updated row by row.
                sql.append(Pcdjbxx.toDeletePcdjbxxAndPcdmxxxAll(pcdjbxxBackup.getPcdbh()));
                sql.append(SqlUtils.buildInsertSql(Pcdjbxx.class, pcdjbxxBackup, "PCDJBXX"));


                for (Pcdmxxx p : items) {
                    sql.append(SqlUtils.buildInsertSql(Pcdmxxx.class, p, "PCDMXXX"));
                }

                // When verifyServer returns false, nothing is copied back and no message is shown;
                // the finally block still hides progress.
                boolean ok = NetUtils.verifyServer(sql.toString());
                if (ok) {
                    pcdjbxxServer.setPcdbh(pcdjbxxBackup.getPcdbh());
                    pcdjbxxServer.setDjzjm(pcdjbxxBackup.getDjzjm());
                    pcdjbxxServer.setJsr(pcdjbxxBackup.getJsr());
                    pcdjbxxServer.setClzt(pcdjbxxBackup.getClzt());

                    if (autoMerge) {
                        final List<Pcdmxxx> savedItems = items;
                        getView().runOnUiThread(() -> {
                            getConverter().replaceItems(savedItems);
                        });
                    }
                    // A bill that was also saved locally has its local header and lines deleted
                    // once the server copy exists.
                    if (pcdjbxxServer.getId() != 0) {
                        //当服务器上更新成功时,删除本地的数据
                        getDatabase().getPcdjbxxDao().delete(pcdjbxxServer);
                        getDatabase().getPcdmxxxDao().deleteByPcdjbxxId(pcdjbxxServer.getId());
                    }
                    getView().setDataSaved(true);
                    getView().showMessageDialog("在线保存成功");
                    BaseListActivity.markDataChanged();
                }
            } catch (Exception e) {
                Log.e(TAG, "onlineSave: ", e);
                getView().showError(e);
            } finally {
                getView().hideProgress();
            }
        }).start();
    }

    /**
     * Stores a bill with clzt "0" in the local database. An empty line list or unchanged data is
     * refused, and for any other status the worker thread does nothing.
     */
    @Override
    public void saveLocal() {
        Pcdjbxx pcdjbxx = getConverter().getHeader();
        final List<Pcdmxxx> list = getConverter().getItems();
        if (list.size() == 0) {
            getView().showToast("没有明细信息,不能保存");
            return;
        }
        if (getView().isDataSaved()) {
            getView().showToast("数据没有修改,不需要保存");
            return;
        }
        new Thread(() -> {
            if ("0".equals(pcdjbxx.getClzt())) {//未审核
                //保存为未完成
                final long headerId = getDatabase().getPcdjbxxDao().insert(pcdjbxx);
                pcdjbxx.setId(headerId);
                for (Pcdmxxx item : list) {
                    item.setPcdjbxxId(headerId);
                }
                // Old lines under the id are cleared before inserting, so a repeated local save
                // does not duplicate them.
                getDatabase().getPcdmxxxDao().deleteByPcdjbxxId(headerId);
                getDatabase().getPcdmxxxDao().insertAll(list);
                getView().setDataSaved(true);
                getView().showMessageDialog("本地保存成功");
                BaseListActivity.markDataChanged();
            }
        }).start();
    }

    /**
     * Starts the online save chain. It stops when prc_CheckStore_002 reports other pending bills
     * for the department and date, and otherwise hands over to checkDuplicateToday.
     */
    @Override
    public void saveOnline() {
        final Pcdjbxx pcdjbxx = getConverter().getHeader();
        final List<Pcdmxxx> list = getConverter().getItems();
        if (list.size() == 0) {
            getView().showToast("没有明细信息,不能保存");
            return;
        }
        // The unchanged-data check is skipped for clzt "0": a local save also marks the data as
        // saved, yet such a bill has never reached the server.
        if (!"0".equals(pcdjbxx.getClzt())) {
            if (getView().isDataSaved()) {
                getView().showToast("数据没有修改,不需要保存");
                return;
            }
        }
        new Thread(() -> {
            try {
                getView().showProgress("查询中...");
                //库位部门编号,单据日期
                String sql = "exec prc_CheckStore_002 '" + pcdjbxx.getPcbmbh() + "','" +
                        pcdjbxx.getPcrq().toLocalDate().toString() + "'|";

                String response = NetUtils.postSql("6", sql).body().string();
                //修正数据结构出错
                response = response.replaceFirst("\"\"", "\"value\"");
                Gson gson = new Gson();
                Values[] values = gson.fromJson(response, Values[].class);
                //判断value是否有值
                if (!TextUtils.isEmpty(values[0].value)) {
                    //多条记录以|分隔
                    String value = values[0].value;
                    // Entries are split on "|", and those containing 部门盘存 are ignored; any other
                    // entry blocks the save. For example, "A|部门盘存 B|C" leaves warnings A and C,
                    // and checkDuplicateToday is then skipped.
                    String[] natures = value.split("\\|");
                    List<String> warnings = new ArrayList<>();
                    StringBuilder warningBuilder = new StringBuilder();
                    for (String nature : natures) {
                        if (!nature.contains("部门盘存")) {
                            warnings.add(nature);
                            warningBuilder.append(nature);
                            warningBuilder.append("\n");
                        }
                    }
                    if (warnings.size() > 0) {
                        getView().runOnUiThread(() -> {
                            getView().hideProgress();
                            PromptDialogFragment dialog = PromptDialogFragment.newInstance("提示",
                                    "有未审核单据:\n" + warningBuilder.toString() + "\n因此无法进行盘存");
                            dialog.show(getView().getSupportFragmentManager(), null);
                        });
                        return;
                    }
                    getView().hideProgress();
                } else {
                    //看不见进度框，隐藏之
                    getView().hideProgress();
                }
                checkDuplicateToday();
            } catch (Exception e) {
                Log.e(TAG, "check: ", e);
                getView().showError(e);
            }
        }).start();
    }

    /**
     * SUPERUSER passes, sfty "1" is refused, and others need by190 equal to "1". After the user
     * confirms, markChecked runs.
     */
    @Override
    public void check() {
        if ("SUPERUSER".equals(ServerConfig.loginUser.getYhbh())) {
            //allow
        } else if ("1".equals(ServerConfig.loginUser.getSfty())) {//0启用,1停用
            getView().showMessageDialog("您不具备此功能的使用权限");
            return;
        } else if ("1".equals(ServerConfig.loginUser.getBy190())) {
            //allow
        } else {
            getView().showMessageDialog("您不具备此功能的使用权限");
            return;
        }
        getView().showChoiceDialog("您确定要进行核对操作吗?", "否", "是", this::markChecked);
    }

    /**
     * Approval needs saved data first. The user must then be SUPERUSER, or have by130 equal to "1"
     * without sfty "1", before checkClosingDate runs.
     */
    @Override
    public void audit() {
        //未保存则提示先保存
        if (!getView().isDataSaved()) {
            //显示提示信息
            getView().showMessageDialog("数据有修改,请先进行保存");
            return;
        }
        if ("SUPERUSER".equals(ServerConfig.loginUser.getYhbh())) {
            //allow
        } else if ("1".equals(ServerConfig.loginUser.getSfty())) {//0启用,1停用
            getView().showMessageDialog("您不具备此功能的使用权限");
            return;
        } else if ("1".equals(ServerConfig.loginUser.getBy130())) {
            //allow
        } else {
            getView().showMessageDialog("您不具备此功能的使用权限");
            return;
        }
        checkClosingDate();
    }


    /**
     * Finds bills with the same department and date on the server and picks the save mode from
     * their count. None means save as new, and a single bill with this number is overwritten.
     */
    public final void checkDuplicateToday() {
        Pcdjbxx current = getConverter().getHeader();
        String sql = Pcdjbxx.querySqlWithPCBMBHAndPcrq(current.getPcbmbh(),
                current.getPcrq().toLocalDate().toString());
        getView().showProgress("加载中...");
        NetUtils.fetchListAsync(sql, Pcdjbxx.class, new ListCallback<Pcdjbxx>() {
            @Override
            public void onError(Exception e) {
                getView().hideProgress();
                getView().showError(e);
            }

            @Override
            public void onSuccess(List<Pcdjbxx> result) {
                getView().hideProgress();
                if (result.size() == 0) {//保存为新的订单
                    onlineSave(false, null);
                } else if (result.size() == 1) {//只有1条
                    Pcdjbxx pcdjbxx2 = result.get(0);
                    // A new bill has no pcdbh yet, so equals returns false and the found bill is
                    // treated as a different one.
                    if (pcdjbxx2.getPcdbh().equals(current.getPcdbh())) {
                        //覆盖服务器上的同一份单据
                        onlineSave(false, null);
                    } else {
                        // A different bill blocks the save if its jbby3 is "1" (what markChecked
                        // writes) or its clzt is "2" (what approve sets); jbby3 is tested first.
                        // Otherwise the user is asked whether to merge, and two or more bills are
                        // refused outright.
                        if ("1".equals(pcdjbxx2.getJbby3())) {
                            getView().showMessageDialog("已存在今天开例的(已核对)盘存单\n无法进行当前操作");
                        } else {
                            if ("2".equals(pcdjbxx2.getClzt())) {
                                getView().showMessageDialog("已存在今天开例的(已审核)盘存单\n无法进行当前操作");
                            } else {
                                PromptDialogFragment dialog = PromptDialogFragment.newInstance("提示",
                                        "已存在今天开例的盘存单\n是否进行合并操作?", "否", "是");
                                dialog.show(getView().getSupportFragmentManager(), null);
                                // The dialog's cancel callback starts a merging onlineSave with
                                // the found bill, whose header values and lines are folded into
                                // this one.
                                dialog.setCancelCallback(() -> {
                                    onlineSave(true, pcdjbxx2);
                                });
                            }
                        }
                    }
                } else {
                    getView().showMessageDialog("今天开例的盘存单数量超过2单\n无法进行当前操作");
                }
            }
        });
    }


    /**
     * Sets JBBY3 to "1" on the server for this number and, on success, mirrors it on the local
     * header. checkDuplicateToday refuses to merge into such a bill.
     */
    public final void markChecked() {
        Pcdjbxx pcdjbxx = getConverter().getHeader();
        getView().showProgress("核对中...");
        String sql2 = "UPDATE PCDJBXX " +
                "SET JBBY3='1' " +
                "WHERE PCDBH ='" + pcdjbxx.getPcdbh() + "'|";
        NetUtils.checkServer(sql2, new SimpleCallback() {
            @Override
            public void onSuccess() {
                getView().hideProgress();
                pcdjbxx.setJbby3("1");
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
     * Runs prc_CheckPCD_0001 with the bill number and user name. A returned value of "1" counts as
     * success: the local header then gets the approver appended to jsr and clzt "2". Any other
     * reply is shown raw.
     */
    public final void approve() {
        new Thread(() -> {
            try {
                Pcdjbxx newPcdjbxx = getConverter().getHeader();
                String sql3 = "EXEC prc_CheckPCD_0001'" + newPcdjbxx.getPcdbh() +
                        "','" + ServerConfig.loginUser.getYhmc() + "'|";

                String sd = NetUtils.postSql("6", sql3).body().string();
                String value = SqlUtils.parseValues(sd).value;
                if ("1".equals(value)) {
                    //审核人：添加提交人和审核人
                    newPcdjbxx.setJsr(newPcdjbxx.getJsr() + ";审:" + ServerConfig.loginUser.getYhmc());
                    //审核状态：1-录入单据；2-审核单据。
                    newPcdjbxx.setClzt("2");
                    getView().showMessageDialog("审核成功");
                } else {
                    getView().showMessageDialog("错误: " + sd);
                }

            } catch (Exception e) {
                Log.e(TAG, "verify3: ", e);
                getView().showError(e);
            }
        }).start();
    }

    /**
     * Reads the department's BY4 from JGSZ and refuses approval when it lies after the bill date.
     * isAfter is strict, so a date equal to pcrq still passes to the confirmation that calls
     * approve.
     */
    public final void checkClosingDate() {
        /*通过本库位部门月结日期判断,单据日期不早于月结日期才可以审核,
        否则提示"XX年XX月已月结账户,审核失败"*/
        new Thread(() -> {
            try {
                final Pcdjbxx pcdjbxx = getConverter().getHeader();
                // ISNULL substitutes a fixed value for a missing BY4, so parsing never sees null.
                // If no row comes back at all, get(0) throws into the catch.
                String sql = "SELECT ISNULL(BY4,'2000-01-01') value FROM JGSZ WHERE BMBH='" + pcdjbxx.getPcbmbh() + "'|";
                List<Values> dates = NetUtils.fetchList(sql, Values.class);
                DateTime closingDate = DateUtils.parseDateTime(dates.get(0).value);
                if (closingDate.isAfter(pcdjbxx.getPcrq())) {
                    getView().showMessageDialog(closingDate.toLocalDate().toString() + " 已月结账\n审核失败");
                } else {
                    getView().showChoiceDialog("审核后的单据无法进行修改\n您确定要审核该单据吗?", "取消", "确定", this::approve);
                }
            } catch (Exception e) {
                Log.e(TAG, "verify2: ", e);
                getView().showError(e);
            }
        }).start();
    }

}
