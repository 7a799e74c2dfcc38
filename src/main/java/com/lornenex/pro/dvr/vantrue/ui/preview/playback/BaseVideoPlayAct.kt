/*
 * Plays one video at a time out of fileList, and currentPosition decides which one every action
 * reads, including previous, next, delete, download and the system delete answer. Each action goes
 * to VideoPlayerPresenter. Its answers come back through the VideoPlayerView overrides, which pass
 * them to the PreviewPlayCallback hooks a subclass implements. The subclass must fill fileList and
 * currentPosition before loadPlaybackInfo, and call setupPlayer so the view gets the fullscreen
 * button and its options. Pause, resume and destroy are passed on to both the presenter and the
 * player.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FileDelException
import com.lornenex.app.lib.device.module.PreviewMediaInfo
import com.lornenex.app.lib.vantrue.control.bean.ArInfo
import com.lornenex.app.lib.vantrue.control.bean.DrivingInfo
import com.lornenex.pro.dvr.vantrue.base.BaseViewBindingAct
import com.lornenex.pro.dvr.vantrue.bean.FileSupportInfo
import com.lornenex.pro.dvr.vantrue.bean.MapInfo
import com.lornenex.pro.dvr.vantrue.databinding.ActVanturePlayBinding
import com.lornenex.pro.dvr.vantrue.mvp.preview.VideoPlayerPresenter
import com.lornenex.pro.dvr.vantrue.mvp.preview.VideoPlayerView
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.dialog.FileDownloadDialogFrag
import com.lornenex.pro.dvr.vantrue.widget.video.VantrueVideoView
import com.lordenor.lib.utils.ToastUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.solleza.vantrue.R

/**
 * Base of the video player screen: holds the videos of the folder beside the one opened
 * (fileList, currentPosition), plays one on the screen's VantrueVideoView, moves to the previous
 * or next, deletes or downloads the current one, and hands the changes back to the album as result
 * 16 (resultIntent). The presenter's answers reach the screen through PreviewPlayCallback.
 */
