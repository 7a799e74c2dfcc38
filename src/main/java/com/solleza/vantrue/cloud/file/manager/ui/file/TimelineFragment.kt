/*
 * Shows a timeline video player for a device's files and turns its buttons (save to album, delete,
 * download, trim, tips) into presenter calls. Most user actions pass through a confirmation dialog
 * before the presenter is called. The presenter reports back through onDeleteFileResult,
 * onShowDataInfo, onNotifyFileUpdated, onFileStartDownload and showError. When scoped storage
 * blocks a delete, showError turns the failure into a MediaStore delete request or a permission
 * prompt, launched through activity-result launchers whose callbacks either retry the delete or
 * cancel it. When the player is fullscreen, its fullscreen button is clicked first and the
 * follow-up action is posted 300 ms later.
 */
package com.solleza.vantrue.cloud.file.manager.ui.file

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import com.solleza.vantrue.bean.RegisterMessage
import com.solleza.vantrue.cloud.file.manager.R
import com.solleza.vantrue.cloud.file.manager.bean.TimeLineDataPackage
import com.solleza.vantrue.cloud.file.manager.databinding.TimeLineLayoutBinding
import com.solleza.vantrue.cloud.file.manager.ui.BaseTimeLineVideoPlayerFrag
import com.solleza.vantrue.cloud.file.manager.ui.folder.ChildFolderActivity
import com.solleza.vantrue.cloud.file.manager.widget.TimeLinePlayer
import com.solleza.vantrue.ui.dialog.AppAlertDialog
import com.solleza.vantrue.ui.dialog.FileDownloadDialogFrag
import com.solleza.vantrue.widget.snack.MessageNotifySnack
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.lordenor.lib.bean.DeviceFileInfo
import com.lordenor.lib.bean.FileDelException
import com.lordenor.lib.bean.FileDownloadException
import com.lordenor.lib.bean.RemoteFileDelException
import com.lordenor.lib.utils.BaseUtils
import com.lordenor.lib.utils.LogManager
import com.lordenor.lib.utils.LogUtils
import com.lordenor.lib.utils.ToastUtils

@RegisterMessage(mqttFlag = true, socketFlag = true, tutkFlag = true)
class TimelineFragment : BaseTimeLineVideoPlayerFrag<TimeLineLayoutBinding>(), View.OnClickListener {

    companion object {
        private const val TAG = "TimelineFragment"
    }

