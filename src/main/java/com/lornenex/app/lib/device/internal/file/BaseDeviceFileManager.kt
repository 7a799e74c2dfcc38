package com.lornenex.app.lib.device.internal.file

import com.lornenex.app.lib.device.config.FileConstants
import com.lornenex.app.lib.device.control.FolderLoadStateImpl
import com.lornenex.app.lib.device.control.api.FolderLoadStateApi
import com.lornenex.app.lib.device.db.DaoSession
import com.lornenex.app.lib.device.db.DashcamDbHelper
import com.lornenex.app.lib.device.db.DeviceFileInfoDao
import com.lornenex.app.lib.device.db.FolderInfoDao
import com.lornenex.app.lib.device.db.GroupInfoDao
import com.lornenex.app.lib.device.db.ThumbnailInfoDao
import com.lornenex.app.lib.device.internal.device.BaseDeviceImpl
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.module.FolderLoadStateInfo
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * What the album's file classes share: the tables, the folder shown, where the phone keeps each
 * folder's files, and deleting records with their files.
 */
abstract class BaseDeviceFileManager(builder: AbNetDelegate.Builder) : BaseDeviceImpl(builder) {

    val mDaoSession: DaoSession = DashcamDbHelper.getInstance(mContext).getDaoSession()
    val mFileInfoDao: DeviceFileInfoDao = mDaoSession.deviceFileInfoDao
    val mFolderInfoDao: FolderInfoDao = mDaoSession.folderInfoDao
    val mGroupInfoDao: GroupInfoDao = mDaoSession.groupInfoDao
    val mThumbnailInfoDao: ThumbnailInfoDao = mDaoSession.thumbnailInfoDao
    val mFolderLoadStateImpl: FolderLoadStateApi by lazy { FolderLoadStateImpl(builder) }

    /** The album's folder name in the phone's public folders. */
    val mAppName: String = mContext.applicationInfo.loadLabel(mContext.packageManager).toString()

    /** Media type and view type of the files the folder shown lists. */
    var mediaType = 2
    var viewType = 2

    private var mParentFolder: FolderInfo? = null
    private var mCurrentFolder: FolderInfo? = null

    /** The files a delete run removed. */
    val mDelList: MutableList<DeviceFileInfo> = mutableListOf()

    @Volatile
    private var mCancelDelete = false

    var mYMDHMSFormat: DateTimeFormatter? = null
    var mYmdFormat: DateTimeFormatter? = null
    var mHMFormat: DateTimeFormatter? = null

    /**
     * Makes these folders the ones shown and stores them, with the parent's children, so files can
     * be filed by folder id.
     */
    fun init(parentFolder: FolderInfo?, currentFolder: FolderInfo?) {
        parentFolder?.let {
            mParentFolder = it
            mFolderInfoDao.insertOrReplace(it)
            it.childList?.let { children -> mFolderInfoDao.insertOrReplaceInTx(children) }
        }
        currentFolder?.let {
            mCurrentFolder = it
            mFolderInfoDao.insertOrReplace(it)
            mediaType = mediaTypeOf(it)
        }
    }

    /** Files of a video folder are type 2, of an image folder 3, of a PDF folder 5. */
    private fun mediaTypeOf(folder: FolderInfo): Int = when (folder.mediaType) {
        FolderInfo.FOLDER_TYPE_IMAGE -> 3
        FolderInfo.FOLDER_TYPE_DOCUMENT_PDF -> 5
        else -> 2
    }

    fun getCurrentFolder(): FolderInfo = mCurrentFolder ?: FolderInfo()

    fun getParentFolder(): FolderInfo = mParentFolder ?: FolderInfo()

    fun getCurrentFolder(fileInfo: DeviceFileInfo): FolderInfo = folder(fileInfo.currentFolderId)

    fun getParentFolder(fileInfo: DeviceFileInfo): FolderInfo = folder(fileInfo.parentFolderId)

    private fun folder(id: Long): FolderInfo =
        mFolderInfoDao.queryBuilder().where(FolderInfoDao.Properties.IdColumn.eq(id)).unique() ?: FolderInfo()

