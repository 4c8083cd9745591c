/*
 * Holds one row of the mdsjsz table as a mutable record and supplies the SELECT text that reads
 * that table. queryAllSql lists 34 columns in the same order as the fields declared after it, from
 * xh through by10, so code that maps a result row by position can fill the fields in declaration
 * order. The id field is the one member with no matching column. Text values are Strings, numbers
 * are floats and the two date columns are Joda DateTime, and the accessors read and write the
 * public fields with no checks or side effects.
 */
package com.ixtavio.distribution.db.entity;

import org.joda.time.DateTime;

public class Mdsjsz {

    /**
     * Has no WHERE clause, so it reads every row of mdsjsz. The trailing pipe ends the statement,
     * like the other SQL strings in the package, as the two-statement DELETE string in Pcdjbxx
     * shows. A column added here needs a field at the same position to keep row order and field
     * order aligned.
     */
    public static String queryAllSql() {
        return "SELECT xh, bmbh, yclbh, yclmc, py, tm, gg, dw, ydsj, scsj, zgsj, zdsj, dyckdsj, zhyckdsj, by1, by2," +
                " by3, by4, by5, by6, by7, pfsl1, pfj1, pfsl2, pfj2, pfsl3, pfj3, pfsl4, pfj4, pfsl5, pfj5, by8," +
                " by9, by10 FROM mdsjsz|";
    }

    /**
     * Not in the SELECT list, so it keeps the default 0 unless a caller sets it through setId.
     */
    public long id;
    public String xh;
    public String bmbh;
    public String yclbh;
    public String yclmc;
    public String py;
    public String tm;
    public String gg;
    public String dw;
    /**
     * Numeric columns are primitive floats that default to 0.0f, so a value never assigned reads
     * the same as a stored zero; float also holds only about seven significant digits.
     */
    public float ydsj;
    public float scsj;
    public float zgsj;
    public float zdsj;
    /**
     * The two DateTime fields stay null until assigned, unlike the float fields.
     */
    public DateTime dyckdsj;
    public DateTime zhyckdsj;
    public float by1;
    public float by2;
    public String by3;
    public String by4;
    public String by5;
    public String by6;
    public String by7;
    /**
     * The pfsl and pfj values come as five numbered pairs in separate fields rather than an array,
     * so code that walks them names each pair, e.g. pfsl3 with pfj3.
     */
    public float pfsl1;
    public float pfj1;
    public float pfsl2;
    public float pfj2;
    public float pfsl3;
    public float pfj3;
    public float pfsl4;
    public float pfj4;
    public float pfsl5;
    public float pfj5;
    public float by8;
    public float by9;
    public float by10;

    /**
     * Leaves every String and DateTime field null and every number zero until setters or direct
     * field writes run.
     */
    public Mdsjsz() {
    }

    public long getId() {
        return id;
    }

    public String getXh() {
        return xh;
    }

    public String getBmbh() {
        return bmbh;
    }

    public String getYclbh() {
        return yclbh;
    }

    public String getYclmc() {
        return yclmc;
    }

    public String getPy() {
        return py;
    }

    public String getTm() {
        return tm;
    }

    public String getGg() {
        return gg;
    }

    public String getDw() {
        return dw;
    }

    public float getYdsj() {
        return ydsj;
    }

    public float getScsj() {
        return scsj;
    }

    public float getZgsj() {
        return zgsj;
    }

    public float getZdsj() {
        return zdsj;
    }

    /**
     * Returns the stored reference itself; Joda DateTime is immutable, so a caller cannot change
     * this record through it.
     */
    public DateTime getDyckdsj() {
        return dyckdsj;
    }

    public DateTime getZhyckdsj() {
        return zhyckdsj;
    }

    public float getBy1() {
        return by1;
    }

    public float getBy2() {
        return by2;
    }

    public String getBy3() {
        return by3;
    }

    public String getBy4() {
        return by4;
    }

    public String getBy5() {
        return by5;
    }

    public String getBy6() {
        return by6;
    }

    public String getBy7() {
        return by7;
    }

    public float getPfsl1() {
        return pfsl1;
    }

    public float getPfj1() {
        return pfj1;
    }

    public float getPfsl2() {
        return pfsl2;
    }

    public float getPfj2() {
        return pfj2;
    }

    public float getPfsl3() {
        return pfsl3;
    }

    public float getPfj3() {
        return pfj3;
    }

    public float getPfsl4() {
        return pfsl4;
    }

    public float getPfj4() {
        return pfj4;
    }

    public float getPfsl5() {
        return pfsl5;
    }

    public float getPfj5() {
        return pfj5;
    }

    public float getBy8() {
        return by8;
    }

    public float getBy9() {
        return by9;
    }

    public float getBy10() {
        return by10;
    }

    /**
     * Setters here assign directly, with no validation and no change notification, unlike the
     * observable Pcdjbxx where some setters notify observers.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public void setYclbh(String yclbh) {
        this.yclbh = yclbh;
    }

    public void setYclmc(String yclmc) {
        this.yclmc = yclmc;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setYdsj(float ydsj) {
        this.ydsj = ydsj;
    }

    public void setScsj(float scsj) {
        this.scsj = scsj;
    }

    public void setZgsj(float zgsj) {
        this.zgsj = zgsj;
    }

    public void setZdsj(float zdsj) {
        this.zdsj = zdsj;
    }

    public void setDyckdsj(DateTime dyckdsj) {
        this.dyckdsj = dyckdsj;
    }

    public void setZhyckdsj(DateTime zhyckdsj) {
        this.zhyckdsj = zhyckdsj;
    }

    public void setBy1(float by1) {
        this.by1 = by1;
    }

    public void setBy2(float by2) {
        this.by2 = by2;
    }

    public void setBy3(String by3) {
        this.by3 = by3;
    }

    public void setBy4(String by4) {
        this.by4 = by4;
    }

    public void setBy5(String by5) {
        this.by5 = by5;
    }

    public void setBy6(String by6) {
        this.by6 = by6;
    }

    public void setBy7(String by7) {
        this.by7 = by7;
    }

    public void setPfsl1(float pfsl1) {
        this.pfsl1 = pfsl1;
    }

    public void setPfj1(float pfj1) {
        this.pfj1 = pfj1;
    }

    public void setPfsl2(float pfsl2) {
        this.pfsl2 = pfsl2;
    }

    public void setPfj2(float pfj2) {
        this.pfj2 = pfj2;
    }

    public void setPfsl3(float pfsl3) {
        this.pfsl3 = pfsl3;
    }

    public void setPfj3(float pfj3) {
        this.pfj3 = pfj3;
    }

    public void setPfsl4(float pfsl4) {
        this.pfsl4 = pfsl4;
    }

    public void setPfj4(float pfj4) {
        this.pfj4 = pfj4;
    }

    public void setPfsl5(float pfsl5) {
        this.pfsl5 = pfsl5;
    }

    public void setPfj5(float pfj5) {
        this.pfj5 = pfj5;
    }

    public void setBy8(float by8) {
        this.by8 = by8;
    }

    public void setBy9(float by9) {
        this.by9 = by9;
    }

    public void setBy10(float by10) {
        this.by10 = by10;
    }
}
