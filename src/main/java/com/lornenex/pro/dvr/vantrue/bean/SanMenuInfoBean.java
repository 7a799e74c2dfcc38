/*
 * Describes one row of a device settings menu: its command, display type, name, key, value, icon
 * and parent command, an attached menu list bean, and optional second-level rows and options. Rows
 * are identified by cmd alone in equals and hashCode. A row can be passed through a Parcel
 * together with its nested second-level rows. secondOption is not written to the parcel, so it is
 * null on any copy rebuilt from one.
 */
package com.lornenex.pro.dvr.vantrue.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lornenex.app.lib.device.module.SanMenuModule;
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo;

import java.util.List;

public class SanMenuInfoBean implements Parcelable {

    /**
     * These are the values meant for itemType; nothing in this class checks that itemType is one
     * of these five.
     */
    public static final int MENU_TYPE_NORMA = 1;
    public static final int MENU_TYPE_SWITCH = 2;
    public static final int MENU_TYPE_CONTENT = 3;
    public static final int MENU_TYPE_SELECTED = 4;
    public static final int MENU_TYPE_EXPAND = 5;

    private long position;
    private String cmd;
    private int itemType;
    private String itemName;
    private String itemKey;
    private String itemVal;
    private String parentCmd;
    private SanWiFiMenuInfo.SanItemBean.SanMenuListBean mMenuListBean;
    private int itemIcon;
    private List<SanMenuInfoBean> secondList;//二级菜单选项
    private List<SanMenuModule.SanMenuModuleOption> secondOption;//二级菜单选项

    /**
     * Sets only position, cmd and itemType; the other fields stay null or 0.
     */
    public SanMenuInfoBean(long position, String cmd, int itemType) {
        this.position = position;
        this.cmd = cmd;
        this.itemType = itemType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SanMenuInfoBean that = (SanMenuInfoBean) o;
        // Identity is cmd only, so cmd must be non-null before a row is compared, hashed or put in
        // a set or map, because a null cmd makes this call and hashCode throw
        // NullPointerException.
        return cmd.equals(that.cmd);
    }

    public String getCmd() {
        return cmd;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public String getItemVal() {
        return itemVal;
    }

    public SanWiFiMenuInfo.SanItemBean.SanMenuListBean getMenuListBean() {
        return mMenuListBean;
    }

    public String getParentCmd() {
        return parentCmd;
    }

    public long getPosition() {
        return position;
    }

    public List<SanMenuInfoBean> getSecondList() {
        return secondList;
    }

    public List<SanMenuModule.SanMenuModuleOption> getSecondOption() {
        return secondOption;
    }

    @Override
    public int hashCode() {
        return cmd.hashCode();
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItemVal(String itemVal) {
        this.itemVal = itemVal;
    }

    public void setMenuListBean(SanWiFiMenuInfo.SanItemBean.SanMenuListBean menuListBean) {
        mMenuListBean = menuListBean;
    }

    public void setParentCmd(String parentCmd) {
        this.parentCmd = parentCmd;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setSecondList(List<SanMenuInfoBean> secondList) {
        this.secondList = secondList;
    }

    public void setSecondOption(List<SanMenuModule.SanMenuModuleOption> secondOption) {
        this.secondOption = secondOption;
    }

    /**
     * Labels the output MenuInfoBean and includes every field except parentCmd.
     */
    @Override
    public String toString() {
        return "MenuInfoBean{" +
                "position=" + position +
                ", cmd='" + cmd + '\'' +
                ", itemType=" + itemType +
                ", itemName='" + itemName + '\'' +
                ", itemKey='" + itemKey + '\'' +
                ", itemVal='" + itemVal + '\'' +
                ", mMenuListBean=" + mMenuListBean +
                ", itemIcon=" + itemIcon +
                ", secondList=" + secondList +
                ", secondOption=" + secondOption +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the read order in the Parcel constructor field for field;
        // secondOption is not written.
        dest.writeLong(this.position);
        dest.writeString(this.cmd);
        dest.writeInt(this.itemType);
        dest.writeString(this.itemName);
        dest.writeString(this.itemKey);
        dest.writeString(this.itemVal);
        // writeParcelable stores the class name before the contents, and reading it back needs a
        // class loader that can see SanMenuListBean.
        dest.writeParcelable(this.mMenuListBean, flags);
        dest.writeInt(this.itemIcon);
        // Nested rows are written with writeTypedList and rebuilt with this class's own CREATOR,
        // so the whole second-level tree is parceled recursively; a null list round-trips as null.
        dest.writeTypedList(this.secondList);
        dest.writeString(this.parentCmd);
    }

    /**
     * Leaves cmd null, so setCmd must be called before equals or hashCode is used.
     */
    public SanMenuInfoBean() {
    }

    public SanMenuInfoBean(Parcel in) {
        this.position = in.readLong();
        this.cmd = in.readString();
        this.itemType = in.readInt();
        this.itemName = in.readString();
        this.itemKey = in.readString();
        this.itemVal = in.readString();
        this.mMenuListBean = in.readParcelable(SanWiFiMenuInfo.SanItemBean.SanMenuListBean.class.getClassLoader());
        this.itemIcon = in.readInt();
        this.secondList = in.createTypedArrayList(SanMenuInfoBean.CREATOR);
        this.parentCmd = in.readString();
    }

    /**
     * The framework looks up this field by name to rebuild rows, including the nested rows read in
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<SanMenuInfoBean> CREATOR = new Parcelable.Creator<SanMenuInfoBean>() {
        @Override
        public SanMenuInfoBean createFromParcel(Parcel source) {
            return new SanMenuInfoBean(source);
        }

        @Override
        public SanMenuInfoBean[] newArray(int size) {
            return new SanMenuInfoBean[size];
        }
    };
}
