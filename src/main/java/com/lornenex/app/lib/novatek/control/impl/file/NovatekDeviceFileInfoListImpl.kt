/*
 * Lists, caches and deletes dashcam files, where folder id 2 is the device's SD card and other
 * folders are local. getFileList checks a folder's load state. On a first load it either pulls the
 * SD card listing from the camera or caches local files. It then marks the folder as loaded and
 * lets the base class read the rows back from the database. For card listings, listSdCard raises
 * the network timeouts, puts the camera into playback mode and fetches the card's files; insert
 * then turns them into file and group rows, picks each file's subfolder and writes them in
 * transactions. The formatter fields used by insert are created lazily during one run and nulled
 * at its end.
 */
package com.lornenex.app.lib.novatek.control.impl.file

import android.os.Build
import androidx.annotation.RequiresApi
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.config.FileConstants
import com.lornenex.app.lib.device.control.DeviceInfoImpl
import com.lornenex.app.lib.device.control.DeviceStateHolder
import com.lornenex.app.lib.device.control.api.IDeviceInfo
import com.lornenex.app.lib.device.db.FolderInfoDao
import com.lornenex.app.lib.device.factory.DeviceActionFactory
import com.lornenex.app.lib.device.factory.TaskStateManager
import com.lornenex.app.lib.device.factory.api.DeviceAction
import com.lornenex.app.lib.device.internal.file.BaseFileInfoListImpl
import com.lornenex.app.lib.device.module.DashcamFile
import com.lornenex.app.lib.device.module.DashcamMode
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.module.GroupInfo
import com.lornenex.app.lib.device.module.RecordState
import com.lornenex.app.lib.device.utils.DeviceCacheManager
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.net.NetTimeoutManager
import com.lordenor.lib.utils.BaseUtils
import io.reactivex.rxjava3.core.Observable
import com.lordenor.lib.utils.LogManager
import com.lornenex.app.lib.device.utils.SanDeviceUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.zip.DataFormatException

/**
 * Every device call goes through the two lazily built helpers below, both made from the same
 * builder passed to the base class.
 */
class NovatekDeviceFileInfoListImpl (builder: AbNetDelegate.Builder): BaseFileInfoListImpl(builder) {

    /**
     * Built on first use; listSdCard uses it only to ask whether a command code is supported.
     */
    private val mDeviceInfoImpl: IDeviceInfo by lazy { DeviceInfoImpl(builder) }
    /**
     * Sends the camera commands used here: card deletion, preview stop, record state, mode change
     * and card listing.
     */
    val mDeviceAction: DeviceAction by lazy { DeviceActionFactory.create(builder) }


    override fun cancelDeleteFile(): Observable<Boolean> {
        return setCancelDeleteFile()
    }

