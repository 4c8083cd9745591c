/*
 * Carries one joined row of an order header table htddjbxx and a detail table htddmxxx, and builds
 * the SQL Server query text that selects such rows. querySql narrows the rows by one bmbh and one
 * gysbh. querySqlAll takes a dlbh and matches every bmbh that YHBMQXSZ lists for the YHBH that
 * CZRYJBQK holds for that dlbh. Both queries keep only rows whose dhrq falls within the last 180
 * days and whose dhsl minus mxby3 is still positive, return the newest first, and end with a '|'
 * terminator. Every string argument passes through escapeSql before it is placed inside quotes.
 */
package com.ixtavio.distribution.db.entity;

import java.io.Serializable;

import org.joda.time.DateTime;

/**
 * Each instance is one result row. Because the two tables are joined on ddh, header values repeat
 * on every detail line of the same order, and an order with no detail lines produces no row at
 * all.
 */
public class HtddjbxxAndHtddmxxx implements Serializable {
    /**
     * Fields ddh through by8 follow, in order, the first columns the queries select; ddh, bmbh and
     * bmmc are read from the header alias a.
     */
    public String ddh;
    public DateTime sdrq;
    public String bz;
    public String djzjm;
    public String bmbh;
    public String bmmc;
    public DateTime dhrq;
    public String jsr;
    public String clzt;
    public String by1;
    public String by2;
    public String by3;
    public String by4;
    public DateTime by5;
    public DateTime by6;
    public float by7;
    public float by8;

    /**
     * Fields xh through mxby10 follow the remaining selected columns in order, with gysbh and
     * gysmc read from the detail alias b.
     */
    public String xh;
    public String yclbh;
    public String yclmc;
    public String sslb;
    public String dw;
    public float ckjg;
    public String gg;
    public String tm;
    public String gysbh;
    public String gysmc;
    public float htj;
    public float dhj;
    /**
     * The queries filter on dhsl minus mxby3 and count a NULL in either column as 0; mxby3 is the
     * column that Htddmxxx.updateHtddmxxx recomputes.
     */
    public float dhsl;
    public float xj;
    public String py;
    public float aqkcsl;
    public float dqkcsl;
    public float jydhsl;
    public float ztl;
    public String cggg;
    public String mxby1;
    public String mxby2;
    public float mxby3;
    public String gysmd;
    public String mxby4;
    public String mxby5;
    public String mxby6;
    public String mxby7;
    public float mxby8;
    public float mxby9;
    public float mxby10;

    /**
     * transient keeps expanded out of Java serialization, so a deserialized copy reads false;
     * neither query selects it.
     */
    public transient boolean expanded = false;

