/*
 * Holds the booking search form's values as a data-binding observable: each setter stores its
 * value and notifies listeners with a fixed property id. Setting the Jgsz list also refreshes a
 * display label. BookingOrder2.querySql reads the dates, the djzjm text and getCheckedJgszList
 * from it.
 */
package com.ixtavio.distribution.bean;

import android.databinding.BaseObservable;
import com.ixtavio.distribution.db.entity.Jgsz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class BookingOrderSearchData extends BaseObservable implements Serializable {
    //search
    public String djzjm;
    public String jgszLabel;

    public List<Jgsz> jgszList;

    public DateTime sdsj1;
    public DateTime sdsj2;

    /**
     * Returns a new list with only the entries whose isChecked is true, in their original order; a
     * null jgszList gives an empty list, never null.
     */
    public List<Jgsz> getCheckedJgszList() {
        List<Jgsz> checkedJgszList = new ArrayList<>();
        if (jgszList != null) {
            for (Jgsz jgsz : jgszList) {
                if (jgsz.isChecked()) {
                    checkedJgszList.add(jgsz);
                }
            }
        }
        return checkedJgszList;
    }

    public String getDjzjm() {
        return djzjm;
    }

    public String getJgszLabel() {
        return jgszLabel;
    }

    public List<Jgsz> getJgszList() {
        return jgszList;
    }

    public DateTime getSdsj1() {
        return sdsj1;
    }

    public DateTime getSdsj2() {
        return sdsj2;
    }

    public void setDjzjm(String djzjm) {
        this.djzjm = djzjm;
        notifyPropertyChanged(20);
    }

    public void setJgszLabel(String jgszLabel) {
        this.jgszLabel = jgszLabel;
        notifyPropertyChanged(35);
    }

    /**
     * Keeps each entry's checked flag as given and sets the label to the List.toString of the
     * checked entries; a null list is stored but leaves the label unchanged.
     */
    public void setJgszList(List<Jgsz> jgszList) {
        this.jgszList = jgszList;
        if (jgszList != null) {
            List<Jgsz> checkedJgszList = new ArrayList<>();
            for (Jgsz jgsz : jgszList) {
                if (jgsz.isChecked()) {
                    checkedJgszList.add(jgsz);
                }
            }
            setJgszLabel(checkedJgszList.toString());
        }
    }

    /**
     * Marks every entry in the passed list as checked, changing those objects for anyone else
     * holding them. The label and getCheckedJgszList then cover the whole list.
     */
    public void setJgszList2(List<Jgsz> jgszList) {
        this.jgszList = jgszList;
        if (jgszList != null) {
            List<Jgsz> checkedJgszList = new ArrayList<>();
            for (Jgsz jgsz : jgszList) {
                jgsz.setChecked(true);
                checkedJgszList.add(jgsz);
            }
            setJgszLabel(checkedJgszList.toString());
        }
    }

    public void setSdsj1(DateTime sdsj1) {
        this.sdsj1 = sdsj1;
        notifyPropertyChanged(70);
    }

    public void setSdsj2(DateTime sdsj2) {
        this.sdsj2 = sdsj2;
        notifyPropertyChanged(71);
    }
}