    override fun delItemInfo(fileInfo: DeviceFileInfo): Observable<List<DeviceFileInfo>> {
        return deleteForNotifyItem(fileInfo)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun delLocalFileAndroidQ(): Observable<DeviceFileInfo> {
        return delLocalAndroidQ()
    }

    /**
     * mDelList is emptied first so that only this run's deletions are tracked. Selected files are
     * then split by the parent of their folder: a parent id of 2 means the files live on the SD
     * card and are deleted on the camera; any other parent deletes local copies.
     */
    override fun deleteMultiFile(): Observable<List<DeviceFileInfo>> {
        mDelList.clear()
        val observable = getSelectedFileList(1).flatMap {
            getFolderInfoByList(it).flatMap {folderInfo ->
                if (folderInfo.parentId == 2L) {
                    delRemote(it)
                } else {
                    delToLocal(it)
                }
            }
        }
        return observable
    }

    /**
     * Internal files skip the folder lookup and go straight to deleteInternalFile with the same
     * selection.
     */
    override fun deleteMultiInternalFile(): Observable<List<DeviceFileInfo>> {
       return getSelectedFileList(1).flatMap {
            deleteInternalFile(it)
        }
    }

    /**
     * Deletes files one by one on the card and collects whatever deleteItem returns for each
     * camera status. Task state 9 is started before the loop and finished on both the success and
     * the error path, so it never stays open. An exception on any file stops the loop, and the
     * list gathered so far is not emitted.
     */
    override fun delRemote(list: List<DeviceFileInfo>): Observable<MutableList<DeviceFileInfo>> {
        return createObservableOnSubscribe {
            try {
                TaskStateManager.getInstance().start(9, this@NovatekDeviceFileInfoListImpl)
                val delList: MutableList<DeviceFileInfo> = ArrayList()
                for (fileInfo in list) {
                    val commonInfo = mDeviceAction.deleteSdCardFile(fileInfo.dataSource)
                    delList.addAll(deleteItem(fileInfo, commonInfo.status.toInt()))
                }
                TaskStateManager.getInstance().finish(9, this@NovatekDeviceFileInfoListImpl)
                LogManager.getInstance(BaseUtils.getContext()).log(
                    "I",
                    this@NovatekDeviceFileInfoListImpl,
                    "删除任务执行完毕，文件删除成功,执行数量[${delList.size}]"
                )
                // The collected list is emitted once, after every file has been tried.
                it.onNext(delList)
                it.onComplete()
            } catch (e: Exception) {
                TaskStateManager.getInstance().finish(9, this@NovatekDeviceFileInfoListImpl)
                // Reported without a payload; only the exception is logged.
                reportLog(null, e)
                // An error is only pushed to a subscriber that is still attached; otherwise it is
                // just printed.
                if (it.isDisposed) {
                    e.printStackTrace()
                } else {
                    it.onError(e)
                }
            }
        }
    }

    override fun getFileList(
        parentFolder: FolderInfo,
        currentFolder: FolderInfo
    ): Observable<List<DeviceFileInfo>> {
        // Task 3 is marked as started when this method is called, before anyone subscribes to the
        // returned stream.
        TaskStateManager.getInstance().start(3,this)
        // An actionState of 0 triggers a full load. Any other value reads the cached rows straight
        // from the database.
        return mFolderLoadStateImpl.getLoadState(parentFolder.id).flatMap {folderLoadState->
            if (folderLoadState.actionState == 0) {
                if (parentFolder.id == 2L) {
                    // The SD card root (id 2) is filled from the camera; other roots are filled
                    // from local storage.
                    initSdCardList(parentFolder, currentFolder)
                } else {
                    initFileToCache(parentFolder, currentFolder)//初始本地的文件缓存到DB
                }.flatMap {
                    // Setting the parent's state to 2 makes the next call take the cached branch
                    // instead of reloading.
                    mFolderLoadStateImpl.updateActionState(parentFolder.id, 2)
                }.flatMap {
                    super.getFileList(parentFolder, currentFolder)
                }
            } else {
                // On the cached path, the current folder is also marked 2, and the list read
                // earlier is re-emitted after that update.
                super.getFileList(parentFolder, currentFolder).flatMap {dfl->
                    mFolderLoadStateImpl.setActionState(currentFolder.id, 2).flatMap { Observable.just(dfl)  }
                }
            }
        }
    }

    /**
     * The card listing is passed to sharedListing together with the parent folder rather than
     * being subscribed to directly.
     */
    override fun initSdCardList(
        parentFolder: FolderInfo,
        currentFolder: FolderInfo
    ): Observable<Unit> = sharedListing(parentFolder) { listSdCard(parentFolder, currentFolder) }

    private fun listSdCard(
        parentFolder: FolderInfo,
        currentFolder: FolderInfo
    ): Observable<Unit> {
        // One counter is shared by all resubscriptions of the retryWhen below, so the retry limit
        // covers the whole call.
        var retryCount = 0
        val connectTime: Long = CONNECT_TIME_OUT
        val callTimeout: Long = CONNECT_TIME_OUT
        val readTimeout: Long = CONNECT_TIME_OUT
        // All three timeouts are set to CONNECT_TIME_OUT (180) for the long card listing. They are
        // reset in both doFinally blocks.
        NetTimeoutManager.setTimeout(connectTime, callTimeout, readTimeout)
        // Command 2223 is only sent when the camera reports support for it. Otherwise an empty
        // CommonInfo keeps the chain going.
        return mDeviceInfoImpl.checkCommandSupport("2223").flatMap {
            if (it){
                mDeviceAction.deviceSetting(
                    "2223",
                    "1", ""
                )
            } else Observable.just(CommonInfo())

        }.flatMap {
            // The camera has to leave live preview, stop recording and switch to playback before
            // its card can be listed.
            mDeviceAction.stopLivePreview()
        }.flatMap {
            mDeviceAction.getRecTime()
        }.flatMap {recTime->
            if (recTime <= 1) {
                // A recording time of 1 or less gets a 2 second wait before the stop. For example,
                // 0 waits 2 s, while 5 stops at once.
                Observable.timer(2, TimeUnit.SECONDS).flatMap {
                    mDeviceAction.setRecordState(RecordState.STOP)
                }.flatMap {
                    mDeviceAction.changeMode(DashcamMode.MODE_PLAYBACK)
                }
            } else{
                mDeviceAction.setRecordState(RecordState.STOP).flatMap {
                    mDeviceAction.changeMode(DashcamMode.MODE_PLAYBACK)
                }
            }
        }.flatMap {
            // The listing request is sent 150 ms after the mode change, wrapped in start().
            start(Observable.timer(150, TimeUnit.MILLISECONDS)).flatMap {
                mDeviceAction.getSdCardFile()
            }
        }.flatMap { dfdp ->
            initLocalFileList(
                parentFolder,
                currentFolder,
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            )
                .flatMap { fileInfoList ->
                    insert(dfdp.allFile,fileInfoList)
                        .retryWhen {
                            // Only socket timeouts and connection errors are retried, 2 ms later.
                            // With the post-increment, counts 0, 1 and 2 retry and the fourth
                            // failure is passed on. Only insert is resubscribed; the camera
                            // commands are not repeated.
                            it.flatMap {
                                if (retryCount++ < 3) {//重试三次
                                    if (it is SocketTimeoutException || it is ConnectException) {//连接错误时重试
                                        Observable.timer(2, TimeUnit.MILLISECONDS)
                                    } else {
                                        Observable.error(it)
                                    }
                                } else {
                                    Observable.error(it)
                                }
                            }
                        }
                        .doFinally {
                            // The inner cleanup runs once insert ends. It restores the timeouts
                            // and drops the local list, which insert also clears on success.
                            NetTimeoutManager.resetTimeout()//初始化网络超时时间
                            fileInfoList.clear()
                        }
                }
        }.doFinally {
            // The outer reset also covers failures that happen before insert is reached, such as a
            // failed mode change.
            NetTimeoutManager.resetTimeout()
        }
    }

    companion object{
        /**
         * Applied to the connect, call and read timeouts alike during card listing.
         */
        private const val CONNECT_TIME_OUT = 3 * 60L
        private const val TAG = "FileInfoListImpl"
        /**
         * These markers decide the event and parking folders and the file type, but only on
         * devices where isSan is true.
         */
        private const val FILE_TYPE_PARKING = "_P"
        private const val FILE_TYPE_EVENT = "_E"
        private const val FILE_TYPE_T = "_T"
    }


    /**
     * 依据文件解析出开车或者停车类型
     * 依据日期分组
     *
     */
    fun insert(
        list: List<DashcamFile>?,
        fileInfoList: MutableList<DeviceFileInfo>
    ): Observable<Unit> {
        // The old cache of the card root is cleared before rebuilding, so the database ends up
        // holding only this listing.
        return createObservableOnSubscribe{
            try {
                // Task 8 is finished as soon as insert starts running, not after the write.
                TaskStateManager.getInstance().finish(
                    8,
                    this@NovatekDeviceFileInfoListImpl
                )

                val parentFolder = mFolderInfoDao.queryBuilder()
                    .where(FolderInfoDao.Properties.IdColumn.eq(2L)).unique()
                clearCache(parentFolder)
                // These children of folder 2 are used later to match a file's path to a subfolder.
                val parentFolderList = mFolderInfoDao.queryBuilder()
                    .where(FolderInfoDao.Properties.ParentIdColumn.eq(2L)
                    ).list()
                // Folders 8 and 13 may be absent. The event and parking rules below then fall back
                // to path matching.
                val eventFolderInfo = mFolderInfoDao.queryBuilder()
                    .where(FolderInfoDao.Properties.IdColumn.eq(8L)).unique()
                val parkingFolderInfo = mFolderInfoDao.queryBuilder()
                    .where(FolderInfoDao.Properties.IdColumn.eq(13L)).unique()
                // isSan picks between name-marker rules and the plain lock rule for the type and
                // folder of each file.
                val isSan = SanDeviceUtils.isSan(DeviceStateHolder.getState())
                val fileInfoSqlList: MutableList<DeviceFileInfo> = ArrayList()
                val groupInfoList: MutableList<GroupInfo> = ArrayList()
                if(list != null){
                    var hBackGround = 0// small offset keeps group timestamps distinct
                    for (bean in list){
                        val fInfo = bean.file
                        //重数据库获取SD卡的文件夹ID
                        val dfi = DeviceFileInfo()
                        dfi.parentFolderId = parentFolder.id
                        dfi.name = fInfo.name
                        // A case-insensitive jpg or png suffix gives mediaType 3, and every other
                        // file gets 2. For example, F.JPG gives 3 and F.MP4 gives 2.
                        dfi.mediaType = if(fInfo.name.endsWith("jpg",true) || fInfo.name.endsWith("png",true) ){
                            3
                        }else 2
                        dfi.viewType = 2
                        // The lock flag is set by any capital E anywhere in the name, not only by
                        // the _E marker.
                        dfi.isLocked = if(fInfo.name.contains("E")) 1 else 0
                        // Because && binds tighter than ||, _P alone yields 2, while _T yields 2
                        // only when the path contains Parking (any case). _E yields 1 and takes
                        // precedence; anything else yields 0. Without isSan, the type simply
                        // mirrors the lock flag.
                        dfi.fileType = if (isSan) {
                            if (dfi.name.contains(FILE_TYPE_EVENT)) 1 else if (dfi.name.contains(
                                    FILE_TYPE_PARKING
                                ) || (dfi.name.contains(
                                    FILE_TYPE_T
                                )) && fInfo.fpath.contains("Parking", true)
                            ) 2 else 0
                        } else{
                            if(dfi.isLocked == 1)1
                            else 0
                        }
                        dfi.length = fInfo.size.toLong()
                        // The size text is upper-cased with Locale.ROOT, so it does not depend on
                        // the user's locale.
                        dfi.strLength = android.text.format.Formatter.formatFileSize(mContext, fInfo.size.toLong())
                            .uppercase(Locale.ROOT)
                        dfi.dataSource = fInfo.fpath
                        // The first three characters of the device path are dropped and
                        // backslashes become slashes. For example, A:\DIR\F.MP4 becomes DIR/F.MP4,
                        // which is then appended to BASE_URL.
                        val relativePath =
                            fInfo.fpath.substring(3, fInfo.fpath.length)
                                .replace("\\", "/")
                        dfi.absolutePath =
                            DeviceConstants.BASE_URL + relativePath

                        //视频封面
                        dfi.thumbnailPath = ""
                        // A name with six digit runs shaped YYYYMMDDhhmmss is rewritten as
                        // yyyy/MM/dd HH:mm:ss. The leading \D* and trailing .* make the whole name
                        // collapse to exactly those 19 characters. Names without such digits are
                        // left unchanged.
                        var timestampStr: String = dfi.name
                            .replace("\\D*(\\d{4})\\D?(\\d{2})\\D?(\\d{2})\\D?(\\d{2})\\D?(\\d{2})\\D?(\\d{2}).*".toRegex(),
                                "$1/$2/$3 $4:$5:$6"
                            )
                        // The same pattern also matches the slashed form, because \D? accepts one
                        // separator. A miss therefore means the name had no timestamp at all.
                        val pattern: Pattern = Pattern.compile("\\D*(\\d{4})\\D?(\\d{2})\\D?(\\d{2})\\D?(\\d{2})\\D?(\\d{2})\\D?(\\d{2}).*")
                        val matcher: Matcher = pattern.matcher(timestampStr)
                        if (matcher.find()) {
                            timestampStr = timestampStr.substring(matcher.start(), matcher.end())
                        } else{
                            // fall back to the time reported by the device
                            timestampStr = fInfo.time
                        }

                        // Only the fallback text can run past 19 characters. It is cut to 19
                        // characters starting four before the first slash, and any out-of-range
                        // cut is ignored, leaving the text as it was.
                        if(timestampStr.length > 19){
                            //删除之前的字符
                            try {
                                var start = -1
                                for(i in timestampStr.indices){
                                    val current = timestampStr[i]
                                    if(current == '/'){
                                        start = i-4
                                        break
                                    }
                                }
                                if(start >= 0){
                                    timestampStr = timestampStr.substring(start,start+19)
                                }
                            } catch (e: Exception) {
                            }

                        }
                        //date 类型 yyyy/MM/dd HH:mm:ss
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The formatters are built once per insert and reused for every file;
                            // insert nulls them again at the end.
                            if(mYMDHMSFormat == null){
                                mYMDHMSFormat = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
                            }
                            // A parse failure here is not caught locally, so it ends the whole
                            // insert through the outer catch.
                            val parse = LocalDateTime.parse(timestampStr, mYMDHMSFormat)
                            if(mYmdFormat == null){
                                mYmdFormat = DateTimeFormatter.ofPattern("yyyy/MM/dd")
                            }
                            if(mHMFormat == null){
                                mHMFormat = DateTimeFormatter.ofPattern(FileConstants.ALBUM_TIME_PATTERN)
                            }

                            // The parsed time is read as UTC. The pre-O branch below instead
                            // parses in the device's default time zone.
                            dfi.time = parse.toInstant(ZoneOffset.UTC).toEpochMilli()
                            dfi.createTime = parse.format(mHMFormat)
                            dfi.groupName = parse.format(mYmdFormat) // 设置分组标题的显示
                        } else {
                            val ymdhms: DateFormat = SimpleDateFormat(
                                "yyyy/MM/dd HH:mm:ss", Locale.getDefault()
                            )
                            val ymd: DateFormat = SimpleDateFormat(
                                "yyyy/MM/dd", Locale.getDefault()
                            )
                            val hm: DateFormat = SimpleDateFormat(
                                FileConstants.ALBUM_TIME_PATTERN, Locale.getDefault()
                            )
                            // On older systems a bad timestamp is only printed. That file keeps
                            // its unset time and group name, and the loop continues.
                            try {
                                val parse = ymdhms.parse(timestampStr)!!
                                dfi.time = parse.time
                                dfi.createTime = hm.format(parse)
                                dfi.groupName = ymd.format(parse)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                        }
                        // Only the first match of A, B or C (any case) adds 3, 2 or 1 ms. For
                        // example, x_TA.MP4 ends up 3 ms later than the parsed time.
                        if (dfi.name.contains("A", true)) {//TA.MP4
                            dfi.time = dfi.time + 3
                        } else if (dfi.name.contains("B", true)) {//TB.MP4
                            dfi.time = dfi.time + 2
                        } else if (dfi.name.contains("C", true)) {//TC.MP4
                            dfi.time = dfi.time + 1
                        }

                        //过滤文件夹
                        val folderFlag = if (isSan) {
                            // The flag is 1 when the file was placed in the event or parking
                            // folder. A missing folder yields 0 and leaves the file for path
                            // matching.
                            if (dfi.name.contains(FILE_TYPE_EVENT) && eventFolderInfo != null) {
                                dfi.currentFolderId = eventFolderInfo.id
                                1
                            } else if ((dfi.name.contains(FILE_TYPE_PARKING)) || (dfi.name.contains(FILE_TYPE_T)) && (fInfo.fpath.contains(
                                    "Parking",
                                    true
                                ))
                            ) {
                                if(parkingFolderInfo == null)0 else {
                                    dfi.currentFolderId = parkingFolderInfo.id
                                    1
                                }
                            }else 0

                        } else{
                            if(dfi.isLocked == 1 && eventFolderInfo != null){
                                dfi.currentFolderId = eventFolderInfo.id
                                1
                            }else 0
                        }
                        // The first child folder of folder 2 whose name appears anywhere in the
                        // relative path, ignoring case, wins.
                        if(folderFlag == 0){
                            for (folderInfo in parentFolderList) {
                                if (relativePath.indexOf(folderInfo.folderName, 0, true) >= 0) {//包含文件夹信息
                                    dfi.currentFolderId = folderInfo.id
                                    break
                                }
                            }
                        }

                        // As a last resort, a folder is queried by a type code (2 for images, 1
                        // otherwise) and a fixed id: 9 for images, else 8, 13 or 7 by the same
                        // event and parking rules. This code numbering differs from
                        // dfi.mediaType's.
                        if(dfi.currentFolderId == 0L){// 未找到 文件类型的文件夹
                            val mt = if (dfi.name.endsWith("jpg",true) || dfi.name.endsWith("png",true) ) {
                                2
                            } else 1
                            dfi.currentFolderId = mFolderInfoDao.queryBuilder().where(
                                FolderInfoDao.Properties.MediaTypeColumn.eq(mt),
                                FolderInfoDao.Properties.IdColumn.eq(
                                    if(dfi.mediaType == 3)
                                        9L
                                    else if(isSan){
                                        if(dfi.name.contains(FILE_TYPE_EVENT)){
                                            8L
                                        }else if(dfi.name.contains(FILE_TYPE_PARKING) || (dfi.name.contains(FILE_TYPE_T)) && (fInfo.fpath.contains("Parking",true))){
                                            13L
                                        }else{
                                            7L
                                        }
                                    } else if(dfi.isLocked == 1){
                                        8L
                                    }else{
                                        7L
                                    })
                            ).unique().id
                        }

                        // The match relies on DeviceFileInfo's equality. It carries over the
                        // localPath of a local copy listed earlier, or null when there is none.
                        val index = fileInfoList.indexOf(dfi)
                        dfi.localPath = if(index >= 0){
                            fileInfoList[index].localPath
                        }else null

                        // Each distinct group is stored once. Only its first occurrence gets a
                        // timestamp, the current time plus a running count.
                        val gi = GroupInfo(dfi.groupName, dfi.parentFolderId, dfi.currentFolderId)
                        if(!groupInfoList.contains(gi)){
                            gi.timestamp = System.currentTimeMillis()+(++hBackGround)
                            groupInfoList.add(gi)
                        }
                        // The id is plain string concatenation. For example, F.MP4 with parent 2
                        // and folder 7 gives F.MP427.
                        dfi.id =(fInfo.name + dfi.parentFolderId + dfi.currentFolderId)
                        fileInfoSqlList.add(dfi)
                    }
                }
                // Group write failures are only printed. A failed file write is rethrown, so the
                // stream ends in an error.
                try {
                    mGroupInfoDao.insertOrReplaceInTx(groupInfoList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    mFileInfoDao.insertOrReplaceInTx(fileInfoSqlList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
                //释放内存

                mYMDHMSFormat = null
                mYmdFormat = null
                mHMFormat = null
                // Clearing the lists, detaching both DAOs and emptying the device file cache means
                // later reads come from the freshly written rows.
                fileInfoSqlList.clear()
                groupInfoList.clear()
                fileInfoList.clear()
                mFileInfoDao.detachAll()
                mGroupInfoDao.detachAll()
                DeviceCacheManager.getInstance(mContext).cachedFiles().clear()

                // checkData runs on the card root only after both writes, and only then is Unit
                // emitted.
                checkData(parentFolder)
                it.onNext(Unit)
                it.onComplete()
            } catch (e: Exception) {
                e.printStackTrace()
                // joinToString is used only for its lambda, which appends each file's text and a
                // comma. That dump is sent with the exception before the error is emitted.
                val stringBuild = StringBuilder()
                list?.joinToString { info ->
                    stringBuild.append(info.file.toString()).append(",")
                }
                reportLog(stringBuild, e)
                it.onError(e)
            }
        }
    }
}
