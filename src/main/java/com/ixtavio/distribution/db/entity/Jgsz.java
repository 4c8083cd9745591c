/*
 * Represents one JGSZ row as an Android data-binding observable that can also be serialized, and
 * supplies SQL text for reading that table. queryAllSql returns a single SELECT over every JGSZ
 * row, ending with the same '|' terminator the other query builders use. toSql turns a list of
 * rows into a comma-separated list of quoted bmbh values that fits an SQL IN (...) clause. Only
 * setChecked raises a change notification; every other setter just assigns, and toString returns
 * bmmc.
 */
package com.ixtavio.distribution.db.entity;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

import android.databinding.BaseObservable;

public class Jgsz extends BaseObservable implements Serializable {

    /**
     * queryAllSql selects no id column, so id keeps its default 0 until setId or a direct
     * assignment sets it.
     */
    public long id;

    /**
     * Fields bmbh through by20 share their names with the columns queryAllSql selects. The query
     * lists sfck after by5, while this class declares it right after sfxz.
     */
    public String bmbh;
    public String fbmbh; // 父部门编号
    public String bmmc; // 部门名称
    public String py; // 拼音
    public String dz; // 地址
    public String lxdh; // 联系电话
    public String lxr; // 联系人
    public String sfbmc;
    public String sfcp;
    public String sfpszx;
    public String sfjm;
    public DateTime xgsj;//修改时间
    public float kqdzgje;
    public String sfxz;
    public String sfck;

    public String by1;
    public String by2;
    public String by3;
    public DateTime by4;
    public float by5;
    public String by6;
    public String by7;
    public String by8;
    public String by9;
    public String by10;
    public String by11;
    public String by12;
    public String by13;
    public String by14;
    public String by15;
    public String wxzfid;
    public String wxfdmc;
    public String zfbappid;
    public String zffwqdz;
    public String wxgzh;
    public String wxysid;
    public String wxfdbh;
    public String yhyfwqdz;
    public String by16;
    public String by17;
    public String by18;
    public String by19;
    public String by20;

    /**
     * checked is not a database column. It starts false and, unlike the transient expanded flag in
     * HtddjbxxAndHtddmxxx, it is kept by Java serialization.
     */
    public boolean checked = false;

    /**
     * The statement has no WHERE or ORDER BY, so every row of JGSZ is returned in whatever order
     * the server produces.
     */
    public static String queryAllSql() {
        return "SELECT bmbh, fbmbh, bmmc, py, dz, lxdh, lxr, sfbmc, sfcp, sfpszx, sfjm, xgsj, kqdzgje, sfxz, by1, by2, by3, by4, by5, sfck, by6, by7, by8, by9, by10, by11, by12, by13, by14, by15, wxzfid, wxfdmc, zfbappid, zffwqdz, wxgzh, wxysid, wxfdbh, yhyfwqdz, by16, by17, by18, by19, by20 FROM JGSZ|";
    }

