/*
 * Plain holder for a single clzt string value with a getter and a setter.
 */
package com.ixtavio.distribution.bean;

public class Clzts {

    public String clzt;

    public String getClzt() {
        return clzt;
    }

    public void setClzt(String clzt) {
        this.clzt = clzt;
    }
}
