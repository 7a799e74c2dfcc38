/*
 * Records, for one device name, when the latest version was last checked and how many checks have
 * been made. It is a plain mutable bean filled by its three-argument constructor or its setters.
 */
package com.lornenex.pro.dvr.vantrue.bean;

public class OTAVersionCheckInfo {

    //设备名称
    private String ssid;
    //上次检测最新版本的时间
    private long lastCheck;
    //最新版本检测的次数
    private long checkCount;

    public OTAVersionCheckInfo(String ssid, long lastCheck, long checkCount) {
        this.ssid = ssid;
        this.lastCheck = lastCheck;
        this.checkCount = checkCount;
    }

    public long getCheckCount() {
        return checkCount;
    }

    public long getLastCheck() {
        return lastCheck;
    }

    public String getSsid() {
        return ssid;
    }

    public void setCheckCount(long checkCount) {
        this.checkCount = checkCount;
    }

    public void setLastCheck(long lastCheck) {
        this.lastCheck = lastCheck;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * Leaves ssid null and both lastCheck and checkCount at 0.
     */
    public OTAVersionCheckInfo() {
    }
}
