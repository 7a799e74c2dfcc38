/*
 * Extends the GSY standard video player into a viewer for a list of DeviceFileInfo entries, with
 * album action buttons and an AR overlay controller that runs alongside playback. setPlayData is
 * the central step: it stores the list and index, picks the local or remote path, calls setUp and
 * refreshes the album buttons. playPrevious, playNext, setFileInfo and removeFile all go through
 * it. The AR controller is created only while playing, is fed positions from seek drags and
 * seekController, follows pause and resume through updateStartImage, and is torn down before new
 * data is set. cloneParams copies list, index, file and AR state into the fullscreen or normal
 * twin, which then rebuilds its own buttons.
 */
package com.lornenex.pro.dvr.vantrue.widget.video

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatImageButton

import com.baidu.mapapi.map.TextureMapView
import com.bumptech.glide.Glide
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.solleza.vantrue.R
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.vantrue.control.bean.ArInfo
import com.lornenex.pro.dvr.vantrue.bean.FileSupportInfo
import com.lornenex.pro.dvr.vantrue.mvp.preview.PlaybackListener
import com.lordenor.lib.utils.ToastUtils
import com.lordenor.lib.widget.AppToolbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements View.OnClickListener so that one handler serves the base controls and the album, AR
 * and navigation buttons; onClick lets the base handle a click first and then forwards it to
 * videoPlayChangeListener.
 */
class VantruePlayer : StandardGSYVideoPlayer, View.OnClickListener {

    companion object {
        /**
         * Used as the Logger tag set in each constructor and as the android.util.Log tag.
         */
        const val TAG = "VantruePlayer"
    }

    ////////////////////////////////////////////

    var videoPlayChangeListener: PlaybackListener? = null

    /**
     * Assigned in every constructor. While mPostProgress is true it reposts itself every 10 ms, so
     * it becomes a repeating progress tick that cancelProgressTimer stops.
     */
    private lateinit var progressRunnable: Runnable

    /**
     * Holds the delayed start launched by restartPlay. It is cancelled before new data is set or
     * the player is released, so a pending startPlayLogic cannot fire for a file that is no longer
     * current.
     */
    private var playJob: Job? = null

    /**
     * Found by id in initViews with zoom and scale controls hidden; it stays null if the current
     * layout has no such view.
     */
    var mapView: TextureMapView? = null
        private set

    var flMapContent: FrameLayout? = null

    var arControlView: FrameLayout? = null
        private set

    var btnMapChange: ImageButton? = null

    var btnFileSync: ImageButton? = null
        private set

    private var arEnableButton: AppCompatImageButton? = null

    private var mileageExportButton: AppCompatImageButton? = null

    private var brightnessBox: LinearLayout? = null

    private var brightnessProgressBar: ProgressBar? = null

    /**
     * Set by setPlayData to fileList[currentIndex]. updateThumbnail matches against its name, and
     * cloneParams copies it to the twin player.
     */
    var curVideoInfo: DeviceFileInfo? = null

    private var fileDeleteButton: ImageButton? = null

    private var fileTrimButton: ImageButton? = null

    private var fileDownloadButton: ImageButton? = null

    private var extraButton: ImageButton? = null

    private var nextButton: ImageButton? = null

    private var previousButton: ImageButton? = null

    /**
     * Index into fileList. playPrevious and playNext keep it inside 0..size-1 before they call
     * setPlayData.
     */
    private var currentIndex = 0

    /**
     * setPlayData stores the caller's list itself, and cloneParams shares the same list object
     * between twins, so removeFile edits are seen by every holder of that list.
     */
    private lateinit var fileList: MutableList<DeviceFileInfo>

    /**
     * Kept until startPlaybackTimer hands it to a new controller; setArInfo clears it when it
     * tears down an existing controller.
     */
    private var arInfo: ArInfo? = null

    /**
     * Non-null only between startPlaybackTimer and stopPlaybackController; every use goes through
     * ?. so calls made while it is null do nothing.
     */
    private var playbackController: ArPlaybackController? = null

    private var toolbar: AppToolbar? = null

    private var fileSupportInfo: FileSupportInfo? = null

    private var thumbnailView: ImageView? = null

    /**
     * Stubs exist only in the normal layout and are inflated at most once each, by
     * showRemoteAlbumButtons and showLocalAlbumButtons; the View fields hold the inflated results.
     */
    private var localAlbumStub: ViewStub? = null
    private var remoteAlbumStub: ViewStub? = null
    private var localAlbumView: View? = null
    private var remoteAlbumView: View? = null

    /**
     * Reads the current render view size directly, so it is 0 before layout has run.
     */
    val textureViewHeight: Int
        get() = mTextureView.height

