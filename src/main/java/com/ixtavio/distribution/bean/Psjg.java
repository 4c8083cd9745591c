/*
 * Uses the upper-case keys themselves as field names, so a reflective mapper needs no annotations.
 * CBJ and KCSL are kept as Strings and only PSJG as a float, so callers must parse the first two
 * themselves.
 */
package com.ixtavio.distribution.bean;

public class Psjg {
    public String CBJ;
    public String KCSL;
    public float PSJG;
    public String YCLBH;

    public String getCBJ() {
        return CBJ;
    }

    public String getKCSL() {
        return KCSL;
    }

    public float getPSJG() {
        return PSJG;
    }

    public String getYCLBH() {
        return YCLBH;
    }

    public void setCBJ(String CBJ) {
        this.CBJ = CBJ;
    }

    public void setKCSL(String KCSL) {
        this.KCSL = KCSL;
    }

    public void setPSJG(float PSJG) {
        this.PSJG = PSJG;
    }

    public void setYCLBH(String YCLBH) {
        this.YCLBH = YCLBH;
    }
}
