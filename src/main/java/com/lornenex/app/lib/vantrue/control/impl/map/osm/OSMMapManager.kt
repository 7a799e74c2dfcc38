/*
 * Shows a recorded driving track on an osmdroid map and moves a marker along it. initMap loads the
 * file's video parse info, switches to the main thread and builds a FrameLayout holding either a
 * failure view or a MapView with a polyline and marker. It then chains initAngleList, which
 * computes one heading per track point only when none are stored for the file yet. mPolyLines is
 * filled by initMap and read by the angle computation, playTrace and the moveMarker coroutine, so
 * initMap has to run first. moveMarker takes indices from mPositionChannel and animates the marker
 * toward the next point on the main thread.
 */
package com.lornenex.app.lib.vantrue.control.impl.map.osm

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.postDelayed

import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.vantrue.control.bean.DrivingInfo
import com.lornenex.app.lib.vantrue.control.bean.TrackAngleInfo
import com.lornenex.app.lib.vantrue.control.bean.VideoTrackInfo
import com.lornenex.app.lib.vantrue.control.impl.map.BaseMapManager
import com.lordenor.lib.net.AbNetDelegate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import kotlin.math.atan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline

/**
 * GeoPoint is the base class's point type; builder supplies the Context used for views, colors and
 * drawables.
 */
