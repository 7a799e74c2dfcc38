/*
 * Holds firmware and device version details: names, MAC, chip, customer and brand codes, the
 * firmware version as text and as a number, a creation time, and several further version and web
 * strings. It carries them across component boundaries as a Parcelable. writeToParcel and the
 * Parcel constructor move the same fields in the same order: eight Strings, then an int, then a
 * long, then five Strings. Any field added or moved must change both methods the same way.
 * Otherwise every later read is shifted and takes the wrong value or the wrong type.
 */
package com.lornenex.app.lib.device.module;

import android.os.Parcel;
import android.os.Parcelable;

public class FWVersionInfo implements Parcelable {
    private String deviceName;//机种
    private String mac;
    private String cmd;
    private String chip;//平台
    private String custCode;   //FW客戶碼
    private String custName;//客戶名
    private String brandCode; //產品別碼
    private String fwVersion;//FW版本号
    /**
     * Kept as an int apart from the text fwVersion, so a numeric version can be compared without
     * parsing the string.
     */
    private int versionCode;//FW版本号数字
    /**
     * Stored as a raw long. Its unit is not set here.
     */
    private long createTime;//Binary 產生時間
    private String model;
    private String version;
    private String web;
    private String version_ahd;
    /**
     * Named with a capital V, unlike version_ahd, while its getter and setter use getVersion_eth1
     * and setVersion_eth1.
     */
    private String Version_eth1;
    /**
     * Takes fifteen arguments in the same order as the fields, thirteen of them Strings. Arguments
     * swapped between String positions compile without error but end up in the wrong fields.
     */
    public FWVersionInfo(String deviceName,
                         String mac,
                         String cmd,
                         String chip,
                         String custCode,
                         String custName,
                         String brandCode,
                         String fwVersion,
                         int versionCode,
                         long createTime,
                         String model,
                         String version,
                         String web,
                         String version_ahd,
                         String Version_eth1) {
        this.deviceName = deviceName;
        this.mac = mac;
        this.cmd = cmd;
        this.chip = chip;
        this.custCode = custCode;
        this.custName = custName;
        this.brandCode = brandCode;
        this.fwVersion = fwVersion;
        this.versionCode = versionCode;
        this.createTime = createTime;
        this.model = model;
        this.version = version;
        this.web = web;
        this.version_ahd = version_ahd;
        this.Version_eth1 = Version_eth1;
    }

    /**
     * Leaves every String null and versionCode and createTime at 0.
     */
    public FWVersionInfo() {

    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getChip() {
        return chip;
    }

    public String getCmd() {
        return cmd;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCustCode() {
        return custCode;
    }

    public String getCustName() {
        return custName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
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

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setChip(String chip) {
        this.chip = chip;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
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

    /**
     * The field is set without this because the parameter differs from it only in the case of its
     * first letter.
     */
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
     * Strings may be null, because writeString and readString carry null as null. versionCode and
     * createTime are primitives and are always written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceName);
        dest.writeString(this.mac);
        dest.writeString(this.cmd);
        dest.writeString(this.chip);
        dest.writeString(this.custCode);
        dest.writeString(this.custName);
        dest.writeString(this.brandCode);
        dest.writeString(this.fwVersion);
        // The int and the long sit between the eighth and ninth strings. Reading them in any other
        // position would misread those bytes and every field after them.
        dest.writeInt(this.versionCode);
        dest.writeLong(this.createTime);
        dest.writeString(this.model);
        dest.writeString(this.version);
        dest.writeString(this.web);
        dest.writeString(this.version_ahd);
        dest.writeString(this.Version_eth1);
    }

    /**
     * Must read in exactly the order writeToParcel writes.
     */
    public FWVersionInfo(Parcel in) {
        this.deviceName = in.readString();
        this.mac = in.readString();
        this.cmd = in.readString();
        this.chip = in.readString();
        this.custCode = in.readString();
        this.custName = in.readString();
        this.brandCode = in.readString();
        this.fwVersion = in.readString();
        this.versionCode = in.readInt();
        this.createTime = in.readLong();
        this.model = in.readString();
        this.version = in.readString();
        this.web = in.readString();
        this.version_ahd = in.readString();
        this.Version_eth1 = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<FWVersionInfo> CREATOR = new Creator<FWVersionInfo>() {
        @Override
        public FWVersionInfo createFromParcel(Parcel source) {
            return new FWVersionInfo(source);
        }

        @Override
        public FWVersionInfo[] newArray(int size) {
            return new FWVersionInfo[size];
        }
    };
}
