/*
 * Lists what each map implementation offers: view lifecycle, zoom, styling, track playback, and
 * reading track and AR data as observables.
 */
package com.lornenex.app.lib.vantrue.control.impl.map

import android.content.Context
import android.os.Bundle

import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.vantrue.control.bean.ArInfo
import com.lornenex.app.lib.vantrue.control.bean.DrivingInfo
import com.lornenex.app.lib.vantrue.control.bean.VideoParseStateInfo

import io.reactivex.rxjava3.core.Observable

/**
 * 地图管理
 */
interface IMapManager {
    fun onCreate(context: Context, savedInstanceState: Bundle?)
    fun onResume()
    fun onPause()
    fun onDestroy()
    fun onSaveInstanceState(outState: Bundle?)
    fun setZoomIn()
    fun setZoomOut()
    fun setLineColor(color: Int)
    fun setMarker(resource: Int)
    fun getSupportArInfo(fileInfo: DeviceFileInfo): Observable<VideoParseStateInfo>
    /**
     * BaseMapManager stops playback once index + 1 reaches the number of drawn polylines.
     */
    fun playTrace(index: Int)
    /**
     * BaseMapManager treats these as a drawable resource and a view id for a map-switch button.
     */
    fun setButtonMapChangeStyle(currentStyle: Int, oldStyle: Int)
    fun setFailedMap(currentStyle: Int, oldStyle: Int)
    fun getTrackInfo(fileInfo: DeviceFileInfo): Observable<DrivingInfo>
    fun getArInfo(fileInfo: DeviceFileInfo): Observable<ArInfo>
}
