/*
 * Mutable record of one dashcam, filled in two ways. Simple XML binds the optional child elements
 * of a Function element to the sixteen annotated string fields, while createTime, the two flags,
 * action, imei and bluetoothName are set only in code. It is Parcelable, and writeToParcel and the
 * Parcel constructor share one order covering all twenty-two fields. Identity is the id alone:
 * equals and hashCode both use only id, so two records with the same id but a different status or
 * MAC match in sets and maps. The ACTION constants name values for action, which starts at
 * ACTION_NONE.
 */
package com.lornenex.app.lib.device.module;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The root element name is Function, and strict keeps its default of true here, so Simple XML
 * fails on child elements that have no matching field, unlike the packages that set strict =
 * false.
 */
@Root(name = "Function")
public class DashcamInfo implements Parcelable {

    /**
     * Every XML field is optional, and a missing element leaves the field null. Each annotation
     * takes its element name from the field name, so the exact case of names such as MAC, ssId or
     * CustName must match the XML.
     */
    @Element(required = false)
    private String id;
    @Element(required = false)
    private String MAC;
    @Element(required = false)
    private String ssId;
    @Element(required = false)
    private String Cmd;
    @Element(required = false)
    private String Status;
    @Element(required = false)
    private String CustName;
    @Element(required = false)
    private String CustCode;
    @Element(required = false)
    private String BrandCode;
    @Element(required = false)
    private String Board;
    @Element(required = false)
    private String Chip;
    @Element(required = false)
    private String SDK;
    @Element(required = false)
    private String LCD;
    @Element(required = false)
    private String Cat;
    @Element(required = false)
    private String CmdVer;
    @Element(required = false)
    private String Type;
    /**
     * Bound from a String child element. Java keeps field names and type names apart, so the
     * declarations of type String elsewhere in this class still compile.
     */
    @Element(required = false)
    private String String;

    /**
     * The fields from here on have no annotation, so XML parsing leaves them at their defaults;
     * they are filled only through the constructors, setters and the Parcel.
     */
    private long createTime;

    private boolean isSelected;


    private boolean isSupport4G;

    /**
     * Starts at 0, and the empty constructor sets it again to ACTION_NONE, which is also 0; the
     * Parcel and full constructors overwrite it.
     */
    private int action = 0;

    private String imei;

    private String bluetoothName;

    /**
     * Reads all twenty-two fields in writeToParcel order: sixteen strings, createTime as a long,
     * then the two flags as bytes, where any non-zero byte means true. After those come action as
     * an int, then imei and bluetoothName.
     */
    public DashcamInfo(Parcel in) {
        id = in.readString();
        MAC = in.readString();
        ssId = in.readString();
        Cmd = in.readString();
        Status = in.readString();
        CustName = in.readString();
        CustCode = in.readString();
        BrandCode = in.readString();
        Board = in.readString();
        Chip = in.readString();
        SDK = in.readString();
        LCD = in.readString();
        Cat = in.readString();
        CmdVer = in.readString();
        Type = in.readString();
        String = in.readString();
        createTime = in.readLong();
        isSelected = in.readByte() != 0;
        isSupport4G = in.readByte() != 0;
        action = in.readInt();
        imei = in.readString();
        bluetoothName = in.readString();
    }

