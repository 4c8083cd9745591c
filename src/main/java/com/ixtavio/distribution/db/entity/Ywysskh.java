/*
 * Holds one row of YWYSSKH with xh, khbh, bm and the name xm. queryAllSql returns SQL text that
 * reads those four columns for every row, without any filter.
 */
package com.ixtavio.distribution.db.entity;

/**
 * 业务员收搜客户
 */
public class Ywysskh {
    /**
     * Not among the columns queryAllSql selects.
     */
    public long id;
    public int xh;
    public String khbh;
    public String bm;
    public String xm; // 名称

    public static String queryAllSql() {
        return "SELECT xh, khbh, bm, xm FROM YWYSSKH|";
    }

    public String getBm() {
        return bm;
    }

    public long getId() {
        return id;
    }

    public String getKhbh() {
        return khbh;
    }

    public int getXh() {
        return xh;
    }

    public String getXm() {
        return xm;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKhbh(String khbh) {
        this.khbh = khbh;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }
}
