/*
 * Plain holder for one device's name, its mileage and AR support flags, a speed-unit flag and a
 * creation time stored as a long. No annotations or serialization code appear here, so values
 * arrive only through the five-argument constructor or the setters.
 */
package com.lornenex.app.lib.device.module;

public class DashcamSupportInfo {
    private String deviceName;
    private boolean supportMileage;
    private boolean supportAr;
    /**
     * Stored as a raw long; no unit or clock is applied or checked here.
     */
    private long createTime;
    /**
     * A boolean, so it can record only two speed-unit choices; its getter is getSpeedUnit rather
     * than isSpeedUnit, like the other boolean getters here.
     */
    private boolean speedUnit;

    public DashcamSupportInfo() {
    }

    /**
     * Parameter order is name, mileage, AR, time, speed unit; supportMileage and supportAr sit
     * next to each other with the same type, so swapping them compiles.
     */
    public DashcamSupportInfo(String deviceName, boolean supportMileage, boolean supportAr, long createTime, boolean speedUnit) {
        this.deviceName = deviceName;
        this.supportMileage = supportMileage;
        this.supportAr = supportAr;
        this.createTime = createTime;
        this.speedUnit = speedUnit;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean getSpeedUnit() {
        return speedUnit;
    }

    public boolean getSupportAr() {
        return supportAr;
    }

    public boolean getSupportMileage() {
        return supportMileage;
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
