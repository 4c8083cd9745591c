/*
 * Carries one order line and builds the SQL texts that count and list open order lines for the
 * current login. Both queries combine two order tables with UNION ALL. They limit SQBMBH/PRBMBH to
 * the quoted bmbh list from getStringBuilder, and the code split from PSBMMC, or PCBMBH, to the
 * list from getDepartment, which reads the local database through AppDatabase and
 * ServerConfig.loginUser. Only lines not marked 'Del' that still have an outstanding quantity are
 * kept. Nothing is executed here; callers take the returned text.
 */
package com.ixtavio.distribution.bean;

import android.text.TextUtils;

import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Jgsz;
import com.ixtavio.distribution.db.entity.Yhbmqxsz;

import com.google.gson.annotations.SerializedName;
import app.config.ServerConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class BookingOrder2 implements Serializable {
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
    @SerializedName("SDRQ")
    public DateTime sdrq;
    @SerializedName("YCLBH")
    public String yclbh;
    @SerializedName("ZZDLDW")
    public float zzdldw;
    @SerializedName("YPSSL")
    public float ypssl;
    @SerializedName("BMMC")
    public String bmmc;
    /**
     * Not tied to any query column; every instance starts with this fixed label until setState
     * replaces it.
     */
    public String state = "出库状态";
    @SerializedName("DDFS")
    public String ddfs;

    /**
     * Counts distinct order numbers whose SDRQ falls from today through 15 days ahead, using the
     * same line filters as querySql. A null jgszList means every Jgsz row from the local table is
     * used. The outer SELECT DISTINCT over the UNION ALL collapses an order with several matching
     * detail lines into one number.
     */
    public static String getCountSql(List<Jgsz> jgszList) {
        // plusDays(0) keeps today; LocalDate.toString gives the ISO yyyy-MM-dd form, which the SQL
        // compares with SDRQ using BETWEEN, inclusive at both ends.
        String startDate = new DateTime().plusDays(0).toLocalDate().toString();
        String endDate = new DateTime().plusDays(15).toLocalDate().toString();
        if (jgszList == null) {
            jgszList = AppDatabase.getDatabase().getJgszDao().loadAll();
        }
        StringBuilder jgszCheckedBh = getStringBuilder(jgszList);
        String deptSql = getDepartment();
        // A first-arm detail line passes when MXBY1 is 0 or null, or when MXBY1 is positive and
        // still below ZZDLDW. With ZZDLDW 10, MXBY1 4 passes (difference 6), but MXBY1 10 fails
        // (difference 0, under the 0.000000001 floor). The second arm applies the same test to
        // JHSL and MXBY7, only for JHCLZT '2' or '3', and drops lines whose MXBY6, rather than
        // MXBY5, is 'Del'.
        return "select  " +
                "distinct" +
                " pssqdbh from (select J.PSSQDBH from pssqdjbxx J,PSSQDMXXX M WHERE J.PSSQDBH=M.PSSQDBH AND SDRQ BETWEEN '" +
                startDate +
                "' AND '" + endDate + "' AND SQBMBH IN (" + jgszCheckedBh.toString() + ") AND substring(PSBMMC, 1," +
                " Charindex" +
                "('-', PSBMMC) - 1) IN (" + deptSql + ") AND ((ISNULL(ZZDLDW,0)-ISNULL(MXBY1,0) BETWEEN 0.000000001 AND 999999999) AND (ISNULL(MXBY1,0) BETWEEN 0.000000001 AND 999999999) OR ISNULL" +
                "(MXBY1," +
                "0)=0)  AND ISNULL(m.MXBY5,'')<>'Del' " +
                "UNION ALL  " +
                "select j.psdbh as PSSQDBH from psdjbxx j,psdmxxx m where j.psdbh=m.psdbh  And (J.JHCLZT='2' OR J.JHCLZT='3') And " +
                "SDRQ BETWEEN '" + startDate + "' AND '" + endDate + "' AND PRBMBH IN (" + jgszCheckedBh.toString() + ") AND PCBMBH " +
                "IN (" + deptSql + ") AND ((ISNULL" +
                "(M.JHSL,0)-ISNULL(M.MXBY7,0) BETWEEN 0.000000001 AND 999999999) AND (ISNULL(M.MXBY7,0) BETWEEN 0.000000001 AND 999999999) OR ISNULL" +
                "(M.MXBY7,0)=0)" +
                "  AND ISNULL(m.MXBY6,'')<>'Del')aa|";
    }

    /**
     * Collects Department entries for the current login and returns Department.toSql of them,
     * which the queries splice into IN (...). With no login user or an empty Dlbh, it returns an
     * empty string at once.
     */
    public static String getDepartment() {
        List<Department> departments = new ArrayList<>();
        if (ServerConfig.loginUser == null || TextUtils.isEmpty(ServerConfig.loginUser.getDlbh())) {
            return "";
        }
        // A Dlbh of exactly "0000" takes every Jgsz row whose Sfpszx is "1"; any other login takes
        // only the Yhbmqxsz rows for its own Yhbh that also have Sfpszx "1".
        if ("0000".equals(ServerConfig.loginUser.getDlbh())) {
            List<Jgsz> mJgszList = AppDatabase.getDatabase().getJgszDao().getAll();
            for (Jgsz jgsz : mJgszList) {
                if ("1".equals(jgsz.getSfpszx())) {
                    departments.add(new Department(jgsz.getBmmc(), jgsz.getBmbh()));
                }
            }
        } else {
            List<Yhbmqxsz> yhbmqxszs = AppDatabase.getDatabase().getYhbmqxszDao().loadAll();
            for (Yhbmqxsz yhbmqxsz : yhbmqxszs) {
                if (ServerConfig.loginUser.getYhbh().equals(yhbmqxsz.getYhbh()) && "1".equals(yhbmqxsz.getSfpszx())) {
                    departments.add(new Department(yhbmqxsz.getBmmc(), yhbmqxsz.getBmbh()));
                }
            }
        }
        return Department.toSql(departments);
    }

    /**
     * Joins each Jgsz bmbh as a single-quoted value with commas between entries and none after the
     * last. Bmbh A1 and B2 give 'A1','B2', a single entry gives 'A1', and an empty list gives
     * empty text.
     */
    public static StringBuilder getStringBuilder(List<Jgsz> jgList) {
        StringBuilder jgszCheckedBh = new StringBuilder();
        for (int i = 0; i < jgList.size(); i++) {
            Jgsz jgsz = jgList.get(i);
            jgszCheckedBh.append("'").append(jgsz.getBmbh()).append("'");
            if (i < jgList.size() - 1) {
                jgszCheckedBh.append(",");
            }
        }
        return jgszCheckedBh;
    }

    /**
     * Lists matching order lines for the search form. The date range comes from sdsj1 and sdsj2 as
     * yyyy-MM-dd, and the bmbh list from the checked entries of searchData. djzjm is matched as a
     * substring of either DJZJM or PSSQDBH, so an empty djzjm becomes LIKE '%%' and matches every
     * row. Results are ordered by SDRQ, PSSQDBH, GG, SSLB, YCLBH.
     */
    public static String querySql(BookingOrderSearchData searchData, List<Jgsz> jgList) {
        String startDate = searchData.getSdsj1().toLocalDate().toString();
        String endDate = searchData.getSdsj2().toLocalDate().toString();
        String djzjm;
        if (!TextUtils.isEmpty(searchData.getDjzjm())) {
            // double the quotes so the search text stays inside the SQL literal
            djzjm = searchData.getDjzjm().replace("'", "''");
        } else {
            djzjm = "";
        }
        StringBuilder jgszCheckedBh = getStringBuilder(searchData.getCheckedJgszList());
        String deptSql = getDepartment();
        //SUBSTRING ( 表达式 , 起始位置 , 长度 )
        String sql = "SELECT aa.*, BB.BMMC, " +
                "  (ISNULL(AA.ZZDLDW, 0) - (CASE WHEN (ISNULL(AA.YPSSL, 0) - ISNULL(AA.ZZDLDW, 0) BETWEEN 0 AND 9999999999) " +
                "    THEN ISNULL(AA.ZZDLDW, 0) " +
                "                           ELSE ISNULL(AA.YPSSL, 0) END)) QHSL" +
                " FROM (SELECT A.*, B.TM AS TM2, B.YCLGG, B.LBMC " +
                "      FROM (SELECT M.XH, J.DJZJM, J.PSSQDBH, J.SQBMBH PRBMBH, J.JBBY5 " +
                "                                  AS PRBMMC, " +
                "                             substring(PSBMMC, 1, Charindex('-', PSBMMC) - 1)           AS PCBMBH, " +
                "                             substring(PSBMMC, Charindex('-', PSBMMC) + 1, LEN(PSBMMC)) AS PCBMMC, SDRQ, " +
                "              BZ, " +
                "                           ZHBH " +
                "                                                      AS YCLBH, " +
                "                             ZHMC " +
                "                                                      AS YCLMC, SSLB, " +
                "              PY, ZZDLDW, DW, " +
                "               ISNULL(MXBY1, 0) YPSSL, ZZDLDW DQKCSL, '按销售量预估订货模式' " +
                "       AS DDFS, " +
                "                             substring(JSR, LEN(JSR) - 19, 19) JHRQ, PSJG " +
                "              AS JHDJ, " +
                "                             XJ " +
                "                                                        AS JHJEXJ, TM, " +
                "              GG " +
                "            FROM pssqdjbxx J, PSSQDMXXX M" +
                "            WHERE J.PSSQDBH = M.PSSQDBH AND SDRQ BETWEEN '" + startDate +
                "' AND '" +
                endDate + "' AND " +
                "                  SQBMBH IN (" + jgszCheckedBh.toString() + ") AND " +
                "                  substring(PSBMMC, 1, Charindex('-', PSBMMC) - 1) IN (" +
                deptSql + ") AND (" +
                "                   (ISNULL(ZZDLDW, 0) - ISNULL(MXBY1, 0) BETWEEN 0.000000001 AND 999999999) AND " +
                "                    (ISNULL(MXBY1, 0) BETWEEN 0.000000001 AND 999999999) OR ISNULL(MXBY1, 0) = 0) AND " +
                "                  ISNULL(m.MXBY5, '') <> 'Del') A LEFT JOIN (SELECT yclbh, TM, GG AS YCLGG, LBMC " +
                "                                                             FROM YCLJBXX " +
                "                                                             WHERE ISNULL(BY2, '0') = '0') b" +
                " ON a.YCLBH = b.yclbh" +
                "      UNION ALL SELECT a.*, b.GG, A.TM AS TM2, B.YCLGG, B.LBMC " +
                "                FROM " +
                "                  (SELECT m.xh, J.DJZJM, j.psdbh AS PSSQDBH, PRBMBH, PRBMMC, PCBMBH, PCBMMC, SDRQ, JHBZ, xmbh AS YCLBH," +
                " " +
                "                                         xmmc    AS YCLMC, SSLB, PY, JHSL AS ZZDLDW, DW, ISNULL(MXBY7, 0) YPSSL, " +
                "                                         JHSL       DQKCSL, '独立订货模式' AS DDFS, convert(VARCHAR(20), JHRQ, 120) JHRQ," +
                " " +
                "                     JHDJ, JHJEXJ, TM " +
                "                   FROM psdjbxx j, psdmxxx m " +
                "                   WHERE j.psdbh = m.psdbh AND (J.JHCLZT = '2' OR J.JHCLZT = '3') AND " +
                "                         SDRQ BETWEEN '" + startDate + "' AND '" +
                endDate + "' AND " +
                "                         PRBMBH IN (" + jgszCheckedBh.toString() + ")" +
                " " +
                "                         AND PCBMBH IN (" + deptSql + ") AND (" +
                "                          (ISNULL(M.JHSL, 0) - ISNULL(M.MXBY7, 0) BETWEEN 0.000000001 AND 999999999) AND " +
                "                           (ISNULL(M.MXBY7, 0) BETWEEN 0.000000001 AND 999999999) OR ISNULL(M.MXBY7, 0) = 0) AND " +
                "                         ISNULL(m.MXBY6, '') <> 'Del') a LEFT JOIN " +
                "                  (SELECT yclbh, isnull(by14, '') AS GG, GG AS YCLGG, LBMC " +
                "                   FROM YCLJBXX " +
                "                   WHERE ISNULL(BY2, '0') = '1' AND isnull(by14, '') <> '') b ON a.yclbh = b.yclbh) aa, JGSZ BB " +
                "WHERE AA.PRBMBH = BB.BMBH AND (isnull(AA.DJZJM, '') LIKE '%" + djzjm + "%' OR isnull" +
                "(PSSQDBH, '') " +
                "LIKE " +
                "'%" + djzjm + "%') " +
                "ORDER BY SDRQ,PSSQDBH,GG,SSLB,YCLBH|";
        return sql;
    }

    public String getBmmc() {
        return bmmc;
    }

    public String getDdfs() {
        return ddfs;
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

    public String getPssqdbh() {
        return pssqdbh;
    }

    public DateTime getSdrq() {
        return sdrq;
    }

    public String getState() {
        return state;
    }

    public String getYclbh() {
        return yclbh;
    }

    public float getYpssl() {
        return ypssl;
    }

    public float getZzdldw() {
        return zzdldw;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public void setDdfs(String ddfs) {
        this.ddfs = ddfs;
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

    public void setPssqdbh(String pssqdbh) {
        this.pssqdbh = pssqdbh;
    }

    public void setSdrq(DateTime sdrq) {
        this.sdrq = sdrq;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setYclbh(String yclbh) {
        this.yclbh = yclbh;
    }

    public void setYpssl(float ypssl) {
        this.ypssl = ypssl;
    }

    public void setZzdldw(float zzdldw) {
        this.zzdldw = zzdldw;
    }
}
