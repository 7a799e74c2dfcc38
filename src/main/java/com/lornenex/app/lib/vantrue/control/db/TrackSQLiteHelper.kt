package com.lornenex.app.lib.vantrue.control.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.github.yuweiguocn.library.greendao.MigrationHelper

import org.greenrobot.greendao.database.Database

class TrackSQLiteHelper : DaoMaster.OpenHelper {
    constructor(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?) : super(context, name, factory) {}

    override fun onUpgrade(db: Database?, oldVersion: Int, newVersion: Int) {
        // The rows of every table listed here are kept across the upgrade. The callbacks create or
        // drop every table known to this DaoMaster.
        MigrationHelper.migrate(db, object : MigrationHelper.ReCreateAllTableListener {
            override fun onCreateAllTables(db: Database, ifNotExists: Boolean) {
                DaoMaster.createAllTables(db, ifNotExists)
            }

            override fun onDropAllTables(db: Database, ifExists: Boolean) {
                DaoMaster.dropAllTables(db, ifExists)
            }
        }, TrackAngleInfoDao::class.java, VideoParseStateInfoDao::class.java, VideoTrackInfoDao::class.java)
    }
}