    val textureViewWidth: Int
        get() = mTextureView.width

    ////////////////////////////////////////////

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag) {
        // Logger is a static facade, so building any player instance clears every adapter in the
        // process and installs one tagged with TAG.
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .tag(TAG)
            .build()
        Logger.clearLogAdapters()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
        fileList = ArrayList()
        // Each tick refreshes text and bars only in the playing or paused state, then reschedules
        // itself 10 ms later unless mPostProgress has been cleared.
        progressRunnable = Runnable {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress(0)
            }
            if (mPostProgress) {
                postDelayed(progressRunnable, 10)
            }
        }
    }

    /**
     * Does the same setup as the two-argument constructor, for creation from code.
     */
    constructor(context: Context?) : super(context) {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .tag(TAG)
            .build()
        Logger.clearLogAdapters()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
        fileList = ArrayList()
        progressRunnable = Runnable {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress(0)
            }
            if (mPostProgress) {
                postDelayed(progressRunnable, 10)
            }
        }
    }

    /**
     * Does the same setup as the other constructors, for creation from an XML layout.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .tag(TAG)
            .build()
        Logger.clearLogAdapters()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
        fileList = ArrayList()
        progressRunnable = Runnable {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress(0)
            }
            if (mPostProgress) {
                postDelayed(progressRunnable, 10)
            }
        }
    }


    /**
     * Works as a toggle. With no controller it stores arInfo and tries to start one; with a
     * controller running it stops it and drops the info, whatever arInfo is passed.
     * startPlaybackTimer does nothing unless the player is playing, so a call made while paused
     * only stores the info.
     */
    fun setArInfo(arInfo: ArInfo) {
        if (this.playbackController == null) {
            this.arInfo = arInfo
            startPlaybackTimer()
        } else {
            stopPlaybackController()
            this.arInfo = null
        }
    }

    /**
     * super.init inflates the layout chosen by getLayoutId, so initViews must run after it for its
     * findViewById lookups to succeed.
     */
    override fun init(context: Context?) {
        super.init(context)
        initViews()
    }

    /**
     * If the base cover setup throws, the error is logged. When the player is paused it clicks the
     * start button 500 ms later, which resumes playback.
     */
    override fun initCover() {
        try {
            super.initCover()
        } catch (e: Exception) {
            Log.e(TAG, "initCover: error $mCurrentState")
            if (CURRENT_STATE_PAUSE == mCurrentState) {
                postDelayed({ mStartButton.performClick() }, 500)
            }
        }
    }

    /**
     * Runs when switching between the normal and fullscreen players. It copies list, index, file,
     * listener, drag-text flag, thumbnail visibility, support info and AR info, then the target
     * refreshes its own buttons, since the two layouts use different views and drawables.
     */
    override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        super.cloneParams(from, to)
        val sf = from as VantruePlayer;
        val st = to as VantruePlayer;

        st.currentIndex = sf.currentIndex
        st.fileList = sf.fileList
        st.curVideoInfo = sf.curVideoInfo
        st.videoPlayChangeListener = sf.videoPlayChangeListener
        st.isShowDragProgressTextOnSeekBar = sf.isShowDragProgressTextOnSeekBar
        st.mThumbImageViewLayout.visibility = sf.mThumbImageViewLayout.visibility

        st.fileSupportInfo = sf.fileSupportInfo
        st.arInfo = sf.arInfo

        st.refreshSupportButtons()
        st.updateAlbumUi()
        // The AR controller is recreated on the target only if AR info was active;
        // startPlaybackTimer still returns early unless the target is in the playing state.
        if (st.arInfo != null) {
            st.startPlaybackTimer()
        }
    }

    /**
     * Replaces any existing controller with a new one fed with arInfo and the current position.
     * mCurrentPosition is in milliseconds and is sent as whole seconds, so 65432 ms syncs to 65.
     */
    fun startPlaybackTimer() {
        if (currentState != CURRENT_STATE_PLAYING) {
            return
        }
        stopPlaybackController()
        this.playbackController = ArPlaybackController(this)
        this.playbackController?.setArInfo(arInfo)
        this.playbackController?.syncPosition((mCurrentPosition / 1000).toInt())
    }

    /**
     * Sends position -1 before release, then nulls the field so later pause, resume and seek calls
     * become no-ops.
     */
    fun stopPlaybackController() {
        this.playbackController?.syncPosition(-1)
        this.playbackController?.release()
        this.playbackController = null
    }

    /** The played second, from each progress report: the AR overlay follows it. */
    fun seekController(position: Int) {
        this.playbackController?.syncPosition(position)
    }

    fun stopAr() {
        stopPlaybackController()
    }

    fun setArDisplayMode(mode: Int) {
        this.playbackController?.setDisplayMode(mode)
    }

    /**
     * Clearing mSeekOnStart turns off the pending-seek filter in setProgressAndTime before the AR
     * controller is told playback finished.
     */
    override fun onAutoCompletion() {
        super.onAutoCompletion()
        mSeekOnStart = -1L
        this.playbackController?.onComplete()
    }

    /**
     * Clears the pending seek and network state first. It then returns before super.onCompletion
     * and the controller's onComplete whenever currentIndex is below fileList.size, so those run
     * only when the index is at or past the list end.
     */
    override fun onCompletion() {
        mSeekOnStart = -1L
        releaseNetWorkState();
        if (currentIndex < fileList.size) {
            return
        }

        super.onCompletion()
        this.playbackController?.onComplete()
    }

    override fun onPrepared() {
        super.onPrepared()
    }

    fun setFileSupportInfo(fileSupportInfo: FileSupportInfo?) {
        this.fileSupportInfo = fileSupportInfo
        refreshSupportButtons()
    }

    /**
     * A null fileSupportInfo counts as unsupported, which disables and hides both buttons.
     */
    private fun refreshSupportButtons() {
        setButtonMileage(fileSupportInfo?.supportMileage ?: false)
        setButtonArEnable(fileSupportInfo?.supportWatermark ?: false)
    }

    /**
     * Enabled state, icon and visibility all follow the flag; the _land drawables are used in the
     * fullscreen layout. When unsupported the button is GONE, so it takes no space.
     */
    private fun setButtonMileage(mileage: Boolean) {
        mileageExportButton?.isEnabled = mileage
        if (mileage) {
            mileageExportButton?.setImageResource(if (this.mIfCurrentIsFullscreen) R.drawable.btn_mileage_export_enable_land else R.drawable.btn_mileage_export_enable)
            mileageExportButton?.visibility = View.VISIBLE
        } else {
            mileageExportButton?.setImageResource(if (this.mIfCurrentIsFullscreen) R.drawable.btn_mileage_export_disable_land else R.drawable.btn_mileage_export_disable)
            mileageExportButton?.visibility = View.GONE
        }
    }

    /**
     * Same pattern as setButtonMileage, driven by supportWatermark; the AR button shows only when
     * the file reports watermark support.
     */
    private fun setButtonArEnable(watermark: Boolean) {
        arEnableButton?.isEnabled = watermark
        if (watermark) {
            arEnableButton?.setImageResource(if (this.mIfCurrentIsFullscreen) R.drawable.ic_ar_enable_land else R.drawable.ic_ar_enable)
            arEnableButton?.visibility = View.VISIBLE
        } else {
            arEnableButton?.setImageResource(if (this.mIfCurrentIsFullscreen) R.drawable.ic_ar_disable_land else R.drawable.ic_ar_disable)
            arEnableButton?.visibility = View.GONE
        }
    }

    /**
     * Acts only once the drag passes mThreshold on either axis, and stops the progress ticks
     * first. A mainly horizontal drag leaves position changing off and records mDownPosition,
     * unless it began within mSeekEndOffset of the right screen edge, which sets mShowVKey
     * instead.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            cancelProgressTimer()
            if (absDeltaX >= mThreshold) {
                if (Math.abs(CommonUtil.getScreenWidth(context) - mDownX) > mSeekEndOffset) {
                    mChangePosition = false
                    mDownPosition = currentPositionWhenPlaying
                } else {
                    mShowVKey = true
                }
            } else {
                val screenHeight = CommonUtil.getScreenHeight(context)
                // True when the touch began more than mSeekEndOffset above the bottom edge;
                // mShowVKey is set only for drags that start near the bottom.
                val isLanding = Math.abs(screenHeight - mDownY) > mSeekEndOffset
                // The first vertical drag of a touch sequence selects brightness mode. While
                // mBrightness stays true the volume branch below is skipped.
                if (mFirstTouch) {
                    mBrightness = true
                    mFirstTouch = false
                }
                if (!mBrightness) {
                    mChangeVolume = false
                    mGestureDownVolume =
                        mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                }
                mShowVKey = !isLanding
            }
        }
    }

    /**
     * After auto-completion the videos are released first, so pressing start begins a fresh
     * playback rather than acting on the finished one.
     */
    override fun clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            releaseVideos()
            super.clickStartIcon()
            return
        }
        super.clickStartIcon()
    }

    /**
     * This and the other changeUiTo* overrides run the base state change, then restore the start
     * button and, only in fullscreen, show or hide the toolbar for that state.
     */
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mStartButton, VISIBLE)
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(toolbar, VISIBLE)
        }
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(toolbar, VISIBLE)
        }
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        setViewShowState(mStartButton, VISIBLE)
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(toolbar, VISIBLE)
        }
    }

    override fun changeUiToError() {
        super.changeUiToError()
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(toolbar, VISIBLE)
        }
    }

    /**
     * The else branch applies after a file has played and mPlayPosition is still inside the list.
     * It hides the bars and lock, and shows the loading spinner while the next file is set up. The
     * start button and toolbar are shown in every case.
     */
    override fun changeUiToNormal() {
        super.changeUiToNormal()

        if (!mHadPlay || mPlayPosition >= fileList.size) {
        } else {
            setViewShowState(mTopContainer, INVISIBLE)
            setViewShowState(mBottomContainer, INVISIBLE)
            setViewShowState(mLoadingProgressBar, VISIBLE)
            setViewShowState(mBottomProgressBar, INVISIBLE)
            setViewShowState(mLockScreen, GONE)
        }

        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(toolbar, VISIBLE)
    }

    /**
     * Even when the controls auto-hide, the start button stays visible; only the fullscreen
     * toolbar is hidden.
     */
    override fun hideAllWidget() {
        super.hideAllWidget()
        setViewShowState(mStartButton, VISIBLE)
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(toolbar, INVISIBLE)
        }
    }

    override fun onClickUiToggle(e: MotionEvent?) {
        super.onClickUiToggle(e)
    }

    /**
     * The box is made visible on first use. percent is a 0..1 fraction scaled to the bar's 0..100
     * range, so 0.37 sets progress 37.
     */
    override fun showBrightnessDialog(percent: Float) {
        if (brightnessBox != null &&  brightnessBox?.visibility == GONE) {
            brightnessBox?.visibility = VISIBLE
        }
        brightnessProgressBar?.progress = (percent * 100).toInt()
    }

    override fun dismissBrightnessDialog() {
        brightnessBox?.visibility = GONE
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        setViewShowState(mStartButton, VISIBLE)
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(toolbar, INVISIBLE)
        }
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        setViewShowState(mStartButton, VISIBLE)
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(toolbar, INVISIBLE)
        }
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(toolbar, VISIBLE)
        }
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(toolbar, VISIBLE)
        }
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        setViewShowState(mTopContainer, VISIBLE)
        setViewShowState(toolbar, VISIBLE)
    }

    /**
     * Ignored in the auto-complete state, so the completion UI from changeUiToCompleteClear stays
     * on screen.
     */
    override fun changeUiToClear() {
        if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            return
        }
        super.changeUiToClear()
        setViewShowState(mStartButton, VISIBLE)
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(toolbar, INVISIBLE)
        }
    }

    /**
     * Clearing the flag as well as removing callbacks means a tick already running will not repost
     * itself.
     */
    override fun cancelProgressTimer() {
        mPostProgress = false
        removeCallbacks(progressRunnable)
    }

    /**
     * Cancelling first leaves a single chain of ticks, however many times this is called.
     */
    override fun startProgressTimer() {
        cancelProgressTimer()
        mPostProgress = true
        postDelayed(progressRunnable, 10);
    }

    /**
     * Computes percent played with a divide-by-one guard for zero duration. Position 30000 ms of
     * 120000 ms gives 30000*100/120000 = 25.
     */
    override fun setTextAndProgress(secProgress: Int, forceChange: Boolean) {
        val position = currentPositionWhenPlaying
        var duration = duration
        val progress = position * 100 / if (duration == 0L) 1L else duration
        setProgressAndTime(progress, secProgress.toLong(), position, duration, forceChange)
    }

    override fun setProgressAndTime(
        progress: Long,
        secProgress: Long,
        currentTime: Long,
        totalTime: Long,
        forceChange: Boolean
    ) {
        // While a start seek is pending, reports below its target are dropped, so the bar does not
        // flash back to the start. With mSeekOnStart 60000, a report at 0 ms is ignored and one at
        // 60000 ms or later passes through.
        if (mSeekOnStart == -1L || currentTime >= mSeekOnStart) {
            super.setProgressAndTime(
                progress,
                secProgress,
                currentTime,
                totalTime,
                forceChange
            )
        }
    }

    /**
     * Besides the icon, this keeps the AR controller in step: it resumes while playing and pauses
     * for every state except error, which uses the base image. If the start button is not an
     * ImageButton, nothing happens here, the controller included.
     */
    override fun updateStartImage() {
        if (mStartButton is ImageButton) {
            val imageButton = mStartButton as ImageButton
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    imageButton.setImageResource(R.drawable.ic_player_video_state_pause)
                    this.playbackController?.resume()
                }
                CURRENT_STATE_ERROR -> {
                    super.updateStartImage()
                }
                else -> {
                    this.playbackController?.pause()
                    imageButton.setImageResource(R.drawable.ic_player_video_state_start)
                }
            }
        }
    }

    /**
     * For render types other than TEXTURE the cover is hidden 10 ms after the surface appears.
     * Visibility is set directly because setViewShowState refuses to hide the cover layout.
     */
    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout!!.visibility == VISIBLE) {
                mThumbImageViewLayout?.postDelayed({
                    mThumbImageViewLayout.visibility = INVISIBLE
                }, 10)
            }
        }
    }

    /**
     * Hides the cover once frames reach the surface, again by direct visibility and not through
     * setViewShowState.
     */
    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout!!.visibility == VISIBLE) {
            mThumbImageViewLayout?.postDelayed({
                mThumbImageViewLayout.visibility = INVISIBLE
            }, 10)
        }
    }

    /**
     * init and the fullscreen switch inflate this layout; the two layouts differ in which album
     * buttons are inline.
     */
    override fun getLayoutId(): Int {
        return if (mIfCurrentIsFullscreen) {
            R.layout.vantrue_video_player_land
        } else {
            R.layout.vantrue_video_player_normal
        }
    }

    /**
     * 重置进度显示
     */
    override fun resetProgressAndTime() {
        // Any of these views may be absent from the layout, in which case there is nothing to
        // reset.
        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null) {
            return
        }
        // The reset is skipped while a start seek is pending, so the seek target is not
        // overwritten with zero. It is posted 10 ms later so it runs after the UI work already
        // queued.
        if (mSeekOnStart == -1L) {
            mCurrentTimeTextView.postDelayed({
                mProgressBar.progress = 0
                mProgressBar.secondaryProgress = 0
                mCurrentTimeTextView.text = CommonUtil.stringForTime(0L)
                mTotalTimeTextView.text = CommonUtil.stringForTime(0L)
                if (mBottomProgressBar != null) {
                    mBottomProgressBar.progress = 0
                    mBottomProgressBar.secondaryProgress = 0
                }
            }, 10)
        }
    }

    /**
     * Binds this layout's views. The fullscreen layout has the album buttons inline and wires them
     * here; the normal layout gets them later from ViewStubs in updateAlbumUi.
     */
    private fun initViews() {
        this.toolbar = findViewById(R.id.toolbar)

        this.thumbnailView = findViewById(R.id.iv_thumbnail)

        this.flMapContent = findViewById(R.id.fl_map_content)
        this.btnMapChange = findViewById(R.id.btn_map_change)

        previousButton = findViewById(R.id.btn_previous)
        nextButton = findViewById(R.id.btn_next)

        remoteAlbumStub = findViewById(R.id.vs_album_remote)
        localAlbumStub = findViewById(R.id.vs_album_local)

        brightnessBox = findViewById(R.id.app_video_brightness_box)
        brightnessProgressBar = findViewById(R.id.brightness_progressBar)

        mileageExportButton = findViewById(R.id.btn_mileage_export)
        arEnableButton = findViewById(R.id.btn_ar_enable)

        this.arControlView = findViewById(R.id.fl_ar_control)
        mapView = findViewById(R.id.track_map_view1)
        mapView?.showZoomControls(false)
        mapView?.showScaleControl(false)

        if (mIfCurrentIsFullscreen) {
            fileDeleteButton = findViewById(R.id.btn_file_del)
            btnFileSync = findViewById(R.id.btn_file_sync)
            fileTrimButton = findViewById(R.id.btn_file_trim)
            fileDownloadButton = findViewById(R.id.btn_file_download)
            // 布局中没有裁剪按钮时使用下载按钮
            if (fileTrimButton == null) {
                fileTrimButton = fileDownloadButton
            }

            // When the layout has no trim button, fileTrimButton and fileDownloadButton are one
            // view. The tag that updateAlbumUi sets on it (0 for download, 1 for trim) tells which
            // action a click means.
            fileDeleteButton?.setOnClickListener(this)
            btnFileSync?.setOnClickListener(this)
            fileTrimButton?.setOnClickListener(this)
            fileDownloadButton?.setOnClickListener(this)
            extraButton?.setOnClickListener(this)
        }

        // Back in fullscreen leaves fullscreen by clicking the fullscreen button; in the normal
        // layout it finishes the host activity.
        this.toolbar?.setNavigationOnClickListener {
            if (mIfCurrentIsFullscreen) {
                mFullscreenButton?.performClick()
            } else {
                CommonUtil.getActivityContext(context).finish()
            }
        }
        this.previousButton?.setOnClickListener(this)
        this.nextButton?.setOnClickListener(this)
        this.mileageExportButton?.setOnClickListener(this)
        this.arEnableButton?.setOnClickListener(this)

        // Built after a post so it replaces the base detector created during init. A single tap
        // toggles the controls only when no seek, volume or brightness drag is active and the
        // player is not in error.
        post {
            gestureDetector = GestureDetector(
                context!!.applicationContext,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        touchDoubleUp(e)
                        return super.onDoubleTap(e)
                    }

                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        if (!mChangePosition && !mChangeVolume && !mBrightness && mCurrentState != CURRENT_STATE_ERROR) {
                            onClickUiToggle(e)
                        }
                        return super.onSingleTapConfirmed(e)
                    }
                })
        }

        // Shows the cover in the idle (-1), normal and error states so a thumbnail is visible
        // before playback.
        if (mThumbImageViewLayout != null
            && (mCurrentState == -1
                    || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)
        ) {
            mThumbImageViewLayout?.visibility = VISIBLE
        }
    }

    /**
     * The listener receives every click, including the base player's own controls, after the base
     * has handled it.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        videoPlayChangeListener?.onClick(v!!)
    }

    /**
     * Requests to hide the cover layout through this method are ignored. Code that needs to hide
     * it sets visibility directly, as the surface callbacks and the base layout state do.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    /**
     * When moving to another file after one has already played, the loading spinner is shown
     * during preparation.
     */
    override fun prepareVideo() {
        super.prepareVideo()
        if (mHadPlay && currentIndex < fileList.size) {
            setViewShowState(mLoadingProgressBar, VISIBLE);
        }
    }

    /**
     * Besides the base release, it drops the render views and zeroes the saved position so the
     * next file starts from 0, then resets the progress display unless a seek is pending.
     */
    override fun release() {
        super.release()
        if (mTextureViewContainer.childCount > 0) {
            mTextureViewContainer.removeAllViews()
        }
        mCurrentPosition = 0

        this.resetProgressAndTime()
    }

    /**
     * On return from fullscreen, the normal player reloads the current thumbnail, since its cover
     * may be out of date.
     */
    override fun resolveNormalVideoShow(
        oldF: View?,
        vp: ViewGroup?,
        gsyVideoPlayer: GSYVideoPlayer?
    ) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        this.curVideoInfo?.let {
            updateThumbnail(it)
        }
    }

    /**
     * Acts only when info names the current file. It copies the thumbnail path into curVideoInfo,
     * loads it with Glide, and reveals a hidden cover only while not playing.
     */
    fun updateThumbnail(info: DeviceFileInfo) {
        this.thumbnailView?.let {
            if (curVideoInfo?.name == info.name) {
                curVideoInfo?.thumbnailPath = info.thumbnailPath
                Glide.with(this@VantruePlayer).load(info.thumbnailPath).into(it)
                if (mThumbImageViewLayout.visibility == INVISIBLE || mThumbImageViewLayout.visibility == GONE) {
                    // 非播放时才设置显示
                    if (!isInPlayingState) {
                        mThumbImageViewLayout?.visibility = VISIBLE
                    }
                }
            }
        }
    }

    /**
     * The fullscreen twin's title comes from this player's list entry, and its thumbnail from the
     * curVideoInfo that cloneParams copied.
     */
    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        val fullPlayer = super.startWindowFullscreen(context, actionBar, statusBar) as VantruePlayer?
        (fullPlayer?.mTitleTextView)?.let {
            it.text = fileList[currentIndex].name
        }
        fullPlayer?.let { f ->
            f.curVideoInfo?.let {
                f.updateThumbnail(it)
            }
        }
        return fullPlayer
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        super.onStartTrackingTouch(seekBar)
    }

    override fun showDragProgressTextOnSeekBar(fromUser: Boolean, progress: Int) {
        super.showDragProgressTextOnSeekBar(fromUser, progress)
        //开始拖动进度条
        if (fromUser && isShowDragProgressTextOnSeekBar) {
            // Converts the dragged percent to milliseconds and sends whole seconds to the AR
            // controller: 25 percent of 120000 ms gives 30000 ms and a seek to 30 s. The stored
            // seekOnStart also engages the progress filter.
            seekOnStart = progress * duration / 100
            this.playbackController?.seekTo((seekOnStart / 1000).toInt())
        }
    }

    override fun startPlayLogic() {
        super.startPlayLogic()
        Log.d("VantruePlayer", "startPlayLogic: ")
    }

    /**
     * Fully tears down the player, then shows the spinner and waits 600 ms on the IO dispatcher
     * before calling startPlayLogic on the main thread. Exceptions, cancellation included, are
     * swallowed, so a cancelled job leaves the spinner as set.
     */
    fun restartPlay() {
        Log.d(TAG, "释放播放器---BEGIN")
        release()
        // 彻底释放播放器
        releaseVideos()
        PlayerFactory.getPlayManager().release()
        CacheFactory.getCacheManager().release()
        Log.d(TAG, "释放播放器---END")

        setViewShowState(mLoadingProgressBar, VISIBLE)
        playJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
                delay(600)
                withContext(Dispatchers.Main) {
                    startPlayLogic()
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Finds the entry by equals, replaces it, cancels any pending restart, resets the data at that
     * index and restarts playback. If the entry is not found or setup fails, it only logs.
     */
    fun setFileInfo(info: DeviceFileInfo) {
        val index = fileList.indexOf(info)
        if (index >= 0) {
            fileList[index] = info
            playJob?.cancel()
            val setResult = setPlayData(fileList, index)
            if (setResult) {
                restartPlay()
            } else {
                Log.e(TAG, "setFileInfo: 播放信息设置失败")
            }
        } else {
            Log.e(TAG, "setFileInfo: 没有找到下标")
        }
    }

    /**
     * Removes the entry and returns the one that moves into its slot, after setting it as play
     * data without starting it. In a list of 3, removing index 1 loads the former index 2.
     * Removing index 2 leaves size 2 equal to the index, so it returns null and sets no data, as
     * it does when the list becomes empty or info is not found.
     */
    fun removeFile(info: DeviceFileInfo): DeviceFileInfo? {
        var newInfo: DeviceFileInfo? = null
        val index = fileList.indexOf(info)
        if (index >= 0) {
            fileList.removeAt(index)
            if (fileList.isEmpty() || fileList.size == index) {
                // 播放列表为空或者当前时最后一个
            } else {
                val setResult = setPlayData(fileList, index)
                if (setResult.not()) {
                    Log.e(TAG, "setFileInfo: 播放信息设置失败")
                }
                newInfo = fileList[index]
            }
        }
        return newInfo
    }

    /**
     * Stops the AR controller and clears the pending seek before anything else, so neither carries
     * over to the new file. position must be a valid index: fileList[position] throws otherwise.
     * It only prepares the file and does not start playback.
     */
    fun setPlayData(
        url: MutableList<DeviceFileInfo>,
        position: Int,
    ): Boolean {
        stopPlaybackController()
        setSeekOnStart(-1)

        this.fileList = url
        this.currentIndex = position
        this.curVideoInfo = this.fileList[position]
        if (this.curVideoInfo == null) return false
        if (mTextureViewContainer.childCount > 0) {
            mTextureViewContainer.removeAllViews()
        }
        updateAlbumUi()
        // A non-empty local path is played in preference to the device's absolute path.
        val playUrl =
            if (curVideoInfo!!.localPath.isNullOrEmpty()) curVideoInfo!!.absolutePath else curVideoInfo!!.localPath
        Log.d(TAG, "播放地址：$playUrl")
        setPlayTag(playUrl)
        setPlayPosition(position)

        // The second flag is true only when length fits in an Int, so files longer than
        // Int.MAX_VALUE bytes are set up with it false. The returned result is what callers test.
        val result = setUp(
            playUrl,
            curVideoInfo!!.length <= Int.MAX_VALUE,
            null,
            curVideoInfo!!.name,
            true
        )

        mTitleTextView?.let {
            it.text = curVideoInfo!!.name
        }
        return result
    }

    /**
     * At the first entry it only shows a hint and returns null. Otherwise it moves back, zeroes
     * the saved switch time and position so the file starts at 0, cancels any pending restart, and
     * returns the new entry when setup succeeds.
     */
    fun playPrevious(): DeviceFileInfo? {
        if (currentIndex <= 0) {
            ToastUtils.show(R.string.video_player_change_hint_first)
        } else {
            currentIndex--
            mSaveChangeViewTIme = 0L
            mCurrentPosition = 0
            playJob?.cancel()
            if (setPlayData(this.fileList, currentIndex)) {
                return curVideoInfo
            }
        }
        return null
    }

    /**
     * Mirrors playPrevious at the other end. An empty list also takes the hint branch, since 0 >=
     * -1.
     */
    fun playNext(): DeviceFileInfo? {
        if (currentIndex >= fileList.size - 1) {
            ToastUtils.show(R.string.video_player_change_hint_last)
        } else {
            currentIndex++
            mSaveChangeViewTIme = 0L
            mCurrentPosition = 0
            playJob?.cancel()
            if (setPlayData(this.fileList, currentIndex)) {
                return curVideoInfo
            }
        }
        return null
    }

    /**
     * Cancels the delayed restart first so startPlayLogic cannot run after the release, then
     * releases the view, videos, play manager and cache manager, and hides the spinner.
     */
    fun releasePlayer() {
        playJob?.cancel()
        release()
        releaseVideos()
        PlayerFactory.getPlayManager().release()
        CacheFactory.getCacheManager().release()
        setViewShowState(mLoadingProgressBar, INVISIBLE)
    }

    override fun getShrinkImageRes(): Int {
        return R.drawable.ic_player_exit_full
    }

    override fun getEnlargeImageRes(): Int {
        return R.drawable.ic_player_fullscreen
    }

    override fun resolveFullVideoShow(
        context: Context?,
        gsyVideoPlayer: GSYBaseVideoPlayer?,
        vp: FrameLayout?
    ) {
        super.resolveFullVideoShow(context, gsyVideoPlayer, vp)
    }

    /**
     * An entry without a local path is treated as remote (download) and one with a local path as
     * local (trim and sync). In fullscreen the download button's icon and tag switch between the
     * two; in the normal layout the matching stub panel is shown. Sync appears only when the local
     * path contains the app's package name, ignoring case. A null absolutePath hides mileage
     * export whatever refreshSupportButtons set.
     */
    fun updateAlbumUi() {
        curVideoInfo?.let {
            if (it.localPath.isNullOrEmpty()) {
                if (mIfCurrentIsFullscreen) {
                    btnFileSync?.visibility = View.GONE
                    fileDownloadButton?.tag = 0
                    fileDownloadButton?.setImageResource(R.drawable.ic_album_file_download)
                } else {
                    showRemoteAlbumButtons()
                }
            } else {
                if (mIfCurrentIsFullscreen) {
                    fileDownloadButton?.tag = 1
                    fileDownloadButton?.setImageResource(R.drawable.ic_album_file_trim)
                    btnFileSync?.visibility =
                        if (it.localPath.contains(context.packageName, true)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                } else {
                    showLocalAlbumButtons()
                }
            }
            if (it.absolutePath == null) {
                mileageExportButton?.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the local panel and inflates the remote one on first use, pointing the shared delete
     * and download fields at its buttons. ViewStub forwards setVisibility to its inflated view
     * once inflated, so the final step also re-shows a panel hidden earlier.
     */
    private fun showRemoteAlbumButtons() {

        if (mIfCurrentIsFullscreen) return

        localAlbumView?.visibility = View.GONE

        if (remoteAlbumView == null) {
            remoteAlbumStub?.let {
                remoteAlbumView = it.inflate()
                fileDeleteButton = remoteAlbumView?.findViewById(R.id.btn_file_del)
                fileDownloadButton = remoteAlbumView?.findViewById(R.id.btn_file_download)

                fileDeleteButton?.setOnClickListener(this)
                fileDownloadButton?.setOnClickListener(this)
            }
        }

        remoteAlbumStub?.let {
            if (it.visibility == GONE) {
                it.visibility = VISIBLE
            }
        }
    }

    /**
     * Mirror of showRemoteAlbumButtons for the local panel. Sync here becomes INVISIBLE rather
     * than GONE, so it keeps its space, and it shows only for paths under the app's package name.
     */
    private fun showLocalAlbumButtons() {
        if (mIfCurrentIsFullscreen) return
        remoteAlbumView?.visibility = View.GONE
        if (localAlbumView == null) {
            localAlbumStub?.let {
                localAlbumView = it.inflate()
                fileDeleteButton = localAlbumView?.findViewById(R.id.btn_file_del)
                btnFileSync = localAlbumView?.findViewById(R.id.btn_file_sync)
                fileTrimButton = localAlbumView?.findViewById(R.id.btn_file_trim)
                fileDeleteButton?.setOnClickListener(this)
                btnFileSync?.setOnClickListener(this)
                fileTrimButton?.setOnClickListener(this)
            }
        }

        btnFileSync?.let {
            val isLocalImport = curVideoInfo?.localPath?.contains(context.packageName, true) ?: false
            it.visibility = if (isLocalImport) VISIBLE else INVISIBLE
        }

        localAlbumStub?.let {
            if (it.visibility == GONE) {
                it.visibility = VISIBLE
            }
        }
    }

}
