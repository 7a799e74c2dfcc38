/*
 * Forwards every IBridgeManager call to one IMapManager, obtained from MapFactory at construction
 * and again on initBridgeManager. Calls without a result are skipped when no manager exists. The
 * three observable getters need a manager and throw NullPointerException without one.
 */
package com.lornenex.app.lib.vantrue.control.impl.map

import android.content.Context
import android.os.Bundle

import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.vantrue.control.bean.ArInfo
import com.lornenex.app.lib.vantrue.control.bean.DrivingInfo
import com.lornenex.app.lib.vantrue.control.bean.VideoParseStateInfo
import com.lordenor.lib.net.AbNetDelegate

import io.reactivex.rxjava3.core.Observable

class MapBridgeManager(val builder: AbNetDelegate.Builder) : AbNetDelegate(builder), IBridgeManager
{
    // The factory returns null when reflective construction fails, so this can start out null.
    private var mMapManager: IMapManager? =  getMapManager()

    private fun getMapManager(): IMapManager? {
        return MapFactory.getMapManager(builder)
    }

    // The ?. followed by !! throws when mMapManager is null, just as getTrackInfo's !! does.
    override fun getArInfo(fileInfo: DeviceFileInfo): Observable<ArInfo> {
        return mMapManager?.getArInfo(fileInfo)!!
    }

    override fun getSupportArInfo(fileInfo: DeviceFileInfo): Observable<VideoParseStateInfo> {
        return mMapManager?.getSupportArInfo(fileInfo)!!
    }

    override fun getTrackInfo(fileInfo: DeviceFileInfo): Observable<DrivingInfo> {
        return mMapManager!!.getTrackInfo(fileInfo)
    }

    // Drops the current manager and takes a fresh instance of whatever class MapFactory now holds.
    // After MapFactory.setMapManager or resetManager this can be a different map type. The old
    // manager gets no lifecycle call here.
    override fun initBridgeManager()
    {
        mMapManager = null
        mMapManager = getMapManager()
    }

    override fun onCreate(context: Context, savedInstanceState: Bundle?) {
        mMapManager?.onCreate(context, savedInstanceState)
    }

    override fun onResume() {
        mMapManager?.onResume()
    }

    override fun onPause() {
        mMapManager?.onPause()
    }

    override fun onDestroy() {
        mMapManager?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        mMapManager?.onSaveInstanceState(outState)
    }

    override fun setZoomIn() {
        mMapManager?.setZoomIn()
    }

    override fun setZoomOut() {
        mMapManager?.setZoomOut()
    }

    override fun setLineColor(color: Int) {
        mMapManager?.setLineColor(color)
    }

    override fun setMarker(resource: Int) {
        mMapManager?.setMarker(resource)
    }

    override fun playTrace(index: Int) {
        mMapManager?.playTrace(index)
    }

    override fun setButtonMapChangeStyle(currentStyle: Int, oldStyle: Int) {
        mMapManager?.setButtonMapChangeStyle(currentStyle, oldStyle)
    }

    override fun setFailedMap(currentStyle: Int, oldStyle: Int) {
        mMapManager?.setFailedMap(currentStyle, oldStyle)
    }

}
