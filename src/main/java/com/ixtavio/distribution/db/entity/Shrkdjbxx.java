/*
 * Holds one row of the SHRKDJBXX table as an observable object for Android data binding, and
 * builds SQL statement strings that read, page, delete and update rows of that table and of
 * SHRKDMXXX. Each setter stores its field and calls notifyPropertyChanged with a fixed binding id.
 * setClzt and setJbby1 also re-notify the derived editable flag and status text, and call the
 * registered Notifier. The static builders pass string values through escapeSqlLiteral, use T-SQL
 * forms such as TOP and ISNULL, and end every statement with '|'.
 */
package com.ixtavio.distribution.db.entity;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import app.annotation.Bindable;
import app.callback.Notifier;

import com.ixtavio.distribution.bean.GodownEntrySearchData;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Implements Cloneable so that clone() can use Object.clone, and Serializable so that instances
 * can be serialized with their fields.
 */
public class Shrkdjbxx extends BaseObservable implements Serializable, Cloneable {
    @Bindable
    public float sjcgzje;
    @Bindable
    public DateTime sjgjrq;
    @Bindable
    public String ysdh;
    @Bindable
    public String kfxh;
    @Bindable
    public String kfyy;
    @Bindable
    public float kcfs;
    @Bindable
    public String clzt;
    @Bindable
    public String gysbh;
    @Bindable
    public String gysmc;
    @Bindable
    public String jsr;
    @Bindable
    public String sfzf;
    @Bindable
    public String bmbh;
    @Bindable
    public String rkbmbh;
    @Bindable
    public String rkbmmc;
    @Bindable
    public String djzjm;
    @Bindable
    public String jbby1;
    @Bindable
    public String jbby2;
    @Bindable
    public String jbby3;
    @Bindable
    public float jbby4;
    @Bindable
    public DateTime jbby5;

    @Bindable
    public String rkdbh;
    public long id;
    public String dlbh;

    /**
     * Called from setEditable each time clzt or jbby1 changes. It can be set directly or through
     * setOnEditStatusChangeListener.
     */
    public Notifier mOnEditStatusChangeListener;

