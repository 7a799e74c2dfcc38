/*
 * Stores and reads track angle records through a lazily opened DAO session, with each operation
 * wrapped in an Observable built by the base delegate's createObservableOnSubscribe. The session
 * comes from DaoHelper using the delegate's mContext, and the angle DAO is taken from that
 * session. Writes and deletes detach cached entities and clear the session afterwards. Each
 * operation reports a failure to the subscriber, or to reportLog once the subscriber is disposed.
 */
package com.lornenex.app.lib.vantrue.control.impl.map.data

import com.lornenex.app.lib.vantrue.control.bean.TrackAngleInfo
import com.lornenex.app.lib.vantrue.control.db.DaoSession
import com.lornenex.app.lib.vantrue.control.db.TrackAngleInfoDao
import com.lornenex.app.lib.vantrue.util.DaoHelper
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable

class TrackAngleInfoImpl(builder: com.lordenor.lib.net.AbNetDelegate.Builder) : AbNetDelegate(builder),
    ITrackAngleInfo {

    /**
     * Resolved on first access; the DAO field below and the clears after each write share this one
     * session.
     */
    private val mDaoSession: DaoSession by lazy {
        DaoHelper.getInstance(mContext).getDaoSession()
    }

    private val mAngleInfoDao: TrackAngleInfoDao by lazy {
        mDaoSession.trackAngleInfoDao
    }


    /**
     * 加入/更新到数据库
     */
    override fun createAngleList(list: List<TrackAngleInfo>): Observable<List<TrackAngleInfo>> {
        return createObservableOnSubscribe<List<TrackAngleInfo>> { subscriber ->
            try {
                // An empty list skips the database entirely but is still emitted, so subscribers
                // receive the same list either way.
                if (list.isNotEmpty()) {
                    mAngleInfoDao.insertOrReplaceInTx(list)
                    // Dropping the DAO's cached entities and clearing the session makes later
                    // reads rebuild objects from stored rows instead of returning the instances
                    // just written.
                    mAngleInfoDao.detachAll()
                    mDaoSession.clear()
                }
                subscriber.onNext(list)
                subscriber.onComplete()
            } catch (e: Exception) {
                // A disposed subscriber no longer receives onError, so the failure is logged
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
                mAngleInfoDao.deleteAll()
                mAngleInfoDao.detachAll()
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


    override fun getAngleListByName(
        fileName: String,
        mapType: Int
    ): Observable<List<TrackAngleInfo>> {
        return createObservableOnSubscribe<List<TrackAngleInfo>> { subscriber ->
            try {
                // Both conditions must match; when no row matches, an empty list is emitted rather
                // than an error.
                val dataList = mAngleInfoDao.queryBuilder()
                    .where(
                        TrackAngleInfoDao.Properties.FileName.eq(fileName),
                        TrackAngleInfoDao.Properties.MapType.eq(mapType)
                    )
                    .list()
                subscriber.onNext(dataList)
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
