/*
 * Describes one firmware file held for a device: its version strings, where it sits on local
 * storage, its size in two string forms, a check code, a saved file name, whether it is in use and
 * the device hotspot name. Equality and hashing use only deviceName, versionLocation and binName.
 * Two records for the same device and file therefore compare equal even when their paths, sizes or
 * in-use flags differ. Every field can be set after construction.
 */
package com.lornenex.app.lib.device.module;

import java.util.Objects;

public class OTAVersionInfo implements Cloneable{
	/**
	 * A boxed Long, so it may hold null; the no-arg constructor leaves it null.
	 */
	private Long id;
	//记录先前版本
	private String version;
	//当前设备
	private String deviceName;
	//在本地的路径
	private String filePath;
	//文件大小
	private String fileSize;
	/**
	 * A second size form kept beside fileSize; the class does not derive one from the other.
	 */
	private String fileSizeStr;
	//文件绝对地址
	private String absolutePath;
	//固件CRC校验码
	private String fileCode;
	//作为具体文件的HASH值
	private String versionLocation;
	//作为保存的最终的文件名称
	private String binName;
	//作为更新的固件版本
	private String versionCode;
	//是否正在使用
	private boolean inused;
	//设备的 热点名称
	private String ssid;


	public OTAVersionInfo(Long id, String version, String deviceName, String filePath, String fileSize, String fileSizeStr, String absolutePath, String fileCode, String versionLocation, String binName, String versionCode, boolean inused, String ssid) {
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

	/**
	 * Compares deviceName, versionLocation and binName with Objects.equals, so two nulls match.
	 * The id, version, paths and inused are ignored.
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

	public String getAbsolutePath() {
		return absolutePath;
	}

	public String getBinName() {
		return binName;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getFileCode() {
		return fileCode;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getFileSize() {
		return fileSize;
	}

	public String getFileSizeStr() {
		return fileSizeStr;
	}

	public Long getId() {
		return id;
	}

	public boolean getInused() {
		return inused;
	}

	public String getSsid() {
		return ssid;
	}

	public String getVersion() {
		return version;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public String getVersionLocation() {
		return versionLocation;
	}

	/**
	 * Combines the three equality fields with multiplier 31, counting null as 0, so objects equal
	 * under equals get the same hash; with all three null the result is 0. Changing any of these
	 * fields through a setter while the object is in a hashed collection makes it unfindable
	 * there.
	 */
	@Override
	public int hashCode() {
		int result = deviceName != null ? deviceName.hashCode() : 0;
		result = 31 * result + (versionLocation != null ? versionLocation.hashCode() : 0);
		result = 31 * result + (binName != null ? binName.hashCode() : 0);
		return result;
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

	public OTAVersionInfo() {
	}

}
