/*
 * Carries one booking row and builds the SQL text that fetches such rows for a given set of order
 * numbers. The query merges two tables with UNION ALL and tags each arm with its own fixed label
 * in DHMS. Its column aliases match the SerializedName keys on the fields, so a result keyed by
 * column name fills one object per row. The getters and setters only read and write the public
 * fields.
 */
package com.ixtavio.distribution.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.joda.time.DateTime;

public class BookingOrder implements Serializable {
    /**
     * Field keys follow the query's column aliases; jhrq and sdrq are DateTime, so whatever
     * decodes a row must turn the date text into Joda DateTime values.
     */
    @SerializedName("PSSQDBH")
    public String pssqdbh;
    @SerializedName("JHRQ")
    public DateTime jhrq;
    @SerializedName("PRBMBH")
    public String prbmbh;
    @SerializedName("PCBMBH")
    public String pcbmbh;
    @SerializedName("PCBMMC")
    public String pcbmmc;
    @SerializedName("PRBMMC")
    public String prbmmc;
    @SerializedName("SDRQ")
    public DateTime sdrq;
    @SerializedName("DHMS")
    public String dhms;

    /**
     * Returns the query text without running it. pssqdbhList is pasted verbatim inside IN (...),
     * so the caller must pass values that are already quoted and comma-separated, such as
     * 'A1','B2', in the form BookingOrder2.getStringBuilder produces. Rows come back sorted by
     * SDRQ, then PRBMBH.
     */
    public static String querySql(String pssqdbhList) {
        // PSBMMC is split at its first '-': for '01-Main' the part before gives PCBMBH '01' and
        // the part after gives PCBMMC 'Main'. In the first arm JHRQ is the 19 characters of JSR
        // starting at position LEN(JSR) - 19; in the second it is JHRQ converted to text with
        // style 120, and only rows with JHCLZT '2' or '3' are taken. The first arm gets PRBMMC
        // from JGSZ rows with SFJM '1' by LEFT JOIN, so it stays null when no row matches. UNION
        // ALL pairs columns by position, so both arms put DHMS before PRBMMC.
        String sql = "SELECT AA.* " +
                "FROM (SELECT A.*, B.BMMC PRBMMC " +
                "      FROM (SELECT PSSQDBH, substring(JSR, LEN(JSR) - 19, 19) " +
                "                            JHRQ, SQBMBH PRBMBH, " +
                "                            substring(PSBMMC, 1, Charindex('-', PSBMMC) - 1)           AS PCBMBH, " +
                "                            substring(PSBMMC, Charindex('-', PSBMMC) + 1, LEN(PSBMMC)) AS PCBMMC, SDRQ, " +
                "                            '按销售量预估订货模式'                                                  DHMS " +
                "            FROM PSSQDJBXX " +
                "            WHERE SQBMBH LIKE '%%' AND PSBMMC LIKE '%%' AND PSSQDBH LIKE '%%') A LEFT JOIN (SELECT BMBH, BMMC" +
                "                                                                                            FROM JGSZ" +
                "                                                                                            WHERE " +
                "                                                                                              ISNULL(SFJM, '')" +
                " = '1') B" +
                "          ON A.PRBMBH = B.BMBH" +
                "      UNION ALL SELECT psdbh AS PSSQDBH, convert(VARCHAR(23), JHRQ, 120) AS JHRQ, PRBMBH, PCBMBH, PCBMMC, SDRQ," +
                "                       '独立订货模式' DHMS, PRBMMC" +
                "                FROM PSDJBXX" +
                "                WHERE (JHCLZT = '2' OR JHCLZT = '3') AND PRBMBH LIKE '%%' AND PCBMBH LIKE '%%' AND PSDBH LIKE " +
                "'%%') AA " +
                "WHERE AA.PSSQDBH IN (" +
                pssqdbhList + ")" +
                "ORDER BY AA.SDRQ ASC, AA.PRBMBH ASC|";
        return sql;
    }

    /**
     * Builds exactly the same text as querySql for the same argument, with the same quoting rule
     * for pssqdbhList.
     */
    public static String querySql2(String pssqdbhList) {
        String sql = "SELECT AA.* " +
                "FROM (SELECT A.*, B.BMMC PRBMMC " +
                "      FROM (SELECT PSSQDBH, substring(JSR, LEN(JSR) - 19, 19) " +
                "                            JHRQ, SQBMBH PRBMBH, " +
                "                            substring(PSBMMC, 1, Charindex('-', PSBMMC) - 1)           AS PCBMBH, " +
                "                            substring(PSBMMC, Charindex('-', PSBMMC) + 1, LEN(PSBMMC)) AS PCBMMC, SDRQ, " +
                "                            '按销售量预估订货模式'                                                  DHMS " +
                "            FROM PSSQDJBXX " +
                "            WHERE SQBMBH LIKE '%%' AND PSBMMC LIKE '%%' AND PSSQDBH LIKE '%%') A LEFT JOIN (SELECT BMBH, BMMC" +
                "                                                                                            FROM JGSZ" +
                "                                                                                            WHERE " +
                "                                                                                              ISNULL(SFJM, '')" +
                " = '1') B" +
                "          ON A.PRBMBH = B.BMBH" +
                "      UNION ALL SELECT psdbh AS PSSQDBH, convert(VARCHAR(23), JHRQ, 120) AS JHRQ, PRBMBH, PCBMBH, PCBMMC, SDRQ," +
                "                       '独立订货模式' DHMS, PRBMMC" +
                "                FROM PSDJBXX" +
                "                WHERE (JHCLZT = '2' OR JHCLZT = '3') AND PRBMBH LIKE '%%' AND PCBMBH LIKE '%%' AND PSDBH LIKE " +
                "'%%') AA " +
                "WHERE AA.PSSQDBH IN (" +
                pssqdbhList + ")" +
                "ORDER BY AA.SDRQ ASC, AA.PRBMBH ASC|";
        return sql;
    }

    public String getDhms() {
        return dhms;
    }

    public DateTime getJhrq() {
        return jhrq;
    }

    public String getPcbmbh() {
        return pcbmbh;
    }

    public String getPcbmmc() {
        return pcbmmc;
    }

    public String getPrbmbh() {
        return prbmbh;
    }

    public String getPrbmmc() {
        return prbmmc;
    }

    public String getPssqdbh() {
        return pssqdbh;
    }

    public DateTime getSdrq() {
        return sdrq;
    }

    public void setDhms(String dhms) {
        this.dhms = dhms;
    }

    public void setJhrq(DateTime jhrq) {
        this.jhrq = jhrq;
    }

    public void setPcbmbh(String pcbmbh) {
        this.pcbmbh = pcbmbh;
    }

    public void setPcbmmc(String pcbmmc) {
        this.pcbmmc = pcbmmc;
    }

    public void setPrbmbh(String prbmbh) {
        this.prbmbh = prbmbh;
    }

    public void setPrbmmc(String prbmmc) {
        this.prbmmc = prbmmc;
    }

    public void setPssqdbh(String pssqdbh) {
        this.pssqdbh = pssqdbh;
    }

    public void setSdrq(DateTime sdrq) {
        this.sdrq = sdrq;
    }
}
