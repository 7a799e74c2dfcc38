/*
 * Plays a list of video files and lets the user step between them, download, sync, trim or delete
 * the current file, toggle AR, switch maps and open the mileage screen. Work is handed to a
 * presenter, which reports back through the VantruePlayerView methods such as showMediaList,
 * onFileHandled, onFileChanged and showError. Every file change raises multiChangeCount and resets
 * the activity result to code 274, with media_info, data_action and data_multi_change extras on
 * the launching intent. isTrimming and isMileageExport decide how the next onPause tears the
 * player down, and both are saved across recreation. onCreate must run initVideo, then
 * bindMapChangeListener, then loadMediaList, because getVideoPlayer needs the binding made in
 * createContentView.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import b1.VideoOptionBuilder
import c1.VideoConfig
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.exception.FileDelException
import com.lornenex.app.lib.device.exception.FileUnDownloadException
import com.lornenex.app.lib.device.exception.RemoteFileDelException
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.PreviewMediaInfo
import com.lornenex.app.lib.vantrue.control.bean.ArInfo
import com.lornenex.app.lib.vantrue.control.bean.DrivingInfo
import com.lornenex.pro.dvr.vantrue.bean.FileSupportInfo
import com.lornenex.pro.dvr.vantrue.databinding.ActVantruePlayerBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutPopMapChangeListBinding
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.dialog.FileDownloadDialogFrag
import com.lornenex.pro.dvr.vantrue.ui.mileage.MileageMangerAct
import com.lornenex.pro.dvr.vantrue.widget.video.VantruePlayer
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.utils.BaseUtils
import e1.OnVideoPlayChangeListener
import i4.VantruePlayerView
import x0.VideoManager
import y2.MapInfo
import y4.OnItemClickListener
import z4.LogManager
import z4.ToastUtil

/**
 * onClick dispatches on the clicked view's id, so only the ids listed in its when branches have
 * any effect.
 */
