/*
 * Holds one PSSQDMXXX row as public float, String and DateTime fields with plain getters and
 * setters, and builds SQL text against that table. Each field shares its name with a column that
 * queryByPssqdbhSql selects. updatePssqdmxxx writes MXBY1 from quantities in related tables, and
 * queryByPssqdbhSql2 subtracts that MXBY1 from ZZDLDW, so its results follow the latest run of the
 * update. Every builder inlines the PSSQDBH value through escapeSql and ends each statement with a
 * pipe, which also separates the two statements of the update.
 */
package com.ixtavio.distribution.db.entity;

import org.joda.time.DateTime;

public class Pssqdmxxx {
    /**
     * Float fields that are never set stay 0, never null, while the String fields and mxby6 start
     * as null.
     */
    public float dbzsl;
    public float dql;
    public String dw;
    public float dwzhl;
    public String gg;
    public float jrjl;
    /**
     * The stored MXBY1 column is cleared and recomputed by updatePssqdmxxx and is subtracted from
     * ZZDLDW by queryByPssqdbhSql2.
     */
    public float mxby1;
    public float mxby2;
    public float mxby3;
    public float mxby4;
    /**
     * Rows whose stored MXBY5 is 'Del' are dropped by both queries, and ISNULL turns a NULL MXBY5
     * into an empty string first, so such rows are kept.
     */
    public String mxby5;
    public DateTime mxby6;
    public float psjg;
    public float pssl;
    public String pssqdbh;
    public String py;
    public float qcl;
    public float qml;
    public float qyyl;
    public float rkl;
    public String sfjg;
    public String sgbz;
    public String sslb;
    public float syl;
    public String syzjldw;
    public String tm;
    public float tsjl;
    public float xbzsl;
    public String xh;
    public float xj;
    public float ygl;
    public String zhbh;
    public String zhmc;
    public float zq1fpl;
    public float zq2fpl;
    public float zq3fpl;
    public float zq4fpl;
    public float zq5fpl;
    public float zq6fpl;
    public float zq7fpl;
    public float zzdl;
    /**
     * queryByPssqdbhSql returns ZZDLDW as stored, but queryByPssqdbhSql2 returns ZZDLDW minus
     * MXBY1 under this same name, so a stored 10 with MXBY1 4 comes back as 6.
     */
    public float zzdldw;
    public float zzqyyl;

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        // A null argument returns null, which the callers' string concatenation turns into the
        // text null, so the query then matches the literal 'null'.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns a single SELECT for every line with the given PSSQDBH, leaving out lines marked
     * 'Del' in MXBY5, ordered by SSLB. The select list names each field of this class, so rows map
     * onto fields by column name. The statement ends with the pipe delimiter.
     */
    public static String queryByPssqdbhSql(String pssqdbh) {
        return "SELECT zhbh, zhmc, sslb, py, gg, tm, dw, psjg, pssl, " +
                "sfjg, sgbz, dwzhl, dbzsl, xbzsl, syzjldw, qcl, " +
                "rkl, qml, syl, qyyl, dql, " +
                "ygl, jrjl, tsjl, zzdl, zzdldw, " +
                "xj, xh, pssqdbh, zzqyyl, zq1fpl, " +
                "zq2fpl, zq3fpl, zq4fpl, zq5fpl, zq6fpl, " +
                "zq7fpl, mxby1, mxby2, mxby3, mxby4, " +
                "mxby5, mxby6 FROM PSSQDMXXX WHERE PSSQDBH = '" + escapeSql(pssqdbh) + "' AND ISNULL(MXBY5, '') <> 'Del' " +
                "ORDER BY SSLB|";
    }

