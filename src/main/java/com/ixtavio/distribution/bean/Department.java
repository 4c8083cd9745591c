/*
 * Holds one department's name and number plus a checked flag, which notifies data binding when it
 * is set through setChecked. toSql turns a list of them into the body of an SQL IN clause.
 */
package com.ixtavio.distribution.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

/**
 * A department or distribution centre as the pickers show it: name (bmmc), number (bmbh) and
 * whether it is checked in a multiple choice.
 */
public class Department extends BaseObservable implements Serializable {

    public String name;
    public String number;
    public boolean checked;

    public Department(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // The binding property id the department rows listen for, as in Jgsz.setChecked.
        notifyPropertyChanged(10);
    }

    /**
     * The numbers as the body of an SQL IN list, quoted, single quotes doubled: '01', 'O''K'.
     */
    public static String toSql(List<Department> list) {
        // An empty list yields an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // Doubling the quote keeps a number that contains ' inside its literal. The separator
            // is added after every item but the last, so a single item yields just '01'.
            builder.append("'").append(list.get(i).getNumber().replace("'", "''")).append("'");
            if (i < list.size() - 1) {
                builder.append(", ");
            }
        }
        return builder.toString();
    }
}
