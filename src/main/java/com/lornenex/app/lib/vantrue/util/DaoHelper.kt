package com.lornenex.app.lib.vantrue.util

import android.content.Context
import com.lornenex.app.lib.vantrue.control.db.DaoMaster
import com.lornenex.app.lib.vantrue.control.db.DaoSession
import com.lornenex.app.lib.vantrue.control.db.TrackSQLiteHelper

/**
 * One session of the track database (video parse states, track points, marker angles) for the
 * whole app.
 */
class DaoHelper private constructor(private val context: Context) {
    private val mDaoSession: DaoSession =
        DaoMaster(TrackSQLiteHelper(context, DB_NAME, null).writableDb).newSession()

    fun getDaoSession(): DaoSession = mDaoSession

    companion object {
        const val DB_NAME = "vantrue_track.db"

        @Volatile
        private var sInstance: DaoHelper? = null

        /** One instance per application (a host that makes a new Application gets a new one). */
        fun getInstance(context: Context): DaoHelper {
            val app = context.applicationContext ?: context
            return sInstance?.takeIf { it.context === app } ?: synchronized(this) {
                sInstance?.takeIf { it.context === app } ?: DaoHelper(app).also { sInstance = it }
            }
        }
    }
}
