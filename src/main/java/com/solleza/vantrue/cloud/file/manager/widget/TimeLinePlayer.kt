/*
 * A timeline video player view that mirrors three lists held by BaseTimeLinePlayer (camera
 * locations, dates and video file groups) into their adapters and the range view, and keeps
 * playback and the horizontal timeline scroll in step. setViewData is the entry point: it either
 * shows the empty view or fills the location, date and file lists in that order, and the file step
 * posts either a jump to the newest video or a restore of the current one. When a video ends,
 * autoPlayNextVideo picks the next file across groups. A disable flag suppresses auto-play while
 * the code scrolls or deletes.
 */
package com.solleza.vantrue.cloud.file.manager.widget

import android.content.Context
import android.util.AttributeSet
import com.solleza.vantrue.cloud.file.manager.bean.CameraLocationInfo
import com.solleza.vantrue.cloud.file.manager.bean.TimeLineDataPackage
import com.solleza.vantrue.cloud.file.manager.bean.TimeLineDateInfo
import com.solleza.vantrue.cloud.file.manager.bean.TimeLineGroupInfo
import com.solleza.vantrue.widget.DeviceListLayoutManager
import com.lordenor.lib.bean.DeviceFileInfo
import com.lordenor.lib.utils.LogUtils
import kotlin.math.roundToInt

/**
 * 时间轴播放器
 */
