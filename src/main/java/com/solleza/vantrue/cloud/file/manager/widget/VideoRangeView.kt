/*
 * Draws a horizontal timeline of video clips as rounded blocks, each made of a top part and a
 * bottom part, with a rounded bar under each group of blocks. setList copies TimeLineGroupInfo
 * groups into mVideoGroupList, and initViewDataList turns them into pixel ranges in
 * mVideoRangeInfoList. onDraw paints those ranges and resizes the view's layout width to fit them.
 * The lookup methods map a scroll offset, a file or a group name to a block and back. A removal
 * either rebuilds the ranges at once and posts mRemoveCallback, or fades the block out with a 200
 * ms animator whose end handler rebuilds and then calls back with the block for mNextItemId.
 */
package com.solleza.vantrue.cloud.file.manager.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solleza.vantrue.cloud.file.manager.R
import com.solleza.vantrue.cloud.file.manager.bean.TimeLineGroupInfo
import com.solleza.vantrue.cloud.file.manager.bean.VideoRangeGroupInfo
import com.solleza.vantrue.cloud.file.manager.bean.VideoRangeInfo
import com.solleza.vantrue.cloud.file.manager.bean.VideoRangeRectInfo
import com.lordenor.lib.bean.DeviceFileInfo
import com.lordenor.lib.utils.LogUtils
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The three constructors chain into the three-argument one, which builds the delete-fade animator
 * before reading attributes, so every inflation path gets both.
 */
class VideoRangeView : View {
    /**
     * 30s 的宽度
     */
    private val mDuration30s: Float  by lazy { resources.getDimension(i2.R.dimen.dp_42) }

    /**
     * 1-10s 的宽度
     */
    private val mDuration1To10s: Float  by lazy { resources.getDimension(i2.R.dimen.dp_14) }

    /**
     * 10-20s 的宽度
     */
    private val mDuration10To20s: Float  by lazy { resources.getDimension(i2.R.dimen.dp_28) }

    /**
     * 中间线的颜色
     */
    private var mGroupLineColor = 0

    /**
     * 中间线的高度
     */
    private var mGroupLineHeight = 0f

    /**
     * 中间线的下边距
     */
    private var mGroupLineMarginBottom = 0f

    /**
     * 组之间的空间
     */
    private var mGroupDividerSize = 0f

    /**
     * 中间线的倒脚
     */
    private var mCenterLineCornerRadius = 0f

    /**
     * 上面的黄色条的高度
     */
    private var mTopRectHeight = 0f

    /**
     * 上面的黄色条的颜色
     */
    private var mTopRectColor = 0

    /**
     * 下面的黄色条的高度
     */
    private var mBottomRectHeight = 0f

    /**
     * 下面的黄色条颜色
     */
    private var mBottomRectColor = 0

    /**
     * 上下黄色条的倒角
     */
    private var mItemCornerRadius = 0f

    /**
     * 上下黄色条的上边距
     */
    private var mItemMarginTop = 0f

    /**
     * 上下黄色条的下边距
     */
    private var mItemMarginBottom = 0f

    /**
     * 各各上下黄色条之间的间隔
     */
    private var mItemDividerSize = 0f

    /**
     * 中间线的top
     */
    private var mGroupLineTop = 0f

    /**
     * 中间就线的bottom
     */
    private var mGroupLineBottom = 0f

    /**
     * 中间线的画笔
     */
    private val mGroupPaint: Paint by  lazy { Paint() }

    /**
     * 中间线的画板
     */
    private val mGroupRectF: RectF by lazy { RectF() }

    /**
     * 黄色条画笔
     */
    private val mRoundPaint:Paint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    /**
     * 黄色画板
     */
    private val mRoundRectF: RectF by lazy { RectF() }

    /**
     * One path is reset and rebuilt for each top and bottom part in drawTopRect and
     * drawBottomRect, so no path is allocated per block per frame.
     */
    private val mRectPath = Path()

