/*
 * Turns a recorded video into track points and AR data for a map subclass to draw. Each request
 * first finds or creates the stored parse record for the file name. When the record is marked
 * parsed, the track points are read from the database; otherwise they are parsed with the native
 * VantrueVideoInfo and stored. getTrackInfo passes the points to the subclass's initMap, and
 * getArInfo adds coordinates, speed unit and angle data. playTrace drives playback by sending
 * positions into a channel created just before the subclass's moveMarker is called.
 */
package com.lornenex.app.lib.vantrue.control.impl.map

import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import com.baidu.mapapi.model.LatLng
import com.lordenor.lib.cache.PreferenceStore
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.exception.FileUnDownloadException
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.vantrue.control.bean.ArInfo
import com.lornenex.app.lib.vantrue.control.bean.DrivingInfo
import com.lornenex.app.lib.vantrue.control.bean.VideoParseStateInfo
import com.lornenex.app.lib.vantrue.control.bean.VideoTrackInfo
import com.lornenex.app.lib.vantrue.control.impl.VantrueVideoInfo
import com.lornenex.app.lib.vantrue.control.impl.map.data.ITrackAngleInfo
import com.lornenex.app.lib.vantrue.control.impl.map.data.IVideoParseInfo
import com.lornenex.app.lib.vantrue.control.impl.map.data.IVideoTrackInfo
import com.lornenex.app.lib.vantrue.control.impl.map.data.TrackAngleInfoImpl
import com.lornenex.app.lib.vantrue.control.impl.map.data.VideoParseInfoImpl
import com.lornenex.app.lib.vantrue.control.impl.map.data.VideoTrackInfoImpl
import com.solleza.vantrue.R
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

const val TAG = "BaseMapManager"

const val MAP_LOAD_TAG_SUCCESS = 0

/**
 * createSdCarMapView tags its layout with 1, the value of this constant.
 */
const val MAP_LOAD_TAG_FAILED = 1

/**
 * T is the element type of mPolyLines; this class only clears that list and reads its size. It
 * shares the map_info key_map preference with MapFactory.
 */
abstract class BaseMapManager<T>(private val builder: AbNetDelegate.Builder) : AbNetDelegate(builder), IMapManager {
    /**
     * Playback flags: playTrace sets both when a run starts or ends, and reset and onDestroy mark
     * the run ended.
     */
    private var isExit: Boolean = false
    private var isStart = false

    /**
     * Made fresh at the start of each playback run and set to null when the run ends or the
     * manager is destroyed.
     */
    var mPositionChannel: Channel<Int>? = null

    var mIconMarker = -1
    var mLineColor = R.color.track_color
    val mPolyLines: MutableList<T> = mutableListOf()
    /**
     * Layout resource that createSdCarMapView inflates. It stays -1 until setFailedMap sets it,
     * and -1 cannot be inflated, so that route then emits an error.
     */
    var failedContentLayoutRes = -1
    var messageViewId = -1

    abstract fun initMap(fileInfo: DeviceFileInfo, trackList: List<VideoTrackInfo>): Observable<DrivingInfo>

    abstract fun moveMarker()

    fun isExit(): Boolean = isExit

    private var mButtonRes: Int = 0
    private var mButtonId: Int = 0


    /**
     * When true, checkState first deletes every stored parse record and track row.
     */
    private var mDelCache = false

    //目前仅F1支持AR
    private val mArSupportDeviceList by lazy { arrayOf("F1") }

    val mVideoParseInfoImpl: IVideoParseInfo by lazy { VideoParseInfoImpl(builder) }
    private val mVideoTrackInfoImpl: IVideoTrackInfo by lazy { VideoTrackInfoImpl(builder) }
    val mTrackAngleInfoImpl: ITrackAngleInfo by lazy { TrackAngleInfoImpl(builder) }

    /**
     * Read by getArInfo to turn the saved map choice into the angle-list language value.
     */
    private val mShareHelper by lazy { PreferenceStore(BaseUtils.getContext(), "map_info") }

    private val mYQVideoInfo by lazy { VantrueVideoInfo() }

    /**
     * Ends playback and releases native parser state. checkState runs it when asked to, and a
     * failed parse runs it too.
     */
    private fun reset() {
        mPolyLines.clear()
        isExit = true
        isStart = false
        mYQVideoInfo.exit()
    }

