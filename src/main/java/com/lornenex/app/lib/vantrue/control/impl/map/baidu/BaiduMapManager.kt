/*
 * Shows a recorded trip's GPS track on a Baidu map. initMap loads the file's parse info, tears
 * down any previous map and builds a container holding either a failure layout or a new MapView
 * with the track drawn as a polyline and a marker at its first point. initAngleList then computes
 * and stores a heading per point when none are stored for the file. The converted points in
 * mPolyLines are shared by drawing, angle computation and moveMarker, which animates the marker on
 * the main thread from indices taken off mPositionChannel. Lifecycle calls forward to whichever
 * MapView initMap last created.
 */
package com.lornenex.app.lib.vantrue.control.impl.map.baidu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.animation.Transformation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMapOptions
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapsdkplatform.comapi.Initializer
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.vantrue.control.bean.DrivingInfo
import com.lornenex.app.lib.vantrue.control.bean.TrackAngleInfo
import com.lornenex.app.lib.vantrue.control.bean.VideoTrackInfo
import com.lornenex.app.lib.vantrue.control.impl.map.BaseMapManager
import com.lornenex.app.lib.vantrue.util.CoordTransform
import com.lornenex.app.lib.vantrue.util.MapRegionChecker
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.PI
import kotlin.math.atan

private const val TAG = "BaiduMapManager"

