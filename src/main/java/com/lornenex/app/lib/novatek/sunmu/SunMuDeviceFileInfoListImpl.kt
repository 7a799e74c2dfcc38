/*
 * Builds and maintains the file list for a dashcam read through a DeviceAction, storing the
 * results in the folder, group and file DAOs inherited from BaseDeviceFileInfoList. getFileList
 * checks a per-folder load state. On the first read of the SD card folder (id 2), it runs
 * listSdCard, which stops recording, switches the device to playback, fetches its file table and
 * hands it to insert. insert turns each DashcamFile into a DeviceFileInfo with a media type, lock
 * flag, time, group and owning folder, then writes the groups and files in transactions and resets
 * the shared formatter fields and caches. Deletion sends files either to delRemote, which removes
 * them on the device, or to the base class's local delete paths.
 */
package com.lornenex.app.lib.novatek.sunmu

import android.os.Build
import androidx.annotation.RequiresApi
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.config.FileConstants
import com.lornenex.app.lib.device.control.DeviceStateHolder
import com.lornenex.app.lib.device.db.FolderInfoDao
import com.lornenex.app.lib.device.factory.TaskStateManager
import com.lornenex.app.lib.device.factory.DeviceActionFactory
import com.lornenex.app.lib.device.factory.api.DeviceAction
import com.lornenex.app.lib.device.internal.file.BaseDeviceFileInfoList
import com.lornenex.app.lib.device.module.DashcamFile
import com.lornenex.app.lib.device.module.DashcamMode
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.module.GroupInfo
import com.lornenex.app.lib.device.module.RecordState
import com.lornenex.app.lib.device.utils.DeviceCacheManager
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import io.reactivex.rxjava3.core.Observable
import com.lornenex.app.lib.media.utils.ByteFormatter
import com.lordenor.lib.utils.LogManager
import com.lornenex.app.lib.device.utils.SanDeviceUtils
import java.net.SocketTimeoutException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.zip.DataFormatException

