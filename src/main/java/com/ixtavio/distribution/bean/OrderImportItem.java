/*
 * Groups HtddjbxxAndHtddmxxx records under one ddh and bz pair, with an expanded flag that starts
 * false.
 */
package com.ixtavio.distribution.bean;

import com.ixtavio.distribution.db.entity.HtddjbxxAndHtddmxxx;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderImportItem implements Serializable {
    public String ddh, bz;
    public List<HtddjbxxAndHtddmxxx> list = new ArrayList<>();

    public boolean expanded = false;

    public OrderImportItem(String ddh, String bz) {
        this.ddh = ddh;
        this.bz = bz;
    }

    /**
     * Appends without checking for duplicates or null, so the same record can be added twice.
     */
    public void addItemToList(HtddjbxxAndHtddmxxx htddjsjAndHtddmxx) {
        list.add(htddjsjAndHtddmxx);
    }

    public String getBz() {
        return bz;
    }

    public String getDdh() {
        return ddh;
    }

    /**
     * Returns the live list, so changes the caller makes alter this item directly.
     */
    public List<HtddjbxxAndHtddmxxx> getList() {
        return list;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setDdh(String ddh) {
        this.ddh = ddh;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
