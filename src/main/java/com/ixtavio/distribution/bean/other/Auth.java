/*
 * Plain data holder for one authorization record, with public fields and matching accessors. It
 * implements Serializable, so an instance can pass through Java serialization, and a Gson
 * annotation ties one field to a JSON key that Java cannot use as a name.
 */
package com.ixtavio.distribution.bean.other;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Auth implements Serializable {

    public long id;
    public String auther;
    public String isforver;
    public String closedate;
    /**
     * package is a reserved word in Java, so the field is named packageX and Gson reads and writes
     * it under the JSON key package.
     */
    @SerializedName("package") public String packageX;
    public String code;
    public String authdate;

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
