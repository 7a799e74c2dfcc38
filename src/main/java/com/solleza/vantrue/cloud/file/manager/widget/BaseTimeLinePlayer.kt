/*
 * Implements a time-line video player on top of the GSY video player, with a portrait layout (date
 * strip, camera-location list, scrollable video range view, local or remote action buttons) and a
 * landscape fullscreen layout. Date taps and range-view scrolls resolve to a DeviceFileInfo, which
 * goes through setVideoFileInfo: it highlights the matching date, stops current playback with
 * exitDelay, prepares the source with setUp, and starts playing after a short coroutine delay.
 * Deleting the last file of a group removes that group's date entry, then possibly the current
 * camera location, and falls back to a placeholder date and an empty view. cloneParams copies the
 * shared lists and the current file between the portrait and fullscreen instances, and the
 * portrait side rebuilds its lists through the abstract setters.
 */
package com.solleza.vantrue.cloud.file.manager.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.bumptech.glide.Glide
import com.solleza.vantrue.cloud.file.manager.R
import com.solleza.vantrue.cloud.file.manager.bean.CameraLocationInfo
import com.solleza.vantrue.cloud.file.manager.bean.TimeLineDateInfo
import com.solleza.vantrue.cloud.file.manager.bean.TimeLineGroupInfo
import com.solleza.vantrue.cloud.file.manager.databinding.ItemFileEmptyBinding
import com.solleza.vantrue.cloud.file.manager.databinding.LiveVideoBrightnessBinding
import com.solleza.vantrue.cloud.file.manager.databinding.TimeLinePlayerLandBinding
import com.solleza.vantrue.cloud.file.manager.databinding.TimeLinePlayerLocalControlBinding
import com.solleza.vantrue.cloud.file.manager.databinding.TimeLinePlayerPortraitBinding
import com.solleza.vantrue.cloud.file.manager.databinding.TimeLinePlayerRemoteControlBinding
import com.solleza.vantrue.cloud.file.manager.databinding.TimeLineSeekControlViewBinding
import com.solleza.vantrue.cloud.file.manager.ui.file.adapter.TimeLineDateListAdapter
import com.solleza.vantrue.cloud.file.manager.ui.file.adapter.TimeLineLocationListAdapter
import com.solleza.vantrue.widget.DeviceListLayoutManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.lordenor.lib.bean.DeviceFileInfo
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemChildClickListener
import com.lordenor.lib.utils.LogUtils

import java.util.regex.Pattern

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses supply the three abstract setters that fill the date list, the camera-location list
 * and the file groups. The class registers itself as the date adapter's child-click listener and
 * as its own progress listener, so date taps and playback progress both come back here.
 */
abstract class BaseTimeLinePlayer : StandardGSYVideoPlayer, OnItemChildClickListener, GSYVideoProgressListener {
    companion object {
        private const val TAG = "TimeLinePlayer"

        /**
         * Tag values stored on the landscape download button, so that a click handler can tell
         * whether the button currently means download (remote file) or sync (local file).
         */
        const val BTN_ACTION_DOWNLOAD = 1

        const val BTN_ACTION_SYNC = 2
    }
    /**
     * Only one of the landscape and portrait root bindings is inflated per instance, chosen by the
     * fullscreen flag in initInflate; the other stays null, so land-only calls become no-ops in
     * portrait and the reverse.
     */
    private var mTimeLinePlayerLandBinding: TimeLinePlayerLandBinding? = null
    private var mItemFileEmptyBinding: ItemFileEmptyBinding? = null
     var mTimeLinePlayerPortraitBinding: TimeLinePlayerPortraitBinding? = null
     /**
      * Set only once the data stub is inflated in showHasDataView; it stays null while the empty
      * view is shown, so every use of it is null-safe apart from showHasDataView itself.
      */
     var mFileDataBinding: TimeLineSeekControlViewBinding? = null
     val mTimeLineLocationListAdapter = TimeLineLocationListAdapter()
    private var mLiveVideoBrightnessBinding: LiveVideoBrightnessBinding? = null
    /**
     * The remote and local control bindings come from view stubs that are inflated on first use;
     * once both exist, the two bind methods switch between them by changing the stub visibility.
     */
    private var mRemoteControlBinding: TimeLinePlayerRemoteControlBinding? = null
    private var mLocalControlBinding: TimeLinePlayerLocalControlBinding? = null

     var mVideoFileInfo: DeviceFileInfo? = null
     /**
      * Seconds since midnight at which the current clip starts, parsed from the file name in setUp
      * and shifted by the file's time offset; it keeps its old value when the name does not match
      * the pattern.
      */
     var mTotalSeconds = 0
    /**
     * Pending delayed start created by startPlay; exitDelay cancels it so that a quick switch to
     * another file does not start the previous one.
     */
    private var mPlayJob: Job? = null

    /**
     * True means automatic advance to the next video is blocked: it is set by a manual date tap
     * and by setAutoPlayDisable, cleared by setUp and setAutoPlayEnable, and read through
     * autoIsDisable.
     */
    private var mIsAutoPlayNextVideoExecuted = false

    private val mProgressDelay = 10L

    /**
     * Progress loop that replaces the library timer: each run refreshes the progress views while
     * playing or paused and posts itself again every 10 ms for as long as mPostProgress stays
     * true; cancelProgressTimer clears that flag and removes any pending run.
     */
    private var mProgressTask: Runnable = object : Runnable {
        override fun run() {
            if (mCurrentState === CURRENT_STATE_PLAYING || mCurrentState === CURRENT_STATE_PAUSE) {
                setTextAndProgress(0)
            }

            if (mPostProgress) {
                this@BaseTimeLinePlayer.postDelayed(this, mProgressDelay)
            }
        }
    }

    // 日期列表适配器
    val mTimeLineDateListAdapter = TimeLineDateListAdapter().apply {
        setOnItemChildClickListener(this@BaseTimeLinePlayer)
    }

    var mOnClickListener: OnClickListener? = null

    // 视频文件列表
    val mVideoFileGroupList: MutableList<TimeLineGroupInfo> = ArrayList()

     /**
      * Reset to -1 by setUp for each new file and copied across in cloneParams.
      */
     var mLastProgress: Long = -1