class BaiduMapManager(
    private val builder: AbNetDelegate.Builder
) : BaseMapManager<LatLng>(
    builder
) {

    /**
     * Replaced on every initMap call; the lifecycle forwarders below do nothing while it is null.
     */
    private var mMapView: MapView? = null
    private var mBaiduMap: BaiduMap? = null
    /**
     * Only set when the track has more than one point, so moveMarker's updates are no-ops for
     * single-point or empty tracks.
     */
    var mBaiduMoveMarker: Marker? = null

    override fun onCreate(context: Context, savedInstanceState: Bundle?) {
        mMapView?.onCreate(context, savedInstanceState)
    }

    override fun onResume() {
        mMapView?.onResume()
    }

    override fun onPause() {
        mMapView?.onPause()
    }

    override fun onDestroy() {
        // Base-class teardown runs before the map view itself is destroyed.
        super.onDestroy()
        mMapView?.onDestroy()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle?) {
        mMapView?.onSaveInstanceState(savedInstanceState)
    }

    override fun setZoomIn() {
        mBaiduMap?.setMapStatus(MapStatusUpdateFactory.zoomIn())
    }

    override fun setZoomOut() {
        mBaiduMap?.setMapStatus(MapStatusUpdateFactory.zoomOut())
    }

    /**
     * Slope is latitude change per longitude change, e.g. (lat 0, lng 0) to (lat 1, lng 2) gives
     * 0.5; equal longitudes return Double.MAX_VALUE as a sentinel that getAngle checks for instead
     * of dividing by zero.
     */
    private fun getSlope(fromPoint: LatLng, toPoint: LatLng): Double {
        if (toPoint.longitude == fromPoint.longitude) {
            return Double.MAX_VALUE
        }
        return (toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude)
    }

    /**
     * Returns -1.0 when startIndex has no following point in mPolyLines.
     */
    private fun getAngle(startIndex: Int): Double {
        if (startIndex + 1 >= mPolyLines.size) {
            return -1.0
        }
        return getAngle(mPolyLines[startIndex], mPolyLines[startIndex + 1])
    }

    /**
     * Heading in degrees used as the marker rotation: 0 due north, -90 due east, 90 due west, 180
     * due south. From (0,0) to (1,1) the slope is 1, atan gives 45, so 45 + 0 - 90 = -45. Two
     * identical points take the equal-longitude branch and give 180.
     */
    private fun getAngle(fromPoint: LatLng, toPoint: LatLng): Double {
        val slope: Double = getSlope(fromPoint, toPoint)
        if (slope == Double.MAX_VALUE) {
            return if (toPoint.latitude > fromPoint.latitude) 0.0 else 180.0
        }
        if (slope == 0.0) {
            return if (toPoint.longitude > fromPoint.longitude) -90.0 else 90.0
        }
        var deltAngle = 0f
        // The product is negative exactly when longitude decreases; atan only covers -90..90
        // degrees, so westward moves add 180 to reach the other half circle. From (0,0) to
        // (-1,-1): 45 + 180 - 90 = 135.
        if ((toPoint.latitude - fromPoint.latitude) * slope < 0) {
            deltAngle = 180f
        }
        val radio = atan(slope)
        return 180.0 * (radio / PI) + deltAngle - 90.0
    }

    /**
     * 转换经纬位置
     */
    private fun converterLatLng(trackInfo: VideoTrackInfo): LatLng {
        // Coordinates the checker places in China pass through CoordTransform before display;
        // others are used as recorded.
        return if (MapRegionChecker.isInChina(
                mContext,
                trackInfo.getLongitude(),
                trackInfo.getLatitude()
            )
        ) {
            val result = CoordTransform.convert(trackInfo.getLongitude(), trackInfo.getLatitude())
            // convert returns longitude at index 0 and latitude at index 1, while LatLng takes
            // latitude first.
            LatLng(result[1], result[0])
        } else {
            LatLng(trackInfo.getLatitude().toDouble(), trackInfo.getLongitude().toDouble())
        }
    }

    override fun initMap(
        fileInfo: DeviceFileInfo,
        trackList: List<VideoTrackInfo>
    ): Observable<DrivingInfo> {
        // 返回加载地图标示数据
        return mVideoParseInfoImpl.getVideoParseInfoByName(fileInfo.getName())
            .flatMap { videoParseStateInfo ->
                Observable.create<DrivingInfo> {
                    try {
                        // Destroying the old view and clearing shared state first keeps points and
                        // the marker from an earlier file out of this one.
                        mMapView?.onDestroy()
                        mMapView = null
                        mBaiduMoveMarker = null
                        mPolyLines.clear()

                        // 地图视图
                        val container = FrameLayout(builder.mContext)
                        // -1 is MATCH_PARENT, so the container fills its parent in both
                        // directions.
                        container.layoutParams = FrameLayout.LayoutParams(-1, -1)
                        if (trackList.isEmpty()) {
                            // 添加地图加载失败
                            val failedView = LayoutInflater.from(mContext)
                                .inflate(failedContentLayoutRes, null)
                            // The tag tells the two outcomes apart: 1 for the failure layout, 0
                            // for a map.
                            container.tag = 1
                            container.addView(failedView)
                        } else {

                            // Privacy consent is set before initialize, which the SDK needs in
                            // that order.
                            if (!Initializer.isAgreePrivacyMode()) {
                                SDKInitializer.setAgreePrivacy(BaseUtils.getContext(), true)
                            }

                            //避免SDK重复进行初始化
                            if (!Initializer.isInitialized()) {
                                SDKInitializer.initialize(BaseUtils.getContext())
                            }

                            // 添加轨迹点
                            for (item in trackList) {
                                // One point per track entry in the same order, so mPolyLines
                                // indices match trackList indices.
                                mPolyLines.add(converterLatLng(item))
                            }

                            // 初始化地图
                            val options = BaiduMapOptions().zoomControlsEnabled(false)
                            mMapView = MapView(builder.mContext, options)
                            // The new view gets onCreate, then onResume through this class's
                            // forwarder, which now reaches the new mMapView.
                            mMapView?.onCreate(null, null)
                            onResume()

                            container.tag = 0
                            container.addView(mMapView)

                            addViewMapChangeButton(container)

                            mBaiduMap = mMapView!!.map
                            mBaiduMap?.mapType = BaiduMap.MAP_TYPE_NORMAL
                            // A polyline needs at least two points; with one point the map only
                            // gets zoom 10 without a target, and no marker is added.
                            if (mPolyLines.size > 1) {
                                // 创建OverlayOptions属性
                                val polylineOption = PolylineOptions()
                                    .color(ContextCompat.getColor(builder.mContext, mLineColor))
                                    .width(10)
                                    .points(mPolyLines)

                                // The delayed block captures this map instance, so a later initMap
                                // that replaces mBaiduMap does not redirect the animation.
                                val baiduMap = mBaiduMap!!
                                baiduMap.setMapStatus(
                                    MapStatusUpdateFactory.newMapStatus(
                                        MapStatus.Builder().zoom(17F).target(mPolyLines[0])
                                            .build()
                                    )
                                )

                                // 在地图上添加Polyline,绘制轨迹
                                baiduMap.addOverlay(polylineOption)

                                // 获取范围
                                container.postDelayed({
                                    // Runs 600 ms later so the container has been laid out and has
                                    // a real size. The bounds are fitted to an area half the
                                    // container's width and height, leaving a margin around the
                                    // track. Any exception here is ignored.
                                    try {
                                        val boundsBuilder = LatLngBounds.Builder()
                                        for (point in mPolyLines) {
                                            boundsBuilder.include(point)
                                        }
                                        baiduMap.animateMapStatus(
                                            MapStatusUpdateFactory.newLatLngBounds(
                                                boundsBuilder.build(),
                                                container.width / 2,
                                                container.height / 2
                                            )
                                        )
                                    } catch (_: Exception) {
                                    }
                                }, 600)

                                // 添加图标轨迹
                                val markerOptions = MarkerOptions()
                                // A flat marker with a centred anchor rotates about its middle
                                // when setRotate is applied.
                                markerOptions.flat(true)
                                    .anchor(0.5f, 0.5f)
                                    .icon(
                                        BitmapDescriptorFactory.fromResource(
                                            mIconMarker
                                        )
                                    )
                                    .position(mPolyLines[0])
                                // addOverlay returns an Overlay; MarkerOptions produce a Marker,
                                // so the cast holds.
                                mBaiduMoveMarker =
                                    mBaiduMap!!.addOverlay(markerOptions) as Marker
                                // 更新小车位置
                                mBaiduMoveMarker?.setPosition(mPolyLines[0])
                            } else {
                                mBaiduMap!!.setMapStatus(
                                    MapStatusUpdateFactory.newMapStatus(
                                        MapStatus.Builder().zoom(10F).build()
                                    )
                                )
                            }
                        }
                        // 返回结果
                        it.onNext(DrivingInfo(container, videoParseStateInfo, trackList))

                        // One DrivingInfo is emitted, then the stream completes before
                        // initAngleList takes over.
                        it.onComplete()
                    } catch (e: Exception) {
                        // If the subscriber has already gone, the error is logged instead of being
                        // delivered.
                        if (it.isDisposed) {
                            reportLog(null, e)
                        } else {
                            it.onError(e)
                        }
                    }
                }
            }
            .flatMap { drivingInfo ->
                initAngleList(fileInfo.getName(), trackList, drivingInfo)
            }
    }

    /**
     * Stored angles are looked up by file name with 0; new ones are computed only for a non-empty
     * track with none stored, and each branch ends by emitting the same drivingInfo.
     */
    override fun initAngleList(
        fileName: String,
        trackList: List<VideoTrackInfo>,
        drivingInfo: DrivingInfo
    ): Observable<DrivingInfo> {
        // When both the track and the stored list are empty, drivingInfo is passed through
        // unchanged.
        return mTrackAngleInfoImpl.getAngleListByName(fileName, 0)
            .flatMap { trackAngleList ->
                if (trackList.isEmpty()) {
                    Observable.just(drivingInfo)
                } else {
                    if (trackAngleList.isEmpty()) {
                        //加载转向信息
                        return@flatMap createObservableOnSubscribe<List<TrackAngleInfo>> {
                            try {
                                val trackAngleInfoList = arrayListOf<TrackAngleInfo>()
                                // One angle per point; the last point is paired with itself, so
                                // its stored angle is 180 from getAngle's equal-longitude branch.
                                for (i in mPolyLines.indices) {
                                    trackAngleInfoList.add(
                                        TrackAngleInfo(
                                            fileName,
                                            0,
                                            getAngle(
                                                mPolyLines[i],
                                                if (i + 1 == mPolyLines.size) mPolyLines[i] else mPolyLines[i + 1]
                                            ).toFloat()
                                        )
                                    )
                                    if (i + 1 >= mPolyLines.size) {
                                        break
                                    }
                                }
                                // The computed list is handed to createAngleList for storage, and
                                // its result is then replaced by drivingInfo.
                                it.onNext(trackAngleInfoList)
                                it.onComplete()
                            } catch (e: Exception) {
                                if (it.isDisposed) {
                                    reportLog(null, e)
                                } else {
                                    it.onError(e)
                                }
                            }
                        }.flatMap { trackAngleInfoList ->
                            mTrackAngleInfoImpl.createAngleList(
                                trackAngleInfoList
                            )
                        }.flatMap {
                            // The storage result is dropped; callers always receive the
                            // DrivingInfo built by initMap.
                            Observable.just(drivingInfo)
                        }
                    } else {
                        Observable.just(drivingInfo)
                    }
                }
            }
    }

    override fun moveMarker() {
        // The loop runs on a Default-dispatcher coroutine and suspends in receive until an index
        // arrives.
        CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
            var lastPoint = -1
            while (true) {
                // isExit is checked at the top of each pass, including after a failed receive.
                if (isExit()) {
                    return@launch
                }
                try {
                    // A null channel yields -1, which equals the starting lastPoint, so nothing is
                    // moved.
                    val index = mPositionChannel?.receive() ?: -1
                    // Repeating the same index does not restart the animation for the segment
                    // already running.
                    if (lastPoint != index) {
                        try {
                            // An out-of-range index throws and is swallowed by the inner catch,
                            // but lastPoint still records it.
                            var startPoint = mPolyLines[index]
                            var endPoint = startPoint
                            val nextIndex = index + 1
                            if (nextIndex < mPolyLines.size) {
                                endPoint = mPolyLines[nextIndex]
                            }
                            // Only a change in position moves the marker. A next point at the
                            // same position, including the last index, leaves the marker where it
                            // is.
                            if (startPoint.latitude != endPoint.latitude || startPoint.longitude != endPoint.longitude) {
                                // 更新小车位置
                                mBaiduMoveMarker?.setPosition(startPoint)
                                // Position and rotation are set off the main thread; only the
                                // animation is switched to Main.
                                mBaiduMoveMarker?.setRotate(getAngle(startPoint, endPoint).toFloat())
                                // The animation runs from the marker's current position to the
                                // next point.
                                withContext(Dispatchers.Main) {
                                    // 从当前位置平移到下一个轨迹点
                                    val oaTransformation = Transformation(
                                        mBaiduMoveMarker?.position,
                                        endPoint
                                    )
                                    // Linear interpolation over 980 ms moves the marker at a
                                    // constant speed along the segment.
                                    oaTransformation.setDuration(980L)
                                    oaTransformation.setInterpolator(LinearInterpolator())
                                    mBaiduMoveMarker?.setAnimation(oaTransformation)
                                    mBaiduMoveMarker?.startAnimation()
                                }
                            }
                        } catch (_: Exception) {
                        }
                        // Updated after any attempt, including failed ones, so a bad index is not
                        // retried until a different one arrives.
                        lastPoint = index
                    }
                } catch (_: Exception) {
                    // Any failure from receive goes back to the loop top, where isExit decides
                    // whether to stop.
                    continue
                }
            }
        }
    }

}
