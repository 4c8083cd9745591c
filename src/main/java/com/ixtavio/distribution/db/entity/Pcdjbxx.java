/*
 * Represents one row of the pcdjbxx table as an observable, cloneable record for Android data
 * binding, and builds the SQL text that pages, looks up and deletes such rows. The static builders
 * splice values into pipe-terminated statements after doubling quotes through escapeSql. Setters
 * for pcdbh, jsr, clzt, djzjm and jbby3 notify bound observers. Changes to clzt or jbby3 also
 * re-notify the derived editable and status properties and call the single edit-status listener,
 * since isEditable and getStatus read those two fields.
 */
package com.ixtavio.distribution.db.entity;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import app.annotation.Bindable;
import app.callback.Notifier;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

public class Pcdjbxx extends BaseObservable
        implements Serializable, Cloneable {

    /**
     * Pages with a nested TOP query: the subquery takes the first startIndex keys in PCRQ DESC,
     * pcdbh desc order and the outer query returns the next 10 not among them. For startIndex 20
     * that is rows 21 to 30; for 0 the subquery is empty and the first 10 come back. pcdbh keeps
     * rows with the same date in a fixed order between pages.
     */
    public static String querySqlWithAdmin(int startIndex) {
        return "SELECT top 10 pcdbh, pcrq, pcbmbh, pcbmmc, jsr, bz, clzt, ysdjbh, bmbh" +
                ", djzjm, jbby1, jbby2, jbby3, jbby4, jbby5 FROM pcdjbxx WHERE pcdbh not in " +
                "(select top " + startIndex + " pcdbh from pcdjbxx " +
                "ORDER BY PCRQ DESC, pcdbh desc) ORDER BY PCRQ DESC, pcdbh desc|";
    }

    /**
     * Same paging as querySqlWithAdmin, limited to the given PCBMBH values. The IN list appears in
     * both the subquery and the outer WHERE, so startIndex counts only those rows. For A and B the
     * list becomes " ('A','B') ".
     */
    public static String querySqlWithUser(List<String> pcbmbhs, int startIndex) {
        String inString = " (";
        for (int i = 0; i < pcbmbhs.size(); i++) {
            inString = inString + "'" + escapeSql(pcbmbhs.get(i)) + "'";
            if (i != pcbmbhs.size() - 1) {
                inString = inString + ",";
            }
        }
        inString = inString + ") ";
        return "SELECT top 10 pcdbh, pcrq, pcbmbh, pcbmmc, jsr, bz, clzt, ysdjbh, bmbh" +
                ", djzjm, jbby1, jbby2, jbby3, jbby4, jbby5 FROM pcdjbxx WHERE pcdbh not in " +
                "(select top " + startIndex + " pcdbh from pcdjbxx " +
                "WHERE PCBMBH IN " + inString + "ORDER BY PCRQ DESC, pcdbh desc) AND PCBMBH IN " +
                inString + "ORDER BY PCRQ DESC, pcdbh desc|";
    }

    /**
     * pcrq is compared as a quoted string, so it has to be in the text form the database compares
     * with; there is no TOP, so every match is returned.
     */
    public static String querySqlWithPCBMBHAndPcrq(String pcbmbh, String pcrq) {
        return "SELECT pcdbh, pcrq, pcbmbh, pcbmmc, jsr, bz, clzt, ysdjbh, bmbh" +
                ", djzjm, jbby1, jbby2, jbby3, jbby4, jbby5 FROM pcdjbxx WHERE pcbmbh = '" +
                escapeSql(pcbmbh) + "' AND pcrq = '" + escapeSql(pcrq) + "'|";
    }

    public static String querySqlWithPcdbh(String pcdbh) {
        return "SELECT pcdbh, pcrq, pcbmbh, pcbmmc, jsr, bz, clzt, ysdjbh, bmbh" +
                ", djzjm, jbby1, jbby2, jbby3, jbby4, jbby5 FROM pcdjbxx WHERE pcdbh = '" +
                escapeSql(pcdbh) + "'|";
    }

    /**
     * A null or empty key yields an empty string instead of DELETE statements. Otherwise the
     * header row and the PCDMXXX rows with the same PCDBH are deleted in two pipe-terminated
     * statements, header first.
     */
    public static String toDeletePcdjbxxAndPcdmxxxAll(String pcdbh) {
        if (TextUtils.isEmpty(pcdbh)) {
            return "";
        }
        return "DELETE FROM PCDJBXX WHERE PCDBH = '" + escapeSql(pcdbh) + "'|"
                + "DELETE FROM PCDMXXX WHERE PCDBH = '" + escapeSql(pcdbh) + "'|";
    }

    // Doubles single quotes so a value cannot end its SQL string literal; null stays null.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Copies the 15 table columns through the setters, so dest fires the same notifications as an
     * edit; id, dlbh and the listener on dest are left as they were.
     */
    public static void copyValues(Pcdjbxx src, Pcdjbxx dest) {
        dest.setPcdbh(src.getPcdbh());
        dest.setPcrq(src.getPcrq());
        dest.setPcbmbh(src.getPcbmbh());
        dest.setPcbmmc(src.getPcbmmc());
        dest.setJsr(src.getJsr());
        dest.setBz(src.getBz());
        dest.setClzt(src.getClzt());
        dest.setYsdjbh(src.getYsdjbh());
        dest.setBmbh(src.getBmbh());
        dest.setDjzjm(src.getDjzjm());
        dest.setJbby1(src.getJbby1());
        dest.setJbby2(src.getJbby2());
        dest.setJbby3(src.getJbby3());
        dest.setJbby4(src.getJbby4());
        dest.setJbby5(src.getJbby5());
    }

    public long id;
    @Bindable
    public String pcdbh;
    @Bindable
    public DateTime pcrq;
    @Bindable
    public String pcbmbh;
    @Bindable
    public String pcbmmc;
    @Bindable
    public String jsr;       //经手人
    @Bindable
    public String bz;        //备注
    @Bindable
    public String clzt;
    @Bindable
    public String ysdjbh;
    @Bindable
    public String bmbh;
    @Bindable
    public String djzjm;     //单据助记码
    @Bindable
    public String jbby1;
    @Bindable
    public String jbby2;
    @Bindable
    public String jbby3;
    @Bindable
    public DateTime jbby4;
    @Bindable
    public float jbby5;
    public String dlbh;
    public Notifier mOnEditStatusChangeListener;

    public Pcdjbxx() {
    }

    /**
     * Shallow copy through Object.clone, so DateTime values and the listener reference are shared
     * with the original. Because the class implements Cloneable, super.clone succeeds and the null
     * fallback is not reached in practice.
     */
    @Override
    public Pcdjbxx clone() {
        Pcdjbxx pcdjbxx = null;
        try {
            pcdjbxx = (Pcdjbxx) super.clone();
            return pcdjbxx;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String toDeleteSql() {
        return "DELETE FROM PCDJBXX WHERE PCDBH = '" + escapeSql(pcdbh) + "'|";
    }

    public long getId() {
        return id;
    }

    public String getPcdbh() {
        return pcdbh;
    }

    public DateTime getPcrq() {
        return pcrq;
    }

    public String getPcbmbh() {
        return pcbmbh;
    }

    public String getPcbmmc() {
        return pcbmmc;
    }

    public String getJsr() {
        return jsr;
    }

    public String getBz() {
        return bz;
    }

    public String getClzt() {
        return clzt;
    }

    public String getYsdjbh() {
        return ysdjbh;
    }

    public String getBmbh() {
        return bmbh;
    }

    public String getDjzjm() {
        return djzjm;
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

    public DateTime getJbby4() {
        return jbby4;
    }

    public float getJbby5() {
        return jbby5;
    }

    public String getDlbh() {
        return dlbh;
    }

    /**
     * Checks jbby3 before clzt, so a row with jbby3 "1" reports 已核对 whatever its clzt. For
     * example, jbby3 null with clzt "2" gives 已审核, and any clzt other than "0", "1" or "2" falls
     * through to 未设置.
     */
    public String getStatus() {
        if ("1".equals(jbby3)) {
            return "已核对";
        } else if ("2".equals(clzt)) {
            return "已审核";
        } else if ("1".equals(clzt)) {
            return "已保存";
        } else if ("0".equals(clzt)) {
            return "未上传";
        }
        return "未设置";
    }

    /**
     * False in exactly the two cases getStatus tests first, jbby3 "1" or clzt "2"; e.g. clzt "1"
     * with jbby3 null is editable.
     */
    public boolean isEditable() {
        return !"1".equals(jbby3) && !"2".equals(clzt);
    }

    // 21: binding id of the "editable" property
    private void setEditable() {
        // Changes no state; it only tells observers to re-read isEditable and then calls the
        // listener, so it runs after the field it depends on is assigned.
        notifyPropertyChanged(21);
        if (mOnEditStatusChangeListener != null) {
            mOnEditStatusChangeListener.notifyDone();
        }
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPcdbh(String pcdbh) {
        this.pcdbh = pcdbh;
        this.notifyPropertyChanged(47);
    }

    public void setPcrq(DateTime pcrq) {
        this.pcrq = pcrq;
    }

    public void setPcbmbh(String pcbmbh) {
        this.pcbmbh = pcbmbh;
    }

    public void setPcbmmc(String pcbmmc) {
        this.pcbmmc = pcbmmc;
    }

    public void setJsr(String jsr) {
        this.jsr = jsr;
        this.notifyPropertyChanged(38);
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * The field is assigned before the notifications, so observers reading getStatus and
     * isEditable see the new value; the listener fires even if the value did not change.
     */
    public void setClzt(String clzt) {
        this.clzt = clzt;
        this.notifyPropertyChanged(12);
        this.setEditable();
        this.setStatus();
    }

    public void setYsdjbh(String ysdjbh) {
        this.ysdjbh = ysdjbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public void setDjzjm(String djzjm) {
        this.djzjm = djzjm;
        this.notifyPropertyChanged(20);
    }

    public void setJbby1(String jbby1) {
        this.jbby1 = jbby1;
    }

    public void setJbby2(String jbby2) {
        this.jbby2 = jbby2;
    }

    public void setJbby3(String jbby3) {
        this.jbby3 = jbby3;
        this.notifyPropertyChanged(30);
        this.setEditable();
        this.setStatus();
    }

    public void setJbby4(DateTime jbby4) {
        this.jbby4 = jbby4;
    }

    public void setJbby5(float jbby5) {
        this.jbby5 = jbby5;
    }

    public void setDlbh(String dlbh) {
        this.dlbh = dlbh;
    }

    // 90: binding id of the "status" property
    public void setStatus() {
        // Only raises the change event for getStatus; it takes no value because status is derived
        // from clzt and jbby3.
        this.notifyPropertyChanged(90);
    }

    public void setOnEditStatusChangeListener(Notifier notifier) {
        this.mOnEditStatusChangeListener = notifier;
    }
}
