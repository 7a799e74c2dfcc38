/*
 * Parses a device menu document rooted at LIST into a check string and a list of items, each with
 * a command, a name and a nested option list. It also lets the whole tree travel between Android
 * components as a Parcelable. XML reading goes through Simple XML annotations on the fields.
 * Parcelling is hand-written for each class, and each writer is paired with a Parcel constructor
 * that reads the same fields in the same order. Items compare by command and options compare by
 * index, so list lookups use those keys alone.
 */
package com.lornenex.app.lib.device.module;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Here strict keeps its default, so unlike SanMenuModuleList an element with no matching field
 * makes parsing fail. ItemList is also required, so a document without any Item element is
 * rejected.
 */
@Root(name = "LIST")
public class SanWiFiMenuInfo implements Parcelable {

    @Element(name = "CHK", required = false)
    private String CHK;

    /**
     * Inline means the Item elements repeat directly under LIST, with no wrapping list element.
     */
    @ElementList(entry = "Item", inline = true)
    private List<SanItemBean> ItemList;

    public SanWiFiMenuInfo() {
    }

    public String getCHK() {
        return CHK;
    }

    public List<SanItemBean> getItemList() {
        return ItemList;
    }

    public void setCHK(String CHK) {
        this.CHK = CHK;
    }

    public void setItemList(List<SanItemBean> ItemList) {
        this.ItemList = ItemList;
    }

    /**
     * One menu entry, parcelled as its own object inside SanWiFiMenuInfo's typed list.
     */
    public static class SanItemBean implements Parcelable {
        public static final Creator<SanItemBean> CREATOR = new Creator<SanItemBean>() {
            @Override
            public SanItemBean createFromParcel(Parcel in) {
                return new SanItemBean(in);
            }

            @Override
            public SanItemBean[] newArray(int size) {
                return new SanItemBean[size];
            }
        };

        public SanItemBean() {
        }

        /**
         * Cmd : 301
         * Name : Wi-Fi
         * MenuList : {"Option":[3022012]}
         */
        @Element(name = "Cmd", required = false)
        private String Cmd;
        @Element(name = "Name", required = false)
        private String Name;
        @Element(name = "MenuList", required = false)
        private SanMenuListBean MenuList;

        /**
         * Equal when the Cmd strings match or are both null; Name and MenuList are ignored, and
         * hashCode uses the same single field.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SanItemBean that = (SanItemBean) o;
            return Objects.equals(Cmd, that.Cmd);
        }


        public String getCmd() {
            return Cmd;
        }

        public SanMenuListBean getMenuList() {
            return MenuList;
        }

        public String getName() {
            return Name;
        }

        @Override
        public int hashCode() {
            return Cmd != null ? Cmd.hashCode() : 0;
        }

        public void setCmd(String Cmd) {
            this.Cmd = Cmd;
        }

        public void setMenuList(SanMenuListBean MenuList) {
            this.MenuList = MenuList;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes Cmd, then Name, then MenuList. writeParcelable also records the MenuList class
         * name so that readParcelable can find its CREATOR, which is why the constructor below
         * passes a class loader.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(this.Cmd);
            dest.writeString(this.Name);
            dest.writeParcelable(this.MenuList, flags);
        }

        /**
         * Reads back Cmd, Name and MenuList in the order writeToParcel wrote them; a null MenuList
         * comes back null.
         */
        public SanItemBean(Parcel in) {
            this.Cmd = in.readString();
            this.Name = in.readString();
            this.MenuList = in.readParcelable(com.lornenex.app.lib.device.module.SanWiFiMenuInfo.SanItemBean.SanMenuListBean.class.getClassLoader());
        }

        /**
         * Wraps the options found under a MenuList element; the options repeat inline, with no
         * element of their own around them.
         */
        public static class SanMenuListBean implements Parcelable {
            public static final Creator<SanMenuListBean> CREATOR = new Creator<SanMenuListBean>() {
                @Override
                public SanMenuListBean createFromParcel(Parcel in) {
                    return new SanMenuListBean(in);
                }

                @Override
                public SanMenuListBean[] newArray(int size) {
                    return new SanMenuListBean[size];
                }
            };

