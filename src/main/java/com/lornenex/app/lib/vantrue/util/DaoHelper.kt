package com.lornenex.app.lib.vantrue.util

import android.content.Context
import com.lornenex.app.lib.vantrue.control.db.DaoMaster
import com.lornenex.app.lib.vantrue.control.db.DaoSession
import com.lornenex.app.lib.vantrue.control.db.TrackSQLiteHelper

/**
 * One session of the track database (video parse states, track points, marker angles) for the
 * whole app.
 */
class DaoHelper private constructor(context: Context) {
    private val mDaoSession: DaoSession =
        DaoMaster(TrackSQLiteHelper(context.applicationContext ?: context, DB_NAME, null).writableDb).newSession()

    fun getDaoSession(): DaoSession = mDaoSession

    companion object {
        const val DB_NAME = "vantrue_track.db"

        @Volatile
        private var sInstance: DaoHelper? = null

        fun getInstance(context: Context): DaoHelper {
            return sInstance ?: synchronized(this) {
                sInstance ?: DaoHelper(context).also { sInstance = it }
            }
        }
    }
}
