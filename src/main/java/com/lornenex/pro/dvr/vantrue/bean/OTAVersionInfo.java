/*
 * Describes one firmware version file for a device: the version name and code, where the file is
 * downloaded from and stored, its size in raw and display form, a check code, a bin file name, an
 * in-use flag and an associated Wi-Fi name. Only deviceName, versionLocation and binName define
 * identity. Two records with the same device, location and bin file therefore compare equal even
 * if their version strings, paths or in-use flags differ.
 */
package com.lornenex.pro.dvr.vantrue.bean;

import java.util.Objects;

public class OTAVersionInfo implements Cloneable {
    /**
     * A boxed Long, so it can be null; it plays no part in equals or hashCode.
     */
    private Long id;
    //当前版本号名
    private String version;
    //设备名称
    private String deviceName;
    //文件下载路径
    private String filePath;
    //文件大小
    private String fileSize;
    //用于展示的文件大小
    private String fileSizeStr;
    //文件存储地址
    private String absolutePath;
    //文件校验码
    private String fileCode;
    //版本文件位置
    private String versionLocation;
    //bin文件名
    private String binName;
    //版本号
    private String versionCode;
    //是否正在使用
    private boolean inused;

    //wifi名
    private String ssid;

    public OTAVersionInfo(Long id, String version, String deviceName,
                          String filePath, String fileSize, String fileSizeStr, String absolutePath, String fileCode, String versionLocation, String binName, String versionCode, boolean inused, String ssid) {
        this.id = id;
        this.version = version;
        this.deviceName = deviceName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.fileSizeStr = fileSizeStr;
        this.absolutePath = absolutePath;
        this.fileCode = fileCode;
        this.versionLocation = versionLocation;
        this.binName = binName;
        this.versionCode = versionCode;
        this.inused = inused;
        this.ssid = ssid;
    }
    public OTAVersionInfo() {
    }

    /**
     * Compares the three identity fields with Objects.equals, so null matches only null. The
     * instanceof check lets a subclass instance compare equal to a plain one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OTAVersionInfo)) return false;
        OTAVersionInfo that = (OTAVersionInfo) o;
        if (!Objects.equals(deviceName, that.deviceName)) return false;
        if (!Objects.equals(versionLocation, that.versionLocation))
            return false;
        return Objects.equals(binName, that.binName);
    }

    /**
     * Combines the same three fields as equals, counting null as 0, so equal objects hash alike.
     * Example: with deviceName and binName null and versionLocation hashing to h, the result is 31
     * * (31 * 0 + h) + 0 = 31h.
     */
    @Override
    public int hashCode() {
        int result = deviceName != null ? deviceName.hashCode() : 0;
        result = 31 * result + (versionLocation != null ? versionLocation.hashCode() : 0);
        result = 31 * result + (binName != null ? binName.hashCode() : 0);
        return result;
    }

    public String getAbsolutePath() {
        return this.absolutePath;
    }

    public String getBinName() {
        return this.binName;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getFileCode() {
        return this.fileCode;
    }

    public String getFilePath() {
        return this.filePath;
    }

    /**
     * Kept as a String alongside fileSizeStr; this class does no conversion between the two.
     */
    public String getFileSize() {
        return this.fileSize;
    }

    public String getFileSizeStr() {
        return this.fileSizeStr;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Returns the in-use flag, which is not part of identity, so toggling it leaves equality and
     * the hash unchanged.
     */
    public boolean getInused() {
        return this.inused;
    }

    public String getSsid() {
        return this.ssid;
    }

    public String getVersion() {
        return this.version;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    public String getVersionLocation() {
        return this.versionLocation;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public void setBinName(String binName) {
        this.binName = binName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileSizeStr(String fileSizeStr) {
        this.fileSizeStr = fileSizeStr;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInused(boolean inused) {
        this.inused = inused;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionLocation(String versionLocation) {
        this.versionLocation = versionLocation;
    }


}
