/*
 * Has the same four Gson-mapped fields as PrcKhxsjg001, one row per instance, with getters and
 * setters that only read and assign.
 */
package com.ixtavio.distribution.bean;

import com.google.gson.annotations.SerializedName;

public class PrcPsjg001 {
    /**
     * Primitive floats keep 0 when the key is absent, so a zero value and a missing one look the
     * same.
     */
    @SerializedName("CBJ")
    public float cbj;
    @SerializedName("KCSL")
    public float kcsl;
    @SerializedName("PSJG")
    public float psjg;
    @SerializedName("YCLBH")
    public String yclbh;

    public float getCbj() {
        return cbj;
    }

    public float getKcsl() {
        return kcsl;
    }

    public float getPsjg() {
        return psjg;
    }

    public String getYclbh() {
        return yclbh;
    }

    public void setCbj(float cbj) {
        this.cbj = cbj;
    }

    public void setKcsl(float kcsl) {
        this.kcsl = kcsl;
    }

    public void setPsjg(float psjg) {
        this.psjg = psjg;
    }

    public void setYclbh(String yclbh) {
        this.yclbh = yclbh;
    }
}
