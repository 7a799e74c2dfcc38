package com.lornenex.pro.dvr.vantrue.mvp.preview

import android.content.Context
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.config.CmdCodeLorneNex
import com.lornenex.app.lib.device.exception.SdCardRemovedException
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DashcamMenuOptionDataPackage
import com.lornenex.app.lib.device.module.DashcamMenuOptionInfo
import com.lornenex.app.lib.device.module.DashcamMenuValueInfo
import com.lornenex.app.lib.novatek.control.impl.cmd.NovatekDeviceAction
import com.lornenex.app.lib.device.module.RecordState
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.pro.dvr.vantrue.bean.LivePreviewDataInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Drives the Novatek live view: reads the live URL and the dashcam's state into a
 * LivePreviewDataInfo, and sends record, snapshot, audio, camera and AR commands through
 * the device manager, handing each answer to the view.
 */
class PreviewPresenter(context: Context) : BaseUrlPresenter<PreviewView>(context) {

    val mCompositeDisposable = CompositeDisposable()

    private val deviceManager by lazy { DeviceManagerImpl(mBuilder) }

    private val device by lazy { NovatekDeviceAction(mBuilder) }

    private var liveData = LivePreviewDataInfo()

    /**
     * Reads the live URL, the number of cameras, the SD card, the recording state and whether the
     * dashcam records sound (2007 in its settings, 3014), then hands a
     * fresh LivePreviewDataInfo to the view, which starts the stream from it.
     */
    fun refreshStatus() {
        ifViewAttached { it.showLoading(LOADING_LIVE, false, 0) }
        mCompositeDisposable.add(
            // One request after the other: one that fails (no card) leaves none in flight to cut off.
            deviceManager.getLiveUrl().flatMap { url ->
                deviceManager.getCameraMul().flatMap { multiple ->
                    sdCardState().flatMap { sd ->
                        deviceManager.getRecTime().flatMap { recTime ->
                            device.execute("3014", clazz = DashcamMenuValueInfo::class.java).map { values ->
                                LivePreviewDataInfo().apply {
                                    liveUrl = url.movieLiveViewLink ?: url.photoLiveViewLink ?: ""
                                    cameraCount = if (multiple) 2 else 1
                                    sdCardState = sd
                                    isRecording = recTime > 0
                                    isAudioSwitch = values.cmd.orEmpty().zip(values.status.orEmpty()).toMap()[CMD_AUDIO] == "1"
                                    isSupportAr = liveData.isSupportAr
                                    isArSwitch = liveData.isArSwitch
                                }
                            }
                        }
                    }
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    liveData = data
                    ifViewAttached {
                        it.hideLoading(LOADING_MENU, true)
                        it.onLiveDataReceived(data)
                    }
                }, { err -> showError(err) })
        )
    }

