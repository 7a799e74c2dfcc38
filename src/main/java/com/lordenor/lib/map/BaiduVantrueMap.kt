/*
 * Wraps a Baidu MapView behind the IMap interface. initView or initViewWithCenter must run first,
 * because they set up the SDK, create the view and register this class for long presses. After
 * that, host lifecycle calls are forwarded to the view, drawCircle replaces all overlays with one
 * marker and circle, and long presses are passed to the registered OnMapListener.
 */
package com.lordenor.lib.map

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMapOptions
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.model.LatLng
import com.lordenor.lib.bean.LocationPointBean
import java.util.ArrayList

/**
 * 百度地图需要单独的秘钥
 */
@Deprecated("暂时没有使用百度地图")
class BaiduVantrueMap : IMap, BaiduMap.OnMapLongClickListener {
    var Tag = "BaiduVantrueMap"
    /**
     * Replaced on each init call; until one runs, the null-safe lifecycle forwards do nothing.
     */
    private var mView: MapView? = null
    /**
     * Read only by onMapLongClick; while null, long presses are dropped.
     */
    private var mOnMapListener: OnMapListener? = null

    /**
     * Initializes the SDK, records privacy consent and sets the key before creating the MapView.
     * The -1, -1 layout params make the view fill its parent in both directions.
     */
    override fun initView(context: Context?): ViewGroup? {
        SDKInitializer.initialize(context)
        SDKInitializer.setAgreePrivacy(context?.applicationContext, true)
        SDKInitializer.setApiKey("YOUR_BAIDU_MAP_API_KEY")
        val baiduMapOptions = BaiduMapOptions()
        mView = MapView(context, baiduMapOptions)
        mView!!.layoutParams = ViewGroup.LayoutParams(-1, -1)
        // Routes long presses to onMapLongClick, which turns them into OnMapListener callbacks.
        mView?.map?.setOnMapLongClickListener(this)
        return mView
    }

    override fun initViewWithCenter(context: Context?, lng: Double, lat: Double): ViewGroup? {
        SDKInitializer.initialize(context)
        SDKInitializer.setAgreePrivacy(context?.applicationContext, true)
        SDKInitializer.setApiKey("YOUR_BAIDU_MAP_API_KEY")
        val baiduMapOptions = BaiduMapOptions()
            .mapStatus(MapStatus.Builder().target(LatLng(lat, lng)).build())
        mView = MapView(context, baiduMapOptions)
        mView!!.layoutParams = ViewGroup.LayoutParams(-1, -1)
        mView?.map?.setOnMapLongClickListener(this)
        return mView
    }

    override fun onCreateByLife(bundle: Bundle?) {

    }

    override fun onPauseByLife() {
        // Pause and resume are forwarded so the map stops and restarts rendering with the host.
        mView?.onPause()
    }

    override fun onStartByLife() {

    }

    override fun onResumeByLife() {
        mView?.onResume()
    }

    override fun onStopByLife() {

    }
    override fun onSaveInstanceStateByLife(bundle: Bundle?) {

    }

    override fun onDestroyByLife() {
        // Releases the MapView; call this last, after which the view should not be reused.
        mView?.onDestroy()
    }

    override fun showLogo(isShow: Boolean) {

    }

    override fun showZoomControls(isShow: Boolean) {
        mView?.showZoomControls(isShow)
    }

    override fun drawOriginCircle(
        lng: Double,
        lat: Double,
        radius: Int,
        resLogoID: Int,
        isSelect: Boolean
    ) {

    }

    override fun allowMarkerDrag(isAllow: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setCoordinateSys(coordinateSys: Int) {
    }

    override fun zoomCoefficient(coefficient: Int) {
    }

    override fun setLocationIcon(resLogoID: Int) {
        TODO("Not yet implemented")
    }

    override fun setOnMapListener(onMapListener: OnMapListener?) {
        mOnMapListener = onMapListener
    }

    override fun getMapInfo(): LocationPointBean? {
        TODO("Not yet implemented")
    }

    override fun search(address: String?) {

    }

    override fun showLocation(lng: Double, lat: Double, locationRadius: Int): Boolean {
        TODO("Not yet implemented")
    }

    override fun showLocation(list: ArrayList<LocationPointBean>) {
        TODO("Not yet implemented")
    }

    override fun showLocation(): Boolean {
        return false
    }

    override fun showFenceLocation(): Boolean {
        TODO("Not yet implemented")
    }

    override fun showPhoneLocation(lng: Double, lat: Double) {
        TODO("Not yet implemented")
    }

    /**
     * Clears every overlay first, so only the latest marker and circle stay on the map.
     */
    override fun drawCircle(lng: Double, lat: Double, radius: Int, resLogoID: Int) {
        if (mView?.map != null) {
            mView!!.map.clear()
        }
        val latLng = LatLng(lat, lng)
        val option: MarkerOptions = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(resLogoID))
        val marker = mView?.map?.addOverlay(option) as Marker

        val circleOption = CircleOptions()
            .center(latLng)
            .radius(radius)
            .fillColor(Color.argb(21, 255, 82, 0))
            .stroke(Stroke(6, Color.argb(255, 255, 82, 0)))
        if (mView != null) {
            mView!!.map?.addOverlay(circleOption)
        }
    }

    override fun drawCircle(
        lng: Double,
        lat: Double,
        radius: Int,
        index: Int,
        isEdit: Boolean
    ) {
    }

    /**
     * A null point is reported as longitude 0.0, latitude 0.0. Note the listener takes longitude
     * before latitude.
     */
    override fun onMapLongClick(point: LatLng?) {
        if (mOnMapListener != null) {
            mOnMapListener?.onLongLocation(point?.longitude ?: 0.0, point?.latitude ?: 0.0)
        }
    }
}
