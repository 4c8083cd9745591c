/*
 * Holds one row of the SPXSDJBXX table as a data-binding observable. Its status text and
 * editability are derived from clzt and jbby2 rather than stored. Setting either of those fields
 * notifies the bound properties for the field, editability and status, and calls a registered
 * Notifier. copyValues and clone move header values between instances. Static helpers build SQL
 * text: paged header lists limited by department or unrestricted, a lookup by xsdh, a statement
 * marking a row as checked, and a paired delete of header and detail rows. Values are quoted
 * through escapeSql and each statement ends with '|'.
 */
package com.ixtavio.distribution.db.entity;

import android.text.TextUtils;

import android.databinding.BaseObservable;

import app.annotation.Bindable;
import app.callback.Notifier;

import java.util.List;

import org.joda.time.DateTime;

public class Spxsdjbxx extends BaseObservable implements Cloneable {

    public static final String TAG = "Spxsdjbxx";

    /**
     * id is not selected by any query built here and is not carried over by copyValues.
     */
    public long id;
    

    @Override
    public Spxsdjbxx clone() {
        Spxsdjbxx o = null;
        try {
            o = (Spxsdjbxx) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Copies 27 header fields from the first argument to the second through their setters, so the
     * target fires its own notifications, including the editability and status refresh from
     * setClzt and setJbby2. id, dlbh and the listener are not copied.
     */
    public static void copyValues(Spxsdjbxx spxsdjbxxSrc, Spxsdjbxx spxsdjbxxlclxx1) {
        spxsdjbxxlclxx1.setXsdh(spxsdjbxxSrc.getXsdh());
        spxsdjbxxlclxx1.setDjzjm(spxsdjbxxSrc.getDjzjm());
        spxsdjbxxlclxx1.setXsrq(spxsdjbxxSrc.getXsrq());
        spxsdjbxxlclxx1.setYs(spxsdjbxxSrc.getYs());
        spxsdjbxxlclxx1.setSs(spxsdjbxxSrc.getSs());
        spxsdjbxxlclxx1.setClzt(spxsdjbxxSrc.getClzt());
        spxsdjbxxlclxx1.setSfzf(spxsdjbxxSrc.getSfzf());
        spxsdjbxxlclxx1.setBdfkje(spxsdjbxxSrc.getBdfkje());
        spxsdjbxxlclxx1.setRqje(spxsdjbxxSrc.getRqje());
        spxsdjbxxlclxx1.setYhbh(spxsdjbxxSrc.getYhbh());
        spxsdjbxxlclxx1.setBmbh(spxsdjbxxSrc.getBmbh());
        spxsdjbxxlclxx1.setBmmc(spxsdjbxxSrc.getBmmc());
        spxsdjbxxlclxx1.setKhbh(spxsdjbxxSrc.getKhbh());
        spxsdjbxxlclxx1.setKhmc(spxsdjbxxSrc.getKhmc());
        spxsdjbxxlclxx1.setDz(spxsdjbxxSrc.getDz());
        spxsdjbxxlclxx1.setJsr(spxsdjbxxSrc.getJsr());
        spxsdjbxxlclxx1.setKhdj(spxsdjbxxSrc.getKhdj());
        spxsdjbxxlclxx1.setSsqy(spxsdjbxxSrc.getSsqy());
        spxsdjbxxlclxx1.setLxr(spxsdjbxxSrc.getLxr());
        spxsdjbxxlclxx1.setLxdh(spxsdjbxxSrc.getLxdh());
        spxsdjbxxlclxx1.setYhmc(spxsdjbxxSrc.getYhmc());
        spxsdjbxxlclxx1.setYwyxm(spxsdjbxxSrc.getYwyxm());
        spxsdjbxxlclxx1.setTssm(spxsdjbxxSrc.getTssm());
        spxsdjbxxlclxx1.setBz(spxsdjbxxSrc.getBz());
        spxsdjbxxlclxx1.setJbby1(spxsdjbxxSrc.getJbby1());
        spxsdjbxxlclxx1.setJbby2(spxsdjbxxSrc.getJbby2());
        spxsdjbxxlclxx1.setJbby3(spxsdjbxxSrc.getJbby3());
    }

    /**
     * Not bindable, not selected by any query here and not copied by copyValues.
     */
    public String dlbh;
    @Bindable public DateTime xsrq; // 销售日期
    @Bindable public float ys; // 应收
    @Bindable public float ss; // 实收
    @Bindable public String clzt; // 处理状态
    @Bindable public String sfzf; // 是否作废

    @Bindable public float bdfkje;

    @Bindable public float rqje;

    @Bindable public String yhbh;
    @Bindable public String bmbh; // 部门编号
    @Bindable public String bmmc; // 部门名称

    @Bindable public String khbh; // 客户编号
    @Bindable public String khmc; // 客户名称
    @Bindable public String dz; // 地址
    @Bindable public String jsr;

    @Bindable public String khdj; // 客户等级
    @Bindable public String ssqy; // 所属区域
    @Bindable public String lxr; // 联系人
    @Bindable public String lxdh; // 联系电话
    @Bindable public String yhmc;
    @Bindable public String ywyxm; // 业务员姓名
    @Bindable public String tssm; // 特殊说明
    @Bindable public String bz; // 备注

    @Bindable public String djzjm;
    @Bindable public String jbby1;
    @Bindable public String jbby2; // 是否核对完, 1:已核对
    @Bindable public String jbby3;

    public float getRqje() {
        return rqje;
    }
    public String getBz() {
        return bz;
    }
    public void setBz(String bz) {
        this.bz = bz;
        notifyPropertyChanged(6);
    }

    public void setRqje(float rqje) {
        this.rqje = rqje;
    }

    public String getTssm() {
        return tssm;
    }

    public void setTssm(String tssm) {
        this.tssm = tssm;
    }

    public float getBdfkje() {
        return bdfkje;
    }

    public void setBdfkje(float bdfkje) {
        this.bdfkje = bdfkje;
    }

    public String getDjzjm() {

        return djzjm;
    }

    public void setDjzjm(String djzjm) {
        this.djzjm = djzjm;
    }

    public String getJbby1() {
        return jbby1;
    }

    public void setJbby1(String jbby1) {
        this.jbby1 = jbby1;
    }

    public String getJbby2() {
        return jbby2;
    }

    /**
     * jbby2 is one of the two inputs to getStatus and isEditable, so besides notifying its own
     * property the setter also refreshes editability and status.
     */
    public void setJbby2(String jbby2) {
        this.jbby2 = jbby2;

        notifyPropertyChanged(29);
        setEditable();
        setStatus();
    }

    /**
     * Notifies the editability property and then calls notifyDone on the registered listener, if
     * there is one, so code outside data binding can react when a row becomes locked or unlocked.
     */
    private void setEditable() {
        notifyPropertyChanged(21);

        if (this.mOnEditStatusChangeListener != null) {
            this.mOnEditStatusChangeListener.notifyDone();
        }
    }

    /**
     * Has no state of its own: it only tells observers to re-read getStatus after clzt or jbby2
     * changes.
     */
    public void setStatus() {
        notifyPropertyChanged(90);
    }

    /**
     * Checks in a fixed order, so a checked row reports 已核对 even when clzt is also set, for
     * example jbby2 "1" with clzt "2". Any clzt outside "0", "1" and "2", including null, gives
     * 未设置.
     */
    public String getStatus() {
        if ("1".equals(jbby2)) {
            return "已核对";
        } else if ("2".equals(clzt)) {
            return "已审核";
        } else if ("1".equals(clzt)) {
            return "已保存";
        } else if ("0".equals(clzt)) {
            return "未上传";
        } else {
            return "未设置";
        }
    }

    /**
     * False once the row is checked (jbby2 "1") or clzt is "2". These are the first two cases of
     * getStatus, so 已核对 and 已审核 rows are read-only.
     */
    public boolean isEditable() {
        return (!"1".equals(jbby2)) && (!"2".equals(clzt));
    }

    public void setJbby3(String jbby3) {
        this.jbby3 = jbby3;
    }

    public String getDz() {

        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getKhbh() {

        return khbh;
    }

    public void setKhbh(String khbh) {
        this.khbh = khbh;
    }

    public String getKhmc() {

        return khmc;
    }

    public void setKhmc(String khmc) {

        this.khmc = khmc;

        notifyPropertyChanged(43);
    }

    public String getJsr() {

        return jsr;
    }

    public String getJbby3() {

        return jbby3;
    }

    public void setJsr(String jsr) {

        this.jsr = jsr;

        notifyPropertyChanged(38);
    }

    public String getKhdj() {

        return khdj;
    }

    public void setKhdj(String khdj) {
        this.khdj = khdj;
    }

    public String getSsqy() {

        return ssqy;
    }

    public void setSsqy(String ssqy) {
        this.ssqy = ssqy;
    }

    public String getLxr() {

        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxdh() {

        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getDlbh() {

        return dlbh;
    }

    public void setDlbh(String dlbh) {
        this.dlbh = dlbh;
    }

    public String getXsdh() {

        return xsdh;
    }

    public void setXsdh(String xsdh) {

        this.xsdh = xsdh;

        notifyPropertyChanged(95);
    }

    /**
     * Selected by every query and used as the key in toPostSql and the delete statements.
     */
    @Bindable public String xsdh; // 销售单号

    public DateTime getXsrq() {

        return xsrq;
    }

    public void setXsrq(DateTime xsrq) {

        this.xsrq = xsrq;

        notifyPropertyChanged(96);
    }

    public float getYs() {

        return ys;
    }

    public void setYs(float ys) {
        this.ys = ys;
    }

    public float getSs() {

        return ss;
    }

    public void setSs(float ss) {
        this.ss = ss;
    }

    public String getClzt() {

        return clzt;
    }

    /**
     * Like setJbby2, it refreshes editability and status along with its own property because both
     * are derived partly from clzt.
     */
    public void setClzt(String clzt) {
        this.clzt = clzt;
        notifyPropertyChanged(12);
        setEditable();
        setStatus();
    }

    public String getSfzf() {

        return sfzf;
    }

    public void setSfzf(String sfzf) {
        this.sfzf = sfzf;

        notifyPropertyChanged(76);
    }

    public String getYhbh() {
        return yhbh;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    public String getYwyxm() {
        return ywyxm;
    }

    public void setYwyxm(String ywyxm) {
        this.ywyxm = ywyxm;

        notifyPropertyChanged(102);
    }

    public String getYhmc() {
        return yhmc;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;

        notifyPropertyChanged(99);
    }

    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;

        notifyPropertyChanged(3);
    }

    /**
     * Sets jbby2 to '1' in the database for this row's xsdh, which getStatus and isEditable treat
     * as checked. The local jbby2 field is left unchanged.
     */
    public String toPostSql() {
        String sql = "";
        sql += "UPDATE SPXSDJBXX SET JBBY2='1' WHERE XSDH ='" + escapeSql(getXsdh()) + "'|";
        return sql;
    }

    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Single listener slot: setting a new one replaces the old, and null disables the callback in
     * setEditable.
     */
    public Notifier mOnEditStatusChangeListener;

    public void setOnEditStatusChangeListener(Notifier onEditStatusChangeListener) {
        mOnEditStatusChangeListener = onEditStatusChangeListener;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Builds both deletes in one string, header first and then the SPXSDMXXX rows with the same
     * xsdh. It returns an empty string when xsdh1 is null or empty.
     */
    public static String toDeleteSpxsdjbxxAndSpxsdmxxxAllSql(String xsdh1) {
        String sql = "";
        if (!TextUtils.isEmpty(xsdh1)) {
            sql += "DELETE FROM SPXSDJBXX WHERE XSDH = '" + escapeSql(xsdh1) + "'|";
            sql += "DELETE FROM SPXSDMXXX WHERE XSDH = '" + escapeSql(xsdh1) + "'|";
        }
        return sql;
    }

    /**
     * The page argument is the number of rows to skip, not a page index. page 20 excludes the
     * first 20 xsdh in date order and returns the next 10.
     */
    public static String querySqlWithUser(List<String> userCodes, int page) {
        // Builds a quoted, comma-separated list, for example codes A and B give " ('A','B') ",
        // which is reused in both IN clauses.
        String userCodesString = " (";
        for (int i = 0; i < userCodes.size(); i++) {
            userCodesString += "'" + escapeSql(userCodes.get(i)) + "'";
            if (i != userCodes.size() - 1) {
                userCodesString += ",";
            }
        }
        userCodesString += ") ";

        //  CLZT 0:未上传 1:已保存 2:已审核

        String sql = "";
        // The inner and outer queries use the same BMBH filter and the same XSRQ DESC, xsdh desc
        // order, so the skipped rows are exactly the ones before the returned ones. The xsdh
        // tie-breaker keeps paging stable when several rows share a date.
        sql = "SELECT top 10 xsdh, djzjm, xsrq, ys, ss, clzt, sfzf, bdfkje, rqje, yhbh, bmbh, bmmc, khbh, khmc, khdj, ssqy, lxr, lxdh, dz, "
                + "  jsr, yhmc, ywyxm, tssm, bz, jbby1, jbby2, jbby3"
                + " FROM SPXSDJBXX WHERE xsdh not in (select top "
                + page
                + " xsdh from SPXSDJBXX WHERE BMBH IN "
                + userCodesString
                + "ORDER BY XSRQ DESC, xsdh desc) AND BMBH IN "
                + userCodesString
                + "ORDER BY XSRQ DESC, xsdh desc|";
        return sql;
    }

    /**
     * Same TOP-based paging as querySqlWithUser, but with no department filter in either the inner
     * or the outer query.
     */
    public static String querySqlWithAdmin(int page) {
        String sql = "";
        sql = "SELECT top 10 xsdh, djzjm, xsrq, ys, ss, clzt, sfzf, bdfkje, rqje, yhbh, bmbh, bmmc, khbh, khmc, khdj, ssqy, lxr, lxdh, dz,"
                + " jsr, yhmc, ywyxm, tssm, bz, jbby1, jbby2, jbby3"
                + " FROM SPXSDJBXX WHERE xsdh not in (select top "
                + page
                + " xsdh from SPXSDJBXX ORDER BY XSRQ DESC, xsdh desc) ORDER BY XSRQ DESC, xsdh desc|";
        return sql;
    }

    /**
     * Selects the same column list as the paged queries but without TOP, returning the row or rows
     * whose xsdh matches.
     */
    public static String querySqlWithXsdh(String xsdh1) {

        String sql = "";
        // CLZT 0:未上传 1:已保存 2:已审核
        sql = "SELECT xsdh, djzjm, xsrq, ys, ss, clzt, sfzf, bdfkje, rqje, yhbh, bmbh, bmmc, khbh, khmc, khdj, ssqy, lxr, lxdh, dz, "
                + "jsr, yhmc, ywyxm, tssm, bz, jbby1, jbby2, jbby3"
                + " FROM SPXSDJBXX WHERE xsdh = '"
                + escapeSql(xsdh1) + "'|";
        return sql;
    }

}
