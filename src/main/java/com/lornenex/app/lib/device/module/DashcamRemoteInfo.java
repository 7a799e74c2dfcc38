/*
 * Holds the identity and connection details of one remote dashcam as plain strings: record id,
 * Wi-Fi name and password, MAC, device model, IMEI, UID, a 4G-support value, connect time and
 * Bluetooth name. It has no XML or Parcel support, so objects are filled through the full
 * constructor or the setters, and toString prints every field.
 */
package com.lornenex.app.lib.device.module;

import androidx.annotation.NonNull;

public class DashcamRemoteInfo {
    private String id;
    private String wifiName;
    private String mac;
    private String wifiPassword;
    private String deviceModel;
    private String imei;
    private String uid;
    /**
     * Kept as a String rather than a boolean, so it holds whatever text the caller stores, with no
     * check here.
     */
    private String isSupportFourG;
    /**
     * A plain String, with no time format checked or parsed here.
     */
    private String connectTime;
    private String bluetoothName;

    public DashcamRemoteInfo() {
    }

    /**
     * All ten parameters are Strings, so two arguments passed in the wrong order, such as mac and
     * wifiPassword, compile without complaint; callers must follow this exact parameter order.
     */
    public DashcamRemoteInfo(String id, String wifiName, String mac, String wifiPassword, String deviceModel, String imei, String uid, String isSupportFourG, String connectTime, String bluetoothName) {
        this.id = id;
        this.wifiName = wifiName;
        this.mac = mac;
        this.wifiPassword = wifiPassword;
        this.deviceModel = deviceModel;
        this.imei = imei;
        this.uid = uid;
        this.isSupportFourG = isSupportFourG;
        this.connectTime = connectTime;
        this.bluetoothName = bluetoothName;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getConnectTime() {
        return connectTime;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getIsSupportFourG() {
        return isSupportFourG;
    }

    public String getMac() {
        return mac;
    }

    public String getUid() {
        return uid;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public void setConnectTime(String connectTime) {
        this.connectTime = connectTime;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsSupportFourG(String isSupportFourG) {
        this.isSupportFourG = isSupportFourG;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }


    /**
     * Wraps each value in single quotes, so a null field prints as 'null' and cannot be told apart
     * from the text "null".
     */
    @NonNull
    @Override
    public String toString() {
        return "DashcamRemoteInfo{" +
                "id='" + id + '\'' +
                ", wifiName='" + wifiName + '\'' +
                ", mac='" + mac + '\'' +
                ", wifiPassword='" + wifiPassword + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", imei='" + imei + '\'' +
                ", uid='" + uid + '\'' +
                ", isSupportFourG='" + isSupportFourG + '\'' +
                ", connectTime='" + connectTime + '\'' +
                ", bluetoothName='" + bluetoothName + '\'' +
                '}';
    }
}
