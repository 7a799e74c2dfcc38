/*
 * One selectable option of a device menu, read by Simple XML from its Index and Id elements and
 * passed between components as a Parcelable. tabId and parentCmd have no XML mapping and are set
 * only by code. Equality and hashing depend on Index alone, while sorting depends on Id, compared
 * as numbers when both Ids parse.
 */
package com.lornenex.app.lib.device.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.simpleframework.xml.Element;

/**
 * @描述 多选 Option Item 对象
 */
public class DeviceMenuOptionInfo implements Parcelable ,Comparable<DeviceMenuOptionInfo>{

    private String tabId;

    /**
     * 上级 Cmd
     */
    private String parentCmd;

    @Element(name = "Index", required = false)
    private String Index;

    @Element(name = "Id", required = false)
    private String Id;

    /**
     * 是否选中
     */
    @Element(required = false)
    private boolean isSelected;

    public DeviceMenuOptionInfo() {

    }
    public DeviceMenuOptionInfo(String Index) {
        this.Index = Index;
    }

    public DeviceMenuOptionInfo(Parcel in) {
        tabId = in.readString();
        parentCmd = in.readString();
        Index = in.readString();
        Id = in.readString();
        // isSelected is stored as a byte that writeToParcel sets to 1 or 0; any non-zero byte
        // reads back as true.
        isSelected = in.readByte() != 0;
    }

    public DeviceMenuOptionInfo(String tabId, String parentCmd, String index, String Id) {
        this.tabId = tabId;
        this.parentCmd = parentCmd;
        this.Index = index;
        this.Id = Id;
    }

    public static final Creator<DeviceMenuOptionInfo> CREATOR = new Creator<DeviceMenuOptionInfo>() {
        @Override
        public DeviceMenuOptionInfo createFromParcel(Parcel in) {
            return new DeviceMenuOptionInfo(in);
        }

        @Override
        public DeviceMenuOptionInfo[] newArray(int size) {
            return new DeviceMenuOptionInfo[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceMenuOptionInfo)) return false;
        DeviceMenuOptionInfo that = (DeviceMenuOptionInfo) o;
        // Only Index decides equality: options with different Id, tabId or selection are equal
        // when their Index strings match, and two null Index values are also equal.
        return Objects.equals(Index, that.Index);
    }

    public String getId() {
        return Id;
    }

    public String getIndex() {
        return Index;
    }

    public String getParentCmd() {
        return parentCmd;
    }

    public String getTabId() {
        return tabId;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null Index hashes to 0, otherwise the hash is the Index string's own
        // hash.
        return Index != null ? Index.hashCode() : 0;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public void setIndex(String index) {
        this.Index = index;
    }

    public void setParentCmd(String parentCmd) {
        this.parentCmd = parentCmd;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    @Override
    public String toString() {
        return "DeviceMenuOptionInfo{" +
                "tabId=" + tabId +
                ", parentCmd='" + parentCmd + '\'' +
                ", Index='" + Index + '\'' +
                ", Id='" + Id + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tabId);
        dest.writeString(parentCmd);
        dest.writeString(Index);
        dest.writeString(Id);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }


    @Override
    public int compareTo(DeviceMenuOptionInfo deviceListItemInfo) {
        // A null Id sorts first: it compares as 0 against another null Id and as -1 against
        // anything else, including a null argument.
        if (Id == null) {
            return deviceListItemInfo != null && deviceListItemInfo.Id == null ? 0 : -1;
        }
        // A non-null Id sorts after a null argument and after an argument whose Id is null.
        if (deviceListItemInfo == null) {
            return 1;
        }
        if (deviceListItemInfo.Id == null) {
            return 1;
        }
        float aFloat;
        float bFloat;
        // Both Ids are parsed as floats so that "10" sorts after "9". If either fails to parse,
        // they are compared as strings, and "10" then comes before "9".
        try {
            aFloat = Float.parseFloat(Id);
            bFloat = Float.parseFloat(deviceListItemInfo.Id);
        } catch (Exception e) {
            return Id.compareTo(deviceListItemInfo.Id);
        }
        // The sign of the difference decides the result: "2.5" against "10" gives -7.5 and so -1,
        // while "1" against "1.0" gives 0.
        float temp = aFloat - bFloat;
        if (temp == 0) {
            return 0;
        }
        else if (temp > 0) {
            return 1;
        } else {
            return -1;
        }
    }
}
