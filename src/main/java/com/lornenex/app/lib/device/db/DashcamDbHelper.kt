/*
 * Opens the dashcam database once and keeps one DaoSession over it for the whole process.
 */
package com.lornenex.app.lib.device.db

import android.content.Context

/**
 * The device library's database, opened once per process.
 */
class DashcamDbHelper private constructor(context: Context) {
    private val mDaoSession: DaoSession =
        DaoMaster(DaoMaster.DevOpenHelper(context, DB_NAME).writableDb).newSession()

    fun getDaoSession(): DaoSession = mDaoSession

    companion object {
        private const val DB_NAME = "dashcam.db"

        @Volatile
        private var sInstance: DashcamDbHelper? = null

        @JvmStatic
        fun getInstance(context: Context): DashcamDbHelper =
            sInstance ?: synchronized(this) {
                // The second null check inside the lock stops two threads from opening the
                // database twice; the application context is kept when present.
                sInstance ?: DashcamDbHelper(context.applicationContext ?: context).also { sInstance = it }
            }
    }
}
