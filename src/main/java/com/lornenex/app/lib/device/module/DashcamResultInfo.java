/*
 * Models a device reply parsed leniently from XML. Because strict = false makes Simple XML skip
 * elements that have no matching field, and every field is optional, one class can take replies
 * that carry only Cmd and Status as well as replies with version, model or position data. Element
 * names come from the field names, so their casing must match the XML exactly, as with Model
 * beside version. The object also travels through a Parcel, where writeToParcel and the Parcel
 * constructor list all sixteen fields in the same order.
 */
package com.lornenex.app.lib.device.module;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DashcamResultInfo implements Parcelable {
    @Element(required = false)
    private String Cmd;
    @Element(required = false)
    private String Status;
    @Element(required = false)
    private String Value;
    /**
     * Maps an element literally named String. Inside this class the bare name String in an
     * expression means this field, while in a declaration it still means the type
     * java.lang.String.
     */
    @Element(required = false)
    private String String;
    /**
     * Primitive fields keep their default of 0 or 0.0 when the element is absent, so a missing
     * value cannot be told apart from a real zero.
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
     * Latitude and Longitude read as doubles; a reply without them leaves both at 0.0.
     */
    @Element(required = false)
    private double Latitude;
    @Element(required = false)
    private double Longitude;
    @Element(required = false)
    private int Speed;
    @Element(required = false)
    private int Altitude;
    @Element(required = false)
    private String Version_MIFI;

    public DashcamResultInfo() {
    }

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

    public String getVersion_MIFI() {
        return Version_MIFI;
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

    public void setVersion_MIFI(String version_MIFI) {
        Version_MIFI = version_MIFI;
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
    public int describeContents() {
        return 0;
    }

    /**
     * Prints only Cmd, Status, Value, String and index; version, model and position fields are
     * left out of the output.
     */
    @Override
    public String toString() {
        return "{" +
                "Cmd='" + Cmd + '\'' +
                ", Status='" + Status + '\'' +
                ", Value='" + Value + '\'' +
                ", String='" + String + '\'' +
                ", index=" + index +
                '}';
    }

    /**
     * This order is the layout that the Parcel constructor reads back. Strings, ints and doubles
     * each use their own call, so adding a field to one list but not the other misaligns every
     * later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Cmd);
        dest.writeString(this.Status);
        dest.writeString(this.Value);
        dest.writeString(this.String);
        dest.writeInt(this.index);
        dest.writeInt(this.versionCode);
        dest.writeString(this.version);
        dest.writeString(this.web);
        dest.writeString(this.Model);
        dest.writeString(this.version_ahd);
        dest.writeString(this.Version_eth1);
        dest.writeDouble(this.Latitude);
        dest.writeDouble(this.Longitude);
        dest.writeInt(this.Speed);
        dest.writeInt(this.Altitude);
        dest.writeString(this.Version_MIFI);
    }

    /**
     * Mirrors writeToParcel field for field, including the type of each read, for example
     * readDouble for Latitude and readInt for Speed.
     */
    public DashcamResultInfo(Parcel in) {
        this.Cmd = in.readString();
        this.Status = in.readString();
        this.Value = in.readString();
        this.String = in.readString();
        this.index = in.readInt();
        this.versionCode = in.readInt();
        this.version = in.readString();
        this.web = in.readString();
        this.Model = in.readString();
        this.version_ahd = in.readString();
        this.Version_eth1 = in.readString();
        this.Latitude = in.readDouble();
        this.Longitude = in.readDouble();
        this.Speed = in.readInt();
        this.Altitude = in.readInt();
        this.Version_MIFI = in.readString();
    }

    /**
     * Android rebuilds instances through this public static CREATOR field, which it finds by name.
     */
    public static final Parcelable.Creator<DashcamResultInfo> CREATOR = new Parcelable.Creator<DashcamResultInfo>() {
        @Override
        public DashcamResultInfo createFromParcel(Parcel source) {
            return new DashcamResultInfo(source);
        }

        @Override
        public DashcamResultInfo[] newArray(int size) {
            return new DashcamResultInfo[size];
        }
    };
}