            public SanMenuListBean() {
            }

            public List<SanOptionBean> getOption() {
                return Option;
            }

            public void setOption(List<SanOptionBean> Option) {
                this.Option = Option;
            }

            @ElementList(entry = "Option", inline = true, name = "Option", required = false)
            private List<SanOptionBean> Option;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes nothing, and the Parcel constructor below reads nothing. The two must stay in
             * step, because SanItemBean writes this object in the middle of its own parcel.
             */
            @Override
            public void writeToParcel(@NonNull Parcel dest, int flags) {
            }

            public SanMenuListBean(Parcel in) {
            }

            /**
             * One selectable option with an index, an id and a selection flag, read from XML and
             * parcelled on its own.
             */
            public static class SanOptionBean implements Parcelable {
                @Element(name = "Index", required = false)
                private String Index;
                @Element(name = "Id", required = false)
                private String Id;

                public SanOptionBean() {
                }

                /**
                 * Equality and hashCode both use Index alone. An instance made with the
                 * one-argument constructor therefore matches any option carrying that Index, for
                 * example in List.indexOf or contains.
                 */
                @Override
                public boolean equals(@Nullable Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    SanOptionBean that = (SanOptionBean) o;
                    return Index.equals(that.Index);
                }

                /**
                 * 是否选中
                 */
                @Element(required = false)
                private boolean isSelected;

                public String getId() {
                    return Id;
                }

                public String getIndex() {
                    return Index;
                }

                @Override
                public int hashCode() {
                    return Index.hashCode();
                }

                public boolean isSelected() {
                    return isSelected;
                }

                public void setId(String Id) {
                    this.Id = Id;
                }

                public void setIndex(String Index) {
                    this.Index = Index;
                }

                public void setSelected(boolean selected) {
                    isSelected = selected;
                }

                @NonNull
                @Override
                public String toString() {
                    return "SanOptionBean{" +
                            "Index='" + Index + '\'' +
                            ", Id='" + Id + '\'' +
                            ", isSelected=" + isSelected +
                            '}';
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the flag as one byte, 1 for true and 0 for false; the Parcel constructor
                 * treats any nonzero byte as true.
                 */
                @Override
                public void writeToParcel(@NonNull Parcel dest, int flags) {
                    dest.writeString(this.Index);
                    dest.writeString(this.Id);
                    dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
                }

                public SanOptionBean(String index) {
                    this.Index = index;
                }

                public SanOptionBean(Parcel in) {
                    this.Index = in.readString();
                    this.Id = in.readString();
                    this.isSelected = in.readByte() != 0;
                }

                public static final Creator<SanOptionBean> CREATOR = new Creator<SanOptionBean>() {
                    @Override
                    public SanOptionBean createFromParcel(Parcel source) {
                        return new SanOptionBean(source);
                    }

                    @Override
                    public SanOptionBean[] newArray(int size) {
                        return new SanOptionBean[size];
                    }
                };
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes CHK first, then the items through writeTypedList. That call records the list length,
     * then for each element a presence marker followed by that item's own writeToParcel output.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.CHK);
        dest.writeTypedList(this.ItemList);
    }

    /**
     * Reads CHK, then rebuilds the items with SanItemBean.CREATOR. createTypedArrayList returns
     * null when a null list was written, so ItemList can come back null.
     */
    public SanWiFiMenuInfo(Parcel in) {
        this.CHK = in.readString();
        this.ItemList = in.createTypedArrayList(SanWiFiMenuInfo.SanItemBean.CREATOR);
    }

    /**
     * Android finds this field by name when it rebuilds a SanWiFiMenuInfo from a parcel.
     */
    public static final Creator<SanWiFiMenuInfo> CREATOR = new Creator<SanWiFiMenuInfo>() {
        @Override
        public SanWiFiMenuInfo createFromParcel(Parcel source) {
            return new SanWiFiMenuInfo(source);
        }

        @Override
        public SanWiFiMenuInfo[] newArray(int size) {
            return new SanWiFiMenuInfo[size];
        }
    };
}