    /**
     * Pixel layout holding one VideoRangeInfo per group, with its blocks and its bar extent; it is
     * built by initViewDataList or initTempList and read by onDraw and every lookup method.
     */
    private val mVideoRangeInfoList = mutableListOf<VideoRangeInfo>()
    /**
     * Source groups of DeviceFileInfo set through setList; the removeItem overloads edit it in
     * place, and getVideoInfo maps blocks back to files through it.
     */
    private val mVideoGroupList = mutableListOf<TimeLineGroupInfo>()
    /**
     * Durations used only for the preview layout; setList clears them.
     */
    private val mTempItemList = mutableListOf<Int>()
    /**
     * Drives the fade of mDeleteChildInfo; the draw methods turn its value into paint alpha.
     */
    private var animator : ValueAnimator? = null
    constructor(context: Context) :this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        // The value runs from 0 to 1 over 200 ms, and each frame only invalidates, so the fade
        // itself is computed in drawTopRect and drawBottomRect.
        animator = ValueAnimator.ofFloat(0F, 1F)
        animator?.setDuration(200)
        animator?.addUpdateListener {
            invalidate()
        }
        animator?.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {

            }

            // Acts only when the private removeItem started a fade. The block is dropped and
            // positions are rebuilt from mVideoGroupList, which the public removeItem already
            // trimmed, so later blocks shift left. The block for mNextItemId is found before the
            // marker fields are cleared.
            override fun onAnimationEnd(p0: Animator) {
                if (mDeleteChildInfo != null) {
                    deleteItem(mDeleteChildInfo)
                    val pair = initViewDataList()
                    mDeleteChildInfo = null
                    mNextItemId = null
                    // The callback runs 50 ms later from the view's message queue, after this
                    // handler has returned, not inside it.
                    postDelayed({
                        mRemoveCallback?.invoke(pair)
                    }, 50)
                }
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })
        // Runs after the animator exists; it may fill the preview data.
        initAttrs(context, attrs)
    }
    /**
     * Receives the block that now holds mNextItemId after a removal, or null when no block
     * matches, as when the only file was removed and mNextItemId stayed null.
     */
    internal var mRemoveCallback: ((VideoRangeRectInfo?) -> Unit)? = null
    /**
     * 要删除的子项
     */
    internal var mDeleteChildInfo : VideoRangeRectInfo? = null
    /**
     * 记录删除当前项后的下一项，因为值变化在删除子项后重新渲染
     */
    internal var mNextItemId : String? = null


    /**
     * Fallback sizes come from dimension resources and apply when the XML attribute is absent; the
     * colors default to a gray bar, a green top and a red bottom.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoRangeView)
        val groupLineHeight = resources.getDimension(i2.R.dimen.dp_15)
        val groupDividerSize= resources.getDimension(i2.R.dimen.dp_40)
        val centerLineCornerRadius = resources.getDimension(i2.R.dimen.dp_5)
        val itemTopRectHeight = resources.getDimension(i2.R.dimen.dp_50)
        val itemBottomRectHeight = resources.getDimension(i2.R.dimen.dp_20)
        val itemCornerRadius = resources.getDimension(i2.R.dimen.dp_6)
        val itemDividerSize = resources.getDimension(i2.R.dimen.dp_8)


        mGroupLineColor = typedArray.getColor(R.styleable.VideoRangeView_groupLineColor, Color.GRAY)
        mGroupLineHeight = typedArray.getDimension(R.styleable.VideoRangeView_groupLineHeight, groupLineHeight)
        mGroupLineMarginBottom = typedArray.getDimension(R.styleable.VideoRangeView_groupLineMarginBottom, 0f)
        mGroupDividerSize = typedArray.getDimension(R.styleable.VideoRangeView_groupDividerSize, groupDividerSize)
        mCenterLineCornerRadius = typedArray.getDimension(R.styleable.VideoRangeView_groupLineCornerRadius, centerLineCornerRadius)

        mTopRectHeight = typedArray.getDimension(R.styleable.VideoRangeView_itemTopRectHeight, itemTopRectHeight)
        mTopRectColor = typedArray.getColor(R.styleable.VideoRangeView_itemTopRectColor, Color.GREEN)
        mBottomRectHeight = typedArray.getDimension(R.styleable.VideoRangeView_itemBottomRectHeight, itemBottomRectHeight)
        mBottomRectColor = typedArray.getColor(R.styleable.VideoRangeView_itemBottomRectColor, Color.RED)
        mItemCornerRadius = typedArray.getDimension(R.styleable.VideoRangeView_itemCornerRadius, itemCornerRadius)
        mItemMarginTop = typedArray.getDimension(R.styleable.VideoRangeView_itemMarginTop, 0f)
        mItemMarginBottom = typedArray.getDimension(R.styleable.VideoRangeView_itemMarginBottom, 0f)
        mItemDividerSize = typedArray.getDimension(R.styleable.VideoRangeView_itemDividerSize, itemDividerSize)
        // With showPreview set, the view lays out fixed sample durations, so it shows blocks
        // before any setList call.
        val showPreview = typedArray.getBoolean(R.styleable.VideoRangeView_showPreview, false)
        if (showPreview) {
            initTempList()
        }
        typedArray.recycle()
        // The bar color is set here once, and drawBottomBar sets it again on each draw.
        mGroupPaint.color = mGroupLineColor

    }

    /**
     * Lays out one group named "test" from tmpData, using the same stepping as initViewDataList.
     * For example, the first two durations, 14 and 20, give widths dp_28 and dp_42, so with
     * divider d the second block spans dp_28 + d to dp_28 + d + dp_42.
     */
    private fun initTempList() {
        mVideoRangeInfoList.clear()
        mTempItemList.addAll(tmpData)
        var total = 0f
        val list = mutableListOf<VideoRangeRectInfo>()
        var start = 0f
        mTempItemList.forEach {
            val itemWidth = getItemWidth(it)
            val itemLeft = start
            val itemRight = itemLeft + itemWidth
            list.add(VideoRangeRectInfo(it.toString(), itemLeft, itemRight))
            total += itemWidth
            start += itemWidth + mItemDividerSize
        }
        //总宽
        val s = total + ((list.size - 1) * mItemDividerSize)
        val videoRangeGroupInfo = VideoRangeGroupInfo("test", 0f, s, s)
        mVideoRangeInfoList.add(VideoRangeInfo(list, videoRangeGroupInfo))
    }

    /**
     * Rebuilds every range from mVideoGroupList with one running x. Each block moves start by its
     * width plus mItemDividerSize, and each group adds mGroupDividerSize. Example with divider d
     * and group gap g: durations 5 and 15 give blocks [0, dp_14] and [dp_14 + d, dp_14 + d +
     * dp_28], and the next group starts at dp_14 + dp_28 + 2d + g. Returns the block whose id
     * equals mNextItemId, or null.
     */
    internal fun initViewDataList(): VideoRangeRectInfo? {
        mVideoRangeInfoList.clear()

        var itemRectInfo: VideoRangeRectInfo? = null
        var start = 0f
        var groupWidth = 0f
        mVideoGroupList.forEach { videoGroupInfo ->
            var totalWidth = 0f
            val list = mutableListOf<VideoRangeRectInfo>()
            videoGroupInfo.fileList.forEach { videoInfo ->
                val itemWidth = getItemWidth(videoInfo.getDuration())
                val itemLeft = start
                val itemRight = itemLeft + itemWidth
                val rectInfo = VideoRangeRectInfo(videoInfo.getId(), itemLeft, itemRight)
                // Matching during the rebuild gives removals the block that takes the removed
                // one's place, at its new x.
                if (mNextItemId == rectInfo.fileId) {
                    itemRectInfo = rectInfo
                }
                list.add(rectInfo)
                totalWidth += itemWidth
                start += itemWidth + mItemDividerSize
            }
            // n blocks have n − 1 gaps; an empty fileList gives −mItemDividerSize.
            val groupTotalWidth = totalWidth + ((list.size - 1) * mItemDividerSize)
            val videoRangeGroupInfo = VideoRangeGroupInfo(videoGroupInfo.groupName, groupWidth, groupWidth + groupTotalWidth, groupTotalWidth)
            mVideoRangeInfoList.add(VideoRangeInfo(list, videoRangeGroupInfo))
            // groupWidth is the next group's left edge and advances by the same amount as start:
            // group width plus item divider plus group gap. This keeps each bar under its blocks.
            groupWidth += groupTotalWidth + mGroupDividerSize + mItemDividerSize
            start += mGroupDividerSize
        }
        return itemRectInfo
    }

    /**
     * 从绘制数据中移除指定块，组内无块时移除该组
     */
    internal fun deleteItem(rectInfo: VideoRangeRectInfo?) {
        if (rectInfo == null) {
            return
        }
        // An iterator lets a group that has just become empty be removed while looping.
        val iterator = mVideoRangeInfoList.iterator()
        while (iterator.hasNext()) {
            val videoRangeInfo = iterator.next()
            // The block is found by equality; onAnimationEnd passes the instance taken from this
            // list.
            val index = videoRangeInfo.childList.indexOf(rectInfo)
            if (index < 0) {
                continue
            }
            videoRangeInfo.childList.removeAt(index)
            // The loop stops only when a group empties; otherwise it goes on checking later
            // groups.
            if (videoRangeInfo.childList.isEmpty()) {
                iterator.remove()
                break
            }
        }
    }


    /**
     * 根据视频时长获取黄色条的宽度
     */
    private fun getItemWidth(duration: Int): Float {
        // Durations 1–9 map to dp_14 and 10–19 to dp_28. Everything else, including 0, negatives
        // and 20 or more, maps to the dp_42 width; for example, 25 gives dp_42.
        return when (duration) {
            in 1..9 -> {
                mDuration1To10s
            }
            in 10..19 -> {
                mDuration10To20s
            }
            else -> {
                mDuration30s
            }
        }
    }



    /**
     * Paints each group's blocks and then its bar, while summing group widths plus both gaps to
     * get the content width.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var totalGroup = 0f
        mVideoRangeInfoList.forEach {
            it.childList.forEach {child ->
                if (mDeleteChildInfo?.fileId == child.fileId) {
                    drawTopRect(canvas, child.itemLeft, child.itemRight, true)
                    drawBottomRect(canvas, child.itemLeft, child.itemRight, true)
                } else {
                    drawTopRect(canvas, child.itemLeft, child.itemRight, false)
                    drawBottomRect(canvas, child.itemLeft, child.itemRight, false)
                }
            }
            drawBottomBar(canvas, it.groupInfo.groupLeft, it.groupInfo.groupRight)
            totalGroup += it.groupInfo.groupWidth + mGroupDividerSize + mItemDividerSize
        }
        // The last group has no trailing gap, so one pair of gaps is taken off the sum.
        var width = totalGroup - mGroupDividerSize - mItemDividerSize
        // With no groups the sum is negative; −2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        if (width < 0) {
            width = -2F
        }
        // The width is changed and a layout requested only when the rounded content width differs
        // from the current width.
        if (width.roundToInt() != getWidth()) {
            layoutParams.width = width.roundToInt()
            requestLayout()
        }
    }


    /**
     * 绘制黄色条
     */
    private fun drawTopRect(canvas: Canvas?, rectLeft : Float, rectRight: Float, deleted: Boolean) {
        // The top part ends at height − mTopRectHeight + mBottomRectHeight − mItemMarginBottom,
        // the same y where drawBottomRect begins, so the two parts meet. Example with height 100,
        // top 50, bottom 20 and zero margins: the top part spans 0 to 70.
        mRectPath.reset()
        mRoundRectF.set(rectLeft, mItemMarginTop, rectRight, (height - mTopRectHeight) + mBottomRectHeight - mItemMarginBottom)
        // The radii are four corner pairs clockwise from top-left, so only the top corners are
        // rounded.
        mRectPath.addRoundRect(mRoundRectF, floatArrayOf(mItemCornerRadius,mItemCornerRadius,mItemCornerRadius,mItemCornerRadius,0F,0F,0F,0F), Path.Direction.CW)
        // Setting the color also sets the paint's alpha from that color, which undoes a fade left
        // by the block drawn before.
        mRoundPaint.color = mTopRectColor
        if (deleted) {
            var animatedValue = animator?.animatedValue as Float
            // Alpha is 255 × (1 − value); a value of 0.5 gives 127, and 1 gives 0.
            var alpha = 255 * (1 - animatedValue)
            mRoundPaint.alpha = alpha.toInt()
        }
        canvas?.drawPath(mRectPath, mRoundPaint)
    }

    private fun drawBottomRect(canvas: Canvas?, rectLeft : Float, rectRight: Float, deleted: Boolean) {
        mRectPath.reset()
        // The bottom part ends at height − mBottomRectHeight − mItemMarginBottom; with the numbers
        // above it spans 70 to 80.
        mRoundRectF.set(rectLeft, (height - mTopRectHeight) + mBottomRectHeight - mItemMarginBottom, rectRight, height - mBottomRectHeight - mItemMarginBottom )
        // Only the bottom corners are rounded, so the bottom part closes the block under the
        // square-based top part.
        mRectPath.addRoundRect(mRoundRectF, floatArrayOf(0F,0F,0F,0F,mItemCornerRadius,mItemCornerRadius,mItemCornerRadius,mItemCornerRadius), Path.Direction.CW)
        mRoundPaint.color = mBottomRectColor
        if (deleted) {
            var animatedValue = animator?.animatedValue as Float
            var alpha = 255 * (1 - animatedValue)
            mRoundPaint.alpha = alpha.toInt()
        }
        canvas?.drawPath(mRectPath, mRoundPaint)
    }

    private fun drawBottomBar(canvas: Canvas?, rectLeft: Float, rectRight : Float) {
        // The bar's vertical span comes from onLayout, while its horizontal span is the group's
        // range.
        mGroupRectF.set(rectLeft, mGroupLineTop, rectRight, mGroupLineBottom)
        mGroupPaint.color = mGroupLineColor
        canvas?.drawRoundRect(mGroupRectF, mCenterLineCornerRadius, mCenterLineCornerRadius, mGroupPaint)
    }

    /**
     * Returns the first block, in layout order, whose fileId equals the file's id; it returns null
     * for a null file or no match.
     */
    fun getRectInfoByFile(videoInfo: DeviceFileInfo?) : VideoRangeRectInfo? {
        if (videoInfo == null) return null
        var item: VideoRangeRectInfo? = null
        for (videoRangeInfo in mVideoRangeInfoList) {
            var result = videoRangeInfo.childList.firstOrNull { child ->
                child.fileId == videoInfo.getId()
            }
            if (result != null) {
                item = result
                break
            }
        }
        return item
    }

    /**
     * 查找当前位置信息
     *
     */
    fun findPosition(scrollX: Int): VideoRangeRectInfo?{
        // Returns the first block, in layout order, that contains x or whose left edge lies within
        // mItemDividerSize of x. An x in the gap before a block therefore snaps to that block; for
        // example, with d = 8 and a block starting at 100, x = 93 matches it. It returns null when
        // nothing matches.
        var curPlayFile : VideoRangeRectInfo? = null
        val itemX = scrollX.toFloat()
        for (videoGroupInfo in mVideoRangeInfoList) {
            for (videoRangeRectInfo in videoGroupInfo.childList) {
                if ((itemX >= videoRangeRectInfo.itemLeft && itemX <= videoRangeRectInfo.itemRight) || (abs(videoRangeRectInfo.itemLeft - itemX) <= mItemDividerSize)) {
                    curPlayFile = videoRangeRectInfo
                    break
                }
            }
            if (curPlayFile != null) {
                break
            }
        }
        return curPlayFile
    }

    /**
     * 查找当前项后的一项
     */
    fun getNextRectItem(rectInfo: VideoRangeRectInfo?) : VideoRangeRectInfo? {
        // Returns the block after rectInfo in its group or, when rectInfo is last there, the first
        // block of the next non-empty group. It returns null when rectInfo is last overall or
        // absent.
        if (rectInfo == null) return null
        var item : VideoRangeRectInfo? = null
        var find = false
        for (videoGroupInfo in mVideoRangeInfoList) {
            // find is set once the match is the last block of its group; empty groups after it are
            // skipped.
            if (find) {
                if (videoGroupInfo.childList.isNotEmpty()) {
                    item = videoGroupInfo.childList[0]
                    break
                }
            } else {
                val index = videoGroupInfo.childList.indexOf(rectInfo)
                if (index > -1) {
                    if (videoGroupInfo.childList.size > index + 1) {
                        item = videoGroupInfo.childList[index + 1]
                        break
                    } else {
                        find = true
                    }
                }
            }

        }
        return item
    }

    /**
     * 获取最后一组的第一项
     */
    fun getGroupChildFirstItem() : VideoRangeRectInfo? {
        if (mVideoGroupList.isEmpty()) {
            return null
        }
        // Reads the last group in the pixel layout, which initViewDataList builds from
        // mVideoGroupList.
        val lastGroupChild = mVideoRangeInfoList[mVideoRangeInfoList.size - 1].childList
        if (lastGroupChild.isEmpty()) {
            return null
        }
        return lastGroupChild[0]
    }

    fun getItemByGroup(groupName: String) : VideoRangeRectInfo? {
        // Dashes become slashes before comparing, so "a-b" matches a group named "a/b".
        val replaceGroupName = groupName.replace("-", "/")
        mVideoRangeInfoList.forEach { videoGroupInfo ->
            if (videoGroupInfo.groupInfo.groupName == replaceGroupName) {
                // This return leaves getItemByGroup itself, not only the forEach lambda, so the
                // first group with that name decides the result.
                return if (videoGroupInfo.childList.isEmpty()) {
                    null
                } else {
                    videoGroupInfo.childList[0]
                }
            }
        }
        return null
    }

    /**
     * 根据块信息查找对应的视频文件
     */
    fun getVideoInfo(videoRangeRectInfo: VideoRangeRectInfo?) : DeviceFileInfo? {
        // Maps a block back to its file by comparing ids across the source groups.
        if (videoRangeRectInfo == null) {
            return null
        }
        var videoInfo:DeviceFileInfo? = null
        for (videoGroupInfo in mVideoGroupList) {
            val videoInfoResult = videoGroupInfo.fileList.find {
                it.getId() ==videoRangeRectInfo.fileId
            }
            if (videoInfoResult != null) {
                videoInfo = videoInfoResult
                break
            }
        }
        return videoInfo
    }

    /**
     * 删除指定块的视频并调整指定块后的宽度
     */
    fun removeItem(videoInfo: DeviceFileInfo?) {
        // Removes a file at once, without a fade. It chooses the id to focus next: the file that
        // slid into the same index; or, when the group emptied, the next group's first file or the
        // previous group's last file; or, when the removed file was last in its group, the next
        // group's first file or the group's new last file. Example with groups [a,b] and [c]:
        // removing b gives c, and removing c drops the second group and gives b.
        if (videoInfo == null) {
            return
        }
        var isSuccess = false
        var nextItemId : String? = null
        // Holds the group just before the one being scanned, for when the removed file empties the
        // final group.
        var lastTimeLineGroupInfo : TimeLineGroupInfo? = null
        val iterator = mVideoGroupList.iterator()
        while (iterator.hasNext()) {
            val videoGroupInfo = iterator.next()
            val index = videoGroupInfo.fileList.indexOf(videoInfo)
            if (index >= 0) {
                val size = videoGroupInfo.fileList.size
                videoGroupInfo.fileList.removeAt(index)
                val listSize = videoGroupInfo.fileList.size
                if (index < listSize) {
                    // 下一项
                    nextItemId = videoGroupInfo.fileList[index].getId()
                } else if (0 == listSize) {
                    iterator.remove()
                    if (iterator.hasNext()) {
                        // After the empty group is removed, next() returns the group that followed
                        // it.
                        val nextGroupInfo = iterator.next()
                        LogUtils.d(TAG, "removeItem 2: $nextGroupInfo")
                        nextItemId = nextGroupInfo.fileList[0].getId()
                    } else if (lastTimeLineGroupInfo != null){
                        LogUtils.d(TAG, "removeItem 3: $lastTimeLineGroupInfo")
                        nextItemId = lastTimeLineGroupInfo?.fileList?.get(lastTimeLineGroupInfo?.fileList?.size!! - 1)?.getId()
                    }
                } else if (iterator.hasNext()) {
                    // 有下一组
                    val nextGroupInfo = iterator.next()
                    LogUtils.d(TAG, "removeItem 4: $nextGroupInfo")
                    nextItemId = nextGroupInfo.fileList[0].getId()
                } else {
                    LogUtils.d(TAG, "removeItem 5: ${videoGroupInfo.fileList[listSize - 1]}")
                    nextItemId = videoGroupInfo.fileList[listSize - 1].getId()
                }
                // This is true because removeAt shrank the list; it stays false when no group
                // holds the file.
                isSuccess = size != listSize
                mNextItemId = nextItemId
                break
            } else {
                lastTimeLineGroupInfo = videoGroupInfo
            }
        }
        LogUtils.d(TAG, "removeItem: $mNextItemId")
        if (isSuccess) {
            // The layout is rebuilt and redrawn at once, and the callback receives the block at
            // the next file's new position.
            val pair = initViewDataList()
            invalidate()
            postDelayed({
                mRemoveCallback?.invoke(pair)
            }, 50)
            LogUtils.d(TAG, "removeItem: 删除成功")
        } else {
            LogUtils.e(TAG, "removeItem: 删除失败")
        }

    }



    /**
     * The bar sits mGroupLineMarginBottom above the bottom edge and is mGroupLineHeight tall; it
     * is recomputed on every layout because height can change.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mGroupLineTop = height -  (mGroupLineHeight + mGroupLineMarginBottom)
        mGroupLineBottom = height - mGroupLineMarginBottom
    }

    /**
     * Replaces the source groups and redraws. When the caller passes this view's own list, it is
     * copied first, because clearing mVideoGroupList would also empty the argument. The group
     * objects themselves are shared, so removals edit the caller's fileLists.
     */
    fun setList(list: MutableList<TimeLineGroupInfo>) {
        mTempItemList.clear()
        if (list !== mVideoGroupList) {
            mVideoGroupList.clear()
            if (list.isNotEmpty()) {
                mVideoGroupList.addAll(list)
            }
        } else {
            if (list.isNotEmpty()) {
                val tempList = mutableListOf<TimeLineGroupInfo>()
                tempList.addAll(list)
                mVideoGroupList.clear()
                mVideoGroupList.addAll(tempList)
            } else {
                mVideoGroupList.clear()
            }
        }
        initViewDataList()
        invalidate()
    }

    /**
     * 仅更新当前文件视频
     */
    fun updateFileInfo(fileInfo: DeviceFileInfo) {
        // Replaces the first file with the same name, matched by name rather than id, and then
        // stops. Positions are not rebuilt and nothing is invalidated here.
        var find = false
        mVideoGroupList.forEach { videoGroupInfo ->
            for (i in 0 until videoGroupInfo.fileList.size) {
                if (videoGroupInfo.fileList[i].getName() == fileInfo.getName()) {
                    videoGroupInfo.fileList[i] = fileInfo
                    find = true
                    break
                }
            }
            if (find) {
                // This return leaves the method from inside forEach, so later groups are not
                // scanned.
                return
            }
        }
    }

    /**
     * 查找指定块的位置信息
     */
    fun findPosition(fileInfo: DeviceFileInfo?) : VideoRangeRectInfo? {
        // Matches by id; break leaves only the inner loop, so if an id appears in more than one
        // group, the block in the later group is returned.
        if (fileInfo == null) {
            return null
        }
        var curPlayFile : VideoRangeRectInfo? = null
        for (videoGroupInfo in mVideoRangeInfoList) {
            for (videoRangeRectInfo in videoGroupInfo.childList) {
                if (videoRangeRectInfo.fileId == fileInfo.getId()) {
                    curPlayFile = videoRangeRectInfo
                    break
                }
            }
        }
        return curPlayFile
    }

    /**
     * 删除指定块的视频并调整指定块后的宽度
     */
    fun removeItem(videoInfo: DeviceFileInfo?, videoRangeRectInfo: VideoRangeRectInfo?) {
        // Chooses the next id with the same rules as the one-argument removeItem. Instead of
        // rebuilding at once, it starts a fade of the block; the layout is rebuilt and the
        // callback posted when the fade ends.
        if (videoInfo == null) {
            return
        }
        // A fade still running is finished first, so the earlier item is removed and
        // mDeleteChildInfo and mNextItemId are cleared before this removal sets them.
        if (animator?.isRunning == true) {
            animator?.end()
        }
        var isSuccess = false
        var nextItemId : String? = null
        var lastTimeLineGroupInfo : TimeLineGroupInfo? = null
        val iterator = mVideoGroupList.iterator()
        while (iterator.hasNext()) {
            val videoGroupInfo = iterator.next()
            val index = videoGroupInfo.fileList.indexOf(videoInfo)
            if (index >= 0) {
                val size = videoGroupInfo.fileList.size
                videoGroupInfo.fileList.removeAt(index)
                val listSize = videoGroupInfo.fileList.size
                if (index < listSize) {
                    // 下一项
                    nextItemId = videoGroupInfo.fileList[index].getId()
                } else if (0 == listSize) {
                    iterator.remove()
                    if (iterator.hasNext()) {
                        nextItemId = iterator.next().fileList[0].getId()
                    } else if (lastTimeLineGroupInfo != null){
                        nextItemId = lastTimeLineGroupInfo?.fileList?.get(lastTimeLineGroupInfo?.fileList?.size!! - 1)?.getId()
                    }
                } else {
                    if (iterator.hasNext()) {
                        // 有下一组
                        nextItemId = iterator.next().fileList[0].getId()
                    } else {
                        nextItemId = videoGroupInfo.fileList[listSize - 1].getId()
                    }
                }
                // This is true only if a group actually held the file and removeAt shrank it.
                isSuccess = size != listSize
                mNextItemId = nextItemId
                break
            } else {
                lastTimeLineGroupInfo = videoGroupInfo
            }
        }
        LogUtils.d(TAG, "removeItem: $mNextItemId")
        if (isSuccess) {
            // Resolves to the private overload, which matches the block by fileId.
            removeItem(videoRangeRectInfo)
            LogUtils.d(TAG, "removeItem: 删除成功")
        } else {
            LogUtils.e(TAG, "removeItem: 删除失败")
        }
    }

    /**
     * Marks the layout block with the same fileId as mDeleteChildInfo and starts the fade. If no
     * block matches, nothing animates and no callback fires.
     */
    private fun removeItem(rectInfo: VideoRangeRectInfo?) {
        if (rectInfo == null) {
            return
        }
        for (videoRangeInfo in mVideoRangeInfoList) {
            for (rectInfo2 in videoRangeInfo.childList) {
                if (rectInfo2.fileId == rectInfo.fileId) {
                    this.mDeleteChildInfo = rectInfo2
                    break
                }
            }
            if (this.mDeleteChildInfo != null) {
                break
            }
        }
        if (this.mDeleteChildInfo != null) {
            animator?.start()
        }
    }

    /**
     * Replaces the removal callback; passing null stops notifications.
     */
    fun setRemoveItemListener(mRemoveCallback: ((VideoRangeRectInfo?) -> Unit)?) {
        this.mRemoveCallback = mRemoveCallback
    }

    companion object {
        private const val TAG = "VideoRangeView"
        /**
         * Sample durations for the preview layout, turned into widths by getItemWidth.
         */
        private val tmpData = arrayOf(14,20,30,5,10,15,5,20,25,30,5,20)
    }
}
