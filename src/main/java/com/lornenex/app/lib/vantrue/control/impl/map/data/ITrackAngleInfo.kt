/*
 * Declares an Observable-based storage contract for track angle records: save a list, read by file
 * name and map type, or clear all.
 */
package com.lornenex.app.lib.vantrue.control.impl.map.data

import com.lornenex.app.lib.vantrue.control.bean.TrackAngleInfo
import io.reactivex.rxjava3.core.Observable

interface ITrackAngleInfo {

    /**
     * 加入/更新到数据库
     */
    fun createAngleList(list: List<TrackAngleInfo>): Observable<List<TrackAngleInfo>>


    fun getAngleListByName(fileName: String,mapType:Int): Observable<List<TrackAngleInfo>>

    fun deleteAll(): Observable<Boolean>

}
