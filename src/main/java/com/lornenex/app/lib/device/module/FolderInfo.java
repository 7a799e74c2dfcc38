package com.lornenex.app.lib.device.module;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Folder record. Parent ids 1 to 3 and child ids 4 to 13 never overlap, so an id alone picks one
 * built-in folder; new ids must avoid these values. childList is left out of equals, hashCode and
 * toString.
 */
public class FolderInfo implements Serializable {
    /**
     * Changing this value makes instances serialized before the change fail to deserialize.
     * Renaming or retyping fields breaks them too.
     */
    private static final long serialVersionUID = 6738008339429631891L;

    /**
     * 0 为 公开多媒体文件夹
     */
    public static final int FOLDER_TYPE_MEDIA_PUBLIC = 0;
    /**
     * 1 为 私有视频文件夹
     */
    public static final int FOLDER_TYPE_VIDEO = 1;
    /**
     * 2 为 私有图片文件夹
     */
    public static final int FOLDER_TYPE_IMAGE = 2;
    /**
     * 3 为 私有PDF文件夹
     */
    public static final int FOLDER_TYPE_DOCUMENT_PDF = 3;
    /**
     * 4 为  公开pdf文件夹
     */
    public static final int FOLDER_TYPE_DOCUMENT_PUBLIC = 4;


    /********************************** 一级文件夹id 开始 *******************************************************/


    /**
     * 里程设置一级文件夹id
     */
    public static final long FOLDER_PARENT_ID_MILEAGE = 3L;

    /**
     * 本地 一级文件夹id
     */
    public static final long FOLDER_PARENT_ID_LOCAL = 1L;


    /**
     * sdcard 一级文件夹id
     */
    public static final long FOLDER_PARENT_ID_SDCARD = 2L;


    /********************************** 一级文件夹id 结束 *******************************************************/

    /********************************** 二级文件夹id 开始 *******************************************************/


    /**
     * 本地 对应 视频一级文件夹中 的 NORMAL 二级文件夹 id
     */
    public static final long FOLDER_CHILD_ID_LOCAL_NORMAL = 4L;

    /**
     * 本地 对应 视频一级文件夹中 的 EVENT 二级文件夹 id
     */
    public static final long FOLDER_CHILD_ID_LOCAL_EVENT = 5L;


    /**
     * 本地 对应 图片一级文件夹中 的 photo 二级文件夹 id
     */
    public static final long FOLDER_CHILD_ID_LOCAL_PHOTO = 6L;


    /**
     * SDCARD 对应 视频一级文件夹中 的 NORMAL 二级文件夹 id
     */
    public static final long FOLDER_CHILD_ID_SDCARD_NORMAL = 7L;

    /**
     * SDCARD 对应 视频一级文件夹中 的 EVENT 二级文件夹 id
     */
    public static final long FOLDER_CHILD_ID_SDCARD_EVENT = 8L;


    /**
     * SDCARD 对应 图片一级文件夹中 的 photo 二级文件夹 id
     */
    public static final long FOLDER_CHILD_ID_SDCARD_PHOTO = 9L;


    /**
     * 里程 对应 文件一级文件夹中 的 PDF 二级文件夹 id
     */
    public static final long FOLDER_CHILD_ID_MILEAGE_PDF = 10L;

    /**
     * 里程 对应 图片一级文件夹中 的 photo 二级文件夹 id
     */
    public static final long FOLDER_CHILD_ID_MILEAGE_PHOTO = 11L;


    /**
     * 本地 对应 视频一级文件夹中 的 PARKING 二级文件夹 id
     */
    public static final long FOLDER_CHILD_ID_LOCAL_PARKING = 12L;


    /**
     * SDCARD 对应 视频一级文件夹中 的 PARKING 二级文件夹 id
     */
    public static final long FOLDER_CHILD_ID_SDCARD_PARKING = 13L;


    /********************************** 二级文件夹id 结束 *******************************************************/

    /**
     * 文件夹id
     */
    private long id;
    /**
     * 父文件夹id
     */
    private long parentId;
    /**
     * 文件夹序列号
     */
    private int serialNumber;

    /**
     * 文件夹名称
     */
    private String folderName;

    /**
     * 文件夹类型 0 公开多媒体文件夹  1 私有视频文件夹  2 私有图片文件夹 3 私有文档文件夹 4 公开文档文件夹
     */
    private int mediaType;
    /**
     * 文件夹名称资源id
     */
    private int textRes;

    /**
     * 父文件夹下 子文件夹列表
     */
    private ArrayList<FolderInfo> childList = null;

    /**
     * textRes and childList are not set here; textRes stays 0 and childList null until their
     * setters run.
     */
    public FolderInfo(long id,
                      long parentId,
                      int serialNumber,
                      String folderName,
                      int mediaType) {
        this.id = id;
        this.parentId = parentId;
        this.serialNumber = serialNumber;
        this.folderName = folderName;
        this.mediaType = mediaType;
    }

    /**
     * folderName must be non-null before this runs; the no-arg constructor leaves it null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof, unlike the getClass check in DeviceFileInfo, lets a subclass instance
        // compare equal.
        if (!(o instanceof FolderInfo)) return false;

        FolderInfo that = (FolderInfo) o;

        if (id != that.id) return false;
        if (parentId != that.parentId) return false;
        if (serialNumber != that.serialNumber) return false;
        if (mediaType != that.mediaType) return false;
        if (textRes != that.textRes) return false;
        // This throws NullPointerException when this folder's name is null.
        return folderName.equals(that.folderName);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by xoring its halves. For example, id 5 gives 5, and id
        // 2^32 gives 1.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (parentId ^ (parentId >>> 32));
        result = 31 * result + serialNumber;
        // Uses the same fields as equals, so equal folders hash alike; a null folderName throws
        // here.
        result = 31 * result + folderName.hashCode();
        result = 31 * result + mediaType;
        result = 31 * result + textRes;
        return result;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public ArrayList<FolderInfo> getChildList() {
        return childList;
    }

    /**
     * Keeps the caller's list, not a copy, so later changes to that list show here.
     */
    public void setChildList(ArrayList<FolderInfo> childList) {
        this.childList = childList;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getTextRes() {
        return textRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    /**
     * Leaves folderName null; set it before equals or hashCode is called.
     */
    public FolderInfo() {
    }


    @Override
    public String toString() {
        return "FolderInfo{" +
                "id=" + id +
                ", parentId=" + parentId +
                ", serialNumber=" + serialNumber +
                ", folderName='" + folderName + '\'' +
                ", mediaType=" + mediaType +
                ", textRes=" + textRes +
                '}';
    }
}
