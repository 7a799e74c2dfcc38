/*
 * Maps an XML document rooted at LIST into a small tree: an optional CHK text element, then a run
 * of Item elements that each carry Cmd, Name and a MenuList whose Option children are parsed as
 * DashcamMenuOptionInfo. Simple XML fills the fields through the no-argument constructors and the
 * annotations. The Parcelable members let the outer object and each ItemBean be written to a
 * Parcel and rebuilt from one. The outer writer and Parcel constructor handle CHK and then the
 * item list, and the ItemBean pair handles Cmd, Name and then MenuList, so each writer and its
 * reader must keep the same order.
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
public class DashcamMenuOptionDataPackage implements Parcelable {
    @Element(name = "CHK", required = false)
    private String CHK;
    /**
     * With inline = true the Item elements sit directly under LIST with no wrapping list element;
     * unlike CHK, this list is not marked as optional.
     */
    @ElementList(entry = "Item", inline = true)
    private List<ItemBean> ItemList;

    public DashcamMenuOptionDataPackage() {
    }

    public String getCHK() {
        return CHK;
    }

    public List<ItemBean> getItemList() {
        return ItemList;
    }

    public void setCHK(String CHK) {
        this.CHK = CHK;
    }

    public void setItemList(List<ItemBean> Item) {
        ItemList = Item;
    }

    /**
     * Writes CHK first and then the items as a typed list, where each ItemBean goes through its
     * own writeToParcel; the Parcel constructor below reads them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CHK);
        dest.writeTypedList(this.ItemList);
    }

    public DashcamMenuOptionDataPackage(Parcel in) {
        this.CHK = in.readString();
        // createTypedArrayList pairs with the writeTypedList call above and rebuilds each entry
        // through ItemBean.CREATOR; a list written as null comes back as null.
        this.ItemList = in.createTypedArrayList(DashcamMenuOptionDataPackage.ItemBean.CREATOR);
    }

    /**
     * Android's Parcel machinery finds this field by name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<DashcamMenuOptionDataPackage> CREATOR = new Parcelable.Creator<DashcamMenuOptionDataPackage>() {
        @Override
        public DashcamMenuOptionDataPackage createFromParcel(Parcel source) {
            return new DashcamMenuOptionDataPackage(source);
        }

        @Override
        public DashcamMenuOptionDataPackage[] newArray(int size) {
            return new DashcamMenuOptionDataPackage[size];
        }
    };

    /**
     * One Item element of the list; Cmd, Name and MenuList are each optional, so any of them may
     * be left null after parsing.
     */
    public static class ItemBean implements Parcelable {

        @Element(name = "Cmd", required = false)
        private String Cmd;
        @Element(name = "Name", required = false)
        private String Name;
        @Element(name = "MenuList", required = false)
        private MenuListBean MenuList;

        public ItemBean() {
        }

        /**
         * Identity rests on Cmd alone, so two items with the same Cmd but a different Name or
         * MenuList count as equal, for example in List.contains or as HashSet members.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ItemBean itemBean = (ItemBean) o;
            return Objects.equals(Cmd, itemBean.Cmd);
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

        /**
         * Matches equals: a null Cmd hashes to 0, in line with Objects.equals treating two null
         * Cmd values as equal.
         */
        @Override
        public int hashCode() {
            return Cmd != null ? Cmd.hashCode() : 0;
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

        /**
         * Writes Cmd, then Name, then MenuList; the ItemBean Parcel constructor reads the same
         * three values in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Cmd);
            dest.writeString(this.Name);
            // writeParcelable records the class name before the content, and the Parcel
            // constructor uses MenuListBean's class loader to find that class again; a null
            // MenuList round-trips as null.
            dest.writeParcelable(this.MenuList, flags);
        }

        public ItemBean(Parcel in) {
            this.Cmd = in.readString();
            this.Name = in.readString();
            this.MenuList = in.readParcelable(MenuListBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ItemBean> CREATOR = new Parcelable.Creator<ItemBean>() {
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
         * Holds the Option elements found directly inside a MenuList element; since both the
         * MenuList field and this list are optional, an Item without a MenuList, or a MenuList
         * with no Option entries, still parses and leaves the field null.
         */
        public static class MenuListBean implements Parcelable {
            @ElementList(entry = "Option", name = "Option", inline = true, required = false)
            private List<DashcamMenuOptionInfo> Option;

            public MenuListBean() {
            }

            public List<DashcamMenuOptionInfo> getOption() {
                return Option;
            }

            public void setOption(List<DashcamMenuOptionInfo> Option) {
                this.Option = Option;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }

            public MenuListBean(Parcel in) {
            }

            public static final Parcelable.Creator<DashcamMenuOptionDataPackage.ItemBean.MenuListBean> CREATOR = new Parcelable.Creator<DashcamMenuOptionDataPackage.ItemBean.MenuListBean>() {
                @Override
                public DashcamMenuOptionDataPackage.ItemBean.MenuListBean createFromParcel(Parcel source) {
                    return new DashcamMenuOptionDataPackage.ItemBean.MenuListBean(source);
                }

                @Override
                public DashcamMenuOptionDataPackage.ItemBean.MenuListBean[] newArray(int size) {
                    return new DashcamMenuOptionDataPackage.ItemBean.MenuListBean[size];
                }
            };
        }
    }

    /**
     * Returns 0 to report that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
