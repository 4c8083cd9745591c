/*
 * Row holder for a joined read of DYGX with YCLJBXX. querySql supplies the SQL and the public
 * fields hold one result row, with tgj taken from the joined table rather than from DYGX. Field
 * types follow the select order: by1 to by6 are text, by7 and by8 are floats, and by9 is a Joda
 * DateTime. There is no id field.
 */
package com.ixtavio.distribution.db.entity;

import org.joda.time.DateTime;

public class Dygx {

    public int xh;
    public String yclbh;
    public String psyclbh;
    public String psyclmc;
    public String psdw;
    public String psgg;
    public String sfmr;
    /**
     * Primitive floats read 0 when unset, so a missing value and a real zero look the same.
     */
    public float by7;
    public float by8;
    public String by1;
    public String by2;
    public String by3;
    public String by4;
    public String by5;
    public String by6;
    /**
     * Joda DateTime rather than java.util.Date; it is null until assigned.
     */
    public DateTime by9;
    /**
     * Comes from YCLJBXX through the join, not from DYGX.
     */
    public float tgj;

    /**
     * Inner join on YCLBH: a DYGX row whose yclbh has no match in YCLJBXX is left out, and a yclbh
     * that matches two YCLJBXX rows yields two result rows with possibly different tgj. The text
     * ends with a '|' after the join condition.
     */
    public static String querySql() {
        return "SELECT d.xh, d.yclbh, d.psyclbh, d.psyclmc, d.psdw, d.psgg, d.sfmr, d.by1, d.by2, d.by3, d.by4, d.by5, d.by6, d.by7, d.by8, d.by9, y.tgj FROM DYGX d INNER JOIN YCLJBXX y ON d.YCLBH = y.YCLBH|";
    }

    public String getBy1() {
        return by1;
    }

    public void setBy1(String by1) {
        this.by1 = by1;
    }

    public float getTgj() {
        return tgj;
    }

    public void setTgj(float tgj) {
        this.tgj = tgj;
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

    public DateTime getBy9() {
        return by9;
    }

    public void setBy9(DateTime by9) {
        this.by9 = by9;
    }

    public String getPsdw() {
        return psdw;
    }

    public void setPsdw(String psdw) {
        this.psdw = psdw;
    }

    public String getPsgg() {
        return psgg;
    }

    public void setPsgg(String psgg) {
        this.psgg = psgg;
    }

    public String getPsyclbh() {
        return psyclbh;
    }

    public void setPsyclbh(String psyclbh) {
        this.psyclbh = psyclbh;
    }

    public String getPsyclmc() {
        return psyclmc;
    }

    public void setPsyclmc(String psyclmc) {
        this.psyclmc = psyclmc;
    }


    public String getSfmr() {
        return sfmr;
    }

    public void setSfmr(String sfmr) {
        this.sfmr = sfmr;
    }

    public int getXh() {
        return xh;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }

    public String getYclbh() {
        return yclbh;
    }

    public void setYclbh(String yclbh) {
        this.yclbh = yclbh;
    }
}
