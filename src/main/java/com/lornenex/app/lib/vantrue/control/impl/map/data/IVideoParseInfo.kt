/*
 * Declares an Observable-based storage contract for per-video parse state. Records are created,
 * read and deleted by file name, and can also be read by numeric video id. Every call answers
 * through an Observable.
 */
package com.lornenex.app.lib.vantrue.control.impl.map.data

import com.lornenex.app.lib.vantrue.control.bean.VideoParseStateInfo
import io.reactivex.rxjava3.core.Observable

interface IVideoParseInfo {

    /**
     * 加入/更新到数据库
     */
    fun createVideoParseInfo(videoInfo: VideoParseStateInfo): Observable<VideoParseStateInfo>


    fun getVideoParseInfoByName(fileName: String): Observable<VideoParseStateInfo>


    fun getVideoParseInfoById(videoId: Long): Observable<VideoParseStateInfo>

    /**
     * 更新到数据库
     */
    fun updateVideoParseInfo(videoInfo: VideoParseStateInfo): Observable<VideoParseStateInfo>

    fun deleteAll(): Observable<Boolean>

    fun deleteByName(fileName: String): Observable<Boolean>

}
