/*
 * Plain holder for a saved device connection: network name and BSSID, MAC address, password, how
 * to connect, when the record was created, and whether it is selected. It has no XML or Parcel
 * mapping and no logic, so callers fill it through the full constructor or the setters.
 */
package com.lornenex.app.lib.device.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @描述 设备连接基本信息
 */
public class DeviceConnectInfo {

    /**
     * 自动
     */
    public static final int CONNECT_TYPE_AUTO = 0;

    /**
     * 手机系统
     */
    public static final int CONNECT_TYPE_SYSTEM = 1;

    /**
     * 蓝牙
     */
    public static final int CONNECT_TYPE_BLUETOOTH = 2;

    private String ssid;
    private String bssid;
    private String mac;
    private String password;

    /**
     * 连接类型：
     * {@link DeviceConnectInfo#CONNECT_TYPE_AUTO}
     * {@link DeviceConnectInfo#CONNECT_TYPE_SYSTEM}
     * {@link DeviceConnectInfo#CONNECT_TYPE_BLUETOOTH}
     */
    private int connectType = CONNECT_TYPE_AUTO;

    /**
     * 创建时间
     */
    private long createTime;

    /**
     * 是否被选中
     */
    private boolean isSelected;

    /**
     * Stores connectType as given, with no check against the three constants, so any int is kept.
     */
    public DeviceConnectInfo(String ssid, String bssid, String mac, String password, int connectType, long createTime, boolean isSelected) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.mac = mac;
        this.password = password;
        this.connectType = connectType;
        this.createTime = createTime;
        this.isSelected = isSelected;
    }

    /**
     * This form leaves connectType at CONNECT_TYPE_AUTO (0), the strings null, createTime 0 and
     * isSelected false.
     */
    public DeviceConnectInfo() {
    }

    public int getConnectType() {
        return connectType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public String getMac() {
        return mac;
    }

    public String getPassword() {
        return password;
    }

    public String getSsid() {
        return ssid;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    /**
     * Source retention means the annotation is discarded at compile time and leaves nothing to
     * read at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConnectType {
    }
}
