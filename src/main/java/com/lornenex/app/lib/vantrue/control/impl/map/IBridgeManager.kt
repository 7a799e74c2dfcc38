/*
 * Declares the map operations a screen calls. It has the same set as IMapManager plus
 * initBridgeManager, which replaces the underlying manager.
 */
package com.lornenex.app.lib.vantrue.control.impl.map

import android.content.Context
import android.os.Bundle

import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.vantrue.control.bean.ArInfo
import com.lornenex.app.lib.vantrue.control.bean.DrivingInfo
import com.lornenex.app.lib.vantrue.control.bean.VideoParseStateInfo

import io.reactivex.rxjava3.core.Observable

interface IBridgeManager
{
    fun onCreate(context: Context, savedInstanceState: Bundle?)
    fun onResume()
    fun onPause()
    fun onDestroy()
    fun onSaveInstanceState(outState: Bundle?)
    fun setZoomIn()
    fun setZoomOut()

    /**
     * 设置地图轨迹颜色
     */
    fun setLineColor(color: Int)

    /**
     * 设置地图标志物
     */
    fun setMarker(resource: Int)

    /**
     * 查询该文件是否有Ar信息
     */
    fun getSupportArInfo(fileInfo: DeviceFileInfo): Observable<VideoParseStateInfo>

    /**
     * 点击轨迹数据
     */
    fun playTrace(position: Int)

    // MapBridgeManager answers by asking MapFactory for a new manager, so the map type follows the
    // factory's current choice.
    fun initBridgeManager()

    /**
     * 改变不同地图样式
     */
    fun setButtonMapChangeStyle(currentStyle: Int, oldStyle: Int)

    // BaseMapManager reads the two values as a failure layout resource and a message view id,
    // whatever the parameter names say.
    fun setFailedMap(currentStyle: Int, oldStyle: Int)

    /**
     * 获取轨迹信息
     */
    fun getTrackInfo(fileInfo: DeviceFileInfo): Observable<DrivingInfo>

    /**
     * 获取ar信息
     */
    fun getArInfo(fileInfo: DeviceFileInfo): Observable<ArInfo>
}
