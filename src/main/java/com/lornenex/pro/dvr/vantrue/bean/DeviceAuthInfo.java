/*
 * Holds a device authorization reply as nine optional string fields, filled either by Simple XML
 * deserialization or from an Android Parcel, and exposed through plain getters and setters. The
 * root is non-strict and all elements are optional, so unknown XML elements are ignored and absent
 * ones stay null. The Parcel constructor and writeToParcel handle the same nine strings in the
 * same order, and the round trip through CREATOR depends on that match.
 */
package com.lornenex.pro.dvr.vantrue.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DeviceAuthInfo implements Parcelable {

    /**
     * Simple XML takes element names from the field names, so the XML tags must match these
     * spellings exactly, including case, as in Cmd, URL and customer_id.
     */
    @Element(required = false)
    private String Cmd = null;
    @Element(required = false)
    private String Status = null;
    @Element(required = false)
    private String URL = null;
    @Element(required = false)
    private String SerialNumber = null;
    @Element(required = false)
    private String appKey = null;
    @Element(required = false)
    private String deviceId = null;
    @Element(required = false)
    private String customer_id = null;
    @Element(required = false)
    private String deviceModel = null;
    @Element(required = false)
    private String fwVersion = null;

    /**
     * Fields are read in exactly the order writeToParcel writes them; adding or reordering a field
     * on only one side would shift every later value.
     */
    public DeviceAuthInfo(Parcel in) {
        Cmd = in.readString();
        Status = in.readString();
        URL = in.readString();
        SerialNumber = in.readString();
        appKey = in.readString();
        deviceId = in.readString();
        customer_id = in.readString();
        deviceModel = in.readString();
        fwVersion = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DeviceAuthInfo> CREATOR = new Creator<DeviceAuthInfo>() {
        @Override
        public DeviceAuthInfo createFromParcel(Parcel in) {
            return new DeviceAuthInfo(in);
        }

        @Override
        public DeviceAuthInfo[] newArray(int size) {
            return new DeviceAuthInfo[size];
        }
    };

    public String getAppKey() {
        return appKey;
    }

    public String getCmd() {
        return Cmd;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public String getStatus() {
        return Status;
    }

    public String getURL() {
        return URL;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setCmd(String cmd) {
        Cmd = cmd;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null, so fields that were never set come back as null after
        // unparcelling.
        parcel.writeString(Cmd);
        parcel.writeString(Status);
        parcel.writeString(URL);
        parcel.writeString(SerialNumber);
        parcel.writeString(appKey);
        parcel.writeString(deviceId);
        parcel.writeString(customer_id);
        parcel.writeString(deviceModel);
        parcel.writeString(fwVersion);
    }

    /**
     * Simple XML needs this no-argument constructor to create an instance before it fills in the
     * fields.
     */
    public DeviceAuthInfo() {
    }
}
