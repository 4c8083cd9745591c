/*
 * Pairs an sslb string and an lbmc string, both set by the constructor, with a check flag that
 * starts false and changes only through setCheck or the public field.
 */
package com.ixtavio.distribution.bean;

public class RvItemSub {
    public String sslb, lbmc;
    public boolean check;

    public RvItemSub(String sslb, String lbmc) {
        this.sslb = sslb;
        this.lbmc = lbmc;
    }

    public String getLbmc() {
        return lbmc;
    }

    public String getSslb() {
        return sslb;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setLbmc(String lbmc) {
        this.lbmc = lbmc;
    }

    public void setSslb(String sslb) {
        this.sslb = sslb;
    }
}
