/*
 * Shows a recorded driving track on a Google map and moves a marker along it. initMap clears any
 * earlier map, converts the track points into mPolyLines and wraps a MapView, an error text or a
 * failure layout in a FrameLayout, then chains into initAngleList, which stores one bearing per
 * point when none are stored yet. This class's onResume asks the MapView for its map, and
 * onMapReady draws the line and places the marker that moveMarker later animates from the indices
 * read off mPositionChannel. The other lifecycle methods forward to the current MapView and
 * swallow its exceptions.
 */
package com.lornenex.app.lib.vantrue.control.impl.map.google

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.internal.zac
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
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

import kotlin.math.abs
import kotlin.math.atan

class GoogleMapManager(private val builder: AbNetDelegate.Builder) : BaseMapManager<LatLng>(builder), OnMapReadyCallback {

	/**
	 * Set only in onMapReady; onResume uses null here to decide whether to request the map again.
	 */
	private var mGoogleMap: GoogleMap? = null

	private var mMapView: MapView? = null

	/**
	 * Created in onMapReady at the first track point and moved by moveMarker, so it stays null
	 * until the map is ready.
	 */
	private var mMarker: Marker? = null

	/**
	 * Shared by every marker animation in moveMarker to compute the in-between positions.
	 */
	private val latLngInterpolator = LatLngInterpolatorNew.LinearFixed()

	/**
	 * Points inside the region that MapRegionChecker reports as China go through CoordTransform;
	 * its result holds longitude at index 0 and latitude at index 1, so the two are swapped when
	 * building the LatLng.
	 */
	private fun converterLatLng(trackInfo: VideoTrackInfo): LatLng {
		return if (MapRegionChecker.isInChina(mContext, trackInfo.longitude, trackInfo.latitude)) {
			val ds = CoordTransform.transform(trackInfo.longitude, trackInfo.latitude)
			LatLng(ds[1], ds[0])
		}
		else {
			LatLng(trackInfo.latitude.toDouble(), trackInfo.longitude.toDouble())
		}
	}

	/**
	 * Returns a compass bearing in degrees from the quadrant of the move and atan of the longitude
	 * change over the latitude change. For example, from (0,0) to (1,1) the first branch gives
	 * atan(1) = 45, and from (1,0) to (0,1) the second gives 90 - 45 + 90 = 135.
	 */
	fun getBearing(begin: LatLng, end: LatLng): Float {
		val lat = abs(begin.latitude - end.latitude)
		val lng = abs(begin.longitude - end.longitude)

		if (begin.latitude == end.latitude && begin.longitude == end.longitude) {
			return 0f
		}
		if (begin.latitude < end.latitude && begin.longitude < end.longitude) {
			return Math.toDegrees(atan(lng / lat)).toFloat()
		}
		else if (begin.latitude >= end.latitude && begin.longitude < end.longitude) {
			return (90 - Math.toDegrees(atan(lng / lat)) + 90).toFloat()
		}
		else if (begin.latitude >= end.latitude && begin.longitude >= end.longitude) {
			return (Math.toDegrees(atan(lng / lat)) + 180).toFloat()
		}
		else if (begin.latitude < end.latitude && begin.longitude >= end.longitude) {
			return (90 - Math.toDegrees(atan(lng / lat)) + 270).toFloat()
		}
		return -1f
	}

