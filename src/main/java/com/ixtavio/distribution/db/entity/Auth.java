/*
 * Same authorization record as the Auth class in bean.other, with an added getter and setter for
 * id. It keeps public fields, is Serializable, and uses the Gson annotation that maps the JSON key
 * package onto packageX.
 */
package com.ixtavio.distribution.db.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Auth implements Serializable {

    /**
     * Primitive long, so an instance where it was never set reports 0.
     */
    public long id;
    public String auther;
    public String isforver;
    public String closedate;
    /**
     * package is a reserved word in Java, hence packageX; Gson uses the annotation to read and
     * write the key package.
     */
    @SerializedName("package") public String packageX;
    public String code;
    public String authdate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAuthdate() {
        return authdate;
    }

    public void setAuthdate(String authdate) {
        this.authdate = authdate;
    }

    public String getAuther() {
        return auther;
    }

    public void setAuther(String auther) {
        this.auther = auther;
    }

    public String getClosedate() {
        return closedate;
    }

    public void setClosedate(String closedate) {
        this.closedate = closedate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIsforver() {
        return isforver;
    }

    public void setIsforver(String isforver) {
        this.isforver = isforver;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }
}