    // 日期列表
     val mDateList: MutableList<TimeLineDateInfo> = ArrayList()

     /**
      * Index of the selected date; -1 means none. deleteDateItem moves it to the entry after the
      * removed one, or to the last entry when the removed one was last.
      */
     var mDateListPosition = -1

    // 摄像头位置列表
     val mCarLocationList: MutableList<CameraLocationInfo> = ArrayList()

     /**
      * Index of the selected camera location, with the same -1 and after-removal rules as
      * mDateListPosition, applied in deleteCameraLocation.
      */
     var mCarLocationListPosition = -1

    // 位置列表布局管理器
     var mCarLocationListLayoutManager: DeviceListLayoutManager? = null
     var mCarLocationIsInit = false

    /**
     * Cached portrait width in pixels, read once in bindRangeView and carried over by cloneParams
     * so the range padding matches across instances.
     */
    var mPortraitScreenWidth = 0

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)


    /**
     * Requires the portrait binding to be inflated by the time super.init returns, because the
     * non-fullscreen branch dereferences it with !!. The gesture detector is replaced in a posted
     * runnable, so the swap happens on a later main-thread pass, after initialization finishes;
     * the new detector handles confirmed single taps only, routing them to onClickUiToggle.
     */
    override fun init(context: Context?) {
        super.init(context)
        post {
            gestureDetector = GestureDetector(
                context!!.applicationContext,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        onClickUiToggle(e)
                        return super.onSingleTapConfirmed(e)
                    }
                }
            )
        }
        // A state of -1 is tested alongside NORMAL and ERROR, so the thumbnail layer is also shown
        // before any state has been set.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }

        // In fullscreen the back button works by clicking the fullscreen toggle, which leaves
        // fullscreen; delete and download clicks go to onClick and from there to mOnClickListener.
        if (isIfCurrentIsFullscreen) {
            mTimeLinePlayerLandBinding?.let {
                it.btnBack.setOnClickListener {
                    mFullscreenButton?.performClick()
                }
            }
            mTimeLinePlayerLandBinding?.btnFileDel?.setOnClickListener(this)
            mTimeLinePlayerLandBinding?.btnFileDownload?.setOnClickListener(this)
        } else {
            // The divider drawable is required: the !! throws if the resource cannot be loaded.
            val mDrawLine: Drawable? = ContextCompat.getDrawable(
                context!!,
                R.drawable.time_line_date_divider_hor
            )
            val mDividerDecoration = DividerItemDecoration(
                context,
                DividerItemDecoration.HORIZONTAL
            )
            mDividerDecoration.setDrawable(mDrawLine!!)
            mTimeLinePlayerPortraitBinding!!.recyclerDateList.apply {
                adapter = mTimeLineDateListAdapter
                setHasFixedSize(true)
                addItemDecoration(mDividerDecoration)
            }
            mTimeLinePlayerPortraitBinding?.btnTimeLineTips?.setOnClickListener(this)
        }
        setGSYVideoProgressListener(this)
    }

    /**
     * Inflates only the layout for the current mode and attaches it to this view; getLayoutId
     * returns -1 because the layout comes from these bindings instead.
     */
    override fun initInflate(context: Context?) {
        if (isIfCurrentIsFullscreen) {
            mTimeLinePlayerLandBinding = TimeLinePlayerLandBinding.inflate(LayoutInflater.from(context), this, true)
        } else {
            mTimeLinePlayerPortraitBinding = TimeLinePlayerPortraitBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    override fun prepareVideo() {
        super.prepareVideo()
    }

    abstract fun setTimeLineFileList(groupList: List<TimeLineGroupInfo>, autoPlay: Boolean = true)

    /**
     * Prepares a file for playback without starting it, and returns the library setUp result,
     * which setVideoFileInfo uses to decide whether to call startPlay. It resets the
     * seek-on-start, progress and auto-play state first, so nothing from the previous file carries
     * over.
     */
    private fun setUp(fileInfo: DeviceFileInfo): Boolean {
        setSeekOnStart(-1)
        mVideoFileInfo = fileInfo
        mLastProgress = -1
        mIsAutoPlayNextVideoExecuted = false

        try {
            // The name must hold six digits, an underscore, then three two-digit groups for hours,
            // minutes and seconds followed by an underscore. For example, a name containing
            // 000000_010203_ gives 1*3600 + 2*60 + 3 = 3723 seconds, and the file's time offset is
            // then added. A parse failure is swallowed and mTotalSeconds keeps its previous value.
            val p = Pattern.compile("\\d{6}_([0-9]{2})([0-9]{2})([0-9]{2})_")
            val m = p.matcher(fileInfo.name)
            if (m.find()) {
                mTotalSeconds = (m.group(1)?.toInt() ?: 0) * 3600 + (m.group(2)?.toInt() ?: 0) * 60 + (m.group(3)?.toInt() ?: 0)
                mTotalSeconds += fileInfo.fileTimeOffset
            }
        } catch (e: Exception) {
        }

        // Clears any render view left by the previous file before the new source is set.
        if ((mTextureViewContainer?.childCount ?: 0) > 0) {
            mTextureViewContainer.removeAllViews()
        }
        // A non-empty local path is played in preference to the remote absolute path; bindView
        // applies the same test to pick the local or remote buttons.
        val path = if (fileInfo.localPath.isNullOrEmpty()) {
            fileInfo.absolutePath
        } else {
            fileInfo.localPath
        }
        LogUtils.d(TAG, "播放地址：$path")
        setPlayTag(path)
        bindView()
        // The second argument is the library's cache-while-playing flag, so only files whose
        // length fits in an Int are cached during playback.
        return setUp(path, fileInfo.length <= Int.MAX_VALUE, null, fileInfo.name, true)
    }

    abstract fun setCameraLocation(locationList: List<CameraLocationInfo>, position: Int)

    abstract fun setDateList(dateList: List<TimeLineDateInfo>, position: Int)

    /**
     * Cancels first so that only one chain of mProgressTask is ever posted at a time.
     */
    override fun startProgressTimer() {
        cancelProgressTimer()
        mPostProgress = true
        postDelayed(mProgressTask, mProgressDelay)
    }

    /**
     * Once frames arrive, the thumbnail cover is hidden after 10 ms so that the video shows
     * through.
     */
    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.postDelayed(
                {
                    mThumbImageViewLayout.visibility = View.INVISIBLE
                },
                10
            )
        }
    }

    /**
     * Computes percent progress from position and duration, dividing by 1 when the duration is 0.
     * For example, position 30000 ms and duration 120000 ms give 25.
     */
    override fun setTextAndProgress(secProgress: Int, forceChange: Boolean) {
        val position = currentPositionWhenPlaying.toLong()
        val duration = duration.toLong()
        val progress = position * 100 / (if (duration == 0L) 1 else duration)
        setProgressAndTime(progress, secProgress.toLong(), position, duration, forceChange)
    }

    /**
     * Only renderers other than TEXTURE hide the thumbnail here; the TEXTURE renderer relies on
     * onSurfaceUpdated.
     */
    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
                mThumbImageViewLayout.postDelayed(
                    {
                        mThumbImageViewLayout.visibility = View.INVISIBLE
                    },
                    10
                )
            }
        }
    }

    /**
     * After the library handles the click, it is forwarded to the external listener, and the
     * controls' auto-hide timer is restarted.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        mOnClickListener?.onClick(v)
        startDismissControlViewTimer()
    }

    /**
     * Handles a tap on a date chip. It ignores taps on an entry that is already selected at that
     * index and taps on entries marked not clickable. Otherwise it blocks auto-advance, rewrites
     * the selection and position of every entry, scrolls the range view to the left edge of that
     * group's item (0 if the group has none), and starts the file the range view maps to that
     * item.
     */
    override fun onItemChildClick(
        adapter: BaseRecyclerAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val mDateItem = mTimeLineDateListAdapter.getItem(position)
        if (mDateItem.isSelected && mDateItem.position == position || !mDateItem.clickEnable) {
            return
        }
        mIsAutoPlayNextVideoExecuted = true
        for (i in 0 until mTimeLineDateListAdapter.dataList.size) {
            val info = mTimeLineDateListAdapter.dataList[i] as TimeLineDateInfo
            info.isSelected = position == i
            info.position = i
            mTimeLineDateListAdapter.dataList[i] = info
        }
        mTimeLineDateListAdapter.setList(mTimeLineDateListAdapter.dataList)
        val itemRangeInfo = mFileDataBinding?.videoRangeView?.getItemByGroup(mDateItem.originData)
        val pos = if (itemRangeInfo == null) 0 else itemRangeInfo.itemLeft.roundToInt()
        mFileDataBinding?.horizontalSc?.smoothScrollTo(pos, 0)
        setVideoFileInfo(mFileDataBinding?.videoRangeView?.getVideoInfo(itemRangeInfo))
    }

    /**
     * Only hides the panel; the binding stays cached for the next showBrightnessDialog call.
     */
    override fun dismissBrightnessDialog() {
        mLiveVideoBrightnessBinding?.appVideoBrightnessBox?.visibility = View.GONE
    }

    /**
     * Picks the brightness panel from whichever layout is inflated on first use, then shows it and
     * maps the fraction to the bar; for example, 0.45 becomes 45.
     */
    override fun showBrightnessDialog(percent: Float) {
        if (mLiveVideoBrightnessBinding == null) {
            mLiveVideoBrightnessBinding = if (isIfCurrentIsFullscreen) {
                mTimeLinePlayerLandBinding?.liveVideoBrightness
            } else {
                mTimeLinePlayerPortraitBinding?.liveVideoBrightness
            }
        }

        if (mLiveVideoBrightnessBinding?.appVideoBrightnessBox?.visibility == View.GONE) {
            mLiveVideoBrightnessBinding?.appVideoBrightnessBox?.visibility = View.VISIBLE
        }

        mLiveVideoBrightnessBinding?.brightnessProgressBar?.progress = (percent * 100).toInt()
    }

    /**
     * Each UI-state override below first lets the library set its widgets, then shows or hides the
     * landscape back button to match; in portrait that binding is null.
     */
    override fun hideAllWidget() {
        super.hideAllWidget()
        setViewShowState(mTimeLinePlayerLandBinding?.btnBack, INVISIBLE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (isIfCurrentIsFullscreen) {
            setViewShowState(mTimeLinePlayerLandBinding?.btnBack, VISIBLE)
        }
        updateStartImage()
    }

    /**
     * The library's pause layout is applied only in fullscreen; portrait keeps its current widgets
     * and only refreshes the start icon and the pause cover.
     */
    override fun changeUiToPauseShow() {
        if (isIfCurrentIsFullscreen) {
            super.changeUiToPauseShow()
            setViewShowState(mTimeLinePlayerLandBinding?.btnBack, VISIBLE)
        }
        updateStartImage()
        updatePauseCover()
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        setViewShowState(mTimeLinePlayerLandBinding?.btnBack, VISIBLE)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setViewShowState(mTimeLinePlayerLandBinding?.btnBack, VISIBLE)
    }

    /**
     * Unlike the library's clear state, the top bar stays visible on completion, and in fullscreen
     * a hidden bottom bar is shown again.
     */
    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        setViewShowState(mTopContainer, VISIBLE)
        setViewShowState(mTimeLinePlayerLandBinding?.btnBack, VISIBLE)
        if (isIfCurrentIsFullscreen) {
            if (mBottomContainer != null && mBottomContainer.visibility == INVISIBLE) {
                setViewShowState(mBottomContainer, VISIBLE)
            }
        }
    }

    override fun changeUiToError() {
        super.changeUiToError()
        setViewShowState(mTimeLinePlayerLandBinding?.btnBack, VISIBLE)
    }

    /**
     * After at least one playback, the normal state hides the top and bottom containers, the
     * bottom progress bar and the lock button instead of showing the idle controls.
     */
    override fun changeUiToNormal() {
        super.changeUiToNormal()
        if (mHadPlay) {
            setViewShowState(mTopContainer, INVISIBLE)
            setViewShowState(mBottomContainer, INVISIBLE)
            setViewShowState(mBottomProgressBar, INVISIBLE)
            setViewShowState(mLockScreen, GONE)
        }
        setViewShowState(mTimeLinePlayerLandBinding?.btnBack, VISIBLE)
    }

    /**
     * Skipped in the auto-complete state, so the controls shown on completion are not cleared by
     * the dismiss timer.
     */
    override fun changeUiToClear() {
        if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            return
        }
        super.changeUiToClear()
        setViewShowState(mTimeLinePlayerLandBinding?.btnBack, INVISIBLE)
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        setViewShowState(mTimeLinePlayerLandBinding?.btnBack, INVISIBLE)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        if (isIfCurrentIsFullscreen) {
            setViewShowState(mTimeLinePlayerLandBinding?.btnBack, VISIBLE)
        }
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        setViewShowState(mTimeLinePlayerLandBinding?.btnBack, INVISIBLE)
    }

    /**
     * Shows a pause icon while playing, the error icon on error, and a play icon in every other
     * state, each with a landscape variant when fullscreen.
     */
    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> if (isIfCurrentIsFullscreen) {
                    imageView.setBackgroundResource(R.drawable.btn_time_line_video_pause_land)
                } else {
                    imageView.setBackgroundResource(R.drawable.btn_time_line_video_pause)
                }
                CURRENT_STATE_ERROR -> imageView.setBackgroundResource(R.drawable.video_click_error_selector)
                else -> if (isIfCurrentIsFullscreen) {
                    imageView.setBackgroundResource(R.drawable.btn_time_line_video_play_land)
                } else {
                    imageView.setBackgroundResource(R.drawable.btn_time_line_video_play)
                }
            }
        }
    }

    /**
     * In portrait a tap also toggles the start button, because the portrait layout shows it on its
     * own rather than with the controls.
     */
    override fun onClickUiToggle(e: MotionEvent?) {
        super.onClickUiToggle(e)
        if (!isIfCurrentIsFullscreen) {
            if (mStartButton.visibility == VISIBLE) {
                setViewShowState(mStartButton, GONE)
            } else {
                setViewShowState(mStartButton, VISIBLE)
            }
        }
    }

    /**
     * Replaces the library's swipe handling. A horizontal swipe that starts farther than
     * mSeekEndOffset from the right edge records the down position but leaves mChangePosition
     * false; one that starts near that edge sets mShowVKey. A vertical swipe marks the first touch
     * as brightness, leaves mChangeVolume false while recording the current music volume, and sets
     * mShowVKey when the swipe starts within mSeekEndOffset of the bottom edge.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            cancelProgressTimer()
            if (absDeltaX >= mThreshold) {
                if (abs(CommonUtil.getScreenWidth(context) - mDownX) > mSeekEndOffset) {
                    mChangePosition = false
                    mDownPosition = currentPositionWhenPlaying
                } else {
                    mShowVKey = true
                }
            } else {
                val isOutOfEdge = abs(CommonUtil.getScreenHeight(context) - mDownY) > mSeekEndOffset
                if (mFirstTouch) {
                    mBrightness = true
                    mFirstTouch = false
                }
                if (!mBrightness) {
                    mChangeVolume = false
                    mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                }
                mShowVKey = !isOutOfEdge
            }
        }
    }

    /**
     * Replaces the first file with the same name across all groups (the labelled break stops after
     * one match), updates the portrait range view, and then restarts playback with the new info
     * through setVideoFileInfo.
     */
    fun updateVideoFile(fileInfo: DeviceFileInfo) {
        label@ for (file in mVideoFileGroupList) {
            for (i in 0 until file.fileList.size) {
                if ((file.fileList[i] as DeviceFileInfo).name == fileInfo.name) {
                    file.fileList[i] = fileInfo
                    break@label
                }
            }
        }
        if (!isIfCurrentIsFullscreen) {
            mFileDataBinding?.videoRangeView?.updateFileInfo(fileInfo)
        }
        setVideoFileInfo(fileInfo)
    }

    /**
     * Pads the scroll view by about half the screen width on each side, so scroll position 0 puts
     * the start of the range content near the middle of the screen and scrollX can be matched
     * against item offsets. For example, width 1080 with a dp_2 of 4 px gives a left padding of
     * 538 and a right padding of 540.
     */
    private fun bindRangeView() {
        if (mPortraitScreenWidth == 0) {
            mPortraitScreenWidth = resources.displayMetrics.widthPixels
        }
        val startHor =
            (mPortraitScreenWidth - resources.getDimension(R.dimen.dp_2)) / 2
        val endHor = mPortraitScreenWidth / 2f
        mFileDataBinding?.horizontalSc?.setPadding(startHor.roundToInt(), 0, endHor.roundToInt(), 0)
        // 监听滑动状态
        mFileDataBinding?.horizontalSc?.setOnScrollStateChangeListener(object :
            VideoRangeHorizontalScrollView.OnScrollStateChangeListener {
            override fun onScrollStateChanged(state: Int) {
                scrollState(state)
            }
        })
        // 监听删除
        mFileDataBinding?.videoRangeView?.setRemoveItemListener {
            if (it != null) {
                mFileDataBinding?.horizontalSc?.smoothScrollTo(
                    kotlin.math.ceil(it.itemLeft).toInt(),
                    0
                )
                if ((mFileDataBinding?.horizontalSc?.scrollX ?: -1) != -1) {
                    mVideoFileInfo = null
                    val videoInfo = mFileDataBinding?.videoRangeView?.getVideoInfo(it)
                    syncDeleteData()
                    setVideoFileInfo(videoInfo)
                }
            } else {
                syncDeleteData()
                setVideoFileInfo(null)
                LogUtils.e(
                    TAG,
                    "bindRangeView: " + mVideoFileGroupList.size
                )
            }
        }
    }

    /**
     * Maps the scroll position to the item under it; the seek target is the fraction of that item
     * scrolled past, cut to a whole percent and applied to the current duration.
     */
    private fun scrollState(state: Int) {
        val scrollX = mFileDataBinding?.horizontalSc?.scrollX ?: 0
        val rangeInfo = mFileDataBinding?.videoRangeView?.findPosition(scrollX)
        val videoInfo = mFileDataBinding?.videoRangeView?.getVideoInfo(rangeInfo)
        // No item under the scroll position stops playback and unbinds the view. Otherwise, for
        // example, scrollX 150 over an item spanning 100 to 300 gives 25 percent, and with a 60000
        // ms duration the seek target is 15000 ms.
        if (rangeInfo == null) {
            exitDelay()
            unbindView()
        } else {
            // 根据滑动位置换算出视频内的播放位置
            val seekPosition =
                ((scrollX - rangeInfo.itemLeft) / (rangeInfo.itemRight - rangeInfo.itemLeft) * 100).toInt() * duration / 100
            // In state 0, the same file is started if idle, seeked if playing, or seeked and
            // resumed if paused, while a different file is switched to. State 2 marks a seek
            // touch. Any other state keeps the seek touch on the same file but stops playback once
            // the scroll has moved onto another file.
            when (state) {
                0 -> {
                    mHadSeekTouch = false
                    if (mVideoFileInfo?.id == videoInfo?.id) {
                        LogUtils.d(TAG, "onScrollStateChanged: $currentState")
                        when (mCurrentState) {
                            CURRENT_STATE_NORMAL -> setVideoFileInfo(videoInfo)
                            CURRENT_STATE_PLAYING -> gsyVideoManager.seekTo(seekPosition)
                            CURRENT_STATE_PAUSE -> {
                                gsyVideoManager.seekTo(seekPosition)
                                onVideoResume()
                            }
                        }
                    } else {
                        setVideoFileInfo(videoInfo)
                    }
                }
                2 -> mHadSeekTouch = true
                else -> {
                    if (mVideoFileInfo?.id == videoInfo?.id) {
                        mHadSeekTouch = true
                    } else {
                        mHadSeekTouch = false
                        exitDelay()
                    }
                }
            }
        }
    }

    /**
     * Hides the remote buttons if their stub was ever inflated, inflates the local stub once
     * (wiring delete, sync and trim to onClick), or shows it again on later calls.
     */
    private fun bindLocalPortraitView() {
        mRemoteControlBinding?.let {
            mTimeLinePlayerPortraitBinding?.vsTimeLineRemote?.visibility = View.GONE
        }
        if (mLocalControlBinding == null) {
            mLocalControlBinding = TimeLinePlayerLocalControlBinding.bind(
                (mTimeLinePlayerPortraitBinding!!.vsTimeLineLocal.inflate())!!
            )
            mLocalControlBinding?.btnFileDel?.setOnClickListener(this)
            mLocalControlBinding?.btnFileSync?.setOnClickListener(this)
            mLocalControlBinding?.btnFileTrim?.setOnClickListener(this)
        } else {
            mTimeLinePlayerPortraitBinding?.vsTimeLineLocal?.visibility = View.VISIBLE
        }
        // Sync is offered only when the local path contains the app package name, compared
        // ignoring case.
        mLocalControlBinding?.btnFileSync?.apply {
            this.visibility = if (mVideoFileInfo?.localPath?.contains(context.packageName, true) == true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        // Re-chains the buttons horizontally: delete, trim and sync share the width when sync is
        // visible; otherwise delete and trim share it and sync, which is invisible, is pinned
        // after trim.
        val constraintSet = ConstraintSet()
        mLocalControlBinding?.timeLineLocalControl?.let { constraintSet.clone(it) }
        if (mLocalControlBinding?.btnFileSync?.visibility == View.VISIBLE) {
            // 全部按钮
            constraintSet.apply {
                connect(R.id.btn_file_del, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(R.id.btn_file_del, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(R.id.btn_file_del, ConstraintSet.RIGHT, R.id.btn_file_trim, ConstraintSet.LEFT)
                connect(R.id.btn_file_del, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(R.id.btn_file_trim, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(R.id.btn_file_trim, ConstraintSet.LEFT, R.id.btn_file_del, ConstraintSet.RIGHT)
                connect(R.id.btn_file_trim, ConstraintSet.RIGHT, R.id.btn_file_sync, ConstraintSet.LEFT)
                connect(R.id.btn_file_trim, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(R.id.btn_file_sync, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(R.id.btn_file_sync, ConstraintSet.LEFT, R.id.btn_file_trim, ConstraintSet.RIGHT)
                connect(R.id.btn_file_sync, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                connect(R.id.btn_file_sync, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            }
        } else {
            // 只有删除和裁剪按钮
            constraintSet.apply {
                connect(R.id.btn_file_del, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(R.id.btn_file_del, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(R.id.btn_file_del, ConstraintSet.RIGHT, R.id.btn_file_trim, ConstraintSet.LEFT)
                connect(R.id.btn_file_del, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(R.id.btn_file_trim, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(R.id.btn_file_trim, ConstraintSet.LEFT, R.id.btn_file_del, ConstraintSet.RIGHT)
                connect(R.id.btn_file_trim, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                connect(R.id.btn_file_trim, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(R.id.btn_file_sync, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(R.id.btn_file_sync, ConstraintSet.LEFT, R.id.btn_file_trim, ConstraintSet.RIGHT)
                connect(R.id.btn_file_sync, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                connect(R.id.btn_file_sync, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            }
        }
        mLocalControlBinding?.timeLineLocalControl?.let { constraintSet.applyTo(it) }
    }

    /**
     * Landscape reuses the download button as a sync button for local files: background and tag
     * are switched to sync, and it is shown only under the same package-path rule as the portrait
     * sync button.
     */
    private fun bindLocalLandView() {
        mTimeLinePlayerLandBinding?.btnFileDownload?.let {
            it.setBackgroundResource(R.drawable.btn_time_line_file_sync_land)
        }
        mTimeLinePlayerLandBinding?.btnFileDownload?.tag = BTN_ACTION_SYNC
        mTimeLinePlayerLandBinding?.btnFileDownload?.apply {
            this.visibility = if (mVideoFileInfo?.localPath?.contains(context.packageName, true) == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Mirror of bindLocalPortraitView for remote files: hides local buttons if inflated, inflates
     * the remote stub once, shows it, and re-enables its buttons, which unbindView or the empty
     * view may have disabled.
     */
    private fun bindRemotePortraitView() {
        mLocalControlBinding?.let {
            mTimeLinePlayerPortraitBinding?.vsTimeLineLocal?.visibility = View.GONE
        }
        if (mRemoteControlBinding == null) {
            mRemoteControlBinding = TimeLinePlayerRemoteControlBinding.bind(
                mTimeLinePlayerPortraitBinding!!.vsTimeLineRemote.inflate()
            )
            mRemoteControlBinding?.btnFileDel?.setOnClickListener(this)
            mRemoteControlBinding?.btnFileDownload?.setOnClickListener(this)
        }
        mTimeLinePlayerPortraitBinding?.vsTimeLineRemote?.visibility = View.VISIBLE
        setPortraitRemoteButtonEnable()
    }

    /**
     * Restores the download background and tag on the shared landscape button and always shows it.
     */
    private fun bindRemoteLandView() {
        mTimeLinePlayerLandBinding?.btnFileDownload?.let {
            it.setBackgroundResource(R.drawable.btn_time_line_file_download_land)
        }
        mTimeLinePlayerLandBinding?.btnFileDownload?.tag = BTN_ACTION_DOWNLOAD
        mTimeLinePlayerLandBinding?.btnFileDownload?.visibility = View.VISIBLE
    }

     /**
      * Does nothing without a current file. A null or empty localPath selects the remote controls,
      * as it plays the remote path.
      */
     fun bindView() {
        mVideoFileInfo ?: return
        loadThumbnail()
        if (mVideoFileInfo?.localPath.isNullOrEmpty()) {
            showRemoteView()
        } else {
            showLocalView()
        }
    }

    /**
     * Chooses the landscape or portrait variant by the fullscreen flag of this instance.
     */
    private fun showLocalView() {

        if (isIfCurrentIsFullscreen) {
            bindLocalLandView()
        } else {
            bindLocalPortraitView()
        }
    }

    private fun showRemoteView() {
        if (isIfCurrentIsFullscreen) {
            bindRemoteLandView()
        } else {
            bindRemotePortraitView()
        }
    }

    /**
     * Reloads the thumbnail when the player returns from fullscreen to the normal view.
     */
    override fun resolveNormalVideoShow(
        oldF: View?,
        vp: ViewGroup?,
        gsyVideoPlayer: GSYVideoPlayer?
    ) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        loadThumbnail()
    }

    override fun resolveFullVideoShow(
        context: Context?,
        gsyVideoPlayer: GSYBaseVideoPlayer?,
        frameLayout: FrameLayout?
    ) {
        super.resolveFullVideoShow(context, gsyVideoPlayer, frameLayout)
    }

    /**
     * Hides the start button and shows loading, then calls startPlayLogic on the main thread after
     * 600 ms; exitDelay runs first so only one start is pending, and the cancellation exception
     * from exitDelay is swallowed.
     */
    private fun startPlay() {
        exitDelay()
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mLoadingProgressBar, VISIBLE)
        mPlayJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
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
     * The order matters: deleteDateItem may leave only the placeholder date, and
     * deleteCameraLocation acts only in that state.
     */
    private fun syncDeleteData() {
        deleteDateItem()
        deleteCameraLocation()
    }

    /**
     * Runs only when the date list holds just the placeholder entry with empty originData, meaning
     * the current location has no dates left. It removes the one entry whose value equals the
     * selected location. For example, with three entries left after removing index 1, the new
     * selection is 2; after removing index 2 of three, it is 2 again, the last one.
     */
    private fun deleteCameraLocation() {
        // 仅剩一个空日期项时同步删除当前位置数据
        if (mDateList.size == 1 && mDateList[0].originData.isEmpty()) {
            var removePos = -1
            with(mCarLocationList.iterator()) {
                while (hasNext()) {
                    val it = next()
                    if (it.value == getCameraLocation()) {
                        removePos = mCarLocationList.indexOf(it)
                        if (removePos >= 0) {
                            LogUtils.d(TAG, "deleteCameraLocation: 删除数据[$it]")
                            remove()
                        } else {
                            LogUtils.e(TAG, "deleteCameraLocation: 删除失败")
                        }
                        break
                    }
                }
                if (mCarLocationList.isEmpty()) {
                    LogUtils.d(TAG, "deleteCameraLocation: 车辆位置数据删除完毕")
                    showEmptyDataView()
                } else if (removePos >= 0) {
                    // 位置的删除是只会删除一条
                    mCarLocationListPosition = if (mCarLocationList.size <= removePos + 1)
                        mCarLocationList.size - 1 else removePos + 1
                    mTimeLineLocationListAdapter.setList(mCarLocationList)
                    mFileDataBinding?.recyclerVideoLocationList?.smoothScrollToPosition(
                        mCarLocationListPosition
                    )
                } else {
                    LogUtils.d(TAG, "deleteCameraLocation: 数据没有被删除")
                }
            }
        }
    }

    /**
     * Removes the first group with an empty file list whose date entry is found, matching the
     * group name with slashes turned into dashes against originData, and removes that date with
     * it. An empty group with no matching date is kept and the search goes on. If no dates remain,
     * all groups are cleared and the placeholder date is added; otherwise the entry after the
     * removed one, or the last, is selected and scrolled to.
     */
    private fun deleteDateItem() {
        var removePos = -1
        with(mVideoFileGroupList.iterator()) groupIterator@{
            while (hasNext()) {
                val it = next()
                if (it.fileList.isEmpty()) {
                    val origData = it.groupName.replace("/", "-")
                    run out@{
                        with(mDateList.iterator()) {
                            while (hasNext()) {
                                val item = next()
                                if (item.originData == origData) {
                                    removePos = mDateList.indexOf(item)
                                    if (removePos >= 0) {
                                        remove()
                                    } else {
                                        LogUtils.e(
                                            TAG,
                                            "deleteDateItem: 数据删除失败[$item]"
                                        )
                                    }
                                    this@groupIterator.remove()
                                    return@out
                                }
                            }
                        }
                    }
                    if (removePos >= 0) {
                        // 只会删除一条数据
                        break
                    }
                }
            }
        }
        if (mDateList.isEmpty()) {
            mVideoFileGroupList.clear()
            initEmptyGroupDate()
        } else if (removePos >= 0) {
            mDateListPosition = if (mDateList.size <= removePos + 1) {
                mDateList.size - 1
            } else {
                removePos + 1
            }
            for (i in mDateList.indices) {
                val it = mDateList[i]
                it.isSelected = i == mDateListPosition
                it.position = i
                mDateList[i] = it
            }
            mTimeLineDateListAdapter.setList(mDateList)
            mTimeLinePlayerPortraitBinding?.recyclerDateList?.smoothScrollToPosition(
                mDateListPosition
            )
        } else {
            LogUtils.d(TAG, "deleteDateItem: 当前分组数据没有被删除")
        }
    }

    /**
     * Replaces all dates with one placeholder labelled with the today string and empty originData,
     * which deleteCameraLocation relies on to detect the no-data state.
     */
    private fun initEmptyGroupDate() {
        mDateList.clear()
        val emptyDate = TimeLineDateInfo(
            context.resources.getString(R.string.time_line_tag_today),
            "",
            0L,
            0,
            false,
            false
        )
        mDateList.add(emptyDate)
        mTimeLineDateListAdapter.setList(mDateList)
    }

    /**
     * Hides the data stub if it was inflated, inflates the empty-description stub, resets the
     * dates to the placeholder, and shows the remote buttons in their disabled state.
     */
    fun showEmptyDataView() {
        if (mFileDataBinding != null) {
            mTimeLinePlayerPortraitBinding?.vsDataFileView?.visibility = View.GONE
        }
        mTimeLinePlayerPortraitBinding!!.recyclerDateList.apply {
            adapter = mTimeLineDateListAdapter
            setHasFixedSize(true)
        }
        mItemFileEmptyBinding = ItemFileEmptyBinding.bind(
            mTimeLinePlayerPortraitBinding!!.vsEmptyFileDescription.inflate()
        )
        mItemFileEmptyBinding?.tvDescription?.setText(R.string.file_no_files_description_cloud)
        initEmptyGroupDate()
        bindRemotePortraitView()
        setPortraitRemoteButtonDisable()
    }

    /**
     * Inflates the range/location stub on first call, only shows it afterwards, then rebinds the
     * location adapter and the range view listeners on each call.
     */
    fun showHasDataView() {
        if (mFileDataBinding == null) {
            mFileDataBinding = TimeLineSeekControlViewBinding.bind(
                mTimeLinePlayerPortraitBinding!!.vsDataFileView.inflate()
            )
        } else {
            mTimeLinePlayerPortraitBinding?.vsDataFileView?.visibility = View.VISIBLE
        }
        mFileDataBinding!!.recyclerVideoLocationList.apply {
            adapter = mTimeLineLocationListAdapter
            setHasFixedSize(true)
        }
        bindRangeView()
    }

    fun changeSeekViewVisible(showRangeView: Boolean) {
        if (showRangeView) {
            mFileDataBinding?.llTimeLineEmptyContent?.visibility = View.GONE
            mFileDataBinding?.llTimeLineSeekContent?.visibility = View.VISIBLE
        } else {
            mFileDataBinding?.llTimeLineSeekContent?.visibility = View.GONE
            mFileDataBinding?.llTimeLineEmptyContent?.visibility = View.VISIBLE
        }
    }

    /**
     * Full stop of playback: cancels any pending start and the progress loop, releases this
     * player, the shared videos and the global play and cache managers, then shows the start
     * button in place of the loading spinner.
     */
    fun exitDelay() {
        mPlayJob?.cancel()
        mPlayJob = null
        cancelProgressTimer()
        release()
        releaseVideos()
        PlayerFactory.getPlayManager().release()
        CacheFactory.getCacheManager().release()
        setViewShowState(mLoadingProgressBar, INVISIBLE)
        setViewShowState(mStartButton, VISIBLE)
    }

    /**
     * Loads the current file's thumbnail into the layout in use and shows the cover layer if it is
     * hidden and nothing is playing; load errors are swallowed.
     */
    fun loadThumbnail() {
        val imageView = if (isIfCurrentIsFullscreen) {
            mTimeLinePlayerLandBinding?.ivThumbnail
        } else {
            mTimeLinePlayerPortraitBinding?.ivThumbnail
        }
        if (imageView != null) {
            try {
                Glide.with(this@BaseTimeLinePlayer)
                    .load(this.mVideoFileInfo?.thumbnailPath)
                    .into(imageView)
                if (mThumbImageViewLayout.visibility == INVISIBLE || mThumbImageViewLayout.visibility == GONE) {
                    if (!isInPlayingState) {
                        mThumbImageViewLayout.visibility = VISIBLE
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Disabling also dims both remote buttons to 30 percent, which is how the empty and unbound
     * states look different from the active one.
     */
    private fun setPortraitRemoteButtonDisable() {
        mRemoteControlBinding?.btnFileDel?.isClickable = false
        mRemoteControlBinding?.btnFileDownload?.isClickable = false
        mRemoteControlBinding?.btnFileDel?.alpha = 0.3f
        mRemoteControlBinding?.btnFileDownload?.alpha = 0.3f
    }

    private fun setPortraitRemoteButtonEnable() {
        mRemoteControlBinding?.btnFileDel?.isClickable = true
        mRemoteControlBinding?.btnFileDownload?.isClickable = true
        mRemoteControlBinding?.btnFileDel?.alpha = 1f
        mRemoteControlBinding?.btnFileDownload?.alpha = 1f
    }

    fun getVideoFileInfo(): DeviceFileInfo? = mVideoFileInfo

    /**
     * Entry point for switching files: highlights the file's date group, stops the current
     * playback, and clears the current file before setUp sets it again, so a failed setUp leaves
     * no file selected. A null file leaves the player unbound.
     */
    fun setVideoFileInfo(fileInfo: DeviceFileInfo?) {
        changeGroup(fileInfo)
        exitDelay()
        this.mVideoFileInfo = null
        if (fileInfo != null) {
            if (setUp(fileInfo)) {
                startPlay()
            }
        } else {
            unbindView()
        }
    }

    /**
     * Selects every date whose originData matches the file's group name with slashes turned into
     * dashes and deselects the rest. The adapter is refreshed only when some entry becomes
     * selected, and an entry that is already selected and matches is left as it is.
     */
    private fun changeGroup(videoInfo: DeviceFileInfo?) {
        videoInfo ?: return
        val groupName = videoInfo.groupName.replace("/", "-")

        var needNotify = false
        for (i in 0 until mTimeLineDateListAdapter.dataList.size) {
            val date = mTimeLineDateListAdapter.dataList[i] as TimeLineDateInfo
            if (groupName == date.originData && date.isSelected) {
                continue
            } else {
                val curSelected = groupName == date.originData
                needNotify = needNotify || curSelected
                date.isSelected = curSelected
                date.position = i
                mTimeLineDateListAdapter.dataList[i] = date
            }
        }
        if (needNotify) {
            mTimeLineDateListAdapter.setList(mTimeLineDateListAdapter.dataList)
        }
    }

    /**
     * Clears the play URL and hides the cover, so nothing can be restarted from the old source,
     * and disables the remote buttons.
     */
    private fun unbindView() {
        if (mThumbImageViewLayout.visibility == VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
        mUrl = ""
        setPortraitRemoteButtonDisable()
    }

    /**
     * Also drops the render view, resets the resume position to 0 and clears the progress display.
     */
    override fun release() {
        super.release()
        if (mTextureViewContainer.childCount > 0) {
            mTextureViewContainer.removeAllViews()
        }
        mCurrentPosition = 0
        resetProgressAndTime()
    }

    override fun cancelProgressTimer() {
        mPostProgress = false
        removeCallbacks(mProgressTask)
    }

    override fun getLayoutId(): Int = -1

    /**
     * Resets both progress bars and both time labels to zero after 10 ms, but only when no start
     * seek is pending (mSeekOnStart of -1, as setUp sets it).
     */
    override fun resetProgressAndTime() {
        if (mProgressBar != null && mTotalTimeTextView != null && mCurrentTimeTextView != null) {
            if (mSeekOnStart == -1L) {
                mCurrentTimeTextView.postDelayed(
                    {
                        mProgressBar.progress = 0
                        mProgressBar.secondaryProgress = 0
                        mCurrentTimeTextView.text = CommonUtil.stringForTime(0)
                        mTotalTimeTextView.text = CommonUtil.stringForTime(0)
                        mBottomProgressBar?.apply {
                            progress = 0
                            secondaryProgress = 0
                        }
                    },
                    10
                )
            }
        }
    }

    /**
     * The fullscreen copy is cast to TimeLinePlayer and has its thumbnail loaded into the
     * landscape layout right after it is created.
     */
    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        val playerView =
            super.startWindowFullscreen(context, actionBar, statusBar) as TimeLinePlayer?
        playerView?.loadThumbnail()
        return playerView
    }

    /**
     * Copies the player state between the normal and fullscreen instances. Lists are copied by
     * contents into the target's own lists, while the element objects are shared. When the target
     * is not fullscreen, the lists are replayed through the abstract setters with autoPlay false
     * so the portrait views rebuild without restarting playback, and the matching buttons are
     * bound at the end.
     */
    override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        super.cloneParams(from, to)
        from as TimeLinePlayer
        to as TimeLinePlayer
        to.mVideoFileInfo = from.mVideoFileInfo
        to.mVideoFileGroupList.clear()
        to.mVideoFileGroupList.addAll(from.mVideoFileGroupList)
        to.mLastProgress = from.mLastProgress
        to.mTotalSeconds = from.mTotalSeconds
        to.isShowDragProgressTextOnSeekBar = from.isShowDragProgressTextOnSeekBar
        to.mThumbImageViewLayout.visibility = from.mThumbImageViewLayout.visibility
        to.mOnClickListener = from.mOnClickListener
        to.mDateList.clear()
        to.mDateList.addAll(from.mDateList)
        to.mDateListPosition = from.mDateListPosition
        to.mCarLocationList.clear()
        to.mCarLocationList.addAll(from.mCarLocationList)
        to.mCarLocationListPosition = from.mCarLocationListPosition
        to.mPortraitScreenWidth = from.mPortraitScreenWidth

        if (!to.isIfCurrentIsFullscreen) {
            to.setCameraLocation(mCarLocationList, mCarLocationListPosition)
            to.setDateList(mDateList, mDateListPosition)
            to.setTimeLineFileList(mVideoFileGroupList, false)
        }
        to.bindView()
    }

    fun setViewOnClickListener(listener: OnClickListener) {
        mOnClickListener = listener
    }

     /**
      * Formats seconds as zero-padded hours, minutes and seconds; for example, 3725 gives
      * 01:02:05. Hours above 99 use more digits.
      */
     fun formatTime(seconds: Long): String {
        if (seconds == 0L) return "00:00:00"
        // 小时
        val hour = seconds / 3600
        // 不满一小时的分钟数
        val min = seconds % 3600 / 60
        // 不满一分钟的秒数
        val sec = seconds % 60
        val sHour = if (hour < 10) "0$hour" else hour.toString()
        val sMin = if (min < 10) "0$min" else min.toString()
        val sSec = if (sec < 10) "0$sec" else sec.toString()
        return "$sHour:$sMin:$sSec"
    }

    fun setAutoPlayEnable() {
        mIsAutoPlayNextVideoExecuted = false
    }

    fun setAutoPlayDisable() {
        mIsAutoPlayNextVideoExecuted = true
    }

     val autoIsDisable: Boolean
        get() = mIsAutoPlayNextVideoExecuted

    override fun getEnlargeImageRes(): Int = R.drawable.ic_live_full

    override fun getShrinkImageRes(): Int = R.drawable.ic_live_full_exit

    /**
     * Returns null when there is no layout manager or its current position is -1; otherwise
     * returns the value of the location item at that position.
     */
    fun getCameraLocation(): String? =
        if (mCarLocationListLayoutManager?.getCurrentPosition() ?: -1 == -1) {
            null
        } else {
            (mTimeLineLocationListAdapter.getItem(mCarLocationListLayoutManager?.getCurrentPosition() ?: 0)).value
        }

    /**
     * Stored here for callers to invoke with a location value.
     */
    var mCameraLocationListener: ((String) -> Unit)? = null

    fun setSelectCameraLocationListener(locationListener: (String) -> Unit) {
        mCameraLocationListener = locationListener
    }
}