    /**
     * Emits a full-size layout holding only the failure layout, with an empty parse record and no
     * points. Neither the database nor the native parser is used.
     */
    private fun createSdCarMapView(): Observable<DrivingInfo> {
        return createObservableOnSubscribe<DrivingInfo> {
            try {
                val layout = FrameLayout(builder.mContext)
                layout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val emptyView = LayoutInflater.from(mContext).inflate(failedContentLayoutRes, null)
                layout.tag = 1
                layout.addView(emptyView)
                it.onNext(DrivingInfo(layout, VideoParseStateInfo(), mutableListOf()))
                it.onComplete()
            } catch (e: Exception) {
                // After the subscriber has gone, the error only goes to reportLog.
                if (!it.isDisposed) {
                    it.onError(e)
                } else {
                    reportLog(null, e)
                }
            }
        }
    }

    /**
     * A fetched record with a null v_name counts as not stored: it is filled from the file, marked
     * with parse state -1 and saved. parseVideoInfo later sets state 0 when track rows were stored
     * and 1 when there were none.
     */
    private fun checkState(fileInfo: DeviceFileInfo, reset: Boolean): Observable<VideoParseStateInfo> {
        if (reset) {
            reset()
        }

        val getVInfo = if (mDelCache) {
            mVideoParseInfoImpl
                    .deleteAll()
                    .flatMap { mVideoTrackInfoImpl.deleteAll() }
                    .flatMap { mVideoParseInfoImpl.getVideoParseInfoByName(fileInfo.name) }
        } else {
            mVideoParseInfoImpl.getVideoParseInfoByName(fileInfo.name)
        }
        return getVInfo.flatMap { videoParseStateInfo ->
            if (videoParseStateInfo.v_name == null) {
                videoParseStateInfo.v_name = fileInfo.name
                videoParseStateInfo.v_path = fileInfo.localPath
                videoParseStateInfo.v_parse_state = -1
                //目前只判断是否为前摄像头
                videoParseStateInfo.isFront = fileInfo.name.contains("_A")
                mVideoParseInfoImpl.createVideoParseInfo(videoParseStateInfo)
            } else {
                Observable.just(videoParseStateInfo)
            }
        }
    }

