/*
 * Shows a recorded driving track on a Baidu map and moves a marker along it. initMap turns the
 * track points into map coordinates held in mPolyLines and builds a container view that holds
 * either the map, a polyline and a start marker, or an error layout. It then chains into
 * initAngleList, which computes and stores one heading per point when none are saved for the file.
 * moveMarker runs a background loop that reads point indices from mPositionChannel and animates
 * the marker towards the next point. The lifecycle and zoom methods reach the map view only once
 * the SDK reports it is initialized and privacy is agreed.
 */
package com.solleza.vantrue.lib.analysis.map.baidu

import a3.b_2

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
import com.solleza.vantrue.bean.DrivingInfo
import com.solleza.vantrue.bean.TrackAngleInfo
import com.solleza.vantrue.bean.VideoTrackInfo
import com.solleza.vantrue.lib.analysis.map.BaseMapManager
import com.solleza.vantrue.lib.util.CoordinateUtils
import com.solleza.vantrue.lib.util.CountryUtils
import com.lordenor.lib.bean.DeviceFileInfo
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.atan

class BaiduMapManager(private val builder: AbNetDelegate.Builder) : BaseMapManager<LatLng>(builder) {

    /**
     * Recreated on each initMap call, and left null when the track is empty, so the lifecycle
     * forwards then do nothing.
     */
    private var mMapView: MapView? = null
    private var mBaiduMap: BaiduMap? = null
    /**
     * Created only when the track has more than one point; moveMarker moves and animates it from
     * its background loop.
     */
    var mBaiduMoveMarker: Marker? = null

    /**
     * Runs block only when the SDK reports both initialization and privacy agreement; otherwise
     * the call is silently dropped.
     */
    private fun checkMapIsInit(block: () -> Unit) {
        if (Initializer.isInitialized() && Initializer.isAgreePrivacyMode()) {
            block()
        }
    }

    /**
     * Inside China the WGS-84 point is converted to BD-09, and the returned array is read with
     * longitude at index 0 and latitude at index 1; elsewhere the raw coordinates are used
     * unchanged.
     */
    private fun converterLatLng(info: VideoTrackInfo): LatLng {
        return if (CountryUtils.isChina(mContext, info.longitude, info.latitude)) {
            val baiduPosition = CoordinateUtils.wgs84ToBd09(info.longitude, info.latitude)
            LatLng(baiduPosition[1], baiduPosition[0])
        } else {
            LatLng(info.latitude, info.longitude)
        }
    }

    /**
     * Heading from the point at index to the next one, or -1 when index is the last point or
     * beyond.
     */
    private fun getAngle(index: Int): Double {
        if (index + 1 >= mPolyLines.size) {
            return -1.0
        }
        val st = mPolyLines[index]
        val ed = mPolyLines[index + 1]
        return getAngle(st, ed)
    }

    /**
     * Latitude change over longitude change from the first point to the second; equal longitudes
     * yield Double.MAX_VALUE as a vertical marker instead of dividing by zero.
     */
    private fun getSlope(longitude: LatLng, latitude: LatLng): Double {
        return if (latitude.longitude == longitude.longitude) {
            Double.MAX_VALUE
        } else (latitude.latitude - longitude.latitude) / (latitude.longitude - longitude.longitude)
    }

    // Heading in degrees from the first point towards the second, used as the marker rotation.
    fun getAngle(longitude: LatLng, latitude: LatLng): Double {
        var dt = 0.0
        val slope = getSlope(longitude, latitude)
        // Straight north gives 0; straight south, and also two identical points, give 180.
        if (slope == Double.MAX_VALUE) {
            if (latitude.latitude > longitude.latitude) {
                return 0.0
            }
            return 180.0

        }
        // Slope is exactly zero only for equal latitudes with different longitudes: east gives
        // -90, west gives 90.
        if (slope == 0.0) {
            if (latitude.longitude > longitude.longitude) {
                return -90.0
            }
            return 90.0
        }
        // Adds 180 when the latitude change and slope have opposite signs, which happens when the
        // second point lies west. Example: from (0,0) to lat 1, lon 1 the slope is 1, no offset,
        // atan gives 45, result -45; to lat -1, lon -1 the product is negative, so 180 + 45 - 90 =
        // 135.
        if ((latitude.latitude - longitude.latitude) * slope < 0) {
            dt = 180.0
        }
        return dt + atan(slope) / Math.PI * 180 - 90
    }

