/*
 * Holds one department-permission row for a user and builds SQL text to read all rows, or only the
 * rows of one user code with single quotes in that code doubled. toString and getName return the
 * department name bmmc, and equals also accepts a plain String equal to bmmc.
 */
package com.ixtavio.distribution.db.entity;

/**
 * 用户部门权限设置
 */
public class Yhbmqxsz {
    public long id;
    public int xh;
    public String yhbh;   // 用户编号
    public String bmbh;   // 编号
    public String bmmc;   // 部门名称
    public String fbmbh;
    public String sfjm;   // 1-已加密；2-未加密
    public String sfpszx; // 是否配送中心
    public String sfxz;   // 是否可销售

    public Yhbmqxsz() {
    }

    public static String queryAllSql() {
        return "select xh, yhbh, bmbh, bmmc, fbmbh, sfjm, sfpszx, sfxz from YHBMQXSZ|";
    }

    /**
     * The user code is quote-escaped, so O'B is sent as 'O''B'.
     */
    public static String querySql(String yhbh) {
        return "select xh, yhbh, bmbh, bmmc, fbmbh, sfjm, sfpszx, sfxz from YHBMQXSZ where yhbh = '" + escapeLiteral(yhbh) + "'|";
    }

    /**
     * Doubles each single quote so the value stays inside the quoted literal. A null value is
     * returned as null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public boolean equals(Object o) {
        // When this object is compared with a String, it is equal exactly when that String equals
        // bmmc. Any other argument falls back to Object's identity comparison.
        if (o instanceof String) {
            return ((String) o).equals(bmmc);
        }
        return super.equals(o);
    }

    public String getBmbh() {
        return bmbh;
    }

    public String getBmmc() {
        return bmmc;
    }

    public String getFbmbh() {
        return fbmbh;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns bmmc, the same value as getBmmc and toString.
     */
    public String getName() {
        return bmmc;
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

    public int getXh() {
        return xh;
    }

    public String getYhbh() {
        return yhbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public void setFbmbh(String fbmbh) {
        this.fbmbh = fbmbh;
    }

    public void setId(long id) {
        this.id = id;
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

    public void setXh(int xh) {
        this.xh = xh;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    @Override
    public String toString() {
        return bmmc;
    }
}
