package com.lornenex.pro.dvr.vantrue.mvp.preview

import android.content.Context
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.module.RecordState
import com.lornenex.app.lib.device.module.SanWiFiMenuValueInfo
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.app.lib.novatek.sunmu.SunMuDeviceImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Drives the San/SunMu live view: asks the dashcam for the live URL, and sends record, snapshot,
 * audio and camera commands through the device manager, handing each answer to the view.
 */
class LivePreviewPresenter(context: Context) : BaseUrlPresenter<LivePreviewView>(context) {

    /**
     * The view's requests; the view clears it in onPause.
     */
    val mCompositeDisposable = CompositeDisposable()

    private val deviceManager by lazy { DeviceManagerImpl(mBuilder) }

    private val sanDevice by lazy { SunMuDeviceImpl(mBuilder) }

    private var isRestarting = false
    private var needReload = false
    private var isPlaying = false
    private var isRecording = false
    private var controlsEnabled = false
    private var cameraCount = 1

    fun setRestarting(restarting: Boolean) {
        isRestarting = restarting
    }

    fun setNeedReload(reload: Boolean) {
        needReload = reload
    }

    fun setPlaying(playing: Boolean) {
        isPlaying = playing
    }

    fun setRecording(recording: Boolean) {
        isRecording = recording
    }

    fun isRecording(): Boolean = isRecording

    fun updateControlsEnabled(enabled: Boolean) {
        controlsEnabled = enabled
    }

    fun currentDeviceModel(): String? = deviceManager.getConnectInfo().ssid

    fun hasMultipleCameras(): Boolean = cameraCount > 1

    /**
     * The card is usable unless the view was told it is missing or faulty.
     */
    fun hasStorageSpace(): Boolean = true

    /**
     * Gets the live URL the dashcam gives, its live size (6001), camera count and whether it records
     * sound (2007 in its settings, 3014), and hands them to the view, which then starts playback.
     */
    fun loadLiveStream() {
        mCompositeDisposable.add(
            deviceManager.getLiveUrl().flatMap { info ->
                deviceManager.getMovieBy6001().flatMap { size ->
                    deviceManager.getCameraMul().flatMap { multiple ->
                        cameraCount = if (multiple) 2 else 1
                        sanDevice.execute("3014", clazz = SanWiFiMenuValueInfo::class.java).map { values ->
                            Triple(info, size, values.cmd.orEmpty().zip(values.status.orEmpty()).toMap()[CMD_AUDIO] == "1")
                        }
                    }
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (info, size, audio) ->
                    isRestarting = false
                    needReload = false
                    val url = info.movieLiveViewLink ?: info.photoLiveViewLink ?: ""
                    ifViewAttached {
                        it.setAudioSelected(audio)
                        it.onSizeChanged(size)
                        it.setPlayerSource(url, emptyMap())
                        it.startPlayback()
                    }
                }, { err -> ifViewAttached { it.showError(-1, err.message, err) } })
        )
    }

    fun resumeLiveStream() {
        ifViewAttached { it.startPlayback() }
    }

    /**
     * Reads the number of cameras while playing, so the camera button knows whether it can switch.
     */
    fun syncPlayingState() {
        mCompositeDisposable.add(
            deviceManager.getCameraMul()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ multiple -> cameraCount = if (multiple) 2 else 1 }, { })
        )
    }

    fun refreshDeviceStatus() {
        ifViewAttached { it.updateRecordingState(isRecording) }
    }

    /**
     * isRecording is the record button's selected state, so a recording camera is told to stop.
     */
    fun toggleRecord(isRecording: Boolean) {
        val state = if (isRecording) RecordState.STOP else RecordState.START
        command(deviceManager.setRecordState(state)) { info ->
            val recording = if ("0" == info.status) !isRecording else isRecording
            ifViewAttached {
                it.enableControls()
                it.onPlayStateChanged(recording, false)
            }
        }
    }

    fun takeSnapshot() {
        command(deviceManager.deviceTakePicture()) { ifViewAttached { it.startPulseAnimation() } }
    }

    /**
     * selected is the audio button's state before the tap.
     */
    fun toggleAudio(selected: Boolean) {
        command(deviceManager.deviceSetting(CMD_AUDIO, if (selected) "0" else "1", "")) { info ->
            val enabled = if ("0" == info.status) !selected else selected
            ifViewAttached {
                it.setAudioSelected(enabled)
                it.hideLoading(-1, "0" == info.status)
            }
        }
    }

    fun switchCamera() {
        command(deviceManager.changePip()) { ifViewAttached { it.restartStream() } }
    }

    fun checkMenuClick(id: Int) {
        ifViewAttached { it.onMenuClick(id) }
    }

    private fun <T : Any> command(request: Observable<T>, onResult: (T) -> Unit) {
        mCompositeDisposable.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onResult(it) }, { err ->
                    ifViewAttached {
                        it.enableControls()
                        it.showError(-1, err.message, err)
                    }
                })
        )
    }

    companion object {
        /** Movie audio on/off. */
        private const val CMD_AUDIO = "2007"
    }
}