	/**
	 * Builds bearings only when the stored list for this file is empty and the track has points.
	 * It reads mPolyLines, so it needs initMap to have filled them first, which the chain in
	 * initMap ensures.
	 */
	override fun initAngleList(fileName: String, trackList: List<VideoTrackInfo>, drivingInfo: DrivingInfo): Observable<DrivingInfo> {
		return mTrackAngleInfoImpl.getAngleListByName(fileName, 1).flatMap { list ->
			if (trackList.isEmpty()) {
				Observable.just(drivingInfo)
			}
			else {
				if (list.isEmpty()) {
					val observable = createObservableOnSubscribe { emitter ->
						try {
							val angles = ArrayList<TrackAngleInfo>()
							var j = 0
							// With three points this yields (p0,p1), (p1,p2) and (p2,p2), so there
							// is one angle per point and the last one is 0.
							while (j < mPolyLines.size) {
								val before = mPolyLines[j]
								j += 1
								// The last point keeps its own position, giving a zero bearing
								val end = if (j == mPolyLines.size) {
									mPolyLines[j - 1]
								}
								else {
									mPolyLines[j]
								}
								val bearing = getBearing(before, end)
								angles.add(TrackAngleInfo(fileName, 0, bearing))
								if (j >= mPolyLines.size) {
									break
								}
							}
							emitter.onNext(angles)
							emitter.onComplete()
						}
						catch (e: Exception) {
							// Once the subscriber is gone the error can no longer be delivered, so
							// it is only logged.
							if (emitter.isDisposed) {
								reportLog(null, e)
							}
							else {
								emitter.onError(e)
							}
						}
					}
					observable.flatMap { angleList -> mTrackAngleInfoImpl.createAngleList(angleList) }.flatMap {
						Observable.just(drivingInfo)
					}
				}
				else {
					Observable.just(drivingInfo)
				}
			}
		}
	}

	override fun initMap(fileInfo: DeviceFileInfo, trackList: List<VideoTrackInfo>): Observable<DrivingInfo> {
		val observable = mVideoParseInfoImpl.getVideoParseInfoByName(fileInfo.name).flatMap { info ->
			Observable.create<DrivingInfo> { emitter ->
				try {
					// Any earlier MapView, map, marker and points are dropped so that a new file
					// starts from a clean state.
					mMapView?.onDestroy()
					mMapView = null
					mGoogleMap = null
					mMarker = null
					mPolyLines.clear()
					val frameLayout = FrameLayout(builder.mContext)
					frameLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
					if (trackList.isEmpty()) {
						val contentView = LayoutInflater.from(mContext).inflate(failedContentLayoutRes, null)
						// The tag marks which kind of content the layout holds: 1 for the
						// failed-content layout, 0 for the map or the error text.
						frameLayout.tag = 1
						frameLayout.addView(contentView)
					}
					else {
						val instance = GoogleApiAvailability.getInstance()
						val isGooglePlayServicesAvailable = instance.isGooglePlayServicesAvailable(BaseUtils.getContext())
						trackList.forEach { trackInfo ->
							val latLng = converterLatLng(trackInfo = trackInfo)
							mPolyLines.add(latLng)
						}
						// The track points are converted before this check, so mPolyLines is
						// filled whether or not the map can be shown.
						if (isGooglePlayServicesAvailable == ConnectionResult.SUCCESS) {
							val googleMapOptions = GoogleMapOptions()
							googleMapOptions.zoomControlsEnabled(false)
							googleMapOptions.compassEnabled(true)
							mMapView = MapView(mContext, googleMapOptions)
							// No saved state is passed to the newly created view; onResume then
							// calls getMapAsync, which leads to onMapReady.
							mMapView?.onCreate(null)
							onResume()
							frameLayout.tag = 0
							frameLayout.addView(mMapView)
							addViewMapChangeButton(frameLayout)
						}
						else {
							// The returned string is shown centred in place of the map when the
							// availability check does not return SUCCESS.
							val googlePlayServicesAvailabilityErrorString = zac.zad(mContext, isGooglePlayServicesAvailable)
							val textView = TextView(mContext)
							textView.text = googlePlayServicesAvailabilityErrorString
							val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
							textView.gravity = Gravity.CENTER
							textView.layoutParams = layoutParams
							frameLayout.tag = 0
							frameLayout.addView(textView)
						}
					}
					emitter.onNext(DrivingInfo(frameLayout, info, trackList))
					emitter.onComplete()
				}
				catch (e: Exception) {
					if (emitter.isDisposed) {
						reportLog(null, e)
					}
					else {
						emitter.onError(e)
					}
				}
			}
		}
		// Angle building runs after the layout has been emitted, because it relies on the
		// mPolyLines filled above.
		return observable.flatMap { drivingInfo ->
			initAngleList(fileInfo.name, trackList, drivingInfo)
		}
	}

