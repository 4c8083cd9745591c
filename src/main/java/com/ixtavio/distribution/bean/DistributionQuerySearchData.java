/*
 * Keeps the state of a distribution query filter form as an observable data-binding object. Each
 * setter stores its value and then calls notifyPropertyChanged with a fixed integer field id so
 * bound views refresh. The two list setters for Jgsz and Department entries merge incoming items
 * into lists that start empty instead of replacing them. kzList, by contrast, is replaced outright
 * and stays null until it is first set.
 */
package com.ixtavio.distribution.bean;

import android.databinding.BaseObservable;

import com.ixtavio.distribution.db.entity.Jgsz;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class DistributionQuerySearchData extends BaseObservable {
    public LocalDate jhrq1;
    public LocalDate jhrq2;
    public LocalDate sdrq1;
    public LocalDate sdrq2;
    public boolean wbl;
    public boolean ybl;
    public boolean bfbl;
    public boolean showJhrq;
    public boolean showXdrq;
    /**
     * Created empty so the merge setters can iterate over it on the first call without a null
     * check.
     */
    public List<Jgsz> dhmdList = new ArrayList<>();
    public List<Department> pszxList = new ArrayList<>();
    public List<Kz> kzList;

    public List<Jgsz> getDhmdList() {
        return dhmdList;
    }

    public LocalDate getJhrq1() {
        return jhrq1;
    }

    public LocalDate getJhrq2() {
        return jhrq2;
    }

    public List<Kz> getKzList() {
        return kzList;
    }

    public List<Department> getPszxList() {
        return pszxList;
    }

    public LocalDate getSdrq1() {
        return sdrq1;
    }

    public LocalDate getSdrq2() {
        return sdrq2;
    }

    public boolean isBfbl() {
        return bfbl;
    }

    public boolean isShowJhrq() {
        return showJhrq;
    }

    public boolean isShowXdrq() {
        return showXdrq;
    }

    public boolean isWbl() {
        return wbl;
    }

    public boolean isYbl() {
        return ybl;
    }

    /**
     * The integer passed to notifyPropertyChanged tells the binding layer which property changed,
     * so it has to match the id the bound views use; a wrong id refreshes the wrong binding or
     * none at all.
     */
    public void setBfbl(boolean bfbl) {
        this.bfbl = bfbl;
        notifyPropertyChanged(1);
    }

    /**
     * Adds only entries whose getBmbh value is not already present, compared with equals. Newly
     * added entries join the list being scanned, so duplicates within one call are dropped as
     * well. For example, an existing ["1"] plus an incoming ["1", "2", "2"] leaves ["1", "2"]. A
     * null argument adds nothing but still sends the notification, and this method never removes
     * entries.
     */
    public void setDhmdList(List<Jgsz> dhmdList) {
        if (dhmdList != null) {
            for (Jgsz jg : dhmdList) {
                boolean b = false;
                for (Jgsz jgInAdapter : this.dhmdList) {
                    if (jgInAdapter.getBmbh().equals(jg.getBmbh())) {
                        b = true;
                    }
                }
                if (!b) {
                    this.dhmdList.add(jg);
                }
            }
        }
        notifyPropertyChanged(16);
    }

    public void setJhrq1(LocalDate jhrq1) {
        this.jhrq1 = jhrq1;
        notifyPropertyChanged(36);
    }

    public void setJhrq2(LocalDate jhrq2) {
        this.jhrq2 = jhrq2;
        notifyPropertyChanged(37);
    }

    public void setKzList(List<Kz> kzList) {
        this.kzList = kzList;
        notifyPropertyChanged(44);
    }

    /**
     * Same merge as setDhmdList, but keyed on getNumber.
     */
    public void setPszxList(List<Department> pszxList) {
        if (pszxList != null) {
            for (Department jg : pszxList) {
                boolean b = false;
                for (Department jgInAdapter : this.pszxList) {
                    if (jgInAdapter.getNumber().equals(jg.getNumber())) {
                        b = true;
                    }
                }
                if (!b) {
                    this.pszxList.add(jg);
                }
            }
        }
        notifyPropertyChanged(60);
    }

    public void setSdrq1(LocalDate sdrq1) {
        this.sdrq1 = sdrq1;
        notifyPropertyChanged(68);
    }

    public void setSdrq2(LocalDate sdrq2) {
        this.sdrq2 = sdrq2;
        notifyPropertyChanged(69);
    }

    public void setShowJhrq(boolean showJhrq) {
        this.showJhrq = showJhrq;
        notifyPropertyChanged(79);
    }

    public void setShowXdrq(boolean showXdrq) {
        this.showXdrq = showXdrq;
        notifyPropertyChanged(81);
    }

    public void setWbl(boolean wbl) {
        this.wbl = wbl;
        notifyPropertyChanged(92);
    }

    public void setYbl(boolean ybl) {
        this.ybl = ybl;
        notifyPropertyChanged(97);
    }
}
