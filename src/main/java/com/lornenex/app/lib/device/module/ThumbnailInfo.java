/*
 * Holds one thumbnail record: an id, a file name, a path, a data source and an int media type.
 * Identity is the id alone, so records that differ in every other field still count as equal.
 */
package com.lornenex.app.lib.device.module;

/**
 * 缩略图信息实体
 */
public class ThumbnailInfo {
    private String id;
    private String fileName;
    private String path;
    private String dataSource;
    /**
     * The media kind as a plain int; the values it may take are not declared in this class.
     */
    private int mediaType;

    public ThumbnailInfo(String id, String fileName, String path, String dataSource, int mediaType) {
        this.id = id;
        this.fileName = fileName;
        this.path = path;
        this.dataSource = dataSource;
        this.mediaType = mediaType;
    }

    /**
     * Uses instanceof, so a subclass instance with the same id is also equal. hashCode hashes the
     * same id, which keeps the pair consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThumbnailInfo)) return false;

        ThumbnailInfo that = (ThumbnailInfo) o;

        return id.equals(that.id);
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ThumbnailInfo() {
    }

}
