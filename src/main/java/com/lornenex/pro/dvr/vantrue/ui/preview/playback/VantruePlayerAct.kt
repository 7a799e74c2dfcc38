/*
 * Plays device media files in a VantruePlayer hosted by the GSY video view. User actions
 * (previous/next, trim, download, sync, delete, AR, map change, mileage export) are passed to the
 * presenter, and the presenter's PlaybackListener callbacks drive the view. Destructive actions
 * pause playback and ask for confirmation in an AppAlertDialog; on confirm they release the
 * player, set loading texts and call the presenter. Results come back in onFileHandled,
 * onFileSynced, showError or showFileSupport, which mostly do their work inside
 * registerLoadingCallback. File changes are reported to the caller as result code 274 with the
 * media_info, data_action and data_multi_change extras. multiChangeCount and three flags are saved
 * in onSaveInstanceState and restored in onCreate.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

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
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.exception.FileUnDownloadException
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FileDelException
import com.lornenex.app.lib.device.module.PreviewMediaInfo
import com.lornenex.app.lib.device.module.RemoteFileDelException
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
import com.lornenex.pro.dvr.vantrue.mvp.preview.PlaybackListener
import com.lornenex.pro.dvr.vantrue.bean.MapInfo
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lordenor.lib.utils.LogManager
import com.lordenor.lib.utils.ToastUtils
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * 预览界面
 */