    /**
     * Returns only lines that also have a header row in PSSQDJBXX with the same PSSQDBH, because
     * of the inner join. Rows are ordered by GG, then SSLB, then XH. A NULL PSSQDBH becomes an
     * empty string, so it never matches a non-empty argument.
     */
    public static String queryByPssqdbhSql2(String pssqdbh) {
        return "select aaa.xh,aaa.pssqdbh,aaa.zhbh,aaa.zhmc,aaa.sslb,aaa.py,aaa.gg,aaa.tm,aaa.dw,aaa.psjg,aaa.pssl,aaa.sfjg,aaa.sgbz,"
                + "aaa.dwzhl,aaa.dbzsl,aaa.xbzsl,aaa.syzjldw,aaa.qcl,aaa.rkl,aaa.qml,aaa.syl,aaa.qyyl,aaa.dql,aaa.ygl,aaa.jrjl,aaa.tsjl,aaa.zzdl,"
                + "isnull(aaa.zzdldw,0)-isnull(aaa.mxby1,0) zzdldw,aaa.xj,aaa.zzqyyl,"
                + "aaa.zq1fpl,aaa.zq2fpl,aaa.zq3fpl,aaa.zq4fpl,aaa.zq5fpl,aaa.zq6fpl,aaa.zq7fpl,aaa.mxby1, "
                + "aaa.mxby2,aaa.mxby3,aaa.mxby4,aaa.mxby5,aaa.mxby6 from pssqdjbxx j inner join pssqdmxxx aaa on j.pssqdbh=aaa.pssqdbh  "
                + "where isnull(aaa.pssqdbh,'')='"
                + escapeSql(pssqdbh)
                + "'"
                + "and isnull(mxby5,'')<>'del' "
                + " and ((isnull(zzdldw,0)-isnull(mxby1,0) between 0.000000001 and 999999999) and(isnull(mxby1,0) between 0.000000001 and 999999999) or isnull(mxby1,0)=0) "
                + " order by aaa.gg,aaa.sslb,aaa.xh|";
    }


    /**
     * Returns two statements separated by a pipe, and they must run in this order. The first
     * resets MXBY1 to NULL on every line of the PSSQDBH. The second sets it only where a computed
     * quantity exists, so without the reset, lines that no longer match would keep an old value.
     */
    public static String updatePssqdmxxx(String pssqdbh) {
        String escaped = escapeSql(pssqdbh);
        String sql = "UPDATE PSSQDMXXX SET MXBY1 = NULL WHERE PSSQDBH = '" + escaped + "'|" +
                "UPDATE PSSQDMXXX SET MXBY1 = AAA.YPSSL " +
                "FROM (SELECT B.YCLBH, ISNULL(PSSL, 0) * ISNULL(BY7, 0) / ISNULL(TGJ, 1) YPSSL " +
                "                            FROM (SELECT XMBH, SUM(PSSL) PSSL " +
                "                                  FROM PSDMXXX " +
                "                                  WHERE PSDBH IN (SELECT PSDBH " +
                "                                                  FROM PSDJBXX " +
                "                                                  WHERE ISNULL(PSSQDBH, '') = '" + escaped + "') " +
                "                                  GROUP BY XMBH) A INNER JOIN (SELECT D.YCLBH, D.PSYCLBH, D.BY7, Y.TGJ " +
                "                                                               FROM DYGX D INNER JOIN YCLJBXX Y ON D.YCLBH = Y.YCLBH " +
                "                                                               WHERE D.PSYCLBH IN (SELECT XMBH " +
                "                                                                                   FROM PSDMXXX " +
                "                                                                                   WHERE PSDBH IN (SELECT PSDBH " +
                "                                                                                                   FROM PSDJBXX " +
                "                                                                                                   WHERE " +
                "                                                                                                     ISNULL(PSSQDBH, '') " +
                "                                                                                                     = " +
                "                                                                                                     '" + escaped + "'))) B " +
                "                                ON A.XMBH = B.PSYCLBH) AAA, PSSQDMXXX " +
                "WHERE AAA.YCLBH = PSSQDMXXX.ZHBH AND ISNULL(PSSQDBH, '') = '" + escaped + "'|";

        return sql;
    }


    public float getDbzsl() {
        return dbzsl;
    }

    public float getDql() {
        return dql;
    }

    public String getDw() {
        return dw;
    }

    public float getDwzhl() {
        return dwzhl;
    }

    public String getGg() {
        return gg;
    }

    public float getJrjl() {
        return jrjl;
    }

    public float getMxby1() {
        return mxby1;
    }

    public float getMxby2() {
        return mxby2;
    }

    public float getMxby3() {
        return mxby3;
    }

    public float getMxby4() {
        return mxby4;
    }

    public String getMxby5() {
        return mxby5;
    }

    public DateTime getMxby6() {
        return mxby6;
    }

    public float getPsjg() {
        return psjg;
    }

    public float getPssl() {
        return pssl;
    }

    public String getPssqdbh() {
        return pssqdbh;
    }

    public String getPy() {
        return py;
    }

    public float getQcl() {
        return qcl;
    }

    public float getQml() {
        return qml;
    }

    public float getQyyl() {
        return qyyl;
    }

    public float getRkl() {
        return rkl;
    }

    public String getSfjg() {
        return sfjg;
    }

    public String getSgbz() {
        return sgbz;
    }

    public String getSslb() {
        return sslb;
    }

    public float getSyl() {
        return syl;
    }

    public String getSyzjldw() {
        return syzjldw;
    }

    public String getTm() {
        return tm;
    }

    public float getTsjl() {
        return tsjl;
    }

    public float getXbzsl() {
        return xbzsl;
    }

