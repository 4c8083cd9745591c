/*
 * Plain holder for two string values and a checked flag, which starts false and changes only
 * through setChecked or direct field access.
 */
package com.ixtavio.distribution.bean;

public class Kz {
    public String gg;
    public String sfty;
    public boolean checked;

    public String getGg() {
        return gg;
    }

    public String getSfty() {
        return sfty;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public void setSfty(String sfty) {
        this.sfty = sfty;
    }
}
