/*
 * Holds one selectable menu option: its Index, Id and isSelected values are read from XML, while
 * tabId and parentCmd have no annotation and are set only through the constructors or the setters.
 * Equality and hashing use Index, but compareTo orders by Id, numerically when both Ids parse as
 * floats and as text otherwise. A sorted list and a set of these objects can therefore disagree on
 * which options are the same. All five fields travel through a Parcel in one fixed order.
 */
package com.lornenex.app.lib.device.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.simpleframework.xml.Element;

public class DashcamMenuOptionInfo implements Parcelable, Comparable<DashcamMenuOptionInfo> {
    private String tabId;
    private String parentCmd;
    @Element(name = "Index", required = false)
    private String Index;
    @Element(name = "Id", required = false)
    private String Id;
    /**
     * With no name given, Simple XML matches this element by the field name, isSelected.
     */
    @Element(required = false)
    private boolean isSelected;

    public DashcamMenuOptionInfo() {
    }

    /**
     * Builds an option in code together with its tab and parent command; isSelected starts out
     * false.
     */
    public DashcamMenuOptionInfo(String tabId, String parentCmd, String index, String id) {
        this.tabId = tabId;
        this.parentCmd = parentCmd;
        Index = index;
        Id = id;
    }

    /**
     * Sets only Index, which is all that equals and hashCode look at, so an object made this way
     * can find a matching option in a list or a set.
     */
    public DashcamMenuOptionInfo(String index) {
        Index = index;
    }

    /**
     * Compares Index only, in line with hashCode; instanceof also lets subclasses compare equal to
     * this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DashcamMenuOptionInfo)) return false;
        DashcamMenuOptionInfo deviceMenuOptionInfo = (DashcamMenuOptionInfo) o;
        return Objects.equals(Index, deviceMenuOptionInfo.Index);
    }

    public String getId() {
        // Removes every line feed, so a stored "1\n" is returned as "1"; the stored Id is not
        // changed, and compareTo and toString use the raw value.
        return Id.replace("\n", "");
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
        return Index != null ? Index.hashCode() : 0;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIndex(String index) {
        Index = index;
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
        dest.writeString(this.tabId);
        dest.writeString(this.parentCmd);
        dest.writeString(this.Index);
        dest.writeString(this.Id);
        // Stores the boolean as one byte, 1 or 0; the Parcel constructor treats any nonzero byte
        // as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * A null Id sorts below any non-null Id, and two null Ids tie. A null argument sorts below an
     * option that has an Id. When both Ids parse as floats, the sign of their difference decides,
     * so "10" follows "9". If either Id fails to parse, plain string order applies, where "10"
     * comes before "9" and "1.5" comes before "abc".
     */
    @Override
    public int compareTo(DashcamMenuOptionInfo tab) {
        if (this.Id == null) {
            return tab != null && tab.Id == null ? 0 : -1;
        } else if (tab == null) {
            return 1;
        } else if (tab.Id == null) {
            return 1;
        }
        try {
            float val1 = Float.parseFloat(this.Id);
            float val2 = Float.parseFloat(tab.Id);
            float result = val1 - val2;
            if (result == 0) {
                return 0;
            } else if (result > 0) {
                return 1;
            } else {
                return -1;
            }
        } catch (Exception e) {
            return this.Id.compareTo(tab.Id);
        }
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    public DashcamMenuOptionInfo(Parcel in) {
        this.tabId = in.readString();
        this.parentCmd = in.readString();
        this.Index = in.readString();
        this.Id = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DashcamMenuOptionInfo> CREATOR = new Parcelable.Creator<DashcamMenuOptionInfo>() {
        @Override
        public DashcamMenuOptionInfo createFromParcel(Parcel source) {
            return new DashcamMenuOptionInfo(source);
        }

        @Override
        public DashcamMenuOptionInfo[] newArray(int size) {
            return new DashcamMenuOptionInfo[size];
        }
    };
}
