/*
 * Describes one entry of a settings menu: a command string, a display name, a key/value pair, an
 * int icon, a selection flag and the command of its parent entry, with itemType picking one of the
 * MENU_TYPE_* kinds. It is Parcelable, and writeToParcel and the Parcel constructor walk the eight
 * fields in the same fixed order. Identity rests on cmd alone through equals and hashCode.
 */
package com.lornenex.pro.dvr.vantrue.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class MenuInfoBean implements Parcelable {
    /**
     * Values 1 to 5 for itemType; setItemType stores whatever int it is given and does not check
     * it against this list.
     */
    public static final int MENU_TYPE_NORMA = 1;
    public static final int MENU_TYPE_SWITCH = 2;
    public static final int MENU_TYPE_CONTENT = 3;
    public static final int MENU_TYPE_SELECTED = 4;
    public static final int MENU_TYPE_EXPAND = 5;

    private String cmd;
    private int itemType;
    private String itemName;
    private String itemKey;
    private String itemVal;
    private int itemIcon;
    private boolean isSelected;
    private String parentCmd;

    public MenuInfoBean() {
    }


    public String getCmd() {
        return this.cmd;
    }

    public int getItemType() {
        return this.itemType;
    }

    public String getItemName() {
        return this.itemName;
    }

    public String getItemKey() {
        return this.itemKey;
    }

    public String getItemVal() {
        return this.itemVal;
    }

    public int getItemIcon() {
        return this.itemIcon;
    }

    public String getParentCmd() {
        return this.parentCmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setItemVal(String itemVal) {
        this.itemVal = itemVal;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public void setParentCmd(String parentCmd) {
        this.parentCmd = parentCmd;
    }


    /**
     * Two entries are equal when their cmd strings match, even if their names, values, types or
     * selection state differ. cmd is dereferenced directly, so it must be set on the receiver
     * before comparing.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MenuInfoBean menuInfoBean = (MenuInfoBean) o;

        return cmd.equals(menuInfoBean.cmd);
    }

    /**
     * Hashes only cmd, which matches equals, so entries with the same cmd replace each other as
     * HashMap keys or HashSet members.
     */
    @Override
    public int hashCode() {
        return cmd.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "MenuInfoBean{" +
                ", cmd='" + cmd + '\'' +
                ", itemType=" + itemType +
                ", itemName='" + itemName + '\'' +
                ", itemKey='" + itemKey + '\'' +
                ", itemVal='" + itemVal + '\'' +
                ", itemIcon=" + itemIcon +
                '}';
    }

    public static final Creator<MenuInfoBean> CREATOR = new Creator<MenuInfoBean>() {
        @Override
        public MenuInfoBean createFromParcel(Parcel in) {
            return new MenuInfoBean(in);
        }

        @Override
        public MenuInfoBean[] newArray(int size) {
            return new MenuInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly, since a Parcel stores values
     * without names. isSelected goes last as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.cmd);
        parcel.writeInt(this.itemType);
        parcel.writeString(this.itemName);
        parcel.writeString(this.itemKey);
        parcel.writeString(this.itemVal);
        parcel.writeInt(this.itemIcon);
        parcel.writeString(this.parentCmd);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

    /**
     * Reads in the order writeToParcel wrote; the final byte maps back to a boolean, so a written
     * 1 gives isSelected true.
     */
    public MenuInfoBean(Parcel in) {
        this.cmd = in.readString();
        this.itemType = in.readInt();
        this.itemName = in.readString();
        this.itemKey = in.readString();
        this.itemVal = in.readString();
        this.itemIcon = in.readInt();
        this.parentCmd = in.readString();
        this.isSelected = in.readByte() != 0;
    }
}