class OSMMapManager constructor(private val builder: AbNetDelegate.Builder) :
    BaseMapManager<GeoPoint>(builder) {

    /**
     * Replaced on every initMap call after the previous view is detached; it stays null when the
     * track list is empty.
     */
    private var mMapView: MapView? = null
    private var mMapController: MapController? = null


    /**
     * Created only when the track has at least two points, so playTrace and moveMarker do nothing
     * to a single-point map.
     */
    private var mMarker: Marker? = null


    /**
     * Returns the marker rotation in degrees: north 0, east -90, west 90, south 180. For
     * (0,0)→(1,1) the slope is 1 and latitude rises, so 45 + 0 - 90 = -45. For (0,0)→(-1,-1) the
     * slope is also 1 but the latitude change times the slope is negative, so 180 is added: 45 +
     * 180 - 90 = 135.
     */
    private fun getAngle(fromPoint: GeoPoint, toPoint: GeoPoint): Double {
        val slope = getSlope(fromPoint, toPoint)
        // Equal longitudes, including identical points, land here; identical points give 180
        // because the latitude is not greater.
        if (slope == Double.MAX_VALUE) {
            return if (toPoint.latitude > fromPoint.latitude) 0.0 else 180.0
        }
        return if (slope == 0.0) {
            if (toPoint.longitude > fromPoint.longitude) -90.0 else 90.0
        } else {
            val angle = if ((toPoint.latitude - fromPoint.latitude) * slope < 0) 180F else 0F
            180 * (atan(slope) / Math.PI) + angle - 90
        }
    }

    /**
     * Latitude change per longitude change. Double.MAX_VALUE marks a vertical segment and avoids
     * dividing by zero.
     */
    private fun getSlope(fromPoint: GeoPoint, toPoint: GeoPoint): Double {
        return if (toPoint.longitude == fromPoint.longitude) {
            Double.MAX_VALUE
        } else ((toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude))
    }

    /**
     * Linear blend of latitude and longitude by fraction, where 0 gives a and 1 gives b.
     */
    private fun interpolate(
        fraction: Float,
        a: GeoPoint,
        b: GeoPoint
    ): GeoPoint {
        val lat = (b.latitude - a.latitude) * fraction + a.latitude
        var lngDelta: Double = b.longitude - a.longitude
        // Take the shortest path across the 180th meridian.
        if (Math.abs(lngDelta) > 180) {
            // Example: a at longitude 170 and b at -170 give a delta of -340, which becomes +20.
            // At fraction 0.5 the result is 180 and at 0.75 it is 185, because the result is not
            // wrapped back into range.
            lngDelta -= Math.signum(lngDelta) * 360
        }
        val lng: Double = lngDelta * fraction + a.longitude
        return GeoPoint(lat, lng)
    }


    /**
     * 获取 TrackAngle
     */
    override fun initAngleList(
        fileName: String, trackList: List<VideoTrackInfo>, drivingInfo: DrivingInfo
    ): Observable<DrivingInfo> {
        // Looks up stored angles for this file; the flatMap below decides whether new ones must be
        // computed.
        return mTrackAngleInfoImpl.getAngleListByName(
            fileName = fileName,
            mapType = 2
        ).flatMap {
            // An empty track has no map points, so drivingInfo passes through unchanged.
            if (trackList.isEmpty()) {
                Observable.just(drivingInfo)
            } else {
                // Angles are computed only when the lookup returned nothing; existing rows are
                // left as they are.
                if (it.isEmpty()) {
                    createObservableOnSubscribe<MutableList<TrackAngleInfo>> { emitter ->
                        try {
                            val infoList = mutableListOf<TrackAngleInfo>()
                            // mPolyLines was just filled from trackList in initMap, so this yields
                            // one angle per track point.
                            val size: Int = mPolyLines.size
                            var currIndex = 0
                            while (currIndex != size) {
                                val fromPoint: GeoPoint = mPolyLines[currIndex]
                                val nextIndex = currIndex + 1
                                // The last point is paired with itself, so its angle is always
                                // 180. For three points the angles are p0→p1, p1→p2, and 180.
                                val nextPoint: GeoPoint = if (nextIndex == size) {
                                    mPolyLines[currIndex]
                                } else {
                                    mPolyLines[nextIndex]
                                }
                                val angle: Float = getAngle(fromPoint, nextPoint).toFloat()
                                infoList.add(TrackAngleInfo(fileName, 0, angle))
                                // This break ends the loop after the last point; the while
                                // condition alone matters only for an empty list.
                                if (nextIndex >= size) {
                                    break
                                }
                                currIndex = nextIndex
                            }
                            emitter.onNext(infoList)
                            emitter.onComplete()
                        } catch (throwable: Exception) {
                            // Depending on emitter.isDisposed, the error is either logged or passed to
                            // the subscriber, never both.
                            if (emitter.isDisposed) {
                                reportLog(null, throwable)
                            } else {
                                emitter.onError(throwable)
                            }
                        }
                    }.flatMap { angleList ->
                        mTrackAngleInfoImpl.createAngleList(list = angleList)
                    }.flatMap {
                        // The result of createAngleList is not used; downstream subscribers always
                        // receive the same drivingInfo.
                        Observable.just(drivingInfo)
                    }
                } else {
                    Observable.just(drivingInfo)
                }
            }
        }
    }


    /**
     * 初始化 Map
     */
    override fun initMap(
        fileInfo: DeviceFileInfo, trackList: List<VideoTrackInfo>
    ): Observable<DrivingInfo> {
        return mVideoParseInfoImpl.getVideoParseInfoByName(fileInfo.name)
            // osmdroid's MapView makes a Handler, so the view is built on the main thread.
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { videoParseStateInfo ->
                Observable.create<DrivingInfo> { emitter ->
                    try {
                        // Clears the previous track's points, map and marker so that nothing from
                        // an earlier file is drawn or animated.
                        mPolyLines.clear()
                        mMapView?.onDetach()
                        mMapView = null
                        mMarker = null
                        val context = builder.mContext
                        val flContent = FrameLayout(context)
                        flContent.layoutParams =
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )

                        if (trackList.isEmpty()) {
                            val failedView = LayoutInflater.from(mContext)
                                .inflate(failedContentLayoutRes, null)
                            flContent.tag = 1
                            flContent.addView(failedView)
                        } else {
                            // Replaces osmdroid's default user agent with the app package name,
                            // but only while it still holds the default value.
                            if (Configuration.getInstance().userAgentValue == "osmdroid") {
                                Configuration.getInstance().userAgentValue = mContext.packageName
                            }

                            for (track in trackList) {
                                mPolyLines.add(GeoPoint(track.latitude.toDouble(), track.longitude.toDouble()))
                            }

                            val ctx = builder.mContext
                            mMapView = MapView(ctx)

                            // Resumes the new MapView at once, through the same path as the
                            // lifecycle onResume.
                            onResume()
                            mMapView?.zoomController?.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
                            mMapView?.setMultiTouchControls(true)

                            flContent.tag = 0
                            flContent.addView(mMapView)

                            addViewMapChangeButton(flContent)

                            // The cast throws if the controller is missing or of another type; the
                            // outer catch then routes the error to onError.
                            mMapController = mMapView?.controller as MapController
                            mMapController?.setZoom(18.0)

                            // A polyline and marker need at least two points. A single-point track
                            // shows the map without either, centered on the fixed fallback point.
                            if (mPolyLines.size > 1) {
                                mMapController?.setCenter(mPolyLines[0])
                                val polyline = Polyline()
                                polyline.outlinePaint.apply {
                                    color =
                                        ContextCompat.getColor(builder.mContext, mLineColor)
                                    strokeWidth = 12f
                                    isAntiAlias = true
                                    style = Paint.Style.STROKE
                                }
                                polyline.setPoints(mPolyLines)
                                mMapView?.overlays?.add(polyline)

                                // poi
                                mMarker = Marker(mMapView!!).apply {
                                    setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
                                    icon = ContextCompat.getDrawable(builder.mContext, mIconMarker)
                                    position = mPolyLines[0]
                                }
                                mMapView?.overlays?.add(mMarker!!)

                                // After 600 ms the map zooms to the polyline's bounds with a
                                // 60-pixel border and animation; any failure here is ignored.
                                flContent.postDelayed(600) {
                                    try {
                                        mMapView?.zoomToBoundingBox(polyline.bounds, true, 60)
                                    } catch (e: Exception) {
                                    }
                                }
                            } else {
                                // Not enough points for a track: fall back to a fixed default center.
                                mMapController?.setCenter(GeoPoint(51.50597726516126, -0.07512046732250416))
                            }
                        }

                        // The container is emitted in both cases, holding either the map or the
                        // failure view.
                        val drivingInfo = DrivingInfo(
                            mapView = flContent,
                            datePrint = videoParseStateInfo,
                            trackList = trackList
                        )
                        emitter.onNext(drivingInfo)
                        emitter.onComplete()
                    } catch (throwable: Exception) {
                        // An error is reported to the subscriber while the subscription is live;
                        // after disposal it can only be logged.
                        if (emitter.isDisposed) {
                            reportLog(null, throwable)
                        } else {
                            emitter.onError(throwable)
                        }
                    }
                }
            }.flatMap { drivingInfo ->
                initAngleList(
                    fileName = fileInfo.name,
                    trackList = trackList,
                    drivingInfo = drivingInfo
                )
            }
    }


    /**
     * 移动 marker
     */
    override fun moveMarker() {
        // Runs until isExit() is true. receive suspends until a new index arrives, and repeated
        // indices are skipped.
        CoroutineScope(Dispatchers.Default).launch(context = Dispatchers.Default) {
            var oldIndex = -1
            while (true) {
                if (isExit()) {
                    return@launch
                }
                try {
                    val index = mPositionChannel?.receive() ?: -1
                    // Only animate when the reported position has changed.
                    if (oldIndex == index) {
                        continue
                    }
                    oldIndex = index
                    try {
                        // An index outside mPolyLines throws here; the inner catch drops that
                        // update and the loop keeps listening.
                        val startPoint: GeoPoint = mPolyLines[index]
                        val nextIndex = index + 1
                        val endPoint: GeoPoint =
                            if (nextIndex >= mPolyLines.size) mPolyLines[index] else mPolyLines[nextIndex]
                        // Rotation, position and redraw all touch the view, so they run on the
                        // main thread.
                        withContext(Dispatchers.Main) {
                            val angle: Double = getAngle(startPoint, endPoint)
                            mMarker?.rotation = angle.toFloat()
                            // Animation to new position.
                            val valueAnimator = ValueAnimator.ofFloat(0F, 1F)
                            // Each move takes 980 ms, and the linear interpolator keeps the speed
                            // constant along the segment.
                            valueAnimator.duration = 980
                            valueAnimator.interpolator = LinearInterpolator()
                            valueAnimator.addUpdateListener { animation: ValueAnimator ->
                                val geoPoint = interpolate(
                                    animation.animatedFraction, startPoint, endPoint
                                )
                                mMarker?.position = geoPoint
                                // Forces a redraw so that each interpolated position appears.
                                mMapView?.invalidate()
                            }
                            valueAnimator.start()

                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }
            }
        }
    }


    override fun onCreate(context: Context, savedInstanceState: Bundle?) {
    }


    /**
     * Runs the base teardown first, then detaches the MapView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMapView?.onDetach()
    }


    override fun onPause() {
        mMapView?.onPause()
    }


    override fun onResume() {
        mMapView?.onResume()
    }


    override fun onSaveInstanceState(outState: Bundle?) {
    }

    override fun playTrace(index: Int) {
        // Ignores playback until initMap has built a map with a marker, which requires at least
        // two track points.
        if (mPolyLines.isNullOrEmpty() || mMarker == null || mMapView == null) {
            return
        }
        super.playTrace(index)
    }


    /**
     * 地图放大
     */
    override fun setZoomIn() {
        // Does nothing before initMap has created a controller.
        mMapController?.zoomIn()
    }

    /**
     * 地图缩小
     */
    override fun setZoomOut() {
        mMapController?.zoomOut()
    }

}
