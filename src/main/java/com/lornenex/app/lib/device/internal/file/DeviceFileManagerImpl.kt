/*
 * Keeps a local database of device files and their display groups in step with selection, download
 * and save actions. Each public method returns an Observable whose body runs its database work on
 * subscription, then emits a result or sends the exception to onError, or only logs it if the
 * subscriber has already disposed. Rows are scoped by a parent/current folder pair. Selection and
 * use flags are changed through raw SQL, after which the DAO session is cleared so later queries
 * read fresh rows. Saving moves app-private files into shared storage, re-keys their rows to the
 * new id and updates a twin row kept under the other parent folder.
 */
package com.lornenex.app.lib.device.internal.file

import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.lornenex.app.lib.device.db.DeviceFileInfoDao
import com.lornenex.app.lib.device.db.GroupInfoDao
import com.lornenex.app.lib.device.db.ThumbnailInfoDao
import com.lornenex.app.lib.device.internal.FileSqlStatements
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FileDownloadException
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.module.GroupInfo
import com.lornenex.app.lib.device.module.PreviewMediaInfo
import com.lornenex.app.lib.device.module.ThumbnailInfo
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.MyFileUtil
import io.reactivex.rxjava3.core.Observable
import com.lordenor.lib.utils.LogManager
import android.content.ContentUris
import java.io.File
import java.util.EmptyStackException

/**
 * The DAOs, DAO session, context and app name used below are not declared in this class and are
 * inherited from its supertypes.
 */
open class DeviceFileManagerImpl(builder: AbNetDelegate.Builder) : BaseDeviceFileManager(builder), DeviceFileManager {
    companion object {
        private const val TAG = "DeviceFileManagerImpl"
    }

    /**
     * Runs resetSelect first, then tags every file in the list as selected, not selectable and
     * carrying useType, and writes all of them in one transaction.
     */
    override fun addFileListToTask(fileInfoList: MutableList<DeviceFileInfo>?, useType: Int): Observable<Unit> {
        return createObservableOnSubscribe<Unit> {
            try {
                // A null list is turned into an EmptyStackException so that it reaches the catch
                // block and is reported like any other failure.
                if (fileInfoList == null) throw EmptyStackException()
                resetSelect()
                when (useType) {
                    1 -> fileInfoList.size
                    2 -> fileInfoList.size
                    6 -> fileInfoList.size
                    else -> fileInfoList.size
                }
                fileInfoList.forEach { deviceFileInfo ->
                    deviceFileInfo.isSelected = true
                    deviceFileInfo.enableSelector = false
                    deviceFileInfo.use = useType
                }
                // The session is cleared after the batch update so that later queries reload rows
                // instead of returning cached entities.
                mFileInfoDao.updateInTx(fileInfoList)
                mDaoSession.clear()
                // The caller's own list is emptied here, so it cannot be reused after subscribing.
                fileInfoList.clear()
                it.onNext(Unit)
                it.onComplete()
            } catch (e: Exception) {
                // Once the subscriber has disposed, onError would have no receiver, so the
                // exception is only logged.
                if (it.isDisposed) {
                    reportLog(null, e)
                } else {
                    it.onError(e)
                }
            }
        }
    }

    /**
     * Runs resetSelect, then upserts the single file: a count of rows with the same id decides
     * between insert and update. The same instance is emitted afterwards.
     */
    override fun addFileToTask(fileInfo: DeviceFileInfo): Observable<DeviceFileInfo> {
        return createObservableOnSubscribe<DeviceFileInfo> {
            try {
                resetSelect()
                val queryBuild = mFileInfoDao.queryBuilder()
                    .where(DeviceFileInfoDao.Properties.id.eq(fileInfo.id))
                    .count()
                if (queryBuild == 0L) {
                    mFileInfoDao.insert(fileInfo)
                } else {
                    mFileInfoDao.update(fileInfo)
                }
                it.onNext(fileInfo)
                it.onComplete()
            } catch (e: Exception) {
                if (it.isDisposed)
                    e.printStackTrace()
                else
                    it.onError(e)
            }
        }
    }