    // Doubles single quotes so a value stays inside its SQL string literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Walks the list in order and wraps each escaped bmbh in single quotes, so rows with bmbh 01
     * and O'K give '01', 'O''K'. An empty list gives an empty string, a null list throws
     * NullPointerException at list.size(), and a null bmbh is written as 'null'.
     */
    public static String toSql(List<Jgsz> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            Jgsz jgsz = list.get(i);
            // Each element is read through getBmbh, so a null element in the list throws
            // NullPointerException here.
            builder.append("'").append(escapeSql(jgsz.getBmbh())).append("'");
            // The separator goes only after elements that are not last: for three items, i = 0 and
            // 1 add it and i = 2 does not.
            if (i < list.size() - 1) {
                builder.append(", ");
            }
        }
        return builder.toString();
    }

    /**
     * The getters below only return the matching public field, which can also be read directly.
     */
    public String getBmbh() {
        return bmbh;
    }

    public String getBmmc() {
        return bmmc;
    }

    public String getBy1() {
        return by1;
    }

    public String getBy10() {
        return by10;
    }

    public String getBy11() {
        return by11;
    }

    public String getBy12() {
        return by12;
    }

    public String getBy13() {
        return by13;
    }

    public String getBy14() {
        return by14;
    }

    public String getBy15() {
        return by15;
    }

    public String getBy16() {
        return by16;
    }

    public String getBy17() {
        return by17;
    }

    public String getBy18() {
        return by18;
    }

    public String getBy19() {
        return by19;
    }

    public String getBy2() {
        return by2;
    }

    public String getBy20() {
        return by20;
    }

    public String getBy3() {
        return by3;
    }

    public DateTime getBy4() {
        return by4;
    }

    public float getBy5() {
        return by5;
    }

    public String getBy6() {
        return by6;
    }

    public String getBy7() {
        return by7;
    }

    public String getBy8() {
        return by8;
    }

    public String getBy9() {
        return by9;
    }

    public String getDz() {
        return dz;
    }

    public String getFbmbh() {
        return fbmbh;
    }

    public long getId() {
        return id;
    }

    public float getKqdzgje() {
        return kqdzgje;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLxr() {
        return lxr;
    }

    public String getPy() {
        return py;
    }

    public String getSfbmc() {
        return sfbmc;
    }

    public String getSfck() {
        return sfck;
    }

    public String getSfcp() {
        return sfcp;
    }

    public String getSfjm() {
        return sfjm;
    }

    public String getSfpszx() {
        return sfpszx;
    }

    public String getSfxz() {
        return sfxz;
    }

    public String getWxfdbh() {
        return wxfdbh;
    }

    public String getWxfdmc() {
        return wxfdmc;
    }

    public String getWxgzh() {
        return wxgzh;
    }

    public String getWxysid() {
        return wxysid;
    }

    public String getWxzfid() {
        return wxzfid;
    }

    public DateTime getXgsj() {
        return xgsj;
    }

    public String getYhyfwqdz() {
        return yhyfwqdz;
    }

    public String getZfbappid() {
        return zfbappid;
    }

    public String getZffwqdz() {
        return zffwqdz;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The setters below only assign the field and notify no listeners; setChecked is the one
     * exception.
     */
    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public void setBy1(String by1) {
        this.by1 = by1;
    }

    public void setBy10(String by10) {
        this.by10 = by10;
    }

    public void setBy11(String by11) {
        this.by11 = by11;
    }

    public void setBy12(String by12) {
        this.by12 = by12;
    }

    public void setBy13(String by13) {
        this.by13 = by13;
    }

    public void setBy14(String by14) {
        this.by14 = by14;
    }

    public void setBy15(String by15) {
        this.by15 = by15;
    }

    public void setBy16(String by16) {
        this.by16 = by16;
    }

    public void setBy17(String by17) {
        this.by17 = by17;
    }

    public void setBy18(String by18) {
        this.by18 = by18;
    }

    public void setBy19(String by19) {
        this.by19 = by19;
    }

    public void setBy2(String by2) {
        this.by2 = by2;
    }

    public void setBy20(String by20) {
        this.by20 = by20;
    }

    public void setBy3(String by3) {
        this.by3 = by3;
    }

    public void setBy4(DateTime by4) {
        this.by4 = by4;
    }

    public void setBy5(float by5) {
        this.by5 = by5;
    }

    public void setBy6(String by6) {
        this.by6 = by6;
    }

    public void setBy7(String by7) {
        this.by7 = by7;
    }

    public void setBy8(String by8) {
        this.by8 = by8;
    }

    public void setBy9(String by9) {
        this.by9 = by9;
    }

    /**
     * Stores the flag, then notifies the property-change listeners registered on this observable
     * through BaseObservable.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;

        // 10 is passed as the id of the changed property. Listeners registered for that id, or for
        // all properties, are called, so changing the number changes which bindings react.
        notifyPropertyChanged(10);
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setFbmbh(String fbmbh) {
        this.fbmbh = fbmbh;
    }

    /**
     * This is the only setter for id, and nothing else in this class assigns it.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setKqdzgje(float kqdzgje) {
        this.kqdzgje = kqdzgje;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setSfbmc(String sfbmc) {
        this.sfbmc = sfbmc;
    }

    public void setSfck(String sfck) {
        this.sfck = sfck;
    }

    public void setSfcp(String sfcp) {
        this.sfcp = sfcp;
    }

    public void setSfjm(String sfjm) {
        this.sfjm = sfjm;
    }

    public void setSfpszx(String sfpszx) {
        this.sfpszx = sfpszx;
    }

    public void setSfxz(String sfxz) {
        this.sfxz = sfxz;
    }

    public void setWxfdbh(String wxfdbh) {
        this.wxfdbh = wxfdbh;
    }

    public void setWxfdmc(String wxfdmc) {
        this.wxfdmc = wxfdmc;
    }

    public void setWxgzh(String wxgzh) {
        this.wxgzh = wxgzh;
    }

    public void setWxysid(String wxysid) {
        this.wxysid = wxysid;
    }

    public void setWxzfid(String wxzfid) {
        this.wxzfid = wxzfid;
    }

    public void setXgsj(DateTime xgsj) {
        this.xgsj = xgsj;
    }

    public void setYhyfwqdz(String yhyfwqdz) {
        this.yhyfwqdz = yhyfwqdz;
    }

    public void setZfbappid(String zfbappid) {
        this.zfbappid = zfbappid;
    }

    public void setZffwqdz(String zffwqdz) {
        this.zffwqdz = zffwqdz;
    }

    /**
     * The text form is bmmc alone, so it is null when bmmc is unset, and two rows with the same
     * bmmc print the same.
     */
    @Override
    public String toString() {
        return bmmc;
    }

}
