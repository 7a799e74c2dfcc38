/*
 * Shows a recorded video's GPS track on an AMap map view and animates a marker along it during
 * playback. initMap turns the track points into mPolyLines and builds a container view. The
 * container holds either the map, with its line and marker, or a failure layout. initMap emits the
 * container as DrivingInfo, then chains initAngleList, which stores a heading angle per point when
 * none are stored yet for the file. moveMarker later reads playback indexes from mPositionChannel
 * and moves and rotates the marker. mPolyLines, mGaodeMap and mMarker are shared state that each
 * initMap call resets.
 */
package com.lornenex.app.lib.vantrue.control.impl.map.gaode

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.model.animation.TranslateAnimation
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.vantrue.control.bean.DrivingInfo
import com.lornenex.app.lib.vantrue.control.bean.TrackAngleInfo
import com.lornenex.app.lib.vantrue.control.bean.VideoTrackInfo
import com.lornenex.app.lib.vantrue.control.impl.map.BaseMapManager
import com.lornenex.app.lib.vantrue.util.CoordTransform
import com.lordenor.lib.net.AbNetDelegate

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GaoDeMapManager(private val builder: AbNetDelegate.Builder) : BaseMapManager<LatLng>(builder) {

    /**
     * Map of the current MapView. It is null until initMap builds a map and is cleared before each
     * rebuild.
     */
    private var mGaodeMap: AMap? = null
    private var mMapView: MapView? = null

    /**
     * Added only when the track has more than one point. Otherwise it stays null, and moveMarker's
     * calls on it do nothing.
     */
    private var mMarker: Marker? = null

    override fun setZoomIn() {
        TODO("Not yet implemented")
    }

    override fun setZoomOut() {
        TODO("Not yet implemented")
    }

    override fun initAngleList(
        fileName: String, trackList: List<VideoTrackInfo>, drivingInfo: DrivingInfo
    ): Observable<DrivingInfo> {

        // A non-empty result means angles for this file are already stored, so the computation is
        // skipped.
        return mTrackAngleInfoImpl.getAngleListByName(fileName, 1).flatMap { name ->
            if (trackList.isEmpty()) {
                return@flatMap Observable.just(drivingInfo)
            } else if (name.isNotEmpty()) {
                return@flatMap Observable.just(drivingInfo)
            } else {
                return@flatMap createObservableOnSubscribe<List<TrackAngleInfo>> {
                    try {
                        val angles = ArrayList<TrackAngleInfo>()
                        // Each point is paired with the next one, and the last point with itself.
                        // getRotate(p, p) is atan2(0, 0) = 0, so the last angle is 360 plus the
                        // bearing.
                        mPolyLines.forEachIndexed { index, ls ->
                            val newIndex = index + 1
                            val end = if (newIndex == mPolyLines.size) {
                                mPolyLines[index]
                            } else {
                                mPolyLines[newIndex]
                            }
                            val rotate = getRotate(ls, end)
                            // The stored angle is 360 - rotate + camera bearing, the same formula
                            // moveMarker uses. For example, heading due east (rotate 90) at
                            // bearing 0 gives 270. mGaodeMap!! throws if no map was built, and
                            // that error reaches onError.
                            angles.add(
                                TrackAngleInfo(
                                    fileName,
                                    0,
                                    360 - rotate + mGaodeMap!!.cameraPosition.bearing
                                )
                            )
                        }
                        it.onNext(angles)
                        it.onComplete()
                    } catch (throwable: Exception) {
                        // After disposal the error can't be delivered downstream, so it is only
                        // logged.
                        if (it.isDisposed) {
                            reportLog(null, throwable)
                        } else {
                            it.onError(throwable)
                        }
                    }
                }.flatMap {
                    mTrackAngleInfoImpl.createAngleList(it)
                }.flatMap {
                    Observable.just(drivingInfo)
                }
            }
        }
    }

    // Points inside this bounding box are converted with CoordTransform, others are used as they are
    private fun converterLatLng(trackInfo: VideoTrackInfo): LatLng {
        // The bounds are inclusive, so a point exactly on an edge is still converted.
        val latLng = if (trackInfo.longitude < 72.004 || trackInfo.longitude > 137.8347
            || trackInfo.latitude < 0.8293 || trackInfo.latitude > 55.8271
        ) {
            LatLng(trackInfo.latitude.toDouble(), trackInfo.longitude.toDouble())
        } else {
            val coordsValue = CoordTransform.transform(trackInfo.longitude, trackInfo.latitude)
            // transform returns longitude at index 0 and latitude at index 1, so the order is
            // swapped for LatLng.
            LatLng(coordsValue[1], coordsValue[0])
        }
        return latLng
    }

    override fun initMap(
        fileInfo: DeviceFileInfo, trackList: List<VideoTrackInfo>
    ): Observable<DrivingInfo> {
        // The file's parse state is looked up first and then packed into DrivingInfo together with
        // the view.
        return mVideoParseInfoImpl.getVideoParseInfoByName(fileInfo.name).flatMap { videoParseStateInfo ->
            return@flatMap Observable.create<DrivingInfo> {

                try {
                    // The old view is destroyed and the shared state cleared, so points and the
                    // marker from a previous file don't carry over.
                    mMapView?.onDestroy()
                    mMapView = null
                    mGaodeMap = null
                    mMarker = null
                    mPolyLines.clear()

                    val contentView = FrameLayout(builder.mContext)
                    contentView.layoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    if (trackList.isEmpty()) {
                        LayoutInflater.from(mContext).inflate(
                            failedContentLayoutRes,
                            null
                        ).apply {
                            // Tag 1 marks the container as showing the failure layout, and tag 0
                            // below marks a live map.
                            contentView.tag = 1
                            contentView.addView(this)
                        }
                    } else {
                        trackList.forEach { trackInfo ->
                            mPolyLines.add(converterLatLng(trackInfo))
                        }
                        val aMapOptions = AMapOptions()
                        aMapOptions.zoomControlsEnabled(true)
                        mMapView = MapView(builder.mContext, aMapOptions)
                        // The view is created after the host's lifecycle callbacks have already
                        // run, so onCreate and onResume are called here by hand.
                        mMapView?.onCreate(null)
                        onResume()
                        contentView.tag = 0
                        contentView.addView(mMapView)
                        addViewMapChangeButton(contentView)

                        mGaodeMap = mMapView?.map // 初始化 AMap 对象
                        mGaodeMap?.mapType = AMap.MAP_TYPE_NORMAL
                        // With a single point, the map shows with no line, no camera move and no
                        // marker.
                        if (mPolyLines.size > 1) {
                            val polylineOptions = PolylineOptions()
                            polylineOptions.color(ContextCompat.getColor(builder.mContext, mLineColor))
                            polylineOptions.width(18.0f)
                            polylineOptions.addAll(mPolyLines)

                            val startPoint = CameraPosition(
                                mPolyLines[0], 20f, 0f, 0f
                            )
                            // The camera goes to the first point at zoom 20 and is then set to
                            // zoom 15. The track therefore starts centred on its first point at
                            // zoom 15.
                            val update = CameraUpdateFactory.newCameraPosition(startPoint)
                            mGaodeMap!!.apply {
                                addPolyline(polylineOptions)
                                moveCamera(update)
                                moveCamera(CameraUpdateFactory.zoomTo(15f))
                                mMarker = addMarker(
                                    MarkerOptions().belowMaskLayer(true).position(mPolyLines[0]).icon(
                                        BitmapDescriptorFactory.fromBitmap(
                                            BitmapFactory.decodeResource(
                                                builder.mContext.resources,
                                                mIconMarker
                                            )
                                        )
                                    )
                                )
                            }
                        }
                    }
                    // This emits even for an empty track, so subscribers always get a view to
                    // show.
                    val driving = DrivingInfo(contentView, videoParseStateInfo, trackList)
                    it.onNext(driving)
                    it.onComplete()
                } catch (throwable: Exception) {
                    if (it.isDisposed) {
                        reportLog(null, throwable)
                    } else {
                        it.onError(throwable)
                    }
                }
            }.flatMap {
                // initAngleList runs only after the map and mPolyLines exist, because it reads
                // both.
                return@flatMap initAngleList(fileInfo.name, trackList, it)
            }
        }
    }

    override fun moveMarker() {
        // Runs on the main thread because the loop touches the marker and the camera. receive
        // suspends until playback sends an index.
        CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
            var last = -1
            while (!isExit()) {
                val index = try {
                    mPositionChannel?.receive() ?: -1
                } catch (throwable: Exception) {
                    // A failed receive skips this step without updating last.
                    continue
                }
                // A repeated index is ignored, so the running animation isn't restarted.
                if (last == index) {
                    continue
                }
                try {
                    val start = mPolyLines[index]
                    // At the last point, end equals start, so the marker neither rotates nor
                    // moves.
                    val end = if (index + 1 >= mPolyLines.size) {
                        mPolyLines[index]
                    } else {
                        mPolyLines[index + 1]
                    }
                    if (start != end) {
                        val rotate = getRotate(start, end)
                        // Uses the same heading formula as initAngleList, with the current camera
                        // bearing.
                        mMarker?.rotateAngle = 360 - rotate + mGaodeMap!!.cameraPosition.bearing
                        val translateAnimation = TranslateAnimation(end)
                        translateAnimation.setInterpolator(LinearInterpolator())
                        // The marker moves linearly over 980 ms from its current position to end.
                        translateAnimation.setDuration(980)
                        mMarker?.setAnimation(translateAnimation)
                        mMarker?.startAnimation()
                    }
                } catch (throwable: Exception) {
                }
                // last is updated even when the step threw, for example for an index past the end
                // of the track.
                last = index
            }
        }
    }

    private fun getRotate(start: LatLng, end: LatLng): Float {
        // atan2(dLon, dLat) gives the angle from north toward east: due north is 0, due east 90,
        // due south 180, due west -90. Dividing by PI and multiplying by 180 converts radians to
        // degrees. The degree differences are treated as flat plane coordinates.
        val arc =
            Math.atan2(end.longitude - start.longitude, end.latitude - start.latitude) / Math.PI
        return (180 * arc).toFloat()
    }

    override fun onCreate(context: Context, savedInstanceState: Bundle?) {
        // Lifecycle calls go to the current MapView and do nothing before initMap has built one.
        mMapView?.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Base cleanup runs before the map view is destroyed.
        super.onDestroy()
        mMapView?.onDestroy()
    }

    override fun onPause() {
        mMapView?.onPause()
    }

    override fun onResume() {
        mMapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        mMapView?.onSaveInstanceState(outState)
    }
}