    /**
     * Launched from the FileDelException branch of showError with a MediaStore delete request.
     * RESULT_OK sets the loading texts and retries through delInternalFile, and any other result
     * cancels the pending delete. It is registered as a field initializer because
     * registerForActivityResult must be called before the fragment is started.
     */
    val delFileSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        this.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                setLoadingRes(
                    R.string.delete_selected_file,
                    R.string.file_delete_success,
                    R.string.alert_delete_failure
                )
                presenter.delInternalFile()
            } else {
                presenter.cancelDelete()
            }
        }

    /**
     * Carries the intent sender of a RecoverableSecurityException from showError to the observer
     * set up in onCreate. LiveData delivers it only while this fragment's lifecycle is active.
     */
    private val mPermissionNeededForDelete: MutableLiveData<IntentSender> = MutableLiveData<IntentSender>()

    /**
     * Launched by the mPermissionNeededForDelete observer. A granted permission retries the delete
     * through deleteExternalFile, and anything else cancels the pending delete.
     */
    private val delFileRenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        this.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setLoadingRes(
                    R.string.delete_selected_file,
                    R.string.file_delete_success,
                    R.string.alert_delete_failure
                )
                presenter.deleteExternalFile()
            } else {
                presenter.cancelDelete()
            }
        }

    /**
     * Starts the video edit screen from toVideoEdit. Its result callback does nothing with the
     * returned result.
     */
    private val mVideoEditLunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    /**
     * Only loading id 0 triggers sendLoadingComplete before the base class handles the hide. Other
     * ids go straight to the base class.
     */
    override fun hideLoading(loading: Int, isSuccess: Boolean) {
        if (loading == 0) {
            sendLoadingComplete(isSuccess)
        }
        super.hideLoading(loading, isSuccess)
    }

    override fun getVideoPlayer(): TimeLinePlayer {
        // The cast throws ClassCastException if the current player is not a TimeLinePlayer.
        return binding.timeLinePlayer.currentPlayer as TimeLinePlayer
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.timeLinePlayer.setSelectCameraLocationListener { location ->
            LogUtils.d(TAG, "initViews: ")
            // Picking a camera location re-queries the files for that location. The mImei!! throws
            // if mImei is still null at that point.
            presenter.queryFileByLocation(mImei!!, location)
        }
        binding.timeLinePlayer.setViewOnClickListener(this)
        // The button reacts only while the video is playing. If the orientation helper does not
        // report landscape (isLand != 1), it rotates first and then enters window fullscreen.
        videoPlayer.fullscreenButton.setOnClickListener {
            if (videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                if (mOrientationUtils?.isLand != 1) {
                    mOrientationUtils?.resolveByClick()
                }
                videoPlayer.startWindowFullscreen(requireContext(), true, true)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_file_sync -> {
                // Nothing happens when no file is selected. Otherwise autoplay is stopped and the
                // player released before the file is saved to the album.
                videoPlayer.videoFileInfo?.let {
                    videoPlayer.setAutoPlayDisable()
                    videoPlayer.exitDelay()
                    videoPlayer.release()
                    setLoadingRes(
                        R.string.file_sync,
                        R.string.file_sync_success,
                        R.string.file_sync_failed
                    )
                    presenter.saveAsAlbum(it)
                }
            }
            R.id.btn_file_del -> {
                // Clicking the fullscreen button first and waiting 300 ms keeps the confirmation
                // dialog from opening while the player is still fullscreen.
                if (videoPlayer.isIfCurrentIsFullscreen) {
                    videoPlayer.fullscreenButton.performClick()
                    binding.timeLinePlayer.postDelayed({
                        onDelFile()
                    }, 300L)
                } else {
                    onDelFile()
                }
            }
            R.id.btn_file_trim -> {
                videoPlayer.setAutoPlayDisable()
                videoEdit()
            }
            R.id.btn_time_line_tips -> {
                startActivity(Intent(requireActivity(), TimeLineTipsAct::class.java))
            }
            R.id.btn_file_download -> {
                // A tag of 2 saves to the album like the sync button, but without releasing the
                // player. Any other tag goes through the download confirmation.
                if (v.tag == 2) {
                    videoPlayer.videoFileInfo?.let {
                        setLoadingRes(
                            R.string.file_sync,
                            R.string.file_sync_success,
                            R.string.file_sync_failed
                        )
                        presenter.saveAsAlbum(it)
                    }
                } else {
                    if (videoPlayer.isIfCurrentIsFullscreen) {
                        videoPlayer.fullscreenButton.performClick()
                        binding.timeLinePlayer.postDelayed({
                            onDownloadFile()
                        }, 300L)
                    } else {
                        onDownloadFile()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer uses the fragment itself as lifecycle owner, so a posted sender is launched
        // only while the fragment is active.
        mPermissionNeededForDelete.observe(this) { intentSender: IntentSender ->
            val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
            delFileRenderLauncher.launch(intentSenderRequest)
        }
    }

    override fun onDeleteFileResult(deletedList: MutableList<DeviceFileInfo>) {
        // Removes the deleted files from the timeline. The as? cast skips the cloud-list refresh
        // flag when the host is not a ChildFolderActivity.
        loadingCallBack {
            videoPlayer.deleteTimeLineFile(deletedList)
            (_mActivity as? ChildFolderActivity)?.setRefreshCloudFileList(true)
        }
    }

    override fun onFileStartDownload() {
        // Shows the download progress dialog. Success, failure and cancel all refresh the current
        // file through notifyFileUpdated, whose !! throws if the player no longer holds a file. It
        // is also re-entered from the too-large dialog in showError.
        val fileDownloadDialogFrag = FileDownloadDialogFrag()
        fileDownloadDialogFrag.setDownloadListener {
            onDownloadSuccess {
                MessageNotifySnack.make(requireContext(), -1, R.string.file_download_success, -1).show()
                presenter.notifyFileUpdated(videoPlayer.videoFileInfo!!)
            }
            onDownloadFail {
                ToastUtils.showToast(R.string.file_download_fail)
                presenter.notifyFileUpdated(videoPlayer.videoFileInfo!!)
            }
            onDownloadCancel {
                presenter.notifyFileUpdated(videoPlayer.videoFileInfo!!)
            }
        }
        fileDownloadDialogFrag.show(childFragmentManager, "file_download_state_dialog_tag")
    }

    override fun onNotifyFileUpdated(fileInfo: DeviceFileInfo, useType: Int) {
        // Only useType 6 shows the success snack. The player's file is updated for every useType.
        if (useType == 6) {
            MessageNotifySnack.make(
                requireContext(),
                R.string.file_sync_success,
                R.string.video_download_success_message,
                -1
            ).show()
        }
        videoPlayer.updateVideoFile(fileInfo)
    }

    override fun onShowDataInfo(dataPackage: TimeLineDataPackage) {
        // The new timeline data reaches the player only inside loadingCallBack, like the delete
        // result.
        loadingCallBack {
            videoPlayer.setViewData(dataPackage)
        }
    }

    override fun showError(errorCode: Int, throwableContent: String?, throwable: Throwable?) {
        throwable?.printStackTrace()
        // The throwable's type selects the handling. Exception types not listed fall through to
        // the base class.
        when (throwable) {
            is FileDelException -> {
                loadingCallBack {
                    // A null dataList ends the handling here. Fullscreen is detected through
                    // isLand == 1 here, not through isIfCurrentIsFullscreen.
                    throwable.dataList?.let {
                        // The local copy lets the nullable property be smart-cast inside this
                        // block.
                        val mOrientationUtils = mOrientationUtils
                        var delay = 0L
                        if (mOrientationUtils?.isLand == 1) {
                            videoPlayer.fullscreenButton.performClick()
                            delay = 300L
                        }
                        binding.root.postDelayed({
                            // createDeleteRequest exists only from API 30. On older releases
                            // nothing is launched and the delete stays pending.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                val pi = MediaStore.createDeleteRequest(
                                    _mActivity.contentResolver,
                                    it
                                )
                                val intentSender = pi.intentSender
                                val intentSenderRequest =
                                    IntentSenderRequest.Builder(intentSender).build()
                                delFileSenderLauncher.launch(intentSenderRequest)
                            }
                        }, delay)
                    }
                }
            }
            is SecurityException -> {
                // RecoverableSecurityException exists only from API 29. On older releases a
                // SecurityException is ignored here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    var delay = 0L
                    if (videoPlayer.isIfCurrentIsFullscreen) {
                        videoPlayer.fullscreenButton.performClick()
                        delay = 300L
                    }
                    binding.root.postDelayed({
                        // A SecurityException that is not recoverable is reported as a failed
                        // delete and the pending delete is cancelled.
                        val recoverableSecurityException = if (throwable is RecoverableSecurityException) {
                            throwable
                        } else {
                            ToastUtils.showToast(R.string.alert_delete_failure)
                            presenter.cancelDelete()
                            return@postDelayed
                        }
                        // Ask the user for permission; the delete is retried if it is granted.
                        mPermissionNeededForDelete.postValue(
                            recoverableSecurityException.userAction.actionIntent.intentSender
                        )
                    }, delay)
                }
            }
            is RemoteFileDelException -> {
                // A remote delete failure gets a toast and is written to the crash log. No retry
                // is attempted.
                throwable.printStackTrace()
                ToastUtils.showToast(resources.getString(R.string.alert_delete_failure))
                val logManager = LogManager.getInstance(BaseUtils.getContext())
                logManager.logCrash("", throwable)
            }
            is FileDownloadException -> {
                // State 1 opens the too-large dialog, whose callback reopens the download progress
                // dialog. State 2 shows a toast and state 3 the out-of-space dialog. Any other
                // state is ignored.
                when (throwable.state) {
                    1 -> {
                        fileTooLargeDialog(_mActivity) {
                            onFileStartDownload()
                        }
                    }
                    2 -> {
                        ToastUtils.showToast(R.string.file_has_been_downloaded)
                    }
                    3 -> {
                        outOfDiskSpaceDialog(_mActivity)
                    }
                }
            }
            else -> {
                throwable?.printStackTrace()
                // Exception types not handled above, and a null throwable, go to the base
                // implementation.
                super.showError(errorCode, throwableContent, throwable)
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): TimeLineLayoutBinding {
        return TimeLineLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * The video is paused while the dialog is shown, and cancelling resumes it. Confirming stops
     * autoplay and sets the loading texts, with -1 for the start and failure texts, then requests
     * the delete. Failures come back through showError.
     */
    private fun onDelFile() {
        videoPlayer.onVideoPause()
        AppAlertDialog.Builder()
            .setMessage(R.string.alert_file_del_hint)
            .setMessageGravity(Gravity.CENTER)
            .setOnCancelListener {
                videoPlayer.onVideoResume()
            }.setOnConfirmListener {
                videoPlayer.setAutoPlayDisable()
                videoPlayer.exitDelay()
                setLoadingRes(
                    -1,
                    R.string.file_delete_success,
                    -1
                )
                videoPlayer.videoFileInfo?.let {
                    presenter.deleteFile(it)
                }
            }
            .create().show(childFragmentManager, "file_delete_dialog_tag")
    }

    /**
     * Confirming releases the player before the download starts. Unlike delete, no loading texts
     * are set, because progress is shown by the dialog from onFileStartDownload.
     */
    private fun onDownloadFile() {
        videoPlayer.onVideoPause()
        AppAlertDialog.Builder()
            .setMessage(R.string.alert_file_download_hint)
            .setMessageGravity(Gravity.CENTER)
            .setOnCancelListener {
                videoPlayer.onVideoResume()
            }.setOnConfirmListener {
                videoPlayer.setAutoPlayDisable()
                videoPlayer.exitDelay()
                videoPlayer.release()
                videoPlayer.videoFileInfo?.let {
                    presenter.downloadFile(it)
                }
            }
            .create().show(childFragmentManager, "file_download_dialog_tag")
    }

    private fun toVideoEdit(videoInfo: DeviceFileInfo) {
        // The intent names an action and is limited to this app's package, so only an activity of
        // this app declaring that action can receive it. The file travels as the "media_info"
        // extra.
        val intent = Intent()
        intent.action = "com.solleza.vantrue.cloud.VideoEditAct"
        intent.`package` = requireActivity().packageName
        intent.putExtra("media_info", videoInfo)
        mVideoEditLunch.launch(intent)
    }

    private fun videoEdit() {
        // The file is captured before the 300 ms delay, so the edit screen opens with the file
        // that was selected when the button was pressed.
        videoPlayer.videoFileInfo?.let {
            if (videoPlayer.isIfCurrentIsFullscreen) {
                videoPlayer.fullscreenButton.performClick()
                binding.timeLinePlayer.postDelayed({
                    toVideoEdit(it)
                }, 300L)
            } else {
                toVideoEdit(it)
            }
        }
    }

    /**
     * Returns the player's current file, or null when none is loaded.
     */
    override fun getSelectedTimeFile(): DeviceFileInfo? = videoPlayer.videoFileInfo
}