class VantruePlayerAct : BaseVideoPlayerActivity<VantruePlayer>(), PlaybackListener, VideoAllCallBack,
    View.OnClickListener {
    private lateinit var binding: ActVantruePlayerBinding

    /**
     * Counts file changes reported to the caller. It goes up once per onFileChanged and once per
     * list entry in onFileHandled. While it is non-zero, onTrimResult will not replace an earlier
     * 274 result with RESULT_OK.
     */
    private var multiChangeCount = 0
    /**
     * Set just before the trim screen is launched. The next onPause clears it and releases the
     * player once.
     */
    private var trimPending = false
    /**
     * Set by the mileage export button. The next onPause then releases the player instead of
     * running the orientation handling.
     */
    private var mileageOpened = false

    /**
     * All launchers are registered in property initializers, so registration happens during
     * construction, before the activity is started, as the Activity Result API requires.
     */
    private val trimLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onTrimResult(it) }

    /**
     * Launches the system delete-confirmation IntentSender built in showError; its result goes to
     * onDeleteResult.
     */
    private val deleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { onDeleteResult(it) }

    private val mileageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onMileageResult(it)
    }

    override fun resumePlay() {
        getPlayer().onVideoResume()
    }

    override fun startPlay() {
        getPlayer().startPlayLogic()
    }

    override fun createContentView(): View {
        // binding is assigned here, and getPlayer reads through it, so no player call may happen
        // before this runs.
        binding = ActVantruePlayerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onNetworkUnavailable() {
        ToastUtils.showToast(R.string.external_network_not_available)
    }

    /**
     * Shows a dropdown popup of map choices anchored under parentView. Picking an item dismisses
     * the popup and asks the presenter to switch to the map at that position for the current
     * video.
     */
    override fun showMapChangeList(dataList: MutableList<MapInfo>, parentView: View) {
        val binding = LayoutPopMapChangeListBinding.inflate(LayoutInflater.from(this))

        val mAdapter = MapChangeListAdapter()
        mAdapter.setData(dataList)

        val dividerDecorator = object : DividerItemDecoration(this, VERTICAL) {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The item at adapter position 2 gets no divider offset; every other item keeps
                // the default spacing.
                if (parent.getChildAdapterPosition(view) != 2) {
                    super.getItemOffsets(outRect, view, parent, state)
                }
            }
        }
        // The !! makes a missing divider drawable resource fail here with a NullPointerException.
        dividerDecorator.setDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.map_change_list_divider
            )!!
        )
        with(binding.recyclerMapChangeList) {
            addItemDecoration(dividerDecorator)
            adapter = mAdapter
        }


        val mPopupWindow = PopupWindow(this)
        mPopupWindow.contentView = binding.root
        mPopupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        mPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Gives the popup a fully transparent background, so only the inflated list layout is
        // visible.
        mPopupWindow.setBackgroundDrawable(ColorDrawable(0))
        // Focusable plus outside-touchable lets a touch outside the popup, or the back key,
        // dismiss it.
        mPopupWindow.isFocusable = true
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.update()
        mPopupWindow.showAsDropDown(parentView)

        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, pos: Int) {
                mPopupWindow.dismiss()

                // Throws if no video is current when an item is picked.
                val videoInfo = getPlayer().curVideoInfo!!
                this@VantruePlayerAct.presenter.changeMap(pos, videoInfo)
            }
        })
    }

    override fun onThumbnailLoaded(fileInfo: DeviceFileInfo) {
        getPlayer().updateThumbnail(fileInfo)
    }

    override fun getPlayer(): VantruePlayer {
        // Every player call in this class goes through here. The cast fails with
        // ClassCastException if the current player is not a VantruePlayer.
        return binding.videoPlayer.currentPlayer as VantruePlayer
    }

    /**
     * GSYVideoPlayer
     */
    override fun getVideoOptionBuilder(): GSYVideoOptionBuilder? {
        // Controls hide after 3000 ms, playback does not loop, no Wi-Fi prompt is shown, rotation
        // follows the system setting, and dragging the seek bar shows the progress text.
        return GSYVideoOptionBuilder()
            .setDismissControlTime(3000)
            .setShowFullAnimation(false)
            .setRotateWithSystem(true)
            .setLooping(false)
            .setNeedShowWifiTip(false)
            .setShowDragProgressTextOnSeekBar(true)
    }

    override fun initOrientation() {
        super.initOrientation()

        binding.videoPlayer.setIsTouchWiget(true)
        //关闭自动旋转
        binding.videoPlayer.isRotateViewAuto = false
        binding.videoPlayer.isLockLand = false
        binding.videoPlayer.setShowFullAnimation(false)
        //不是横屏
        binding.videoPlayer.isAutoFullWithSize = false
        // Registering this activity as the progress listener is what makes onProgress run during
        // playback.
        binding.videoPlayer.setVideoAllCallBack(this)
        binding.videoPlayer.setGSYVideoProgressListener(this)
    }

    override fun showDrivingInfo(drivingInfo: DrivingInfo) {
        // The map change button shows only when the map view's tag equals 0; a null or any other
        // tag hides it.
        val mapType = drivingInfo.mapView.tag
        getPlayer().btnMapChange?.visibility =
            if (mapType == 0) View.VISIBLE else View.INVISIBLE

        // The old map view is cleared first, so repeated calls replace the map instead of stacking
        // views in the container.
        getPlayer().flMapContent?.removeAllViews()
        getPlayer().flMapContent?.addView(drivingInfo.mapView)
    }

    override fun onProgress(
        progress: Long,
        secProgress: Long,
        currentPosition: Long,
        duration: Long
    ) {
        if (isRxRegistered()) {
            // 显示控件
            showControls()
        }
        // Milliseconds are truncated to whole seconds, e.g. 12900 ms becomes 12.
        val position = (currentPosition / 1000).toInt()
        //跟随视频播放位置更新 Seekbar
        if (orientationUtils != null && orientationUtils!!.getIsLand() == 0) {
            // The presenter gets the position only in portrait (getIsLand() == 0) and only when
            // orientationUtils exists. In landscape, just the player's seek controller below
            // follows playback.
            this.presenter.updatePlayPosition(position)
        }
        // 跟随视频播放位置更新
        getPlayer().seekController(position)
    }

    override fun onClick(view: View) {
        // May be null; each branch below either checks it or passes it on unchanged.
        val fileInfo = getPlayer().curVideoInfo
        when (view.id) {
            R.id.btn_file_trim -> this.openTrim(fileInfo)
            R.id.btn_previous -> {
                // playPrevious and playNext return null when there is no neighbouring file, and
                // then the presenter is not called.
                getPlayer().playPrevious()?.also { this@VantruePlayerAct.presenter.playFile(it) }
            }

            R.id.btn_next -> {
                getPlayer().playNext()?.also { this@VantruePlayerAct.presenter.playFile(it) }
            }

            // The download button doubles as a trim button: a null or 0 tag starts a download, any
            // other tag opens trim.
            R.id.btn_file_download -> if (view.tag == null || view.tag == 0) {
                this.handleDownload(fileInfo)
            } else {
                this.openTrim(fileInfo)
            }

            R.id.btn_ar_enable -> fileInfo?.let { this.presenter.enableAr(it) }
            R.id.btn_file_sync -> this.showSyncDialog(fileInfo)
            R.id.btn_file_del -> this.showDeleteDialog(fileInfo)
            R.id.btn_mileage_export -> {
                mileageOpened = true
                // In landscape, the fullscreen button is clicked first and the mileage screen
                // opens 200 ms later. mileageOpened is already set, so the following onPause
                // releases the player rather than clicking fullscreen again.
                val landscape = orientationUtils?.getIsLand() == 1
                if (landscape) {
                    getPlayer().fullscreenButton.performClick()
                    binding.root.postDelayed({
                        openMileageManager()
                    }, 200L)
                } else {
                    openMileageManager()
                }
            }

            else -> {}
        }
    }

    /**
     * Called from onCreate after initPlayerView, since both listeners are attached to the current
     * player.
     */
    private fun setupListeners() {
        // 设置监听
        getPlayer().videoPlayChangeListener = this
        getPlayer().btnMapChange?.setOnClickListener { view ->
            onMapChangeClick(view)
        }
    }

    private fun onMapChangeClick(view: View) {
        presenter.requestMapChangeList(view)
    }

    /**
     * Pauses playback and asks to confirm the delete. On confirm with a non-null file, the player
     * is released, the file is marked with setUse(1) and passed to presenter.handleFile; the
     * outcome arrives in onFileHandled or showError. Cancel resumes playback.
     */
    private fun showDeleteDialog(info: DeviceFileInfo?) {
        getPlayer().onVideoPause()
        val dialog = AppAlertDialog.newInstanceWithRes(R.string.alert_file_del_hint)
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                if (info != null) {
                    setLoadingRes(
                        -1,
                        R.string.file_delete_success,
                        -1
                    )
                    getPlayer().release()
                    info.setUse(1)
                    this@VantruePlayerAct.presenter.handleFile(
                        info,
                        this@VantruePlayerAct.isRemote
                    )
                }
            }
        })
        dialog.setOnCancelListener(object : AppAlertDialog.CancelListener {
            override fun onAlertCancel() {
                getPlayer().onVideoResume()
            }
        })
        dialog.show(
            this.supportFragmentManager,
            AppAlertDialog::class.java.name
        )
    }

    /**
     * Playback is paused even when info is null. info only decides whether the download alert
     * appears; the alert's confirm handler acts on the player's current video.
     */
    private fun handleDownload(info: DeviceFileInfo?) {
        getPlayer().onVideoPause()
        if (info != null) {
            this.showAlert(R.string.alert_file_download_hint)
        }
    }

    /**
     * On confirm, the current video is marked with setUse(2), both player resources are released
     * and the file goes to presenter.handleFile; onFileHandled treats del == 2 as the download
     * case. Cancel calls requestPendingOperation.
     */
    private fun showAlert(resId: Int) {
        val dialog = AppAlertDialog.newInstanceWithRes(resId)
        dialog.setOnCancelListener(object : AppAlertDialog.CancelListener {
            override fun onAlertCancel() {
                this@VantruePlayerAct.requestPendingOperation()
            }
        })
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                getPlayer().curVideoInfo?.also {
                    it.setUse(2)
                    getPlayer().releasePlayer()
                    getPlayer().release()
                    this@VantruePlayerAct.setLoadingRes(-1)
                    presenter.handleFile(it, this@VantruePlayerAct.isRemote)
                }
            }
        })
        dialog.show(this.supportFragmentManager, AppAlertDialog::class.java.name)
    }

    /**
     * Asks the presenter to re-check support for the current video. A null video is turned into an
     * exception that is caught and only printed, so nothing else happens.
     */
    private fun requestPendingOperation() {
        try {
            if (getPlayer().curVideoInfo == null) throw NullPointerException("video info is null")
            presenter.checkFileSupport(getPlayer().curVideoInfo!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * trimPending is set before launching so the onPause this launch causes releases the player. A
     * null info is still put into the intent as the media_info extra.
     */
    private fun openTrim(info: DeviceFileInfo?) {
        trimPending = true
        val intent = Intent(this, VideoTrimAct::class.java).apply {
            putExtra("media_info", info)
        }
        trimLauncher.launch(intent)
    }

    /**
     * Only a successful trim with no earlier file changes sets RESULT_OK; otherwise the result
     * already set by onFileChanged or onFileHandled stays.
     */
    private fun onTrimResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK && multiChangeCount == 0) {
            setResult(RESULT_OK)
        }
    }

    /**
     * Same confirm pattern as delete: on confirm with a non-null file the player is released, sync
     * loading texts are set and presenter.syncFile runs; cancel resumes playback.
     */
    private fun showSyncDialog(info: DeviceFileInfo?) {
        getPlayer().onVideoPause()
        val dialog = AppAlertDialog.newInstanceWithRes(R.string.file_sync_hint)
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                if (info != null) {
                    getPlayer().release()
                    getPlayer().releasePlayer()
                    this@VantruePlayerAct.setLoadingRes(
                        R.string.file_sync,
                        R.string.file_sync_success,
                        R.string.file_sync_failed
                    )
                    this@VantruePlayerAct.presenter.syncFile(info)
                }
            }
        })
        dialog.setOnCancelListener(object : AppAlertDialog.CancelListener {
            override fun onAlertCancel() {
                getPlayer().onVideoResume()
            }
        })
        dialog.show(
            this.supportFragmentManager,
            AppAlertDialog::class.java.name
        )
    }

    /**
     * Writes the changed file, action 1 and the running count into this activity's own intent and
     * sets it as result 274, so the caller always sees the latest change. For example, after two
     * changes data_multi_change is 2. The player then switches to the new file.
     */
    override fun onFileChanged(fileInfo: DeviceFileInfo) {
        `multiChangeCount`++
        this.intent.putExtra("media_info", fileInfo)
            .putExtra("data_action", 1)
            .putExtra("data_multi_change", this.multiChangeCount).also {
                setResult(274, it)
            }
        getPlayer().setFileInfo(fileInfo)
    }

    /**
     * Saved state is restored before initPlayerView, so the flags are in place before any player
     * work. Presenter state is restored only for local (non-remote) files. mItem!! throws if no
     * item was supplied, and loadMediaList answers through showMediaList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            multiChangeCount = savedInstanceState.getInt("data_multi_change")
            trimPending = savedInstanceState.getBoolean(KEY_TRIM_STATE)
            mileageOpened = savedInstanceState.getBoolean(KEY_MILEAGE)
            isLand = savedInstanceState.getBoolean(KEY_MAP_RESUME)
            if (!isRemote) {
                presenter.restoreState(this@VantruePlayerAct, savedInstanceState)
            }
        }

        initPlayerView()
        setupListeners()

        val info = mItem!!
        presenter.loadMediaList(info)
    }

    /**
     * Tears down in this order: presenter, then the playback controller, then every GSY video.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroy()
        getPlayer().stopPlaybackController()
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * A pending trim and a mileage launch each release the player once and clear their flag.
     * Otherwise the current landscape state is stored in isLand, which is saved under
     * KEY_MAP_RESUME, and landscape is left through the fullscreen button.
     */
    override fun onPause() {
        super.onPause()
        presenter.onViewPause()
        getPlayer().onVideoPause()
        if (trimPending) {
            trimPending = false
            getPlayer().release()
        }

        if (mileageOpened) {
            mileageOpened = false
            getPlayer().release()
        } else {
            isLand = orientationUtils?.getIsLand() == 1
            if (isLand) {
                getPlayer().fullscreenButton.performClick()
            } else {
                getPlayer().onVideoPause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResume()
    }

    /**
     * Keys here must match those read back in onCreate; data_multi_change is used as a literal
     * string in both places.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(outState)

        outState.putBoolean(KEY_TRIM_STATE, trimPending)
        outState.putBoolean(KEY_MILEAGE, mileageOpened)
        outState.putBoolean(KEY_MAP_RESUME, isLand)
        outState.putInt("data_multi_change", multiChangeCount)
    }

    override fun showArInfo(arInfo: ArInfo) {
        getPlayer().setArInfo(arInfo)
    }

    /**
     * RESULT_OK from the system delete dialog tells the presenter the current video was deleted;
     * any other result reports a cancel.
     */
    private fun onDeleteResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            getPlayer().curVideoInfo?.also {
                setLoadingRes(-1, R.string.file_delete_success, -1)
                presenter.onMediaDeleted(it)
            }
        } else {
            presenter.onDeleteCanceled()
        }
    }

    /**
     * The file list is copied into a mutable list, and playback starts at the presenter's
     * position.
     */
    override fun showMediaList(mediaListInfo: PreviewMediaInfo) {
        binding.videoPlayer.setPlayData(
            mediaListInfo.fileInfoList.toMutableList(),
            mediaListInfo.position
        )
    }

    /**
     * Releases the player before leaving, then opens the mileage screen with reset_data false and
     * the current is_remote value.
     */
    private fun openMileageManager() {
        getPlayer().releasePlayer()
        val intent = Intent(this, MileageMangerAct::class.java).apply {
            putExtra("reset_data", false)
            putExtra("is_remote", isRemote)
        }
        mileageLauncher.launch(intent)
    }

    private fun onMileageResult(result: ActivityResult) {
    }

    /**
     * Runs once loading finishes, whatever isSuccess is. Of the two visibility assignments the
     * second wins: the sync button is GONE when localPath lacks the package name (ignoring case),
     * otherwise VISIBLE. onFileChanged then replaces RESULT_OK with result 274 and its extras.
     */
    override fun onFileSynced(fileInfo: DeviceFileInfo) {
        this.registerLoadingCallback { isSuccess ->
            setResult(RESULT_OK)
            getPlayer().btnFileSync?.visibility =
                if (fileInfo.localPath.contains(packageName, true)) View.VISIBLE else View.INVISIBLE
            getPlayer().btnFileSync?.visibility =
                if (!fileInfo.localPath.contains(packageName, true)) View.GONE else View.VISIBLE

            this@VantruePlayerAct.onFileChanged(fileInfo)
        }
    }

    /**
     * The player is released at once; the rest waits for the loading callback and ignores
     * isSuccess.
     */
    override fun onFileHandled(fileList: MutableList<DeviceFileInfo>, del: Int) {
        getPlayer().release()
        this.registerLoadingCallback { isSuccess ->
            isPlayerViewInitComplete = false
            // del == 2 is the download case. Success, failure and cancel of the download dialog
            // all end in requestPendingOperation, which re-checks support so playback can restart.
            if (del == 2) {
                FileDownloadDialogFrag()
                    .apply {
                        setDownloadListener {
                            onDownloadSuccess {
                                ToastUtils.showToast(R.string.file_download_success)
                                this@VantruePlayerAct.requestPendingOperation()
                            }
                            onDownloadFail {
                                ToastUtils.showToast(R.string.file_download_fail)
                                this@VantruePlayerAct.requestPendingOperation()
                            }
                            onDownloadCancel(this@VantruePlayerAct::requestPendingOperation)
                        }
                    }
                    .show(
                        this@VantruePlayerAct.supportFragmentManager,
                        FileDownloadDialogFrag::class.java.name
                    )
            } else if (fileList.isNotEmpty()) {
                // Picks the last entry whose viewType is 2, or the first entry if none has it, and
                // counts every entry. For example, with three entries where only the second has
                // viewType 2, the file is fileList[1] and the count rises by 3.
                var file = fileList[0]
                for (i in 0 until fileList.size) {
                    `multiChangeCount`++
                    if (fileList[i].viewType == 2) {
                        file = fileList[i]
                    }
                }
                this@VantruePlayerAct.intent
                    .putExtra("media_info", file)
                    .putExtra("data_action", 2)
                    .putExtra("data_multi_change", this@VantruePlayerAct.multiChangeCount)
                    .also {
                        setResult(274, it)
                    }
                // removeFile returns the next file to play, or null; null finishes the activity
                // with the 274 result already set. A non-download call with an empty list does
                // nothing.
                getPlayer().removeFile(file)
                    ?.also { this@VantruePlayerAct.presenter.playFile(it) }
                    ?: finish()
            }
        }
    }

    override fun showError(code: Int, s: String?, b: Throwable?) {
        when {
            b is FileDelException -> {
                registerLoadingCallback {
                    isPlayerViewInitComplete = true
                    b.dataList?.let {
                        // MediaStore.createDeleteRequest exists only from Android 11 (API 30). On
                        // older versions no delete request is launched, although
                        // isPlayerViewInitComplete is still set.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            return@let
                        }
                        val intentSender =
                            MediaStore.createDeleteRequest(contentResolver, it)
                                .intentSender
                        deleteLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                    }
                }
            }

            // A failed remote delete is shown as a toast and logged.
            b is RemoteFileDelException -> {
                b.printStackTrace()
                ToastUtils.showToastText(resources.getString(R.string.alert_delete_failure))
                LogManager.getInstance(BaseUtils.getContext())
                    .log("E", this@VantruePlayerAct, throwable = b)
            }

            // A file that is not yet downloaded is offered for download; confirm leads into the
            // same alert flow as the download button.
            b is FileUnDownloadException -> {
                getPlayer().onVideoPause()
                val dialog = AppAlertDialog.newInstanceWithRes(R.string.ar_enable_file_undownload)
                dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
                    override fun onConfirm() {
                        this@VantruePlayerAct.handleDownload(b.fileInfo)
                    }
                })
                dialog.show(
                    this@VantruePlayerAct.supportFragmentManager,
                    AppAlertDialog::class.java.name
                )
            }

            else -> {
                // Any other error is printed and handed to the base class.
                b?.printStackTrace()
                super.showError(code, s, b)
            }
        }
    }

    /**
     * Once loading finishes, the support info is applied and playback restarts from scratch.
     */
    override fun showFileSupport(support: FileSupportInfo) {
        this.registerLoadingCallback { isSuccess ->
            getPlayer().setFileSupportInfo(support)
            getPlayer().restartPlay()
        }
    }

    /**
     * The three KEY_ constants are Bundle keys used by onSaveInstanceState and onCreate.
     */
    companion object {
        const val TAG = "VantruePlayerAct"
        const val KEY_TRIM_STATE = "trim_state"
        const val KEY_MILEAGE = "mileage"
        const val KEY_MAP_RESUME = "map_resume"
    }
}