    /** Where the phone keeps the files of a folder of the phone's album (parent 1 or 3). */
    fun localDir(parentFolder: FolderInfo, currentFolder: FolderInfo): File =
        File(mContext.getExternalFilesDir(null), parentFolder.folderName + File.separator + currentFolder.folderName)

    /** A record for a file on the phone. */
    fun createFileInfo(
        name: String,
        id: String,
        path: String,
        parentFolder: FolderInfo,
        currentFolder: FolderInfo,
        length: Long,
        isLocked: Int,
        time: Long
    ): DeviceFileInfo {
        val date = Date(if (time == 0L) File(path).lastModified() else time)
        return DeviceFileInfo().apply {
            this.id = id
            this.name = name
            this.localPath = path
            this.length = length
            this.strLength = String.format(Locale.ENGLISH, "%.1fMB", length / 1048576.0)
            this.mediaType = mediaTypeOf(currentFolder)
            this.viewType = 2
            this.isLocked = isLocked
            this.parentFolderId = parentFolder.id
            this.currentFolderId = currentFolder.id
            this.time = date.time
            this.createTime = SimpleDateFormat(FileConstants.ALBUM_TIME_PATTERN, Locale.getDefault()).format(date)
            this.groupName = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date)
            this.downloadState = 2
            this.isInternal = true
        }
    }

    /**
     * The phone's files of the parent's folders. For the dashcam's folders (parent 2) these are
     * the stored records that were downloaded, so a new listing keeps their local copies.
     */
    fun initLocalFileList(
        parentFolder: FolderInfo,
        currentFolder: FolderInfo,
        fromFiles: Boolean
    ): Observable<MutableList<DeviceFileInfo>> = createObservableOnSubscribe { emitter ->
        try {
            val list = mutableListOf<DeviceFileInfo>()
            if (parentFolder.id == FolderInfo.FOLDER_PARENT_ID_SDCARD) {
                list.addAll(
                    mFileInfoDao.queryBuilder().where(
                        DeviceFileInfoDao.Properties.parentFolderId.eq(parentFolder.id),
                        DeviceFileInfoDao.Properties.localPath.isNotNull
                    ).list()
                )
            } else {
                val children = mFolderInfoDao.queryBuilder()
                    .where(FolderInfoDao.Properties.ParentIdColumn.eq(parentFolder.id)).list()
                for (child in children) {
                    localDir(parentFolder, child).listFiles()?.filter { it.isFile }?.forEach { file ->
                        list.add(
                            createFileInfo(
                                file.name, "${file.name}${parentFolder.id}${child.id}", file.absolutePath,
                                parentFolder, child, file.length(), 0, 0L
                            )
                        )
                    }
                }
            }
            emitter.onNext(list)
            emitter.onComplete()
        } catch (e: Exception) {
            if (emitter.isDisposed) reportLog(null, e) else emitter.onError(e)
        }
    }

    /** Drops the records and groups of a parent folder. */
    fun clearCache(parentFolder: FolderInfo?) {
        parentFolder ?: return
        mFileInfoDao.queryBuilder().where(DeviceFileInfoDao.Properties.parentFolderId.eq(parentFolder.id))
            .buildDelete().executeDeleteWithoutDetachingEntities()
        mGroupInfoDao.queryBuilder().where(GroupInfoDao.Properties.parentFolderIdColumn.eq(parentFolder.id))
            .buildDelete().executeDeleteWithoutDetachingEntities()
        mDaoSession.clear()
    }

    /** Drops the groups of a parent folder that hold no file any more. */
    fun checkData(parentFolder: FolderInfo?) {
        parentFolder ?: return
        val groups = mGroupInfoDao.queryBuilder()
            .where(GroupInfoDao.Properties.parentFolderIdColumn.eq(parentFolder.id)).list()
        for (group in groups) {
            val count = mFileInfoDao.queryBuilder().where(
                DeviceFileInfoDao.Properties.groupName.eq(group.groupName),
                DeviceFileInfoDao.Properties.parentFolderId.eq(group.parentFolderId),
                DeviceFileInfoDao.Properties.currentFolderId.eq(group.currentFolderId)
            ).count()
            if (count == 0L) {
                mGroupInfoDao.queryBuilder().where(
                    GroupInfoDao.Properties.groupNameColumn.eq(group.groupName),
                    GroupInfoDao.Properties.parentFolderIdColumn.eq(group.parentFolderId),
                    GroupInfoDao.Properties.currentFolderIdColumn.eq(group.currentFolderId)
                ).buildDelete().executeDeleteWithoutDetachingEntities()
            }
        }
        mDaoSession.clear()
    }

    /** Marks a folder's list to be read again. */
    fun updateLoadState(parentFolderId: Long, currentFolderId: Long) {
        mFolderLoadStateImpl.setLoadState(parentFolderId, FolderLoadStateInfo.ACTION_STATE_UN_INIT).blockingFirst()
        mFolderLoadStateImpl.setLoadState(currentFolderId, FolderLoadStateInfo.ACTION_STATE_UN_INIT).blockingFirst()
    }

    /** The files marked for a task (1 delete, 2 download, 6 save to the album). */
    fun getSelectedFileList(useType: Int): Observable<MutableList<DeviceFileInfo>> =
        createObservableOnSubscribe { emitter ->
            try {
                mFileInfoDao.detachAll()
                emitter.onNext(
                    mFileInfoDao.queryBuilder().where(
                        DeviceFileInfoDao.Properties.use.eq(useType),
                        DeviceFileInfoDao.Properties.viewType.eq(2)
                    ).list()
                )
                emitter.onComplete()
            } catch (e: Exception) {
                if (emitter.isDisposed) reportLog(null, e) else emitter.onError(e)
            }
        }

    /** The folder the files of a list lie in. */
    fun getFolderInfoByList(list: List<DeviceFileInfo>): Observable<FolderInfo> =
        Observable.fromCallable { if (list.isEmpty()) getCurrentFolder() else getCurrentFolder(list[0]) }

    /**
     * Drops the record of a file the dashcam deleted (status 0) and returns it; a file the
     * dashcam kept returns nothing.
     */
    fun deleteItem(fileInfo: DeviceFileInfo, status: Int): List<DeviceFileInfo> {
        if (status != 0) {
            return emptyList()
        }
        mFileInfoDao.deleteByKey(fileInfo.id)
        mDelList.add(fileInfo)
        return listOf(fileInfo)
    }

    fun deleteItemObs(fileInfo: DeviceFileInfo, status: Int): Observable<DeviceFileInfo> =
        Observable.fromIterable(deleteItem(fileInfo, status))

    /** Deletes the phone's copy of each file and its record, until a run is cancelled. */
    fun delToLocal(list: List<DeviceFileInfo>): Observable<List<DeviceFileInfo>> =
        createObservableOnSubscribe { emitter ->
            try {
                mCancelDelete = false
                val deleted = mutableListOf<DeviceFileInfo>()
                for (fileInfo in list) {
                    if (mCancelDelete) break
                    fileInfo.localPath?.let { File(it).delete() }
                    deleted.addAll(deleteItem(fileInfo, 0))
                }
                checkData(getParentFolder())
                emitter.onNext(deleted)
                emitter.onComplete()
            } catch (e: Exception) {
                if (emitter.isDisposed) reportLog(null, e) else emitter.onError(e)
            }
        }

    fun deleteInternalFile(list: List<DeviceFileInfo>): Observable<List<DeviceFileInfo>> = delToLocal(list)

    /** Deletes the selected files of the phone one by one. */
    fun delLocalAndroidQ(): Observable<DeviceFileInfo> =
        getSelectedFileList(1).flatMap { delToLocal(it) }.flatMap { Observable.fromIterable(it) }

    fun setCancelDeleteFile(): Observable<Boolean> = Observable.fromCallable {
        mCancelDelete = true
        true
    }
}
