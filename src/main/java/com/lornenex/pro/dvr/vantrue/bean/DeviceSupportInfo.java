/*
 * Holds one device's capability flags (mileage, AR, speed unit) keyed by device name, plus a
 * creation timestamp. DeviceSupportInfoDao builds it through the five-argument constructor when
 * reading rows and reads it back through the getters when binding. The no-argument constructor
 * leaves every flag false, createTime 0 and deviceName null.
 */
package com.lornenex.pro.dvr.vantrue.bean;

public class DeviceSupportInfo {
    private String deviceName;
    private boolean supportMileage;
    private boolean supportAr;
    //创建时间
    private long createTime;
    /**
     * Persisted by the DAO as 1 for true or 0 for false in the SPEED_UNIT column.
     */
    private boolean speedUnit;
    public DeviceSupportInfo(String deviceName, boolean supportMileage,
            boolean supportAr, long createTime, boolean speedUnit) {
        this.deviceName = deviceName;
        this.supportMileage = supportMileage;
        this.supportAr = supportAr;
        this.createTime = createTime;
        this.speedUnit = speedUnit;
    }
    public DeviceSupportInfo() {
    }
    public long getCreateTime() {
        return this.createTime;
    }
    public String getDeviceName() {
        return this.deviceName;
    }
    public boolean getSpeedUnit() {
        return this.speedUnit;
    }
    public boolean getSupportAr() {
        return this.supportAr;
    }
    public boolean getSupportMileage() {
        return this.supportMileage;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    public void setSpeedUnit(boolean speedUnit) {
        this.speedUnit = speedUnit;
    }
    public void setSupportAr(boolean supportAr) {
        this.supportAr = supportAr;
    }
    public void setSupportMileage(boolean supportMileage) {
        this.supportMileage = supportMileage;
    }

}
