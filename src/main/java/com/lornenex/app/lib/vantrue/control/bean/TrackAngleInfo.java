/*
 * Holds one stored marker angle, keyed by the video file name and map type it belongs to. It can
 * be built empty and filled through the setters, or built in one step with the full constructor.
 */
package com.lornenex.app.lib.vantrue.control.bean;

/**
 * Marker angle of a track point for one map type (table TRACK_ANGLE_INFO).
 */
public class TrackAngleInfo {
    private String fileName;
    private int mapType;
    /**
     * A float here, while VideoTrackInfo keeps its per-point angle as a double.
     */
    private float angle;

    public TrackAngleInfo() {
    }

    public TrackAngleInfo(String fileName, int mapType, float angle) {
        this.fileName = fileName;
        this.mapType = mapType;
        this.angle = angle;
    }

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public int getMapType() { return mapType; }
    public void setMapType(int mapType) { this.mapType = mapType; }
    public float getAngle() { return angle; }
    public void setAngle(float angle) { this.angle = angle; }
}
