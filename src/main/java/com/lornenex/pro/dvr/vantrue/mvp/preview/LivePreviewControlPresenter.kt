package com.lornenex.pro.dvr.vantrue.mvp.preview

import android.content.Context
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.module.RecordState
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Drives the Novatek live control screen: hands the live URL to the player and reads the
 * recording and SD card state and sends record, snapshot and audio commands through the
 * device manager.
 */
class LivePreviewControlPresenter(context: Context) : BaseUrlPresenter<LivePreviewControlView>(context) {

    val mCompositeDisposable = CompositeDisposable()

    private val deviceManager by lazy { DeviceManagerImpl(mBuilder) }

    /**
     * Gets the live URL, hands it to the player and starts it, then reads the dashcam's state.
     */
    fun refreshState() {
        command(deviceManager.getLiveUrl()) { info ->
            val url = info.movieLiveViewLink ?: info.photoLiveViewLink ?: ""
            ifViewAttached {
                it.setDataSource(url, 0)
                it.startPlayer()
            }
            requestStatus()
        }
    }

    /**
     * Reads the recording state and the SD card; without a card, recording and snapshots are off.
     */
    fun requestStatus() {
        command(Observable.zip(deviceManager.getSdCardStatus(), deviceManager.getRecTime()) { sd, recTime ->
            Pair("1" == sd.value, recTime > 0)
        }) { (hasCard, recording) ->
            ifViewAttached {
                if (hasCard) it.onSdStateChanged(SD_READY)
                it.setRecordEnabled(hasCard)
                it.setSnapshotEnabled(hasCard)
                it.setRecording(recording)
                it.updateLoading(false)
            }
        }
    }

    /**
     * isRecording is the state before the tap, so a recording camera is told to stop.
     */
    fun toggleRecord(isRecording: Boolean) {
        ifViewAttached { it.updateLoading(true) }
        val state = if (isRecording) RecordState.STOP else RecordState.START
        command(deviceManager.setRecordState(state)) { info ->
            val recording = if ("0" == info.status) !isRecording else isRecording
            ifViewAttached {
                it.updateLoading(false)
                it.updateRecordState(recording, "0" != info.status)
            }
        }
    }

    fun takePicture() {
        ifViewAttached { it.updateSnapshotEnabled(false) }
        command(deviceManager.deviceTakePicture()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { ifViewAttached { view -> view.updateSnapshotEnabled(true) } }) { ifViewAttached { it.updateSnapshotEnabled(true) } }
    }

    /**
     * enabled is the sound switch's state before the tap.
     */
    fun toggleSound(enabled: Boolean) {
        command(deviceManager.deviceSetting(CMD_AUDIO, if (enabled) "0" else "1", "")) { info ->
            ifViewAttached { it.setSoundEnabled(if ("0" == info.status) !enabled else enabled) }
        }
    }

    private fun <T : Any> command(request: Observable<T>, onResult: (T) -> Unit) {
        mCompositeDisposable.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onResult(it) }, { err ->
                    ifViewAttached {
                        it.updateLoading(false)
                        it.showError(-1, err.message, err)
                    }
                })
        )
    }

    companion object {
        /** The SD card state "ready", as the dashcam's messages send it. */
        const val SD_READY = "9"

        /** Movie audio on/off. */
        private const val CMD_AUDIO = "2007"
    }
}
