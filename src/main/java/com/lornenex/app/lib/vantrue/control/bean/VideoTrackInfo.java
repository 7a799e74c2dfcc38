/*
 * Holds one stored track point as plain fields with a getter and setter for each. It can be made
 * empty and filled step by step, which fits the two-stage filling described above, or made in one
 * call with every column. No method checks or derives any value: ranges, units and the link to a
 * video rest with the callers.
 */
package com.lornenex.app.lib.vantrue.control.bean;

/**
 * One GPS point of a video's track (table VIDEO_TRACK_INFO, see VideoTrackInfoDao). The native
 * track reader fills latitude, longitude, speed (knots), angle, altitude, speedUnit, device,
 * nsind, ewind and status; BaseMapManager sets video_id, state and the converted speed.
 */
public class VideoTrackInfo {
    /**
     * Boxed Long like video_id, so both ids can be null while every primitive field starts at 0.
     */
    private Long track_id;
    /**
     * Latitude and longitude are floats, matching the Float arguments of CoordTransform; near a
     * longitude of 121 degrees a float steps by about 0.0000076 degrees, roughly under one metre.
     */
    private float latitude;
    private float longitude;
    private String rmc;
    private Long video_id;
    /**
     * One field for both the raw and the converted speed, so whoever reads it must know whether
     * the conversion step has already run.
     */
    private double speed;
    private String nsind;
    private String ewind;
    private String status;
    private double angle;
    private int state;
    private double altitude;
    private int speedUnit;
    private String device;

    public VideoTrackInfo() {
    }

    /**
     * Takes all fourteen values in field order; several neighbours share a type (two floats, runs
     * of Strings and doubles), so swapped arguments compile silently.
     */
    public VideoTrackInfo(Long track_id, float latitude, float longitude, String rmc, Long video_id,
            double speed, String nsind, String ewind, String status, double angle, int state,
            double altitude, int speedUnit, String device) {
        this.track_id = track_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.rmc = rmc;
        this.video_id = video_id;
        this.speed = speed;
        this.nsind = nsind;
        this.ewind = ewind;
        this.status = status;
        this.angle = angle;
        this.state = state;
        this.altitude = altitude;
        this.speedUnit = speedUnit;
        this.device = device;
    }

    public Long getTrack_id() { return track_id; }
    public void setTrack_id(Long track_id) { this.track_id = track_id; }
    public float getLatitude() { return latitude; }
    public void setLatitude(float latitude) { this.latitude = latitude; }
    public float getLongitude() { return longitude; }
    public void setLongitude(float longitude) { this.longitude = longitude; }
    public String getRmc() { return rmc; }
    public void setRmc(String rmc) { this.rmc = rmc; }
    public Long getVideo_id() { return video_id; }
    public void setVideo_id(Long video_id) { this.video_id = video_id; }
    public double getSpeed() { return speed; }
    public void setSpeed(double speed) { this.speed = speed; }
    public String getNsind() { return nsind; }
    public void setNsind(String nsind) { this.nsind = nsind; }
    public String getEwind() { return ewind; }
    public void setEwind(String ewind) { this.ewind = ewind; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public double getAngle() { return angle; }
    public void setAngle(double angle) { this.angle = angle; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
    public int getSpeedUnit() { return speedUnit; }
    public void setSpeedUnit(int speedUnit) { this.speedUnit = speedUnit; }
    public String getDevice() { return device; }
    public void setDevice(String device) { this.device = device; }
}
