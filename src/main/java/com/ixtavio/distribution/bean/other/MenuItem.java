/*
 * Carries two int values and a name, all set by the constructor; there are no setters, though the
 * public fields can still be assigned directly.
 */
package com.ixtavio.distribution.bean.other;

public class MenuItem {
    public int bgResId;
    public int logoResId;
    public String name;


    public MenuItem(int bgResId, int logoResId, String name) {
        this.bgResId = bgResId;
        this.logoResId = logoResId;
        this.name = name;
    }

    public int getBgResId() {
        return bgResId;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public String getName() {
        return name;
    }
}