    /**
     * Makes a shallow copy: the DateTime fields and the listener are shared with the original. The
     * catch path returns null, but the class implements Cloneable, so Object.clone does not throw
     * here.
     */
    @Override
    public Shrkdjbxx clone() {
        Shrkdjbxx o = null;
        try {
            o = (Shrkdjbxx) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    // Doubles single quotes so the value can sit inside a quoted SQL literal
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public static String queryClzt2SqlWithAdmin(GodownEntrySearchData condition) {
        // A null or empty code becomes "", so the filter reads LIKE '%%' and matches every row.
        // ISNULL turns a NULL DJZJM into '' so those rows match too.
        String djzjm = !TextUtils.isEmpty(condition.getDjzjm()) ? escapeSqlLiteral(condition.getDjzjm()) : "";

        String rksj1 = condition.getRksj1().toLocalDate().toString();
        // The end date is moved one day ahead because BETWEEN compares against midnight. An end
        // date D becomes D+1 at 00:00, so times later on day D are still included. Both dates must
        // be non-null, or toLocalDate throws.
        String rksj2 = condition.getRksj2().toLocalDate().plusDays(1).toString();
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT rkdbh, sjcgzje, sjgjrq, ysdh, kfxh, kfyy, kcfs, clzt, gysbh, ");
        sql.append("gysmc, jsr, sfzf, bmbh, rkbmbh, rkbmmc, djzjm, jbby1, jbby2, jbby3, jbby4, jbby5 ");
        sql.append("FROM SHRKDJBXX ");
        sql.append("WHERE ISNULL(DJZJM, '') LIKE '%" + djzjm + "%' AND SJGJRQ BETWEEN '" + rksj1 + "' AND '" + rksj2 + "' ");

        if (condition.getDepartment() != null) {
            // Wraps the single department number in a one-value IN list. String.valueOf turns a
            // null number into the text null.
            sql.append("AND rkbmbh IN ('" + escapeSqlLiteral(String.valueOf(condition.getDepartment().getNumber())) + "') ");
        }
        if (condition.getGysjbxx() != null) {
            sql.append("AND GYSBH = '" + escapeSqlLiteral(String.valueOf(condition.getGysjbxx().getGysbh())) + "' ");
        }
        // Only rows with clzt '2' are returned. getStatus shows these as 已审核 unless jbby1 is "1".
        sql.append("AND clzt = '2' ");
        // The trailing '|' ends the statement, matching the two-statement string built by
        // toDeleteShrkdjbxxAndShrkdmxxxAllSql.
        sql.append("ORDER BY sjgjrq DESC|");
        return sql.toString();
    }

    /**
     * Builds the same filters as queryClzt2SqlWithAdmin and also limits rkbmbh to departmentIds.
     * When a department is also chosen, a row must satisfy both IN lists.
     */
    public static String queryClzt2SqlWithUser(List<String> departmentIds, GodownEntrySearchData condition) {
        String djzjm = !TextUtils.isEmpty(condition.getDjzjm()) ? escapeSqlLiteral(condition.getDjzjm()) : "";
        String rksj1 = condition.getRksj1().toLocalDate().toString();
        String rksj2 = condition.getRksj2().toLocalDate().plusDays(1).toString();
        // Builds a quoted list: ["01","02"] becomes " ('01','02') ". An empty list produces " ()
        // ".
        String ids = " (";
        for (int i = 0; i < departmentIds.size(); i++) {
            ids += "'" + escapeSqlLiteral(departmentIds.get(i)) + "'";
            if (i != departmentIds.size() - 1) {
                ids += ",";
            }
        }
        ids += ") ";
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT rkdbh, sjcgzje, sjgjrq, ysdh, kfxh, kfyy, kcfs, clzt, gysbh, ");
        sql.append("gysmc, jsr, sfzf, bmbh, rkbmbh, rkbmmc, djzjm, jbby1, jbby2, jbby3, jbby4, jbby5 ");
        sql.append("FROM SHRKDJBXX ");
        sql.append("WHERE ISNULL(DJZJM, '') LIKE '%" + djzjm + "%' AND SJGJRQ BETWEEN '" + rksj1 + "' AND '" + rksj2 + "' ");

        if (condition.getDepartment() != null) {
            sql.append("AND rkbmbh IN ('" + escapeSqlLiteral(String.valueOf(condition.getDepartment().getNumber())) + "') ");
        }
        if (condition.getGysjbxx() != null) {
            sql.append("AND GYSBH = '" + escapeSqlLiteral(String.valueOf(condition.getGysjbxx().getGysbh())) + "' ");
        }
        sql.append("AND rkbmbh IN " + ids + " ");
        sql.append("AND clzt = '2' ");
        sql.append("ORDER BY sjgjrq DESC|");
        return sql.toString();
    }

    /**
     * Pages ten rows at a time. The subquery takes the first skip keys in the same order, and the
     * outer query excludes them and takes the next ten. For example, skip=20 returns rows 21 to
     * 30, and skip=0 makes the subquery empty, which gives the first page. rkdbh desc breaks ties
     * on equal sjgjrq so that pages do not overlap.
     */
    public static String querySqlWithAdmin(int skip) {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT TOP 10 rkdbh, sjcgzje, sjgjrq, ysdh, kfxh, kfyy, kcfs, clzt, gysbh, gysmc, jsr, ");
        sql.append("sfzf, bmbh, rkbmbh, rkbmmc, djzjm, jbby1, jbby2, jbby3, jbby4, jbby5 FROM SHRKDJBXX ");
        sql.append("WHERE rkdbh NOT IN (SELECT TOP ").append(skip);
        sql.append(" rkdbh FROM SHRKDJBXX ORDER BY sjgjrq DESC, rkdbh desc) ORDER BY sjgjrq DESC, rkdbh desc|");
        return sql.toString();
    }

    /**
     * Applies the department list in both the subquery and the outer query. This way the skipped
     * rows are counted within the same filtered set as the page.
     */
    public static String querySqlWithUser(List<String> departmentIds, int skip) {
        StringBuilder sql = new StringBuilder();
        String ids = " (";
        for (int i = 0; i < departmentIds.size(); i++) {
            ids += "'" + escapeSqlLiteral(departmentIds.get(i)) + "'";
            if (i != departmentIds.size() - 1) {
                ids += ",";
            }
        }
        ids += ") ";
        sql.append("SELECT TOP 10 rkdbh, sjcgzje, sjgjrq, ysdh, kfxh, kfyy, kcfs, clzt, gysbh, gysmc, jsr, ");
        sql.append("sfzf, bmbh, rkbmbh, rkbmmc, djzjm, jbby1, jbby2, jbby3, jbby4, jbby5 FROM SHRKDJBXX ");
        sql.append("WHERE rkdbh NOT IN (SELECT TOP ").append(skip);
        // ids already ends with a space, so ORDER BY can be appended right after it.
        sql.append(" rkdbh FROM SHRKDJBXX WHERE rkbmbh IN ").append(ids).append(" ORDER BY sjgjrq DESC, rkdbh desc) AND rkbmbh IN ").append(ids).append("ORDER BY sjgjrq DESC, rkdbh desc|");
        return sql.toString();
    }

    /**
     * Selects the single header row whose RKDBH matches the escaped key.
     */
    public static String querySqlWithRkdbh(String rkdbh) {
        StringBuilder sql = new StringBuilder();
        sql.append("select rkdbh, sjcgzje, sjgjrq, ysdh, kfxh, kfyy, kcfs, clzt, gysbh, gysmc, jsr, ");
        sql.append("sfzf, bmbh, rkbmbh, rkbmmc, djzjm, jbby1, jbby2, jbby3, jbby4, jbby5 from shrkdjbxx ");
        sql.append("where RKDBH = ").append("'").append(escapeSqlLiteral(rkdbh)).append("'|");
        return sql.toString();
    }

    /**
     * Joins a prefix, today's date and str. With str "001" this gives RKD.yyyyMMdd.001 with
     * today's digits. LocalDate.now() uses the default time zone.
     */
    public static String createRkdbh(String str) {
        String dateStr = LocalDate.now().toString("yyyyMMdd");
        return "RKD." + dateStr + "." + str;
    }


    /**
     * Returns two statements joined by '|': the header row first, then every SHRKDMXXX row with
     * the same rkdbh.
     */
    public static String toDeleteShrkdjbxxAndShrkdmxxxAllSql(String rkdbh) {
        String escaped = escapeSqlLiteral(rkdbh);
        return "delete from SHRKDJBXX where rkdbh = '" + escaped + "'|" +
                "delete from SHRKDMXXX where rkdbh = '" + escaped + "'|";
    }

    /**
     * Sets SJCGZJE to the sum of XJ over the matching SHRKDMXXX rows. With no such rows, SUM
     * yields NULL.
     */
    public static String updateSjcgzje(String rkdbh) {
        String escaped = escapeSqlLiteral(rkdbh);
        return "UPDATE SHRKDJBXX SET SJCGZJE = (SELECT sum(XJ) FROM SHRKDMXXX WHERE RKDBH = '" +
                escaped + "') WHERE RKDBH = '" + escaped + "'|";
    }

    /**
     * Copies every bindable field from son into dad through the setters, so bindings on dad are
     * notified. id, dlbh and the listener are not copied. dad's listener fires twice, once from
     * setClzt and once from setJbby1.
     */
    public static void copyValues(Shrkdjbxx son, Shrkdjbxx dad) {
        dad.setRkdbh(son.getRkdbh());
        dad.setSjcgzje(son.getSjcgzje());
        dad.setSjgjrq(son.getSjgjrq());
        dad.setYsdh(son.getYsdh());
        dad.setKfxh(son.getKfxh());
        dad.setKfyy(son.getKfyy());
        dad.setKcfs(son.getKcfs());
        dad.setClzt(son.getClzt());
        dad.setGysbh(son.getGysbh());
        dad.setGysmc(son.getGysmc());
        dad.setJsr(son.getJsr());
        dad.setSfzf(son.getSfzf());
        dad.setBmbh(son.getBmbh());
        dad.setRkbmbh(son.getRkbmbh());
        dad.setRkbmmc(son.getRkbmmc());
        dad.setDjzjm(son.getDjzjm());
        // 核对标志一旦改变就要修改界面状态
        dad.setJbby1(son.getJbby1());
        dad.setJbby2(son.getJbby2());
        dad.setJbby3(son.getJbby3());
        dad.setJbby4(son.getJbby4());
        dad.setJbby5(son.getJbby5());
    }

    public String getBmbh() {
        return bmbh;
    }

    public String getClzt() {
        return clzt;
    }

    public String getDjzjm() {
        return djzjm;
    }

    public String getDlbh() {
        return dlbh;
    }

    public String getGysbh() {
        return gysbh;
    }

    public String getGysmc() {
        return gysmc;
    }

    public long getId() {
        return id;
    }

    public String getJbby1() {
        return jbby1;
    }

    public String getJbby2() {
        return jbby2;
    }

    public String getJbby3() {
        return jbby3;
    }

    public float getJbby4() {
        return jbby4;
    }

    public DateTime getJbby5() {
        return jbby5;
    }

    public String getJsr() {
        return jsr;
    }

    public float getKcfs() {
        return kcfs;
    }

    public String getKfxh() {
        return kfxh;
    }

    public String getKfyy() {
        return kfyy;
    }

    public String getRkbmbh() {
        return rkbmbh;
    }

    public String getRkbmmc() {
        return rkbmmc;
    }

    public String getRkdbh() {
        return rkdbh;
    }

    public String getSfzf() {
        return sfzf;
    }

    public float getSjcgzje() {
        return sjcgzje;
    }

    public DateTime getSjgjrq() {
        return sjgjrq;
    }

    /**
     * jbby1 "1" takes precedence over clzt: clzt "0" with jbby1 "1" returns 已核对. A null or
     * unrecognised clzt returns 未设置.
     */
    public String getStatus() {
        if ("1".equals(this.jbby1)) {
            return "已核对";
        } else if ("2".equals(this.clzt)) {
            return "已审核";
        } else if ("1".equals(this.clzt)) {
            return "已保存";
        } else if ("0".equals(this.clzt)) {
            return "未上传";
        }
        return "未设置";
    }

    public String getYsdh() {
        return ysdh;
    }

    /**
     * Returns false exactly when jbby1 is "1" or clzt is "2", the cases that getStatus shows as
     * 已核对 or 已审核. Null values leave the row editable.
     */
    public boolean isEditable() {
        return !("1".equals(this.jbby1) || "2".equals(this.clzt));
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
        notifyPropertyChanged(2);
    }

    public void setClzt(String clzt) {
        // Notifies clzt first, then the derived editable flag and status text, because both are
        // computed from clzt.
        this.clzt = clzt;
        notifyPropertyChanged(12);
        setEditable();
        setStatus(); // 改变处理状态
    }

    public void setDjzjm(String djzjm) {
        this.djzjm = djzjm;
        notifyPropertyChanged(20);
    }

    public void setDlbh(String dlbh) {
        this.dlbh = dlbh;
    }

    public void setGysbh(String gysbh) {
        this.gysbh = gysbh;
        notifyPropertyChanged(22);
    }

    public void setGysmc(String gysmc) {
        this.gysmc = gysmc;
        notifyPropertyChanged(24);
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJbby1(String jbby1) {
        this.jbby1 = jbby1;
        notifyPropertyChanged(27);
        // jbby1 feeds both isEditable and getStatus, so both are re-notified here.
        setEditable();
        setStatus(); // 改变处理状态
    }

    public void setJbby2(String jbby2) {
        this.jbby2 = jbby2;
        notifyPropertyChanged(29);
    }

    public void setJbby3(String jbby3) {
        this.jbby3 = jbby3;
        notifyPropertyChanged(30);
    }

    public void setJbby4(float jbby4) {
        this.jbby4 = jbby4;
        notifyPropertyChanged(31);
    }

    public void setJbby5(DateTime jbby5) {
        this.jbby5 = jbby5;
        notifyPropertyChanged(32);
    }

    public void setJsr(String jsr) {
        this.jsr = jsr;
        notifyPropertyChanged(38);
    }

    public void setKcfs(float kcfs) {
        this.kcfs = kcfs;
        notifyPropertyChanged(39);
    }

    public void setKfxh(String kfxh) {
        this.kfxh = kfxh;
        notifyPropertyChanged(40);
    }

    public void setKfyy(String kfyy) {
        this.kfyy = kfyy;
        notifyPropertyChanged(41);
    }

    public void setOnEditStatusChangeListener(Notifier onEditStatusChangeListener) {
        this.mOnEditStatusChangeListener = onEditStatusChangeListener;
    }

    public void setRkbmbh(String rkbmbh) {
        this.rkbmbh = rkbmbh;
        notifyPropertyChanged(63);
    }

    public void setRkbmmc(String rkbmmc) {
        this.rkbmmc = rkbmmc;
        notifyPropertyChanged(64);
    }

    public void setRkdbh(String rkdbh) {
        this.rkdbh = rkdbh;
        notifyPropertyChanged(65);
    }

    public void setSfzf(String sfzf) {
        this.sfzf = sfzf;
        notifyPropertyChanged(76);
    }

    public void setSjcgzje(float sjcgzje) {
        this.sjcgzje = sjcgzje;
        notifyPropertyChanged(84);
    }

    public void setSjgjrq(DateTime sjgjrq) {
        this.sjgjrq = sjgjrq;
        notifyPropertyChanged(85);
    }

    // Notifies bindings that the derived status text may have changed
    public void setStatus() {
        notifyPropertyChanged(90);
    }

    public void setYsdh(String ysdh) {
        this.ysdh = ysdh;
        notifyPropertyChanged(100);
    }

    /**
     * Deletes only the header row, unlike toDeleteShrkdjbxxAndShrkdmxxxAllSql, which also deletes
     * the SHRKDMXXX rows.
     */
    public String toDeleteSql() {
        StringBuilder sql = new StringBuilder();
        sql.append("delete from SHRKDJBXX where rkdbh = '")
                .append(escapeSqlLiteral(rkdbh))
                .append("'|");
        return sql.toString();
    }

    /**
     * Sets JBBY1 to '1' only in the generated statement. The in-memory jbby1 is unchanged, so
     * status and editable bindings update only when setJbby1 is called.
     */
    public String toPostSql() {
        StringBuilder postSQL = new StringBuilder();
        postSQL.append("UPDATE SHRKDJBXX SET JBBY1='1' WHERE RKDBH ='")
                .append(escapeSqlLiteral(getRkdbh()))
                .append("'|");
        return postSQL.toString();
    }

    // Notifies bindings of the derived editable flag and informs the listener
    private void setEditable() {
        // Binding id 21 is refreshed before the listener runs, so a listener reading isEditable
        // sees the current fields.
        notifyPropertyChanged(21);
        Notifier mOnEditStatusChangeListener = this.mOnEditStatusChangeListener;
        if (mOnEditStatusChangeListener != null) {
            mOnEditStatusChangeListener.notifyDone();
        }
    }
}
