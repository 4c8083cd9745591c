/*
 * Holds one row of ten values, an id plus strings, an int and three floats, as a mutable record
 * with plain getters and setters; unlike the other entities in the package it carries no SQL text
 * and sends no change notifications.
 */
package com.ixtavio.distribution.db.entity;

public class Pcdcbj {
    public long id;
    public String thdbh;
    public String xh;
    public String cbxh;
    public int kcbdllxh;
    public String djbh;
    public String djlx;
    /**
     * sl, dj and xj are set independently; nothing in this class derives xj from sl and dj, so
     * changing one leaves the others as they were.
     */
    public float sl;
    public float dj;
    public float xj;

    public Pcdcbj() {
    }

    public long getId() {
        return id;
    }

    public String getThdbh() {
        return thdbh;
    }

    public String getXh() {
        return xh;
    }

    public String getCbxh() {
        return cbxh;
    }

    public int getKcbdllxh() {
        return kcbdllxh;
    }

    public String getDjbh() {
        return djbh;
    }

    public String getDjlx() {
        return djlx;
    }

    public float getSl() {
        return sl;
    }

    public float getDj() {
        return dj;
    }

    public float getXj() {
        return xj;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setThdbh(String thdbh) {
        this.thdbh = thdbh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setCbxh(String cbxh) {
        this.cbxh = cbxh;
    }

    public void setKcbdllxh(int kcbdllxh) {
        this.kcbdllxh = kcbdllxh;
    }

    public void setDjbh(String djbh) {
        this.djbh = djbh;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public void setSl(float sl) {
        this.sl = sl;
    }

    public void setDj(float dj) {
        this.dj = dj;
    }

    public void setXj(float xj) {
        this.xj = xj;
    }
}
