/*
 * Plain holder filled from the JSON of the version file, with a getter for each of the version
 * code, message, url and name. Nothing here checks or compares the values.
 */
package com.ixtavio.distribution.bean.other;

/**
 * The version file on the update server; field names are its JSON keys.
 */
public class Versions {

    public int versionCode;
    public String msg;
    public String url;
    public String name;

    public int getVersionCode() {
        return versionCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