abstract class BaseVideoPlayAct :
    BaseViewBindingAct<VideoPlayerView, VideoPlayerPresenter, ActVanturePlayBinding>(),
    VideoPlayerView, PreviewPlayCallback, VideoAllCallBack by GSYSampleCallBack() {

    /**
     * Null until configureVideoView runs; every use is null-safe, so the lifecycle and back
     * handlers work before setup too.
     */
    var orientationUtils: OrientationUtils? = null
    /**
     * Starts as the "media_info" extra, then showFile and onThumbnailLoaded replace it with the
     * shown file; showDrivingInfo checks support on whatever it holds.
     */
    var deviceFileInfo: DeviceFileInfo? = null
    /**
     * Read from "is_remote" and passed to handleFile with every delete or download.
     */
    var isRemote = false
    /**
     * Each fileList[currentPosition] read assumes the position lies in 0..size-1; the
     * previous/next bounds and the clamp in onFileHandled keep it there.
     */
    val fileList = mutableListOf<DeviceFileInfo>()
    var currentPosition = 0
    /**
     * One intent for the whole screen, so extras pile up; every setResult(16, …) sends all of
     * them, for example both the edit flag and the deleted list.
     */
    val resultIntent = Intent()
    /**
     * Grows over the screen's life, so "extra_data_deleted" lists every file deleted here, not
     * only the last batch.
     */
    private val deletedList = ArrayList<DeviceFileInfo>()

    /** The system's answer to deleting a gallery file under scoped storage. */
    private val deleteLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        // Reads the file at the position when the answer arrives, which is the one the delete was
        // confirmed for.
        if (it.resultCode == RESULT_OK) {
            presenter.onMediaDeleted(fileList[currentPosition])
        } else {
            // The presenter is told on both outcomes, so it can finish its pending delete either
            // way.
            presenter.onDeleteCanceled()
        }
    }

    /**
     * A null builder leaves the view unbuilt; setupPlayer then only wires the fullscreen button.
     */
    abstract fun playerOptions(): GSYVideoOptionBuilder?

    abstract fun getVideoView(): VantrueVideoView

    override fun createPresenter(): VideoPlayerPresenter = VideoPlayerPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // IntentCompat picks the typed getter on new platforms and the old one below, so the extra
        // is read the same way on all versions.
        deviceFileInfo = IntentCompat.getParcelableExtra(intent, "media_info", DeviceFileInfo::class.java)
        isRemote = intent.getBooleanExtra("is_remote", false)
        // Only a recreated screen hands a bundle back; on a first start the presenter keeps its
        // fresh state.
        savedInstanceState?.let { presenter.restoreState(this, it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes into the bundle that onCreate hands to restoreState.
        presenter.saveState(outState)
    }

    /**
     * The fullscreen button turns the player to landscape and back; the options come from the
     * screen.
     */
    open fun configureVideoView() {
        // Sensor rotation stays off; only the button turns the screen, and onPrepared switches it
        // off again for each new video.
        orientationUtils = OrientationUtils(this, binding.vantrueVideoView).apply { isEnable = false }
        binding.vantrueVideoView.fullscreenButton?.setOnClickListener {
            // Rotates only when not already landscape, so a second tap doesn't flip it back before
            // going fullscreen.
            if (orientationUtils?.isLand != 1) orientationUtils?.resolveByClick()
            binding.vantrueVideoView.startWindowFullscreen(this, true, true)
        }
    }

    fun setupPlayer() {
        configureVideoView()
        // This class is the callback, so its onPrepared and onQuitFullscreen overrides run, and
        // GSYSampleCallBack handles the rest.
        playerOptions()?.setVideoAllCallBack(this)?.build(binding.vantrueVideoView)
    }

    /** The list and position are set: the video at currentPosition is shown and started. */
    fun loadPlaybackInfo() {
        // An empty list or a position past its end closes the screen instead of throwing.
        val info = fileList.getOrNull(currentPosition) ?: return finish()
        showFile(info)
        getVideoView().startPlay()
    }

    fun showFile(info: DeviceFileInfo) {
        deviceFileInfo = info
        // Loads the file before startPlay in loadPlaybackInfo; previous and next go through the
        // presenter instead.
        getVideoView().playFile(info, null)
        getVideoView().setTitleAndPosition(info.name, currentPosition)
    }

    fun onPreviousClick() {
        // Example: at position 0 only the toast shows; at 3 the position becomes 2 and fileList[2]
        // is asked for.
        if (currentPosition <= 0) {
            ToastUtils.show(R.string.video_player_change_hint_first)
            return
        }
        // Moved before the presenter is called, so its answers and the title already see the new
        // position.
        currentPosition--
        presenter.playFile(fileList[currentPosition])
    }

    fun onNextClick() {
        // An empty list gives size - 1 = -1, so the toast shows and no index is read.
        if (currentPosition >= fileList.size - 1) {
            ToastUtils.show(R.string.video_player_change_hint_last)
            return
        }
        currentPosition++
        presenter.playFile(fileList[currentPosition])
    }

    fun onDeleteClick() {
        confirm(R.string.alert_file_del_hint) {
            setLoadingRes(-1, R.string.file_delete_success, -1)
            val info = fileList[currentPosition]
            // use tells handleFile what to do: 1 deletes, and 2 (onDownloadClick) downloads, which
            // onFileHandled sees as del 2.
            info.use = 1
            // Playback is released before the file is handled; onFileHandled or the download
            // callbacks start a file again.
            getVideoView().release()
            presenter.handleFile(info, isRemote)
        }
    }

    fun onDownloadClick() {
        confirm(R.string.alert_file_download_hint) {
            val info = fileList[currentPosition]
            info.use = 2
            getVideoView().release()
            presenter.handleFile(info, isRemote)
        }
    }

    /** Playback pauses while the question shows; cancelling resumes it. */
    private fun confirm(resId: Int, action: () -> Unit) {
        // Paused before the dialog appears; confirming does not resume, because the action
        // releases the player.
        getVideoView().onVideoPause()
        val dialog = AppAlertDialog.newInstanceWithRes(resId)
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() = action()
        })
        dialog.setOnCancelListener(object : AppAlertDialog.CancelListener {
            override fun onAlertCancel() {
                getVideoView().onVideoResume()
            }
        })
        dialog.show(supportFragmentManager, AppAlertDialog::class.java.name)
    }

    override fun showMediaList(mediaListInfo: PreviewMediaInfo) = onPreviewInfo(mediaListInfo)

    override fun onFileChanged(fileInfo: DeviceFileInfo) = onFileSelected(fileInfo)

    override fun onThumbnailLoaded(fileInfo: DeviceFileInfo) {
        // The file's own place: the user may have moved on before its state was read.
        val position = fileList.indexOfFirst { it.id == fileInfo.id }
        // An id not in the list (-1) changes nothing, and -1 never matches currentPosition either.
        if (position >= 0) fileList[position] = fileInfo
        if (position == currentPosition) deviceFileInfo = fileInfo
    }

    override fun startPlay() {
        getVideoView().startPlay()
    }

    override fun resumePlay() {
        getVideoView().onVideoResume()
    }

    /** The file's track is loaded (its GPS data parsed): what the file supports is read now. */
    override fun showDrivingInfo(drivingInfo: DrivingInfo) {
        onDrivingInfo(drivingInfo)
        // Support is checked only after the track is in, and not at all while no file is set.
        deviceFileInfo?.let { presenter.checkFileSupport(it) }
    }

    override fun showArInfo(arInfo: ArInfo) = onArInfo(arInfo)

    override fun showMapChangeList(dataList: MutableList<MapInfo>, parentView: View) = showMapList(dataList, parentView)

    override fun showFileSupport(support: FileSupportInfo) = onSupportInfo(support)

    /** A synced or downloaded copy is the album's news: it reloads the folder. */
    override fun onFileSynced(fileInfo: DeviceFileInfo) {
        resultIntent.putExtra("extra_video_edit", true)
        setResult(16, resultIntent)
        // Plays the file handed in, the synced copy, not fileList's entry.
        presenter.playFile(fileInfo)
    }

    /**
     * del 2: the file was queued and the download dialog takes over. Otherwise the files were
     * removed: the album is told, and the next video plays (the screen closes on the last one).
     */
    override fun onFileHandled(fileList: MutableList<DeviceFileInfo>, del: Int) {
        if (del == 2) {
            FileDownloadDialogFrag().apply {
                setDownloadListener {
                    onDownloadSuccess {
                        ToastUtils.show(R.string.file_download_success)
                        // A finished download is treated as a sync: the edit flag is set and the
                        // file plays again.
                        onFileSynced(this@BaseVideoPlayAct.fileList[currentPosition])
                    }
                    onDownloadFail {
                        ToastUtils.show(R.string.file_download_fail)
                        // Failure and cancel just replay the current file and leave the result
                        // alone.
                        presenter.playFile(this@BaseVideoPlayAct.fileList[currentPosition])
                    }
                    onDownloadCancel {
                        presenter.playFile(this@BaseVideoPlayAct.fileList[currentPosition])
                    }
                }
            }.show(supportFragmentManager, FileDownloadDialogFrag::class.java.name)
            return
        }
        // The parameter holds the files just removed; they join everything deleted earlier on this
        // screen.
        deletedList.addAll(fileList)
        resultIntent.putParcelableArrayListExtra("extra_data_deleted", deletedList)
        setResult(16, resultIntent)
        this.fileList.removeAll(fileList)
        if (this.fileList.isEmpty()) {
            finish()
            return
        }
        // Example: with 5 files, deleting position 4 leaves 4 and clamps to 3, the new last;
        // deleting position 2 keeps 2, now the file that followed.
        currentPosition = currentPosition.coerceAtMost(this.fileList.size - 1)
        presenter.playFile(this.fileList[currentPosition])
    }

    override fun onNetworkUnavailable() {
        ToastUtils.show(R.string.external_network_not_available)
    }

    /** A gallery file under scoped storage needs the user's consent before it is deleted. */
    override fun showError(tag: Int, errorInfo: String?, e: Throwable?) {
        // Only a FileDelException carries the content URIs that need the user's consent.
        val uris = (e as? FileDelException)?.dataList
        // createDeleteRequest exists from Android 11 (R); older systems and all other errors go to
        // the base handling.
        if (uris != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The system dialog's answer arrives in deleteLauncher.
            deleteLauncher.launch(IntentSenderRequest.Builder(MediaStore.createDeleteRequest(contentResolver, uris).intentSender).build())
            return
        }
        super.showError(tag, errorInfo, e)
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        orientationUtils?.isEnable = false
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        // Leaving fullscreen turns the screen back to portrait.
        orientationUtils?.backToProtVideo()
    }

    override fun onBackPressedSupport() {
        orientationUtils?.backToProtVideo()
        // While the player is in window fullscreen, the back press only leaves fullscreen and the
        // screen stays open.
        if (GSYVideoManager.backFromWindowFull(this)) return
        super.onBackPressedSupport()
    }

    override fun onResume() {
        super.onResume()
        // The presenter resumes before the player.
        presenter.onViewResume()
        getVideoView().onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onViewPause()
        getVideoView().onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroy()
        // The view, the orientation listener and the shared manager are all released, so no player
        // outlives the screen.
        getVideoView().release()
        orientationUtils?.releaseListener()
        GSYVideoManager.releaseAllVideos()
    }
}
