/*
 * Stores, deletes and reads video track rows through a greenDAO DAO, with each operation returned
 * as an RxJava Observable. Each method hands a block to createObservableOnSubscribe, which emits
 * one result and completes, or reports the exception. The DAO and its session are created lazily
 * and shared by all four methods. Every write clears the DAO's and session's cached entities
 * afterwards, so later reads do not return stale cached objects.
 */
package com.lornenex.app.lib.vantrue.control.impl.map.data

import com.lornenex.app.lib.vantrue.control.bean.VideoTrackInfo
import com.lornenex.app.lib.vantrue.control.db.DaoSession
import com.lornenex.app.lib.vantrue.control.db.VideoTrackInfoDao
import com.lornenex.app.lib.vantrue.util.DaoHelper
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable

class VideoTrackInfoImpl constructor(builder: AbNetDelegate.Builder) : AbNetDelegate(builder), IVideoTrackInfo {

    /**
     * Built on first use from mContext and shared with mTrackInfoDao, so both use the same session
     * cache.
     */
    private val mDaoSession: DaoSession by lazy {
        DaoHelper.getInstance(mContext).getDaoSession()
    }

    private val mTrackInfoDao: VideoTrackInfoDao by lazy {
        mDaoSession.getVideoTrackInfoDao()
    }

    override fun createTrackList(trackList: List<VideoTrackInfo>): Observable<List<VideoTrackInfo>> {
        return createObservableOnSubscribe { emitter ->
            try {
                // An empty list skips the database but is still emitted, so subscribers always get
                // the input back.
                if (!trackList.isEmpty()) {
                    mTrackInfoDao.insertOrReplaceInTx(trackList)
                    mTrackInfoDao.detachAll()
                    mDaoSession.clear()
                }
                emitter.onNext(trackList)
                emitter.onComplete()
            } catch (e: Exception) {
                // A disposed emitter can no longer deliver the error, so it is only logged
                if (emitter.isDisposed) reportLog(null, e) else emitter.onError(e)
            }
        }
    }

    override fun deleteAll(): Observable<Boolean> {
        return createObservableOnSubscribe { emitter ->
            try {
                mTrackInfoDao.deleteAll()
                mTrackInfoDao.detachAll()
                mDaoSession.clear()
                emitter.onNext(true)
                emitter.onComplete()
            } catch (e: Exception) {
                if (emitter.isDisposed) reportLog(null, e) else emitter.onError(e)
            }
        }
    }

    override fun deleteTrackListById(videoId: Long): Observable<Boolean> {
        return createObservableOnSubscribe { emitter ->
            try {
                // Deletes every row whose Video_id matches, or none if none match, and still emits
                // true; cached entities stay attached, which is why detachAll and clear follow.
                mTrackInfoDao.queryBuilder()
                    .where(VideoTrackInfoDao.Properties.Video_id.eq(videoId))
                    .buildDelete().executeDeleteWithoutDetachingEntities()
                mTrackInfoDao.detachAll()
                mDaoSession.clear()
                emitter.onNext(true)
                emitter.onComplete()
            } catch (e: Exception) {
                if (emitter.isDisposed) reportLog(null, e) else emitter.onError(e)
            }
        }
    }

    override fun getTrackListById(videoId: Long): Observable<List<VideoTrackInfo>> {
        return createObservableOnSubscribe { emitter ->
            try {
                // No matching rows gives an empty list.
                emitter.onNext(
                    mTrackInfoDao.queryBuilder()
                        .where(VideoTrackInfoDao.Properties.Video_id.eq(videoId)).list()
                )
                emitter.onComplete()
            } catch (e: Exception) {
                if (emitter.isDisposed) reportLog(null, e) else emitter.onError(e)
            }
        }
    }
}
