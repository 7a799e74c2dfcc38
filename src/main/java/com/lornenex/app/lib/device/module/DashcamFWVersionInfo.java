/*
 * Mutable, Parcelable record of a dashcam's firmware and identity data: device name, MAC, chip,
 * customer and brand codes, several version strings, an int version code and a creation time.
 * Instances are built from all sixteen values at once, from setters after the empty constructor,
 * or from a Parcel through CREATOR. writeToParcel and the Parcel constructor share one fixed order
 * that differs from the order of the field declarations. Adding or moving a field means changing
 * both methods in step.
 */
package com.lornenex.app.lib.device.module;

import android.os.Parcel;
import android.os.Parcelable;

public class DashcamFWVersionInfo implements Parcelable {
    private String mac;
    private String deviceName;
    private String cmd;
    private String chip;
    private String custCode;
    private String custName;
    private String brandCode;
    private String fwVersion;
    private String model;
    private String version;
    private String web;
    private String version_ahd;
    private String Version_eth1;
    private String mifiVersion;
    /**
     * The only numeric version value, unlike the string versions; it is parcelled with writeInt
     * and read back with readInt at the same position.
     */
    private int versionCode;
    /**
     * Stored as a long and never set by the class itself, so its unit and meaning come from
     * whoever sets it.
     */
    private long createTime;

    /**
     * Reads in exactly the order writeToParcel writes. deviceName comes before mac, then cmd,
     * chip, the three codes and fwVersion, then the int versionCode and long createTime, then
     * model, version, web and the last three version strings. Any mismatch gives later fields the
     * wrong values.
     */
    public DashcamFWVersionInfo(Parcel in) {
        deviceName = in.readString();
        mac = in.readString();
        cmd = in.readString();
        chip = in.readString();
        custCode = in.readString();
        custName = in.readString();
        brandCode = in.readString();
        fwVersion = in.readString();
        versionCode = in.readInt();
        createTime = in.readLong();
        model = in.readString();
        version = in.readString();
        web = in.readString();
        version_ahd = in.readString();
        Version_eth1 = in.readString();
        mifiVersion = in.readString();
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

    public String getMifiVersion() {
        return mifiVersion;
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

    public void setMifiVersion(String mifiVersion) {
        this.mifiVersion = mifiVersion;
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

    public void setVersion_eth1(String Version_eth1) {
        this.Version_eth1 = Version_eth1;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the single order the Parcel constructor reads back. Null strings are
     * accepted and come back as null, while versionCode and createTime always take their fixed int
     * and long slots between the string groups.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeString(mac);
        dest.writeString(cmd);
        dest.writeString(chip);
        dest.writeString(custCode);
        dest.writeString(custName);
        dest.writeString(brandCode);
        dest.writeString(fwVersion);
        dest.writeInt(versionCode);
        dest.writeLong(createTime);
        dest.writeString(model);
        dest.writeString(version);
        dest.writeString(web);
        dest.writeString(version_ahd);
        dest.writeString(Version_eth1);
        dest.writeString(mifiVersion);
    }

    /**
     * Factory Android uses to rebuild instances from a Parcel and to allocate typed arrays when
     * Parcelable arrays are unpacked.
     */
    public static final Creator<DashcamFWVersionInfo> CREATOR = new Creator<DashcamFWVersionInfo>() {
        @Override
        public DashcamFWVersionInfo createFromParcel(Parcel in) {
            return new DashcamFWVersionInfo(in);
        }

        @Override
        public DashcamFWVersionInfo[] newArray(int size) {
            return new DashcamFWVersionInfo[size];
        }
    };

    /**
     * Parameters follow the parcel order, not the field order. Fourteen of the sixteen are
     * Strings, so swapping two adjacent arguments at a call site still compiles and only shows up
     * as wrong data.
     */
    public DashcamFWVersionInfo(String deviceName, String mac, String cmd, String chip, String custCode, String custName, String brandCode, String fwVersion, int versionCode, long createTime, String model, String version, String web, String version_ahd, String Version_eth1, String mifiVersion) {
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
        this.mifiVersion = mifiVersion;

    }

    /**
     * Leaves every string null and versionCode and createTime at 0 until setters fill them.
     */
    public DashcamFWVersionInfo() {

    }
}
