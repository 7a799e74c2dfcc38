/*
 * Persists one parse-state record per video file name through a lazily opened DAO session,
 * exposing each operation as an Observable built by the base delegate. Create and update look up
 * the existing row by v_name and copy its v_id onto the incoming object, so the write replaces
 * that row. Create also collapses several rows with the same name into one. Readers emit an empty
 * VideoParseStateInfo when no row matches, and deleteByName emits whether a row was found.
 * Failures go to the subscriber, or to reportLog once it is disposed.
 */
package com.lornenex.app.lib.vantrue.control.impl.map.data

import com.lornenex.app.lib.vantrue.control.bean.VideoParseStateInfo
import com.lornenex.app.lib.vantrue.control.db.DaoSession
import com.lornenex.app.lib.vantrue.control.db.VideoParseStateInfoDao
import com.lornenex.app.lib.vantrue.util.DaoHelper
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable

class VideoParseInfoImpl(builder: com.lordenor.lib.net.AbNetDelegate.Builder) : AbNetDelegate(builder),
    IVideoParseInfo {

    /**
     * Created on first access and shared by the DAO field below and by the session clears after
     * writes.
     */
    private val mDaoSession: DaoSession by lazy {
        DaoHelper.getInstance(mContext).getDaoSession()
    }

    private val mVideoParseInfoDao: VideoParseStateInfoDao by lazy {
        mDaoSession.videoParseStateInfoDao
    }

    /**
     * 加入/更新到数据库
     */
    override fun createVideoParseInfo(videoInfo: VideoParseStateInfo): Observable<VideoParseStateInfo> {
        return createObservableOnSubscribe<VideoParseStateInfo> { subscriber ->
            try {
                // The number of rows with this name picks one of three paths: insert,
                // delete-then-insert, or update in place.
                val isExist = mVideoParseInfoDao.queryBuilder()
                    .where(VideoParseStateInfoDao.Properties.V_name.eq(videoInfo.v_name)).count()
                when {
                    isExist == 0L -> {
                        // 无数据/未添加
                        mVideoParseInfoDao.insert(videoInfo)
                    }
                    // Example: if three rows share the name, the raw DELETE removes all three and
                    // a single insert follows, leaving exactly one row for that name.
                    isExist in 2..Long.MAX_VALUE -> {
                        // 多条 先删除之前的 再添加
                        val deleteWhere =
                            "DELETE FROM VIDEO_PARSE_STATE_INFO WHERE " + VideoParseStateInfoDao.Properties.V_name.columnName + " =? "
                        val arg = arrayOf(videoInfo.v_name)
                        // This raw SQL bypasses the DAO, so the session is cleared next to drop
                        // any cached copies of the deleted rows.
                        mVideoParseInfoDao.database.execSQL(deleteWhere, arg)
                        mDaoSession.clear()
                        mVideoParseInfoDao.insert(videoInfo)
                    }
                    else -> {
                        //有数据更新
                        val parseInfo = mVideoParseInfoDao.queryBuilder()
                            .where(VideoParseStateInfoDao.Properties.V_name.eq(videoInfo.v_name))
                            .unique()
                        // Copying the stored key makes update() target the existing row rather
                        // than whatever id the caller had set.
                        videoInfo.v_id = parseInfo.v_id
                        mVideoParseInfoDao.update(videoInfo)
                    }
                }
                // Clearing caches after every branch makes later queries read stored rows rather
                // than instances held from this write.
                mVideoParseInfoDao.detachAll()
                mDaoSession.clear()
                subscriber.onNext(videoInfo)
                subscriber.onComplete()
            } catch (e: Exception) {
                // A disposed subscriber can no longer take onError, so the exception is logged
                // instead.
                if (subscriber.isDisposed) {
                    reportLog(message = null, err = e)
                } else {
                    subscriber.onError(e)
                }
            }

        }
    }

    override fun deleteAll(): Observable<Boolean> {
        return createObservableOnSubscribe<Boolean> { subscriber ->
            try {
                mVideoParseInfoDao.deleteAll()
                mDaoSession.clear()
                subscriber.onNext(true)
                subscriber.onComplete()
            } catch (e: Exception) {
                if (subscriber.isDisposed) {
                    reportLog(message = null, err = e)
                } else {
                    subscriber.onError(e)
                }
            }
        }
    }

    override fun deleteByName(fileName: String): Observable<Boolean> {
        return createObservableOnSubscribe<Boolean> { subscriber ->
            try {
                val videoParseStateInfo = mVideoParseInfoDao.queryBuilder()
                    .where(VideoParseStateInfoDao.Properties.V_name.eq(fileName))
                    .unique()
                // A missing row is not an error: the stream emits false and still completes.
                if (videoParseStateInfo == null) {
                    subscriber.onNext(false)
                } else {
                    mVideoParseInfoDao.delete(videoParseStateInfo)
                    subscriber.onNext(true)
                }
                subscriber.onComplete()
            } catch (e: Exception) {
                if (subscriber.isDisposed) {
                    reportLog(message = null, err = e)
                } else {
                    subscriber.onError(e)
                }
            }
        }
    }

    /**
     * Matched on v_name; the emitted item is never null.
     */
    override fun getVideoParseInfoByName(fileName: String): Observable<VideoParseStateInfo> {
        return createObservableOnSubscribe<VideoParseStateInfo> { subscriber ->
            try {
                val videoParseStateInfo = mVideoParseInfoDao.queryBuilder()
                    .where(VideoParseStateInfoDao.Properties.V_name.eq(fileName))
                    .unique()
                // RxJava does not allow null items, so a new empty VideoParseStateInfo stands for
                // a missing row; callers need to test its fields to tell the cases apart.
                if (videoParseStateInfo == null) {
                    subscriber.onNext(VideoParseStateInfo())
                } else {
                    subscriber.onNext(videoParseStateInfo)
                }
                subscriber.onComplete()
            } catch (e: Exception) {
                if (subscriber.isDisposed) {
                    reportLog(message = null, err = e)
                } else {
                    subscriber.onError(e)
                }
            }
        }
    }

    override fun getVideoParseInfoById(videoId: Long): Observable<VideoParseStateInfo> {
        return createObservableOnSubscribe<VideoParseStateInfo> { subscriber ->
            try {
                // Same lookup as by name, but matched on the v_id key.
                val videoParseStateInfo = mVideoParseInfoDao.queryBuilder()
                    .where(VideoParseStateInfoDao.Properties.V_id.eq(videoId))
                    .unique()
                if (videoParseStateInfo == null) {
                    subscriber.onNext(VideoParseStateInfo())
                } else {
                    subscriber.onNext(videoParseStateInfo)
                }
                subscriber.onComplete()
            } catch (e: Exception) {
                if (subscriber.isDisposed) {
                    reportLog(message = null, err = e)
                } else {
                    subscriber.onError(e)
                }
            }
        }
    }

    /**
     * 更新到数据库
     */
    override fun updateVideoParseInfo(videoInfo: VideoParseStateInfo): Observable<VideoParseStateInfo> {
        return createObservableOnSubscribe<VideoParseStateInfo> { subscriber ->
            try {
                val isExist = mVideoParseInfoDao.queryBuilder()
                    .where(VideoParseStateInfoDao.Properties.V_name.eq(videoInfo.v_name)).count()
                // When no row has this name nothing is written, yet the unchanged object is still
                // emitted, so callers cannot tell an update from a skipped one.
                when (isExist > 0L) {
                    true -> {
                        val parseInfo = mVideoParseInfoDao.queryBuilder()
                            .where(VideoParseStateInfoDao.Properties.V_name.eq(videoInfo.v_name))
                            .unique()
                        // As in createVideoParseInfo, the stored id is copied before update so the
                        // existing row is overwritten.
                        videoInfo.v_id = parseInfo.v_id
                        mVideoParseInfoDao.update(videoInfo)
                    }
                    else -> {
                    }
                }
                subscriber.onNext(videoInfo)
                subscriber.onComplete()
            } catch (e: Exception) {
                if (subscriber.isDisposed) {
                    reportLog(message = null, err = e)
                } else {
                    subscriber.onError(e)
                }
            }

        }
    }
}
