/*
 * Maps an XML document whose root element is plist onto a tree of nested beans using Simple XML,
 * and makes the whole tree Parcelable so it can be passed between Android components. The nesting
 * is: plist, then array, then repeated dict entries, each with an optional array, one string and a
 * list of keys. Below that come two array levels and another repeated dict of the same shape. Then
 * comes an array of innermost dict entries holding one key and one string. Every member has
 * required = false, so a missing element leaves its field null. Each level parcels its own fields
 * and hands child levels to the child's CREATOR, so each class's write order and read order must
 * stay in step.
 */
package com.lornenex.pro.dvr.vantrue.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

/**
 * strict = false lets elements under plist that match no field be skipped instead of failing the
 * parse.
 */
@Root(name="plist",strict = false)
public class DictInfoBean implements Parcelable {

    /**
     * The single array child of plist, null when the document has none.
     */
    @Element(name="array",required = false)
    private Array01Bean array;

    public Array01Bean getArray() {
        return array;
    }

    public void setArray(Array01Bean array) {
        this.array = array;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors; every class in this tree
        // does the same.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the child's class name before its contents so readParcelable can
        // find the CREATOR; a null array is written as a null marker and reads back as null.
        dest.writeParcelable(this.array, flags);
    }

    public DictInfoBean() {
    }

    public DictInfoBean(Parcel in) {
        // Mirrors the single write in writeToParcel; the class loader must be able to see
        // Array01Bean for the class name to resolve.
        this.array = in.readParcelable(Array01Bean.class.getClassLoader());
    }

    /**
     * The framework finds this static field by name to rebuild instances, so it must stay public
     * static final and named CREATOR.
     */
    public static final Parcelable.Creator<DictInfoBean> CREATOR = new Parcelable.Creator<DictInfoBean>() {
        @Override
        public DictInfoBean createFromParcel(Parcel source) {
            return new DictInfoBean(source);
        }

        @Override
        public DictInfoBean[] newArray(int size) {
            return new DictInfoBean[size];
        }
    };

    /**
     * Holds the repeated dict entries found directly under the top-level array.
     */
    public static class Array01Bean implements Parcelable {

        /**
         * inline = true means the dict elements sit directly inside array with no wrapping
         * element, and each becomes one DictBean in document order.
         */
        @ElementList(entry = "dict", inline = true,required = false)
        private List<DictBean> dict;

        public List<DictBean> getDict() {
            return dict;
        }

        public void setDict(List<DictBean> dict) {
            this.dict = dict;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the count and then each element without a class name, so the
            // reader must use DictBean.CREATOR; a null list is written as -1.
            dest.writeTypedList(this.dict);
        }

        public Array01Bean() {
        }

        public Array01Bean(Parcel in) {
            // Rebuilds each element with DictBean.CREATOR; a count of -1 written for a null list
            // gives back null, not an empty list.
            this.dict = in.createTypedArrayList(DictBean.CREATOR);
        }

        public static final Parcelable.Creator<Array01Bean> CREATOR = new Parcelable.Creator<Array01Bean>() {
            @Override
            public Array01Bean createFromParcel(Parcel source) {
                return new Array01Bean(source);
            }

            @Override
            public Array01Bean[] newArray(int size) {
                return new Array01Bean[size];
            }
        };

        /**
         * One dict entry of the outer array: it may carry a nested array, one string element and
         * any number of key elements, plus content, which never comes from the XML.
         */
        public static class DictBean implements Parcelable {

            @Element(name="array",required = false)
            private Array02Bean array;

            @Element(name="string",required = false)
            private String string;

            /**
             * Every key element directly inside this dict is collected, in order, into one list,
             * separately from the single string element.
             */
            @ElementList(entry = "key", inline = true,required = false)
            private List<String> key;

            /**
             * Transient keeps content out of XML binding, so it is set only by code, and it
             * survives a parcel round trip only because writeToParcel writes it explicitly.
             */
            @Transient
            private String content;

            public Array02Bean getArray() {
                return array;
            }

            public String getContent() {
                return content;
            }

            public List<String> getKey() {
                return key;
            }

            public String getString() {
                return string;
            }