    /**
     * The file must be downloaded: a null localPath fails the stream with FileUnDownloadException
     * before any database work. checkState runs without reset, so running playback and native
     * state are kept.
     */
    override fun getArInfo(fileInfo: DeviceFileInfo): Observable<ArInfo> {
        return createObservableOnSubscribe<Boolean> {
            try {
                if (fileInfo.localPath == null) {
                    throw FileUnDownloadException(fileInfo)
                }
                it.onNext(true)
                it.onComplete()
            } catch (e: Exception) {
                if (!it.isDisposed) {
                    it.onError(e)
                } else {
                    reportLog(null, e)
                }
            }
        }
                .flatMap { checkState(fileInfo, false) }
                .flatMap { videoParseStateInfo ->
                    val trackInfo: Observable<List<VideoTrackInfo>> = when (videoParseStateInfo.v_parse_state) {
                        // State 0 reads stored rows by record id; -1 and any other value parse the
                        // video now.
                        0 -> {
                            mVideoTrackInfoImpl.getTrackListById(videoParseStateInfo.v_id.toLong())
                        }
                        1 -> {
                            //已解析但没有轨迹数据
                            Observable.just(mutableListOf())
                        }
                        else -> {
                            parseVideoInfo(videoParseStateInfo)
                        }
                    }
                    // The record is read again after the points are ready, so supportAr and
                    // speedUnit include what parseVideoInfo just saved.
                    trackInfo.flatMap { drivingList ->
                        createTrackList(drivingList).flatMap { trackList ->
                            mVideoParseInfoImpl.getVideoParseInfoByName(fileInfo.name).flatMap { videoDataInfo ->
                                var language = 0
                                // Saved map choice 0 gives language 1, 1 gives 2, and 2 or 3 give
                                // 0. With no saved choice (-1) the system language decides: 'en'
                                // gives 1, while 'zh' keeps 0.
                                when (mShareHelper.get("key_map", -1) as Int) {
                                    0 -> language = 1
                                    1 -> language = 2
                                    2, 3 -> language = 0
                                    else -> {
                                        val systemLanguage: String
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            systemLanguage = BaseUtils.getContext().resources.configuration.locales.get(0).language
                                        } else {
                                            @Suppress("DEPRECATION")
                                            systemLanguage = BaseUtils.getContext().resources.configuration.locale.language
                                        }
                                        if (systemLanguage != "zh") {
                                            language = 1
                                        }
                                    }
                                }
                                // The second ArInfo argument is true only for speedUnit 0, the
                                // unit that parseVideoInfo leaves in km/h.
                                mTrackAngleInfoImpl.getAngleListByName(fileInfo.name, language).flatMap { angleInfo ->
                                    Observable.just(ArInfo(videoDataInfo.supportAr,
                                            videoDataInfo.speedUnit == 0,
                                            videoDataInfo.isFront, trackList, drivingList, angleInfo))
                                }
                            }
                        }
                    }
                }
    }

    /**
     * Reaches the same end state as reset and also closes the position channel. The channel is set
     * to null even when close throws.
     */
    override fun onDestroy() {
        try {
            mPositionChannel?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mPositionChannel = null
        }
        mPolyLines.clear()
        isExit = true
        isStart = false
        mYQVideoInfo.exit()
    }


    /**
     * Only reads the stored record; nothing is created or parsed here.
     */
    override fun getSupportArInfo(fileInfo: DeviceFileInfo): Observable<VideoParseStateInfo> {
        return mVideoParseInfoImpl.getVideoParseInfoByName(fileInfo.name)
    }

    /**
     * Files with parentFolderId 2 get the failure layout, and files without a local path reach
     * initMap with no points. The rest go through checkState with reset, then stored or freshly
     * parsed points reach initMap.
     */
    override fun getTrackInfo(fileInfo: DeviceFileInfo): Observable<DrivingInfo> {
        return if (fileInfo.parentFolderId == 2L) {
            createSdCarMapView()
        } else if (fileInfo.localPath == null) {
            initMap(fileInfo, mutableListOf())
        } else {
            checkState(fileInfo, true)
                    .flatMap { videoParseStateInfo ->
                        when (videoParseStateInfo.v_parse_state) {
                            0 -> {
                                mVideoTrackInfoImpl.getTrackListById(videoParseStateInfo.v_id.toLong())
                            }
                            1 -> {//已解析但没有轨迹数据
                                Observable.just(mutableListOf<VideoTrackInfo>())
                            }
                            else -> {
                                parseVideoInfo(videoParseStateInfo)
                            }
                        }.flatMap {
                            initMap(fileInfo, it)
                        }
                    }
        }
    }

    /**
     * Each native point gets the record id as video_id and a speed converted from knots to km/h
     * (x1.852). When its speedUnit is 1 the speed is then converted to mph (x0.6213712), so 10
     * knots gives 18.52 km/h or about 11.51 mph. The first point from a device in the AR list
     * turns on supportAr and sets the record's speedUnit.
     */
    private fun parseVideoInfo(stateInfo: VideoParseStateInfo): Observable<List<VideoTrackInfo>> {
        return createObservableOnSubscribe<List<VideoTrackInfo>>({ emitter ->
            try {
                val trackInfoByPath = mYQVideoInfo.getTrackInfoByPath(stateInfo.v_path)
                val list = mutableListOf<VideoTrackInfo>()
                trackInfoByPath?.forEach { info ->
                    info.video_id = stateInfo.v_id
                    //节转换为公里/小时
                    var speed = info.speed * 1.852
                    if (mArSupportDeviceList.contains(info.device) && !stateInfo.supportAr) {
                        stateInfo.supportAr = true
                        stateInfo.speedUnit = info.speedUnit
                    }
                    if (info.speedUnit == 1) {
                        //公里转换为英里
                        speed *= 0.6213712
                    }
                    info.speed = speed
                    info.state = 1
                    list.add(info)
                }
                //用相邻点补全缺失的坐标
                val size = list.size
                var i = 0
                // Set by any visited point with a non-zero latitude or longitude. A point with
                // only a longitude therefore counts here, although it is still filled as empty.
                var hasLocation = false
                while (i < size) {
                    val info = list[i]
                    var j = i + 1
                    if (j < size) {
                        while (j < size) {
                            val next = list[j]
                            if ((info.latitude != 0f || info.longitude != 0f) && !hasLocation) {
                                hasLocation = true
                            }
                            val currentEmpty = info.latitude == 0f
                            val nextEmpty = next.latitude == 0f
                            // Both empty: scan on for a known point. If none is left, i moves to
                            // the last index so the outer loop finishes at the last point.
                            if (currentEmpty && nextEmpty) {
                                j++
                                if (j >= size) {
                                    i = size - 1
                                }
                            } else if (currentEmpty) {
                                // After this copy neither point is empty, so the next pass breaks
                                // out.
                                info.latitude = next.latitude
                                info.longitude = next.longitude
                                info.device = next.device
                                info.speedUnit = next.speedUnit
                            } else if (nextEmpty) {
                                next.latitude = info.latitude
                                next.longitude = info.longitude
                                next.device = info.device
                                next.speedUnit = info.speedUnit
                            } else {
                                break
                            }
                        }
                        i++
                        if (i == size) {
                            i--
                        }
                        continue
                    }
                    // Only the last point, or the single point of a one-point list, gets here. An
                    // empty last point takes the previous point's values.
                    if ((info.latitude != 0f || info.longitude != 0f) && !hasLocation) {
                        hasLocation = true
                    }
                    if (info.latitude == 0f && i > 0) {
                        val previous = list[i - 1]
                        info.latitude = previous.latitude
                        info.longitude = previous.longitude
                        info.device = previous.device
                        info.speedUnit = previous.speedUnit
                    }
                    break
                }
                // No location at all, including an empty native result, clears the list and the AR
                // fields, so the record is saved with state 1.
                if (!hasLocation) {
                    list.clear()
                    stateInfo.supportAr = false
                    stateInfo.speedUnit = -1
                }
                emitter.onNext(list)
                emitter.onComplete()
            } catch (e: Exception) {
                if (emitter.isDisposed) {
                    e.printStackTrace()
                } else {
                    emitter.onError(e)
                }
            }
        }, 2L)
                .flatMap { trackList ->
                    stateInfo.v_parse_state = if (trackList.isEmpty()) 1 else 0
                    // The record is updated before the rows are written. A failure before this
                    // leaves the stored state unchanged, so the next request parses again.
                    mVideoParseInfoImpl.updateVideoParseInfo(stateInfo).flatMap {
                        mVideoTrackInfoImpl.createTrackList(trackList)
                    }
                }
                .onErrorReturn {
                    // Errors end in reset and an empty list, so callers see no track instead of an
                    // error.
                    reset()
                    Log.e("BaseMapManager", "轨迹信息解析失败", it)
                    mutableListOf()
                }
    }

    /**
     * Keeps point order and widens float coordinates to double; no points gives an empty list.
     */
    private fun createTrackList(drivingList: List<VideoTrackInfo>): Observable<MutableList<LatLng>> {
        return createObservableOnSubscribe<MutableList<LatLng>> {
            try {
                val list = mutableListOf<LatLng>()
                if (drivingList.isNotEmpty()) {
                    drivingList.forEach { info ->
                        list.add(LatLng(info.latitude.toDouble(), info.longitude.toDouble()))
                    }
                }
                it.onNext(list)
                it.onComplete()
            } catch (e: Exception) {
                if (!it.isDisposed) {
                    it.onError(e)
                } else {
                    reportLog(null, e)
                }
            }
        }
    }

    /**
     * Ignored while mPolyLines is empty, and playback stops when position + 1 reaches its size.
     * With 5 polylines, position 4 stops it and 3 is the last one sent. The first call of a run
     * makes a new channel and calls moveMarker before sending.
     */
    override fun playTrace(position: Int) {
        if (mPolyLines.isEmpty()) {
            return
        }
        if (position + 1 >= mPolyLines.size) {
            try {
                isExit = true
                isStart = false
                mPositionChannel?.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mPositionChannel = null
            }
            return
        }
        if (!isStart) {
            isExit = false
            isStart = true
            mPositionChannel = Channel<Int>()
            moveMarker()
        }
        // Channel() has no buffer, so each send waits in its own coroutine until a receiver takes
        // it. If the channel was set to null meanwhile, nothing is sent.
        CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
            mPositionChannel?.send(position)
        }
    }

    override fun setLineColor(color: Int) {
        mLineColor = color
    }

    override fun setMarker(iconMarker: Int) {
        mIconMarker = iconMarker
    }

    /**
     * Must run before getTrackInfo reaches createSdCarMapView.
     */
    override fun setFailedMap(contentLayoutRes: Int, messageViewId: Int) {
        this.failedContentLayoutRes = contentLayoutRes
        this.messageViewId = messageViewId
    }

    /**
     * Adds the button at the top end of frameLayout, using the id and background from
     * setButtonMapChangeStyle. Nothing is added while either is 0.
     */
    fun addViewMapChangeButton(frameLayout: FrameLayout) {
        if (mButtonId != 0 && mButtonRes != 0) {
            val imageButton = ImageButton(mContext)
            imageButton.id = mButtonId
            imageButton.setBackgroundResource(mButtonRes)
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.END
            imageButton.layoutParams = layoutParams
            frameLayout.addView(imageButton)
        }
    }

    /**
     * Takes the two IMapManager values as a drawable resource and a view id.
     */
    override fun setButtonMapChangeStyle(@DrawableRes buttonDrawableRes: Int, buttonViewId: Int) {
        mButtonRes = buttonDrawableRes
        mButtonId = buttonViewId
    }

    abstract fun initAngleList(fileName :String, trackList : List<VideoTrackInfo>, drivingInfo: DrivingInfo): Observable<DrivingInfo>
}