class VantruePlayerAct : BaseVideoPlayerActivity<VantruePlayer>(), VantruePlayerView, OnVideoPlayChangeListener,
    View.OnClickListener {
    companion object {
        const val TAG = "VantruePlayerAct"
        /**
         * These keys, plus "data_multi_change", are written in onSaveInstanceState and read back
         * in onCreate, so both sides must use the same names.
         */
        const val KEY_TRIM_STATE = "trim_state"
        const val KEY_MILEAGE = "mileage"
        const val KEY_MAP_RESUME = "map_resume"
    }

    private lateinit var vantruePlayerBinding: ActVantruePlayerBinding

    /**
     * Rises by one for each file reported changed, whether in onFileHandled or onFileChanged, and
     * goes back out as the data_multi_change extra. While it is nonzero, trimLauncher leaves the
     * 274 result alone.
     */
    private var multiChangeCount = 0
    /**
     * Set just before the trim screen launches and cleared by the next onPause, which releases the
     * player once.
     */
    private var isTrimming = false
    private var isMileageExport = false

    /**
     * A successful trim sets RESULT_OK only when no change has been recorded. Otherwise it would
     * replace the 274 result, and its change extras, set by onFileChanged or onFileHandled.
     */
    private val trimLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && multiChangeCount == 0) {
                setResult(Activity.RESULT_OK)
            }
        }
    /**
     * Receives the answer to the MediaStore delete request launched from showError. On OK it shows
     * the delete progress and confirms the delete for the current file. Any other result cancels
     * it. If there is no current file, an OK result does nothing.
     */
    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == RESULT_OK) {
                val curVideoInfo = getVideoPlayer().curVideoInfo
                curVideoInfo?.let {
                    showProgress(
                        -1,
                        R.string.file_delete_success,
                        -1
                    )
                    presenter.onDeleteConfirmed(curVideoInfo)
                }
            } else {
                presenter.onDeleteCanceled()
            }
        }
    private val mileageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result of the mileage screen is not used
        }

    override fun createContentView(): View {
        vantruePlayerBinding = ActVantruePlayerBinding.inflate(layoutInflater)
        return vantruePlayerBinding.root
    }

    override fun getVideoPlayer(): VantruePlayer {
        // Looked up again on every call rather than cached, so callers get whatever currentPlayer
        // holds at that moment. The binding must already exist.
        return vantruePlayerBinding.videoPlayer.currentPlayer as VantruePlayer
    }

    override fun getVideoOptionBuilder(): VideoOptionBuilder? {
        // Controls hide after 3000 ms. Playback does not loop, so the end of a file stops there.
        return VideoOptionBuilder()
            .setDismissControlTime(3000)
            //设置全屏动画
            .setShowFullAnimation(false)
            .setRotateWithSystem(true)
            //设置是否循环播放
            .setLooping(false)
            // 是否需要显示流量提示
            .setNeedShowWifiTip(false)
            // 默认显示，屏蔽之后就不显示进度改变的文字
            .setShowDragProgressTextOnSeekBar(true)
    }

    override fun showMapChangeList(dataList: List<MapInfo>, parentView: View) {
        val listViewBinding = LayoutPopMapChangeListBinding.inflate(LayoutInflater.from(this))
        val adp: BaseRecyclerAdapter<MapInfo, MapInfoViewHolder> = MapChangeListAdapter()
        adp.setDataList(dataList)
        // Leaves outRect untouched for the item at adapter position 2, so no divider offset is
        // reserved below it. Every other item gets the default vertical divider offset.
        val itemDecoration = object : DividerItemDecoration(this, VERTICAL) {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) == 2) {

                } else {
                    super.getItemOffsets(outRect, view, parent, state)
                }
            }
        }
        val dr = ContextCompat.getDrawable(this, R.drawable.map_change_list_divider)
        // The !! throws if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(dr!!)
        with(listViewBinding.mapChangeList) {
            addItemDecoration(itemDecoration)
            adapter = adp
        }
        val pop = PopupWindow(this)
        pop.contentView = listViewBinding.root
        pop.width = ViewGroup.LayoutParams.WRAP_CONTENT
        pop.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Transparent background, together with focusable and outside-touchable, so a tap outside
        // the popup dismisses it.
        pop.setBackgroundDrawable(ColorDrawable(0))
        pop.isFocusable = true
        pop.isOutsideTouchable = true
        pop.update()
        pop.showAsDropDown(parentView)
        // pos indexes dataList as passed in. The !! throws if no file is current when an item is
        // tapped.
        adp.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adp: BaseRecyclerAdapter<*, *>, view: View, pos: Int) {
                pop.dismiss()
                presenter.changeMap(pos, getVideoPlayer().curVideoInfo!!)
            }

        })
    }

    override fun showFileSupport(support: FileSupportInfo) {
        executeAction {
            getVideoPlayer().setFileSupport(support)
            getVideoPlayer().updateButtonState()
        }
    }

    override fun onClick(v: View) {
        // Read once before dispatch and may be null. The AR branch skips null. Sync, download and
        // trim pass it on as it is.
        val curVideoInfo = getVideoPlayer().curVideoInfo
        when (v.id) {
            R.id.btn_previous -> {
                // The player returns null when there is no neighbouring file, and then nothing is
                // played.
                val info = getVideoPlayer().getPreviousFile()
                info?.let {
                    presenter.playFile(it)
                }
            }

            R.id.btn_next -> {
                val info = getVideoPlayer().getNextFile()
                info?.let {
                    presenter.playFile(it)
                }
            }

            R.id.btn_ar_enable -> {
                curVideoInfo?.let {
                    presenter.enableAr(it)
                }
            }

            R.id.btn_file_sync -> {
                showSyncDialog(curVideoInfo)
            }

            R.id.btn_file_download -> {
                // The tag picks the action: null or 0 starts the download flow, while any other
                // value, such as 1, opens the trim screen instead.
                val dType = v.tag
                if (dType == null || dType == 0) {
                    onDownloadRequested(curVideoInfo)
                } else {
                    openTrimActivity(curVideoInfo)
                }
            }

            R.id.btn_mileage_export -> {
                // The flag makes the coming onPause release the player rather than run its
                // fullscreen handling. In landscape the fullscreen button is clicked first and the
                // screen opens 200 ms later.
                isMileageExport = true
                if (getOrientationUtils()?.isLand == 1) {
                    getVideoPlayer().fullscreenButton.performClick()
                    vantruePlayerBinding.root.postDelayed({
                        openMileageManager()
                    }, 200L)
                } else {
                    openMileageManager()
                }
            }

            R.id.btn_file_trim -> {
                openTrimActivity(curVideoInfo)
            }

            R.id.btn_file_del -> {
                showDeleteDialog(curVideoInfo)
            }
        }
    }

    private fun openTrimActivity(curVideoInfo: DeviceFileInfo?) {
        isTrimming = true
        // curVideoInfo may be null and is still put into the intent as media_info.
        trimLauncher.launch(
            Intent(
                this,
                VideoTrimAct::class.java
            ).apply {
                putExtra("media_info", curVideoInfo)
            })
    }

    private fun openMileageManager() {
        // Playback stops before the mileage screen starts. reset_data is false and is_remote
        // reflects the current source.
        getVideoPlayer().stopPlayback()
        mileageLauncher.launch(
            Intent(
                this,
                MileageMangerAct::class.java
            ).apply {
                putExtra("reset_data", false)
                putExtra("is_remote", isRemote())
            }
        )
    }

    override fun initPlayerView() {
        super.initPlayerView()
        // Auto-rotation, lock-to-landscape, fullscreen animation and size-based auto-fullscreen
        // are all off, and this activity receives both player callbacks and progress updates.
        vantruePlayerBinding.videoPlayer.setIsTouchWiget(true)
        vantruePlayerBinding.videoPlayer.setRotateViewAuto(false)
        vantruePlayerBinding.videoPlayer.setLockLand(false)
        vantruePlayerBinding.videoPlayer.setShowFullAnimation(false)
        vantruePlayerBinding.videoPlayer.setAutoFullWithSize(false)
        vantruePlayerBinding.videoPlayer.setVideoAllCallBack(this)
        vantruePlayerBinding.videoPlayer.setGSYVideoProgressListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before initVideo, so the player setup sees the new maximum.
        VideoConfig.maxValue = Int.MAX_VALUE.toLong()
        if (savedInstanceState != null) {
            // Restores the counter and flags so the 274 result and the onPause teardown carry on
            // after recreation. Presenter state is restored only for local files.
            multiChangeCount = savedInstanceState.getInt("data_multi_change")
            isTrimming = savedInstanceState.getBoolean(KEY_TRIM_STATE)
            isMileageExport = savedInstanceState.getBoolean(KEY_MILEAGE)
            setMapResume(savedInstanceState.getBoolean(KEY_MAP_RESUME))
            if (!isRemote()) {
                presenter.restoreState(this, savedInstanceState)
            }
        }
        initVideo()
        bindMapChangeListener()
        val i = getMediaInfo()
        // The !! throws if the activity was started without media info.
        presenter.loadMediaList(i!!)
    }

    override fun startPlay() {
        getVideoPlayer().startPlayLogic()
    }

    override fun onFileSynced(fileInfo: DeviceFileInfo) {
        // setResult(RESULT_OK) is replaced at once by the 274 result that onFileChanged sets at
        // the end of this block.
        executeAction {
            setResult(Activity.RESULT_OK)
            getVideoPlayer().btnFileSync?.let {
                it.visibility =
                    if (fileInfo.localPath.contains(this.packageName, true)) View.VISIBLE
                    else View.INVISIBLE
            }
            // This second block decides the final visibility: VISIBLE when localPath contains the
            // package name, ignoring case, and GONE otherwise.
            getVideoPlayer().btnFileSync?.let {
                it.visibility =
                    if (!fileInfo.localPath.contains(this.packageName, true)) View.GONE
                    else View.VISIBLE
            }
            onFileChanged(fileInfo)
        }

    }

    override fun onFileHandled(fileList: MutableList<DeviceFileInfo>, use: Int) {
        // The player is released before the queued UI work runs, whatever the value of use.
        getVideoPlayer().release()
        executeAction {
            setProgressState(false)
            // use 2 is the value showDownloadDialog sets before handleFile, and it brings up the
            // download progress dialog. Success, failure and cancel each reload the current file.
            if (use == 2) {
                val dialog = FileDownloadDialogFrag()
                dialog.setDownloadListener {
                    onDownloadSuccess {
                        ToastUtil.showToast(R.string.file_download_success)
                        refreshCurrentFile()
                    }
                    onDownloadFail {
                        ToastUtil.showToast(R.string.file_download_fail)
                        refreshCurrentFile()
                    }
                    onDownloadCancel {
                        refreshCurrentFile()
                    }
                }
                dialog.show(supportFragmentManager, FileDownloadDialogFrag::class.java.name)
            } else {
                // Every handled file adds one to the counter. The file to show is the last one
                // whose viewType is 2, or else the first one. For example, three files with
                // viewTypes 0, 2, 0 add 3 and pick the second.
                if (fileList.isNotEmpty()) {
                    var curInfo: DeviceFileInfo = fileList[0]
                    for (index in 0 until fileList.size) {
                        multiChangeCount++
                        val info = fileList[index]
                        if (info.viewType == 2) {
                            curInfo = info
                        }
                    }
                    // The launching intent is reused as the result data, and data_action 2 marks
                    // this kind of change.
                    val intent = intent
                    intent.putExtra("media_info", curInfo)
                    intent.putExtra("data_action", 2)
                    intent.putExtra("data_multi_change", multiChangeCount)
                    setResult(274, intent)
                    val info = getVideoPlayer().getPlayableFile(curInfo)
                    // When the player has no playable file for curInfo, the activity finishes and
                    // returns the 274 result just set.
                    if (info == null) {
                        finish()
                    } else {
                        presenter.playFile(info)
                    }
                }
            }
        }
    }

    override fun showNetworkUnavailable() {
        ToastUtil.showToast(R.string.external_network_not_available)
    }

    override fun showArInfo(arInfo: ArInfo) {
        getVideoPlayer().setArInfo(arInfo)
    }

    override fun onFileChanged(fileInfo: DeviceFileInfo) {
        // data_action 1 marks a single-file change. The result is reset every time, so the newest
        // call's extras are the ones returned.
        multiChangeCount++
        val intent = intent
        intent.putExtra("media_info", fileInfo)
        intent.putExtra("data_action", 1)
        intent.putExtra("data_multi_change", multiChangeCount)
        setResult(274, intent)
        getVideoPlayer().setFileInfo(fileInfo)
    }

    override fun showMediaList(mediaListInfo: PreviewMediaInfo) {
        // position is the index in fileInfoList that the player starts from.
        vantruePlayerBinding.videoPlayer.setFileList(mediaListInfo.fileInfoList, mediaListInfo.position)
    }

    override fun onProgressChanged(progress: Long, secProgress: Long, cur: Long, duration: Long) {
        // The first progress tick hides any progress indicator still showing.
        if (isProgressShowing()) {
            hideProgress()
        }
        // Milliseconds become whole seconds, so 12500 ms gives 12. The presenter is told only when
        // isLand is 0, while the player itself is always updated.
        val position = (cur / 1000).toInt()
        val gsyVideoPlayer = getOrientationUtils()
        if (gsyVideoPlayer?.isLand == 0) {
            presenter.updatePosition(position)
        }
        getVideoPlayer().updatePosition(position)
    }

    override fun showDrivingInfo(drivingInfo: DrivingInfo) {
        // Tag 0 shows the map-change button. Every other tag hides it but keeps its space.
        if (drivingInfo.mapView.tag == 0) {
            getVideoPlayer().btnMapChange?.visibility = View.VISIBLE
        } else if (drivingInfo.mapView.tag == 1) {
            getVideoPlayer().btnMapChange?.visibility = View.INVISIBLE
        } else {
            getVideoPlayer().btnMapChange?.visibility = View.INVISIBLE
        }
        // The map container is cleared first so that it holds only this map view.
        getVideoPlayer().flMapContent?.removeAllViews()
        getVideoPlayer().flMapContent?.addView(drivingInfo.mapView)
    }

    override fun onFileInfoUpdated(fileInfo: DeviceFileInfo) {
        getVideoPlayer().updateFileInfo(fileInfo)
    }

    override fun onPause() {
        // The presenter pauses before the player. A set flag releases the player and clears
        // itself. With no mileage flag, whether the view is landscape is stored as map resume, and
        // fullscreen is left through its button.
        super.onPause()
        presenter.pause()
        getVideoPlayer().onVideoPause()
        if (isTrimming) {
            isTrimming = false
            getVideoPlayer().release()
        }
        if (isMileageExport) {
            isMileageExport = false
            getVideoPlayer().release()
        } else {
            val gsyVideoPlayer = getOrientationUtils()
            setMapResume(gsyVideoPlayer?.isLand == 1)
            if (isFullScreen()) {
                getVideoPlayer().fullscreenButton.performClick()
            } else {
                getVideoPlayer().onVideoPause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(outState)
        outState.putBoolean(KEY_TRIM_STATE, isTrimming)
        outState.putBoolean(KEY_MILEAGE, isMileageExport)
        outState.putBoolean(KEY_MAP_RESUME, getOrientationUtils()?.isLand == 1)
        // Saved under the same key that onCreate reads.
        outState.putInt("data_multi_change", multiChangeCount)
    }

    override fun resumeVideo() {
        getVideoPlayer().onVideoResume()
    }

    override fun onDestroy() {
        // The presenter is destroyed before the player and the global video manager are released.
        super.onDestroy()
        presenter.destroy()
        getVideoPlayer().destroyPlayer()
        VideoManager.releaseAll()
    }

    override fun showError(typeId: Int, errMsg: String?, e: Throwable?) {
        // Local delete errors need the user's consent through MediaStore.createDeleteRequest,
        // which exists only from Android R. Without dataList, or on older SDKs, only the progress
        // state is set.
        if (e is FileDelException) {
            executeAction {
                setProgressState(true)
                if (e.dataList != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val pi: PendingIntent =
                        MediaStore.createDeleteRequest(contentResolver, e.dataList!!)
                    intentSenderLauncher.launch(
                        IntentSenderRequest.Builder(pi.intentSender).build()
                    )
                }
            }
        } else if (e is RemoteFileDelException) {
            // Remote delete failure shows a toast and writes the error to the log.
            e.printStackTrace()
            ToastUtil.showToastText(resources.getString(R.string.alert_delete_failure))
            LogManager.getInstance(BaseUtils.getContext()).writeLog("E", this, throwable = e)
        } else if (e is FileUnDownloadException) {
            getVideoPlayer().onVideoPause()
            val fragment = AppAlertDialog
                .newInstance(R.string.ar_enable_file_undownload)
            fragment.setOnConfirmClickListener(object : AppAlertDialog.OnConfirmClickListener {
                override fun onConfirmClick() {
                    onDownloadRequested(e.fileInfo)
                }
            })
            fragment.show(
                supportFragmentManager,
                AppAlertDialog::class.java.name
            )
        } else {
            e?.printStackTrace()
            // Any other error goes to the base handling after its stack trace is printed.
            super.showError(typeId, errMsg, e)
        }
    }

    private fun bindMapChangeListener() {
        // The clicked button is passed to the presenter. showMapChangeList anchors its dropdown
        // below whatever parentView it receives.
        getVideoPlayer().setVideoPlayChangeListener(this)
        getVideoPlayer().btnMapChange?.setOnClickListener {
            presenter.loadMapChangeList(it)
        }
    }

    private fun showDeleteDialog(info: DeviceFileInfo?) {
        // Playback pauses while the dialog is open, and cancel resumes it. Confirm marks the file
        // with use 1, releases the player and passes the file to handleFile together with the
        // remote flag. A null info makes confirm do nothing.
        getVideoPlayer().onVideoPause()
        val fragment = AppAlertDialog
            .newInstance(R.string.alert_file_del_hint)
        fragment.setOnConfirmClickListener(object : AppAlertDialog.OnConfirmClickListener {
            override fun onConfirmClick() {
                if (info != null) {
                    showProgress(
                        -1,
                        R.string.file_delete_success,
                        -1
                    )
                    getVideoPlayer().release()
                    info.use = 1
                    presenter.handleFile(info, isRemote())
                }
            }
        })

        fragment.setOnCancelClickListener(object : AppAlertDialog.OnCancelClickListener {
            override fun onCancelClick() {
                getVideoPlayer().onVideoResume()
            }
        })
        fragment.show(supportFragmentManager, AppAlertDialog::class.java.name)
    }

    private fun showSyncDialog(info: DeviceFileInfo?) {
        // Confirm releases and stops the player before the sync starts, and the progress strings
        // cover syncing, success and failure. Cancel resumes playback. A null info makes confirm
        // do nothing.
        getVideoPlayer().onVideoPause()
        val fragment = AppAlertDialog
            .newInstance(R.string.file_sync_hint)
        fragment.setOnConfirmClickListener(object : AppAlertDialog.OnConfirmClickListener {
            override fun onConfirmClick() {
                if (info != null) {
                    getVideoPlayer().release()
                    getVideoPlayer().stopPlayback()
                    showProgress(
                        R.string.file_sync,
                        R.string.file_sync_success,
                        R.string.file_sync_failed,
                    )
                    presenter.syncFile(info)
                }
            }
        })

        fragment.setOnCancelClickListener(object : AppAlertDialog.OnCancelClickListener {
            override fun onCancelClick() {
                getVideoPlayer().onVideoResume()
            }
        })
        fragment.show(supportFragmentManager, AppAlertDialog::class.java.name)
    }

    private fun onDownloadRequested(curVideoInfo: DeviceFileInfo?) {
        // The argument is checked only for null. The dialog reads the current file again when the
        // user confirms.
        getVideoPlayer().onVideoPause()
        curVideoInfo?.let {
            showDownloadDialog(R.string.alert_file_download_hint)
        }
    }

    private fun refreshCurrentFile() {
        // A missing current file is turned into an exception that is caught here, so a null file
        // only prints a stack trace and refreshes nothing.
        try {
            if (getVideoPlayer().curVideoInfo == null) {
                throw NullPointerException("video info is null")
            }
            val curVideoInfo = getVideoPlayer().curVideoInfo
            presenter.refreshFile(curVideoInfo!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancel reloads the current file. Confirm marks it with use 2, which onFileHandled treats as
     * a download, then stops and releases the player, shows progress and passes the file to
     * handleFile.
     */
    private fun showDownloadDialog(hint: Int) {
        val fragment = AppAlertDialog
            .newInstance(hint)
        fragment.setOnCancelClickListener(object : AppAlertDialog.OnCancelClickListener {
            override fun onCancelClick() {
                refreshCurrentFile()
            }
        })
        fragment.setOnConfirmClickListener(object : AppAlertDialog.OnConfirmClickListener {
            override fun onConfirmClick() {
                val curVideoInfo = getVideoPlayer().curVideoInfo
                if (curVideoInfo != null) {
                    curVideoInfo.use = 2
                    getVideoPlayer().stopPlayback()
                    getVideoPlayer().release()
                    showProgress(-1)
                    presenter.handleFile(curVideoInfo, isRemote())
                }
            }
        })
        fragment.show(supportFragmentManager, AppAlertDialog::class.java.name)
    }
}
