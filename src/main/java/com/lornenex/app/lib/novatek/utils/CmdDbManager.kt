/*
 * Gives lazy, shared access to a DAO session over the SQLite database named acmecam. The helper is
 * built with the instance, while the DaoMaster and DaoSession are made on first use and reused
 * after that.
 */
package com.lornenex.app.lib.novatek.utils

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.lornenex.app.lib.novatek.db.DaoMaster
import com.lornenex.app.lib.novatek.db.DaoSession
import com.lornenex.app.lib.novatek.db.NovatekSQLiteHelper

import w5.Logger

class CmdDbManager private constructor(context: Context) {
    private var mSqliteHelper: NovatekSQLiteHelper? = null
    private var mDaoMaster: DaoMaster? = null
    private var mDaoSession: DaoSession? = null

    /**
     * The companion receives the private constructor, so instances are made only through it.
     */
    companion object : Logger<CmdDbManager, Context>(::CmdDbManager)
    init {
        mSqliteHelper = NovatekSQLiteHelper(context, "acmecam", null)
    }

    private fun getDaoMaster(): DaoMaster? {
        if (mDaoMaster == null) {
            synchronized(CmdDbManager::class) {
                if (mDaoMaster == null) {
                    mDaoMaster = DaoMaster(readableDataBase)
                }
            }
        }
        return mDaoMaster
    }

    private val readableDataBase: SQLiteDatabase?
        get() = if (mSqliteHelper != null) {
            mSqliteHelper!!.readableDatabase
        } else null

    /**
     * Builds the master from the helper's database, then a session from that master. Both are made
     * under a class-wide lock with a second null check. A null master makes the final !! throw.
     */
    fun getDaoSession(): DaoSession {
        if (mDaoSession == null) {
            synchronized(CmdDbManager::class) {
                if (mDaoSession == null) {
                    mDaoSession = getDaoMaster()?.newSession()
                }
            }
        }
        return mDaoSession!!
    }

}
