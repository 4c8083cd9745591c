/*
 * Row holder for the GYSJBXX table plus the SQL that reads it, with text-based identity. toString
 * and getName both return gysmc, and equals treats a String equal to gysmc as equal to the object.
 * queryAllSql selects thirty columns, each of which has a field here, with BY10 differing only in
 * case. id is not selected, so it stays 0 for rows built from that query. The class is
 * Serializable, and its Joda DateTime field is serializable as well.
 */
package com.ixtavio.distribution.db.entity;

import java.io.Serializable;

import org.joda.time.DateTime;

public class Gysjbxx implements Serializable {

    public long id;
    public String gysbh;
    public String gysmc;
    public String jc;
    public String py;
    public String lxr;
    public String dh;
    public String jycs;
    public String khyh;
    public String xx;
    public String yhzh;
    public String czhm;
    /**
     * yxqzzgje, xyjf, yqzje and by7 to by9 are primitive floats, which default to 0 when unset and
     * hold only float precision.
     */
    public float yxqzzgje;
    public String bz;
    public String xydj;
    public String bmbh;
    public float xyjf;
    public String sfty;
    public String jsfs;
    /**
     * int, defaulting to 0 when unset.
     */
    public int zq;
    public float yqzje;
    public String by1;
    public String by2;
    public String by3;
    public String by4;
    public String by5;
    public String by6;
    public float by7;
    public float by8;
    public float by9;
    /**
     * Spelled BY10 in capitals, while the select names it by10; its accessors are getBY10 and
     * setBY10.
     */
    public DateTime BY10;

    /**
     * Static select of every row. The column order differs from the field order (xx comes before
     * jycs, and yqzje before jsfs), so anything that reads by position must follow this string
     * rather than the class. The text ends with a '|' after the table name.
     */
    public static String queryAllSql() {
        return "select gysbh, gysmc, jc, py, lxr, dh, xx, jycs, khyh, yhzh, czhm, yxqzzgje, bz, xydj, bmbh, xyjf, sfty, yqzje, jsfs, zq, by1, by2, by3, by4, by5, by6, by7, by8, by9, by10 from GYSJBXX|";
    }

    public String getJsfs() {
        return jsfs;
    }

    public void setJsfs(String jsfs) {
        this.jsfs = jsfs;
    }

    public int getZq() {
        return zq;
    }

    public void setZq(int zq) {
        this.zq = zq;
    }

    public float getYqzje() {
        return yqzje;
    }

    public void setYqzje(float yqzje) {
        this.yqzje = yqzje;
    }

    public String getBy1() {
        return by1;
    }

    public void setBy1(String by1) {
        this.by1 = by1;
    }

    public String getBy2() {
        return by2;
    }

    public void setBy2(String by2) {
        this.by2 = by2;
    }

    public String getBy3() {
        return by3;
    }

    public void setBy3(String by3) {
        this.by3 = by3;
    }

    public String getBy4() {
        return by4;
    }

    public void setBy4(String by4) {
        this.by4 = by4;
    }

    public String getBy5() {
        return by5;
    }

    public void setBy5(String by5) {
        this.by5 = by5;
    }

    public String getBy6() {
        return by6;
    }

    public void setBy6(String by6) {
        this.by6 = by6;
    }

    public float getBy7() {
        return by7;
    }

    public void setBy7(float by7) {
        this.by7 = by7;
    }

    public float getBy8() {
        return by8;
    }

    public void setBy8(float by8) {
        this.by8 = by8;
    }

    public float getBy9() {
        return by9;
    }

    public void setBy9(float by9) {
        this.by9 = by9;
    }

    public DateTime getBY10() {
        return BY10;
    }

    public void setBY10(DateTime BY10) {
        this.BY10 = BY10;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getCzhm() {
        return czhm;
    }

    public void setCzhm(String czhm) {
        this.czhm = czhm;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getGysbh() {
        return gysbh;
    }

    public void setGysbh(String gysbh) {
        this.gysbh = gysbh;
    }

    public String getGysmc() {
        return gysmc;
    }

    public void setGysmc(String gysmc) {
        this.gysmc = gysmc;
    }

    public String getJc() {
        return jc;
    }

    public void setJc(String jc) {
        this.jc = jc;
    }

    public String getJycs() {
        return jycs;
    }

    public void setJycs(String jycs) {
        this.jycs = jycs;
    }

    public String getKhyh() {
        return khyh;
    }

    public void setKhyh(String khyh) {
        this.khyh = khyh;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getSfty() {
        return sfty;
    }

    public void setSfty(String sfty) {
        this.sfty = sfty;
    }

    public String getXx() {
        return xx;
    }

    public void setXx(String xx) {
        this.xx = xx;
    }

    public String getXydj() {
        return xydj;
    }

    public void setXydj(String xydj) {
        this.xydj = xydj;
    }

    public float getXyjf() {
        return xyjf;
    }

    public void setXyjf(float xyjf) {
        this.xyjf = xyjf;
    }

    public String getYhzh() {
        return yhzh;
    }

    public void setYhzh(String yhzh) {
        this.yhzh = yhzh;
    }

    public float getYxqzzgje() {
        return yxqzzgje;
    }

    public void setYxqzzgje(float yxqzzgje) {
        this.yxqzzgje = yxqzzgje;
    }

    /**
     * Returns gysmc as is, so text built from this object shows the name, or the word null when
     * gysmc is unset.
     */
    @Override
    public String toString() {
        return gysmc;
    }

    /**
     * Same value as toString, under a getter name.
     */
    public String getName() {
        return gysmc;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj instanceof String) {
            return ((String) obj).equals(this.gysmc);
        }
        return super.equals(obj);
    }
}