    /**
     * Relies on mPolyLines already being filled by initMap, since the headings come from those
     * converted points rather than from trackList.
     */
    override fun initAngleList(
        fileName: String,
        trackList: List<VideoTrackInfo>,
        drivingInfo: DrivingInfo
    ): Observable<DrivingInfo> {
        // Stored angles are looked up with 0, the same value written into each new TrackAngleInfo
        // below.
        return mTrackAngleInfoImpl.getAngleListByName(fileName, 0).concatMap {
            if (trackList.isEmpty()) {
                Observable.just(drivingInfo)
            } else {
                // Only when nothing is saved yet are headings computed, inserted through
                // createAngleList, and then replaced by drivingInfo in the stream.
                if (it.isEmpty()) {
                    createObservableOnSubscribe<List<TrackAngleInfo>>(errorReport = { e ->
                        reportLog(null, e)
                    }, callback = {
                        val angleList: MutableList<TrackAngleInfo> = ArrayList()
                        var i = 0
                        while (i != mPolyLines.size) {
                            // The last point has no successor, so it is paired with itself, which
                            // getAngle maps to 180.
                            if (i + 1 == mPolyLines.size) {
                                angleList.add(
                                    TrackAngleInfo(
                                        fileName,
                                        0,
                                        getAngle(
                                            mPolyLines[i],
                                            mPolyLines[i]
                                        ).toFloat()
                                    )
                                )
                            } else {
                                angleList.add(
                                    TrackAngleInfo(
                                        fileName,
                                        0,
                                        getAngle(
                                            mPolyLines[i],
                                            mPolyLines[i + 1]
                                        ).toFloat()
                                    )
                                )
                            }
                            i++
                        }
                        it.onNext(angleList)
                        it.onComplete()
                    }).concatMap { angleList ->
                        mTrackAngleInfoImpl.createAngleList(angleList)
                    }.concatMap { Observable.just(drivingInfo) }
                } else {
                    Observable.just(drivingInfo)
                }
            }
        }
    }

    override fun initMap(
        fileInfo: DeviceFileInfo,
        trackList: List<VideoTrackInfo>
    ): Observable<DrivingInfo> {
        // All setup runs inside map, on whatever thread the parse-info lookup emits on, and ends
        // by building the DrivingInfo handed to initAngleList.
        return mVideoParseInfoImpl.getVideoParseInfoByName(fileInfo.name).map { videoParseInfo ->
            mMapView?.onDestroy()
            mMapView = null
            mBaiduMoveMarker = null
            mPolyLines.clear()
            SDKInitializer.initialize(BaseUtils.getApplication())
            SDKInitializer.setAgreePrivacy(BaseUtils.getApplication(), true)
            SDKInitializer.setApiKey("YOUR_BAIDU_MAP_API_KEY")
            val viewGroup = FrameLayout(builder.mContext)
            viewGroup.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Tag 1 marks the error layout shown for an empty track; tag 0 marks a live map.
            if (trackList.isEmpty()) {
                val errorView = LayoutInflater.from(mContext).inflate(
                    failedContentLayoutRes, null
                )
                viewGroup.tag = 1
                viewGroup.addView(errorView)
            } else {
                if (!Initializer.isAgreePrivacyMode()) {
                    SDKInitializer.setAgreePrivacy(BaseUtils.getContext(), true)
                }
                if (!Initializer.isInitialized()) {
                    SDKInitializer.initialize(BaseUtils.getContext())
                }
                // Points are converted in track order, so mPolyLines index i matches trackList
                // index i, the indices moveMarker later receives.
                for (info in trackList) {
                    mPolyLines.add(converterLatLng(info))
                }
                val mapOption = BaiduMapOptions()
                mapOption.zoomControlsEnabled(false)
                mMapView = MapView(mContext, mapOption)
                // Uses the bundle saved by onCreate, then resumes the view immediately so it is
                // live without waiting for a host lifecycle call.
                mMapView?.onCreate(mContext, mBundle)
                onResume()
                viewGroup.tag = 0
                viewGroup.addView(mMapView)
                addViewMapChangeButton(viewGroup)
                mBaiduMap = mMapView!!.map
                mBaiduMap?.mapType = BaiduMap.MAP_TYPE_NORMAL
                // A polyline needs at least two points; a single point only sets zoom 10 without a
                // target.
                if (mPolyLines.size > 1) {
                    val polylineOptions = PolylineOptions()
                    polylineOptions.color(ContextCompat.getColor(mContext, mLineColor))
                    polylineOptions.width(10)
                    polylineOptions.points(mPolyLines)
                    val baiduMap = mBaiduMap!!
                    baiduMap.setMapStatus(
                        MapStatusUpdateFactory.newMapStatus(
                            MapStatus.Builder()
                                .zoom(17f).target(mPolyLines[0]).build()
                        )
                    )
                    baiduMap.addOverlay(polylineOptions)
                    // Runs 200 ms later, after the container has had a chance to be laid out,
                    // fitting the camera to every point with half the container width and height
                    // as the fit size.
                    viewGroup.postDelayed({
                        try {
                            val boundsBuilder = LatLngBounds.Builder()
                            for (latLng in mPolyLines) {
                                boundsBuilder.include(latLng)
                            }
                            val update = MapStatusUpdateFactory.newLatLngBounds(
                                boundsBuilder.build(),
                                viewGroup.width / 2, viewGroup.height / 2
                            )
                            baiduMap.animateMapStatus(update)
                        } catch (ignore: Exception) {

                        }
                        // Applied even when fitting the bounds threw, since that exception is
                        // caught and dropped above.
                        baiduMap.setViewPadding(
                            0,
                            0,
                            0,
                            mContext.resources.getDimensionPixelOffset(b_2.c_2.dp_50)
                        )
                    }, 200)
                    // Flat with a centered anchor, so the rotation set in moveMarker turns the
                    // icon around the point itself.
                    val options =
                        MarkerOptions().flat(true).anchor(0.5f, 0.5f).icon(
                            BitmapDescriptorFactory.fromResource(
                                mIconMarker
                            )
                        ).position(mPolyLines[0])
                    mBaiduMoveMarker = mBaiduMap!!.addOverlay(options) as Marker
                    mBaiduMoveMarker?.setPosition(mPolyLines[0])
                } else {
                    mBaiduMap!!.setMapStatus(
                        MapStatusUpdateFactory.newMapStatus(
                            MapStatus.Builder().zoom(10f).build()
                        )
                    )
                }
            }
            // Built for both the error and map cases, so callers tell them apart by the container
            // tag.
            DrivingInfo(viewGroup, videoParseInfo, trackList)
        }.concatMap {
            initAngleList(fileInfo.name, trackList, it)
        }
    }