    /**
     * Emits a new row only when path names a regular file. Otherwise it completes without emitting
     * anything.
     */
    override fun createNewFileInfo(fileInfo: DeviceFileInfo, name: String, path: String): Observable<DeviceFileInfo> {
        return createObservableOnSubscribe<DeviceFileInfo> {
            try {
                val file = File(path)
                if (file.isFile) {
                    var mediaType: Long
                    val folder = fileInfo.currentFolderId
                    // The incoming current folder id picks the target folder: 7 or 4 gives 4, 8 or
                    // 5 gives 5, 13 or 12 gives 12, and any other value gives 6. The new row
                    // always sits under parent 1.
                    when {
                        (folder == 7L || folder == 4L) -> {
                            mediaType = 4L
                        }
                        folder == 8L || folder == 5L -> {
                            mediaType = 5L
                        }
                        folder == 13L || folder == 12L -> {
                            mediaType = 12L
                        }
                        else -> {
                            mediaType = 6L
                        }
                    }
                    // This object is never stored. It only carries the target folder pair into the
                    // two folder lookups.
                    val mileageFolder = DeviceFileInfo()
                    mileageFolder.parentFolderId = 1L
                    mileageFolder.currentFolderId = mediaType
                    val parentFolderInfo = getParentFolder(mileageFolder)
                    val currentFolderInfo = getCurrentFolder(mileageFolder)
                    // The id is the name followed by the parent id and the current id. For
                    // example, "a.mp4" from folder 9 maps to 6, which gives "a.mp416". This is the
                    // same name+"1"+type form that syncResultToUpdate looks up for parent-2 files.
                    val insertData = createFileInfo(name, "$name${mileageFolder.parentFolderId}${mileageFolder.currentFolderId}", path, parentFolderInfo, currentFolderInfo, file.length(), 0, 0L)
                    //保存分组信息

                    val selectedMediaGroup = mGroupInfoDao.queryBuilder()
                        .where(
                            GroupInfoDao.Properties.parentFolderIdColumn.eq(1L),
                            GroupInfoDao.Properties.currentFolderIdColumn.eq(mediaType),
                            GroupInfoDao.Properties.groupNameColumn.eq(insertData.groupName)
                        ).count()

                    // A group row is created only the first time a group name appears under (1,
                    // mediaType), so repeated imports into the same group add no duplicate
                    // headers.
                    if (selectedMediaGroup == 0L) {
                        val groupInfo = GroupInfo(insertData.groupName, 1L, mediaType)
                        mGroupInfoDao.insert(groupInfo)
                    }
                    mFileInfoDao.insert(insertData)
                    insertData.toString()
                    it.onNext(insertData)
                }
                // This is reached even when the path is not a file, so in that case the stream
                // completes empty.
                it.onComplete()
            } catch (e: Exception) {
                if (it.isDisposed)
                    reportLog(null, e)
                else
                    it.onError(e)
            }
        }
    }

