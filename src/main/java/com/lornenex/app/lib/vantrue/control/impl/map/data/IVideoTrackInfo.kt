/*
 * Declares an Observable-based storage contract for track point lists tied to a video id: save a
 * list, read or delete one id's list, or clear everything.
 */
package com.lornenex.app.lib.vantrue.control.impl.map.data

import com.lornenex.app.lib.vantrue.control.bean.VideoTrackInfo
import io.reactivex.rxjava3.core.Observable

interface IVideoTrackInfo {
    /**
     * 加入/更新到数据库
     */
    fun createTrackList(trackList: List<VideoTrackInfo>): Observable<List<VideoTrackInfo>>


    fun getTrackListById(videoId: Long): Observable<List<VideoTrackInfo>>

    fun deleteTrackListById(videoId: Long): Observable<Boolean>

    fun deleteAll(): Observable<Boolean>

}
