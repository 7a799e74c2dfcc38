/*
 * Mutable record of one saved dashcam connection: network identifiers, a credential, how the link
 * was made, a creation timestamp and a selection flag. It is neither Parcelable nor bound to XML,
 * so it moves only as a plain Java object. The ConnectType annotation names the three CONNECT_TYPE
 * constants that connectType uses.
 */
package com.lornenex.app.lib.device.module;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DashcamConnectInfo {
    private String ssid;
    private String bssid;
    private String mac;
    private String password;
    /**
     * Holds an int code such as CONNECT_TYPE_AUTO, CONNECT_TYPE_SYSTEM or CONNECT_TYPE_BLUETOOTH;
     * the constructor and setter store whatever int they receive.
     */
    private int connectType;
    private long createTime;
    private boolean isSelected;

    public static final int CONNECT_TYPE_AUTO = 0x00;
    public static final int CONNECT_TYPE_SYSTEM = 0x01;
    public static final int CONNECT_TYPE_BLUETOOTH = 0x02;

    /**
     * Android lint checks ints marked with this annotation at build time against the three
     * constants; SOURCE retention means nothing of it is kept at runtime.
     */
    @IntDef({CONNECT_TYPE_AUTO, CONNECT_TYPE_SYSTEM,CONNECT_TYPE_BLUETOOTH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConnectType {

    }
    public DashcamConnectInfo(String ssid, String bssid, String mac, String password, int connectType, long createTime, boolean isSelected) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.mac = mac;
        this.password = password;
        this.connectType = connectType;
        this.createTime = createTime;
        this.isSelected = isSelected;
    }

    public String getBssid() {
        return bssid;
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

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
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

    @Override
    public String toString() {
        return "DashcamConnectInfo{" +
                "ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", mac='" + mac + '\'' +
                ", password='" + password + '\'' +
                ", connectType=" + connectType +
                ", createTime=" + createTime +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * Sets the type to CONNECT_TYPE_AUTO, which is 0 and the same value an int field starts with.
     * Every other field stays null, 0 or false until setters fill it.
     */
    public DashcamConnectInfo() {
        connectType = CONNECT_TYPE_AUTO;
    }
}
