/*
 * Holds one row of a distribution query result as a flat record with public fields, where Gson
 * fills each field from the upper-case JSON key named in its SerializedName annotation, and
 * callers read or overwrite it through plain getters and setters. No method checks or converts
 * anything, so every value stays as deserialized, and the public fields can also be written
 * directly, bypassing the setters.
 */
package com.ixtavio.distribution.bean;

import com.google.gson.annotations.SerializedName;

import org.joda.time.LocalDateTime;

public class DistributionQueryItem {
    /**
     * The JSON key comes only from the annotation string, so renaming the Java field is harmless,
     * but changing the annotation breaks the match and leaves the field at its default.
     */
    @SerializedName("BMMC")
    public String bmmc;
    @SerializedName("BZ")
    public String bz;
    @SerializedName("DDFS")
    public String ddfs;
    @SerializedName("DJZJM")
    public String djzjm;
    /**
     * Numeric values use the boxed Float type, so a key that is absent or null in the JSON leaves
     * the field null rather than 0; callers that unbox it must check for null first.
     */
    @SerializedName("DQKCSL")
    public Float dqkcsl;
    @SerializedName("DW")
    public String dw;
    @SerializedName("GG")
    public String gg;
    @SerializedName("JHDJ")
    public Float jhdj;
    @SerializedName("JHJEXJ")
    public Float jhjexj;
    /**
     * This date-like value is kept as raw text, unlike sdrq below, so nothing parses it and any
     * format the source sends passes through unchanged.
     */
    @SerializedName("JHRQ")
    public String jhrq;
    @SerializedName("LBMC")
    public String lbmc;
    @SerializedName("PCBMBH")
    public String pcbmbh;
    @SerializedName("PCBMMC")
    public String pcbmmc;
    @SerializedName("PRBMBH")
    public String prbmbh;
    @SerializedName("PRBMMC")
    public String prbmmc;
    @SerializedName("PSSQDBH")
    public String pssqdbh;
    @SerializedName("PY")
    public String py;
    @SerializedName("QHSL")
    public Float qhsl;
    /**
     * Gson has no built-in support for Joda's LocalDateTime, so how this field is read depends on
     * the type adapters registered on the Gson instance in use.
     */
    @SerializedName("SDRQ")
    public LocalDateTime sdrq;
    @SerializedName("SSLB")
    public String sslb;
    @SerializedName("TM")
    public String tm;
    @SerializedName("TM2")
    public String tm2;
    @SerializedName("XH")
    public String xh;
    @SerializedName("YCLBH")
    public String yclbh;
    @SerializedName("YCLGG")
    public String yclgg;
    @SerializedName("YCLMC")
    public String yclmc;
    @SerializedName("YPSSL")
    public Float ypssl;
    @SerializedName("ZZDLDW")
    public Float zzdldw;

    /**
     * Getters return the stored field as is, including null, with no copy or default applied.
     */
    public String getBmmc() {
        return bmmc;
    }

    public String getBz() {
        return bz;
    }

    public String getDdfs() {
        return ddfs;
    }

    public String getDjzjm() {
        return djzjm;
    }

    public Float getDqkcsl() {
        return dqkcsl;
    }

    public String getDw() {
        return dw;
    }

    public String getGg() {
        return gg;
    }

    public Float getJhdj() {
        return jhdj;
    }

    public Float getJhjexj() {
        return jhjexj;
    }

    public String getJhrq() {
        return jhrq;
    }

    public String getLbmc() {
        return lbmc;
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

    public String getPy() {
        return py;
    }

    public Float getQhsl() {
        return qhsl;
    }

    /**
     * Returns the same LocalDateTime instance, but Joda date-time values are immutable, so sharing
     * the reference cannot alter this item.
     */
    public LocalDateTime getSdrq() {
        return sdrq;
    }

    public String getSslb() {
        return sslb;
    }

    public String getTm() {
        return tm;
    }

    public String getTm2() {
        return tm2;
    }

    public String getXh() {
        return xh;
    }

    public String getYclbh() {
        return yclbh;
    }

    public String getYclgg() {
        return yclgg;
    }

    public String getYclmc() {
        return yclmc;
    }

    public Float getYpssl() {
        return ypssl;
    }

    public Float getZzdldw() {
        return zzdldw;
    }

    /**
     * Setters assign without validation or change notification, so nothing observing this object
     * learns of updates made through them.
     */
    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setDdfs(String ddfs) {
        this.ddfs = ddfs;
    }

    public void setDjzjm(String djzjm) {
        this.djzjm = djzjm;
    }

    public void setDqkcsl(Float dqkcsl) {
        this.dqkcsl = dqkcsl;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public void setJhdj(Float jhdj) {
        this.jhdj = jhdj;
    }

    public void setJhjexj(Float jhjexj) {
        this.jhjexj = jhjexj;
    }

    public void setJhrq(String jhrq) {
        this.jhrq = jhrq;
    }

    public void setLbmc(String lbmc) {
        this.lbmc = lbmc;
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

    public void setPy(String py) {
        this.py = py;
    }

    public void setQhsl(Float qhsl) {
        this.qhsl = qhsl;
    }

    public void setSdrq(LocalDateTime sdrq) {
        this.sdrq = sdrq;
    }

    public void setSslb(String sslb) {
        this.sslb = sslb;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setTm2(String tm2) {
        this.tm2 = tm2;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setYclbh(String yclbh) {
        this.yclbh = yclbh;
    }

    public void setYclgg(String yclgg) {
        this.yclgg = yclgg;
    }

    public void setYclmc(String yclmc) {
        this.yclmc = yclmc;
    }

    public void setYpssl(Float ypssl) {
        this.ypssl = ypssl;
    }

    public void setZzdldw(Float zzdldw) {
        this.zzdldw = zzdldw;
    }
}
