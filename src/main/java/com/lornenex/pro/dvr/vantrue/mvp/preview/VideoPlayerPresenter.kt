package com.lornenex.pro.dvr.vantrue.mvp.preview

import android.content.Context
import android.os.Bundle
import android.view.View
import com.lordenor.lib.net.ObserverCallback
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.PreviewMediaInfo
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.app.lib.vantrue.control.bean.ArInfo
import com.lornenex.app.lib.vantrue.control.bean.DrivingInfo
import com.lornenex.app.lib.vantrue.control.impl.map.IMapManager
import com.lornenex.app.lib.vantrue.control.impl.map.MapFactory
import com.lornenex.app.lib.vantrue.control.impl.map.baidu.BaiduMapManager
import com.lornenex.app.lib.vantrue.control.impl.map.google.GoogleMapManager
import com.lornenex.app.lib.vantrue.control.impl.map.osm.OSMMapManager
import com.lornenex.pro.dvr.vantrue.bean.FileSupportInfo
import com.lornenex.pro.dvr.vantrue.bean.MapInfo
import com.solleza.vantrue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Drives the video player: the list of videos beside the one opened, the map with the file's GPS
 * track (following the play position), the AR overlay, and the file actions through the device
 * manager: download (use 2), delete (use 1) and sync into the gallery (use 6). The map manager
 * follows the screen's lifecycle. Errors reach the view as code 79.
 */
class VideoPlayerPresenter(context: Context) : BaseUrlPresenter<VideoPlayerView>(context) {

    private val mDeviceManager by lazy { DeviceManagerImpl(mBuilder) }

    private var mMapManager: IMapManager? = null
    private var mapState: Bundle? = null

