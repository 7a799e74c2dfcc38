/*
 * Holds one recorded position sample for mileage data: its creation time, coordinates with
 * separate direction tags, speed, elevation and elevation difference, and device name. It is a
 * plain mutable bean with no logic. The ten-argument constructor fills every field, the
 * nine-argument one leaves id null, and the no-argument one leaves every field at its default.
 */
package com.lornenex.pro.dvr.vantrue.bean;

/**
 * 里程数据保存对象信息
 */
public class MileageInfo {
    /**
     * Boxed so that null can mean no id has been assigned; only the ten-argument constructor and
     * setId set it.
     */
    private Long id;
    //位置数据创建时间
    private Long createTime;
    //纬度
    private double latitude;
    //经度
    private double longitude;
    //纬度方向标识
    private String latTag;
    //经度方向标识
    private String lonTag;
    //速度
    private double speed;
    //海拔
    private double elevation;
    //海拔差值
    private double elevationDiff;
    //设备名称
    private String deviceName;

    /**
     * Leaves id null and sets every other field from the arguments; latitude and longitude come
     * before their direction tags.
     */
    public MileageInfo(Long createTime, double latitude, double longitude,String latTag, String lonTag, double speed, double elevation, double elevationDiff, String deviceName) {
        this.createTime = createTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.latTag = latTag;
        this.lonTag = lonTag;
        this.speed = speed;
        this.elevation = elevation;
        this.elevationDiff = elevationDiff;
        this.deviceName = deviceName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public double getElevation() {
        return elevation;
    }

    public double getElevationDiff() {
        return elevationDiff;
    }

    public Long getId() {
        return id;
    }

    public String getLatTag() {
        return latTag;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLonTag() {
        return lonTag;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getSpeed() {
        return speed;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public void setElevationDiff(double elevationDiff) {
        this.elevationDiff = elevationDiff;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatTag(String latTag) {
        this.latTag = latTag;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLonTag(String lonTag) {
        this.lonTag = lonTag;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    /**
     * Lists every field including id, printing null for an unset id or createTime; the three
     * string fields are wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "MileageInfo{" +
                "id=" + id +
                ", createTime=" + createTime +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", latTag='" + latTag + '\'' +
                ", lonTag='" + lonTag + '\'' +
                ", speed=" + speed +
                ", elevation=" + elevation +
                ", elevationDiff=" + elevationDiff +
                ", deviceName='" + deviceName + '\'' +
                '}';
    }

    /**
     * Takes the same arguments as the nine-argument constructor with id added first, so it fills
     * every field.
     */
    public MileageInfo(Long id, Long createTime, double latitude, double longitude,String latTag, String lonTag, double speed, double elevation, double elevationDiff, String deviceName) {
        this.id = id;
        this.createTime = createTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.latTag = latTag;
        this.lonTag = lonTag;
        this.speed = speed;
        this.elevation = elevation;
        this.elevationDiff = elevationDiff;
        this.deviceName = deviceName;
    }

    /**
     * Leaves id, createTime and the strings null and all doubles at 0.0, for callers that fill the
     * fields through setters.
     */
    public MileageInfo() {
    }
}
