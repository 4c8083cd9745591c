/*
 * Plain record of string, float and DateTime fields, with matching getters and setters that only
 * read and assign. It carries no serialization annotations, so any reflective mapper must match on
 * these exact lower-case field names.
 */
package com.ixtavio.distribution.bean;

import org.joda.time.DateTime;

public class PrcBmdqkc013 {
    /**
     * Several fields share one declaration; each is a separate String that starts null.
     */
    public String bmbh, bmmc, yclbh, yclmc, gg,
            sslb, lbmc, dw, tm, py, syzjldw;
    /**
     * These are primitive floats, so an unset or missing value reads as 0 and cannot be told apart
     * from a real zero. A float also holds only about seven significant digits, which limits how
     * exactly large amounts are kept.
     */
    public float dwzhl, ckjg, dqkcsl, dqkcje, by8;

    /**
     * Starts null, unlike the float fields, so callers must check it before formatting or
     * comparing.
     */
    public DateTime pcrq;

    public String getBmbh() {
        return bmbh;
    }

    public String getBmmc() {
        return bmmc;
    }

    public float getBy8() {
        return by8;
    }

    public float getCkjg() {
        return ckjg;
    }

    public float getDqkcje() {
        return dqkcje;
    }

    public float getDqkcsl() {
        return dqkcsl;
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

    public String getLbmc() {
        return lbmc;
    }

    /**
     * Returns the stored DateTime; Joda instants are immutable, so handing out the reference
     * cannot change this record.
     */
    public DateTime getPcrq() {
        return pcrq;
    }

    public String getPy() {
        return py;
    }

    public String getSslb() {
        return sslb;
    }

    public String getSyzjldw() {
        return syzjldw;
    }

    public String getTm() {
        return tm;
    }

    public String getYclbh() {
        return yclbh;
    }

    public String getYclmc() {
        return yclmc;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public void setBy8(float by8) {
        this.by8 = by8;
    }

    public void setCkjg(float ckjg) {
        this.ckjg = ckjg;
    }

    public void setDqkcje(float dqkcje) {
        this.dqkcje = dqkcje;
    }

    public void setDqkcsl(float dqkcsl) {
        this.dqkcsl = dqkcsl;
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

    public void setLbmc(String lbmc) {
        this.lbmc = lbmc;
    }

    public void setPcrq(DateTime pcrq) {
        this.pcrq = pcrq;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setSslb(String sslb) {
        this.sslb = sslb;
    }

    public void setSyzjldw(String syzjldw) {
        this.syzjldw = syzjldw;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setYclbh(String yclbh) {
        this.yclbh = yclbh;
    }

    public void setYclmc(String yclmc) {
        this.yclmc = yclmc;
    }
}
