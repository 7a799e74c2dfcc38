/*
 * Implements the device interface by forwarding most calls to lazily built helpers that all share
 * mBuilder: file, album and sync work go to the file manager, downloads to the download helper,
 * and device and connection lookups to their own helpers. Two methods add logic of their own.
 * checkNetwork runs one ping on a single-thread executor and turns its exit code into an
 * Observable that emits true or fails with NetException. getFileList first reads a per-folder load
 * state. The first time, it fills the cache before listing; on later calls, it resets the state
 * after listing.
 */
package com.lornenex.app.lib.device.manager

import com.lornenex.app.lib.device.control.ConnectInfoImpl
import com.lornenex.app.lib.device.control.DeviceInfoImpl
import com.lornenex.app.lib.device.control.FolderLoadStateImpl
import com.lornenex.app.lib.device.control.api.ConnectInfo
import com.lornenex.app.lib.device.control.api.DeviceInfoApi
import com.lornenex.app.lib.device.control.api.FolderLoadStateApi
import com.lornenex.app.lib.device.exception.NetException
import com.lornenex.app.lib.device.internal.download.DownloadInfoApi
import com.lornenex.app.lib.device.internal.download.DownloadInfoImpl
import com.lornenex.app.lib.device.internal.download.DownloadListener
import com.lornenex.app.lib.device.internal.file.DeviceFileManager
import com.lornenex.app.lib.device.internal.file.DeviceFileManagerImpl
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.DeviceInfo
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.module.PreviewMediaInfo
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 行车记录仪基础接口
 */