class SunMuDeviceFileInfoListImpl constructor(builder: AbNetDelegate.Builder) :
    BaseDeviceFileInfoList(builder) {
    /**
     * Created on first access from the constructor's builder and reused for every later device
     * call made by this class.
     */
    private val mDeviceAction: DeviceAction by lazy {
        DeviceActionFactory.create(builder)
    }

    override fun cancelDeleteFile(): Observable<Boolean> {
        return setCancelDeleteFile()
    }

    override fun getFileList(
        parentFolder: FolderInfo,
        currentFolder: FolderInfo
    ): Observable<List<DeviceFileInfo>> {
        // Marks task code 3 as started for this object before the load state is looked up.
        TaskStateManager.getInstance().start(3, this)
        //检查列表载入状态 若文件列表未载入 先初始化 若已载入 直接读取文件列表
        return mFolderLoadStateImpl.getLoadState(parentFolder.getId())
            .flatMap { it ->
                if (it.getActionState() == 0)
                //文件列表未初始化
                    (if (parentFolder.getId() == 2L) {
                        initSdCardList(parentFolder, currentFolder)
                    } else {
                        initFileToCache(parentFolder, currentFolder)
                    }).flatMap {
                        // Stores state 2 for the parent, which is not 0, so a later call for the
                        // same parent takes the already-loaded branch and skips init.
                        mFolderLoadStateImpl.setLoadState(parentFolder.getId(), 2)
                    }.flatMap {
                        super.getFileList(parentFolder, currentFolder)
                    }
                else
                    super.getFileList(parentFolder, currentFolder).flatMap { list ->
                        mFolderLoadStateImpl.updateActionState(currentFolder.getId(), 2).flatMap {
                            Observable.just(list)
                        }
                    }
            }
    }

    override fun deleteMultiFile(): Observable<List<DeviceFileInfo>> {
        mDelList.clear()
        return getSelectedFileList(1)
            .flatMap { list ->
                getFolderInfoByList(list).flatMap { folderInfo ->
                    if (folderInfo.getParentId() == 2L)
                        delRemote(list)
                    else
                        delToLocal(list)
                }
            }
    }

    override fun deleteMultiInternalFile(): Observable<List<DeviceFileInfo>> {
        // Uses the same selection code 1 as deleteMultiFile, but always passes the files to
        // deleteInternalFile without checking their folder.
        return getSelectedFileList(1)
            .flatMap { list ->
                deleteInternalFile(list)
            }
    }

    override fun delItemInfo(fileInfo: DeviceFileInfo): Observable<List<DeviceFileInfo>> {
        return deleteForNotifyItem(fileInfo)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun delLocalFileAndroidQ(): Observable<DeviceFileInfo> {
        return delLocalAndroidQ()
    }

    override fun delRemote(list: List<DeviceFileInfo>): Observable<List<DeviceFileInfo>> {
        // Deletes the files on the device one at a time by data source, which insert set to the
        // device path, and collects what deleteItem returns for each status code. An exception on
        // any file stops the loop, so later files are not attempted and no list is emitted.
        return createObservableOnSubscribe<List<DeviceFileInfo>> { e ->
            try {
                // Task code 9 brackets the whole loop and is finished on both the success path and
                // the error path.
                TaskStateManager.getInstance().start(9, this)
                val delList = mutableListOf<DeviceFileInfo>()
                list.forEach {
                    val result =
                        mDeviceAction.deleteSdCardFile(it.getDataSource()).getStatus().toInt()
                    delList.addAll(deleteItem(it, result))
                }
                TaskStateManager.getInstance().finish(9, this)
                val msg = "删除任务执行完毕，文件删除成功,执行数量[${delList.size}]"
                LogManager.getInstance(BaseUtils.getContext()).log("I", this, msg)
                e.onNext(delList)
                e.onComplete()
            } catch (ex: Exception) {
                TaskStateManager.getInstance().finish(9, this)
                reportLog(null, ex)
                // The error is delivered only while the subscriber is still attached; after
                // disposal it is just printed.
                if (e.isDisposed)
                    ex.printStackTrace()
                else
                    e.onError(ex)
            }
        }
    }

    private fun getTimeName(fileName: String, createTime: String?): String? {
        var timeName: String? = createTime
        if (fileName.contains("_")) {
            timeName = fileName.split("_")[1].chunked(2).joinToString(":")
        }
        return timeName
    }

    /**
     * Passes listSdCard as the body to sharedListing, keyed by the parent folder.
     */
    override fun initSdCardList(
        parentFolder: FolderInfo,
        currentFolder: FolderInfo
    ): Observable<Unit> = sharedListing(parentFolder) { listSdCard(parentFolder, currentFolder) }

    private fun listSdCard(
        parentFolder: FolderInfo,
        currentFolder: FolderInfo
    ): Observable<Unit> {
        // Created once per listSdCard call and captured by the retry handler below, so the limit
        // counts every retry of insert within this chain.
        var retryCount = 0
        return mDeviceAction.stopLivePreview()
            .flatMap {
                mDeviceAction.getRecTime()
            }
            .flatMap {
                // A recording time of 1 or less waits 2 seconds before the stop command, while a
                // longer recording time stops at once. Both branches then switch the device to
                // playback mode before files are listed.
                if (it <= 1) {
                    Observable.timer(2L, TimeUnit.SECONDS)
                        .flatMap {
                            mDeviceAction.setRecordState(RecordState.STOP)
                        }
                        .flatMap {
                            mDeviceAction.changeMode(DashcamMode.MODE_PLAYBACK)
                        }
                } else {
                    mDeviceAction.setRecordState(RecordState.STOP)
                        .flatMap {
                            mDeviceAction.changeMode(DashcamMode.MODE_PLAYBACK)
                        }
                }

            }
            .flatMap {
                // After the mode change, a 150 ms timer wrapped by start(...) runs before the
                // device is asked for its file table.
                start(
                    Observable.timer(150L, TimeUnit.MILLISECONDS)
                )
                    .flatMap {
                        mDeviceAction.getSdCardFile()
                    }
            }
            .flatMap { dashcamFileDataPackage ->
                initLocalFileList(
                    parentFolder,
                    currentFolder,
                    Build.VERSION.SDK_INT < 29
                ).flatMap { list ->
                    insert(
                        dashcamFileDataPackage.getALLFile(),
                        list
                    )
                        .retryWhen { p1 ->
                            p1.flatMap { e ->
                                if (retryCount++ < 3) {
                                    // Only SocketTimeoutException is retried, after a 2 ms pause.
                                    // retryCount++ < 3 passes for counts 0, 1 and 2, so insert
                                    // runs at most four times. A fourth timeout, or any other
                                    // error, ends the chain.
                                    if (e is SocketTimeoutException) {
                                        Observable.timer(2L, TimeUnit.MILLISECONDS)
                                    } else {
                                        Observable.error(e)
                                    }
                                } else {
                                    Observable.error(e)
                                }
                            }
                        }.doFinally {
                            // Empties the local list whether insert succeeds or fails; a
                            // successful insert has already cleared it too.
                            list.clear()
                        }
                }
            }

    }

    /**
     * Gives other code in the module the same lazily built DeviceAction.
     */
    internal fun getMDeviceAction(): DeviceAction {
        return mDeviceAction
    }

    /**
     * Rebuilds the SD card folder's rows from the device listing. The folder is cleared first,
     * then each file is mapped and given a folder, and finally the groups and files are written
     * and checkData runs on the folder. Any exception, including an unparsable date on API 26 and
     * up, fails the whole run and reports the text of every file.
     */
    internal fun insert(
        files: List<DashcamFile>?,
        fileList: MutableList<DeviceFileInfo>
    ): Observable<Unit> {
        return createObservableOnSubscribe { e ->
            try {
                // Closes task code 8 as soon as insert runs.
                TaskStateManager.getInstance().finish(8, this)
                //清空数据
                val clearData = mFolderInfoDao.queryBuilder()
                    .where(FolderInfoDao.Properties.IdColumn.eq(2L))
                    .unique()
                // clearData is the folder row with id 2; it is cleared before the new rows are
                // built, and its id becomes every file's parent folder id.
                clearCache(clearData)
                val fileInfoList = ArrayList<DeviceFileInfo>()
                val groupInfoList = ArrayList<GroupInfo>()
                // The child folders of the SD card folder, used below to match a file's path to a
                // folder by name.
                val dbFiles = mFolderInfoDao.queryBuilder()
                    .where(FolderInfoDao.Properties.ParentIdColumn.eq(2L))
                    .list()
                // Rows for folder ids 8 and 13 serve as the event and parking targets; either may
                // be null when the row is absent, and the code then falls back to path matching.
                val emergencyFolder = mFolderInfoDao.queryBuilder()
                    .where(FolderInfoDao.Properties.IdColumn.eq(8L))
                    .unique()
                val parkingFolder = mFolderInfoDao.queryBuilder()
                    .where(FolderInfoDao.Properties.IdColumn.eq(13L))
                    .unique()
                // When isDZ is true, file type and folder come from the _E, _P and _T markers in
                // the name; otherwise only the lock flag decides.
                val isDZ = SanDeviceUtils.isSan(DeviceStateHolder.getState())

                // This counter is added to the current time so that groups created in the same
                // millisecond still get distinct, increasing timestamps.
                var timestamp = 0
                for (info in files.orEmpty()) {
                    val file = info.getFile()
                    val value = DeviceFileInfo()
                    value.setParentFolderId(clearData.getId())
                    value.setName(file.getNAME())

                    // Names ending in jpg or png, in any letter case, get media type 3; everything
                    // else gets 2.
                    value.setMediaType(
                        when {
                            file.getNAME().endsWith("jpg", true) -> {
                                3
                            }
                            file.getNAME().endsWith("png", true) -> {
                                3
                            }
                            else -> {
                                2
                            }
                        }
                    )
                    value.setViewType(2)


                    // Only an ATTR of exactly 33 marks the file as locked.
                    value.setIsLocked(if (file.getATTR() == 33) 1 else 0)
                    if (isDZ) {
                        // The markers are checked in order, so a name containing both _E and _P
                        // gets type 1. A _T file gets type 2 only when its device path contains
                        // Parking in any case; otherwise it gets 0.
                        value.setFileType(
                            when {
                                value.getName().contains("_E") -> {
                                    1
                                }
                                value.getName().contains("_P") -> {
                                    2
                                }
                                value.getName().contains("_T") -> {
                                    if (file.getFPATH()
                                            .contains("Parking", true)
                                    ) {
                                        2
                                    } else {
                                        0
                                    }
                                }
                                else -> {
                                    0
                                }
                            }
                        )
                    } else {
                        // Without the markers, locked files get type 1 and all others get 0.
                        value.setFileType(
                            if (value.getIsLocked() == 1)
                                1
                            else
                                0
                        )
                    }

                    value.setLength(file.getSIZE())
                    // The size is formatted in human-readable form with the flag set to true, then
                    // uppercased.
                    value.setStrLength(
                        ByteFormatter.humanReadableBytes(
                            file.getSIZE(),
                            true
                        ).uppercase()
                    )

                    value.setDataSource(file.getFPATH())

                    // Drops the first three characters of the device path and turns backslashes
                    // into slashes. For a path such as X:\Movie\F.MP4 this gives Movie/F.MP4,
                    // which is appended to BASE_URL to form the absolute path.
                    val url =
                        file.getFPATH().substring(3, file.getFPATH().length)
                            .replace("\\", "/")
                    value.setAbsolutePath("${DeviceConstants.BASE_URL}$url")
                    value.setThumbnailPath("")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        // The formatters live in shared fields that persist across the loop and
                        // are set back to null after a successful run, so each run creates them
                        // once.
                        if (mYMDHMSFormat == null) {
                            mYMDHMSFormat = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
                        }
                        // The device time is read as yyyy/MM/dd HH:mm:ss and converted to epoch
                        // milliseconds as UTC; a string in any other form throws and fails the
                        // whole insert.
                        val zonedDateTime =
                            LocalDateTime.parse(file.getTIME(), mYMDHMSFormat)

                        if (mYmdFormat == null) {
                            mYmdFormat = DateTimeFormatter.ofPattern("yyyy/MM/dd")
                        }
                        if (mHMFormat == null) {
                            mHMFormat =
                                DateTimeFormatter.ofPattern(FileConstants.ALBUM_TIME_PATTERN)
                        }

                        value.setTime(
                            if (file.getNAME().contains("B.")) {
                                // B卡 往后推一毫秒
                                zonedDateTime.toInstant(ZoneOffset.UTC).toEpochMilli() + 1
                            } else {
                                zonedDateTime.toInstant(ZoneOffset.UTC)
                                    .toEpochMilli()
                            }
                        )
                        // createTime uses ALBUM_TIME_PATTERN and groupName the date alone, so
                        // every file from one day shares a group name.
                        value.setCreateTime(zonedDateTime.format(mHMFormat))
                        value.setGroupName(zonedDateTime.format(mYmdFormat))
                    } else {
                        // Below API 26, new SimpleDateFormat instances are built for each file and
                        // parse in the default time zone.
                        val timeFormat = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss",
                            Locale.getDefault()
                        )
                        val dayFormat = SimpleDateFormat(
                            "yyyy/MM/dd",
                            Locale.getDefault()
                        )
                        val createTimeFormat = SimpleDateFormat(
                            FileConstants.ALBUM_TIME_PATTERN,
                            Locale.getDefault()
                        )
                        // A parse failure here is only printed: this file's time, createTime and
                        // groupName stay unset, and the loop goes on.
                        try {
                            val parsedTime = timeFormat.parse(file.getTIME())!!
                            value.setTime(if (file.getNAME().contains("B.")) {
                                // B卡 往后推一毫秒
                                parsedTime.time + 1
                            } else {
                                parsedTime.time
                            })
                            value.setCreateTime(createTimeFormat.format(parsedTime))
                            value.setGroupName(dayFormat.format(parsedTime))

                        } catch (e1: ParseException) {
                            e1.printStackTrace()
                        }
                    }

                    //设置下所属文件夹id
                    var currentId: Long = 0
                    // currentId records only the type-based choice. It stays 0 when the matching
                    // folder row is missing, for example for a _P file when folder 13 is absent.
                    if (isDZ) {
                        when {
                            value.getName().contains("_E") && emergencyFolder != null -> {
                                currentId = emergencyFolder.getId()
                                value.setCurrentFolderId(currentId)
                            }
                            value.getName().contains("_P") || (value.getName()
                                .contains("_T") && file.getFPATH()
                                .contains("Parking", true)) -> {
                                if (parkingFolder != null) {
                                    currentId = parkingFolder.getId()
                                    value.setCurrentFolderId(currentId)
                                }
                            }
                        }
                    } else {
                        if (value.getIsLocked() == 1 && emergencyFolder != null) {
                            currentId = emergencyFolder.getId()
                            value.setCurrentFolderId(currentId)
                        }
                    }
                    // In the path fallback, the first child folder whose name occurs anywhere in
                    // the url, ignoring case, wins; a folder named Movie matches Movie/F.MP4.
                    if (currentId == 0L) {
                        //不匹配类型时 按路径匹配文件夹
                        for (dbFile in dbFiles) {
                            if (url.indexOf(dbFile.getFolderName(), 0, true) >= 0) {
                                value.setCurrentFolderId(dbFile.getId())
                                break
                            }
                        }
                    }

                    // This checks the stored folder id rather than currentId, so a path match
                    // counts. The last resort picks a default folder by id and media type. Images
                    // go to folder 9, queried with media type 2. Other files use media type 1,
                    // with folder 8 for _E, folder 13 for _P or a parking _T, and 7 otherwise when
                    // isDZ is set; without isDZ they go to 8 if locked and 7 if not.
                    if (value.getCurrentFolderId() == 0L) {
                        //仍无所属文件夹时 按类型归属默认文件夹
                        val (id, mediaType) = when {
                            value.getName().endsWith("jpg", true) -> {
                                Pair(9L, 2)
                            }
                            value.getName().endsWith("png", true) -> {
                                Pair(9L, 2)
                            }
                            else -> {
                                Pair(
                                    when {
                                        isDZ && value.getName().contains("_E") -> {
                                            8L
                                        }
                                        isDZ && value.getName().contains("_P") -> {
                                            13L
                                        }
                                        isDZ && value.getName()
                                            .contains("_T") && file.getFPATH()
                                            .contains("Parking", true) -> {
                                            13L
                                        }
                                        isDZ -> {
                                            //其他
                                            7L
                                        }
                                        else -> {

                                            if (value.getIsLocked() == 1) {
                                                8L
                                            } else {
                                                7L
                                            }
                                        }
                                    }, 1
                                )
                            }
                        }

                        // The query must match both the id and the media type chosen above.
                        value.setCurrentFolderId(
                            mFolderInfoDao.queryBuilder()
                                .where(
                                    FolderInfoDao.Properties.MediaTypeColumn.eq(mediaType),
                                    FolderInfoDao.Properties.IdColumn.eq(id)
                                )
                                .unique()
                                .getId()
                        )
                    }
                    var localPath: String? = null
                    // Finds an entry equal to value in the local list, as DeviceFileInfo's equals
                    // defines it, and copies its local path; with no match the local path stays
                    // null.
                    val index = fileList.indexOf(value)
                    if (index >= 0) {
                        localPath = fileList[index].getLocalPath()
                    }
                    value.setLocalPath(localPath)
                    //分组信息
                    val fileGroup = GroupInfo(
                        value.getGroupName(),
                        value.getParentFolderId(),
                        value.getCurrentFolderId()
                    )
                    // Groups are keyed by day name, parent and current folder, and only the first
                    // file of each key adds a group. Three new keys seen in the same millisecond t
                    // get timestamps t+1, t+2 and t+3.
                    if (!groupInfoList.contains(fileGroup)) {
                        timestamp++
                        fileGroup.setTimestamp(System.currentTimeMillis() + timestamp)
                        groupInfoList.add(fileGroup)
                    }
                    // The id joins the name, parent id and current folder id: F.MP4 in folder 7
                    // under parent 2 gives F.MP427. insertOrReplaceInTx then overwrites any stored
                    // row with the same id.
                    value.setId(file.getNAME() + value.getParentFolderId() + value.getCurrentFolderId())
                    fileInfoList.add(value)
                }

                // Insert failures here are printed and then passed on, so the run fails.
                try {
                    mGroupInfoDao.insertOrReplaceInTx(groupInfoList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }

                try {
                    mFileInfoDao.insertOrReplaceInTx(fileInfoList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
                // Resets the shared formatter fields and empties every list, including the
                // caller's, then detaches cached entities from both DAOs and clears the device
                // cache before checkData runs on the SD card folder.
                mYMDHMSFormat = null
                mYmdFormat = null
                mHMFormat = null
                fileInfoList.clear()
                groupInfoList.clear()
                fileList.clear()
                mFileInfoDao.detachAll()
                mGroupInfoDao.detachAll()
                DeviceCacheManager.getInstance(mContext).getCache().clear()
                checkData(clearData)
                e.onNext(Unit)
                e.onComplete()
            } catch (ex: Exception) {
                val fileBuilder = StringBuilder()
                // The joined result is not kept: each file's text and a comma are appended to the
                // builder that reportLog receives.
                files?.joinToString {
                    fileBuilder.append(it.getFile().toString())
                        .append(",")
                }
                reportLog(fileBuilder, ex)
                e.onError(ex)
            }
        }
    }

    companion object {
        private const val FILE_TYPE_EVENT = "_E"
        private const val FILE_TYPE_PARKING = "_P"
        private const val FILE_TYPE_T = "_T"
        private const val TAG = "FileInfoListImpl"
    }
}