            public void setArray(Array02Bean array) {
                this.array = array;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setKey(List<String> key) {
                this.key = key;
            }

            public void setString(String string) {
                this.string = string;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order array, string, key, content must match the reads in the Parcel
                // constructor; a change to one side alone shifts every later field.
                dest.writeParcelable(this.array, flags);
                dest.writeString(this.string);
                // A null key list is written as -1 and comes back as null from
                // createStringArrayList.
                dest.writeStringList(this.key);
                dest.writeString(this.content);
            }
            public DictBean() {
            }
            public DictBean(Parcel in) {
                // Reads in the same order the fields were written; the class loader must be able
                // to see Array02Bean.
                this.array = in.readParcelable(Array02Bean.class.getClassLoader());
                this.string = in.readString();
                this.key = in.createStringArrayList();
                this.content = in.readString();
            }

            public static final Parcelable.Creator<DictBean> CREATOR = new Parcelable.Creator<DictBean>() {
                @Override
                public DictBean createFromParcel(Parcel source) {
                    return new DictBean(source);
                }

                @Override
                public DictBean[] newArray(int size) {
                    return new DictBean[size];
                }
            };

            /**
             * A wrapper level whose only child is another array element.
             */
            public static class Array02Bean implements Parcelable {

                @Element(name="array",required = false)
                private Array03Bean array;

                public Array03Bean getArray() {
                    return array;
                }

                public void setArray(Array03Bean array) {
                    this.array = array;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // A null inner array is written as a null marker and read back as null.
                    dest.writeParcelable(this.array, flags);
                }

                public Array02Bean() {
                }

                public Array02Bean(Parcel in) {
                    this.array = in.readParcelable(Array03Bean.class.getClassLoader());
                }

                public static final Parcelable.Creator<Array02Bean> CREATOR = new Parcelable.Creator<Array02Bean>() {
                    @Override
                    public Array02Bean createFromParcel(Parcel source) {
                        return new Array02Bean(source);
                    }

                    @Override
                    public Array02Bean[] newArray(int size) {
                        return new Array02Bean[size];
                    }
                };


                /**
                 * Holds the dict entries of the innermost repeated level; its field is typed
                 * ArrayList rather than List.
                 */
                public static class Array03Bean  implements Parcelable {

                    @ElementList(entry = "dict", inline = true,required = false)
                    private ArrayList<Dict02Bean> dict;

                    public ArrayList<Dict02Bean> getDict() {
                        return dict;
                    }

                    public void setDict(ArrayList<Dict02Bean> dict) {
                        this.dict = dict;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Written as a count and then the elements; a null list is written as -1.
                        dest.writeTypedList(this.dict);
                    }

                    public Array03Bean() {
                    }

                    public Array03Bean(Parcel in) {
                        // Each element is rebuilt with Dict02Bean.CREATOR, and a -1 count gives
                        // back null.
                        this.dict = in.createTypedArrayList(Dict02Bean.CREATOR);
                    }

                    public static final Parcelable.Creator<Array03Bean> CREATOR = new Parcelable.Creator<Array03Bean>() {
                        @Override
                        public Array03Bean createFromParcel(Parcel source) {
                            return new Array03Bean(source);
                        }

                        @Override
                        public Array03Bean[] newArray(int size) {
                            return new Array03Bean[size];
                        }
                    };

                    /**
                     * Has the same XML shape as DictBean but no transient content, so its parcel
                     * carries only array, string and key, in that order.
                     */
                    public static class Dict02Bean  implements Parcelable {

                        @Element(name="array",required = false)
                        private ArrayBean array;

                        @Element(name="string",required = false)
                        private String string;

                        @ElementList(entry = "key", inline = true,required = false)
                        private List<String> key;

                        public ArrayBean getArray() {
                            return array;
                        }

                        public List<String> getKey() {
                            return key;
                        }

                        public String getString() {
                            return string;
                        }

                        public void setArray(ArrayBean array) {
                            this.array = array;
                        }

                        public void setKey(List<String> key) {
                            this.key = key;
                        }

                        public void setString(String string) {
                            this.string = string;
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            // This order must match the reads in the Parcel constructor below.
                            dest.writeParcelable(this.array, flags);
                            dest.writeString(this.string);
                            dest.writeStringList(this.key);
                        }

                        public Dict02Bean() {
                        }

                        public Dict02Bean(Parcel in) {
                            this.array = in.readParcelable(ArrayBean.class.getClassLoader());
                            this.string = in.readString();
                            this.key = in.createStringArrayList();
                        }

                        public static final Parcelable.Creator<Dict02Bean> CREATOR = new Parcelable.Creator<Dict02Bean>() {
                            @Override
                            public Dict02Bean createFromParcel(Parcel source) {
                                return new Dict02Bean(source);
                            }

                            @Override
                            public Dict02Bean[] newArray(int size) {
                                return new Dict02Bean[size];
                            }
                        };

                        /**
                         * Holds the innermost dict entries; inline = true again means they sit
                         * directly inside array.
                         */
                        public static class ArrayBean  implements Parcelable {
                            @ElementList(entry = "dict", inline = true,required = false)
                            private ArrayList<Dict03Bean> dict;

                            public ArrayList<Dict03Bean> getDict() {
                                return dict;
                            }

                            public void setDict(ArrayList<Dict03Bean> dict) {
                                this.dict = dict;
                            }

                            @Override
                            public int describeContents() {
                                return 0;
                            }

                            @Override
                            public void writeToParcel(Parcel dest, int flags) {
                                // Elements are written without class names, so reading depends on
                                // Dict03Bean.CREATOR.
                                dest.writeTypedList(this.dict);
                            }

                            public ArrayBean() {
                            }

                            public ArrayBean(Parcel in) {
                                this.dict = in.createTypedArrayList(Dict03Bean.CREATOR);
                            }

                            public static final Parcelable.Creator<ArrayBean> CREATOR = new Parcelable.Creator<ArrayBean>() {
                                @Override
                                public ArrayBean createFromParcel(Parcel source) {
                                    return new ArrayBean(source);
                                }

                                @Override
                                public ArrayBean[] newArray(int size) {
                                    return new ArrayBean[size];
                                }
                            };

                            /**
                             * The innermost dict entry, with a single key element and a single
                             * string element.
                             */
                            public static class Dict03Bean  implements Parcelable {
                                @Element(name="key",required = false)
                                private String key;

                                @Element(name="string",required = false)
                                private String string;

                                public String getKey() {
                                    return key;
                                }

                                public String getString() {
                                    return string;
                                }

                                public void setKey(String key) {
                                    this.key = key;
                                }

                                public void setString(String string) {
                                    this.string = string;
                                }

                                @Override
                                public int describeContents() {
                                    return 0;
                                }

                                @Override
                                public void writeToParcel(Parcel dest, int flags) {
                                    // key is written first and string second, and the constructor
                                    // reads them back in that order.
                                    dest.writeString(this.key);
                                    dest.writeString(this.string);
                                }

                                public Dict03Bean() {
                                }

                                public Dict03Bean(Parcel in) {
                                    this.key = in.readString();
                                    this.string = in.readString();
                                }

                                public static final Parcelable.Creator<Dict03Bean> CREATOR = new Parcelable.Creator<Dict03Bean>() {
                                    @Override
                                    public Dict03Bean createFromParcel(Parcel source) {
                                        return new Dict03Bean(source);
                                    }

                                    @Override
                                    public Dict03Bean[] newArray(int size) {
                                        return new Dict03Bean[size];
                                    }
                                };

                                /**
                                 * Equality looks only at key, so two entries with the same key and
                                 * different strings are equal, and a set or a contains check
                                 * treats them as duplicates; two entries whose key is null are
                                 * equal.
                                 */
                                @Override
                                public boolean equals(Object o) {
                                    if (this == o) return true;
                                    if (o == null || getClass() != o.getClass()) return false;
                                    Dict03Bean dict03Bean = (Dict03Bean) o;
                                    return Objects.equals(key, dict03Bean.key);
                                }

                                @Override
                                public int hashCode() {
                                    // A null key hashes to 0, which matches equals treating two
                                    // null keys as equal.
                                    return key != null ? key.hashCode() : 0;
                                }

                            }
                        }
                    }
                }
            }
        }
    }
}