class TimeLinePlayer : BaseTimeLinePlayer {
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag) {}
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        // Reset before choosing the next video so the stored start position does not carry over to
        // it.
        mSeekOnStart = -1L
        /**
         * 播放器播放结束，自动进入下一个视频播放，全屏的时候到数据的下一个，半屏的时候滚动到下一个
         */
        autoPlayNextVideo()

    }

    override fun onCompletion() {
        mSeekOnStart = -1
        releaseNetWorkState()
        super.onCompletion()
    }

    override fun onProgress(
        progress: Long,
        secProgress: Long,
        currentPosition: Long,
        duration: Long
    ) {
        // While the user is dragging the seek control, player progress is ignored so the timeline
        // scroll does not fight the touch.
        if (mHadSeekTouch) {
            return
        }
        // Milliseconds to whole seconds, so the label below updates at most once per second.
        var position = currentPosition / 1000
        // In fullscreen there is no timeline scroll to move, so only the last second is recorded.
        if (isIfCurrentIsFullscreen()) {
            if (getMLastProgress() != position) {
                setMLastProgress(position)
            }
        } else {
            // -1 stands for a missing binding or scroll view, and then there is nothing to sync.
            val scrollX = mFileDataBinding?.horizontalSc?.scrollX ?: -1
            if (scrollX == -1) {
                return
            }
            val info = mFileDataBinding?.videoRangeView?.findPosition(scrollX)
            if (info != null) {
                // progress is a 0–100 percentage of the current video, mapped onto the item's
                // pixel width; e.g. item 200..500 at progress 40 gives 0.4 × 300 = 120, so it
                // scrolls to 320.
                val currentLeft = progress / 100.0 * (info.itemRight - info.itemLeft)
                mFileDataBinding?.horizontalSc?.smoothScrollTo((info.itemLeft + currentLeft).roundToInt(), 0)
                if (getMLastProgress() != position) {
                    setMLastProgress(position)
                    // The shown time is offset by getMTotalSeconds(); e.g. 5 s into the video with
                    // 120 gives formatTime(125).
                    position += getMTotalSeconds()
                    mFileDataBinding?.videoDuration?.text = formatTime(position)
                }
            }

        }
    }

    override fun setCameraLocation(locationList: List<CameraLocationInfo>, position: Int) {
        // Set on every call so the first run of the lambda below only records the position and
        // returns without notifying the listener.
        setMCarLocationIsInit(true)
        // When the incoming list equals the stored one (possibly the same object), it is copied
        // first, because clearing the stored list would otherwise empty the source before addAll.
        if (locationList != getMCarLocationList()) {
            getMCarLocationList().clear()
            if (locationList.isNotEmpty()) {
                getMCarLocationList().addAll(locationList)
            }
        } else {
            if (locationList.isNotEmpty()) {
                val newCarList = ArrayList(locationList)
                getMCarLocationList().clear()
                getMCarLocationList().addAll(newCarList)
            } else {
                getMCarLocationList().clear()
            }
        }
        val adapter = mFileDataBinding?.recyclerVideoLocationList?.adapter
        // The shared adapter is attached only once; later calls reuse it.
        if (adapter == null) {
            mFileDataBinding?.recyclerVideoLocationList?.adapter = getMTimeLineLocationListAdapter()
        }
        mFileDataBinding?.recyclerVideoLocationList?.apply {
            // Deferred by 100 ms; the layout manager is built only on the first run, and later
            // runs just refresh the list and scroll.
            postDelayed({
                getMTimeLineLocationListAdapter().setList(getMCarLocationList())
                if (getMCarLocationListLayoutManager() == null) {
                    setMCarLocationListLayoutManager(DeviceListLayoutManager(1))
                    getMCarLocationListLayoutManager()!!.x(true)
                    getMCarLocationListLayoutManager()!!.e(mFileDataBinding?.recyclerVideoLocationList, position)
                    getMCarLocationListLayoutManager()!!.y(TimeLineScaleTransformer())
                    // The lambda resets the duration label and stores newPosition; except for its
                    // first run after setCameraLocation, it also disables auto-play, calls
                    // exitDelay and passes the item's value to the camera-location listener.
                    getMCarLocationListLayoutManager()!!.z { recyclerView, itemView, newPosition ->
                        // 恢复初始化
                        mFileDataBinding?.videoDuration?.text = formatTime(0)
                        setMCarLocationListPosition(newPosition)
                        if (getMCarLocationIsInit()) {
                            setMCarLocationIsInit(false)
                            return@z
                        }
                        setAutoPlayDisable()
                        exitDelay()
                        getMCameraLocationListener()?.invoke(getMTimeLineLocationListAdapter().getItem(newPosition).value)
                    }
                }
                mFileDataBinding?.recyclerVideoLocationList?.smoothScrollToPosition(position)
            }, 100)
        }

    }

    override fun setDateList(dateList: List<TimeLineDateInfo>, position: Int) {
        // Same copy-before-clear rule as in setCameraLocation.
        if (dateList != getMDateList()) {
            getMDateList().clear()
            if (dateList.isNotEmpty()) {
                getMDateList().addAll(dateList)
            }
        } else {
            if (dateList.isNotEmpty()) {
                val newDateList = ArrayList(dateList)
                getMDateList().clear()
                getMDateList().addAll(newDateList)
            } else {
                getMDateList().clear()
            }
        }
        // The position is stored even when negative, but scrolling only happens for position >= 0.
        setMDateListPosition(position)
        val adapter = mTimeLinePlayerPortraitBinding?.recyclerDateList?.adapter
        if (adapter == null) {
            mTimeLinePlayerPortraitBinding?.recyclerDateList?.adapter = getMTimeLineDateListAdapter()
        }
        getMTimeLineDateListAdapter().setList(getMDateList())
        if (position >= 0) {
            mTimeLinePlayerPortraitBinding?.recyclerDateList?.smoothScrollToPosition(position)
        }
    }


    override fun setTimeLineFileList(groupList: List<TimeLineGroupInfo>, autoPlay: Boolean) {
        // Same copy-before-clear rule; note that the range view receives the caller's list, not
        // the stored copy.
        if (groupList != getMVideoFileGroupList()) {
            getMVideoFileGroupList().clear()
            if (groupList.isNotEmpty()) {
                getMVideoFileGroupList().addAll(groupList)
            }
        } else {
            if (groupList.isNotEmpty()) {
                val newGroupList = ArrayList(groupList)
                getMVideoFileGroupList().clear()
                getMVideoFileGroupList().addAll(newGroupList)
            } else {
                getMVideoFileGroupList().clear()
            }
        }
        // The seek view is shown only when there is at least one group.
        changeSeekViewVisible(groupList.isNotEmpty())
        mFileDataBinding?.videoRangeView?.setList(groupList)
        // Posted so the choice runs after the range view has handled setList.
        mFileDataBinding?.videoRangeView?.post {
            if (autoPlay) {
                // 直接定位到最新视频
                getAutoLogic()
            } else {
                // 直接定位到换屏之前的视频
                getChanceScreenLogic()
            }
        }

    }


    fun deleteTimeLineFile(deleteList: List<DeviceFileInfo>) {
        // Auto-play is disabled here and not re-enabled by this method.
        setAutoPlayDisable()
        for (f in deleteList) {
            // In fullscreen each deleted file is removed from the group list, and playback
            // switches to the neighbour returned.
            if (isIfCurrentIsFullscreen()) {
                val info = removeListFullScreen(f)
                setVideoFileInfo(info)
                continue
            }
            val scrollX = mFileDataBinding?.horizontalSc?.scrollX ?: -1
            // In half screen the range view removes the item, given the item under the current
            // scroll offset.
            if (scrollX != -1) {
                val info = mFileDataBinding?.videoRangeView?.findPosition(scrollX)
                mFileDataBinding?.videoRangeView?.removeItem(f, info)
            } else {
                // Without a scroll offset this file is only logged and skipped.
                LogUtils.e(TAG, "deleteTimeLineFile: 未获取到滚动信息")
            }
        }

    }


    /**
     * 设置新的播放器的数据
     * @param dataPackage TimeLineDataPackage
     */
    fun setViewData(dataPackage: TimeLineDataPackage) {
        /**
        车机数据为空且未初始化
         */
        if (dataPackage.getCameraLocationList().isEmpty()
            && !dataPackage.getLocationViewInit()
        ) {
            // The empty view is chosen only when there are no camera locations and the location
            // view is not yet initialised.
            showEmptyDataView()
        } else {
            /**
             * 初始化车机之前
             */
            if (!dataPackage.getLocationViewInit()) {
                // The location list is set up only before initialisation, while dates and files
                // are refreshed on every call.
                showHasDataView()
                setCameraLocation(
                    dataPackage.getCameraLocationList(),
                    dataPackage.getCameraSelectedPosition()
                )
            }
            /**
             * 无论是否初始化播放，日期都是需要设置的
             */
            setDateList(dataPackage.getDateList(), dataPackage.getDateSelectedPosition())
            setTimeLineFileList(dataPackage.getFileGroupList())
        }
    }

    private fun autoPlayNextVideo() {
        // Returns at once while auto-play is disabled, e.g. during deletion or after a location
        // pick.
        if (getAutoIsDisable()) {
            return
        }
        if (isIfCurrentIsFullscreen()) {
            // Fullscreen walks the group list directly; with no next file, playback simply stops.
            val next = getNextItem(getMVideoFileInfo())
            if (next != null) {
                LogUtils.d(TAG, "autoPlayNextVideo: 准备播放下一个视频")
                setVideoFileInfo(next)
            } else {
                LogUtils.d(TAG, "autoPlayNextVideo: 视频播放完毕")
            }
        } else {
            // Disabled around the scroll and re-enabled at the end, whether or not the next item
            // is found.
            setAutoPlayDisable()
            val next = getNextItem(getMVideoFileInfo())
            val info = mFileDataBinding?.videoRangeView?.findPosition(next)
            if (info != null) {
                mFileDataBinding?.horizontalSc?.smoothScrollTo(info.getItemLeft().roundToInt(), 0)
                setVideoFileInfo(next)
            } else {
                LogUtils.d(TAG, "autoPlayNextVideo: 未找到[${next}]")
            }
            setAutoPlayEnable()
        }


    }

    /**
     * Scrolls to the first child item of the range view's groups; after 50 ms it scrolls again if
     * the smooth scroll has not landed exactly, then plays that item's video.
     */
    private fun getAutoLogic() {
        val info = mFileDataBinding?.videoRangeView?.getGroupChildFirstItem()
        if (info != null) {
            mFileDataBinding?.horizontalSc?.smoothScrollTo(info.getItemLeft().roundToInt(), 0)
            mFileDataBinding?.horizontalSc?.postDelayed({
                val currentScrollX = mFileDataBinding?.horizontalSc?.scrollX ?: -1
                if (info.itemLeft.roundToInt() != currentScrollX) {
                    mFileDataBinding?.horizontalSc?.smoothScrollTo(info.getItemLeft().roundToInt(), 0)
                }
                val videoInfo = mFileDataBinding?.videoRangeView?.getVideoInfo(info)
                setVideoFileInfo(videoInfo)
            }, 50)
        }
    }

    /**
     * Like getAutoLogic, but it targets the item of the current video and does not start playback,
     * restoring the position after a screen switch.
     */
    private fun getChanceScreenLogic() {
        val info = mFileDataBinding?.videoRangeView?.getRectInfoByFile(getMVideoFileInfo())
        if (info != null) {
            mFileDataBinding?.horizontalSc?.smoothScrollTo(info.getItemLeft().roundToInt(), 0)
            mFileDataBinding?.horizontalSc?.postDelayed({
                val currentScrollX = mFileDataBinding?.horizontalSc?.scrollX ?: -1
                if (info.itemLeft.roundToInt() != currentScrollX) {
                    mFileDataBinding?.horizontalSc?.smoothScrollTo(info.getItemLeft().roundToInt(), 0)
                }
            }, 50)
        }
    }

    /**
     * Finds the current file's group and returns the following file; if it was last in its group,
     * returns the first file of the next non-empty group. For groups [a,b],[],[c] and current b
     * this gives c; for c, or for a file in no group, it gives null.
     */
    private fun getNextItem(videoFileInfo: DeviceFileInfo?): DeviceFileInfo? {
        var isFindOld = false
        var item: DeviceFileInfo? = null
        if (videoFileInfo == null) {
            return null
        }
        for (g in getMVideoFileGroupList()) {
            if (!isFindOld) {
                val indexOf = g.getFileList().indexOf(videoFileInfo)
                if (indexOf < 0) {
                    continue
                }
                if (g.getFileList().size > indexOf + 1) {
                    item = g.getFileList()[indexOf + 1]
                    break
                } else {
                    isFindOld = true
                }
            } else {
                if (g.getFileList().isNotEmpty()) {
                    item = g.getFileList()[0]
                    break
                }
            }
        }
        return item
    }

    /**
     * 从列表中移除视频，返回列表的下一个视频或最后一个视频
     *
     * @param videoFileInfo 当前视频
     * @return 下一个视频
     */
    private fun removeListFullScreen(videoFileInfo: DeviceFileInfo?): DeviceFileInfo? {
        // Removes the file from its group's list in place; the iterator lets an emptied group be
        // removed during the walk.
        var info: DeviceFileInfo? = null
        if (videoFileInfo == null) {
            return null
        }
        // The last group seen that did not contain the file; it is used as the fallback when the
        // emptied group was the final one.
        var prevGroup: TimeLineGroupInfo? = null
        val groupIterator = getMVideoFileGroupList().iterator()
        while (groupIterator.hasNext()) {
            val group = groupIterator.next()
            val indexOf = group.getFileList().indexOf(videoFileInfo)
            if (indexOf < 0) {
                prevGroup = group
                continue
            }
            group.getFileList().removeAt(indexOf)
            val childSize = group.getFileList().size
            // Something moved into the freed index, so it is the next file; e.g. removing b from
            // [a,b,c] returns c.
            if (indexOf < childSize) {
                info =
                    group.getFileList()[indexOf]
            } else {
                // The group is now empty, so it is dropped; the answer is the first file of the
                // following group, or else the last file of the previous group.
                if (childSize == 0) {
                    groupIterator.remove()
                    if (groupIterator.hasNext()) {
                        info = groupIterator.next().getFileList()[0]
                    } else if (prevGroup != null) {
                        info = prevGroup.getFileList()[prevGroup.getFileList().size - 1]
                    }
                } else {
                    // The removed file was last but the group still has files: the first file of
                    // the following group, or else this group's new last file.
                    info = if (groupIterator.hasNext()) {
                        groupIterator.next().getFileList()[0]
                    } else {
                        group.getFileList()[childSize - 1]
                    }
                }
            }
            // Stops after the first group containing the file, so at most one occurrence is
            // removed.
            break
        }
        return info
    }

    companion object {
        private const val TAG = "TimeLinePlayer"
    }
}