abstract class BaseDeviceManager(val mBuilder: AbNetDelegate.Builder) :
    IDeviceManager {

    /**
     * Each helper is built on first access by Kotlin's lazy delegate, which is synchronized by
     * default, and all of them receive the same mBuilder, so a helper that is never used is never
     * created.
     */
    private val mDownloadInfo: DownloadInfoApi by lazy { DownloadInfoImpl(mBuilder) }
    private val mDeviceInfoImpl: DeviceInfoApi by lazy { DeviceInfoImpl(mBuilder) }
    val mConnectInfoImpl: ConnectInfo by lazy { ConnectInfoImpl(mBuilder) }
    internal val mFileInfo: DeviceFileManager by lazy { DeviceFileManagerImpl(mBuilder) }
    internal val mFolderLoadStateImpl: FolderLoadStateApi by lazy { FolderLoadStateImpl(mBuilder) }

    /**
     * One worker thread, so concurrent checkNetwork calls queue their pings and run them one after
     * another.
     */
    private val mNetExecutorService: ExecutorService = Executors.newFixedThreadPool(1)
    private var mProcess: Process? = null
    private var mTaskResult = -1

    override fun addFileListToTask(
        fileInfoList: List<DeviceFileInfo>?,
        useType: Int
    ): Observable<Unit> {
        // The cast to MutableList succeeds for any list at runtime because both types are
        // java.util.List on the JVM, and a null list passes through as null.
        return mFileInfo.addFileListToTask(fileInfoList as MutableList<DeviceFileInfo>?, useType)
    }

    override fun addFileToTask(fileInfo: DeviceFileInfo): Observable<DeviceFileInfo> {
        return mFileInfo.addFileToTask(fileInfo)
    }

    override fun checkNetwork(): Observable<Boolean> {
        // The emitter runs on the io scheduler and results arrive on the Android main thread; the
        // stream fails with a TimeoutException if no item arrives within 3 seconds of subscribing.
        return createObservableOnSubscribe(ObservableOnSubscribe {
            try {
                // These locals are captured by the executor task, which writes the ping's process
                // and exit code into them.
                var mTaskResult = -1
                var mProcess: Process? = null
                if (!it.isDisposed) {
                    // Counted down only when the ping finishes without an exception; if exec
                    // throws IOException, the latch stays at 1 and the wait below runs its full 6
                    // seconds.
                    val lock = CountDownLatch(1)
                    mNetExecutorService.execute {
                        mProcess = null
                        try {
                            mProcess = Runtime.getRuntime()
                                .exec("ping -c 1 -w 6 www.netcheck.example")
                            // waitFor returns the ping's exit code: 0 when a reply came back,
                            // non-zero otherwise; a null process leaves -1.
                            mTaskResult = mProcess?.waitFor() ?: -1
                            mProcess?.destroy()
                            lock.countDown()
                        } catch (e: IOException) {
                        } catch (e: InterruptedException) {
                        }
                    }
                    try {
                        // Waits at most 6 seconds, and a timeout's false result is ignored; the
                        // outcome is decided from mTaskResult and the process state instead.
                        lock.await(6, TimeUnit.SECONDS)
                    } catch (e: InterruptedException) {
                    }

                    // exitValue() throws while the ping is still running
                    var isFinish = true
                    try {
                        mProcess?.exitValue()
                    } catch (e: IllegalThreadStateException) {
                        isFinish = false
                    }

                    // A ping still running after the wait is killed here so it does not outlive
                    // this check.
                    if (!isFinish) {
                        mProcess?.destroy()
                    }
                    mProcess = null
                    // Worked cases: exit code 0 emits true, then completes; exit code 1 (no
                    // reply), or the -1 left by a failed exec or an unfinished ping, throws
                    // NetException, which the catch below passes to onError.
                    if (mTaskResult != 0) {
                        throw NetException("网络异常")
                    }
                    it.onNext(true)
                    it.onComplete()
                }
            } catch (e: Exception) {
                // Once it.isDisposed is true, the exception is only printed and not passed to onError.
                if (it.isDisposed) {
                    e.printStackTrace()
                } else {
                    it.onError(e)
                }
            }
        })
    }

    override fun createNewFileInfo(
        fileInfo: DeviceFileInfo,
        name: String,
        path: String
    ): Observable<DeviceFileInfo> {
        return mFileInfo.createNewFileInfo(fileInfo, name, path)
    }

    /**
     * Returns directly, unlike the other connection lookups, which return an Observable.
     */
    override fun getConnectInfo(): DeviceConnectInfo {
        return mConnectInfoImpl.getConnectInfo()
    }

    override fun getConnectInfoBySsid(ssid: String): Observable<DeviceConnectInfo> {
        return mConnectInfoImpl.getConnectInfoBySsid(ssid)
    }

    override fun getDeviceList(): Observable<List<DeviceInfo>> {
        return mDeviceInfoImpl.getDeviceList()
    }

    override fun getDeviceSupportByCmd(cmd: String): Observable<Boolean> {
        return mDeviceInfoImpl.getDeviceSupportByCmd(cmd)
    }

    override fun getDownloadTaskSize(): Observable<Int> {
        return mDownloadInfo.getDownloadTaskSize()
    }

    override fun getFileList(
        parentFolder: FolderInfo,
        currentFolder: FolderInfo
    ): Observable<List<DeviceFileInfo>> {
        // The state is looked up by the parent folder's id, and actionState 0 means that folder's
        // list has not been loaded yet.
        val stateOb = mFolderLoadStateImpl.getLoadState(parentFolder.id)
        return stateOb.flatMap { info ->
            return@flatMap if (info.actionState == 0) {
                // Parent id 2 goes through the subclass's initSdCardList and any other id through
                // the file manager's cache loader; either Observable must emit at least one item,
                // because an empty completion skips the flatMaps below and the method then emits
                // nothing.
                val downSdList =
                    if (parentFolder.id == 2L) {
                        initSdCardList(parentFolder, currentFolder)
                    } else {
                        mFileInfo.initFileToCache(parentFolder, currentFolder)
                    }
                // Order matters here: the state is set to 2 only after the load emits, and the
                // list is read only after that, so it comes from the filled cache.
                return@flatMap downSdList.flatMap {
                    //初始化列表
                    mFolderLoadStateImpl.setLoadState(parentFolder.id, 2)
                }.flatMap {
                    mFileInfo.getFileList(parentFolder, currentFolder)
                }

            } else {
                // Already-loaded branch: the list is read first, then currentFolder's state is
                // reset to 2, and the same list is emitted once the reset emits.
                mFileInfo.getFileList(parentFolder, currentFolder).flatMap {
                    //重置文件状态
                    return@flatMap mFolderLoadStateImpl.resetLoadState(currentFolder.id, 2).flatMap { _ ->
                        return@flatMap Observable.just(it)
                    }

                }
            }
        }
    }


    override fun getFilePath(videoPath: String, fileName: String): Observable<String> {
        return mFileInfo.getFilePath(videoPath, fileName)
    }

    override fun getMediaList(fileInfo: DeviceFileInfo): Observable<PreviewMediaInfo> {
        return mFileInfo.getMediaList(fileInfo)
    }

    override fun getSelectedFileSize(): Observable<Long> {
        return mFileInfo.getSelectedFileSize()
    }

    override fun onStartDownload(listener: DownloadListener): Observable<Int> {
        return mDownloadInfo.onStartDownload(listener)
    }

    override fun onStopDownload(): Observable<Boolean> {
        return mDownloadInfo.onStopDownload()
    }

    override fun onViewStateRestored(parentFolder: FolderInfo, currentFolder: FolderInfo) {
        mFileInfo.onViewStateRestored(parentFolder, currentFolder)
    }

    override fun refreshDownloadState(fileInfo: DeviceFileInfo?): Observable<DeviceFileInfo> {
        return mFileInfo.refreshDownloadState(fileInfo)
    }

    override fun refreshFileState(data: DeviceFileInfo): Observable<DeviceFileInfo> {
        return mFileInfo.refreshFileState(data)
    }

    override fun removeDevice(ssid: String, mac: String): Observable<DeviceInfo> {
        // The interface's remove is served by the helper's deleteDevice, and the removed
        // DeviceInfo is emitted.
        return mDeviceInfoImpl.deleteDevice(ssid, mac)
    }

    override fun resetData(): Observable<Unit> {
        return mFileInfo.resetData()
    }

    override fun saveToAlbum(fileInfo: DeviceFileInfo): Observable<DeviceFileInfo> {
        return mFileInfo.saveToAlbum(fileInfo)
    }

    override fun setFileUseState(useType: Int): Observable<Boolean> {
        return mFileInfo.setFileUseState(useType)
    }

    override fun syncFile(): Observable<DeviceFileInfo> {
        return mFileInfo.syncFile()
    }

    // 设置检测去掉不支持的文件夹
    abstract fun initSdCardList(
        parentFolder: FolderInfo,
        currentFolder: FolderInfo
    ): Observable<Unit>

    // 创建指定观察者
    private fun createObservableOnSubscribe(observable: ObservableOnSubscribe<Boolean>): Observable<Boolean> =
        Observable.create(observable)
            .subscribeOn(Schedulers.io())
            .timeout(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
}
