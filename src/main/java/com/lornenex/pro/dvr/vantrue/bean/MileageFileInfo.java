/*
 * Keeps the record of one mileage file: where it came from, where the local copy lives, how many
 * bytes each side has and how far reading has gone. All ten values come in through the single
 * constructor and can each be changed later through a setter. Nothing here checks that position
 * stays within localLength or that localLength stays within length; callers keep those relations.
 */
package com.lornenex.pro.dvr.vantrue.bean;

/**
 * A mileage data file of the dashcam (query 10015) and how far the phone has read it: the copy
 * downloaded to localPath, and the byte position and line number reached.
 */
public class MileageFileInfo {
    private String fileName;
    private long length;
    /**
     * Kept next to length so the two byte counts can be compared to tell how much of the file has
     * reached the local copy.
     */
    private long localLength;
    private String dataSource;
    private String downloadPath;
    private String localPath;
    /**
     * A long byte offset, so files past 2,147,483,647 bytes still fit, while lineNumber beside it
     * is an int.
     */
    private long position;
    private int readState;
    private int lineNumber;
    private String deviceName;

    /**
     * The only constructor, with no empty form, so every field is given when the object is made;
     * the order matters because Strings and longs sit side by side (fileName, then length and
     * localLength, then three paths).
     */
    public MileageFileInfo(String fileName, long length, long localLength, String dataSource, String downloadPath,
                           String localPath, long position, int readState, int lineNumber, String deviceName) {
        this.fileName = fileName;
        this.length = length;
        this.localLength = localLength;
        this.dataSource = dataSource;
        this.downloadPath = downloadPath;
        this.localPath = localPath;
        this.position = position;
        this.readState = readState;
        this.lineNumber = lineNumber;
        this.deviceName = deviceName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getLocalLength() {
        return localLength;
    }

    public void setLocalLength(long localLength) {
        this.localLength = localLength;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
