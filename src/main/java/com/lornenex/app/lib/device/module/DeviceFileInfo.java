/*
 * Describes one media file: its size, paths, duration, download progress, list-UI state such as
 * selection and view type, folder ids, and integer codes for media, file and sync type. Instances
 * pass between Android components through Parcel, which writes and reads every field in one fixed
 * order. clone(long,long) copies an entry into another folder and derives its id from the name and
 * the two folder ids. Equality and hashing depend only on the name, compared without regard to
 * case. The download state callers read is computed from localPath, not taken from its stored
 * field.
 */
package com.lornenex.app.lib.device.module;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;
import java.util.Objects;

/**
 * Cloneable is paired with the public clone() override below. Parcelable is paired with CREATOR
 * and the Parcel constructor.
 */
public class DeviceFileInfo implements Parcelable, Cloneable {

    /**
     * 同步状态：0 未同步 1 已同步
     */
    @IntDef({
            SYNC_STATE_UN_DO,
            SYNC_STATE_SUCCESS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SyncState {

    }

    /**
     * 0 未同步
     */
    public static final int SYNC_STATE_UN_DO = 0;
    /**
     * 1 已同步
     */
    public static final int SYNC_STATE_SUCCESS = 1;

    @IntDef({
            FILE_TYPE_NORMAL,
            FILE_TYPE_EVENT,
            FILE_TYPE_PARKING
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FileType {

    }

    /**
     * 视频 文件类型 0 默认文件
     */
    public static final int FILE_TYPE_NORMAL = 0;
    /**
     * 视频 文件类型 1 报警文件
     */
    public static final int FILE_TYPE_EVENT = 1;
    /**
     * 视频 文件类型 2 停车监控 报警文件
     */
    public static final int FILE_TYPE_PARKING = 2;

    /**
     * 媒体类型：0 无 1 音频 2 视频 3 图片 4 文档 5 PDF
     */
    @IntDef({
            MEDIA_TYPE_NONE,
            MEDIA_TYPE_AUDIO,
            MEDIA_TYPE_VIDEO,
            MEDIA_TYPE_IMAGE,
            MEDIA_TYPE_DOCUMENT,
            MEDIA_TYPE_PDF
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaType {

    }

    /**
     * These values match the MediaType list in the comment above. mediaType has no initializer, so
     * a new instance starts at MEDIA_TYPE_NONE (0).
     */
    public static final int MEDIA_TYPE_NONE = 0;
    public static final int MEDIA_TYPE_AUDIO = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public static final int MEDIA_TYPE_IMAGE = 3;
    public static final int MEDIA_TYPE_DOCUMENT = 4;
    public static final int MEDIA_TYPE_PDF = 5;

    /**
     * SDCARD 上 是否为 普通文件
     */
    private boolean isInternal;

    public String getName() {
        return name;
    }

    /**
     * name feeds equals, hashCode and the id built by clone(long,long). Changing it while the
     * object is held in a hash-based set or map leaves the object filed under its old hash, so
     * lookups can miss it.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * id takes no part in equals or hashCode. clone(long,long) overwrites it with a value built
     * from name and the folder ids.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String name;
    private long length;
    private String dataSource;
    private String absolutePath;
    private long time;
    private String createTime;
    private String strLength;
    /**
     * 小镜头 下载后 本地路径
     */
    private String localPath;
    private String thumbnailPath;
    private long downloadedProgress;
    private String strDownloadedProgress;

    /**
     * 编辑模式开启 是否选中此项
     */
    private boolean isSelected;

    /**
     * 1 已加锁 0 未加锁
     */
    private int isLocked;

    private String groupName;

    @MediaType
    private int mediaType;


    private int viewType;

    private boolean enableSelector;

    /**
     * This field is set by setDownloadState, both constructors and the parcel, and is printed by
     * toString, but getDownloadState does not read it.
     */
    private int downloadState;

    /**
     * 0 表示镜头 默认使用顺序
     */
    private int use = 0;

    /**
     * 同步状态 0 未同步
     */
    private int syncState = SYNC_STATE_UN_DO;

    /**
     * 外层文件夹Id
     */
    private long parentFolderId;

    /**
     * 当前文件夹Id
     */
    private long currentFolderId;

    /**
     * 文件类型 0 默认文件 1 报警文件 2 停车监控 报警文件
     */
    @FileType
    private int fileType = 0;

    public boolean getIsInternal() {
        return isInternal;
    }

    public void setIsInternal(boolean isInternal) {
        this.isInternal = isInternal;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStrLength() {
        return strLength;
    }

    public void setStrLength(String strLength) {
        this.strLength = strLength;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public long getDownloadedProgress() {
        return downloadedProgress;
    }

    public void setDownloadedProgress(long downloadedProgress) {
        this.downloadedProgress = downloadedProgress;
    }

    public String getStrDownloadedProgress() {
        return strDownloadedProgress;
    }

    public void setStrDownloadedProgress(String strDownloadedProgress) {
        this.strDownloadedProgress = strDownloadedProgress;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getUse() {
        return use;
    }

    public void setUse(int use) {
        this.use = use;
    }

    public int getSyncState() {
        return syncState;
    }

    public void setSyncState(@SyncState int syncState) {
        this.syncState = syncState;
    }

    public boolean getEnableSelector() {
        return enableSelector;
    }

    public void setEnableSelector(boolean enableSelector) {
        this.enableSelector = enableSelector;
    }

    public long getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(long parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public long getCurrentFolderId() {
        return currentFolderId;
    }

    public void setCurrentFolderId(long currentFolderId) {
        this.currentFolderId = currentFolderId;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(@FileType int fileType) {
        this.fileType = fileType;
    }

    /**
     * 根据本地路径判断：0 未下载 2 已下载
     */
    public int getDownloadState() {
        // The result depends only on whether localPath is null. For example, a localPath of
        // "/x/a.mp4" gives 2, while a null localPath gives 0, whatever downloadState holds.
        return localPath == null ? 0 : 2;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    @MediaType
    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(@MediaType int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Leaves every field at its default: null strings, zero numbers and ids, SYNC_STATE_UN_DO and
     * FILE_TYPE_NORMAL. Because localPath is null, getDownloadState returns 0.
     */
    public DeviceFileInfo() {
    }

    /**
     * @param id                    文件唯一id
     * @param name                  文件名称
     * @param length                文件大小 字节为单位
     * @param dataSource            数据源
     * @param absolutePath          文件地址
     * @param time                  时长 ms为单位
     * @param createTime            文件创建时间 格式化数据
     * @param strLength             文件大小 格式化数据 MB或者GB
     * @param localPath             小镜头 下载后 本地路径
     * @param thumbnailPath         缩略图 本地路径
     * @param downloadState         小镜头 下载状态
     * @param isLocked              0 未加锁 1 加锁
     * @param mediaType             媒体类型 0 无 1 音频 2 视频 3 图片 4 文档 5 PDF
     * @param downloadedProgress    已下载大小 当前下载到多少 字节为单位
     * @param strDownloadedProgress 已下载大小 格式化数据 MB或者GB
     * @param isInternal            Sdcard 上是否是普通视频文件
     * @param enableSelector        是否开启了 编辑模式
     * @param isSelected            编辑模式下 是否被选中
     * @param groupName             分组名
     * @param viewType              页卡 ViewType
     * @param use                   0：镜头 默认使用顺序
     * @param syncState             同步状态
     * @param parentFolderId        自身所属父文件夹
     * @param currentFolderId       文件夹id
     * @param fileType              文件类型 0 默认文件 1 报警文件 2 停车监控 报警文件
     */
    public DeviceFileInfo(String id,
                          String name,
                          long length,
                          String dataSource,
                          String absolutePath,
                          long time,
                          String createTime,
                          String strLength,
                          String localPath,
                          String thumbnailPath,
                          int downloadState,
                          int isLocked,
                          @MediaType int mediaType,
                          long downloadedProgress,
                          String strDownloadedProgress,
                          boolean isInternal,
                          boolean enableSelector,
                          boolean isSelected,
                          String groupName,
                          int viewType,
                          int use,
                          int syncState,
                          long parentFolderId,
                          long currentFolderId,
                          @FileType int fileType) {
        // Each argument is stored as given, with no range or null checks. The parameter order
        // matches the order writeToParcel writes fields, which makes it easy to check the two
        // against each other.
        this.id = id;
        this.name = name;
        this.length = length;
        this.dataSource = dataSource;
        this.absolutePath = absolutePath;
        this.time = time;
        this.createTime = createTime;
        this.strLength = strLength;
        this.localPath = localPath;
        this.thumbnailPath = thumbnailPath;
        this.downloadState = downloadState;
        this.isLocked = isLocked;
        this.mediaType = mediaType;
        this.downloadedProgress = downloadedProgress;
        this.strDownloadedProgress = strDownloadedProgress;
        this.isInternal = isInternal;
        this.enableSelector = enableSelector;
        this.isSelected = isSelected;
        this.groupName = groupName;
        this.viewType = viewType;
        this.use = use;
        this.syncState = syncState;
        this.parentFolderId = parentFolderId;
        this.currentFolderId = currentFolderId;
        this.fileType = fileType;
    }

    @Override
    public String toString() {
        // This prints the raw downloadState field, which can differ from what getDownloadState
        // returns for the same object.
        return "DeviceFileInfo{" +
                "name='" + name + '\'' +
                ", id=" + id +
                ", length=" + length +
                ", dataSource='" + dataSource + '\'' +
                ", absolutePath='" + absolutePath + '\'' +
                ", time=" + time +
                ", createTime='" + createTime + '\'' +
                ", strLength='" + strLength + '\'' +
                ", localPath='" + localPath + '\'' +
                ", thumbnailPath='" + thumbnailPath + '\'' +
                ", downloadState=" + downloadState +
                ", isLocked=" + isLocked +
                ", mediaType=" + mediaType +
                ", downloadedProgress=" + downloadedProgress +
                ", strDownloadedProgress='" + strDownloadedProgress + '\'' +
                ", isInternal=" + isInternal +
                ", enableSelector=" + enableSelector +
                ", isSelected=" + isSelected +
                ", groupName='" + groupName + '\'' +
                ", viewType=" + viewType +
                ", use=" + use +
                ", syncState=" + syncState +
                ", parentFolderId=" + parentFolderId +
                ", currentFolderId=" + currentFolderId +
                ", fileType=" + fileType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor, which must read exactly the
        // same types in exactly the same sequence. A field added, removed or reordered here must
        // change there too, or every later field is read from the wrong bytes.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeLong(this.length);
        dest.writeString(this.dataSource);
        dest.writeString(this.absolutePath);
        dest.writeLong(this.time);
        dest.writeString(this.createTime);
        dest.writeString(this.strLength);
        dest.writeString(this.localPath);
        dest.writeString(this.thumbnailPath);
        dest.writeInt(this.downloadState);
        dest.writeInt(this.isLocked);
        dest.writeInt(this.mediaType);
        dest.writeLong(this.downloadedProgress);
        dest.writeString(this.strDownloadedProgress);
        // Parcel is used here without a boolean write, so each flag is stored as one byte: 1 for
        // true and 0 for false.
        dest.writeByte(this.isInternal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableSelector ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.groupName);
        dest.writeInt(this.viewType);
        dest.writeInt(this.use);
        dest.writeInt(this.syncState);
        dest.writeLong(this.parentFolderId);
        dest.writeLong(this.currentFolderId);
        dest.writeInt(this.fileType);
    }

    /**
     * Reads fields in the same order writeToParcel writes them. The mirrored ordering is what
     * makes the round trip correct.
     */
    public DeviceFileInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.length = in.readLong();
        this.dataSource = in.readString();
        this.absolutePath = in.readString();
        this.time = in.readLong();
        this.createTime = in.readString();
        this.strLength = in.readString();
        this.localPath = in.readString();
        this.thumbnailPath = in.readString();
        this.downloadState = in.readInt();
        this.isLocked = in.readInt();
        this.mediaType = in.readInt();
        this.downloadedProgress = in.readLong();
        this.strDownloadedProgress = in.readString();
        // Any nonzero byte is read as true, which matches the 1/0 encoding used when writing.
        this.isInternal = in.readByte() != 0;
        this.enableSelector = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.groupName = in.readString();
        this.viewType = in.readInt();
        this.use = in.readInt();
        this.syncState = in.readInt();
        this.parentFolderId = in.readLong();
        this.currentFolderId = in.readLong();
        this.fileType = in.readInt();
    }

    /**
     * Android requires this public static CREATOR field to recreate instances from a Parcel.
     * newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<DeviceFileInfo> CREATOR = new Parcelable.Creator<DeviceFileInfo>() {
        @Override
        public DeviceFileInfo createFromParcel(Parcel source) {
            return new DeviceFileInfo(source);
        }

        @Override
        public DeviceFileInfo[] newArray(int size) {
            return new DeviceFileInfo[size];
        }
    };

    /**
     * 拷贝新的对像，id 由文件名和文件夹id 拼接而成
     *
     * @param parentFolderId  父文件夹id
     * @param currentFolderId 当前文件夹id
     * @return 拷贝新的对像
     */
    public DeviceFileInfo clone(long parentFolderId, long currentFolderId) {
        // Copies this entry with the shallow clone(), then rewrites the id and both folder ids on
        // the copy. For example, name "a.mp4" with parent 2 and current 7 gives id "a.mp427". A
        // null name gives an id that starts with the text "null". The copy still equals the
        // original, because equality looks only at name.
        DeviceFileInfo cloneData = clone();
        cloneData.id = cloneData.name + parentFolderId + currentFolderId;
        cloneData.parentFolderId = parentFolderId;
        cloneData.currentFolderId = currentFolderId;
        return cloneData;
    }

    @Override
    public DeviceFileInfo clone() {
        try {
            // Object.clone copies fields one by one. Every field here is a primitive or an
            // immutable String, so the copy shares no mutable state with the original.
            return (DeviceFileInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // This branch cannot run, because the class implements Cloneable. AssertionError marks
            // it as unreachable instead of forcing callers to handle a checked exception.
            throw new AssertionError();
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // a plain DeviceFileInfo.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DeviceFileInfo other = (DeviceFileInfo) obj;
        // When both names are present, they are lowercased with Locale.ROOT so the result does not
        // depend on the device's language settings. For example, "Clip.MP4" equals "clip.mp4".
        if (this.name != null && other.name != null) {
            return Objects.equals(this.name.toLowerCase(Locale.ROOT),
                    other.name.toLowerCase(Locale.ROOT));
        }
        // Reached when at least one name is null: the objects are equal only if both names are
        // null.
        return Objects.equals(this.name, other.name);
    }

    @Override
    public int hashCode() {
        if (null != name) {
            // equals ignores case, so the hash must too
            return name.toLowerCase(Locale.ROOT).hashCode();
        }
        // A null name hashes to 0, which is consistent with two null-named objects being equal.
        return 0;
    }
}
