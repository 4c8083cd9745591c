/*
 * Holds a single string field, pssqdbh, with a getter and setter and no other behavior.
 */
package com.ixtavio.distribution.bean.other;

public class BookCount {

    public String pssqdbh;

    public String getPssqdbh() {
        return pssqdbh;
    }

    public void setPssqdbh(String pssqdbh) {
        this.pssqdbh = pssqdbh;
    }
}