    /**
     * Starts a loop on Dispatchers.Default that runs until isExit returns true; each received
     * index snaps the marker to that point and animates it to the next.
     */
    override fun moveMarker() {
        CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
            var lastRequest = -1
            while (isExit().not()) {
                try {
                    // Suspends until an index arrives.
                    val request = mPositionChannel?.receive() ?: -1
                    // A repeated index is skipped so the same segment animation is not restarted.
                    if (lastRequest == request) {
                        continue
                    }
                    lastRequest = request
                    try {
                        // An index outside mPolyLines throws here and the inner catch drops it,
                        // leaving the loop running.
                        val start = mPolyLines[request]
                        // On the last index end equals start, so the position check below skips it
                        // and the marker stays put.
                        val end = if ((request + 1) >= mPolyLines.size) {
                            mPolyLines[request]
                        } else {
                            mPolyLines[request + 1]
                        }
                        if (start.latitude == end.latitude && start.longitude == end.longitude) {
                            continue
                        }
                        // The marker is placed at the segment start and turned along it first; the
                        // animation itself is started on the main thread.
                        mBaiduMoveMarker?.position = start
                        mBaiduMoveMarker?.rotate = getAngle(start, end).toFloat()
                        withContext(Dispatchers.Main) {
                            val animation =
                                Transformation(arrayOf(mBaiduMoveMarker?.position, end))
                            // Lasts 980 ms at constant speed from the start point to end.
                            animation.duration = 980L
                            animation.interpolator = LinearInterpolator()
                            mBaiduMoveMarker?.setAnimation(animation)
                            mBaiduMoveMarker?.startAnimation()
                        }
                    } catch (ignore: Exception) {
                    }
                } catch (e: Exception) {
                }
            }
        }
    }


    /**
     * The bundle is kept so initMap can pass it to a MapView created later.
     */
    override fun onCreate(context: Context, bundle: Bundle?) {
        mBundle = bundle
        checkMapIsInit { mMapView?.onCreate(context, bundle) }
    }

    /**
     * Base cleanup runs before the map view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        checkMapIsInit { mMapView?.onDestroy() }
    }

    override fun onPause() {
        checkMapIsInit { mMapView?.onPause() }
    }

    override fun onResume() {
        checkMapIsInit { mMapView?.onResume() }
    }

    override fun onSaveInstanceState(bundle: Bundle?) {
        checkMapIsInit { mMapView?.onSaveInstanceState(bundle) }
    }

    /**
     * Does nothing while mBaiduMap is null or the SDK is not ready.
     */
    override fun setZoomIn() {
        checkMapIsInit { mBaiduMap?.setMapStatus(MapStatusUpdateFactory.zoomIn()) }
    }

    override fun setZoomOut() {
        checkMapIsInit { mBaiduMap?.setMapStatus(MapStatusUpdateFactory.zoomOut()) }
    }
}