    /**
     * Reads the display name behind the Uri and asks getFileIsDelete whether a stored row with
     * that name has vanished from MediaStore. If it has, the row is passed to deleteItemObs with 0
     * and that result is emitted. A null Uri, an empty cursor or no match completes without
     * emitting, so the flatMap never runs.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun getFileInfoByUri(uri: Uri?): Observable<DeviceFileInfo> {
        return createObservableOnSubscribe<DeviceFileInfo> { emitter ->
            try {
                uri?.let {
                    val projection = FileSqlStatements.mediaColumns()
                    val cursor = mContext.contentResolver.query(it, projection, null, null, null)
                    // cursor.use closes the cursor. The name is null when the query returns no
                    // row.
                    val fileName = cursor?.use { c -> if (c.moveToFirst()) c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)) else null }
                    if (fileName != null) {
                        val fileInfo = getFileIsDelete(fileName)
                        fileInfo?.let {
                            emitter.onNext(fileInfo)
                        }
                    }
                }
                emitter.onComplete()
            } catch (e: Exception) {
                if (emitter.isDisposed) reportLog(null, e) else emitter.onError(e)
            }
        }.flatMap { fileInfo ->
            LogManager.d(TAG, "检测到列表中文件疑似被外部应用删除")
            LogManager.d(TAG, fileInfo.toString())
            deleteItemObs(fileInfo, 0)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun getFileIsDelete(fileName: String?): DeviceFileInfo? {
        if (fileName == null) return null
        try {
            val fileInfo = mFileInfoDao.queryBuilder()
                .where(DeviceFileInfoDao.Properties.name.eq(fileName))
                .limit(1).unique() as DeviceFileInfo
            // Only names ending in "mp4" (any case) are searched in the video collection; all
            // others are searched as images.
            val type = fileInfo.name.run {
                when {
                    endsWith("mp4", true) -> "VIDEO"
                    else -> "IMAGE"
                }
            }
            // The pattern matches relative paths that contain the prefix, the app name, a
            // separator and the type. With type "VIDEO" the argument is "%" + prefix + app name +
            // "/VIDEO%". Entries of zero size are excluded.
            val selection = "relative_path like ? AND _size >0"
            val selectionArgs = arrayOf("%" + FileSqlStatements.relativePathPrefix() + mAppName + File.separator + type + "%")
            val sortOrder = "date_added desc"

            // The Uri starts as the video collection and is swapped for the image collection when
            // the type is "IMAGE".
            var uri: Uri? = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            if (type == "IMAGE") uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            uri?.let {
                val cursor: Cursor?
                var isDelete = true
                cursor = mContext.contentResolver.query(it, FileSqlStatements.mediaColumns(), selection, selectionArgs, sortOrder)
                val nameIndex = cursor?.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                // Scans the matching entries newest first. The first exact name match means the
                // file still exists, and the scan stops.
                while (cursor?.moveToNext() == true) {
                    if (fileName == cursor.getString(nameIndex!!)) {
                        isDelete = false
                        break
                    }
                }
                cursor?.close()

                // A row is returned only when nothing matched, which marks it for deletion by the
                // caller.
                return if (isDelete) {
                    fileInfo
                } else {
                    null
                }
            }
            return null
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * On Android R and later, a path that does not contain the package name (case-insensitive) is
     * parsed as a Uri and passed to MyFileUtil.uriToFile with fileName. Any other path, and every
     * path on older releases, is emitted unchanged.
     */
    override fun getFilePath(videoPath: String, fileName: String): Observable<String> {
        return createObservableOnSubscribe<String> {
            try {
                var localPath = videoPath
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val appPackage = mContext.packageName
                    if (!videoPath.contains(appPackage, true)) {
                        val uri = Uri.parse(videoPath)
                        localPath = MyFileUtil.uriToFile(mContext, uri, fileName)
                    }
                }
                it.onNext(localPath)
                it.onComplete()
            } catch (e: Exception) {
                // Unlike most methods here, errors always go to onError, even after the subscriber
                // has disposed.
                e.printStackTrace()
                it.onError(e)
            }
        }
    }

    /**
     * Emits every row sharing the file's media type, view type and folder pair, newest first,
     * together with the file's position in that list. If the id is not found, the index stays 0.
     */
    override fun getMediaList(fileInfo: DeviceFileInfo): Observable<PreviewMediaInfo> {
        return createObservableOnSubscribe<PreviewMediaInfo> {
            try {
                val mediaList = mFileInfoDao.queryBuilder()
                    .where(
                        DeviceFileInfoDao.Properties.mediaType.eq(fileInfo.mediaType),
                        DeviceFileInfoDao.Properties.viewType.eq(fileInfo.viewType),
                        DeviceFileInfoDao.Properties.parentFolderId.eq(fileInfo.parentFolderId),
                        DeviceFileInfoDao.Properties.currentFolderId.eq(fileInfo.currentFolderId),
                    )
                    .orderDesc(DeviceFileInfoDao.Properties.time).list()
                var index = 0
                for (i in mediaList.indices) {
                    if (mediaList[i].id == fileInfo.id) {
                        index = i
                        break
                    }
                }
                it.onNext(PreviewMediaInfo(mediaList, index))
                it.onComplete()
            } catch (e: Exception) {
                if (it.isDisposed) e.printStackTrace() else it.onError(e)
            }
        }
    }

    /**
     * 计算当前选取的文件大小是否大于1GB，并返回大小
     */
    override fun getSelectedFileSize(): Observable<Long> {
        // Sums the lengths of the selected rows for the current media type, view type and folder
        // pair, skipping rows whose downloadState is 2. It then clears the selection and checks
        // the sum against free storage. A passing sum is emitted. Each failure becomes a
        // FileDownloadException with a code.
        return createObservableOnSubscribe<Long> {
            try {
                mFileInfoDao.detachAll()
                val selectedFileSql = "SELECT SUM(${DeviceFileInfoDao.Properties.length.columnName}) FROM DEVICE_FILE_INFO " +
                    "WHERE ${DeviceFileInfoDao.Properties.mediaType.columnName}=? AND ${DeviceFileInfoDao.Properties.isSelected.columnName}=? AND ${DeviceFileInfoDao.Properties.viewType.columnName}=? " +
                    "AND ${DeviceFileInfoDao.Properties.parentFolderId.columnName}=? AND ${DeviceFileInfoDao.Properties.currentFolderId.columnName}=? AND ${DeviceFileInfoDao.Properties.downloadState.columnName} !=? "

                val selectionArgs = arrayOf(
                    mediaType.toString(), "1", viewType.toString(),
                    getCurrentFolder().parentId.toString(), getCurrentFolder().id.toString(), "2"
                )
                // -1 is used only when the cursor returns no row. It is later turned into code 4.
                val selectFileSize = mFileInfoDao.database.rawQuery(selectedFileSql, selectionArgs).use { cursor ->
                    if (cursor.moveToFirst()) {
                        cursor.getLong(0)
                    } else {
                        -1L
                    }
                }
                // The selection is cleared before any check, so the files are deselected even when
                // the size check then fails.
                val setSelectData = arrayOf("0", getCurrentFolder().parentId, getCurrentFolder().id)
                mFileInfoDao.database.execSQL(FileSqlStatements.clearSelectSql(), setSelectData)
                // The integer division below floors to whole units of 1,000,000,000 bytes, so any
                // free space under 1,000,000,000 bytes fails with code 3. For example,
                // 999,999,999 bytes gives 0 and throws, while 1,000,000,000 gives 1 and passes.
                val metrics = StatFs(Environment.getExternalStorageDirectory().path)
                val freeSize = metrics.availableBytes

                /*判断是否有 1GB空闲空间*/
                if (freeSize / 1000000000 < 1) {
                    throw FileDownloadException(3)
                }

                when {
                    // The order of the branches matters. A 2,000,000,000-byte selection with
                    // 1,500,000,000 free gives code 3, not code 1. A 300,000,000-byte selection
                    // with 5,000,000,000 free passes all branches and is emitted.
                    selectFileSize > freeSize -> {
                        throw FileDownloadException(3)
                    }
                    selectFileSize >= 1000000000 -> {
                        //选中大于1GB 提示
                        throw FileDownloadException(1)
                    }
                    selectFileSize == 0L -> {
                        //未选择任何文件，选中文件大小为0
                        throw FileDownloadException(2)
                    }
                    selectFileSize == -1L -> {
                        throw FileDownloadException(4)
                    }
                }
                it.onNext(selectFileSize)
                it.onComplete()

            } catch (e: Exception) {
                if (it.isDisposed) e.printStackTrace() else it.onError(e)
            }
        }
    }

    /**
     * init runs immediately when this is called, not on subscription. The list is then built and
     * stored when the returned Observable is subscribed.
     */
    override fun initFileToCache(parentFolder: FolderInfo, currentFolder: FolderInfo): Observable<Unit> {
        init(parentFolder, currentFolder)
        return initLocalFileList(parentFolder, currentFolder)
    }

    private fun initLocalFileList(parentFolder: FolderInfo, currentFolder: FolderInfo): Observable<Unit> {
        // Calls the three-argument overload with a flag that is true only below Android R. The
        // list it produces is handed to saveGroupInfo.
        val localFiles = initLocalFileList(parentFolder, currentFolder, Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
        return localFiles.flatMap {
            saveGroupInfo(it)
        }
    }

    /**
     * Only restores the folder context. Nothing is loaded.
     */
    override fun onViewStateRestored(parentFolder: FolderInfo?, currentFolder: FolderInfo?) {
        init(parentFolder, currentFolder)
    }

    override fun getFileList(parentFolder: FolderInfo, currentFolder: FolderInfo): Observable<List<DeviceFileInfo>> {
        // init runs at call time, so getCurrentFolder inside loadListByMedia already reflects
        // these folders when the Observable is subscribed.
        init(parentFolder, currentFolder)
        return loadListByMedia()
    }

    /**
     * Detaches both DAOs and clears the session so that every query below reads the database
     * rather than cached entities.
     */
    private fun loadListByMedia(): Observable<List<DeviceFileInfo>> {
        return createObservableOnSubscribe<List<DeviceFileInfo>> { observableEmitter ->
            try {
                mGroupInfoDao.detachAll()
                mFileInfoDao.detachAll()
                mDaoSession.clear()
                val mileageFileList = mutableListOf<DeviceFileInfo>()
                val parentId = getCurrentFolder().parentId
                val currentId = getCurrentFolder().id
                try {
                    val pFolder = getParentFolder().folderName
                    val fFolder = getCurrentFolder().folderName
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Groups are read in descending order of group name, and each group contributes a
                // header row followed by its own files, newest first.
                val groupList = mGroupInfoDao.queryBuilder()
                    .where(
                        GroupInfoDao.Properties.parentFolderIdColumn.eq(parentId),
                        GroupInfoDao.Properties.currentFolderIdColumn.eq(currentId)
                    )
                    .orderDesc(GroupInfoDao.Properties.groupNameColumn).list()
                for (groupInfo in groupList) {
                    // The header row uses the group's timestamp as its id and viewType 1, which
                    // keeps it apart from file rows.
                    val groupName = DeviceFileInfo().apply {
                        id = groupInfo.timestamp.toString()
                        name = groupInfo.groupName
                        viewType = 1
                        this.groupName = groupInfo.groupName
                        enableSelector = groupInfo.enableSelector
                    }

                    val mileageFileInfos = mFileInfoDao.queryBuilder()
                        .where(
                            DeviceFileInfoDao.Properties.mediaType.eq(mediaType), DeviceFileInfoDao.Properties.viewType.eq(viewType),
                            DeviceFileInfoDao.Properties.groupName.eq(groupInfo.groupName), DeviceFileInfoDao.Properties.parentFolderId.eq(parentId),
                            DeviceFileInfoDao.Properties.currentFolderId.eq(currentId)
                        ).orderDesc(DeviceFileInfoDao.Properties.time).list()

                    val selectCount = mFileInfoDao.queryBuilder()
                        .where(
                            DeviceFileInfoDao.Properties.mediaType.eq(mediaType), DeviceFileInfoDao.Properties.viewType.eq(viewType),
                            DeviceFileInfoDao.Properties.groupName.eq(groupInfo.groupName), DeviceFileInfoDao.Properties.parentFolderId.eq(parentId),
                            DeviceFileInfoDao.Properties.currentFolderId.eq(currentId), DeviceFileInfoDao.Properties.isSelected.eq(true)
                        ).count()
                    // The header shows as selected only when every file in the group is selected.
                    // For example, 3 files with 3 selected gives true, and 3 files with 2 selected
                    // gives false.
                    groupName.isSelected = mileageFileInfos.size == selectCount.toInt()
                    // Groups without files are left out entirely, header included.
                    if (mileageFileInfos.isNotEmpty()) {
                        mileageFileList.add(groupName)
                        mileageFileList.addAll(mileageFileInfos)
                    }
                }

                // When no group produced rows, a single viewType 3 row carrying the folder pair is
                // emitted instead of an empty list.
                if (mileageFileList.isEmpty()) {
                    val disconnect = DeviceFileInfo().apply {
                        this.parentFolderId = parentId
                        this.currentFolderId = currentId
                        this.viewType = 3
                    }
                    mileageFileList.add(disconnect)
                }
                observableEmitter.onNext(mileageFileList)
                observableEmitter.onComplete()
            } catch (e: Exception) {
                if (observableEmitter.isDisposed) {
                    reportLog(null, e)
                } else {
                    observableEmitter.onError(e)
                }
            }
        }
    }

    /**
     * 手机媒体文件另存
     */
    private fun mediaFileSaveAs(info: DeviceFileInfo) {
        // Acts only when the stored path contains the package name, case-insensitive. The target
        // group path is app/parent/current for mediaType 2 and app/IMAGE/current otherwise.
        val oldLocalPath = info.localPath
        val localPath = info.localPath
        val appPackage = mContext.packageName
        if (localPath.contains(appPackage, true)) {
            var tempId = 0L
            val groupName = if (info.mediaType == 2) {
                mAppName + File.separator + getParentFolder(info).folderName + File.separator + getCurrentFolder(info).folderName
            } else {
                mAppName + File.separator + "IMAGE" + File.separator + getCurrentFolder(info).folderName
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val uri = MyFileUtil.syncToAlbum(mContext, info.localPath, info.name, groupName)
                // A negative id parsed from the returned Uri falls back to the current time in
                // milliseconds, so the row always gets a non-negative key.
                tempId = ContentUris.parseId(uri).takeIf { it >= 0 } ?: System.currentTimeMillis()
                info.localPath = uri.toString()
                // The row is re-keyed before the old file is deleted and before the thumbnail
                // sync. The thumbnail lookup uses info.id, so it must see the new id.
                syncResultToUpdate(info, tempId.toString())
                //删除源文件
                val file = File(oldLocalPath)
                if (file.isFile) file.delete()
                syncResultToThumbnailInfo(info)
            } else { //低版本处理方式
                val file = File(info.localPath)
                val newPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + File.separator + groupName + File.separator + info.name
                val newFile = File(newPath)
                if (newFile.parentFile != null) {
                    if (!newFile.parentFile!!.exists()) {
                        newFile.parentFile!!.mkdirs()
                    }
                    // When renameTo returns false, the file is copied with overwrite and the
                    // source is then deleted, so the file ends up moved in both cases.
                    if (!file.renameTo(newFile)) { file.copyTo(newFile, true); file.delete() }
                }
                val type = when {
                    // Names ending in jpg or png, case-insensitive, are scanned as images. Every
                    // other name is scanned as video.
                    info.name.run { endsWith(suffix = "jpg", ignoreCase = true) || endsWith(suffix = "png", ignoreCase = true) } -> "image/*"
                    else -> "video/*"
                }
                // The row keeps its existing id on this path. The scan callback runs when scanning
                // finishes, which can be after updateLoadState below has already run.
                MediaScannerConnection.scanFile(mContext, arrayOf(newFile.absolutePath), arrayOf(type)) { path, _ ->
                    info.localPath = path
                    info.isInternal = false
                    info.use = 0
                    syncResultToUpdate(info, info.id)
                    syncResultToThumbnailInfo(info)
                }
            }
            updateLoadState(info.parentFolderId, info.currentFolderId)
        }
    }

    /**
     * This is the document counterpart of mediaFileSaveAs and acts only on paths containing the
     * package name. On Android R and later the id comes from the Uri returned by syncToDocument.
     * On older releases the file goes under Downloads and the id stays unchanged.
     */
    private fun mileageFileSaveAs(info: DeviceFileInfo) {
        val oldLocalPath = info.localPath
        val appPackage = mContext.packageName
        if (info.localPath.contains(appPackage, true)) {
            val dataId: String
            val groupName = mAppName + File.separator + getParentFolder(info).folderName + File.separator + getCurrentFolder(info).folderName
            val oldId = info.id
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val uri = MyFileUtil.syncToDocument(mContext, info.localPath, info.name, groupName)
                info.localPath = uri.toString()
                dataId = (ContentUris.parseId(uri).takeIf { it >= 0 } ?: System.currentTimeMillis()).toString()
            } else {
                val file = File(info.localPath)
                val newPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + File.separator + groupName + File.separator + info.name
                val newFile = File(newPath)
                if (newFile.parentFile != null) {
                    if (!newFile.parentFile!!.exists()) {
                        newFile.parentFile!!.mkdirs()
                    }
                    // When renameTo returns false, the copy leaves the source in place. It is
                    // removed further down, where the old path is deleted on both branches.
                    if (!file.renameTo(newFile)) file.copyTo(newFile, true)
                }
                info.localPath = newFile.absolutePath
                dataId = info.id
            }
            info.isInternal = false
            info.use = 0
            //删除源文件
            val file = File(oldLocalPath)
            if (file.isFile) file.delete()
            // A changed id is applied as a delete followed by an insert under the new id, rather
            // than as an update.
            if (dataId == oldId) {
                mFileInfoDao.update(info)
            } else {
                mFileInfoDao.delete(info)
                try {
                    info.id = dataId
                    mFileInfoDao.insert(info)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * With a null argument, every row under parent 2 with viewType 2, use 2 and downloadState 2
     * has its use reset to 0, is emitted and is written back. With a file, only that id is
     * checked. The stored row is emitted if it matched, otherwise the argument is emitted
     * unchanged.
     */
    override fun refreshDownloadState(info: DeviceFileInfo?): Observable<DeviceFileInfo> {
        return createObservableOnSubscribe<DeviceFileInfo> { ob ->
            try {
                mDaoSession.clear()
                mFileInfoDao.detachAll()
                if (info == null) {
                    while (true) {
                        var state = true
                        try {
                            val list = mFileInfoDao.queryBuilder()
                                .where(
                                    DeviceFileInfoDao.Properties.viewType.eq(2),
                                    DeviceFileInfoDao.Properties.use.eq(2),
                                    DeviceFileInfoDao.Properties.downloadState.eq(2),
                                    DeviceFileInfoDao.Properties.parentFolderId.eq(2L)
                                )
                                .list()

                            list.forEach {
                                it.use = 0
                                ob.onNext(it)
                            }
                            if (list.isNotEmpty()) {
                                mFileInfoDao.updateInTx(list)
                                mFileInfoDao.detachAll()
                                mDaoSession.clear()
                            }
                        } catch (e: Exception) {
                            // A failed pass sleeps 200 ms and repeats the whole query with no
                            // retry limit. Rows emitted before the failure can be emitted again on
                            // the next pass.
                            SystemClock.sleep(200)
                            state = false
                        }
                        if (state) break
                    }
                } else {
                    val file = mFileInfoDao.queryBuilder()
                        .where(
                            DeviceFileInfoDao.Properties.id.eq(info.id),
                            DeviceFileInfoDao.Properties.use.eq(2),
                            DeviceFileInfoDao.Properties.downloadState.eq(2)
                        )
                        .unique() as DeviceFileInfo?

                    if (file != null) {
                        file.use = 0
                        mFileInfoDao.update(file)
                        mFileInfoDao.detachAll()
                        ob.onNext(file)
                    } else {
                        ob.onNext(info)
                    }
                }
                ob.onComplete()
            } catch (e: Exception) {
                if (ob.isDisposed) e.printStackTrace() else ob.onError(e)
            }
        }

    }

    /**
     * Re-reads the row by id. uniqueOrThrow errors when the row is absent. The two cleared flags
     * are set only on the emitted object and are not written back.
     */
    override fun refreshFileState(data: DeviceFileInfo): Observable<DeviceFileInfo> {
        return createObservableOnSubscribe<DeviceFileInfo> {
            try {
                mFileInfoDao.detachAll()
                val fileInfo = mFileInfoDao.queryBuilder().where(DeviceFileInfoDao.Properties.id.eq(data.id)).uniqueOrThrow() as DeviceFileInfo
                fileInfo.enableSelector = false
                fileInfo.isSelected = false
                it.onNext(fileInfo)
                it.onComplete()
            } catch (e: Exception) {
                if (it.isDisposed) e.printStackTrace() else it.onError(e)
            }
        }
    }

    /**
     * Deletes every group and file row, then detaches both DAOs so that no cached entity outlives
     * the wipe.
     */
    override fun resetData(): Observable<Unit> {
        return createObservableOnSubscribe<Unit> {
            try {
                mGroupInfoDao.deleteAll()
                mFileInfoDao.deleteAll()
                mFileInfoDao.detachAll()
                mGroupInfoDao.detachAll()
                it.onNext(Unit)
                it.onComplete()
            } catch (e: Exception) {
                if (it.isDisposed) {
                    reportLog(null, e)
                } else {
                    it.onError(e)
                }
            }
        }
    }

    /**
     * Executes the reset statement with the values 0, "0" and "0". The session is then cleared
     * because raw SQL bypasses the cached entities.
     */
    private fun resetSelect() {
        val updateUseType = arrayOf(0, "0", "0")
        mFileInfoDao.database.execSQL(FileSqlStatements.resetSelectSql(), updateUseType)
        mDaoSession.clear()
    }

    /**
     * Calls clearCache for the parent folder first. It then queues one GroupInfo for each distinct
     * group name and folder pair not yet in the database, and writes groups and files with
     * insert-or-replace.
     */
    private fun saveGroupInfo(fileList: MutableList<DeviceFileInfo>): Observable<Unit> {
        return createObservableOnSubscribe<Unit> {
            try {
                clearCache(getParentFolder())
                val mutableGroupList = mutableListOf<GroupInfo>()
                var skipCount = 0
                fileList.forEach { fileInfo ->
                    val group = GroupInfo(fileInfo.groupName, fileInfo.parentFolderId, fileInfo.currentFolderId)
                    val queryBuilder = mGroupInfoDao.queryBuilder()
                        .where(
                            GroupInfoDao.Properties.groupNameColumn.eq(fileInfo.groupName),
                            GroupInfoDao.Properties.parentFolderIdColumn.eq(fileInfo.parentFolderId),
                            GroupInfoDao.Properties.currentFolderIdColumn.eq(fileInfo.currentFolderId)
                        ).count()

                    // The in-batch duplicate check relies on GroupInfo's own equality, through
                    // contains.
                    if (queryBuilder == 0L && !mutableGroupList.contains(group)) {
                        skipCount += 1
                        // Adding the running counter gives groups created in the same millisecond
                        // distinct, increasing timestamps. For example, three new groups at time T
                        // get T+1, T+2 and T+3. These timestamps become header ids in
                        // loadListByMedia.
                        group.timestamp = System.currentTimeMillis() + skipCount
                        mutableGroupList.add(group)
                    }
                }
                try {
                    // A failed batch is only printed, and the stream still emits Unit.
                    mGroupInfoDao.insertOrReplaceInTx(mutableGroupList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    mFileInfoDao.insertOrReplaceInTx(fileList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mutableGroupList.clear()
                // The caller's list is emptied here.
                fileList.clear()

                it.onNext(Unit)
                it.onComplete()
            } catch (e: Exception) {
                if (it.isDisposed) reportLog(null, e) else it.onError(e)
            }
        }
    }

    override fun saveToAlbum(fileInfo: DeviceFileInfo): Observable<DeviceFileInfo> {
        return createObservableOnSubscribe<DeviceFileInfo> {
            try {
                // Parent folder 3 takes the document path. Every other parent takes the media
                // path. The emitted object is the same instance, with its path and flags changed.
                if (fileInfo.parentFolderId == 3L)
                    mileageFileSaveAs(fileInfo)
                else
                    mediaFileSaveAs(fileInfo)
                it.onNext(fileInfo)
                it.onComplete()
            } catch (e: Exception) {
                e.printStackTrace()
                it.onError(e)
            }
        }
    }

    /*
     * 设置选中文件的数据使用类型，类型应为同步保存 或 文件下载 或 手动同步
     * */
    override fun setFileUseState(useType: Int): Observable<Boolean> {
        return createObservableOnSubscribe<Boolean> {
            try {
                // The first statement receives useType, "0", "0", "1" and the current folder pair.
                // The following group and file resets receive their own argument arrays bound to
                // the same folder pair.
                val setData = arrayOf(
                    useType, "0", "0", "1",
                    getCurrentFolder().parentId.toString(), getCurrentFolder().id.toString()
                )
                val database = mFileInfoDao.database
                database.execSQL(FileSqlStatements.updateUseTypeSql(), setData)
                val setGroupData = arrayOf("0", "0", getCurrentFolder().parentId.toString(), getCurrentFolder().id.toString())
                mGroupInfoDao.database.execSQL(FileSqlStatements.resetGroupSelectSql(), setGroupData)
                val setSelectState = arrayOf("0", "0", "1", getCurrentFolder().parentId.toString(), getCurrentFolder().id.toString())
                mFileInfoDao.database.execSQL(FileSqlStatements.resetFileSelectSql(), setSelectState)
                // Cleared after all three statements so that no cached entity shows the old use or
                // selection values.
                mDaoSession.clear()
                it.onNext(true)
                it.onComplete()
            } catch (e: Exception) {
                if (it.isDisposed) e.printStackTrace() else it.onError(e)
            }
        }
    }

    private fun syncResultToThumbnailInfo(info: DeviceFileInfo) {
        // Only mediaType 3 is kept in the thumbnail table. An existing thumbnail with the same id
        // gets the new path, otherwise one is inserted. Failures are only printed.
        if (info.mediaType == 3) {
            try {
                val queryThumbnailInfo = mThumbnailInfoDao.queryBuilder()
                    .where(ThumbnailInfoDao.Properties.id.eq(info.id))
                    .unique() as ThumbnailInfo?
                if (queryThumbnailInfo != null) {
                    queryThumbnailInfo.path = info.localPath
                    mThumbnailInfoDao.update(queryThumbnailInfo)
                } else {
                    val thumbnail = ThumbnailInfo().apply {
                        this.id = info.id
                        this.path = info.localPath
                        this.fileName = info.name
                        this.mediaType = info.mediaType
                    }
                    mThumbnailInfoDao.insertOrReplace(thumbnail)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun syncResultToUpdate(info: DeviceFileInfo, newFileId: String) {
        // Rows under parent 2 keep their id and are updated in place, so newFileId is ignored for
        // them. All other rows are deleted and inserted again under newFileId.
        if (info.parentFolderId == 2L) {
            info.isInternal = false
            info.use = 0
            mFileInfoDao.update(info)
        } else {
            mFileInfoDao.delete(info)
            info.id = newFileId
            info.isInternal = false
            info.use = 0
            try {
                mFileInfoDao.insert(info)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (info.parentFolderId == 1L) {
            val currentType = when {
                info.currentFolderId == 4L -> 7L
                info.currentFolderId == 5L -> 8L
                info.currentFolderId == 12L -> 13L
                else -> 9L
            }
            // Parent-1 files update their twin under parent 2, with folders mapped 4 to 7, 5 to 8,
            // 12 to 13 and anything else to 9. For example, "a.jpg" in folder 4 looks up
            // "a.jpg27".
            val oldFileId = info.name + "2" + currentType
            val oldFile = mFileInfoDao.queryBuilder().where(DeviceFileInfoDao.Properties.id.eq(oldFileId)).unique() as DeviceFileInfo?
            if (oldFile != null) {
                oldFile.localPath = info.localPath
                oldFile.isInternal = false
                oldFile.use = 0
                mFileInfoDao.update(oldFile)
            }
        } else if (info.parentFolderId == 2L) {
            // This is the reverse mapping, back to the parent-1 id; unmatched folders map to 6.
            // The twin is re-keyed to newFileId when it differs from the file's own id; otherwise
            // it is updated in place.
            val currentDeviceType = when {
                info.currentFolderId == 7L -> 4L
                info.currentFolderId == 8L -> 5L
                info.currentFolderId == 13L -> 12L
                else -> 6L
            }
            // For example, "b.mp4" in folder 8 looks up "b.mp415". That is the id
            // createNewFileInfo builds for a file whose current folder was 8.
            val oldFileId = info.name + "1" + currentDeviceType
            val oldFile = mFileInfoDao.queryBuilder().where(DeviceFileInfoDao.Properties.id.eq(oldFileId)).unique() as DeviceFileInfo?
            if (oldFile != null) {
                val reKey = newFileId != info.id
                if (reKey) mFileInfoDao.delete(oldFile)
                if (reKey) oldFile.id = newFileId
                oldFile.localPath = info.localPath
                oldFile.isInternal = false
                oldFile.use = 0
                try {
                    if (reKey) mFileInfoDao.insert(oldFile) else mFileInfoDao.update(oldFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun syncFile(): Observable<DeviceFileInfo> {
        // Takes the list from getSelectedFileList with 6 and saves each file through saveToAlbum,
        // emitting each updated file. An error from any single save ends the whole stream.
        return getSelectedFileList(6).flatMap { list ->
            Observable.fromIterable(list)
        }.flatMap { fileInfo ->
            saveToAlbum(fileInfo)
        }
    }
}