	override fun moveMarker() {
		// Animates the marker towards each new position index received from the channel
		CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
			// Keeps the last index handled, so receiving the same index twice does not restart the
			// animation.
			var positionIndex = -1
			while (true) {
				if (isExit()) {
					return@launch
				}
				var position = try {
					// A null channel gives -1; indexing with -1 below throws, the empty catch
					// swallows it, and the loop carries on.
					mPositionChannel?.receive() ?: -1
				}
				catch (e: Exception) {
					continue
				}
				if (positionIndex == position) {
					continue
				}
				positionIndex = position
				try {
					val startPosition = mPolyLines[position]
					position++
					val endPosition = if (position >= mPolyLines.size) {
						mPolyLines[positionIndex]
					}
					else {
						mPolyLines[position]
					}
					if (startPosition != endPosition) {
						withContext(Dispatchers.Main) {
							val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
							// Each step lasts 980 ms, a little under a second, so it should finish
							// before a new index arrives each second.
							valueAnimator.duration = 980
							valueAnimator.interpolator = LinearInterpolator()
							valueAnimator.addUpdateListener {
								val v = valueAnimator.animatedFraction
								val interpolate = latLngInterpolator.interpolate(v, startPosition, endPosition)
								mMarker?.position = interpolate
								// The rotation stays the same for the whole step because it
								// depends only on the two end points.
								mMarker?.rotation = (getBearing(startPosition, endPosition))
							}
							valueAnimator.start()
						}
					}
				}
				catch (e: Exception) {

				}
			}
		}
	}

	override fun onCreate(context: Context, savedInstanceState: Bundle?) {
		try {
			mMapView?.onCreate(savedInstanceState)
		}
		catch (e: Exception) {
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		try {
			mMapView?.onDestroy()
		}
		catch (e: Exception) {
		}
	}

	override fun onMapReady(googleMap: GoogleMap) {
		googleMap.uiSettings.isCompassEnabled = false
		mGoogleMap = googleMap
		googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
		// A line needs at least two points; with fewer, only the camera is placed.
		if (mPolyLines.size > 1) {
			val options = PolylineOptions()
			options.color(ContextCompat.getColor(builder.mContext, mLineColor))
			options.width(12f)
			options.addAll(mPolyLines)
			val markerOptions = MarkerOptions()
			markerOptions.position(mPolyLines[0])
			mMarker = mGoogleMap?.addMarker(markerOptions)
			mMarker?.setIcon(BitmapDescriptorFactory.fromResource(mIconMarker))
			mMarker?.rotation = (0f)
			mMarker?.position = (markerOptions.position)
			googleMap.isTrafficEnabled = false
			googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(markerOptions.position).zoom(15.0f).build()))
			googleMap.addPolyline(options)
			val mapView = mMapView
			// After 600 ms the camera is fitted to all points with 60 px padding, using the view's
			// width and height as they are when the task runs; any failure is ignored and the
			// camera stays where it was first placed.
			mapView?.postDelayed({
				try {
					val builder = LatLngBounds.Builder()
					val builders: LatLngBounds

					mPolyLines.forEach {
						builder.include(it)
					}
					builders = builder.build()
					val zoomUp = CameraUpdateFactory.newLatLngBounds(builders, mapView.width, mapView.height, 60)
					mGoogleMap?.animateCamera(zoomUp)
				}
				catch (e: Exception) {
				}
			}, 600)
		}
		else {
			googleMap.isTrafficEnabled = false
			googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(LatLng(51.50597726516126, -0.07512046732250416)).zoom(15.0f).build()))
		}
	}

	override fun onPause() {
		try {
			mMapView?.onPause()
		}
		catch (e: Exception) {
		}
	}

	override fun onResume() {
		try {
			mMapView?.onResume()
			// This avoids requesting the map again once onMapReady has already set it.
			if (mGoogleMap == null) {
				mMapView?.getMapAsync(this)
			}
		}
		catch (e: Exception) {
		}
	}

	override fun onSaveInstanceState(outState: Bundle?) {
		try {
			// MapView.onSaveInstanceState needs a bundle, so a null one is skipped.
			outState?.let { mMapView?.onSaveInstanceState(it) }
		}
		catch (e: Exception) {
		}
	}

	override fun setZoomIn() {
		mGoogleMap?.moveCamera(CameraUpdateFactory.zoomIn())
	}

	override fun setZoomOut() {
		mGoogleMap?.moveCamera(CameraUpdateFactory.zoomOut())
	}
}
