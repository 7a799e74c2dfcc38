/*
 * Binds a LIST XML document made of an optional CHK value and repeated Item elements. Each Item
 * has a command, a name, and a MenuList holding DeviceMenuOptionInfo options. The outer class and
 * both nested classes implement Parcelable. WiFiMenuInfo writes CHK and then the Item list as a
 * typed list, and each ItemBean writes its Cmd, Name and MenuList in the order its Parcel
 * constructor reads them.
 */
package com.lornenex.app.lib.device.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LIST")
public class WiFiMenuInfo implements Parcelable {


    @Element(required = false, name = "CHK")
    private String CHK;
    /**
     * No required=false is set, so Item elements are required under the annotation's default,
     * unlike CHK.
     */
    @ElementList(entry = "Item", inline = true)
    private List<ItemBean> ItemList;

    public String getCHK() {
        return CHK;
    }

    public List<ItemBean> getItemList() {
        return ItemList;
    }

    public void setCHK(String CHK) {
        this.CHK = CHK;
    }

    public void setItemList(List<ItemBean> itemList) {
        ItemList = itemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList records the list size and then each ItemBean's own writeToParcel output. A
     * null list is written as a marker that createTypedArrayList reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CHK);
        dest.writeTypedList(this.ItemList);
    }

    public WiFiMenuInfo() {
    }

    /**
     * Reads CHK and then the Item list, the same order writeToParcel uses, and builds each item
     * through ItemBean.CREATOR.
     */
    public WiFiMenuInfo(Parcel in) {
        this.CHK = in.readString();
        this.ItemList = in.createTypedArrayList(ItemBean.CREATOR);
    }

    public static final Creator<WiFiMenuInfo> CREATOR = new Creator<WiFiMenuInfo>() {
        @Override
        public WiFiMenuInfo createFromParcel(Parcel source) {
            return new WiFiMenuInfo(source);
        }

        @Override
        public WiFiMenuInfo[] newArray(int size) {
            return new WiFiMenuInfo[size];
        }
    };

    /**
     * One menu item, keyed by Cmd, with a display name and an optional nested option list.
     */
    public static class ItemBean implements Parcelable {
        @Element(required = false, name = "Cmd")
        private String Cmd;
        @Element(required = false, name = "Name")
        private String Name;
        @Element(required = false, name = "MenuList")
        private MenuListBean MenuList;

        /**
         * Only Cmd is compared. The getClass check means a subclass instance is never equal to a
         * plain ItemBean, whereas DeviceMenuParentInfo uses instanceof.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ItemBean itemBean = (ItemBean) o;
            return Objects.equals(Cmd, itemBean.Cmd);
        }

        @Override
        public int hashCode() {
            return Cmd != null ? Cmd.hashCode() : 0;
        }

        public String getCmd() {
            return Cmd;
        }

        public MenuListBean getMenuList() {
            return MenuList;
        }

        public String getName() {
            return Name;
        }

        public void setCmd(String Cmd) {
            this.Cmd = Cmd;
        }

        public void setMenuList(MenuListBean MenuList) {
            this.MenuList = MenuList;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Cmd);
            dest.writeString(this.Name);
            // writeParcelable records the concrete class along with the contents, so the read side
            // can rebuild it. A null MenuList is written as null.
            dest.writeParcelable(this.MenuList, flags);
        }

        public ItemBean() {
        }

        /**
         * Reads Cmd, then Name, then MenuList, in write order. MenuListBean's class loader lets
         * the parceled class name be resolved when MenuList is rebuilt.
         */
        public ItemBean(Parcel in) {
            this.Cmd = in.readString();
            this.Name = in.readString();
            this.MenuList = in.readParcelable(MenuListBean.class.getClassLoader());
        }

        public static final Creator<ItemBean> CREATOR = new Creator<ItemBean>() {
            @Override
            public ItemBean createFromParcel(Parcel source) {
                return new ItemBean(source);
            }

            @Override
            public ItemBean[] newArray(int size) {
                return new ItemBean[size];
            }
        };

        /**
         * Wraps the Option children of a MenuList element.
         */
        public static class MenuListBean implements Parcelable {
            /**
             * Option elements directly inside MenuList are collected here. With required=false, a
             * MenuList that has no Option leaves this list null.
             */
            @ElementList(required = false, entry = "Option", inline = true, name = "Option")
            private List<DeviceMenuOptionInfo> Option;

            public List<DeviceMenuOptionInfo> getOption() {
                return Option;
            }

            public void setOption(List<DeviceMenuOptionInfo> Option) {
                this.Option = Option;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }

            public MenuListBean() {
            }

            public MenuListBean(Parcel in) {
            }

            public static final Creator<MenuListBean> CREATOR = new Creator<MenuListBean>() {
                @Override
                public MenuListBean createFromParcel(Parcel source) {
                    return new MenuListBean(source);
                }

                @Override
                public MenuListBean[] newArray(int size) {
                    return new MenuListBean[size];
                }
            };
        }
    }
}
