/*
 * Holds the fields of an entry search form as an observable data-binding object. Each setter
 * stores its value and sends notifyPropertyChanged with its own fixed integer id so bound views
 * update, and the getters return the stored references.
 */
package com.ixtavio.distribution.bean;

import android.databinding.BaseObservable;

import com.ixtavio.distribution.db.entity.Gysjbxx;

import java.io.Serializable;

import org.joda.time.DateTime;

/**
 * Java serialization of this object succeeds only if the Gysjbxx and Department instances it holds
 * are themselves serializable, or those fields are null.
 */
public class GodownEntrySearchData extends BaseObservable implements Serializable {
    public String djzjm;
    public DateTime rksj1;
    public DateTime rksj2;
    public Gysjbxx gysjbxx;
    public Department department;

    public Department getDepartment() {
        return department;
    }

    public String getDjzjm() {
        return djzjm;
    }

    public Gysjbxx getGysjbxx() {
        return gysjbxx;
    }

    public DateTime getRksj1() {
        return rksj1;
    }

    public DateTime getRksj2() {
        return rksj2;
    }

    public void setDepartment(Department department) {
        this.department = department;
        notifyPropertyChanged(15);
    }

    public void setDjzjm(String djzjm) {
        this.djzjm = djzjm;
        notifyPropertyChanged(20);
    }

    public void setGysjbxx(Gysjbxx gysjbxx) {
        this.gysjbxx = gysjbxx;
        notifyPropertyChanged(23);
    }

    public void setRksj1(DateTime rksj1) {
        this.rksj1 = rksj1;
        notifyPropertyChanged(66);
    }

    public void setRksj2(DateTime rksj2) {
        this.rksj2 = rksj2;
        notifyPropertyChanged(67);
    }
}