    /**
     * Compares ids only; Objects.equals makes two null ids equal, and any subclass instance also
     * passes the instanceof check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DashcamInfo)) return false;

        DashcamInfo that = (DashcamInfo) o;

        return Objects.equals(id,that.id);
    }

    public static final Creator<DashcamInfo> CREATOR = new Creator<DashcamInfo>() {
        @Override
        public DashcamInfo createFromParcel(Parcel in) {
            return new DashcamInfo(in);
        }

        @Override
        public DashcamInfo[] newArray(int size) {
            return new DashcamInfo[size];
        }
    };

    public int getAction() {
        return action;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getBoard() {
        return Board;
    }

    public String getBrandCode() {
        return BrandCode;
    }

    public String getCat() {
        return Cat;
    }

    public String getChip() {
        return Chip;
    }

    public String getCmd() {
        return Cmd;
    }

    public String getCmdVer() {
        return CmdVer;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCustCode() {
        return CustCode;
    }

    public String getCustName() {
        return CustName;
    }


    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public boolean getIsSupport4G() {
        return isSupport4G;
    }

    public String getLCD() {
        return LCD;
    }

    public String getMAC() {
        return MAC;
    }

    public String getSDK() {
        return SDK;
    }

    public String getSsId() {
        return ssId;
    }

    public String getStatus() {
        return Status;
    }

    public String getString() {
        return String;
    }

    public String getType() {
        return Type;
    }

    /**
     * Consistent with equals because it is derived from id alone. A null id gives 0, so every
     * record without an id shares that hash.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public void setBoard(String Board) {
        this.Board = Board;
    }

    public void setBrandCode(String BrandCode) {
        this.BrandCode = BrandCode;
    }

    public void setCat(String Cat) {
        this.Cat = Cat;
    }

    public void setChip(String Chip) {
        this.Chip = Chip;
    }

    public void setCmd(String Cmd) {
        this.Cmd = Cmd;
    }

    public void setCmdVer(String CmdVer) {
        this.CmdVer = CmdVer;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCustCode(String CustCode) {
        this.CustCode = CustCode;
    }

    public void setCustName(String CustName) {
        this.CustName = CustName;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setIsSupport4G(boolean isSupport4G) {
        this.isSupport4G = isSupport4G;
    }

    public void setLCD(String LCD) {
        this.LCD = LCD;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public void setSDK(String SDK) {
        this.SDK = SDK;
    }

    public void setSsId(String ssId) {
        this.ssId = ssId;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setString(String String) {
        this.String = String;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    @Override
    @NonNull
    public String toString() {
        return "DashcamInfo{" +
                "id='" + id + '\'' +
                ", MAC='" + MAC + '\'' +
                ", ssId='" + ssId + '\'' +
                ", Cmd='" + Cmd + '\'' +
                ", Status='" + Status + '\'' +
                ", CustName='" + CustName + '\'' +
                ", CustCode='" + CustCode + '\'' +
                ", BrandCode='" + BrandCode + '\'' +
                ", Board='" + Board + '\'' +
                ", Chip='" + Chip + '\'' +
                ", SDK='" + SDK + '\'' +
                ", LCD='" + LCD + '\'' +
                ", Cat='" + Cat + '\'' +
                ", CmdVer='" + CmdVer + '\'' +
                ", Type='" + Type + '\'' +
                ", String='" + String + '\'' +
                ", createTime=" + createTime +
                ", isSelected=" + isSelected +
                ", isSupport4G=" + isSupport4G +
                ", action=" + action +
                ", imei='" + imei + '\'' +
                ", bluetoothName='" + bluetoothName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean goes out as one byte, 1 or 0, because the constructor reads it back with
     * readByte. Any change to the order or types here must be mirrored in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(MAC);
        dest.writeString(ssId);
        dest.writeString(Cmd);
        dest.writeString(Status);
        dest.writeString(CustName);
        dest.writeString(CustCode);
        dest.writeString(BrandCode);
        dest.writeString(Board);
        dest.writeString(Chip);
        dest.writeString(SDK);
        dest.writeString(LCD);
        dest.writeString(Cat);
        dest.writeString(CmdVer);
        dest.writeString(Type);
        dest.writeString(String);
        dest.writeLong(createTime);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isSupport4G ? 1 : 0));
        dest.writeInt(action);
        dest.writeString(imei);
        dest.writeString(bluetoothName);
    }


    /**
     * Parameters follow the parcel order; the last six supply the values that XML parsing never
     * sets.
     */
    public DashcamInfo(String id, String MAC, String ssId, String Cmd, String Status, String CustName, String CustCode, String BrandCode, String Board, String Chip, String SDK, String LCD, String Cat, String CmdVer, String Type, String String, long createTime, boolean isSelected, boolean isSupport4G, int action, String imei, String bluetoothName) {
        this.id = id;
        this.MAC = MAC;
        this.ssId = ssId;
        this.Cmd = Cmd;
        this.Status = Status;
        this.CustName = CustName;
        this.CustCode = CustCode;
        this.BrandCode = BrandCode;
        this.Board = Board;
        this.Chip = Chip;
        this.SDK = SDK;
        this.LCD = LCD;
        this.Cat = Cat;
        this.CmdVer = CmdVer;
        this.Type = Type;
        this.String = String;
        this.createTime = createTime;
        this.isSelected = isSelected;
        this.isSupport4G = isSupport4G;
        this.action = action;
        this.imei = imei;
        this.bluetoothName = bluetoothName;

    }

    /**
     * A no-argument constructor lets Simple XML create the object before injecting fields. Apart
     * from action, every field stays null, 0 or false.
     */
    public DashcamInfo() {
        action = ACTION_NONE;
    }

    /**
     * Action codes 0 to 3; nothing in this class checks that action holds one of them.
     */
    public static final int ACTION_NONE = 0;
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_ADD = 2;
    public static final int ACTION_UPDATE = 3;

}