    private fun <T : Any> Observable<T>.onMain(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    private fun <T : Any> request(loadType: Int, observable: Observable<T>, onResult: (VideoPlayerView, T) -> Unit) {
        ifViewAttached { view ->
            mBuilder.setLoadType(loadType).setLoadErrType(79)
            if (loadType == 31) mBuilder.setRegisterRxCallback()
            observable.onMain().subscribe(object : ObserverCallback<T>(mBuilder.build(view)) {
                override fun onNext(t: T) {
                    onResult(view, t)
                }
            })
        }
    }

    /**
     * The map manager of the map the user chose (MapFactory keeps the choice), created once, with
     * the layout it shows where it draws no track (a dashcam file, no GPS data), the marker it moves
     * along the track and the map-change button it adds over a map.
     */
    private fun mapManager(): IMapManager? {
        if (mMapManager == null) {
            mMapManager = MapFactory.getMapManager(mBuilder)?.apply {
                setFailedMap(R.layout.layout_map_hide, R.id.tv_map_error_content)
                setMarker(R.drawable.ic_map_marker)
                setButtonMapChangeStyle(R.drawable.btn_word_map, R.id.btn_map_change)
                onCreate(mContext, mapState)
            }
        }
        return mMapManager
    }

    fun loadingText(): String? = null

    fun restoreState(context: Context, savedInstanceState: Bundle) {
        mapState = savedInstanceState
    }

    fun saveState(outState: Bundle) {
        mMapManager?.onSaveInstanceState(outState)
    }

    fun loadMediaList(fileInfo: DeviceFileInfo) {
        request(0, mDeviceManager.getMediaList(fileInfo)) { view, info: PreviewMediaInfo ->
            view.showMediaList(info)
            loadTrack(fileInfo)
        }
    }

    /**
     * Plays another video of the list: the screen takes it as its file, its state and track are
     * read again, then playback starts.
     */
    fun playFile(fileInfo: DeviceFileInfo) {
        ifViewAttached { it.onFileChanged(fileInfo) }
        request(0, mDeviceManager.refreshFileState(fileInfo)) { view, file ->
            view.onThumbnailLoaded(file)
            view.startPlay()
        }
        loadTrack(fileInfo)
    }

    private fun loadTrack(fileInfo: DeviceFileInfo) {
        val manager = mapManager() ?: return
        request(0, manager.getTrackInfo(fileInfo)) { view, info: DrivingInfo -> view.showDrivingInfo(info) }
    }

    /**
     * Seconds played; the map marker moves to the matching track point.
     */
    fun updatePlayPosition(position: Int) {
        mMapManager?.playTrace(position)
    }

    fun requestMapChangeList(parentView: View) {
        val current = mapManager()?.javaClass
        val list = MAPS.map { (name, type) -> MapInfo(name, type == current) }.toMutableList()
        ifViewAttached { it.showMapChangeList(list, parentView) }
    }

    /**
     * Switches to the map at pos in the change list and draws the track of the video again.
     */
    fun changeMap(pos: Int, fileInfo: DeviceFileInfo) {
        if (pos !in MAPS.indices) return
        mMapManager?.onDestroy()
        mMapManager = null
        MapFactory.setMapManager(MAPS[pos].second)
        loadTrack(fileInfo)
    }

    fun enableAr(fileInfo: DeviceFileInfo) {
        val manager = mapManager() ?: return
        request(31, manager.getArInfo(fileInfo)) { view, info: ArInfo -> view.showArInfo(info) }
    }

    /**
     * AR (watermark data) and mileage need the file's parsed GPS data; parse state 0 means a
     * track was found.
     */
    fun checkFileSupport(fileInfo: DeviceFileInfo) {
        val manager = mapManager() ?: return
        request(0, manager.getSupportArInfo(fileInfo)) { view, state ->
            view.showFileSupport(FileSupportInfo(state.supportAr, state.v_parse_state == 0))
        }
    }

    /**
     * use 2 queues the file for the download dialog; use 1 deletes it (a local file under scoped
     * storage fails with FileDelException, which asks the user first).
     */
    fun handleFile(fileInfo: DeviceFileInfo, isRemote: Boolean) {
        val use = fileInfo.use
        if (use == 2) {
            request(0, mDeviceManager.addFileToTask(fileInfo)) { view, file ->
                view.onFileHandled(mutableListOf(file), use)
            }
        } else {
            request(31, mDeviceManager.delItemInfo(fileInfo)) { view, deleted ->
                view.onFileHandled(deleted.toMutableList(), use)
            }
        }
    }

    /**
     * After the user allowed the system delete request, the pending local delete is finished.
     */
    fun onMediaDeleted(fileInfo: DeviceFileInfo) {
        request(31, mDeviceManager.delLocalFileAndroidQ()) { view, file ->
            view.onFileHandled(mutableListOf(file), 1)
        }
    }

    fun onDeleteCanceled() {
        request(0, mDeviceManager.cancelDeleteFile()) { view, _ -> view.resumePlay() }
    }

    fun syncFile(fileInfo: DeviceFileInfo) {
        request(31, mDeviceManager.addFileListToTask(arrayListOf(fileInfo), 6).flatMap { mDeviceManager.syncFile() }) { view, file ->
            view.onFileSynced(file)
        }
    }

    /**
     * Back from the background while playing a dashcam file: the socket channel is started again.
     */
    fun reconnect() {
        request(0, mDeviceManager.onSocketStart()) { view, connected -> if (connected) view.resumePlay() }
    }

    fun onViewResume() {
        mMapManager?.onResume()
    }

    fun onViewPause() {
        mMapManager?.onPause()
    }

    fun onViewDestroy() {
        mMapManager?.onDestroy()
        mMapManager = null
    }

    companion object {
        /** The maps the user can switch between, in the change list's order. */
        private val MAPS: List<Pair<String, Class<out IMapManager>>> = listOf(
            "Google" to GoogleMapManager::class.java,
            "OpenStreetMap" to OSMMapManager::class.java,
            "Baidu" to BaiduMapManager::class.java
        )
    }
}
