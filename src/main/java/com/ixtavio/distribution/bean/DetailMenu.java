/*
 * Describes one menu entry, made of an int image id, a name and an enabled flag, and can pass
 * between Android components as a Parcelable.
 */
package com.ixtavio.distribution.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailMenu implements Parcelable {

    public int imageId;
    public String name;
    public boolean enable = true;

    /**
     * Entries built without a flag keep enable at its default of true.
     */
    public DetailMenu(int imageId, String name) {
        this.imageId = imageId;
        this.name = name;
    }

    public DetailMenu(int imageId, String name, boolean enable) {
        this.imageId = imageId;
        this.name = name;
        this.enable = enable;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, int then string then byte;
     * changing one method without the other shifts every later value.
     */
    public DetailMenu(Parcel in) {
        imageId = in.readInt();
        name = in.readString();
        enable = in.readByte() != 0;
    }

    public static final Creator<DetailMenu> CREATOR = new Creator<DetailMenu>() {
        @Override
        public DetailMenu createFromParcel(Parcel in) {
            return new DetailMenu(in);
        }

        @Override
        public DetailMenu[] newArray(int size) {
            return new DetailMenu[size];
        }
    };

    public int getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageId);
        dest.writeString(name);
        // The boolean is written as byte 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (enable ? 1 : 0));
    }
}
