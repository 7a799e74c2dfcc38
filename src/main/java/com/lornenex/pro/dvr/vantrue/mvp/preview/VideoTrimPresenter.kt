package com.lornenex.pro.dvr.vantrue.mvp.preview

import android.content.Context
import android.os.Environment
import com.lordenor.lib.net.ObserverCallback
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.app.lib.media.crop.ExecuteProgress
import com.lornenex.pro.dvr.vantrue.bean.VideoEditInfo
import com.solleza.vantrue.lib.video.edit.crop.MediaCrop
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

/**
 * Trims the range the screen chose out of a local file with the native ffmpeg (YQMediaCrop,
 * through MediaCrop), optionally without sound and scaled to 720p at the estimated bit rate, then
 * saves the result as a new file of the album. Progress goes to the view's progress dialog
 * (load type 31); sharing shows the "no external network" tip (load type 63) first.
 */
class VideoTrimPresenter(context: Context) : BaseUrlPresenter<VideoTrimView>(context) {

    private val disposables = CompositeDisposable()
    private val mDeviceManager by lazy { DeviceManagerImpl(mBuilder.setCompositeDisposable(disposables)) }
    private val mMediaCrop = MediaCrop()

    /** The path ffmpeg writes to, until saveTrimResult turns it into an album file. */
    private var trimmedPath: String? = null
    private var trimmedFile: DeviceFileInfo? = null

    fun getTrimmedFile(): DeviceFileInfo? = trimmedFile

    fun trimVideo(fileInfo: DeviceFileInfo, editInfo: VideoEditInfo) {
        ifViewAttached { view ->
            val folder = File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), TRIM_FOLDER)
            if (!folder.exists()) folder.mkdirs()
            val name = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()) +
                    "_" + Random().nextInt(1000) + "_crop.mp4"
            val output = File(folder, name).absolutePath
            trimmedPath = null
            trimmedFile = null
            mBuilder.setCompositeDisposable(disposables)
            mBuilder.setLoadType(31).setLoadErrType(79)
            mMediaCrop.trimVideo(mContext, buildCommand(fileInfo.localPath, output, editInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverCallback<ExecuteProgress>(mBuilder.build(view)) {
                    override fun onNext(t: ExecuteProgress) {
                        // The last item carries the native return code, with -3 as its task type.
                        if (t.taskType == -3L) {
                            if (t.progress == STATE_FINISH && File(output).exists()) {
                                trimmedPath = output
                                view.onTrimFinish()
                            } else {
                                onError(IllegalStateException("trim failed [${t.progress}]"))
                            }
                        } else {
                            view.onProgress(t)
                        }
                    }
                })
        }
    }

    /**
     * -ss/-to before -i seek the source; without sound the audio is dropped (-an); the 720p choice
     * scales to 720 lines at the estimated bit rate, the original size copies the streams.
     */
    private fun buildCommand(srcPath: String, dstPath: String, editInfo: VideoEditInfo): List<String> {
        val command = mutableListOf(
            "ffmpeg", "-y",
            "-ss", seconds(editInfo.startTime),
            "-to", seconds(minOf(editInfo.endTime, if (editInfo.duration > 0) editInfo.duration else editInfo.endTime)),
            "-accurate_seek", "-i", srcPath
        )
        if (editInfo.originVideoSize) {
            command += listOf("-vcodec", "copy")
        } else {
            command += listOf("-vf", "scale=-2:720")
            if (editInfo.bitRate > 0) command += listOf("-b:v", "${editInfo.bitRate.toLong()}")
        }
        if (editInfo.withAudio) {
            command += listOf("-acodec", "copy")
        } else {
            command += "-an"
        }
        command += listOf("-avoid_negative_ts", "1", dstPath)
        return command
    }

    private fun seconds(ms: Long): String = String.format(Locale.ENGLISH, "%.3f", ms / 1000.0)

    /**
     * Adds the trimmed file to the album beside the source file, so it can be shared and found
     * again.
     */
    fun saveTrimResult(fileInfo: DeviceFileInfo) {
        val path = trimmedPath ?: return
        ifViewAttached { view ->
            val file = File(path)
            mBuilder.setLoadType(0).setLoadErrType(79)
            mDeviceManager.createNewFileInfo(fileInfo, file.name, path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverCallback<DeviceFileInfo>(mBuilder.build(view)) {
                    override fun onNext(t: DeviceFileInfo) {
                        trimmedFile = t
                    }
                })
        }
    }

    /**
     * Too short to trim: the whole file is shared once the tip has been shown.
     */
    fun shareVideo() {
        ifViewAttached { view ->
            mBuilder.setLoadType(63).setLoadErrType(0)
            mDeviceManager.checkNetwork()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverCallback<Boolean>(mBuilder.build(view)) {
                    override fun onNext(t: Boolean) {
                    }
                })
        }
    }

    fun cancelTrim() {
        mMediaCrop.cancel(mContext)
        disposables.clear()
        trimmedPath = null
    }

    override fun destroy() {
        mMediaCrop.cancel(mContext)
        super.destroy()
        disposables.clear()
    }

    companion object {
        private const val TRIM_FOLDER = "trim"
        /** The native result code of a finished command. */
        private const val STATE_FINISH = 2
    }
}
