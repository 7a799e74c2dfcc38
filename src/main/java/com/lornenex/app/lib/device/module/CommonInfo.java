/*
 * Holds one XML packet's command, status, value, version and location fields, parsed by Simple XML
 * and passed between Android components as a Parcelable. The root is not strict, so unknown
 * elements are ignored. Every field is optional, so absent elements leave Java defaults: null, 0
 * or 0.0. The Parcel constructor reads fields in exactly the order writeToParcel writes them, so
 * any new field must be added at the same position in both.
 */
package com.lornenex.app.lib.device.module;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @描述 动作数据包结构
 */
@Root(strict=false)
public class CommonInfo implements Parcelable {

    @Element(required = false)
    private String Cmd;
    @Element(required = false)
    private String Status;
    @Element(required = false)
    private String Value;
    /**
     * The field named String does not clash with the type String, because Java resolves type names
     * and variable names separately; declarations such as String Cmd still mean java.lang.String.
     */
    @Element(required = false)
    private String String;

    /**
     * index and versionCode are primitives, so a missing element leaves them at 0 rather than
     * null.
     */
    @Element(required = false)
    private int index;

    @Element(required = false)
    private int versionCode;

    @Element(required = false)
    private String version;
    @Element(required = false)
    private String web;
    @Element(required = false)
    private String Model;
    @Element(required = false)
    private String version_ahd;
    @Element(required = false)
    private String Version_eth1;

    /**
     * The coordinates are doubles and Speed and Altitude are ints, so each defaults to 0 when its
     * element is absent.
     */
    @Element(required = false)
    private double Latitude; // 纬度
    @Element(required = false)
    private double Longitude; // 经度
    @Element(required = false)
    private int Speed; // 速度
    @Element(required = false)
    private int Altitude; // 海拔

    public CommonInfo() {
    }

    /**
     * Reads the five core fields, then the six version fields, then the four location fields,
     * matching writeToParcel; one value read out of order would shift every value after it.
     */
    public CommonInfo(Parcel in) {
        Cmd = in.readString();
        Status = in.readString();
        Value = in.readString();
        String = in.readString();
        index = in.readInt();

        versionCode = in.readInt();
        version = in.readString();
        web = in.readString();
        Model = in.readString();
        version_ahd = in.readString();
        Version_eth1 = in.readString();

        Latitude = in.readDouble();
        Longitude = in.readDouble();
        Speed = in.readInt();
        Altitude = in.readInt();
    }

    /**
     * Android uses this creator to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<CommonInfo> CREATOR = new Creator<CommonInfo>() {
        @Override
        public CommonInfo createFromParcel(Parcel in) {
            return new CommonInfo(in);
        }

        @Override
        public CommonInfo[] newArray(int size) {
            return new CommonInfo[size];
        }
    };

    public int getAltitude() {
        return Altitude;
    }

    public String getCmd() {
        return Cmd;
    }

    public int getIndex() {
        return index;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getModel() {
        return Model;
    }

    public int getSpeed() {
        return Speed;
    }

    public String getStatus() {
        return Status;
    }

    public String getString() {
        return String;
    }

    public String getValue() {
        return Value;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersion_ahd() {
        return version_ahd;
    }

    public String getVersion_eth1() {
        return Version_eth1;
    }

    public String getWeb() {
        return web;
    }

    public void setAltitude(int altitude) {
        Altitude = altitude;
    }

    public void setCmd(String cmd) {
        Cmd = cmd;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setModel(String model) {
        Model = model;
    }

    public void setSpeed(int speed) {
        Speed = speed;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setString(String string) {
        String = string;
    }

    public void setValue(String value) {
        Value = value;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersion_ahd(String version_ahd) {
        this.version_ahd = version_ahd;
    }

    public void setVersion_eth1(String version_eth1) {
        Version_eth1 = version_eth1;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    @Override
    public String toString() {
        // The text includes only Cmd, Status, Value, String and index; the version and location
        // fields do not appear.
        return "{" +
                "Cmd='" + Cmd + '\'' +
                ", Status='" + Status + '\'' +
                ", Value='" + Value + '\'' +
                ", String='" + String + '\'' +
                ", index=" + index +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the read order that the Parcel constructor must follow.
        dest.writeString(Cmd);
        dest.writeString(Status);
        dest.writeString(Value);
        dest.writeString(String);
        dest.writeInt(index);

        dest.writeInt(versionCode);
        dest.writeString(version);
        dest.writeString(web);
        dest.writeString(Model);
        dest.writeString(version_ahd);
        dest.writeString(Version_eth1);

        dest.writeDouble(Latitude);
        dest.writeDouble(Longitude);
        dest.writeInt(Speed);
        dest.writeInt(Altitude);
    }
}