    public String getXh() {
        return xh;
    }

    public float getXj() {
        return xj;
    }

    public float getYgl() {
        return ygl;
    }

    public String getZhbh() {
        return zhbh;
    }

    public String getZhmc() {
        return zhmc;
    }

    public float getZq1fpl() {
        return zq1fpl;
    }

    public float getZq2fpl() {
        return zq2fpl;
    }

    public float getZq3fpl() {
        return zq3fpl;
    }

    public float getZq4fpl() {
        return zq4fpl;
    }

    public float getZq5fpl() {
        return zq5fpl;
    }

    public float getZq6fpl() {
        return zq6fpl;
    }

    public float getZq7fpl() {
        return zq7fpl;
    }

    public float getZzdl() {
        return zzdl;
    }

    /**
     * The value depends on which query produced the row: the stored ZZDLDW, or ZZDLDW minus MXBY1
     * from queryByPssqdbhSql2.
     */
    public float getZzdldw() {
        return zzdldw;
    }

    public float getZzqyyl() {
        return zzqyyl;
    }

    public void setDbzsl(float dbzsl) {
        this.dbzsl = dbzsl;
    }

    public void setDql(float dql) {
        this.dql = dql;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setDwzhl(float dwzhl) {
        this.dwzhl = dwzhl;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public void setJrjl(float jrjl) {
        this.jrjl = jrjl;
    }

    /**
     * Only this object changes, and updatePssqdmxxx resets the stored column to NULL and
     * recomputes it for the whole PSSQDBH each time it runs.
     */
    public void setMxby1(float mxby1) {
        this.mxby1 = mxby1;
    }

    public void setMxby2(float mxby2) {
        this.mxby2 = mxby2;
    }

    public void setMxby3(float mxby3) {
        this.mxby3 = mxby3;
    }

    public void setMxby4(float mxby4) {
        this.mxby4 = mxby4;
    }

    /**
     * Setting 'Del' here changes only this object; the queries filter on the stored MXBY5 column.
     */
    public void setMxby5(String mxby5) {
        this.mxby5 = mxby5;
    }

    public void setMxby6(DateTime mxby6) {
        this.mxby6 = mxby6;
    }

    public void setPsjg(float psjg) {
        this.psjg = psjg;
    }

    public void setPssl(float pssl) {
        this.pssl = pssl;
    }

    public void setPssqdbh(String pssqdbh) {
        this.pssqdbh = pssqdbh;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setQcl(float qcl) {
        this.qcl = qcl;
    }

    public void setQml(float qml) {
        this.qml = qml;
    }

    public void setQyyl(float qyyl) {
        this.qyyl = qyyl;
    }

    public void setRkl(float rkl) {
        this.rkl = rkl;
    }

    public void setSfjg(String sfjg) {
        this.sfjg = sfjg;
    }

    public void setSgbz(String sgbz) {
        this.sgbz = sgbz;
    }

    public void setSslb(String sslb) {
        this.sslb = sslb;
    }

    public void setSyl(float syl) {
        this.syl = syl;
    }

    public void setSyzjldw(String syzjldw) {
        this.syzjldw = syzjldw;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setTsjl(float tsjl) {
        this.tsjl = tsjl;
    }

    public void setXbzsl(float xbzsl) {
        this.xbzsl = xbzsl;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setXj(float xj) {
        this.xj = xj;
    }

    public void setYgl(float ygl) {
        this.ygl = ygl;
    }

    public void setZhbh(String zhbh) {
        this.zhbh = zhbh;
    }

    public void setZhmc(String zhmc) {
        this.zhmc = zhmc;
    }

    public void setZq1fpl(float zq1fpl) {
        this.zq1fpl = zq1fpl;
    }

    public void setZq2fpl(float zq2fpl) {
        this.zq2fpl = zq2fpl;
    }

    public void setZq3fpl(float zq3fpl) {
        this.zq3fpl = zq3fpl;
    }

    public void setZq4fpl(float zq4fpl) {
        this.zq4fpl = zq4fpl;
    }

    public void setZq5fpl(float zq5fpl) {
        this.zq5fpl = zq5fpl;
    }

    public void setZq6fpl(float zq6fpl) {
        this.zq6fpl = zq6fpl;
    }

    public void setZq7fpl(float zq7fpl) {
        this.zq7fpl = zq7fpl;
    }

    public void setZzdl(float zzdl) {
        this.zzdl = zzdl;
    }

    public void setZzdldw(float zzdldw) {
        this.zzdldw = zzdldw;
    }

    public void setZzqyyl(float zzqyyl) {
        this.zzqyyl = zzqyyl;
    }
}