    /**
     * Re-reads the SD card and the recording state after a dashcam message.
     */
    fun updateStatus() {
        mCompositeDisposable.add(
            sdCardState().flatMap { sd ->
                deviceManager.getRecTime().map { recTime -> sd to (recTime > 0) }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (sdCardState, recording) ->
                    // Applied on the main thread, to the live state in force when the answer comes.
                    liveData.sdCardState = sdCardState
                    liveData.isRecording = recording
                    ifViewAttached { it.onLiveDataUpdated(liveData) }
                }, { err -> showError(err) })
        )
    }

    /**
     * The number of cameras changed: the camera count is read again.
     */
    fun updateConfig() {
        mCompositeDisposable.add(
            deviceManager.getCameraMul()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ multiple ->
                    liveData.cameraCount = if (multiple) 2 else 1
                    ifViewAttached { it.onLiveDataUpdated(liveData) }
                }, { err -> showError(err) })
        )
    }

    fun setLiveData(data: LivePreviewDataInfo) {
        liveData = data
    }

    /**
     * isRecording is the state before the tap, so a recording camera is told to stop.
     */
    fun toggleRecord(isRecording: Boolean) {
        val state = if (isRecording) RecordState.STOP else RecordState.START
        ifViewAttached { it.showLoading(LOADING_MENU, false, 0) }
        command(deviceManager.setRecordState(state)) { info ->
            val recording = if ("0" == info.status) !isRecording else isRecording
            ifViewAttached {
                it.hideLoading(LOADING_MENU, "0" == info.status)
                it.onRecordingStateChanged(recording, false)
                it.onRefreshPreview()
            }
        }
    }

    fun takePicture() {
        ifViewAttached { it.showLoading(LOADING_MENU, false, 0) }
        command(deviceManager.deviceTakePicture()) { info ->
            ifViewAttached {
                it.hideLoading(LOADING_MENU, "0" == info.status)
                it.onRefreshPreview()
            }
        }
    }

    /**
     * enabled is the audio switch's state before the tap.
     */
    fun toggleAudio(enabled: Boolean) {
        command(deviceManager.deviceSetting(CMD_AUDIO, if (enabled) "0" else "1", "")) { info ->
            ifViewAttached { it.setAudioEnabled(if ("0" == info.status) !enabled else enabled) }
        }
    }

    fun switchCamera() {
        ifViewAttached { it.onPrepareStop() }
        command(deviceManager.changePip()) { ifViewAttached { it.onRefreshPreview() } }
    }

    /**
     * The live qualities the dashcam lists (3031) with the one in force (3014), handed to show.
     */
    fun loadLiveQuality(show: (ArrayList<DashcamMenuOptionInfo>, DashcamMenuOptionInfo?) -> Unit) {
        command(
            device.execute("3031", null, "all", DashcamMenuOptionDataPackage::class.java).flatMap { options ->
                device.execute("3014", clazz = DashcamMenuValueInfo::class.java).map { values ->
                    val list = ArrayList(options.itemList.orEmpty().firstOrNull { it.cmd == CMD_LIVE_QUALITY }?.menuList?.option.orEmpty())
                    val current = values.cmd.orEmpty().zip(values.status.orEmpty()).toMap()[CMD_LIVE_QUALITY]
                    list to list.firstOrNull { it.index == current }
                }
            }
        ) { (list, current) -> show(list, current) }
    }

    /**
     * The dashcam stops recording, changes the live quality and records again; the live state is
     * then read anew and the stream restarts.
     */
    fun ctrlLiveQuality(quality: String) {
        ifViewAttached { it.onPrepareStop() }
        command(deviceManager.ctrlLiveQuality(quality)) { refreshStatus() }
    }

    /**
     * AR (speed and altitude on the picture) is opened or closed on the dashcam.
     */
    fun setArSwitch(open: Boolean) {
        command(if (open) deviceManager.openAr() else deviceManager.closeAr()) { done ->
            if (done) liveData.isArSwitch = open
            ifViewAttached { it.onLiveDataUpdated(liveData) }
        }
    }

    private fun toSdCardState(info: CommonInfo): Int = if ("1" == info.value) 0 else 3

    /**
     * The card state the screen shows; the device answers a missing card with SdCardRemovedException.
     */
    private fun sdCardState(): Observable<Int> =
        deviceManager.getSdCardStatus().map { toSdCardState(it) }
            .onErrorResumeNext { err -> if (err is SdCardRemovedException) Observable.just(3) else Observable.error<Int>(err) }

    private fun showError(err: Throwable) {
        ifViewAttached {
            it.hideLoading(LOADING_MENU, false)
            it.showError(-1, err.message, err)
        }
    }

    private fun <T : Any> command(request: Observable<T>, onResult: (T) -> Unit) {
        mCompositeDisposable.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onResult(it) }, { err ->
                    ifViewAttached {
                        it.hideLoading(LOADING_MENU, false)
                        it.showError(-1, err.message, err)
                    }
                })
        )
    }

    companion object {
        /** The view shows the controller's own indicator for these codes; 47 also hides it. */
        const val LOADING_LIVE = 63
        const val LOADING_MENU = 47

        /** Movie audio on/off. */
        private const val CMD_AUDIO = "2007"

        private const val CMD_LIVE_QUALITY = CmdCodeLorneNex.CMD_GET_LIVE_RESOLUTION_RATIO
    }
}