    // Doubles single quotes so a value stays inside its SQL string literal.
    private static String escapeSql(String value) {
        // A null value comes back as null, and the callers' StringBuilder append or string
        // concatenation then writes the text null between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns the statement for one bmbh and one gysbh. Neither argument is checked, so a null
     * becomes the literal 'null' in the filter.
     */
    public static String querySql(String bmbh, String gysbh) {
        StringBuilder builder = new StringBuilder();

        // The comma join with a.ddh = b.ddh acts as an inner join. In SQL Server, getdate() - 180
        // subtracts 180 days, so the date test drops a dhrq later than now as well as one older
        // than 180 days. The quantity test keeps only positive remainders. For dhsl 10, a NULL
        // mxby3 gives 10 and mxby3 4 gives 6, so both rows are kept. mxby3 10 gives 0 and mxby3 12
        // gives -2, so both rows are dropped.
        builder.append("select a.ddh as ddh, sdrq, bz, djzjm, a.bmbh as bmbh, a.bmmc as bmmc, dhrq, jsr, clzt, by1, by2, by3, by4, by5, by6, by7, by8, xh, yclbh, yclmc, sslb, dw, ckjg, gg, tm, b.gysbh as gysbh, b.gysmc as gysmc, htj, dhj, dhsl, xj, py, aqkcsl, dqkcsl, jydhsl, ztl, cggg, mxby1, mxby2, mxby3, gysmd, mxby4, mxby5, mxby6, mxby7, mxby8, mxby9, mxby10 from htddjbxx a, htddmxxx b where (a.ddh = b.ddh) and a.bmbh = '")
                .append(escapeSql(bmbh)).append("' and a.dhrq between getdate() - 180 and getdate() and b.gysbh = '")
                .append(escapeSql(gysbh))
                .append("' and       isnull(dhsl, 0) - isnull(mxby3, 0) between 0.00001 and 99999999999 order by a.dhrq desc|");

        return builder.toString();
    }

    /**
     * Uses the same column list, date window, quantity test and order as querySql, but has no
     * gysbh filter and takes bmbh from a nested lookup on dlbh. The inner YHBH lookup is compared
     * with =, so SQL Server raises an error if CZRYJBQK returns more than one YHBH for the dlbh.
     * If it returns none, the query returns no rows.
     */
    public static String querySqlAll(String dlbh) {
        return "SELECT a.ddh as ddh, sdrq, bz, djzjm, a.bmbh as bmbh, a.bmmc as bmmc, dhrq, jsr, clzt, by1, by2, by3, by4, by5, by6, by7, by8, xh, yclbh, yclmc, sslb, dw, ckjg, gg, tm, b.gysbh as gysbh, b.gysmc as gysmc, htj, dhj, dhsl, xj, py, aqkcsl, dqkcsl, jydhsl, ztl, cggg, mxby1, mxby2, mxby3, gysmd, mxby4, mxby5, mxby6, mxby7, mxby8, mxby9, mxby10 FROM HTDDJBXX A, HTDDMXXX B WHERE (A.DDH = B.DDH) AND A.BMBH IN (SELECT BMBH                                      FROM YHBMQXSZ                                      WHERE YHBH = (SELECT YHBH                                                    FROM CZRYJBQK                                                    WHERE DLBH = '" + escapeSql(dlbh) + "')) AND       A.DHRQ BETWEEN GETDATE() - 180 AND GETDATE() AND       ISNULL(DHSL, 0) - ISNULL(MXBY3, 0) BETWEEN 0.00001 AND 99999999999 ORDER BY A.DHRQ DESC|";
    }

    /**
     * The getters from here on only return the matching public field, which callers can also read
     * directly; none of them converts a value.
     */
    public float getAqkcsl() {
        return aqkcsl;
    }

    public String getBmbh() {
        return bmbh;
    }

    public String getBmmc() {
        return bmmc;
    }

    public String getBy1() {
        return by1;
    }

    public String getBy2() {
        return by2;
    }

    public String getBy3() {
        return by3;
    }

    public String getBy4() {
        return by4;
    }

    public DateTime getBy5() {
        return by5;
    }

    public DateTime getBy6() {
        return by6;
    }

    public float getBy7() {
        return by7;
    }

    public float getBy8() {
        return by8;
    }

    public String getBz() {
        return bz;
    }

    public String getCggg() {
        return cggg;
    }

    public float getCkjg() {
        return ckjg;
    }

    public String getClzt() {
        return clzt;
    }

    public String getDdh() {
        return ddh;
    }

    public float getDhj() {
        return dhj;
    }

    public DateTime getDhrq() {
        return dhrq;
    }

    public float getDhsl() {
        return dhsl;
    }

    public String getDjzjm() {
        return djzjm;
    }

    public float getDqkcsl() {
        return dqkcsl;
    }

    public String getDw() {
        return dw;
    }

    public String getGg() {
        return gg;
    }

    public String getGysbh() {
        return gysbh;
    }

    public String getGysmc() {
        return gysmc;
    }

    public String getGysmd() {
        return gysmd;
    }

    public float getHtj() {
        return htj;
    }

    public String getJsr() {
        return jsr;
    }

    public float getJydhsl() {
        return jydhsl;
    }

    public String getMxby1() {
        return mxby1;
    }

    public float getMxby10() {
        return mxby10;
    }

    public String getMxby2() {
        return mxby2;
    }

    public float getMxby3() {
        return mxby3;
    }

    public String getMxby4() {
        return mxby4;
    }

    public String getMxby5() {
        return mxby5;
    }

    public String getMxby6() {
        return mxby6;
    }

    public String getMxby7() {
        return mxby7;
    }

    public float getMxby8() {
        return mxby8;
    }

    public float getMxby9() {
        return mxby9;
    }

    public String getPy() {
        return py;
    }

    public DateTime getSdrq() {
        return sdrq;
    }

    public String getSslb() {
        return sslb;
    }

    public String getTm() {
        return tm;
    }

    public String getXh() {
        return xh;
    }

    public float getXj() {
        return xj;
    }

    public String getYclbh() {
        return yclbh;
    }

    public String getYclmc() {
        return yclmc;
    }

    public float getZtl() {
        return ztl;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * The setters only assign the field. None of them validates its argument or notifies
     * listeners, unlike Jgsz.setChecked.
     */
    public void setAqkcsl(float aqkcsl) {
        this.aqkcsl = aqkcsl;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public void setBy1(String by1) {
        this.by1 = by1;
    }

    public void setBy2(String by2) {
        this.by2 = by2;
    }

    public void setBy3(String by3) {
        this.by3 = by3;
    }

    public void setBy4(String by4) {
        this.by4 = by4;
    }

    public void setBy5(DateTime by5) {
        this.by5 = by5;
    }

    public void setBy6(DateTime by6) {
        this.by6 = by6;
    }

    public void setBy7(float by7) {
        this.by7 = by7;
    }

    public void setBy8(float by8) {
        this.by8 = by8;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCggg(String cggg) {
        this.cggg = cggg;
    }

    public void setCkjg(float ckjg) {
        this.ckjg = ckjg;
    }

    public void setClzt(String clzt) {
        this.clzt = clzt;
    }

    public void setDdh(String ddh) {
        this.ddh = ddh;
    }

    public void setDhj(float dhj) {
        this.dhj = dhj;
    }

    public void setDhrq(DateTime dhrq) {
        this.dhrq = dhrq;
    }

    /**
     * Changing dhsl here has no effect on either query, because the remaining-quantity filter is
     * evaluated on the stored columns.
     */
    public void setDhsl(float dhsl) {
        this.dhsl = dhsl;
    }

    public void setDjzjm(String djzjm) {
        this.djzjm = djzjm;
    }

    public void setDqkcsl(float dqkcsl) {
        this.dqkcsl = dqkcsl;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    /**
     * Sets only the in-memory flag; both query builders are SELECT statements and never refer to
     * expanded.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public void setGysbh(String gysbh) {
        this.gysbh = gysbh;
    }

    public void setGysmc(String gysmc) {
        this.gysmc = gysmc;
    }

    public void setGysmd(String gysmd) {
        this.gysmd = gysmd;
    }

    public void setHtj(float htj) {
        this.htj = htj;
    }

    public void setJsr(String jsr) {
        this.jsr = jsr;
    }

    public void setJydhsl(float jydhsl) {
        this.jydhsl = jydhsl;
    }

    public void setMxby1(String mxby1) {
        this.mxby1 = mxby1;
    }

    public void setMxby10(float mxby10) {
        this.mxby10 = mxby10;
    }

    public void setMxby2(String mxby2) {
        this.mxby2 = mxby2;
    }

    public void setMxby3(float mxby3) {
        this.mxby3 = mxby3;
    }

    public void setMxby4(String mxby4) {
        this.mxby4 = mxby4;
    }

    public void setMxby5(String mxby5) {
        this.mxby5 = mxby5;
    }

    public void setMxby6(String mxby6) {
        this.mxby6 = mxby6;
    }

    public void setMxby7(String mxby7) {
        this.mxby7 = mxby7;
    }

    public void setMxby8(float mxby8) {
        this.mxby8 = mxby8;
    }

    public void setMxby9(float mxby9) {
        this.mxby9 = mxby9;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setSdrq(DateTime sdrq) {
        this.sdrq = sdrq;
    }

    public void setSslb(String sslb) {
        this.sslb = sslb;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setXj(float xj) {
        this.xj = xj;
    }

    public void setYclbh(String yclbh) {
        this.yclbh = yclbh;
    }

    public void setYclmc(String yclmc) {
        this.yclmc = yclmc;
    }

    public void setZtl(float ztl) {
        this.ztl = ztl;
    }
}
